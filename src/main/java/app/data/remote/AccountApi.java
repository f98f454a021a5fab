package app.data.remote;

import com.veltatix.plane.bean.AccountDetail;
import com.veltatix.plane.bean.ApiResponse;
import com.veltatix.plane.bean.AppConfig;
import com.veltatix.plane.bean.CompanyInfoResponse;
import com.veltatix.plane.bean.ContactInfo;
import com.veltatix.plane.bean.InviteInfo;
import com.veltatix.plane.bean.LoanInfo;
import com.veltatix.plane.bean.Message;
import com.veltatix.plane.bean.NoticeBean;
import com.veltatix.plane.bean.OptionItem;
import com.veltatix.plane.bean.PersonalInfo;
import com.veltatix.plane.bean.RegionData;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account, sign-in, profile, contacts, regions, loan trial and event endpoints (AccountRepository).
 */
public interface AccountApi {

    @FormUrlEncoded
    @POST("account/event")
    Observable<ResponseBody> reportEvent(@Field("stage") String stage);

    @GET("account/config")
    Observable<AppConfig> fetchConfig();

    @FormUrlEncoded
    @POST("account/action")
    Observable<ResponseBody> reportAction(@Field("action") String action, @Field("detail") String detail,
                                          @Field("userAgent") String userAgent);

    @FormUrlEncoded
    @POST("message/read")
    Observable<ResponseBody> markMessageRead(@Field("msgId") String msgId);

    @FormUrlEncoded
    @POST("login/code")
    Observable<AccountDetail> login(@Field("state") String state, @Field("code") String code);

    @FormUrlEncoded
    @POST("login/sms")
    Observable<AccountDetail> verifyCaptchaCode(@Field("smsCode") String smsCode, @Field("captcha") String captcha,
                                                @Field("captchaInput") String captchaInput,
                                                @Field("mobile") String mobile, @Field("extra") String extra);

    @FormUrlEncoded
    @POST("sms/code")
    Observable<ApiResponse> sendSmsCode(@Field("mobile") String mobile);

    @GET("account/active")
    Observable<Boolean> checkAccountInfo();

    @GET("account/summary")
    Observable<InviteInfo> getSummary();

    @POST("logout")
    Observable<ResponseBody> logout();

    @GET("profile")
    Observable<PersonalInfo> getProfile();

    // form names are those of PersonalInfo, whose fields the profile screen fills back from them
    @FormUrlEncoded
    @POST("profile")
    Observable<ResponseBody> updatePersonalInfo(@Field("fullName") String name, @Field("credentialNo") String idCard,
                                                @Field("birthday") String birthday, @Field("gender") String gender,
                                                @Field("maritalStatus") String certType,
                                                @Field("lastEducation") String occupation,
                                                @Field("province") String province, @Field("city") String city,
                                                @Field("district") String district, @Field("area") String area,
                                                @Field("address") String postcode,
                                                @Field("residenceDuration") String degree,
                                                @Field("religion") String seat, @Field("email") String phone,
                                                @Field("whatsappId") String emergencyPhone);

    @GET("options")
    Observable<List<OptionItem>> getListByType(@Query("type") String type);

    @GET("contacts")
    Observable<List<ContactInfo>> getRecordList();

    @POST("contacts")
    Observable<ResponseBody> updateRecords(@Body List<ContactInfo> contacts);

    @GET("regions")
    Observable<RegionData> getDetail(@Query("level") String level, @Query("levelOrdinal") int levelOrdinal);

    // the regions of a level under one region of the level above
    @GET("regions")
    Observable<RegionData> getDetail(@Query("level") String level, @Query("levelOrdinal") int levelOrdinal,
                                     @Query("parentId") String parentId);

    @GET("company")
    Observable<CompanyInfoResponse> getCompanyInfo();

    // form names are those of CompanyInfoResponse, whose fields the job screen fills back from them
    @FormUrlEncoded
    @POST("company")
    Observable<ResponseBody> updateCompanyInfo(@Field("companyName") String companyName,
                                               @Field("profession") String profession, @Field("salary") String salary,
                                               @Field("companyProvince") String province,
                                               @Field("companyCity") String city,
                                               @Field("companyDistrict") String district,
                                               @Field("companyArea") String area,
                                               @Field("companyPhone") String phone);

    @GET("loan/calculate")
    Observable<LoanInfo> calculateLoan(@Query("amount") double amount, @Query("period") int period,
                                       @Query("periodUnit") String periodUnit, @Query("productId") long productId);

    @GET("notices")
    Observable<List<NoticeBean>> getNotices();

    @GET("messages")
    Observable<List<Message>> getMessages();
}
