/*
 * Gives each of 1475 style names a fixed int: every value shares the high bits 0x7f15, and the low
 * 16 bits span 0x0000 on the first field to 0x05c2 on the last, exactly 1475 numbers. There is no
 * logic here. A caller reads a field to get its number, and nothing maps a number back to its
 * name. The listing and the numbering use different orders, so a field's neighbours on the page
 * are not always its numeric neighbours. In the pairs traced below, a name that continues a shared
 * prefix with an underscore is numbered before one that continues it with letters, and names
 * starting with a lowercase letter take the highest numbers.
 */
package com.garrefen.userpostbooking;

/**
 * The class is final, has only static members and a private constructor, so nothing subclasses it,
 * no instance exists and every value is reached by class name. The fields are static but not
 * final, so Java does not treat them as constant expressions. A caller's read compiles to a
 * run-time field access, which means a changed value here reaches callers without recompiling
 * them. It also means these fields cannot serve as case labels in a switch statement.
 */
public final class R$style {

	    /**
	     * Offset 0 above 0x7f150000 and the lowest value in the class; counting from here, the
	     * last field's offset 0x5c2 is 1474, so 1475 fields cover 1475 numbers.
	     */
	    public static int AhaPill = 0x7f150000;

	    /**
	     * Offset 1, one above the field before it. These opening entries sit ahead of the group at
	     * offset 3 in both declaration and number.
	     */
	    public static int AhaRadioButton = 0x7f150001;

	    /**
	     * Offset 2 closes the leading trio. This name breaks the alphabetical run of its
	     * neighbours, yet its number is contiguous with theirs, so position in the listing is no
	     * reliable guide to adjacent values.
	     */
	    public static int GarrefenLoginTheme = 0x7f150002;

	    /**
	     * Offset 3 opens the longer stretch in which numbers mostly follow the order of the
	     * declarations; the light variant on the next line takes 4.
	     */
	    public static int AlertDialog_AppCompat = 0x7f150003;

	    public static int AlertDialog_AppCompat_Light = 0x7f150004;

	    /**
	     * The seven fields from here through the last bottom-sheet animation take offsets 5 to 0xb
	     * in declaration order with no gaps: 0xb minus 5 plus 1 gives 7.
	     */
	    public static int Animation_AppCompat_Dialog = 0x7f150005;

	    public static int Animation_AppCompat_DropDownUp = 0x7f150006;

	    public static int Animation_AppCompat_Tooltip = 0x7f150007;

	    public static int Animation_Design_BottomSheetDialog = 0x7f150008;

	    public static int Animation_Material3_BottomSheetDialog = 0x7f150009;

	    public static int Animation_Material3_SideSheetDialog = 0x7f15000a;

	    public static int Animation_MaterialComponents_BottomSheetDialog = 0x7f15000b;

	    /**
	     * Offset 0xc. The three bottom-sheet fields after it continue at 0xd, 0xe and 0xf, so the
	     * suffixes 1 and V24 still follow the base name numerically.
	     */
	    public static int AppBaseTheme = 0x7f15000c;

	    public static int AppBottomSheetDialogTheme = 0x7f15000d;

	    public static int AppBottomSheetDialogTheme1 = 0x7f15000e;

	    public static int AppBottomSheetDialogThemeV24 = 0x7f15000f;

	    /**
	     * Six consecutive values, 0x10 to 0x15, cover these grouped names. The _Intro1 and _Intro2
	     * variants take 0x13 and 0x14, directly after their base at 0x12.
	     */
	    public static int AppIntroButtonStyleCompat = 0x7f150010;

	    public static int AppIntroDefaultHeading = 0x7f150011;

	    public static int AppIntroDefaultPadding = 0x7f150012;

	    public static int AppIntroDefaultPadding_Intro1 = 0x7f150013;

	    public static int AppIntroDefaultPadding_Intro2 = 0x7f150014;

	    public static int AppIntroDefaultText = 0x7f150015;

	    /**
	     * 0x16 and 0x17 belong to this pair; the plain name is numbered before the variant ending
	     * in 1.
	     */
	    public static int AppModalStyle = 0x7f150016;

	    public static int AppModalStyle1 = 0x7f150017;

	    /**
	     * Offset 0x18. The fields that add an underscore segment to this exact name take 0x19
	     * through 0x27, even though they are declared further down, after the names that continue
	     * with letters.
	     */
	    public static int AppTheme = 0x7f150018;

	    /**
	     * Jumps to 0x28 although it is declared right after 0x18. The fifteen underscore fields
	     * below hold 0x19 to 0x27, so this field and the five after it, 0x28 to 0x2d, come
	     * numerically after them. The gap of 15 between 0x19 and 0x28 is exactly the size of that
	     * run.
	     */
	    public static int AppThemeAnimation = 0x7f150028;

	    /**
	     * 0x29 through 0x2d run in order across these five, one step per field, closing the block
	     * that began at 0x28.
	     */
	    public static int AppThemeToolbar = 0x7f150029;

	    public static int AppThemeToolbar_ContentTransition = 0x7f15002a;

	    public static int AppThemeToolbar_NoPreview = 0x7f15002b;

	    public static int AppThemeToolbar_SecondWhite = 0x7f15002c;

	    public static int AppThemeTranslucentToolBar = 0x7f15002d;

	    /**
	     * Drops back to 0x19. From here to the translucent entry, fifteen underscore names fill
	     * 0x19 to 0x27 (0x27 minus 0x19 plus 1 is 15), the space left between the base at 0x18 and
	     * the block at 0x28.
	     */
	    public static int AppTheme_ActionBar = 0x7f150019;

	    public static int AppTheme_ActionBar_White = 0x7f15001a;

	    public static int AppTheme_ActionBar_White_Transition = 0x7f15001b;

	    public static int AppTheme_AppBarOverlay = 0x7f15001c;

	    public static int AppTheme_Dialog_Alert = 0x7f15001d;

	    public static int AppTheme_Dialog_NonPadding = 0x7f15001e;

	    public static int AppTheme_Dialog_Transparent = 0x7f15001f;

	    public static int AppTheme_Dialog_Transparent_BottomUp = 0x7f150020;

	    public static int AppTheme_Launcher = 0x7f150021;

	    public static int AppTheme_NoActionBar = 0x7f150022;

	    public static int AppTheme_NoActionBarOnly = 0x7f150023;

	    public static int AppTheme_PopupOverlay = 0x7f150024;

	    public static int AppTheme_PopupOverlayDark = 0x7f150025;

	    public static int AppTheme_SplashScreen = 0x7f150026;

	    /**
	     * Offset 0x27 ends the underscore run. The next number, 0x28, is already held by a field
	     * declared well above.
	     */
	    public static int AppTheme_Translucent = 0x7f150027;

	    /**
	     * Resumes the ordinary sequence at 0x2e, one past the last value of the 0x28 block.
	     */
	    public static int BackArrowTheme = 0x7f15002e;

	    /**
	     * The five fields from here to the tooltip animation take 0x2f through 0x33 in declaration
	     * order.
	     */
	    public static int Base_AlertDialog_AppCompat = 0x7f15002f;

	    public static int Base_AlertDialog_AppCompat_Light = 0x7f150030;

	    public static int Base_Animation_AppCompat_Dialog = 0x7f150031;

	    public static int Base_Animation_AppCompat_DropDownUp = 0x7f150032;

	    public static int Base_Animation_AppCompat_Tooltip = 0x7f150033;

	    /**
	     * Offset 0x34. The two title fields after it are swapped numerically, so read their values
	     * rather than counting lines.
	     */
	    public static int Base_CardView = 0x7f150034;

	    /**
	     * Holds 0x36, while the field declared just after it holds 0x35. The name that continues
	     * straight into more letters is declared first but numbered second.
	     */
	    public static int Base_DialogWindowTitleBackground_AppCompat = 0x7f150036;

	    /**
	     * 0x35 sits below the 0x36 of the preceding declaration. A table or loop that assumes
	     * values grow down the listing would misplace this pair.
	     */
	    public static int Base_DialogWindowTitle_AppCompat = 0x7f150035;

	    /**
	     * 0x37 to 0x39 follow in order for these three title parts.
	     */
	    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f150037;

	    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f150038;

	    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f150039;

	    /**
	     * Starts a run of 53 text appearance fields, from 0x3a to 0x6e, before the base overlays.
	     * 0x6e minus 0x3a plus 1 is 53, so the run is contiguous in the order shown.
	     */
	    public static int Base_TextAppearance_AppCompat = 0x7f15003a;

	    public static int Base_TextAppearance_AppCompat_Body1 = 0x7f15003b;

	    public static int Base_TextAppearance_AppCompat_Body2 = 0x7f15003c;

	    public static int Base_TextAppearance_AppCompat_Button = 0x7f15003d;

	    public static int Base_TextAppearance_AppCompat_Caption = 0x7f15003e;

	    public static int Base_TextAppearance_AppCompat_Display1 = 0x7f15003f;

	    public static int Base_TextAppearance_AppCompat_Display2 = 0x7f150040;

	    public static int Base_TextAppearance_AppCompat_Display3 = 0x7f150041;

	    public static int Base_TextAppearance_AppCompat_Display4 = 0x7f150042;

	    public static int Base_TextAppearance_AppCompat_Headline = 0x7f150043;

	    public static int Base_TextAppearance_AppCompat_Inverse = 0x7f150044;

	    public static int Base_TextAppearance_AppCompat_Large = 0x7f150045;

	    public static int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f150046;

	    /**
	     * The light popup pair takes 0x47 and 0x48, between the large inverse entry at 0x46 and
	     * the medium entry at 0x49, in both name and number.
	     */
	    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f150047;

	    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f150048;

	    public static int Base_TextAppearance_AppCompat_Medium = 0x7f150049;

	    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f15004a;

	    public static int Base_TextAppearance_AppCompat_Menu = 0x7f15004b;

	    public static int Base_TextAppearance_AppCompat_SearchResult = 0x7f15004c;

	    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f15004d;

	    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f15004e;

	    public static int Base_TextAppearance_AppCompat_Small = 0x7f15004f;

	    public static int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f150050;

	    public static int Base_TextAppearance_AppCompat_Subhead = 0x7f150051;

	    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f150052;

	    public static int Base_TextAppearance_AppCompat_Title = 0x7f150053;

	    public static int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f150054;

	    public static int Base_TextAppearance_AppCompat_Tooltip = 0x7f150055;

	    /**
	     * From 0x56, the widget-specific text entries continue the same run without a break
	     * through 0x66.
	     */
	    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f150056;

	    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f150057;

	    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f150058;

	    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f150059;

	    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f15005a;

	    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f15005b;

	    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f15005c;

	    public static int Base_TextAppearance_AppCompat_Widget_Button = 0x7f15005d;

	    public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f15005e;

	    public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f15005f;

	    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f150060;

	    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f150061;

	    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f150062;

	    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f150063;

	    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f150064;

	    public static int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f150065;

	    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f150066;

	    /**
	     * 0x67 to 0x6e finish the text run with the remaining base names.
	     */
	    public static int Base_TextAppearance_Material3_Search = 0x7f150067;

	    public static int Base_TextAppearance_MaterialComponents_Badge = 0x7f150068;

	    public static int Base_TextAppearance_MaterialComponents_Button = 0x7f150069;

	    public static int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f15006a;

	    public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f15006b;

	    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f15006c;

	    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f15006d;

	    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f15006e;

	    /**
	     * Starts at 0x9b, not 0x6f. The 44 base theme fields declared after this block hold 0x6f
	     * to 0x9a, and these 17 overlay fields take 0x9b to 0xab, so declaration order and numeric
	     * order disagree across the two blocks.
	     */
	    public static int Base_ThemeOverlay_AppCompat = 0x7f15009b;

	    public static int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f15009c;

	    public static int Base_ThemeOverlay_AppCompat_Dark = 0x7f15009d;

	    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f15009e;

	    public static int Base_ThemeOverlay_AppCompat_Dialog = 0x7f15009f;

	    public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1500a0;

	    public static int Base_ThemeOverlay_AppCompat_Light = 0x7f1500a1;

	    public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 0x7f1500a2;

	    public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500a3;

	    public static int Base_ThemeOverlay_Material3_Dialog = 0x7f1500a4;

	    public static int Base_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500a5;

	    public static int Base_ThemeOverlay_Material3_TextInputEditText = 0x7f1500a6;

	    public static int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f1500a7;

	    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1500a8;

	    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f1500a9;

	    public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f1500aa;

	    /**
	     * 0xab closes the overlay block; the next declaration falls back by 60, to 0x6f.
	     */
	    public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1500ab;

	    /**
	     * Returns to 0x6f, right after the 0x6e that ended the text run, and starts the 44-field
	     * block that ends at 0x9a (0x9a minus 0x6f plus 1 is 44).
	     */
	    public static int Base_Theme_AppCompat = 0x7f15006f;

	    public static int Base_Theme_AppCompat_CompactMenu = 0x7f150070;

	    public static int Base_Theme_AppCompat_Dialog = 0x7f150071;

	    /**
	     * Declared before the three dialog variants but holds 0x75, while they hold 0x72, 0x73 and
	     * 0x74. The names that add an underscore segment to the shared prefix receive the lower
	     * numbers.
	     */
	    public static int Base_Theme_AppCompat_DialogWhenLarge = 0x7f150075;

	    /**
	     * 0x72 starts the three underscore variants that the preceding declaration outnumbers; the
	     * trio runs 0x72, 0x73 and 0x74.
	     */
	    public static int Base_Theme_AppCompat_Dialog_Alert = 0x7f150072;

	    public static int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f150073;

	    public static int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f150074;

	    /**
	     * Resumes at 0x76 after the 0x75 above. The light group repeats the same shape: its
	     * DialogWhenLarge field at 0x7c sits above the three variants at 0x79 to 0x7b.
	     */
	    public static int Base_Theme_AppCompat_Light = 0x7f150076;

	    public static int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f150077;

	    public static int Base_Theme_AppCompat_Light_Dialog = 0x7f150078;

	    /**
	     * 0x7c, three more than the 0x79 of the next declaration, mirroring the 0x75 versus 0x72
	     * case above.
	     */
	    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f15007c;

	    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f150079;

	    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f15007a;

	    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f15007b;

