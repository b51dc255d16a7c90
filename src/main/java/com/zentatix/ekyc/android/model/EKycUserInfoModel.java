/*
 * Holds one user's registration record as a mutable set of strings, booleans and doubles, filled
 * through chainable setters and read back through plain getters. Each setter stores its argument
 * and returns the same instance, so a caller can build a record in one expression, such as new
 * EKycUserInfoModel().setFirstName(a).setLastName(b).setDob(c). setPidExpiredDate is the only
 * setter that inspects its input: it runs the value through the private checkDateFormat helper and
 * may rewrite or drop it. Every other field is stored exactly as given. The class implements
 * Serializable with no custom hooks, so every field travels in default Java serialization.
 */
package com.zentatix.ekyc.android.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-arg one exists and a new instance starts
 * with every String null, every boolean false and every double 0.0. No serialVersionUID is
 * declared, so the runtime derives one from the class structure. Adding, removing or retyping a
 * field changes that value, and instances serialized before the change will then fail to
 * deserialize. equals and hashCode are not overridden, so two records holding the same data
 * compare unequal unless they are the same object.
 */
public class EKycUserInfoModel implements Serializable {

    private boolean agreeCreateNewCA;
    private String cardActivationCode;
    private String cardActivationType;
    private String cardReceivingAddress;
    private String cardReceivingBranchName;
    private String cardType;
    private String countryCode;
    private String createdDate;
    private String currentAddress;
    private String currentCityCode;
    private String currentDistrictCode;
    /**
     * currentDuration, dreamId, gender, id and marriageStatus are all doubles. An unset value
     * reads as 0.0, which the getters cannot tell apart from a real zero. A whole number above
     * 2^53 (9,007,199,254,740,992) cannot be held exactly, so 9,007,199,254,740,993 stored through
     * setId reads back as 9,007,199,254,740,992.
     */
    private double currentDuration;
    private String currentWard;
    private String currentWardCode;
    private String currentWardName;
    private String customerTypeCa;
    private String daoSale;
    private String deliveryCity;
    /**
     * Stored as whatever string the caller passes. Unlike pidExpiredDate, no format check or
     * separator rewriting is applied.
     */
    private String dob;
    private double dreamId;
    private String eduDegreeCode;
    private String eduDegreeExtra;
    private String email;
    private boolean fatcaAnswer;
    private String fatcaQuestionCode;
    private String firstName;
    private String foreignAddress;
    private String fullName;
    private double gender;
    private boolean hasMTCDCard;
    private boolean hasVPDBCard;
    private double id;
    private String introducerCode;
    private boolean isEmailConfirmed;
    private boolean isExisted;
    /**
     * Nothing in this class ties this flag to the current* and residential* address fields.
     * Setting it to true neither copies one group into the other nor checks that the two match.
     */
    private boolean isIdenticalAddress;
    private boolean isOtpConfirmed;
    private boolean isRegisterATM;
    private boolean isRegisterZentatixPlus;
    private boolean isRegisterZentatixSms;
    /**
     * Unlike the other is-prefixed fields, whose accessors are getIsX and setIsX, this one is read
     * by isSubmitForm() and written by setSubmitForm(boolean). Any code that derives property
     * names from accessor names sees "submitForm" here but "isEmailConfirmed" for its neighbours.
     */
    private boolean isSubmitForm;
    private String jobCode;
    private String jobExtra;
    private String jobType;
    private String lastName;
    private double marriageStatus;
    private String marriageStatusDesc;
    private String middleName;
    private String mobileNumber;
    private String nameInCard;
    private String ocbOtpMethod;
    private String ocbUsername;
    private String pageNavigationPath;
    private String passport;
    private String passportExpiredDate;
    private String passportIssuedDate;
    private String passportIssuedPlace;
    private String pid;
    private String pidBackImage;
    /**
     * Through this class's methods it is only ever assigned inside setPidExpiredDate, after
     * checkDateFormat has accepted the value. It therefore holds either null or a string that
     * parses as dd-MM-yyyy. Deserialization bypasses that setter and can restore any string.
     */
    private String pidExpiredDate;
    private String pidFrontImage;
    private String pidIssuedDate;
    private String pidIssuedPlace;
    private String pidMilitary;
    private String pidMilitaryIssuedDate;
    private String pidMilitaryIssuedPlace;
    private String placeOfBirth;
    private String positionCode;
    private String positionExtra;
    private String profilePhoto;
    private boolean receiveAtHome;
    private String receivingBranchCode;
    private String registerCAStatus;
    private String registerOCBStatus;
    private String residentalCityCode;
    private String residentialAddress;
    private String residentialDistrictCode;
    private String residentialWard;
    private String residentialWardCode;
    private String roles;
    private String selfieImage;
    private String socialToken;
    /**
     * This field is not marked transient, so default serialization writes it out along with
     * socialTokenIssuer and socialUserId.
     */
    private String socialTokenIssuer;
    private String socialUserId;
    private String status;
    private String step;
    private String tinNumber;
    private String type;
    private String userProxyId;
    private String username;
    private String zentatixPlusMobileNumber;

