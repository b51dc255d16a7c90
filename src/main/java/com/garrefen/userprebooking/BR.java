package com.garrefen.userprebooking;

/**
 * Ids of the bindable names of this module's layouts, for setVariable and notifyPropertyChanged:
 * 0 to 108 as the module's DataBinderMapperImpl lists them, then the other names its bindings use.
 */
public class BR {
  public static final int _all = 0;
  public static final int action = 1;
  public static final int address = 2;
  public static final int banHour = 3;
  public static final int benefitUrl = 4;
  public static final int body = 5;
  public static final int bodySpan = 6;
  public static final int buttonLabel = 7;
  public static final int canAddStopPoint = 8;
  public static final int canDelete = 9;
  public static final int canOptimizeRoute = 10;
  public static final int collapsePercent = 11;
  public static final int corporateCount = 12;
  public static final int currency = 13;
  public static final int currencySymbol = 14;
  public static final int currentServiceEstimateFee = 15;
  public static final int d2dPrice = 16;
  public static final int d2dRequest = 17;
  public static final int description = 18;
  public static final int dialog = 19;
  public static final int enableAddNew = 20;
  public static final int enableBookOrder = 21;
  public static final int enableButton = 22;
  public static final int errorCode = 23;
  public static final int errorMsg = 24;
  public static final int estPrice = 25;
  public static final int expiredTime = 26;
  public static final int fee = 27;
  public static final int fragment = 28;
  public static final int groupName = 29;
  public static final int hasBanner = 30;
  public static final int hasDraft = 31;
  public static final int hasInputItemValue = 32;
  public static final int icPlaceRes = 33;
  public static final int iconUrl = 34;
  public static final int imageUrl = 35;
  public static final int inBanHour = 36;
  public static final int index = 37;
  public static final int insuranceFee = 38;
  public static final int insuranceRequest = 39;
  public static final int isBanHour = 40;
  public static final int isBanHourExpand = 41;
  public static final int isCodExpand = 42;
  public static final int isEmptyVehicle = 43;
  public static final int isEnableAdd = 44;
  public static final int isEnableConfirm = 45;
  public static final int isExpand = 46;
  public static final int isInBanHour = 47;
  public static final int isLoadingService = 48;
  public static final int isNewTruck = 49;
  public static final int isPackageSizeValidForBike = 50;
  public static final int isPricingExpand = 51;
  public static final int isRequireItemDetails = 52;
  public static final int isScheduleExceeded = 53;
  public static final int isSelected = 54;
  public static final int isSender = 55;
  public static final int isServiceNotAvailable = 56;
  public static final int isServiceNotSupport = 57;
  public static final int isShowAdd = 58;
  public static final int isShowRemove = 59;
  public static final int isShowSurgePrice = 60;
  public static final int isShowSurgeRaise = 61;
  public static final int isVehicleSelected = 62;
  public static final int isViewOnly = 63;
  public static final int item = 64;
  public static final int itemDetail = 65;
  public static final int itemDetails = 66;
  public static final int negativeLabel = 67;
  public static final int orderTime = 68;
  public static final int payment = 69;
  public static final int place = 70;
  public static final int positiveLabel = 71;
  public static final int price = 72;
  public static final int priceSpan = 73;
  public static final int promoCode = 74;
  public static final int promoCount = 75;
  public static final int provider = 76;
  public static final int puPoint = 77;
  public static final int quantity = 78;
  public static final int remainingCount = 79;
  public static final int remarkText = 80;
  public static final int routeDistance = 81;
  public static final int routeStop = 82;
  public static final int sameDayCount = 83;
  public static final int selectedService = 84;
  public static final int service = 85;
  public static final int showBanHourView = 86;
  public static final int showDraftTooltip = 87;
  public static final int showScrollDownButton = 88;
  public static final int showSurgeRaise = 89;
  public static final int specialRequestCount = 90;
  public static final int stopPointCount = 91;
  public static final int stopPointIndex = 92;
  public static final int timeFrame = 93;
  public static final int timeFrameCount = 94;
  public static final int title = 95;
  public static final int totalService = 96;
  public static final int totalStopPoint = 97;
  public static final int url = 98;
  public static final int useLightToolbar = 99;
  public static final int userInfo = 100;
  public static final int vehicle = 101;
  public static final int vehicleDTO = 102;
  public static final int vehicleIcon = 103;
  public static final int vehicleInfo = 104;
  public static final int vehicleName = 105;
  public static final int vehicleWarningMsg = 106;
  public static final int voucherIcon = 107;
  public static final int voucherUrl = 108;
  public static final int ENABLED = 109;
  public static final int RECOMMENDED = 110;
  public static final int RECOMMEND_VEHICLE = 111;
  public static final int SELECTED = 112;
  public static final int VEHICLE_NAME = 113;
  public static final int all = 114;
  public static final int alpha = 115;
  public static final int badge = 116;
  public static final int billingInfo = 117;
  public static final int callback = 118;
  public static final int cancelable = 119;
  public static final int checked = 120;
  public static final int count = 121;
  public static final int discount = 122;
  public static final int empty = 123;
  public static final int enabled = 124;
  public static final int errorMessage = 125;
  public static final int eta = 126;
  public static final int expandable = 127;
  public static final int expanded = 128;
  public static final int fareVisible = 129;
  public static final int feeDetail = 130;
  public static final int formattedText = 131;
  public static final int headerTitle = 132;
  public static final int homeEnabled = 133;
  public static final int hours = 134;
  public static final int insuranceEnabled = 135;
  public static final int isPromotionApplied = 136;
  public static final int itemValueText = 137;
  public static final int label = 138;
  public static final int last = 139;
  public static final int loading = 140;
  public static final int maxLength = 141;
  public static final int name = 142;
  public static final int order = 143;
  public static final int paymentIcon = 144;
  public static final int placeholder = 145;
  public static final int position = 146;
  public static final int promoVisible = 147;
  public static final int promotionCode = 148;
  public static final int required = 149;
  public static final int savePlace = 150;
  public static final int schedule = 151;
  public static final int selected = 152;
  public static final int selectedCount = 153;
  public static final int selectedPrice = 154;
  public static final int serviceProvider = 155;
  public static final int serviceRequest = 156;
  public static final int showBadge = 157;
  public static final int showFee = 158;
  public static final int showFooter = 159;
  public static final int showInsurance = 160;
  public static final int showTitle = 161;
  public static final int stopIndex = 162;
  public static final int subtitle = 163;
  public static final int text = 164;
  public static final int time = 165;
  public static final int timeLabel = 166;
  public static final int timeStatus = 167;
  public static final int timeVisible = 168;
  public static final int title2 = 169;
  public static final int titleText = 170;
  public static final int truckHome = 171;
  public static final int truckStates = 172;
  public static final int vehicleItem = 173;
  public static final int visible = 174;
  public static final int warningText = 175;
  public static final int type = 176;

  public static final int note = 177;

  public static final int stopCount = 178;

  public static final int distance = 179;

  public static final int estimate = 180;

  public static final int showRoute = 181;

  public static final int showDiscount = 182;

  public static final int showPayment = 183;

  public static final int maxCount = 184;

  public static final int feeFragment = 185;




}
