package app.network.loan;

import app.net.ApiClient;
import app.util2.UserSession;

import com.veltatix.plane.bean.ActivityItem;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.bean.Sign;
import com.veltatix.plane.bean.WorkProofFlags;

import e.Q;

import java.util.List;

public class LoanApiClient implements ServiceContract {

    private static class Holder {
        public static LoanApiClient instance = new LoanApiClient(null);
    }

    public static final LoanApi api = ApiClient.createService(LoanApi.class, UserSession.getRest());

    public LoanApiClient(ApiModule module) {
    }

    public static LoanApiClient getInstance() {
        return Holder.instance;
    }

    public d.a.l<Q> createLoanApp(String loanAppId) {
        return api.createLoanApp(loanAppId);
    }

    public d.a.l<ApplicationProgress> fetchLoanDetail(String version) {
        return api.fetchLoanDetail(version);
    }

    public d.a.l<RepaymentDetail> fetchAccount() {
        return api.fetchAccount();
    }

    public d.a.l<List<ActivityItem>> fetchActivities() {
        return api.fetchActivities();
    }

    public d.a.l<List<ActivityItem>> fetchPendingItems() {
        return api.fetchPendingItems();
    }

    public d.a.l<WorkProofFlags> fetchProfileDetail() {
        return api.fetchProfileDetail();
    }

    public d.a.l<Q> fetchStatus() {
        return api.fetchStatus();
    }

    public d.a.l<List<RepaymentDetail>> fetchAccountList() {
        return api.fetchAccountList();
    }

    public d.a.l<List<Sign>> fetchSigns() {
        return api.fetchSigns();
    }

    public d.a.l<Q> updateLoanApp(String loanAppId, String bankCode,
                                        String cardNo, String applyFor, String applyChannel, String applyPlatform, long couponId) {
        return api.updateLoanApp(loanAppId, bankCode, cardNo, applyFor, applyChannel, applyPlatform, couponId);
    }
}
