/*
 * Starts each loan-related request and routes its outcome to a ValueListener. Every method takes
 * an Observable from LoanApiClient, applies the shared SchedulersHolder transformer, and
 * subscribes one success consumer and one error consumer from this package. Success consumers pass
 * the emitted value to onResult, and error consumers call back into this class's inherited
 * handleError. Some methods zip two requests into an android Pair, so the listener receives both
 * results together. Each returned Disposable is the subscription, which the caller can dispose to
 * stop further delivery.
 */
package app.network.loan;

import android.util.Pair;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.net.SchedulersHolder;
import app.network.error.ErrorHandler;

import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.bean.Sign;
import com.veltatix.plane.bean.WorkProofFlags;

import okhttp3.ResponseBody;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class LoanRepository extends ErrorHandler {

    /**
     * Shared instance, built the first time Holder is accessed; the constructor argument is not
     * used.
     */
    public static class Holder {
        public static final LoanRepository instance = new LoanRepository(null);
    }

    public LoanRepository(ResultSuccessConsumer consumer) {
    }

    /**
     * Emits the raw response body of the creation call; nothing in this method parses it.
     */
    public Disposable createLoanApp(final String loanAppId, final ValueListener<ResponseBody> callback) {
        return LoanApiClient.getInstance().createLoanApp(loanAppId)
                .compose(SchedulersHolder.transformer)
                .subscribe(new AppIdSuccessConsumer(this, callback),
                        new AppIdErrorConsumer(this, callback));
    }

    /**
     * The loanAppId is sent as the progress-version header of the detail request. Zip emits a Pair
     * only after both requests emit, and if either fails the error consumer receives that single
     * error.
     */
    public Disposable loadLoanWithProfile(final String loanAppId, final ValueListener<Pair<ApplicationProgress, RepaymentDetail>> callback) {
        return Observable.zip(LoanApiClient.getInstance().fetchLoanDetail(loanAppId),
                LoanApiClient.getInstance().fetchAccount(),
                new LoanAccountZipper(this))
                .compose(SchedulersHolder.transformer)
                .subscribe(new LoanPairSuccessConsumer(this, callback),
                        new LoanPairErrorConsumer(this, callback));
    }

    public Disposable loadAccount(final ValueListener<RepaymentDetail> callback) {
        return LoanApiClient.getInstance().fetchAccount()
                .compose(SchedulersHolder.transformer)
                .subscribe(new AccountSuccessConsumer(this, callback),
                        new AccountErrorConsumer(this, callback));
    }

    /**
     * Same pairing through zipWith: the activity list becomes the Pair's first element and the
     * account detail its second.
     */
    public Disposable loadActivitiesWithAccount(final ValueListener<Pair<List<LoanProduct>, RepaymentDetail>> callback) {
        return LoanApiClient.getInstance().fetchActivities()
                .zipWith(LoanApiClient.getInstance().fetchAccount(), new ActListAccountZipper(this))
                .compose(SchedulersHolder.transformer)
                .subscribe(new ActListAccountSuccessConsumer(this, callback),
                        new ActListAccountErrorConsumer(this, callback));
    }


    public Disposable loadPendingItems(final ValueListener<List<LoanProduct>> callback) {
        return LoanApiClient.getInstance().fetchPendingItems()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ActListSuccessConsumer(this, callback),
                        new ActListErrorConsumer(this, callback));
    }

    public Disposable loadProfileDetail(final ValueListener<WorkProofFlags> callback) {
        return LoanApiClient.getInstance().fetchProfileDetail()
                .compose(SchedulersHolder.transformer)
                .subscribe(new WorkProofSuccessConsumer(this, callback),
                        new WorkProofErrorConsumer(this, callback));
    }

    public Disposable loadStatus(final ValueListener<ResponseBody> callback) {
        return LoanApiClient.getInstance().fetchStatus()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ResultSuccessConsumer(this, callback), new ResultErrorConsumer(this, callback));
    }


    /**
     * Pairs the account list with the single account detail; if either call fails, only the error
     * consumer runs.
     */
    public Disposable loadAccountsWithProfile(final ValueListener<Pair<List<RepaymentDetail>, RepaymentDetail>> callback) {
        return LoanApiClient.getInstance().fetchAccountList()
                .zipWith(LoanApiClient.getInstance().fetchAccount(), new AccountListZipper(this))
                .compose(SchedulersHolder.transformer)
                .subscribe(new AccountListSuccessConsumer(this, callback), new AccountListErrorConsumer(this, callback));
    }

    public Disposable loadSigns(final ValueListener<List<Sign>> callback) {
        return LoanApiClient.getInstance().fetchSigns()
                .compose(SchedulersHolder.transformer)
                .subscribe(new ListSuccessConsumer(this, callback),
                        new ListErrorConsumer(this, callback));
    }

    /**
     * Arguments are mapped by position, not by name. bankAcctNo fills cardNo, applyChannelForQuota
     * fills applyFor and applyPath fills applyChannel, while applyPlatform always gets a fixed
     * value from XorStrings.decrypt.
     */
    public Disposable updateLoanApp(String loanAppId, String bankCode, String bankAcctNo, String applyChannelForQuota,
                             String applyPath, long couponId, final ValueListener<ResponseBody> callback) {
        return LoanApiClient.getInstance().updateLoanApp(loanAppId, bankCode,
                bankAcctNo, applyChannelForQuota, applyPath, XorStrings.decrypt(""), couponId)
                .compose(SchedulersHolder.transformer)
                .subscribe(new AppSuccessConsumer(this, callback),
                        new AppErrorConsumer(this, callback));
    }
}
