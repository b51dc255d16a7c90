// Stand-in (bank eKYC SDK, not in the tree): the body of the existing-account OTP confirmation.
package com.zentatix.ekyc.android.model;

import java.io.Serializable;

public class EKycOtpModel implements Serializable {
    private String mobileNumber;
    private String otp;

    public EKycOtpModel(String mobileNumber, String otp) {
        this.mobileNumber = mobileNumber;
        this.otp = otp;
    }

    public String getMobileNumber() { return mobileNumber; }

    public String getOtp() { return otp; }
}