	    /**
	     * Eight consecutive values, 0x7d to 0x84, cover the dark and light groups here, dark
	     * first.
	     */
	    public static int Base_Theme_Material3_Dark = 0x7f15007d;

	    public static int Base_Theme_Material3_Dark_BottomSheetDialog = 0x7f15007e;

	    public static int Base_Theme_Material3_Dark_Dialog = 0x7f15007f;

	    public static int Base_Theme_Material3_Dark_SideSheetDialog = 0x7f150080;

	    public static int Base_Theme_Material3_Light = 0x7f150081;

	    public static int Base_Theme_Material3_Light_BottomSheetDialog = 0x7f150082;

	    public static int Base_Theme_Material3_Light_Dialog = 0x7f150083;

	    public static int Base_Theme_Material3_Light_SideSheetDialog = 0x7f150084;

	    /**
	     * 0x85 begins a block shaped like the earlier one: the plain dialog at 0x88, its four
	     * underscore variants at 0x89 to 0x8c, then DialogWhenLarge at 0x8d.
	     */
	    public static int Base_Theme_MaterialComponents = 0x7f150085;

	    public static int Base_Theme_MaterialComponents_Bridge = 0x7f150086;

	    public static int Base_Theme_MaterialComponents_CompactMenu = 0x7f150087;

	    public static int Base_Theme_MaterialComponents_Dialog = 0x7f150088;

	    /**
	     * 0x8d, above the four underscore variants declared after it at 0x89 to 0x8c.
	     */
	    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f15008d;

	    public static int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f150089;

	    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f15008a;

	    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f15008b;

	    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f15008c;

	    /**
	     * 0x8e. The light group that follows places its DialogWhenLarge at 0x97, above its four
	     * variants at 0x93 to 0x96.
	     */
	    public static int Base_Theme_MaterialComponents_Light = 0x7f15008e;

	    public static int Base_Theme_MaterialComponents_Light_Bridge = 0x7f15008f;

	    public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f150090;

	    public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150091;

	    public static int Base_Theme_MaterialComponents_Light_Dialog = 0x7f150092;

	    /**
	     * 0x97 outnumbers the next four declarations, 0x93 to 0x96, following the same pattern as
	     * its neighbours.
	     */
	    public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f150097;

	    public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f150093;

	    public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150094;

	    public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f150095;

	    public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f150096;

	    /**
	     * 0x98 to 0x9a close the base theme block. The next value, 0x9b, was already given to the
	     * first overlay declared above.
	     */
	    public static int Base_Theme_SplashScreen = 0x7f150098;

	    public static int Base_Theme_SplashScreen_DayNight = 0x7f150099;

	    public static int Base_Theme_SplashScreen_Light = 0x7f15009a;

	    /**
	     * The six overlays with this prefix take 0xbd to 0xc2, although they are declared before
	     * the seventeen themes with the same prefix, which hold 0xac to 0xbc. This is the same
	     * overlay-after-theme numbering as in the unversioned block.
	     */
	    public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500bd;

	    public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500be;

	    public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1500bf;

	    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f1500c0;

	    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1500c1;

	    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1500c2;

	    /**
	     * Back down to 0xac. From here to the light dialog bridge, seventeen values from 0xac to
	     * 0xbc run in order, filling the space below the overlays at 0xbd.
	     */
	    public static int Base_V14_Theme_Material3_Dark = 0x7f1500ac;

	    public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x7f1500ad;

	    public static int Base_V14_Theme_Material3_Dark_Dialog = 0x7f1500ae;

	    public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0x7f1500af;

	    public static int Base_V14_Theme_Material3_Light = 0x7f1500b0;

	    public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x7f1500b1;

	    public static int Base_V14_Theme_Material3_Light_Dialog = 0x7f1500b2;

	    public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 0x7f1500b3;

	    public static int Base_V14_Theme_MaterialComponents = 0x7f1500b4;

	    public static int Base_V14_Theme_MaterialComponents_Bridge = 0x7f1500b5;

	    public static int Base_V14_Theme_MaterialComponents_Dialog = 0x7f1500b6;

	    public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f1500b7;

	    public static int Base_V14_Theme_MaterialComponents_Light = 0x7f1500b8;

	    public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f1500b9;

	    public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1500ba;

	    public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f1500bb;

	    public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1500bc;

	    /**
	     * 0xc3 follows the overlays' last value, 0xc2, so this widget entry comes after both
	     * blocks with the same prefix.
	     */
	    public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1500c3;

	    /**
	     * The same pattern again: 0xcc to 0xcf for these four overlays, while the eight themes
	     * declared below hold 0xc4 to 0xcb.
	     */
	    public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1500cc;

	    public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500cd;

	    public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500ce;

	    public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1500cf;

	    /**
	     * 0xc4 begins eight themes up to 0xcb. They are numbered before the overlays above, even
	     * though they are declared after them.
	     */
	    public static int Base_V21_Theme_AppCompat = 0x7f1500c4;

	    public static int Base_V21_Theme_AppCompat_Dialog = 0x7f1500c5;

	    public static int Base_V21_Theme_AppCompat_Light = 0x7f1500c6;

	    public static int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1500c7;

	    public static int Base_V21_Theme_MaterialComponents = 0x7f1500c8;

	    public static int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1500c9;

	    public static int Base_V21_Theme_MaterialComponents_Light = 0x7f1500ca;

	    public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1500cb;

	    /**
	     * 0xd0 through 0xd3 cover the two pairs here, each with the plain name before the light
	     * one.
	     */
	    public static int Base_V22_Theme_AppCompat = 0x7f1500d0;

	    public static int Base_V22_Theme_AppCompat_Light = 0x7f1500d1;

	    public static int Base_V23_Theme_AppCompat = 0x7f1500d2;

	    public static int Base_V23_Theme_AppCompat_Light = 0x7f1500d3;

	    /**
	     * These four take 0xd4 to 0xd7: dark before light, and the plain name before its dialog
	     * variant.
	     */
	    public static int Base_V24_Theme_Material3_Dark = 0x7f1500d4;

	    public static int Base_V24_Theme_Material3_Dark_Dialog = 0x7f1500d5;

	    public static int Base_V24_Theme_Material3_Light = 0x7f1500d6;

	    public static int Base_V24_Theme_Material3_Light_Dialog = 0x7f1500d7;

	    /**
	     * 0xd8 to 0xda, with the toolbar widget last at 0xda.
	     */
	    public static int Base_V26_Theme_AppCompat = 0x7f1500d8;

	    public static int Base_V26_Theme_AppCompat_Light = 0x7f1500d9;

	    public static int Base_V26_Widget_AppCompat_Toolbar = 0x7f1500da;

	    /**
	     * This pair takes 0xdb and 0xdc, before the V7 names at 0xdd. The names compare as text,
	     * and the character 2 comes before 7, so V28 precedes V7 even though 7 is the smaller
	     * number.
	     */
	    public static int Base_V28_Theme_AppCompat = 0x7f1500db;

	    public static int Base_V28_Theme_AppCompat_Light = 0x7f1500dc;

	    /**
	     * 0xe1 for this overlay, above the four themes declared after it at 0xdd to 0xe0.
	     */
	    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1500e1;

	    /**
	     * 0xdd starts four themes up to 0xe0, and the three widgets after them take 0xe2 to 0xe4.
	     */
	    public static int Base_V7_Theme_AppCompat = 0x7f1500dd;

	    public static int Base_V7_Theme_AppCompat_Dialog = 0x7f1500de;

	    public static int Base_V7_Theme_AppCompat_Light = 0x7f1500df;

	    public static int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1500e0;

	    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1500e2;

	    public static int Base_V7_Widget_AppCompat_EditText = 0x7f1500e3;

	    public static int Base_V7_Widget_AppCompat_Toolbar = 0x7f1500e4;

	    /**
	     * Opens a run of 58 widget fields from 0xe5 to 0x11e; 0x11e minus 0xe5 plus 1 is 58.
	     */
	    public static int Base_Widget_AppCompat_ActionBar = 0x7f1500e5;

	    public static int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1500e6;

	    public static int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1500e7;

	    public static int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1500e8;

	    public static int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1500e9;

	    public static int Base_Widget_AppCompat_ActionButton = 0x7f1500ea;

	    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1500eb;

	    public static int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1500ec;

	    public static int Base_Widget_AppCompat_ActionMode = 0x7f1500ed;

	    public static int Base_Widget_AppCompat_ActivityChooserView = 0x7f1500ee;

	    public static int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1500ef;

	    public static int Base_Widget_AppCompat_Button = 0x7f1500f0;

	    /**
	     * 0xf6, and 0xf7 on the next field, sit above the five button variants declared after them
	     * at 0xf1 to 0xf5, which extend the shorter name with an underscore segment.
	     */
	    public static int Base_Widget_AppCompat_ButtonBar = 0x7f1500f6;

	    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1500f7;

	    /**
	     * Falls back to 0xf1. The five underscore button entries run 0xf1 to 0xf5, and numbering
	     * then resumes at 0xf8, skipping the 0xf6 and 0xf7 used above.
	     */
	    public static int Base_Widget_AppCompat_Button_Borderless = 0x7f1500f1;

	    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1500f2;

	    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1500f3;

	    public static int Base_Widget_AppCompat_Button_Colored = 0x7f1500f4;

	    public static int Base_Widget_AppCompat_Button_Small = 0x7f1500f5;

	    /**
	     * 0xf8 continues after the 0xf7 held above, so numbering resumes past the bar pair, not
	     * past the button variants.
	     */
	    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1500f8;

	    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1500f9;

	    public static int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1500fa;

	    public static int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1500fb;

	    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1500fc;

	    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1500fd;

	    public static int Base_Widget_AppCompat_EditText = 0x7f1500fe;

	    public static int Base_Widget_AppCompat_ImageButton = 0x7f1500ff;

	    /**
	     * The light widget group takes 0x100 to 0x107, one value per field, before the list menu
	     * at 0x108.
	     */
	    public static int Base_Widget_AppCompat_Light_ActionBar = 0x7f150100;

	    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f150101;

	    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f150102;

	    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f150103;

	    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f150104;

	    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f150105;

	    public static int Base_Widget_AppCompat_Light_PopupMenu = 0x7f150106;

	    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f150107;

	    public static int Base_Widget_AppCompat_ListMenuView = 0x7f150108;

	    public static int Base_Widget_AppCompat_ListPopupWindow = 0x7f150109;

	    public static int Base_Widget_AppCompat_ListView = 0x7f15010a;

	    public static int Base_Widget_AppCompat_ListView_DropDown = 0x7f15010b;

	    public static int Base_Widget_AppCompat_ListView_Menu = 0x7f15010c;

	    public static int Base_Widget_AppCompat_PopupMenu = 0x7f15010d;

	    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f15010e;

	    public static int Base_Widget_AppCompat_PopupWindow = 0x7f15010f;

	    /**
	     * The progress, rating, search, seek and spinner entries carry on one per field from 0x110
	     * to 0x11a.
	     */
	    public static int Base_Widget_AppCompat_ProgressBar = 0x7f150110;

	    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f150111;

	    public static int Base_Widget_AppCompat_RatingBar = 0x7f150112;

	    public static int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f150113;

	    public static int Base_Widget_AppCompat_RatingBar_Small = 0x7f150114;

	    public static int Base_Widget_AppCompat_SearchView = 0x7f150115;

	    public static int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f150116;

	    public static int Base_Widget_AppCompat_SeekBar = 0x7f150117;

	    public static int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f150118;

	    public static int Base_Widget_AppCompat_Spinner = 0x7f150119;

	    public static int Base_Widget_AppCompat_Spinner_Underlined = 0x7f15011a;

	    public static int Base_Widget_AppCompat_TextView = 0x7f15011b;

	    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f15011c;

	    /**
	     * 0x11d and 0x11e end the 58-field run with the toolbar pair.
	     */
	    public static int Base_Widget_AppCompat_Toolbar = 0x7f15011d;

	    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f15011e;

	    /**
	     * 0x11f, a single entry between the two larger widget runs.
	     */
	    public static int Base_Widget_Design_TabLayout = 0x7f15011f;

	    /**
	     * Twenty fields from 0x120 to 0x133 follow in declaration order.
	     */
	    public static int Base_Widget_Material3_ActionBar_Solid = 0x7f150120;

	    public static int Base_Widget_Material3_ActionMode = 0x7f150121;

	    public static int Base_Widget_Material3_BottomNavigationView = 0x7f150122;

	    public static int Base_Widget_Material3_CardView = 0x7f150123;

	    public static int Base_Widget_Material3_Chip = 0x7f150124;

	    public static int Base_Widget_Material3_CollapsingToolbar = 0x7f150125;

	    public static int Base_Widget_Material3_CompoundButton_CheckBox = 0x7f150126;

	    public static int Base_Widget_Material3_CompoundButton_RadioButton = 0x7f150127;

	    public static int Base_Widget_Material3_CompoundButton_Switch = 0x7f150128;

	    public static int Base_Widget_Material3_ExtendedFloatingActionButton = 0x7f150129;

	    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x7f15012a;

	    public static int Base_Widget_Material3_FloatingActionButton = 0x7f15012b;

	    public static int Base_Widget_Material3_FloatingActionButton_Large = 0x7f15012c;

	    public static int Base_Widget_Material3_FloatingActionButton_Small = 0x7f15012d;

	    public static int Base_Widget_Material3_Light_ActionBar_Solid = 0x7f15012e;

	    public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x7f15012f;

	    public static int Base_Widget_Material3_Snackbar = 0x7f150130;

	    public static int Base_Widget_Material3_TabLayout = 0x7f150131;

	    public static int Base_Widget_Material3_TabLayout_OnSurface = 0x7f150132;

	    public static int Base_Widget_Material3_TabLayout_Secondary = 0x7f150133;

	    /**
	     * Fourteen fields, 0x134 to 0x141, follow without any reordering.
	     */
	    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f150134;

	    public static int Base_Widget_MaterialComponents_CheckedTextView = 0x7f150135;

	    public static int Base_Widget_MaterialComponents_Chip = 0x7f150136;

	    public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f150137;

	    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f150138;

	    public static int Base_Widget_MaterialComponents_PopupMenu = 0x7f150139;

	    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f15013a;

	    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f15013b;

	    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f15013c;

	    public static int Base_Widget_MaterialComponents_Slider = 0x7f15013d;

	    public static int Base_Widget_MaterialComponents_Snackbar = 0x7f15013e;

