/*
 * Maps the view identifiers in this package to their integer values, one public static int field
 * per name, for code that looks up or tags views by id. The class holds no behaviour: callers read
 * a field such as R$id.btnBack and pass the number to a platform call that expects a view id. The
 * fields share no state beyond their own values, and no call order applies because nothing is
 * computed. The names run in plain character order, and the values rise with them, so the file
 * reads like a sorted lookup table.
 */
package com.garrefen.userpostbooking;

/**
 * Declared final so no subclass can add ids under this type, and every reference to an id goes
 * straight to this class.
 */
public final class R$id {
                /**
                 * The private constructor means no instance can be made. Each field is static, so
                 * R$id.name is the only way the values are read.
                 */
                private R$id() {}

                /**
                 * The lowest value in the table. In hexadecimal 2131361792 is 0x7F0A0000: under
                 * the platform's resource id layout the top byte 0x7F marks the app's own package,
                 * the next byte 0x0A the resource type, and the low 16 bits the entry, here 0. The
                 * field is not final, so it is not a compile-time constant and cannot be a case
                 * label in a switch; compare with if and else instead. The IdRes annotation lets
                 * lint flag a non-id resource number passed where an id is expected.
                 */
                public static @androidx.annotation.IdRes int ALT = 2131361792;

                /**
                 * One above ALT: 2131361793 is 0x7F0A0001, entry 1. Neighbouring names in this run
                 * differ by exactly one, but later in the file the step is larger, so no code
                 * should derive one id from another by adding an offset.
                 */
                public static @androidx.annotation.IdRes int BOTTOM_END = 2131361793;

                public static @androidx.annotation.IdRes int BOTTOM_START = 2131361794;

                public static @androidx.annotation.IdRes int CTRL = 2131361795;

                public static @androidx.annotation.IdRes int CropOverlayView = 2131361796;

                public static @androidx.annotation.IdRes int CropProgressBar = 2131361797;

                public static @androidx.annotation.IdRes int FUNCTION = 2131361798;

                public static @androidx.annotation.IdRes int ImageView_image = 2131361799;

                public static @androidx.annotation.IdRes int META = 2131361800;

                /**
                 * Uppercase names such as NO_DEBUG and SHOW_ALL sort ahead of every lowercase
                 * name. In character order the capitals (codes 65 to 90) come before the
                 * underscore (95), which comes before the small letters (97 to 122).
                 */
                public static @androidx.annotation.IdRes int NO_DEBUG = 2131361801;

                public static @androidx.annotation.IdRes int SHIFT = 2131361802;

                public static @androidx.annotation.IdRes int SHOW_ALL = 2131361803;

                public static @androidx.annotation.IdRes int SHOW_PATH = 2131361804;

                public static @androidx.annotation.IdRes int SHOW_PROGRESS = 2131361805;

                public static @androidx.annotation.IdRes int SYM = 2131361806;

                public static @androidx.annotation.IdRes int TOP_END = 2131361807;

                public static @androidx.annotation.IdRes int TOP_START = 2131361808;

                /**
                 * Names that start with two underscores fall between the uppercase block and the
                 * lowercase one because the underscore's code, 95, lies between the two letter
                 * ranges. TOP_START at 2131361808 is followed by this field at 2131361809.
                 */
                public static @androidx.annotation.IdRes int __arcore_cancelButton = 2131361809;

                public static @androidx.annotation.IdRes int __arcore_continueButton = 2131361810;

                public static @androidx.annotation.IdRes int __arcore_messageText = 2131361811;

                /**
                 * The first all-lowercase name. It follows the underscore-prefixed names at
                 * 2131361811, one higher, which again matches the character-order sort.
                 */
                public static @androidx.annotation.IdRes int aac = 2131361812;

                public static @androidx.annotation.IdRes int aacEld = 2131361813;

                public static @androidx.annotation.IdRes int abContent = 2131361814;

                public static @androidx.annotation.IdRes int accelerate = 2131361815;

                public static @androidx.annotation.IdRes int accessibility_action_clickable_span = 2131361816;

                public static @androidx.annotation.IdRes int accessibility_custom_action_0 = 2131361817;

                /**
                 * Numbered names are sorted as text, not as numbers. So
                 * accessibility_custom_action_1 at 2131361818 is followed by _10 through _19
                 * before _2 appears at 2131361829, eleven entries later.
                 */
                public static @androidx.annotation.IdRes int accessibility_custom_action_1 = 2131361818;

                public static @androidx.annotation.IdRes int accessibility_custom_action_10 = 2131361819;

                public static @androidx.annotation.IdRes int accessibility_custom_action_11 = 2131361820;

                public static @androidx.annotation.IdRes int accessibility_custom_action_12 = 2131361821;

                public static @androidx.annotation.IdRes int accessibility_custom_action_13 = 2131361822;

                public static @androidx.annotation.IdRes int accessibility_custom_action_14 = 2131361823;

                public static @androidx.annotation.IdRes int accessibility_custom_action_15 = 2131361824;

                public static @androidx.annotation.IdRes int accessibility_custom_action_16 = 2131361825;

                public static @androidx.annotation.IdRes int accessibility_custom_action_17 = 2131361826;

                public static @androidx.annotation.IdRes int accessibility_custom_action_18 = 2131361827;

                public static @androidx.annotation.IdRes int accessibility_custom_action_19 = 2131361828;

                /**
                 * Placed after _19 because the character 2 follows 1 in text order. Its value,
                 * 2131361829, is eleven above _1 (2131361818), which shows that the number in the
                 * name does not give the field's position in the table.
                 */
                public static @androidx.annotation.IdRes int accessibility_custom_action_2 = 2131361829;

                public static @androidx.annotation.IdRes int accessibility_custom_action_20 = 2131361830;

                public static @androidx.annotation.IdRes int accessibility_custom_action_21 = 2131361831;

                public static @androidx.annotation.IdRes int accessibility_custom_action_22 = 2131361832;

                public static @androidx.annotation.IdRes int accessibility_custom_action_23 = 2131361833;

                public static @androidx.annotation.IdRes int accessibility_custom_action_24 = 2131361834;

                public static @androidx.annotation.IdRes int accessibility_custom_action_25 = 2131361835;

                public static @androidx.annotation.IdRes int accessibility_custom_action_26 = 2131361836;

                public static @androidx.annotation.IdRes int accessibility_custom_action_27 = 2131361837;

                public static @androidx.annotation.IdRes int accessibility_custom_action_28 = 2131361838;

                public static @androidx.annotation.IdRes int accessibility_custom_action_29 = 2131361839;

                public static @androidx.annotation.IdRes int accessibility_custom_action_3 = 2131361840;

                public static @androidx.annotation.IdRes int accessibility_custom_action_30 = 2131361841;

                public static @androidx.annotation.IdRes int accessibility_custom_action_31 = 2131361842;

                public static @androidx.annotation.IdRes int accessibility_custom_action_4 = 2131361843;

                public static @androidx.annotation.IdRes int accessibility_custom_action_5 = 2131361844;

                public static @androidx.annotation.IdRes int accessibility_custom_action_6 = 2131361845;

                public static @androidx.annotation.IdRes int accessibility_custom_action_7 = 2131361846;

                public static @androidx.annotation.IdRes int accessibility_custom_action_8 = 2131361847;

                /**
                 * The last of the 32 custom action names, suffixes 0 to 31. Text sort puts _9
                 * after _8 and after _31 and _4 and the rest, so it closes the run at 2131361848.
                 */
                public static @androidx.annotation.IdRes int accessibility_custom_action_9 = 2131361848;

                /**
                 * The value jumps by seven here, from 2131361848 for accessibility_custom_action_9
                 * to 2131361855. This is one clear case where adjacent fields are not consecutive
                 * numbers.
                 */
                public static @androidx.annotation.IdRes int action = 2131361855;

                public static @androidx.annotation.IdRes int action0 = 2131361856;

                public static @androidx.annotation.IdRes int actionAddLoadingRequest = 2131361857;

                public static @androidx.annotation.IdRes int actionAddPackageInfo = 2131361858;

                public static @androidx.annotation.IdRes int actionBarBtn = 2131361859;

                public static @androidx.annotation.IdRes int actionBtn = 2131361860;

                public static @androidx.annotation.IdRes int actionDown = 2131361861;

                public static @androidx.annotation.IdRes int actionDownUp = 2131361862;

                public static @androidx.annotation.IdRes int actionOpenPackageLoading = 2131361863;

                public static @androidx.annotation.IdRes int actionTxt = 2131361864;

                public static @androidx.annotation.IdRes int actionUp = 2131361865;

                public static @androidx.annotation.IdRes int action_bar = 2131361866;

                public static @androidx.annotation.IdRes int action_bar_activity_content = 2131361867;

                public static @androidx.annotation.IdRes int action_bar_container = 2131361868;

                public static @androidx.annotation.IdRes int action_bar_root = 2131361869;

                public static @androidx.annotation.IdRes int action_bar_spinner = 2131361870;

                public static @androidx.annotation.IdRes int action_bar_subtitle = 2131361871;

                public static @androidx.annotation.IdRes int action_bar_title = 2131361872;

                public static @androidx.annotation.IdRes int action_call_ghn_cs = 2131361873;

                public static @androidx.annotation.IdRes int action_cancel = 2131361874;

                public static @androidx.annotation.IdRes int action_close = 2131361875;

                public static @androidx.annotation.IdRes int action_container = 2131361876;

                public static @androidx.annotation.IdRes int action_context_bar = 2131361877;

                /**
                 * The step from action_context_bar (2131361877) to this field is two, not one.
                 * Code that needs a given id must name its field rather than count from a
                 * neighbour.
                 */
                public static @androidx.annotation.IdRes int action_divider = 2131361879;

                public static @androidx.annotation.IdRes int action_edit = 2131361880;

                public static @androidx.annotation.IdRes int action_estimateFee_to_choosePackage = 2131361882;

                public static @androidx.annotation.IdRes int action_estimateFee_to_packageInfo = 2131361883;

                public static @androidx.annotation.IdRes int action_filter_accepted = 2131361884;

                public static @androidx.annotation.IdRes int action_filter_all = 2131361885;

                public static @androidx.annotation.IdRes int action_filter_assigning = 2131361886;

                public static @androidx.annotation.IdRes int action_filter_canceled = 2131361887;

                public static @androidx.annotation.IdRes int action_filter_completed = 2131361888;

                public static @androidx.annotation.IdRes int action_filter_confirming = 2131361889;

                public static @androidx.annotation.IdRes int action_filter_idle = 2131361890;

                public static @androidx.annotation.IdRes int action_filter_in_process = 2131361891;

                public static @androidx.annotation.IdRes int action_filter_paying = 2131361892;

                public static @androidx.annotation.IdRes int action_help = 2131361893;

                public static @androidx.annotation.IdRes int action_helper = 2131361894;

                public static @androidx.annotation.IdRes int action_homeTruck_to_choosePackage = 2131361895;

                public static @androidx.annotation.IdRes int action_image = 2131361896;

                public static @androidx.annotation.IdRes int action_layout = 2131361897;

                public static @androidx.annotation.IdRes int action_menu_divider = 2131361898;

                public static @androidx.annotation.IdRes int action_menu_presenter = 2131361899;

                public static @androidx.annotation.IdRes int action_mode_bar = 2131361900;

                public static @androidx.annotation.IdRes int action_mode_bar_stub = 2131361901;

                public static @androidx.annotation.IdRes int action_mode_close_button = 2131361902;

                public static @androidx.annotation.IdRes int action_open = 2131361903;

                public static @androidx.annotation.IdRes int action_report_issue = 2131361904;

                public static @androidx.annotation.IdRes int action_report_this_order = 2131361905;

                public static @androidx.annotation.IdRes int action_reuse = 2131361908;

                public static @androidx.annotation.IdRes int action_settings = 2131361909;

                public static @androidx.annotation.IdRes int action_share_order = 2131361910;

                public static @androidx.annotation.IdRes int action_text = 2131361911;

                public static @androidx.annotation.IdRes int action_toDeliveryHome = 2131361912;

                public static @androidx.annotation.IdRes int action_toEstimateFee = 2131361913;

                public static @androidx.annotation.IdRes int action_toItemDetails = 2131361914;

                public static @androidx.annotation.IdRes int action_toNewOrder = 2131361915;

                public static @androidx.annotation.IdRes int action_toNewOrderTruck = 2131361916;

                public static @androidx.annotation.IdRes int action_toSelectVehicle = 2131361917;

                public static @androidx.annotation.IdRes int action_voucherDetails_to_voucherList = 2131361918;

                public static @androidx.annotation.IdRes int action_voucherList_to_voucherDetails = 2131361919;

                public static @androidx.annotation.IdRes int actions = 2131361920;

                public static @androidx.annotation.IdRes int activate_code = 2131361921;

                public static @androidx.annotation.IdRes int activity_chooser_view_content = 2131361922;

                /**
                 * A one-word name like add sits among longer camel-case names purely by text
                 * order: add comes before addAccountBtn because a shorter prefix sorts first.
                 */
                public static @androidx.annotation.IdRes int add = 2131361923;

                public static @androidx.annotation.IdRes int addAccountBtn = 2131361924;

                public static @androidx.annotation.IdRes int addItemBtn = 2131361928;

                public static @androidx.annotation.IdRes int addItemLayout = 2131361929;

                public static @androidx.annotation.IdRes int addStopBtn = 2131361935;

                public static @androidx.annotation.IdRes int addressDetailLayout = 2131361940;

                public static @androidx.annotation.IdRes int addressDivider = 2131361941;

                public static @androidx.annotation.IdRes int addressEdit = 2131361942;

                public static @androidx.annotation.IdRes int addressInfoLabel = 2131361943;

                public static @androidx.annotation.IdRes int addressLevelList = 2131361947;

                public static @androidx.annotation.IdRes int addressLine2Txt = 2131361948;

                public static @androidx.annotation.IdRes int addressTxt = 2131361949;

                public static @androidx.annotation.IdRes int adjust_height = 2131361951;

                public static @androidx.annotation.IdRes int adjust_width = 2131361952;

                public static @androidx.annotation.IdRes int ahaAlert = 2131361953;

                public static @androidx.annotation.IdRes int ahaAlertDescription = 2131361954;

                public static @androidx.annotation.IdRes int ahaAlertIcon = 2131361955;

                public static @androidx.annotation.IdRes int ahaAlertTitle = 2131361956;

                public static @androidx.annotation.IdRes int ahaAlterButtonText = 2131361957;

                public static @androidx.annotation.IdRes int ahaEditText = 2131361958;

                public static @androidx.annotation.IdRes int ahaNavigationBar = 2131361959;

                public static @androidx.annotation.IdRes int ahaNavigationBarBackButton = 2131361960;

                public static @androidx.annotation.IdRes int ahaNavigationBarDivider = 2131361961;

                public static @androidx.annotation.IdRes int ahaNavigationBarFirstAction = 2131361962;

                public static @androidx.annotation.IdRes int ahaNavigationBarLayout = 2131361963;

                public static @androidx.annotation.IdRes int ahaNavigationBarSecondAction = 2131361964;

                public static @androidx.annotation.IdRes int ahaNavigationBarTitle = 2131361965;

                public static @androidx.annotation.IdRes int ahaNavigationBarToolbar = 2131361966;

                public static @androidx.annotation.IdRes int ahaPillGroup = 2131361967;

                public static @androidx.annotation.IdRes int ahaPillHeader = 2131361968;

                public static @androidx.annotation.IdRes int ahaPillHeaderIncludeLeadingIcon = 2131361969;

                public static @androidx.annotation.IdRes int ahaPopUp1 = 2131361970;

                public static @androidx.annotation.IdRes int ahaPopUp10 = 2131361971;

                public static @androidx.annotation.IdRes int ahaPopUp11 = 2131361972;

                public static @androidx.annotation.IdRes int ahaPopUp12 = 2131361973;

                public static @androidx.annotation.IdRes int ahaPopUp13 = 2131361974;

                public static @androidx.annotation.IdRes int ahaPopUp14 = 2131361975;

                public static @androidx.annotation.IdRes int ahaPopUp15 = 2131361976;

                public static @androidx.annotation.IdRes int ahaPopUp16 = 2131361977;

                public static @androidx.annotation.IdRes int ahaPopUp2 = 2131361978;

                public static @androidx.annotation.IdRes int ahaPopUp3 = 2131361979;

                public static @androidx.annotation.IdRes int ahaPopUp4 = 2131361980;

                public static @androidx.annotation.IdRes int ahaPopUp5 = 2131361981;

                public static @androidx.annotation.IdRes int ahaPopUp6 = 2131361982;

                public static @androidx.annotation.IdRes int ahaPopUp7 = 2131361983;

                public static @androidx.annotation.IdRes int ahaPopUp8 = 2131361984;

                public static @androidx.annotation.IdRes int ahaPopUp9 = 2131361985;

                public static @androidx.annotation.IdRes int ahaStepper = 2131361986;

                public static @androidx.annotation.IdRes int ahaStepperCount = 2131361987;

                public static @androidx.annotation.IdRes int ahaStepperMinus = 2131361988;

                public static @androidx.annotation.IdRes int ahaStepperPlus = 2131361989;

                public static @androidx.annotation.IdRes int ahaTextLink = 2131361990;

                public static @androidx.annotation.IdRes int alertLayout = 2131361994;

                public static @androidx.annotation.IdRes int alertTitle = 2131361995;

                public static @androidx.annotation.IdRes int aligned = 2131361996;

                public static @androidx.annotation.IdRes int all = 2131361997;

                public static @androidx.annotation.IdRes int allServiceLayout = 2131361998;

                public static @androidx.annotation.IdRes int allServicesBtn = 2131361999;

                public static @androidx.annotation.IdRes int allStates = 2131362000;

                public static @androidx.annotation.IdRes int allowCheckItem = 2131362002;

                public static @androidx.annotation.IdRes int allowTryItem = 2131362003;

                public static @androidx.annotation.IdRes int always = 2131362004;

                public static @androidx.annotation.IdRes int amountTxt = 2131362005;

                public static @androidx.annotation.IdRes int amu_text = 2131362006;

                public static @androidx.annotation.IdRes int anchored = 2131362007;

                public static @androidx.annotation.IdRes int androidx_compose_ui_view_composition_context = 2131362008;

                public static @androidx.annotation.IdRes int androidx_window_activity_scope = 2131362009;

                public static @androidx.annotation.IdRes int animateToEnd = 2131362010;

                public static @androidx.annotation.IdRes int animateToStart = 2131362011;

                public static @androidx.annotation.IdRes int animation_view = 2131362012;

                public static @androidx.annotation.IdRes int answerBtn = 2131362013;

                public static @androidx.annotation.IdRes int antiClockwise = 2131362014;

                public static @androidx.annotation.IdRes int anticipate = 2131362015;

                public static @androidx.annotation.IdRes int appBar = 2131362016;

                public static @androidx.annotation.IdRes int appSettingsBtn = 2131362018;

                public static @androidx.annotation.IdRes int arc = 2131362021;

                public static @androidx.annotation.IdRes int arrow = 2131362022;

                public static @androidx.annotation.IdRes int arrowBtn = 2131362023;

                public static @androidx.annotation.IdRes int arrow_down = 2131362024;

                public static @androidx.annotation.IdRes int arrow_up = 2131362025;

                public static @androidx.annotation.IdRes int asConfigured = 2131362026;

                public static @androidx.annotation.IdRes int async = 2131362028;

                public static @androidx.annotation.IdRes int auraEarnedTxt = 2131362030;

                public static @androidx.annotation.IdRes int auraInfoBtn = 2131362031;

                public static @androidx.annotation.IdRes int auto = 2131362033;

                public static @androidx.annotation.IdRes int autoComplete = 2131362034;

                public static @androidx.annotation.IdRes int autoCompleteToEnd = 2131362035;

                public static @androidx.annotation.IdRes int autoCompleteToStart = 2131362036;

                public static @androidx.annotation.IdRes int autoFocus = 2131362037;

                public static @androidx.annotation.IdRes int automatic = 2131362038;

                public static @androidx.annotation.IdRes int back = 2131362040;

                /**
                 * backBtn, back_btn, btnBack, buttonBack and button_back are separate fields with
                 * different values (2131362041, 2131362043, 2131362144, 2131362199, 2131362218). A
                 * lookup with one of them finds only the view registered under that same number,
                 * so spellings cannot be swapped.
                 */
                public static @androidx.annotation.IdRes int backBtn = 2131362041;

                public static @androidx.annotation.IdRes int backImgBtn = 2131362042;

                public static @androidx.annotation.IdRes int back_btn = 2131362043;

                public static @androidx.annotation.IdRes int background = 2131362044;

                public static @androidx.annotation.IdRes int backgroundLayout = 2131362045;

                public static @androidx.annotation.IdRes int badReviewHeader = 2131362048;

                public static @androidx.annotation.IdRes int badgeListView = 2131362050;

                public static @androidx.annotation.IdRes int badgeView = 2131362051;

                public static @androidx.annotation.IdRes int bankNumberContainer = 2131362058;

                public static @androidx.annotation.IdRes int banner_body = 2131362064;

                public static @androidx.annotation.IdRes int banner_content_root = 2131362065;

                public static @androidx.annotation.IdRes int banner_image = 2131362066;

                public static @androidx.annotation.IdRes int banner_root = 2131362068;

                public static @androidx.annotation.IdRes int banner_title = 2131362069;

                public static @androidx.annotation.IdRes int barrier = 2131362070;

                public static @androidx.annotation.IdRes int barrierItemDetails = 2131362071;

                public static @androidx.annotation.IdRes int barrierNoteForDriver = 2131362072;

                public static @androidx.annotation.IdRes int barrierTotalSize = 2131362073;

                public static @androidx.annotation.IdRes int barrierTotalWeight = 2131362074;

                public static @androidx.annotation.IdRes int baseline = 2131362075;

                public static @androidx.annotation.IdRes int beginning = 2131362077;

                public static @androidx.annotation.IdRes int bestChoice = 2131362078;

                public static @androidx.annotation.IdRes int bgTab = 2131362080;

                public static @androidx.annotation.IdRes int billingInfo = 2131362082;

                public static @androidx.annotation.IdRes int blocking = 2131362083;

                public static @androidx.annotation.IdRes int bntClose = 2131362084;

                public static @androidx.annotation.IdRes int bodyTv = 2131362085;

                public static @androidx.annotation.IdRes int body_scroll = 2131362086;

                public static @androidx.annotation.IdRes int bookBtn = 2131362089;

                public static @androidx.annotation.IdRes int booleanAddBtn = 2131362092;

                public static @androidx.annotation.IdRes int booleanLayoutContent = 2131362093;

                public static @androidx.annotation.IdRes int booleanLeftLine = 2131362094;

                public static @androidx.annotation.IdRes int booleanPriceTxt = 2131362095;

                public static @androidx.annotation.IdRes int booleanRequestName = 2131362096;

                public static @androidx.annotation.IdRes int booleanServiceIcon = 2131362097;

                public static @androidx.annotation.IdRes int bord_0 = 2131362098;

                public static @androidx.annotation.IdRes int bord_1 = 2131362099;

                public static @androidx.annotation.IdRes int bord_2 = 2131362100;

                public static @androidx.annotation.IdRes int bord_3 = 2131362101;

                public static @androidx.annotation.IdRes int bord_4 = 2131362102;

                public static @androidx.annotation.IdRes int bord_5 = 2131362103;

                public static @androidx.annotation.IdRes int border = 2131362104;

                public static @androidx.annotation.IdRes int bottom = 2131362105;

                public static @androidx.annotation.IdRes int bottomContainer = 2131362107;

                public static @androidx.annotation.IdRes int bottomContentSv = 2131362108;

                public static @androidx.annotation.IdRes int bottomLayout = 2131362110;

                public static @androidx.annotation.IdRes int bottomPanel = 2131362112;

                public static @androidx.annotation.IdRes int bottom_line_v = 2131362114;

                public static @androidx.annotation.IdRes int bottom_separator = 2131362115;

                public static @androidx.annotation.IdRes int bottom_to_top = 2131362117;

                public static @androidx.annotation.IdRes int bounce = 2131362118;

                public static @androidx.annotation.IdRes int box = 2131362122;

                public static @androidx.annotation.IdRes int box_count = 2131362123;

                public static @androidx.annotation.IdRes int browser_actions_header_text = 2131362124;

                public static @androidx.annotation.IdRes int browser_actions_menu_item_icon = 2131362125;

                public static @androidx.annotation.IdRes int browser_actions_menu_item_text = 2131362126;

                public static @androidx.annotation.IdRes int browser_actions_menu_items = 2131362127;

                public static @androidx.annotation.IdRes int browser_actions_menu_view = 2131362128;

                public static @androidx.annotation.IdRes int btnAction = 2131362129;

                public static @androidx.annotation.IdRes int btnAdd = 2131362130;

                public static @androidx.annotation.IdRes int btnAddCard = 2131362132;

                public static @androidx.annotation.IdRes int btnAddItemDetails = 2131362135;

                public static @androidx.annotation.IdRes int btnAddNoteForDriver = 2131362136;

                public static @androidx.annotation.IdRes int btnAddRouteStop = 2131362138;

                public static @androidx.annotation.IdRes int btnAddTotalSize = 2131362139;

                public static @androidx.annotation.IdRes int btnAddTotalWeight = 2131362140;

                public static @androidx.annotation.IdRes int btnAllowPermission = 2131362141;

                public static @androidx.annotation.IdRes int btnApply = 2131362142;

                public static @androidx.annotation.IdRes int btnApplyCode = 2131362143;

                public static @androidx.annotation.IdRes int btnBack = 2131362144;

                public static @androidx.annotation.IdRes int btnBook = 2131362145;

                public static @androidx.annotation.IdRes int btnBookNow = 2131362146;

                public static @androidx.annotation.IdRes int btnCancel = 2131362147;

                public static @androidx.annotation.IdRes int btnCancelOrder = 2131362148;

                public static @androidx.annotation.IdRes int btnChangeAddress = 2131362149;

                public static @androidx.annotation.IdRes int btnChangeMethod = 2131362150;

                public static @androidx.annotation.IdRes int btnClearText = 2131362151;

                public static @androidx.annotation.IdRes int btnClose = 2131362152;

