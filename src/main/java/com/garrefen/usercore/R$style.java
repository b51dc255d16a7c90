/*
 * Binds 1323 style names to int values, from 2132082688 in the first field to 2132084162 in the
 * last, inside a final class with a private constructor. The fields are therefore reached only
 * through the class name. No method here reads or writes them: the class initializer stores each
 * value once, when the class is first initialized, and callers then read whichever field they
 * name. The listing follows the character-code order of the names, which in places differs from
 * numeric order, and the numbers leave holes. The fields are not final, so an assignment anywhere
 * replaces a value for every later reader.
 */
package com.garrefen.usercore;

/**
 * Marked final, so no subclass can declare fields that hide these names. The '$' is an ordinary
 * identifier character in Java, so code that uses the class writes R$style with the '$' spelled
 * out and imports or qualifies it from com.garrefen.usercore like any other top-level class.
 */
public final class R$style {
  /**
   * Private and called from nowhere inside the class, so no R$style object is ever made. Every
   * member below is static, and a read such as R$style.AppTheme yields 2132082712 unless some code
   * has assigned that field since class initialization.
   */
  private R$style() {}

  /**
   * None of these fields is final, so none is a constant expression. javac cannot fold them into
   * callers, and they are not allowed as case labels in a switch, so code that branches on these
   * numbers has to compare with == in an if chain or look them up in a map. Each read fetches the
   * field's current value at run time, which for AhaPill starts as 2132082688, the first value in
   * the listing.
   */
  public static int AhaPill = 2132082688;
  /**
   * One above AhaPill (2132082689 - 2132082688 = 1). Neighbouring names often differ by one, but
   * nothing in the class computes one value from another. Code must read each field by name rather
   * than add an offset to a nearby field, because the holes further down would send such offsets
   * to numbers no nearby field holds.
   */
  public static int AhaRadioButton = 2132082689;
  /**
   * Jumps from 2132082689 to 2132082691, skipping 2132082690. A loop that counts upward from the
   * first field's value will reach numbers that none of the surrounding fields carries, so whether
   * a number belongs to a style has to be checked against the fields themselves.
   */
  public static int AlertDialog_AppCompat = 2132082691;
  /**
   * When these values are boxed, for instance as map keys, Integer.valueOf is only required to
   * cache -128 to 127. Two boxed copies of 2132082692 therefore need not be the same object, so
   * compare boxed values with equals, or unbox them before using ==.
   */
  public static int AlertDialog_AppCompat_Light = 2132082692;
  /**
   * The seven Animation_* fields take 2132082693 through 2132082699 with no hole, each one above
   * the field listed before it, so in this block listing order and numeric order agree.
   */
  public static int Animation_AppCompat_Dialog = 2132082693;
  public static int Animation_AppCompat_DropDownUp = 2132082694;
  public static int Animation_AppCompat_Tooltip = 2132082695;
  public static int Animation_Design_BottomSheetDialog = 2132082696;
  public static int Animation_Material3_BottomSheetDialog = 2132082697;
  public static int Animation_Material3_SideSheetDialog = 2132082698;
  public static int Animation_MaterialComponents_BottomSheetDialog = 2132082699;
  /**
   * These three names, with no suffix, with 1 and with V24, hold 2132082701, 2132082702 and
   * 2132082703, after a step from 2132082699 that skips 2132082700. A suffix carries no meaning to
   * the code: each field is an independent number, and overwriting one leaves the other two
   * unchanged.
   */
  public static int AppBottomSheetDialogTheme = 2132082701;
  public static int AppBottomSheetDialogTheme1 = 2132082702;
  public static int AppBottomSheetDialogThemeV24 = 2132082703;
  /**
   * Steps from 2132082703 to 2132082710, leaving six numbers (2132082704 to 2132082709) between
   * the neighbours. AppModalStyle and AppModalStyle1 then sit one apart, at 2132082710 and
   * 2132082711.
   */
  public static int AppModalStyle = 2132082710;
  public static int AppModalStyle1 = 2132082711;
  /**
   * Static fields written by one thread are not guaranteed visible to another without a
   * happens-before edge such as a lock or a volatile write, and these fields have neither. A
   * reassignment of AppTheme (2132082712 at start) made on one thread may therefore never be seen
   * on another. Until something assigns it, every thread reads the value stored during class
   * initialization, which the JVM makes visible to all threads.
   */
  public static int AppTheme = 2132082712;
  /**
   * After AppTheme the values jump to 2132082718, skipping five numbers (2132082713 to
   * 2132082717). The three AppTheme_Dialog_* fields (2132082718 to 2132082720) are not AppTheme
   * plus any fixed step: a name that starts with another field's name gets its own number, with no
   * arithmetic link.
   */
  public static int AppTheme_Dialog_NonPadding = 2132082718;
  public static int AppTheme_Dialog_Transparent = 2132082719;
  public static int AppTheme_Dialog_Transparent_BottomUp = 2132082720;
  /**
   * Base_* names begin at 2132082735, a step of 15 from the 2132082720 above that skips fourteen
   * numbers. From here the Base_ names run to 2132083009, but the listing visits them out of
   * numeric order in several places.
   */
  public static int Base_AlertDialog_AppCompat = 2132082735;
  public static int Base_AlertDialog_AppCompat_Light = 2132082736;
  public static int Base_Animation_AppCompat_Dialog = 2132082737;
  public static int Base_Animation_AppCompat_DropDownUp = 2132082738;
  public static int Base_Animation_AppCompat_Tooltip = 2132082739;
  public static int Base_CardView = 2132082740;
  /**
   * Listing order and numeric order first part ways here. This field holds 2132082742 yet is
   * listed before Base_DialogWindowTitle_AppCompat at 2132082741. Names are compared character by
   * character, and 'B' (66) sorts before '_' (95), while the numbering places the name with the
   * separator first. Code that takes listing order as numeric order gets this pair backwards.
   */
  public static int Base_DialogWindowTitleBackground_AppCompat = 2132082742;
  public static int Base_DialogWindowTitle_AppCompat = 2132082741;
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082743;
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082744;
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082745;
  /**
   * The 53 Base_TextAppearance_* fields fill 2132082746 to 2132082798 with no hole and in listing
   * order. Within this block the n-th field holds 2132082746 + n - 1;
   * Base_TextAppearance_AppCompat_Body1, at 2132082747, is the second.
   */
  public static int Base_TextAppearance_AppCompat = 2132082746;
  public static int Base_TextAppearance_AppCompat_Body1 = 2132082747;
  public static int Base_TextAppearance_AppCompat_Body2 = 2132082748;
  public static int Base_TextAppearance_AppCompat_Button = 2132082749;
  public static int Base_TextAppearance_AppCompat_Caption = 2132082750;
  public static int Base_TextAppearance_AppCompat_Display1 = 2132082751;
  public static int Base_TextAppearance_AppCompat_Display2 = 2132082752;
  public static int Base_TextAppearance_AppCompat_Display3 = 2132082753;
  public static int Base_TextAppearance_AppCompat_Display4 = 2132082754;
  public static int Base_TextAppearance_AppCompat_Headline = 2132082755;
  public static int Base_TextAppearance_AppCompat_Inverse = 2132082756;
  public static int Base_TextAppearance_AppCompat_Large = 2132082757;
  public static int Base_TextAppearance_AppCompat_Large_Inverse = 2132082758;
  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082759;
  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082760;
  public static int Base_TextAppearance_AppCompat_Medium = 2132082761;
  public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082762;
  public static int Base_TextAppearance_AppCompat_Menu = 2132082763;
  public static int Base_TextAppearance_AppCompat_SearchResult = 2132082764;
  public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082765;
  public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082766;
  public static int Base_TextAppearance_AppCompat_Small = 2132082767;
  public static int Base_TextAppearance_AppCompat_Small_Inverse = 2132082768;
  public static int Base_TextAppearance_AppCompat_Subhead = 2132082769;
  public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082770;
  public static int Base_TextAppearance_AppCompat_Title = 2132082771;
  public static int Base_TextAppearance_AppCompat_Title_Inverse = 2132082772;
  public static int Base_TextAppearance_AppCompat_Tooltip = 2132082773;
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082774;
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082775;
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082776;
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082777;
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082778;
  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082779;
  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082780;
  public static int Base_TextAppearance_AppCompat_Widget_Button = 2132082781;
  public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082782;
  public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082783;
  public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082784;
  public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082785;
  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082786;
  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082787;
  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082788;
  public static int Base_TextAppearance_AppCompat_Widget_Switch = 2132082789;
  public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082790;
  public static int Base_TextAppearance_Material3_Search = 2132082791;
  public static int Base_TextAppearance_MaterialComponents_Badge = 2132082792;
  public static int Base_TextAppearance_MaterialComponents_Button = 2132082793;
  public static int Base_TextAppearance_MaterialComponents_Headline6 = 2132082794;
  public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082795;
  public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082796;
  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082797;
  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082798;
  /**
   * Base_ThemeOverlay_* is listed before Base_Theme_* because 'O' (79) sorts before '_' (95), but
   * its 17 fields hold the higher numbers 2132082843 to 2132082859. Reading down, the value climbs
   * here from 2132082798 to 2132082843, a step of 45, and later falls back.
   */
  public static int Base_ThemeOverlay_AppCompat = 2132082843;
  public static int Base_ThemeOverlay_AppCompat_ActionBar = 2132082844;
  public static int Base_ThemeOverlay_AppCompat_Dark = 2132082845;
  public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082846;
  public static int Base_ThemeOverlay_AppCompat_Dialog = 2132082847;
  public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082848;
  public static int Base_ThemeOverlay_AppCompat_Light = 2132082849;
  public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132082850;
  public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132082851;
  public static int Base_ThemeOverlay_Material3_Dialog = 2132082852;
  public static int Base_ThemeOverlay_Material3_SideSheetDialog = 2132082853;
  public static int Base_ThemeOverlay_Material3_TextInputEditText = 2132082854;
  public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082855;
  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082856;
  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132082857;
  public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132082858;
  public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082859;
  /**
   * The value falls from 2132082859 to 2132082799, which is 2132082798 + 1, so Base_Theme_* picks
   * up where Base_TextAppearance_* stopped. Its 41 fields cover 2132082799 to 2132082839, which
   * leaves 2132082840 to 2132082842 between this block and the overlay block at 2132082843.
   */
  public static int Base_Theme_AppCompat = 2132082799;
  public static int Base_Theme_AppCompat_CompactMenu = 2132082800;
  public static int Base_Theme_AppCompat_Dialog = 2132082801;
  /**
   * DialogWhenLarge holds 2132082805 but is listed ahead of Dialog_Alert, Dialog_FixedSize and
   * Dialog_MinWidth (2132082802 to 2132082804), because 'W' (87) sorts before '_' (95).
   * Numerically it follows all three. The Dialog family here runs 2132082801 to 2132082805 in the
   * order Dialog, Alert, FixedSize, MinWidth, WhenLarge.
   */
  public static int Base_Theme_AppCompat_DialogWhenLarge = 2132082805;
  public static int Base_Theme_AppCompat_Dialog_Alert = 2132082802;
  public static int Base_Theme_AppCompat_Dialog_FixedSize = 2132082803;
  public static int Base_Theme_AppCompat_Dialog_MinWidth = 2132082804;
  public static int Base_Theme_AppCompat_Light = 2132082806;
  public static int Base_Theme_AppCompat_Light_DarkActionBar = 2132082807;
  public static int Base_Theme_AppCompat_Light_Dialog = 2132082808;
  /**
   * The Light family has the same ordering: 2132082812 is listed before 2132082809, 2132082810 and
   * 2132082811, and the five Light dialog numbers run 2132082808 to 2132082812.
   */
  public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082812;
  public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082809;
  public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082810;
  public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082811;
  /**
   * The eight Base_Theme_Material3_* fields hold 2132082813 to 2132082820 in listing order: four
   * Dark names at 2132082813 to 2132082816, then four Light names at 2132082817 to 2132082820.
   * Dark and Light entries with the same suffix are exactly four apart, for example Dark_Dialog at
   * 2132082815 and Light_Dialog at 2132082819.
   */
  public static int Base_Theme_Material3_Dark = 2132082813;
  public static int Base_Theme_Material3_Dark_BottomSheetDialog = 2132082814;
  public static int Base_Theme_Material3_Dark_Dialog = 2132082815;
  public static int Base_Theme_Material3_Dark_SideSheetDialog = 2132082816;
  public static int Base_Theme_Material3_Light = 2132082817;
  public static int Base_Theme_Material3_Light_BottomSheetDialog = 2132082818;
  public static int Base_Theme_Material3_Light_Dialog = 2132082819;
  public static int Base_Theme_Material3_Light_SideSheetDialog = 2132082820;
  /**
   * A name and its _Bridge variant get separate numbers, here 2132082821 and 2132082822. Nothing
   * in the class maps one to the other, so moving a caller between them means naming the other
   * field. The distance between such pairs is not fixed: it is one here but two for Dialog
   * (2132082824) and Dialog_Bridge (2132082826).
   */
  public static int Base_Theme_MaterialComponents = 2132082821;
  public static int Base_Theme_MaterialComponents_Bridge = 2132082822;
  public static int Base_Theme_MaterialComponents_CompactMenu = 2132082823;
  public static int Base_Theme_MaterialComponents_Dialog = 2132082824;
  /**
   * Four Dialog_* fields (2132082825 to 2132082828) fall numerically between Dialog at 2132082824
   * and this field at 2132082829. That is one more than in the AppCompat block, because
   * Dialog_Bridge sits among them.
   */
  public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082829;
  public static int Base_Theme_MaterialComponents_Dialog_Alert = 2132082825;
  public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082826;
  public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082827;
  public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082828;
  public static int Base_Theme_MaterialComponents_Light = 2132082830;
  public static int Base_Theme_MaterialComponents_Light_Bridge = 2132082831;
  public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082832;
  public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082833;
  public static int Base_Theme_MaterialComponents_Light_Dialog = 2132082834;
  /**
   * Holds 2132082839, the highest Base_Theme_* value, yet is listed ahead of four Light_Dialog_*
   * fields holding 2132082835 to 2132082838.
   */
  public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082839;
  public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082835;
  public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082836;
  public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082837;
  public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082838;
  /**
   * The V14 group repeats the split. Its six ThemeOverlay fields (2132082877 to 2132082882) are
   * listed before its 17 Theme fields (2132082860 to 2132082876), though their numbers are higher.
   */
  public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082877;
  public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082878;
  public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082879;
  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082880;
  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082881;
  public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082882;
  /**
   * Starts at 2132082860, one above the last Base_ThemeOverlay_ value, 2132082859. The V14 Theme
   * block continues the count of the unprefixed overlay block, not of the V14 overlays listed just
   * above it.
   */
  public static int Base_V14_Theme_Material3_Dark = 2132082860;
  public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132082861;
  public static int Base_V14_Theme_Material3_Dark_Dialog = 2132082862;
  public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132082863;
  public static int Base_V14_Theme_Material3_Light = 2132082864;
  public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132082865;
  public static int Base_V14_Theme_Material3_Light_Dialog = 2132082866;
  public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132082867;
  public static int Base_V14_Theme_MaterialComponents = 2132082868;
  public static int Base_V14_Theme_MaterialComponents_Bridge = 2132082869;
  public static int Base_V14_Theme_MaterialComponents_Dialog = 2132082870;
  public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082871;
  public static int Base_V14_Theme_MaterialComponents_Light = 2132082872;
  public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082873;
  public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082874;
  public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082875;
  public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082876;
  /**
   * Holds 2132082883, one above the last V14 overlay value of 2132082882, even though seventeen
   * fields with lower numbers lie between the two in the listing.
   */
  public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082883;
  /**
   * Base_V21 follows the same pattern on a smaller scale: four overlay fields at 2132082892 to
   * 2132082895 are listed ahead of eight Theme fields at 2132082884 to 2132082891.
   */
  public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082892;
  public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132082893;
  public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132082894;
  public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082895;
  public static int Base_V21_Theme_AppCompat = 2132082884;
  public static int Base_V21_Theme_AppCompat_Dialog = 2132082885;
  public static int Base_V21_Theme_AppCompat_Light = 2132082886;
  public static int Base_V21_Theme_AppCompat_Light_Dialog = 2132082887;
  public static int Base_V21_Theme_MaterialComponents = 2132082888;
  public static int Base_V21_Theme_MaterialComponents_Dialog = 2132082889;
  public static int Base_V21_Theme_MaterialComponents_Light = 2132082890;
  public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132082891;
  /**
   * From Base_V22 through Base_V28, thirteen fields hold 2132082896 to 2132082908 in listing
   * order, each one above the last, with no hole and no swap.
   */
  public static int Base_V22_Theme_AppCompat = 2132082896;
  public static int Base_V22_Theme_AppCompat_Light = 2132082897;
  public static int Base_V23_Theme_AppCompat = 2132082898;
  public static int Base_V23_Theme_AppCompat_Light = 2132082899;
  public static int Base_V24_Theme_Material3_Dark = 2132082900;
  public static int Base_V24_Theme_Material3_Dark_Dialog = 2132082901;
  public static int Base_V24_Theme_Material3_Light = 2132082902;
  public static int Base_V24_Theme_Material3_Light_Dialog = 2132082903;
  public static int Base_V26_Theme_AppCompat = 2132082904;
  public static int Base_V26_Theme_AppCompat_Light = 2132082905;
  public static int Base_V26_Widget_AppCompat_Toolbar = 2132082906;
  public static int Base_V28_Theme_AppCompat = 2132082907;
  public static int Base_V28_Theme_AppCompat_Light = 2132082908;
  /**
   * Base_V7_* comes after Base_V28_* because names compare digit by digit as characters: '7' (55)
   * is greater than '2' (50), so V7 sorts after V28 even though 7 < 28 as a number. The values
   * continue at 2132082909, and the overlay at 2132082913 is again listed before the four Theme
   * fields at 2132082909 to 2132082912.
   */
  public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082913;
  public static int Base_V7_Theme_AppCompat = 2132082909;
  public static int Base_V7_Theme_AppCompat_Dialog = 2132082910;
  public static int Base_V7_Theme_AppCompat_Light = 2132082911;
  public static int Base_V7_Theme_AppCompat_Light_Dialog = 2132082912;
  public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082914;
  public static int Base_V7_Widget_AppCompat_EditText = 2132082915;
  public static int Base_V7_Widget_AppCompat_Toolbar = 2132082916;
  /**
   * Base_Widget_* values start at 2132082917, directly after the last Base_V7 value of 2132082916.
   * They run without a hole to 2132083009 at Base_Widget_MaterialComponents_TextView.
   */
  public static int Base_Widget_AppCompat_ActionBar = 2132082917;
  public static int Base_Widget_AppCompat_ActionBar_Solid = 2132082918;
  public static int Base_Widget_AppCompat_ActionBar_TabBar = 2132082919;
  public static int Base_Widget_AppCompat_ActionBar_TabText = 2132082920;
  public static int Base_Widget_AppCompat_ActionBar_TabView = 2132082921;
  public static int Base_Widget_AppCompat_ActionButton = 2132082922;
  public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082923;
  public static int Base_Widget_AppCompat_ActionButton_Overflow = 2132082924;
  public static int Base_Widget_AppCompat_ActionMode = 2132082925;
  public static int Base_Widget_AppCompat_ActivityChooserView = 2132082926;
  public static int Base_Widget_AppCompat_AutoCompleteTextView = 2132082927;
  public static int Base_Widget_AppCompat_Button = 2132082928;
  /**
   * Listed right after Button (2132082928) but holds 2132082934, six higher. The five Button_*
   * fields at 2132082929 to 2132082933 take the numbers between, so the last four digits read
   * 2928, 2934, 2935, 2929 in listing order.
   */
  public static int Base_Widget_AppCompat_ButtonBar = 2132082934;
  public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082935;
  public static int Base_Widget_AppCompat_Button_Borderless = 2132082929;
  public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082930;
  public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082931;
  public static int Base_Widget_AppCompat_Button_Colored = 2132082932;
  public static int Base_Widget_AppCompat_Button_Small = 2132082933;
  public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082936;
  public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082937;
  public static int Base_Widget_AppCompat_CompoundButton_Switch = 2132082938;
  public static int Base_Widget_AppCompat_DrawerArrowToggle = 2132082939;
  public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082940;
  public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082941;
  public static int Base_Widget_AppCompat_EditText = 2132082942;
  public static int Base_Widget_AppCompat_ImageButton = 2132082943;
  public static int Base_Widget_AppCompat_Light_ActionBar = 2132082944;
  public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082945;
  public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082946;
  public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082947;
  public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082948;
  public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082949;
  public static int Base_Widget_AppCompat_Light_PopupMenu = 2132082950;
  public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082951;
  public static int Base_Widget_AppCompat_ListMenuView = 2132082952;
  public static int Base_Widget_AppCompat_ListPopupWindow = 2132082953;
  public static int Base_Widget_AppCompat_ListView = 2132082954;
  public static int Base_Widget_AppCompat_ListView_DropDown = 2132082955;
  public static int Base_Widget_AppCompat_ListView_Menu = 2132082956;
  public static int Base_Widget_AppCompat_PopupMenu = 2132082957;
  public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082958;
  public static int Base_Widget_AppCompat_PopupWindow = 2132082959;
  public static int Base_Widget_AppCompat_ProgressBar = 2132082960;
  public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082961;
  public static int Base_Widget_AppCompat_RatingBar = 2132082962;
  public static int Base_Widget_AppCompat_RatingBar_Indicator = 2132082963;
  public static int Base_Widget_AppCompat_RatingBar_Small = 2132082964;
  public static int Base_Widget_AppCompat_SearchView = 2132082965;
  public static int Base_Widget_AppCompat_SearchView_ActionBar = 2132082966;
  public static int Base_Widget_AppCompat_SeekBar = 2132082967;
  public static int Base_Widget_AppCompat_SeekBar_Discrete = 2132082968;
  public static int Base_Widget_AppCompat_Spinner = 2132082969;
  public static int Base_Widget_AppCompat_Spinner_Underlined = 2132082970;
  public static int Base_Widget_AppCompat_TextView = 2132082971;
  public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082972;
  public static int Base_Widget_AppCompat_Toolbar = 2132082973;
  public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082974;
  /**
   * Holds 2132082975. It is followed by 20 Base_Widget_Material3_* fields (2132082976 to
   * 2132082995) and then 14 Base_Widget_MaterialComponents_* fields (2132082996 to 2132083009).
   */
  public static int Base_Widget_Design_TabLayout = 2132082975;
  public static int Base_Widget_Material3_ActionBar_Solid = 2132082976;
  public static int Base_Widget_Material3_ActionMode = 2132082977;
  public static int Base_Widget_Material3_BottomNavigationView = 2132082978;
  public static int Base_Widget_Material3_CardView = 2132082979;
  public static int Base_Widget_Material3_Chip = 2132082980;
  public static int Base_Widget_Material3_CollapsingToolbar = 2132082981;
  public static int Base_Widget_Material3_CompoundButton_CheckBox = 2132082982;
  public static int Base_Widget_Material3_CompoundButton_RadioButton = 2132082983;
  public static int Base_Widget_Material3_CompoundButton_Switch = 2132082984;
  public static int Base_Widget_Material3_ExtendedFloatingActionButton = 2132082985;
  public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132082986;
  public static int Base_Widget_Material3_FloatingActionButton = 2132082987;
  public static int Base_Widget_Material3_FloatingActionButton_Large = 2132082988;
  public static int Base_Widget_Material3_FloatingActionButton_Small = 2132082989;
  public static int Base_Widget_Material3_Light_ActionBar_Solid = 2132082990;
  public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082991;
  public static int Base_Widget_Material3_Snackbar = 2132082992;
  public static int Base_Widget_Material3_TabLayout = 2132082993;
  public static int Base_Widget_Material3_TabLayout_OnSurface = 2132082994;
  public static int Base_Widget_Material3_TabLayout_Secondary = 2132082995;
  public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082996;
  public static int Base_Widget_MaterialComponents_CheckedTextView = 2132082997;
  public static int Base_Widget_MaterialComponents_Chip = 2132082998;
  public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132082999;
  public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132083000;
  public static int Base_Widget_MaterialComponents_PopupMenu = 2132083001;
  public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132083002;
  public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132083003;
  public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132083004;
  public static int Base_Widget_MaterialComponents_Slider = 2132083005;
  public static int Base_Widget_MaterialComponents_Snackbar = 2132083006;
  public static int Base_Widget_MaterialComponents_TextInputEditText = 2132083007;
  public static int Base_Widget_MaterialComponents_TextInputLayout = 2132083008;
  public static int Base_Widget_MaterialComponents_TextView = 2132083009;
  /**
   * Steps from 2132083009 to 2132083018, skipping eight numbers. Btn_ sorts after every Base_ name
   * because 'a' (97) precedes 't' (116) at the second character.
   */
  public static int Btn_Style_Confirm = 2132083018;
  public static int Button_Black = 2132083019;
  public static int Button_BlackBorder = 2132083020;
  /**
   * Jumps to 2132083030 from 2132083020, skipping nine numbers. CardView_Dark and CardView_Light
   * follow at 2132083031 and 2132083032.
   */
  public static int CardView = 2132083030;
  public static int CardView_Dark = 2132083031;
  public static int CardView_Light = 2132083032;
  public static int CircleIconStyle = 2132083033;
  /**
   * After CircleIconStyle at 2132083033 the value skips 2132083034, and the 21
   * Component_TextView_* fields then fill 2132083035 to 2132083055 in listing order. A trailing
   * digit in a name such as Body1 or H6 plays no part in any computation; H1 to H6 are simply
   * 2132083047 to 2132083052.
   */
  public static int Component_TextView_Body1 = 2132083035;
  public static int Component_TextView_Body2 = 2132083036;
  public static int Component_TextView_Body3 = 2132083037;
  public static int Component_TextView_Body4 = 2132083038;
  public static int Component_TextView_Button1 = 2132083039;
  public static int Component_TextView_Button2 = 2132083040;
  public static int Component_TextView_Button3 = 2132083041;
  public static int Component_TextView_Button4 = 2132083042;
  public static int Component_TextView_Caption1 = 2132083043;
  public static int Component_TextView_Caption2 = 2132083044;
  public static int Component_TextView_Caption3 = 2132083045;
  public static int Component_TextView_Caption4 = 2132083046;
  public static int Component_TextView_H1 = 2132083047;
  public static int Component_TextView_H2 = 2132083048;
  public static int Component_TextView_H3 = 2132083049;
  public static int Component_TextView_H4 = 2132083050;
  public static int Component_TextView_H5 = 2132083051;
  public static int Component_TextView_H6 = 2132083052;
  public static int Component_TextView_OverLine1 = 2132083053;
  public static int Component_TextView_OverLine2 = 2132083054;
  public static int Component_TextView_SubHeadingBold = 2132083055;
  /**
   * Steps from 2132083055 to 2132083068, skipping twelve numbers. DialogStyle, DialogTheme and
   * DialogWindowTheme then hold 2132083068 to 2132083070.
   */
  public static int DialogStyle = 2132083068;
  public static int DialogTheme = 2132083069;
  public static int DialogWindowTheme = 2132083070;
  /**
   * Steps from 2132083070 to 2132083107, skipping 36 numbers. The 15 FiamUI* fields then fill
   * 2132083107 to 2132083121. FiamUI_CollapseButton (2132083114) is listed and numbered before
   * FiamUI_CollapseButtonBase (2132083115), since a name that is a prefix of another sorts first
   * in both orders.
   */
  public static int FiamUI = 2132083107;
  public static int FiamUI_Banner = 2132083108;
  public static int FiamUI_Card = 2132083109;
  public static int FiamUI_Card_ActionBar = 2132083110;
  public static int FiamUI_Card_ActionBar_Button = 2132083111;
  public static int FiamUI_Card_ImageView = 2132083112;
  public static int FiamUI_Card_Scroll = 2132083113;
  public static int FiamUI_CollapseButton = 2132083114;
  public static int FiamUI_CollapseButtonBase = 2132083115;
  public static int FiamUI_Modal = 2132083116;
  public static int FiamUI_ModalBody = 2132083117;
  public static int FiamUI_ModalImageView = 2132083118;
  public static int FiamUI_ResizableImageView = 2132083119;
  public static int FiamUI_Text_BannerTitle = 2132083120;
  public static int FiamUI_Text_Title = 2132083121;
  /**
   * FloatingDialogTheme and FloatingDialogWindowTheme hold 2132083122 and 2132083123, and the next
   * field skips 2132083124.
   */
  public static int FloatingDialogTheme = 2132083122;
  public static int FloatingDialogWindowTheme = 2132083123;
  /**
   * FullScreenDialog (2132083125) and FullscreenActionBarStyle (2132083127) differ only in the
   * case of one letter in their common prefix. 'S' (83) sorts before 's' (115), so both FullScreen
   * names come first. Java names are case-sensitive, so the two spellings are unrelated fields.
   */
  public static int FullScreenDialog = 2132083125;
  public static int FullScreenDialogStyle = 2132083126;
  public static int FullscreenActionBarStyle = 2132083127;
  public static int FullscreenTheme = 2132083128;
  public static int FullscreenTheme_Portrait = 2132083129;
  /**
   * Holds 2132083135, five numbers past 2132083129. In the listing it is followed by
   * MD_ActionButtonStacked (2132083137) and then MD_ActionButton_Text (2132083136): 'S' (83)
   * precedes '_' (95) in the listing, while the numbering puts the _Text name first.
   */
  public static int MD_ActionButton = 2132083135;
  public static int MD_ActionButtonStacked = 2132083137;
  public static int MD_ActionButton_Text = 2132083136;
  public static int MD_Dark = 2132083138;
  public static int MD_Light = 2132083139;
  public static int MD_WindowAnimation = 2132083140;
  /**
   * The ten MaterialAlertDialog_Material3_* fields hold 2132083141 to 2132083150, and the ten
   * MaterialAlertDialog_MaterialComponents_* fields hold 2132083151 to 2132083160. Each
   * CenterStacked name sits one above its plain twin, for example Title_Icon at 2132083145 and
   * Title_Icon_CenterStacked at 2132083146.
   */
  public static int MaterialAlertDialog_Material3 = 2132083141;
  public static int MaterialAlertDialog_Material3_Animation = 2132083142;
  public static int MaterialAlertDialog_Material3_Body_Text = 2132083143;
  public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132083144;
  public static int MaterialAlertDialog_Material3_Title_Icon = 2132083145;
  public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132083146;
  public static int MaterialAlertDialog_Material3_Title_Panel = 2132083147;
  public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132083148;
  public static int MaterialAlertDialog_Material3_Title_Text = 2132083149;
  public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132083150;
  public static int MaterialAlertDialog_MaterialComponents = 2132083151;
  public static int MaterialAlertDialog_MaterialComponents_Body_Text = 2132083152;
  public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083153;
  public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083154;
  public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132083155;
  public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132083156;
  public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132083157;
  public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132083158;
  public static int MaterialAlertDialog_MaterialComponents_Title_Text = 2132083159;
  public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132083160;
  /**
   * Skips 2132083161 after the dialog block ends at 2132083160. MessageFriendDateStyle follows at
   * 2132083163.
   */
  public static int MessageDateStyle = 2132083162;
  public static int MessageFriendDateStyle = 2132083163;
  public static int MessengerButton = 2132083164;
  public static int MessengerButtonText = 2132083171;
  public static int MessengerButtonText_Blue = 2132083172;
  public static int MessengerButtonText_Blue_Large = 2132083173;
  public static int MessengerButtonText_Blue_Small = 2132083174;
  public static int MessengerButtonText_White = 2132083175;
  public static int MessengerButtonText_White_Large = 2132083176;
  public static int MessengerButtonText_White_Small = 2132083177;
  public static int MessengerButton_Blue = 2132083165;
  public static int MessengerButton_Blue_Large = 2132083166;
  public static int MessengerButton_Blue_Small = 2132083167;
  public static int MessengerButton_White = 2132083168;
  public static int MessengerButton_White_Large = 2132083169;
  public static int MessengerButton_White_Small = 2132083170;
  /**
   * The 36 NewStyle* fields fill 2132083178 to 2132083213 in listing order. NewStyle itself comes
   * first because a name that is a prefix of the others sorts ahead of them.
   */
  public static int NewStyle = 2132083178;
  public static int NewStyle_Body1 = 2132083179;
  public static int NewStyle_Body2 = 2132083180;
  public static int NewStyle_Body3 = 2132083181;
  public static int NewStyle_Body4 = 2132083182;
  public static int NewStyle_Body5 = 2132083183;
  public static int NewStyle_Button1 = 2132083184;
  public static int NewStyle_Button2 = 2132083185;
  public static int NewStyle_Button3 = 2132083186;
  public static int NewStyle_Caption1 = 2132083187;
  public static int NewStyle_Caption2 = 2132083188;
  public static int NewStyle_Caption3 = 2132083189;
  public static int NewStyle_Caption4 = 2132083190;
  public static int NewStyle_Heading1 = 2132083191;
  public static int NewStyle_Heading2 = 2132083192;
  public static int NewStyle_Heading3 = 2132083193;
  public static int NewStyle_Heading4 = 2132083194;
  public static int NewStyle_Heading5 = 2132083195;
  public static int NewStyle_Heading6 = 2132083196;
  public static int NewStyle_OverlineTitle1 = 2132083197;
  public static int NewStyle_OverlineTitle2 = 2132083198;
  public static int NewStyle_SubTitle = 2132083199;
  public static int NewStyle_SubTitle1 = 2132083200;
  public static int NewStyle_SubTitle2 = 2132083201;
  public static int NewStyle_SubTitle3 = 2132083202;
  /**
   * NewStyle_SubTitle4 (2132083203) and NewStyle_Subtitle4 (2132083204) differ only in the case of
   * one letter, and Java treats them as two unrelated fields. A caller that types one for the
   * other still compiles and reads a number one apart. 'T' (84) precedes 't' (116), which fixes
   * their order.
   */
  public static int NewStyle_SubTitle4 = 2132083203;
  public static int NewStyle_Subtitle4 = 2132083204;
  public static int NewStyle_Title = 2132083205;
  public static int NewStyle_Title1 = 2132083206;
  public static int NewStyle_Title2 = 2132083207;
  public static int NewStyle_Title3 = 2132083208;
  public static int NewStyle_Title4 = 2132083209;
  public static int NewStyle_Title5 = 2132083210;
  public static int NewStyle_Title6 = 2132083211;
  public static int NewStyle_Toolbar = 2132083212;
  public static int NewStyle_ToolbarHeader = 2132083213;
  /**
   * Holds 2132083216, skipping 2132083214 and 2132083215 after the NewStyle block. The next field
   * skips three more, 2132083217 to 2132083219.
   */
  public static int NormalTabLayoutTextStyle = 2132083216;
  public static int PinWidget = 2132083220;
  public static int PinWidget_PinView = 2132083221;
  public static int PinpointNotificationActivityTheme = 2132083222;
  public static int PlacesAutocompleteBase = 2132083223;
  public static int PlacesAutocompleteErrorButtonText = 2132083224;
  public static int PlacesAutocompleteErrorMessageText = 2132083225;
  public static int PlacesAutocompleteFullscreen = 2132083226;
  public static int PlacesAutocompleteOverlay = 2132083227;
  /**
   * The 14 Platform_* fields hold 2132083228 to 2132083241 in listing order. Platform_V21 and
   * Platform_V25 sit after Platform_ThemeOverlay_ because 'V' (86) follows 'T' (84).
   */
  public static int Platform_AppCompat = 2132083228;
  public static int Platform_AppCompat_Light = 2132083229;
  public static int Platform_MaterialComponents = 2132083230;
  public static int Platform_MaterialComponents_Dialog = 2132083231;
  public static int Platform_MaterialComponents_Light = 2132083232;
  public static int Platform_MaterialComponents_Light_Dialog = 2132083233;
  public static int Platform_ThemeOverlay_AppCompat = 2132083234;
  public static int Platform_ThemeOverlay_AppCompat_Dark = 2132083235;
  public static int Platform_ThemeOverlay_AppCompat_Light = 2132083236;
  public static int Platform_V21_AppCompat = 2132083237;
  public static int Platform_V21_AppCompat_Light = 2132083238;
  public static int Platform_V25_AppCompat = 2132083239;
  public static int Platform_V25_AppCompat_Light = 2132083240;
  public static int Platform_Widget_AppCompat_Spinner = 2132083241;
  public static int ProgressDialogTheme = 2132083242;
  /**
   * Holds 2132083244, skipping 2132083243 after ProgressDialogTheme at 2132083242.
   */
  public static int RoundCornerBottomSheet = 2132083244;
  public static int RoundCornerBottomSheetDialog = 2132083245;
  public static int RowStyle = 2132083246;
  /**
   * The RtlOverlay_* run starts at 2132083247, but SearchView_MagIcon (2132083261) is listed
   * before the five Search_DropDown* fields (2132083256 to 2132083260). 'V' (86) sorts before '_'
   * (95), while the numbering puts Search_ first. RtlUnderlay_* then continues at 2132083262.
   */
  public static int RtlOverlay_DialogWindowTitle_AppCompat = 2132083247;
  public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083248;
  public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083249;
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083250;
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083251;
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083252;
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083253;
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083254;
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083255;
  public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083261;
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083256;
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083257;
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083258;
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083259;
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083260;
  public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083262;
  public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083263;
  /**
   * ShapeAppearanceOverlay_* is listed before ShapeAppearance_* because 'O' (79) precedes '_'
   * (95). Yet its 19 fields hold 2132083305 to 2132083323, above the 40 ShapeAppearance_* fields
   * at 2132083265 to 2132083304. Coming from RtlUnderlay at 2132083263, the numbering skips
   * 2132083264.
   */
  public static int ShapeAppearanceOverlay_Material3_Button = 2132083305;
  public static int ShapeAppearanceOverlay_Material3_Chip = 2132083306;
  public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132083307;
  public static int ShapeAppearanceOverlay_Material3_Corner_Left = 2132083308;
  public static int ShapeAppearanceOverlay_Material3_Corner_Right = 2132083309;
  public static int ShapeAppearanceOverlay_Material3_Corner_Top = 2132083310;
  public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132083311;
  public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132083312;
  public static int ShapeAppearanceOverlay_Material3_SearchBar = 2132083313;
  public static int ShapeAppearanceOverlay_Material3_SearchView = 2132083314;
  public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132083315;
  public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083316;
  public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083317;
  public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083318;
  public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083319;
  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083320;
  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083321;
  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083322;
  public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083323;
  /**
   * The value drops here from 2132083323 to 2132083265. ShapeAppearance_* splits into 15 M3_Comp
   * fields (2132083265 to 2132083279), 7 M3_Sys fields (2132083280 to 2132083286), 12 Material3
   * fields (2132083287 to 2132083298) and 6 MaterialComponents fields (2132083299 to 2132083304).
   */
  public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132083265;
  public static int ShapeAppearance_M3_Comp_Badge_Shape = 2132083266;
  public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132083267;
  public static int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132083268;
  public static int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132083269;
  public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132083270;
  public static int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132083271;
  public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132083272;
  public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132083273;
  public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132083274;
  public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132083275;
  public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132083276;
  public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132083277;
  public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132083278;
  public static int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132083279;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083280;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083281;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083282;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083283;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083284;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083285;
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083286;
  /**
   * The seven Material3_Corner_* names repeat the M3_Sys_Shape_Corner_* suffixes in the same
   * order, seven higher each time: ExtraLarge is 2132083287 here and 2132083280 there. The
   * distance is just the size of the preceding block. No code links the pairs, so changing one
   * leaves its twin alone.
   */
  public static int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083287;
  public static int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083288;
  public static int ShapeAppearance_Material3_Corner_Full = 2132083289;
  public static int ShapeAppearance_Material3_Corner_Large = 2132083290;
  public static int ShapeAppearance_Material3_Corner_Medium = 2132083291;
  public static int ShapeAppearance_Material3_Corner_None = 2132083292;
  public static int ShapeAppearance_Material3_Corner_Small = 2132083293;
  public static int ShapeAppearance_Material3_LargeComponent = 2132083294;
  public static int ShapeAppearance_Material3_MediumComponent = 2132083295;
  public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083296;
  public static int ShapeAppearance_Material3_SmallComponent = 2132083297;
  public static int ShapeAppearance_Material3_Tooltip = 2132083298;
  public static int ShapeAppearance_MaterialComponents = 2132083299;
  public static int ShapeAppearance_MaterialComponents_Badge = 2132083300;
  public static int ShapeAppearance_MaterialComponents_LargeComponent = 2132083301;
  public static int ShapeAppearance_MaterialComponents_MediumComponent = 2132083302;
  public static int ShapeAppearance_MaterialComponents_SmallComponent = 2132083303;
  public static int ShapeAppearance_MaterialComponents_Tooltip = 2132083304;
  /**
   * Reached from the top of the ShapeAppearanceOverlay block, 2132083323, by skipping six numbers.
   * StyleV24 and StyleV24_Title5 follow at 2132083331 and 2132083332.
   */
  public static int SmallTabLayoutTextStyle = 2132083330;
  public static int StyleV24 = 2132083331;
  public static int StyleV24_Title5 = 2132083332;
  /**
   * The 48 TextAppearance_AppCompat_* fields fill 2132083333 to 2132083380 in listing order with
   * no hole.
   */
  public static int TextAppearance_AppCompat = 2132083333;
  public static int TextAppearance_AppCompat_Body1 = 2132083334;
  public static int TextAppearance_AppCompat_Body2 = 2132083335;
  public static int TextAppearance_AppCompat_Button = 2132083336;
  public static int TextAppearance_AppCompat_Caption = 2132083337;
  public static int TextAppearance_AppCompat_Display1 = 2132083338;
  public static int TextAppearance_AppCompat_Display2 = 2132083339;
  public static int TextAppearance_AppCompat_Display3 = 2132083340;
  public static int TextAppearance_AppCompat_Display4 = 2132083341;
  public static int TextAppearance_AppCompat_Headline = 2132083342;
  public static int TextAppearance_AppCompat_Inverse = 2132083343;
  public static int TextAppearance_AppCompat_Large = 2132083344;
  public static int TextAppearance_AppCompat_Large_Inverse = 2132083345;
  public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083346;
  public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083347;
  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083348;
  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083349;
  public static int TextAppearance_AppCompat_Medium = 2132083350;
  public static int TextAppearance_AppCompat_Medium_Inverse = 2132083351;
  public static int TextAppearance_AppCompat_Menu = 2132083352;
  public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083353;
  public static int TextAppearance_AppCompat_SearchResult_Title = 2132083354;
  public static int TextAppearance_AppCompat_Small = 2132083355;
  public static int TextAppearance_AppCompat_Small_Inverse = 2132083356;
  public static int TextAppearance_AppCompat_Subhead = 2132083357;
  public static int TextAppearance_AppCompat_Subhead_Inverse = 2132083358;
  public static int TextAppearance_AppCompat_Title = 2132083359;
  public static int TextAppearance_AppCompat_Title_Inverse = 2132083360;
  public static int TextAppearance_AppCompat_Tooltip = 2132083361;
  public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083362;
  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083363;
  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083364;
  public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083365;
  public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083366;
  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083367;
  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083368;
  public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083369;
  public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083370;
  public static int TextAppearance_AppCompat_Widget_Button = 2132083371;
  public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083372;
  public static int TextAppearance_AppCompat_Widget_Button_Colored = 2132083373;
  public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083374;
  public static int TextAppearance_AppCompat_Widget_DropDownItem = 2132083375;
  public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083376;
  public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083377;
  public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083378;
  public static int TextAppearance_AppCompat_Widget_Switch = 2132083379;
  public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083380;
  /**
   * The TextAppearance_AppTheme_* fields run 2132083381 to 2132083397 for seventeen names, then
   * skip 2132083398, so TextAppearance_AppTheme_Toolbar holds 2132083399.
   */
  public static int TextAppearance_AppTheme_Body1 = 2132083381;
  public static int TextAppearance_AppTheme_Body2 = 2132083382;
  public static int TextAppearance_AppTheme_Body2_Orange = 2132083383;
  public static int TextAppearance_AppTheme_Button = 2132083384;
  public static int TextAppearance_AppTheme_Button_Uncap = 2132083385;
  public static int TextAppearance_AppTheme_Caption = 2132083386;
  public static int TextAppearance_AppTheme_ExpandedTitle = 2132083387;
  public static int TextAppearance_AppTheme_ExpandedTitle_Transparent = 2132083388;
  public static int TextAppearance_AppTheme_Headline4 = 2132083389;
  public static int TextAppearance_AppTheme_Headline5 = 2132083390;
  public static int TextAppearance_AppTheme_Overline = 2132083391;
  public static int TextAppearance_AppTheme_Subtitle1 = 2132083392;
  public static int TextAppearance_AppTheme_Subtitle2 = 2132083393;
  public static int TextAppearance_AppTheme_TabLayout = 2132083394;
  public static int TextAppearance_AppTheme_TextInputLayout_Error = 2132083395;
  public static int TextAppearance_AppTheme_TextInputLayout_HelpText = 2132083396;
  public static int TextAppearance_AppTheme_TextInputLayout_HintText = 2132083397;
  public static int TextAppearance_AppTheme_Toolbar = 2132083399;
  /**
   * Skips 2132083400 and 2132083401. Info_Media (2132083404) is one above Info (2132083403), but
   * Notification_Media (2132083407) is five above Notification (2132083402), so no fixed step
   * links a name to its _Media twin.
   */
  public static int TextAppearance_Compat_Notification = 2132083402;
  public static int TextAppearance_Compat_Notification_Info = 2132083403;
  public static int TextAppearance_Compat_Notification_Info_Media = 2132083404;
  public static int TextAppearance_Compat_Notification_Line2 = 2132083405;
  public static int TextAppearance_Compat_Notification_Line2_Media = 2132083406;
  public static int TextAppearance_Compat_Notification_Media = 2132083407;
  public static int TextAppearance_Compat_Notification_Time = 2132083408;
  public static int TextAppearance_Compat_Notification_Time_Media = 2132083409;
  public static int TextAppearance_Compat_Notification_Title = 2132083410;
  public static int TextAppearance_Compat_Notification_Title_Media = 2132083411;
  /**
   * The eleven TextAppearance_Design_* fields hold 2132083412 to 2132083422 with no hole.
   */
  public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083412;
  public static int TextAppearance_Design_Counter = 2132083413;
  public static int TextAppearance_Design_Counter_Overflow = 2132083414;
  public static int TextAppearance_Design_Error = 2132083415;
  public static int TextAppearance_Design_HelperText = 2132083416;
  public static int TextAppearance_Design_Hint = 2132083417;
  public static int TextAppearance_Design_Placeholder = 2132083418;
  public static int TextAppearance_Design_Prefix = 2132083419;
  public static int TextAppearance_Design_Snackbar_Message = 2132083420;
  public static int TextAppearance_Design_Suffix = 2132083421;
  public static int TextAppearance_Design_Tab = 2132083422;
  /**
   * TextAppearance_M3_Sys_Typescale_BodyLarge is 2132083423 and TextAppearance_Material3_BodyLarge
   * is 2132083440, 17 apart. The gap is the fifteen Typescale fields plus the two ActionBar names
   * that open the Material3 block. The three blocks, of 15, 21 and 17 fields, fill 2132083423 to
   * 2132083475 with no hole.
   */
  public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132083423;
  public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132083424;
  public static int TextAppearance_M3_Sys_Typescale_BodySmall = 2132083425;
  public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132083426;
  public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132083427;
  public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132083428;
  public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132083429;
  public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132083430;
  public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132083431;
  public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132083432;
  public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132083433;
  public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132083434;
  public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132083435;
  public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132083436;
  public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132083437;
  public static int TextAppearance_Material3_ActionBar_Subtitle = 2132083438;
  public static int TextAppearance_Material3_ActionBar_Title = 2132083439;
  public static int TextAppearance_Material3_BodyLarge = 2132083440;
  public static int TextAppearance_Material3_BodyMedium = 2132083441;
  public static int TextAppearance_Material3_BodySmall = 2132083442;
  public static int TextAppearance_Material3_DisplayLarge = 2132083443;
  public static int TextAppearance_Material3_DisplayMedium = 2132083444;
  public static int TextAppearance_Material3_DisplaySmall = 2132083445;
  public static int TextAppearance_Material3_HeadlineLarge = 2132083446;
  public static int TextAppearance_Material3_HeadlineMedium = 2132083447;
  public static int TextAppearance_Material3_HeadlineSmall = 2132083448;
  public static int TextAppearance_Material3_LabelLarge = 2132083449;
  public static int TextAppearance_Material3_LabelMedium = 2132083450;
  public static int TextAppearance_Material3_LabelSmall = 2132083451;
  public static int TextAppearance_Material3_MaterialTimePicker_Title = 2132083452;
  public static int TextAppearance_Material3_SearchBar = 2132083453;
  public static int TextAppearance_Material3_SearchView = 2132083454;
  public static int TextAppearance_Material3_SearchView_Prefix = 2132083455;
  public static int TextAppearance_Material3_TitleLarge = 2132083456;
  public static int TextAppearance_Material3_TitleMedium = 2132083457;
  public static int TextAppearance_Material3_TitleSmall = 2132083458;
  public static int TextAppearance_MaterialComponents_Badge = 2132083459;
  public static int TextAppearance_MaterialComponents_Body1 = 2132083460;
  public static int TextAppearance_MaterialComponents_Body2 = 2132083461;
  public static int TextAppearance_MaterialComponents_Button = 2132083462;
  public static int TextAppearance_MaterialComponents_Caption = 2132083463;
  public static int TextAppearance_MaterialComponents_Chip = 2132083464;
  public static int TextAppearance_MaterialComponents_Headline1 = 2132083465;
  public static int TextAppearance_MaterialComponents_Headline2 = 2132083466;
  public static int TextAppearance_MaterialComponents_Headline3 = 2132083467;
  public static int TextAppearance_MaterialComponents_Headline4 = 2132083468;
  public static int TextAppearance_MaterialComponents_Headline5 = 2132083469;
  public static int TextAppearance_MaterialComponents_Headline6 = 2132083470;
  public static int TextAppearance_MaterialComponents_Overline = 2132083471;
  public static int TextAppearance_MaterialComponents_Subtitle1 = 2132083472;
  public static int TextAppearance_MaterialComponents_Subtitle2 = 2132083473;
  public static int TextAppearance_MaterialComponents_TimePicker_Title = 2132083474;
  public static int TextAppearance_MaterialComponents_Tooltip = 2132083475;
  /**
   * Steps from 2132083475 to 2132083480, skipping four numbers.
   */
  public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083480;
  public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083481;
  public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083482;
  /**
   * TextLinkPrimary, TextLinkSecondary and TextTopUpSuccess hold 2132083483 to 2132083485.
   */
  public static int TextLinkPrimary = 2132083483;
  public static int TextLinkSecondary = 2132083484;
  public static int TextTopUpSuccess = 2132083485;
  /**
   * Holds 2132083498 but is listed before the TextView_* names because 'S' (83) sorts before '_'
   * (95). Numerically those come first, with holes: H1 to H3 at 2132083491 to 2132083493 and
   * TextView_Title at 2132083497. No field here holds 2132083486 to 2132083490 or 2132083494 to
   * 2132083496.
   */
  public static int TextViewStyle = 2132083498;
  public static int TextView_H1 = 2132083491;
  public static int TextView_H2 = 2132083492;
  public static int TextView_H3 = 2132083493;
  public static int TextView_Title = 2132083497;
  /**
   * The 112 ThemeOverlay_* fields, 2132083607 to 2132083718 in listing order, come before the 102
   * Theme_* fields in the listing but hold higher numbers. Between the top Theme_ value of
   * 2132083602 and 2132083607, four numbers are skipped.
   */
  public static int ThemeOverlay_AppCompat = 2132083607;
  public static int ThemeOverlay_AppCompat_ActionBar = 2132083608;
  public static int ThemeOverlay_AppCompat_Dark = 2132083609;
  public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083610;
  public static int ThemeOverlay_AppCompat_DayNight = 2132083611;
  public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083612;
  public static int ThemeOverlay_AppCompat_Dialog = 2132083613;
  public static int ThemeOverlay_AppCompat_Dialog_Alert = 2132083614;
  public static int ThemeOverlay_AppCompat_Light = 2132083615;
  /**
   * Holds 2132083616, between the last ThemeOverlay_AppCompat_* value of 2132083615 and
   * ThemeOverlay_Design_TextInputEditText at 2132083617, in both listing and numeric order.
   */
  public static int ThemeOverlay_AppTheme_TextInputEditText_FilledBox = 2132083616;
  public static int ThemeOverlay_Design_TextInputEditText = 2132083617;
  public static int ThemeOverlay_Material3 = 2132083618;
  public static int ThemeOverlay_Material3_ActionBar = 2132083619;
  public static int ThemeOverlay_Material3_AutoCompleteTextView = 2132083620;
  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132083621;
  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083622;
  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132083623;
  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083624;
  public static int ThemeOverlay_Material3_BottomAppBar = 2132083625;
  public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132083626;
  public static int ThemeOverlay_Material3_BottomSheetDialog = 2132083627;
  public static int ThemeOverlay_Material3_Button = 2132083628;
  public static int ThemeOverlay_Material3_Button_ElevatedButton = 2132083629;
  public static int ThemeOverlay_Material3_Button_IconButton = 2132083630;
  public static int ThemeOverlay_Material3_Button_IconButton_Filled = 2132083631;
  public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132083632;
  public static int ThemeOverlay_Material3_Button_TextButton = 2132083633;
  public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132083634;
  public static int ThemeOverlay_Material3_Button_TonalButton = 2132083635;
  public static int ThemeOverlay_Material3_Chip = 2132083636;
  public static int ThemeOverlay_Material3_Chip_Assist = 2132083637;
  public static int ThemeOverlay_Material3_Dark = 2132083638;
  public static int ThemeOverlay_Material3_Dark_ActionBar = 2132083639;
  public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132083640;
  public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132083641;
  public static int ThemeOverlay_Material3_Dialog = 2132083642;
  public static int ThemeOverlay_Material3_Dialog_Alert = 2132083643;
  public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132083644;
  public static int ThemeOverlay_Material3_DynamicColors_Dark = 2132083645;
  public static int ThemeOverlay_Material3_DynamicColors_DayNight = 2132083646;
  public static int ThemeOverlay_Material3_DynamicColors_Light = 2132083647;
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132083648;
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132083649;
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132083650;
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132083651;
  public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132083652;
  public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132083653;
  public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132083654;
  public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132083655;
  public static int ThemeOverlay_Material3_HarmonizedColors = 2132083656;
  public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132083657;
  public static int ThemeOverlay_Material3_Light = 2132083658;
  public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132083659;
  public static int ThemeOverlay_Material3_MaterialAlertDialog = 2132083660;
  public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132083661;
  public static int ThemeOverlay_Material3_MaterialCalendar = 2132083662;
  public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083663;
  public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083664;
  public static int ThemeOverlay_Material3_MaterialTimePicker = 2132083665;
  public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083666;
  public static int ThemeOverlay_Material3_NavigationView = 2132083667;
  public static int ThemeOverlay_Material3_PersonalizedColors = 2132083668;
  public static int ThemeOverlay_Material3_Search = 2132083669;
  public static int ThemeOverlay_Material3_SideSheetDialog = 2132083670;
  public static int ThemeOverlay_Material3_Snackbar = 2132083671;
  public static int ThemeOverlay_Material3_TextInputEditText = 2132083672;
  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132083673;
  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132083674;
  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132083675;
  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132083676;
  public static int ThemeOverlay_Material3_Toolbar_Surface = 2132083677;
  public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132083678;
  /**
   * The 40 ThemeOverlay_MaterialComponents_* fields take 2132083679 to 2132083718 and end the
   * overlay block. The MaterialAlertDialog title overlay just before holds 2132083678.
   */
  public static int ThemeOverlay_MaterialComponents = 2132083679;
  public static int ThemeOverlay_MaterialComponents_ActionBar = 2132083680;
  public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083681;
  public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083682;
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083683;
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083684;
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083685;
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083686;
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083687;
  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083688;
  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083689;
  public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083690;
  public static int ThemeOverlay_MaterialComponents_Dark = 2132083691;
  public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083692;
  public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083693;
  public static int ThemeOverlay_MaterialComponents_Dialog = 2132083694;
  public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083695;
  public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132083696;
  public static int ThemeOverlay_MaterialComponents_Light = 2132083697;
  public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132083698;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083699;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083700;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083701;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083702;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083703;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083704;
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083705;
  public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083706;
  public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083707;
  public static int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083708;
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083709;
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083710;
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083711;
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083712;
  public static int ThemeOverlay_MaterialComponents_TimePicker = 2132083713;
  public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132083714;
  public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083715;
  public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132083716;
  public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083717;
  public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083718;
  /**
   * The value falls from 2132083718 to 2132083499, which is 2132083498 + 1 and continues after
   * TextViewStyle. The 22 Theme_AppCompat_* fields hold 2132083499 to 2132083520. Among them,
   * DayNight_DialogWhenLarge (2132083506) is listed ahead of DayNight_Dialog_Alert and
   * DayNight_Dialog_MinWidth (2132083504 and 2132083505).
   */
  public static int Theme_AppCompat = 2132083499;
  public static int Theme_AppCompat_CompactMenu = 2132083500;
  public static int Theme_AppCompat_DayNight = 2132083501;
  public static int Theme_AppCompat_DayNight_DarkActionBar = 2132083502;
  public static int Theme_AppCompat_DayNight_Dialog = 2132083503;
  public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083506;
  public static int Theme_AppCompat_DayNight_Dialog_Alert = 2132083504;
  public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083505;
  public static int Theme_AppCompat_DayNight_NoActionBar = 2132083507;
  public static int Theme_AppCompat_Dialog = 2132083508;
  public static int Theme_AppCompat_DialogWhenLarge = 2132083511;
  public static int Theme_AppCompat_Dialog_Alert = 2132083509;
  public static int Theme_AppCompat_Dialog_MinWidth = 2132083510;
  public static int Theme_AppCompat_Empty = 2132083512;
  public static int Theme_AppCompat_Light = 2132083513;
  public static int Theme_AppCompat_Light_DarkActionBar = 2132083514;
  public static int Theme_AppCompat_Light_Dialog = 2132083515;
  public static int Theme_AppCompat_Light_DialogWhenLarge = 2132083518;
  public static int Theme_AppCompat_Light_Dialog_Alert = 2132083516;
  public static int Theme_AppCompat_Light_Dialog_MinWidth = 2132083517;
  public static int Theme_AppCompat_Light_NoActionBar = 2132083519;
  public static int Theme_AppCompat_NoActionBar = 2132083520;
  /**
   * Skips 2132083521 and 2132083522 after the AppCompat block. The six Theme_Design_* fields hold
   * 2132083523 to 2132083528.
   */
  public static int Theme_Design = 2132083523;
  public static int Theme_Design_BottomSheetDialog = 2132083524;
  public static int Theme_Design_Light = 2132083525;
  public static int Theme_Design_Light_BottomSheetDialog = 2132083526;
  public static int Theme_Design_Light_NoActionBar = 2132083527;
  public static int Theme_Design_NoActionBar = 2132083528;
  /**
   * The 27 Theme_Material3_* fields fill 2132083529 to 2132083555: eight Dark, eight DayNight,
   * three DynamicColors and eight Light, in that listing and numeric order.
   */
  public static int Theme_Material3_Dark = 2132083529;
  public static int Theme_Material3_Dark_BottomSheetDialog = 2132083530;
  public static int Theme_Material3_Dark_Dialog = 2132083531;
  public static int Theme_Material3_Dark_DialogWhenLarge = 2132083534;
  public static int Theme_Material3_Dark_Dialog_Alert = 2132083532;
  public static int Theme_Material3_Dark_Dialog_MinWidth = 2132083533;
  public static int Theme_Material3_Dark_NoActionBar = 2132083535;
  public static int Theme_Material3_Dark_SideSheetDialog = 2132083536;
  public static int Theme_Material3_DayNight = 2132083537;
  public static int Theme_Material3_DayNight_BottomSheetDialog = 2132083538;
  public static int Theme_Material3_DayNight_Dialog = 2132083539;
  public static int Theme_Material3_DayNight_DialogWhenLarge = 2132083542;
  public static int Theme_Material3_DayNight_Dialog_Alert = 2132083540;
  public static int Theme_Material3_DayNight_Dialog_MinWidth = 2132083541;
  public static int Theme_Material3_DayNight_NoActionBar = 2132083543;
  public static int Theme_Material3_DayNight_SideSheetDialog = 2132083544;
  public static int Theme_Material3_DynamicColors_Dark = 2132083545;
  public static int Theme_Material3_DynamicColors_DayNight = 2132083546;
  public static int Theme_Material3_DynamicColors_Light = 2132083547;
  public static int Theme_Material3_Light = 2132083548;
  public static int Theme_Material3_Light_BottomSheetDialog = 2132083549;
  public static int Theme_Material3_Light_Dialog = 2132083550;
  public static int Theme_Material3_Light_DialogWhenLarge = 2132083553;
  public static int Theme_Material3_Light_Dialog_Alert = 2132083551;
  public static int Theme_Material3_Light_Dialog_MinWidth = 2132083552;
  public static int Theme_Material3_Light_NoActionBar = 2132083554;
  public static int Theme_Material3_Light_SideSheetDialog = 2132083555;
  /**
   * The 47 Theme_MaterialComponents_* fields hold 2132083556 to 2132083602, the top of the Theme_
   * range.
   */
  public static int Theme_MaterialComponents = 2132083556;
  public static int Theme_MaterialComponents_BottomSheetDialog = 2132083557;
  public static int Theme_MaterialComponents_Bridge = 2132083558;
  public static int Theme_MaterialComponents_CompactMenu = 2132083559;
  public static int Theme_MaterialComponents_DayNight = 2132083560;
  public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083561;
  public static int Theme_MaterialComponents_DayNight_Bridge = 2132083562;
  public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083563;
  public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083564;
  public static int Theme_MaterialComponents_DayNight_Dialog = 2132083565;
  /**
   * Holds 2132083573. Seven DayNight_Dialog_* fields (2132083566 to 2132083572) are numbered
   * before it but listed after it; the Bridge variants make this gap wider than the two-field gap
   * in the AppCompat block.
   */
  public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083573;
  public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083566;
  public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083567;
  public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083568;
  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083569;
  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083570;
  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083571;
  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083572;
  public static int Theme_MaterialComponents_DayNight_NoActionBar = 2132083574;
  public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083575;
  public static int Theme_MaterialComponents_Dialog = 2132083576;
  public static int Theme_MaterialComponents_DialogWhenLarge = 2132083584;
  public static int Theme_MaterialComponents_Dialog_Alert = 2132083577;
  public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083578;
  public static int Theme_MaterialComponents_Dialog_Bridge = 2132083579;
  public static int Theme_MaterialComponents_Dialog_FixedSize = 2132083580;
  public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083581;
  public static int Theme_MaterialComponents_Dialog_MinWidth = 2132083582;
  public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083583;
  public static int Theme_MaterialComponents_Light = 2132083585;
  public static int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083586;
  public static int Theme_MaterialComponents_Light_Bridge = 2132083587;
  public static int Theme_MaterialComponents_Light_DarkActionBar = 2132083588;
  public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083589;
  public static int Theme_MaterialComponents_Light_Dialog = 2132083590;
  public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083598;
  public static int Theme_MaterialComponents_Light_Dialog_Alert = 2132083591;
  public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083592;
  public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083593;
  public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083594;
  public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083595;
  public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083596;
  public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083597;
  public static int Theme_MaterialComponents_Light_NoActionBar = 2132083599;
  public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083600;
  public static int Theme_MaterialComponents_NoActionBar = 2132083601;
  public static int Theme_MaterialComponents_NoActionBar_Bridge = 2132083602;
  /**
   * Steps from the overlay top at 2132083718 to 2132083728, skipping nine numbers.
   * TopRoundCornerShape and the two TransBackground names hold 2132083728 to 2132083730.
   */
  public static int TopRoundCornerShape = 2132083728;
  public static int TransBackgroundBottomSheetStyle = 2132083729;
  public static int TransBackgroundBottomSheetTheme = 2132083730;
  /**
   * Skips three numbers (2132083731 to 2132083733). The 73 Widget_AppCompat_* fields then fill
   * 2132083734 to 2132083806.
   */
  public static int Widget_AppCompat_ActionBar = 2132083734;
  public static int Widget_AppCompat_ActionBar_Solid = 2132083735;
  public static int Widget_AppCompat_ActionBar_TabBar = 2132083736;
  public static int Widget_AppCompat_ActionBar_TabText = 2132083737;
  public static int Widget_AppCompat_ActionBar_TabView = 2132083738;
  public static int Widget_AppCompat_ActionButton = 2132083739;
  public static int Widget_AppCompat_ActionButton_CloseMode = 2132083740;
  public static int Widget_AppCompat_ActionButton_Overflow = 2132083741;
  public static int Widget_AppCompat_ActionMode = 2132083742;
  public static int Widget_AppCompat_ActivityChooserView = 2132083743;
  public static int Widget_AppCompat_AutoCompleteTextView = 2132083744;
  public static int Widget_AppCompat_Button = 2132083745;
  /**
   * Holds 2132083751, above the five Widget_AppCompat_Button_* fields (2132083746 to 2132083750)
   * listed after it, the same split as in the Base_Widget block.
   */
  public static int Widget_AppCompat_ButtonBar = 2132083751;
  public static int Widget_AppCompat_ButtonBar_AlertDialog = 2132083752;
  public static int Widget_AppCompat_Button_Borderless = 2132083746;
  public static int Widget_AppCompat_Button_Borderless_Colored = 2132083747;
  public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083748;
  public static int Widget_AppCompat_Button_Colored = 2132083749;
  public static int Widget_AppCompat_Button_Small = 2132083750;
  public static int Widget_AppCompat_CompoundButton_CheckBox = 2132083753;
  public static int Widget_AppCompat_CompoundButton_RadioButton = 2132083754;
  public static int Widget_AppCompat_CompoundButton_Switch = 2132083755;
  public static int Widget_AppCompat_DrawerArrowToggle = 2132083756;
  public static int Widget_AppCompat_DropDownItem_Spinner = 2132083757;
  public static int Widget_AppCompat_EditText = 2132083758;
  public static int Widget_AppCompat_ImageButton = 2132083759;
  public static int Widget_AppCompat_Light_ActionBar = 2132083760;
  public static int Widget_AppCompat_Light_ActionBar_Solid = 2132083761;
  public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083762;
  public static int Widget_AppCompat_Light_ActionBar_TabBar = 2132083763;
  public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083764;
  public static int Widget_AppCompat_Light_ActionBar_TabText = 2132083765;
  public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083766;
  public static int Widget_AppCompat_Light_ActionBar_TabView = 2132083767;
  public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083768;
  public static int Widget_AppCompat_Light_ActionButton = 2132083769;
  public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083770;
  public static int Widget_AppCompat_Light_ActionButton_Overflow = 2132083771;
  public static int Widget_AppCompat_Light_ActionMode_Inverse = 2132083772;
  public static int Widget_AppCompat_Light_ActivityChooserView = 2132083773;
  public static int Widget_AppCompat_Light_AutoCompleteTextView = 2132083774;
  public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083775;
  public static int Widget_AppCompat_Light_ListPopupWindow = 2132083776;
  public static int Widget_AppCompat_Light_ListView_DropDown = 2132083777;
  public static int Widget_AppCompat_Light_PopupMenu = 2132083778;
  public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083779;
  public static int Widget_AppCompat_Light_SearchView = 2132083780;
  public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083781;
  public static int Widget_AppCompat_ListMenuView = 2132083782;
  public static int Widget_AppCompat_ListPopupWindow = 2132083783;
  public static int Widget_AppCompat_ListView = 2132083784;
  public static int Widget_AppCompat_ListView_DropDown = 2132083785;
  public static int Widget_AppCompat_ListView_Menu = 2132083786;
  public static int Widget_AppCompat_PopupMenu = 2132083787;
  public static int Widget_AppCompat_PopupMenu_Overflow = 2132083788;
  public static int Widget_AppCompat_PopupWindow = 2132083789;
  public static int Widget_AppCompat_ProgressBar = 2132083790;
  public static int Widget_AppCompat_ProgressBar_Horizontal = 2132083791;
  public static int Widget_AppCompat_RatingBar = 2132083792;
  public static int Widget_AppCompat_RatingBar_Indicator = 2132083793;
  public static int Widget_AppCompat_RatingBar_Small = 2132083794;
  public static int Widget_AppCompat_SearchView = 2132083795;
  public static int Widget_AppCompat_SearchView_ActionBar = 2132083796;
  public static int Widget_AppCompat_SeekBar = 2132083797;
  public static int Widget_AppCompat_SeekBar_Discrete = 2132083798;
  public static int Widget_AppCompat_Spinner = 2132083799;
  public static int Widget_AppCompat_Spinner_DropDown = 2132083800;
  public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083801;
  public static int Widget_AppCompat_Spinner_Underlined = 2132083802;
  public static int Widget_AppCompat_TextView = 2132083803;
  public static int Widget_AppCompat_TextView_SpinnerItem = 2132083804;
  public static int Widget_AppCompat_Toolbar = 2132083805;
  public static int Widget_AppCompat_Toolbar_Button_Navigation = 2132083806;
  /**
   * The 16 Widget_AppTheme_Button* fields hold 2132083807 to 2132083822. The TextInputEditText
   * names after them start at 2132083824, skipping 2132083823.
   */
  public static int Widget_AppTheme_Button = 2132083807;
  public static int Widget_AppTheme_Button_Icon = 2132083808;
  public static int Widget_AppTheme_Button_Icon_Black = 2132083809;
  public static int Widget_AppTheme_Button_OutlinedButton = 2132083810;
  public static int Widget_AppTheme_Button_OutlinedButton_Black = 2132083811;
  public static int Widget_AppTheme_Button_OutlinedButton_Icon = 2132083812;
  public static int Widget_AppTheme_Button_TextButton = 2132083813;
  public static int Widget_AppTheme_Button_TextButton_Black = 2132083814;
  public static int Widget_AppTheme_Button_TextButton_Blue = 2132083815;
  public static int Widget_AppTheme_Button_TextButton_Gray = 2132083816;
  public static int Widget_AppTheme_Button_UnelevatedButton = 2132083817;
  public static int Widget_AppTheme_Button_UnelevatedButton_Black = 2132083818;
  public static int Widget_AppTheme_Button_UnelevatedButton_Gray = 2132083819;
  public static int Widget_AppTheme_Button_UnelevatedButton_Orange = 2132083820;
  public static int Widget_AppTheme_Button_UnelevatedButton_Orange_Black = 2132083821;
  public static int Widget_AppTheme_Button_UnelevatedButton_White = 2132083822;
  public static int Widget_AppTheme_TextInputEditText = 2132083824;
  public static int Widget_AppTheme_TextInputEditText_Gray = 2132083825;
  public static int Widget_AppTheme_TextInputEditText_Orange = 2132083826;
  public static int Widget_AppTheme_TextInputLayout = 2132083827;
  public static int Widget_AppTheme_Toolbar_White = 2132083828;
  /**
   * Skips 2132083829. The two Widget_Compat fields hold 2132083830 and 2132083831, and the eleven
   * Widget_Design_* fields continue at 2132083832 to 2132083842.
   */
  public static int Widget_Compat_NotificationActionContainer = 2132083830;
  public static int Widget_Compat_NotificationActionText = 2132083831;
  public static int Widget_Design_AppBarLayout = 2132083832;
  public static int Widget_Design_BottomNavigationView = 2132083833;
  public static int Widget_Design_BottomSheet_Modal = 2132083834;
  public static int Widget_Design_CollapsingToolbar = 2132083835;
  public static int Widget_Design_FloatingActionButton = 2132083836;
  public static int Widget_Design_NavigationView = 2132083837;
  public static int Widget_Design_ScrimInsetsFrameLayout = 2132083838;
  public static int Widget_Design_Snackbar = 2132083839;
  public static int Widget_Design_TabLayout = 2132083840;
  public static int Widget_Design_TextInputEditText = 2132083841;
  public static int Widget_Design_TextInputLayout = 2132083842;
  /**
   * The 161 Widget_Material3_* fields fill 2132083843 to 2132084003 with no hole, though several
   * subgroups are listed out of numeric order.
   */
  public static int Widget_Material3_ActionBar_Solid = 2132083843;
  public static int Widget_Material3_ActionMode = 2132083844;
  public static int Widget_Material3_AppBarLayout = 2132083845;
  public static int Widget_Material3_AutoCompleteTextView_FilledBox = 2132083846;
  public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083847;
  public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132083848;
  public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083849;
  public static int Widget_Material3_Badge = 2132083850;
  public static int Widget_Material3_BottomAppBar = 2132083851;
  public static int Widget_Material3_BottomAppBar_Button_Navigation = 2132083852;
  public static int Widget_Material3_BottomAppBar_Legacy = 2132083853;
  public static int Widget_Material3_BottomNavigationView = 2132083854;
  public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132083855;
  public static int Widget_Material3_BottomSheet = 2132083856;
  public static int Widget_Material3_BottomSheet_DragHandle = 2132083857;
  public static int Widget_Material3_BottomSheet_Modal = 2132083858;
  public static int Widget_Material3_Button = 2132083859;
  public static int Widget_Material3_Button_ElevatedButton = 2132083860;
  public static int Widget_Material3_Button_ElevatedButton_Icon = 2132083861;
  public static int Widget_Material3_Button_Icon = 2132083862;
  public static int Widget_Material3_Button_IconButton = 2132083863;
  public static int Widget_Material3_Button_IconButton_Filled = 2132083864;
  public static int Widget_Material3_Button_IconButton_Filled_Tonal = 2132083865;
  public static int Widget_Material3_Button_IconButton_Outlined = 2132083866;
  public static int Widget_Material3_Button_OutlinedButton = 2132083867;
  public static int Widget_Material3_Button_OutlinedButton_Icon = 2132083868;
  public static int Widget_Material3_Button_TextButton = 2132083869;
  public static int Widget_Material3_Button_TextButton_Dialog = 2132083870;
  public static int Widget_Material3_Button_TextButton_Dialog_Flush = 2132083871;
  public static int Widget_Material3_Button_TextButton_Dialog_Icon = 2132083872;
  public static int Widget_Material3_Button_TextButton_Icon = 2132083873;
  public static int Widget_Material3_Button_TextButton_Snackbar = 2132083874;
  public static int Widget_Material3_Button_TonalButton = 2132083875;
  public static int Widget_Material3_Button_TonalButton_Icon = 2132083876;
  public static int Widget_Material3_Button_UnelevatedButton = 2132083877;
  public static int Widget_Material3_CardView_Elevated = 2132083878;
  public static int Widget_Material3_CardView_Filled = 2132083879;
  public static int Widget_Material3_CardView_Outlined = 2132083880;
  public static int Widget_Material3_CheckedTextView = 2132083881;
  /**
   * Holds 2132083892 and is listed before the ten Chip_* fields (2132083882 to 2132083891), since
   * 'G' (71) precedes '_' (95), but it is numbered after them.
   */
  public static int Widget_Material3_ChipGroup = 2132083892;
  public static int Widget_Material3_Chip_Assist = 2132083882;
  public static int Widget_Material3_Chip_Assist_Elevated = 2132083883;
  public static int Widget_Material3_Chip_Filter = 2132083884;
  public static int Widget_Material3_Chip_Filter_Elevated = 2132083885;
  public static int Widget_Material3_Chip_Input = 2132083886;
  public static int Widget_Material3_Chip_Input_Elevated = 2132083887;
  public static int Widget_Material3_Chip_Input_Icon = 2132083888;
  public static int Widget_Material3_Chip_Input_Icon_Elevated = 2132083889;
  public static int Widget_Material3_Chip_Suggestion = 2132083890;
  public static int Widget_Material3_Chip_Suggestion_Elevated = 2132083891;
  public static int Widget_Material3_CircularProgressIndicator = 2132083893;
  public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132083894;
  public static int Widget_Material3_CircularProgressIndicator_Medium = 2132083895;
  public static int Widget_Material3_CircularProgressIndicator_Small = 2132083896;
  public static int Widget_Material3_CollapsingToolbar = 2132083897;
  public static int Widget_Material3_CollapsingToolbar_Large = 2132083898;
  public static int Widget_Material3_CollapsingToolbar_Medium = 2132083899;
  public static int Widget_Material3_CompoundButton_CheckBox = 2132083900;
  public static int Widget_Material3_CompoundButton_MaterialSwitch = 2132083901;
  public static int Widget_Material3_CompoundButton_RadioButton = 2132083902;
  public static int Widget_Material3_CompoundButton_Switch = 2132083903;
  public static int Widget_Material3_DrawerLayout = 2132083904;
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132083905;
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132083906;
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132083907;
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132083908;
  public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132083909;
  public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132083910;
  public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132083911;
  public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132083912;
  public static int Widget_Material3_FloatingActionButton_Large_Primary = 2132083913;
  public static int Widget_Material3_FloatingActionButton_Large_Secondary = 2132083914;
  public static int Widget_Material3_FloatingActionButton_Large_Surface = 2132083915;
  public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132083916;
  public static int Widget_Material3_FloatingActionButton_Primary = 2132083917;
  public static int Widget_Material3_FloatingActionButton_Secondary = 2132083918;
  public static int Widget_Material3_FloatingActionButton_Small_Primary = 2132083919;
  public static int Widget_Material3_FloatingActionButton_Small_Secondary = 2132083920;
  public static int Widget_Material3_FloatingActionButton_Small_Surface = 2132083921;
  public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132083922;
  public static int Widget_Material3_FloatingActionButton_Surface = 2132083923;
  public static int Widget_Material3_FloatingActionButton_Tertiary = 2132083924;
  public static int Widget_Material3_Light_ActionBar_Solid = 2132083925;
  public static int Widget_Material3_LinearProgressIndicator = 2132083926;
  public static int Widget_Material3_MaterialButtonToggleGroup = 2132083927;
  public static int Widget_Material3_MaterialCalendar = 2132083928;
  /**
   * Holds 2132083929. The next two listed, DayOfWeekLabel and DayTextView, hold 2132083933 and
   * 2132083934, while Day_Invalid, Day_Selected and Day_Today below them hold the skipped
   * 2132083930 to 2132083932.
   */
  public static int Widget_Material3_MaterialCalendar_Day = 2132083929;
  public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132083933;
  public static int Widget_Material3_MaterialCalendar_DayTextView = 2132083934;
  public static int Widget_Material3_MaterialCalendar_Day_Invalid = 2132083930;
  public static int Widget_Material3_MaterialCalendar_Day_Selected = 2132083931;
  public static int Widget_Material3_MaterialCalendar_Day_Today = 2132083932;
  public static int Widget_Material3_MaterialCalendar_Fullscreen = 2132083935;
  public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132083936;
  public static int Widget_Material3_MaterialCalendar_HeaderDivider = 2132083937;
  public static int Widget_Material3_MaterialCalendar_HeaderLayout = 2132083938;
  public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132083939;
  public static int Widget_Material3_MaterialCalendar_HeaderSelection = 2132083940;
  public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132083941;
  public static int Widget_Material3_MaterialCalendar_HeaderTitle = 2132083942;
  public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132083943;
  public static int Widget_Material3_MaterialCalendar_Item = 2132083944;
  public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132083945;
  public static int Widget_Material3_MaterialCalendar_MonthTextView = 2132083946;
  public static int Widget_Material3_MaterialCalendar_Year = 2132083947;
  /**
   * Holds 2132083950 yet is listed before Year_Selected and Year_Today (2132083948 and
   * 2132083949), the same split of 'N' (78) before '_' (95).
   */
  public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132083950;
  public static int Widget_Material3_MaterialCalendar_Year_Selected = 2132083948;
  public static int Widget_Material3_MaterialCalendar_Year_Today = 2132083949;
  public static int Widget_Material3_MaterialDivider = 2132083951;
  public static int Widget_Material3_MaterialDivider_Heavy = 2132083952;
  public static int Widget_Material3_MaterialTimePicker = 2132083953;
  public static int Widget_Material3_MaterialTimePicker_Button = 2132083954;
  public static int Widget_Material3_MaterialTimePicker_Clock = 2132083955;
  public static int Widget_Material3_MaterialTimePicker_Display = 2132083956;
  public static int Widget_Material3_MaterialTimePicker_Display_Divider = 2132083957;
  public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132083958;
  public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083959;
  public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132083960;
  public static int Widget_Material3_MaterialTimePicker_ImageButton = 2132083961;
  public static int Widget_Material3_NavigationRailView = 2132083962;
  public static int Widget_Material3_NavigationRailView_ActiveIndicator = 2132083963;
  public static int Widget_Material3_NavigationView = 2132083964;
  public static int Widget_Material3_PopupMenu = 2132083965;
  public static int Widget_Material3_PopupMenu_ContextMenu = 2132083966;
  public static int Widget_Material3_PopupMenu_ListPopupWindow = 2132083967;
  public static int Widget_Material3_PopupMenu_Overflow = 2132083968;
  /**
   * The SearchBar and SearchView names (2132083971 to 2132083975) are listed ahead of the two
   * Search_* fields, which hold the lower values 2132083969 and 2132083970.
   */
  public static int Widget_Material3_SearchBar = 2132083971;
  public static int Widget_Material3_SearchBar_Outlined = 2132083972;
  public static int Widget_Material3_SearchView = 2132083973;
  public static int Widget_Material3_SearchView_Prefix = 2132083974;
  public static int Widget_Material3_SearchView_Toolbar = 2132083975;
  public static int Widget_Material3_Search_ActionButton_Overflow = 2132083969;
  public static int Widget_Material3_Search_Toolbar_Button_Navigation = 2132083970;
  public static int Widget_Material3_SideSheet = 2132083976;
  public static int Widget_Material3_SideSheet_Detached = 2132083977;
  public static int Widget_Material3_SideSheet_Modal = 2132083978;
  public static int Widget_Material3_SideSheet_Modal_Detached = 2132083979;
  public static int Widget_Material3_Slider = 2132083980;
  public static int Widget_Material3_Slider_Label = 2132083981;
  public static int Widget_Material3_Snackbar = 2132083982;
  public static int Widget_Material3_Snackbar_FullWidth = 2132083983;
  public static int Widget_Material3_Snackbar_TextView = 2132083984;
  public static int Widget_Material3_TabLayout = 2132083985;
  public static int Widget_Material3_TabLayout_OnSurface = 2132083986;
  public static int Widget_Material3_TabLayout_Secondary = 2132083987;
  public static int Widget_Material3_TextInputEditText_FilledBox = 2132083988;
  public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132083989;
  public static int Widget_Material3_TextInputEditText_OutlinedBox = 2132083990;
  public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132083991;
  public static int Widget_Material3_TextInputLayout_FilledBox = 2132083992;
  public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132083993;
  public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132083994;
  public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132083995;
  public static int Widget_Material3_TextInputLayout_OutlinedBox = 2132083996;
  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132083997;
  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132083998;
  public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083999;
  public static int Widget_Material3_Toolbar = 2132084000;
  public static int Widget_Material3_Toolbar_OnSurface = 2132084001;
  public static int Widget_Material3_Toolbar_Surface = 2132084002;
  public static int Widget_Material3_Tooltip = 2132084003;
  /**
   * The 126 Widget_MaterialComponents_* fields fill 2132084004 to 2132084129, directly after the
   * Widget_Material3 block ends at 2132084003.
   */
  public static int Widget_MaterialComponents_ActionBar_Primary = 2132084004;
  public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132084005;
  public static int Widget_MaterialComponents_ActionBar_Solid = 2132084006;
  public static int Widget_MaterialComponents_ActionBar_Surface = 2132084007;
  public static int Widget_MaterialComponents_ActionMode = 2132084008;
  public static int Widget_MaterialComponents_AppBarLayout_Primary = 2132084009;
  public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132084010;
  public static int Widget_MaterialComponents_AppBarLayout_Surface = 2132084011;
  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132084012;
  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132084013;
  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132084014;
  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132084015;
  public static int Widget_MaterialComponents_Badge = 2132084016;
  public static int Widget_MaterialComponents_BottomAppBar = 2132084017;
  public static int Widget_MaterialComponents_BottomAppBar_Colored = 2132084018;
  public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132084019;
  public static int Widget_MaterialComponents_BottomNavigationView = 2132084020;
  public static int Widget_MaterialComponents_BottomNavigationView_Colored = 2132084021;
  public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132084022;
  public static int Widget_MaterialComponents_BottomSheet = 2132084023;
  public static int Widget_MaterialComponents_BottomSheet_Modal = 2132084024;
  public static int Widget_MaterialComponents_Button = 2132084025;
  public static int Widget_MaterialComponents_Button_Icon = 2132084026;
  public static int Widget_MaterialComponents_Button_OutlinedButton = 2132084027;
  public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132084028;
  public static int Widget_MaterialComponents_Button_TextButton = 2132084029;
  public static int Widget_MaterialComponents_Button_TextButton_Dialog = 2132084030;
  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132084031;
  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132084032;
  public static int Widget_MaterialComponents_Button_TextButton_Icon = 2132084033;
  public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132084034;
  public static int Widget_MaterialComponents_Button_UnelevatedButton = 2132084035;
  public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132084036;
  public static int Widget_MaterialComponents_CardView = 2132084037;
  public static int Widget_MaterialComponents_CheckedTextView = 2132084038;
  /**
   * Holds 2132084043 and is listed ahead of four Chip_* fields holding 2132084039 to 2132084042.
   */
  public static int Widget_MaterialComponents_ChipGroup = 2132084043;
  public static int Widget_MaterialComponents_Chip_Action = 2132084039;
  public static int Widget_MaterialComponents_Chip_Choice = 2132084040;
  public static int Widget_MaterialComponents_Chip_Entry = 2132084041;
  public static int Widget_MaterialComponents_Chip_Filter = 2132084042;
  public static int Widget_MaterialComponents_CircularProgressIndicator = 2132084044;
  public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132084045;
  public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132084046;
  public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132084047;
  public static int Widget_MaterialComponents_CollapsingToolbar = 2132084048;
  public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2132084049;
  public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2132084050;
  public static int Widget_MaterialComponents_CompoundButton_Switch = 2132084051;
  public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132084052;
  public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132084053;
  public static int Widget_MaterialComponents_FloatingActionButton = 2132084054;
  public static int Widget_MaterialComponents_Light_ActionBar_Solid = 2132084055;
  public static int Widget_MaterialComponents_LinearProgressIndicator = 2132084056;
  public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132084057;
  public static int Widget_MaterialComponents_MaterialCalendar = 2132084058;
  public static int Widget_MaterialComponents_MaterialCalendar_Day = 2132084059;
  public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132084063;
  public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132084064;
  public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132084060;
  public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132084061;
  public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132084062;
  public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132084065;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132084066;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132084067;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132084068;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132084069;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132084070;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132084071;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132084072;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132084073;
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132084074;
  public static int Widget_MaterialComponents_MaterialCalendar_Item = 2132084075;
  public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132084076;
  public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132084077;
  public static int Widget_MaterialComponents_MaterialCalendar_Year = 2132084078;
  public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132084081;
  public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132084079;
  public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132084080;
  public static int Widget_MaterialComponents_MaterialDivider = 2132084082;
  public static int Widget_MaterialComponents_NavigationRailView = 2132084083;
  public static int Widget_MaterialComponents_NavigationRailView_Colored = 2132084084;
  public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132084085;
  public static int Widget_MaterialComponents_NavigationRailView_Compact = 2132084086;
  public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132084087;
  public static int Widget_MaterialComponents_NavigationView = 2132084088;
  public static int Widget_MaterialComponents_PopupMenu = 2132084089;
  public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132084090;
  public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132084091;
  public static int Widget_MaterialComponents_PopupMenu_Overflow = 2132084092;
  public static int Widget_MaterialComponents_ProgressIndicator = 2132084093;
  public static int Widget_MaterialComponents_ShapeableImageView = 2132084094;
  public static int Widget_MaterialComponents_Slider = 2132084095;
  public static int Widget_MaterialComponents_Snackbar = 2132084096;
  public static int Widget_MaterialComponents_Snackbar_FullWidth = 2132084097;
  public static int Widget_MaterialComponents_Snackbar_TextView = 2132084098;
  public static int Widget_MaterialComponents_TabLayout = 2132084099;
  public static int Widget_MaterialComponents_TabLayout_Colored = 2132084100;
  public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132084101;
  public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132084102;
  public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084103;
  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132084104;
  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084105;
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084106;
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084107;
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084108;
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084109;
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084110;
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084111;
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084112;
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084113;
  public static int Widget_MaterialComponents_TextView = 2132084114;
  public static int Widget_MaterialComponents_TimePicker = 2132084115;
  public static int Widget_MaterialComponents_TimePicker_Button = 2132084116;
  public static int Widget_MaterialComponents_TimePicker_Clock = 2132084117;
  public static int Widget_MaterialComponents_TimePicker_Display = 2132084118;
  public static int Widget_MaterialComponents_TimePicker_Display_Divider = 2132084119;
  public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132084120;
  public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084121;
  public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132084122;
  public static int Widget_MaterialComponents_TimePicker_ImageButton = 2132084123;
  public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132084124;
  public static int Widget_MaterialComponents_Toolbar = 2132084125;
  public static int Widget_MaterialComponents_Toolbar_Primary = 2132084126;
  public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132084127;
  public static int Widget_MaterialComponents_Toolbar_Surface = 2132084128;
  public static int Widget_MaterialComponents_Tooltip = 2132084129;
  /**
   * The eight Widget_MaterialProgressBar_ProgressBar* fields hold 2132084130 to 2132084137, and
   * Widget_Support_CoordinatorLayout follows at 2132084138.
   */
  public static int Widget_MaterialProgressBar_ProgressBar = 2132084130;
  public static int Widget_MaterialProgressBar_ProgressBar_Horizontal = 2132084131;
  public static int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 2132084132;
  public static int Widget_MaterialProgressBar_ProgressBar_Large = 2132084133;
  public static int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 2132084134;
  public static int Widget_MaterialProgressBar_ProgressBar_NoPadding = 2132084135;
  public static int Widget_MaterialProgressBar_ProgressBar_Small = 2132084136;
  public static int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 2132084137;
  public static int Widget_Support_CoordinatorLayout = 2132084138;
  /**
   * Names that begin with a lowercase letter are listed after every uppercase name, because 'a'
   * (97) is above both 'Z' (90) and '_' (95). Their numbers also continue upward, from 2132084139
   * here.
   */
  public static int amu_Bubble_TextAppearance_Dark = 2132084139;
  public static int amu_Bubble_TextAppearance_Light = 2132084140;
  public static int amu_ClusterIcon_TextAppearance = 2132084141;
  public static int com_facebook_activity_theme = 2132084142;
  public static int com_facebook_auth_dialog = 2132084143;
  public static int com_facebook_auth_dialog_instructions_textview = 2132084144;
  public static int com_facebook_button = 2132084145;
  public static int com_facebook_button_like = 2132084146;
  public static int com_facebook_button_send = 2132084147;
  public static int com_facebook_button_share = 2132084148;
  public static int com_facebook_loginview_default_style = 2132084149;
  public static int com_mixpanel_android_TakeoverInAppActivityAnimation = 2132084150;
  public static int com_mixpanel_android_TakeoverInAppActivityTheme = 2132084151;
  /**
   * These three ef_ fields hold 2132084152 to 2132084154. As separate fields, they share no value
   * with AppTheme (2132082712) despite the word the names have in common.
   */
  public static int ef_AppTheme = 2132084152;
  public static int ef_BaseTheme = 2132084153;
  public static int ef_CustomToolbarTheme = 2132084154;
  /**
   * Unrelated in code to FullScreenDialog (2132083125). The identifiers differ in case and
   * underscores, and their numbers differ by 1030.
   */
  public static int full_screen_dialog = 2132084155;
  public static int insider_notification_description_color = 2132084156;
  public static int insider_notification_title_color = 2132084157;
  /**
   * Holds 2132084158; the trailing 2 is only part of the name.
   */
  public static int myDialog_2 = 2132084158;
  public static int progressBarWhite = 2132084159;
  /**
   * Skips 2132084160 after progressBarWhite at 2132084159.
   */
  public static int tooltip_bubble_text = 2132084161;
  /**
   * The last field holds 2132084162, which is 15,399,485 below Integer.MAX_VALUE (2147483647).
   * Adding that much or more to any field's value in int arithmetic wraps to a negative number,
   * and no two of these values can be summed in an int without overflow.
   */
  public static int zxing_CaptureTheme = 2132084162;
}
