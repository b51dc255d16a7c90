// Stand-in for the bank eKYC SDK's REST interface (the SDK's own client code is not in the tree): the calls
// its screens make, each answering the server's JSON as a Map (body) or an error body with "code"/"message".
package com.zentatix.ekyc.android.ekycrequest;

import com.zentatix.ekyc.android.model.EKycContractAndTncModel;
import com.zentatix.ekyc.android.model.EKycContractModel;
import com.zentatix.ekyc.android.model.EKycOtpModel;
import com.zentatix.ekyc.android.model.EKycRegOTPConfirmModel;
import com.zentatix.ekyc.android.model.EKycStepOneModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EKycService {
    @POST("ekyc/register/step-1")
    Call<Object> stepOne(@Body EKycStepOneModel body);

    @GET("ekyc/register/last")
    Call<Object> last();

    @GET("ekyc/user-info")
    Call<Object> getUserInfo();

    @Multipart
    @POST("ekyc/ocr/front-id")
    Call<Object> eKycCaptureFrontId(@Part("is_manual") RequestBody isManual, @Part("ekyc_request_id") RequestBody requestId,
                                    @Part MultipartBody.Part image);

    @Multipart
    @POST("ekyc/ocr/back-id")
    Call<Object> eKycCaptureBackId(@Part("is_manual") RequestBody isManual, @Part("ekyc_request_id") RequestBody requestId,
                                   @Part MultipartBody.Part image);

    @Multipart
    @POST("ekyc/face")
    Call<Object> eKycCaptureFace(@Part("ekyc_request_id") RequestBody requestId, @Part MultipartBody.Part image);

    @Multipart
    @POST("ekyc/liveness")
    Call<Object> eKycLiveness(@Part("ekyc_request_id") RequestBody requestId, @Part MultipartBody.Part video);

    @GET("geographic/{code}")
    Call<Object> getGeographic(@Path("code") String parentCode);

    @GET("geographic/{code}/children")
    Call<Object> getGeographicHasBranch(@Path("code") String parentCode, @Query("has_branch") String hasBranch,
                                        @Query("level") String level);

    @GET("branches")
    Call<Object> getBranchByDistrict(@Query("level") String level, @Query("code") String code);

    @GET("dao/{code}")
    Call<Object> getDAO(@Path("code") String code);

    @GET("cards/idc")
    Call<Object> getListIDCCards();

    @POST("ekyc/register/step-3")
    Call<Object> registerStep3(@Body EKycUserInfoModel body);

    @POST("ekyc/register/step-4")
    Call<Object> registerStep4(@Body EKycUserInfoModel body);

    @POST("ekyc/register/step-5")
    Call<Object> registerStep5(@Body EKycUserInfoModel body);

    @POST("ekyc/otp")
    Call<Object> regOtp();

    @POST("ekyc/otp/confirm")
    Call<Object> regOtpConfirm(@Body EKycRegOTPConfirmModel body);

    @POST("ekyc/otp/existing/confirm")
    Call<Object> existingConfirmOTP(@Body EKycOtpModel body);

    @POST("documents/term")
    Call<Object> getTerm(@Body EKycContractAndTncModel body);

    @POST("documents/contract")
    Call<Object> getContract(@Body EKycContractModel body);
}