                public static @androidx.annotation.IdRes int btnConfirm = 2131362153;

                public static @androidx.annotation.IdRes int btnContinue = 2131362154;

                public static @androidx.annotation.IdRes int btnCreateForm = 2131362155;

                public static @androidx.annotation.IdRes int btnDelete = 2131362156;

                public static @androidx.annotation.IdRes int btnFavoriteDriver = 2131362159;

                public static @androidx.annotation.IdRes int btnHistory = 2131362161;

                public static @androidx.annotation.IdRes int btnKeepOrder = 2131362162;

                public static @androidx.annotation.IdRes int btnLink = 2131362163;

                public static @androidx.annotation.IdRes int btnNegative = 2131362166;

                public static @androidx.annotation.IdRes int btnOpenComponentComposeScreen = 2131362167;

                public static @androidx.annotation.IdRes int btnPayNow = 2131362168;

                public static @androidx.annotation.IdRes int btnPayReimbursement = 2131362169;

                public static @androidx.annotation.IdRes int btnPayment = 2131362170;

                public static @androidx.annotation.IdRes int btnPositive = 2131362171;

                public static @androidx.annotation.IdRes int btnQuickAction = 2131362172;

                public static @androidx.annotation.IdRes int btnRemind = 2131362174;

                public static @androidx.annotation.IdRes int btnReportLocation = 2131362175;

                public static @androidx.annotation.IdRes int btnSchedule = 2131362180;

                public static @androidx.annotation.IdRes int btnScheduler = 2131362181;

                public static @androidx.annotation.IdRes int btnSelect = 2131362183;

                public static @androidx.annotation.IdRes int btnSendTip = 2131362184;

                public static @androidx.annotation.IdRes int btnShareBookForOther = 2131362185;

                public static @androidx.annotation.IdRes int btnSubmit = 2131362186;

                public static @androidx.annotation.IdRes int btnTopUp = 2131362187;

                public static @androidx.annotation.IdRes int btnTruckCorporate = 2131362188;

                public static @androidx.annotation.IdRes int btnTruckExpress = 2131362189;

                public static @androidx.annotation.IdRes int btnTruckSameDay = 2131362190;

                public static @androidx.annotation.IdRes int btnTurnOffReminder = 2131362191;

                public static @androidx.annotation.IdRes int btnUpdateRoute = 2131362194;

                public static @androidx.annotation.IdRes int btn_select_location_on_maps = 2131362196;

                public static @androidx.annotation.IdRes int btn_takepicture = 2131362197;

                public static @androidx.annotation.IdRes int button = 2131362198;

                public static @androidx.annotation.IdRes int buttonBack = 2131362199;

                public static @androidx.annotation.IdRes int buttonBackHeader = 2131362200;

                public static @androidx.annotation.IdRes int buttonBackHeader2 = 2131362201;

                public static @androidx.annotation.IdRes int buttonBackHeaderErrorCamera = 2131362202;

                public static @androidx.annotation.IdRes int buttonChangeBank = 2131362203;

                public static @androidx.annotation.IdRes int buttonChooseGallery = 2131362204;

                public static @androidx.annotation.IdRes int buttonClose = 2131362205;

                public static @androidx.annotation.IdRes int buttonContainer = 2131362206;

                public static @androidx.annotation.IdRes int buttonDropdown = 2131362207;

                public static @androidx.annotation.IdRes int buttonLayout = 2131362208;

                public static @androidx.annotation.IdRes int buttonNext = 2131362209;

                public static @androidx.annotation.IdRes int buttonOnOffFlash = 2131362210;

                public static @androidx.annotation.IdRes int buttonOpenSetting = 2131362211;

                public static @androidx.annotation.IdRes int buttonPanel = 2131362212;

                public static @androidx.annotation.IdRes int buttonPlay = 2131362213;

                public static @androidx.annotation.IdRes int buttonSelect = 2131362214;

                public static @androidx.annotation.IdRes int buttonSelectTypeIdentify = 2131362215;

                public static @androidx.annotation.IdRes int buttonSubmit = 2131362216;

                public static @androidx.annotation.IdRes int button_attribute = 2131362217;

                public static @androidx.annotation.IdRes int button_back = 2131362218;

                public static @androidx.annotation.IdRes int button_event = 2131362219;

                public static @androidx.annotation.IdRes int button_picker = 2131362220;

                public static @androidx.annotation.IdRes int button_position = 2131362221;

                public static @androidx.annotation.IdRes int button_torch = 2131362222;

                public static @androidx.annotation.IdRes int callBtn = 2131362224;

                public static @androidx.annotation.IdRes int callIndicatorImg = 2131362226;

                public static @androidx.annotation.IdRes int callMeasure = 2131362227;

                public static @androidx.annotation.IdRes int camera1 = 2131362230;

                public static @androidx.annotation.IdRes int camera2 = 2131362231;

                public static @androidx.annotation.IdRes int cameraView = 2131362232;

                public static @androidx.annotation.IdRes int camera_btn = 2131362233;

                public static @androidx.annotation.IdRes int cancelBtn = 2131362234;

                public static @androidx.annotation.IdRes int cancel_action = 2131362235;

                public static @androidx.annotation.IdRes int cancel_button = 2131362237;

                public static @androidx.annotation.IdRes int captureBtn = 2131362239;

                public static @androidx.annotation.IdRes int cardButton = 2131362240;

                public static @androidx.annotation.IdRes int cardNumber = 2131362241;

                public static @androidx.annotation.IdRes int cardRectangle = 2131362242;

                public static @androidx.annotation.IdRes int cardView = 2131362244;

                public static @androidx.annotation.IdRes int cardViewCamera = 2131362245;

                public static @androidx.annotation.IdRes int card_container = 2131362246;

                public static @androidx.annotation.IdRes int card_content_root = 2131362247;

                public static @androidx.annotation.IdRes int card_root = 2131362248;

                public static @androidx.annotation.IdRes int carouselIconIv = 2131362249;

                public static @androidx.annotation.IdRes int carryVelocity = 2131362250;

                public static @androidx.annotation.IdRes int cbRating = 2131362256;

                public static @androidx.annotation.IdRes int cbTest = 2131362258;

                public static @androidx.annotation.IdRes int cbVehicle = 2131362259;

                public static @androidx.annotation.IdRes int cbView = 2131362260;

                public static @androidx.annotation.IdRes int cbxAuto = 2131362261;

                public static @androidx.annotation.IdRes int cbxD2D = 2131362262;

                public static @androidx.annotation.IdRes int cbxInsurance = 2131362263;

                public static @androidx.annotation.IdRes int cdlNewOrder = 2131362266;

                public static @androidx.annotation.IdRes int cdpAddBtn = 2131362267;

                public static @androidx.annotation.IdRes int cdpLayoutContent = 2131362268;

                public static @androidx.annotation.IdRes int cdpLeftLine = 2131362269;

                public static @androidx.annotation.IdRes int cdpPriceTxt = 2131362270;

                public static @androidx.annotation.IdRes int cdpRequestName = 2131362271;

                public static @androidx.annotation.IdRes int cdpServiceIcon = 2131362272;

                public static @androidx.annotation.IdRes int center = 2131362273;

                public static @androidx.annotation.IdRes int centerCrop = 2131362274;

                public static @androidx.annotation.IdRes int centerInside = 2131362275;

                public static @androidx.annotation.IdRes int centerToEnd = 2131362276;

                public static @androidx.annotation.IdRes int centerToStart = 2131362277;

                public static @androidx.annotation.IdRes int center_horizontal = 2131362278;

                public static @androidx.annotation.IdRes int center_vertical = 2131362279;

                public static @androidx.annotation.IdRes int cfAddBtn = 2131362280;

                public static @androidx.annotation.IdRes int cfLayoutContent = 2131362281;

                public static @androidx.annotation.IdRes int cfLeftLine = 2131362282;

                public static @androidx.annotation.IdRes int cfPriceTxt = 2131362283;

                public static @androidx.annotation.IdRes int cfRequestName = 2131362284;

                public static @androidx.annotation.IdRes int cfServiceIcon = 2131362285;

                public static @androidx.annotation.IdRes int chain = 2131362286;

                public static @androidx.annotation.IdRes int chain2 = 2131362287;

                public static @androidx.annotation.IdRes int changePaymentBtn = 2131362290;

                public static @androidx.annotation.IdRes int changePickupBtn = 2131362291;

                public static @androidx.annotation.IdRes int chatIndicatorImg = 2131362292;

                public static @androidx.annotation.IdRes int chatIndicatorLayout = 2131362293;

                public static @androidx.annotation.IdRes int chatList = 2131362294;

                public static @androidx.annotation.IdRes int chatTxt = 2131362295;

                public static @androidx.annotation.IdRes int chat_sdk_btn_chat_send_message = 2131362297;

                public static @androidx.annotation.IdRes int chat_sdk_btn_options = 2131362298;

                public static @androidx.annotation.IdRes int chat_sdk_et_message_to_send = 2131362299;

                public static @androidx.annotation.IdRes int chat_sdk_image = 2131362300;

                public static @androidx.annotation.IdRes int chat_sdk_progress_bar = 2131362301;

                public static @androidx.annotation.IdRes int chat_sdk_progressbar = 2131362302;

                public static @androidx.annotation.IdRes int chat_sdk_root_view = 2131362303;

                public static @androidx.annotation.IdRes int check = 2131362304;

                public static @androidx.annotation.IdRes int checkImg = 2131362305;

                public static @androidx.annotation.IdRes int checkPromoBtn = 2131362306;

                public static @androidx.annotation.IdRes int checkbox = 2131362307;

                public static @androidx.annotation.IdRes int checked = 2131362308;

                public static @androidx.annotation.IdRes int checkedInsuranceLayout = 2131362309;

                public static @androidx.annotation.IdRes int choosePackageCategories = 2131362310;

                public static @androidx.annotation.IdRes int chronometer = 2131362311;

                public static @androidx.annotation.IdRes int circle_center = 2131362312;

                public static @androidx.annotation.IdRes int circular = 2131362313;

                public static @androidx.annotation.IdRes int circular_progress_bar = 2131362314;

                public static @androidx.annotation.IdRes int clAddRouteStop = 2131362316;

                public static @androidx.annotation.IdRes int clDeliveryContent = 2131362324;

                public static @androidx.annotation.IdRes int clDeliveryLocation = 2131362325;

                public static @androidx.annotation.IdRes int clDescription = 2131362326;

                public static @androidx.annotation.IdRes int clDriverInfo = 2131362328;

                public static @androidx.annotation.IdRes int clDropOff = 2131362329;

                public static @androidx.annotation.IdRes int clInfo = 2131362334;

                public static @androidx.annotation.IdRes int clItemDetails = 2131362335;

                public static @androidx.annotation.IdRes int clNewDropOff = 2131362339;

                public static @androidx.annotation.IdRes int clNoteForDriver = 2131362340;

                public static @androidx.annotation.IdRes int clOrderID = 2131362341;

                public static @androidx.annotation.IdRes int clPaymentCode = 2131362343;

                public static @androidx.annotation.IdRes int clPaymentMethod = 2131362344;

                public static @androidx.annotation.IdRes int clPickUp = 2131362345;

                public static @androidx.annotation.IdRes int clPickUpNow = 2131362346;

                public static @androidx.annotation.IdRes int clRemarks = 2131362349;

                public static @androidx.annotation.IdRes int clReportDriverPerf = 2131362350;

                public static @androidx.annotation.IdRes int clRoot = 2131362352;

                public static @androidx.annotation.IdRes int clScheduleContainer = 2131362354;

                public static @androidx.annotation.IdRes int clStatus = 2131362357;

                public static @androidx.annotation.IdRes int clTime = 2131362359;

                public static @androidx.annotation.IdRes int clTotalSize = 2131362361;

                public static @androidx.annotation.IdRes int clTotalWeight = 2131362362;

                public static @androidx.annotation.IdRes int clTransactionCode = 2131362363;

                public static @androidx.annotation.IdRes int clTruckBan = 2131362364;

                public static @androidx.annotation.IdRes int clTruckServiceTab = 2131362365;

                public static @androidx.annotation.IdRes int clVehicleAlertWarning = 2131362368;

                public static @androidx.annotation.IdRes int clear_text = 2131362372;

                public static @androidx.annotation.IdRes int clip_horizontal = 2131362373;

                public static @androidx.annotation.IdRes int clip_vertical = 2131362374;

                public static @androidx.annotation.IdRes int clockwise = 2131362375;

                public static @androidx.annotation.IdRes int closeBt = 2131362376;

                /**
                 * closeBtn, closeButton, close_btn, btnClose, buttonClose and bntClose are all
                 * different numbers. Choosing the id for a close control means matching the exact
                 * field that the view was given, not one with a similar meaning.
                 */
                public static @androidx.annotation.IdRes int closeBtn = 2131362377;

                public static @androidx.annotation.IdRes int closeButton = 2131362378;

                public static @androidx.annotation.IdRes int closeView = 2131362379;

                /**
                 * 2131362380, three above closeBtn at 2131362377. The underscore name sorts after
                 * closeView because lowercase v (118) is higher than the underscore (95) only when
                 * compared at the same position, and here closeV and close_ first differ at e
                 * against _, where _ (95) is lower than... so the order rests on the sixth
                 * character: closeView has V (86) and close_btn has _ (95), and 86 is smaller, so
                 * closeView comes first.
                 */
                public static @androidx.annotation.IdRes int close_btn = 2131362380;

                public static @androidx.annotation.IdRes int closest = 2131362381;

                public static @androidx.annotation.IdRes int cloudy = 2131362382;

                public static @androidx.annotation.IdRes int cod = 2131362383;

                public static @androidx.annotation.IdRes int codDescriptionView = 2131362384;

                public static @androidx.annotation.IdRes int codDividerV = 2131362385;

                public static @androidx.annotation.IdRes int codEdit = 2131362386;

                public static @androidx.annotation.IdRes int codErrorTxt = 2131362387;

                public static @androidx.annotation.IdRes int codHeadline = 2131362388;

                public static @androidx.annotation.IdRes int codInfo = 2131362389;

                public static @androidx.annotation.IdRes int codInputLayout = 2131362390;

                public static @androidx.annotation.IdRes int codLayout = 2131362391;

                public static @androidx.annotation.IdRes int codRecipientSection = 2131362392;

                public static @androidx.annotation.IdRes int codSection = 2131362393;

                public static @androidx.annotation.IdRes int codTxt = 2131362396;

                public static @androidx.annotation.IdRes int cod_layout = 2131362397;

                public static @androidx.annotation.IdRes int cod_text_layout = 2131362398;

                public static @androidx.annotation.IdRes int cod_value = 2131362399;

                public static @androidx.annotation.IdRes int codeTxt = 2131362401;

                public static @androidx.annotation.IdRes int codeTxtLabel = 2131362402;

                public static @androidx.annotation.IdRes int coil_request_manager = 2131362403;

                public static @androidx.annotation.IdRes int collapse = 2131362404;

                public static @androidx.annotation.IdRes int collapseActionView = 2131362405;

                public static @androidx.annotation.IdRes int collapseToolbar = 2131362406;

                public static @androidx.annotation.IdRes int collapse_button = 2131362407;

                public static @androidx.annotation.IdRes int collapse_info_form = 2131362409;

                public static @androidx.annotation.IdRes int collapse_size = 2131362410;

                public static @androidx.annotation.IdRes int collapsed = 2131362412;

                public static @androidx.annotation.IdRes int column = 2131362413;

                public static @androidx.annotation.IdRes int column_reverse = 2131362414;

                public static @androidx.annotation.IdRes int com_facebook_body_frame = 2131362415;

                public static @androidx.annotation.IdRes int com_facebook_button_xout = 2131362416;

                public static @androidx.annotation.IdRes int com_facebook_device_auth_instructions = 2131362417;

                public static @androidx.annotation.IdRes int com_facebook_fragment_container = 2131362418;

                public static @androidx.annotation.IdRes int com_facebook_login_fragment_progress_bar = 2131362419;

                public static @androidx.annotation.IdRes int com_facebook_smart_instructions_0 = 2131362420;

                public static @androidx.annotation.IdRes int com_facebook_smart_instructions_or = 2131362421;

                public static @androidx.annotation.IdRes int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362422;

                public static @androidx.annotation.IdRes int com_facebook_tooltip_bubble_view_text_body = 2131362423;

                public static @androidx.annotation.IdRes int com_facebook_tooltip_bubble_view_top_pointer = 2131362424;

                public static @androidx.annotation.IdRes int com_mixpanel_android_button_exit_wrapper = 2131362425;

                public static @androidx.annotation.IdRes int com_mixpanel_android_image_close = 2131362426;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_bottom_wrapper = 2131362427;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_button = 2131362428;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_gradient = 2131362429;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_image = 2131362430;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_second_button = 2131362431;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_subtext = 2131362432;

                public static @androidx.annotation.IdRes int com_mixpanel_android_notification_title = 2131362433;

                public static @androidx.annotation.IdRes int comment = 2131362434;

                public static @androidx.annotation.IdRes int commentEdit = 2131362435;

                public static @androidx.annotation.IdRes int comment_edt = 2131362436;

                public static @androidx.annotation.IdRes int comment_layout = 2131362437;

                public static @androidx.annotation.IdRes int compatible = 2131362438;

                public static @androidx.annotation.IdRes int complain_btn = 2131362439;

                public static @androidx.annotation.IdRes int complain_edit = 2131362440;

                public static @androidx.annotation.IdRes int composeConfirmCancelView = 2131362441;

                public static @androidx.annotation.IdRes int composeConfirmView = 2131362442;

                public static @androidx.annotation.IdRes int composeView = 2131362443;

                public static @androidx.annotation.IdRes int composeViewDeliContent = 2131362444;

                public static @androidx.annotation.IdRes int composeViewForPackageInfo = 2131362445;

                public static @androidx.annotation.IdRes int composeViewForService = 2131362446;

                public static @androidx.annotation.IdRes int composeViewForServiceGroup = 2131362447;

                public static @androidx.annotation.IdRes int compose_view_saveable_id_tag = 2131362448;

                public static @androidx.annotation.IdRes int compress = 2131362449;

                public static @androidx.annotation.IdRes int confirmBtn = 2131362450;

                public static @androidx.annotation.IdRes int confirm_button = 2131362452;

                public static @androidx.annotation.IdRes int confirm_screen = 2131362453;

                public static @androidx.annotation.IdRes int confirm_subscription_payment = 2131362454;

                public static @androidx.annotation.IdRes int confirmation_code = 2131362455;

                public static @androidx.annotation.IdRes int constraint = 2131362458;

                public static @androidx.annotation.IdRes int constraintView = 2131362460;

                public static @androidx.annotation.IdRes int consume_window_insets_tag = 2131362461;

                public static @androidx.annotation.IdRes int contactBtn = 2131362462;

                public static @androidx.annotation.IdRes int container = 2131362464;

                public static @androidx.annotation.IdRes int containerBottom = 2131362465;

                public static @androidx.annotation.IdRes int containerCheck = 2131362466;

                public static @androidx.annotation.IdRes int containerErrorCamera = 2131362467;

                public static @androidx.annotation.IdRes int containerErrorNetwork = 2131362468;

                public static @androidx.annotation.IdRes int containerHiddenHeader = 2131362469;

                public static @androidx.annotation.IdRes int containerInfo = 2131362470;

                public static @androidx.annotation.IdRes int containerInfoBank = 2131362471;

                public static @androidx.annotation.IdRes int containerInput = 2131362472;

                public static @androidx.annotation.IdRes int containerIsVisibleHeader = 2131362473;

                public static @androidx.annotation.IdRes int containerLayout = 2131362474;

                public static @androidx.annotation.IdRes int containerLoading = 2131362475;

                public static @androidx.annotation.IdRes int containerNotFoundBank = 2131362476;

                public static @androidx.annotation.IdRes int containerNote = 2131362477;

                public static @androidx.annotation.IdRes int containerPayment = 2131362478;

                public static @androidx.annotation.IdRes int containerPreviewVideo = 2131362479;

                public static @androidx.annotation.IdRes int containerQr = 2131362480;

                public static @androidx.annotation.IdRes int containerResult = 2131362481;

                public static @androidx.annotation.IdRes int container_account_holder = 2131362482;

                public static @androidx.annotation.IdRes int container_account_number = 2131362483;

                public static @androidx.annotation.IdRes int container_note = 2131362484;

                public static @androidx.annotation.IdRes int container_select_type = 2131362485;

                public static @androidx.annotation.IdRes int container_title = 2131362486;

                public static @androidx.annotation.IdRes int container_truck = 2131362487;

                public static @androidx.annotation.IdRes int content = 2131362488;

                public static @androidx.annotation.IdRes int contentContainer = 2131362489;

                public static @androidx.annotation.IdRes int contentLayout = 2131362490;

                public static @androidx.annotation.IdRes int contentPanel = 2131362491;

                public static @androidx.annotation.IdRes int contentScroll = 2131362492;

                public static @androidx.annotation.IdRes int contentScrollView = 2131362493;

                public static @androidx.annotation.IdRes int contentView = 2131362495;

                public static @androidx.annotation.IdRes int content_0 = 2131362497;

                public static @androidx.annotation.IdRes int content_1 = 2131362498;

                public static @androidx.annotation.IdRes int content_2 = 2131362499;

                public static @androidx.annotation.IdRes int content_3 = 2131362500;

                public static @androidx.annotation.IdRes int content_4 = 2131362501;

                public static @androidx.annotation.IdRes int content_5 = 2131362502;

                public static @androidx.annotation.IdRes int content_kyc = 2131362503;

                public static @androidx.annotation.IdRes int contiguous = 2131362505;

                public static @androidx.annotation.IdRes int continueBtn = 2131362506;

                public static @androidx.annotation.IdRes int continueBtnLayout = 2131362507;

                public static @androidx.annotation.IdRes int continuousVelocity = 2131362508;

                public static @androidx.annotation.IdRes int coordinator = 2131362509;

                public static @androidx.annotation.IdRes int coordinatorLayout = 2131362510;

                public static @androidx.annotation.IdRes int copyBtn = 2131362511;

                public static @androidx.annotation.IdRes int cos = 2131362513;

                public static @androidx.annotation.IdRes int counterOtp = 2131362514;

                public static @androidx.annotation.IdRes int counterclockwise = 2131362515;

                public static @androidx.annotation.IdRes int country_code = 2131362517;

                public static @androidx.annotation.IdRes int country_name = 2131362518;

                public static @androidx.annotation.IdRes int cpAddBtn = 2131362520;

                public static @androidx.annotation.IdRes int cpLayoutContent = 2131362521;

                public static @androidx.annotation.IdRes int cpLeftLine = 2131362522;

                public static @androidx.annotation.IdRes int cpPriceTxt = 2131362523;

                public static @androidx.annotation.IdRes int cpRequestName = 2131362524;

                public static @androidx.annotation.IdRes int cpServiceIcon = 2131362525;

                public static @androidx.annotation.IdRes int cradle = 2131362526;

                public static @androidx.annotation.IdRes int critical = 2131362527;

                public static @androidx.annotation.IdRes int cropImageView = 2131362528;

                public static @androidx.annotation.IdRes int crop_image_menu_crop = 2131362529;

                public static @androidx.annotation.IdRes int crop_image_menu_flip = 2131362530;

                public static @androidx.annotation.IdRes int crop_image_menu_flip_horizontally = 2131362531;

                public static @androidx.annotation.IdRes int crop_image_menu_flip_vertically = 2131362532;

                public static @androidx.annotation.IdRes int crop_image_menu_rotate_left = 2131362533;

                public static @androidx.annotation.IdRes int crop_image_menu_rotate_right = 2131362534;

                public static @androidx.annotation.IdRes int ctBottom = 2131362536;

                public static @androidx.annotation.IdRes int ctContent = 2131362537;

                public static @androidx.annotation.IdRes int ctDraftTooltip = 2131362538;

                public static @androidx.annotation.IdRes int ctEstimateFeeError = 2131362539;

                public static @androidx.annotation.IdRes int ctEstimateFeeHeader = 2131362540;

                public static @androidx.annotation.IdRes int ctInsurance = 2131362541;

                public static @androidx.annotation.IdRes int ctIntercityPudo = 2131362542;

                public static @androidx.annotation.IdRes int ctItemValue = 2131362543;

                public static @androidx.annotation.IdRes int ctNWNote = 2131362544;

                public static @androidx.annotation.IdRes int ctPackageDetail = 2131362545;

                public static @androidx.annotation.IdRes int ctPackageDetailMotion = 2131362546;

                public static @androidx.annotation.IdRes int ctPackgeInfo = 2131362547;

                public static @androidx.annotation.IdRes int ctRemark = 2131362548;

                public static @androidx.annotation.IdRes int ctRouteInfo = 2131362549;

                public static @androidx.annotation.IdRes int ctRouteStopInfo = 2131362550;

                public static @androidx.annotation.IdRes int ctSchedule = 2131362551;

                public static @androidx.annotation.IdRes int ctService = 2131362552;

                public static @androidx.annotation.IdRes int ctServiceInfo = 2131362553;

                public static @androidx.annotation.IdRes int ctShortAddress = 2131362554;

                public static @androidx.annotation.IdRes int ctSkipInsuranceWarning = 2131362555;

                public static @androidx.annotation.IdRes int ctTruckHeader = 2131362556;

                public static @androidx.annotation.IdRes int ctTruckOrderInfoHeader = 2131362557;

                public static @androidx.annotation.IdRes int ctTruckPudo = 2131362558;

                public static @androidx.annotation.IdRes int ctVehicleContainer = 2131362559;

                public static @androidx.annotation.IdRes int currency = 2131362560;

                public static @androidx.annotation.IdRes int currentServiceHeaderLayout = 2131362563;

                public static @androidx.annotation.IdRes int currentServiceInfoTxt = 2131362564;

                public static @androidx.annotation.IdRes int currentServiceLayout = 2131362565;

                public static @androidx.annotation.IdRes int currentState = 2131362566;

                public static @androidx.annotation.IdRes int custom = 2131362567;

                public static @androidx.annotation.IdRes int customPanel = 2131362569;

                public static @androidx.annotation.IdRes int custom_toast_container = 2131362570;

