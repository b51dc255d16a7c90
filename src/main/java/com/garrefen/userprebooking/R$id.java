/*
 * Defines named int identifiers. Every member is a public static int field initialised with a hex
 * literal that begins 0x7f0a, and the class has no methods apart from a private constructor.
 * Callers read a field by name and get its int back; nothing in the class computes, checks or
 * searches. Fields are declared in the character-code order of their names: names starting with an
 * uppercase letter come first, then a leading underscore, then lowercase. Values rise in that same
 * order but are not consecutive.
 */
package com.garrefen.userprebooking;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every use is a static field read such as R$id.toolbar.
 */
public final class R$id {
  /**
   * 0x7f0a0000 is 2,131,361,792 in decimal, the form a log or debugger may print, and it is the
   * lowest value in the class. The field is not final, so it is not a constant expression. It
   * cannot be a switch case label, readers see whatever value it holds when they run, and any code
   * can assign to it.
   */
  public static int ALT = 0x7f0a0000;
  
  public static int BOTTOM_END = 0x7f0a0001;
  
  public static int BOTTOM_START = 0x7f0a0002;
  
  public static int CTRL = 0x7f0a0003;
  
  /**
   * Sits after CTRL because names are compared by character code. The second characters are 'T'
   * (0x54) in CTRL and 'r' (0x72) here, and uppercase letters have lower codes than lowercase
   * ones.
   */
  public static int CropOverlayView = 0x7f0a0004;
  
  public static int CropProgressBar = 0x7f0a0005;
  
  public static int FUNCTION = 0x7f0a0006;
  
  /**
   * Falls between FUNCTION and META because the first letters already decide ('F' < 'I' < 'M').
   * The mixed case and underscore later in the name do not move it.
   */
  public static int ImageView_image = 0x7f0a0007;
  
  public static int META = 0x7f0a0008;
  
  public static int NO_DEBUG = 0x7f0a0009;
  
  public static int SHIFT = 0x7f0a000a;
  
  public static int SHOW_ALL = 0x7f0a000b;
  
  public static int SHOW_PATH = 0x7f0a000c;
  
  public static int SHOW_PROGRESS = 0x7f0a000d;
  
  public static int SYM = 0x7f0a000e;
  
  public static int TOP_END = 0x7f0a000f;
  
  public static int TOP_START = 0x7f0a0010;
  
  /**
   * Names starting with an underscore follow every name that starts with an uppercase letter and
   * precede every lowercase one, since '_' (0x5F) lies above 'Z' (0x5A) and below 'a' (0x61). The
   * values keep rising across that boundary: TOP_START is 0x7f0a0010 and this field is 0x7f0a0011.
   */
  public static int __arcore_cancelButton = 0x7f0a0011;
  
  public static int __arcore_continueButton = 0x7f0a0012;
  
  public static int __arcore_messageText = 0x7f0a0013;
  
  /**
   * First name starting with a lowercase letter. aac and aacEld get adjacent values, 0x7f0a0014
   * and 0x7f0a0015, because a name that is a prefix of another sorts before it.
   */
  public static int aac = 0x7f0a0014;
  
  public static int aacEld = 0x7f0a0015;
  
  public static int abContent = 0x7f0a0016;
  
  public static int accelerate = 0x7f0a0017;
  
  public static int accessibility_action_clickable_span = 0x7f0a0018;
  
  /**
   * The 32 fields accessibility_custom_action_0 to _31 are ordered by the text of the suffix, not
   * its number: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. Adding an index
   * to the _0 value therefore does not work. For example, _0 plus 2 gives 0x7f0a001b, which is
   * _10, while _2 is 0x7f0a0025.
   */
  public static int accessibility_custom_action_0 = 0x7f0a0019;
  
  public static int accessibility_custom_action_1 = 0x7f0a001a;
  
  /**
   * Comes straight after _1 (0x7f0a001a) because _1 is a prefix of _10, and a prefix sorts first.
   */
  public static int accessibility_custom_action_10 = 0x7f0a001b;
  
  public static int accessibility_custom_action_11 = 0x7f0a001c;
  
  public static int accessibility_custom_action_12 = 0x7f0a001d;
  
  public static int accessibility_custom_action_13 = 0x7f0a001e;
  
  public static int accessibility_custom_action_14 = 0x7f0a001f;
  
  public static int accessibility_custom_action_15 = 0x7f0a0020;
  
  public static int accessibility_custom_action_16 = 0x7f0a0021;
  
  public static int accessibility_custom_action_17 = 0x7f0a0022;
  
  public static int accessibility_custom_action_18 = 0x7f0a0023;
  
  public static int accessibility_custom_action_19 = 0x7f0a0024;
  
  /**
   * 0x7f0a0025 is 12 places past _0 (0x7f0a0019), because _1 and the ten names _10 to _19 sort
   * between them.
   */
  public static int accessibility_custom_action_2 = 0x7f0a0025;
  
  public static int accessibility_custom_action_20 = 0x7f0a0026;
  
  public static int accessibility_custom_action_21 = 0x7f0a0027;
  
  public static int accessibility_custom_action_22 = 0x7f0a0028;
  
  public static int accessibility_custom_action_23 = 0x7f0a0029;
  
  public static int accessibility_custom_action_24 = 0x7f0a002a;
  
  public static int accessibility_custom_action_25 = 0x7f0a002b;
  
  public static int accessibility_custom_action_26 = 0x7f0a002c;
  
  public static int accessibility_custom_action_27 = 0x7f0a002d;
  
  public static int accessibility_custom_action_28 = 0x7f0a002e;
  
  public static int accessibility_custom_action_29 = 0x7f0a002f;
  
  public static int accessibility_custom_action_3 = 0x7f0a0030;
  
  public static int accessibility_custom_action_30 = 0x7f0a0031;
  
  public static int accessibility_custom_action_31 = 0x7f0a0032;
  
  /**
   * No two-digit suffix starts with 4 to 9, so the last six fields of this group, _4 to _9, are
   * consecutive: 0x7f0a0033 to 0x7f0a0038.
   */
  public static int accessibility_custom_action_4 = 0x7f0a0033;
  
  public static int accessibility_custom_action_5 = 0x7f0a0034;
  
  public static int accessibility_custom_action_6 = 0x7f0a0035;
  
  public static int accessibility_custom_action_7 = 0x7f0a0036;
  
  public static int accessibility_custom_action_8 = 0x7f0a0037;
  
  public static int accessibility_custom_action_9 = 0x7f0a0038;
  
  /**
   * The values jump from 0x7f0a0038 to 0x7f0a003f here; no field in this class holds 0x7f0a0039 to
   * 0x7f0a003e. Stepping from one field's value to the next by adding one can reach an int that no
   * field holds.
   */
  public static int action = 0x7f0a003f;
  
  /**
   * Follows action because action is its prefix. It precedes actionAddLoadingRequest and every
   * action_ name because '0' (0x30) ranks below both 'A' (0x41) and '_' (0x5F).
   */
  public static int action0 = 0x7f0a0040;
  
  public static int actionAddLoadingRequest = 0x7f0a0041;
  
  public static int actionAddPackageInfo = 0x7f0a0042;
  
  public static int actionBtn = 0x7f0a0044;
  
  public static int actionDown = 0x7f0a0045;
  
  public static int actionDownUp = 0x7f0a0046;
  
  public static int actionOpenPackageLoading = 0x7f0a0047;
  
  public static int actionTxt = 0x7f0a0048;
  
  public static int actionUp = 0x7f0a0049;
  
  /**
   * Names with an underscore after "action" come after every camel-case actionX name, since '_'
   * ranks above every uppercase letter. So action_bar (0x7f0a004a) follows actionUp (0x7f0a0049).
   */
  public static int action_bar = 0x7f0a004a;
  
  public static int action_bar_activity_content = 0x7f0a004b;
  
  public static int action_bar_container = 0x7f0a004c;
  
  public static int action_bar_root = 0x7f0a004d;
  
  public static int action_bar_spinner = 0x7f0a004e;
  
  public static int action_bar_subtitle = 0x7f0a004f;
  
  public static int action_bar_title = 0x7f0a0050;
  
  public static int action_call_ghn_cs = 0x7f0a0051;
  
  public static int action_cancel = 0x7f0a0052;
  
  public static int action_close = 0x7f0a0053;
  
  public static int action_container = 0x7f0a0054;
  
  public static int action_context_bar = 0x7f0a0055;
  
  public static int action_divider = 0x7f0a0057;
  
  public static int action_edit = 0x7f0a0058;
  
  public static int action_estimateFee_to_choosePackage = 0x7f0a005a;
  
  public static int action_estimateFee_to_packageInfo = 0x7f0a005b;
  
  /**
   * The nine action_filter_ fields run consecutively from 0x7f0a005c (accepted) to 0x7f0a0064
   * (paying), in alphabetical order of the final word. Their values rank them only in that order.
   */
  public static int action_filter_accepted = 0x7f0a005c;
  
  public static int action_filter_all = 0x7f0a005d;
  
  public static int action_filter_assigning = 0x7f0a005e;
  
  public static int action_filter_canceled = 0x7f0a005f;
  
  public static int action_filter_completed = 0x7f0a0060;
  
  public static int action_filter_confirming = 0x7f0a0061;
  
  public static int action_filter_idle = 0x7f0a0062;
  
  public static int action_filter_in_process = 0x7f0a0063;
  
  public static int action_filter_paying = 0x7f0a0064;
  
  public static int action_help = 0x7f0a0065;
  
  public static int action_helper = 0x7f0a0066;
  
  public static int action_homeTruck_to_choosePackage = 0x7f0a0067;
  
  public static int action_image = 0x7f0a0068;
  
  public static int action_layout = 0x7f0a0069;
  
  public static int action_menu_divider = 0x7f0a006a;
  
  public static int action_menu_presenter = 0x7f0a006b;
  
  public static int action_mode_bar = 0x7f0a006c;
  
  public static int action_mode_bar_stub = 0x7f0a006d;
  
  public static int action_mode_close_button = 0x7f0a006e;
  
  public static int action_open = 0x7f0a006f;
  
  public static int action_report_issue = 0x7f0a0070;
  
  public static int action_report_this_order = 0x7f0a0071;
  
  public static int action_reuse = 0x7f0a0074;
  
  public static int action_settings = 0x7f0a0075;
  
  public static int action_share_order = 0x7f0a0076;
  
  public static int action_text = 0x7f0a0077;
  
  public static int action_toDeliveryHome = 0x7f0a0078;
  
  public static int action_toEstimateFee = 0x7f0a0079;
  
  public static int action_toItemDetails = 0x7f0a007a;
  
  public static int action_toNewOrder = 0x7f0a007b;
  
  public static int action_toNewOrderTruck = 0x7f0a007c;
  
  public static int action_toSelectVehicle = 0x7f0a007d;
  
  public static int action_voucherDetails_to_voucherList = 0x7f0a007e;
  
  public static int action_voucherList_to_voucherDetails = 0x7f0a007f;
  
  public static int actions = 0x7f0a0080;
  
  public static int activate_code = 0x7f0a0081;
  
  public static int activity_chooser_view_content = 0x7f0a0082;
  
  public static int add = 0x7f0a0083;
  
  public static int addAccountBtn = 0x7f0a0084;
  
  public static int addItemBtn = 0x7f0a0088;
  
  public static int addItemLayout = 0x7f0a0089;
  
  public static int addStopBtn = 0x7f0a008f;
  
  public static int addressDetailLayout = 0x7f0a0094;
  
  public static int addressEdit = 0x7f0a0096;
  
  public static int addressInfoLabel = 0x7f0a0097;
  
  public static int addressLevelList = 0x7f0a009b;
  
  public static int addressLine2Txt = 0x7f0a009c;
  
  public static int addressTxt = 0x7f0a009d;
  
  public static int adjust_height = 0x7f0a009f;
  
  public static int adjust_width = 0x7f0a00a0;
  
  public static int ahaAlert = 0x7f0a00a1;
  
  public static int ahaAlertDescription = 0x7f0a00a2;
  
  public static int ahaAlertIcon = 0x7f0a00a3;
  
  public static int ahaAlertTitle = 0x7f0a00a4;
  
  public static int ahaAlterButtonText = 0x7f0a00a5;
  
  public static int ahaEditText = 0x7f0a00a6;
  
  public static int ahaNavigationBar = 0x7f0a00a7;
  
  public static int ahaNavigationBarBackButton = 0x7f0a00a8;
  
  public static int ahaNavigationBarDivider = 0x7f0a00a9;
  
  public static int ahaNavigationBarFirstAction = 0x7f0a00aa;
  
  public static int ahaNavigationBarLayout = 0x7f0a00ab;
  
  public static int ahaNavigationBarSecondAction = 0x7f0a00ac;
  
  public static int ahaNavigationBarTitle = 0x7f0a00ad;
  
  public static int ahaNavigationBarToolbar = 0x7f0a00ae;
  
  public static int ahaPillGroup = 0x7f0a00af;
  
  public static int ahaPillHeader = 0x7f0a00b0;
  
  public static int ahaPillHeaderIncludeLeadingIcon = 0x7f0a00b1;
  
  /**
   * The sixteen ahaPopUp fields follow the same text ordering as the accessibility group.
   * ahaPopUp1 (0x7f0a00b2) is followed by ahaPopUp10 to ahaPopUp16 (0x7f0a00b3 to 0x7f0a00b9), and
   * ahaPopUp2 only comes at 0x7f0a00ba.
   */
  public static int ahaPopUp1 = 0x7f0a00b2;
  
  public static int ahaPopUp10 = 0x7f0a00b3;
  
  public static int ahaPopUp11 = 0x7f0a00b4;
  
  public static int ahaPopUp12 = 0x7f0a00b5;
  
  public static int ahaPopUp13 = 0x7f0a00b6;
  
  public static int ahaPopUp14 = 0x7f0a00b7;
  
  public static int ahaPopUp15 = 0x7f0a00b8;
  
  public static int ahaPopUp16 = 0x7f0a00b9;
  
  public static int ahaPopUp2 = 0x7f0a00ba;
  
  public static int ahaPopUp3 = 0x7f0a00bb;
  
  public static int ahaPopUp4 = 0x7f0a00bc;
  
  public static int ahaPopUp5 = 0x7f0a00bd;
  
  public static int ahaPopUp6 = 0x7f0a00be;
  
  public static int ahaPopUp7 = 0x7f0a00bf;
  
  public static int ahaPopUp8 = 0x7f0a00c0;
  
  /**
   * Holds the group's highest value, 0x7f0a00c1, even though 16 is the largest suffix. The largest
   * suffix belongs to ahaPopUp16 (0x7f0a00b9), not to the field with the largest value.
   */
  public static int ahaPopUp9 = 0x7f0a00c1;
  
  public static int ahaStepper = 0x7f0a00c2;
  
  public static int ahaStepperCount = 0x7f0a00c3;
  
  public static int ahaStepperMinus = 0x7f0a00c4;
  
  public static int ahaStepperPlus = 0x7f0a00c5;
  
  public static int ahaTextLink = 0x7f0a00c6;
  
  public static int alertLayout = 0x7f0a00ca;
  
  public static int alertTitle = 0x7f0a00cb;
  
  public static int aligned = 0x7f0a00cc;
  
  public static int all = 0x7f0a00cd;
  
  public static int allServiceLayout = 0x7f0a00ce;
  
  public static int allServicesBtn = 0x7f0a00cf;
  
  public static int allStates = 0x7f0a00d0;
  
  public static int allowCheckItem = 0x7f0a00d2;
  
  public static int allowTryItem = 0x7f0a00d3;
  
  public static int always = 0x7f0a00d4;
  
  public static int amountTxt = 0x7f0a00d5;
  
  public static int amu_text = 0x7f0a00d6;
  
  public static int anchored = 0x7f0a00d7;
  
  public static int androidx_compose_ui_view_composition_context = 0x7f0a00d8;
  
  public static int animateToEnd = 0x7f0a00da;
  
  public static int animateToStart = 0x7f0a00db;
  
  public static int animation_view = 0x7f0a00dc;
  
  public static int answerBtn = 0x7f0a00dd;
  
  public static int antiClockwise = 0x7f0a00de;
  
  public static int anticipate = 0x7f0a00df;
  
  public static int appBar = 0x7f0a00e0;
  
  public static int appSettingsBtn = 0x7f0a00e2;
  
  public static int arc = 0x7f0a00e5;
  
  public static int arrow = 0x7f0a00e6;
  
  public static int arrowBtn = 0x7f0a00e7;
  
  public static int arrow_down = 0x7f0a00e8;
  
  public static int arrow_up = 0x7f0a00e9;
  
  public static int asConfigured = 0x7f0a00ea;
  
  public static int async = 0x7f0a00ec;
  
  public static int auto = 0x7f0a00f1;
  
  public static int autoComplete = 0x7f0a00f2;
  
  public static int autoCompleteToEnd = 0x7f0a00f3;
  
  public static int autoCompleteToStart = 0x7f0a00f4;
  
  public static int autoFocus = 0x7f0a00f5;
  
  public static int automatic = 0x7f0a00f6;
  
  /**
   * back, backBtn, backImgBtn and back_btn are four separate fields with four values, 0x7f0a00f8
   * to 0x7f0a00fb. Similar spelling does not make them interchangeable, and reading the wrong one
   * gives a different int.
   */
  public static int back = 0x7f0a00f8;
  
  public static int backBtn = 0x7f0a00f9;
  
  public static int backImgBtn = 0x7f0a00fa;
  
  public static int back_btn = 0x7f0a00fb;
  
  public static int background = 0x7f0a00fc;
  
  public static int backgroundLayout = 0x7f0a00fd;
  
  public static int badgeView = 0x7f0a0103;
  
  public static int bankNumberContainer = 0x7f0a010a;
  
  public static int banner_body = 0x7f0a0110;
  
  public static int banner_content_root = 0x7f0a0111;
  
  public static int banner_image = 0x7f0a0112;
  
  public static int banner_root = 0x7f0a0114;
  
  public static int banner_title = 0x7f0a0115;
  
  public static int barrier = 0x7f0a0116;
  
  public static int barrierItemDetails = 0x7f0a0117;
  
  public static int barrierNoteForDriver = 0x7f0a0118;
  
  public static int barrierTotalSize = 0x7f0a0119;
  
  public static int barrierTotalWeight = 0x7f0a011a;
  
  public static int baseline = 0x7f0a011b;
  
  public static int beginning = 0x7f0a011d;
  
  public static int bestChoice = 0x7f0a011e;
  
  public static int bgTab = 0x7f0a0120;
  
  public static int billingInfo = 0x7f0a0122;
  
  public static int blocking = 0x7f0a0123;
  
  public static int bntClose = 0x7f0a0124;
  
  public static int bodyTv = 0x7f0a0125;
  
  public static int body_scroll = 0x7f0a0126;
  
  public static int bookBtn = 0x7f0a0129;
  
  public static int booleanAddBtn = 0x7f0a012c;
  
  public static int booleanLayoutContent = 0x7f0a012d;
  
  public static int booleanLeftLine = 0x7f0a012e;
  
  public static int booleanPriceTxt = 0x7f0a012f;
  
  public static int booleanRequestName = 0x7f0a0130;
  
  public static int booleanServiceIcon = 0x7f0a0131;
  
  /**
   * bord_0 to bord_5 happen to be consecutive, 0x7f0a0132 to 0x7f0a0137, because single-digit
   * suffixes sort in numeric order. Groups whose suffixes run from 0 to 5 later in the class have
   * the same property.
   */
  public static int bord_0 = 0x7f0a0132;
  
