package app.base.core.network.apply;

import app.dialog.ValueListener;
import app.net.ApiClient;
import app.net.SchedulersHolder;
import app.network.error.ErrorHandler;
import app.util2.UserSession;

import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;

/**
 * Submits the loan application (with the liveness image); hands the result, or the error through ErrorHandler, to
 * the listener it is given.
 */
public class LoanApplyRepository extends ErrorHandler {

    private static class Holder {
        public static final LoanApplyRepository instance = new LoanApplyRepository();
    }

    public static LoanApplyApi api;

    public static LoanApplyRepository getInstance() {
        if (api == null) {
            api = ApiClient.createService(LoanApplyApi.class, UserSession.getRest());
        }
        return Holder.instance;
    }

    // timestamp: the id of the chosen product
    public Disposable submitLoanRequest(double loanAmount, int loanTerm, MultipartBody.Part image, String deviceInfo,
                                        long timestamp, String mediaType, String applyType, String productCode,
                                        final ValueListener callback) {
        return api.submitLoanRequest(image, loanAmount, loanTerm, deviceInfo, timestamp, mediaType, applyType,
                productCode)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, throwable -> handleError((Throwable) throwable, callback));
    }
}
