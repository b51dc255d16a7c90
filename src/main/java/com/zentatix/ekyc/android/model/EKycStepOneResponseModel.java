/*
 * Maps a JSON response onto one Serializable object. Gson matches each key named in
 * @SerializedName to its field and writes that field directly, then callers read the values
 * through the getters. A key missing from the JSON leaves its field at the Java default: null for
 * the strings and the list, 0.0 for the numbers and false for the flags. A default therefore
 * cannot be told apart from a value actually sent.
 */
package com.zentatix.ekyc.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EKycStepOneResponseModel implements Serializable {
    /**
     * Each annotation names its JSON key explicitly, so renaming a Java field keeps the key it
     * reads. Here every key matches its field name.
     */
    @SerializedName(value = "access_token")
    private String access_token;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "refresh_token")
    private String refresh_token;
    @SerializedName(value = "token_type")
    private String token_type;
    /**
     * A JSON array of strings becomes this list. If the key is absent or null the field stays
     * null, so callers must check it before iterating.
     */
    @SerializedName(value = "roles")
    private ArrayList<String> roles;
    @SerializedName(value = "jti")
    private String jti;
    /**
     * A JSON number such as 3600 is stored as 3600.0.
     */
    @SerializedName(value = "expires_in")
    private double expires_in;
    @SerializedName(value = "scope")
    private String scope;
    /**
     * Identifiers are held as double, so an id sent as 42 reads back as 42.0 and needs a cast to
     * long for integer use. A double is exact only for integers up to 2^53.
     */
    @SerializedName(value = "virtualDreamId")
    private double virtualDreamId;
    @SerializedName(value = "onGoingDreamId")
    private double onGoingDreamId;
    @SerializedName("email_confirm_status")
    private boolean email_confirm_status;
    /**
     * The key and the field are both isMilitary, while the accessors are isMilitary() and
     * setMilitary(). Gson does not use them and writes the field directly.
     */
    @SerializedName("isMilitary")
    private boolean isMilitary;
    @SerializedName(value = "mobile_number")
    private String mobile_number;
    @SerializedName(value = "full_name")
    private String full_name;
    @SerializedName("opt_confirm_status")
    private boolean opt_confirm_status;
    @SerializedName("amlVolationStatus")
    private boolean amlVolationStatus;
    @SerializedName("profilePhoto")
    private String profilePhoto;

    public String getAccess_token() {
        return access_token;
    }

    public double getExpires_in() {
        return expires_in;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getJti() {
        return jti;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public double getOnGoingDreamId() {
        return onGoingDreamId;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this object's
     * roles.
     */
    public ArrayList<String> getRoles() {
        return roles;
    }

    public String getScope() {
        return scope;
    }

    public String getStatus() {
        return status;
    }

    public String getToken_type() {
        return token_type;
    }

    public double getVirtualDreamId() {
        return virtualDreamId;
    }

    public boolean isAmlVolationStatus() {
        return amlVolationStatus;
    }

    public boolean isEmail_confirm_status() {
        return email_confirm_status;
    }

    public boolean isMilitary() {
        return isMilitary;
    }

    public boolean isOpt_confirm_status() {
        return opt_confirm_status;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAmlVolationStatus(boolean amlVolationStatus) {
        this.amlVolationStatus = amlVolationStatus;
    }

    public void setEmail_confirm_status(boolean email_confirm_status) {
        this.email_confirm_status = email_confirm_status;
    }

    public void setExpires_in(double expires_in) {
        this.expires_in = expires_in;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setMilitary(boolean military) {
        isMilitary = military;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setOnGoingDreamId(double onGoingDreamId) {
        this.onGoingDreamId = onGoingDreamId;
    }

    public void setOpt_confirm_status(boolean opt_confirm_status) {
        this.opt_confirm_status = opt_confirm_status;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to the caller's list show
     * through getRoles().
     */
    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setVirtualDreamId(double virtualDreamId) {
        this.virtualDreamId = virtualDreamId;
    }
}
