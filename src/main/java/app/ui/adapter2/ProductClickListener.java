/*
 * Decides what a product's apply button does. A logged-out user is sent to SMS login. For a
 * logged-in user a product-click event is reported first. Then the current product with a matching
 * status opens bank-card binding, a choosable product starts applyForProduct, and any other
 * product shows an ImageTextView dialog built from R.string.kv and R.string.ku.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.accountkit.SmsLoginLauncher;
import app.data.remote.AccountRepository;
import app.dialog2.ImageTextView;
import app.util2.UserSession;

import app.analytics.FlowStages;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.v.MainActivity;
import com.veltatix.plane.ui.loan.BankCardBindActivity;

/**
 * product list click
 */
public class ProductClickListener implements View.OnClickListener{
  public final ProductAdapter owner;
  /**
   * Both flags are snapshots from the bind that created this listener.
   */
  public final boolean statusMatches;
  public final boolean isCurrentProduct;
  public final LoanProduct product;
  
  public ProductClickListener(ProductAdapter owner, boolean statusMatches, boolean isCurrentProduct, LoanProduct product) {
    this.owner = owner;
    this.statusMatches = statusMatches;
    this.isCurrentProduct = isCurrentProduct;
    this.product = product;
  }
  
  @Override
  public void onClick(View v){
    if (!UserSession.isLoggedIn()) {
      SmsLoginLauncher.startSmsLogin(ProductAdapter.getActivity(owner),
        MainActivity.mainActivity);
    } else {  // 用户已登录
      AccountRepository.getInstance()
        .reportEvent(FlowStages.LoanEvents.PRODUCT_CLICK);
      // isCurrentProduct is only true when statusMatches is, so this test equals isCurrentProduct
      // alone. A logged-in user whose matching application is for another product falls through to
      // the choose check.
      if (statusMatches&&isCurrentProduct) {
        BankCardBindActivity.open(ProductAdapter.getActivity(owner));
      } else {
        if (product.isChoose()) {
          ProductAdapter.applyForProduct(owner,product);
        } else {
          Context context= ProductAdapter.getActivity(owner);
          String title =
            context.getString(R.string.kv);
          String message =
            context.getString(R.string.ku);
          new ImageTextView(context, title, message, false).show();
        }
      }
    }
  }
  
}
