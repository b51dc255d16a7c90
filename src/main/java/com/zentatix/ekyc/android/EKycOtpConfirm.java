/*
 * Confirms a one-time code sent to the user's phone and, once it is accepted, submits the
 * collected registration data. newInstance packs the step-one response, user info, card name and
 * branch name into the arguments, and onViewCreated unpacks them before init shows the masked
 * number and starts a 30-second countdown. When six digits are typed, confirmOTP posts the code
 * using the step-one access token; a 2xx reply chains into submitForm, whose result either opens
 * the success screen or shows an error dialog. Resending is allowed only after the countdown ends,
 * and cancelling restarts the flow from step one.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.utils.BackButtonListener;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.OTPListener;
import com.zentatix.ekyc.android.customviews.utils.OtpTextView;
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.ekycrequest.EKycErrorHandling;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycRegOTPConfirmModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EKycOtpConfirm extends Fragment implements BackButtonListener {
    
    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them;
     * both sides must use the same key.
     */
    private static final String BUNDLE_KEY_STEP_ONE_MODEL = "BUNDLE_KEY_STEP_ONE_MODEL";
    private static final String BUNDLE_KEY_USER_INFO = "BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_CARD_NAME = "BUNDLE_KEY_CARD_NAME";
    private static final String BUNDLE_KEY_BRANCH_NAME = "BUNDLE_KEY_BRANCH_NAME";
    private static final int OTP_EXPIRED_TIME_MS = 3*60*1000; //3 minutes
    /**
     * phoneNumber is copied from the user info in onViewCreated and is used only for the masked
     * hint in init.
     */
    String phoneNumber, email;

    OtpTextView otpTextView;

    TextView expiredTime;

    TextView descriptionValue;

    TextView resendOtpAction;

    ProgressPanel progress;

    TextView cancel;

    AppScreenHeader header;

    /**
     * Set by the OTP listener just before confirmOTP runs, so it always holds the latest completed
     * entry.
     */
    String otpNumber;

    /**
     * Gates onResendOTPClicked; activeResendOTP sets it when the countdown finishes and
     * deactiveResendOTP clears it.
     */
    boolean isResendOtpActionEnabled = false;

    /**
     * Holds the running countdown so that stopCountDownTimer can cancel it; initCountDownTimer
     * replaces it with a new timer each time.
     */
    CountDownTimer otpCountDownTimer;

    private EKycStepOneResponseModel eKycStepOneResponseModel;
    private EKycUserInfoModel eKycUserInfoModel;
    private String cardName;
    private String branchName;

    EkycActivityInterface ekycActivityInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement EkycActivityInterface, or this cast throws
        // ClassCastException on attach.
        ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Override
    public boolean onBackPressed() {
        FragmentUtils.remove(this);
        // Cancelling the timer stops its later onTick and onFinish calls from touching views of a
        // fragment that has been removed.
        stopCountDownTimer();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_otp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before init, which writes to descriptionValue, resendOtpAction and
        // otpTextView.
        findViews(view);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() is null and these reads throw.
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        this.eKycUserInfoModel =(EKycUserInfoModel) getArguments().getSerializable(BUNDLE_KEY_USER_INFO);
        this.cardName = getArguments().getString(BUNDLE_KEY_CARD_NAME);
        this.branchName = getArguments().getString(BUNDLE_KEY_BRANCH_NAME);
        // init cuts off the first six characters of this number, so it must be at least six
        // characters long.
        this.phoneNumber = eKycUserInfoModel.getMobileNumber();
        init();
    }

    public static EKycOtpConfirm newInstance(EKycStepOneResponseModel eKycStepOneResponseModel, EKycUserInfoModel eKycUserInfoModel, String cardName, String branchName) {
        EKycOtpConfirm eKycConfirmFragment = new EKycOtpConfirm();
        Bundle args = new Bundle();
        // Putting the models in the arguments Bundle, not in fields, lets Android recreate the
        // fragment with the same data; both models must be Serializable.
        args.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL, eKycStepOneResponseModel);
        args.putSerializable(BUNDLE_KEY_USER_INFO, eKycUserInfoModel);
        args.putString(BUNDLE_KEY_CARD_NAME, cardName);
        args.putString(BUNDLE_KEY_BRANCH_NAME, branchName);
        eKycConfirmFragment.setArguments(args);
        return eKycConfirmFragment;
    }

    private void findViews(View view) {
        otpTextView = view.findViewById(R.id.otpTextView);
        expiredTime = view.findViewById(R.id.expiredTime);
        descriptionValue = view.findViewById(R.id.descriptionValue);
        progress = view.findViewById(R.id.progress);

        resendOtpAction = view.findViewById(R.id.resendOtpAction);
        resendOtpAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendOTPClicked(v);
            }
        });

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        header = view.findViewById(R.id.header);
        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.remove(EKycOtpConfirm.this);
                // The header's back button does the same as onBackPressed: it removes the screen
                // and stops the countdown.
                stopCountDownTimer();
            }
        });
    }

    private void init() {
        // Resend starts disabled and is enabled only by the timer's onFinish.
        deactiveResendOTP();
        // Only the characters after index 6 are shown: a ten-digit number such as 0123456789 is
        // displayed as ****6789.
        descriptionValue.setText(getResources().getString(R.string.ekyc_otp_sub_title) + " ****" + phoneNumber.substring(6));
        initCountDownTimer();
        otpTextView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            @Override
            public void onOTPComplete(String otp) {
                otpNumber = otp;
                confirmOTP();
            }
        });
    }

    private void onCancelClicked(View v){
        // Cancelling is not immediate; it waits for a positive answer in the confirmation dialog.
        showEKycConfirmDialog();
    }

    private void confirmOTP(){
        // Only a six-character code is sent; for example, "12345" returns here without a request
        // or a spinner.
        if(otpNumber.length() != 6) return;
        if(!progress.isProgressVisible()){
            progress.showProgress();
        }

        // A new service is built per request and carries the step-one access token for
        // authentication.
        EKycService eKycService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        EKycRegOTPConfirmModel eKycRegOTPConfirmModel = new EKycRegOTPConfirmModel();
        eKycRegOTPConfirmModel.setOtp(otpNumber);
        Call<Object> eKycRegOTPConfirmModelCall = eKycService.regOtpConfirm(eKycRegOTPConfirmModel);

        Log.d("CAMERA", "CONFIRM OTP");

        eKycRegOTPConfirmModelCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The screen may have been closed while the request was pending: a detached
                // fragment has no activity for the keyboard or a next step, so the answer is dropped.
                if (!isAdded()) return;
                Log.d("CAMERA", "response code: " + response.code());
                // Codes of 400 and above go to error handling, 2xx continues to form submission,
                // and any other code runs neither branch.
                if(response.code() >= 400){
                    // the error body can only be read once, so it is kept for both logging and handling
                    String errorBodyString = null;
                    try {
                        Log.d("CAMERA", "WHEN ERROR: ");
                        errorBodyString = response.errorBody().string();
                        Log.d("CAMERA", errorBodyString);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UiUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                    if(errorBodyString != null){
                        EKycErrorHandling.processErrorBody(getContext(), errorBodyString, true);
                    }

                    if(progress.isProgressVisible()){
                        progress.hideProgress();
                    }
                } else if(response.code() >= 200 && response.code() <= 299){
                    Log.d("CAMERA", "WHEN SUCCESS: ");
                    Log.d("CAMERA", response.body().toString());
                    submitForm();
                }
                // The keyboard is hidden after every HTTP response, whatever its status.
                UiUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isAdded()) return;
                Log.d("CAMERA", "FAIL");
                Log.d("CAMERA", t.getMessage());
                UiUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
            }
        });
    }

    private void submitForm(){
        Log.d("CAMERA", "SUBMIT FORM");
        // The shared user-info model is flagged as a final submission before being sent, and the
        // same object is later handed to the success screen.
        eKycUserInfoModel.setSubmitForm(true);
        EKycService eKycService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> eKycRegUserInfoModelCall = eKycService.registerStep5(eKycUserInfoModel);
        if(!progress.isProgressVisible()){
            progress.showProgress();
        }

        eKycRegUserInfoModelCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d("CAMERA", "SUBMIT FORM THANH CONG");
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }
                // Any code below 400 is treated as success and its body is parsed.
                if(response.code() >= 400){
                    try {
                        String errorBodyString = response.errorBody().string();
                        EKycErrorHandling.processErrorBody(getContext(), errorBodyString, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else{
                    try {
                        // The body is read as a map holding a "data" map with four status strings.
                        // Only an exact "FAIL" counts as an error, and a missing status does not:
                        // CIF "SUCCESS" with CA absent passes. A cast or null error while parsing
                        // is caught and ignored, so the screen stays as it is.
                        Map map = (Map) response.body();
                        Map data = (Map) map.get("data");

                        String registerCIFStatus = (String) data.get("registerCIFStatus");
                        String registerCAStatus = (String) data.get("registerCAStatus");
                        String registerFATCAStatus = (String) data.get("registerFATCAStatus");
                        String updateCIFStatus = (String) data.get("updateCIFStatus");
                        boolean isError = registerCIFStatus != null && registerCIFStatus.equals("FAIL");
                        isError = isError || (registerCAStatus != null && registerCAStatus.equals("FAIL"));
                        isError = isError || (registerFATCAStatus != null && registerFATCAStatus.equals("FAIL"));
                        isError = isError || (updateCIFStatus != null && updateCIFStatus.equals("FAIL"));

                        if(isError){
                            Dialogs.showOkDialog(getContext(), getResources().getString(R.string.ekyc_system_error), getResources().getString(R.string.ekyc_register_error));
                        } else{
                            // Only the CIF, CA and update-CIF statuses are passed to the success
                            // screen.
                            EKycSuccessFragment eKycSuccessFragment = EKycSuccessFragment.newInstance(eKycUserInfoModel, cardName, branchName, registerCIFStatus, registerCAStatus, updateCIFStatus);
                            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycSuccessFragment);
                            // The success fragment is added first, and only then is this screen
                            // removed.
                            FragmentUtils.remove(EKycOtpConfirm.this);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }
            }
        });
    }

    private void onResendOTPClicked(View v) {
        // Taps are ignored while the countdown is running.
        if(!isResendOtpActionEnabled) return;
        // Any old timer is stopped before the response handler creates a new one, so two
        // countdowns never update the label at once.
        stopCountDownTimer();
        EKycService eKycService = EKycServiceGenerator.createService(EKycService.class, eKycStepOneResponseModel.getAccess_token(), getContext());
        Call<Object> otpStep3Call = eKycService.regOtp();
        if(!progress.isProgressVisible()){
            progress.showProgress();
        }
        otpStep3Call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d("CAMERA", "Response code: " + response.code());
                if(response.code() < 400){
                    Map map = (Map) response.body();
                    Boolean status = (Boolean) map.get("status");
                    if(status){
                    }
                }
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }
                // The countdown restarts on any HTTP response, whatever the status, and resend is
                // off again until it ends. onFailure does not restart it.
                deactiveResendOTP();
                initCountDownTimer();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }
            }
        });
    }

    /**
     * The try block absorbs the exception getResources throws when the fragment is no longer
     * attached, for example when the timer finishes after the screen has closed.
     */
    private void activeResendOTP() {
        try {
            isResendOtpActionEnabled = true;
            resendOtpAction.setTextColor(getResources().getColor(R.color.app_green_active));
        } catch (Exception e) {
        }
    }

    private void deactiveResendOTP() {
        try {
            isResendOtpActionEnabled = false;
            resendOtpAction.setTextColor(getResources().getColor(R.color.app_green_disabled));
        } catch (Exception e) {
        }
    }

    private void initCountDownTimer() {
        // The countdown lasts 30 seconds and ticks once per second; the remaining milliseconds are
        // cut down to whole seconds, so 1999 ms shows 1.
        otpCountDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    int seconds = (int) (millisUntilFinished / 1000);
                    String seconds_text = getResources().getString(R.string.ekyc_count_down_expired_time_seconds);
                    // The singular unit string is used only when the count is exactly one.
                    if(seconds == 1){
                        seconds_text = getResources().getString(R.string.ekyc_count_down_expired_time_second);
                    }
                    expiredTime.setText(getResources().getString(R.string.ekyc_count_down_expired_time) + " " + seconds + " " + seconds_text);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                // Ending the countdown is the only path that enables resend.
                activeResendOTP();
            }

        }.start();
    }

    public void showEKycConfirmDialog() {
        Dialogs.showOkNoDialog(getContext(), R.string.ekyc_popup_step_one_desc, R.string.ekyc_popup_step_one_ok, R.string.ekyc_popup_step_one_no, R.string.ekyc_popup_step_one_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button resets the flow; the other button does nothing here.
                if(which == DialogInterface.BUTTON_POSITIVE){
                    //if user confirm cancel EKyc

                    //clear all child
                    clearBackStackAndReplace();
                }
            }
        });
    }

    public void clearBackStackAndReplace(){
        // Every fragment in the activity's manager, this one included, is removed, each in its own
        // transaction, before a fresh step-one fragment is added to layoutEKyc.
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        EKycStepOneFragment eKycStepOneFragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, eKycStepOneFragment);
    }

    private void stopCountDownTimer(){
        try {
            // The timer is null until initCountDownTimer first runs, so it is checked before
            // cancelling.
            if(otpCountDownTimer != null) otpCountDownTimer.cancel();
        } catch (Exception e) {
        }
    }

}