                public static @androidx.annotation.IdRes int cut = 2131362571;

                public static @androidx.annotation.IdRes int cvPUDO = 2131362576;

                public static @androidx.annotation.IdRes int cvPromotion = 2131362577;

                public static @androidx.annotation.IdRes int cvStates = 2131362578;

                public static @androidx.annotation.IdRes int dCenter = 2131362580;

                public static @androidx.annotation.IdRes int dTop = 2131362581;

                public static @androidx.annotation.IdRes int dark = 2131362582;

                public static @androidx.annotation.IdRes int darkToolbar = 2131362583;

                public static @androidx.annotation.IdRes int dataBinding = 2131362584;

                public static @androidx.annotation.IdRes int date = 2131362585;

                public static @androidx.annotation.IdRes int date_picker_actions = 2131362586;

                public static @androidx.annotation.IdRes int day = 2131362587;

                public static @androidx.annotation.IdRes int daylight = 2131362588;

                public static @androidx.annotation.IdRes int debugImageView = 2131362589;

                public static @androidx.annotation.IdRes int decelerate = 2131362590;

                public static @androidx.annotation.IdRes int decelerateAndComplete = 2131362591;

                public static @androidx.annotation.IdRes int declineBtn = 2131362592;

                public static @androidx.annotation.IdRes int decor_content_parent = 2131362593;

                public static @androidx.annotation.IdRes int default_activity_button = 2131362594;

                public static @androidx.annotation.IdRes int deleteBtn = 2131362595;

                public static @androidx.annotation.IdRes int delete_btn = 2131362597;

                public static @androidx.annotation.IdRes int deliveryHome = 2131362598;

                public static @androidx.annotation.IdRes int deltaRelative = 2131362599;

                public static @androidx.annotation.IdRes int desTxt = 2131362607;

                public static @androidx.annotation.IdRes int description = 2131362608;

                public static @androidx.annotation.IdRes int descriptionTxt = 2131362609;

                public static @androidx.annotation.IdRes int design_bottom_sheet = 2131362611;

                public static @androidx.annotation.IdRes int design_menu_item_action_area = 2131362612;

                public static @androidx.annotation.IdRes int design_menu_item_action_area_stub = 2131362613;

                public static @androidx.annotation.IdRes int design_menu_item_text = 2131362614;

                public static @androidx.annotation.IdRes int design_navigation_view = 2131362615;

                public static @androidx.annotation.IdRes int detailList = 2131362616;

                public static @androidx.annotation.IdRes int detailTxt = 2131362617;

                public static @androidx.annotation.IdRes int deviceDefault = 2131362618;

                public static @androidx.annotation.IdRes int dialog_button = 2131362619;

                public static @androidx.annotation.IdRes int disableHome = 2131362622;

                public static @androidx.annotation.IdRes int discountBadge = 2131362626;

                public static @androidx.annotation.IdRes int discountLayout = 2131362627;

                public static @androidx.annotation.IdRes int discountTxt = 2131362628;

                public static @androidx.annotation.IdRes int discoveryIconIv = 2131362629;

                public static @androidx.annotation.IdRes int disjoint = 2131362630;

                public static @androidx.annotation.IdRes int dismissBtn = 2131362631;

                public static @androidx.annotation.IdRes int dismiss_all_btn = 2131362632;

                public static @androidx.annotation.IdRes int dismiss_btn = 2131362633;

                public static @androidx.annotation.IdRes int display_always = 2131362634;

                public static @androidx.annotation.IdRes int distanceTv = 2131362635;

                public static @androidx.annotation.IdRes int distanceTxt = 2131362636;

                public static @androidx.annotation.IdRes int distance_price = 2131362637;

                public static @androidx.annotation.IdRes int districtLayout = 2131362639;

                public static @androidx.annotation.IdRes int districtSpinner = 2131362640;

                public static @androidx.annotation.IdRes int divider = 2131362641;

                public static @androidx.annotation.IdRes int divider1 = 2131362642;

                public static @androidx.annotation.IdRes int divider2 = 2131362643;

                public static @androidx.annotation.IdRes int divider3 = 2131362644;

                public static @androidx.annotation.IdRes int dividerBottom = 2131362646;

                public static @androidx.annotation.IdRes int dividerHeader = 2131362647;

                public static @androidx.annotation.IdRes int dividerPrice = 2131362649;

                public static @androidx.annotation.IdRes int dividerReimbursement = 2131362650;

                public static @androidx.annotation.IdRes int dividerView = 2131362651;

                public static @androidx.annotation.IdRes int divider_v = 2131362653;

                public static @androidx.annotation.IdRes int dng = 2131362654;

                public static @androidx.annotation.IdRes int done = 2131362655;

                public static @androidx.annotation.IdRes int dont_ask_btn = 2131362658;

                public static @androidx.annotation.IdRes int dotted = 2131362659;

                public static @androidx.annotation.IdRes int down = 2131362660;

                public static @androidx.annotation.IdRes int download_btn = 2131362662;

                public static @androidx.annotation.IdRes int draftItem = 2131362663;

                public static @androidx.annotation.IdRes int dragAnticlockwise = 2131362664;

                public static @androidx.annotation.IdRes int dragClockwise = 2131362665;

                public static @androidx.annotation.IdRes int dragDown = 2131362666;

                public static @androidx.annotation.IdRes int dragEnd = 2131362667;

                public static @androidx.annotation.IdRes int dragIndicatorView = 2131362668;

                public static @androidx.annotation.IdRes int dragLeft = 2131362669;

                public static @androidx.annotation.IdRes int dragRight = 2131362670;

                public static @androidx.annotation.IdRes int dragStart = 2131362671;

                public static @androidx.annotation.IdRes int dragUp = 2131362672;

                public static @androidx.annotation.IdRes int draw3x3 = 2131362677;

                public static @androidx.annotation.IdRes int draw4x4 = 2131362678;

                public static @androidx.annotation.IdRes int drawPhi = 2131362679;

                public static @androidx.annotation.IdRes int driverRateTxt = 2131362681;

                public static @androidx.annotation.IdRes int dropOffLayout = 2131362683;

                public static @androidx.annotation.IdRes int dropdown_menu = 2131362684;

                public static @androidx.annotation.IdRes int dynamic = 2131362696;

                public static @androidx.annotation.IdRes int easeIn = 2131362697;

                public static @androidx.annotation.IdRes int easeInOut = 2131362698;

                public static @androidx.annotation.IdRes int easeOut = 2131362699;

                public static @androidx.annotation.IdRes int east = 2131362700;

                public static @androidx.annotation.IdRes int edge = 2131362701;

                public static @androidx.annotation.IdRes int editBtn = 2131362702;

                public static @androidx.annotation.IdRes int editText = 2131362704;

                public static @androidx.annotation.IdRes int edit_query = 2131362705;

                public static @androidx.annotation.IdRes int edit_text_id = 2131362706;

                public static @androidx.annotation.IdRes int edtAddressDetail = 2131362708;

                public static @androidx.annotation.IdRes int edtAddressDetails = 2131362709;

                public static @androidx.annotation.IdRes int edtAddressNote = 2131362711;

                public static @androidx.annotation.IdRes int edtBelow500 = 2131362718;

                public static @androidx.annotation.IdRes int edtBuildingName = 2131362719;

                public static @androidx.annotation.IdRes int edtD2dBuilding = 2131362722;

                public static @androidx.annotation.IdRes int edtDescription = 2131362723;

                public static @androidx.annotation.IdRes int edtDistrict = 2131362724;

                public static @androidx.annotation.IdRes int edtDraftOrderName = 2131362725;

                public static @androidx.annotation.IdRes int edtFloorNumber = 2131362726;

                public static @androidx.annotation.IdRes int edtFormName = 2131362727;

                public static @androidx.annotation.IdRes int edtHeight = 2131362728;

                public static @androidx.annotation.IdRes int edtItemInfo = 2131362729;

                public static @androidx.annotation.IdRes int edtItemValue = 2131362730;

                public static @androidx.annotation.IdRes int edtLength = 2131362731;

                public static @androidx.annotation.IdRes int edtMessageForDriver = 2131362733;

                public static @androidx.annotation.IdRes int edtNoteForDriver = 2131362734;

                public static @androidx.annotation.IdRes int edtPromoCode = 2131362738;

                public static @androidx.annotation.IdRes int edtProvince = 2131362739;

                public static @androidx.annotation.IdRes int edtRecipient = 2131362740;

                public static @androidx.annotation.IdRes int edtSearch = 2131362742;

                public static @androidx.annotation.IdRes int edtSender = 2131362744;

                public static @androidx.annotation.IdRes int edtSenderName = 2131362745;

                public static @androidx.annotation.IdRes int edtSenderPhone = 2131362746;

                public static @androidx.annotation.IdRes int edtTipValue = 2131362747;

                public static @androidx.annotation.IdRes int edtWard = 2131362748;

                public static @androidx.annotation.IdRes int edtWidth = 2131362749;

                public static @androidx.annotation.IdRes int edt_weight = 2131362750;

                public static @androidx.annotation.IdRes int ef_imagepicker_fragment_placeholder = 2131362751;

                public static @androidx.annotation.IdRes int ef_item_file_type_indicator = 2131362752;

                public static @androidx.annotation.IdRes int ef_snackbar = 2131362753;

                public static @androidx.annotation.IdRes int ef_snackbar_btn_action = 2131362754;

                public static @androidx.annotation.IdRes int ef_snackbar_txt_bottom_caption = 2131362755;

                public static @androidx.annotation.IdRes int elastic = 2131362756;

                public static @androidx.annotation.IdRes int embed = 2131362758;

                public static @androidx.annotation.IdRes int emergencyBtn = 2131362759;

                public static @androidx.annotation.IdRes int end = 2131362764;

                public static @androidx.annotation.IdRes int endToCenter = 2131362766;

                public static @androidx.annotation.IdRes int endToStart = 2131362767;

                public static @androidx.annotation.IdRes int end_padder = 2131362768;

                public static @androidx.annotation.IdRes int error = 2131362772;

                public static @androidx.annotation.IdRes int errorBtn = 2131362773;

                public static @androidx.annotation.IdRes int errorDivider = 2131362774;

                public static @androidx.annotation.IdRes int errorFeeTxt = 2131362775;

                public static @androidx.annotation.IdRes int errorInfoImg = 2131362777;

                /**
                 * errorLayout at 2131362778 and errroLayout at 2131362780 are distinct entries two
                 * apart. A lookup that uses one spelling never matches a view carrying the other.
                 */
                public static @androidx.annotation.IdRes int errorLayout = 2131362778;

                public static @androidx.annotation.IdRes int errorTxt = 2131362779;

                /**
                 * Spelled with three r's as it stands. It sorts after errorTxt because at the
                 * fourth character r (114) follows o (111).
                 */
                public static @androidx.annotation.IdRes int errroLayout = 2131362780;

                public static @androidx.annotation.IdRes int estimateFee = 2131362781;

                public static @androidx.annotation.IdRes int eta_marker_time_txt = 2131362782;

                public static @androidx.annotation.IdRes int eta_marker_txt = 2131362783;

                public static @androidx.annotation.IdRes int exo_ad_overlay = 2131362785;

                public static @androidx.annotation.IdRes int exo_artwork = 2131362786;

                public static @androidx.annotation.IdRes int exo_audio_track = 2131362787;

                public static @androidx.annotation.IdRes int exo_basic_controls = 2131362788;

                public static @androidx.annotation.IdRes int exo_bottom_bar = 2131362789;

                public static @androidx.annotation.IdRes int exo_buffering = 2131362790;

                public static @androidx.annotation.IdRes int exo_center_controls = 2131362791;

                public static @androidx.annotation.IdRes int exo_check = 2131362792;

                public static @androidx.annotation.IdRes int exo_content_frame = 2131362793;

                public static @androidx.annotation.IdRes int exo_controller = 2131362794;

                public static @androidx.annotation.IdRes int exo_controller_placeholder = 2131362795;

                public static @androidx.annotation.IdRes int exo_controls_background = 2131362796;

                public static @androidx.annotation.IdRes int exo_duration = 2131362797;

                public static @androidx.annotation.IdRes int exo_error_message = 2131362798;

                public static @androidx.annotation.IdRes int exo_extra_controls = 2131362799;

                public static @androidx.annotation.IdRes int exo_extra_controls_scroll_view = 2131362800;

                public static @androidx.annotation.IdRes int exo_ffwd = 2131362801;

                public static @androidx.annotation.IdRes int exo_ffwd_with_amount = 2131362802;

                public static @androidx.annotation.IdRes int exo_fullscreen = 2131362803;

                public static @androidx.annotation.IdRes int exo_icon = 2131362804;

                public static @androidx.annotation.IdRes int exo_main_text = 2131362805;

                public static @androidx.annotation.IdRes int exo_minimal_controls = 2131362806;

                public static @androidx.annotation.IdRes int exo_minimal_fullscreen = 2131362807;

                public static @androidx.annotation.IdRes int exo_next = 2131362808;

                public static @androidx.annotation.IdRes int exo_overflow_hide = 2131362809;

                public static @androidx.annotation.IdRes int exo_overflow_show = 2131362810;

                public static @androidx.annotation.IdRes int exo_overlay = 2131362811;

                public static @androidx.annotation.IdRes int exo_pause = 2131362812;

                public static @androidx.annotation.IdRes int exo_play = 2131362813;

                public static @androidx.annotation.IdRes int exo_play_pause = 2131362814;

                public static @androidx.annotation.IdRes int exo_playback_speed = 2131362815;

                public static @androidx.annotation.IdRes int exo_position = 2131362816;

                public static @androidx.annotation.IdRes int exo_prev = 2131362817;

                public static @androidx.annotation.IdRes int exo_progress = 2131362818;

                public static @androidx.annotation.IdRes int exo_progress_placeholder = 2131362819;

                public static @androidx.annotation.IdRes int exo_repeat_toggle = 2131362820;

                public static @androidx.annotation.IdRes int exo_rew = 2131362821;

                public static @androidx.annotation.IdRes int exo_rew_with_amount = 2131362822;

                public static @androidx.annotation.IdRes int exo_settings = 2131362823;

                public static @androidx.annotation.IdRes int exo_settings_listview = 2131362824;

                public static @androidx.annotation.IdRes int exo_shuffle = 2131362825;

                public static @androidx.annotation.IdRes int exo_shutter = 2131362826;

                public static @androidx.annotation.IdRes int exo_sub_text = 2131362827;

                public static @androidx.annotation.IdRes int exo_subtitle = 2131362828;

                public static @androidx.annotation.IdRes int exo_subtitles = 2131362829;

                public static @androidx.annotation.IdRes int exo_text = 2131362830;

                public static @androidx.annotation.IdRes int exo_time = 2131362831;

                public static @androidx.annotation.IdRes int exo_track_selection_view = 2131362832;

                public static @androidx.annotation.IdRes int exo_vr = 2131362833;

                public static @androidx.annotation.IdRes int expand = 2131362834;

                public static @androidx.annotation.IdRes int expand_activities_button = 2131362835;

                public static @androidx.annotation.IdRes int expanded = 2131362836;

                public static @androidx.annotation.IdRes int expanded_menu = 2131362837;

                public static @androidx.annotation.IdRes int expiry = 2131362840;

                public static @androidx.annotation.IdRes int exposureCorrection = 2131362841;

                public static @androidx.annotation.IdRes int fab_expand_menu_button = 2131362843;

                public static @androidx.annotation.IdRes int fab_label = 2131362844;

                public static @androidx.annotation.IdRes int fade = 2131362846;

                public static @androidx.annotation.IdRes int feeDescriptionTxt = 2131362857;

                public static @androidx.annotation.IdRes int feeInfoIcon = 2131362858;

                public static @androidx.annotation.IdRes int feeLayout = 2131362859;

                public static @androidx.annotation.IdRes int feeProgress = 2131362860;

                public static @androidx.annotation.IdRes int feeTxt = 2131362861;

                public static @androidx.annotation.IdRes int fill = 2131362862;

                public static @androidx.annotation.IdRes int fillCenter = 2131362863;

                public static @androidx.annotation.IdRes int fillEnd = 2131362864;

                public static @androidx.annotation.IdRes int fillStart = 2131362865;

                public static @androidx.annotation.IdRes int fill_horizontal = 2131362866;

                public static @androidx.annotation.IdRes int fill_vertical = 2131362867;

                public static @androidx.annotation.IdRes int filled = 2131362868;

                public static @androidx.annotation.IdRes int filmstrip = 2131362869;

                public static @androidx.annotation.IdRes int filterControl1 = 2131362870;

                public static @androidx.annotation.IdRes int filterControl2 = 2131362871;

                public static @androidx.annotation.IdRes int findingAnimation = 2131362873;

                public static @androidx.annotation.IdRes int fingerprint_description = 2131362874;

                public static @androidx.annotation.IdRes int fingerprint_error = 2131362875;

                public static @androidx.annotation.IdRes int fingerprint_icon = 2131362876;

                public static @androidx.annotation.IdRes int fingerprint_subtitle = 2131362877;

                public static @androidx.annotation.IdRes int fit = 2131362878;

                public static @androidx.annotation.IdRes int fitCenter = 2131362879;

                public static @androidx.annotation.IdRes int fitEnd = 2131362880;

                public static @androidx.annotation.IdRes int fitStart = 2131362881;

                public static @androidx.annotation.IdRes int fitXY = 2131362883;

                public static @androidx.annotation.IdRes int fixed = 2131362884;

                public static @androidx.annotation.IdRes int fixed_height = 2131362885;

                public static @androidx.annotation.IdRes int fixed_width = 2131362886;

                public static @androidx.annotation.IdRes int flAction = 2131362887;

                public static @androidx.annotation.IdRes int flBottom = 2131362889;

                public static @androidx.annotation.IdRes int flCall = 2131362890;

                public static @androidx.annotation.IdRes int flChat = 2131362891;

                public static @androidx.annotation.IdRes int flContainer = 2131362893;

                public static @androidx.annotation.IdRes int flDraftTooltip = 2131362894;

                public static @androidx.annotation.IdRes int flExpand = 2131362895;

                public static @androidx.annotation.IdRes int flHeaderAction = 2131362896;

                public static @androidx.annotation.IdRes int flIndex = 2131362898;

                public static @androidx.annotation.IdRes int flPaymentDes = 2131362901;

                public static @androidx.annotation.IdRes int flPaymentIcon = 2131362903;

                public static @androidx.annotation.IdRes int flReportDriverPerf = 2131362908;

                public static @androidx.annotation.IdRes int flReportDriverPerfAction = 2131362909;

                public static @androidx.annotation.IdRes int flService = 2131362911;

                public static @androidx.annotation.IdRes int flServiceItem = 2131362912;

                public static @androidx.annotation.IdRes int flSpecialRequest = 2131362913;

                public static @androidx.annotation.IdRes int flStopPointIndex = 2131362914;

                public static @androidx.annotation.IdRes int flTime = 2131362915;

                public static @androidx.annotation.IdRes int flTitle = 2131362916;

                public static @androidx.annotation.IdRes int flToolbar = 2131362917;

                public static @androidx.annotation.IdRes int fl_country_not_found = 2131362919;

                public static @androidx.annotation.IdRes int flex_end = 2131362920;

                public static @androidx.annotation.IdRes int flex_start = 2131362921;

                public static @androidx.annotation.IdRes int flip = 2131362922;

                public static @androidx.annotation.IdRes int floating = 2131362923;

                public static @androidx.annotation.IdRes int fluorescent = 2131362924;

                public static @androidx.annotation.IdRes int focusMarkerContainer = 2131362925;

                public static @androidx.annotation.IdRes int focusMarkerFill = 2131362926;

                public static @androidx.annotation.IdRes int follow_system = 2131362927;

                public static @androidx.annotation.IdRes int foreground = 2131362928;

                public static @androidx.annotation.IdRes int forever = 2131362929;

                public static @androidx.annotation.IdRes int frag_intercity_confirm_container = 2131362931;

                public static @androidx.annotation.IdRes int frag_intercity_recipient_container = 2131362932;

                public static @androidx.annotation.IdRes int fragment_container_view_tag = 2131362936;

                public static @androidx.annotation.IdRes int frame_container = 2131362941;

                public static @androidx.annotation.IdRes int frame_container_select_method = 2131362942;

                public static @androidx.annotation.IdRes int friendPhotoImg = 2131362943;

                public static @androidx.annotation.IdRes int front = 2131362944;

                public static @androidx.annotation.IdRes int frost = 2131362945;

                public static @androidx.annotation.IdRes int fullscreen_header = 2131362946;

                public static @androidx.annotation.IdRes int gPromotion = 2131362947;

                public static @androidx.annotation.IdRes int galleryBtn = 2131362948;

                public static @androidx.annotation.IdRes int gapView = 2131362949;

                public static @androidx.annotation.IdRes int general_problem = 2131362950;

                public static @androidx.annotation.IdRes int ghost_view = 2131362952;

                public static @androidx.annotation.IdRes int ghost_view_holder = 2131362953;

                public static @androidx.annotation.IdRes int gifIv = 2131362954;

                public static @androidx.annotation.IdRes int glCenter = 2131362955;

                public static @androidx.annotation.IdRes int glSurface = 2131362956;

                public static @androidx.annotation.IdRes int gl_surface_view = 2131362957;

                public static @androidx.annotation.IdRes int glide_custom_view_target_tag = 2131362958;

                public static @androidx.annotation.IdRes int gone = 2131362960;

                public static @androidx.annotation.IdRes int groupAmount = 2131362965;

                public static @androidx.annotation.IdRes int groupCash = 2131362966;

                public static @androidx.annotation.IdRes int groupChangeDropOff = 2131362967;

                public static @androidx.annotation.IdRes int groupCreateForm = 2131362968;

                public static @androidx.annotation.IdRes int groupDriverContact = 2131362969;

                public static @androidx.annotation.IdRes int groupDropOffInfo = 2131362970;

                public static @androidx.annotation.IdRes int groupFinding = 2131362971;

                public static @androidx.annotation.IdRes int groupService = 2131362972;

                public static @androidx.annotation.IdRes int groupServiceError = 2131362973;

                public static @androidx.annotation.IdRes int groupTitle = 2131362974;

                public static @androidx.annotation.IdRes int groupTxt = 2131362975;

                public static @androidx.annotation.IdRes int groupUserInfo = 2131362976;

                public static @androidx.annotation.IdRes int group_account = 2131362977;

                public static @androidx.annotation.IdRes int group_divider = 2131362978;

                public static @androidx.annotation.IdRes int group_order = 2131362979;

                public static @androidx.annotation.IdRes int group_other = 2131362980;

                public static @androidx.annotation.IdRes int group_programe = 2131362981;

                public static @androidx.annotation.IdRes int guideBtn = 2131362985;

                public static @androidx.annotation.IdRes int guideline = 2131362987;

                public static @androidx.annotation.IdRes int guideline1 = 2131362988;

                public static @androidx.annotation.IdRes int h263 = 2131362990;

                public static @androidx.annotation.IdRes int h264 = 2131362991;

                public static @androidx.annotation.IdRes int hamburger = 2131362992;

                public static @androidx.annotation.IdRes int hardware = 2131362993;

                public static @androidx.annotation.IdRes int heAac = 2131362994;

                public static @androidx.annotation.IdRes int headImg = 2131362995;

                public static @androidx.annotation.IdRes int header = 2131362996;

                public static @androidx.annotation.IdRes int header2 = 2131362997;

                public static @androidx.annotation.IdRes int headerLayout = 2131362998;

                public static @androidx.annotation.IdRes int headerList = 2131362999;

                public static @androidx.annotation.IdRes int headerRightSpace = 2131363000;

                public static @androidx.annotation.IdRes int headerTv = 2131363001;

                public static @androidx.annotation.IdRes int headerTxt = 2131363002;

                public static @androidx.annotation.IdRes int header_title = 2131363005;

                public static @androidx.annotation.IdRes int heightEdit = 2131363006;

                public static @androidx.annotation.IdRes int helpBtn = 2131363008;

                public static @androidx.annotation.IdRes int hidden = 2131363016;

                public static @androidx.annotation.IdRes int hide_graphics_layer_in_inspector_tag = 2131363017;

                public static @androidx.annotation.IdRes int hide_ime_id = 2131363018;

                public static @androidx.annotation.IdRes int hide_in_inspector_tag = 2131363019;

                public static @androidx.annotation.IdRes int hint = 2131363021;

                public static @androidx.annotation.IdRes int hintTxt = 2131363023;

                public static @androidx.annotation.IdRes int hint_content_txt = 2131363024;

                public static @androidx.annotation.IdRes int hint_header_txt = 2131363025;

                public static @androidx.annotation.IdRes int home = 2131363027;

                public static @androidx.annotation.IdRes int homeAsUp = 2131363028;

                public static @androidx.annotation.IdRes int homeTruck = 2131363029;

                public static @androidx.annotation.IdRes int honorRequest = 2131363030;

                public static @androidx.annotation.IdRes int horizontal = 2131363031;

                public static @androidx.annotation.IdRes int horizontal_only = 2131363033;

                public static @androidx.annotation.IdRes int hour = 2131363034;

                public static @androidx.annotation.IdRes int hourFeeLayout = 2131363035;

                public static @androidx.annotation.IdRes int hourFeeTxt = 2131363036;

                public static @androidx.annotation.IdRes int htmlView = 2131363037;

                public static @androidx.annotation.IdRes int hybrid = 2131363038;

                public static @androidx.annotation.IdRes int iLayoutContent = 2131363048;

                public static @androidx.annotation.IdRes int iLeftLine = 2131363049;

                public static @androidx.annotation.IdRes int iMinusBtn = 2131363053;

                public static @androidx.annotation.IdRes int iPlusBtn = 2131363054;

                public static @androidx.annotation.IdRes int iPriceTxt = 2131363055;

                public static @androidx.annotation.IdRes int iQuantityTxt = 2131363056;

                public static @androidx.annotation.IdRes int iRequestName = 2131363057;

                public static @androidx.annotation.IdRes int iServiceIcon = 2131363061;

                public static @androidx.annotation.IdRes int icAddressContainer = 2131363062;

                public static @androidx.annotation.IdRes int icAddressPickup = 2131363063;