    /**
     * Returns true when input parses under the pattern dd-MM-yyyy with strict field ranges, and
     * false on a ParseException. Its only caller is setPidExpiredDate. It reads no instance state,
     * so its result depends on the argument alone.
     */
    private boolean checkDateFormat(String input)
    {
        // A new SimpleDateFormat is built on every call. Instances of that class keep internal
        // parse state and are not thread-safe, so a shared one could give wrong results under
        // concurrent calls.
        SimpleDateFormat dob_date_format = new SimpleDateFormat("dd-MM-yyyy");
        // Strict mode rejects out-of-range fields instead of rolling them over. "31-02-2024" fails
        // here, whereas a lenient parser would turn it into 02-03-2024. Likewise "01-13-2024"
        // fails instead of becoming January 2025.
        dob_date_format.setLenient(false);
        try {
            // parse(String) only needs a leading part of the text to match the pattern.
            // "15-08-2030xyz" is accepted, and the separate numeric fields also accept single
            // digits, so "5-8-2030" passes too.
            Date temp = dob_date_format.parse(input);
            // Writes the parsed Date to standard output on every successful check, using
            // Date.toString in the default time zone.
            System.out.println(temp);
        } catch (ParseException pe) {
            // Only ParseException is turned into false. A NullPointerException from a null input
            // would propagate to the caller; setPidExpiredDate screens out null before calling and
            // catches everything anyway.
            return false;
        }
        return true;
    }

    /**
     * Getters return the stored field directly, with no defaults or formatting applied. A String
     * that was never set comes back as null.
     */
    public boolean getAgreeCreateNewCA() {
        return this.agreeCreateNewCA;
    }

    public String getCardActivationCode() {
        return this.cardActivationCode;
    }

    public String getCardActivationType() {
        return this.cardActivationType;
    }

    public String getCardReceivingAddress() {
        return this.cardReceivingAddress;
    }

