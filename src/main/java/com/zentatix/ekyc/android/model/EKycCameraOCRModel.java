/*
 * Holds sixteen string values, each paired with a string _prob companion, plus type, type_new and
 * two static nested holders: AddressEntities for address parts and CheckingResult for check
 * outcomes. Every member is a plain getter or a void setter. No method computes, validates or
 * cross-checks anything, so keeping paired or overlapping fields consistent is left to whoever
 * fills and reads the object. The nested objects stay null until they are attached through
 * setAddress_entities and setChecking_result.
 */
package com.zentatix.ekyc.android.model;

import java.util.ArrayList;

public class EKycCameraOCRModel {
  private String address;
  /**
   * Each _prob companion is a String, like its value, so any numeric comparison needs the caller
   * to parse it, and parsing fails on null or non-numeric text; the same applies to every other
   * _prob field here.
   */
  private String address_prob;
  /**
   * Null until setChecking_result is called, so a reader must null-check it before reaching any
   * result inside it.
   */
  private CheckingResult checking_result;
  private String dob;
  private String dob_prob;
  private String doe;
  private String doe_prob;
  /**
   * doi and issue_date are separate fields with separate _prob entries, and setting one leaves the
   * other untouched.
   */
  private String doi;
  private String doi_prob;
  private String ethnicity;
  private String ethnicity_prob;
  private String features;
  private String features_prob;
  private String home;
  private String home_prob;
  /**
   * id and id_number are likewise independent, each with its own _prob field, and nothing here
   * links or compares them.
   */
  private String id;
  private String id_number;
  private String id_number_prob;
  private String id_prob;
  private String issue_date;
  private String issue_date_prob;
  private String issue_loc;
  private String issue_loc_prob;
  private String name;
  private String name_prob;
  private String nationality;
  private String nationality_prob;
  private String passport_number;
  private String passport_number_prob;
  private String religion;
  private String religion_prob;
  private String sex;
  private String sex_prob;
  private String type;
  /**
   * Independent of type: setting either field leaves the other as it was.
   */
  private String type_new;
  /**
   * Held alongside the flat address string. The class neither splits address into these parts nor
   * rebuilds it from them, so the two can disagree or one can be null while the other is set.
   */
  private AddressEntities address_entities;

  public String getAddress() {
    return this.address;
  }

  public AddressEntities getAddress_entities() {
    return this.address_entities;
  }

  public String getAddress_prob() {
    return this.address_prob;
  }

  public CheckingResult getChecking_result() {
    return this.checking_result;
  }

  public String getDob() {
    return this.dob;
  }

  public String getDob_prob() {
    return this.dob_prob;
  }

  public String getDoe() {
    return this.doe;
  }

  public String getDoe_prob() {
    return this.doe_prob;
  }

  public String getDoi() {
    return this.doi;
  }

  public String getDoi_prob() {
    return this.doi_prob;
  }

  public String getEthnicity() {
    return this.ethnicity;
  }

  public String getEthnicity_prob() {
    return this.ethnicity_prob;
  }

  public String getFeatures() {
    return this.features;
  }

  public String getFeatures_prob() {
    return this.features_prob;
  }

  public String getHome() {
    return this.home;
  }

  public String getHome_prob() {
    return this.home_prob;
  }

  public String getId() {
    return this.id;
  }

  public String getId_number() {
    return this.id_number;
  }

  public String getId_number_prob() {
    return this.id_number_prob;
  }

  public String getId_prob() {
    return this.id_prob;
  }

  public String getIssue_date() {
    return this.issue_date;
  }

  public String getIssue_date_prob() {
    return this.issue_date_prob;
  }

  public String getIssue_loc() {
    return this.issue_loc;
  }

  public String getIssue_loc_prob() {
    return this.issue_loc_prob;
  }

  public String getName() {
    return this.name;
  }

  public String getName_prob() {
    return this.name_prob;
  }

  public String getNationality() {
    return this.nationality;
  }

  public String getNationality_prob() {
    return this.nationality_prob;
  }

  public String getPassport_number() {
    return this.passport_number;
  }

  public String getPassport_number_prob() {
    return this.passport_number_prob;
  }

  public String getReligion() {
    return this.religion;
  }

  public String getReligion_prob() {
    return this.religion_prob;
  }

  public String getSex() {
    return this.sex;
  }

  public String getSex_prob() {
    return this.sex_prob;
  }

  public String getType() {
    return this.type;
  }

  public String getType_new() {
    return this.type_new;
  }

  /**
   * Setters here return void, unlike the chaining setters of EKycBranchModel, so they cannot be
   * chained. Each stores its argument unchanged, null included.
   */
  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddress_entities(AddressEntities address_entities) {
    this.address_entities = address_entities;
  }

  public void setAddress_prob(String address_prob) {
    this.address_prob = address_prob;
  }

