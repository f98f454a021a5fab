/*
 * Receives the outcome of the status load that ProductAdapter.applyForProduct starts. Both
 * outcomes first dismiss the loading dialog. Success ignores the result value and opens
 * LoanAmountActivity for the captured product. Failure logs the code and message, then shows the
 * message as a toast on the adapter's activity.
 */
package app.ui.adapter2;

import app.helper.DialogHelper;

import app.dialog.ValueListener;
import app.promo.XorStrings;
import app.util.log.LogUtils;
import app.util2.Logger;

import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.ui.loan.LoanAmountActivity;

public class ProductCallback implements ValueListener {
  public final ProductAdapter adapter;
  public final LoanProduct product;
  
  public ProductCallback(ProductAdapter adapter, LoanProduct product) {
    this.adapter = adapter;
    this.product = product;
  }
  
  @Override
  public void onResult(Object result) {
    String logTag = XorStrings.decrypt("");
    Logger.debug(logTag, XorStrings.decrypt(""));
    ProductAdapter.getActivity(adapter).dismissLoadingDialog();
    LoanAmountActivity.openLoanAmountActivity(ProductAdapter.getActivity(adapter), product);
  }
  
  @Override
  public void onFailure(String code, String errorMsg) {
    ProductAdapter.getActivity(adapter).dismissLoadingDialog();
    LogUtils.logLocalized(
      "",
      new StringBuilder(), code,
      "",
      errorMsg, XorStrings.decrypt(""));
    // toast
    DialogHelper.showToast(ProductAdapter.getActivity(adapter), errorMsg);
  }
}