	    public static int Base_Widget_MaterialComponents_TextInputEditText = 0x7f15013f;

	    public static int Base_Widget_MaterialComponents_TextInputLayout = 0x7f150140;

	    public static int Base_Widget_MaterialComponents_TextView = 0x7f150141;

	    /**
	     * The lowercase v in these names sorts after every uppercase letter, so these four take
	     * 0x142 to 0x145, after the whole W block that ended at 0x141.
	     */
	    public static int Base_v21_Theme_SplashScreen = 0x7f150142;

	    public static int Base_v21_Theme_SplashScreen_Light = 0x7f150143;

	    public static int Base_v27_Theme_SplashScreen = 0x7f150144;

	    public static int Base_v27_Theme_SplashScreen_Light = 0x7f150145;

	    /**
	     * 0x146 resumes the top-level sequence, and the three fields after it reach 0x149.
	     */
	    public static int BlackArrowTheme = 0x7f150146;

	    public static int BlackButton = 0x7f150147;

	    public static int BottomSheetDialogTheme_Transparent = 0x7f150148;

	    public static int BottomSheetInput = 0x7f150149;

	    /**
	     * 0x14a, between the input entry at 0x149 and the seven button fields at 0x14b to 0x151.
	     */
	    public static int Btn_Style_Confirm = 0x7f15014a;

	    /**
	     * Seven values, 0x14b to 0x151, numbered in the order shown, with Black before
	     * BlackBorder.
	     */
	    public static int Button_Black = 0x7f15014b;

	    public static int Button_BlackBorder = 0x7f15014c;

	    public static int Button_Dark = 0x7f15014d;

	    public static int Button_Light = 0x7f15014e;

	    public static int Button_Primary = 0x7f15014f;

	    public static int Button_Secondary = 0x7f150150;

	    public static int Button_Text_Black = 0x7f150151;

	    /**
	     * Four caption fields take 0x152 to 0x155, with the suffixes in the order Dark, Light,
	     * Primary, Secondary.
	     */
	    public static int Caption_Dark = 0x7f150152;

	    public static int Caption_Light = 0x7f150153;

	    public static int Caption_Primary = 0x7f150154;

	    public static int Caption_Secondary = 0x7f150155;

	    /**
	     * 0x156 to 0x158 for the three card entries, base first.
	     */
	    public static int CardView = 0x7f150156;

	    public static int CardView_Dark = 0x7f150157;

	    public static int CardView_Light = 0x7f150158;

	    public static int CircleIconStyle = 0x7f150159;

	    public static int ClientTheme = 0x7f15015a;

	    /**
	     * Twenty-one text fields from 0x15b to 0x16f run in declaration order: Body, Button,
	     * Caption, H, OverLine, then SubHeadingBold.
	     */
	    public static int Component_TextView_Body1 = 0x7f15015b;

	    public static int Component_TextView_Body2 = 0x7f15015c;

	    public static int Component_TextView_Body3 = 0x7f15015d;

	    public static int Component_TextView_Body4 = 0x7f15015e;

	    public static int Component_TextView_Button1 = 0x7f15015f;

	    public static int Component_TextView_Button2 = 0x7f150160;

	    public static int Component_TextView_Button3 = 0x7f150161;

	    public static int Component_TextView_Button4 = 0x7f150162;

	    public static int Component_TextView_Caption1 = 0x7f150163;

	    public static int Component_TextView_Caption2 = 0x7f150164;

	    public static int Component_TextView_Caption3 = 0x7f150165;

	    public static int Component_TextView_Caption4 = 0x7f150166;

	    /**
	     * The six H fields take 0x167 to 0x16c, one per level, ahead of the two OverLine entries
	     * at 0x16d and 0x16e.
	     */
	    public static int Component_TextView_H1 = 0x7f150167;

	    public static int Component_TextView_H2 = 0x7f150168;

	    public static int Component_TextView_H3 = 0x7f150169;

	    public static int Component_TextView_H4 = 0x7f15016a;

	    public static int Component_TextView_H5 = 0x7f15016b;

	    public static int Component_TextView_H6 = 0x7f15016c;

	    public static int Component_TextView_OverLine1 = 0x7f15016d;

	    public static int Component_TextView_OverLine2 = 0x7f15016e;

	    public static int Component_TextView_SubHeadingBold = 0x7f15016f;

	    /**
	     * Eight content fields, 0x170 to 0x177, with the Big group before Medium.
	     */
	    public static int Content_Big_Dark = 0x7f150170;

	    public static int Content_Big_Light = 0x7f150171;

	    public static int Content_Big_Primary = 0x7f150172;

	    public static int Content_Big_Secondary = 0x7f150173;

	    public static int Content_Medium_Dark = 0x7f150174;

	    public static int Content_Medium_Light = 0x7f150175;

	    public static int Content_Medium_Primary = 0x7f150176;

	    public static int Content_Medium_Secondary = 0x7f150177;

	    /**
	     * 0x178 and 0x179 for these two single entries ahead of the dialog names.
	     */
	    public static int CustomBottomSheetStyle = 0x7f150178;

	    public static int DetailTheme = 0x7f150179;

	    /**
	     * Holds 0x17c, although it is declared before the two underscore dialog fields at 0x17a
	     * and 0x17b. With the two theme names after it at 0x17d and 0x17e, the five dialog fields
	     * fill 0x17a to 0x17e.
	     */
	    public static int DialogStyle = 0x7f15017c;

	    public static int DialogTheme = 0x7f15017d;

	    public static int DialogWindowTheme = 0x7f15017e;

	    /**
	     * 0x17a and then 0x17b, lower than the three declarations above them.
	     */
	    public static int Dialog_FullScreen = 0x7f15017a;

	    public static int Dialog_Transition = 0x7f15017b;

	    /**
	     * 0x17f resumes past the 0x17e of the window theme above, with nothing skipped.
	     */
	    public static int DistanceText = 0x7f15017f;

	    public static int Divider = 0x7f150180;

	    public static int DrawerArrowStyle = 0x7f150181;

	    public static int DrawerArrowStyleDark = 0x7f150182;

	    /**
	     * Eight fields, 0x183 to 0x18a: the base name at 0x183 and seven underscore variants after
	     * it.
	     */
	    public static int ExoMediaButton = 0x7f150183;

	    public static int ExoMediaButton_FastForward = 0x7f150184;

	    public static int ExoMediaButton_Next = 0x7f150185;

	    public static int ExoMediaButton_Pause = 0x7f150186;

	    public static int ExoMediaButton_Play = 0x7f150187;

	    public static int ExoMediaButton_Previous = 0x7f150188;

	    public static int ExoMediaButton_Rewind = 0x7f150189;

	    public static int ExoMediaButton_VR = 0x7f15018a;

	    /**
	     * Twenty-four fields from 0x18b to 0x1a2. 0x1a2 minus 0x18b plus 1 is 24, so the nested
	     * Button, TimeBar and TimeText names all sit in declaration order.
	     */
	    public static int ExoStyledControls = 0x7f15018b;

	    public static int ExoStyledControls_Button = 0x7f15018c;

	    public static int ExoStyledControls_Button_Bottom = 0x7f15018d;

	    public static int ExoStyledControls_Button_Bottom_AudioTrack = 0x7f15018e;

	    public static int ExoStyledControls_Button_Bottom_CC = 0x7f15018f;

	    public static int ExoStyledControls_Button_Bottom_FullScreen = 0x7f150190;

	    public static int ExoStyledControls_Button_Bottom_OverflowHide = 0x7f150191;

	    public static int ExoStyledControls_Button_Bottom_OverflowShow = 0x7f150192;

	    public static int ExoStyledControls_Button_Bottom_PlaybackSpeed = 0x7f150193;

	    public static int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7f150194;

	    public static int ExoStyledControls_Button_Bottom_Settings = 0x7f150195;

	    public static int ExoStyledControls_Button_Bottom_Shuffle = 0x7f150196;

	    public static int ExoStyledControls_Button_Bottom_VR = 0x7f150197;

	    /**
	     * The center-button subgroup takes 0x198 to 0x19d, after the bottom-button subgroup ended
	     * at 0x197.
	     */
	    public static int ExoStyledControls_Button_Center = 0x7f150198;

	    public static int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7f150199;

	    public static int ExoStyledControls_Button_Center_Next = 0x7f15019a;

	    public static int ExoStyledControls_Button_Center_PlayPause = 0x7f15019b;

	    public static int ExoStyledControls_Button_Center_Previous = 0x7f15019c;

	    public static int ExoStyledControls_Button_Center_RewWithAmount = 0x7f15019d;

	    public static int ExoStyledControls_TimeBar = 0x7f15019e;

	    public static int ExoStyledControls_TimeText = 0x7f15019f;

	    public static int ExoStyledControls_TimeText_Duration = 0x7f1501a0;

	    public static int ExoStyledControls_TimeText_Position = 0x7f1501a1;

	    public static int ExoStyledControls_TimeText_Separator = 0x7f1501a2;

	    /**
	     * Fifteen fields, 0x1a3 to 0x1b1, in declaration order with the base name first.
	     */
	    public static int FiamUI = 0x7f1501a3;

	    public static int FiamUI_Banner = 0x7f1501a4;

	    public static int FiamUI_Card = 0x7f1501a5;

	    public static int FiamUI_Card_ActionBar = 0x7f1501a6;

	    public static int FiamUI_Card_ActionBar_Button = 0x7f1501a7;

	    public static int FiamUI_Card_ImageView = 0x7f1501a8;

	    public static int FiamUI_Card_Scroll = 0x7f1501a9;

	    /**
	     * CollapseButton at 0x1aa comes before CollapseButtonBase at 0x1ab, because a name that is
	     * a prefix of another is numbered first.
	     */
	    public static int FiamUI_CollapseButton = 0x7f1501aa;

	    public static int FiamUI_CollapseButtonBase = 0x7f1501ab;

	    public static int FiamUI_Modal = 0x7f1501ac;

	    public static int FiamUI_ModalBody = 0x7f1501ad;

	    public static int FiamUI_ModalImageView = 0x7f1501ae;

	    public static int FiamUI_ResizableImageView = 0x7f1501af;

	    public static int FiamUI_Text_BannerTitle = 0x7f1501b0;

	    public static int FiamUI_Text_Title = 0x7f1501b1;

	    /**
	     * Eight fields from 0x1b2 to 0x1b9 cover the floating, full-screen and fullscreen names.
	     */
	    public static int FloatingDialogTheme = 0x7f1501b2;

	    public static int FloatingDialogWindowTheme = 0x7f1501b3;

	    public static int FlutterTheme = 0x7f1501b4;

	    /**
	     * The uppercase S in FullScreen sorts before the lowercase s in Fullscreen. So the two
	     * FullScreen names take 0x1b5 and 0x1b6, before the Fullscreen ones at 0x1b7 to 0x1b9.
	     */
	    public static int FullScreenDialog = 0x7f1501b5;

	    public static int FullScreenDialogStyle = 0x7f1501b6;

	    public static int FullscreenActionBarStyle = 0x7f1501b7;

	    public static int FullscreenTheme = 0x7f1501b8;

	    public static int FullscreenTheme_Portrait = 0x7f1501b9;

	    /**
	     * Four header fields, 0x1ba to 0x1bd, followed by a single entry at 0x1be.
	     */
	    public static int Header_Dark = 0x7f1501ba;

	    public static int Header_Light = 0x7f1501bb;

	    public static int Header_Primary = 0x7f1501bc;

	    public static int Header_Secondary = 0x7f1501bd;

	    public static int ItemDark = 0x7f1501be;

	    /**
	     * 0x1bf. The stacked field declared next holds 0x1c1, while the _Text field after it holds
	     * 0x1c0, so these three are not in numeric order.
	     */
	    public static int MD_ActionButton = 0x7f1501bf;

	    /**
	     * 0x1c1, one above the 0x1c0 of the following declaration, whose name continues with an
	     * underscore and is numbered first.
	     */
	    public static int MD_ActionButtonStacked = 0x7f1501c1;

	    /**
	     * 0x1c0 slots between the base field's 0x1bf and the stacked field's 0x1c1.
	     */
	    public static int MD_ActionButton_Text = 0x7f1501c0;

	    /**
	     * 0x1c2 to 0x1c4 resume in order for the remaining three fields with this prefix.
	     */
	    public static int MD_Dark = 0x7f1501c2;

	    public static int MD_Light = 0x7f1501c3;

	    public static int MD_WindowAnimation = 0x7f1501c4;

	    /**
	     * Twenty dialog fields run from 0x1c5 to 0x1d8 in declaration order: the first ten end at
	     * 0x1ce on the last centered title text, and the second ten start at 0x1cf.
	     */
	    public static int MaterialAlertDialog_Material3 = 0x7f1501c5;

	    public static int MaterialAlertDialog_Material3_Animation = 0x7f1501c6;

	    public static int MaterialAlertDialog_Material3_Body_Text = 0x7f1501c7;

	    public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x7f1501c8;

	    public static int MaterialAlertDialog_Material3_Title_Icon = 0x7f1501c9;

	    public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x7f1501ca;

	    public static int MaterialAlertDialog_Material3_Title_Panel = 0x7f1501cb;

	    public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x7f1501cc;

	    public static int MaterialAlertDialog_Material3_Title_Text = 0x7f1501cd;

	    public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x7f1501ce;

	    public static int MaterialAlertDialog_MaterialComponents = 0x7f1501cf;

	    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f1501d0;

	    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f1501d1;

	    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f1501d2;

	    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f1501d3;

	    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f1501d4;

	    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f1501d5;

	    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f1501d6;

	    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f1501d7;

	    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f1501d8;

	    /**
	     * 0x1d9 to 0x1db for three single entries before the button group.
	     */
	    public static int MaterialDialogSheetAnimation = 0x7f1501d9;

	    public static int MessageDateStyle = 0x7f1501da;

	    public static int MessageFriendDateStyle = 0x7f1501db;

	    /**
	     * 0x1dc. The Text names declared next take 0x1e3 to 0x1e9, while the underscore names
	     * declared after them take 0x1dd to 0x1e2. So this base name is followed numerically by
	     * the last six fields of its group.
	     */
	    public static int MessengerButton = 0x7f1501dc;