  public static int bord_1 = 0x7f0a0133;
  
  public static int bord_2 = 0x7f0a0134;
  
  public static int bord_3 = 0x7f0a0135;
  
  public static int bord_4 = 0x7f0a0136;
  
  public static int bord_5 = 0x7f0a0137;
  
  public static int border = 0x7f0a0138;
  
  public static int bottom = 0x7f0a0139;
  
  public static int bottomContainer = 0x7f0a013b;
  
  public static int bottomContentSv = 0x7f0a013c;
  
  public static int bottomLayout = 0x7f0a013e;
  
  public static int bottomPanel = 0x7f0a0140;
  
  public static int bottom_separator = 0x7f0a0143;
  
  public static int bottom_to_top = 0x7f0a0145;
  
  public static int bounce = 0x7f0a0146;
  
  public static int box = 0x7f0a014a;
  
  public static int box_count = 0x7f0a014b;
  
  public static int browser_actions_header_text = 0x7f0a014c;
  
  public static int browser_actions_menu_item_icon = 0x7f0a014d;
  
  public static int browser_actions_menu_item_text = 0x7f0a014e;
  
  public static int browser_actions_menu_items = 0x7f0a014f;
  
  public static int browser_actions_menu_view = 0x7f0a0150;
  
  public static int btnAction = 0x7f0a0151;
  
  public static int btnAdd = 0x7f0a0152;
  
  public static int btnAddCard = 0x7f0a0154;
  
  public static int btnAddItemDetails = 0x7f0a0157;
  
  public static int btnAddNoteForDriver = 0x7f0a0158;
  
  public static int btnAddRouteStop = 0x7f0a015a;
  
  public static int btnAddTotalSize = 0x7f0a015b;
  
  public static int btnAddTotalWeight = 0x7f0a015c;
  
  public static int btnAllowPermission = 0x7f0a015d;
  
  public static int btnApply = 0x7f0a015e;
  
  public static int btnApplyCode = 0x7f0a015f;
  
  /**
   * Yet another back-named field, separate from back, backBtn, back_btn, buttonBack and
   * button_back. Its value, 0x7f0a0160, comes only from its own initializer.
   */
  public static int btnBack = 0x7f0a0160;
  
  public static int btnBook = 0x7f0a0161;
  
  public static int btnBookNow = 0x7f0a0162;
  
  public static int btnCancel = 0x7f0a0163;
  
  public static int btnChangeAddress = 0x7f0a0165;
  
  public static int btnClearText = 0x7f0a0167;
  
  public static int btnClose = 0x7f0a0168;
  
  public static int btnConfirm = 0x7f0a0169;
  
  public static int btnContinue = 0x7f0a016a;
  
  public static int btnCreateForm = 0x7f0a016b;
  
  public static int btnDelete = 0x7f0a016c;
  
  public static int btnHistory = 0x7f0a0171;
  
  public static int btnLink = 0x7f0a0173;
  
  public static int btnNegative = 0x7f0a0176;
  
  public static int btnOpenComponentComposeScreen = 0x7f0a0177;
  
  public static int btnPayReimbursement = 0x7f0a0179;
  
  public static int btnPayment = 0x7f0a017a;
  
  public static int btnPositive = 0x7f0a017b;
  
  public static int btnRemind = 0x7f0a017e;
  
  public static int btnReportLocation = 0x7f0a017f;
  
  public static int btnSchedule = 0x7f0a0184;
  
  public static int btnScheduler = 0x7f0a0185;
  
  public static int btnSelect = 0x7f0a0187;
  
  public static int btnTruckCorporate = 0x7f0a018c;
  
  public static int btnTruckExpress = 0x7f0a018d;
  
  public static int btnTruckSameDay = 0x7f0a018e;
  
  public static int btnTurnOffReminder = 0x7f0a018f;
  
  public static int btn_select_location_on_maps = 0x7f0a0194;
  
  public static int btn_takepicture = 0x7f0a0195;
  
  public static int button = 0x7f0a0196;
  
  public static int buttonBack = 0x7f0a0197;
  
  public static int buttonBackHeader = 0x7f0a0198;
  
  public static int buttonBackHeader2 = 0x7f0a0199;
  
  public static int buttonBackHeaderErrorCamera = 0x7f0a019a;
  
  public static int buttonChangeBank = 0x7f0a019b;
  
  public static int buttonChooseGallery = 0x7f0a019c;
  
  public static int buttonClose = 0x7f0a019d;
  
  public static int buttonContainer = 0x7f0a019e;
  
  public static int buttonDropdown = 0x7f0a019f;
  
  public static int buttonLayout = 0x7f0a01a0;
  
  public static int buttonNext = 0x7f0a01a1;
  
  public static int buttonOnOffFlash = 0x7f0a01a2;
  
  public static int buttonOpenSetting = 0x7f0a01a3;
  
  public static int buttonPanel = 0x7f0a01a4;
  
  public static int buttonPlay = 0x7f0a01a5;
  
  public static int buttonSelect = 0x7f0a01a6;
  
  public static int buttonSelectTypeIdentify = 0x7f0a01a7;
  
  public static int buttonSubmit = 0x7f0a01a8;
  
  public static int button_attribute = 0x7f0a01a9;
  
  /**
   * button_back (0x7f0a01aa) and buttonBack (0x7f0a0197) differ only by an underscore and the case
   * of one letter, yet are 19 values apart. '_' and 'B' sort at different points, so the names
   * between them (buttonChangeBank to button_attribute) take the values in between.
   */
  public static int button_back = 0x7f0a01aa;
  
  public static int button_event = 0x7f0a01ab;
  
  public static int button_picker = 0x7f0a01ac;
  
  public static int button_position = 0x7f0a01ad;
  
  public static int button_torch = 0x7f0a01ae;
  
  public static int callMeasure = 0x7f0a01b3;
  
  public static int camera1 = 0x7f0a01b6;
  
  public static int camera2 = 0x7f0a01b7;
  
  public static int cameraView = 0x7f0a01b8;
  
  public static int camera_btn = 0x7f0a01b9;
  
  public static int cancelBtn = 0x7f0a01ba;
  
  public static int cancel_action = 0x7f0a01bb;
  
  public static int cancel_button = 0x7f0a01bd;
  
  public static int captureBtn = 0x7f0a01bf;
  
  public static int cardButton = 0x7f0a01c0;
  
  public static int cardNumber = 0x7f0a01c1;
  
  public static int cardRectangle = 0x7f0a01c2;
  
  public static int cardView = 0x7f0a01c4;
  
  public static int cardViewCamera = 0x7f0a01c5;
  
  public static int card_container = 0x7f0a01c6;
  
  public static int card_content_root = 0x7f0a01c7;
  
  public static int card_root = 0x7f0a01c8;
  
  public static int carouselIconIv = 0x7f0a01c9;
  
  public static int carryVelocity = 0x7f0a01ca;
  
  public static int cbRating = 0x7f0a01d0;
  
  public static int cbTest = 0x7f0a01d2;
  
  public static int cbVehicle = 0x7f0a01d3;
  
  public static int cbView = 0x7f0a01d4;
  
  public static int cbxAuto = 0x7f0a01d5;
  
  public static int cbxD2D = 0x7f0a01d6;
  
  public static int cbxInsurance = 0x7f0a01d7;
  
  public static int cdlNewOrder = 0x7f0a01da;
  
  public static int cdpAddBtn = 0x7f0a01db;
  
  public static int cdpLayoutContent = 0x7f0a01dc;
  
  public static int cdpLeftLine = 0x7f0a01dd;
  
  public static int cdpPriceTxt = 0x7f0a01de;
  
  public static int cdpRequestName = 0x7f0a01df;
  
  public static int cdpServiceIcon = 0x7f0a01e0;
  
  public static int center = 0x7f0a01e1;
  
  public static int centerCrop = 0x7f0a01e2;
  
  public static int centerInside = 0x7f0a01e3;
  
  public static int centerToEnd = 0x7f0a01e4;
  
  public static int centerToStart = 0x7f0a01e5;
  
  public static int center_horizontal = 0x7f0a01e6;
  
  public static int center_vertical = 0x7f0a01e7;
  
  public static int cfAddBtn = 0x7f0a01e8;
  
  public static int cfLayoutContent = 0x7f0a01e9;
  
  public static int cfLeftLine = 0x7f0a01ea;
  
  public static int cfPriceTxt = 0x7f0a01eb;
  
  public static int cfRequestName = 0x7f0a01ec;
  
  public static int cfServiceIcon = 0x7f0a01ed;
  
  public static int chain = 0x7f0a01ee;
  
  public static int chain2 = 0x7f0a01ef;
  
  public static int changePaymentBtn = 0x7f0a01f2;
  
  public static int changePickupBtn = 0x7f0a01f3;
  
  public static int chatList = 0x7f0a01f6;
  
  public static int chat_sdk_btn_chat_send_message = 0x7f0a01f9;
  
  public static int chat_sdk_btn_options = 0x7f0a01fa;
  
  public static int chat_sdk_et_message_to_send = 0x7f0a01fb;
  
  public static int chat_sdk_image = 0x7f0a01fc;
  
  public static int chat_sdk_progress_bar = 0x7f0a01fd;
  
  public static int chat_sdk_progressbar = 0x7f0a01fe;
  
  public static int chat_sdk_root_view = 0x7f0a01ff;
  
  public static int check = 0x7f0a0200;
  
  public static int checkImg = 0x7f0a0201;
  
  public static int checkPromoBtn = 0x7f0a0202;
  
  public static int checkbox = 0x7f0a0203;
  
  public static int checked = 0x7f0a0204;
  
  public static int checkedInsuranceLayout = 0x7f0a0205;
  
  public static int choosePackageCategories = 0x7f0a0206;
  
  public static int chronometer = 0x7f0a0207;
  
  public static int circle_center = 0x7f0a0208;
  
  public static int circular = 0x7f0a0209;
  
  public static int circular_progress_bar = 0x7f0a020a;
  
  public static int clDeliveryContent = 0x7f0a0214;
  
  public static int clDeliveryLocation = 0x7f0a0215;
  
  public static int clDescription = 0x7f0a0216;
  
  public static int clDropOff = 0x7f0a0219;
  
  public static int clItemDetails = 0x7f0a021f;
  
  public static int clNoteForDriver = 0x7f0a0224;
  
  public static int clOrderID = 0x7f0a0225;
  
  public static int clPaymentCode = 0x7f0a0227;
  
  public static int clPaymentMethod = 0x7f0a0228;
  
  public static int clPickUp = 0x7f0a0229;
  
  public static int clPickUpNow = 0x7f0a022a;
  
  public static int clRemarks = 0x7f0a022d;
  
  public static int clRoot = 0x7f0a0230;
  
  public static int clScheduleContainer = 0x7f0a0232;
  
  public static int clStatus = 0x7f0a0235;
  
  public static int clTime = 0x7f0a0237;
  
  public static int clTotalSize = 0x7f0a0239;
  
  public static int clTotalWeight = 0x7f0a023a;
  
  public static int clTransactionCode = 0x7f0a023b;
  
  public static int clTruckBan = 0x7f0a023c;
  
  public static int clTruckServiceTab = 0x7f0a023d;
  
  public static int clVehicleAlertWarning = 0x7f0a0240;
  
  public static int clear_text = 0x7f0a0244;
  
  public static int clip_horizontal = 0x7f0a0245;
  
  public static int clip_vertical = 0x7f0a0246;
  
  public static int clockwise = 0x7f0a0247;
  
  /**
   * closeBt, closeBtn, closeButton, closeView and close_btn take 0x7f0a0248 to 0x7f0a024c in a
   * row. closeBt comes first because it is a prefix of closeBtn.
   */
  public static int closeBt = 0x7f0a0248;
  
  public static int closeBtn = 0x7f0a0249;
  
  public static int closeButton = 0x7f0a024a;
  
  public static int closeView = 0x7f0a024b;
  
  public static int close_btn = 0x7f0a024c;
  
  public static int closest = 0x7f0a024d;
  
  public static int cloudy = 0x7f0a024e;
  
  public static int cod = 0x7f0a024f;
  
  public static int codDescriptionView = 0x7f0a0250;
  
  public static int codDividerV = 0x7f0a0251;
  
  public static int codEdit = 0x7f0a0252;
  
  public static int codErrorTxt = 0x7f0a0253;
  
  public static int codHeadline = 0x7f0a0254;
  
  public static int codInfo = 0x7f0a0255;
  
  public static int codInputLayout = 0x7f0a0256;
  
  public static int codLayout = 0x7f0a0257;
  
  public static int codRecipientSection = 0x7f0a0258;
  
  public static int codSection = 0x7f0a0259;
  
  public static int codTxt = 0x7f0a025c;
  
  public static int cod_text_layout = 0x7f0a025e;
  
  public static int cod_value = 0x7f0a025f;
  
  public static int codeTxt = 0x7f0a0261;
  
  public static int codeTxtLabel = 0x7f0a0262;
  
  public static int coil_request_manager = 0x7f0a0263;
  
  public static int collapse = 0x7f0a0264;
  
  public static int collapseActionView = 0x7f0a0265;
  
  public static int collapseToolbar = 0x7f0a0266;
  
  public static int collapse_button = 0x7f0a0267;
  
  public static int collapse_info_form = 0x7f0a0269;
  
  public static int collapse_size = 0x7f0a026a;
  
  public static int collapsed = 0x7f0a026c;
  
  public static int column = 0x7f0a026d;
  
  public static int column_reverse = 0x7f0a026e;
  
  public static int com_facebook_body_frame = 0x7f0a026f;
  
  public static int com_facebook_button_xout = 0x7f0a0270;
  
  public static int com_facebook_device_auth_instructions = 0x7f0a0271;
  
  public static int com_facebook_fragment_container = 0x7f0a0272;
  
  public static int com_facebook_login_fragment_progress_bar = 0x7f0a0273;
  
  public static int com_facebook_smart_instructions_0 = 0x7f0a0274;
  
  public static int com_facebook_smart_instructions_or = 0x7f0a0275;
  
  public static int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0276;
  
  public static int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0277;
  
  public static int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0278;
  
  public static int com_mixpanel_android_button_exit_wrapper = 0x7f0a0279;
  
  public static int com_mixpanel_android_image_close = 0x7f0a027a;
  
  public static int com_mixpanel_android_notification_bottom_wrapper = 0x7f0a027b;
  
  public static int com_mixpanel_android_notification_button = 0x7f0a027c;
  
  public static int com_mixpanel_android_notification_gradient = 0x7f0a027d;
  
  public static int com_mixpanel_android_notification_image = 0x7f0a027e;
  
  public static int com_mixpanel_android_notification_second_button = 0x7f0a027f;
  
  public static int com_mixpanel_android_notification_subtext = 0x7f0a0280;
  
  public static int com_mixpanel_android_notification_title = 0x7f0a0281;
  
  public static int comment = 0x7f0a0282;
  
  public static int comment_layout = 0x7f0a0285;
  
  public static int compatible = 0x7f0a0286;
  
  public static int composeConfirmCancelView = 0x7f0a0289;
  
  public static int composeConfirmView = 0x7f0a028a;
  
  public static int composeView = 0x7f0a028b;
  
  public static int composeViewDeliContent = 0x7f0a028c;
  
  public static int composeViewForPackageInfo = 0x7f0a028d;
  
  public static int composeViewForService = 0x7f0a028e;
  
  public static int composeViewForServiceGroup = 0x7f0a028f;
  
  public static int compose_view_saveable_id_tag = 0x7f0a0290;
  
  public static int compress = 0x7f0a0291;
  
  public static int confirmBtn = 0x7f0a0292;
  
  public static int confirm_button = 0x7f0a0294;
  
  public static int confirm_screen = 0x7f0a0295;
  
  public static int confirm_subscription_payment = 0x7f0a0296;
  
  public static int confirmation_code = 0x7f0a0297;
  
  public static int constraint = 0x7f0a029a;
  
  public static int constraintView = 0x7f0a029c;
  
  public static int consume_window_insets_tag = 0x7f0a029d;
  
  public static int contactBtn = 0x7f0a029e;
  
  public static int container = 0x7f0a02a0;
  
  public static int containerBottom = 0x7f0a02a1;
  
  public static int containerCheck = 0x7f0a02a2;
  
  public static int containerErrorCamera = 0x7f0a02a3;
  
  public static int containerErrorNetwork = 0x7f0a02a4;
  
  public static int containerHiddenHeader = 0x7f0a02a5;
  
  public static int containerInfo = 0x7f0a02a6;
  
  public static int containerInfoBank = 0x7f0a02a7;
  
  public static int containerInput = 0x7f0a02a8;
  
  public static int containerIsVisibleHeader = 0x7f0a02a9;
  
  public static int containerLayout = 0x7f0a02aa;
  
  public static int containerLoading = 0x7f0a02ab;
  
  public static int containerNotFoundBank = 0x7f0a02ac;
  
  public static int containerNote = 0x7f0a02ad;
  
  public static int containerPayment = 0x7f0a02ae;
  
  public static int containerPreviewVideo = 0x7f0a02af;
  
  public static int containerQr = 0x7f0a02b0;
  
  public static int containerResult = 0x7f0a02b1;
  
  public static int container_account_holder = 0x7f0a02b2;
  
  public static int container_account_number = 0x7f0a02b3;
  
  public static int container_note = 0x7f0a02b4;
  
  public static int container_select_type = 0x7f0a02b5;
  
  public static int container_title = 0x7f0a02b6;
  
  public static int container_truck = 0x7f0a02b7;
  
  public static int content = 0x7f0a02b8;
  
  public static int contentContainer = 0x7f0a02b9;
  
  public static int contentLayout = 0x7f0a02ba;
  
  public static int contentPanel = 0x7f0a02bb;
  
  public static int contentScroll = 0x7f0a02bc;
  
  public static int contentScrollView = 0x7f0a02bd;
  
  public static int contentView = 0x7f0a02bf;
  
  /**
   * content_0 to content_5 run from 0x7f0a02c1 to 0x7f0a02c6, one apart. content_kyc (0x7f0a02c7)
   * follows them because digits rank below lowercase letters.
   */
  public static int content_0 = 0x7f0a02c1;
  
  public static int content_1 = 0x7f0a02c2;
  
  public static int content_2 = 0x7f0a02c3;
  
  public static int content_3 = 0x7f0a02c4;
  
  public static int content_4 = 0x7f0a02c5;
  
  public static int content_5 = 0x7f0a02c6;
  
  public static int content_kyc = 0x7f0a02c7;
  
  public static int contiguous = 0x7f0a02c9;
  
  public static int continueBtn = 0x7f0a02ca;
  
  public static int continueBtnLayout = 0x7f0a02cb;
  
  public static int continuousVelocity = 0x7f0a02cc;
  
  public static int coordinator = 0x7f0a02cd;
  
  public static int coordinatorLayout = 0x7f0a02ce;
  
  public static int copyBtn = 0x7f0a02cf;
  
  public static int cos = 0x7f0a02d1;
  
  public static int counterOtp = 0x7f0a02d2;
  
  public static int counterclockwise = 0x7f0a02d3;
  
  public static int country_code = 0x7f0a02d5;
  
  public static int country_name = 0x7f0a02d6;
  
  public static int cpAddBtn = 0x7f0a02d8;
  
  public static int cpLayoutContent = 0x7f0a02d9;
  
