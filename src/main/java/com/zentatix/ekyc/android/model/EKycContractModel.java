/*
 * Holds one eKYC contract record as a mutable object that can be serialized. An outer wrapper
 * pairs a name, preset to "EKYC_CONTRACT", with a nested data object that carries customer,
 * address, identity-document, card and registration fields. Callers build it by chaining setters,
 * each of which stores its argument unchanged and returns the same instance. Getters hand back
 * exactly what was last stored. No method validates, converts or derives one field from another,
 * so what a caller sets is what is read back or serialized.
 */
package com.zentatix.ekyc.android.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field here changes that value, and bytes written before the change then
 * fail to deserialize with InvalidClassException. The nested class has its own computed value, and
 * the same applies to it.
 */
public class EKycContractModel implements Serializable {
    /**
     * Preset at construction, so a wrapper that never calls setName still reports "EKYC_CONTRACT".
     * setName replaces it with any value, null included, and nothing restores the preset
     * afterwards.
     */
    private String name = "EKYC_CONTRACT";
    /**
     * Null until setData is called, so getData on a fresh wrapper returns null and callers must
     * check it before reaching into nested fields.
     */
    private EKycContractModelData data;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this wrapper and in anything serialized from it later.
     */
    public EKycContractModelData getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps the given object by reference and returns this wrapper for chaining. For example, new
     * EKycContractModel().setData(d).setName("X") leaves getName() as "X" and getData() as d.
     * Passing null clears the data.
     */
    public EKycContractModel setData(EKycContractModelData data) {
        this.data = data;
        return this;
    }

    public EKycContractModel setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Static nested, so it holds no hidden reference to a wrapper and can be created, passed or
     * serialized on its own. It must stay Serializable: serializing a wrapper whose data is
     * non-null writes this object too, and a non-serializable type here would make that throw
     * NotSerializableException. Until set, every field has the language default: null for strings,
     * false for booleans and 0.0 for doubles.
     */
    public static class EKycContractModelData implements Serializable {
        /**
         * Kept as plain text, like every other date field here. No format is checked or parsed, so
         * any ordering or validity check belongs to whoever sets or reads it.
         */
        private String currentDate;
        private String pageNavigationPath;

        private String cardType;
        private String channel;

        /**
         * Branch code and branch name are stored independently. Setting one never updates the
         * other, so callers must keep the pair consistent.
         */
        private String receivingBranchCode;
        private String receivingBranchName;
        /**
         * Separate from receivingBranchName, with its own accessors, so the two can hold different
         * values at the same time.
         */
        private String cardReceivingBranchName;
        private String cardReceivingAddress;
        /**
         * Read through getAgreeCreateNewCA rather than an is-prefixed getter. It stays false until
         * explicitly set to true.
         */
        private boolean agreeCreateNewCA;

        /**
         * The name parts and fullName, declared further down, are independent fields. fullName is
         * not composed from firstName, middleName and lastName, and nameInCard is not derived from
         * any of them.
         */
        private String firstName;
        private String middleName;
        private String lastName;
        private String nameInCard;

        /**
         * The residential group uses the names as they stand, including residentalCityCode and
         * residentalCityName beside residentialDistrictCode. Each getter and setter repeats its
         * field's spelling exactly, so renaming a field means renaming its accessors with it.
         */
        private String residentalCityCode;
        private String residentalCityName;
        private String residentialDistrictCode;
        private String residentialDistrictName;
        private String residentialWardCode;
        private String residentialWard;
        private String residentialAddress;

        /**
         * Mirrors the residential group field for field, but nothing copies values between the two
         * groups. A caller that wants both filled must set both.
         */
        private String currentCityCode;
        private String currentCityName;
        private String currentDistrictCode;
        private String currentDistrictName;
        private String currentWardCode;
        private String currentWard;
        private String currentAddress;
        /**
         * Being a double, an unset value reads as 0.0 and cannot be told apart from an explicit
         * zero.
         */
        private double currentDuration;

