package app.base.core.network.apply;

import com.veltatix.plane.bean.ApiResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The loan application submit (LoanApplyRepository).
 */
public interface LoanApplyApi {

    @Multipart
    @POST("loan/apply")
    Observable<ApiResult> submitLoanRequest(@Part MultipartBody.Part image, @Query("amount") double amount,
                                            @Query("term") int term, @Query("deviceInfo") String deviceInfo,
                                            @Query("productId") long productId, @Query("mediaType") String mediaType,
                                            @Query("applyType") String applyType,
                                            @Query("productCode") String productCode);
}