	    /**
	     * Jumps to 0x1e3. The six underscore variants declared below fill 0x1dd to 0x1e2 first,
	     * and the seven names that extend the base with Text run 0x1e3 to 0x1e9.
	     */
	    public static int MessengerButtonText = 0x7f1501e3;

	    public static int MessengerButtonText_Blue = 0x7f1501e4;

	    public static int MessengerButtonText_Blue_Large = 0x7f1501e5;

	    public static int MessengerButtonText_Blue_Small = 0x7f1501e6;

	    public static int MessengerButtonText_White = 0x7f1501e7;

	    public static int MessengerButtonText_White_Large = 0x7f1501e8;

	    public static int MessengerButtonText_White_Small = 0x7f1501e9;

	    /**
	     * Back to 0x1dd, one above the base entry. Six values up to 0x1e2 fill the gap before the
	     * Text block at 0x1e3.
	     */
	    public static int MessengerButton_Blue = 0x7f1501dd;

	    public static int MessengerButton_Blue_Large = 0x7f1501de;

	    public static int MessengerButton_Blue_Small = 0x7f1501df;

	    public static int MessengerButton_White = 0x7f1501e0;

	    public static int MessengerButton_White_Large = 0x7f1501e1;

	    public static int MessengerButton_White_Small = 0x7f1501e2;

	    /**
	     * Thirty-six fields from 0x1ea to 0x20d in declaration order; 0x20d minus 0x1ea plus 1 is
	     * 36.
	     */
	    public static int NewStyle = 0x7f1501ea;

	    public static int NewStyle_Body1 = 0x7f1501eb;

	    public static int NewStyle_Body2 = 0x7f1501ec;

	    public static int NewStyle_Body3 = 0x7f1501ed;

	    public static int NewStyle_Body4 = 0x7f1501ee;

	    public static int NewStyle_Body5 = 0x7f1501ef;

	    public static int NewStyle_Button1 = 0x7f1501f0;

	    public static int NewStyle_Button2 = 0x7f1501f1;

	    public static int NewStyle_Button3 = 0x7f1501f2;

	    public static int NewStyle_Caption1 = 0x7f1501f3;

	    public static int NewStyle_Caption2 = 0x7f1501f4;

	    public static int NewStyle_Caption3 = 0x7f1501f5;

	    public static int NewStyle_Caption4 = 0x7f1501f6;

	    /**
	     * The six Heading fields take 0x1f7 to 0x1fc, one per level, followed by the two overline
	     * titles at 0x1fd and 0x1fe.
	     */
	    public static int NewStyle_Heading1 = 0x7f1501f7;

	    public static int NewStyle_Heading2 = 0x7f1501f8;

	    public static int NewStyle_Heading3 = 0x7f1501f9;

	    public static int NewStyle_Heading4 = 0x7f1501fa;

	    public static int NewStyle_Heading5 = 0x7f1501fb;

	    public static int NewStyle_Heading6 = 0x7f1501fc;

	    public static int NewStyle_OverlineTitle1 = 0x7f1501fd;

	    public static int NewStyle_OverlineTitle2 = 0x7f1501fe;

	    public static int NewStyle_SubTitle = 0x7f1501ff;

	    public static int NewStyle_SubTitle1 = 0x7f150200;

	    public static int NewStyle_SubTitle2 = 0x7f150201;

	    public static int NewStyle_SubTitle3 = 0x7f150202;

	    /**
	     * Two distinct fields differ only in letter case: SubTitle4 here at 0x203 and Subtitle4
	     * next at 0x204. Java names are case-sensitive, so a one-letter slip in a reference
	     * compiles and picks the other value. The uppercase T sorts first, which is why this one
	     * has the lower number.
	     */
	    public static int NewStyle_SubTitle4 = 0x7f150203;

	    public static int NewStyle_Subtitle4 = 0x7f150204;

	    /**
	     * Title through Title6 take 0x205 to 0x20b, and the two toolbar fields close the group at
	     * 0x20c and 0x20d.
	     */
	    public static int NewStyle_Title = 0x7f150205;

	    public static int NewStyle_Title1 = 0x7f150206;

	    public static int NewStyle_Title2 = 0x7f150207;

	    public static int NewStyle_Title3 = 0x7f150208;

	    public static int NewStyle_Title4 = 0x7f150209;

	    public static int NewStyle_Title5 = 0x7f15020a;

	    public static int NewStyle_Title6 = 0x7f15020b;

	    public static int NewStyle_Toolbar = 0x7f15020c;

	    public static int NewStyle_ToolbarHeader = 0x7f15020d;

	    /**
	     * 0x20e to 0x213 run one per field across the six names up to the overflow entry.
	     */
	    public static int NoMarginDialog = 0x7f15020e;

	    public static int NoPaddingDialogNoTitle = 0x7f15020f;

	    public static int NormalTabLayoutTextStyle = 0x7f150210;

	    public static int OrangeButton = 0x7f150211;

	    public static int OrangeEditTextTheme = 0x7f150212;

	    public static int OverFlow = 0x7f150213;

	    /**
	     * 0x214 and 0x215, the base and then its underscore variant, followed by a single entry at
	     * 0x216.
	     */
	    public static int PinWidget = 0x7f150214;

	    public static int PinWidget_PinView = 0x7f150215;

	    public static int PinpointNotificationActivityTheme = 0x7f150216;

	    /**
	     * Five fields, 0x217 to 0x21b, in declaration order.
	     */
	    public static int PlacesAutocompleteBase = 0x7f150217;

	    public static int PlacesAutocompleteErrorButtonText = 0x7f150218;

	    public static int PlacesAutocompleteErrorMessageText = 0x7f150219;

	    public static int PlacesAutocompleteFullscreen = 0x7f15021a;

	    public static int PlacesAutocompleteOverlay = 0x7f15021b;

	    /**
	     * Fourteen fields, 0x21c to 0x229. Within them, V21 at 0x225 and 0x226 precedes V25 at
	     * 0x227 and 0x228.
	     */
	    public static int Platform_AppCompat = 0x7f15021c;

	    public static int Platform_AppCompat_Light = 0x7f15021d;

	    public static int Platform_MaterialComponents = 0x7f15021e;

	    public static int Platform_MaterialComponents_Dialog = 0x7f15021f;

	    public static int Platform_MaterialComponents_Light = 0x7f150220;

	    public static int Platform_MaterialComponents_Light_Dialog = 0x7f150221;

	    public static int Platform_ThemeOverlay_AppCompat = 0x7f150222;

	    public static int Platform_ThemeOverlay_AppCompat_Dark = 0x7f150223;

	    public static int Platform_ThemeOverlay_AppCompat_Light = 0x7f150224;

	    public static int Platform_V21_AppCompat = 0x7f150225;

	    public static int Platform_V21_AppCompat_Light = 0x7f150226;

	    public static int Platform_V25_AppCompat = 0x7f150227;

	    public static int Platform_V25_AppCompat_Light = 0x7f150228;

	    public static int Platform_Widget_AppCompat_Spinner = 0x7f150229;

	    /**
	     * 0x22a to 0x22e for five single entries before the right-to-left group.
	     */
	    public static int ProgressDialogTheme = 0x7f15022a;

	    public static int RippleEffect = 0x7f15022b;

	    public static int RoundCornerBottomSheet = 0x7f15022c;

	    public static int RoundCornerBottomSheetDialog = 0x7f15022d;

	    public static int RowStyle = 0x7f15022e;

	    /**
	     * Seventeen fields, 0x22f to 0x23f. The search subgroup inside is reordered, so check each
	     * value.
	     */
	    public static int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f15022f;

	    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f150230;

	    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f150231;

	    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f150232;

	    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f150233;

	    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f150234;

	    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f150235;

	    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f150236;

	    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f150237;

	    /**
	     * 0x23d, although it is declared before the five Search_DropDown fields at 0x238 to 0x23c.
	     * SearchView continues with letters where Search_ continues with an underscore, and the
	     * underscore names are numbered first.
	     */
	    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f15023d;

	    /**
	     * Back to 0x238, with five values up to 0x23c. The two underlay fields then take 0x23e and
	     * 0x23f, past the 0x23d held above.
	     */
	    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f150238;

	    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f150239;

	    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f15023a;

	    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f15023b;

	    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f15023c;

	    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f15023e;

	    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f15023f;

	    /**
	     * 0x240, one below the first of the 40 ShapeAppearance_ fields at 0x241.
	     */
	    public static int ServiceInfoTheme = 0x7f150240;

	    /**
	     * Starts at 0x269, not 0x241. The 19 overlay fields declared here take 0x269 to 0x27b,
	     * while the 40 ShapeAppearance_ fields declared after them hold 0x241 to 0x268.
	     */
	    public static int ShapeAppearanceOverlay_Material3_Button = 0x7f150269;

	    public static int ShapeAppearanceOverlay_Material3_Chip = 0x7f15026a;

	    public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 0x7f15026b;

	    public static int ShapeAppearanceOverlay_Material3_Corner_Left = 0x7f15026c;

	    public static int ShapeAppearanceOverlay_Material3_Corner_Right = 0x7f15026d;

	    public static int ShapeAppearanceOverlay_Material3_Corner_Top = 0x7f15026e;

	    public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x7f15026f;

	    public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x7f150270;

	    public static int ShapeAppearanceOverlay_Material3_SearchBar = 0x7f150271;

	    public static int ShapeAppearanceOverlay_Material3_SearchView = 0x7f150272;

	    public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x7f150273;

	    public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f150274;

	    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f150275;

	    public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f150276;

	    public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f150277;

	    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f150278;

	    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f150279;

	    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f15027a;

	    public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f15027b;

	    /**
	     * Drops to 0x241 for forty fields through 0x268 (0x268 minus 0x241 plus 1 is 40), which is
	     * why the overlays above begin at 0x269.
	     */
	    public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 0x7f150241;

	    public static int ShapeAppearance_M3_Comp_Badge_Shape = 0x7f150242;

	    public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 0x7f150243;

	    public static int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 0x7f150244;

	    public static int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 0x7f150245;

	    public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 0x7f150246;

	    public static int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 0x7f150247;

	    public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 0x7f150248;

	    public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 0x7f150249;

	    public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 0x7f15024a;

	    public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 0x7f15024b;

	    public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 0x7f15024c;

	    public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 0x7f15024d;

	    public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 0x7f15024e;

	    public static int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 0x7f15024f;

	    /**
	     * The corner set from 0x250 to 0x256 orders its sizes by name, not by size: ExtraLarge,
	     * ExtraSmall, Full, Large, Medium, None, Small.
	     */
	    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 0x7f150250;

	    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 0x7f150251;

	    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 0x7f150252;

	    public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 0x7f150253;

	    public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 0x7f150254;

	    public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 0x7f150255;

	    public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 0x7f150256;

	    public static int ShapeAppearance_Material3_Corner_ExtraLarge = 0x7f150257;

	    public static int ShapeAppearance_Material3_Corner_ExtraSmall = 0x7f150258;

	    public static int ShapeAppearance_Material3_Corner_Full = 0x7f150259;

	    public static int ShapeAppearance_Material3_Corner_Large = 0x7f15025a;

	    public static int ShapeAppearance_Material3_Corner_Medium = 0x7f15025b;

	    public static int ShapeAppearance_Material3_Corner_None = 0x7f15025c;

	    public static int ShapeAppearance_Material3_Corner_Small = 0x7f15025d;

	    public static int ShapeAppearance_Material3_LargeComponent = 0x7f15025e;

	    public static int ShapeAppearance_Material3_MediumComponent = 0x7f15025f;

	    public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 0x7f150260;

	    public static int ShapeAppearance_Material3_SmallComponent = 0x7f150261;

	    public static int ShapeAppearance_Material3_Tooltip = 0x7f150262;

	    public static int ShapeAppearance_MaterialComponents = 0x7f150263;

	    public static int ShapeAppearance_MaterialComponents_Badge = 0x7f150264;

	    public static int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f150265;

	    public static int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f150266;

	    public static int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f150267;

	    /**
	     * 0x268 ends the shape block. The next declaration takes 0x27c, past the overlays' last
	     * value of 0x27b.
	     */
	    public static int ShapeAppearance_MaterialComponents_Tooltip = 0x7f150268;

	    /**
	     * 0x27c to 0x27e for these three, resuming after the overlays ended at 0x27b.
	     */
	    public static int ShowcaseButton = 0x7f15027c;

	    public static int ShowcaseView = 0x7f15027d;

	    public static int ShowcaseView_Light = 0x7f15027e;

	    /**
	     * 0x27f to 0x284 for six single entries before the large text appearance block.
	     */
	    public static int SignInEditTextStyle = 0x7f15027f;

	    public static int SignInTextHintStyle = 0x7f150280;

	    public static int SlideDialogAnimation = 0x7f150281;

	    public static int SmallTabLayoutTextStyle = 0x7f150282;

	    public static int StyleV24 = 0x7f150283;

	    public static int StyleV24_Title5 = 0x7f150284;

	    /**
	     * Starts 150 text appearance fields, from 0x285 to 0x31a. 0x31a minus 0x285 plus 1 is 150,
	     * and the subgroups within follow declaration order.
	     */
	    public static int TextAppearance_AppCompat = 0x7f150285;

	    public static int TextAppearance_AppCompat_Body1 = 0x7f150286;

	    public static int TextAppearance_AppCompat_Body2 = 0x7f150287;

	    public static int TextAppearance_AppCompat_Button = 0x7f150288;

	    public static int TextAppearance_AppCompat_Caption = 0x7f150289;

	    public static int TextAppearance_AppCompat_Display1 = 0x7f15028a;

	    public static int TextAppearance_AppCompat_Display2 = 0x7f15028b;

	    public static int TextAppearance_AppCompat_Display3 = 0x7f15028c;

	    public static int TextAppearance_AppCompat_Display4 = 0x7f15028d;

	    public static int TextAppearance_AppCompat_Headline = 0x7f15028e;

	    public static int TextAppearance_AppCompat_Inverse = 0x7f15028f;

	    public static int TextAppearance_AppCompat_Large = 0x7f150290;

	    public static int TextAppearance_AppCompat_Large_Inverse = 0x7f150291;

	    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f150292;

	    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f150293;

	    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f150294;

	    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f150295;

	    public static int TextAppearance_AppCompat_Medium = 0x7f150296;

	    public static int TextAppearance_AppCompat_Medium_Inverse = 0x7f150297;

