/*
 * Integer ids that name bindable properties for Android data binding, used in calls such as
 * setVariable and notifyPropertyChanged to say which property is set or changed. The ids rise by
 * one from 1 through 166 in the character-code order of the names, with 0 kept for _all. Each is a
 * static final int, so code compiled against this class copies the number in, and renumbering
 * needs every user rebuilt.
 */
package com.garrefen.userwidget;

public class BR {
  /**
   * Zero is the catch-all id: notifying with it tells data binding to refresh every bound property
   * of the observable rather than a single one.
   */
  public static final int _all = 0;

  /**
   * The first named property takes 1, and each following name is exactly one greater than the name
   * before it.
   */
  public static final int action = 1;

  public static final int actionTitle = 2;

  public static final int activity = 3;

  public static final int address = 4;

  public static final int addressIcon = 5;

  public static final int adsCount = 6;

  public static final int appVersion = 7;

  public static final int auraWallet = 8;

  public static final int badgeBias = 9;

  /**
   * banHour, inBanHour, isBanHour and isInBanHour are separate names with separate ids (10, 57, 62
   * and 75), so notifying one does not refresh the others.
   */
  public static final int banHour = 10;

  public static final int bannerRes = 11;

  public static final int bannerUrl = 12;

  public static final int benefitUrl = 13;

  public static final int body = 14;

  public static final int bodySpan = 15;

  public static final int buttonLabel = 16;

  public static final int canAddStopPoint = 17;

  public static final int canChat = 18;

  public static final int canDelete = 19;

  public static final int canOptimizeRoute = 20;

  public static final int collapsePercent = 21;

  public static final int corporateCount = 22;

  public static final int countDownTime = 23;

  /**
   * curLanguage and curStopPointCount sort before currency because the order is by character code,
   * where uppercase letters come ahead of lowercase ones: L (76) and S (83) precede r (114).
   */
  public static final int curLanguage = 24;

  public static final int curStopPointCount = 25;

  public static final int currency = 26;

  public static final int currencySymbol = 27;

  public static final int currentServiceEstimateFee = 28;

  public static final int d2dPrice = 29;

  public static final int d2dRequest = 30;

  public static final int description = 31;

  public static final int dialog = 32;

  public static final int enableAddNew = 33;

  public static final int enableBookOrder = 34;

  public static final int enableButton = 35;

  public static final int enableChangeMethod = 36;

  public static final int enableComponent = 37;

  public static final int enableDraftOrders = 38;

  public static final int enableResendLink = 39;

  public static final int enableSubscription = 40;

  public static final int endTime = 41;

  public static final int errorCode = 42;

  public static final int errorMsg = 43;

  public static final int estPrice = 44;

  public static final int expiredTime = 45;

  public static final int fee = 46;

  public static final int fragment = 47;

  public static final int groupName = 48;

  public static final int hasBanner = 49;

  public static final int hasDraft = 50;

  public static final int hasInputItemValue = 51;

  public static final int hasRideService = 52;

  /**
   * icPlaceRes comes before iconRes for the same reason: uppercase P sorts ahead of lowercase o.
   */
  public static final int icPlaceRes = 53;

  public static final int iconRes = 54;

  public static final int iconUrl = 55;

  public static final int imageUrl = 56;

  /**
   * inBanHour precedes index because uppercase B sorts before lowercase d.
   */
  public static final int inBanHour = 57;

  public static final int index = 58;

  public static final int insuranceFee = 59;

  public static final int insuranceRequest = 60;

  public static final int isAchieved = 61;

  /**
   * A name that is a prefix of another sorts first, so isBanHour takes 62 and isBanHourExpand
   * takes 63.
   */
  public static final int isBanHour = 62;

  public static final int isBanHourExpand = 63;

  public static final int isCenterIcon = 64;

  public static final int isCodExpand = 65;

  public static final int isCompleted = 66;

  public static final int isConfirmChange = 67;

  public static final int isEkycSuccess = 68;

  /**
   * The prefix rule again puts isEmpty at 69, directly ahead of isEmptyVehicle at 70.
   */
  public static final int isEmpty = 69;

  public static final int isEmptyVehicle = 70;

  public static final int isEnableAdd = 71;

