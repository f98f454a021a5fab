/*
 * Lists between one and six loan products built locally in a RecyclerView, and asks for terms
 * consent on resume. initData builds the products with createProduct, attaches a ProductAdapter
 * and reports a list-shown event. onResume opens a TermsView only when the fragment is not hidden,
 * UserSession reports no agreement, and no such dialog is already showing. onDestroy dismisses any
 * dialogs still up.
 */
package com.veltatix.plane.v.dh;

import app.helper.DialogHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.dialog2.MessageView;
import app.dialog2.TermsView;
import app.ui.product.ExitDialogCallback;
import app.ui.product.ProductAdapter;
import app.util2.UserSession;

import app.analytics.FlowStages;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseFragment;
import com.veltatix.plane.bean.LoanProduct;

import java.util.ArrayList;
import java.util.Random;

public class ProductListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ArrayList<LoanProduct> products;
    public TermsView confirmDialog;
    public MessageView loadingDialog;

    /**
     * Mirrors the last onHiddenChanged value. onResume reads it to avoid prompting while hidden.
     */
    public boolean hidden;

    @Override
    public int getLayoutId() {
        return R.layout.c6;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.k5);
    }

    @Override
    public void initData() {
        products = new ArrayList<>();
        Random random = new Random();
        // nextInt(6) yields 0 to 5, so count is 1 to 6, and the loop passes sizes 1 through count.
        int count = random.nextInt(6) + 1;
        for(int i=1; i<count+1; i++) {
            LoanProduct product = createProduct(i);
            products.add(product);
        }

        ProductAdapter adapter = new ProductAdapter(activity, products);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        AccountRepository.getInstance().reportEvent(FlowStages.ProductEvents.LIST_SHOWN);

    }

    /**
     * For size 2, min and max amount are both 1500000 and the periods run from 110 to 140 in steps
     * of 30. LoanAmountActivity would then disable its slider and offer 110 and 140.
     */
    public LoanProduct createProduct(int size) {
        LoanProduct product = new LoanProduct();
        product.setInterestRate(0.0);
        product.setServiceFee(0.0);
        product.setMinAmount(500000.0 * size + 500000.0);
        product.setMaxAmount(500000.0 * size + 500000.0);
        product.setGracePeriodDays(0);
        product.setPeriodStep(30);
        product.setMinPeriod(10 * size + 90);
        product.setMaxPeriod(10 * size + 120);
        product.setPeriodUnit(XorStrings.decrypt(""));
        product.setName(XorStrings.decrypt("") + size);
        product.setChoose(true);

        return product;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they do not outlive the fragment.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The showing check prevents a second terms dialog stacking on every resume while the
        // first is still open.
        if (!hidden && !UserSession.isAgreed() && (confirmDialog == null || !confirmDialog.isShowing())) {
            final String message = DialogHelper.getString(activity, R.string.n2);
            confirmDialog = new TermsView(activity, DialogHelper.buildText(activity, message));
            confirmDialog.callback = new ExitDialogCallback(this);
            confirmDialog.show();
        }
    }

}
