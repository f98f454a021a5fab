package app.network.loan;

import android.util.Pair;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.net.SchedulersHolder;
import app.network.error.ErrorHandler;

import com.veltatix.plane.bean.ActivityItem;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.bean.Sign;
import com.veltatix.plane.bean.WorkProofFlags;

import e.Q;

import java.util.List;

public class LoanRepository extends ErrorHandler {

    public static class Holder {
        public static final LoanRepository instance = new LoanRepository(null);
    }

    public LoanRepository(ResultSuccessConsumer consumer) {
    }

    public d.a.b.b_2 createLoanApp(final String loanAppId, final ValueListener<Q> callback) {
        return LoanApiClient.getInstance().createLoanApp(loanAppId)
                .compose(SchedulersHolder.transformer)
                .subscribe(new AppIdSuccessConsumer(this, callback),
                        new AppIdErrorConsumer(this, callback));
    }

    public d.a.b.b_2 loadLoanWithProfile(final String loanAppId, final ValueListener<Pair<ApplicationProgress, RepaymentDetail>> callback) {
        return d.a.l.zip(LoanApiClient.getInstance().fetchLoanDetail(loanAppId),
                LoanApiClient.getInstance().fetchAccount(),
                new LoanTcZipper(this))
                .compose(SchedulersHolder.transformer)
                .subscribe(new LoanPairSuccessConsumer(this, callback),
                        new LoanPairErrorConsumer(this, callback));
    }

    public d.a.b.b_2 loadAccount(final ValueListener<RepaymentDetail> callback) {
        return LoanApiClient.getInstance().fetchAccount()
                .compose(SchedulersHolder.transformer)
                .subscribe(new TcSuccessConsumer(this, callback),
                        new TcErrorConsumer(this, callback));
    }

    public d.a.b.b_2 loadActivitiesWithAccount(final ValueListener<Pair<List<ActivityItem>, RepaymentDetail>> callback) {
        return LoanApiClient.getInstance().fetchActivities()
                .zipWith(LoanApiClient.getInstance().fetchAccount(), new ActListTcZipper(this))
                .compose(SchedulersHolder.transformer)
                .subscribe(new ActListTcSuccessConsumer(this, callback),
                        new ActListTcErrorConsumer(this, callback));
    }


    public d.a.b.b_2 loadPendingItems(final ValueListener<List<ActivityItem>> callback) {
        return LoanApiClient.getInstance().fetchPendingItems()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ActListSuccessConsumer(this, callback),
                        new ActListErrorConsumer(this, callback));
    }

    public d.a.b.b_2 loadProfileDetail(final ValueListener<WorkProofFlags> callback) {
        return LoanApiClient.getInstance().fetchProfileDetail()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ZwDhSuccessConsumer(this, callback),
                        new ZwDhErrorConsumer(this, callback));
    }

    public d.a.b.b_2 loadStatus(final ValueListener<Q> callback) {
        return LoanApiClient.getInstance().fetchStatus()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ResultSuccessConsumer(this, callback), new ResultErrorConsumer(this, callback));
    }


    public d.a.b.b_2 loadAccountsWithProfile(final ValueListener<Pair<List<RepaymentDetail>, RepaymentDetail>> callback) {
        return LoanApiClient.getInstance().fetchAccountList()
                .zipWith(LoanApiClient.getInstance().fetchAccount(), new ListTcZipper(this))
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListTcSuccessConsumer(this, callback), new ListTcErrorConsumer(this, callback));
    }

    public d.a.b.b_2 loadSigns(final ValueListener<List<Sign>> callback) {
        return LoanApiClient.getInstance().fetchSigns()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListSuccessConsumer(this, callback),
                        new ListErrorConsumer(this, callback));
    }

    public d.a.b.b_2 updateLoanApp(String loanAppId, String bankCode, String bankAcctNo, String applyChannelForQuota,
                             String applyPath, long couponId, final ValueListener<Q> callback) {
        return LoanApiClient.getInstance().updateLoanApp(loanAppId, bankCode,
                bankAcctNo, applyChannelForQuota, applyPath, XorStrings.decrypt(""), couponId)
                .compose(SchedulersHolder.transformer)
                .subscribe(new AppSuccessConsumer(this, callback),
                        new AppErrorConsumer(this, callback));
    }
}