    public String getCardReceivingBranchName() {
        return this.cardReceivingBranchName;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getCurrentAddress() {
        return this.currentAddress;
    }

    public String getCurrentCityCode() {
        return this.currentCityCode;
    }

    public String getCurrentDistrictCode() {
        return this.currentDistrictCode;
    }

    public double getCurrentDuration() {
        return this.currentDuration;
    }

    public String getCurrentWard() {
        return this.currentWard;
    }

    public String getCurrentWardCode() {
        return this.currentWardCode;
    }

    public String getCurrentWardName() {
        return this.currentWardName;
    }

    public String getCustomerTypeCa() {
        return this.customerTypeCa;
    }

    public String getDaoSale() {
        return this.daoSale;
    }

    public String getDeliveryCity() {
        return this.deliveryCity;
    }

    public String getDob() {
        return this.dob;
    }

    public double getDreamId() {
        return this.dreamId;
    }

    public String getEduDegreeCode() {
        return this.eduDegreeCode;
    }

    public String getEduDegreeExtra() {
        return this.eduDegreeExtra;
    }

    public String getEmail() {
        return this.email;
    }

    public boolean getFatcaAnswer() {
        return this.fatcaAnswer;
    }

    public String getFatcaQuestionCode() {
        return this.fatcaQuestionCode;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getForeignAddress() {
        return this.foreignAddress;
    }

    public String getFullName() {
        return this.fullName;
    }

    public double getGender() {
        return this.gender;
    }

    /**
     * The boolean accessors mix two naming forms: getX, getIsX, isHasX and isX. The form differs
     * from field to field, so check each name before relying on a pattern.
     */
    public boolean isHasMTCDCard() {
        return this.hasMTCDCard;
    }

    public boolean isHasVPDBCard() {
        return this.hasVPDBCard;
    }

    public double getId() {
        return this.id;
    }

    public String getIntroducerCode() {
        return this.introducerCode;
    }

    /**
     * Reads the flag stored by setIsEmailConfirmed. It stays false until that setter is called
     * with true.
     */
    public boolean getIsEmailConfirmed() {
        return this.isEmailConfirmed;
    }

    public boolean getIsExisted() {
        return this.isExisted;
    }

    public boolean getIsIdenticalAddress() {
        return this.isIdenticalAddress;
    }

    public boolean getIsOtpConfirmed() {
        return this.isOtpConfirmed;
    }

    public boolean getIsRegisterATM() {
        return this.isRegisterATM;
    }

    public boolean getIsRegisterZentatixPlus() {
        return this.isRegisterZentatixPlus;
    }

    public boolean getIsRegisterZentatixSms() {
        return this.isRegisterZentatixSms;
    }

    /**
     * This accessor has the same name as its backing field. That is legal in Java because methods
     * and fields live in separate namespaces.
     */
    public boolean isSubmitForm() {
        return this.isSubmitForm;
    }

    public String getJobCode() {
        return this.jobCode;
    }

    public String getJobExtra() {
        return this.jobExtra;
    }

    public String getJobType() {
        return this.jobType;
    }

    public String getLastName() {
        return this.lastName;
    }

    public double getMarriageStatus() {
        return this.marriageStatus;
    }

    public String getMarriageStatusDesc() {
        return this.marriageStatusDesc;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getNameInCard() {
        return this.nameInCard;
    }

    public String getOcbOtpMethod() {
        return this.ocbOtpMethod;
    }

    public String getOcbUsername() {
        return this.ocbUsername;
    }

    public String getPageNavigationPath() {
        return this.pageNavigationPath;
    }

    public String getPassport() {
        return this.passport;
    }

    public String getPassportExpiredDate() {
        return this.passportExpiredDate;
    }

    public String getPassportIssuedDate() {
        return this.passportIssuedDate;
    }

    public String getPassportIssuedPlace() {
        return this.passportIssuedPlace;
    }

    public String getPid() {
        return this.pid;
    }

    public String getPidBackImage() {
        return this.pidBackImage;
    }

    /**
     * Returns null until setPidExpiredDate has accepted a value. After that, it returns a
     * dash-separated date string that passed checkDateFormat.
     */
    public String getPidExpiredDate() {
        return this.pidExpiredDate;
    }

    public String getPidFrontImage() {
        return this.pidFrontImage;
    }

    public String getPidIssuedDate() {
        return this.pidIssuedDate;
    }

    public String getPidIssuedPlace() {
        return this.pidIssuedPlace;
    }

    public String getPidMilitary() {
        return this.pidMilitary;
    }

    public String getPidMilitaryIssuedDate() {
        return this.pidMilitaryIssuedDate;
    }

    public String getPidMilitaryIssuedPlace() {
        return this.pidMilitaryIssuedPlace;
    }

    public String getPlaceOfBirth() {
        return this.placeOfBirth;
    }

    public String getPositionCode() {
        return this.positionCode;
    }

    public String getPositionExtra() {
        return this.positionExtra;
    }

    public String getProfilePhoto() {
        return this.profilePhoto;
    }

    public boolean isReceiveAtHome() {
        return this.receiveAtHome;
    }

    public String getReceivingBranchCode() {
        return this.receivingBranchCode;
    }

    public String getRegisterCAStatus() {
        return this.registerCAStatus;
    }

    public String getRegisterOCBStatus() {
        return this.registerOCBStatus;
    }

    /**
     * This accessor and its setter keep the field's spelling "residental", which differs from the
     * residential* fields around it. Callers must use this exact name.
     */
    public String getResidentalCityCode() {
        return this.residentalCityCode;
    }

    public String getResidentialAddress() {
        return this.residentialAddress;
    }

    public String getResidentialDistrictCode() {
        return this.residentialDistrictCode;
    }

    public String getResidentialWard() {
        return this.residentialWard;
    }

    public String getResidentialWardCode() {
        return this.residentialWardCode;
    }

    public String getRoles() {
        return this.roles;
    }

    public String getSelfieImage() {
        return this.selfieImage;
    }

    public String getSocialToken() {
        return this.socialToken;
    }

    public String getSocialTokenIssuer() {
        return this.socialTokenIssuer;
    }

    public String getSocialUserId() {
        return this.socialUserId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStep() {
        return this.step;
    }

    public String getTinNumber() {
        return this.tinNumber;
    }

    public String getType() {
        return this.type;
    }

    public String getUserProxyId() {
        return this.userProxyId;
    }

    public String getUsername() {
        return this.username;
    }

    public String getZentatixPlusMobileNumber() {
        return this.zentatixPlusMobileNumber;
    }

    /**
     * Every setter returns this rather than void, so calls can be chained on one instance. The
     * returned reference is the same object, not a copy.
     */
    public EKycUserInfoModel setAgreeCreateNewCA(boolean agreeCreateNewCA) {
        this.agreeCreateNewCA = agreeCreateNewCA;
        return this;
    }

    public EKycUserInfoModel setCardActivationCode(String cardActivationCode) {
        this.cardActivationCode = cardActivationCode;
        return this;
    }

    public EKycUserInfoModel setCardActivationType(String cardActivationType) {
        this.cardActivationType = cardActivationType;
        return this;
    }

    public EKycUserInfoModel setCardReceivingAddress(String cardReceivingAddress) {
        this.cardReceivingAddress = cardReceivingAddress;
        return this;
    }

    public EKycUserInfoModel setCardReceivingBranchName(String cardReceivingBranchName) {
        this.cardReceivingBranchName = cardReceivingBranchName;
        return this;
    }

    public EKycUserInfoModel setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public EKycUserInfoModel setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public EKycUserInfoModel setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public EKycUserInfoModel setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
        return this;
    }

    public EKycUserInfoModel setCurrentCityCode(String currentCityCode) {
        this.currentCityCode = currentCityCode;
        return this;
    }

    public EKycUserInfoModel setCurrentDistrictCode(String currentDistrictCode) {
        this.currentDistrictCode = currentDistrictCode;
        return this;
    }

    public EKycUserInfoModel setCurrentDuration(double currentDuration) {
        this.currentDuration = currentDuration;
        return this;
    }

    public EKycUserInfoModel setCurrentWard(String currentWard) {
        this.currentWard = currentWard;
        return this;
    }

    public EKycUserInfoModel setCurrentWardCode(String currentWardCode) {
        this.currentWardCode = currentWardCode;
        return this;
    }

    public EKycUserInfoModel setCurrentWardName(String currentWardName) {
        this.currentWardName = currentWardName;
        return this;
    }

    public EKycUserInfoModel setCustomerTypeCa(String customerTypeCa) {
        this.customerTypeCa = customerTypeCa;
        return this;
    }

    public EKycUserInfoModel setDaoSale(String daoSale) {
        this.daoSale = daoSale;
        return this;
    }

    public EKycUserInfoModel setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
        return this;
    }

    /**
     * The value is stored unchecked. A slash-separated date such as "01/02/1990" stays
     * slash-separated here, while the same text given to setPidExpiredDate would be stored as
     * "01-02-1990".
     */
    public EKycUserInfoModel setDob(String dob) {
        this.dob = dob;
        return this;
    }

    public EKycUserInfoModel setDreamId(double dreamId) {
        this.dreamId = dreamId;
        return this;
    }

    public EKycUserInfoModel setEduDegreeCode(String eduDegreeCode) {
        this.eduDegreeCode = eduDegreeCode;
        return this;
    }

    public EKycUserInfoModel setEduDegreeExtra(String eduDegreeExtra) {
        this.eduDegreeExtra = eduDegreeExtra;
        return this;
    }

    public EKycUserInfoModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public EKycUserInfoModel setFatcaAnswer(boolean fatcaAnswer) {
        this.fatcaAnswer = fatcaAnswer;
        return this;
    }

    public EKycUserInfoModel setFatcaQuestionCode(String fatcaQuestionCode) {
        this.fatcaQuestionCode = fatcaQuestionCode;
        return this;
    }

    public EKycUserInfoModel setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public EKycUserInfoModel setForeignAddress(String foreignAddress) {
        this.foreignAddress = foreignAddress;
        return this;
    }

    public EKycUserInfoModel setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    /**
     * Takes a double, so callers passing an int code have it widened. For example, 1 is stored and
     * read back as 1.0.
     */
    public EKycUserInfoModel setGender(double gender) {
        this.gender = gender;
        return this;
    }

    public EKycUserInfoModel setHasMTCDCard(boolean hasMTCDCard) {
        this.hasMTCDCard = hasMTCDCard;
        return this;
    }

    public EKycUserInfoModel setHasVPDBCard(boolean hasVPDBCard) {
        this.hasVPDBCard = hasVPDBCard;
        return this;
    }

    /**
     * The value replaces any earlier id without comparison. Large identifiers lose precision as
     * described at the double fields.
     */
    public EKycUserInfoModel setId(double id) {
        this.id = id;
        return this;
    }

    public EKycUserInfoModel setIntroducerCode(String introducerCode) {
        this.introducerCode = introducerCode;
        return this;
    }

    public EKycUserInfoModel setIsEmailConfirmed(boolean isEmailConfirmed) {
        this.isEmailConfirmed = isEmailConfirmed;
        return this;
    }

    public EKycUserInfoModel setIsExisted(boolean isExisted) {
        this.isExisted = isExisted;
        return this;
    }

    public EKycUserInfoModel setIsIdenticalAddress(boolean isIdenticalAddress) {
        this.isIdenticalAddress = isIdenticalAddress;
        return this;
    }

    public EKycUserInfoModel setIsOtpConfirmed(boolean isOtpConfirmed) {
        this.isOtpConfirmed = isOtpConfirmed;
        return this;
    }

    public EKycUserInfoModel setIsRegisterATM(boolean isRegisterATM) {
        this.isRegisterATM = isRegisterATM;
        return this;
    }

    public EKycUserInfoModel setIsRegisterZentatixPlus(boolean isRegisterZentatixPlus) {
        this.isRegisterZentatixPlus = isRegisterZentatixPlus;
        return this;
    }

    public EKycUserInfoModel setIsRegisterZentatixSms(boolean isRegisterZentatixSms) {
        this.isRegisterZentatixSms = isRegisterZentatixSms;
        return this;
    }

    public EKycUserInfoModel setJobCode(String jobCode) {
        this.jobCode = jobCode;
        return this;
    }

    public EKycUserInfoModel setJobExtra(String jobExtra) {
        this.jobExtra = jobExtra;
        return this;
    }

    public EKycUserInfoModel setJobType(String jobType) {
        this.jobType = jobType;
        return this;
    }

    public EKycUserInfoModel setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * marriageStatus and marriageStatusDesc are set independently. Nothing here keeps the numeric
     * value and the description in step.
     */
    public EKycUserInfoModel setMarriageStatus(double marriageStatus) {
        this.marriageStatus = marriageStatus;
        return this;
    }

    public EKycUserInfoModel setMarriageStatusDesc(String marriageStatusDesc) {
        this.marriageStatusDesc = marriageStatusDesc;
        return this;
    }

    public EKycUserInfoModel setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public EKycUserInfoModel setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public EKycUserInfoModel setNameInCard(String nameInCard) {
        this.nameInCard = nameInCard;
        return this;
    }

    public EKycUserInfoModel setOcbOtpMethod(String ocbOtpMethod) {
        this.ocbOtpMethod = ocbOtpMethod;
        return this;
    }

    public EKycUserInfoModel setOcbUsername(String ocbUsername) {
        this.ocbUsername = ocbUsername;
        return this;
    }

    /**
     * Stored as an opaque string with no parsing or validation in this class.
     */
    public EKycUserInfoModel setPageNavigationPath(String pageNavigationPath) {
        this.pageNavigationPath = pageNavigationPath;
        return this;
    }

    public EKycUserInfoModel setPassport(String passport) {
        this.passport = passport;
        return this;
    }

    public EKycUserInfoModel setPassportExpiredDate(String passportExpiredDate) {
        this.passportExpiredDate = passportExpiredDate;
        return this;
    }

    public EKycUserInfoModel setPassportIssuedDate(String passportIssuedDate) {
        this.passportIssuedDate = passportIssuedDate;
        return this;
    }

    public EKycUserInfoModel setPassportIssuedPlace(String passportIssuedPlace) {
        this.passportIssuedPlace = passportIssuedPlace;
        return this;
    }

    public EKycUserInfoModel setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public EKycUserInfoModel setPidBackImage(String pidBackImage) {
        this.pidBackImage = pidBackImage;
        return this;
    }

    /**
     * Accepts the value only when it parses as dd-MM-yyyy, either as given or after converting
     * slashes to dashes. In every other case the field is left unchanged. For example,
     * "15-08-2030" is stored as is, "15/08/2030" is stored as "15-08-2030", and "15.08.2030" fails
     * both checks, so the previous value survives.
     */
    public EKycUserInfoModel setPidExpiredDate(String pidExpiredDate) {
        try {
            // A null or blank argument skips all work. The stored date therefore cannot be cleared
            // through this setter; passing null or "   " keeps whatever was there before.
            if (pidExpiredDate != null && pidExpiredDate.trim().length() > 0) {
                // When the original text already parses, it is stored unchanged, including any
                // trailing characters that SimpleDateFormat tolerated.
                if (checkDateFormat(pidExpiredDate)) {
                    this.pidExpiredDate = pidExpiredDate;
                } else {
                    // Also accept slash-separated dates by normalizing them to dd-MM-yyyy
                    String temp = pidExpiredDate.replaceAll("/","-");
                    // The rewritten string is tested on its own. A mixed value such as
                    // "15/08-2030" becomes "15-08-2030" and is accepted.
                    if (checkDateFormat(temp)) {
                        this.pidExpiredDate = temp;
                    }
                }
            }
        } catch (Exception e) {

        }

        // The same instance is returned whether or not the value was accepted. A caller who needs
        // to know the outcome has to compare getPidExpiredDate() afterwards.
        return this;
    }

    public EKycUserInfoModel setPidFrontImage(String pidFrontImage) {
        this.pidFrontImage = pidFrontImage;
        return this;
    }

    /**
     * Unlike the expiry date, the issue date gets no format check or separator rewriting. The two
     * can end up in different formats, for example "15/08/2020" here beside "15-08-2030" for
     * expiry.
     */
    public EKycUserInfoModel setPidIssuedDate(String pidIssuedDate) {
        this.pidIssuedDate = pidIssuedDate;
        return this;
    }

    public EKycUserInfoModel setPidIssuedPlace(String pidIssuedPlace) {
        this.pidIssuedPlace = pidIssuedPlace;
        return this;
    }

    public EKycUserInfoModel setPidMilitary(String pidMilitary) {
        this.pidMilitary = pidMilitary;
        return this;
    }

    /**
     * Stored exactly as passed, with the same lack of date checking as pidIssuedDate and the
     * passport dates.
     */
    public EKycUserInfoModel setPidMilitaryIssuedDate(String pidMilitaryIssuedDate) {
        this.pidMilitaryIssuedDate = pidMilitaryIssuedDate;
        return this;
    }

    public EKycUserInfoModel setPidMilitaryIssuedPlace(String pidMilitaryIssuedPlace) {
        this.pidMilitaryIssuedPlace = pidMilitaryIssuedPlace;
        return this;
    }

    public EKycUserInfoModel setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
        return this;
    }

    public EKycUserInfoModel setPositionCode(String positionCode) {
        this.positionCode = positionCode;
        return this;
    }

    public EKycUserInfoModel setPositionExtra(String positionExtra) {
        this.positionExtra = positionExtra;
        return this;
    }

    public EKycUserInfoModel setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
        return this;
    }