        /**
         * mobileNumber and zentatixPlusMobileNumber are separate fields, and neither is derived from
         * the other.
         */
        private String mobileNumber;
        /**
         * emailAddress and email, declared later, are separate fields with separate accessors.
         * Setting one leaves the other unchanged.
         */
        private String emailAddress;
        private String tinNumber;
        private String pidMilitary;
        private String pidMilitaryIssuedDate;
        private String pidMilitaryIssuedPlace;
        private String status;
        private String step;
        private String ocbUsername;
        private String ocbOtpMethod;

        /**
         * Exposed through getIsIdenticalAddress and setIsIdenticalAddress, so a JavaBeans-style
         * reader sees a property named isIdenticalAddress, not identicalAddress. No method here
         * compares or syncs the residential and current address fields based on this flag.
         */
        private boolean isIdenticalAddress;

        /**
         * Held as a double, like id, gender and marriageStatus. Whole numbers above 2^53
         * (9007199254740992) cannot all be stored exactly; for example, 9007199254740993 becomes
         * 9007199254740992 once assigned.
         */
        private double dreamId;
        private String customerTypeCa;

        /**
         * A primitive boolean, so an unanswered question and an explicit false both read as false.
         * fatcaQuestionCode is stored separately and stays null until set.
         */
        private boolean fatcaAnswer;
        private String fatcaQuestionCode;

        private String partnerCode;
        private String introducerCode;
        /**
         * The image fields here, along with pidFrontImage and pidBackImage, are plain strings. The
         * class neither loads nor checks their content. Because the whole object is serialized
         * together, long strings here make the serialized form larger in proportion.
         */
        private String profilePhoto;
        private String selfieImage;

        private String cardActivationType;
        private String cardActivationCode;

        /**
         * Text like the other dates, with no relation enforced to currentDate or to any issued or
         * expired date.
         */
        private String createdDate;
        private String deliveryCity;
        private String eduDegreeCode;
        private String eduDegreeExtra;
        private String email;
        private String dob;
        /**
         * gender is numeric and genderText is text, and each is set on its own. Setting gender to
         * 1.0 leaves genderText as whatever it was before, because no mapping between them exists
         * here.
         */
        private double gender;
        private String genderText;
        /**
         * Reads 0.0 until set, so a missing id and an id of zero look the same to callers.
         */
        private double id;
        /**
         * Each is-prefixed boolean from here down defaults to false and uses getIsX/setIsX
         * accessors. isSubmitForm is the exception.
         */
        private boolean isEmailConfirmed;
        private boolean isExisted;
        private boolean isOtpConfirmed;
        private boolean isRegisterATM;
        private boolean isRegisterZentatixPlus;
        private boolean isRegisterZentatixSms;
        /**
         * Its accessors are isSubmitForm() and setSubmitForm(boolean), so JavaBeans-style tools
         * see a property named submitForm, unlike the getIsX/setIsX pairs of the neighbouring
         * flags.
         */
        private boolean isSubmitForm;
        private String jobCode;
        private String jobExtra;
        private String jobType;
        /**
         * Same split as gender: marriageStatus is numeric, marriageStatusDesc is text, and setting
         * one never touches the other.
         */
        private double marriageStatus;
        private String marriageStatusDesc;
        /**
         * Passport and pid fields sit side by side, and no method requires either set to be
         * filled, so both may be null together.
         */
        private String passport;
        private String passportExpiredDate;
        private String passportIssuedDate;
        private String passportIssuedPlace;
        private String pid;
        private String pidExpiredDate;
        private String pidFrontImage;
        private String pidBackImage;
        private String pidIssuedDate;
        private String pidIssuedPlace;
        private String placeOfBirth;
        private String positionCode;
        private String positionExtra;
        private String registerCAStatus;
        private String registerOCBStatus;
        private String roles;
        /**
         * The three social fields are plain strings and are not transient, so they are written out
         * whenever the object is serialized.
         */
        private String socialToken;
        private String socialTokenIssuer;
        private String socialUserId;
        private String type;
        private String userProxyId;
        private String username;
        private String zentatixPlusMobileNumber;
        /**
         * countryCode and foreignAddress are independent of the residential and current address
         * groups, and nothing chooses between them.
         */
        private String countryCode;
        private String foreignAddress;
        private String fullName;

