/*
 * Process-wide access point to the LoanApi service. getInstance builds the Retrofit implementation
 * on its first call from ApiClient and the REST setting in UserSession, then returns the shared
 * instance held by Holder. Each instance method passes its arguments unchanged to the static api,
 * so every call depends on getInstance having run first.
 */
package app.network.loan;

import app.net.ApiClient;
import app.util2.UserSession;

import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.bean.Sign;
import com.veltatix.plane.bean.WorkProofFlags;

import okhttp3.ResponseBody;

import java.util.List;
import io.reactivex.Observable;

public class LoanApiClient implements ServiceContract {

    /**
     * Holder is loaded only when getInstance first touches it, which delays creating the shared
     * instance until then; the constructor ignores the null module.
     */
    private static class Holder {
        public static LoanApiClient instance = new LoanApiClient(null);
    }

    /**
     * Static and shared by all instances, so constructing a LoanApiClient directly does not create
     * it.
     */
    public static LoanApi api;

    public LoanApiClient(ApiModule module) {
    }

    public static LoanApiClient getInstance() {
        // made on first use, so that a run without a configured server fails here and not at class load
        if (api == null) {
            api = ApiClient.createService(LoanApi.class, UserSession.getRest());
        }
        return Holder.instance;
    }

    /**
     * Returns the Observable without subscribing, so no request is sent until the caller
     * subscribes.
     */
    public Observable<ResponseBody> createLoanApp(String loanAppId) {
        return api.createLoanApp(loanAppId);
    }

    public Observable<ApplicationProgress> fetchLoanDetail(String version) {
        return api.fetchLoanDetail(version);
    }

    public Observable<RepaymentDetail> fetchAccount() {
        return api.fetchAccount();
    }

    public Observable<List<LoanProduct>> fetchActivities() {
        return api.fetchActivities();
    }

    public Observable<List<LoanProduct>> fetchPendingItems() {
        return api.fetchPendingItems();
    }

    public Observable<WorkProofFlags> fetchProfileDetail() {
        return api.fetchProfileDetail();
    }

    public Observable<ResponseBody> fetchStatus() {
        return api.fetchStatus();
    }

    public Observable<List<RepaymentDetail>> fetchAccountList() {
        return api.fetchAccountList();
    }

    public Observable<List<Sign>> fetchSigns() {
        return api.fetchSigns();
    }

    public Observable<ResponseBody> updateLoanApp(String loanAppId, String bankCode,
                                        String cardNo, String applyFor, String applyChannel, String applyPlatform, long couponId) {
        return api.updateLoanApp(loanAppId, bankCode, cardNo, applyFor, applyChannel, applyPlatform, couponId);
    }
}