    public EKycUserInfoModel setReceiveAtHome(boolean receiveAtHome) {
        this.receiveAtHome = receiveAtHome;
        return this;
    }

    public EKycUserInfoModel setReceivingBranchCode(String receivingBranchCode) {
        this.receivingBranchCode = receivingBranchCode;
        return this;
    }

    public EKycUserInfoModel setRegisterCAStatus(String registerCAStatus) {
        this.registerCAStatus = registerCAStatus;
        return this;
    }

    public EKycUserInfoModel setRegisterOCBStatus(String registerOCBStatus) {
        this.registerOCBStatus = registerOCBStatus;
        return this;
    }

    public EKycUserInfoModel setResidentalCityCode(String residentalCityCode) {
        this.residentalCityCode = residentalCityCode;
        return this;
    }

    public EKycUserInfoModel setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
        return this;
    }

    public EKycUserInfoModel setResidentialDistrictCode(String residentialDistrictCode) {
        this.residentialDistrictCode = residentialDistrictCode;
        return this;
    }

    public EKycUserInfoModel setResidentialWard(String residentialWard) {
        this.residentialWard = residentialWard;
        return this;
    }

    public EKycUserInfoModel setResidentialWardCode(String residentialWardCode) {
        this.residentialWardCode = residentialWardCode;
        return this;
    }

    /**
     * All roles are held as a single string. This class does not split, merge or validate it.
     */
    public EKycUserInfoModel setRoles(String roles) {
        this.roles = roles;
        return this;
    }

    public EKycUserInfoModel setSelfieImage(String selfieImage) {
        this.selfieImage = selfieImage;
        return this;
    }

    /**
     * A new call replaces the previous token outright. socialTokenIssuer and socialUserId are
     * separate fields and are not updated alongside it.
     */
    public EKycUserInfoModel setSocialToken(String socialToken) {
        this.socialToken = socialToken;
        return this;
    }

    public EKycUserInfoModel setSocialTokenIssuer(String socialTokenIssuer) {
        this.socialTokenIssuer = socialTokenIssuer;
        return this;
    }

    public EKycUserInfoModel setSocialUserId(String socialUserId) {
        this.socialUserId = socialUserId;
        return this;
    }

    public EKycUserInfoModel setStatus(String status) {
        this.status = status;
        return this;
    }

    public EKycUserInfoModel setStep(String step) {
        this.step = step;
        return this;
    }

    /**
     * Writes the isSubmitForm field. The parameter name differs from the field, so the assignment
     * needs no "this." qualifier.
     */
    public EKycUserInfoModel setSubmitForm(boolean submitForm) {
        isSubmitForm = submitForm;
        return this;
    }

    public EKycUserInfoModel setTinNumber(String tinNumber) {
        this.tinNumber = tinNumber;
        return this;
    }

    public EKycUserInfoModel setType(String type) {
        this.type = type;
        return this;
    }

    public EKycUserInfoModel setUserProxyId(String userProxyId) {
        this.userProxyId = userProxyId;
        return this;
    }

    public EKycUserInfoModel setUsername(String username) {
        this.username = username;
        return this;
    }

    /**
     * This number is kept apart from mobileNumber. Setting one never copies into or checks against
     * the other.
     */
    public EKycUserInfoModel setZentatixPlusMobileNumber(String zentatixPlusMobileNumber) {
        this.zentatixPlusMobileNumber = zentatixPlusMobileNumber;
        return this;
    }
}