                public static @androidx.annotation.IdRes int icAddressStopPoint = 2131363064;

                public static @androidx.annotation.IdRes int icCloseSuggestService = 2131363065;

                public static @androidx.annotation.IdRes int icStopPointEdit = 2131363067;

                public static @androidx.annotation.IdRes int ic_expand_collapse = 2131363068;

                public static @androidx.annotation.IdRes int ic_package_detail = 2131363069;

                public static @androidx.annotation.IdRes int ic_package_info = 2131363070;

                public static @androidx.annotation.IdRes int ic_warning = 2131363071;

                public static @androidx.annotation.IdRes int icon = 2131363072;

                public static @androidx.annotation.IdRes int iconCopy = 2131363076;

                public static @androidx.annotation.IdRes int iconCopyContent = 2131363077;

                public static @androidx.annotation.IdRes int iconImg = 2131363078;

                public static @androidx.annotation.IdRes int iconLeft = 2131363079;

                public static @androidx.annotation.IdRes int iconNetworkError = 2131363080;

                public static @androidx.annotation.IdRes int icon_group = 2131363081;

                public static @androidx.annotation.IdRes int icon_only = 2131363084;

                public static @androidx.annotation.IdRes int idTxt = 2131363088;

                public static @androidx.annotation.IdRes int ifRoom = 2131363089;

                public static @androidx.annotation.IdRes int ignore = 2131363090;

                public static @androidx.annotation.IdRes int ignoreRequest = 2131363091;

                public static @androidx.annotation.IdRes int image = 2131363092;

                public static @androidx.annotation.IdRes int imageBank = 2131363097;

                public static @androidx.annotation.IdRes int imageBankBottom = 2131363098;

                public static @androidx.annotation.IdRes int imageBankTop = 2131363099;

                public static @androidx.annotation.IdRes int imageCopiAccountNumber = 2131363100;

                public static @androidx.annotation.IdRes int imageCopiNote = 2131363101;

                public static @androidx.annotation.IdRes int imageErrorCamera = 2131363102;

                public static @androidx.annotation.IdRes int imageLogoMC = 2131363104;

                public static @androidx.annotation.IdRes int imageLogoPayme = 2131363105;

                public static @androidx.annotation.IdRes int imageLogoPci = 2131363106;

                public static @androidx.annotation.IdRes int imageMethod = 2131363107;

                public static @androidx.annotation.IdRes int imagePassport = 2131363108;

                public static @androidx.annotation.IdRes int imageQR = 2131363109;

                public static @androidx.annotation.IdRes int imageRight = 2131363110;

                public static @androidx.annotation.IdRes int imageScan = 2131363111;

                public static @androidx.annotation.IdRes int imageSearchBank = 2131363112;

                /**
                 * imageView (2131363113), image_view (2131363122) and ImageView_image (2131361799)
                 * are three unrelated values. The uppercase form sits near the top of the file
                 * because capitals sort first.
                 */
                public static @androidx.annotation.IdRes int imageView = 2131363113;

                public static @androidx.annotation.IdRes int imageWallet = 2131363114;

                public static @androidx.annotation.IdRes int image_btn = 2131363115;

                public static @androidx.annotation.IdRes int image_content_root = 2131363116;

                public static @androidx.annotation.IdRes int image_indicator = 2131363117;

                public static @androidx.annotation.IdRes int image_layout = 2131363118;

                public static @androidx.annotation.IdRes int image_list = 2131363119;

                public static @androidx.annotation.IdRes int image_otp = 2131363120;

                public static @androidx.annotation.IdRes int image_root = 2131363121;

                /**
                 * Nine above imageView, so the camel-case and underscore spellings are not
                 * interchangeable ids.
                 */
                public static @androidx.annotation.IdRes int image_view = 2131363122;

                public static @androidx.annotation.IdRes int images_list_view = 2131363123;

                public static @androidx.annotation.IdRes int imgBack = 2131363124;

                public static @androidx.annotation.IdRes int imgClose = 2131363125;

                public static @androidx.annotation.IdRes int imgReload = 2131363126;

                public static @androidx.annotation.IdRes int img_0 = 2131363127;

                public static @androidx.annotation.IdRes int img_1 = 2131363128;

                public static @androidx.annotation.IdRes int img_2 = 2131363129;

                public static @androidx.annotation.IdRes int img_3 = 2131363130;

                public static @androidx.annotation.IdRes int img_4 = 2131363131;

                public static @androidx.annotation.IdRes int img_5 = 2131363132;

                public static @androidx.annotation.IdRes int img_main = 2131363133;

                public static @androidx.annotation.IdRes int img_user_image = 2131363134;

                public static @androidx.annotation.IdRes int immediateStop = 2131363135;

                public static @androidx.annotation.IdRes int imvAdd = 2131363136;

                public static @androidx.annotation.IdRes int imvArrowRight = 2131363142;

                public static @androidx.annotation.IdRes int imvArrowRightID = 2131363143;

                public static @androidx.annotation.IdRes int imvArrowUp = 2131363144;

                public static @androidx.annotation.IdRes int imvAvatar = 2131363145;

                public static @androidx.annotation.IdRes int imvBack = 2131363146;

                public static @androidx.annotation.IdRes int imvBannerBackground = 2131363148;

                public static @androidx.annotation.IdRes int imvClearSearch = 2131363150;

                public static @androidx.annotation.IdRes int imvClose = 2131363151;

                public static @androidx.annotation.IdRes int imvD2D = 2131363153;

                public static @androidx.annotation.IdRes int imvDriver = 2131363155;

                public static @androidx.annotation.IdRes int imvDropOff = 2131363156;

                public static @androidx.annotation.IdRes int imvDropdownRight = 2131363157;

                public static @androidx.annotation.IdRes int imvEditRemarks = 2131363158;

                public static @androidx.annotation.IdRes int imvEndIcon = 2131363160;

                public static @androidx.annotation.IdRes int imvFeeInfo = 2131363161;

                public static @androidx.annotation.IdRes int imvFiveStar = 2131363163;

                public static @androidx.annotation.IdRes int imvFolder = 2131363164;

                public static @androidx.annotation.IdRes int imvFourStar = 2131363165;

                public static @androidx.annotation.IdRes int imvHolder = 2131363166;

                public static @androidx.annotation.IdRes int imvIcon = 2131363167;

                public static @androidx.annotation.IdRes int imvIcon1 = 2131363168;

                public static @androidx.annotation.IdRes int imvIcon2 = 2131363169;

                public static @androidx.annotation.IdRes int imvInfo = 2131363170;

                public static @androidx.annotation.IdRes int imvInsurance = 2131363172;

                public static @androidx.annotation.IdRes int imvInsuranceInfo = 2131363173;

                public static @androidx.annotation.IdRes int imvItemDescriptions = 2131363174;

                public static @androidx.annotation.IdRes int imvLanguage = 2131363175;

                public static @androidx.annotation.IdRes int imvLeadingIcon = 2131363176;

                public static @androidx.annotation.IdRes int imvLinkLogo = 2131363177;

                public static @androidx.annotation.IdRes int imvLogo = 2131363178;

                public static @androidx.annotation.IdRes int imvMain = 2131363179;

                public static @androidx.annotation.IdRes int imvMap = 2131363180;

                public static @androidx.annotation.IdRes int imvMethod = 2131363182;

                public static @androidx.annotation.IdRes int imvNext = 2131363185;

                public static @androidx.annotation.IdRes int imvOneStar = 2131363186;

                public static @androidx.annotation.IdRes int imvOption = 2131363187;

                public static @androidx.annotation.IdRes int imvOptions = 2131363188;

                public static @androidx.annotation.IdRes int imvOrderConfirming = 2131363189;

                public static @androidx.annotation.IdRes int imvPaymentIcon = 2131363190;

                public static @androidx.annotation.IdRes int imvPaymentMethod = 2131363191;

                public static @androidx.annotation.IdRes int imvPolicy = 2131363193;

                public static @androidx.annotation.IdRes int imvRefresh = 2131363195;

                public static @androidx.annotation.IdRes int imvRemarks = 2131363196;

                public static @androidx.annotation.IdRes int imvRequestLogo = 2131363197;

                public static @androidx.annotation.IdRes int imvScheduler = 2131363198;

                public static @androidx.annotation.IdRes int imvSelected = 2131363199;

                public static @androidx.annotation.IdRes int imvService = 2131363200;

                public static @androidx.annotation.IdRes int imvServiceArrow = 2131363201;

                public static @androidx.annotation.IdRes int imvSettings = 2131363202;

                public static @androidx.annotation.IdRes int imvSpin = 2131363203;

                public static @androidx.annotation.IdRes int imvStatus = 2131363209;

                public static @androidx.annotation.IdRes int imvStopPointType = 2131363210;

                public static @androidx.annotation.IdRes int imvSurgePrice = 2131363211;

                public static @androidx.annotation.IdRes int imvThreeStar = 2131363212;

                public static @androidx.annotation.IdRes int imvThumb = 2131363213;

                public static @androidx.annotation.IdRes int imvTipEdit = 2131363215;

                public static @androidx.annotation.IdRes int imvTipLogo = 2131363216;

                public static @androidx.annotation.IdRes int imvTwoStar = 2131363217;

                public static @androidx.annotation.IdRes int imvVerify = 2131363219;

                public static @androidx.annotation.IdRes int imvVoucherThumb = 2131363221;

                public static @androidx.annotation.IdRes int incandescent = 2131363223;

                public static @androidx.annotation.IdRes int included = 2131363226;

                public static @androidx.annotation.IdRes int indeterminate = 2131363227;

                public static @androidx.annotation.IdRes int indicatior_v = 2131363228;

                public static @androidx.annotation.IdRes int indicator = 2131363229;

                public static @androidx.annotation.IdRes int indicator1 = 2131363230;

                public static @androidx.annotation.IdRes int indicator2 = 2131363231;

                public static @androidx.annotation.IdRes int indicator3 = 2131363232;

                public static @androidx.annotation.IdRes int indicatorBanner = 2131363233;

                public static @androidx.annotation.IdRes int indicatorImage = 2131363234;

                public static @androidx.annotation.IdRes int indicatorLayout = 2131363235;

                public static @androidx.annotation.IdRes int indicatorVehicle = 2131363236;

                public static @androidx.annotation.IdRes int indicator_container = 2131363237;

                public static @androidx.annotation.IdRes int indicator_layout = 2131363238;

                public static @androidx.annotation.IdRes int indicator_v = 2131363239;

                public static @androidx.annotation.IdRes int indicators = 2131363240;

                public static @androidx.annotation.IdRes int info = 2131363241;

                public static @androidx.annotation.IdRes int infoBottom = 2131363242;

                public static @androidx.annotation.IdRes int infoIcon = 2131363243;

                public static @androidx.annotation.IdRes int infoImg = 2131363244;

                public static @androidx.annotation.IdRes int infoLight = 2131363246;

                public static @androidx.annotation.IdRes int infoTitleTxt = 2131363247;

                public static @androidx.annotation.IdRes int infoTop = 2131363248;

                public static @androidx.annotation.IdRes int infoTxt = 2131363249;

                public static @androidx.annotation.IdRes int info_ll = 2131363250;

                public static @androidx.annotation.IdRes int inline = 2131363251;

                public static @androidx.annotation.IdRes int inner_color_0 = 2131363252;

                public static @androidx.annotation.IdRes int inner_color_1 = 2131363253;

                public static @androidx.annotation.IdRes int inner_color_2 = 2131363254;

                public static @androidx.annotation.IdRes int inner_color_3 = 2131363255;

                public static @androidx.annotation.IdRes int inner_color_4 = 2131363256;

                public static @androidx.annotation.IdRes int inner_color_5 = 2131363257;

                public static @androidx.annotation.IdRes int input = 2131363258;

                public static @androidx.annotation.IdRes int inputCardDate = 2131363259;

                public static @androidx.annotation.IdRes int inputCardHolder = 2131363260;

                public static @androidx.annotation.IdRes int inputCardNumber = 2131363261;

                public static @androidx.annotation.IdRes int inputCvv = 2131363262;

                public static @androidx.annotation.IdRes int inputEdit = 2131363263;

                public static @androidx.annotation.IdRes int inputSearch = 2131363265;

                public static @androidx.annotation.IdRes int inputSuggestionView = 2131363266;

                public static @androidx.annotation.IdRes int input_layout = 2131363267;

                public static @androidx.annotation.IdRes int ins_direction_bt = 2131363268;

                public static @androidx.annotation.IdRes int ins_dis_title = 2131363269;

                public static @androidx.annotation.IdRes int ins_discovery_background = 2131363270;

                public static @androidx.annotation.IdRes int insiderLayout = 2131363271;

                public static @androidx.annotation.IdRes int insider_adjacent1 = 2131363272;

                public static @androidx.annotation.IdRes int insider_adjacent2 = 2131363273;

                public static @androidx.annotation.IdRes int insider_coupon_content = 2131363274;

                public static @androidx.annotation.IdRes int insider_coupon_layout = 2131363275;

                public static @androidx.annotation.IdRes int insider_lead_content = 2131363276;

                public static @androidx.annotation.IdRes int insider_lead_layout = 2131363277;

                public static @androidx.annotation.IdRes int insider_single = 2131363278;

                public static @androidx.annotation.IdRes int insider_stacked1 = 2131363279;

                public static @androidx.annotation.IdRes int insider_stacked2 = 2131363280;

                public static @androidx.annotation.IdRes int inspection_slot_table_set = 2131363281;

                public static @androidx.annotation.IdRes int invisible = 2131363283;

                public static @androidx.annotation.IdRes int inward = 2131363284;

                public static @androidx.annotation.IdRes int isTermsOkCb = 2131363285;

                public static @androidx.annotation.IdRes int isTermsOkTv = 2131363286;

                public static @androidx.annotation.IdRes int italic = 2131363288;

                public static @androidx.annotation.IdRes int item = 2131363289;

                public static @androidx.annotation.IdRes int item1 = 2131363290;

                public static @androidx.annotation.IdRes int item2 = 2131363291;

                public static @androidx.annotation.IdRes int item3 = 2131363292;

                public static @androidx.annotation.IdRes int item4 = 2131363293;

                public static @androidx.annotation.IdRes int itemCostDesTxt = 2131363294;

                public static @androidx.annotation.IdRes int itemCostEdit = 2131363295;

                public static @androidx.annotation.IdRes int itemCostInputLayout = 2131363296;

                public static @androidx.annotation.IdRes int itemCostLayout = 2131363297;

                public static @androidx.annotation.IdRes int itemDescription = 2131363298;

                public static @androidx.annotation.IdRes int itemDescriptionDivider = 2131363299;

                public static @androidx.annotation.IdRes int itemDescriptionTxt = 2131363300;

                public static @androidx.annotation.IdRes int itemDescriptionView = 2131363301;

                public static @androidx.annotation.IdRes int itemDetailsTruck = 2131363302;

                public static @androidx.annotation.IdRes int itemFeeLayout = 2131363303;

                public static @androidx.annotation.IdRes int itemFeeTxt = 2131363304;

                public static @androidx.annotation.IdRes int itemList = 2131363306;

                public static @androidx.annotation.IdRes int itemNameEdit = 2131363307;

                public static @androidx.annotation.IdRes int itemNameTxt = 2131363308;

                public static @androidx.annotation.IdRes int itemOrderIdEdit = 2131363309;

                public static @androidx.annotation.IdRes int itemTxt = 2131363310;

                public static @androidx.annotation.IdRes int itemTypeLabel = 2131363311;

                public static @androidx.annotation.IdRes int itemTypeLayout = 2131363312;

                public static @androidx.annotation.IdRes int itemValueEdit = 2131363313;

                public static @androidx.annotation.IdRes int itemValueHeadline = 2131363314;

                public static @androidx.annotation.IdRes int itemValueInfo = 2131363315;

                public static @androidx.annotation.IdRes int itemValueRecipientSection = 2131363316;

                public static @androidx.annotation.IdRes int itemValueSection = 2131363317;

                public static @androidx.annotation.IdRes int itemValueSectionTitle = 2131363318;

                public static @androidx.annotation.IdRes int item_touch_helper_previous_elevation = 2131363320;

                public static @androidx.annotation.IdRes int iuhiu = 2131363321;

                public static @androidx.annotation.IdRes int ivATMCard = 2131363322;

                public static @androidx.annotation.IdRes int ivAddService = 2131363324;

                public static @androidx.annotation.IdRes int ivArrow = 2131363326;

                public static @androidx.annotation.IdRes int ivArrowItemDetails = 2131363328;

                public static @androidx.annotation.IdRes int ivArrowNoteForDriver = 2131363329;

                public static @androidx.annotation.IdRes int ivArrowTotalSize = 2131363330;

                public static @androidx.annotation.IdRes int ivArrowTotalWeight = 2131363331;

                public static @androidx.annotation.IdRes int ivAvatar = 2131363335;

                public static @androidx.annotation.IdRes int ivBack = 2131363336;

                public static @androidx.annotation.IdRes int ivBackground_truck_ban = 2131363337;

                public static @androidx.annotation.IdRes int ivBadgeNormal = 2131363338;

                public static @androidx.annotation.IdRes int ivBadgeSelected = 2131363339;

                public static @androidx.annotation.IdRes int ivBanHour = 2131363342;

                public static @androidx.annotation.IdRes int ivBanner = 2131363343;

                public static @androidx.annotation.IdRes int ivBannerTruck = 2131363344;

                public static @androidx.annotation.IdRes int ivBestTime = 2131363346;

                public static @androidx.annotation.IdRes int ivBookingDescription = 2131363348;

                public static @androidx.annotation.IdRes int ivCalenderNote = 2131363349;

                public static @androidx.annotation.IdRes int ivCancelled = 2131363351;

                public static @androidx.annotation.IdRes int ivChervon = 2131363352;

                public static @androidx.annotation.IdRes int ivClose = 2131363353;

                public static @androidx.annotation.IdRes int ivCloseTooltip = 2131363354;

                public static @androidx.annotation.IdRes int ivD2d = 2131363355;

                public static @androidx.annotation.IdRes int ivDescription = 2131363356;

                public static @androidx.annotation.IdRes int ivDrag = 2131363357;

                public static @androidx.annotation.IdRes int ivDriverAvatar = 2131363358;

                public static @androidx.annotation.IdRes int ivDropOff = 2131363359;

                public static @androidx.annotation.IdRes int ivEmptyDraft = 2131363360;

                public static @androidx.annotation.IdRes int ivError = 2131363361;

                public static @androidx.annotation.IdRes int ivFeeInfo = 2131363362;

                public static @androidx.annotation.IdRes int ivFindingDrivers = 2131363363;

                public static @androidx.annotation.IdRes int ivICard = 2131363364;

                public static @androidx.annotation.IdRes int ivIndicator = 2131363365;

                public static @androidx.annotation.IdRes int ivInsurance = 2131363367;

                public static @androidx.annotation.IdRes int ivItemValue = 2131363368;

                public static @androidx.annotation.IdRes int ivItemValueArrow = 2131363369;

                public static @androidx.annotation.IdRes int ivItemValueDecInfo = 2131363370;

                public static @androidx.annotation.IdRes int ivItemValueDes = 2131363371;

                public static @androidx.annotation.IdRes int ivOrderStatus = 2131363375;

                public static @androidx.annotation.IdRes int ivPackageArrow = 2131363376;

                public static @androidx.annotation.IdRes int ivPackageDetail = 2131363377;

                public static @androidx.annotation.IdRes int ivPayment = 2131363378;

                public static @androidx.annotation.IdRes int ivPaymentIcon = 2131363379;

                public static @androidx.annotation.IdRes int ivPickUp = 2131363380;

                public static @androidx.annotation.IdRes int ivPlus = 2131363381;

                public static @androidx.annotation.IdRes int ivPromo = 2131363382;

                public static @androidx.annotation.IdRes int ivPromotion = 2131363383;

                public static @androidx.annotation.IdRes int ivRemark = 2131363387;

                public static @androidx.annotation.IdRes int ivRemarkArrow = 2131363388;

                public static @androidx.annotation.IdRes int ivRemoveService = 2131363389;

                public static @androidx.annotation.IdRes int ivReportType = 2131363390;

                public static @androidx.annotation.IdRes int ivRouteStop = 2131363392;

                public static @androidx.annotation.IdRes int ivSaveDraft = 2131363393;

                public static @androidx.annotation.IdRes int ivSavedPlace = 2131363394;

                public static @androidx.annotation.IdRes int ivSchedule = 2131363395;

                public static @androidx.annotation.IdRes int ivServiceArrow = 2131363396;

                public static @androidx.annotation.IdRes int ivServiceIcon = 2131363397;

                public static @androidx.annotation.IdRes int ivServiceInfo = 2131363398;

                public static @androidx.annotation.IdRes int ivServiceInfoIcon = 2131363399;

                public static @androidx.annotation.IdRes int ivSurgeRaise = 2131363400;

                public static @androidx.annotation.IdRes int ivTruckBan = 2131363401;

                public static @androidx.annotation.IdRes int ivTruckCorporate = 2131363402;

                public static @androidx.annotation.IdRes int ivTruckExpress = 2131363403;

                public static @androidx.annotation.IdRes int ivTruckSameDay = 2131363404;

                public static @androidx.annotation.IdRes int ivVehicle = 2131363407;

                public static @androidx.annotation.IdRes int ivVehicleImage = 2131363408;

                public static @androidx.annotation.IdRes int ivVehicleInfo = 2131363409;

                public static @androidx.annotation.IdRes int ivWarning = 2131363410;

                public static @androidx.annotation.IdRes int jpeg = 2131363411;

                public static @androidx.annotation.IdRes int jumpToEnd = 2131363412;

                public static @androidx.annotation.IdRes int jumpToStart = 2131363413;

                public static @androidx.annotation.IdRes int keyboardSuggestView = 2131363414;

                public static @androidx.annotation.IdRes int lBanHourError = 2131363415;

                public static @androidx.annotation.IdRes int lCollapse = 2131363416;

                public static @androidx.annotation.IdRes int lContent = 2131363417;

                public static @androidx.annotation.IdRes int lDraftOrder = 2131363418;

                public static @androidx.annotation.IdRes int lDraftTooltip = 2131363419;

                public static @androidx.annotation.IdRes int lDropOff = 2131363420;

                public static @androidx.annotation.IdRes int lError = 2131363421;

                public static @androidx.annotation.IdRes int lExpand = 2131363422;

                public static @androidx.annotation.IdRes int lFeeError = 2131363423;

                public static @androidx.annotation.IdRes int lInsuranceAndTruckFee = 2131363424;

                public static @androidx.annotation.IdRes int lInsuranceOption = 2131363425;

                public static @androidx.annotation.IdRes int lOrderInfo = 2131363426;

                public static @androidx.annotation.IdRes int lPUDO = 2131363427;

                public static @androidx.annotation.IdRes int lPackage = 2131363428;

                public static @androidx.annotation.IdRes int lPickUp = 2131363429;

                public static @androidx.annotation.IdRes int lPromotion = 2131363431;

                public static @androidx.annotation.IdRes int lPudo = 2131363432;

                public static @androidx.annotation.IdRes int lSavedPlaces = 2131363433;

                public static @androidx.annotation.IdRes int lService = 2131363434;

                public static @androidx.annotation.IdRes int lSpecialRequest = 2131363435;

                public static @androidx.annotation.IdRes int lSpecialRequestComposeView = 2131363436;

                public static @androidx.annotation.IdRes int lTruckFee = 2131363437;

                public static @androidx.annotation.IdRes int labeled = 2131363439;

                public static @androidx.annotation.IdRes int large = 2131363440;

                public static @androidx.annotation.IdRes int laterBtn = 2131363441;

                public static @androidx.annotation.IdRes int layout = 2131363442;

                public static @androidx.annotation.IdRes int layoutAddress = 2131363445;

                public static @androidx.annotation.IdRes int layoutAskVerify = 2131363449;

                public static @androidx.annotation.IdRes int layoutBadge = 2131363450;

                public static @androidx.annotation.IdRes int layoutBanner = 2131363453;

                public static @androidx.annotation.IdRes int layoutBelow500 = 2131363454;

                public static @androidx.annotation.IdRes int layoutBottom = 2131363456;

                public static @androidx.annotation.IdRes int layoutBottomButton = 2131363457;

                public static @androidx.annotation.IdRes int layoutBtn = 2131363458;

                public static @androidx.annotation.IdRes int layoutButton = 2131363459;

                public static @androidx.annotation.IdRes int layoutChatHistory = 2131363462;

                public static @androidx.annotation.IdRes int layoutCod = 2131363463;

                public static @androidx.annotation.IdRes int layoutConnectOrderInfo = 2131363464;

                public static @androidx.annotation.IdRes int layoutContent = 2131363466;

                public static @androidx.annotation.IdRes int layoutCreateForm = 2131363468;

                public static @androidx.annotation.IdRes int layoutD2D = 2131363469;

                public static @androidx.annotation.IdRes int layoutD2DMoreInfo = 2131363470;

                public static @androidx.annotation.IdRes int layoutDetails = 2131363471;

                public static @androidx.annotation.IdRes int layoutDialog = 2131363472;

                public static @androidx.annotation.IdRes int layoutDraftOrdersPending = 2131363473;

                public static @androidx.annotation.IdRes int layoutDraftOrdersSaved = 2131363474;

                public static @androidx.annotation.IdRes int layoutDriverImage = 2131363475;

                public static @androidx.annotation.IdRes int layoutDriverInfo = 2131363476;

                public static @androidx.annotation.IdRes int layoutEditText = 2131363477;

                public static @androidx.annotation.IdRes int layoutEmpty = 2131363478;

                public static @androidx.annotation.IdRes int layoutEmptyOrder = 2131363479;

                public static @androidx.annotation.IdRes int layoutEmptyPromo = 2131363481;

                public static @androidx.annotation.IdRes int layoutHeader = 2131363485;

                public static @androidx.annotation.IdRes int layoutHeight = 2131363487;

                public static @androidx.annotation.IdRes int layoutImage = 2131363488;

                public static @androidx.annotation.IdRes int layoutInfo = 2131363489;

                public static @androidx.annotation.IdRes int layoutInsurance = 2131363490;