  public static int cpLeftLine = 0x7f0a02da;
  
  public static int cpPriceTxt = 0x7f0a02db;
  
  public static int cpRequestName = 0x7f0a02dc;
  
  public static int cpServiceIcon = 0x7f0a02dd;
  
  public static int cradle = 0x7f0a02de;
  
  public static int critical = 0x7f0a02df;
  
  public static int cropImageView = 0x7f0a02e0;
  
  public static int crop_image_menu_crop = 0x7f0a02e1;
  
  public static int crop_image_menu_flip = 0x7f0a02e2;
  
  public static int crop_image_menu_flip_horizontally = 0x7f0a02e3;
  
  public static int crop_image_menu_flip_vertically = 0x7f0a02e4;
  
  public static int crop_image_menu_rotate_left = 0x7f0a02e5;
  
  public static int crop_image_menu_rotate_right = 0x7f0a02e6;
  
  public static int ctBottom = 0x7f0a02e8;
  
  public static int ctContent = 0x7f0a02e9;
  
  public static int ctDraftTooltip = 0x7f0a02ea;
  
  public static int ctEstimateFeeError = 0x7f0a02eb;
  
  public static int ctEstimateFeeHeader = 0x7f0a02ec;
  
  public static int ctInsurance = 0x7f0a02ed;
  
  public static int ctIntercityPudo = 0x7f0a02ee;
  
  public static int ctItemValue = 0x7f0a02ef;
  
  public static int ctNWNote = 0x7f0a02f0;
  
  public static int ctPackageDetail = 0x7f0a02f1;
  
  public static int ctPackageDetailMotion = 0x7f0a02f2;
  
  public static int ctPackgeInfo = 0x7f0a02f3;
  
  public static int ctRemark = 0x7f0a02f4;
  
  public static int ctRouteInfo = 0x7f0a02f5;
  
  public static int ctRouteStopInfo = 0x7f0a02f6;
  
  public static int ctSchedule = 0x7f0a02f7;
  
  public static int ctService = 0x7f0a02f8;
  
  public static int ctServiceInfo = 0x7f0a02f9;
  
  public static int ctShortAddress = 0x7f0a02fa;
  
  public static int ctSkipInsuranceWarning = 0x7f0a02fb;
  
  public static int ctTruckHeader = 0x7f0a02fc;
  
  public static int ctTruckOrderInfoHeader = 0x7f0a02fd;
  
  public static int ctTruckPudo = 0x7f0a02fe;
  
  public static int ctVehicleContainer = 0x7f0a02ff;
  
  public static int currency = 0x7f0a0300;
  
  public static int currentServiceHeaderLayout = 0x7f0a0303;
  
  public static int currentServiceInfoTxt = 0x7f0a0304;
  
  public static int currentServiceLayout = 0x7f0a0305;
  
  public static int currentState = 0x7f0a0306;
  
  public static int custom = 0x7f0a0307;
  
  public static int customPanel = 0x7f0a0309;
  
  public static int custom_toast_container = 0x7f0a030a;
  
  public static int cut = 0x7f0a030b;
  
  public static int cvPUDO = 0x7f0a0310;
  
  public static int cvPromotion = 0x7f0a0311;
  
  public static int cvStates = 0x7f0a0312;
  
  /**
   * dCenter and dTop come before dark because their uppercase second letters, 'C' and 'T', have
   * lower codes than 'a'. The same rule puts iLayoutContent before icAddressContainer and
   * lBanHourError before labeled.
   */
  public static int dCenter = 0x7f0a0314;
  
  public static int dTop = 0x7f0a0315;
  
  public static int dark = 0x7f0a0316;
  
  public static int darkToolbar = 0x7f0a0317;
  
  public static int dataBinding = 0x7f0a0318;
  
  public static int date = 0x7f0a0319;
  
  public static int date_picker_actions = 0x7f0a031a;
  
  public static int day = 0x7f0a031b;
  
  public static int daylight = 0x7f0a031c;
  
  public static int debugImageView = 0x7f0a031d;
  
  public static int decelerate = 0x7f0a031e;
  
  public static int decelerateAndComplete = 0x7f0a031f;
  
  public static int declineBtn = 0x7f0a0320;
  
  public static int decor_content_parent = 0x7f0a0321;
  
  public static int default_activity_button = 0x7f0a0322;
  
  public static int deleteBtn = 0x7f0a0323;
  
  public static int delete_btn = 0x7f0a0325;
  
  public static int deliveryHome = 0x7f0a0326;
  
  public static int deltaRelative = 0x7f0a0327;
  
  public static int desTxt = 0x7f0a032f;
  
  public static int description = 0x7f0a0330;
  
  public static int design_bottom_sheet = 0x7f0a0333;
  
  public static int design_menu_item_action_area = 0x7f0a0334;
  
  public static int design_menu_item_action_area_stub = 0x7f0a0335;
  
  public static int design_menu_item_text = 0x7f0a0336;
  
  public static int design_navigation_view = 0x7f0a0337;
  
  public static int detailTxt = 0x7f0a0339;
  
  public static int deviceDefault = 0x7f0a033a;
  
  public static int dialog_button = 0x7f0a033b;
  
  public static int disableHome = 0x7f0a033e;
  
  public static int discountBadge = 0x7f0a0342;
  
  public static int discountLayout = 0x7f0a0343;
  
  public static int discountTxt = 0x7f0a0344;
  
  public static int discoveryIconIv = 0x7f0a0345;
  
  public static int disjoint = 0x7f0a0346;
  
  public static int dismissBtn = 0x7f0a0347;
  
  public static int dismiss_all_btn = 0x7f0a0348;
  
  public static int dismiss_btn = 0x7f0a0349;
  
  public static int display_always = 0x7f0a034a;
  
  public static int distanceTv = 0x7f0a034b;
  
  public static int distanceTxt = 0x7f0a034c;
  
  public static int distance_price = 0x7f0a034d;
  
  public static int districtLayout = 0x7f0a034f;
  
  public static int districtSpinner = 0x7f0a0350;
  
  public static int divider = 0x7f0a0351;
  
  public static int divider1 = 0x7f0a0352;
  
  public static int divider2 = 0x7f0a0353;
  
  public static int divider3 = 0x7f0a0354;
  
  public static int dividerBottom = 0x7f0a0356;
  
  public static int dividerPrice = 0x7f0a0359;
  
  public static int dividerView = 0x7f0a035b;
  
  public static int divider_v = 0x7f0a035d;
  
  public static int dng = 0x7f0a035e;
  
  public static int done = 0x7f0a035f;
  
  public static int dotted = 0x7f0a0363;
  
  public static int down = 0x7f0a0364;
  
  public static int download_btn = 0x7f0a0366;
  
  public static int draftItem = 0x7f0a0367;
  
  public static int dragAnticlockwise = 0x7f0a0368;
  
  public static int dragClockwise = 0x7f0a0369;
  
  public static int dragDown = 0x7f0a036a;
  
  public static int dragEnd = 0x7f0a036b;
  
  public static int dragIndicatorView = 0x7f0a036c;
  
  public static int dragLeft = 0x7f0a036d;
  
  public static int dragRight = 0x7f0a036e;
  
  public static int dragStart = 0x7f0a036f;
  
  public static int dragUp = 0x7f0a0370;
  
  public static int draw3x3 = 0x7f0a0375;
  
  public static int draw4x4 = 0x7f0a0376;
  
  public static int drawPhi = 0x7f0a0377;
  
  public static int dropOffLayout = 0x7f0a037b;
  
  /**
   * Follows dropOffLayout because the sixth characters are 'O' (0x4F) there and 'd' (0x64) here,
   * and uppercase ranks below lowercase.
   */
  public static int dropdown_menu = 0x7f0a037c;
  
  public static int dynamic = 0x7f0a0388;
  
  public static int easeIn = 0x7f0a0389;
  
  public static int easeInOut = 0x7f0a038a;
  
  public static int easeOut = 0x7f0a038b;
  
  public static int east = 0x7f0a038c;
  
  public static int edge = 0x7f0a038d;
  
  public static int editBtn = 0x7f0a038e;
  
  public static int editText = 0x7f0a0390;
  
  public static int edit_query = 0x7f0a0391;
  
  public static int edit_text_id = 0x7f0a0392;
  
  public static int edtAddressDetail = 0x7f0a0394;
  
  public static int edtAddressDetails = 0x7f0a0395;
  
  public static int edtAddressNote = 0x7f0a0397;
  
  public static int edtBelow500 = 0x7f0a039e;
  
  public static int edtBuildingName = 0x7f0a039f;
  
  public static int edtD2dBuilding = 0x7f0a03a2;
  
  public static int edtDistrict = 0x7f0a03a4;
  
  public static int edtDraftOrderName = 0x7f0a03a5;
  
  public static int edtFloorNumber = 0x7f0a03a6;
  
  public static int edtFormName = 0x7f0a03a7;
  
  public static int edtHeight = 0x7f0a03a8;
  
  public static int edtItemInfo = 0x7f0a03a9;
  
  public static int edtItemValue = 0x7f0a03aa;
  
  public static int edtLength = 0x7f0a03ab;
  
  public static int edtNoteForDriver = 0x7f0a03ae;
  
  public static int edtPromoCode = 0x7f0a03b2;
  
  public static int edtProvince = 0x7f0a03b3;
  
  public static int edtRecipient = 0x7f0a03b4;
  
  public static int edtSearch = 0x7f0a03b6;
  
  public static int edtSender = 0x7f0a03b8;
  
  public static int edtSenderName = 0x7f0a03b9;
  
  public static int edtSenderPhone = 0x7f0a03ba;
  
  public static int edtWard = 0x7f0a03bc;
  
  public static int edtWidth = 0x7f0a03bd;
  
  public static int edt_weight = 0x7f0a03be;
  
  public static int ef_imagepicker_fragment_placeholder = 0x7f0a03bf;
  
  public static int ef_item_file_type_indicator = 0x7f0a03c0;
  
  public static int ef_snackbar = 0x7f0a03c1;
  
  public static int ef_snackbar_btn_action = 0x7f0a03c2;
  
  public static int ef_snackbar_txt_bottom_caption = 0x7f0a03c3;
  
  public static int elastic = 0x7f0a03c4;
  
  public static int embed = 0x7f0a03c6;
  
  public static int end = 0x7f0a03cc;
  
  public static int endToCenter = 0x7f0a03ce;
  
  public static int endToStart = 0x7f0a03cf;
  
  public static int end_padder = 0x7f0a03d0;
  
  public static int error = 0x7f0a03d4;
  
  public static int errorBtn = 0x7f0a03d5;
  
  public static int errorDivider = 0x7f0a03d6;
  
  public static int errorFeeTxt = 0x7f0a03d7;
  
  public static int errorInfoImg = 0x7f0a03d9;
  
  public static int errorLayout = 0x7f0a03da;
  
  public static int errorTxt = 0x7f0a03db;
  
  public static int errroLayout = 0x7f0a03dc;
  
  public static int estimateFee = 0x7f0a03dd;
  
  public static int exo_ad_overlay = 0x7f0a03e1;
  
  public static int exo_artwork = 0x7f0a03e2;
  
  public static int exo_audio_track = 0x7f0a03e3;
  
  public static int exo_basic_controls = 0x7f0a03e4;
  
  public static int exo_bottom_bar = 0x7f0a03e5;
  
  public static int exo_buffering = 0x7f0a03e6;
  
  public static int exo_center_controls = 0x7f0a03e7;
  
  public static int exo_check = 0x7f0a03e8;
  
  public static int exo_content_frame = 0x7f0a03e9;
  
  public static int exo_controller = 0x7f0a03ea;
  
  public static int exo_controller_placeholder = 0x7f0a03eb;
  
  public static int exo_controls_background = 0x7f0a03ec;
  
  public static int exo_duration = 0x7f0a03ed;
  
  public static int exo_error_message = 0x7f0a03ee;
  
  public static int exo_extra_controls = 0x7f0a03ef;
  
  public static int exo_extra_controls_scroll_view = 0x7f0a03f0;
  
  public static int exo_ffwd = 0x7f0a03f1;
  
  public static int exo_ffwd_with_amount = 0x7f0a03f2;
  
  public static int exo_fullscreen = 0x7f0a03f3;
  
  public static int exo_icon = 0x7f0a03f4;
  
  public static int exo_main_text = 0x7f0a03f5;
  
  public static int exo_minimal_controls = 0x7f0a03f6;
  
  public static int exo_minimal_fullscreen = 0x7f0a03f7;
  
  public static int exo_next = 0x7f0a03f8;
  
  public static int exo_overflow_hide = 0x7f0a03f9;
  
  public static int exo_overflow_show = 0x7f0a03fa;
  
  public static int exo_overlay = 0x7f0a03fb;
  
  public static int exo_pause = 0x7f0a03fc;
  
  public static int exo_play = 0x7f0a03fd;
  
  public static int exo_play_pause = 0x7f0a03fe;
  
  public static int exo_playback_speed = 0x7f0a03ff;
  
  public static int exo_position = 0x7f0a0400;
  
  public static int exo_prev = 0x7f0a0401;
  
  public static int exo_progress = 0x7f0a0402;
  
  public static int exo_progress_placeholder = 0x7f0a0403;
  
  public static int exo_repeat_toggle = 0x7f0a0404;
  
  public static int exo_rew = 0x7f0a0405;
  
  public static int exo_rew_with_amount = 0x7f0a0406;
  
  public static int exo_settings = 0x7f0a0407;
  
  public static int exo_settings_listview = 0x7f0a0408;
  
  public static int exo_shuffle = 0x7f0a0409;
  
  public static int exo_shutter = 0x7f0a040a;
  
  public static int exo_sub_text = 0x7f0a040b;
  
  public static int exo_subtitle = 0x7f0a040c;
  
  public static int exo_subtitles = 0x7f0a040d;
  
  public static int exo_text = 0x7f0a040e;
  
  public static int exo_time = 0x7f0a040f;
  
  public static int exo_track_selection_view = 0x7f0a0410;
  
  public static int exo_vr = 0x7f0a0411;
  
  public static int expand = 0x7f0a0412;
  
  public static int expand_activities_button = 0x7f0a0413;
  
  public static int expanded = 0x7f0a0414;
  
  public static int expanded_menu = 0x7f0a0415;
  
  public static int expiry = 0x7f0a0418;
  
  public static int exposureCorrection = 0x7f0a0419;
  
  public static int fab_expand_menu_button = 0x7f0a041b;
  
  public static int fab_label = 0x7f0a041c;
  
  public static int fade = 0x7f0a041e;
  
  public static int feeDescriptionTxt = 0x7f0a0429;
  
  public static int feeInfoIcon = 0x7f0a042a;
  
  public static int feeLayout = 0x7f0a042b;
  
  public static int feeProgress = 0x7f0a042c;
  
  public static int feeTxt = 0x7f0a042d;
  
  public static int fill = 0x7f0a042e;
  
  public static int fillCenter = 0x7f0a042f;
  
  public static int fillEnd = 0x7f0a0430;
  
  public static int fillStart = 0x7f0a0431;
  
  public static int fill_horizontal = 0x7f0a0432;
  
  public static int fill_vertical = 0x7f0a0433;
  
  public static int filled = 0x7f0a0434;
  
  public static int filmstrip = 0x7f0a0435;
  
  public static int filterControl1 = 0x7f0a0436;
  
  public static int filterControl2 = 0x7f0a0437;
  
  public static int fingerprint_description = 0x7f0a043a;
  
  public static int fingerprint_error = 0x7f0a043b;
  
  public static int fingerprint_icon = 0x7f0a043c;
  
  public static int fingerprint_subtitle = 0x7f0a043d;
  
  public static int fit = 0x7f0a043e;
  
  public static int fitCenter = 0x7f0a043f;
  
  public static int fitEnd = 0x7f0a0440;
  
  public static int fitStart = 0x7f0a0441;
  
  public static int fitXY = 0x7f0a0443;
  
  public static int fixed = 0x7f0a0444;
  
  public static int fixed_height = 0x7f0a0445;
  
  public static int fixed_width = 0x7f0a0446;
  
  public static int flAction = 0x7f0a0447;
  
  public static int flBottom = 0x7f0a0449;
  
  public static int flContainer = 0x7f0a044d;
  
  public static int flDraftTooltip = 0x7f0a044e;
  
  public static int flExpand = 0x7f0a044f;
  
  public static int flHeaderAction = 0x7f0a0450;
  
  public static int flIndex = 0x7f0a0452;
  
  public static int flPaymentDes = 0x7f0a0455;
  
  public static int flPaymentIcon = 0x7f0a0457;
  
  public static int flService = 0x7f0a045f;
  
  public static int flServiceItem = 0x7f0a0460;
  
  public static int flSpecialRequest = 0x7f0a0461;
  
  public static int flStopPointIndex = 0x7f0a0462;
  
  public static int flTime = 0x7f0a0463;
  
  public static int flTitle = 0x7f0a0464;
  
  public static int fl_country_not_found = 0x7f0a0467;
  
  public static int flex_end = 0x7f0a0468;
  
  public static int flex_start = 0x7f0a0469;
  
  public static int flip = 0x7f0a046a;
  
  public static int floating = 0x7f0a046b;
  
  public static int fluorescent = 0x7f0a046c;
  
  public static int focusMarkerContainer = 0x7f0a046d;
  
  public static int focusMarkerFill = 0x7f0a046e;
  
  public static int follow_system = 0x7f0a046f;
  
  public static int foreground = 0x7f0a0470;
  
  public static int forever = 0x7f0a0471;
  
  public static int frag_intercity_confirm_container = 0x7f0a0473;
  
  public static int frag_intercity_recipient_container = 0x7f0a0474;
  
  public static int fragment_container_view_tag = 0x7f0a0478;
  
  public static int frame_container = 0x7f0a047d;
  
  public static int frame_container_select_method = 0x7f0a047e;
  
  public static int friendPhotoImg = 0x7f0a047f;
  
  public static int front = 0x7f0a0480;
  
  public static int frost = 0x7f0a0481;
  
  public static int fullscreen_header = 0x7f0a0482;
  
  public static int gPromotion = 0x7f0a0483;
  
  public static int galleryBtn = 0x7f0a0484;
  
  public static int gapView = 0x7f0a0485;
  
  public static int ghost_view = 0x7f0a0488;
  
  public static int ghost_view_holder = 0x7f0a0489;
  
  public static int gifIv = 0x7f0a048a;
  
  public static int glCenter = 0x7f0a048b;
  
  public static int glSurface = 0x7f0a048c;
  
  public static int gl_surface_view = 0x7f0a048d;
  
  public static int glide_custom_view_target_tag = 0x7f0a048e;
  
  public static int gone = 0x7f0a0490;
  
  public static int groupCash = 0x7f0a0496;
  
  public static int groupCreateForm = 0x7f0a0498;
  
  public static int groupService = 0x7f0a049c;
  
  public static int groupServiceError = 0x7f0a049d;
  
  public static int groupTxt = 0x7f0a049f;
  
  public static int group_account = 0x7f0a04a1;
  
  public static int group_divider = 0x7f0a04a2;
  
  public static int group_order = 0x7f0a04a3;
  
  public static int group_other = 0x7f0a04a4;
  
  public static int group_programe = 0x7f0a04a5;
  
  public static int guideBtn = 0x7f0a04a9;
  
  public static int guideline = 0x7f0a04ab;
  
  public static int guideline1 = 0x7f0a04ac;
  
  public static int h263 = 0x7f0a04ae;
  
