package app.common.base.data.auth;

import android.util.Pair;

import app.dialog.ValueListener;
import app.net.ApiClient;
import app.net.SchedulersHolder;
import app.network.error.ErrorHandler;
import app.network.loan.LoanApiClient;
import app.util2.FileUtils;
import app.util2.UserSession;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The ID and work-proof photos: what is uploaded, and the uploads; each hands its result, or the error through
 * ErrorHandler, to the listener it is given.
 */
public class AuthRepository extends ErrorHandler {

    private static class Holder {
        public static final AuthRepository instance = new AuthRepository();
    }

    public static AuthApi api;

    public static AuthRepository getInstance() {
        if (api == null) {
            api = ApiClient.createService(AuthApi.class, UserSession.getRest());
        }
        return Holder.instance;
    }

    // the uploaded files, paired with the work-proof flags
    public Disposable fetchProfileAndBanks(final ValueListener callback) {
        return Observable.zip(api.fetchProofFiles(), LoanApiClient.getInstance().fetchProfileDetail(), Pair::new)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, throwable -> handleError((Throwable) throwable, callback));
    }

    public Disposable uploadDocument(File file, final ValueListener callback) {
        return api.uploadDocument(imagePart(file))
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, throwable -> handleError((Throwable) throwable, callback));
    }

    public Disposable uploadFile(File file, String type, final ValueListener callback) {
        return api.uploadFile(imagePart(file), type)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, throwable -> handleError((Throwable) throwable, callback));
    }

    public Disposable uploadFileWithAction(File file, String action, String type, String extra,
                                           final ValueListener callback) {
        return api.uploadFileWithAction(imagePart(file), action, type, extra)
                .compose(SchedulersHolder.transformer)
                .subscribe(callback::onResult, throwable -> handleError((Throwable) throwable, callback));
    }

    public static MultipartBody.Part imagePart(File file) {
        RequestBody body = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
