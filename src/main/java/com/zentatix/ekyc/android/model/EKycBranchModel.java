/*
 * Holds one branch record in twelve fields: ten strings, plus createdDate and lastModifiedDate
 * stored as doubles. Getters return each field as stored. Each setter assigns its argument and
 * returns the same instance, so calls chain, as in new
 * EKycBranchModel().setCode(c).setName(n).setStatus(s).
 */
package com.zentatix.ekyc.android.model;

public class EKycBranchModel {
  private String address;
  private String branchNo;
  private String code;
  /**
   * A primitive double, so a record whose date was never set reads back as 0.0 rather than null,
   * and a caller cannot tell an unset date from a real zero; lastModifiedDate behaves the same
   * way.
   */
  private double createdDate;
  private String email;
  private double lastModifiedDate;
  private String name;
  /**
   * Kept apart from provinceName, and nothing in the class keeps the two consistent, so setting
   * one leaves the other unchanged.
   */
  private String province;
  private String provinceName;
  private String regionCode;
  private String status;
  private String type;

  public String getAddress() {
    return address;
  }

  public String getBranchNo() {
    return branchNo;
  }

  public String getCode() {
    return code;
  }

  public double getCreatedDate() {
    return createdDate;
  }

  public String getEmail() {
    return email;
  }

  public double getLastModifiedDate() {
    return lastModifiedDate;
  }

  public String getName() {
    return name;
  }

  public String getProvince() {
    return province;
  }

  public String getProvinceName() {
    return provinceName;
  }

  public String getRegionCode() {
    return regionCode;
  }

  public String getStatus() {
    return status;
  }

  public String getType() {
    return type;
  }

  /**
   * Setters do no validation: null, empty or repeated values are stored as given and simply
   * overwrite the previous value.
   */
  public EKycBranchModel setAddress(String address) {
    this.address = address;
    return this;
  }

  public EKycBranchModel setBranchNo(String branchNo) {
    this.branchNo = branchNo;
    return this;
  }

  public EKycBranchModel setCode(String code) {
    this.code = code;
    return this;
  }

  public EKycBranchModel setCreatedDate(double createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  public EKycBranchModel setEmail(String email) {
    this.email = email;
    return this;
  }

  public EKycBranchModel setLastModifiedDate(double lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }

  public EKycBranchModel setName(String name) {
    this.name = name;
    return this;
  }

  public EKycBranchModel setProvince(String province) {
    this.province = province;
    return this;
  }

  public EKycBranchModel setProvinceName(String provinceName) {
    this.provinceName = provinceName;
    return this;
  }

  public EKycBranchModel setRegionCode(String regionCode) {
    this.regionCode = regionCode;
    return this;
  }

  public EKycBranchModel setStatus(String status) {
    this.status = status;
    return this;
  }

  public EKycBranchModel setType(String type) {
    this.type = type;
    return this;
  }
}