  public static final int isEnableConfirm = 72;

  public static final int isEnoughBalance = 73;

  public static final int isExpand = 74;

  public static final int isInBanHour = 75;

  public static final int isLast = 76;

  public static final int isLoading = 77;

  public static final int isLoadingService = 78;

  public static final int isNewTruck = 79;

  public static final int isPackageSizeValidForBike = 80;

  public static final int isPricingExpand = 81;

  public static final int isRefund = 82;

  public static final int isRequireItemDetails = 83;

  public static final int isRide = 84;

  public static final int isScheduleExceeded = 85;

  public static final int isSelected = 86;

  public static final int isSender = 87;

  public static final int isServiceNotAvailable = 88;

  public static final int isServiceNotSupport = 89;

  public static final int isShowAdd = 90;

  public static final int isShowBanner = 91;

  public static final int isShowBiometric = 92;

  public static final int isShowCountDown = 93;

  public static final int isShowForgotPassword = 94;

  public static final int isShowRemove = 95;

  public static final int isShowSurgePrice = 96;

  public static final int isShowSurgeRaise = 97;

  public static final int isVehicleSelected = 98;

  public static final int isViewOnly = 99;

  /**
   * item, itemDetail, itemDetails and itemIndex take 100 through 103, with each extension placed
   * after its prefix.
   */
  public static final int item = 100;

  public static final int itemDetail = 101;

  public static final int itemDetails = 102;

  public static final int itemIndex = 103;

  public static final int languageIconRes = 104;

  public static final int loginSpan = 105;

  public static final int maxStopPoint = 106;

  public static final int method = 107;

  public static final int name = 108;

  public static final int negativeLabel = 109;

  public static final int optDescription = 110;

  public static final int orderTime = 111;

  public static final int payment = 112;

  public static final int paymentDetail = 113;

  public static final int percent = 114;

  public static final int place = 115;

  public static final int positiveLabel = 116;

  public static final int price = 117;

  public static final int priceSpan = 118;

  public static final int promoCode = 119;

  public static final int promoCount = 120;

  public static final int provider = 121;

  public static final int puPoint = 122;

  public static final int quantity = 123;

  public static final int remainingCount = 124;

  public static final int remarkText = 125;

  public static final int requireVerifyCOD = 126;

  public static final int routeDistance = 127;

  public static final int routeStop = 128;

  public static final int sameDayCount = 129;

  public static final int selectedService = 130;

  public static final int service = 131;

  public static final int showBanHourView = 132;

  public static final int showDraftTooltip = 133;

  public static final int showScrollDownButton = 134;

  public static final int showSurgeRaise = 135;

  public static final int specialRequestCount = 136;

  public static final int stopPointCount = 137;

  public static final int stopPointIndex = 138;

  public static final int supplier = 139;

  public static final int timeFrame = 140;

  public static final int timeFrameCount = 141;

  /**
   * title and toolbarTitle are distinct ids, so a change to either one has to be notified with its
   * own constant.
   */
  public static final int title = 142;

  public static final int toolbarTitle = 143;

  public static final int totalDriverCount = 144;

  public static final int totalService = 145;

  public static final int totalStopPoint = 146;

  public static final int unreadMsgCount = 147;

  public static final int url = 148;

  public static final int useLightToolbar = 149;

  public static final int user = 150;

  public static final int userAvt = 151;

  public static final int userBalance = 152;

  public static final int userChallenge = 153;

  public static final int userInfo = 154;

  public static final int userPoint = 155;

  public static final int userRank = 156;

  public static final int userType = 157;

  public static final int vehicle = 158;

  /**
   * vehicleDTO lands before vehicleIcon and vehicleInfo because D sorts ahead of I.
   */
  public static final int vehicleDTO = 159;

  public static final int vehicleIcon = 160;

  public static final int vehicleInfo = 161;

  public static final int vehicleName = 162;

  public static final int vehicleWarningMsg = 163;

  public static final int viewModel = 164;

  public static final int voucherIcon = 165;

  /**
   * voucherUrl is last at 166, so the class holds 167 ids in all. Adding a property whose name
   * sorts earlier would push every later id up by one, so callers should refer to the constant
   * names rather than their numbers.
   */
  public static final int voucherUrl = 166;
}