  public static int h264 = 0x7f0a04af;
  
  public static int hamburger = 0x7f0a04b0;
  
  public static int hardware = 0x7f0a04b1;
  
  public static int heAac = 0x7f0a04b2;
  
  public static int headImg = 0x7f0a04b3;
  
  public static int header = 0x7f0a04b4;
  
  public static int header2 = 0x7f0a04b5;
  
  public static int headerLayout = 0x7f0a04b6;
  
  public static int headerList = 0x7f0a04b7;
  
  public static int headerTv = 0x7f0a04b9;
  
  public static int headerTxt = 0x7f0a04ba;
  
  public static int header_title = 0x7f0a04bd;
  
  public static int heightEdit = 0x7f0a04be;
  
  public static int hidden = 0x7f0a04c8;
  
  public static int hide_graphics_layer_in_inspector_tag = 0x7f0a04c9;
  
  public static int hide_ime_id = 0x7f0a04ca;
  
  public static int hide_in_inspector_tag = 0x7f0a04cb;
  
  public static int hint = 0x7f0a04cd;
  
  public static int hintTxt = 0x7f0a04cf;
  
  public static int hint_content_txt = 0x7f0a04d0;
  
  public static int hint_header_txt = 0x7f0a04d1;
  
  public static int home = 0x7f0a04d3;
  
  public static int homeAsUp = 0x7f0a04d4;
  
  public static int homeTruck = 0x7f0a04d5;
  
  public static int honorRequest = 0x7f0a04d6;
  
  public static int horizontal = 0x7f0a04d7;
  
  public static int horizontal_only = 0x7f0a04d9;
  
  public static int hour = 0x7f0a04da;
  
  public static int hourFeeLayout = 0x7f0a04db;
  
  public static int hourFeeTxt = 0x7f0a04dc;
  
  public static int htmlView = 0x7f0a04dd;
  
  public static int hybrid = 0x7f0a04de;
  
  /**
   * Begins the run of i names with an uppercase second letter, which spans iLayoutContent to
   * iServiceIcon (0x7f0a04e8 to 0x7f0a04f5). That run ends before icAddressContainer (0x7f0a04f6).
   */
  public static int iLayoutContent = 0x7f0a04e8;
  
  public static int iLeftLine = 0x7f0a04e9;
  
  public static int iMinusBtn = 0x7f0a04ed;
  
  public static int iPlusBtn = 0x7f0a04ee;
  
  public static int iPriceTxt = 0x7f0a04ef;
  
  public static int iQuantityTxt = 0x7f0a04f0;
  
  public static int iRequestName = 0x7f0a04f1;
  
  public static int iServiceIcon = 0x7f0a04f5;
  
  public static int icAddressContainer = 0x7f0a04f6;
  
  public static int icAddressPickup = 0x7f0a04f7;
  
  public static int icAddressStopPoint = 0x7f0a04f8;
  
  public static int icStopPointEdit = 0x7f0a04fb;
  
  /**
   * The ic_ names follow the camel-case icX names because '_' ranks above uppercase letters. They
   * precede icon because '_' ranks below 'o'.
   */
  public static int ic_expand_collapse = 0x7f0a04fc;
  
  public static int ic_package_detail = 0x7f0a04fd;
  
  public static int ic_package_info = 0x7f0a04fe;
  
  public static int ic_warning = 0x7f0a04ff;
  
  public static int icon = 0x7f0a0500;
  
  public static int iconCopy = 0x7f0a0504;
  
  public static int iconCopyContent = 0x7f0a0505;
  
  public static int iconImg = 0x7f0a0506;
  
  public static int iconLeft = 0x7f0a0507;
  
  public static int iconNetworkError = 0x7f0a0508;
  
  public static int icon_group = 0x7f0a0509;
  
  public static int icon_only = 0x7f0a050c;
  
  public static int idTxt = 0x7f0a0510;
  
  public static int ifRoom = 0x7f0a0511;
  
  public static int ignore = 0x7f0a0512;
  
  public static int ignoreRequest = 0x7f0a0513;
  
  public static int image = 0x7f0a0514;
  
  public static int imageBank = 0x7f0a0519;
  
  public static int imageBankBottom = 0x7f0a051a;
  
  public static int imageBankTop = 0x7f0a051b;
  
  public static int imageCopiAccountNumber = 0x7f0a051c;
  
  public static int imageCopiNote = 0x7f0a051d;
  
  public static int imageErrorCamera = 0x7f0a051e;
  
  public static int imageLogoMC = 0x7f0a0520;
  
  public static int imageLogoPayme = 0x7f0a0521;
  
  public static int imageLogoPci = 0x7f0a0522;
  
  public static int imageMethod = 0x7f0a0523;
  
  public static int imagePassport = 0x7f0a0524;
  
  public static int imageQR = 0x7f0a0525;
  
  public static int imageRight = 0x7f0a0526;
  
  public static int imageScan = 0x7f0a0527;
  
  public static int imageSearchBank = 0x7f0a0528;
  
  public static int imageWallet = 0x7f0a052a;
  
  public static int image_btn = 0x7f0a052b;
  
  public static int image_content_root = 0x7f0a052c;
  
  public static int image_indicator = 0x7f0a052d;
  
  public static int image_layout = 0x7f0a052e;
  
  public static int image_otp = 0x7f0a0530;
  
  public static int image_root = 0x7f0a0531;
  
  public static int image_view = 0x7f0a0532;
  
  public static int imgBack = 0x7f0a0534;
  
  public static int imgClose = 0x7f0a0535;
  
  public static int imgReload = 0x7f0a0536;
  
  /**
   * img_0 to img_5 hold 0x7f0a0537 to 0x7f0a053c. img_main follows at 0x7f0a053d because digits
   * rank below lowercase letters.
   */
  public static int img_0 = 0x7f0a0537;
  
  public static int img_1 = 0x7f0a0538;
  
  public static int img_2 = 0x7f0a0539;
  
  public static int img_3 = 0x7f0a053a;
  
  public static int img_4 = 0x7f0a053b;
  
  public static int img_5 = 0x7f0a053c;
  
  public static int img_main = 0x7f0a053d;
  
  public static int img_user_image = 0x7f0a053e;
  
  public static int immediateStop = 0x7f0a053f;
  
  public static int imvAdd = 0x7f0a0540;
  
  public static int imvArrowRight = 0x7f0a0546;
  
  public static int imvArrowRightID = 0x7f0a0547;
  
  public static int imvArrowUp = 0x7f0a0548;
  
  public static int imvBack = 0x7f0a054a;
  
  public static int imvBannerBackground = 0x7f0a054c;
  
  public static int imvClearSearch = 0x7f0a054e;
  
  public static int imvClose = 0x7f0a054f;
  
  public static int imvD2D = 0x7f0a0551;
  
  public static int imvDropOff = 0x7f0a0554;
  
  public static int imvDropdownRight = 0x7f0a0555;
  
  public static int imvEditRemarks = 0x7f0a0556;
  
  public static int imvEndIcon = 0x7f0a0558;
  
  public static int imvFeeInfo = 0x7f0a0559;
  
  public static int imvFolder = 0x7f0a055c;
  
  public static int imvHolder = 0x7f0a055e;
  
  public static int imvIcon = 0x7f0a055f;
  
  public static int imvIcon1 = 0x7f0a0560;
  
  public static int imvIcon2 = 0x7f0a0561;
  
  public static int imvInfo = 0x7f0a0562;
  
  public static int imvInsurance = 0x7f0a0564;
  
  public static int imvInsuranceInfo = 0x7f0a0565;
  
  public static int imvItemDescriptions = 0x7f0a0566;
  
  public static int imvLanguage = 0x7f0a0567;
  
  public static int imvLeadingIcon = 0x7f0a0568;
  
  public static int imvLinkLogo = 0x7f0a0569;
  
  public static int imvLogo = 0x7f0a056a;
  
  public static int imvMain = 0x7f0a056b;
  
  public static int imvMap = 0x7f0a056c;
  
  public static int imvMethod = 0x7f0a056e;
  
  public static int imvNext = 0x7f0a0571;
  
  public static int imvOption = 0x7f0a0573;
  
  public static int imvOptions = 0x7f0a0574;
  
  public static int imvPaymentMethod = 0x7f0a0577;
  
  public static int imvPolicy = 0x7f0a0579;
  
  public static int imvRefresh = 0x7f0a057b;
  
  public static int imvRemarks = 0x7f0a057c;
  
  public static int imvRequestLogo = 0x7f0a057d;
  
  public static int imvScheduler = 0x7f0a057e;
  
  public static int imvSelected = 0x7f0a057f;
  
  public static int imvService = 0x7f0a0580;
  
  public static int imvSettings = 0x7f0a0582;
  
  public static int imvSpin = 0x7f0a0583;
  
  public static int imvStopPointType = 0x7f0a058a;
  
  public static int imvSurgePrice = 0x7f0a058b;
  
  public static int imvThumb = 0x7f0a058d;
  
  public static int imvVerify = 0x7f0a0593;
  
  public static int imvVoucherThumb = 0x7f0a0595;
  
  public static int incandescent = 0x7f0a0597;
  
  public static int included = 0x7f0a059a;
  
  public static int indeterminate = 0x7f0a059b;
  
  public static int indicator = 0x7f0a059d;
  
  public static int indicator1 = 0x7f0a059e;
  
  public static int indicator2 = 0x7f0a059f;
  
  public static int indicator3 = 0x7f0a05a0;
  
  public static int indicatorImage = 0x7f0a05a2;
  
  public static int indicatorLayout = 0x7f0a05a3;
  
  public static int indicatorVehicle = 0x7f0a05a4;
  
  public static int indicator_container = 0x7f0a05a5;
  
  public static int indicator_layout = 0x7f0a05a6;
  
  public static int indicator_v = 0x7f0a05a7;
  
  public static int indicators = 0x7f0a05a8;
  
  public static int info = 0x7f0a05a9;
  
  public static int infoBottom = 0x7f0a05aa;
  
  public static int infoIcon = 0x7f0a05ab;
  
  public static int infoImg = 0x7f0a05ac;
  
  public static int infoLight = 0x7f0a05ae;
  
  public static int infoTitleTxt = 0x7f0a05af;
  
  public static int infoTop = 0x7f0a05b0;
  
  public static int infoTxt = 0x7f0a05b1;
  
  public static int inline = 0x7f0a05b3;
  
  /**
   * inner_color_0 to inner_color_5 are consecutive, 0x7f0a05b4 to 0x7f0a05b9, because their
   * suffixes are single digits.
   */
  public static int inner_color_0 = 0x7f0a05b4;
  
  public static int inner_color_1 = 0x7f0a05b5;
  
  public static int inner_color_2 = 0x7f0a05b6;
  
  public static int inner_color_3 = 0x7f0a05b7;
  
  public static int inner_color_4 = 0x7f0a05b8;
  
  public static int inner_color_5 = 0x7f0a05b9;
  
  public static int input = 0x7f0a05ba;
  
  public static int inputCardDate = 0x7f0a05bb;
  
  public static int inputCardHolder = 0x7f0a05bc;
  
  public static int inputCardNumber = 0x7f0a05bd;
  
  public static int inputCvv = 0x7f0a05be;
  
  public static int inputEdit = 0x7f0a05bf;
  
  public static int inputSearch = 0x7f0a05c1;
  
  public static int inputSuggestionView = 0x7f0a05c2;
  
  public static int input_layout = 0x7f0a05c3;
  
  public static int ins_direction_bt = 0x7f0a05c4;
  
  public static int ins_dis_title = 0x7f0a05c5;
  
  public static int ins_discovery_background = 0x7f0a05c6;
  
  public static int insiderLayout = 0x7f0a05c7;
  
  public static int insider_adjacent1 = 0x7f0a05c8;
  
  public static int insider_adjacent2 = 0x7f0a05c9;
  
  public static int insider_coupon_content = 0x7f0a05ca;
  
  public static int insider_coupon_layout = 0x7f0a05cb;
  
  public static int insider_lead_content = 0x7f0a05cc;
  
  public static int insider_lead_layout = 0x7f0a05cd;
  
  public static int insider_single = 0x7f0a05ce;
  
  public static int insider_stacked1 = 0x7f0a05cf;
  
  public static int insider_stacked2 = 0x7f0a05d0;
  
  public static int inspection_slot_table_set = 0x7f0a05d1;
  
  public static int invisible = 0x7f0a05d3;
  
  public static int inward = 0x7f0a05d4;
  
  public static int isTermsOkCb = 0x7f0a05d5;
  
  public static int isTermsOkTv = 0x7f0a05d6;
  
  public static int italic = 0x7f0a05d8;
  
  public static int item = 0x7f0a05d9;
  
  /**
   * item and item1 to item4 are consecutive, 0x7f0a05d9 to 0x7f0a05dd, so item1 is item plus one.
   * That holds only because no other name sorts between them.
   */
  public static int item1 = 0x7f0a05da;
  
  public static int item2 = 0x7f0a05db;
  
  public static int item3 = 0x7f0a05dc;
  
  public static int item4 = 0x7f0a05dd;
  
  public static int itemCostDesTxt = 0x7f0a05de;
  
  public static int itemCostEdit = 0x7f0a05df;
  
  public static int itemCostInputLayout = 0x7f0a05e0;
  
  public static int itemCostLayout = 0x7f0a05e1;
  
  public static int itemDescription = 0x7f0a05e2;
  
  public static int itemDescriptionDivider = 0x7f0a05e3;
  
  public static int itemDescriptionTxt = 0x7f0a05e4;
  
  public static int itemDescriptionView = 0x7f0a05e5;
  
  public static int itemDetailsTruck = 0x7f0a05e6;
  
  public static int itemFeeLayout = 0x7f0a05e7;
  
  public static int itemFeeTxt = 0x7f0a05e8;
  
  public static int itemList = 0x7f0a05ea;
  
  public static int itemNameEdit = 0x7f0a05eb;
  
  public static int itemNameTxt = 0x7f0a05ec;
  
  public static int itemOrderIdEdit = 0x7f0a05ed;
  
  public static int itemTxt = 0x7f0a05ee;
  
  public static int itemTypeLabel = 0x7f0a05ef;
  
  public static int itemTypeLayout = 0x7f0a05f0;
  
  public static int itemValueEdit = 0x7f0a05f1;
  
  public static int itemValueHeadline = 0x7f0a05f2;
  
  public static int itemValueInfo = 0x7f0a05f3;
  
  public static int itemValueRecipientSection = 0x7f0a05f4;
  
  public static int itemValueSection = 0x7f0a05f5;
  
  public static int itemValueSectionTitle = 0x7f0a05f6;
  
  public static int item_touch_helper_previous_elevation = 0x7f0a05f8;
  
  public static int iuhiu = 0x7f0a05f9;
  
  public static int ivATMCard = 0x7f0a05fa;
  
  public static int ivAddService = 0x7f0a05fc;
  
  public static int ivArrow = 0x7f0a05fe;
  
  public static int ivArrowItemDetails = 0x7f0a0600;
  
  public static int ivArrowNoteForDriver = 0x7f0a0601;
  
  public static int ivArrowTotalSize = 0x7f0a0602;
  
  public static int ivArrowTotalWeight = 0x7f0a0603;
  
  public static int ivBack = 0x7f0a0608;
  
  public static int ivBackground_truck_ban = 0x7f0a0609;
  
  public static int ivBanHour = 0x7f0a060e;
  
  public static int ivBanner = 0x7f0a060f;
  
  public static int ivBannerTruck = 0x7f0a0610;
  
  public static int ivBestTime = 0x7f0a0612;
  
  public static int ivCalenderNote = 0x7f0a0615;
  
  public static int ivChervon = 0x7f0a0618;
  
  public static int ivClose = 0x7f0a0619;
  
  public static int ivCloseTooltip = 0x7f0a061a;
  
  public static int ivD2d = 0x7f0a061b;
  
  public static int ivDescription = 0x7f0a061c;
  
  public static int ivDrag = 0x7f0a061d;
  
  public static int ivDropOff = 0x7f0a061f;
  
  public static int ivEmptyDraft = 0x7f0a0620;
  
  public static int ivError = 0x7f0a0621;
  
  public static int ivFeeInfo = 0x7f0a0622;
  
  public static int ivICard = 0x7f0a0624;
  
  public static int ivIndicator = 0x7f0a0625;
  
  public static int ivInsurance = 0x7f0a0627;
  
  public static int ivItemValue = 0x7f0a0628;
  
  public static int ivItemValueArrow = 0x7f0a0629;
  
  public static int ivItemValueDecInfo = 0x7f0a062a;
  
  public static int ivItemValueDes = 0x7f0a062b;
  
  public static int ivPackageArrow = 0x7f0a0630;
  
  public static int ivPackageDetail = 0x7f0a0631;
  
  public static int ivPayment = 0x7f0a0632;
  
  public static int ivPaymentIcon = 0x7f0a0633;
  
  public static int ivPickUp = 0x7f0a0634;
  
  public static int ivPlus = 0x7f0a0635;
  
  public static int ivPromo = 0x7f0a0636;
  
  public static int ivPromotion = 0x7f0a0637;
  
  public static int ivRemark = 0x7f0a063b;
  
  public static int ivRemarkArrow = 0x7f0a063c;
  
  public static int ivRemoveService = 0x7f0a063d;
  
  public static int ivRouteStop = 0x7f0a0640;
  
  public static int ivSaveDraft = 0x7f0a0641;
  
  public static int ivSavedPlace = 0x7f0a0642;
  
  public static int ivSchedule = 0x7f0a0643;
  
  public static int ivServiceArrow = 0x7f0a0644;
  
  public static int ivServiceIcon = 0x7f0a0645;
  
  public static int ivServiceInfo = 0x7f0a0646;
  
  public static int ivServiceInfoIcon = 0x7f0a0647;
  
  public static int ivSurgeRaise = 0x7f0a0648;
  
  public static int ivTruckBan = 0x7f0a0649;
  
  public static int ivTruckCorporate = 0x7f0a064a;
  
  public static int ivTruckExpress = 0x7f0a064b;
  
  public static int ivTruckSameDay = 0x7f0a064c;
  
  public static int ivVehicle = 0x7f0a064f;
  
  public static int ivVehicleImage = 0x7f0a0650;
  
  public static int ivVehicleInfo = 0x7f0a0651;
  
  public static int ivWarning = 0x7f0a0652;
  
  public static int jpeg = 0x7f0a0653;
  
  public static int jumpToEnd = 0x7f0a0654;
  
  public static int jumpToStart = 0x7f0a0655;
  
  public static int keyboardSuggestView = 0x7f0a0656;
  
  public static int lBanHourError = 0x7f0a0657;
  
  public static int lCollapse = 0x7f0a0658;
  
  public static int lContent = 0x7f0a0659;
  
  public static int lDraftOrder = 0x7f0a065a;
  
  public static int lDraftTooltip = 0x7f0a065b;
  
  public static int lDropOff = 0x7f0a065c;
  
  public static int lError = 0x7f0a065d;
  
  public static int lExpand = 0x7f0a065e;
  
  public static int lFeeError = 0x7f0a065f;
  
  public static int lInsuranceAndTruckFee = 0x7f0a0660;
  
  public static int lInsuranceOption = 0x7f0a0661;
  
  public static int lOrderInfo = 0x7f0a0662;
  
  public static int lPUDO = 0x7f0a0663;
  
  public static int lPackage = 0x7f0a0664;
  
  public static int lPickUp = 0x7f0a0665;
  
