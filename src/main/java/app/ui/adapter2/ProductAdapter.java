/*
 * Lists loan products, each row showing the name, max amount, max period, an optional status and
 * an apply button. The shared RepaymentDetail decides per row whether the status appears: the user
 * must be logged in, the detail's status must equal a fixed decrypted value, and the product id
 * must equal the detail's product id. Products that are not choosable use R.drawable.cn and
 * R.color.ah instead of the main styles. The button's ProductClickListener carries the two
 * computed flags, and applyForProduct starts the load that ProductCallback finishes.
 */
package app.ui.adapter2;

import app.helper.DialogHelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.network.loan.LoanRepository;
import app.promo.XorStrings;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.RepaymentDetail;

import java.util.ArrayList;

/**
 * product adapter
 */
public class ProductAdapter extends RecyclerView.Adapter {
  public static final String logTag =  XorStrings.decrypt("");
  public BaseActivity activity;
  public ArrayList<LoanProduct> products;
  /**
   * May be null; binding then keeps an empty status, and both flags come out false.
   */
  public RepaymentDetail application;
  
  public ProductAdapter(BaseActivity activity,
                        ArrayList<LoanProduct> products,
                        RepaymentDetail application) {
    this.activity = activity;
    this.products = products;
    this.application = application;
  }
  
  class ProductViewHolder extends RecyclerView.ViewHolder{
    public TextView nameText;
    public TextView amountText;
    public TextView periodText;
    public TextView statusText;
    public Button applyButton;
    public TextView labelText;
    
    public ProductViewHolder(@NonNull View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.pu);
      amountText = itemView.findViewById(R.id.pr);
      periodText = itemView.findViewById(R.id.ps);
      labelText = itemView.findViewById(R.id.pt);
      statusText = itemView.findViewById(R.id.pd);
      applyButton = itemView.findViewById(R.id.an);
    }
  }
  
  @Override
  public int getItemCount() {
    return products.size();
  }
  
  /**
   * @param holder the list holder
   * @param position the item position
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ProductViewHolder viewHolder = (ProductViewHolder) holder;
    LoanProduct product = products.get(position);
    Logger.debug(logTag, XorStrings.decrypt("") + product.toString());
    viewHolder.nameText.setText(product.getName());
    // The max amount is converted with doubleValue before formatting, so it must be non-null.
    viewHolder.amountText.setText(DialogHelper.formatAmount(product.getMaxAmount().doubleValue(), activity));
    viewHolder.periodText.setText(DialogHelper.formatPeriod(activity, product.getMaxPeriod()));
    String status = "";
    if (application != null) {
      status = application.getStatus();
    }
    // The && order keeps application from being dereferenced when null. getProductId on the next
    // statement is reached only when statusMatches is true. Example: logged in, status matching,
    // application product id 7; the row for product 7 shows the status, and every other row hides
    // it.
    boolean statusMatches = UserSession.isLoggedIn()
      && application != null
      && XorStrings.decrypt("").equals(status);
    boolean isCurrentProduct = statusMatches
      && product.getId() == application.getProductId();
    // Visibility is set in both branches because holders are recycled.
    if (isCurrentProduct) { // 显示状态
      viewHolder.statusText.setVisibility(View.VISIBLE);
      viewHolder.statusText.setText(status);
    } else {
      viewHolder.statusText.setVisibility(View.GONE);
    }
    // check product is selectable or not
    if (!product.isChoose()) {
      viewHolder.applyButton.setBackground(activity.getResources().getDrawable(R.drawable.cn));
      viewHolder.applyButton.setTextColor(activity.getResources().getColor(R.color.ah));
      viewHolder.amountText.setTextColor(activity.getResources().getColor(R.color.ah));
      viewHolder.periodText.setTextColor(activity.getResources().getColor(R.color.ah));
      viewHolder.labelText.setTextColor(activity.getResources().getColor(R.color.ah));
    } else {
      viewHolder.applyButton.setBackground(activity.getResources().getDrawable(R.drawable.screens_main_button));
      viewHolder.applyButton.setTextColor(activity.getResources().getColor(R.color.screens_main_button_text));
      viewHolder.amountText.setTextColor(activity.getResources().getColor(R.color.screens_main_text));
      viewHolder.periodText.setTextColor(activity.getResources().getColor(R.color.screens_main_hint));
      viewHolder.labelText.setTextColor(activity.getResources().getColor(R.color.screens_main_hint));
    }
    // The flags are captured here, so a click acts on the values from the last bind even if
    // application changes later.
    viewHolder.applyButton.setOnClickListener(new ProductClickListener(this,statusMatches,isCurrentProduct,product));
  }
  
  /**
   * 申请产品
   ** @param product 产品
   */
  public static void applyForProduct(ProductAdapter adapter,LoanProduct product) {
    adapter.activity.showLoadingDialog();
    LoanRepository.Holder.instance.loadStatus(new ProductCallback(adapter,product));
  }
  
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(activity).inflate(R.layout.ah,parent,false);
    return new ProductViewHolder(view);
  }

  /**
   * Static accessor used by ProductClickListener and ProductCallback to reach the hosting
   * activity.
   */
  public static BaseActivity getActivity(ProductAdapter adapter) {
    return adapter.activity;
  }

}