                public static @androidx.annotation.IdRes int layoutInsuranceToolTip = 2131363491;

                public static @androidx.annotation.IdRes int layoutItem = 2131363492;

                public static @androidx.annotation.IdRes int layoutItemDescriptions = 2131363493;

                public static @androidx.annotation.IdRes int layoutItemInfo = 2131363494;

                public static @androidx.annotation.IdRes int layoutItemWidget = 2131363495;

                public static @androidx.annotation.IdRes int layoutLanguage = 2131363496;

                public static @androidx.annotation.IdRes int layoutLeft = 2131363497;

                public static @androidx.annotation.IdRes int layoutLength = 2131363498;

                public static @androidx.annotation.IdRes int layoutLoading = 2131363499;

                public static @androidx.annotation.IdRes int layoutMain = 2131363501;

                public static @androidx.annotation.IdRes int layoutMethodInfo = 2131363504;

                public static @androidx.annotation.IdRes int layoutOption1 = 2131363506;

                public static @androidx.annotation.IdRes int layoutOption2 = 2131363507;

                public static @androidx.annotation.IdRes int layoutOrderHeader = 2131363508;

                public static @androidx.annotation.IdRes int layoutPayReimbursement = 2131363509;

                public static @androidx.annotation.IdRes int layoutPayment = 2131363510;

                public static @androidx.annotation.IdRes int layoutPickup = 2131363511;

                public static @androidx.annotation.IdRes int layoutPolicy = 2131363512;

                public static @androidx.annotation.IdRes int layoutProgressBar = 2131363513;

                public static @androidx.annotation.IdRes int layoutPurchased = 2131363514;

                public static @androidx.annotation.IdRes int layoutReimbursement = 2131363518;

                public static @androidx.annotation.IdRes int layoutRetry = 2131363519;

                public static @androidx.annotation.IdRes int layoutRouteHeader = 2131363520;

                public static @androidx.annotation.IdRes int layoutServerFee = 2131363524;

                public static @androidx.annotation.IdRes int layoutServiceDetail = 2131363525;

                public static @androidx.annotation.IdRes int layoutServiceInfo = 2131363526;

                public static @androidx.annotation.IdRes int layoutStatus = 2131363529;

                public static @androidx.annotation.IdRes int layoutTime = 2131363531;

                public static @androidx.annotation.IdRes int layoutTipMoney = 2131363533;

                public static @androidx.annotation.IdRes int layoutTipOrderValue = 2131363534;

                public static @androidx.annotation.IdRes int layoutToolbar = 2131363536;

                public static @androidx.annotation.IdRes int layoutTruckState = 2131363537;

                public static @androidx.annotation.IdRes int layoutWarningBanHour = 2131363539;

                public static @androidx.annotation.IdRes int layoutWidth = 2131363540;

                public static @androidx.annotation.IdRes int layout_0 = 2131363541;

                public static @androidx.annotation.IdRes int layout_1 = 2131363542;

                public static @androidx.annotation.IdRes int layout_2 = 2131363543;

                public static @androidx.annotation.IdRes int layout_3 = 2131363544;

                public static @androidx.annotation.IdRes int layout_4 = 2131363545;

                public static @androidx.annotation.IdRes int layout_5 = 2131363546;

                public static @androidx.annotation.IdRes int layout_linear = 2131363548;

                public static @androidx.annotation.IdRes int leaveFeedbackTxt = 2131363551;

                public static @androidx.annotation.IdRes int left = 2131363552;

                public static @androidx.annotation.IdRes int leftBt = 2131363553;

                public static @androidx.annotation.IdRes int leftLine = 2131363554;

                public static @androidx.annotation.IdRes int leftSpace = 2131363555;

                public static @androidx.annotation.IdRes int leftToRight = 2131363556;

                public static @androidx.annotation.IdRes int left_line_v = 2131363557;

                public static @androidx.annotation.IdRes int left_to_right = 2131363558;

                public static @androidx.annotation.IdRes int legacy = 2131363559;

                public static @androidx.annotation.IdRes int lengthEdit = 2131363560;

                public static @androidx.annotation.IdRes int levelLayout = 2131363561;

                public static @androidx.annotation.IdRes int light = 2131363562;

                public static @androidx.annotation.IdRes int lightBackBtn = 2131363563;

                public static @androidx.annotation.IdRes int lightTitleTxt = 2131363564;

                public static @androidx.annotation.IdRes int lightToolbar = 2131363565;

                public static @androidx.annotation.IdRes int line = 2131363566;

                public static @androidx.annotation.IdRes int line1 = 2131363567;

                public static @androidx.annotation.IdRes int line2 = 2131363568;

                public static @androidx.annotation.IdRes int line3 = 2131363569;

                public static @androidx.annotation.IdRes int lineAbove = 2131363570;

                public static @androidx.annotation.IdRes int lineBelow = 2131363571;

                public static @androidx.annotation.IdRes int lineBottom = 2131363572;

                public static @androidx.annotation.IdRes int lineTop = 2131363573;

                public static @androidx.annotation.IdRes int line_bottom = 2131363574;

                public static @androidx.annotation.IdRes int line_top = 2131363575;

                public static @androidx.annotation.IdRes int linear = 2131363576;

                public static @androidx.annotation.IdRes int listMode = 2131363582;

                public static @androidx.annotation.IdRes int list_item = 2131363584;

                public static @androidx.annotation.IdRes int llAddLocation = 2131363587;

                public static @androidx.annotation.IdRes int llBookingDescription = 2131363588;

                public static @androidx.annotation.IdRes int llCancelOrder = 2131363589;

                public static @androidx.annotation.IdRes int llDropOff = 2131363590;

                public static @androidx.annotation.IdRes int llNeedHelp = 2131363591;

                public static @androidx.annotation.IdRes int llPayment = 2131363592;

                public static @androidx.annotation.IdRes int llSpecialRequestFeeDescription = 2131363593;

                public static @androidx.annotation.IdRes int llTitle = 2131363594;

                public static @androidx.annotation.IdRes int llViewDriverMap = 2131363595;

                public static @androidx.annotation.IdRes int ll_progressbar_circle = 2131363596;

                public static @androidx.annotation.IdRes int lnAddFavorite = 2131363598;

                public static @androidx.annotation.IdRes int lnAddStopPoint = 2131363599;

                public static @androidx.annotation.IdRes int lnAddressList = 2131363600;

                public static @androidx.annotation.IdRes int lnBack = 2131363601;

                public static @androidx.annotation.IdRes int lnBanHourDetail = 2131363602;

                public static @androidx.annotation.IdRes int lnBanHourLabel = 2131363603;

                public static @androidx.annotation.IdRes int lnBillingInfoContainer = 2131363605;

                public static @androidx.annotation.IdRes int lnCall = 2131363606;

                public static @androidx.annotation.IdRes int lnChat = 2131363607;

                public static @androidx.annotation.IdRes int lnCodDetail = 2131363608;

                public static @androidx.annotation.IdRes int lnCodLabel = 2131363609;

                public static @androidx.annotation.IdRes int lnDimension = 2131363610;

                public static @androidx.annotation.IdRes int lnEmpty = 2131363611;

                public static @androidx.annotation.IdRes int lnEmptyTimeFrame = 2131363612;

                public static @androidx.annotation.IdRes int lnEstimateFee = 2131363613;

                public static @androidx.annotation.IdRes int lnGroup = 2131363614;

                public static @androidx.annotation.IdRes int lnGroupService = 2131363615;

                public static @androidx.annotation.IdRes int lnHeader = 2131363616;

                public static @androidx.annotation.IdRes int lnItemDescription = 2131363617;

                public static @androidx.annotation.IdRes int lnLinkCardNote = 2131363618;

                public static @androidx.annotation.IdRes int lnNotEnoughBalance = 2131363619;

                public static @androidx.annotation.IdRes int lnPayment = 2131363620;

                public static @androidx.annotation.IdRes int lnPrice = 2131363621;

                public static @androidx.annotation.IdRes int lnPricingDetail = 2131363622;

                public static @androidx.annotation.IdRes int lnPricingLabel = 2131363623;

                public static @androidx.annotation.IdRes int lnPromo = 2131363624;

                public static @androidx.annotation.IdRes int lnReimbursement = 2131363625;

                public static @androidx.annotation.IdRes int lnReload = 2131363626;

                public static @androidx.annotation.IdRes int lnSchedule = 2131363629;

                public static @androidx.annotation.IdRes int lnServiceError = 2131363630;

                public static @androidx.annotation.IdRes int lnStar = 2131363631;

                public static @androidx.annotation.IdRes int lnTop = 2131363633;

                public static @androidx.annotation.IdRes int lnTruckItemDetail = 2131363634;

                public static @androidx.annotation.IdRes int lnViewAllDocument = 2131363635;

                public static @androidx.annotation.IdRes int lnWarning = 2131363636;

                public static @androidx.annotation.IdRes int lnWeight = 2131363637;

                public static @androidx.annotation.IdRes int lnWrongStopPoint = 2131363638;

                public static @androidx.annotation.IdRes int loading = 2131363639;

                public static @androidx.annotation.IdRes int loadingListMethodPayment = 2131363640;

                public static @androidx.annotation.IdRes int loadingProgressBar = 2131363641;

                public static @androidx.annotation.IdRes int loadingUpload = 2131363642;

                public static @androidx.annotation.IdRes int locale = 2131363644;

                public static @androidx.annotation.IdRes int logoImg = 2131363649;

                public static @androidx.annotation.IdRes int logoImv = 2131363650;

                public static @androidx.annotation.IdRes int lottie_check = 2131363651;

                public static @androidx.annotation.IdRes int lottie_layer_name = 2131363652;

                public static @androidx.annotation.IdRes int ltr = 2131363653;

                public static @androidx.annotation.IdRes int lvOrderStatus = 2131363654;

                public static @androidx.annotation.IdRes int m3_side_sheet = 2131363655;

                public static @androidx.annotation.IdRes int mDisableV = 2131363659;

                public static @androidx.annotation.IdRes int mDivider = 2131363660;

                public static @androidx.annotation.IdRes int mDriverSurveyTxt = 2131363662;

                public static @androidx.annotation.IdRes int mDriverSurveyV = 2131363663;

                public static @androidx.annotation.IdRes int mNameTxt = 2131363668;

                public static @androidx.annotation.IdRes int mPaymentMethod = 2131363670;

                public static @androidx.annotation.IdRes int mPaymentMethodCV = 2131363671;

                public static @androidx.annotation.IdRes int mReasonTxt = 2131363674;

                public static @androidx.annotation.IdRes int mRouteStopRv = 2131363675;

                public static @androidx.annotation.IdRes int mSelectedImg = 2131363678;

                public static @androidx.annotation.IdRes int mTruckServiceTab = 2131363682;

                public static @androidx.annotation.IdRes int mUpdateBtn = 2131363683;

                public static @androidx.annotation.IdRes int main = 2131363685;

                public static @androidx.annotation.IdRes int mainLayout = 2131363688;

                public static @androidx.annotation.IdRes int main_v = 2131363691;

                public static @androidx.annotation.IdRes int mapContainer = 2131363692;

                public static @androidx.annotation.IdRes int mapContent = 2131363693;

                public static @androidx.annotation.IdRes int mapParentLayout = 2131363694;

                public static @androidx.annotation.IdRes int map_container = 2131363695;

                public static @androidx.annotation.IdRes int map_place_holder = 2131363696;

                public static @androidx.annotation.IdRes int mapsCardView = 2131363697;

                public static @androidx.annotation.IdRes int marquee = 2131363700;

                public static @androidx.annotation.IdRes int masked = 2131363701;

                public static @androidx.annotation.IdRes int match_constraint = 2131363702;

                public static @androidx.annotation.IdRes int match_parent = 2131363703;

                public static @androidx.annotation.IdRes int material_clock_display = 2131363704;

                public static @androidx.annotation.IdRes int material_clock_display_and_toggle = 2131363705;

                public static @androidx.annotation.IdRes int material_clock_face = 2131363706;

                public static @androidx.annotation.IdRes int material_clock_hand = 2131363707;

                public static @androidx.annotation.IdRes int material_clock_level = 2131363708;

                public static @androidx.annotation.IdRes int material_clock_period_am_button = 2131363709;

                public static @androidx.annotation.IdRes int material_clock_period_pm_button = 2131363710;

                public static @androidx.annotation.IdRes int material_clock_period_toggle = 2131363711;

                public static @androidx.annotation.IdRes int material_hour_text_input = 2131363712;

                public static @androidx.annotation.IdRes int material_hour_tv = 2131363713;

                public static @androidx.annotation.IdRes int material_label = 2131363714;

                public static @androidx.annotation.IdRes int material_minute_text_input = 2131363715;

                public static @androidx.annotation.IdRes int material_minute_tv = 2131363716;

                public static @androidx.annotation.IdRes int material_textinput_timepicker = 2131363717;

                public static @androidx.annotation.IdRes int material_timepicker_cancel_button = 2131363718;

                public static @androidx.annotation.IdRes int material_timepicker_container = 2131363719;

                public static @androidx.annotation.IdRes int material_timepicker_mode_button = 2131363720;

                public static @androidx.annotation.IdRes int material_timepicker_ok_button = 2131363721;

                public static @androidx.annotation.IdRes int material_timepicker_view = 2131363722;

                public static @androidx.annotation.IdRes int material_value_index = 2131363723;

                public static @androidx.annotation.IdRes int matrix = 2131363724;

                public static @androidx.annotation.IdRes int maxCODPSTxt = 2131363725;

                public static @androidx.annotation.IdRes int maxCODTxt = 2131363726;

                public static @androidx.annotation.IdRes int md_buttonDefaultNegative = 2131363727;

                public static @androidx.annotation.IdRes int md_buttonDefaultNeutral = 2131363728;

                public static @androidx.annotation.IdRes int md_buttonDefaultPositive = 2131363729;

                public static @androidx.annotation.IdRes int md_content = 2131363730;

                public static @androidx.annotation.IdRes int md_contentListViewFrame = 2131363731;

                public static @androidx.annotation.IdRes int md_contentRecyclerView = 2131363732;

                public static @androidx.annotation.IdRes int md_contentScrollView = 2131363733;

                public static @androidx.annotation.IdRes int md_control = 2131363734;

                public static @androidx.annotation.IdRes int md_customViewFrame = 2131363735;

                public static @androidx.annotation.IdRes int md_icon = 2131363736;

                public static @androidx.annotation.IdRes int md_label = 2131363737;

                public static @androidx.annotation.IdRes int md_minMax = 2131363738;

                public static @androidx.annotation.IdRes int md_promptCheckbox = 2131363739;

                public static @androidx.annotation.IdRes int md_root = 2131363740;

                public static @androidx.annotation.IdRes int md_title = 2131363741;

                public static @androidx.annotation.IdRes int md_titleFrame = 2131363742;

                public static @androidx.annotation.IdRes int media_actions = 2131363743;

                public static @androidx.annotation.IdRes int media_controller_compat_view_tag = 2131363744;

                public static @androidx.annotation.IdRes int menu_account = 2131363746;

                public static @androidx.annotation.IdRes int menu_camera = 2131363747;

                public static @androidx.annotation.IdRes int menu_done = 2131363748;

                public static @androidx.annotation.IdRes int menu_edit_bank = 2131363749;

                public static @androidx.annotation.IdRes int menu_gamification = 2131363750;

                public static @androidx.annotation.IdRes int menu_help = 2131363751;

                public static @androidx.annotation.IdRes int menu_information = 2131363752;

                public static @androidx.annotation.IdRes int menu_new_order = 2131363754;

                public static @androidx.annotation.IdRes int menu_news = 2131363755;

                public static @androidx.annotation.IdRes int menu_rank = 2131363756;

                public static @androidx.annotation.IdRes int menu_records = 2131363757;

                public static @androidx.annotation.IdRes int menu_referral_code = 2131363758;

                public static @androidx.annotation.IdRes int menu_save_draft_order = 2131363759;

                public static @androidx.annotation.IdRes int menu_search_order = 2131363760;

                public static @androidx.annotation.IdRes int message = 2131363761;

                public static @androidx.annotation.IdRes int messageBoxView = 2131363762;

                public static @androidx.annotation.IdRes int messageTxt = 2131363763;

                public static @androidx.annotation.IdRes int message_body = 2131363764;

                public static @androidx.annotation.IdRes int message_title = 2131363765;

                public static @androidx.annotation.IdRes int messenger_send_button = 2131363766;

                public static @androidx.annotation.IdRes int methodList = 2131363769;

                public static @androidx.annotation.IdRes int methodTxt = 2131363771;

                public static @androidx.annotation.IdRes int middle = 2131363772;

                public static @androidx.annotation.IdRes int mini = 2131363773;

                public static @androidx.annotation.IdRes int minusBtn = 2131363774;

                public static @androidx.annotation.IdRes int minute = 2131363776;

                public static @androidx.annotation.IdRes int mlDeliveryHome = 2131363777;

                public static @androidx.annotation.IdRes int modal_content_root = 2131363779;

                public static @androidx.annotation.IdRes int modal_root = 2131363780;

                public static @androidx.annotation.IdRes int money = 2131363781;

                public static @androidx.annotation.IdRes int money_hidden = 2131363782;

                public static @androidx.annotation.IdRes int mono = 2131363783;

                public static @androidx.annotation.IdRes int month_grid = 2131363785;

                public static @androidx.annotation.IdRes int month_navigation_bar = 2131363786;

                public static @androidx.annotation.IdRes int month_navigation_fragment_toggle = 2131363787;

                public static @androidx.annotation.IdRes int month_navigation_next = 2131363788;

                public static @androidx.annotation.IdRes int month_navigation_previous = 2131363789;

                public static @androidx.annotation.IdRes int month_title = 2131363790;

                public static @androidx.annotation.IdRes int more = 2131363791;

                public static @androidx.annotation.IdRes int moreBtn = 2131363792;

                public static @androidx.annotation.IdRes int moreTxt = 2131363793;

                public static @androidx.annotation.IdRes int more_indicator = 2131363794;

                public static @androidx.annotation.IdRes int motion_base = 2131363795;

                public static @androidx.annotation.IdRes int mtrl_anchor_parent = 2131363796;

                public static @androidx.annotation.IdRes int mtrl_calendar_day_selector_frame = 2131363797;

                public static @androidx.annotation.IdRes int mtrl_calendar_days_of_week = 2131363798;

                public static @androidx.annotation.IdRes int mtrl_calendar_frame = 2131363799;

                public static @androidx.annotation.IdRes int mtrl_calendar_main_pane = 2131363800;

                public static @androidx.annotation.IdRes int mtrl_calendar_months = 2131363801;

                public static @androidx.annotation.IdRes int mtrl_calendar_selection_frame = 2131363802;

                public static @androidx.annotation.IdRes int mtrl_calendar_text_input_frame = 2131363803;

                public static @androidx.annotation.IdRes int mtrl_calendar_year_selector_frame = 2131363804;

                public static @androidx.annotation.IdRes int mtrl_card_checked_layer_id = 2131363805;

                public static @androidx.annotation.IdRes int mtrl_child_content_container = 2131363806;

                public static @androidx.annotation.IdRes int mtrl_internal_children_alpha_tag = 2131363807;

                public static @androidx.annotation.IdRes int mtrl_motion_snapshot_view = 2131363808;

                public static @androidx.annotation.IdRes int mtrl_picker_fullscreen = 2131363809;

                public static @androidx.annotation.IdRes int mtrl_picker_header = 2131363810;

                public static @androidx.annotation.IdRes int mtrl_picker_header_selection_text = 2131363811;

                public static @androidx.annotation.IdRes int mtrl_picker_header_title_and_selection = 2131363812;

                public static @androidx.annotation.IdRes int mtrl_picker_header_toggle = 2131363813;

                public static @androidx.annotation.IdRes int mtrl_picker_text_input_date = 2131363814;

                public static @androidx.annotation.IdRes int mtrl_picker_text_input_range_end = 2131363815;

                public static @androidx.annotation.IdRes int mtrl_picker_text_input_range_start = 2131363816;

                public static @androidx.annotation.IdRes int mtrl_picker_title_text = 2131363817;

                public static @androidx.annotation.IdRes int mtrl_view_tag_bottom_padding = 2131363818;

                public static @androidx.annotation.IdRes int multiply = 2131363819;

                public static @androidx.annotation.IdRes int myLocationBtn = 2131363822;

                public static @androidx.annotation.IdRes int name = 2131363823;

                public static @androidx.annotation.IdRes int nameEdit = 2131363827;

                public static @androidx.annotation.IdRes int nameLayout = 2131363828;

                public static @androidx.annotation.IdRes int namePhoneTxt = 2131363829;

                public static @androidx.annotation.IdRes int nameTxt = 2131363830;

                public static @androidx.annotation.IdRes int name_layout = 2131363831;

                public static @androidx.annotation.IdRes int name_txt = 2131363832;

                public static @androidx.annotation.IdRes int navHost = 2131363833;

                public static @androidx.annotation.IdRes int nav_controller_view_tag = 2131363837;

                public static @androidx.annotation.IdRes int nav_host_fragment_container = 2131363841;

                public static @androidx.annotation.IdRes int navigation_bar_item_active_indicator_view = 2131363845;

                public static @androidx.annotation.IdRes int navigation_bar_item_icon_container = 2131363846;

                public static @androidx.annotation.IdRes int navigation_bar_item_icon_view = 2131363847;

                public static @androidx.annotation.IdRes int navigation_bar_item_labels_group = 2131363848;

                public static @androidx.annotation.IdRes int navigation_bar_item_large_label_view = 2131363849;

                public static @androidx.annotation.IdRes int navigation_bar_item_small_label_view = 2131363850;

                public static @androidx.annotation.IdRes int navigation_confirm = 2131363851;

                public static @androidx.annotation.IdRes int navigation_ekyc = 2131363852;

                public static @androidx.annotation.IdRes int navigation_header_container = 2131363853;

                public static @androidx.annotation.IdRes int navigation_information = 2131363854;

                public static @androidx.annotation.IdRes int navigation_information_miss_match_category = 2131363855;

                public static @androidx.annotation.IdRes int nearbyDriverTxt = 2131363856;

                public static @androidx.annotation.IdRes int never = 2131363858;

                public static @androidx.annotation.IdRes int neverCompleteToEnd = 2131363859;

                public static @androidx.annotation.IdRes int neverCompleteToStart = 2131363860;

                public static @androidx.annotation.IdRes int never_display = 2131363861;

                public static @androidx.annotation.IdRes int newOrder = 2131363863;

                public static @androidx.annotation.IdRes int newOrderList = 2131363864;

                public static @androidx.annotation.IdRes int newOrderTruck = 2131363865;

                public static @androidx.annotation.IdRes int new_order_graph = 2131363867;

                public static @androidx.annotation.IdRes int next = 2131363869;

                public static @androidx.annotation.IdRes int nextIndicator = 2131363871;

                public static @androidx.annotation.IdRes int noState = 2131363874;

                public static @androidx.annotation.IdRes int no_btn = 2131363875;

                public static @androidx.annotation.IdRes int nonRatedLayout = 2131363876;

                public static @androidx.annotation.IdRes int none = 2131363877;

                public static @androidx.annotation.IdRes int normal = 2131363878;

                public static @androidx.annotation.IdRes int north = 2131363879;

                public static @androidx.annotation.IdRes int notDescTv = 2131363880;

                public static @androidx.annotation.IdRes int notTitleTv = 2131363881;

                public static @androidx.annotation.IdRes int notViewNotTestOption = 2131363882;

                public static @androidx.annotation.IdRes int not_working_problem = 2131363883;

                public static @androidx.annotation.IdRes int note = 2131363884;

                public static @androidx.annotation.IdRes int note1 = 2131363885;

                public static @androidx.annotation.IdRes int note2 = 2131363886;

                public static @androidx.annotation.IdRes int note3 = 2131363887;

                public static @androidx.annotation.IdRes int noteOptions = 2131363888;

                public static @androidx.annotation.IdRes int note_error = 2131363889;

                public static @androidx.annotation.IdRes int note_method = 2131363890;

                public static @androidx.annotation.IdRes int notification_background = 2131363891;

                public static @androidx.annotation.IdRes int notification_main_column = 2131363892;

                public static @androidx.annotation.IdRes int notification_main_column_container = 2131363893;

                public static @androidx.annotation.IdRes int notify_icon = 2131363894;

                public static @androidx.annotation.IdRes int nowrap = 2131363895;

                public static @androidx.annotation.IdRes int nsConfirm = 2131363896;

                public static @androidx.annotation.IdRes int nsContent = 2131363897;

                public static @androidx.annotation.IdRes int nsEstimateFee = 2131363899;

                public static @androidx.annotation.IdRes int numRecipientTxt = 2131363901;

                public static @androidx.annotation.IdRes int nwCOD1Txt = 2131363902;

                public static @androidx.annotation.IdRes int nwCOD3Txt = 2131363903;

                public static @androidx.annotation.IdRes int nwPathList = 2131363904;

                public static @androidx.annotation.IdRes int nwTitleTxt = 2131363905;

                public static @androidx.annotation.IdRes int off = 2131363906;

                public static @androidx.annotation.IdRes int on = 2131363908;

                public static @androidx.annotation.IdRes int onAttachStateChangeListener = 2131363909;

                public static @androidx.annotation.IdRes int onDateChanged = 2131363910;

                public static @androidx.annotation.IdRes int onTouch = 2131363912;

                public static @androidx.annotation.IdRes int openEstimateFee = 2131363914;

                public static @androidx.annotation.IdRes int open_graph = 2131363915;

                public static @androidx.annotation.IdRes int optimizeBtn = 2131363916;

                public static @androidx.annotation.IdRes int optimizeDistanceTxt = 2131363917;

                public static @androidx.annotation.IdRes int optimizeFeeTxt = 2131363918;

                public static @androidx.annotation.IdRes int optimizeServiceImg = 2131363919;

                public static @androidx.annotation.IdRes int optimizeServiceNameTxt = 2131363920;

                public static @androidx.annotation.IdRes int optimizeTimeTxt = 2131363921;

                public static @androidx.annotation.IdRes int optimizedDescriptionTxt = 2131363922;

                public static @androidx.annotation.IdRes int optimizedFeeTxt = 2131363923;

