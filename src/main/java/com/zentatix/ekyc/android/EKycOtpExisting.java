/*
 * Runs the one-time-code step for an existing user. It shows which phone number the code went to,
 * takes a six-character code and confirms it with the server before opening step four.
 * onViewCreated binds the views and reads the phone number and both models from the arguments.
 * init then disables resend, starts a 30-second countdown and waits for the code view to report a
 * complete entry. When the countdown ends, resend turns on; a resend reposts the user info and
 * restarts the countdown. Back and the header button leave and stop the countdown, while cancel
 * asks first, then restarts from step one.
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
import com.zentatix.ekyc.android.model.EKycContractModel;
import com.zentatix.ekyc.android.model.EKycOtpModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;
import com.zentatix.ekyc.android.model.EKycUserInfoModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EKycOtpExisting extends Fragment implements BackButtonListener {

    private static final String BUNDLE_KEY_CONTRACT = "BUNDLE_KEY_CONTRACT";
    private static final String BUNDLE_KEY_USER_INFO="BUNDLE_KEY_USER_INFO";
    private static final String BUNDLE_KEY_STEP_ONE_MODEL="BUNDLE_KEY_STEP_ONE_MODEL";

    private static String BUNDLE_KEY_EKYC_OTP_PHONE_NUMBER = "BUNDLE_KEY_EKYC_OTP_PHONE_NUMBER";
    private static String BUNDLE_KEY_EKYC_OTP_EMAIL_NUMBER = "BUNDLE_KEY_EKYC_OTP_EMAIL_NUMBER";

    private static final int OTP_EXPIRED_TIME_MS = 180 * 1000;

    OtpTextView otpTextView;
    TextView expiredTime;
    TextView descriptionValue;
    TextView resendOtpAction;
    ProgressPanel progress;
    String phoneNumber;
    TextView cancel;

    String email;

    String otpNumber;
    AppScreenHeader header;

    CountDownTimer otpCountDownTimer;

    private EKycContractModel eKycContractModel;
    private EKycUserInfoModel eKycUserInfoModel;
    private EKycStepOneResponseModel eKycStepOneResponseModel;

    /**
     * Gate for resend taps. It is false while the countdown runs, set true only by activeResendOTP
     * when the countdown finishes, and false again after a resend gets any HTTP response.
     */
    boolean isResendOtpActionEnabled = false;

    EkycActivityInterface ekycActivityInterface;


    public EKycOtpExisting() {
    }

    /**
     * The flag is set before the colour, so it holds even if the colour step throws. The catch
     * absorbs the exception getResources raises once the fragment is detached, which can happen
     * when the countdown finishes after the screen is gone.
     */
    private void activeResendOTP(){
        try {
            isResendOtpActionEnabled = true;
            resendOtpAction.setTextColor(getResources().getColor(R.color.app_green_active));
        }catch (Exception e){

        }

    }

    /**
     * Called only from onOTPComplete, which sets otpNumber first. A code whose length is not
     * exactly 6 is dropped without a request, so a 5-character entry sends nothing. The request
     * carries phone number and code, authorised by the step-one access token.
     */
    private void confirmOTP(){
        if(otpNumber.length()!=6){
            return;
        }

        Call<Object> call = EKycServiceGenerator.createService(EKycService.class,eKycStepOneResponseModel.getAccess_token(), getContext()).existingConfirmOTP(new EKycOtpModel(phoneNumber, otpNumber));
        if(!progress.isProgressVisible()){
            progress.showProgress();
        }
        Log.d("CAMERA","CONFIRM OTP EXISTING");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The screen may have been closed while the request was pending: a detached
                // fragment has no activity for the keyboard or a next screen, so the answer is dropped.
                if (!isAdded()) return;
                // Codes 400 and above go to error handling, and any code from 200 to 399 counts as
                // confirmed and opens step four with the same two models. A code below 200 takes
                // neither branch and only hides the progress.
                if(response.code() >= 400){
                    // The error body can only be read once, so it is kept for both logging and
                    // handling.
                    String errorBodyString = "";
                    try {
                        errorBodyString = response.errorBody().string();
                        Log.d("CAMERA", errorBodyString);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UiUtils.hideKeyboard(requireActivity());
                    EKycErrorHandling.processErrorBody(getContext(),errorBodyString, true);
                }else if(response.code() >= 200){
                    UiUtils.hideKeyboard(requireActivity());
                    EKycStepFourFragment ekycStepFourFragment = EKycStepFourFragment.newInstance(eKycStepOneResponseModel,eKycUserInfoModel);
                    // This screen is not removed by this callback; step four is added into the
                    // layoutEKyc container.
                    FragmentUtils.addChild(requireActivity().getSupportFragmentManager(), R.id.layoutEKyc, ekycStepFourFragment);
                }
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }
            }

            // A transport failure is reported as an invalid-code dialog. The catch absorbs the
            // IllegalStateException that getResources or requireActivity throw once the fragment
            // is detached, so a late failure only hides the progress.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }

                try {
                    Log.d("CAMERA","FAIL");
                    Log.d("CAMERA",t.getMessage());
                    Dialogs.showOkDialog(getContext(),getResources().getString(R.string.ekyc_invalid_otp_code_title),getResources().getString(R.string.ekyc_invalid_otp_code));
                    UiUtils.hideKeyboard(requireActivity());
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Mirror of activeResendOTP: the flag is set first, and resource errors while detached are
     * swallowed.
     */
    private void deactiveResendOTP(){
        try {
            isResendOtpActionEnabled = false;
            resendOtpAction.setTextColor(getResources().getColor(R.color.app_green_disabled));
        }catch (Exception e){

        }

    }


    /**
     * The header's left button removes the screen and then cancels the countdown, the same steps
     * as onBackPressed, so the timer does not keep ticking for a removed screen.
     */
    private void findViews(View view){

        otpTextView = (OtpTextView) view.findViewById(R.id.otpTextView);
        expiredTime = (TextView) view.findViewById(R.id.expiredTime);
        descriptionValue = (TextView) view.findViewById(R.id.descriptionValue);
        resendOtpAction = (TextView) view.findViewById(R.id.resendOtpAction);
        resendOtpAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendOTPClicked(v);
            }
        });
        progress = (ProgressPanel) view.findViewById(R.id.progress);
        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });

        header = (AppScreenHeader) view.findViewById(R.id.header);

        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.remove(EKycOtpExisting.this);
                stopCountDownTimer();
            }
        });
    }

    /**
     * Needs phoneNumber already read, because String.replace throws NullPointerException on a null
     * replacement. For a template 'Code sent to {phone_number}' and number 0123 the text becomes
     * 'Code sent to 0123'. Each view creation starts one countdown here.
     */
    private void init(){
        deactiveResendOTP();

        String descriptionText = getResources().getString(R.string.ekyc_otp_existing_title);
        descriptionText = descriptionText.replace("{phone_number}", phoneNumber);

        descriptionValue.setText(descriptionText);
        initCountDownTimer();


        otpTextView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            @Override
            public void onOTPComplete(String otp) {
                // Every completed entry stores the code and confirms it at once, so re-entering a
                // code sends a new request.
                otpNumber = otp;
                confirmOTP();
            }
        });
    }

    /**
     * Creates and starts a new 30-second timer ticking once a second and stores it in
     * otpCountDownTimer, replacing the earlier reference. A caller that restarts it must cancel
     * the old one first, as onResendOTPClicked does, or two timers write the label.
     */
    private void initCountDownTimer(){
        otpCountDownTimer = new CountDownTimer(30000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Integer division rounds down: 29,400 ms shows 29, and 1,700 ms shows 1,
                    // which picks the singular word.
                    int seconds = (int) (millisUntilFinished / 1000);
                    String expiredTimeTextValue = getResources().getString(R.string.ekyc_count_down_expired_time);

                    String secondMessage = seconds == 1 ? getResources().getString(R.string.ekyc_count_down_expired_time_second) : getResources().getString(R.string.ekyc_count_down_expired_time_seconds);
                    expiredTime.setText(expiredTimeTextValue + " "+ seconds + " " + secondMessage);
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                activeResendOTP();
            }
        }.start();
    }

    /**
     * onViewCreated reads back the phone number and both models; the phone number and step-one
     * model must be non-null for init and confirmOTP.
     */
    public static EKycOtpExisting newInstance(String phoneNumber, String email, EKycStepOneResponseModel eKycStepOneResponseModel, EKycUserInfoModel eKycUserInfoModel) {
        EKycOtpExisting fragment = new EKycOtpExisting();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_EKYC_OTP_PHONE_NUMBER, phoneNumber);
        args.putString(BUNDLE_KEY_EKYC_OTP_EMAIL_NUMBER, email);
        args.putSerializable(BUNDLE_KEY_STEP_ONE_MODEL,eKycStepOneResponseModel);
        args.putSerializable(BUNDLE_KEY_USER_INFO,eKycUserInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCancelClicked(View v) {
        showEKycConfirmDialog();
    }

    /**
     * Stops the current countdown, then reposts the user info through registerStep3. Any HTTP
     * response turns resend off and starts a fresh 30-second countdown. On a transport failure no
     * countdown restarts and resend stays enabled, so the user can tap again.
     */
    private void onResendOTPClicked(View v){
        if(!isResendOtpActionEnabled){
            return;
        }

        // The current countdown is cancelled before the request, and a new one starts only after a
        // response, so at most one timer is live.
        stopCountDownTimer();

        Call<Object> call = EKycServiceGenerator.createService(EKycService.class,eKycStepOneResponseModel.getAccess_token(), getContext()).registerStep3(eKycUserInfoModel);
        if(!progress.isProgressVisible()){
            progress.showProgress();
        }
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(progress.isProgressVisible()){
                    progress.hideProgress();
                }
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
     * Does nothing before a timer exists, and cancelling a finished or cancelled timer has no
     * effect.
     */
    private void stopCountDownTimer(){
        try {
            if (otpCountDownTimer != null) {
                otpCountDownTimer.cancel();
            }
        }catch (Exception e){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_otp_existing);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Read after findViews and before init, which uses phoneNumber; getArguments() is only
        // non-null when arguments were set, as newInstance does.
        phoneNumber = getArguments().getString(BUNDLE_KEY_EKYC_OTP_PHONE_NUMBER);
        eKycStepOneResponseModel = (EKycStepOneResponseModel) getArguments().getSerializable(BUNDLE_KEY_STEP_ONE_MODEL);
        eKycUserInfoModel = (EKycUserInfoModel) getArguments().getSerializable(BUNDLE_KEY_USER_INFO);
        init();
    }

    public void showEKycConfirmDialog(){
        Dialogs.showOkNoDialog(getContext(),
                R.string.ekyc_popup_step_one_desc,
                R.string.ekyc_popup_step_one_ok,
                R.string.ekyc_popup_step_one_no,
                R.string.ekyc_popup_step_one_title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if ( i == DialogInterface.BUTTON_POSITIVE){
                            clearBackStackAndReplace();
                        }
                    }
                });
    }

    /**
     * Removes every fragment in the activity's manager, this one included, each in its own
     * transaction, then adds a fresh step one. commit() only schedules each removal, so
     * requireActivity still works for later iterations and the add.
     */
    public void clearBackStackAndReplace(){
        for (Fragment f : requireActivity().getSupportFragmentManager().getFragments()) {
            requireActivity().getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
        EKycStepOneFragment ekycStepOneFragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(requireActivity().getSupportFragmentManager(), R.id.layoutEKyc, ekycStepOneFragment);
    }

    /**
     * The host activity must implement EkycActivityInterface, or attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Override
    public boolean onBackPressed() {
        FragmentUtils.remove(this);
        stopCountDownTimer();
        return true;
    }
}
