/*
 * RecordAdapter creates this click handler for each loan row. On click it reports the open-record
 * event and then opens RepaymentDetailActivity for the loan bound to that row.
 */
package app.ui.loan.adapter;

import android.view.View;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;

import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.view.loan.RepaymentDetailActivity;

/**
 * 打开贷款记录点击事件
 */
public class OpenDetailListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final RepaymentDetail loan;

    public OpenDetailListener(RecordAdapter adapter, RepaymentDetail loan) {
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.OPEN_RECORD);
        // The context is read from the adapter when the click happens, after the event has been
        // reported.
        RepaymentDetailActivity.openRepaymentDetail(adapter.context, loan);
    }
}