                public static @androidx.annotation.IdRes int optionImg = 2131363924;

                public static @androidx.annotation.IdRes int optionList = 2131363925;

                public static @androidx.annotation.IdRes int optionRadioBtn = 2131363926;

                public static @androidx.annotation.IdRes int optionTxt = 2131363927;

                public static @androidx.annotation.IdRes int options_txt = 2131363928;

                public static @androidx.annotation.IdRes int orderIdTxt = 2131363929;

                public static @androidx.annotation.IdRes int orderIdTxtLabel = 2131363930;

                public static @androidx.annotation.IdRes int orderItem = 2131363931;

                public static @androidx.annotation.IdRes int originDistanceTxt = 2131363935;

                public static @androidx.annotation.IdRes int originFeeTxt = 2131363936;

                public static @androidx.annotation.IdRes int originServiceImg = 2131363937;

                public static @androidx.annotation.IdRes int originServiceNameTxt = 2131363938;

                public static @androidx.annotation.IdRes int originTimeTxt = 2131363939;

                public static @androidx.annotation.IdRes int other = 2131363940;

                public static @androidx.annotation.IdRes int other_time_btn = 2131363942;

                public static @androidx.annotation.IdRes int otp_view = 2131363943;

                public static @androidx.annotation.IdRes int ourPolicyLabel = 2131363944;

                public static @androidx.annotation.IdRes int outline = 2131363946;

                public static @androidx.annotation.IdRes int outward = 2131363947;

                public static @androidx.annotation.IdRes int oval = 2131363948;

                public static @androidx.annotation.IdRes int overlayLayout = 2131363951;

                public static @androidx.annotation.IdRes int overshoot = 2131363952;

                public static @androidx.annotation.IdRes int packageInfo = 2131363953;

                public static @androidx.annotation.IdRes int packageMoreInfoBtn = 2131363954;

                public static @androidx.annotation.IdRes int packageMoreInfoLayout = 2131363955;

                public static @androidx.annotation.IdRes int packageSizeList = 2131363956;

                public static @androidx.annotation.IdRes int package_img = 2131363957;

                public static @androidx.annotation.IdRes int package_size = 2131363958;

                public static @androidx.annotation.IdRes int package_type = 2131363959;

                public static @androidx.annotation.IdRes int package_weight = 2131363960;

                public static @androidx.annotation.IdRes int packed = 2131363961;

                public static @androidx.annotation.IdRes int page = 2131363963;

                public static @androidx.annotation.IdRes int page_indicator = 2131363967;

                public static @androidx.annotation.IdRes int page_name = 2131363968;

                public static @androidx.annotation.IdRes int pagerPhoto = 2131363969;

                public static @androidx.annotation.IdRes int parallax = 2131363970;

                public static @androidx.annotation.IdRes int parent = 2131363971;

                public static @androidx.annotation.IdRes int parentOfInapp = 2131363973;

                public static @androidx.annotation.IdRes int parentPanel = 2131363974;

                public static @androidx.annotation.IdRes int parentRelative = 2131363975;

                public static @androidx.annotation.IdRes int parentRootLayout = 2131363976;

                public static @androidx.annotation.IdRes int parent_matrix = 2131363977;

                public static @androidx.annotation.IdRes int password_toggle = 2131363979;

                public static @androidx.annotation.IdRes int path = 2131363980;

                public static @androidx.annotation.IdRes int pathRelative = 2131363981;

                public static @androidx.annotation.IdRes int paymentCodeLabel = 2131363983;

                public static @androidx.annotation.IdRes int paymentCodeTxt = 2131363984;

                public static @androidx.annotation.IdRes int paymentDesTxt = 2131363985;

                public static @androidx.annotation.IdRes int paymentImg = 2131363986;

                public static @androidx.annotation.IdRes int paymentLayout = 2131363987;

                public static @androidx.annotation.IdRes int paymentListCash = 2131363988;

                public static @androidx.annotation.IdRes int paymentListCashless = 2131363989;

                public static @androidx.annotation.IdRes int paymentMethodTxt = 2131363990;

                public static @androidx.annotation.IdRes int paymentMethodTxtLabel = 2131363991;

                public static @androidx.annotation.IdRes int pb_progress = 2131363992;

                public static @androidx.annotation.IdRes int pb_text = 2131363993;

                public static @androidx.annotation.IdRes int percent = 2131363995;

                public static @androidx.annotation.IdRes int performance = 2131363996;

                public static @androidx.annotation.IdRes int phone = 2131363997;

                public static @androidx.annotation.IdRes int phoneEdit = 2131363998;

                public static @androidx.annotation.IdRes int phoneLayout = 2131363999;

                public static @androidx.annotation.IdRes int phone_layout = 2131364002;

                public static @androidx.annotation.IdRes int photo = 2131364004;

                public static @androidx.annotation.IdRes int photoImg = 2131364005;

                public static @androidx.annotation.IdRes int photoList = 2131364006;

                public static @androidx.annotation.IdRes int photoView = 2131364007;

                public static @androidx.annotation.IdRes int picture = 2131364008;

                public static @androidx.annotation.IdRes int pin = 2131364009;

                public static @androidx.annotation.IdRes int placeAddress = 2131364013;

                public static @androidx.annotation.IdRes int placeName = 2131364016;

                public static @androidx.annotation.IdRes int places_autocomplete_back_button = 2131364018;

                public static @androidx.annotation.IdRes int places_autocomplete_clear_button = 2131364019;

                public static @androidx.annotation.IdRes int places_autocomplete_content = 2131364020;

                public static @androidx.annotation.IdRes int places_autocomplete_error_message = 2131364021;

                public static @androidx.annotation.IdRes int places_autocomplete_list = 2131364022;

                public static @androidx.annotation.IdRes int places_autocomplete_powered_by_google = 2131364023;

                public static @androidx.annotation.IdRes int places_autocomplete_powered_by_google_separator = 2131364024;

                public static @androidx.annotation.IdRes int places_autocomplete_prediction_primary_text = 2131364025;

                public static @androidx.annotation.IdRes int places_autocomplete_prediction_secondary_text = 2131364026;

                public static @androidx.annotation.IdRes int places_autocomplete_progress = 2131364027;

                public static @androidx.annotation.IdRes int places_autocomplete_sad_cloud = 2131364028;

                public static @androidx.annotation.IdRes int places_autocomplete_search_bar = 2131364029;

                public static @androidx.annotation.IdRes int places_autocomplete_search_bar_container = 2131364030;

                public static @androidx.annotation.IdRes int places_autocomplete_search_bar_separator = 2131364031;

                public static @androidx.annotation.IdRes int places_autocomplete_search_button = 2131364032;

                public static @androidx.annotation.IdRes int places_autocomplete_search_input = 2131364033;

                public static @androidx.annotation.IdRes int places_autocomplete_try_again = 2131364034;

                public static @androidx.annotation.IdRes int places_autocomplete_try_again_progress = 2131364035;

                public static @androidx.annotation.IdRes int playGifBt = 2131364036;

                public static @androidx.annotation.IdRes int plusBtn = 2131364040;

                public static @androidx.annotation.IdRes int policy = 2131364042;

                public static @androidx.annotation.IdRes int popup_processing_bar_tv = 2131364044;

                public static @androidx.annotation.IdRes int porImg = 2131364045;

                public static @androidx.annotation.IdRes int porLayout = 2131364046;

                public static @androidx.annotation.IdRes int position = 2131364047;

                public static @androidx.annotation.IdRes int positionCard = 2131364048;

                public static @androidx.annotation.IdRes int positiveBtn = 2131364049;

                public static @androidx.annotation.IdRes int postLayout = 2131364051;

                public static @androidx.annotation.IdRes int preDefinedMessagesList = 2131364052;

                public static @androidx.annotation.IdRes int premiumFeeInfo = 2131364053;

                public static @androidx.annotation.IdRes int premiumFeeLayout = 2131364054;

                public static @androidx.annotation.IdRes int premiumFeeTxt = 2131364055;

                public static @androidx.annotation.IdRes int pressed = 2131364056;

                public static @androidx.annotation.IdRes int previewCamera = 2131364057;

                public static @androidx.annotation.IdRes int previewImage = 2131364058;

                public static @androidx.annotation.IdRes int preview_txt = 2131364059;

                public static @androidx.annotation.IdRes int priceChart = 2131364061;

                public static @androidx.annotation.IdRes int price_txt = 2131364063;

                public static @androidx.annotation.IdRes int primary = 2131364064;

                public static @androidx.annotation.IdRes int primary_button = 2131364065;

                public static @androidx.annotation.IdRes int primary_subtle = 2131364066;

                public static @androidx.annotation.IdRes int progress = 2131364068;

                /**
                 * progressBar (2131364069), progress_bar (2131364074) and progress_circular
                 * (2131364075) are separate entries. A view found under one is invisible to a
                 * lookup under another.
                 */
                public static @androidx.annotation.IdRes int progressBar = 2131364069;

                public static @androidx.annotation.IdRes int progressBarEstimateFee = 2131364070;

                /**
                 * Sorts after progressBarEstimateFee because, at the ninth character, B (66) is
                 * lower than the underscore (95).
                 */
                public static @androidx.annotation.IdRes int progress_bar = 2131364074;

                public static @androidx.annotation.IdRes int progress_circular = 2131364075;

                public static @androidx.annotation.IdRes int progress_compose = 2131364076;

                public static @androidx.annotation.IdRes int progress_horizontal = 2131364077;

                public static @androidx.annotation.IdRes int promoLayout = 2131364081;

                public static @androidx.annotation.IdRes int promoTitleLayout = 2131364082;

                public static @androidx.annotation.IdRes int promo_code = 2131364083;

                public static @androidx.annotation.IdRes int promotion = 2131364086;

                public static @androidx.annotation.IdRes int provinceLayout = 2131364088;

                public static @androidx.annotation.IdRes int provinceSpinner = 2131364089;

                public static @androidx.annotation.IdRes int ptr_layout = 2131364090;

                public static @androidx.annotation.IdRes int puLayoutContent = 2131364091;

                public static @androidx.annotation.IdRes int puLeftLine = 2131364092;

                public static @androidx.annotation.IdRes int puMinusBtn = 2131364093;

                public static @androidx.annotation.IdRes int puPlusBtn = 2131364094;

                public static @androidx.annotation.IdRes int puPriceTxt = 2131364095;

                public static @androidx.annotation.IdRes int puQuantityTxt = 2131364096;

                public static @androidx.annotation.IdRes int puRequestName = 2131364097;

                public static @androidx.annotation.IdRes int puServiceIcon = 2131364098;

                public static @androidx.annotation.IdRes int quantity = 2131364104;

                public static @androidx.annotation.IdRes int quantityTxt = 2131364105;

                public static @androidx.annotation.IdRes int quantity_txt = 2131364106;

                public static @androidx.annotation.IdRes int radial = 2131364109;

                public static @androidx.annotation.IdRes int radio = 2131364110;

                public static @androidx.annotation.IdRes int rateOrderDivider = 2131364112;

                public static @androidx.annotation.IdRes int rate_btn = 2131364113;

                public static @androidx.annotation.IdRes int ratingBar = 2131364115;

                public static @androidx.annotation.IdRes int rb10001500 = 2131364120;

                public static @androidx.annotation.IdRes int rb5001000 = 2131364121;

                public static @androidx.annotation.IdRes int rbATMCard = 2131364122;

                public static @androidx.annotation.IdRes int rbAbove1500 = 2131364123;

                public static @androidx.annotation.IdRes int rbBelow500 = 2131364124;

                public static @androidx.annotation.IdRes int rbICard = 2131364125;

                public static @androidx.annotation.IdRes int rbItem = 2131364126;

                public static @androidx.annotation.IdRes int rbReason = 2131364127;

                public static @androidx.annotation.IdRes int rbWeight1 = 2131364128;

                public static @androidx.annotation.IdRes int rbWeight2 = 2131364129;

                public static @androidx.annotation.IdRes int rbWeight3 = 2131364130;

                public static @androidx.annotation.IdRes int rbWeight4 = 2131364131;

                public static @androidx.annotation.IdRes int rcvBenefit = 2131364133;

                public static @androidx.annotation.IdRes int rcvBulkyPackagesOptions = 2131364134;

                public static @androidx.annotation.IdRes int rcvCategory = 2131364135;

                public static @androidx.annotation.IdRes int rcvDraftOrder = 2131364137;

                public static @androidx.annotation.IdRes int rcvFee = 2131364139;

                public static @androidx.annotation.IdRes int rcvForms = 2131364140;

                public static @androidx.annotation.IdRes int rcvImage = 2131364141;

                public static @androidx.annotation.IdRes int rcvLanguages = 2131364142;

                public static @androidx.annotation.IdRes int rcvMoney = 2131364146;

                public static @androidx.annotation.IdRes int rcvOrderValue = 2131364148;

                public static @androidx.annotation.IdRes int rcvPaths = 2131364149;

                public static @androidx.annotation.IdRes int rcvPromoList = 2131364150;

                public static @androidx.annotation.IdRes int rcvSearchResult = 2131364151;

                public static @androidx.annotation.IdRes int rcvStopPoints = 2131364152;

                public static @androidx.annotation.IdRes int rcvSuggestions = 2131364154;

                public static @androidx.annotation.IdRes int rdSelect = 2131364157;

                public static @androidx.annotation.IdRes int rdbSelection = 2131364158;

                public static @androidx.annotation.IdRes int rdbTipByMoney = 2131364159;

                public static @androidx.annotation.IdRes int rdbTipByOrderValue = 2131364160;

                public static @androidx.annotation.IdRes int rdgTipType = 2131364161;

                public static @androidx.annotation.IdRes int reasonLayout = 2131364162;

                public static @androidx.annotation.IdRes int reasonTxt = 2131364163;

                public static @androidx.annotation.IdRes int reasonsListView = 2131364165;

                public static @androidx.annotation.IdRes int recipe_list_type_identify = 2131364166;

                public static @androidx.annotation.IdRes int recipe_list_view = 2131364167;

                public static @androidx.annotation.IdRes int rectangle = 2131364168;

                public static @androidx.annotation.IdRes int rectangles = 2131364169;

                /**
                 * recyclerView at 2131364170 and recycler_view at 2131364171 differ by one. Only
                 * the field that matches the view's own id returns it.
                 */
                public static @androidx.annotation.IdRes int recyclerView = 2131364170;

                public static @androidx.annotation.IdRes int recycler_view = 2131364171;

                public static @androidx.annotation.IdRes int recycler_view_package_size = 2131364172;

                public static @androidx.annotation.IdRes int recycler_view_package_type = 2131364173;

                public static @androidx.annotation.IdRes int red = 2131364174;

                public static @androidx.annotation.IdRes int red_subtle = 2131364175;

                public static @androidx.annotation.IdRes int refCodeTxt = 2131364176;

                public static @androidx.annotation.IdRes int refContentTxt = 2131364177;

                public static @androidx.annotation.IdRes int refreshLayout = 2131364182;

                public static @androidx.annotation.IdRes int register = 2131364187;

                public static @androidx.annotation.IdRes int registerBtn = 2131364188;

                public static @androidx.annotation.IdRes int rel_layout = 2131364190;

                public static @androidx.annotation.IdRes int remark = 2131364191;

                public static @androidx.annotation.IdRes int remarkLayout = 2131364192;

                public static @androidx.annotation.IdRes int remark_layout = 2131364193;

                public static @androidx.annotation.IdRes int remarks = 2131364194;

                public static @androidx.annotation.IdRes int remarksBtn = 2131364195;

                public static @androidx.annotation.IdRes int report_drawn = 2131364198;

                public static @androidx.annotation.IdRes int requestFeeLabel = 2131364199;

                public static @androidx.annotation.IdRes int requestFeeLayout = 2131364200;

                public static @androidx.annotation.IdRes int requestFeeTierLevel = 2131364201;

                public static @androidx.annotation.IdRes int requestFeeTierLevelInfo = 2131364202;

                public static @androidx.annotation.IdRes int requestFeeTxt = 2131364203;

                public static @androidx.annotation.IdRes int requestList = 2131364204;

                public static @androidx.annotation.IdRes int request_header = 2131364207;

                public static @androidx.annotation.IdRes int request_icon = 2131364208;

                public static @androidx.annotation.IdRes int request_list = 2131364209;

                public static @androidx.annotation.IdRes int request_name = 2131364210;

                public static @androidx.annotation.IdRes int request_num = 2131364211;

                public static @androidx.annotation.IdRes int request_quantity = 2131364212;

                public static @androidx.annotation.IdRes int request_value = 2131364213;

                public static @androidx.annotation.IdRes int restart = 2131364219;

                public static @androidx.annotation.IdRes int retakeBtn = 2131364220;

                public static @androidx.annotation.IdRes int retryBtn = 2131364221;

                public static @androidx.annotation.IdRes int retryFeeBtn = 2131364222;

                public static @androidx.annotation.IdRes int retryLayout = 2131364223;

                public static @androidx.annotation.IdRes int retryServiceBtn = 2131364224;

                public static @androidx.annotation.IdRes int reupload_btn = 2131364225;

                public static @androidx.annotation.IdRes int reverse = 2131364226;

                public static @androidx.annotation.IdRes int reverseSawtooth = 2131364227;

                public static @androidx.annotation.IdRes int reviewDescription = 2131364230;

                public static @androidx.annotation.IdRes int reviewImg = 2131364231;

                public static @androidx.annotation.IdRes int reviewLayout = 2131364232;

                public static @androidx.annotation.IdRes int reviewTitle = 2131364233;

                public static @androidx.annotation.IdRes int rgGroup = 2131364235;

                public static @androidx.annotation.IdRes int right = 2131364236;

                public static @androidx.annotation.IdRes int rightBt = 2131364237;

                public static @androidx.annotation.IdRes int rightImg = 2131364238;

                public static @androidx.annotation.IdRes int rightToLeft = 2131364239;

                public static @androidx.annotation.IdRes int right_icon = 2131364240;

                public static @androidx.annotation.IdRes int right_side = 2131364241;

                public static @androidx.annotation.IdRes int right_to_left = 2131364242;

                public static @androidx.annotation.IdRes int rootActionLayout = 2131364243;

                public static @androidx.annotation.IdRes int rootLayout = 2131364244;

                public static @androidx.annotation.IdRes int rounded = 2131364245;

                public static @androidx.annotation.IdRes int routeDistanceTxt = 2131364246;

                public static @androidx.annotation.IdRes int routeInfo = 2131364247;

                public static @androidx.annotation.IdRes int routeItemLayout = 2131364248;

                public static @androidx.annotation.IdRes int routeList = 2131364249;

                public static @androidx.annotation.IdRes int route_find_me_btn = 2131364250;

                public static @androidx.annotation.IdRes int route_item_layout = 2131364251;

                public static @androidx.annotation.IdRes int route_right_btn = 2131364252;

                public static @androidx.annotation.IdRes int route_short_text = 2131364253;

                public static @androidx.annotation.IdRes int route_text = 2131364254;

                public static @androidx.annotation.IdRes int route_text_short = 2131364255;

                public static @androidx.annotation.IdRes int row = 2131364256;

                public static @androidx.annotation.IdRes int row_index_key = 2131364257;

                public static @androidx.annotation.IdRes int row_reverse = 2131364258;

                public static @androidx.annotation.IdRes int rtl = 2131364259;

                public static @androidx.annotation.IdRes int rvAddress = 2131364260;

                public static @androidx.annotation.IdRes int rvAlternativeVehicle = 2131364261;

                public static @androidx.annotation.IdRes int rvCategories = 2131364262;

                public static @androidx.annotation.IdRes int rvDefaultVehicles = 2131364263;

                public static @androidx.annotation.IdRes int rvDropOff = 2131364264;

                public static @androidx.annotation.IdRes int rvImage = 2131364266;

                public static @androidx.annotation.IdRes int rvItemType = 2131364267;

                public static @androidx.annotation.IdRes int rvListDeliveryLocation = 2131364268;

                public static @androidx.annotation.IdRes int rvOrderDetail = 2131364270;

                public static @androidx.annotation.IdRes int rvPromotion = 2131364272;

                public static @androidx.annotation.IdRes int rvReasonGroup = 2131364273;

                public static @androidx.annotation.IdRes int rvRouteStop = 2131364274;

                public static @androidx.annotation.IdRes int rvSavedPlace = 2131364275;

                public static @androidx.annotation.IdRes int rvServicesInfo = 2131364276;

                public static @androidx.annotation.IdRes int rvSpecialRequest = 2131364277;

                public static @androidx.annotation.IdRes int rvStopPoints = 2131364278;

                public static @androidx.annotation.IdRes int rvTimeFrame = 2131364279;

                public static @androidx.annotation.IdRes int rvTimeHeader = 2131364280;

                public static @androidx.annotation.IdRes int rvTruckVehicle = 2131364281;

                public static @androidx.annotation.IdRes int rvVehicles = 2131364283;

                public static @androidx.annotation.IdRes int safetyBtn = 2131364286;

                public static @androidx.annotation.IdRes int satellite = 2131364287;

                public static @androidx.annotation.IdRes int saveBtn = 2131364288;

                public static @androidx.annotation.IdRes int save_non_transition_alpha = 2131364289;

                public static @androidx.annotation.IdRes int save_overlay_view = 2131364290;

                public static @androidx.annotation.IdRes int savedPlaceTitleForBike = 2131364291;

                public static @androidx.annotation.IdRes int savedPlaceTitleForTruck = 2131364292;

                public static @androidx.annotation.IdRes int sawtooth = 2131364293;

                public static @androidx.annotation.IdRes int scContent = 2131364294;

                public static @androidx.annotation.IdRes int scale = 2131364295;

                public static @androidx.annotation.IdRes int scan_qr = 2131364296;

                public static @androidx.annotation.IdRes int screen = 2131364298;

                public static @androidx.annotation.IdRes int scrollDownBtn = 2131364301;

                public static @androidx.annotation.IdRes int scrollIndicator = 2131364302;

                public static @androidx.annotation.IdRes int scrollIndicatorDown = 2131364303;

                public static @androidx.annotation.IdRes int scrollIndicatorUp = 2131364304;

                public static @androidx.annotation.IdRes int scrollPanel = 2131364305;

                public static @androidx.annotation.IdRes int scrollView = 2131364307;

                public static @androidx.annotation.IdRes int scrollable = 2131364309;

                public static @androidx.annotation.IdRes int search = 2131364310;

                public static @androidx.annotation.IdRes int searchView = 2131364319;

                public static @androidx.annotation.IdRes int search_badge = 2131364320;

                public static @androidx.annotation.IdRes int search_bar = 2131364321;

                public static @androidx.annotation.IdRes int search_bar_text_view = 2131364322;

                public static @androidx.annotation.IdRes int search_button = 2131364323;

                public static @androidx.annotation.IdRes int search_close_btn = 2131364324;

                public static @androidx.annotation.IdRes int search_edit_frame = 2131364325;

                public static @androidx.annotation.IdRes int search_go_btn = 2131364326;

                public static @androidx.annotation.IdRes int search_mag_icon = 2131364327;

                public static @androidx.annotation.IdRes int search_plate = 2131364328;

                public static @androidx.annotation.IdRes int search_src_text = 2131364329;

                public static @androidx.annotation.IdRes int search_view_background = 2131364330;

                public static @androidx.annotation.IdRes int search_view_clear_button = 2131364331;

                public static @androidx.annotation.IdRes int search_view_content_container = 2131364332;

                public static @androidx.annotation.IdRes int search_view_divider = 2131364333;

                public static @androidx.annotation.IdRes int search_view_dummy_toolbar = 2131364334;

                public static @androidx.annotation.IdRes int search_view_edit_text = 2131364335;

                public static @androidx.annotation.IdRes int search_view_header_container = 2131364336;

                public static @androidx.annotation.IdRes int search_view_root = 2131364337;

                public static @androidx.annotation.IdRes int search_view_scrim = 2131364338;

                public static @androidx.annotation.IdRes int search_view_search_prefix = 2131364339;

                public static @androidx.annotation.IdRes int search_view_status_bar_spacer = 2131364340;

                public static @androidx.annotation.IdRes int search_view_toolbar = 2131364341;

                public static @androidx.annotation.IdRes int search_view_toolbar_container = 2131364342;

                public static @androidx.annotation.IdRes int search_voice_btn = 2131364343;

                public static @androidx.annotation.IdRes int secondary = 2131364344;

                public static @androidx.annotation.IdRes int secondary_button = 2131364345;

                public static @androidx.annotation.IdRes int selectVehicle = 2131364348;

                public static @androidx.annotation.IdRes int select_dialog_listview = 2131364349;

                public static @androidx.annotation.IdRes int selected = 2131364350;

                public static @androidx.annotation.IdRes int selection_type = 2131364353;

                public static @androidx.annotation.IdRes int sent_btn = 2131364355;

                public static @androidx.annotation.IdRes int serviceBadgeNew = 2131364356;

                public static @androidx.annotation.IdRes int serviceCard = 2131364357;

                public static @androidx.annotation.IdRes int serviceContainer = 2131364358;

                public static @androidx.annotation.IdRes int serviceDesTxt = 2131364359;

                public static @androidx.annotation.IdRes int serviceDescriptionTxt = 2131364360;

                public static @androidx.annotation.IdRes int serviceFeeLabel = 2131364361;

                public static @androidx.annotation.IdRes int serviceFeeTxt = 2131364362;

                public static @androidx.annotation.IdRes int serviceIcon = 2131364363;

                public static @androidx.annotation.IdRes int serviceImg = 2131364364;

                public static @androidx.annotation.IdRes int serviceInfoIcon = 2131364365;

                public static @androidx.annotation.IdRes int serviceList = 2131364366;

                public static @androidx.annotation.IdRes int serviceNameTxt = 2131364367;

                public static @androidx.annotation.IdRes int service_icon = 2131364368;

                public static @androidx.annotation.IdRes int service_name = 2131364370;

                public static @androidx.annotation.IdRes int servicenameTxt = 2131364371;

                public static @androidx.annotation.IdRes int services_info = 2131364372;

                public static @androidx.annotation.IdRes int sflVehicle = 2131364374;

                public static @androidx.annotation.IdRes int shadedBackground = 2131364375;

