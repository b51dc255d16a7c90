/*
 * Collects a phone number and an email for the first eKYC step, checks both on every edit or focus
 * change, and enables the next button only when both pass. Pressing next sends them, with a fixed
 * channel string, through EKycService. An error response whose code asks for OTP confirmation adds
 * the EKycOtp screen, and any other error shows a toast. A successful response is copied from its
 * data map into an EKycStepOneResponseModel, which opens EKycStepTwoFragment. The host activity
 * must implement EkycActivityInterface, and it gets an all-false completion when the user leaves
 * through the left button.
 */
package com.zentatix.ekyc.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.AppScreenHeader;
import com.zentatix.ekyc.android.customviews.ButtonAction;
import com.zentatix.ekyc.android.customviews.InputInfo;
import com.zentatix.ekyc.android.customviews.utils.Dialogs;
import com.zentatix.ekyc.android.customviews.utils.FragmentUtils;
import com.zentatix.ekyc.android.customviews.utils.ProgressPanel;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.customviews.utils.Utils;
import com.zentatix.ekyc.android.ekycrequest.EKycErrorHandling;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycStepOneModel;
import com.zentatix.ekyc.android.model.EKycStepOneResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EKycStepOneFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key for the flag set by newInstance; onViewCreated reads it once into hasCAAccount.
     */
    private static final String BUNDLE_KEY_HAS_CA_ACC = "BUNDLE_KEY_HAS_CA_ACC";
    private InputInfo txtPhoneNumber;
    private InputInfo txtEmail;
    private ButtonAction btnNext;
    private ProgressPanel progress;
    private EkycActivityInterface ekycActivityInterface;
    private AppScreenHeader header;
    private ProgressBar progressBar;
    private TextView leftButton;
    private boolean hasCAAccount = false;

    /**
     * Binds every view field, so it must run before anything else in onViewCreated touches them;
     * the progress bar is tinted with the color from Utils.getMainColorHex for the current
     * context.
     */
    private void findViews(View view) {
        btnNext = view.findViewById(R.id.btnNext);
        txtPhoneNumber = view.findViewById(R.id.txtPhoneNumber);
        txtEmail = view.findViewById(R.id.txtEmail);
        progress = view.findViewById(R.id.progress);
        header = view.findViewById(R.id.header);
        header.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Leaving the flow from this screen goes through leftButton, which reports completion and
        // closes the activity.
        leftButton = view.findViewById(R.id.leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftButtonClicked(view);
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setProgressTintList(ColorStateList.valueOf(Utils.getMainColorHex(getContext())));

    }

    /**
     * Same as newInstance(false): the screen opens without the already-registered notice.
     */
    public static EKycStepOneFragment newInstance() {
        EKycStepOneFragment fragment = new EKycStepOneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_HAS_CA_ACC, false);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EKycStepOneFragment newInstance(boolean hasCAAccount) {
        EKycStepOneFragment fragment = new EKycStepOneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_HAS_CA_ACC, hasCAAccount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns early unless validateData passes; that call also refreshes the field errors and the
     * button state.
     */
    private void onBtnNextClicked(View view) {
        if(!validateData())
        {
            return;
        }
        String mobile_number = txtPhoneNumber.getValueInfo();
        String email = txtEmail.getValueInfo();
        // The request is built before the progress panel is shown; the third model argument is a
        // fixed string sent with every call.
        Call<Object> call = EKycServiceGenerator.createServicePublic(EKycService.class, getContext()).stepOne(new EKycStepOneModel(mobile_number,email,"MOBILE_VPO"));
        // The panel is shown only if it is not already visible, and both callbacks hide it again
        // at their end.
        if (!progress.isProgressVisible()) {
            progress.showProgress();
        }
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The screen may have been closed while the request was pending: a detached
                // fragment has no context for a toast or a next screen, so the answer is dropped.
                if (!isAdded()) return;
                // A status of 400 or above is treated as an error: the error body is parsed as
                // JSON and its code field picks the route. Example: code
                // Must_confirm_otp_ca_package_1 opens the OTP screen with isNoPackage true, the
                // two other Must_confirm codes open it with false, and any other code becomes a
                // toast. A missing body, unparsable JSON or a missing code field ends in the
                // generic toast.
                if (response.code() >= 400) {
                    try {
                        if (response.errorBody() != null) {
                            String errorBody = response.errorBody().string();
                            Log.d("CAMERA", errorBody);
                            JSONObject jsonObj = new JSONObject(errorBody);
                            String errorCode = jsonObj.getString("code");
                            if(errorCode.equals("Must_confirm_otp_ca_null") || errorCode.equals("Must_confirm_otp_ca_init"))
                            {
                                showOTPScreen(mobile_number, email, false);
                            }
                            else if(errorCode.equals("Must_confirm_otp_ca_package_1"))
                            {
                                showOTPScreen(mobile_number, email, true);
                            }
                            else
                                processRequestError(errorCode, jsonObj);
                        } else
                            processRequestError("", null);
                    } catch (Exception e) {
                        processRequestError("", null);
                    }
                } else {
                    // A status below 400 is read as a map whose data entry holds the session
                    // fields; a missing body or a data value that is not a map throws, is only
                    // logged, and leaves the user on this screen.
                    try {
                        UiUtils.hideKeyboard(getActivity());
                        Log.d("CAMERA", response.body().toString());
                        Map data = (Map) ((Map) response.body()).get("data");
                        showStepTwo(data);
                    }catch (Exception e)
                    {
                        Log.d("CAMERA", e.getMessage());
                    }
                }
                // Reached after both branches, so the panel is hidden whether the response was
                // handled as success or error.
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network or conversion failure: the same detach guard applies, then a toast goes
                // through processRequestError and the panel is hidden.
                if (!isAdded()) return;
                Log.d("CAMERA", t.getMessage());
                processRequestError("Something went wrong", null);
                if (progress.isProgressVisible()) {
                    progress.hideProgress();
                }
            }

        });
    }

    /**
     * Reports completion with every flag false before finishing the host activity; with no
     * listener attached, the activity still finishes.
     */
    private void onLeftButtonClicked(View view) {
        if (ekycActivityInterface != null) {
            ekycActivityInterface.onCompleted(false, false, false, false);
        }
        getActivity().finish();
    }

    /**
     * Turns a server code into a toast: a blank code, or a code for which EKycErrorHandling
     * returns a blank message, falls back to a fixed message string. The code must not be null
     * because trim is called on it, so callers pass an empty string instead.
     */
    private void processRequestError(String code, JSONObject jsonObj) {
        Log.d("CAMERA", "FAIL");
        if (code.trim().length() > 0) {
            String message = EKycErrorHandling.getErrorMessage(code, jsonObj);
            if (message.trim().length() > 0) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the step indicator to 10 on the progress bar's scale.
     */
    private void setupHeader() {
        progressBar.setProgress(10);
    }

    /**
     * The isNoPackage flag goes to EKycOtp unchanged, and the screen is added through
     * FragmentUtils.addChild without a container id.
     */
    private void showOTPScreen(String phoneNumber, String email, boolean isNoPackage) {
        Log.d("CAMERA", "SHOW OTP SCREEN");
        EKycOtp fragment = EKycOtp.newInstance(phoneNumber, email, isNoPackage);
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), fragment);
    }

    /**
     * Copies each known key of the data map into the response model, using an empty string, zero
     * or false when a key is absent. The casts expect numbers as Double, flags as Boolean and
     * roles as an ArrayList. Any other type throws ClassCastException, which is only logged, and
     * step two is then not shown.
     */
    private void showStepTwo(Map data) {
        try {
            EKycStepOneResponseModel ekycStepOneResponseModel = new EKycStepOneResponseModel();
            ekycStepOneResponseModel.setAccess_token(data.get("access_token")!= null? (String)data.get("access_token") : "");
            ekycStepOneResponseModel.setToken_type(data.get("token_type")!= null? (String)data.get("token_type") : "");
            ekycStepOneResponseModel.setRefresh_token(data.get("refresh_token")!= null? (String)data.get("refresh_token") : "");
            ekycStepOneResponseModel.setExpires_in(data.get("expires_in")!= null? (Double)data.get("expires_in") : 0);
            ekycStepOneResponseModel.setScope(data.get("scope")!= null? (String)data.get("scope") : "");
            ekycStepOneResponseModel.setOnGoingDreamId(data.get("onGoingDreamId")!= null? (Double)data.get("onGoingDreamId") : 0);
            ekycStepOneResponseModel.setFull_name(data.get("full_name")!= null? (String)data.get("full_name") : "");
            ekycStepOneResponseModel.setVirtualDreamId(data.get("virtualDreamId")!= null? (Double)data.get("virtualDreamId") : 0);
            ekycStepOneResponseModel.setProfilePhoto(data.get("profilePhoto")!= null? (String)data.get("profilePhoto") : "");
            ekycStepOneResponseModel.setMilitary(data.get("isMilitary")!= null && (Boolean)data.get("isMilitary"));
            ekycStepOneResponseModel.setEmail_confirm_status(data.get("email_confirm_status")!= null && (Boolean)data.get("email_confirm_status"));
            ekycStepOneResponseModel.setOpt_confirm_status(data.get("opt_confirm_status")!= null && (Boolean)data.get("opt_confirm_status"));
            ekycStepOneResponseModel.setAmlVolationStatus(data.get("amlVolationStatus")!= null && (Boolean)data.get("amlVolationStatus"));
            ekycStepOneResponseModel.setMobile_number(data.get("mobile_number")!= null? (String)data.get("mobile_number") : "");
            ekycStepOneResponseModel.setStatus(data.get("status")!= null? (String)data.get("status") : "");
            ekycStepOneResponseModel.setJti(data.get("jti")!= null? (String)data.get("jti") : "");
            if(data.get("roles") != null)
            {
                ekycStepOneResponseModel.setRoles((ArrayList<String>)data.get("roles"));
            }
            EKycStepTwoFragment fragment = EKycStepTwoFragment.newInstance(ekycStepOneResponseModel);
            // Unlike the OTP screen, step two is added into the layoutEKyc container.
            FragmentUtils.addChild(getActivity().getSupportFragmentManager(), R.id.layoutEKyc, fragment);
        }catch (Exception e)
        {
            Log.d("CAMERA", e.getMessage());
        }
    }

    /**
     * Both fields are required. An empty field makes the result false without setting an error
     * message, while a non-empty value that fails its pattern also sets that field's error text.
     * The next button is enabled to match the result, so every caller also updates it.
     */
    private boolean validateData() {
        String mobile_number = txtPhoneNumber.getValueInfo();
        String email = txtEmail.getValueInfo();
        boolean result = true;

        if(!TextUtils.isEmpty(mobile_number))
        {
            // Exactly ten digits: a leading 0, then a digit from 1 to 9, then eight more. Example:
            // 0912345678 passes, while 0012345678 and 091234567 fail. This agrees with the
            // ten-character limit set in onViewCreated.
            if(!mobile_number.matches("^[0]{1,1}+[1-9]{1,1}+[0-9]{8,8}$"))
            {
                result = false;
                txtPhoneNumber.setError(getResources().getString(R.string.ekyc_step_one_validate_phone_number_wrong));
            }
        }
        else
            result = false;
        if(!TextUtils.isEmpty(email))
        {
            if(!email.matches("[A-Z0-9a-z.!#$%&’*+-/=?^_{|}~-]+@[A-Za-z0-9.-]+\\.[A-Za-z0-9]{2,64}"))
            {
                result = false;
                txtEmail.setError(getResources().getString(R.string.ekyc_step_one_validate_email_wrong));
            }
        }
        else
            result = false;
        btnNext.setEnableAction(result);
        return result;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement EkycActivityInterface; any other activity makes this cast throw
        // ClassCastException on attach.
        ekycActivityInterface = (EkycActivityInterface) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return UiUtils.inflate(inflater.getContext(), R.layout.ekyc_step_one);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Both newInstance methods always set the arguments; a fragment created any other way has
        // null arguments, and this line throws.
        hasCAAccount = getArguments().getBoolean(BUNDLE_KEY_HAS_CA_ACC);
        if (hasCAAccount) {
            // The already-registered notice only informs the user; the rest of the form is still
            // set up after it.
            Dialogs.showOkDialog(getContext(), getResources().getString(R.string.ekyc_registed_ca_error_title), getResources().getString(R.string.ekyc_registed_ca_error_desc));
        }
        setupUI(getView());
        setupHeader();
        // Both length setters get 10, matching the phone pattern, and input is filtered to digits.
        txtPhoneNumber.setMaxLengh(10);
        txtPhoneNumber.setMaxLengthInput(10);
        txtPhoneNumber.setFilterNumber();
        // Validation reruns on each edit and on each focus change of either field, so the button
        // state follows the current text.
        txtPhoneNumber.setOnTextChange(new InputInfo.OnTextChange() {
            @Override
            public void onTextChange(String value) {
                validateData();
            }
        });
        txtEmail.setOnTextChange(new InputInfo.OnTextChange() {
            @Override
            public void onTextChange(String value) {
                validateData();
            }
        });
        txtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                validateData();
            }
        });
        txtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                validateData();
            }
        });
        // Starts disabled until validation first passes.
        btnNext.setEnableAction(false);
        btnNext.setOnClickListener(this);
    }

    public void setupUI(View view) {
    }

    @Override
    public void onClick(View view) {
        // Only the next button is routed here; leftButton has its own listener.
        if (view.getId() == btnNext.getId()) {
            onBtnNextClicked(view);
        }
    }

    // Removes every fragment and starts over with a fresh step one.
    public void clearBackStackAndReplace() {
        // Each fragment, this one included, is removed in its own committed transaction, and a new
        // step one with the default argument is added after those removals are queued.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
        EKycStepOneFragment fragment = EKycStepOneFragment.newInstance();
        FragmentUtils.addChild(getActivity().getSupportFragmentManager(), fragment);
    }

    public void showEKycConfirmDialog() {
        Dialogs.showOkNoDialog(getContext(), R.string.ekyc_popup_step_one_desc, R.string.ekyc_popup_step_one_ok, R.string.ekyc_popup_step_one_no, R.string.ekyc_popup_step_one_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only the positive button restarts the flow; any other button leaves the screen
                // as it is.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    clearBackStackAndReplace();
                }
            }
        });
    }
}
