// Stand-in (bank eKYC SDK, not in the tree): the body of the registration OTP confirmation.
package com.zentatix.ekyc.android.model;

import java.io.Serializable;

public class EKycRegOTPConfirmModel implements Serializable {
    private String otp;

    public String getOtp() { return otp; }

    public void setOtp(String otp) { this.otp = otp; }
}
