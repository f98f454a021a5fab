package app.ui.product;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.LoanProduct;

import java.util.ArrayList;

/**
 * The product list of the decoy home page (ProductListFragment): the home page's product list
 * (app.ui.adapter2.ProductAdapter) without a loan application.
 */
public class ProductAdapter extends app.ui.adapter2.ProductAdapter {

  public ProductAdapter(BaseActivity activity, ArrayList<LoanProduct> products) {
    super(activity, products, null);
  }
}