  public static int lPromotion = 0x7f0a0667;
  
  public static int lPudo = 0x7f0a0668;
  
  public static int lSavedPlaces = 0x7f0a0669;
  
  public static int lService = 0x7f0a066a;
  
  public static int lSpecialRequest = 0x7f0a066b;
  
  public static int lSpecialRequestComposeView = 0x7f0a066c;
  
  public static int lTruckFee = 0x7f0a066d;
  
  public static int labeled = 0x7f0a066f;
  
  public static int large = 0x7f0a0670;
  
  public static int laterBtn = 0x7f0a0671;
  
  public static int layout = 0x7f0a0672;
  
  public static int layoutAddress = 0x7f0a0675;
  
  public static int layoutAskVerify = 0x7f0a0679;
  
  public static int layoutBanner = 0x7f0a067d;
  
  public static int layoutBelow500 = 0x7f0a067e;
  
  public static int layoutBottom = 0x7f0a0680;
  
  public static int layoutBottomButton = 0x7f0a0681;
  
  public static int layoutButton = 0x7f0a0683;
  
  public static int layoutCod = 0x7f0a0687;
  
  public static int layoutContent = 0x7f0a068a;
  
  public static int layoutCreateForm = 0x7f0a068c;
  
  public static int layoutD2D = 0x7f0a068d;
  
  public static int layoutD2DMoreInfo = 0x7f0a068e;
  
  public static int layoutDetails = 0x7f0a068f;
  
  public static int layoutDialog = 0x7f0a0690;
  
  public static int layoutDraftOrdersPending = 0x7f0a0691;
  
  public static int layoutDraftOrdersSaved = 0x7f0a0692;
  
  public static int layoutEditText = 0x7f0a0695;
  
  public static int layoutEmpty = 0x7f0a0696;
  
  public static int layoutEmptyOrder = 0x7f0a0697;
  
  public static int layoutEmptyPromo = 0x7f0a0699;
  
  public static int layoutHeader = 0x7f0a069d;
  
  public static int layoutHeight = 0x7f0a069f;
  
  public static int layoutImage = 0x7f0a06a0;
  
  public static int layoutInfo = 0x7f0a06a1;
  
  public static int layoutInsurance = 0x7f0a06a2;
  
  public static int layoutInsuranceToolTip = 0x7f0a06a3;
  
  public static int layoutItemDescriptions = 0x7f0a06a5;
  
  public static int layoutItemInfo = 0x7f0a06a6;
  
  public static int layoutItemWidget = 0x7f0a06a7;
  
  public static int layoutLanguage = 0x7f0a06a8;
  
  public static int layoutLeft = 0x7f0a06a9;
  
  public static int layoutLength = 0x7f0a06aa;
  
  public static int layoutLoading = 0x7f0a06ab;
  
  public static int layoutMain = 0x7f0a06ad;
  
  public static int layoutMethodInfo = 0x7f0a06b0;
  
  public static int layoutOption1 = 0x7f0a06b2;
  
  public static int layoutOption2 = 0x7f0a06b3;
  
  public static int layoutPickup = 0x7f0a06b7;
  
  public static int layoutPolicy = 0x7f0a06b8;
  
  public static int layoutProgressBar = 0x7f0a06b9;
  
  public static int layoutRetry = 0x7f0a06bf;
  
  public static int layoutServerFee = 0x7f0a06c4;
  
  public static int layoutServiceInfo = 0x7f0a06c6;
  
  public static int layoutStatus = 0x7f0a06c9;
  
  public static int layoutToolbar = 0x7f0a06d0;
  
  public static int layoutTruckState = 0x7f0a06d1;
  
  public static int layoutWarningBanHour = 0x7f0a06d3;
  
  public static int layoutWidth = 0x7f0a06d4;
  
  /**
   * layout_0 to layout_5 hold 0x7f0a06d5 to 0x7f0a06da. The next field, layout_linear, is at
   * 0x7f0a06dc, not 0x7f0a06db.
   */
  public static int layout_0 = 0x7f0a06d5;
  
  public static int layout_1 = 0x7f0a06d6;
  
  public static int layout_2 = 0x7f0a06d7;
  
  public static int layout_3 = 0x7f0a06d8;
  
  public static int layout_4 = 0x7f0a06d9;
  
  public static int layout_5 = 0x7f0a06da;
  
  public static int layout_linear = 0x7f0a06dc;
  
  public static int left = 0x7f0a06e0;
  
  public static int leftBt = 0x7f0a06e1;
  
  public static int leftLine = 0x7f0a06e2;
  
  public static int leftSpace = 0x7f0a06e3;
  
  public static int leftToRight = 0x7f0a06e4;
  
  public static int left_line_v = 0x7f0a06e5;
  
  public static int left_to_right = 0x7f0a06e6;
  
  public static int legacy = 0x7f0a06e7;
  
  public static int lengthEdit = 0x7f0a06e8;
  
  public static int levelLayout = 0x7f0a06e9;
  
  public static int light = 0x7f0a06ea;
  
  public static int lightBackBtn = 0x7f0a06eb;
  
  public static int lightTitleTxt = 0x7f0a06ec;
  
  public static int lightToolbar = 0x7f0a06ed;
  
  public static int line = 0x7f0a06ee;
  
  public static int line1 = 0x7f0a06ef;
  
  public static int line2 = 0x7f0a06f0;
  
  public static int line3 = 0x7f0a06f1;
  
  public static int lineAbove = 0x7f0a06f2;
  
  public static int lineBelow = 0x7f0a06f3;
  
  public static int lineBottom = 0x7f0a06f4;
  
  public static int lineTop = 0x7f0a06f5;
  
  public static int line_bottom = 0x7f0a06f6;
  
  public static int line_top = 0x7f0a06f7;
  
  public static int linear = 0x7f0a06f8;
  
  public static int listMode = 0x7f0a06fe;
  
  public static int list_item = 0x7f0a0700;
  
  public static int llAddLocation = 0x7f0a0703;
  
  public static int llDropOff = 0x7f0a0706;
  
  public static int llSpecialRequestFeeDescription = 0x7f0a0709;
  
  public static int ll_progressbar_circle = 0x7f0a070c;
  
  public static int lnAddressList = 0x7f0a0710;
  
  public static int lnBack = 0x7f0a0711;
  
  public static int lnBanHourDetail = 0x7f0a0712;
  
  public static int lnBanHourLabel = 0x7f0a0713;
  
  public static int lnBillingInfoContainer = 0x7f0a0715;
  
  public static int lnCodDetail = 0x7f0a0718;
  
  public static int lnCodLabel = 0x7f0a0719;
  
  public static int lnDimension = 0x7f0a071a;
  
  public static int lnEmpty = 0x7f0a071b;
  
  public static int lnEmptyTimeFrame = 0x7f0a071c;
  
  public static int lnEstimateFee = 0x7f0a071d;
  
  public static int lnGroup = 0x7f0a071e;
  
  public static int lnGroupService = 0x7f0a071f;
  
  public static int lnHeader = 0x7f0a0720;
  
  public static int lnItemDescription = 0x7f0a0721;
  
  public static int lnLinkCardNote = 0x7f0a0722;
  
  public static int lnPayment = 0x7f0a0724;
  
  public static int lnPrice = 0x7f0a0725;
  
  public static int lnPricingDetail = 0x7f0a0726;
  
  public static int lnPricingLabel = 0x7f0a0727;
  
  public static int lnPromo = 0x7f0a0728;
  
  public static int lnReimbursement = 0x7f0a0729;
  
  public static int lnReload = 0x7f0a072a;
  
  public static int lnSchedule = 0x7f0a072d;
  
  public static int lnServiceError = 0x7f0a072e;
  
  public static int lnTop = 0x7f0a0731;
  
  public static int lnTruckItemDetail = 0x7f0a0732;
  
  public static int lnWeight = 0x7f0a0735;
  
  public static int loading = 0x7f0a0737;
  
  public static int loadingListMethodPayment = 0x7f0a0738;
  
  public static int loadingProgressBar = 0x7f0a0739;
  
  public static int loadingUpload = 0x7f0a073a;
  
  public static int logoImg = 0x7f0a0741;
  
  public static int logoImv = 0x7f0a0742;
  
  public static int lottie_check = 0x7f0a0743;
  
  public static int lottie_layer_name = 0x7f0a0744;
  
  public static int lvOrderStatus = 0x7f0a0746;
  
  /**
   * Sorts before mDisableV because '3' (0x33) ranks below 'D' (0x44). Digits and uppercase letters
   * both come before the lowercase ma names.
   */
  public static int m3_side_sheet = 0x7f0a0747;
  
  public static int mDisableV = 0x7f0a074b;
  
  public static int mNameTxt = 0x7f0a0754;
  
  public static int mPaymentMethod = 0x7f0a0756;
  
  public static int mPaymentMethodCV = 0x7f0a0757;
  
  public static int mTruckServiceTab = 0x7f0a0762;
  
  public static int main = 0x7f0a0765;
  
  public static int mainLayout = 0x7f0a0768;
  
  public static int mapContainer = 0x7f0a076c;
  
  public static int mapParentLayout = 0x7f0a076e;
  
  public static int map_place_holder = 0x7f0a0770;
  
  public static int mapsCardView = 0x7f0a0771;
  
  public static int marquee = 0x7f0a0774;
  
  public static int masked = 0x7f0a0775;
  
  public static int match_constraint = 0x7f0a0776;
  
  public static int match_parent = 0x7f0a0777;
  
  public static int material_clock_display = 0x7f0a0778;
  
  public static int material_clock_display_and_toggle = 0x7f0a0779;
  
  public static int material_clock_face = 0x7f0a077a;
  
  public static int material_clock_hand = 0x7f0a077b;
  
  public static int material_clock_level = 0x7f0a077c;
  
  public static int material_clock_period_am_button = 0x7f0a077d;
  
  public static int material_clock_period_pm_button = 0x7f0a077e;
  
  public static int material_clock_period_toggle = 0x7f0a077f;
  
  public static int material_hour_text_input = 0x7f0a0780;
  
  public static int material_hour_tv = 0x7f0a0781;
  
  public static int material_label = 0x7f0a0782;
  
  public static int material_minute_text_input = 0x7f0a0783;
  
  public static int material_minute_tv = 0x7f0a0784;
  
  public static int material_textinput_timepicker = 0x7f0a0785;
  
  public static int material_timepicker_cancel_button = 0x7f0a0786;
  
  public static int material_timepicker_container = 0x7f0a0787;
  
  public static int material_timepicker_mode_button = 0x7f0a0788;
  
  public static int material_timepicker_ok_button = 0x7f0a0789;
  
  public static int material_timepicker_view = 0x7f0a078a;
  
  public static int material_value_index = 0x7f0a078b;
  
  public static int matrix = 0x7f0a078c;
  
  public static int maxCODPSTxt = 0x7f0a078d;
  
  public static int maxCODTxt = 0x7f0a078e;
  
  public static int md_buttonDefaultNegative = 0x7f0a078f;
  
  public static int md_buttonDefaultNeutral = 0x7f0a0790;
  
  public static int md_buttonDefaultPositive = 0x7f0a0791;
  
  public static int md_content = 0x7f0a0792;
  
  public static int md_contentListViewFrame = 0x7f0a0793;
  
  public static int md_contentRecyclerView = 0x7f0a0794;
  
  public static int md_contentScrollView = 0x7f0a0795;
  
  public static int md_control = 0x7f0a0796;
  
  public static int md_customViewFrame = 0x7f0a0797;
  
  public static int md_icon = 0x7f0a0798;
  
  public static int md_label = 0x7f0a0799;
  
  public static int md_minMax = 0x7f0a079a;
  
  public static int md_promptCheckbox = 0x7f0a079b;
  
  public static int md_root = 0x7f0a079c;
  
  public static int md_title = 0x7f0a079d;
  
  public static int md_titleFrame = 0x7f0a079e;
  
  public static int media_actions = 0x7f0a079f;
  
  public static int media_controller_compat_view_tag = 0x7f0a07a0;
  
  public static int menu_account = 0x7f0a07a2;
  
  public static int menu_camera = 0x7f0a07a3;
  
  public static int menu_done = 0x7f0a07a4;
  
  public static int menu_edit_bank = 0x7f0a07a5;
  
  public static int menu_gamification = 0x7f0a07a6;
  
  public static int menu_help = 0x7f0a07a7;
  
  public static int menu_information = 0x7f0a07a8;
  
  public static int menu_new_order = 0x7f0a07aa;
  
  public static int menu_news = 0x7f0a07ab;
  
  public static int menu_rank = 0x7f0a07ac;
  
  public static int menu_records = 0x7f0a07ad;
  
  public static int menu_referral_code = 0x7f0a07ae;
  
  public static int menu_save_draft_order = 0x7f0a07af;
  
  public static int menu_search_order = 0x7f0a07b0;
  
  public static int message = 0x7f0a07b1;
  
  public static int messageBoxView = 0x7f0a07b2;
  
  public static int messageTxt = 0x7f0a07b3;
  
  public static int message_body = 0x7f0a07b4;
  
  public static int message_title = 0x7f0a07b5;
  
  public static int messenger_send_button = 0x7f0a07b6;
  
  public static int methodList = 0x7f0a07b9;
  
  public static int methodTxt = 0x7f0a07bb;
  
  public static int middle = 0x7f0a07bc;
  
  public static int mini = 0x7f0a07bd;
  
  public static int minusBtn = 0x7f0a07be;
  
  public static int minute = 0x7f0a07c0;
  
  public static int mlDeliveryHome = 0x7f0a07c1;
  
  public static int modal_content_root = 0x7f0a07c3;
  
  public static int modal_root = 0x7f0a07c4;
  
  public static int money = 0x7f0a07c5;
  
  public static int money_hidden = 0x7f0a07c6;
  
  public static int mono = 0x7f0a07c7;
  
  public static int month_grid = 0x7f0a07c9;
  
  public static int month_navigation_bar = 0x7f0a07ca;
  
  public static int month_navigation_fragment_toggle = 0x7f0a07cb;
  
  public static int month_navigation_next = 0x7f0a07cc;
  
  public static int month_navigation_previous = 0x7f0a07cd;
  
  public static int month_title = 0x7f0a07ce;
  
  public static int more = 0x7f0a07cf;
  
  public static int moreBtn = 0x7f0a07d0;
  
  public static int more_indicator = 0x7f0a07d2;
  
  public static int motion_base = 0x7f0a07d3;
  
  public static int mtrl_anchor_parent = 0x7f0a07d4;
  
  public static int mtrl_calendar_day_selector_frame = 0x7f0a07d5;
  
  public static int mtrl_calendar_days_of_week = 0x7f0a07d6;
  
  public static int mtrl_calendar_frame = 0x7f0a07d7;
  
  public static int mtrl_calendar_main_pane = 0x7f0a07d8;
  
  public static int mtrl_calendar_months = 0x7f0a07d9;
  
  public static int mtrl_calendar_selection_frame = 0x7f0a07da;
  
  public static int mtrl_calendar_text_input_frame = 0x7f0a07db;
  
  public static int mtrl_calendar_year_selector_frame = 0x7f0a07dc;
  
  public static int mtrl_card_checked_layer_id = 0x7f0a07dd;
  
  public static int mtrl_child_content_container = 0x7f0a07de;
  
  public static int mtrl_internal_children_alpha_tag = 0x7f0a07df;
  
  public static int mtrl_motion_snapshot_view = 0x7f0a07e0;
  
  public static int mtrl_picker_fullscreen = 0x7f0a07e1;
  
  public static int mtrl_picker_header = 0x7f0a07e2;
  
  public static int mtrl_picker_header_selection_text = 0x7f0a07e3;
  
  public static int mtrl_picker_header_title_and_selection = 0x7f0a07e4;
  
  public static int mtrl_picker_header_toggle = 0x7f0a07e5;
  
  public static int mtrl_picker_text_input_date = 0x7f0a07e6;
  
  public static int mtrl_picker_text_input_range_end = 0x7f0a07e7;
  
  public static int mtrl_picker_text_input_range_start = 0x7f0a07e8;
  
  public static int mtrl_picker_title_text = 0x7f0a07e9;
  
  public static int mtrl_view_tag_bottom_padding = 0x7f0a07ea;
  
  public static int multiply = 0x7f0a07eb;
  
  public static int myLocationBtn = 0x7f0a07ee;
  
  public static int name = 0x7f0a07ef;
  
  public static int nameEdit = 0x7f0a07f3;
  
  public static int nameLayout = 0x7f0a07f4;
  
  public static int namePhoneTxt = 0x7f0a07f5;
  
  public static int nameTxt = 0x7f0a07f6;
  
  public static int name_layout = 0x7f0a07f7;
  
  public static int navHost = 0x7f0a07f9;
  
  public static int nav_controller_view_tag = 0x7f0a07fd;
  
  public static int nav_host_fragment_container = 0x7f0a0801;
  
  public static int navigation_bar_item_active_indicator_view = 0x7f0a0805;
  
  public static int navigation_bar_item_icon_container = 0x7f0a0806;
  
  public static int navigation_bar_item_icon_view = 0x7f0a0807;
  
  public static int navigation_bar_item_labels_group = 0x7f0a0808;
  
  public static int navigation_bar_item_large_label_view = 0x7f0a0809;
  
  public static int navigation_bar_item_small_label_view = 0x7f0a080a;
  
  public static int navigation_confirm = 0x7f0a080b;
  
  public static int navigation_ekyc = 0x7f0a080c;
  
  public static int navigation_header_container = 0x7f0a080d;
  
  public static int navigation_information = 0x7f0a080e;
  
  public static int navigation_information_miss_match_category = 0x7f0a080f;
  
  public static int nearbyDriverTxt = 0x7f0a0810;
  
  public static int never = 0x7f0a0812;
  
  public static int neverCompleteToEnd = 0x7f0a0813;
  
  public static int neverCompleteToStart = 0x7f0a0814;
  
  public static int never_display = 0x7f0a0815;
  
  public static int newOrder = 0x7f0a0817;
  
  public static int newOrderList = 0x7f0a0818;
  
  public static int newOrderTruck = 0x7f0a0819;
  
  public static int new_order_graph = 0x7f0a081b;
  
  public static int next = 0x7f0a081d;
  
  public static int nextIndicator = 0x7f0a081f;
  
  public static int noState = 0x7f0a0822;
  
  public static int none = 0x7f0a0825;
  
  public static int normal = 0x7f0a0826;
  
  public static int north = 0x7f0a0827;
  
  public static int notDescTv = 0x7f0a0828;
  
  public static int notTitleTv = 0x7f0a0829;
  
  public static int notViewNotTestOption = 0x7f0a082a;
  
  public static int note = 0x7f0a082c;
  
  public static int note1 = 0x7f0a082d;
  
  public static int note2 = 0x7f0a082e;
  
  public static int note3 = 0x7f0a082f;
  
  public static int noteOptions = 0x7f0a0830;
  
  public static int note_error = 0x7f0a0831;
  
  public static int note_method = 0x7f0a0832;
  
  public static int notification_background = 0x7f0a0833;
  
  public static int notification_main_column = 0x7f0a0834;
  
  public static int notification_main_column_container = 0x7f0a0835;
  
  public static int notify_icon = 0x7f0a0836;
  
  public static int nowrap = 0x7f0a0837;
  
  public static int nsConfirm = 0x7f0a0838;
  
  public static int nsContent = 0x7f0a0839;
  
  public static int nsEstimateFee = 0x7f0a083b;
  