                public static @androidx.annotation.IdRes int shadowBottom = 2131364376;

                public static @androidx.annotation.IdRes int shareBtn = 2131364378;

                public static @androidx.annotation.IdRes int sharedValueSet = 2131364380;

                public static @androidx.annotation.IdRes int sharedValueUnset = 2131364381;

                public static @androidx.annotation.IdRes int shortAddressTxt = 2131364382;

                public static @androidx.annotation.IdRes int shortcut = 2131364385;

                public static @androidx.annotation.IdRes int showCustom = 2131364386;

                public static @androidx.annotation.IdRes int showHome = 2131364387;

                public static @androidx.annotation.IdRes int showTitle = 2131364388;

                public static @androidx.annotation.IdRes int showcase_button = 2131364389;

                public static @androidx.annotation.IdRes int showcase_sub_text = 2131364390;

                public static @androidx.annotation.IdRes int showcase_title_text = 2131364391;

                public static @androidx.annotation.IdRes int sin = 2131364394;

                public static @androidx.annotation.IdRes int sizeDetailTxt = 2131364395;

                public static @androidx.annotation.IdRes int sizeLTxt = 2131364396;

                public static @androidx.annotation.IdRes int sizeMTxt = 2131364397;

                public static @androidx.annotation.IdRes int sizeSTxt = 2131364398;

                public static @androidx.annotation.IdRes int sizeTxt = 2131364399;

                public static @androidx.annotation.IdRes int skip = 2131364400;

                public static @androidx.annotation.IdRes int skip_btn = 2131364403;

                public static @androidx.annotation.IdRes int skipped = 2131364404;

                public static @androidx.annotation.IdRes int slide = 2131364406;

                public static @androidx.annotation.IdRes int slidingPanel = 2131364407;

                public static @androidx.annotation.IdRes int sliding_pane_detail_container = 2131364408;

                public static @androidx.annotation.IdRes int sliding_pane_layout = 2131364409;

                public static @androidx.annotation.IdRes int sliding_up = 2131364410;

                public static @androidx.annotation.IdRes int small = 2131364411;

                public static @androidx.annotation.IdRes int snackbar_action = 2131364415;

                public static @androidx.annotation.IdRes int snackbar_text = 2131364416;

                public static @androidx.annotation.IdRes int software = 2131364420;

                public static @androidx.annotation.IdRes int sortHeader = 2131364421;

                public static @androidx.annotation.IdRes int south = 2131364422;

                public static @androidx.annotation.IdRes int space = 2131364423;

                public static @androidx.annotation.IdRes int spaceScrollWhenShowWarning = 2131364424;

                public static @androidx.annotation.IdRes int space_around = 2131364425;

                public static @androidx.annotation.IdRes int space_between = 2131364426;

                public static @androidx.annotation.IdRes int space_evenly = 2131364427;

                public static @androidx.annotation.IdRes int spacer = 2131364428;

                public static @androidx.annotation.IdRes int special_effects_controller_view_tag = 2131364430;

                public static @androidx.annotation.IdRes int spherical_gl_surface_view = 2131364431;

                public static @androidx.annotation.IdRes int splashscreen_icon_view = 2131364434;

                public static @androidx.annotation.IdRes int spline = 2131364435;

                public static @androidx.annotation.IdRes int split_action_bar = 2131364436;

                public static @androidx.annotation.IdRes int spread = 2131364437;

                public static @androidx.annotation.IdRes int spread_inside = 2131364438;

                public static @androidx.annotation.IdRes int spring = 2131364439;

                public static @androidx.annotation.IdRes int square = 2131364440;

                public static @androidx.annotation.IdRes int src_atop = 2131364441;

                public static @androidx.annotation.IdRes int src_in = 2131364442;

                public static @androidx.annotation.IdRes int src_over = 2131364443;

                public static @androidx.annotation.IdRes int standard = 2131364445;

                public static @androidx.annotation.IdRes int standardFeeLayout = 2131364446;

                public static @androidx.annotation.IdRes int start = 2131364452;

                public static @androidx.annotation.IdRes int startHorizontal = 2131364454;

                public static @androidx.annotation.IdRes int startToCenter = 2131364455;

                public static @androidx.annotation.IdRes int startToEnd = 2131364456;

                public static @androidx.annotation.IdRes int startVertical = 2131364457;

                public static @androidx.annotation.IdRes int staticLayout = 2131364458;

                public static @androidx.annotation.IdRes int staticPostLayout = 2131364459;

                public static @androidx.annotation.IdRes int statusTxt = 2131364462;

                public static @androidx.annotation.IdRes int statusTxtLabel = 2131364463;

                public static @androidx.annotation.IdRes int status_bar_latest_event_content = 2131364464;

                public static @androidx.annotation.IdRes int stereo = 2131364474;

                public static @androidx.annotation.IdRes int stop = 2131364475;

                public static @androidx.annotation.IdRes int stopFeeLabel = 2131364476;

                public static @androidx.annotation.IdRes int stopFeeLayout = 2131364477;

                public static @androidx.annotation.IdRes int stopFeeTxt = 2131364478;

                public static @androidx.annotation.IdRes int stopList = 2131364479;

                public static @androidx.annotation.IdRes int stretch = 2131364480;

                public static @androidx.annotation.IdRes int subText = 2131364482;

                public static @androidx.annotation.IdRes int subTitleTxt = 2131364483;

                public static @androidx.annotation.IdRes int subTotalLabel = 2131364484;

                public static @androidx.annotation.IdRes int subTotalLayout = 2131364485;

                public static @androidx.annotation.IdRes int subTotalTxt = 2131364486;

                public static @androidx.annotation.IdRes int submenuarrow = 2131364487;

                public static @androidx.annotation.IdRes int submitBtn = 2131364489;

                public static @androidx.annotation.IdRes int submit_area = 2131364491;

                public static @androidx.annotation.IdRes int subscription_auto_renew_warning = 2131364492;

                public static @androidx.annotation.IdRes int subscription_entry_point_view = 2131364493;

                public static @androidx.annotation.IdRes int success = 2131364494;

                public static @androidx.annotation.IdRes int suggest_service_view = 2131364497;

                public static @androidx.annotation.IdRes int suggestion_txt = 2131364498;

                public static @androidx.annotation.IdRes int surchargeLayout = 2131364503;

                public static @androidx.annotation.IdRes int surchargeTxt = 2131364504;

                public static @androidx.annotation.IdRes int surface = 2131364505;

                public static @androidx.annotation.IdRes int surfaceView = 2131364506;

                public static @androidx.annotation.IdRes int surface_view = 2131364507;

                public static @androidx.annotation.IdRes int surface_view_root = 2131364508;

                public static @androidx.annotation.IdRes int svAlternativeVehicle = 2131364510;

                public static @androidx.annotation.IdRes int swipe_layout = 2131364511;

                public static @androidx.annotation.IdRes int switchBtn = 2131364512;

                public static @androidx.annotation.IdRes int tabMode = 2131364514;

                public static @androidx.annotation.IdRes int tagFrontTxt = 2131364515;

                public static @androidx.annotation.IdRes int tag_accessibility_actions = 2131364518;

                public static @androidx.annotation.IdRes int tag_accessibility_clickable_spans = 2131364519;

                public static @androidx.annotation.IdRes int tag_accessibility_heading = 2131364520;

                public static @androidx.annotation.IdRes int tag_accessibility_pane_title = 2131364521;

                public static @androidx.annotation.IdRes int tag_on_apply_window_listener = 2131364522;

                public static @androidx.annotation.IdRes int tag_on_receive_content_listener = 2131364523;

                public static @androidx.annotation.IdRes int tag_on_receive_content_mime_types = 2131364524;

                public static @androidx.annotation.IdRes int tag_screen_reader_focusable = 2131364525;

                public static @androidx.annotation.IdRes int tag_state_description = 2131364526;

                public static @androidx.annotation.IdRes int tag_transition_group = 2131364527;

                public static @androidx.annotation.IdRes int tag_unhandled_key_event_manager = 2131364528;

                public static @androidx.annotation.IdRes int tag_unhandled_key_listeners = 2131364529;

                public static @androidx.annotation.IdRes int tag_window_insets_animation_callback = 2131364530;

                public static @androidx.annotation.IdRes int takePicture = 2131364531;

                public static @androidx.annotation.IdRes int takePictureBtn = 2131364532;

                public static @androidx.annotation.IdRes int takePictureSnapshot = 2131364533;

                public static @androidx.annotation.IdRes int targetViewFinder = 2131364534;

                public static @androidx.annotation.IdRes int termsView = 2131364536;

                public static @androidx.annotation.IdRes int termsViewLayout = 2131364537;

                public static @androidx.annotation.IdRes int terms_view = 2131364538;

                public static @androidx.annotation.IdRes int terrain = 2131364539;

                public static @androidx.annotation.IdRes int text = 2131364540;

                public static @androidx.annotation.IdRes int text2 = 2131364541;

                public static @androidx.annotation.IdRes int textBankName2 = 2131364542;

                public static @androidx.annotation.IdRes int textGuiTakePicture = 2131364544;

                public static @androidx.annotation.IdRes int textNote = 2131364545;

                public static @androidx.annotation.IdRes int textNoteErrorCamera = 2131364546;

                public static @androidx.annotation.IdRes int textSpacerNoButtons = 2131364547;

                public static @androidx.annotation.IdRes int textSpacerNoTitle = 2131364548;

                public static @androidx.annotation.IdRes int textTitle = 2131364550;

                public static @androidx.annotation.IdRes int textTitle2 = 2131364551;

                public static @androidx.annotation.IdRes int textTxt = 2131364553;

                public static @androidx.annotation.IdRes int textUpload = 2131364554;

                public static @androidx.annotation.IdRes int textView = 2131364555;

                public static @androidx.annotation.IdRes int textWatcher = 2131364556;

                public static @androidx.annotation.IdRes int text_input_end_icon = 2131364557;

                public static @androidx.annotation.IdRes int text_input_error_icon = 2131364558;

                public static @androidx.annotation.IdRes int text_input_start_icon = 2131364559;

                public static @androidx.annotation.IdRes int text_note_otp = 2131364560;

                public static @androidx.annotation.IdRes int textinput_counter = 2131364562;

                public static @androidx.annotation.IdRes int textinput_error = 2131364563;

                public static @androidx.annotation.IdRes int textinput_helper_text = 2131364564;

                public static @androidx.annotation.IdRes int textinput_placeholder = 2131364565;

                public static @androidx.annotation.IdRes int textinput_prefix_text = 2131364566;

                public static @androidx.annotation.IdRes int textinput_suffix_text = 2131364567;

                public static @androidx.annotation.IdRes int texture = 2131364568;

                public static @androidx.annotation.IdRes int texture_view = 2131364569;

                public static @androidx.annotation.IdRes int tierAddBtn = 2131364570;

                public static @androidx.annotation.IdRes int tierDescriptionTxt = 2131364571;

                public static @androidx.annotation.IdRes int tierLayoutContent = 2131364572;

                public static @androidx.annotation.IdRes int tierLeftLine = 2131364573;

                public static @androidx.annotation.IdRes int tierPriceTxt = 2131364574;

                public static @androidx.annotation.IdRes int tierRequestName = 2131364575;

                public static @androidx.annotation.IdRes int tierServiceIcon = 2131364576;

                public static @androidx.annotation.IdRes int time = 2131364578;

                public static @androidx.annotation.IdRes int timeFrame = 2131364579;

                public static @androidx.annotation.IdRes int timeLayout = 2131364580;

                public static @androidx.annotation.IdRes int timeTxt = 2131364584;

                public static @androidx.annotation.IdRes int timeTxtLabel = 2131364585;

                public static @androidx.annotation.IdRes int timelineList = 2131364586;

                public static @androidx.annotation.IdRes int tipBtn = 2131364587;

                public static @androidx.annotation.IdRes int tipContentTxt = 2131364588;

                public static @androidx.annotation.IdRes int tipHeaderTxt = 2131364589;

                public static @androidx.annotation.IdRes int tipLayout = 2131364590;

                public static @androidx.annotation.IdRes int tipNoteMsgTxt = 2131364591;

                public static @androidx.annotation.IdRes int title = 2131364592;

                public static @androidx.annotation.IdRes int titleDividerBottom = 2131364593;

                public static @androidx.annotation.IdRes int titleDividerNoCustom = 2131364594;

                public static @androidx.annotation.IdRes int titleDividerTop = 2131364595;

                public static @androidx.annotation.IdRes int titleError = 2131364596;

                public static @androidx.annotation.IdRes int titleErrorCamera = 2131364597;

                public static @androidx.annotation.IdRes int titleLayout = 2131364598;

                public static @androidx.annotation.IdRes int titlePopup = 2131364599;

                public static @androidx.annotation.IdRes int titleRight = 2131364600;

                public static @androidx.annotation.IdRes int titleTv = 2131364601;

                public static @androidx.annotation.IdRes int titleTxt = 2131364602;

                public static @androidx.annotation.IdRes int title_0 = 2131364603;

                public static @androidx.annotation.IdRes int title_1 = 2131364604;

                public static @androidx.annotation.IdRes int title_2 = 2131364605;

                public static @androidx.annotation.IdRes int title_3 = 2131364606;

                public static @androidx.annotation.IdRes int title_4 = 2131364607;

                public static @androidx.annotation.IdRes int title_5 = 2131364608;

                public static @androidx.annotation.IdRes int title_amount = 2131364609;

                public static @androidx.annotation.IdRes int title_amount_hidden = 2131364610;

                public static @androidx.annotation.IdRes int title_bottom_left = 2131364612;

                public static @androidx.annotation.IdRes int title_note = 2131364614;

                public static @androidx.annotation.IdRes int title_result = 2131364615;

                public static @androidx.annotation.IdRes int title_select_method = 2131364616;

                public static @androidx.annotation.IdRes int title_template = 2131364617;

                public static @androidx.annotation.IdRes int title_txt = 2131364618;

                public static @androidx.annotation.IdRes int title_type_identify = 2131364619;

                public static @androidx.annotation.IdRes int to_address = 2131364620;

                public static @androidx.annotation.IdRes int toastImg = 2131364621;

                public static @androidx.annotation.IdRes int toastTxt = 2131364622;

                public static @androidx.annotation.IdRes int toast_icon = 2131364623;

                public static @androidx.annotation.IdRes int toast_root = 2131364624;

                public static @androidx.annotation.IdRes int toast_text = 2131364625;

                public static @androidx.annotation.IdRes int toolbar = 2131364627;

                public static @androidx.annotation.IdRes int toolbarBg = 2131364628;

                public static @androidx.annotation.IdRes int top = 2131364633;

                public static @androidx.annotation.IdRes int topAction = 2131364634;

                public static @androidx.annotation.IdRes int topDivider = 2131364635;

                public static @androidx.annotation.IdRes int topIndicator = 2131364636;

                public static @androidx.annotation.IdRes int topPanel = 2131364637;

                public static @androidx.annotation.IdRes int top_divider = 2131364644;

                public static @androidx.annotation.IdRes int top_line_v = 2131364645;

                public static @androidx.annotation.IdRes int top_to_bottom = 2131364646;

                public static @androidx.annotation.IdRes int topbar = 2131364647;

                public static @androidx.annotation.IdRes int topupBtn = 2131364648;

                public static @androidx.annotation.IdRes int torch = 2131364649;

                public static @androidx.annotation.IdRes int totalCODInfoImg = 2131364650;

                public static @androidx.annotation.IdRes int totalCODLayout = 2131364651;

                public static @androidx.annotation.IdRes int totalCODTxt = 2131364652;

                public static @androidx.annotation.IdRes int totalLayout = 2131364653;

                public static @androidx.annotation.IdRes int totalTxt = 2131364656;

                public static @androidx.annotation.IdRes int touch_outside = 2131364657;

                public static @androidx.annotation.IdRes int transition_current_scene = 2131364662;

                public static @androidx.annotation.IdRes int transition_layout_save = 2131364663;

                public static @androidx.annotation.IdRes int transition_position = 2131364664;

                public static @androidx.annotation.IdRes int transition_scene_layoutid_cache = 2131364665;

                public static @androidx.annotation.IdRes int transition_transform = 2131364666;

                public static @androidx.annotation.IdRes int triangle = 2131364667;

                public static @androidx.annotation.IdRes int truckLoading = 2131364668;

                public static @androidx.annotation.IdRes int truckPackageLoading = 2131364669;

                public static @androidx.annotation.IdRes int truckServiceTabCenter = 2131364670;

                public static @androidx.annotation.IdRes int truckServiceTabEnd = 2131364671;

                public static @androidx.annotation.IdRes int truckServiceTabStart = 2131364672;

                public static @androidx.annotation.IdRes int tvATMCard = 2131364673;

                public static @androidx.annotation.IdRes int tvATMCardDes = 2131364674;

                public static @androidx.annotation.IdRes int tvAction = 2131364676;

                public static @androidx.annotation.IdRes int tvAddFavDriverDescription = 2131364677;

                public static @androidx.annotation.IdRes int tvAddItemDescription = 2131364678;

                public static @androidx.annotation.IdRes int tvAddItemType = 2131364679;

                public static @androidx.annotation.IdRes int tvAddMore = 2131364680;

                public static @androidx.annotation.IdRes int tvAddPackageDetail = 2131364681;

                public static @androidx.annotation.IdRes int tvAddRouteStop = 2131364683;

                public static @androidx.annotation.IdRes int tvAddRouteStopSubTitle = 2131364684;

                public static @androidx.annotation.IdRes int tvAddRouteStopTitle = 2131364685;

                public static @androidx.annotation.IdRes int tvAddress = 2131364686;

                public static @androidx.annotation.IdRes int tvAddressDetails = 2131364687;

                public static @androidx.annotation.IdRes int tvAlertTitle = 2131364689;

                public static @androidx.annotation.IdRes int tvAllowCheck = 2131364690;

                public static @androidx.annotation.IdRes int tvAllowTry = 2131364691;

                public static @androidx.annotation.IdRes int tvAlternativeVehicleDescription = 2131364692;

                public static @androidx.annotation.IdRes int tvAmount = 2131364693;

                public static @androidx.annotation.IdRes int tvAmountLabel = 2131364695;

                public static @androidx.annotation.IdRes int tvAppName = 2131364697;

                public static @androidx.annotation.IdRes int tvApply = 2131364698;

                public static @androidx.annotation.IdRes int tvArrangeAddress = 2131364699;

                public static @androidx.annotation.IdRes int tvAskVerify = 2131364700;

                public static @androidx.annotation.IdRes int tvAutoFill = 2131364704;

                public static @androidx.annotation.IdRes int tvBalanceAmount = 2131364705;

                public static @androidx.annotation.IdRes int tvBanHour = 2131364709;

                public static @androidx.annotation.IdRes int tvBanHourDetail = 2131364710;

                public static @androidx.annotation.IdRes int tvBanHourError = 2131364711;

                public static @androidx.annotation.IdRes int tvBanHourTitle = 2131364712;

                public static @androidx.annotation.IdRes int tvBenefit = 2131364715;

                public static @androidx.annotation.IdRes int tvBenefitTitle = 2131364716;

                public static @androidx.annotation.IdRes int tvBody = 2131364720;

                public static @androidx.annotation.IdRes int tvBookForOtherTitle = 2131364722;

                public static @androidx.annotation.IdRes int tvBookNow = 2131364723;

                public static @androidx.annotation.IdRes int tvBookingDescription = 2131364724;

                public static @androidx.annotation.IdRes int tvButton = 2131364725;

                public static @androidx.annotation.IdRes int tvCOD = 2131364726;

                public static @androidx.annotation.IdRes int tvCancel = 2131364727;

                public static @androidx.annotation.IdRes int tvCancelOrder = 2131364728;

                public static @androidx.annotation.IdRes int tvCashTitle = 2131364730;

                public static @androidx.annotation.IdRes int tvCashlessTitle = 2131364731;

                public static @androidx.annotation.IdRes int tvCategoryName = 2131364732;

                public static @androidx.annotation.IdRes int tvChatExpiredTime = 2131364737;

                public static @androidx.annotation.IdRes int tvChooseInsurance = 2131364738;

                public static @androidx.annotation.IdRes int tvClaim = 2131364739;

                public static @androidx.annotation.IdRes int tvCodPolicy = 2131364742;

                public static @androidx.annotation.IdRes int tvCodValue = 2131364744;

                public static @androidx.annotation.IdRes int tvCommentError = 2131364745;

                public static @androidx.annotation.IdRes int tvConfirm = 2131364749;

                public static @androidx.annotation.IdRes int tvContent = 2131364750;

                public static @androidx.annotation.IdRes int tvCount = 2131364752;

                public static @androidx.annotation.IdRes int tvCreateForm = 2131364754;

                public static @androidx.annotation.IdRes int tvD2D = 2131364755;

                public static @androidx.annotation.IdRes int tvD2DEnabled = 2131364756;

                public static @androidx.annotation.IdRes int tvD2DPrice = 2131364757;

                public static @androidx.annotation.IdRes int tvDay = 2131364758;

                public static @androidx.annotation.IdRes int tvDayInWeek = 2131364759;

                public static @androidx.annotation.IdRes int tvDeliveryAddress = 2131364761;

                public static @androidx.annotation.IdRes int tvDeliveryDetail = 2131364762;

                public static @androidx.annotation.IdRes int tvDeliveryTitle = 2131364765;

                public static @androidx.annotation.IdRes int tvDesc1 = 2131364766;

                public static @androidx.annotation.IdRes int tvDescription = 2131364767;

                public static @androidx.annotation.IdRes int tvDetails = 2131364768;

                public static @androidx.annotation.IdRes int tvDialogDescription = 2131364769;

                public static @androidx.annotation.IdRes int tvDialogTitle = 2131364770;

                public static @androidx.annotation.IdRes int tvDistance = 2131364771;

                public static @androidx.annotation.IdRes int tvDriverName = 2131364773;

                public static @androidx.annotation.IdRes int tvDriverPerfStatus = 2131364774;

                public static @androidx.annotation.IdRes int tvDriverRate = 2131364775;

                public static @androidx.annotation.IdRes int tvDriverRating = 2131364776;

                public static @androidx.annotation.IdRes int tvDriverStatus = 2131364777;

                public static @androidx.annotation.IdRes int tvDriverUniform = 2131364778;

                public static @androidx.annotation.IdRes int tvDropOff = 2131364779;

                public static @androidx.annotation.IdRes int tvEditOrder = 2131364782;

                public static @androidx.annotation.IdRes int tvEmpty = 2131364783;

                public static @androidx.annotation.IdRes int tvEmptyRequest = 2131364784;

                public static @androidx.annotation.IdRes int tvEndTime = 2131364785;

                public static @androidx.annotation.IdRes int tvEndTimeValue = 2131364786;

                public static @androidx.annotation.IdRes int tvError = 2131364788;

                public static @androidx.annotation.IdRes int tvErrorCause = 2131364789;

                public static @androidx.annotation.IdRes int tvErrorMessage = 2131364790;

                public static @androidx.annotation.IdRes int tvExpand = 2131364791;

                public static @androidx.annotation.IdRes int tvExpiredAt = 2131364792;

                public static @androidx.annotation.IdRes int tvExpiredTime = 2131364793;

                public static @androidx.annotation.IdRes int tvFee = 2131364796;

                public static @androidx.annotation.IdRes int tvFeeDescription = 2131364797;

                public static @androidx.annotation.IdRes int tvFeeTitle = 2131364798;

                public static @androidx.annotation.IdRes int tvFeeValue = 2131364799;

                public static @androidx.annotation.IdRes int tvFindingDrivers = 2131364801;

                public static @androidx.annotation.IdRes int tvFirstDropOff = 2131364802;

                public static @androidx.annotation.IdRes int tvFormTitle = 2131364804;

                public static @androidx.annotation.IdRes int tvGotIt = 2131364805;

                public static @androidx.annotation.IdRes int tvGuideLine = 2131364807;

                public static @androidx.annotation.IdRes int tvHeader = 2131364808;

                public static @androidx.annotation.IdRes int tvHeaderTitle = 2131364809;

                public static @androidx.annotation.IdRes int tvHelpCenter = 2131364811;

                public static @androidx.annotation.IdRes int tvHelper = 2131364813;

                public static @androidx.annotation.IdRes int tvICard = 2131364814;

                public static @androidx.annotation.IdRes int tvICardDes = 2131364815;

                public static @androidx.annotation.IdRes int tvImage = 2131364817;

                public static @androidx.annotation.IdRes int tvImageCount = 2131364818;

                public static @androidx.annotation.IdRes int tvInfo = 2131364819;

                public static @androidx.annotation.IdRes int tvInsuranceDes = 2131364820;

                public static @androidx.annotation.IdRes int tvInsuranceDescription = 2131364821;

                public static @androidx.annotation.IdRes int tvInsurancePrice = 2131364822;

                public static @androidx.annotation.IdRes int tvInsuranceTitle = 2131364823;

                public static @androidx.annotation.IdRes int tvInsuranceWarning = 2131364824;

                public static @androidx.annotation.IdRes int tvItemDescriptions = 2131364825;

                public static @androidx.annotation.IdRes int tvItemDescriptionsValue = 2131364826;

                public static @androidx.annotation.IdRes int tvItemSize = 2131364827;

                public static @androidx.annotation.IdRes int tvItemType = 2131364828;

                public static @androidx.annotation.IdRes int tvItemTypeTitle = 2131364829;

                public static @androidx.annotation.IdRes int tvItemValueDecTitle = 2131364830;

                public static @androidx.annotation.IdRes int tvItemValueDes = 2131364831;

                public static @androidx.annotation.IdRes int tvItemValueDescription = 2131364832;

                public static @androidx.annotation.IdRes int tvItemValueTitle = 2131364833;

                public static @androidx.annotation.IdRes int tvItemWeightTitle = 2131364834;

                public static @androidx.annotation.IdRes int tvLabel = 2131364835;

                public static @androidx.annotation.IdRes int tvLanguage = 2131364836;

                public static @androidx.annotation.IdRes int tvLearMore = 2131364837;

                public static @androidx.annotation.IdRes int tvLinkDescription = 2131364838;

                public static @androidx.annotation.IdRes int tvLinkTitle = 2131364839;