	    public static int TextAppearance_AppCompat_Menu = 0x7f150298;

	    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f150299;

	    public static int TextAppearance_AppCompat_SearchResult_Title = 0x7f15029a;

	    public static int TextAppearance_AppCompat_Small = 0x7f15029b;

	    public static int TextAppearance_AppCompat_Small_Inverse = 0x7f15029c;

	    public static int TextAppearance_AppCompat_Subhead = 0x7f15029d;

	    public static int TextAppearance_AppCompat_Subhead_Inverse = 0x7f15029e;

	    public static int TextAppearance_AppCompat_Title = 0x7f15029f;

	    public static int TextAppearance_AppCompat_Title_Inverse = 0x7f1502a0;

	    public static int TextAppearance_AppCompat_Tooltip = 0x7f1502a1;

	    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1502a2;

	    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1502a3;

	    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1502a4;

	    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1502a5;

	    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1502a6;

	    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1502a7;

	    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1502a8;

	    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1502a9;

	    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1502aa;

	    public static int TextAppearance_AppCompat_Widget_Button = 0x7f1502ab;

	    public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1502ac;

	    public static int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1502ad;

	    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1502ae;

	    public static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1502af;

	    public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1502b0;

	    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1502b1;

	    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1502b2;

	    public static int TextAppearance_AppCompat_Widget_Switch = 0x7f1502b3;

	    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1502b4;

	    /**
	     * The twenty-one entries with this middle segment take 0x2b5 to 0x2c9, right after the
	     * previous subgroup ended at 0x2b4.
	     */
	    public static int TextAppearance_AppTheme_Body1 = 0x7f1502b5;

	    public static int TextAppearance_AppTheme_Body2 = 0x7f1502b6;

	    public static int TextAppearance_AppTheme_Body2_Orange = 0x7f1502b7;

	    public static int TextAppearance_AppTheme_Button = 0x7f1502b8;

	    public static int TextAppearance_AppTheme_Button_Uncap = 0x7f1502b9;

	    public static int TextAppearance_AppTheme_Caption = 0x7f1502ba;

	    public static int TextAppearance_AppTheme_ExpandedTitle = 0x7f1502bb;

	    public static int TextAppearance_AppTheme_ExpandedTitle_Transparent = 0x7f1502bc;

	    public static int TextAppearance_AppTheme_Headline4 = 0x7f1502bd;

	    public static int TextAppearance_AppTheme_Headline5 = 0x7f1502be;

	    public static int TextAppearance_AppTheme_Overline = 0x7f1502bf;

	    public static int TextAppearance_AppTheme_Subtitle1 = 0x7f1502c0;

	    public static int TextAppearance_AppTheme_Subtitle2 = 0x7f1502c1;

	    public static int TextAppearance_AppTheme_TabLayout = 0x7f1502c2;

	    public static int TextAppearance_AppTheme_TextInputLayout_Error = 0x7f1502c3;

	    public static int TextAppearance_AppTheme_TextInputLayout_HelpText = 0x7f1502c4;

	    public static int TextAppearance_AppTheme_TextInputLayout_HintText = 0x7f1502c5;

	    public static int TextAppearance_AppTheme_TextInputLayout_HintText_Medium = 0x7f1502c6;

	    public static int TextAppearance_AppTheme_Toolbar = 0x7f1502c7;

	    public static int TextAppearance_AppTheme_Toolbar_SubTitle = 0x7f1502c8;

	    public static int TextAppearance_AppTheme_Toolbar_Title = 0x7f1502c9;

	    /**
	     * Ten notification fields, 0x2ca to 0x2d3, with each name numbered before its _Media
	     * variant.
	     */
	    public static int TextAppearance_Compat_Notification = 0x7f1502ca;

	    public static int TextAppearance_Compat_Notification_Info = 0x7f1502cb;

	    public static int TextAppearance_Compat_Notification_Info_Media = 0x7f1502cc;

	    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1502cd;

	    public static int TextAppearance_Compat_Notification_Line2_Media = 0x7f1502ce;

	    public static int TextAppearance_Compat_Notification_Media = 0x7f1502cf;

	    public static int TextAppearance_Compat_Notification_Time = 0x7f1502d0;

	    public static int TextAppearance_Compat_Notification_Time_Media = 0x7f1502d1;

	    public static int TextAppearance_Compat_Notification_Title = 0x7f1502d2;

	    public static int TextAppearance_Compat_Notification_Title_Media = 0x7f1502d3;

	    /**
	     * Eleven fields, 0x2d4 to 0x2de.
	     */
	    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1502d4;

	    public static int TextAppearance_Design_Counter = 0x7f1502d5;

	    public static int TextAppearance_Design_Counter_Overflow = 0x7f1502d6;

	    public static int TextAppearance_Design_Error = 0x7f1502d7;

	    public static int TextAppearance_Design_HelperText = 0x7f1502d8;

	    public static int TextAppearance_Design_Hint = 0x7f1502d9;

	    public static int TextAppearance_Design_Placeholder = 0x7f1502da;

	    public static int TextAppearance_Design_Prefix = 0x7f1502db;

	    public static int TextAppearance_Design_Snackbar_Message = 0x7f1502dc;

	    public static int TextAppearance_Design_Suffix = 0x7f1502dd;

	    public static int TextAppearance_Design_Tab = 0x7f1502de;

	    /**
	     * Fifteen typescale fields, 0x2df to 0x2ed. The groups are ordered Body, Display,
	     * Headline, Label, Title, and each group runs Large, Medium, Small.
	     */
	    public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 0x7f1502df;

	    public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 0x7f1502e0;

	    public static int TextAppearance_M3_Sys_Typescale_BodySmall = 0x7f1502e1;

	    public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 0x7f1502e2;

	    public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 0x7f1502e3;

	    public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 0x7f1502e4;

	    public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 0x7f1502e5;

	    public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 0x7f1502e6;

	    public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 0x7f1502e7;

	    public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 0x7f1502e8;

	    public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 0x7f1502e9;

	    public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 0x7f1502ea;

	    public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 0x7f1502eb;

	    public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 0x7f1502ec;

	    public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 0x7f1502ed;

	    /**
	     * Twenty-one fields, 0x2ee to 0x302.
	     */
	    public static int TextAppearance_Material3_ActionBar_Subtitle = 0x7f1502ee;

	    public static int TextAppearance_Material3_ActionBar_Title = 0x7f1502ef;

	    public static int TextAppearance_Material3_BodyLarge = 0x7f1502f0;

	    public static int TextAppearance_Material3_BodyMedium = 0x7f1502f1;

	    public static int TextAppearance_Material3_BodySmall = 0x7f1502f2;

	    public static int TextAppearance_Material3_DisplayLarge = 0x7f1502f3;

	    public static int TextAppearance_Material3_DisplayMedium = 0x7f1502f4;

	    public static int TextAppearance_Material3_DisplaySmall = 0x7f1502f5;

	    public static int TextAppearance_Material3_HeadlineLarge = 0x7f1502f6;

	    public static int TextAppearance_Material3_HeadlineMedium = 0x7f1502f7;

	    public static int TextAppearance_Material3_HeadlineSmall = 0x7f1502f8;

	    public static int TextAppearance_Material3_LabelLarge = 0x7f1502f9;

	    public static int TextAppearance_Material3_LabelMedium = 0x7f1502fa;

	    public static int TextAppearance_Material3_LabelSmall = 0x7f1502fb;

	    public static int TextAppearance_Material3_MaterialTimePicker_Title = 0x7f1502fc;

	    public static int TextAppearance_Material3_SearchBar = 0x7f1502fd;

	    public static int TextAppearance_Material3_SearchView = 0x7f1502fe;

	    public static int TextAppearance_Material3_SearchView_Prefix = 0x7f1502ff;

	    public static int TextAppearance_Material3_TitleLarge = 0x7f150300;

	    public static int TextAppearance_Material3_TitleMedium = 0x7f150301;

	    public static int TextAppearance_Material3_TitleSmall = 0x7f150302;

	    /**
	     * Seventeen fields, 0x303 to 0x313.
	     */
	    public static int TextAppearance_MaterialComponents_Badge = 0x7f150303;

	    public static int TextAppearance_MaterialComponents_Body1 = 0x7f150304;

	    public static int TextAppearance_MaterialComponents_Body2 = 0x7f150305;

	    public static int TextAppearance_MaterialComponents_Button = 0x7f150306;

	    public static int TextAppearance_MaterialComponents_Caption = 0x7f150307;

	    public static int TextAppearance_MaterialComponents_Chip = 0x7f150308;

	    public static int TextAppearance_MaterialComponents_Headline1 = 0x7f150309;

	    public static int TextAppearance_MaterialComponents_Headline2 = 0x7f15030a;

	    public static int TextAppearance_MaterialComponents_Headline3 = 0x7f15030b;

	    public static int TextAppearance_MaterialComponents_Headline4 = 0x7f15030c;

	    public static int TextAppearance_MaterialComponents_Headline5 = 0x7f15030d;

	    public static int TextAppearance_MaterialComponents_Headline6 = 0x7f15030e;

	    public static int TextAppearance_MaterialComponents_Overline = 0x7f15030f;

	    public static int TextAppearance_MaterialComponents_Subtitle1 = 0x7f150310;

	    public static int TextAppearance_MaterialComponents_Subtitle2 = 0x7f150311;

	    public static int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f150312;

	    public static int TextAppearance_MaterialComponents_Tooltip = 0x7f150313;

	    /**
	     * 0x314 to 0x317 for these four, with each base name numbered before its _Light variant.
	     */
	    public static int TextAppearance_ShowcaseView_Detail = 0x7f150314;

	    public static int TextAppearance_ShowcaseView_Detail_Light = 0x7f150315;

	    public static int TextAppearance_ShowcaseView_Title = 0x7f150316;

	    public static int TextAppearance_ShowcaseView_Title_Light = 0x7f150317;

	    /**
	     * 0x318 to 0x31a close the 150-field block.
	     */
	    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f150318;

	    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f150319;

	    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f15031a;

	    /**
	     * 0x31b to 0x31d for three single entries before the text view group.
	     */
	    public static int TextLinkPrimary = 0x7f15031b;

	    public static int TextLinkSecondary = 0x7f15031c;

	    public static int TextTopUpSuccess = 0x7f15031d;

	    /**
	     * Holds 0x32a, after all twelve TextView_ fields declared below at 0x31e to 0x329, because
	     * those names continue with an underscore.
	     */
	    public static int TextViewStyle = 0x7f15032a;

	    /**
	     * Back to 0x31e, with twelve values through 0x329, leaving 0x32a to the style field
	     * declared above.
	     */
	    public static int TextView_Body = 0x7f15031e;

	    public static int TextView_Body_Bold = 0x7f15031f;

	    public static int TextView_Body_Grey = 0x7f150320;

	    public static int TextView_Caption = 0x7f150321;

	    public static int TextView_Caption3 = 0x7f150322;

	    public static int TextView_H1 = 0x7f150323;

	    public static int TextView_H2 = 0x7f150324;

	    public static int TextView_H3 = 0x7f150325;

	    public static int TextView_H4 = 0x7f150326;

	    public static int TextView_H6 = 0x7f150327;

	    public static int TextView_OverLineTitle = 0x7f150328;

	    public static int TextView_Title = 0x7f150329;

	    /**
	     * Opens 112 overlay fields from 0x397 to 0x406 (0x406 minus 0x397 plus 1 is 112). They are
	     * numbered after the 108 Theme_ fields declared below, which hold 0x32b to 0x396.
	     */
	    public static int ThemeOverlay_AppCompat = 0x7f150397;

	    public static int ThemeOverlay_AppCompat_ActionBar = 0x7f150398;

	    public static int ThemeOverlay_AppCompat_Dark = 0x7f150399;

	    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f15039a;

	    public static int ThemeOverlay_AppCompat_DayNight = 0x7f15039b;

	    public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f15039c;

	    public static int ThemeOverlay_AppCompat_Dialog = 0x7f15039d;

	    public static int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f15039e;

	    public static int ThemeOverlay_AppCompat_Light = 0x7f15039f;

	    public static int ThemeOverlay_AppTheme_TextInputEditText_FilledBox = 0x7f1503a0;

	    public static int ThemeOverlay_Design_TextInputEditText = 0x7f1503a1;

	    public static int ThemeOverlay_Material3 = 0x7f1503a2;

	    public static int ThemeOverlay_Material3_ActionBar = 0x7f1503a3;

	    public static int ThemeOverlay_Material3_AutoCompleteTextView = 0x7f1503a4;

	    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 0x7f1503a5;

	    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f1503a6;

	    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 0x7f1503a7;

	    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1503a8;

	    public static int ThemeOverlay_Material3_BottomAppBar = 0x7f1503a9;

	    public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 0x7f1503aa;

	    public static int ThemeOverlay_Material3_BottomSheetDialog = 0x7f1503ab;

	    public static int ThemeOverlay_Material3_Button = 0x7f1503ac;

	    public static int ThemeOverlay_Material3_Button_ElevatedButton = 0x7f1503ad;

	    public static int ThemeOverlay_Material3_Button_IconButton = 0x7f1503ae;

	    public static int ThemeOverlay_Material3_Button_IconButton_Filled = 0x7f1503af;

	    public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 0x7f1503b0;

	    public static int ThemeOverlay_Material3_Button_TextButton = 0x7f1503b1;

	    public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 0x7f1503b2;

	    public static int ThemeOverlay_Material3_Button_TonalButton = 0x7f1503b3;

	    public static int ThemeOverlay_Material3_Chip = 0x7f1503b4;

	    public static int ThemeOverlay_Material3_Chip_Assist = 0x7f1503b5;

	    public static int ThemeOverlay_Material3_Dark = 0x7f1503b6;

	    public static int ThemeOverlay_Material3_Dark_ActionBar = 0x7f1503b7;

	    public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x7f1503b8;

	    public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 0x7f1503b9;

	    public static int ThemeOverlay_Material3_Dialog = 0x7f1503ba;

	    public static int ThemeOverlay_Material3_Dialog_Alert = 0x7f1503bb;

	    public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x7f1503bc;

	    public static int ThemeOverlay_Material3_DynamicColors_Dark = 0x7f1503bd;

	    public static int ThemeOverlay_Material3_DynamicColors_DayNight = 0x7f1503be;