  public static int numRecipientTxt = 0x7f0a083d;
  
  public static int nwCOD1Txt = 0x7f0a083e;
  
  public static int nwCOD3Txt = 0x7f0a083f;
  
  public static int nwPathList = 0x7f0a0840;
  
  public static int nwTitleTxt = 0x7f0a0841;
  
  public static int off = 0x7f0a0842;
  
  public static int on = 0x7f0a0844;
  
  public static int onAttachStateChangeListener = 0x7f0a0845;
  
  public static int onDateChanged = 0x7f0a0846;
  
  public static int onTouch = 0x7f0a0848;
  
  public static int openEstimateFee = 0x7f0a084a;
  
  public static int open_graph = 0x7f0a084b;
  
  public static int optimizeBtn = 0x7f0a084c;
  
  public static int optimizeDistanceTxt = 0x7f0a084d;
  
  public static int optimizeFeeTxt = 0x7f0a084e;
  
  public static int optimizeServiceImg = 0x7f0a084f;
  
  public static int optimizeServiceNameTxt = 0x7f0a0850;
  
  public static int optimizeTimeTxt = 0x7f0a0851;
  
  public static int optimizedDescriptionTxt = 0x7f0a0852;
  
  public static int optimizedFeeTxt = 0x7f0a0853;
  
  public static int optionImg = 0x7f0a0854;
  
  public static int optionList = 0x7f0a0855;
  
  public static int optionRadioBtn = 0x7f0a0856;
  
  public static int optionTxt = 0x7f0a0857;
  
  public static int orderIdTxt = 0x7f0a0859;
  
  public static int orderIdTxtLabel = 0x7f0a085a;
  
  public static int orderItem = 0x7f0a085b;
  
  public static int originDistanceTxt = 0x7f0a085f;
  
  public static int originFeeTxt = 0x7f0a0860;
  
  public static int originServiceImg = 0x7f0a0861;
  
  public static int originServiceNameTxt = 0x7f0a0862;
  
  public static int originTimeTxt = 0x7f0a0863;
  
  public static int other = 0x7f0a0864;
  
  public static int otp_view = 0x7f0a0867;
  
  public static int ourPolicyLabel = 0x7f0a0868;
  
  public static int outline = 0x7f0a086a;
  
  public static int outward = 0x7f0a086b;
  
  public static int oval = 0x7f0a086c;
  
  public static int overlayLayout = 0x7f0a086f;
  
  public static int overshoot = 0x7f0a0870;
  
  public static int packageInfo = 0x7f0a0871;
  
  public static int packageMoreInfoBtn = 0x7f0a0872;
  
  public static int packageMoreInfoLayout = 0x7f0a0873;
  
  public static int packageSizeList = 0x7f0a0874;
  
  public static int package_img = 0x7f0a0875;
  
  public static int package_size = 0x7f0a0876;
  
  public static int package_type = 0x7f0a0877;
  
  public static int package_weight = 0x7f0a0878;
  
  public static int packed = 0x7f0a0879;
  
  public static int page = 0x7f0a087b;
  
  public static int page_indicator = 0x7f0a087f;
  
  public static int page_name = 0x7f0a0880;
  
  public static int pagerPhoto = 0x7f0a0881;
  
  public static int parallax = 0x7f0a0882;
  
  public static int parent = 0x7f0a0883;
  
  public static int parentOfInapp = 0x7f0a0885;
  
  public static int parentPanel = 0x7f0a0886;
  
  public static int parentRelative = 0x7f0a0887;
  
  public static int parentRootLayout = 0x7f0a0888;
  
  public static int parent_matrix = 0x7f0a0889;
  
  public static int password_toggle = 0x7f0a088b;
  
  public static int path = 0x7f0a088c;
  
  public static int pathRelative = 0x7f0a088d;
  
  public static int paymentCodeLabel = 0x7f0a088f;
  
  public static int paymentCodeTxt = 0x7f0a0890;
  
  public static int paymentDesTxt = 0x7f0a0891;
  
  public static int paymentImg = 0x7f0a0892;
  
  public static int paymentLayout = 0x7f0a0893;
  
  public static int paymentListCash = 0x7f0a0894;
  
  public static int paymentListCashless = 0x7f0a0895;
  
  public static int paymentMethodTxt = 0x7f0a0896;
  
  public static int paymentMethodTxtLabel = 0x7f0a0897;
  
  public static int pb_progress = 0x7f0a0898;
  
  public static int pb_text = 0x7f0a0899;
  
  public static int percent = 0x7f0a089b;
  
  public static int performance = 0x7f0a089c;
  
  public static int phone = 0x7f0a089d;
  
  public static int phoneEdit = 0x7f0a089e;
  
  public static int phoneLayout = 0x7f0a089f;
  
  public static int phone_layout = 0x7f0a08a2;
  
  public static int photo = 0x7f0a08a4;
  
  public static int photoImg = 0x7f0a08a5;
  
  public static int photoList = 0x7f0a08a6;
  
  public static int photoView = 0x7f0a08a7;
  
  public static int picture = 0x7f0a08a8;
  
  public static int pin = 0x7f0a08a9;
  
  public static int placeAddress = 0x7f0a08ad;
  
  public static int placeName = 0x7f0a08b0;
  
  public static int places_autocomplete_back_button = 0x7f0a08b2;
  
  public static int places_autocomplete_clear_button = 0x7f0a08b3;
  
  public static int places_autocomplete_content = 0x7f0a08b4;
  
  public static int places_autocomplete_error_message = 0x7f0a08b5;
  
  public static int places_autocomplete_list = 0x7f0a08b6;
  
  public static int places_autocomplete_powered_by_google = 0x7f0a08b7;
  
  public static int places_autocomplete_powered_by_google_separator = 0x7f0a08b8;
  
  public static int places_autocomplete_prediction_primary_text = 0x7f0a08b9;
  
  public static int places_autocomplete_prediction_secondary_text = 0x7f0a08ba;
  
  public static int places_autocomplete_progress = 0x7f0a08bb;
  
  public static int places_autocomplete_sad_cloud = 0x7f0a08bc;
  
  public static int places_autocomplete_search_bar = 0x7f0a08bd;
  
  public static int places_autocomplete_search_bar_container = 0x7f0a08be;
  
  public static int places_autocomplete_search_bar_separator = 0x7f0a08bf;
  
  public static int places_autocomplete_search_button = 0x7f0a08c0;
  
  public static int places_autocomplete_search_input = 0x7f0a08c1;
  
  public static int places_autocomplete_try_again = 0x7f0a08c2;
  
  public static int places_autocomplete_try_again_progress = 0x7f0a08c3;
  
  public static int playGifBt = 0x7f0a08c4;
  
  public static int plusBtn = 0x7f0a08c8;
  
  public static int policy = 0x7f0a08ca;
  
  public static int popup_processing_bar_tv = 0x7f0a08cc;
  
  public static int position = 0x7f0a08cf;
  
  public static int positionCard = 0x7f0a08d0;
  
  public static int positiveBtn = 0x7f0a08d1;
  
  public static int postLayout = 0x7f0a08d3;
  
  public static int preDefinedMessagesList = 0x7f0a08d4;
  
  public static int premiumFeeInfo = 0x7f0a08d5;
  
  public static int premiumFeeLayout = 0x7f0a08d6;
  
  public static int premiumFeeTxt = 0x7f0a08d7;
  
  public static int pressed = 0x7f0a08d8;
  
  public static int previewCamera = 0x7f0a08d9;
  
  public static int previewImage = 0x7f0a08da;
  
  public static int preview_txt = 0x7f0a08db;
  
  public static int priceChart = 0x7f0a08dd;
  
  public static int primary = 0x7f0a08e0;
  
  public static int primary_button = 0x7f0a08e1;
  
  public static int primary_subtle = 0x7f0a08e2;
  
  public static int progress = 0x7f0a08e4;
  
  /**
   * progressBar (0x7f0a08e5) and progress_bar (0x7f0a08ea) are separate fields five values apart.
   * progressBarEstimateFee (0x7f0a08e6) lies between them.
   */
  public static int progressBar = 0x7f0a08e5;
  
  public static int progressBarEstimateFee = 0x7f0a08e6;
  
  public static int progress_bar = 0x7f0a08ea;
  
  public static int progress_circular = 0x7f0a08eb;
  
  public static int progress_horizontal = 0x7f0a08ed;
  
  public static int promoLayout = 0x7f0a08f1;
  
  public static int promoTitleLayout = 0x7f0a08f2;
  
  public static int promo_code = 0x7f0a08f3;
  
  public static int promotion = 0x7f0a08f6;
  
  public static int provinceLayout = 0x7f0a08f8;
  
  public static int provinceSpinner = 0x7f0a08f9;
  
  public static int ptr_layout = 0x7f0a08fa;
  
  public static int puLayoutContent = 0x7f0a08fb;
  
  public static int puLeftLine = 0x7f0a08fc;
  
  public static int puMinusBtn = 0x7f0a08fd;
  
  public static int puPlusBtn = 0x7f0a08fe;
  
  public static int puPriceTxt = 0x7f0a08ff;
  
  public static int puQuantityTxt = 0x7f0a0900;
  
  public static int puRequestName = 0x7f0a0901;
  
  public static int puServiceIcon = 0x7f0a0902;
  
  public static int quantity = 0x7f0a0908;
  
  public static int quantityTxt = 0x7f0a0909;
  
  public static int radial = 0x7f0a090d;
  
  public static int radio = 0x7f0a090e;
  
  public static int ratingBar = 0x7f0a0913;
  
  /**
   * Digits sort before letters, so rb10001500 and rb5001000 come before rbATMCard. rb10001500
   * precedes rb5001000 because '1' < '5', whatever numbers the digits spell.
   */
  public static int rb10001500 = 0x7f0a0918;
  
  public static int rb5001000 = 0x7f0a0919;
  
  public static int rbATMCard = 0x7f0a091a;
  
  public static int rbAbove1500 = 0x7f0a091b;
  
  public static int rbBelow500 = 0x7f0a091c;
  
  public static int rbICard = 0x7f0a091d;
  
  public static int rbItem = 0x7f0a091e;
  
  public static int rbWeight1 = 0x7f0a0920;
  
  public static int rbWeight2 = 0x7f0a0921;
  
  public static int rbWeight3 = 0x7f0a0922;
  
  public static int rbWeight4 = 0x7f0a0923;
  
  public static int rcvBenefit = 0x7f0a0925;
  
  public static int rcvBulkyPackagesOptions = 0x7f0a0926;
  
  public static int rcvCategory = 0x7f0a0927;
  
  public static int rcvDraftOrder = 0x7f0a0929;
  
  public static int rcvForms = 0x7f0a092c;
  
  public static int rcvLanguages = 0x7f0a092e;
  
  public static int rcvPaths = 0x7f0a0935;
  
  public static int rcvPromoList = 0x7f0a0936;
  
  public static int rcvSearchResult = 0x7f0a0937;
  
  public static int rcvStopPoints = 0x7f0a0938;
  
  public static int rcvSuggestions = 0x7f0a093a;
  
  public static int rdSelect = 0x7f0a093d;
  
  public static int rdbSelection = 0x7f0a093e;
  
  public static int reasonLayout = 0x7f0a0942;
  
  public static int reasonTxt = 0x7f0a0943;
  
  public static int recipe_list_type_identify = 0x7f0a0946;
  
  public static int recipe_list_view = 0x7f0a0947;
  
  public static int rectangle = 0x7f0a0948;
  
  public static int rectangles = 0x7f0a0949;
  
  /**
   * recyclerView (0x7f0a094a) and recycler_view (0x7f0a094b) are adjacent but distinct values.
   * Each must be read under its exact spelling.
   */
  public static int recyclerView = 0x7f0a094a;
  
  public static int recycler_view = 0x7f0a094b;
  
  public static int recycler_view_package_size = 0x7f0a094c;
  
  public static int recycler_view_package_type = 0x7f0a094d;
  
  public static int red = 0x7f0a094e;
  
  public static int red_subtle = 0x7f0a094f;
  
  public static int refCodeTxt = 0x7f0a0950;
  
  public static int refContentTxt = 0x7f0a0951;
  
  public static int refreshLayout = 0x7f0a0956;
  
  public static int register = 0x7f0a095b;
  
  public static int registerBtn = 0x7f0a095c;
  
  public static int rel_layout = 0x7f0a095e;
  
  public static int remark = 0x7f0a095f;
  
  public static int remarkLayout = 0x7f0a0960;
  
  public static int remarks = 0x7f0a0962;
  
  public static int remarksBtn = 0x7f0a0963;
  
  public static int report_drawn = 0x7f0a0966;
  
  public static int requestFeeLabel = 0x7f0a0967;
  
  public static int requestFeeLayout = 0x7f0a0968;
  
  public static int requestFeeTierLevel = 0x7f0a0969;
  
  public static int requestFeeTierLevelInfo = 0x7f0a096a;
  
  public static int requestFeeTxt = 0x7f0a096b;
  
  public static int requestList = 0x7f0a096c;
  
  public static int request_icon = 0x7f0a0970;
  
  public static int request_name = 0x7f0a0972;
  
  public static int request_num = 0x7f0a0973;
  
  public static int request_value = 0x7f0a0975;
  
  public static int restart = 0x7f0a097b;
  
  public static int retakeBtn = 0x7f0a097c;
  
  public static int retryBtn = 0x7f0a097d;
  
  public static int retryFeeBtn = 0x7f0a097e;
  
  public static int retryLayout = 0x7f0a097f;
  
  public static int retryServiceBtn = 0x7f0a0980;
  
  public static int reupload_btn = 0x7f0a0981;
  
  public static int reverse = 0x7f0a0982;
  
  public static int reverseSawtooth = 0x7f0a0983;
  
  public static int reviewDescription = 0x7f0a0986;
  
  public static int reviewImg = 0x7f0a0987;
  
  public static int reviewLayout = 0x7f0a0988;
  
  public static int reviewTitle = 0x7f0a0989;
  
  public static int rgGroup = 0x7f0a098b;
  
  public static int right = 0x7f0a098c;
  
  public static int rightBt = 0x7f0a098d;
  
  public static int rightImg = 0x7f0a098e;
  
  public static int rightToLeft = 0x7f0a098f;
  
  public static int right_icon = 0x7f0a0990;
  
  public static int right_side = 0x7f0a0991;
  
  public static int right_to_left = 0x7f0a0992;
  
  public static int rootLayout = 0x7f0a0994;
  
  public static int rounded = 0x7f0a0995;
  
  public static int routeInfo = 0x7f0a0997;
  
  public static int routeItemLayout = 0x7f0a0998;
  
  public static int routeList = 0x7f0a0999;
  
  public static int route_find_me_btn = 0x7f0a099a;
  
  public static int route_item_layout = 0x7f0a099b;
  
  public static int route_right_btn = 0x7f0a099c;
  
  public static int route_short_text = 0x7f0a099d;
  
  public static int route_text = 0x7f0a099e;
  
  public static int route_text_short = 0x7f0a099f;
  
  /**
   * row, row_index_key and row_reverse are consecutive, 0x7f0a09a0 to 0x7f0a09a2, with the bare
   * prefix first.
   */
  public static int row = 0x7f0a09a0;
  
  public static int row_index_key = 0x7f0a09a1;
  
  public static int row_reverse = 0x7f0a09a2;
  
  public static int rvAddress = 0x7f0a09a4;
  
  public static int rvAlternativeVehicle = 0x7f0a09a5;
  
  public static int rvCategories = 0x7f0a09a6;
  
  public static int rvDefaultVehicles = 0x7f0a09a7;
  
  public static int rvImage = 0x7f0a09aa;
  
  public static int rvItemType = 0x7f0a09ab;
  
  public static int rvListDeliveryLocation = 0x7f0a09ac;
  
  public static int rvPromotion = 0x7f0a09b0;
  
  public static int rvRouteStop = 0x7f0a09b2;
  
  public static int rvSavedPlace = 0x7f0a09b3;
  
  public static int rvServicesInfo = 0x7f0a09b4;
  
  public static int rvSpecialRequest = 0x7f0a09b5;
  
  public static int rvStopPoints = 0x7f0a09b6;
  
  public static int rvTimeFrame = 0x7f0a09b7;
  
  public static int rvTimeHeader = 0x7f0a09b8;
  
  public static int rvTruckVehicle = 0x7f0a09b9;
  
  public static int rvVehicles = 0x7f0a09bb;
  
  public static int satellite = 0x7f0a09bf;
  
  public static int saveBtn = 0x7f0a09c0;
  
  public static int save_non_transition_alpha = 0x7f0a09c1;
  
  public static int save_overlay_view = 0x7f0a09c2;
  
  public static int savedPlaceTitleForBike = 0x7f0a09c3;
  
  public static int savedPlaceTitleForTruck = 0x7f0a09c4;
  
  public static int sawtooth = 0x7f0a09c5;
  
  public static int scContent = 0x7f0a09c6;
  
  public static int scale = 0x7f0a09c7;
  
  public static int scan_qr = 0x7f0a09c8;
  
  public static int screen = 0x7f0a09ca;
  
  public static int scrollDownBtn = 0x7f0a09cd;
  
  public static int scrollIndicator = 0x7f0a09ce;
  
  public static int scrollIndicatorDown = 0x7f0a09cf;
  
  public static int scrollIndicatorUp = 0x7f0a09d0;
  
  public static int scrollPanel = 0x7f0a09d1;
  
  public static int scrollView = 0x7f0a09d3;
  
  public static int scrollable = 0x7f0a09d5;
  
  public static int search = 0x7f0a09d6;
  
  public static int searchView = 0x7f0a09df;
  
  public static int search_badge = 0x7f0a09e0;
  
  public static int search_bar = 0x7f0a09e1;
  
  public static int search_bar_text_view = 0x7f0a09e2;
  
  public static int search_button = 0x7f0a09e3;
  
  public static int search_close_btn = 0x7f0a09e4;
  
  public static int search_edit_frame = 0x7f0a09e5;
  
  public static int search_go_btn = 0x7f0a09e6;
  
  public static int search_mag_icon = 0x7f0a09e7;
  
  public static int search_plate = 0x7f0a09e8;
  
  public static int search_src_text = 0x7f0a09e9;
  
  public static int search_view_background = 0x7f0a09ea;
  
  public static int search_view_clear_button = 0x7f0a09eb;
  
  public static int search_view_content_container = 0x7f0a09ec;
  
  public static int search_view_divider = 0x7f0a09ed;
  
  public static int search_view_dummy_toolbar = 0x7f0a09ee;
  
  public static int search_view_edit_text = 0x7f0a09ef;
  
  public static int search_view_header_container = 0x7f0a09f0;
  
  public static int search_view_root = 0x7f0a09f1;
  
  public static int search_view_scrim = 0x7f0a09f2;
  
  public static int search_view_search_prefix = 0x7f0a09f3;
  
  public static int search_view_status_bar_spacer = 0x7f0a09f4;
  
  public static int search_view_toolbar = 0x7f0a09f5;
  
  public static int search_view_toolbar_container = 0x7f0a09f6;
  
  public static int search_voice_btn = 0x7f0a09f7;
  
  public static int secondary = 0x7f0a09f8;
  
  public static int secondary_button = 0x7f0a09f9;
  
  public static int selectVehicle = 0x7f0a09fc;
  
  public static int select_dialog_listview = 0x7f0a09fd;
  
  public static int selected = 0x7f0a09fe;
  
  public static int selection_type = 0x7f0a0a01;
  
