/*
 * Holds the numeric identifiers for resources of the Android id kind, one public static int field
 * per name, with no methods and no other state. All 496 values form one unbroken run from
 * 0x7f0a01e5 to 0x7f0a03d4. The names sit in case-sensitive character-code order, and each value
 * is one more than the one before it. So every value equals 0x7f0a01e5 plus the field's zero-based
 * position in the list. Any lookup by one of these numbers works only while each number matches
 * the resource entry of the same name.
 */
package com.garrefen.user;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one, though no member needs an instance. The fields are static but not final, so none is a
 * compile-time constant. A Java switch therefore cannot use them as case labels, and each use
 * reads the field at run time instead of having the number inlined. Being public and non-final,
 * any code can reassign them, which would change what later lookups resolve to.
 */
public final class R$id {
	/**
	 * This is the first and lowest value, so it is the base of the run. Every field here shares
	 * the upper 16 bits 0x7f0a; only the low 16 bits differ, from 0x01e5 up to 0x03d4.
	 */
	public static int centerToStart=0x7f0a01e5;
	public static int center_horizontal=0x7f0a01e6;
	public static int center_vertical=0x7f0a01e7;
	/**
	 * The cf names here and the cp names further down use the same six suffixes, but their values
	 * never overlap. For example, cfAddBtn is 0x7f0a01e8 and cpAddBtn is 0x7f0a02d8, which are 240
	 * apart. Code that looks up one set cannot reach a view tagged with the other.
	 */
	public static int cfAddBtn=0x7f0a01e8;
	public static int cfLayoutContent=0x7f0a01e9;
	public static int cfLeftLine=0x7f0a01ea;
	public static int cfPriceTxt=0x7f0a01eb;
	public static int cfRequestName=0x7f0a01ec;
	public static int cfServiceIcon=0x7f0a01ed;
	public static int chain=0x7f0a01ee;
	public static int chain2=0x7f0a01ef;
	public static int chains=0x7f0a01f0;
	public static int challengeDivider=0x7f0a01f1;
	public static int changePaymentBtn=0x7f0a01f2;
	public static int changePickupBtn=0x7f0a01f3;
	public static int chatIndicatorImg=0x7f0a01f4;
	public static int chatIndicatorLayout=0x7f0a01f5;
	public static int chatList=0x7f0a01f6;
	public static int chatTxt=0x7f0a01f7;
	/**
	 * chatTxt comes before chat_btn because uppercase T (0x54) sorts below underscore (0x5f). The
	 * ordering is by raw character code, not alphabetical ignoring case.
	 */
	public static int chat_btn=0x7f0a01f8;
	/**
	 * The seven chat_sdk_ names sit next to each other from 0x7f0a01f9 to 0x7f0a01ff only because
	 * they share a prefix. The shared prefix has no effect on the numbers beyond placing them
	 * together.
	 */
	public static int chat_sdk_btn_chat_send_message=0x7f0a01f9;
	public static int chat_sdk_btn_options=0x7f0a01fa;
	public static int chat_sdk_et_message_to_send=0x7f0a01fb;
	public static int chat_sdk_image=0x7f0a01fc;
	/**
	 * chat_sdk_progress_bar (0x7f0a01fd) and chat_sdk_progressbar (0x7f0a01fe) differ only by an
	 * underscore but are separate ids. Using one where the other is registered looks up a
	 * different number and finds nothing, or finds the wrong element.
	 */
	public static int chat_sdk_progress_bar=0x7f0a01fd;
	public static int chat_sdk_progressbar=0x7f0a01fe;
	public static int chat_sdk_root_view=0x7f0a01ff;
	public static int check=0x7f0a0200;
	public static int checkImg=0x7f0a0201;
	public static int checkPromoBtn=0x7f0a0202;
	public static int checkbox=0x7f0a0203;
	public static int checked=0x7f0a0204;
	public static int checkedInsuranceLayout=0x7f0a0205;
	public static int choosePackageCategories=0x7f0a0206;
	public static int chronometer=0x7f0a0207;
	public static int circle_center=0x7f0a0208;
	public static int circular=0x7f0a0209;
	public static int circular_progress_bar=0x7f0a020a;
	/**
	 * The cl block runs from clAccountStatus at 0x7f0a020b to clWarningCount at 0x7f0a0242. That
	 * is 0x37 + 1 = 56 consecutive ids.
	 */
	public static int clAccountStatus=0x7f0a020b;
	public static int clAddRouteStop=0x7f0a020c;
	public static int clAppInfo=0x7f0a020d;
	public static int clAuraBanner=0x7f0a020e;
	public static int clBalance=0x7f0a020f;
	public static int clBannerContainer=0x7f0a0210;
	public static int clChallenge=0x7f0a0211;
	public static int clChallengeDetail=0x7f0a0212;
	public static int clCommunity=0x7f0a0213;
	public static int clDeliveryContent=0x7f0a0214;
	public static int clDeliveryLocation=0x7f0a0215;
	public static int clDescription=0x7f0a0216;
	public static int clDraftOrder=0x7f0a0217;
	public static int clDriverInfo=0x7f0a0218;
	public static int clDropOff=0x7f0a0219;
	public static int clEInvoice=0x7f0a021a;
	public static int clFavDriver=0x7f0a021b;
	public static int clGrantAccessPartner=0x7f0a021c;
	public static int clHelp=0x7f0a021d;
	public static int clInfo=0x7f0a021e;
	public static int clItemDetails=0x7f0a021f;
	public static int clMember=0x7f0a0220;
	public static int clMerchant=0x7f0a0221;
	public static int clMethodItemContainer=0x7f0a0222;
	public static int clNewDropOff=0x7f0a0223;
	public static int clNoteForDriver=0x7f0a0224;
	public static int clOrderID=0x7f0a0225;
	public static int clParentAccount=0x7f0a0226;
	public static int clPaymentCode=0x7f0a0227;
	public static int clPaymentMethod=0x7f0a0228;
	public static int clPickUp=0x7f0a0229;
	public static int clPickUpNow=0x7f0a022a;
	public static int clProgressTracker=0x7f0a022b;
	public static int clReferral=0x7f0a022c;
	public static int clRemarks=0x7f0a022d;
	public static int clReportDriverPerf=0x7f0a022e;
	public static int clReward=0x7f0a022f;
	public static int clRoot=0x7f0a0230;
	public static int clSavedPlace=0x7f0a0231;
	public static int clScheduleContainer=0x7f0a0232;
	public static int clSetting=0x7f0a0233;
	public static int clShareFeedback=0x7f0a0234;
	public static int clStatus=0x7f0a0235;
	public static int clSubscription=0x7f0a0236;
	public static int clTime=0x7f0a0237;
	public static int clToolbar=0x7f0a0238;
	public static int clTotalSize=0x7f0a0239;
	public static int clTotalWeight=0x7f0a023a;
	public static int clTransactionCode=0x7f0a023b;
	public static int clTruckBan=0x7f0a023c;
	public static int clTruckServiceTab=0x7f0a023d;
	public static int clUserInfo=0x7f0a023e;
	public static int clUserType=0x7f0a023f;
	public static int clVehicleAlertWarning=0x7f0a0240;
	public static int clViewAllEntrances=0x7f0a0241;
	public static int clWarningCount=0x7f0a0242;
	/**
	 * clearIcon follows clWarningCount because uppercase W (0x57) sorts before lowercase e (0x65).
	 * All capitalised cl names therefore come before every lowercase cle and clo name.
	 */
	public static int clearIcon=0x7f0a0243;
	public static int clear_text=0x7f0a0244;
	public static int clip_horizontal=0x7f0a0245;
	public static int clip_vertical=0x7f0a0246;
	public static int clockwise=0x7f0a0247;
	/**
	 * The five close names (closeBt, closeBtn, closeButton, closeView, close_btn) are distinct ids
	 * 0x7f0a0248 through 0x7f0a024c. A lookup must use the exact field that matches the element,
	 * not any close-like one.
	 */
	public static int closeBt=0x7f0a0248;
	public static int closeBtn=0x7f0a0249;
	public static int closeButton=0x7f0a024a;
	public static int closeView=0x7f0a024b;
	public static int close_btn=0x7f0a024c;
	public static int closest=0x7f0a024d;
	public static int cloudy=0x7f0a024e;
	/**
	 * cod alone comes first and the cod-prefixed names follow, because a shorter name that is a
	 * prefix of a longer one sorts before it.
	 */
	public static int cod=0x7f0a024f;
	public static int codDescriptionView=0x7f0a0250;
	public static int codDividerV=0x7f0a0251;
	public static int codEdit=0x7f0a0252;
	public static int codErrorTxt=0x7f0a0253;
	public static int codHeadline=0x7f0a0254;
	public static int codInfo=0x7f0a0255;
	public static int codInputLayout=0x7f0a0256;
	public static int codLayout=0x7f0a0257;
	public static int codRecipientSection=0x7f0a0258;
	public static int codSection=0x7f0a0259;
	public static int codStatsLayout=0x7f0a025a;
	public static int codStatsTxt=0x7f0a025b;
	public static int codTxt=0x7f0a025c;
	/**
	 * cod_layout follows codTxt because T (0x54) is below underscore (0x5f). The lowercase
	 * codeEdit comes after cod_value because underscore is below e (0x65).
	 */
	public static int cod_layout=0x7f0a025d;
	public static int cod_text_layout=0x7f0a025e;
	public static int cod_value=0x7f0a025f;
	public static int codeEdit=0x7f0a0260;
	public static int codeTxt=0x7f0a0261;
	public static int codeTxtLabel=0x7f0a0262;
	public static int coil_request_manager=0x7f0a0263;
	public static int collapse=0x7f0a0264;
	public static int collapseActionView=0x7f0a0265;
	public static int collapseToolbar=0x7f0a0266;
	public static int collapse_button=0x7f0a0267;
	public static int collapse_indicator=0x7f0a0268;
	public static int collapse_info_form=0x7f0a0269;
	public static int collapse_size=0x7f0a026a;
	public static int collapse_toolbar=0x7f0a026b;
	public static int collapsed=0x7f0a026c;
	public static int column=0x7f0a026d;
	public static int column_reverse=0x7f0a026e;
	/**
	 * The com_ names keep their library prefixes. There are ten in one group (0x7f0a026f to
	 * 0x7f0a0278) and nine in the next (0x7f0a0279 to 0x7f0a0281), so they share the same number
	 * space as the app's own names.
	 */
	public static int com_facebook_body_frame=0x7f0a026f;
	public static int com_facebook_button_xout=0x7f0a0270;
	public static int com_facebook_device_auth_instructions=0x7f0a0271;
	public static int com_facebook_fragment_container=0x7f0a0272;
	public static int com_facebook_login_fragment_progress_bar=0x7f0a0273;
	/**
	 * com_facebook_smart_instructions_0 sorts before com_facebook_smart_instructions_or because
	 * the digit 0 (0x30) is below the letter o (0x6f).
	 */
	public static int com_facebook_smart_instructions_0=0x7f0a0274;
	public static int com_facebook_smart_instructions_or=0x7f0a0275;
	public static int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0a0276;
	public static int com_facebook_tooltip_bubble_view_text_body=0x7f0a0277;
	public static int com_facebook_tooltip_bubble_view_top_pointer=0x7f0a0278;
	public static int com_mixpanel_android_button_exit_wrapper=0x7f0a0279;
	public static int com_mixpanel_android_image_close=0x7f0a027a;
	public static int com_mixpanel_android_notification_bottom_wrapper=0x7f0a027b;
	public static int com_mixpanel_android_notification_button=0x7f0a027c;
	public static int com_mixpanel_android_notification_gradient=0x7f0a027d;
	public static int com_mixpanel_android_notification_image=0x7f0a027e;
	public static int com_mixpanel_android_notification_second_button=0x7f0a027f;
	public static int com_mixpanel_android_notification_subtext=0x7f0a0280;
	public static int com_mixpanel_android_notification_title=0x7f0a0281;
	public static int comment=0x7f0a0282;
	public static int commentEdit=0x7f0a0283;
	public static int comment_edt=0x7f0a0284;
	public static int comment_layout=0x7f0a0285;
	public static int compatible=0x7f0a0286;
	public static int complain_btn=0x7f0a0287;
	public static int complain_edit=0x7f0a0288;
	public static int composeConfirmCancelView=0x7f0a0289;
	public static int composeConfirmView=0x7f0a028a;
	public static int composeView=0x7f0a028b;
	public static int composeViewDeliContent=0x7f0a028c;
	public static int composeViewForPackageInfo=0x7f0a028d;
	public static int composeViewForService=0x7f0a028e;
	public static int composeViewForServiceGroup=0x7f0a028f;
	/**
	 * Fields whose names end in _tag are the same plain ints as the others. Nothing in the type
	 * separates an id used as a tag key from one used for a view, so the name is the only
	 * distinction.
	 */
	public static int compose_view_saveable_id_tag=0x7f0a0290;
	public static int compress=0x7f0a0291;
	public static int confirmBtn=0x7f0a0292;
	public static int confirm_btn=0x7f0a0293;
	public static int confirm_button=0x7f0a0294;
	public static int confirm_screen=0x7f0a0295;
	public static int confirm_subscription_payment=0x7f0a0296;
	public static int confirmation_code=0x7f0a0297;
	public static int connector_one_two=0x7f0a0298;
	public static int connector_two_three=0x7f0a0299;
	public static int constraint=0x7f0a029a;
	public static int constraintLayout=0x7f0a029b;
	public static int constraintView=0x7f0a029c;
	public static int consume_window_insets_tag=0x7f0a029d;
	public static int contactBtn=0x7f0a029e;
	public static int contact_us_extra=0x7f0a029f;
	/**
	 * container is followed by containerBottom and the other capitalised names. containerResult
	 * (0x7f0a02b1) comes just before container_account_holder (0x7f0a02b2) because R (0x52) is
	 * below underscore.
	 */
	public static int container=0x7f0a02a0;
	public static int containerBottom=0x7f0a02a1;
	public static int containerCheck=0x7f0a02a2;
	public static int containerErrorCamera=0x7f0a02a3;
	public static int containerErrorNetwork=0x7f0a02a4;
	public static int containerHiddenHeader=0x7f0a02a5;
	public static int containerInfo=0x7f0a02a6;
	public static int containerInfoBank=0x7f0a02a7;
	public static int containerInput=0x7f0a02a8;
	public static int containerIsVisibleHeader=0x7f0a02a9;
	public static int containerLayout=0x7f0a02aa;
	public static int containerLoading=0x7f0a02ab;
	public static int containerNotFoundBank=0x7f0a02ac;
	public static int containerNote=0x7f0a02ad;
	public static int containerPayment=0x7f0a02ae;
	public static int containerPreviewVideo=0x7f0a02af;
	public static int containerQr=0x7f0a02b0;
	public static int containerResult=0x7f0a02b1;
	public static int container_account_holder=0x7f0a02b2;
	public static int container_account_number=0x7f0a02b3;
	public static int container_note=0x7f0a02b4;
	public static int container_select_type=0x7f0a02b5;
	public static int container_title=0x7f0a02b6;
	public static int container_truck=0x7f0a02b7;
	public static int content=0x7f0a02b8;
	public static int contentContainer=0x7f0a02b9;
	public static int contentLayout=0x7f0a02ba;
	public static int contentPanel=0x7f0a02bb;
	public static int contentScroll=0x7f0a02bc;
	public static int contentScrollView=0x7f0a02bd;
	public static int contentTxt=0x7f0a02be;
	public static int contentView=0x7f0a02bf;
	public static int contentWebView=0x7f0a02c0;
	/**
	 * The numbered content fields follow the rule content_k = 0x7f0a02c1 + k for k from 0 to 5.
	 * For example, content_3 is 0x7f0a02c1 + 3 = 0x7f0a02c4, matching the field below. This holds
	 * only while no name is inserted between them.
	 */
	public static int content_0=0x7f0a02c1;
	public static int content_1=0x7f0a02c2;
	public static int content_2=0x7f0a02c3;
	public static int content_3=0x7f0a02c4;
	public static int content_4=0x7f0a02c5;
	public static int content_5=0x7f0a02c6;
	public static int content_kyc=0x7f0a02c7;
	public static int content_ll=0x7f0a02c8;
	public static int contiguous=0x7f0a02c9;
	public static int continueBtn=0x7f0a02ca;
	public static int continueBtnLayout=0x7f0a02cb;
	public static int continuousVelocity=0x7f0a02cc;
	public static int coordinator=0x7f0a02cd;
	public static int coordinatorLayout=0x7f0a02ce;
	public static int copyBtn=0x7f0a02cf;
	public static int copy_btn=0x7f0a02d0;
	public static int cos=0x7f0a02d1;
	public static int counterOtp=0x7f0a02d2;
	public static int counterclockwise=0x7f0a02d3;
	public static int counting_layout=0x7f0a02d4;
	public static int country_code=0x7f0a02d5;
	public static int country_name=0x7f0a02d6;
	public static int cover=0x7f0a02d7;
	/**
	 * These cp names reuse the cf suffixes seen earlier. Each cp value is the matching cf value
	 * plus 240, for example cpPriceTxt 0x7f0a02db against cfPriceTxt 0x7f0a01eb.
	 */
	public static int cpAddBtn=0x7f0a02d8;
	public static int cpLayoutContent=0x7f0a02d9;
	public static int cpLeftLine=0x7f0a02da;
	public static int cpPriceTxt=0x7f0a02db;
	public static int cpRequestName=0x7f0a02dc;
	public static int cpServiceIcon=0x7f0a02dd;
	public static int cradle=0x7f0a02de;
	public static int critical=0x7f0a02df;
	public static int cropImageView=0x7f0a02e0;
	public static int crop_image_menu_crop=0x7f0a02e1;
	public static int crop_image_menu_flip=0x7f0a02e2;
	public static int crop_image_menu_flip_horizontally=0x7f0a02e3;
	public static int crop_image_menu_flip_vertically=0x7f0a02e4;
	public static int crop_image_menu_rotate_left=0x7f0a02e5;
	public static int crop_image_menu_rotate_right=0x7f0a02e6;
	public static int ctAuraInfo=0x7f0a02e7;
	public static int ctBottom=0x7f0a02e8;
	public static int ctContent=0x7f0a02e9;
	public static int ctDraftTooltip=0x7f0a02ea;
	public static int ctEstimateFeeError=0x7f0a02eb;
	public static int ctEstimateFeeHeader=0x7f0a02ec;
	public static int ctInsurance=0x7f0a02ed;
	public static int ctIntercityPudo=0x7f0a02ee;
	public static int ctItemValue=0x7f0a02ef;
	public static int ctNWNote=0x7f0a02f0;
	public static int ctPackageDetail=0x7f0a02f1;
	public static int ctPackageDetailMotion=0x7f0a02f2;
	public static int ctPackgeInfo=0x7f0a02f3;
	public static int ctRemark=0x7f0a02f4;
	public static int ctRouteInfo=0x7f0a02f5;
	public static int ctRouteStopInfo=0x7f0a02f6;
	public static int ctSchedule=0x7f0a02f7;
	public static int ctService=0x7f0a02f8;
	public static int ctServiceInfo=0x7f0a02f9;
	public static int ctShortAddress=0x7f0a02fa;
	public static int ctSkipInsuranceWarning=0x7f0a02fb;
	public static int ctTruckHeader=0x7f0a02fc;
	public static int ctTruckOrderInfoHeader=0x7f0a02fd;
	public static int ctTruckPudo=0x7f0a02fe;
	public static int ctVehicleContainer=0x7f0a02ff;
	/**
	 * currency lands on 0x7f0a0300, which is the base 0x7f0a01e5 plus 283. So 283 fields come
	 * before it in this class.
	 */
	public static int currency=0x7f0a0300;
	public static int currentBalanceLayout=0x7f0a0301;
	public static int currentBalanceTxt=0x7f0a0302;
	public static int currentServiceHeaderLayout=0x7f0a0303;
	public static int currentServiceInfoTxt=0x7f0a0304;
	public static int currentServiceLayout=0x7f0a0305;
	public static int currentState=0x7f0a0306;
	public static int custom=0x7f0a0307;
	public static int customFilterTxt=0x7f0a0308;
	public static int customPanel=0x7f0a0309;
	public static int custom_toast_container=0x7f0a030a;
	public static int cut=0x7f0a030b;
	public static int cvAds=0x7f0a030c;
	public static int cvBanner=0x7f0a030d;
	public static int cvInstruction=0x7f0a030e;
	public static int cvLogo=0x7f0a030f;
	public static int cvPUDO=0x7f0a0310;
	public static int cvPromotion=0x7f0a0311;
	public static int cvStates=0x7f0a0312;
	public static int cvUserType=0x7f0a0313;
	/**
	 * dCenter starts the d names right after cvUserType. The change of first letter does not skip
	 * any numbers, so the values stay contiguous across letter groups.
	 */
	public static int dCenter=0x7f0a0314;
	public static int dTop=0x7f0a0315;
	public static int dark=0x7f0a0316;
	public static int darkToolbar=0x7f0a0317;
	public static int dataBinding=0x7f0a0318;
	public static int date=0x7f0a0319;
	public static int date_picker_actions=0x7f0a031a;
	public static int day=0x7f0a031b;
	public static int daylight=0x7f0a031c;
	public static int debugImageView=0x7f0a031d;
	public static int decelerate=0x7f0a031e;
	public static int decelerateAndComplete=0x7f0a031f;
	public static int declineBtn=0x7f0a0320;
	public static int decor_content_parent=0x7f0a0321;
	public static int default_activity_button=0x7f0a0322;
	public static int deleteBtn=0x7f0a0323;
	public static int deleteUserAccountFragment=0x7f0a0324;
	public static int delete_btn=0x7f0a0325;
	public static int deliveryHome=0x7f0a0326;
	public static int deltaRelative=0x7f0a0327;
	public static int dependency_ordering=0x7f0a0328;
	public static int depositBtn=0x7f0a0329;
	/**
	 * The numbered des names sort by their digit before the following letters: des1Btn, des1Txt,
	 * des2Btn, des2Txt, des3Btn, then desTxt. Digits (0x31 to 0x33) sort below uppercase T (0x54).
	 */
	public static int des1Btn=0x7f0a032a;
	public static int des1Txt=0x7f0a032b;
	public static int des2Btn=0x7f0a032c;
	public static int des2Txt=0x7f0a032d;
	public static int des3Btn=0x7f0a032e;
	public static int desTxt=0x7f0a032f;
	public static int description=0x7f0a0330;
	public static int descriptionTxt=0x7f0a0331;
	public static int description_txt=0x7f0a0332;
	public static int design_bottom_sheet=0x7f0a0333;
	public static int design_menu_item_action_area=0x7f0a0334;
	public static int design_menu_item_action_area_stub=0x7f0a0335;
	public static int design_menu_item_text=0x7f0a0336;
	public static int design_navigation_view=0x7f0a0337;
	public static int detailList=0x7f0a0338;
	public static int detailTxt=0x7f0a0339;
	public static int deviceDefault=0x7f0a033a;
	public static int dialog_button=0x7f0a033b;
	public static int dimensions=0x7f0a033c;
	public static int direct=0x7f0a033d;
	public static int disableHome=0x7f0a033e;
	public static int disableIntraAutoTransition=0x7f0a033f;
	public static int disablePostScroll=0x7f0a0340;
	public static int disableScroll=0x7f0a0341;
	public static int discountBadge=0x7f0a0342;
	public static int discountLayout=0x7f0a0343;
	public static int discountTxt=0x7f0a0344;
	public static int discoveryIconIv=0x7f0a0345;
	public static int disjoint=0x7f0a0346;
	public static int dismissBtn=0x7f0a0347;
	public static int dismiss_all_btn=0x7f0a0348;
	public static int dismiss_btn=0x7f0a0349;
	public static int display_always=0x7f0a034a;
	public static int distanceTv=0x7f0a034b;
	public static int distanceTxt=0x7f0a034c;
	public static int distance_price=0x7f0a034d;
	public static int distance_txt=0x7f0a034e;
	public static int districtLayout=0x7f0a034f;
	public static int districtSpinner=0x7f0a0350;
	/**
	 * divider is followed by divider1, divider2 and divider3, then the capitalised divider names.
	 * divider_v comes last in the group because underscore is above every uppercase letter and
	 * digit.
	 */
	public static int divider=0x7f0a0351;
	public static int divider1=0x7f0a0352;
	public static int divider2=0x7f0a0353;
	public static int divider3=0x7f0a0354;
	public static int dividerAddPlace=0x7f0a0355;
	public static int dividerBottom=0x7f0a0356;
	public static int dividerHeader=0x7f0a0357;
	public static int dividerPhoneAndVerifyStatus=0x7f0a0358;
	public static int dividerPrice=0x7f0a0359;
	public static int dividerReimbursement=0x7f0a035a;
	public static int dividerView=0x7f0a035b;
	public static int dividerViewAll=0x7f0a035c;
	public static int divider_v=0x7f0a035d;
	public static int dng=0x7f0a035e;
	public static int done=0x7f0a035f;
	public static int doneBtn=0x7f0a0360;
	public static int done_btn=0x7f0a0361;
	public static int dont_ask_btn=0x7f0a0362;
	public static int dotted=0x7f0a0363;
	public static int down=0x7f0a0364;
	public static int downLoadTxt=0x7f0a0365;
	public static int download_btn=0x7f0a0366;
	public static int draftItem=0x7f0a0367;
	public static int dragAnticlockwise=0x7f0a0368;
	public static int dragClockwise=0x7f0a0369;
	public static int dragDown=0x7f0a036a;
	public static int dragEnd=0x7f0a036b;
	public static int dragIndicatorView=0x7f0a036c;
	public static int dragLeft=0x7f0a036d;
	public static int dragRight=0x7f0a036e;
	public static int dragStart=0x7f0a036f;
	public static int dragUp=0x7f0a0370;
	public static int drag_confirm=0x7f0a0371;
	public static int drag_map_layout=0x7f0a0372;
	public static int drag_route_address_text=0x7f0a0373;
	public static int drag_route_text=0x7f0a0374;
	/**
	 * Names may contain digits anywhere, as draw3x3 and draw4x4 show. The digit 3 (0x33) sorting
	 * before 4 (0x34) sets their order at 0x7f0a0375 and 0x7f0a0376.
	 */
	public static int draw3x3=0x7f0a0375;
	public static int draw4x4=0x7f0a0376;
	public static int drawPhi=0x7f0a0377;
	public static int drawer_btn=0x7f0a0378;
	public static int driverRateTxt=0x7f0a0379;
	public static int driver_feedback=0x7f0a037a;
	public static int dropOffLayout=0x7f0a037b;
	public static int dropdown_menu=0x7f0a037c;
	public static int dropoff_out_side_ll=0x7f0a037d;
	public static int dropoff_out_side_radio=0x7f0a037e;
	public static int dropoff_out_side_txt=0x7f0a037f;
	public static int dropoff_out_site_note_edt=0x7f0a0380;
	public static int dropoff_upstair_floor_edt=0x7f0a0381;
	public static int dropoff_upstair_ll=0x7f0a0382;
	public static int dropoff_upstair_note_edt=0x7f0a0383;
	public static int dropoff_upstair_note_ll=0x7f0a0384;
	public static int dropoff_upstair_option_ll=0x7f0a0385;
	public static int dropoff_upstair_radio=0x7f0a0386;
	public static int dropoff_upstair_txt=0x7f0a0387;
	public static int dynamic=0x7f0a0388;
	public static int easeIn=0x7f0a0389;
	public static int easeInOut=0x7f0a038a;
	public static int easeOut=0x7f0a038b;
	public static int east=0x7f0a038c;
	public static int edge=0x7f0a038d;
	public static int editBtn=0x7f0a038e;
	public static int editProfileFragment=0x7f0a038f;
	public static int editText=0x7f0a0390;
	public static int edit_query=0x7f0a0391;
	public static int edit_text_id=0x7f0a0392;
	/**
	 * The edt block runs from edtAddress at 0x7f0a0393 to edt_weight at 0x7f0a03be. That is 0x2b +
	 * 1 = 44 ids, and edt_weight closes it because underscore sorts after all uppercase letters.
	 */
	public static int edtAddress=0x7f0a0393;
	public static int edtAddressDetail=0x7f0a0394;
	/**
	 * edtAddressDetail (0x7f0a0394) and edtAddressDetails (0x7f0a0395) differ by a trailing s.
	 * They are separate ids, and the shorter name comes first as a prefix of the longer.
	 */
	public static int edtAddressDetails=0x7f0a0395;
	public static int edtAddressName=0x7f0a0396;
	public static int edtAddressNote=0x7f0a0397;
	public static int edtAmount=0x7f0a0398;
	public static int edtBankBranch=0x7f0a0399;
	public static int edtBankMessage=0x7f0a039a;
	public static int edtBankName=0x7f0a039b;
	public static int edtBankNumber=0x7f0a039c;
	public static int edtBankUserName=0x7f0a039d;
	public static int edtBelow500=0x7f0a039e;
	public static int edtBuildingName=0x7f0a039f;
	public static int edtCategory=0x7f0a03a0;
	public static int edtContactName=0x7f0a03a1;
	public static int edtD2dBuilding=0x7f0a03a2;
	public static int edtDescription=0x7f0a03a3;
	public static int edtDistrict=0x7f0a03a4;
	public static int edtDraftOrderName=0x7f0a03a5;
	public static int edtFloorNumber=0x7f0a03a6;
	public static int edtFormName=0x7f0a03a7;
	public static int edtHeight=0x7f0a03a8;
	public static int edtItemInfo=0x7f0a03a9;
	public static int edtItemValue=0x7f0a03aa;
	public static int edtLength=0x7f0a03ab;
	public static int edtLinkWebsite=0x7f0a03ac;
	public static int edtMessageForDriver=0x7f0a03ad;
	public static int edtNoteForDriver=0x7f0a03ae;
	public static int edtNumber=0x7f0a03af;
	public static int edtPassword=0x7f0a03b0;
	public static int edtPhoneNumber=0x7f0a03b1;
	public static int edtPromoCode=0x7f0a03b2;
	public static int edtProvince=0x7f0a03b3;
	public static int edtRecipient=0x7f0a03b4;
	public static int edtReferralCode=0x7f0a03b5;
	public static int edtSearch=0x7f0a03b6;
	public static int edtSearchOrder=0x7f0a03b7;
	public static int edtSender=0x7f0a03b8;
	public static int edtSenderName=0x7f0a03b9;
	public static int edtSenderPhone=0x7f0a03ba;
	public static int edtTipValue=0x7f0a03bb;
	public static int edtWard=0x7f0a03bc;
	public static int edtWidth=0x7f0a03bd;
	public static int edt_weight=0x7f0a03be;
	/**
	 * The ef_ names follow the edt block because f (0x66) is above d (0x64) in the second
	 * character. The underscore after ef only orders them among themselves.
	 */
	public static int ef_imagepicker_fragment_placeholder=0x7f0a03bf;
	public static int ef_item_file_type_indicator=0x7f0a03c0;
	public static int ef_snackbar=0x7f0a03c1;
	public static int ef_snackbar_btn_action=0x7f0a03c2;
	public static int ef_snackbar_txt_bottom_caption=0x7f0a03c3;
	public static int elastic=0x7f0a03c4;
	public static int emailEdit=0x7f0a03c5;
	public static int embed=0x7f0a03c6;
	public static int emergencyBtn=0x7f0a03c7;
	public static int emptyView=0x7f0a03c8;
	public static int empty_description_view=0x7f0a03c9;
	public static int empty_view=0x7f0a03ca;
	public static int enableBiometricFragment=0x7f0a03cb;
	/**
	 * end is followed by endDateTxt, endToCenter, endToStart and then end_padder. This again
	 * follows uppercase-before-underscore order, with end_padder at 0x7f0a03d0.
	 */
	public static int end=0x7f0a03cc;
	public static int endDateTxt=0x7f0a03cd;
	public static int endToCenter=0x7f0a03ce;
	public static int endToStart=0x7f0a03cf;
	public static int end_padder=0x7f0a03d0;
	public static int enterAlways=0x7f0a03d1;
	public static int enterAlwaysCollapsed=0x7f0a03d2;
	public static int enter_location_btn=0x7f0a03d3;
	/**
	 * error is the last and highest value. 0x7f0a03d4 equals the base 0x7f0a01e5 plus 495,
	 * confirming 496 fields with no gaps or repeated numbers in the run.
	 */
	public static int error=0x7f0a03d4;
}
