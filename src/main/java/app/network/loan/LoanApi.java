package app.network.loan;

import android.support.annotation.NonNull;

import com.veltatix.plane.bean.ActivityItem;
import com.veltatix.plane.bean.ApplicationProgress;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.bean.Sign;
import com.veltatix.plane.bean.WorkProofFlags;

import e.Q;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoanApi {

    @FormUrlEncoded
    @POST("hqyvk/ugxylpca")
    d.a.l<Q> createLoanApp(@Field("loanAppId")
                                         String loanAppId);

    @PUT("hqyvk/ugxylpbkz/{loanAppId}")
    d.a.l<Q> updateLoanApp(@Path("loanAppId")
                                         String loanAppId,
                                 @Query("bankCode") @NonNull String bankCode, @Query("cardNo")
                                         String cardNo,
                                 @Query("applyFor") String applyFor,
                                 @Query("applyChannel") @NonNull String applyChannel,
                                 @Query("applyPlatform") String applyPlatform,
                                 @Query("couponId") long couponId);

    @GET("hqyvk/ugxysp/bst")
    d.a.l<List<Sign>> fetchSigns();

    @GET("/hqyvk/ugxycbdrpx")
    d.a.l<ApplicationProgress> fetchLoanDetail(@Header("X-APP-PROGRESS-VERSION")
                                                   String version);

    @GET("hqyvk/ugxylpla2")
    d.a.l<RepaymentDetail> fetchAccount();

    @GET("hqyvk/ugxylplpu")
    d.a.l<List<ActivityItem>> fetchActivities();

    @GET("hqyvk/ugxylppdt")
    d.a.l<List<ActivityItem>> fetchPendingItems();

    @GET("/hqyvk/ugxycbdemp")
    d.a.l<WorkProofFlags> fetchProfileDetail();

    @GET("hqyvk/ugxylpqion")
    d.a.l<Q> fetchStatus();

    @GET("hqyvk/ugxylpa2bz")
    d.a.l<List<RepaymentDetail>> fetchAccountList();
}