                public static @androidx.annotation.IdRes int tvLinkWallet = 2131364840;

                public static @androidx.annotation.IdRes int tvMessage = 2131364847;

                public static @androidx.annotation.IdRes int tvMessageTemplate = 2131364848;

                public static @androidx.annotation.IdRes int tvMethod = 2131364849;

                public static @androidx.annotation.IdRes int tvMethodInfo = 2131364850;

                public static @androidx.annotation.IdRes int tvMoreDropOff = 2131364851;

                public static @androidx.annotation.IdRes int tvName1 = 2131364853;

                public static @androidx.annotation.IdRes int tvName2 = 2131364854;

                public static @androidx.annotation.IdRes int tvNamePhone = 2131364855;

                public static @androidx.annotation.IdRes int tvNeedHelp = 2131364856;

                public static @androidx.annotation.IdRes int tvNewAddressDetail = 2131364858;

                public static @androidx.annotation.IdRes int tvNewPrice = 2131364859;

                public static @androidx.annotation.IdRes int tvNewShortAddress = 2131364860;

                public static @androidx.annotation.IdRes int tvNote = 2131364864;

                public static @androidx.annotation.IdRes int tvNoteCodeTitle = 2131364865;

                public static @androidx.annotation.IdRes int tvNoteForDriverOptional = 2131364866;

                public static @androidx.annotation.IdRes int tvNumberDriver = 2131364867;

                public static @androidx.annotation.IdRes int tvNumberDropOff = 2131364868;

                public static @androidx.annotation.IdRes int tvOldAddressDetail = 2131364869;

                public static @androidx.annotation.IdRes int tvOldPrice = 2131364870;

                public static @androidx.annotation.IdRes int tvOldShortAddress = 2131364871;

                public static @androidx.annotation.IdRes int tvOptimizeRoute = 2131364872;

                public static @androidx.annotation.IdRes int tvOrderId = 2131364873;

                public static @androidx.annotation.IdRes int tvOrderLabel = 2131364874;

                public static @androidx.annotation.IdRes int tvOrderName = 2131364875;

                public static @androidx.annotation.IdRes int tvOrderStatus = 2131364876;

                public static @androidx.annotation.IdRes int tvOrderStatusDescription = 2131364877;

                public static @androidx.annotation.IdRes int tvOrderSubStatus = 2131364878;

                public static @androidx.annotation.IdRes int tvOrderTime = 2131364879;

                public static @androidx.annotation.IdRes int tvOrderTitle = 2131364880;

                public static @androidx.annotation.IdRes int tvOriginFee = 2131364881;

                public static @androidx.annotation.IdRes int tvOtherInfo = 2131364882;

                public static @androidx.annotation.IdRes int tvOtherUserName = 2131364883;

                public static @androidx.annotation.IdRes int tvPackageDes = 2131364886;

                public static @androidx.annotation.IdRes int tvPackageDetail = 2131364887;

                public static @androidx.annotation.IdRes int tvPayment = 2131364890;

                public static @androidx.annotation.IdRes int tvPaymentMethod = 2131364894;

                public static @androidx.annotation.IdRes int tvPaymentName = 2131364896;

                public static @androidx.annotation.IdRes int tvPaymentTitle = 2131364898;

                public static @androidx.annotation.IdRes int tvPhoneName = 2131364900;

                public static @androidx.annotation.IdRes int tvPhoneNumber = 2131364901;

                /**
                 * tvPickUp (2131364902) and tvPickup (2131364903) differ only in the case of one
                 * letter, and they are separate ids one apart. Capital U (85) sorts before small u
                 * (117), which fixes the order shown.
                 */
                public static @androidx.annotation.IdRes int tvPickUp = 2131364902;

                /**
                 * One above tvPickUp. Java names are case-sensitive, so swapping the two compiles
                 * cleanly but refers to a different view id.
                 */
                public static @androidx.annotation.IdRes int tvPickup = 2131364903;

                public static @androidx.annotation.IdRes int tvPolicyLearnMore = 2131364905;

                public static @androidx.annotation.IdRes int tvPrice = 2131364906;

                public static @androidx.annotation.IdRes int tvPriceAlertTool = 2131364907;

                public static @androidx.annotation.IdRes int tvPriceFor = 2131364908;

                public static @androidx.annotation.IdRes int tvPromoTitle = 2131364910;

                public static @androidx.annotation.IdRes int tvPromotion = 2131364911;

                public static @androidx.annotation.IdRes int tvQuantity = 2131364912;

                public static @androidx.annotation.IdRes int tvRatedMessage = 2131364914;

                public static @androidx.annotation.IdRes int tvRemark = 2131364918;

                public static @androidx.annotation.IdRes int tvRemarkTitle = 2131364919;

                public static @androidx.annotation.IdRes int tvRentalInfo = 2131364921;

                public static @androidx.annotation.IdRes int tvReportDriverPerf = 2131364922;

                public static @androidx.annotation.IdRes int tvReportDriverPerfHeader = 2131364923;

                public static @androidx.annotation.IdRes int tvRequestName = 2131364924;

                public static @androidx.annotation.IdRes int tvRequestSubtitle = 2131364925;

                public static @androidx.annotation.IdRes int tvRequestTitle = 2131364926;

                public static @androidx.annotation.IdRes int tvRetry = 2131364930;

                public static @androidx.annotation.IdRes int tvReuseOrder = 2131364931;

                public static @androidx.annotation.IdRes int tvRoute = 2131364934;

                public static @androidx.annotation.IdRes int tvRouteHeader = 2131364935;

                public static @androidx.annotation.IdRes int tvRouteTitle = 2131364936;

                public static @androidx.annotation.IdRes int tvSave = 2131364937;

                public static @androidx.annotation.IdRes int tvSaveDraftOrder = 2131364938;

                public static @androidx.annotation.IdRes int tvSaveFormOrder = 2131364939;

                public static @androidx.annotation.IdRes int tvSchedule = 2131364942;

                public static @androidx.annotation.IdRes int tvSearchResult = 2131364944;

                public static @androidx.annotation.IdRes int tvSelectedTime = 2131364947;

                public static @androidx.annotation.IdRes int tvSender = 2131364948;

                public static @androidx.annotation.IdRes int tvService = 2131364949;

                public static @androidx.annotation.IdRes int tvServiceDes = 2131364950;

                public static @androidx.annotation.IdRes int tvServiceDescription = 2131364951;

                public static @androidx.annotation.IdRes int tvServiceDetail = 2131364952;

                public static @androidx.annotation.IdRes int tvServiceDetailValue = 2131364953;

                public static @androidx.annotation.IdRes int tvServiceFee = 2131364954;

                public static @androidx.annotation.IdRes int tvServiceName = 2131364955;

                public static @androidx.annotation.IdRes int tvServiceNameAndDes = 2131364956;

                public static @androidx.annotation.IdRes int tvServiceShortIntro = 2131364957;

                public static @androidx.annotation.IdRes int tvShare = 2131364959;

                public static @androidx.annotation.IdRes int tvShareOrder = 2131364961;

                public static @androidx.annotation.IdRes int tvShortAddress = 2131364962;

                public static @androidx.annotation.IdRes int tvShowMoreLess = 2131364963;

                public static @androidx.annotation.IdRes int tvSpecialRequestHeader = 2131364964;

                public static @androidx.annotation.IdRes int tvStartTime = 2131364965;

                public static @androidx.annotation.IdRes int tvStartTimeValue = 2131364966;

                public static @androidx.annotation.IdRes int tvStatus = 2131364967;

                public static @androidx.annotation.IdRes int tvStopPointLabel = 2131364969;

                public static @androidx.annotation.IdRes int tvStopPoints = 2131364970;

                public static @androidx.annotation.IdRes int tvSubTitle = 2131364973;

                public static @androidx.annotation.IdRes int tvSubTitleAhatruck = 2131364974;

                public static @androidx.annotation.IdRes int tvSubTitleItemDetails = 2131364975;

                public static @androidx.annotation.IdRes int tvSubTitleNoteForDriver = 2131364976;

                public static @androidx.annotation.IdRes int tvSubTitlePickUpNow = 2131364977;

                public static @androidx.annotation.IdRes int tvSubTitleTotalSize = 2131364978;

                public static @androidx.annotation.IdRes int tvSubTitleTotalWeight = 2131364979;

                public static @androidx.annotation.IdRes int tvSubTitleTruckBan = 2131364980;

                public static @androidx.annotation.IdRes int tvSuggest = 2131364983;

                public static @androidx.annotation.IdRes int tvTierName = 2131364985;

                public static @androidx.annotation.IdRes int tvTierPrice = 2131364986;

                public static @androidx.annotation.IdRes int tvTierSize = 2131364987;

                public static @androidx.annotation.IdRes int tvTime = 2131364988;

                public static @androidx.annotation.IdRes int tvTimeError = 2131364989;

                public static @androidx.annotation.IdRes int tvTimeFrameNormal = 2131364990;

                public static @androidx.annotation.IdRes int tvTimeFrameSelected = 2131364991;

                public static @androidx.annotation.IdRes int tvTimeInBanHour = 2131364992;

                public static @androidx.annotation.IdRes int tvTipMoneyTitle = 2131364993;

                public static @androidx.annotation.IdRes int tvTipMoneyValue = 2131364994;

                public static @androidx.annotation.IdRes int tvTipOrderValue = 2131364995;

                public static @androidx.annotation.IdRes int tvTipValue = 2131364996;

                public static @androidx.annotation.IdRes int tvTitle = 2131364997;

                public static @androidx.annotation.IdRes int tvTitleAddDetails = 2131364998;

                public static @androidx.annotation.IdRes int tvTitleAhatruck = 2131364999;

                public static @androidx.annotation.IdRes int tvTitleAlternativeVehicle = 2131365000;

                public static @androidx.annotation.IdRes int tvTitleCenter = 2131365001;

                public static @androidx.annotation.IdRes int tvTitleImgInfo = 2131365002;

                public static @androidx.annotation.IdRes int tvTitleItemDetails = 2131365003;

                public static @androidx.annotation.IdRes int tvTitleLeft = 2131365004;

                public static @androidx.annotation.IdRes int tvTitleNoteForDriver = 2131365005;

                public static @androidx.annotation.IdRes int tvTitlePickUpNow = 2131365006;

                public static @androidx.annotation.IdRes int tvTitleSelectedVehicle = 2131365007;

                public static @androidx.annotation.IdRes int tvTitleTotalSize = 2131365008;

                public static @androidx.annotation.IdRes int tvTitleTotalWeight = 2131365009;

                public static @androidx.annotation.IdRes int tvTitleTruckBan = 2131365010;

                public static @androidx.annotation.IdRes int tvToolbarTitle = 2131365011;

                public static @androidx.annotation.IdRes int tvTooltipSubTitle = 2131365012;

                public static @androidx.annotation.IdRes int tvTooltipTitle = 2131365013;

                public static @androidx.annotation.IdRes int tvTotalFee = 2131365016;

                public static @androidx.annotation.IdRes int tvTotalPrice = 2131365017;

                public static @androidx.annotation.IdRes int tvTotalPriceLabel = 2131365018;

                public static @androidx.annotation.IdRes int tvTotalPriceText = 2131365019;

                public static @androidx.annotation.IdRes int tvTotalSizeOptional = 2131365020;

                public static @androidx.annotation.IdRes int tvTrackingNumber = 2131365021;

                public static @androidx.annotation.IdRes int tvTruckCorporateLabel = 2131365022;

                public static @androidx.annotation.IdRes int tvTruckExpressLabel = 2131365023;

                public static @androidx.annotation.IdRes int tvTruckSameDayLabel = 2131365024;

                public static @androidx.annotation.IdRes int tvUnreadCount = 2131365025;

                public static @androidx.annotation.IdRes int tvUserInfo = 2131365026;

                public static @androidx.annotation.IdRes int tvUserName = 2131365027;

                public static @androidx.annotation.IdRes int tvVehicleDes = 2131365036;

                public static @androidx.annotation.IdRes int tvVehicleDescription = 2131365037;

                public static @androidx.annotation.IdRes int tvVehicleName = 2131365038;

                public static @androidx.annotation.IdRes int tvVehiclePlate = 2131365039;

                public static @androidx.annotation.IdRes int tvVehicleRequirement = 2131365040;

                public static @androidx.annotation.IdRes int tvVehicleShortIntro = 2131365041;

                public static @androidx.annotation.IdRes int tvVerifyNow = 2131365042;

                public static @androidx.annotation.IdRes int tvViewAllDraft = 2131365047;

                public static @androidx.annotation.IdRes int tvViewAllVehicle = 2131365049;

                public static @androidx.annotation.IdRes int tvViewCertificate = 2131365050;

                public static @androidx.annotation.IdRes int tvViewDetail = 2131365051;

                public static @androidx.annotation.IdRes int tvViewOrder = 2131365053;

                public static @androidx.annotation.IdRes int tvWarningMessage = 2131365054;

                public static @androidx.annotation.IdRes int tvWarningTitle = 2131365055;

                public static @androidx.annotation.IdRes int tvWeight = 2131365056;

                public static @androidx.annotation.IdRes int tvWrongStopPoint = 2131365059;

                public static @androidx.annotation.IdRes int tv_empty_images = 2131365060;

                public static @androidx.annotation.IdRes int tv_name = 2131365061;

                public static @androidx.annotation.IdRes int tv_number = 2131365062;

                public static @androidx.annotation.IdRes int tv_package_detail_title = 2131365063;

                public static @androidx.annotation.IdRes int tv_package_size_description = 2131365064;

                public static @androidx.annotation.IdRes int tv_package_size_title = 2131365065;

                public static @androidx.annotation.IdRes int tv_package_type_title = 2131365066;

                public static @androidx.annotation.IdRes int tv_package_weight_title = 2131365067;

                public static @androidx.annotation.IdRes int tv_title = 2131365068;

                public static @androidx.annotation.IdRes int tv_view_package_size_img = 2131365069;

                public static @androidx.annotation.IdRes int txtAccountHolder = 2131365070;

                public static @androidx.annotation.IdRes int txtAccountName = 2131365071;

                public static @androidx.annotation.IdRes int txtAccountNumber = 2131365072;

                public static @androidx.annotation.IdRes int txtBankName = 2131365073;

                public static @androidx.annotation.IdRes int txtBankNumber = 2131365074;

                public static @androidx.annotation.IdRes int txtButton = 2131365075;

                public static @androidx.annotation.IdRes int txtChangeBank = 2131365076;

                public static @androidx.annotation.IdRes int txtClose = 2131365077;

                public static @androidx.annotation.IdRes int txtContent = 2131365078;

                public static @androidx.annotation.IdRes int txtContentLabel = 2131365079;

                public static @androidx.annotation.IdRes int txtDescription = 2131365080;

                public static @androidx.annotation.IdRes int txtFlash = 2131365081;

                public static @androidx.annotation.IdRes int txtForgotPassword = 2131365082;

                public static @androidx.annotation.IdRes int txtHotline = 2131365083;

                public static @androidx.annotation.IdRes int txtIdService = 2131365084;

                public static @androidx.annotation.IdRes int txtLabel = 2131365085;

                public static @androidx.annotation.IdRes int txtMessageError = 2131365086;

                public static @androidx.annotation.IdRes int txtMoneyTransfer = 2131365087;

                public static @androidx.annotation.IdRes int txtNote = 2131365089;

                public static @androidx.annotation.IdRes int txtNoteMoneyTransfer = 2131365090;

                public static @androidx.annotation.IdRes int txtNotePassport = 2131365091;

                public static @androidx.annotation.IdRes int txtNoteVietQr = 2131365092;

                public static @androidx.annotation.IdRes int txtPersonReserving = 2131365093;

                public static @androidx.annotation.IdRes int txtTitle = 2131365094;

                public static @androidx.annotation.IdRes int txtValue = 2131365095;

                public static @androidx.annotation.IdRes int txtViewAddress = 2131365096;

                public static @androidx.annotation.IdRes int txt_content = 2131365097;

                public static @androidx.annotation.IdRes int txt_download = 2131365098;

                public static @androidx.annotation.IdRes int txt_time = 2131365099;

                public static @androidx.annotation.IdRes int typeTxt = 2131365100;

                public static @androidx.annotation.IdRes int unchecked = 2131365101;

                public static @androidx.annotation.IdRes int uncheckedInsuranceLayout = 2131365102;

                public static @androidx.annotation.IdRes int underline = 2131365103;

                public static @androidx.annotation.IdRes int uniform = 2131365104;

                public static @androidx.annotation.IdRes int unknown = 2131365105;

                public static @androidx.annotation.IdRes int unlabeled = 2131365106;

                public static @androidx.annotation.IdRes int unreadTxt = 2131365108;

                public static @androidx.annotation.IdRes int unreadTxtHistory = 2131365109;

                public static @androidx.annotation.IdRes int up = 2131365110;

                public static @androidx.annotation.IdRes int upLoadKyc = 2131365111;

                public static @androidx.annotation.IdRes int useLogo = 2131365114;

                public static @androidx.annotation.IdRes int v2 = 2131365119;

                public static @androidx.annotation.IdRes int v3 = 2131365120;

                public static @androidx.annotation.IdRes int v4 = 2131365121;

                public static @androidx.annotation.IdRes int vBanHour = 2131365122;

                public static @androidx.annotation.IdRes int vBg = 2131365123;

                public static @androidx.annotation.IdRes int vCenter = 2131365126;

                public static @androidx.annotation.IdRes int vDivider = 2131365127;

                public static @androidx.annotation.IdRes int vDivider1 = 2131365128;

                public static @androidx.annotation.IdRes int vDividerDropOff = 2131365129;

                public static @androidx.annotation.IdRes int vDividerToolbar = 2131365130;

                public static @androidx.annotation.IdRes int vDraftOrder = 2131365131;

                public static @androidx.annotation.IdRes int vLine1 = 2131365132;

                public static @androidx.annotation.IdRes int vLine2 = 2131365133;

                public static @androidx.annotation.IdRes int vLine3 = 2131365134;

                public static @androidx.annotation.IdRes int vPricing = 2131365135;

                public static @androidx.annotation.IdRes int vPromotion = 2131365137;

                public static @androidx.annotation.IdRes int vShadow = 2131365138;

                public static @androidx.annotation.IdRes int vStatusBarHeight = 2131365139;

                public static @androidx.annotation.IdRes int vToolbarBg = 2131365140;

                public static @androidx.annotation.IdRes int vToolbarDivider = 2131365141;

                public static @androidx.annotation.IdRes int vTop = 2131365142;

                public static @androidx.annotation.IdRes int vaccinatedLayout = 2131365144;

                public static @androidx.annotation.IdRes int vatFeeLayout = 2131365150;

                public static @androidx.annotation.IdRes int vatImg = 2131365151;

                public static @androidx.annotation.IdRes int vatTxt = 2131365152;

                public static @androidx.annotation.IdRes int vehicleInfoDesTxt = 2131365153;

                public static @androidx.annotation.IdRes int vertical = 2131365157;

                public static @androidx.annotation.IdRes int vertical_only = 2131365158;

                public static @androidx.annotation.IdRes int vgBottom = 2131365159;

                public static @androidx.annotation.IdRes int vgBottomBtn = 2131365160;

                public static @androidx.annotation.IdRes int vgHeaderImgInformation = 2131365161;

                public static @androidx.annotation.IdRes int vgImgInfoTop = 2131365162;

                public static @androidx.annotation.IdRes int vgOpacityBottom = 2131365163;

                public static @androidx.annotation.IdRes int vgTitle = 2131365164;

                public static @androidx.annotation.IdRes int video = 2131365165;

                public static @androidx.annotation.IdRes int video_decoder_gl_surface_view = 2131365166;

                public static @androidx.annotation.IdRes int viewAllPromoTv = 2131365167;

                public static @androidx.annotation.IdRes int viewAndTestOption = 2131365168;

                public static @androidx.annotation.IdRes int viewDivider1 = 2131365169;

                public static @androidx.annotation.IdRes int viewDivider2 = 2131365170;

                public static @androidx.annotation.IdRes int viewFinder = 2131365171;

                public static @androidx.annotation.IdRes int viewFinderFrame = 2131365172;

                public static @androidx.annotation.IdRes int viewNotTestOption = 2131365173;

                public static @androidx.annotation.IdRes int viewOrderTime = 2131365174;

                public static @androidx.annotation.IdRes int viewPager = 2131365175;

                public static @androidx.annotation.IdRes int viewSlider = 2131365177;

                public static @androidx.annotation.IdRes int view_alpha = 2131365178;

                public static @androidx.annotation.IdRes int view_btn = 2131365179;

                public static @androidx.annotation.IdRes int view_offset_helper = 2131365180;

                public static @androidx.annotation.IdRes int view_pager = 2131365181;

                public static @androidx.annotation.IdRes int view_transition = 2131365182;

                public static @androidx.annotation.IdRes int view_tree_lifecycle_owner = 2131365183;

                public static @androidx.annotation.IdRes int view_tree_on_back_pressed_dispatcher_owner = 2131365184;

                public static @androidx.annotation.IdRes int view_tree_saved_state_registry_owner = 2131365185;

                public static @androidx.annotation.IdRes int view_tree_view_model_store_owner = 2131365186;

                public static @androidx.annotation.IdRes int visible = 2131365187;

                public static @androidx.annotation.IdRes int visible_removing_fragment_view_tag = 2131365188;

                public static @androidx.annotation.IdRes int voucherDetailsFragment = 2131365189;

                public static @androidx.annotation.IdRes int voucherListFragment = 2131365190;

                public static @androidx.annotation.IdRes int voucher_graph = 2131365191;

                public static @androidx.annotation.IdRes int voucher_nav_host = 2131365192;

                public static @androidx.annotation.IdRes int vpOrderDetailBanner = 2131365194;

                public static @androidx.annotation.IdRes int vpVehicles = 2131365195;

                public static @androidx.annotation.IdRes int wardLayout = 2131365196;

                public static @androidx.annotation.IdRes int wardSpinner = 2131365197;

                public static @androidx.annotation.IdRes int warning = 2131365198;

                public static @androidx.annotation.IdRes int warning_btn = 2131365199;

                public static @androidx.annotation.IdRes int warning_description = 2131365200;

                public static @androidx.annotation.IdRes int warning_title = 2131365202;

                public static @androidx.annotation.IdRes int warning_view = 2131365203;

                public static @androidx.annotation.IdRes int watermarkLayout = 2131365204;

                public static @androidx.annotation.IdRes int webContent = 2131365205;

                /**
                 * webView (2131365206), webViewMapBank (2131365207) and webview (2131365208) are
                 * distinct. The all-lowercase form sorts last because small v (118) is higher than
                 * capital V (86).
                 */
                public static @androidx.annotation.IdRes int webView = 2131365206;

                public static @androidx.annotation.IdRes int webViewMapBank = 2131365207;

                /**
                 * Two above webView. As with tvPickUp and tvPickup, only the letter case separates
                 * the names, and only the exact one finds a given view.
                 */
                public static @androidx.annotation.IdRes int webview = 2131365208;

                public static @androidx.annotation.IdRes int weightEdit = 2131365210;

                public static @androidx.annotation.IdRes int weightFeeLayout = 2131365211;

                public static @androidx.annotation.IdRes int weightFeeTitle = 2131365212;

                public static @androidx.annotation.IdRes int weightFeeValue = 2131365213;

                public static @androidx.annotation.IdRes int weightLayout = 2131365214;

                public static @androidx.annotation.IdRes int west = 2131365215;

                public static @androidx.annotation.IdRes int when_playing = 2131365216;

                public static @androidx.annotation.IdRes int wide = 2131365217;

                public static @androidx.annotation.IdRes int widthEdit = 2131365218;

                public static @androidx.annotation.IdRes int window = 2131365219;

                public static @androidx.annotation.IdRes int withText = 2131365220;

                public static @androidx.annotation.IdRes int with_icon = 2131365221;

                public static @androidx.annotation.IdRes int withinBounds = 2131365223;

                public static @androidx.annotation.IdRes int wrap = 2131365224;

                public static @androidx.annotation.IdRes int wrapButtonChangeMethod = 2131365225;

                public static @androidx.annotation.IdRes int wrapLogoMC = 2131365226;

                public static @androidx.annotation.IdRes int wrap_content = 2131365227;

                public static @androidx.annotation.IdRes int wrap_content_constrained = 2131365228;

                public static @androidx.annotation.IdRes int wrap_reverse = 2131365229;

                public static @androidx.annotation.IdRes int wrapped_composition_tag = 2131365230;

                public static @androidx.annotation.IdRes int wrong_problem = 2131365231;

                public static @androidx.annotation.IdRes int x_left = 2131365232;

                public static @androidx.annotation.IdRes int x_right = 2131365233;

                public static @androidx.annotation.IdRes int yes_btn = 2131365234;

                public static @androidx.annotation.IdRes int zoom = 2131365236;

                public static @androidx.annotation.IdRes int zxing_back_button = 2131365237;

                public static @androidx.annotation.IdRes int zxing_barcode_scanner = 2131365238;

                public static @androidx.annotation.IdRes int zxing_barcode_surface = 2131365239;

                public static @androidx.annotation.IdRes int zxing_camera_closed = 2131365240;

                public static @androidx.annotation.IdRes int zxing_camera_error = 2131365241;

                public static @androidx.annotation.IdRes int zxing_decode = 2131365242;

                public static @androidx.annotation.IdRes int zxing_decode_failed = 2131365243;

                public static @androidx.annotation.IdRes int zxing_decode_succeeded = 2131365244;

                public static @androidx.annotation.IdRes int zxing_possible_result_points = 2131365245;

                public static @androidx.annotation.IdRes int zxing_preview_failed = 2131365246;

                public static @androidx.annotation.IdRes int zxing_prewiew_size_ready = 2131365247;

                public static @androidx.annotation.IdRes int zxing_status_view = 2131365248;

                /**
                 * The highest value in the table, 2131365249, or 0x7F0A0D81 in hexadecimal. It
                 * shares the 0x7F0A prefix with the first field ALT (0x7F0A0000), and its low 16
                 * bits, 0x0D81, give entry 3457, which is also 2131365249 minus 2131361792.
                 */
                public static @androidx.annotation.IdRes int zxing_viewfinder_view = 2131365249;
}