  public void setChecking_result(CheckingResult checking_result) {
    this.checking_result = checking_result;
  }

  public void setDob(String dob) {
    this.dob = dob;
  }

  public void setDob_prob(String dob_prob) {
    this.dob_prob = dob_prob;
  }

  public void setDoe(String doe) {
    this.doe = doe;
  }

  public void setDoe_prob(String doe_prob) {
    this.doe_prob = doe_prob;
  }

  public void setDoi(String doi) {
    this.doi = doi;
  }

  public void setDoi_prob(String doi_prob) {
    this.doi_prob = doi_prob;
  }

  public void setEthnicity(String ethnicity) {
    this.ethnicity = ethnicity;
  }

  public void setEthnicity_prob(String ethnicity_prob) {
    this.ethnicity_prob = ethnicity_prob;
  }

  public void setFeatures(String features) {
    this.features = features;
  }

  public void setFeatures_prob(String features_prob) {
    this.features_prob = features_prob;
  }

  public void setHome(String home) {
    this.home = home;
  }

  public void setHome_prob(String home_prob) {
    this.home_prob = home_prob;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setId_number(String id_number) {
    this.id_number = id_number;
  }

  public void setId_number_prob(String id_number_prob) {
    this.id_number_prob = id_number_prob;
  }

  public void setId_prob(String id_prob) {
    this.id_prob = id_prob;
  }

  public void setIssue_date(String issue_date) {
    this.issue_date = issue_date;
  }

  public void setIssue_date_prob(String issue_date_prob) {
    this.issue_date_prob = issue_date_prob;
  }

  public void setIssue_loc(String issue_loc) {
    this.issue_loc = issue_loc;
  }

  public void setIssue_loc_prob(String issue_loc_prob) {
    this.issue_loc_prob = issue_loc_prob;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setName_prob(String name_prob) {
    this.name_prob = name_prob;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  public void setNationality_prob(String nationality_prob) {
    this.nationality_prob = nationality_prob;
  }

  public void setPassport_number(String passport_number) {
    this.passport_number = passport_number;
  }

  public void setPassport_number_prob(String passport_number_prob) {
    this.passport_number_prob = passport_number_prob;
  }

  public void setReligion(String religion) {
    this.religion = religion;
  }

  public void setReligion_prob(String religion_prob) {
    this.religion_prob = religion_prob;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setSex_prob(String sex_prob) {
    this.sex_prob = sex_prob;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setType_new(String type_new) {
    this.type_new = type_new;
  }

  /**
   * Static nested, so it can be created as new EKycCameraOCRModel.AddressEntities() without an
   * outer instance and then attached with setAddress_entities. Its four strings have no _prob
   * companions.
   */
  public static class AddressEntities {
    private String district;
    private String province;
    private String street;
    private String ward;

    public String getDistrict() {
      return this.district;
    }

    public String getProvince() {
      return this.province;
    }

    public String getStreet() {
      return this.street;
    }

    public String getWard() {
      return this.ward;
    }

    public void setDistrict(String district) {
      this.district = district;
    }

    public void setProvince(String province) {
      this.province = province;
    }

    public void setStreet(String street) {
      this.street = street;
    }

    public void setWard(String ward) {
      this.ward = ward;
    }
  }

  /**
   * Static nested holder whose fields are all strings except low_score_result. edited_prob is the
   * only _prob field in it, paired with edited_result.
   */
  public static class CheckingResult {
    private String check_photocopied_result;
    private String corner_cut_result;
    private String edited_prob;
    private String edited_result;
    /**
     * A raw ArrayList, so elements come back as Object and callers must cast them. No element type
     * is checked at compile time.
     */
    private ArrayList low_score_result;
    private String recaptured_result;

    public String getCheck_photocopied_result() {
      return this.check_photocopied_result;
    }

    public String getCorner_cut_result() {
      return this.corner_cut_result;
    }

    public String getEdited_prob() {
      return this.edited_prob;
    }

    public String getEdited_result() {
      return this.edited_result;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this model's state.
     */
    public ArrayList getLow_score_result() {
      return this.low_score_result;
    }

    public String getRecaptured_result() {
      return this.recaptured_result;
    }

    public void setCheck_photocopied_result(String check_photocopied_result) {
      this.check_photocopied_result = check_photocopied_result;
    }

    public void setCorner_cut_result(String corner_cut_result) {
      this.corner_cut_result = corner_cut_result;
    }

    public void setEdited_prob(String edited_prob) {
      this.edited_prob = edited_prob;
    }

    public void setEdited_result(String edited_result) {
      this.edited_result = edited_result;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getLow_score_result, and null is stored as given.
     */
    public void setLow_score_result(ArrayList low_score_result) {
      this.low_score_result = low_score_result;
    }

    public void setRecaptured_result(String recaptured_result) {
      this.recaptured_result = recaptured_result;
    }
  }
}