  public static int serviceBadgeNew = 0x7f0a0a04;
  
  public static int serviceCard = 0x7f0a0a05;
  
  public static int serviceContainer = 0x7f0a0a06;
  
  public static int serviceDesTxt = 0x7f0a0a07;
  
  public static int serviceDescriptionTxt = 0x7f0a0a08;
  
  public static int serviceFeeLabel = 0x7f0a0a09;
  
  public static int serviceFeeTxt = 0x7f0a0a0a;
  
  public static int serviceIcon = 0x7f0a0a0b;
  
  public static int serviceImg = 0x7f0a0a0c;
  
  public static int serviceInfoIcon = 0x7f0a0a0d;
  
  public static int serviceList = 0x7f0a0a0e;
  
  public static int serviceNameTxt = 0x7f0a0a0f;
  
  public static int service_icon = 0x7f0a0a10;
  
  public static int service_name = 0x7f0a0a12;
  
  public static int servicenameTxt = 0x7f0a0a13;
  
  public static int services_info = 0x7f0a0a14;
  
  public static int sflVehicle = 0x7f0a0a16;
  
  public static int shadedBackground = 0x7f0a0a17;
  
  public static int shadowBottom = 0x7f0a0a18;
  
  public static int sharedValueSet = 0x7f0a0a1c;
  
  public static int sharedValueUnset = 0x7f0a0a1d;
  
  public static int shortAddressTxt = 0x7f0a0a1e;
  
  public static int shortcut = 0x7f0a0a21;
  
  public static int showCustom = 0x7f0a0a22;
  
  public static int showHome = 0x7f0a0a23;
  
  public static int showTitle = 0x7f0a0a24;
  
  public static int sin = 0x7f0a0a2a;
  
  public static int sizeDetailTxt = 0x7f0a0a2b;
  
  public static int sizeLTxt = 0x7f0a0a2c;
  
  public static int sizeMTxt = 0x7f0a0a2d;
  
  public static int sizeSTxt = 0x7f0a0a2e;
  
  public static int sizeTxt = 0x7f0a0a2f;
  
  public static int skip = 0x7f0a0a30;
  
  public static int skipped = 0x7f0a0a34;
  
  public static int slide = 0x7f0a0a36;
  
  public static int slidingPanel = 0x7f0a0a37;
  
  public static int sliding_pane_detail_container = 0x7f0a0a38;
  
  public static int sliding_pane_layout = 0x7f0a0a39;
  
  public static int sliding_up = 0x7f0a0a3a;
  
  public static int small = 0x7f0a0a3b;
  
  public static int snackbar_action = 0x7f0a0a3f;
  
  public static int snackbar_text = 0x7f0a0a40;
  
  public static int software = 0x7f0a0a44;
  
  public static int sortHeader = 0x7f0a0a45;
  
  public static int south = 0x7f0a0a46;
  
  public static int space = 0x7f0a0a47;
  
  public static int spaceScrollWhenShowWarning = 0x7f0a0a48;
  
  public static int space_around = 0x7f0a0a49;
  
  public static int space_between = 0x7f0a0a4a;
  
  public static int space_evenly = 0x7f0a0a4b;
  
  public static int spacer = 0x7f0a0a4c;
  
  public static int special_effects_controller_view_tag = 0x7f0a0a4e;
  
  public static int spherical_gl_surface_view = 0x7f0a0a4f;
  
  public static int splashscreen_icon_view = 0x7f0a0a52;
  
  public static int spline = 0x7f0a0a53;
  
  public static int split_action_bar = 0x7f0a0a54;
  
  public static int spread = 0x7f0a0a55;
  
  public static int spread_inside = 0x7f0a0a56;
  
  public static int spring = 0x7f0a0a57;
  
  public static int square = 0x7f0a0a58;
  
  public static int src_atop = 0x7f0a0a59;
  
  public static int src_in = 0x7f0a0a5a;
  
  public static int src_over = 0x7f0a0a5b;
  
  public static int standard = 0x7f0a0a5d;
  
  public static int standardFeeLayout = 0x7f0a0a5e;
  
  public static int start = 0x7f0a0a64;
  
  public static int startHorizontal = 0x7f0a0a66;
  
  public static int startToCenter = 0x7f0a0a67;
  
  public static int startToEnd = 0x7f0a0a68;
  
  public static int startVertical = 0x7f0a0a69;
  
  public static int staticLayout = 0x7f0a0a6a;
  
  public static int staticPostLayout = 0x7f0a0a6b;
  
  public static int statusTxt = 0x7f0a0a6e;
  
  public static int statusTxtLabel = 0x7f0a0a6f;
  
  public static int status_bar_latest_event_content = 0x7f0a0a70;
  
  public static int stereo = 0x7f0a0a7a;
  
  public static int stop = 0x7f0a0a7b;
  
  public static int stopFeeLabel = 0x7f0a0a7c;
  
  public static int stopFeeLayout = 0x7f0a0a7d;
  
  public static int stopFeeTxt = 0x7f0a0a7e;
  
  public static int stopList = 0x7f0a0a7f;
  
  public static int stretch = 0x7f0a0a80;
  
  public static int subText = 0x7f0a0a82;
  
  public static int subTitleTxt = 0x7f0a0a83;
  
  public static int subTotalLabel = 0x7f0a0a84;
  
  public static int subTotalLayout = 0x7f0a0a85;
  
  public static int subTotalTxt = 0x7f0a0a86;
  
  public static int submenuarrow = 0x7f0a0a87;
  
  public static int submitBtn = 0x7f0a0a89;
  
  public static int submit_area = 0x7f0a0a8b;
  
  public static int subscription_auto_renew_warning = 0x7f0a0a8c;
  
  public static int subscription_entry_point_view = 0x7f0a0a8d;
  
  public static int success = 0x7f0a0a8e;
  
  public static int suggestion_txt = 0x7f0a0a92;
  
  public static int surchargeLayout = 0x7f0a0a97;
  
  public static int surchargeTxt = 0x7f0a0a98;
  
  public static int surface = 0x7f0a0a99;
  
  public static int surfaceView = 0x7f0a0a9a;
  
  public static int surface_view = 0x7f0a0a9b;
  
  public static int surface_view_root = 0x7f0a0a9c;
  
  public static int svAlternativeVehicle = 0x7f0a0a9e;
  
  public static int swipe_layout = 0x7f0a0a9f;
  
  public static int switchBtn = 0x7f0a0aa0;
  
  public static int tabMode = 0x7f0a0aa2;
  
  public static int tagFrontTxt = 0x7f0a0aa3;
  
  public static int tag_accessibility_actions = 0x7f0a0aa6;
  
  public static int tag_accessibility_clickable_spans = 0x7f0a0aa7;
  
  public static int tag_accessibility_heading = 0x7f0a0aa8;
  
  public static int tag_accessibility_pane_title = 0x7f0a0aa9;
  
  public static int tag_on_apply_window_listener = 0x7f0a0aaa;
  
  public static int tag_on_receive_content_listener = 0x7f0a0aab;
  
  public static int tag_on_receive_content_mime_types = 0x7f0a0aac;
  
  public static int tag_screen_reader_focusable = 0x7f0a0aad;
  
  public static int tag_state_description = 0x7f0a0aae;
  
  public static int tag_transition_group = 0x7f0a0aaf;
  
  public static int tag_unhandled_key_event_manager = 0x7f0a0ab0;
  
  public static int tag_unhandled_key_listeners = 0x7f0a0ab1;
  
  public static int tag_window_insets_animation_callback = 0x7f0a0ab2;
  
  public static int takePicture = 0x7f0a0ab3;
  
  public static int takePictureBtn = 0x7f0a0ab4;
  
  public static int takePictureSnapshot = 0x7f0a0ab5;
  
  public static int targetViewFinder = 0x7f0a0ab6;
  
  public static int termsView = 0x7f0a0ab8;
  
  public static int termsViewLayout = 0x7f0a0ab9;
  
  public static int terms_view = 0x7f0a0aba;
  
  public static int terrain = 0x7f0a0abb;
  
  public static int text = 0x7f0a0abc;
  
  public static int text2 = 0x7f0a0abd;
  
  public static int textBankName2 = 0x7f0a0abe;
  
  public static int textGuiTakePicture = 0x7f0a0ac0;
  
  public static int textNote = 0x7f0a0ac1;
  
  public static int textNoteErrorCamera = 0x7f0a0ac2;
  
  public static int textSpacerNoButtons = 0x7f0a0ac3;
  
  public static int textSpacerNoTitle = 0x7f0a0ac4;
  
  public static int textTitle = 0x7f0a0ac6;
  
  public static int textTitle2 = 0x7f0a0ac7;
  
  public static int textTxt = 0x7f0a0ac9;
  
  public static int textUpload = 0x7f0a0aca;
  
  public static int textView = 0x7f0a0acb;
  
  public static int textWatcher = 0x7f0a0acc;
  
  public static int text_input_end_icon = 0x7f0a0acd;
  
  public static int text_input_error_icon = 0x7f0a0ace;
  
  public static int text_input_start_icon = 0x7f0a0acf;
  
  public static int text_note_otp = 0x7f0a0ad0;
  
  public static int textinput_counter = 0x7f0a0ad2;
  
  public static int textinput_error = 0x7f0a0ad3;
  
  public static int textinput_helper_text = 0x7f0a0ad4;
  
  public static int textinput_placeholder = 0x7f0a0ad5;
  
  public static int textinput_prefix_text = 0x7f0a0ad6;
  
  public static int textinput_suffix_text = 0x7f0a0ad7;
  
  public static int texture = 0x7f0a0ad8;
  
  public static int texture_view = 0x7f0a0ad9;
  
  public static int tierAddBtn = 0x7f0a0ada;
  
  public static int tierDescriptionTxt = 0x7f0a0adb;
  
  public static int tierLayoutContent = 0x7f0a0adc;
  
  public static int tierLeftLine = 0x7f0a0add;
  
  public static int tierPriceTxt = 0x7f0a0ade;
  
  public static int tierRequestName = 0x7f0a0adf;
  
  public static int tierServiceIcon = 0x7f0a0ae0;
  
  public static int time = 0x7f0a0ae2;
  
  public static int timeFrame = 0x7f0a0ae3;
  
  public static int timeLayout = 0x7f0a0ae4;
  
  public static int timeTxt = 0x7f0a0ae8;
  
  public static int timeTxtLabel = 0x7f0a0ae9;
  
  public static int title = 0x7f0a0af0;
  
  public static int titleDividerNoCustom = 0x7f0a0af2;
  
  public static int titleError = 0x7f0a0af4;
  
  public static int titleErrorCamera = 0x7f0a0af5;
  
  public static int titleLayout = 0x7f0a0af6;
  
  public static int titlePopup = 0x7f0a0af7;
  
  public static int titleRight = 0x7f0a0af8;
  
  public static int titleTv = 0x7f0a0af9;
  
  public static int titleTxt = 0x7f0a0afa;
  
  /**
   * title_0 to title_5 run from 0x7f0a0afb to 0x7f0a0b00, one apart.
   */
  public static int title_0 = 0x7f0a0afb;
  
  public static int title_1 = 0x7f0a0afc;
  
  public static int title_2 = 0x7f0a0afd;
  
  public static int title_3 = 0x7f0a0afe;
  
  public static int title_4 = 0x7f0a0aff;
  
  public static int title_5 = 0x7f0a0b00;
  
  public static int title_amount = 0x7f0a0b01;
  
  public static int title_amount_hidden = 0x7f0a0b02;
  
  public static int title_bottom_left = 0x7f0a0b04;
  
  public static int title_note = 0x7f0a0b06;
  
  public static int title_result = 0x7f0a0b07;
  
  public static int title_select_method = 0x7f0a0b08;
  
  public static int title_template = 0x7f0a0b09;
  
  public static int title_type_identify = 0x7f0a0b0b;
  
  public static int to_address = 0x7f0a0b0c;
  
  public static int toastImg = 0x7f0a0b0d;
  
  public static int toastTxt = 0x7f0a0b0e;
  
  public static int toast_icon = 0x7f0a0b0f;
  
  public static int toast_root = 0x7f0a0b10;
  
  public static int toast_text = 0x7f0a0b11;
  
  public static int toolbar = 0x7f0a0b13;
  
  public static int toolbarBg = 0x7f0a0b14;
  
  public static int top = 0x7f0a0b19;
  
  public static int topAction = 0x7f0a0b1a;
  
  public static int topDivider = 0x7f0a0b1b;
  
  public static int topIndicator = 0x7f0a0b1c;
  
  public static int topPanel = 0x7f0a0b1d;
  
  public static int top_divider = 0x7f0a0b24;
  
  public static int top_to_bottom = 0x7f0a0b26;
  
  public static int topbar = 0x7f0a0b27;
  
  public static int topupBtn = 0x7f0a0b28;
  
  public static int torch = 0x7f0a0b29;
  
  public static int totalCODInfoImg = 0x7f0a0b2a;
  
  public static int totalCODLayout = 0x7f0a0b2b;
  
  public static int totalCODTxt = 0x7f0a0b2c;
  
  public static int totalLayout = 0x7f0a0b2d;
  
  public static int totalTxt = 0x7f0a0b30;
  
  public static int touch_outside = 0x7f0a0b31;
  
  public static int transition_current_scene = 0x7f0a0b36;
  
  public static int transition_layout_save = 0x7f0a0b37;
  
  public static int transition_position = 0x7f0a0b38;
  
  public static int transition_scene_layoutid_cache = 0x7f0a0b39;
  
  public static int transition_transform = 0x7f0a0b3a;
  
  public static int triangle = 0x7f0a0b3b;
  
  public static int truckLoading = 0x7f0a0b3c;
  
  public static int truckPackageLoading = 0x7f0a0b3d;
  
  public static int truckServiceTabCenter = 0x7f0a0b3e;
  
  public static int truckServiceTabEnd = 0x7f0a0b3f;
  
  public static int truckServiceTabStart = 0x7f0a0b40;
  
  public static int tvATMCard = 0x7f0a0b41;
  
  public static int tvATMCardDes = 0x7f0a0b42;
  
  public static int tvAction = 0x7f0a0b44;
  
  public static int tvAddItemDescription = 0x7f0a0b46;
  
  public static int tvAddItemType = 0x7f0a0b47;
  
  public static int tvAddMore = 0x7f0a0b48;
  
  public static int tvAddPackageDetail = 0x7f0a0b49;
  
  public static int tvAddRouteStop = 0x7f0a0b4b;
  
  public static int tvAddress = 0x7f0a0b4e;
  
  public static int tvAddressDetails = 0x7f0a0b4f;
  
  public static int tvAlertTitle = 0x7f0a0b51;
  
  public static int tvAlternativeVehicleDescription = 0x7f0a0b54;
  
  public static int tvAmount = 0x7f0a0b55;
  
  public static int tvAppName = 0x7f0a0b59;
  
  public static int tvApply = 0x7f0a0b5a;
  
  public static int tvArrangeAddress = 0x7f0a0b5b;
  
  public static int tvAskVerify = 0x7f0a0b5c;
  
  public static int tvAutoFill = 0x7f0a0b60;
  
  public static int tvBanHour = 0x7f0a0b65;
  
  public static int tvBanHourDetail = 0x7f0a0b66;
  
  public static int tvBanHourError = 0x7f0a0b67;
  
  public static int tvBanHourTitle = 0x7f0a0b68;
  
  public static int tvBenefit = 0x7f0a0b6b;
  
  public static int tvBenefitTitle = 0x7f0a0b6c;
  
  public static int tvBody = 0x7f0a0b70;
  
  public static int tvBookNow = 0x7f0a0b73;
  
  public static int tvButton = 0x7f0a0b75;
  
  public static int tvCOD = 0x7f0a0b76;
  
  public static int tvCancel = 0x7f0a0b77;
  
  public static int tvCashTitle = 0x7f0a0b7a;
  
  public static int tvCashlessTitle = 0x7f0a0b7b;
  
  public static int tvCategoryName = 0x7f0a0b7c;
  
  public static int tvChooseInsurance = 0x7f0a0b82;
  
  public static int tvCodPolicy = 0x7f0a0b86;
  
  public static int tvCodValue = 0x7f0a0b88;
  
  public static int tvConfirm = 0x7f0a0b8d;
  
  public static int tvContent = 0x7f0a0b8e;
  
  public static int tvCount = 0x7f0a0b90;
  
  public static int tvCreateForm = 0x7f0a0b92;
  
  public static int tvD2D = 0x7f0a0b93;
  
  public static int tvD2DEnabled = 0x7f0a0b94;
  
  public static int tvD2DPrice = 0x7f0a0b95;
  
  public static int tvDay = 0x7f0a0b96;
  
  public static int tvDayInWeek = 0x7f0a0b97;
  
  public static int tvDeliveryAddress = 0x7f0a0b99;
  
  public static int tvDeliveryDetail = 0x7f0a0b9a;
  
  public static int tvDeliveryTitle = 0x7f0a0b9d;
  
  public static int tvDescription = 0x7f0a0b9f;
  
  public static int tvDetails = 0x7f0a0ba0;
  
  public static int tvDialogDescription = 0x7f0a0ba1;
  
  public static int tvDialogTitle = 0x7f0a0ba2;
  
  public static int tvDistance = 0x7f0a0ba3;
  
  public static int tvDropOff = 0x7f0a0bab;
  
  public static int tvEmpty = 0x7f0a0baf;
  
  public static int tvEmptyRequest = 0x7f0a0bb0;
  
  public static int tvError = 0x7f0a0bb4;
  
  public static int tvErrorCause = 0x7f0a0bb5;
  
  public static int tvErrorMessage = 0x7f0a0bb6;
  
  public static int tvExpand = 0x7f0a0bb7;
  
  public static int tvExpiredAt = 0x7f0a0bb8;
  
  public static int tvExpiredTime = 0x7f0a0bb9;
  
  public static int tvFeeDescription = 0x7f0a0bbd;
  
  public static int tvFirstDropOff = 0x7f0a0bc2;
  
  public static int tvFormTitle = 0x7f0a0bc4;
  
  public static int tvGotIt = 0x7f0a0bc5;
  
  public static int tvHeaderTitle = 0x7f0a0bc9;
  
  public static int tvHelpCenter = 0x7f0a0bcb;
  
  public static int tvHelper = 0x7f0a0bcd;
  
  public static int tvICard = 0x7f0a0bce;
  
  public static int tvICardDes = 0x7f0a0bcf;
  
  public static int tvImageCount = 0x7f0a0bd2;
  
  public static int tvInfo = 0x7f0a0bd3;
  
  public static int tvInsuranceDes = 0x7f0a0bd4;
  
  public static int tvInsuranceDescription = 0x7f0a0bd5;
  
  public static int tvInsurancePrice = 0x7f0a0bd6;
  
  public static int tvInsuranceTitle = 0x7f0a0bd7;
  
  public static int tvInsuranceWarning = 0x7f0a0bd8;
  
  public static int tvItemDescriptions = 0x7f0a0bd9;
  
  public static int tvItemDescriptionsValue = 0x7f0a0bda;
  
  public static int tvItemSize = 0x7f0a0bdb;
  
  public static int tvItemType = 0x7f0a0bdc;
  
  public static int tvItemTypeTitle = 0x7f0a0bdd;
  
  public static int tvItemValueDecTitle = 0x7f0a0bde;
  
  public static int tvItemValueDes = 0x7f0a0bdf;
  
  public static int tvItemValueDescription = 0x7f0a0be0;
  
