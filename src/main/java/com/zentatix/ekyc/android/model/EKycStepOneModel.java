/*
 * Holds a mobile number, email and source as one mutable Serializable value.
 */
package com.zentatix.ekyc.android.model;

import java.io.Serializable;

public class EKycStepOneModel implements Serializable {
    private String mobileNumber;
    private String email;
    private String source;

    /**
     * No argument is checked, so null or empty values are stored as given and the getters return
     * them unchanged.
     */
    public EKycStepOneModel(String mobileNumber, String email, String source) {
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.source = source;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSource() {
        return source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
