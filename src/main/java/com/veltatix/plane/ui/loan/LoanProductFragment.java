/*
 * Shows loan products in a RecyclerView below a clickable header and a ViewFlipper. newInstance
 * packs the product list (Serializable) and the current loan record (Parcelable) into arguments.
 * initData unpacks them, reorders the list with moveSelectedToFront and builds a ProductAdapter.
 * It then requests notices with a FlipperListCallback and keeps the handle in disposable.
 * updateData later points the adapter at a new list and record and redraws it. The static
 * accessors give outside code the host activity, the header and the flipper.
 */
package com.veltatix.plane.ui.loan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.ui.loan.FlipperListCallback;
import app.ui.loan.OpenActivityClickListener;
import app.ui.adapter2.ProductAdapter;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.base.BaseFragment;
import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.RepaymentDetail;

import java.util.ArrayList;

public class LoanProductFragment extends BaseFragment {
    public static final String TAG = XorStrings.decrypt("");
    /**
     * The same two keys are used to put the values in newInstance and to read them in initData, so
     * both sides always agree.
     */
    public static final String KEY_LOAN = XorStrings.decrypt("");
    public static final String KEY_LIST = XorStrings.decrypt("");
    public RelativeLayout headerLayout;
    public ViewFlipper viewFlipper;
    public RecyclerView recyclerView;
    /**
     * Starts as an empty list. If there are no arguments, initData keeps it, currentLoan stays
     * null, and moveSelectedToFront returns the list unchanged.
     */
    public ArrayList<LoanProduct> productList = new ArrayList<>();
    public RepaymentDetail currentLoan;
    public ProductAdapter adapter;

    /**
     * Returns the same activity field as getBaseActivity.
     */
    public static BaseActivity getHostActivity(LoanProductFragment fragment) {
        return fragment.activity;
    }

    public static RelativeLayout getHeaderLayout(LoanProductFragment fragment) {
        return fragment.headerLayout;
    }

    public static BaseActivity getBaseActivity(LoanProductFragment fragment) {
        return fragment.activity;
    }

    public static ViewFlipper getViewFlipper(LoanProductFragment fragment) {
        return fragment.viewFlipper;
    }

    public static LoanProductFragment newInstance(ArrayList<LoanProduct> applications, RepaymentDetail loan) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_LIST, applications);
        args.putParcelable(KEY_LOAN, loan);
        LoanProductFragment fragment = new LoanProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // When the record has the matching status, swaps its product with the first entry of the list.
    public final ArrayList<LoanProduct> moveSelectedToFront(ArrayList<LoanProduct> list, RepaymentDetail loan) {
        // The list is reordered only for a non-null record whose status equals the decoded
        // constant; in every other case the same list comes back untouched.
        if (loan != null && XorStrings.decrypt("").equals(loan.getStatus())) {
            int selectedIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                LoanProduct p = list.get(i);
                // The first product whose id equals the record's product id wins; later duplicates
                // are not examined.
                if (loan.getProductId() == p.getId()) {
                    selectedIndex = i;
                    break;
                }
            }

            // This swaps rather than shifts. Example: [A, B, C] with C matching becomes [C, B, A].
            // A match at index 0 swaps the entry with itself, and no match leaves the order as it
            // was. The list is changed in place and the same instance is returned.
            if (selectedIndex != -1) {
                LoanProduct selected = list.get(0);
                list.set(0, list.get(selectedIndex));
                list.set(selectedIndex, selected);
            }

            return list;
        } else {
            return list;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.c4;
    }

    @Override
    public void initView() {
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.ll);
        headerLayout.setOnClickListener(new OpenActivityClickListener(this));
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.qn);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.k3);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            productList = (ArrayList<LoanProduct>) arguments.getSerializable(KEY_LIST);
            currentLoan = arguments.getParcelable(KEY_LOAN);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The reassignment gets back the same list object, now reordered.
        productList = moveSelectedToFront(productList, currentLoan);
        adapter = new ProductAdapter(activity, productList, currentLoan);
        recyclerView.setAdapter(adapter);

        // disposable is inherited from BaseFragment.
        disposable = AccountRepository.getInstance().getNotices(new FlipperListCallback(this));
    }

    public void updateData(ArrayList<LoanProduct> products, RepaymentDetail application) {
        Logger.debug(TAG, XorStrings.decrypt(""));
        // The return value is ignored because the caller's list is reordered in place.
        moveSelectedToFront(products, application);
        adapter.products.clear();
        // The adapter now refers to the caller's list and record; this fragment's productList and
        // currentLoan fields keep their earlier values.
        adapter.products = products;
        adapter.application = application;
        adapter.notifyDataSetChanged();
    }
}