	    public static int ThemeOverlay_Material3_DynamicColors_Light = 0x7f1503bf;

	    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 0x7f1503c0;

	    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 0x7f1503c1;

	    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 0x7f1503c2;

	    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f1503c3;

	    public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x7f1503c4;

	    public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x7f1503c5;

	    public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x7f1503c6;

	    public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x7f1503c7;

	    public static int ThemeOverlay_Material3_HarmonizedColors = 0x7f1503c8;

	    public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x7f1503c9;

	    public static int ThemeOverlay_Material3_Light = 0x7f1503ca;

	    public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x7f1503cb;

	    public static int ThemeOverlay_Material3_MaterialAlertDialog = 0x7f1503cc;

	    public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x7f1503cd;

	    public static int ThemeOverlay_Material3_MaterialCalendar = 0x7f1503ce;

	    public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x7f1503cf;

	    public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x7f1503d0;

	    public static int ThemeOverlay_Material3_MaterialTimePicker = 0x7f1503d1;

	    public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1503d2;

	    public static int ThemeOverlay_Material3_NavigationView = 0x7f1503d3;

	    public static int ThemeOverlay_Material3_PersonalizedColors = 0x7f1503d4;

	    public static int ThemeOverlay_Material3_Search = 0x7f1503d5;

	    public static int ThemeOverlay_Material3_SideSheetDialog = 0x7f1503d6;

	    public static int ThemeOverlay_Material3_Snackbar = 0x7f1503d7;

	    public static int ThemeOverlay_Material3_TextInputEditText = 0x7f1503d8;

	    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x7f1503d9;

	    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x7f1503da;

	    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x7f1503db;

	    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1503dc;

	    public static int ThemeOverlay_Material3_Toolbar_Surface = 0x7f1503dd;

	    public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x7f1503de;

	    public static int ThemeOverlay_MaterialComponents = 0x7f1503df;

	    public static int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1503e0;

	    public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f1503e1;

	    public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f1503e2;

	    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f1503e3;

	    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1503e4;

	    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1503e5;

	    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1503e6;

	    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1503e7;

	    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f1503e8;

	    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f1503e9;

	    public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1503ea;

	    public static int ThemeOverlay_MaterialComponents_Dark = 0x7f1503eb;

	    public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1503ec;

	    public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1503ed;

	    public static int ThemeOverlay_MaterialComponents_Dialog = 0x7f1503ee;

	    public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1503ef;

	    public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f1503f0;

	    public static int ThemeOverlay_MaterialComponents_Light = 0x7f1503f1;

	    public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f1503f2;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1503f3;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f1503f4;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f1503f5;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f1503f6;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f1503f7;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f1503f8;

	    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f1503f9;

	    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f1503fa;

	    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f1503fb;

	    public static int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1503fc;

	    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1503fd;

	    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1503fe;

	    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1503ff;

	    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f150400;

	    public static int ThemeOverlay_MaterialComponents_TimePicker = 0x7f150401;

	    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f150402;

	    public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f150403;

	    public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x7f150404;

	    public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f150405;

	    /**
	     * 0x406 closes the overlays; the next declaration drops by 219, to 0x32b.
	     */
	    public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f150406;

	    /**
	     * Drops to 0x32b and begins 108 fields through 0x396; 0x396 minus 0x32b plus 1 is 108.
	     */
	    public static int Theme_AppCompat = 0x7f15032b;

	    public static int Theme_AppCompat_CompactMenu = 0x7f15032c;

	    public static int Theme_AppCompat_DayNight = 0x7f15032d;

	    public static int Theme_AppCompat_DayNight_DarkActionBar = 0x7f15032e;

	    public static int Theme_AppCompat_DayNight_Dialog = 0x7f15032f;

	    /**
	     * 0x332, above the two dialog variants declared after it at 0x330 and 0x331.
	     */
	    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f150332;

	    public static int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f150330;

	    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f150331;

	    public static int Theme_AppCompat_DayNight_NoActionBar = 0x7f150333;

	    public static int Theme_AppCompat_Dialog = 0x7f150334;

	    /**
	     * 0x337, above Dialog_Alert at 0x335 and Dialog_MinWidth at 0x336.
	     */
	    public static int Theme_AppCompat_DialogWhenLarge = 0x7f150337;

	    public static int Theme_AppCompat_Dialog_Alert = 0x7f150335;

	    public static int Theme_AppCompat_Dialog_MinWidth = 0x7f150336;

	    public static int Theme_AppCompat_Empty = 0x7f150338;

	    public static int Theme_AppCompat_Light = 0x7f150339;

	    public static int Theme_AppCompat_Light_DarkActionBar = 0x7f15033a;

	    public static int Theme_AppCompat_Light_Dialog = 0x7f15033b;

	    public static int Theme_AppCompat_Light_DialogWhenLarge = 0x7f15033e;

	    public static int Theme_AppCompat_Light_Dialog_Alert = 0x7f15033c;

	    public static int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f15033d;

	    public static int Theme_AppCompat_Light_NoActionBar = 0x7f15033f;

	    public static int Theme_AppCompat_NoActionBar = 0x7f150340;

	    public static int Theme_AppInvite_Preview = 0x7f150341;

	    public static int Theme_AppInvite_Preview_Base = 0x7f150342;

	    public static int Theme_Design = 0x7f150343;

	    public static int Theme_Design_BottomSheetDialog = 0x7f150344;

	    public static int Theme_Design_Light = 0x7f150345;

	    public static int Theme_Design_Light_BottomSheetDialog = 0x7f150346;

	    public static int Theme_Design_Light_NoActionBar = 0x7f150347;

	    public static int Theme_Design_NoActionBar = 0x7f150348;

	    public static int Theme_Material3_Dark = 0x7f150349;

	    public static int Theme_Material3_Dark_BottomSheetDialog = 0x7f15034a;

	    public static int Theme_Material3_Dark_Dialog = 0x7f15034b;

	    public static int Theme_Material3_Dark_DialogWhenLarge = 0x7f15034e;

	    public static int Theme_Material3_Dark_Dialog_Alert = 0x7f15034c;

	    public static int Theme_Material3_Dark_Dialog_MinWidth = 0x7f15034d;

	    public static int Theme_Material3_Dark_NoActionBar = 0x7f15034f;

	    public static int Theme_Material3_Dark_SideSheetDialog = 0x7f150350;

	    public static int Theme_Material3_DayNight = 0x7f150351;

	    public static int Theme_Material3_DayNight_BottomSheetDialog = 0x7f150352;

	    public static int Theme_Material3_DayNight_Dialog = 0x7f150353;

	    public static int Theme_Material3_DayNight_DialogWhenLarge = 0x7f150356;

	    public static int Theme_Material3_DayNight_Dialog_Alert = 0x7f150354;

	    public static int Theme_Material3_DayNight_Dialog_MinWidth = 0x7f150355;

	    public static int Theme_Material3_DayNight_NoActionBar = 0x7f150357;

	    public static int Theme_Material3_DayNight_SideSheetDialog = 0x7f150358;

	    public static int Theme_Material3_DynamicColors_Dark = 0x7f150359;

	    public static int Theme_Material3_DynamicColors_DayNight = 0x7f15035a;

	    public static int Theme_Material3_DynamicColors_Light = 0x7f15035b;

	    public static int Theme_Material3_Light = 0x7f15035c;

	    public static int Theme_Material3_Light_BottomSheetDialog = 0x7f15035d;

	    public static int Theme_Material3_Light_Dialog = 0x7f15035e;

	    public static int Theme_Material3_Light_DialogWhenLarge = 0x7f150361;

	    public static int Theme_Material3_Light_Dialog_Alert = 0x7f15035f;

	    public static int Theme_Material3_Light_Dialog_MinWidth = 0x7f150360;

	    public static int Theme_Material3_Light_NoActionBar = 0x7f150362;

	    public static int Theme_Material3_Light_SideSheetDialog = 0x7f150363;

	    public static int Theme_MaterialComponents = 0x7f150364;

	    public static int Theme_MaterialComponents_BottomSheetDialog = 0x7f150365;

	    public static int Theme_MaterialComponents_Bridge = 0x7f150366;

	    public static int Theme_MaterialComponents_CompactMenu = 0x7f150367;

	    public static int Theme_MaterialComponents_DayNight = 0x7f150368;

	    public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f150369;

	    public static int Theme_MaterialComponents_DayNight_Bridge = 0x7f15036a;

	    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f15036b;

	    public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f15036c;

	    public static int Theme_MaterialComponents_DayNight_Dialog = 0x7f15036d;

	    /**
	     * 0x375, above the seven dialog variants declared after it at 0x36e to 0x374.
	     */
	    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f150375;

	    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f15036e;

	    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f15036f;

	    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f150370;

	    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f150371;

	    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f150372;

	    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f150373;

	    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f150374;

	    public static int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f150376;

	    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f150377;

	    public static int Theme_MaterialComponents_Dialog = 0x7f150378;

	    /**
	     * 0x380, above the seven variants declared after it at 0x379 to 0x37f.
	     */
	    public static int Theme_MaterialComponents_DialogWhenLarge = 0x7f150380;

	    public static int Theme_MaterialComponents_Dialog_Alert = 0x7f150379;

	    public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f15037a;

	    public static int Theme_MaterialComponents_Dialog_Bridge = 0x7f15037b;

	    public static int Theme_MaterialComponents_Dialog_FixedSize = 0x7f15037c;

	    public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f15037d;

	    public static int Theme_MaterialComponents_Dialog_MinWidth = 0x7f15037e;

	    public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f15037f;

	    public static int Theme_MaterialComponents_Light = 0x7f150381;

	    public static int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f150382;

	    public static int Theme_MaterialComponents_Light_Bridge = 0x7f150383;

	    public static int Theme_MaterialComponents_Light_DarkActionBar = 0x7f150384;

	    public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150385;

	    public static int Theme_MaterialComponents_Light_Dialog = 0x7f150386;

	    /**
	     * 0x38e, above the seven light dialog variants declared after it at 0x387 to 0x38d.
	     */
	    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f15038e;

	    public static int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f150387;

	    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f150388;

	    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150389;

	    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f15038a;

	    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f15038b;

	    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f15038c;

	    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f15038d;

	    public static int Theme_MaterialComponents_Light_NoActionBar = 0x7f15038f;

	    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f150390;

	    public static int Theme_MaterialComponents_NoActionBar = 0x7f150391;

	    public static int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f150392;

	    /**
	     * 0x393 to 0x396 end the Theme_ block; 0x397 is held by the first overlay declared above.
	     */
	    public static int Theme_SplashScreen = 0x7f150393;

	    public static int Theme_SplashScreen_Common = 0x7f150394;

	    public static int Theme_SplashScreen_IconBackground = 0x7f150395;

	    public static int Theme_Tooltip = 0x7f150396;

	    /**
	     * Eight title fields, 0x407 to 0x40e, continuing after the overlays' 0x406.
	     */
	    public static int Title_Big_Dark = 0x7f150407;

	    public static int Title_Big_Light = 0x7f150408;

	    public static int Title_Big_Primary = 0x7f150409;

	    public static int Title_Big_Secondary = 0x7f15040a;

	    public static int Title_Medium_Dark = 0x7f15040b;

	    public static int Title_Medium_Light = 0x7f15040c;

	    public static int Title_Medium_Primary = 0x7f15040d;

	    public static int Title_Medium_Secondary = 0x7f15040e;

	    /**
	     * 0x40f to 0x412 for the four single entries here.
	     */
	    public static int ToolbarDarkOverflow = 0x7f15040f;

	    public static int TopRoundCornerShape = 0x7f150410;

	    public static int TransBackgroundBottomSheetStyle = 0x7f150411;

	    public static int TransBackgroundBottomSheetTheme = 0x7f150412;

	    /**
	     * 0x413, with the next two fields at 0x414 and 0x415. The numbers stay sequential even
	     * though this name sorts after those two, so only the values, not the listing, tell which
	     * comes first.
	     */
	    public static int ZentaTixTheme = 0x7f150413;

	    public static int WhiteToolbar = 0x7f150414;

	    public static int WhiteToolbarTheme = 0x7f150415;

	    /**
	     * Seventy-three widget fields from 0x416 to 0x45e; 0x45e minus 0x416 plus 1 is 73.
	     */
	    public static int Widget_AppCompat_ActionBar = 0x7f150416;

	    public static int Widget_AppCompat_ActionBar_Solid = 0x7f150417;

	    public static int Widget_AppCompat_ActionBar_TabBar = 0x7f150418;

	    public static int Widget_AppCompat_ActionBar_TabText = 0x7f150419;

	    public static int Widget_AppCompat_ActionBar_TabView = 0x7f15041a;

	    public static int Widget_AppCompat_ActionButton = 0x7f15041b;

	    public static int Widget_AppCompat_ActionButton_CloseMode = 0x7f15041c;

	    public static int Widget_AppCompat_ActionButton_Overflow = 0x7f15041d;

	    public static int Widget_AppCompat_ActionMode = 0x7f15041e;

	    public static int Widget_AppCompat_ActivityChooserView = 0x7f15041f;

	    public static int Widget_AppCompat_AutoCompleteTextView = 0x7f150420;

	    public static int Widget_AppCompat_Button = 0x7f150421;

	    /**
	     * 0x427 and 0x428 for the bar pair, above the five button variants declared after them at
	     * 0x422 to 0x426. This is the same split as in the base widget run.
	     */
	    public static int Widget_AppCompat_ButtonBar = 0x7f150427;

	    public static int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f150428;

	    /**
	     * 0x422 to 0x426 here; the check box after them resumes at 0x429.
	     */
	    public static int Widget_AppCompat_Button_Borderless = 0x7f150422;

	    public static int Widget_AppCompat_Button_Borderless_Colored = 0x7f150423;

	    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f150424;

	    public static int Widget_AppCompat_Button_Colored = 0x7f150425;

	    public static int Widget_AppCompat_Button_Small = 0x7f150426;

	    public static int Widget_AppCompat_CompoundButton_CheckBox = 0x7f150429;

	    public static int Widget_AppCompat_CompoundButton_RadioButton = 0x7f15042a;

	    public static int Widget_AppCompat_CompoundButton_Switch = 0x7f15042b;

	    public static int Widget_AppCompat_DrawerArrowToggle = 0x7f15042c;

	    public static int Widget_AppCompat_DropDownItem_Spinner = 0x7f15042d;