  public static int tvItemValueTitle = 0x7f0a0be1;
  
  public static int tvItemWeightTitle = 0x7f0a0be2;
  
  public static int tvLabel = 0x7f0a0be3;
  
  public static int tvLanguage = 0x7f0a0be4;
  
  public static int tvLearMore = 0x7f0a0be5;
  
  public static int tvLinkDescription = 0x7f0a0be6;
  
  public static int tvLinkTitle = 0x7f0a0be7;
  
  public static int tvLinkWallet = 0x7f0a0be8;
  
  public static int tvMessage = 0x7f0a0bef;
  
  public static int tvMessageTemplate = 0x7f0a0bf0;
  
  public static int tvMethod = 0x7f0a0bf1;
  
  public static int tvMethodInfo = 0x7f0a0bf2;
  
  public static int tvMoreDropOff = 0x7f0a0bf3;
  
  public static int tvName1 = 0x7f0a0bf5;
  
  public static int tvName2 = 0x7f0a0bf6;
  
  public static int tvNamePhone = 0x7f0a0bf7;
  
  public static int tvNote = 0x7f0a0c00;
  
  public static int tvNoteCodeTitle = 0x7f0a0c01;
  
  public static int tvNoteForDriverOptional = 0x7f0a0c02;
  
  public static int tvNumberDropOff = 0x7f0a0c04;
  
  public static int tvOptimizeRoute = 0x7f0a0c08;
  
  public static int tvOrderName = 0x7f0a0c0b;
  
  public static int tvOrderTime = 0x7f0a0c0f;
  
  public static int tvOrderTitle = 0x7f0a0c10;
  
  public static int tvOriginFee = 0x7f0a0c11;
  
  public static int tvOtherInfo = 0x7f0a0c12;
  
  public static int tvPackageDes = 0x7f0a0c16;
  
  public static int tvPackageDetail = 0x7f0a0c17;
  
  public static int tvPayment = 0x7f0a0c1a;
  
  public static int tvPhoneName = 0x7f0a0c24;
  
  /**
   * tvPickUp (0x7f0a0c26) and tvPickup (0x7f0a0c27) differ only in the case of one letter. 'U'
   * (0x55) ranks below 'u' (0x75), so the capitalised name comes first. A lookup that ignores case
   * would merge two separate values.
   */
  public static int tvPickUp = 0x7f0a0c26;
  
  public static int tvPickup = 0x7f0a0c27;
  
  public static int tvPolicyLearnMore = 0x7f0a0c29;
  
  public static int tvPrice = 0x7f0a0c2a;
  
  public static int tvPriceAlertTool = 0x7f0a0c2b;
  
  public static int tvPriceFor = 0x7f0a0c2c;
  
  public static int tvPromoTitle = 0x7f0a0c2e;
  
  public static int tvPromotion = 0x7f0a0c2f;
  
  public static int tvQuantity = 0x7f0a0c30;
  
  public static int tvRemark = 0x7f0a0c36;
  
  public static int tvRemarkTitle = 0x7f0a0c37;
  
  public static int tvRentalInfo = 0x7f0a0c39;
  
  public static int tvRequestName = 0x7f0a0c3c;
  
  public static int tvRequestSubtitle = 0x7f0a0c3d;
  
  public static int tvRequestTitle = 0x7f0a0c3e;
  
  public static int tvRetry = 0x7f0a0c42;
  
  public static int tvRoute = 0x7f0a0c46;
  
  public static int tvRouteHeader = 0x7f0a0c47;
  
  public static int tvRouteTitle = 0x7f0a0c48;
  
  public static int tvSave = 0x7f0a0c49;
  
  public static int tvSaveDraftOrder = 0x7f0a0c4a;
  
  public static int tvSaveFormOrder = 0x7f0a0c4b;
  
  public static int tvSchedule = 0x7f0a0c4e;
  
  public static int tvSearchResult = 0x7f0a0c50;
  
  public static int tvSelectedTime = 0x7f0a0c53;
  
  public static int tvSender = 0x7f0a0c54;
  
  public static int tvService = 0x7f0a0c55;
  
  public static int tvServiceDes = 0x7f0a0c56;
  
  public static int tvServiceDescription = 0x7f0a0c57;
  
  public static int tvServiceFee = 0x7f0a0c5a;
  
  public static int tvServiceName = 0x7f0a0c5b;
  
  public static int tvServiceNameAndDes = 0x7f0a0c5c;
  
  public static int tvServiceShortIntro = 0x7f0a0c5d;
  
  public static int tvShare = 0x7f0a0c5f;
  
  public static int tvShortAddress = 0x7f0a0c62;
  
  public static int tvSpecialRequestHeader = 0x7f0a0c64;
  
  public static int tvStatus = 0x7f0a0c67;
  
  public static int tvStopPointLabel = 0x7f0a0c69;
  
  public static int tvSubTitle = 0x7f0a0c6d;
  
  public static int tvSubTitleAhatruck = 0x7f0a0c6e;
  
  public static int tvSubTitleItemDetails = 0x7f0a0c6f;
  
  public static int tvSubTitleNoteForDriver = 0x7f0a0c70;
  
  public static int tvSubTitlePickUpNow = 0x7f0a0c71;
  
  public static int tvSubTitleTotalSize = 0x7f0a0c72;
  
  public static int tvSubTitleTotalWeight = 0x7f0a0c73;
  
  public static int tvSubTitleTruckBan = 0x7f0a0c74;
  
  public static int tvSuggest = 0x7f0a0c77;
  
  public static int tvTierName = 0x7f0a0c79;
  
  public static int tvTierPrice = 0x7f0a0c7a;
  
  public static int tvTierSize = 0x7f0a0c7b;
  
  public static int tvTime = 0x7f0a0c7c;
  
  public static int tvTimeError = 0x7f0a0c7d;
  
  public static int tvTimeFrameNormal = 0x7f0a0c7e;
  
  public static int tvTimeFrameSelected = 0x7f0a0c7f;
  
  public static int tvTimeInBanHour = 0x7f0a0c80;
  
  public static int tvTitle = 0x7f0a0c85;
  
  public static int tvTitleAddDetails = 0x7f0a0c86;
  
  public static int tvTitleAhatruck = 0x7f0a0c87;
  
  public static int tvTitleAlternativeVehicle = 0x7f0a0c88;
  
  public static int tvTitleImgInfo = 0x7f0a0c8a;
  
  public static int tvTitleItemDetails = 0x7f0a0c8b;
  
  public static int tvTitleNoteForDriver = 0x7f0a0c8d;
  
  public static int tvTitlePickUpNow = 0x7f0a0c8e;
  
  public static int tvTitleSelectedVehicle = 0x7f0a0c8f;
  
  public static int tvTitleTotalSize = 0x7f0a0c90;
  
  public static int tvTitleTotalWeight = 0x7f0a0c91;
  
  public static int tvTitleTruckBan = 0x7f0a0c92;
  
  public static int tvToolbarTitle = 0x7f0a0c93;
  
  public static int tvTooltipSubTitle = 0x7f0a0c94;
  
  public static int tvTooltipTitle = 0x7f0a0c95;
  
  public static int tvTotalPrice = 0x7f0a0c99;
  
  public static int tvTotalPriceLabel = 0x7f0a0c9a;
  
  public static int tvTotalPriceText = 0x7f0a0c9b;
  
  public static int tvTotalSizeOptional = 0x7f0a0c9c;
  
  public static int tvTruckCorporateLabel = 0x7f0a0c9e;
  
  public static int tvTruckExpressLabel = 0x7f0a0c9f;
  
  public static int tvTruckSameDayLabel = 0x7f0a0ca0;
  
  public static int tvUserInfo = 0x7f0a0ca2;
  
  public static int tvVehicleDes = 0x7f0a0cac;
  
  public static int tvVehicleDescription = 0x7f0a0cad;
  
  public static int tvVehicleName = 0x7f0a0cae;
  
  public static int tvVehicleRequirement = 0x7f0a0cb0;
  
  public static int tvVehicleShortIntro = 0x7f0a0cb1;
  
  public static int tvVerifyNow = 0x7f0a0cb2;
  
  public static int tvViewAllDraft = 0x7f0a0cb7;
  
  public static int tvViewAllVehicle = 0x7f0a0cb9;
  
  public static int tvViewDetail = 0x7f0a0cbb;
  
  public static int tvViewOrder = 0x7f0a0cbd;
  
  public static int tvWarningMessage = 0x7f0a0cbe;
  
  public static int tvWarningTitle = 0x7f0a0cbf;
  
  public static int tvWeight = 0x7f0a0cc0;
  
  /**
   * The tv_ names follow every tvX name because '_' ranks above all uppercase letters. tvWeight is
   * at 0x7f0a0cc0 and tv_empty_images starts at 0x7f0a0cc4.
   */
  public static int tv_empty_images = 0x7f0a0cc4;
  
  public static int tv_name = 0x7f0a0cc5;
  
  public static int tv_number = 0x7f0a0cc6;
  
  public static int tv_package_detail_title = 0x7f0a0cc7;
  
  public static int tv_package_size_description = 0x7f0a0cc8;
  
  public static int tv_package_size_title = 0x7f0a0cc9;
  
  public static int tv_package_type_title = 0x7f0a0cca;
  
  public static int tv_package_weight_title = 0x7f0a0ccb;
  
  public static int tv_title = 0x7f0a0ccc;
  
  public static int tv_view_package_size_img = 0x7f0a0ccd;
  
  /**
   * The txt names come after every tv name because 'x' ranks above 'v'. The values rise from
   * tv_view_package_size_img (0x7f0a0ccd) to 0x7f0a0cce here.
   */
  public static int txtAccountHolder = 0x7f0a0cce;
  
  public static int txtAccountName = 0x7f0a0ccf;
  
  public static int txtAccountNumber = 0x7f0a0cd0;
  
  public static int txtBankName = 0x7f0a0cd1;
  
  public static int txtBankNumber = 0x7f0a0cd2;
  
  public static int txtButton = 0x7f0a0cd3;
  
  public static int txtChangeBank = 0x7f0a0cd4;
  
  public static int txtClose = 0x7f0a0cd5;
  
  public static int txtContent = 0x7f0a0cd6;
  
  public static int txtContentLabel = 0x7f0a0cd7;
  
  public static int txtDescription = 0x7f0a0cd8;
  
  public static int txtFlash = 0x7f0a0cd9;
  
  public static int txtForgotPassword = 0x7f0a0cda;
  
  public static int txtHotline = 0x7f0a0cdb;
  
  public static int txtIdService = 0x7f0a0cdc;
  
  public static int txtLabel = 0x7f0a0cdd;
  
  public static int txtMessageError = 0x7f0a0cde;
  
  public static int txtMoneyTransfer = 0x7f0a0cdf;
  
  public static int txtNote = 0x7f0a0ce1;
  
  public static int txtNoteMoneyTransfer = 0x7f0a0ce2;
  
  public static int txtNotePassport = 0x7f0a0ce3;
  
  public static int txtNoteVietQr = 0x7f0a0ce4;
  
  public static int txtPersonReserving = 0x7f0a0ce5;
  
  public static int txtTitle = 0x7f0a0ce6;
  
  public static int txtValue = 0x7f0a0ce7;
  
  public static int txtViewAddress = 0x7f0a0ce8;
  
  public static int txt_content = 0x7f0a0ce9;
  
  public static int txt_download = 0x7f0a0cea;
  
  public static int txt_time = 0x7f0a0ceb;
  
  public static int typeTxt = 0x7f0a0cec;
  
  public static int unchecked = 0x7f0a0ced;
  
  public static int uncheckedInsuranceLayout = 0x7f0a0cee;
  
  public static int underline = 0x7f0a0cef;
  
  public static int uniform = 0x7f0a0cf0;
  
  public static int unknown = 0x7f0a0cf1;
  
  public static int unlabeled = 0x7f0a0cf2;
  
  public static int up = 0x7f0a0cf6;
  
  public static int upLoadKyc = 0x7f0a0cf7;
  
  public static int useLogo = 0x7f0a0cfa;
  
  /**
   * v2, v3 and v4 (0x7f0a0cff to 0x7f0a0d01) precede vBanHour because digits rank below uppercase
   * letters.
   */
  public static int v2 = 0x7f0a0cff;
  
  public static int v3 = 0x7f0a0d00;
  
  public static int v4 = 0x7f0a0d01;
  
  public static int vBanHour = 0x7f0a0d02;
  
  public static int vBg = 0x7f0a0d03;
  
  public static int vCenter = 0x7f0a0d06;
  
  public static int vDivider = 0x7f0a0d07;
  
  public static int vDivider1 = 0x7f0a0d08;
  
  public static int vDividerDropOff = 0x7f0a0d09;
  
  public static int vDividerToolbar = 0x7f0a0d0a;
  
  public static int vDraftOrder = 0x7f0a0d0b;
  
  public static int vLine1 = 0x7f0a0d0c;
  
  public static int vLine2 = 0x7f0a0d0d;
  
  public static int vLine3 = 0x7f0a0d0e;
  
  public static int vPricing = 0x7f0a0d0f;
  
  public static int vPromotion = 0x7f0a0d11;
  
  public static int vShadow = 0x7f0a0d12;
  
  public static int vStatusBarHeight = 0x7f0a0d13;
  
  public static int vToolbarBg = 0x7f0a0d14;
  
  public static int vToolbarDivider = 0x7f0a0d15;
  
  public static int vTop = 0x7f0a0d16;
  
  public static int vatFeeLayout = 0x7f0a0d1e;
  
  public static int vatImg = 0x7f0a0d1f;
  
  public static int vatTxt = 0x7f0a0d20;
  
  public static int vehicleInfoDesTxt = 0x7f0a0d21;
  
  public static int vertical = 0x7f0a0d25;
  
  public static int vertical_only = 0x7f0a0d26;
  
  public static int vgBottom = 0x7f0a0d27;
  
  public static int vgBottomBtn = 0x7f0a0d28;
  
  public static int vgHeaderImgInformation = 0x7f0a0d29;
  
  public static int vgImgInfoTop = 0x7f0a0d2a;
  
  public static int vgOpacityBottom = 0x7f0a0d2b;
  
  public static int vgTitle = 0x7f0a0d2c;
  
  public static int video = 0x7f0a0d2d;
  
  public static int video_decoder_gl_surface_view = 0x7f0a0d2e;
  
  public static int viewAllPromoTv = 0x7f0a0d2f;
  
  public static int viewAndTestOption = 0x7f0a0d30;
  
  public static int viewDivider1 = 0x7f0a0d31;
  
  public static int viewDivider2 = 0x7f0a0d32;
  
  public static int viewFinder = 0x7f0a0d33;
  
  public static int viewFinderFrame = 0x7f0a0d34;
  
  public static int viewNotTestOption = 0x7f0a0d35;
  
  public static int viewPager = 0x7f0a0d37;
  
  public static int view_alpha = 0x7f0a0d3a;
  
  public static int view_btn = 0x7f0a0d3b;
  
  public static int view_offset_helper = 0x7f0a0d3c;
  
  public static int view_pager = 0x7f0a0d3d;
  
  public static int view_transition = 0x7f0a0d3e;
  
  public static int view_tree_lifecycle_owner = 0x7f0a0d3f;
  
  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0d40;
  
  public static int view_tree_saved_state_registry_owner = 0x7f0a0d41;
  
  public static int view_tree_view_model_store_owner = 0x7f0a0d42;
  
  public static int visible = 0x7f0a0d43;
  
  public static int visible_removing_fragment_view_tag = 0x7f0a0d44;
  
  public static int voucherDetailsFragment = 0x7f0a0d45;
  
  public static int voucherListFragment = 0x7f0a0d46;
  
  public static int voucher_graph = 0x7f0a0d47;
  
  public static int voucher_nav_host = 0x7f0a0d48;
  
  public static int vpVehicles = 0x7f0a0d4b;
  
  public static int wardLayout = 0x7f0a0d4c;
  
  public static int wardSpinner = 0x7f0a0d4d;
  
  public static int warning = 0x7f0a0d4e;
  
  public static int warning_btn = 0x7f0a0d4f;
  
  public static int warning_description = 0x7f0a0d50;
  
  public static int warning_title = 0x7f0a0d52;
  
  public static int warning_view = 0x7f0a0d53;
  
  public static int watermarkLayout = 0x7f0a0d54;
  
  public static int webContent = 0x7f0a0d55;
  
  /**
   * webView (0x7f0a0d56), webViewMapBank (0x7f0a0d57) and webview (0x7f0a0d58) are three separate
   * values. The lowercase 'v' of webview ranks above 'V', so it sorts after webViewMapBank.
   */
  public static int webView = 0x7f0a0d56;
  
  public static int webViewMapBank = 0x7f0a0d57;
  
  public static int webview = 0x7f0a0d58;
  
  public static int weightEdit = 0x7f0a0d5a;
  
  public static int weightFeeLayout = 0x7f0a0d5b;
  
  public static int weightFeeTitle = 0x7f0a0d5c;
  
  public static int weightFeeValue = 0x7f0a0d5d;
  
  public static int weightLayout = 0x7f0a0d5e;
  
  public static int west = 0x7f0a0d5f;
  
  public static int when_playing = 0x7f0a0d60;
  
  public static int wide = 0x7f0a0d61;
  
  public static int widthEdit = 0x7f0a0d62;
  
  public static int window = 0x7f0a0d63;
  
  public static int withText = 0x7f0a0d64;
  
  public static int with_icon = 0x7f0a0d65;
  
  public static int withinBounds = 0x7f0a0d67;
  
  public static int wrap = 0x7f0a0d68;
  
  public static int wrapButtonChangeMethod = 0x7f0a0d69;
  
  public static int wrapLogoMC = 0x7f0a0d6a;
  
  public static int wrap_content = 0x7f0a0d6b;
  
  public static int wrap_content_constrained = 0x7f0a0d6c;
  
  public static int wrap_reverse = 0x7f0a0d6d;
  
  public static int wrapped_composition_tag = 0x7f0a0d6e;
  
  public static int x_left = 0x7f0a0d70;
  
  public static int x_right = 0x7f0a0d71;
  
  public static int zoom = 0x7f0a0d74;
  
  public static int zxing_back_button = 0x7f0a0d75;
  
  public static int zxing_barcode_scanner = 0x7f0a0d76;
  
  public static int zxing_barcode_surface = 0x7f0a0d77;
  
  public static int zxing_camera_closed = 0x7f0a0d78;
  
  public static int zxing_camera_error = 0x7f0a0d79;
  
  public static int zxing_decode = 0x7f0a0d7a;
  
  public static int zxing_decode_failed = 0x7f0a0d7b;
  
  public static int zxing_decode_succeeded = 0x7f0a0d7c;
  
  public static int zxing_possible_result_points = 0x7f0a0d7d;
  
  public static int zxing_preview_failed = 0x7f0a0d7e;
  
  public static int zxing_prewiew_size_ready = 0x7f0a0d7f;
  
  public static int zxing_status_view = 0x7f0a0d80;
  
  /**
   * Last and largest value, 0x7f0a0d81, which is 2,131,365,249 in decimal. Every value in the
   * class therefore lies between 2,131,361,792 and 2,131,365,249, all positive and below
   * Integer.MAX_VALUE (2,147,483,647).
   */
  public static int zxing_viewfinder_view = 0x7f0a0d81;
  
  /**
   * The only constructor, private and empty, so no instance can be created from outside the class.
   */
  private R$id() {}
}
