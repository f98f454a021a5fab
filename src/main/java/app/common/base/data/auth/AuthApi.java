package app.common.base.data.auth;

import com.veltatix.plane.bean.BaseResponse;
import com.veltatix.plane.bean.ProofResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Uploaded files of the certification screens (AuthRepository).
 */
public interface AuthApi {

    @GET("proof/files")
    Observable<ProofResponse> fetchProofFiles();

    @Multipart
    @POST("proof/document")
    Observable<BaseResponse> uploadDocument(@Part MultipartBody.Part file);

    @Multipart
    @POST("proof/file")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file, @Query("type") String type);

    @Multipart
    @POST("proof/work")
    Observable<ResponseBody> uploadFileWithAction(@Part MultipartBody.Part file, @Query("action") String action,
                                                  @Query("type") String type, @Query("extra") String extra);
}