        public boolean getAgreeCreateNewCA() {
            return agreeCreateNewCA;
        }

        public String getCardActivationCode() {
            return cardActivationCode;
        }

        public String getCardActivationType() {
            return cardActivationType;
        }

        public String getCardReceivingAddress() {
            return cardReceivingAddress;
        }

        public String getCardReceivingBranchName() {
            return cardReceivingBranchName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getChannel() {
            return channel;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public String getCurrentCityCode() {
            return currentCityCode;
        }

        public String getCurrentCityName() {
            return currentCityName;
        }

        public String getCurrentDate() {
            return currentDate;
        }

        public String getCurrentDistrictCode() {
            return currentDistrictCode;
        }

        public String getCurrentDistrictName() {
            return currentDistrictName;
        }

        public double getCurrentDuration() {
            return currentDuration;
        }

        public String getCurrentWard() {
            return currentWard;
        }

        public String getCurrentWardCode() {
            return currentWardCode;
        }

        public String getCustomerTypeCa() {
            return customerTypeCa;
        }

        public String getDeliveryCity() {
            return deliveryCity;
        }

        public String getDob() {
            return dob;
        }

        public double getDreamId() {
            return dreamId;
        }

        public String getEduDegreeCode() {
            return eduDegreeCode;
        }

        public String getEduDegreeExtra() {
            return eduDegreeExtra;
        }

        public String getEmail() {
            return email;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public boolean getFatcaAnswer() {
            return fatcaAnswer;
        }

        public String getFatcaQuestionCode() {
            return fatcaQuestionCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getForeignAddress() {
            return foreignAddress;
        }

        public String getFullName() {
            return fullName;
        }

        public double getGender() {
            return gender;
        }

        public String getGenderText() {
            return genderText;
        }

        public double getId() {
            return id;
        }

        public String getIntroducerCode() {
            return introducerCode;
        }

        public boolean getIsEmailConfirmed() {
            return isEmailConfirmed;
        }

        public boolean getIsExisted() {
            return isExisted;
        }

        public boolean getIsIdenticalAddress() {
            return isIdenticalAddress;
        }

        public boolean getIsOtpConfirmed() {
            return isOtpConfirmed;
        }

        public boolean getIsRegisterATM() {
            return isRegisterATM;
        }

        public boolean getIsRegisterZentatixPlus() {
            return isRegisterZentatixPlus;
        }

        public boolean getIsRegisterZentatixSms() {
            return isRegisterZentatixSms;
        }

        public String getJobCode() {
            return jobCode;
        }

        public String getJobExtra() {
            return jobExtra;
        }

        public String getJobType() {
            return jobType;
        }

        public String getLastName() {
            return lastName;
        }

        public double getMarriageStatus() {
            return marriageStatus;
        }

        public String getMarriageStatusDesc() {
            return marriageStatusDesc;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getNameInCard() {
            return nameInCard;
        }

        public String getOcbOtpMethod() {
            return ocbOtpMethod;
        }

        public String getOcbUsername() {
            return ocbUsername;
        }

        public String getPageNavigationPath() {
            return pageNavigationPath;
        }

        public String getPartnerCode() {
            return partnerCode;
        }

        public String getPassport() {
            return passport;
        }

        public String getPassportExpiredDate() {
            return passportExpiredDate;
        }

        public String getPassportIssuedDate() {
            return passportIssuedDate;
        }

        public String getPassportIssuedPlace() {
            return passportIssuedPlace;
        }

        public String getPid() {
            return pid;
        }

        public String getPidBackImage() {
            return pidBackImage;
        }

        public String getPidExpiredDate() {
            return pidExpiredDate;
        }

        public String getPidFrontImage() {
            return pidFrontImage;
        }

        public String getPidIssuedDate() {
            return pidIssuedDate;
        }

        public String getPidIssuedPlace() {
            return pidIssuedPlace;
        }

        public String getPidMilitary() {
            return pidMilitary;
        }

        public String getPidMilitaryIssuedDate() {
            return pidMilitaryIssuedDate;
        }

        public String getPidMilitaryIssuedPlace() {
            return pidMilitaryIssuedPlace;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public String getPositionCode() {
            return positionCode;
        }

        public String getPositionExtra() {
            return positionExtra;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getReceivingBranchCode() {
            return receivingBranchCode;
        }

        public String getReceivingBranchName() {
            return receivingBranchName;
        }

        public String getRegisterCAStatus() {
            return registerCAStatus;
        }

        public String getRegisterOCBStatus() {
            return registerOCBStatus;
        }

        public String getResidentalCityCode() {
            return residentalCityCode;
        }

        public String getResidentalCityName() {
            return residentalCityName;
        }

        public String getResidentialAddress() {
            return residentialAddress;
        }

        public String getResidentialDistrictCode() {
            return residentialDistrictCode;
        }

        public String getResidentialDistrictName() {
            return residentialDistrictName;
        }

        public String getResidentialWard() {
            return residentialWard;
        }

        public String getResidentialWardCode() {
            return residentialWardCode;
        }

        public String getRoles() {
            return roles;
        }

        public String getSelfieImage() {
            return selfieImage;
        }

        public String getSocialToken() {
            return socialToken;
        }

        public String getSocialTokenIssuer() {
            return socialTokenIssuer;
        }

        public String getSocialUserId() {
            return socialUserId;
        }

        public String getStatus() {
            return status;
        }

        public String getStep() {
            return step;
        }

        public String getTinNumber() {
            return tinNumber;
        }

        public String getType() {
            return type;
        }

        public String getUserProxyId() {
            return userProxyId;
        }

        public String getUsername() {
            return username;
        }

        /**
         * The only boolean getter here without the getIs prefix, matching setSubmitForm below.
         */
        public boolean isSubmitForm() {
            return isSubmitForm;
        }

        public String getZentatixPlusMobileNumber() {
            return zentatixPlusMobileNumber;
        }

        public EKycContractModelData setAgreeCreateNewCA(boolean agreeCreateNewCA) {
            // The this qualifier is required because the parameter shadows the field. Without it,
            // the assignment would change only the parameter and the field would stay false. Every
            // setter below follows the same pattern.
            this.agreeCreateNewCA = agreeCreateNewCA;
            return this;
        }

        public EKycContractModelData setCardActivationCode(String cardActivationCode) {
            this.cardActivationCode = cardActivationCode;
            return this;
        }

        public EKycContractModelData setCardActivationType(String cardActivationType) {
            this.cardActivationType = cardActivationType;
            return this;
        }

        public EKycContractModelData setCardReceivingAddress(String cardReceivingAddress) {
            this.cardReceivingAddress = cardReceivingAddress;
            return this;
        }

        public EKycContractModelData setCardReceivingBranchName(String cardReceivingBranchName) {
            this.cardReceivingBranchName = cardReceivingBranchName;
            return this;
        }

        public EKycContractModelData setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public EKycContractModelData setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public EKycContractModelData setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public EKycContractModelData setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public EKycContractModelData setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
            return this;
        }

        public EKycContractModelData setCurrentCityCode(String currentCityCode) {
            this.currentCityCode = currentCityCode;
            return this;
        }

        public EKycContractModelData setCurrentCityName(String currentCityName) {
            this.currentCityName = currentCityName;
            return this;
        }

        public EKycContractModelData setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
            return this;
        }

        public EKycContractModelData setCurrentDistrictCode(String currentDistrictCode) {
            this.currentDistrictCode = currentDistrictCode;
            return this;
        }

        public EKycContractModelData setCurrentDistrictName(String currentDistrictName) {
            this.currentDistrictName = currentDistrictName;
            return this;
        }

        /**
         * Accepts any double, including negative values, NaN or infinity, since no range check is
         * made.
         */
        public EKycContractModelData setCurrentDuration(double currentDuration) {
            this.currentDuration = currentDuration;
            return this;
        }

        public EKycContractModelData setCurrentWard(String currentWard) {
            this.currentWard = currentWard;
            return this;
        }

        public EKycContractModelData setCurrentWardCode(String currentWardCode) {
            this.currentWardCode = currentWardCode;
            return this;
        }

        public EKycContractModelData setCustomerTypeCa(String customerTypeCa) {
            this.customerTypeCa = customerTypeCa;
            return this;
        }

        public EKycContractModelData setDeliveryCity(String deliveryCity) {
            this.deliveryCity = deliveryCity;
            return this;
        }

        public EKycContractModelData setDob(String dob) {
            this.dob = dob;
            return this;
        }

        public EKycContractModelData setDreamId(double dreamId) {
            this.dreamId = dreamId;
            return this;
        }

        public EKycContractModelData setEduDegreeCode(String eduDegreeCode) {
            this.eduDegreeCode = eduDegreeCode;
            return this;
        }

        public EKycContractModelData setEduDegreeExtra(String eduDegreeExtra) {
            this.eduDegreeExtra = eduDegreeExtra;
            return this;
        }

        public EKycContractModelData setEmail(String email) {
            this.email = email;
            return this;
        }

        public EKycContractModelData setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public EKycContractModelData setFatcaAnswer(boolean fatcaAnswer) {
            this.fatcaAnswer = fatcaAnswer;
            return this;
        }

        public EKycContractModelData setFatcaQuestionCode(String fatcaQuestionCode) {
            this.fatcaQuestionCode = fatcaQuestionCode;
            return this;
        }

        public EKycContractModelData setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public EKycContractModelData setForeignAddress(String foreignAddress) {
            this.foreignAddress = foreignAddress;
            return this;
        }

        public EKycContractModelData setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        /**
         * Stores the number as given. Fractional values such as 1.5 are kept, because nothing
         * rounds or limits the value.
         */
        public EKycContractModelData setGender(double gender) {
            this.gender = gender;
            return this;
        }

        public EKycContractModelData setGenderText(String genderText) {
            this.genderText = genderText;
            return this;
        }

        /**
         * Same as setGender: any double, fractional or negative, is stored unchanged.
         */
        public EKycContractModelData setId(double id) {
            this.id = id;
            return this;
        }

        public EKycContractModelData setIntroducerCode(String introducerCode) {
            this.introducerCode = introducerCode;
            return this;
        }

        public EKycContractModelData setIsEmailConfirmed(boolean isEmailConfirmed) {
            this.isEmailConfirmed = isEmailConfirmed;
            return this;
        }

        public EKycContractModelData setIsExisted(boolean isExisted) {
            this.isExisted = isExisted;
            return this;
        }

        /**
         * Only records the flag. The current address fields keep whatever values they already had.
         */
        public EKycContractModelData setIsIdenticalAddress(boolean isIdenticalAddress) {
            this.isIdenticalAddress = isIdenticalAddress;
            return this;
        }

        public EKycContractModelData setIsOtpConfirmed(boolean isOtpConfirmed) {
            this.isOtpConfirmed = isOtpConfirmed;
            return this;
        }

        public EKycContractModelData setIsRegisterATM(boolean isRegisterATM) {
            this.isRegisterATM = isRegisterATM;
            return this;
        }

        public EKycContractModelData setIsRegisterZentatixPlus(boolean isRegisterZentatixPlus) {
            this.isRegisterZentatixPlus = isRegisterZentatixPlus;
            return this;
        }

        public EKycContractModelData setIsRegisterZentatixSms(boolean isRegisterZentatixSms) {
            this.isRegisterZentatixSms = isRegisterZentatixSms;
            return this;
        }

        public EKycContractModelData setJobCode(String jobCode) {
            this.jobCode = jobCode;
            return this;
        }

        public EKycContractModelData setJobExtra(String jobExtra) {
            this.jobExtra = jobExtra;
            return this;
        }

        public EKycContractModelData setJobType(String jobType) {
            this.jobType = jobType;
            return this;
        }

        public EKycContractModelData setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public EKycContractModelData setMarriageStatus(double marriageStatus) {
            this.marriageStatus = marriageStatus;
            return this;
        }

        public EKycContractModelData setMarriageStatusDesc(String marriageStatusDesc) {
            this.marriageStatusDesc = marriageStatusDesc;
            return this;
        }

        public EKycContractModelData setMiddleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        public EKycContractModelData setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        public EKycContractModelData setNameInCard(String nameInCard) {
            this.nameInCard = nameInCard;
            return this;
        }

        public EKycContractModelData setOcbOtpMethod(String ocbOtpMethod) {
            this.ocbOtpMethod = ocbOtpMethod;
            return this;
        }

        public EKycContractModelData setOcbUsername(String ocbUsername) {
            this.ocbUsername = ocbUsername;
            return this;
        }

        public EKycContractModelData setPageNavigationPath(String pageNavigationPath) {
            this.pageNavigationPath = pageNavigationPath;
            return this;
        }

        public EKycContractModelData setPartnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public EKycContractModelData setPassport(String passport) {
            this.passport = passport;
            return this;
        }

        public EKycContractModelData setPassportExpiredDate(String passportExpiredDate) {
            this.passportExpiredDate = passportExpiredDate;
            return this;
        }

        public EKycContractModelData setPassportIssuedDate(String passportIssuedDate) {
            this.passportIssuedDate = passportIssuedDate;
            return this;
        }

        public EKycContractModelData setPassportIssuedPlace(String passportIssuedPlace) {
            this.passportIssuedPlace = passportIssuedPlace;
            return this;
        }

        /**
         * Stores the value as text, so one with leading zeros such as "0123" is kept exactly.
         */
        public EKycContractModelData setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public EKycContractModelData setPidBackImage(String pidBackImage) {
            this.pidBackImage = pidBackImage;
            return this;
        }

        public EKycContractModelData setPidExpiredDate(String pidExpiredDate) {
            this.pidExpiredDate = pidExpiredDate;
            return this;
        }

        public EKycContractModelData setPidFrontImage(String pidFrontImage) {
            this.pidFrontImage = pidFrontImage;
            return this;
        }

        public EKycContractModelData setPidIssuedDate(String pidIssuedDate) {
            this.pidIssuedDate = pidIssuedDate;
            return this;
        }

        public EKycContractModelData setPidIssuedPlace(String pidIssuedPlace) {
            this.pidIssuedPlace = pidIssuedPlace;
            return this;
        }

        public EKycContractModelData setPidMilitary(String pidMilitary) {
            this.pidMilitary = pidMilitary;
            return this;
        }

        public EKycContractModelData setPidMilitaryIssuedDate(String pidMilitaryIssuedDate) {
            this.pidMilitaryIssuedDate = pidMilitaryIssuedDate;
            return this;
        }

        public EKycContractModelData setPidMilitaryIssuedPlace(String pidMilitaryIssuedPlace) {
            this.pidMilitaryIssuedPlace = pidMilitaryIssuedPlace;
            return this;
        }

        public EKycContractModelData setPlaceOfBirth(String placeOfBirth) {
            this.placeOfBirth = placeOfBirth;
            return this;
        }

        public EKycContractModelData setPositionCode(String positionCode) {
            this.positionCode = positionCode;
            return this;
        }

        public EKycContractModelData setPositionExtra(String positionExtra) {
            this.positionExtra = positionExtra;
            return this;
        }

        public EKycContractModelData setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
            return this;
        }

        public EKycContractModelData setReceivingBranchCode(String receivingBranchCode) {
            this.receivingBranchCode = receivingBranchCode;
            return this;
        }

        public EKycContractModelData setReceivingBranchName(String receivingBranchName) {
            this.receivingBranchName = receivingBranchName;
            return this;
        }

        public EKycContractModelData setRegisterCAStatus(String registerCAStatus) {
            this.registerCAStatus = registerCAStatus;
            return this;
        }

        public EKycContractModelData setRegisterOCBStatus(String registerOCBStatus) {
            this.registerOCBStatus = registerOCBStatus;
            return this;
        }

        /**
         * Keeps the residental spelling of the field it writes, so this method pairs with
         * getResidentalCityCode.
         */
        public EKycContractModelData setResidentalCityCode(String residentalCityCode) {
            this.residentalCityCode = residentalCityCode;
            return this;
        }

        public EKycContractModelData setResidentalCityName(String residentalCityName) {
            this.residentalCityName = residentalCityName;
            return this;
        }

        public EKycContractModelData setResidentialAddress(String residentialAddress) {
            this.residentialAddress = residentialAddress;
            return this;
        }

        public EKycContractModelData setResidentialDistrictCode(String residentialDistrictCode) {
            this.residentialDistrictCode = residentialDistrictCode;
            return this;
        }

        public EKycContractModelData setResidentialDistrictName(String residentialDistrictName) {
            this.residentialDistrictName = residentialDistrictName;
            return this;
        }

        public EKycContractModelData setResidentialWard(String residentialWard) {
            this.residentialWard = residentialWard;
            return this;
        }

        public EKycContractModelData setResidentialWardCode(String residentialWardCode) {
            this.residentialWardCode = residentialWardCode;
            return this;
        }

        public EKycContractModelData setRoles(String roles) {
            this.roles = roles;
            return this;
        }

        public EKycContractModelData setSelfieImage(String selfieImage) {
            this.selfieImage = selfieImage;
            return this;
        }

        public EKycContractModelData setSocialToken(String socialToken) {
            this.socialToken = socialToken;
            return this;
        }

        public EKycContractModelData setSocialTokenIssuer(String socialTokenIssuer) {
            this.socialTokenIssuer = socialTokenIssuer;
            return this;
        }

        public EKycContractModelData setSocialUserId(String socialUserId) {
            this.socialUserId = socialUserId;
            return this;
        }

        public EKycContractModelData setStatus(String status) {
            this.status = status;
            return this;
        }

        public EKycContractModelData setStep(String step) {
            this.step = step;
            return this;
        }

        /**
         * Pairs with isSubmitForm(). The parameter repeats the field name, so the this qualifier
         * is what reaches the field.
         */
        public EKycContractModelData setSubmitForm(boolean isSubmitForm) {
            this.isSubmitForm = isSubmitForm;
            return this;
        }

        public EKycContractModelData setTinNumber(String tinNumber) {
            this.tinNumber = tinNumber;
            return this;
        }

        public EKycContractModelData setType(String type) {
            this.type = type;
            return this;
        }

        public EKycContractModelData setUserProxyId(String userProxyId) {
            this.userProxyId = userProxyId;
            return this;
        }

        public EKycContractModelData setUsername(String username) {
            this.username = username;
            return this;
        }

        /**
         * Returns this like every other setter, so
         * data.setMobileNumber(a).setZentatixPlusMobileNumber(b) leaves the two numbers as a and
         * b.
         */
        public EKycContractModelData setZentatixPlusMobileNumber(String zentatixPlusMobileNumber) {
            this.zentatixPlusMobileNumber = zentatixPlusMobileNumber;
            return this;
        }
    }
}