	    public static int Widget_AppCompat_EditText = 0x7f15042e;

	    public static int Widget_AppCompat_ImageButton = 0x7f15042f;

	    public static int Widget_AppCompat_Light_ActionBar = 0x7f150430;

	    public static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f150431;

	    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f150432;

	    public static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f150433;

	    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f150434;

	    public static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f150435;

	    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f150436;

	    public static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f150437;

	    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f150438;

	    public static int Widget_AppCompat_Light_ActionButton = 0x7f150439;

	    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f15043a;

	    public static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f15043b;

	    public static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f15043c;

	    public static int Widget_AppCompat_Light_ActivityChooserView = 0x7f15043d;

	    public static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f15043e;

	    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f15043f;

	    public static int Widget_AppCompat_Light_ListPopupWindow = 0x7f150440;

	    public static int Widget_AppCompat_Light_ListView_DropDown = 0x7f150441;

	    public static int Widget_AppCompat_Light_PopupMenu = 0x7f150442;

	    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f150443;

	    public static int Widget_AppCompat_Light_SearchView = 0x7f150444;

	    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f150445;

	    public static int Widget_AppCompat_ListMenuView = 0x7f150446;

	    public static int Widget_AppCompat_ListPopupWindow = 0x7f150447;

	    public static int Widget_AppCompat_ListView = 0x7f150448;

	    public static int Widget_AppCompat_ListView_DropDown = 0x7f150449;

	    public static int Widget_AppCompat_ListView_Menu = 0x7f15044a;

	    public static int Widget_AppCompat_PopupMenu = 0x7f15044b;

	    public static int Widget_AppCompat_PopupMenu_Overflow = 0x7f15044c;

	    public static int Widget_AppCompat_PopupWindow = 0x7f15044d;

	    public static int Widget_AppCompat_ProgressBar = 0x7f15044e;

	    public static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f15044f;

	    public static int Widget_AppCompat_RatingBar = 0x7f150450;

	    public static int Widget_AppCompat_RatingBar_Indicator = 0x7f150451;

	    public static int Widget_AppCompat_RatingBar_Small = 0x7f150452;

	    public static int Widget_AppCompat_SearchView = 0x7f150453;

	    public static int Widget_AppCompat_SearchView_ActionBar = 0x7f150454;

	    public static int Widget_AppCompat_SeekBar = 0x7f150455;

	    public static int Widget_AppCompat_SeekBar_Discrete = 0x7f150456;

	    public static int Widget_AppCompat_Spinner = 0x7f150457;

	    public static int Widget_AppCompat_Spinner_DropDown = 0x7f150458;

	    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f150459;

	    public static int Widget_AppCompat_Spinner_Underlined = 0x7f15045a;

	    public static int Widget_AppCompat_TextView = 0x7f15045b;

	    public static int Widget_AppCompat_TextView_SpinnerItem = 0x7f15045c;

	    public static int Widget_AppCompat_Toolbar = 0x7f15045d;

	    public static int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f15045e;

	    /**
	     * Twenty-two fields, 0x45f to 0x474. The unelevated button variants among them take 0x469
	     * to 0x46e.
	     */
	    public static int Widget_AppTheme_Button = 0x7f15045f;

	    public static int Widget_AppTheme_Button_Icon = 0x7f150460;

	    public static int Widget_AppTheme_Button_Icon_Black = 0x7f150461;

	    public static int Widget_AppTheme_Button_OutlinedButton = 0x7f150462;

	    public static int Widget_AppTheme_Button_OutlinedButton_Black = 0x7f150463;

	    public static int Widget_AppTheme_Button_OutlinedButton_Icon = 0x7f150464;

	    public static int Widget_AppTheme_Button_TextButton = 0x7f150465;

	    public static int Widget_AppTheme_Button_TextButton_Black = 0x7f150466;

	    public static int Widget_AppTheme_Button_TextButton_Blue = 0x7f150467;

	    public static int Widget_AppTheme_Button_TextButton_Gray = 0x7f150468;

	    public static int Widget_AppTheme_Button_UnelevatedButton = 0x7f150469;

	    public static int Widget_AppTheme_Button_UnelevatedButton_Black = 0x7f15046a;

	    public static int Widget_AppTheme_Button_UnelevatedButton_Gray = 0x7f15046b;

	    public static int Widget_AppTheme_Button_UnelevatedButton_Orange = 0x7f15046c;

	    public static int Widget_AppTheme_Button_UnelevatedButton_Orange_Black = 0x7f15046d;

	    public static int Widget_AppTheme_Button_UnelevatedButton_White = 0x7f15046e;

	    public static int Widget_AppTheme_CardView = 0x7f15046f;

	    public static int Widget_AppTheme_TextInputEditText = 0x7f150470;

	    public static int Widget_AppTheme_TextInputEditText_Gray = 0x7f150471;

	    public static int Widget_AppTheme_TextInputEditText_Orange = 0x7f150472;

	    public static int Widget_AppTheme_TextInputLayout = 0x7f150473;

	    public static int Widget_AppTheme_Toolbar_White = 0x7f150474;

	    /**
	     * 0x475 to 0x477, followed by eleven fields from 0x478 to 0x482.
	     */
	    public static int Widget_BottomNavigationView = 0x7f150475;

	    public static int Widget_Compat_NotificationActionContainer = 0x7f150476;

	    public static int Widget_Compat_NotificationActionText = 0x7f150477;

	    public static int Widget_Design_AppBarLayout = 0x7f150478;

	    public static int Widget_Design_BottomNavigationView = 0x7f150479;

	    public static int Widget_Design_BottomSheet_Modal = 0x7f15047a;

	    public static int Widget_Design_CollapsingToolbar = 0x7f15047b;

	    public static int Widget_Design_FloatingActionButton = 0x7f15047c;

	    public static int Widget_Design_NavigationView = 0x7f15047d;

	    public static int Widget_Design_ScrimInsetsFrameLayout = 0x7f15047e;

	    public static int Widget_Design_Snackbar = 0x7f15047f;

	    public static int Widget_Design_TabLayout = 0x7f150480;

	    public static int Widget_Design_TextInputEditText = 0x7f150481;

	    public static int Widget_Design_TextInputLayout = 0x7f150482;

	    /**
	     * Opens 161 fields from 0x483 to 0x523 (0x523 minus 0x483 plus 1 is 161), with several
	     * reordered spots inside.
	     */
	    public static int Widget_Material3_ActionBar_Solid = 0x7f150483;

	    public static int Widget_Material3_ActionMode = 0x7f150484;

	    public static int Widget_Material3_AppBarLayout = 0x7f150485;

	    public static int Widget_Material3_AutoCompleteTextView_FilledBox = 0x7f150486;

	    public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f150487;

	    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 0x7f150488;

	    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f150489;

	    public static int Widget_Material3_Badge = 0x7f15048a;

	    public static int Widget_Material3_BottomAppBar = 0x7f15048b;

	    public static int Widget_Material3_BottomAppBar_Button_Navigation = 0x7f15048c;

	    public static int Widget_Material3_BottomAppBar_Legacy = 0x7f15048d;

	    public static int Widget_Material3_BottomNavigationView = 0x7f15048e;

	    public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 0x7f15048f;

	    public static int Widget_Material3_BottomSheet = 0x7f150490;

	    public static int Widget_Material3_BottomSheet_DragHandle = 0x7f150491;

	    public static int Widget_Material3_BottomSheet_Modal = 0x7f150492;

	    public static int Widget_Material3_Button = 0x7f150493;

	    public static int Widget_Material3_Button_ElevatedButton = 0x7f150494;

	    public static int Widget_Material3_Button_ElevatedButton_Icon = 0x7f150495;

	    public static int Widget_Material3_Button_Icon = 0x7f150496;

	    public static int Widget_Material3_Button_IconButton = 0x7f150497;

	    public static int Widget_Material3_Button_IconButton_Filled = 0x7f150498;

	    public static int Widget_Material3_Button_IconButton_Filled_Tonal = 0x7f150499;

	    public static int Widget_Material3_Button_IconButton_Outlined = 0x7f15049a;

	    public static int Widget_Material3_Button_OutlinedButton = 0x7f15049b;

	    public static int Widget_Material3_Button_OutlinedButton_Icon = 0x7f15049c;

	    public static int Widget_Material3_Button_TextButton = 0x7f15049d;

	    public static int Widget_Material3_Button_TextButton_Dialog = 0x7f15049e;

	    public static int Widget_Material3_Button_TextButton_Dialog_Flush = 0x7f15049f;

	    public static int Widget_Material3_Button_TextButton_Dialog_Icon = 0x7f1504a0;

	    public static int Widget_Material3_Button_TextButton_Icon = 0x7f1504a1;

	    public static int Widget_Material3_Button_TextButton_Snackbar = 0x7f1504a2;

	    public static int Widget_Material3_Button_TonalButton = 0x7f1504a3;

	    public static int Widget_Material3_Button_TonalButton_Icon = 0x7f1504a4;

	    public static int Widget_Material3_Button_UnelevatedButton = 0x7f1504a5;

	    public static int Widget_Material3_CardView_Elevated = 0x7f1504a6;

	    public static int Widget_Material3_CardView_Filled = 0x7f1504a7;

	    public static int Widget_Material3_CardView_Outlined = 0x7f1504a8;

	    public static int Widget_Material3_CheckedTextView = 0x7f1504a9;

	    /**
	     * 0x4b4, above the ten chip fields declared after it at 0x4aa to 0x4b3.
	     */
	    public static int Widget_Material3_ChipGroup = 0x7f1504b4;

	    /**
	     * Back to 0x4aa, with ten values to 0x4b3; the progress indicator then resumes at 0x4b5.
	     */
	    public static int Widget_Material3_Chip_Assist = 0x7f1504aa;

	    public static int Widget_Material3_Chip_Assist_Elevated = 0x7f1504ab;

	    public static int Widget_Material3_Chip_Filter = 0x7f1504ac;

	    public static int Widget_Material3_Chip_Filter_Elevated = 0x7f1504ad;

	    public static int Widget_Material3_Chip_Input = 0x7f1504ae;

	    public static int Widget_Material3_Chip_Input_Elevated = 0x7f1504af;

	    public static int Widget_Material3_Chip_Input_Icon = 0x7f1504b0;

	    public static int Widget_Material3_Chip_Input_Icon_Elevated = 0x7f1504b1;

	    public static int Widget_Material3_Chip_Suggestion = 0x7f1504b2;

	    public static int Widget_Material3_Chip_Suggestion_Elevated = 0x7f1504b3;

	    public static int Widget_Material3_CircularProgressIndicator = 0x7f1504b5;

	    public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 0x7f1504b6;

	    public static int Widget_Material3_CircularProgressIndicator_Medium = 0x7f1504b7;

	    public static int Widget_Material3_CircularProgressIndicator_Small = 0x7f1504b8;

	    public static int Widget_Material3_CollapsingToolbar = 0x7f1504b9;

	    public static int Widget_Material3_CollapsingToolbar_Large = 0x7f1504ba;

	    public static int Widget_Material3_CollapsingToolbar_Medium = 0x7f1504bb;

	    public static int Widget_Material3_CompoundButton_CheckBox = 0x7f1504bc;

	    public static int Widget_Material3_CompoundButton_MaterialSwitch = 0x7f1504bd;

	    public static int Widget_Material3_CompoundButton_RadioButton = 0x7f1504be;

	    public static int Widget_Material3_CompoundButton_Switch = 0x7f1504bf;

	    public static int Widget_Material3_DrawerLayout = 0x7f1504c0;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 0x7f1504c1;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 0x7f1504c2;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 0x7f1504c3;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 0x7f1504c4;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 0x7f1504c5;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 0x7f1504c6;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 0x7f1504c7;

	    public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f1504c8;

	    public static int Widget_Material3_FloatingActionButton_Large_Primary = 0x7f1504c9;

	    public static int Widget_Material3_FloatingActionButton_Large_Secondary = 0x7f1504ca;

	    public static int Widget_Material3_FloatingActionButton_Large_Surface = 0x7f1504cb;

	    public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 0x7f1504cc;

	    public static int Widget_Material3_FloatingActionButton_Primary = 0x7f1504cd;

	    public static int Widget_Material3_FloatingActionButton_Secondary = 0x7f1504ce;

	    public static int Widget_Material3_FloatingActionButton_Small_Primary = 0x7f1504cf;

	    public static int Widget_Material3_FloatingActionButton_Small_Secondary = 0x7f1504d0;

	    public static int Widget_Material3_FloatingActionButton_Small_Surface = 0x7f1504d1;

	    public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 0x7f1504d2;

	    public static int Widget_Material3_FloatingActionButton_Surface = 0x7f1504d3;

	    public static int Widget_Material3_FloatingActionButton_Tertiary = 0x7f1504d4;

	    public static int Widget_Material3_Light_ActionBar_Solid = 0x7f1504d5;

	    public static int Widget_Material3_LinearProgressIndicator = 0x7f1504d6;

	    public static int Widget_Material3_MaterialButtonToggleGroup = 0x7f1504d7;

	    public static int Widget_Material3_MaterialCalendar = 0x7f1504d8;

	    public static int Widget_Material3_MaterialCalendar_Day = 0x7f1504d9;

	    /**
	     * 0x4dd, and then 0x4de, above the three day variants declared after them at 0x4da to
	     * 0x4dc.
	     */
	    public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 0x7f1504dd;

	    public static int Widget_Material3_MaterialCalendar_DayTextView = 0x7f1504de;

	    /**
	     * 0x4da to 0x4dc; the fullscreen field after them resumes at 0x4df.
	     */
	    public static int Widget_Material3_MaterialCalendar_Day_Invalid = 0x7f1504da;

	    public static int Widget_Material3_MaterialCalendar_Day_Selected = 0x7f1504db;

	    public static int Widget_Material3_MaterialCalendar_Day_Today = 0x7f1504dc;

	    public static int Widget_Material3_MaterialCalendar_Fullscreen = 0x7f1504df;

	    public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 0x7f1504e0;

	    public static int Widget_Material3_MaterialCalendar_HeaderDivider = 0x7f1504e1;

	    public static int Widget_Material3_MaterialCalendar_HeaderLayout = 0x7f1504e2;

	    public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f1504e3;

	    public static int Widget_Material3_MaterialCalendar_HeaderSelection = 0x7f1504e4;

