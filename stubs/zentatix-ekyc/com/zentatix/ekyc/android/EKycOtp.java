// Stand-in (bank eKYC SDK, not in the tree): the OTP screen step one opens when the server asks the phone number
// to be confirmed first. A complete code is sent for confirmation; once accepted the screen closes and step one
// is submitted again. isNoPackage (the account has no package yet) is kept in the arguments.
package com.zentatix.ekyc.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zentatix.ekyc.android.customviews.utils.OTPListener;
import com.zentatix.ekyc.android.customviews.utils.OtpTextView;
import com.zentatix.ekyc.android.customviews.utils.UiUtils;
import com.zentatix.ekyc.android.ekycrequest.EKycErrorHandling;
import com.zentatix.ekyc.android.ekycrequest.EKycService;
import com.zentatix.ekyc.android.ekycrequest.EKycServiceGenerator;
import com.zentatix.ekyc.android.model.EKycOtpModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EKycOtp extends Fragment {

    public static EKycOtp newInstance(String phoneNumber, String email, boolean isNoPackage) {
        EKycOtp fragment = new EKycOtp();
        Bundle args = new Bundle();
        args.putString("phone", phoneNumber);
        args.putString("email", email);
        args.putBoolean("isNoPackage", isNoPackage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UiUtils.inflate(inflater.getContext(), R.layout.ekyc_otp);
        OtpTextView otp = view.findViewById(R.id.otpTextView);
        otp.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
            }

            @Override
            public void onOTPComplete(String code) {
                confirm(code);
            }
        });
        return view;
    }

    private void confirm(String code) {
        String phone = requireArguments().getString("phone");
        EKycServiceGenerator.createServicePublic(EKycService.class, getContext())
                .existingConfirmOTP(new EKycOtpModel(phone, code)).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (!isAdded()) return;
                        if (response.code() >= 400) {
                            try {
                                EKycErrorHandling.processErrorBody(getContext(), response.errorBody().string(), true);
                            } catch (IOException ignored) {
                            }
                        } else {
                            UiUtils.hideKeyboard(requireActivity());
                            getParentFragmentManager().beginTransaction().remove(EKycOtp.this).commit();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        if (isAdded()) EKycErrorHandling.processErrorBody(getContext(), "", true);
                    }
                });
    }
}
