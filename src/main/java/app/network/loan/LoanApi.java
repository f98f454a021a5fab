/*
 * Retrofit interface for the loan endpoints. Each method returns an RxJava Observable that makes
 * the HTTP call when subscribed and emits the converted body. Methods typed ResponseBody hand back
 * the raw body without conversion.
 */
package app.network.loan;

import android.support.annotation.NonNull;

import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.bean.Sign;
import com.veltatix.plane.bean.WorkProofFlags;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface LoanApi {

    /**
     * Form-encoded POST, so loanAppId travels in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("hqyvk/ugxylpca")
    Observable<ResponseBody> createLoanApp(@Field("loanAppId")
                                         String loanAppId);

    /**
     * The path segment is filled from loanAppId. Retrofit leaves out query parameters whose value
     * is null, while couponId is a primitive long and so is always sent.
     */
    @PUT("hqyvk/ugxylpbkz/{loanAppId}")
    Observable<ResponseBody> updateLoanApp(@Path("loanAppId")
                                         String loanAppId,
                                 @Query("bankCode") @NonNull String bankCode, @Query("cardNo")
                                         String cardNo,
                                 @Query("applyFor") String applyFor,
                                 @Query("applyChannel") @NonNull String applyChannel,
                                 @Query("applyPlatform") String applyPlatform,
                                 @Query("couponId") long couponId);

    @GET("hqyvk/ugxysp/bst")
    Observable<List<Sign>> fetchSigns();

    /**
     * A path that starts with a slash resolves against the host root and drops any path in the
     * base URL, unlike the relative paths elsewhere in this interface.
     */
    @GET("/hqyvk/ugxycbdrpx")
    Observable<ApplicationProgress> fetchLoanDetail(@Header("X-APP-PROGRESS-VERSION")
                                                   String version);

    @GET("hqyvk/ugxylpla2")
    Observable<RepaymentDetail> fetchAccount();

    @GET("hqyvk/ugxylplpu")
    Observable<List<LoanProduct>> fetchActivities();

    @GET("hqyvk/ugxylppdt")
    Observable<List<LoanProduct>> fetchPendingItems();

    @GET("/hqyvk/ugxycbdemp")
    Observable<WorkProofFlags> fetchProfileDetail();

    @GET("hqyvk/ugxylpqion")
    Observable<ResponseBody> fetchStatus();

    @GET("hqyvk/ugxylpa2bz")
    Observable<List<RepaymentDetail>> fetchAccountList();
}