	    public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f1504e5;

	    public static int Widget_Material3_MaterialCalendar_HeaderTitle = 0x7f1504e6;

	    public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 0x7f1504e7;

	    public static int Widget_Material3_MaterialCalendar_Item = 0x7f1504e8;

	    public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 0x7f1504e9;

	    public static int Widget_Material3_MaterialCalendar_MonthTextView = 0x7f1504ea;

	    public static int Widget_Material3_MaterialCalendar_Year = 0x7f1504eb;

	    /**
	     * 0x4ee, above the two year variants declared after it at 0x4ec and 0x4ed.
	     */
	    public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 0x7f1504ee;

	    public static int Widget_Material3_MaterialCalendar_Year_Selected = 0x7f1504ec;

	    public static int Widget_Material3_MaterialCalendar_Year_Today = 0x7f1504ed;

	    public static int Widget_Material3_MaterialDivider = 0x7f1504ef;

	    public static int Widget_Material3_MaterialDivider_Heavy = 0x7f1504f0;

	    public static int Widget_Material3_MaterialTimePicker = 0x7f1504f1;

	    public static int Widget_Material3_MaterialTimePicker_Button = 0x7f1504f2;

	    public static int Widget_Material3_MaterialTimePicker_Clock = 0x7f1504f3;

	    public static int Widget_Material3_MaterialTimePicker_Display = 0x7f1504f4;

	    public static int Widget_Material3_MaterialTimePicker_Display_Divider = 0x7f1504f5;

	    public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 0x7f1504f6;

	    public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1504f7;

	    public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 0x7f1504f8;

	    public static int Widget_Material3_MaterialTimePicker_ImageButton = 0x7f1504f9;

	    public static int Widget_Material3_NavigationRailView = 0x7f1504fa;

	    public static int Widget_Material3_NavigationRailView_ActiveIndicator = 0x7f1504fb;

	    public static int Widget_Material3_NavigationView = 0x7f1504fc;

	    public static int Widget_Material3_PopupMenu = 0x7f1504fd;

	    public static int Widget_Material3_PopupMenu_ContextMenu = 0x7f1504fe;

	    public static int Widget_Material3_PopupMenu_ListPopupWindow = 0x7f1504ff;

	    public static int Widget_Material3_PopupMenu_Overflow = 0x7f150500;

	    /**
	     * 0x503 to 0x507 for these five bar and view fields, while the two Search_ fields declared
	     * after them hold 0x501 and 0x502.
	     */
	    public static int Widget_Material3_SearchBar = 0x7f150503;

	    public static int Widget_Material3_SearchBar_Outlined = 0x7f150504;

	    public static int Widget_Material3_SearchView = 0x7f150505;

	    public static int Widget_Material3_SearchView_Prefix = 0x7f150506;

	    public static int Widget_Material3_SearchView_Toolbar = 0x7f150507;

	    /**
	     * 0x501 and 0x502 sit below the 0x503 of the first search field above; the side sheet
	     * after them resumes at 0x508.
	     */
	    public static int Widget_Material3_Search_ActionButton_Overflow = 0x7f150501;

	    public static int Widget_Material3_Search_Toolbar_Button_Navigation = 0x7f150502;

	    public static int Widget_Material3_SideSheet = 0x7f150508;

	    public static int Widget_Material3_SideSheet_Detached = 0x7f150509;

	    public static int Widget_Material3_SideSheet_Modal = 0x7f15050a;

	    public static int Widget_Material3_SideSheet_Modal_Detached = 0x7f15050b;

	    public static int Widget_Material3_Slider = 0x7f15050c;

	    public static int Widget_Material3_Slider_Label = 0x7f15050d;

	    public static int Widget_Material3_Snackbar = 0x7f15050e;

	    public static int Widget_Material3_Snackbar_FullWidth = 0x7f15050f;

	    public static int Widget_Material3_Snackbar_TextView = 0x7f150510;

	    public static int Widget_Material3_TabLayout = 0x7f150511;

	    public static int Widget_Material3_TabLayout_OnSurface = 0x7f150512;

	    public static int Widget_Material3_TabLayout_Secondary = 0x7f150513;

	    public static int Widget_Material3_TextInputEditText_FilledBox = 0x7f150514;

	    public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 0x7f150515;

	    public static int Widget_Material3_TextInputEditText_OutlinedBox = 0x7f150516;

	    public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f150517;

	    public static int Widget_Material3_TextInputLayout_FilledBox = 0x7f150518;

	    public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 0x7f150519;

	    public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f15051a;

	    public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f15051b;

	    public static int Widget_Material3_TextInputLayout_OutlinedBox = 0x7f15051c;

	    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 0x7f15051d;

	    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f15051e;

	    public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f15051f;

	    public static int Widget_Material3_Toolbar = 0x7f150520;

	    public static int Widget_Material3_Toolbar_OnSurface = 0x7f150521;

	    public static int Widget_Material3_Toolbar_Surface = 0x7f150522;

	    public static int Widget_Material3_Tooltip = 0x7f150523;

	    /**
	     * Opens 126 fields from 0x524 to 0x5a1; 0x5a1 minus 0x524 plus 1 is 126.
	     */
	    public static int Widget_MaterialComponents_ActionBar_Primary = 0x7f150524;

	    public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f150525;

	    public static int Widget_MaterialComponents_ActionBar_Solid = 0x7f150526;

	    public static int Widget_MaterialComponents_ActionBar_Surface = 0x7f150527;

	    public static int Widget_MaterialComponents_ActionMode = 0x7f150528;

	    public static int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f150529;

	    public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f15052a;

	    public static int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f15052b;

	    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f15052c;

	    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f15052d;

	    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f15052e;

	    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15052f;

	    public static int Widget_MaterialComponents_Badge = 0x7f150530;

	    public static int Widget_MaterialComponents_BottomAppBar = 0x7f150531;

	    public static int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f150532;

	    public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f150533;

	    public static int Widget_MaterialComponents_BottomNavigationView = 0x7f150534;

	    public static int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f150535;

	    public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f150536;

	    public static int Widget_MaterialComponents_BottomSheet = 0x7f150537;

	    public static int Widget_MaterialComponents_BottomSheet_Modal = 0x7f150538;

	    public static int Widget_MaterialComponents_Button = 0x7f150539;

	    public static int Widget_MaterialComponents_Button_Icon = 0x7f15053a;

	    public static int Widget_MaterialComponents_Button_OutlinedButton = 0x7f15053b;

	    public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f15053c;

	    public static int Widget_MaterialComponents_Button_TextButton = 0x7f15053d;

	    public static int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f15053e;

	    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f15053f;

	    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f150540;

	    public static int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f150541;

	    public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f150542;

	    public static int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f150543;

	    public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f150544;

	    public static int Widget_MaterialComponents_CardView = 0x7f150545;

	    public static int Widget_MaterialComponents_CheckedTextView = 0x7f150546;

	    /**
	     * 0x54b, above the four chip variants declared after it at 0x547 to 0x54a.
	     */
	    public static int Widget_MaterialComponents_ChipGroup = 0x7f15054b;

	    public static int Widget_MaterialComponents_Chip_Action = 0x7f150547;

	    public static int Widget_MaterialComponents_Chip_Choice = 0x7f150548;

	    public static int Widget_MaterialComponents_Chip_Entry = 0x7f150549;

	    public static int Widget_MaterialComponents_Chip_Filter = 0x7f15054a;

	    public static int Widget_MaterialComponents_CircularProgressIndicator = 0x7f15054c;

	    public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f15054d;

	    public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f15054e;

	    public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f15054f;

	    public static int Widget_MaterialComponents_CollapsingToolbar = 0x7f150550;

	    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f150551;

	    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f150552;

	    public static int Widget_MaterialComponents_CompoundButton_Switch = 0x7f150553;

	    public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f150554;

	    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f150555;

	    public static int Widget_MaterialComponents_FloatingActionButton = 0x7f150556;

	    public static int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f150557;

	    public static int Widget_MaterialComponents_LinearProgressIndicator = 0x7f150558;

	    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f150559;

	    public static int Widget_MaterialComponents_MaterialCalendar = 0x7f15055a;

	    public static int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f15055b;

	    /**
	     * 0x55f, and 0x560 on the next field, sit above the three day variants declared after them
	     * at 0x55c to 0x55e.
	     */
	    public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 0x7f15055f;

	    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f150560;

	    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f15055c;

	    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f15055d;

	    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f15055e;

	    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f150561;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f150562;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f150563;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f150564;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f150565;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f150566;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f150567;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f150568;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f150569;

	    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f15056a;

	    public static int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f15056b;

	    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f15056c;

	    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f15056d;

	    public static int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f15056e;

	    /**
	     * 0x571, above the two year variants declared after it at 0x56f and 0x570.
	     */
	    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f150571;

	    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f15056f;

	    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f150570;

	    public static int Widget_MaterialComponents_MaterialDivider = 0x7f150572;

	    public static int Widget_MaterialComponents_NavigationRailView = 0x7f150573;

	    public static int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f150574;

	    public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f150575;

	    public static int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f150576;

	    public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f150577;

	    public static int Widget_MaterialComponents_NavigationView = 0x7f150578;

	    public static int Widget_MaterialComponents_PopupMenu = 0x7f150579;

	    public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f15057a;

	    public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f15057b;

	    public static int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f15057c;

	    public static int Widget_MaterialComponents_ProgressIndicator = 0x7f15057d;

	    public static int Widget_MaterialComponents_ShapeableImageView = 0x7f15057e;

	    public static int Widget_MaterialComponents_Slider = 0x7f15057f;

	    public static int Widget_MaterialComponents_Snackbar = 0x7f150580;

	    public static int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f150581;

	    public static int Widget_MaterialComponents_Snackbar_TextView = 0x7f150582;

	    public static int Widget_MaterialComponents_TabLayout = 0x7f150583;

	    public static int Widget_MaterialComponents_TabLayout_Colored = 0x7f150584;

	    public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f150585;

	    public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f150586;

	    public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f150587;

	    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f150588;

	    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f150589;

	    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f15058a;

	    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f15058b;

	    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f15058c;

	    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f15058d;

	    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f15058e;

	    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f15058f;

	    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f150590;

	    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f150591;

	    public static int Widget_MaterialComponents_TextView = 0x7f150592;

	    public static int Widget_MaterialComponents_TimePicker = 0x7f150593;

	    public static int Widget_MaterialComponents_TimePicker_Button = 0x7f150594;

	    public static int Widget_MaterialComponents_TimePicker_Clock = 0x7f150595;

	    public static int Widget_MaterialComponents_TimePicker_Display = 0x7f150596;

	    public static int Widget_MaterialComponents_TimePicker_Display_Divider = 0x7f150597;

	    public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 0x7f150598;

	    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f150599;

	    public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 0x7f15059a;

	    public static int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f15059b;

	    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f15059c;

	    public static int Widget_MaterialComponents_Toolbar = 0x7f15059d;

	    public static int Widget_MaterialComponents_Toolbar_Primary = 0x7f15059e;

	    public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f15059f;

	    public static int Widget_MaterialComponents_Toolbar_Surface = 0x7f1505a0;

	    public static int Widget_MaterialComponents_Tooltip = 0x7f1505a1;

	    /**
	     * Eight progress bar fields, 0x5a2 to 0x5a9, followed by one more at 0x5aa.
	     */
	    public static int Widget_MaterialProgressBar_ProgressBar = 0x7f1505a2;

	    public static int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x7f1505a3;

	    public static int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x7f1505a4;

	    public static int Widget_MaterialProgressBar_ProgressBar_Large = 0x7f1505a5;

	    public static int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x7f1505a6;

	    public static int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x7f1505a7;

	    public static int Widget_MaterialProgressBar_ProgressBar_Small = 0x7f1505a8;

	    public static int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x7f1505a9;

	    public static int Widget_Support_CoordinatorLayout = 0x7f1505aa;

	    /**
	     * Names that start with a lowercase letter come last numerically, from 0x5ab here to
	     * 0x5c2, since lowercase sorts after every uppercase letter.
	     */
	    public static int amu_Bubble_TextAppearance_Dark = 0x7f1505ab;

	    public static int amu_Bubble_TextAppearance_Light = 0x7f1505ac;

	    public static int amu_ClusterIcon_TextAppearance = 0x7f1505ad;

	    /**
	     * Eight fields with this prefix take 0x5ae to 0x5b5, and the two after them take 0x5b6 and
	     * 0x5b7.
	     */
	    public static int com_facebook_activity_theme = 0x7f1505ae;

	    public static int com_facebook_auth_dialog = 0x7f1505af;

	    public static int com_facebook_auth_dialog_instructions_textview = 0x7f1505b0;

	    public static int com_facebook_button = 0x7f1505b1;

	    public static int com_facebook_button_like = 0x7f1505b2;

	    public static int com_facebook_button_send = 0x7f1505b3;

	    public static int com_facebook_button_share = 0x7f1505b4;

	    public static int com_facebook_loginview_default_style = 0x7f1505b5;

	    public static int com_mixpanel_android_TakeoverInAppActivityAnimation = 0x7f1505b6;

	    public static int com_mixpanel_android_TakeoverInAppActivityTheme = 0x7f1505b7;

	    /**
	     * 0x5b8 to 0x5ba for this prefix, followed by single entries from 0x5bb onward.
	     */
	    public static int ef_AppTheme = 0x7f1505b8;

	    public static int ef_BaseTheme = 0x7f1505b9;

	    public static int ef_CustomToolbarTheme = 0x7f1505ba;

	    public static int full_screen_dialog = 0x7f1505bb;

	    public static int insider_notification_description_color = 0x7f1505bc;

	    public static int insider_notification_title_color = 0x7f1505bd;

	    public static int myDialog_2 = 0x7f1505be;

	    public static int progressBarWhite = 0x7f1505bf;

	    public static int roundedCorners = 0x7f1505c0;

	    public static int tooltip_bubble_text = 0x7f1505c1;

	    /**
	     * Holds the highest value, 0x5c2, which is offset 1474 and the last of the 1475 numbers
	     * counted from offset 0 on the first field.
	     */
	    public static int zxing_CaptureTheme = 0x7f1505c2;

	    /**
	     * Private, so code outside the class cannot instantiate it; access goes through the static
	     * fields alone.
	     */
	    private R$style() {}

}
