/*
 * Holds one public static int per named view id of the app's resources, so that other code can
 * name a view by its field instead of by a raw number. The class does nothing else. A private
 * constructor blocks instances, and each member is a static field read as R$id.name. Values rise
 * by exactly one from each line to the next, from 2131364776 on the first field to 2131365249 on
 * the last, so all 474 values are distinct. Names follow character-code order, so mixed-case names
 * come before underscore names, and those come before lowercase continuations: tvWrongStopPoint,
 * then tv_empty_images, then txtAccountHolder.
 */
package com.garrefen.user;

// View id constants of the app's resources.
public final class R$id {

    /**
     * With this private constructor as the only constructor, code outside the class cannot create
     * an instance. Every member is static, so an instance would hold nothing anyway, and all reads
     * go through the class name.
     */
    private R$id() {}

    /**
     * None of the fields is final, so under Java rules none is a constant variable. The compiler
     * does not copy 2131364776 into the code that reads tvDriverRating; each read fetches the
     * field's current value at run time. For the same reason, these fields cannot be used as case
     * labels in a switch statement, which needs constant expressions, so comparisons against them
     * must use if/else chains or lookups keyed by the int.
     */
    public static int tvDriverRating = 2131364776;
    public static int tvDriverStatus = 2131364777;
    public static int tvDriverUniform = 2131364778;
    public static int tvDropOff = 2131364779;
    public static int tvEInvoiceLabel = 2131364780;
    public static int tvEdit = 2131364781;
    public static int tvEditOrder = 2131364782;
    public static int tvEmpty = 2131364783;
    public static int tvEmptyRequest = 2131364784;
    public static int tvEndTime = 2131364785;
    public static int tvEndTimeValue = 2131364786;
    public static int tvEntranceName = 2131364787;
    public static int tvError = 2131364788;
    public static int tvErrorCause = 2131364789;
    public static int tvErrorMessage = 2131364790;
    public static int tvExpand = 2131364791;
    public static int tvExpiredAt = 2131364792;
    public static int tvExpiredTime = 2131364793;
    public static int tvFavDriverLabel = 2131364794;
    public static int tvFeatureTitle = 2131364795;
    /**
     * Related names sit next to each other only because of alphabetical order, not because of any
     * grouping in the values. tvFee is 2131364796 and tvFeeValue is 2131364799, three apart,
     * because tvFeeDescription and tvFeeTitle sort between them. Inserting one more name in that
     * range would shift every later value by one.
     */
    public static int tvFee = 2131364796;
    public static int tvFeeDescription = 2131364797;
    public static int tvFeeTitle = 2131364798;
    public static int tvFeeValue = 2131364799;
    public static int tvFilterTitle = 2131364800;
    public static int tvFindingDrivers = 2131364801;
    public static int tvFirstDropOff = 2131364802;
    public static int tvForgotPassword = 2131364803;
    public static int tvFormTitle = 2131364804;
    public static int tvGotIt = 2131364805;
    public static int tvGrantAccessPartnerLabel = 2131364806;
    public static int tvGuideLine = 2131364807;
    public static int tvHeader = 2131364808;
    public static int tvHeaderTitle = 2131364809;
    public static int tvHelp = 2131364810;
    public static int tvHelpCenter = 2131364811;
    public static int tvHelpLabel = 2131364812;
    public static int tvHelper = 2131364813;
    /**
     * The value is 2131364776 plus the number of fields above this one: tvICard is 38 lines after
     * tvDriverRating, which gives 2131364776 + 38 = 2131364814. Any id in the class can be checked
     * by the same count.
     */
    public static int tvICard = 2131364814;
    public static int tvICardDes = 2131364815;
    public static int tvIdentifyStatus = 2131364816;
    public static int tvImage = 2131364817;
    public static int tvImageCount = 2131364818;
    public static int tvInfo = 2131364819;
    public static int tvInsuranceDes = 2131364820;
    public static int tvInsuranceDescription = 2131364821;
    public static int tvInsurancePrice = 2131364822;
    public static int tvInsuranceTitle = 2131364823;
    public static int tvInsuranceWarning = 2131364824;
    public static int tvItemDescriptions = 2131364825;
    public static int tvItemDescriptionsValue = 2131364826;
    public static int tvItemSize = 2131364827;
    public static int tvItemType = 2131364828;
    public static int tvItemTypeTitle = 2131364829;
    public static int tvItemValueDecTitle = 2131364830;
    public static int tvItemValueDes = 2131364831;
    public static int tvItemValueDescription = 2131364832;
    public static int tvItemValueTitle = 2131364833;
    public static int tvItemWeightTitle = 2131364834;
    public static int tvLabel = 2131364835;
    public static int tvLanguage = 2131364836;
    public static int tvLearMore = 2131364837;
    public static int tvLinkDescription = 2131364838;
    public static int tvLinkTitle = 2131364839;
    public static int tvLinkWallet = 2131364840;
    public static int tvLogo = 2131364841;
    public static int tvMainBalance = 2131364842;
    public static int tvManageOrder = 2131364843;
    public static int tvMenuBadge = 2131364844;
    public static int tvMenuName = 2131364845;
    public static int tvMerchantLabel = 2131364846;
    public static int tvMessage = 2131364847;
    public static int tvMessageTemplate = 2131364848;
    public static int tvMethod = 2131364849;
    public static int tvMethodInfo = 2131364850;
    public static int tvMoreDropOff = 2131364851;
    /**
     * tvName, tvName1 and tvName2 are three independent fields, not an indexed set. tvName + 1
     * equals tvName1 (2131364852 + 1 = 2131364853) only because nothing sorts between them in this
     * listing, so adding an offset to one id to reach another holds only for these exact values.
     */
    public static int tvName = 2131364852;
    public static int tvName1 = 2131364853;
    public static int tvName2 = 2131364854;
    public static int tvNamePhone = 2131364855;
    public static int tvNeedHelp = 2131364856;
    public static int tvNew = 2131364857;
    public static int tvNewAddressDetail = 2131364858;
    public static int tvNewPrice = 2131364859;
    public static int tvNewShortAddress = 2131364860;
    public static int tvNickname = 2131364861;
    public static int tvNotGetResetLink = 2131364862;
    public static int tvNotReceivedCode = 2131364863;
    public static int tvNote = 2131364864;
    public static int tvNoteCodeTitle = 2131364865;
    public static int tvNoteForDriverOptional = 2131364866;
    public static int tvNumberDriver = 2131364867;
    public static int tvNumberDropOff = 2131364868;
    public static int tvOldAddressDetail = 2131364869;
    public static int tvOldPrice = 2131364870;
    public static int tvOldShortAddress = 2131364871;
    public static int tvOptimizeRoute = 2131364872;
    public static int tvOrderId = 2131364873;
    public static int tvOrderLabel = 2131364874;
    public static int tvOrderName = 2131364875;
    public static int tvOrderStatus = 2131364876;
    public static int tvOrderStatusDescription = 2131364877;
    public static int tvOrderSubStatus = 2131364878;
    public static int tvOrderTime = 2131364879;
    public static int tvOrderTitle = 2131364880;
    public static int tvOriginFee = 2131364881;
    public static int tvOtherInfo = 2131364882;
    public static int tvOtherUserName = 2131364883;
    public static int tvPUAddress = 2131364884;
    public static int tvPUShortAddress = 2131364885;
    public static int tvPackageDes = 2131364886;
    public static int tvPackageDetail = 2131364887;
    public static int tvParentAccountLabel = 2131364888;
    public static int tvPasswordError = 2131364889;
    public static int tvPayment = 2131364890;
    public static int tvPaymentAction = 2131364891;
    public static int tvPaymentDescription = 2131364892;
    public static int tvPaymentHistory = 2131364893;
    public static int tvPaymentMethod = 2131364894;
    public static int tvPaymentMethodTitle = 2131364895;
    public static int tvPaymentName = 2131364896;
    public static int tvPaymentPromo = 2131364897;
    public static int tvPaymentTitle = 2131364898;
    public static int tvPhone = 2131364899;
    public static int tvPhoneName = 2131364900;
    public static int tvPhoneNumber = 2131364901;
    /**
     * tvPickUp and tvPickup differ only in the case of one letter, yet they are separate fields
     * with separate values, 2131364902 and 2131364903. Java identifiers are case-sensitive, so
     * using the wrong spelling compiles without error and yields the other id.
     */
    public static int tvPickUp = 2131364902;
    public static int tvPickup = 2131364903;
    public static int tvPoint = 2131364904;
    public static int tvPolicyLearnMore = 2131364905;
    public static int tvPrice = 2131364906;
    public static int tvPriceAlertTool = 2131364907;
    public static int tvPriceFor = 2131364908;
    public static int tvProgressTitle = 2131364909;
    public static int tvPromoTitle = 2131364910;
    public static int tvPromotion = 2131364911;
    public static int tvQuantity = 2131364912;
    public static int tvRank = 2131364913;
    public static int tvRatedMessage = 2131364914;
    public static int tvRatingValue = 2131364915;
    public static int tvReferralInfo = 2131364916;
    public static int tvReferralLabel = 2131364917;
    public static int tvRemark = 2131364918;
    public static int tvRemarkTitle = 2131364919;
    public static int tvRemove = 2131364920;
    public static int tvRentalInfo = 2131364921;
    public static int tvReportDriverPerf = 2131364922;
    public static int tvReportDriverPerfHeader = 2131364923;
    public static int tvRequestName = 2131364924;
    public static int tvRequestSubtitle = 2131364925;
    public static int tvRequestTitle = 2131364926;
    public static int tvResendLink = 2131364927;
    public static int tvResendLinkTime = 2131364928;
    public static int tvResultCount = 2131364929;
    public static int tvRetry = 2131364930;
    public static int tvReuseOrder = 2131364931;
    public static int tvRewardLabel = 2131364932;
    public static int tvRideLabel = 2131364933;
    public static int tvRoute = 2131364934;
    public static int tvRouteHeader = 2131364935;
    public static int tvRouteTitle = 2131364936;
    public static int tvSave = 2131364937;
    public static int tvSaveDraftOrder = 2131364938;
    public static int tvSaveFormOrder = 2131364939;
    public static int tvSavePlaceLabel = 2131364940;
    public static int tvSavedPlaces = 2131364941;
    public static int tvSchedule = 2131364942;
    public static int tvSearchNotFound = 2131364943;
    public static int tvSearchResult = 2131364944;
    public static int tvSelectCategories = 2131364945;
    public static int tvSelectedStatus = 2131364946;
    public static int tvSelectedTime = 2131364947;
    public static int tvSender = 2131364948;
    public static int tvService = 2131364949;
    public static int tvServiceDes = 2131364950;
    public static int tvServiceDescription = 2131364951;
    public static int tvServiceDetail = 2131364952;
    /**
     * tvServiceDetail (2131364952) and tvServiceDetailValue (2131364953) are adjacent because the
     * longer name extends the shorter one, and a prefix always sorts directly before names that
     * extend it when nothing else falls between.
     */
    public static int tvServiceDetailValue = 2131364953;
    public static int tvServiceFee = 2131364954;
    public static int tvServiceName = 2131364955;
    public static int tvServiceNameAndDes = 2131364956;
    public static int tvServiceShortIntro = 2131364957;
    public static int tvSettingLabel = 2131364958;
    public static int tvShare = 2131364959;
    public static int tvShareFeedbackLabel = 2131364960;
    public static int tvShareOrder = 2131364961;
    public static int tvShortAddress = 2131364962;
    public static int tvShowMoreLess = 2131364963;
    public static int tvSpecialRequestHeader = 2131364964;
    public static int tvStartTime = 2131364965;
    public static int tvStartTimeValue = 2131364966;
    /**
     * Each field is public and assignable. An assignment from anywhere changes the value that
     * every later reader sees, since all readers share the one static field, and nothing in this
     * class checks or restores the listed number.
     */
    public static int tvStatus = 2131364967;
    public static int tvStatusSubTitle = 2131364968;
    public static int tvStopPointLabel = 2131364969;
    public static int tvStopPoints = 2131364970;
    public static int tvSubCategory = 2131364971;
    public static int tvSubStatus = 2131364972;
    public static int tvSubTitle = 2131364973;
    public static int tvSubTitleAhatruck = 2131364974;
    public static int tvSubTitleItemDetails = 2131364975;
    public static int tvSubTitleNoteForDriver = 2131364976;
    public static int tvSubTitlePickUpNow = 2131364977;
    public static int tvSubTitleTotalSize = 2131364978;
    public static int tvSubTitleTotalWeight = 2131364979;
    public static int tvSubTitleTruckBan = 2131364980;
    public static int tvSubscriptionLabel = 2131364981;
    public static int tvSubtitle = 2131364982;
    public static int tvSuggest = 2131364983;
    public static int tvSuspendDescription = 2131364984;
    public static int tvTierName = 2131364985;
    public static int tvTierPrice = 2131364986;
    public static int tvTierSize = 2131364987;
    public static int tvTime = 2131364988;
    public static int tvTimeError = 2131364989;
    public static int tvTimeFrameNormal = 2131364990;
    public static int tvTimeFrameSelected = 2131364991;
    public static int tvTimeInBanHour = 2131364992;
    public static int tvTipMoneyTitle = 2131364993;
    public static int tvTipMoneyValue = 2131364994;
    public static int tvTipOrderValue = 2131364995;
    public static int tvTipValue = 2131364996;
    /**
     * Worked trace: tvTitle is 221 fields after tvDriverRating, so its value is 2131364776 + 221 =
     * 2131364997. The same count applies to any field in the class.
     */
    public static int tvTitle = 2131364997;
    public static int tvTitleAddDetails = 2131364998;
    public static int tvTitleAhatruck = 2131364999;
    public static int tvTitleAlternativeVehicle = 2131365000;
    public static int tvTitleCenter = 2131365001;
    public static int tvTitleImgInfo = 2131365002;
    public static int tvTitleItemDetails = 2131365003;
    public static int tvTitleLeft = 2131365004;
    public static int tvTitleNoteForDriver = 2131365005;
    public static int tvTitlePickUpNow = 2131365006;
    public static int tvTitleSelectedVehicle = 2131365007;
    public static int tvTitleTotalSize = 2131365008;
    public static int tvTitleTotalWeight = 2131365009;
    public static int tvTitleTruckBan = 2131365010;
    public static int tvToolbarTitle = 2131365011;
    public static int tvTooltipSubTitle = 2131365012;
    public static int tvTooltipTitle = 2131365013;
    public static int tvTotalAura = 2131365014;
    public static int tvTotalAuraTitle = 2131365015;
    public static int tvTotalFee = 2131365016;
    public static int tvTotalPrice = 2131365017;
    public static int tvTotalPriceLabel = 2131365018;
    public static int tvTotalPriceText = 2131365019;
    public static int tvTotalSizeOptional = 2131365020;
    public static int tvTrackingNumber = 2131365021;
    public static int tvTruckCorporateLabel = 2131365022;
    public static int tvTruckExpressLabel = 2131365023;
    public static int tvTruckSameDayLabel = 2131365024;
    /**
     * tvUnreadCount (2131365025) and unreadTxt (2131365108) are unrelated fields despite the
     * shared word. Their values are 83 apart because ordering is by the whole name from its first
     * character, so the tv prefix places one far from the other.
     */
    public static int tvUnreadCount = 2131365025;
    public static int tvUserInfo = 2131365026;
    public static int tvUserName = 2131365027;
    public static int tvUserPoint = 2131365028;
    public static int tvUserRank = 2131365029;
    public static int tvUserType = 2131365030;
    public static int tvUserTypeDes = 2131365031;
    public static int tvValue = 2131365032;
    public static int tvValue1 = 2131365033;
    public static int tvValue2 = 2131365034;
    public static int tvValue3 = 2131365035;
    public static int tvVehicleDes = 2131365036;
    public static int tvVehicleDescription = 2131365037;
    public static int tvVehicleName = 2131365038;
    public static int tvVehiclePlate = 2131365039;
    public static int tvVehicleRequirement = 2131365040;
    public static int tvVehicleShortIntro = 2131365041;
    public static int tvVerifyNow = 2131365042;
    public static int tvVerifySubtitle = 2131365043;
    public static int tvVerifyTitle = 2131365044;
    public static int tvVersion = 2131365045;
    public static int tvViewAllChallenge = 2131365046;
    public static int tvViewAllDraft = 2131365047;
    public static int tvViewAllEntrances = 2131365048;
    public static int tvViewAllVehicle = 2131365049;
    public static int tvViewCertificate = 2131365050;
    public static int tvViewDetail = 2131365051;
    public static int tvViewNow = 2131365052;
    public static int tvViewOrder = 2131365053;
    public static int tvWarningMessage = 2131365054;
    public static int tvWarningTitle = 2131365055;
    public static int tvWeight = 2131365056;
    public static int tvWithdrawalAuto = 2131365057;
    public static int tvWithdrawalAutoDescription = 2131365058;
    public static int tvWrongStopPoint = 2131365059;
    /**
     * Underscore-style names with the tv prefix follow every tv name that continues with a letter,
     * because the underscore's character code is higher than any capital letter's. tv_name is
     * 2131365061, while tvName is 2131364852, 209 lower. The two cannot be swapped without
     * reaching a different id.
     */
    public static int tv_empty_images = 2131365060;
    public static int tv_name = 2131365061;
    public static int tv_number = 2131365062;
    public static int tv_package_detail_title = 2131365063;
    public static int tv_package_size_description = 2131365064;
    public static int tv_package_size_title = 2131365065;
    public static int tv_package_type_title = 2131365066;
    public static int tv_package_weight_title = 2131365067;
    /**
     * Three similar title ids coexist with different values: tvTitle is 2131364997, tv_title is
     * 2131365068 and txtTitle is 2131365094. Each name maps to exactly one number, and no field is
     * defined in terms of another.
     */
    public static int tv_title = 2131365068;
    public static int tv_view_package_size_img = 2131365069;
    public static int txtAccountHolder = 2131365070;
    public static int txtAccountName = 2131365071;
    public static int txtAccountNumber = 2131365072;
    public static int txtBankName = 2131365073;
    public static int txtBankNumber = 2131365074;
    public static int txtButton = 2131365075;
    public static int txtChangeBank = 2131365076;
    public static int txtClose = 2131365077;
    public static int txtContent = 2131365078;
    public static int txtContentLabel = 2131365079;
    public static int txtDescription = 2131365080;
    public static int txtFlash = 2131365081;
    public static int txtForgotPassword = 2131365082;
    public static int txtHotline = 2131365083;
    public static int txtIdService = 2131365084;
    public static int txtLabel = 2131365085;
    public static int txtMessageError = 2131365086;
    public static int txtMoneyTransfer = 2131365087;
    public static int txtNoSearchResult = 2131365088;
    public static int txtNote = 2131365089;
    public static int txtNoteMoneyTransfer = 2131365090;
    public static int txtNotePassport = 2131365091;
    public static int txtNoteVietQr = 2131365092;
    public static int txtPersonReserving = 2131365093;
    public static int txtTitle = 2131365094;
    public static int txtValue = 2131365095;
    public static int txtViewAddress = 2131365096;
    public static int txt_content = 2131365097;
    public static int txt_download = 2131365098;
    public static int txt_time = 2131365099;
    /**
     * typeTxt follows txt_time because y comes after x. Field order here is by name only and says
     * nothing about where a view appears on screen or which layout holds it.
     */
    public static int typeTxt = 2131365100;
    public static int unchecked = 2131365101;
    public static int uncheckedInsuranceLayout = 2131365102;
    public static int underline = 2131365103;
    public static int uniform = 2131365104;
    public static int unknown = 2131365105;
    public static int unlabeled = 2131365106;
    public static int unreadImg = 2131365107;
    public static int unreadTxt = 2131365108;
    public static int unreadTxtHistory = 2131365109;
    public static int up = 2131365110;
    public static int upLoadKyc = 2131365111;
    public static int updateBtn = 2131365112;
    public static int updateTxt = 2131365113;
    public static int useLogo = 2131365114;
    public static int userInfoLayout = 2131365115;
    public static int userProfileFragment = 2131365116;
    public static int userSettingFragment = 2131365117;
    public static int v1 = 2131365118;
    public static int v2 = 2131365119;
    public static int v3 = 2131365120;
    public static int v4 = 2131365121;
    /**
     * vBanHour starts the names with a v followed by a capital letter. They follow v4 (2131365121)
     * because the digit characters have lower codes than capital letters, which gives vBanHour the
     * value 2131365122.
     */
    public static int vBanHour = 2131365122;
    public static int vBg = 2131365123;
    public static int vBottom = 2131365124;
    public static int vBottomDivider = 2131365125;
    public static int vCenter = 2131365126;
    public static int vDivider = 2131365127;
    public static int vDivider1 = 2131365128;
    public static int vDividerDropOff = 2131365129;
    public static int vDividerToolbar = 2131365130;
    public static int vDraftOrder = 2131365131;
    public static int vLine1 = 2131365132;
    public static int vLine2 = 2131365133;
    public static int vLine3 = 2131365134;
    public static int vPricing = 2131365135;
    public static int vProgress = 2131365136;
    public static int vPromotion = 2131365137;
    public static int vShadow = 2131365138;
    public static int vStatusBarHeight = 2131365139;
    public static int vToolbarBg = 2131365140;
    public static int vToolbarDivider = 2131365141;
    public static int vTop = 2131365142;
    public static int vTopBg = 2131365143;
    public static int vaccinatedLayout = 2131365144;
    /**
     * value, visible, vertical and other single-word names live in the same namespace as the
     * prefixed ones. Java rejects two fields with the same name in one class, so each name here
     * appears exactly once, even where similar prefixed names exist, such as value1Txt and
     * valueEdit.
     */
    public static int value = 2131365145;
    public static int value1Txt = 2131365146;
    public static int value2Txt = 2131365147;
    public static int value3Txt = 2131365148;
    public static int valueEdit = 2131365149;
    public static int vatFeeLayout = 2131365150;
    public static int vatImg = 2131365151;
    public static int vatTxt = 2131365152;
    public static int vehicleInfoDesTxt = 2131365153;
    public static int verifyBtn = 2131365154;
    public static int verifyingDescTxt = 2131365155;
    public static int verifyingTitleTxt = 2131365156;
    public static int vertical = 2131365157;
    public static int vertical_only = 2131365158;
    public static int vgBottom = 2131365159;
    public static int vgBottomBtn = 2131365160;
    public static int vgHeaderImgInformation = 2131365161;
    public static int vgImgInfoTop = 2131365162;
    public static int vgOpacityBottom = 2131365163;
    public static int vgTitle = 2131365164;
    /**
     * video and video_decoder_gl_surface_view are plain int fields like the rest, 2131365165 and
     * 2131365166. The class attaches nothing to them; the int only has meaning where it is passed
     * to code that looks a view up by id.
     */
    public static int video = 2131365165;
    public static int video_decoder_gl_surface_view = 2131365166;
    public static int viewAllPromoTv = 2131365167;
    public static int viewAndTestOption = 2131365168;
    public static int viewDivider1 = 2131365169;
    public static int viewDivider2 = 2131365170;
    public static int viewFinder = 2131365171;
    public static int viewFinderFrame = 2131365172;
    public static int viewNotTestOption = 2131365173;
    public static int viewOrderTime = 2131365174;
    public static int viewPager = 2131365175;
    public static int viewPagerBanner = 2131365176;
    public static int viewSlider = 2131365177;
    public static int view_alpha = 2131365178;
    public static int view_btn = 2131365179;
    public static int view_offset_helper = 2131365180;
    public static int view_pager = 2131365181;
    public static int view_transition = 2131365182;
    /**
     * The four view_tree_ names run consecutively from 2131365183 to 2131365186. Like every other
     * field, each is a bare int with no link to any object inside this class.
     */
    public static int view_tree_lifecycle_owner = 2131365183;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131365184;
    public static int view_tree_saved_state_registry_owner = 2131365185;
    public static int view_tree_view_model_store_owner = 2131365186;
    public static int visible = 2131365187;
    public static int visible_removing_fragment_view_tag = 2131365188;
    public static int voucherDetailsFragment = 2131365189;
    public static int voucherListFragment = 2131365190;
    public static int voucher_graph = 2131365191;
    public static int voucher_nav_host = 2131365192;
    public static int vpAdsBanner = 2131365193;
    public static int vpOrderDetailBanner = 2131365194;
    public static int vpVehicles = 2131365195;
    public static int wardLayout = 2131365196;
    public static int wardSpinner = 2131365197;
    public static int warning = 2131365198;
    public static int warning_btn = 2131365199;
    public static int warning_description = 2131365200;
    public static int warning_message = 2131365201;
    public static int warning_title = 2131365202;
    public static int warning_view = 2131365203;
    public static int watermarkLayout = 2131365204;
    /**
     * webView (2131365206) and webview (2131365208) differ only in case and have webViewMapBank
     * between them, because a capital M sorts before the lowercase w that follows in webview.
     * Choosing the wrong spelling silently selects a different id.
     */
    public static int webContent = 2131365205;
    public static int webView = 2131365206;
    public static int webViewMapBank = 2131365207;
    public static int webview = 2131365208;
    public static int weekFilterTxt = 2131365209;
    public static int weightEdit = 2131365210;
    public static int weightFeeLayout = 2131365211;
    public static int weightFeeTitle = 2131365212;
    public static int weightFeeValue = 2131365213;
    public static int weightLayout = 2131365214;
    public static int west = 2131365215;
    public static int when_playing = 2131365216;
    public static int wide = 2131365217;
    public static int widthEdit = 2131365218;
    public static int window = 2131365219;
    public static int withText = 2131365220;
    public static int with_icon = 2131365221;
    public static int withdrawTxt = 2131365222;
    public static int withinBounds = 2131365223;
    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse hold ordinary id values from
     * 2131365224 to 2131365229, with wrapButtonChangeMethod and wrapLogoMC between them. Reading
     * one gives the listed number and nothing else.
     */
    public static int wrap = 2131365224;
    public static int wrapButtonChangeMethod = 2131365225;
    public static int wrapLogoMC = 2131365226;
    public static int wrap_content = 2131365227;
    public static int wrap_content_constrained = 2131365228;
    public static int wrap_reverse = 2131365229;
    public static int wrapped_composition_tag = 2131365230;
    public static int wrong_problem = 2131365231;
    public static int x_left = 2131365232;
    public static int x_right = 2131365233;
    public static int yes_btn = 2131365234;
    public static int your_code_txt = 2131365235;
    public static int zoom = 2131365236;
    /**
     * The zxing_ names sort last because z is the highest first letter present. The thirteen
     * fields from here on take the values 2131365237 through 2131365249 in line order.
     */
    public static int zxing_back_button = 2131365237;
    public static int zxing_barcode_scanner = 2131365238;
    public static int zxing_barcode_surface = 2131365239;
    public static int zxing_camera_closed = 2131365240;
    public static int zxing_camera_error = 2131365241;
    public static int zxing_decode = 2131365242;
    public static int zxing_decode_failed = 2131365243;
    public static int zxing_decode_succeeded = 2131365244;
    public static int zxing_possible_result_points = 2131365245;
    public static int zxing_preview_failed = 2131365246;
    /**
     * The identifier is spelled exactly as shown, including prewiew. Code must use this exact
     * spelling to compile against the field, and another spelling refers to no field here.
     */
    public static int zxing_prewiew_size_ready = 2131365247;
    public static int zxing_status_view = 2131365248;
    /**
     * 2131365249 is the largest value in the class. It is 16118398 below the int maximum of
     * 2147483647, so every value in this listing is positive and fits in an int without overflow.
     */
    public static int zxing_viewfinder_view = 2131365249;
}
