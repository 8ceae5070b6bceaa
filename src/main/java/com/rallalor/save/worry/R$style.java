/*
 * Holds a fixed table of int identifiers named for styles and themes, kept as public static final
 * fields of one final class that other code reads by field name. The class has no methods and no
 * mutable state. Every value is a constant expression, so the Java compiler inlines it into each
 * class that reads it, and an edit here reaches a caller only once that caller is recompiled. All
 * 416 values share the high half 0x7f07, and their low halves run from 0x0000 to 0x019f. Fields
 * are grouped by name rather than by value, so a field's neighbours in the text need not hold
 * neighbouring numbers.
 */
package com.rallalor.save.worry;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance adds nothing because every member is static. Each field is a
 * constant variable, so reading R$style.Name does not trigger initialisation of this class, and
 * the value may be used as a case label in a switch. Renaming a field breaks every reference that
 * uses the old name, and the compiler reports each one.
 */
public final class R$style {

		/**
		 * AppBaseTheme and AppTheme take the adjacent values 0x7f070090 and 0x7f070091, yet they
		 * are listed ahead of ActionSheet, whose value 0x7f070088 is lower, so text order says
		 * nothing about numeric order.
		 */
		public static final int AppBaseTheme=0x7f070090;

		public static final int AppTheme=0x7f070091;

		/**
		 * ActionSheet down to Animation_Design_BottomSheetDialog form an unbroken run of eight
		 * values, 0x7f070088 through 0x7f07008f; the value just below the run, 0x7f070087, belongs
		 * to CardView further down.
		 */
		public static final int ActionSheet=0x7f070088;

		public static final int ActionSheetAnimation=0x7f070089;

		public static final int ActionSheetContentText=0x7f07008a;

		public static final int AlertDialog_AppCompat=0x7f07008b;

		public static final int AlertDialog_AppCompat_Light=0x7f07008c;

		public static final int Animation_AppCompat_Dialog=0x7f07008d;

		public static final int Animation_AppCompat_DropDownUp=0x7f07008e;

		public static final int Animation_Design_BottomSheetDialog=0x7f07008f;

		/**
		 * BaseThemeRadioButtonSwich appears before the Base_ names, but its value 0x7f0700c0 lies
		 * between Base_Widget_Design_TabLayout (0x7f0700bf) and CardView_Dark (0x7f0700c1), both
		 * much further down.
		 */
		public static final int BaseThemeRadioButtonSwich=0x7f0700c0;

		/**
		 * Base_AlertDialog_AppCompat through Base_CardView take 0x7f070092 to 0x7f070096 in order,
		 * continuing directly from AppTheme's 0x7f070091.
		 */
		public static final int Base_AlertDialog_AppCompat=0x7f070092;

		public static final int Base_AlertDialog_AppCompat_Light=0x7f070093;

		public static final int Base_Animation_AppCompat_Dialog=0x7f070094;

		public static final int Base_Animation_AppCompat_DropDownUp=0x7f070095;

		public static final int Base_CardView=0x7f070096;

		/**
		 * Base_DialogWindowTitleBackground_AppCompat is listed before
		 * Base_DialogWindowTitle_AppCompat yet holds the higher value, 0x7f070098 against
		 * 0x7f070097; at the first character where the two names differ, 'B' comes before '_' in
		 * ASCII, which matches their order in the text.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat=0x7f070098;

		public static final int Base_DialogWindowTitle_AppCompat=0x7f070097;

		/**
		 * The Base_TextAppearance_ block mostly climbs from 0x7f070037 upward, but several entries
		 * break in with values from other series, so reading a value off its position in the block
		 * gives the wrong number.
		 */
		public static final int Base_TextAppearance_AppCompat=0x7f070037;

		public static final int Base_TextAppearance_AppCompat_Body1=0x7f070038;

		public static final int Base_TextAppearance_AppCompat_Body2=0x7f070039;

		/**
		 * Button takes 0x7f070021, far below its neighbours 0x7f070039 and 0x7f07003a; the value
		 * right after it, 0x7f070022, belongs to Platform_V14_AppCompat.
		 */
		public static final int Base_TextAppearance_AppCompat_Button=0x7f070021;

		public static final int Base_TextAppearance_AppCompat_Caption=0x7f07003a;

		public static final int Base_TextAppearance_AppCompat_Display1=0x7f07003b;

		public static final int Base_TextAppearance_AppCompat_Display2=0x7f07003c;

		public static final int Base_TextAppearance_AppCompat_Display3=0x7f07003d;

		public static final int Base_TextAppearance_AppCompat_Display4=0x7f07003e;

		public static final int Base_TextAppearance_AppCompat_Headline=0x7f07003f;

		/**
		 * This field and the Large_Inverse, Medium_Inverse, Small_Inverse, Subhead_Inverse and
		 * Title_Inverse fields of this block hold 0x7f07000c through 0x7f070011 in that order, a
		 * series separate from the 0x7f070037 run around them.
		 */
		public static final int Base_TextAppearance_AppCompat_Inverse=0x7f07000c;

		public static final int Base_TextAppearance_AppCompat_Large=0x7f070040;

		public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x7f07000d;

		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f070041;

		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f070042;

		public static final int Base_TextAppearance_AppCompat_Medium=0x7f070043;

		public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x7f07000e;

		public static final int Base_TextAppearance_AppCompat_Menu=0x7f070044;

		/**
		 * SearchResult jumps to 0x7f070099, the value right after
		 * Base_DialogWindowTitleBackground_AppCompat's 0x7f070098, while its _Subtitle and _Title
		 * fields stay in the lower run at 0x7f070045 and 0x7f070046.
		 */
		public static final int Base_TextAppearance_AppCompat_SearchResult=0x7f070099;

		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x7f070045;

		public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x7f070046;

		public static final int Base_TextAppearance_AppCompat_Small=0x7f070047;

		public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x7f07000f;

		public static final int Base_TextAppearance_AppCompat_Subhead=0x7f070048;

		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x7f070010;

		public static final int Base_TextAppearance_AppCompat_Title=0x7f070049;

		public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x7f070011;

		/**
		 * ActionBar_Menu (0x7f070080) and Button_Inverse (0x7f070081) form a pair apart from the
		 * 0x7f07004a run; the values just outside the pair, 0x7f07007f and 0x7f070082, belong to
		 * Base_V22_Theme_AppCompat_Light and Base_V23_Theme_AppCompat.
		 */
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f070080;

		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f07004a;

		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f07004b;

		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f07004c;

		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f07004d;

		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f07004e;

		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f07004f;

		public static final int Base_TextAppearance_AppCompat_Widget_Button=0x7f070050;

		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x7f070081;

		/**
		 * DropDownItem (0x7f07009a) and Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item
		 * (0x7f07009b) continue the run that Base_TextAppearance_AppCompat_SearchResult began at
		 * 0x7f070099; Base_Theme_AppCompat_CompactMenu picks it up at 0x7f07009c.
		 */
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x7f07009a;

		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f070051;

		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f070052;

		public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x7f070053;

		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f070054;

		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f07009b;

		/**
		 * The two Toolbar fields close this block at 0x7f070055 and 0x7f070056; the next value,
		 * 0x7f070057, goes to Base_Theme_AppCompat below.
		 */
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f070055;

		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f070056;

		/**
		 * The five Base_ThemeOverlay_AppCompat fields take 0x7f0700a4 to 0x7f0700a8 in order,
		 * right after Base_Theme_AppCompat_Light_Dialog_MinWidth's 0x7f0700a3 and just ahead of
		 * Base_V7_Theme_AppCompat's 0x7f0700a9.
		 */
		public static final int Base_ThemeOverlay_AppCompat=0x7f0700a4;

		public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x7f0700a5;

		public static final int Base_ThemeOverlay_AppCompat_Dark=0x7f0700a6;

		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x7f0700a7;

		public static final int Base_ThemeOverlay_AppCompat_Light=0x7f0700a8;

		public static final int Base_Theme_AppCompat=0x7f070057;

		public static final int Base_Theme_AppCompat_CompactMenu=0x7f07009c;

		/**
		 * Within the Base_Theme_AppCompat names, Dialog and Light_Dialog hold 0x7f070012 and
		 * 0x7f070013, and DialogWhenLarge and Light_DialogWhenLarge hold 0x7f070002 and
		 * 0x7f070003. The rest use 0x7f070057, 0x7f070058 and 0x7f07009c to 0x7f0700a3.
		 */
		public static final int Base_Theme_AppCompat_Dialog=0x7f070012;

		public static final int Base_Theme_AppCompat_DialogWhenLarge=0x7f070002;

		public static final int Base_Theme_AppCompat_Dialog_Alert=0x7f07009d;

		public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x7f07009e;

		public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x7f07009f;

		public static final int Base_Theme_AppCompat_Light=0x7f070058;

		public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x7f0700a0;

		public static final int Base_Theme_AppCompat_Light_Dialog=0x7f070013;

		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x7f070003;

		public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x7f0700a1;

		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x7f0700a2;

		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x7f0700a3;

		/**
		 * The V11 and V12 fields hold 0x7f070014, 0x7f070015, 0x7f07001d and 0x7f07001e; the gap
		 * 0x7f070016 to 0x7f07001c between them is taken by the two ProgressBar fields and five
		 * Platform_ fields further down.
		 */
		public static final int Base_V11_Theme_AppCompat_Dialog=0x7f070014;

		public static final int Base_V11_Theme_AppCompat_Light_Dialog=0x7f070015;

		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=0x7f07001d;

		public static final int Base_V12_Widget_AppCompat_EditText=0x7f07001e;

		/**
		 * The V21, V22 and V23 groups each take a short consecutive run, 0x7f070059 to 0x7f07005c,
		 * 0x7f07007e to 0x7f07007f and 0x7f070082 to 0x7f070083, so the number in a name tells
		 * nothing about where its value falls.
		 */
		public static final int Base_V21_Theme_AppCompat=0x7f070059;

		public static final int Base_V21_Theme_AppCompat_Dialog=0x7f07005a;

		public static final int Base_V21_Theme_AppCompat_Light=0x7f07005b;

		public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x7f07005c;

		public static final int Base_V22_Theme_AppCompat=0x7f07007e;

		public static final int Base_V22_Theme_AppCompat_Light=0x7f07007f;

		public static final int Base_V23_Theme_AppCompat=0x7f070082;

		public static final int Base_V23_Theme_AppCompat_Light=0x7f070083;

		/**
		 * The six Base_V7 fields run from 0x7f0700a9 to 0x7f0700ae and flow straight into
		 * Base_Widget_AppCompat_ActionBar, _Solid and _TabBar at 0x7f0700af to 0x7f0700b1.
		 */
		public static final int Base_V7_Theme_AppCompat=0x7f0700a9;

		public static final int Base_V7_Theme_AppCompat_Dialog=0x7f0700aa;

		public static final int Base_V7_Theme_AppCompat_Light=0x7f0700ab;

		public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x7f0700ac;

		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x7f0700ad;

		public static final int Base_V7_Widget_AppCompat_EditText=0x7f0700ae;

		public static final int Base_Widget_AppCompat_ActionBar=0x7f0700af;

		public static final int Base_Widget_AppCompat_ActionBar_Solid=0x7f0700b0;

		public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x7f0700b1;

		/**
		 * TabText through ActionButton_Overflow take 0x7f07005d to 0x7f070061, resuming the series
		 * that Base_V21_Theme_AppCompat_Light_Dialog left at 0x7f07005c.
		 */
		public static final int Base_Widget_AppCompat_ActionBar_TabText=0x7f07005d;

		public static final int Base_Widget_AppCompat_ActionBar_TabView=0x7f07005e;

		public static final int Base_Widget_AppCompat_ActionButton=0x7f07005f;

		public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x7f070060;

		public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x7f070061;

		public static final int Base_Widget_AppCompat_ActionMode=0x7f0700b2;

		public static final int Base_Widget_AppCompat_ActivityChooserView=0x7f0700b3;

		public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x7f07001f;

		/**
		 * The Button family interleaves three series: Button, Borderless, Borderless_Colored and
		 * Small take 0x7f070062 to 0x7f070065, and ButtonBar takes 0x7f070066. The two AlertDialog
		 * names take 0x7f0700b4 and 0x7f0700b5, and Colored takes 0x7f070084.
		 */
		public static final int Base_Widget_AppCompat_Button=0x7f070062;

		public static final int Base_Widget_AppCompat_ButtonBar=0x7f070066;

		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x7f0700b5;

		public static final int Base_Widget_AppCompat_Button_Borderless=0x7f070063;

		public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x7f070064;

		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f0700b4;

		public static final int Base_Widget_AppCompat_Button_Colored=0x7f070084;

		public static final int Base_Widget_AppCompat_Button_Small=0x7f070065;

		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x7f070067;

		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x7f070068;

		public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x7f0700b6;

		/**
		 * DrawerArrowToggle holds 0x7f070000, the lowest value in the class, while its _Common
		 * variant just below takes 0x7f0700b7.
		 */
		public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x7f070000;

		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x7f0700b7;

		public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x7f070069;

		/**
		 * EditText (0x7f070020) and AutoCompleteTextView (0x7f07001f) sit with the low values next
		 * to the V12 pair at 0x7f07001d and 0x7f07001e, not with the other Base_Widget_ entries.
		 */
		public static final int Base_Widget_AppCompat_EditText=0x7f070020;

		public static final int Base_Widget_AppCompat_ImageButton=0x7f07006a;

		public static final int Base_Widget_AppCompat_Light_ActionBar=0x7f0700b8;

		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x7f0700b9;

		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x7f0700ba;

		/**
		 * From Light_ActionBar_TabText to PopupMenu_Overflow the values climb without a gap from
		 * 0x7f07006b to 0x7f070075, eleven in all, while Light_ActionBar, _Solid and _TabBar above
		 * take 0x7f0700b8 to 0x7f0700ba.
		 */
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x7f07006b;

		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f07006c;

		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x7f07006d;

		public static final int Base_Widget_AppCompat_Light_PopupMenu=0x7f07006e;

		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x7f07006f;

		public static final int Base_Widget_AppCompat_ListPopupWindow=0x7f070070;

		public static final int Base_Widget_AppCompat_ListView=0x7f070071;

		public static final int Base_Widget_AppCompat_ListView_DropDown=0x7f070072;

		public static final int Base_Widget_AppCompat_ListView_Menu=0x7f070073;

		public static final int Base_Widget_AppCompat_PopupMenu=0x7f070074;

		public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x7f070075;

		public static final int Base_Widget_AppCompat_PopupWindow=0x7f0700bb;

		/**
		 * The two ProgressBar fields hold 0x7f070016 and 0x7f070017, though both neighbours are
		 * above 0x7f070070; they fill the slots after Base_V11_Theme_AppCompat_Light_Dialog's
		 * 0x7f070015.
		 */
		public static final int Base_Widget_AppCompat_ProgressBar=0x7f070016;

		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x7f070017;

		public static final int Base_Widget_AppCompat_RatingBar=0x7f070076;

		public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x7f070085;

		public static final int Base_Widget_AppCompat_RatingBar_Small=0x7f070086;

		public static final int Base_Widget_AppCompat_SearchView=0x7f0700bc;

		public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x7f0700bd;

		public static final int Base_Widget_AppCompat_SeekBar=0x7f070077;

		public static final int Base_Widget_AppCompat_Spinner=0x7f070078;

		/**
		 * Spinner_Underlined holds 0x7f070004, just after
		 * Base_Theme_AppCompat_Light_DialogWhenLarge's 0x7f070003 and just before
		 * Theme_AppCompat_DayNight's 0x7f070005.
		 */
		public static final int Base_Widget_AppCompat_Spinner_Underlined=0x7f070004;

		public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x7f070079;

		public static final int Base_Widget_AppCompat_Toolbar=0x7f0700be;

		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x7f07007a;

		/**
		 * Base_Widget_Design_TabLayout closes the Base_ names at 0x7f0700bf; the next value,
		 * 0x7f0700c0, belongs to BaseThemeRadioButtonSwich near the top.
		 */
		public static final int Base_Widget_Design_TabLayout=0x7f0700bf;

		/**
		 * CardView holds 0x7f070087, one below ActionSheet's 0x7f070088, while CardView_Dark and
		 * CardView_Light take 0x7f0700c1 and 0x7f0700c2, so the base name and its variants are not
		 * in one series.
		 */
		public static final int CardView=0x7f070087;

		public static final int CardView_Dark=0x7f0700c1;

		public static final int CardView_Light=0x7f0700c2;

		/**
		 * CustomCheckboxTheme through NotitleBar take 0x7f0700c3 to 0x7f0700d2 with no gap,
		 * sixteen values in text order; the series continues at TextAppearance_AppCompat with
		 * 0x7f0700d3.
		 */
		public static final int CustomCheckboxTheme=0x7f0700c3;

		public static final int CustomProgressStyle=0x7f0700c4;

		public static final int DefaultButtonStyle=0x7f0700c5;

		public static final int DefaultInputStyle=0x7f0700c6;

		public static final int DefaultLableButtonStyle=0x7f0700c7;

		public static final int DefaultLableInputStyle=0x7f0700c8;

		public static final int DefaultLableStyle=0x7f0700c9;

		public static final int Dialog=0x7f0700ca;

		public static final int Dialog_alpha=0x7f0700cb;

		public static final int GridPasswordView=0x7f0700cc;

		public static final int GridPasswordView_Divider=0x7f0700cd;

		public static final int GridPasswordView_EditText=0x7f0700ce;

		public static final int GridPasswordView_TextView=0x7f0700cf;

		public static final int ListDataNullImage=0x7f0700d0;

		public static final int MainMenuButtonStyle=0x7f0700d1;

		public static final int NotitleBar=0x7f0700d2;

		/**
		 * The Platform_ fields split into three series. Platform_AppCompat, _Light, the V11 pair
		 * and Platform_Widget_AppCompat_Spinner use 0x7f070018 to 0x7f07001c. The three
		 * ThemeOverlay names use 0x7f07007b to 0x7f07007d, and the V14 pair uses 0x7f070022 and
		 * 0x7f070023.
		 */
		public static final int Platform_AppCompat=0x7f070018;

		public static final int Platform_AppCompat_Light=0x7f070019;

		public static final int Platform_ThemeOverlay_AppCompat=0x7f07007b;

		public static final int Platform_ThemeOverlay_AppCompat_Dark=0x7f07007c;

		public static final int Platform_ThemeOverlay_AppCompat_Light=0x7f07007d;

		public static final int Platform_V11_AppCompat=0x7f07001a;

		public static final int Platform_V11_AppCompat_Light=0x7f07001b;

		public static final int Platform_V14_AppCompat=0x7f070022;

		public static final int Platform_V14_AppCompat_Light=0x7f070023;

		public static final int Platform_Widget_AppCompat_Spinner=0x7f07001c;

		/**
		 * The fourteen RtlOverlay and RtlUnderlay fields hold 0x7f070029 to 0x7f070036 in text
		 * order, the last one right before Base_TextAppearance_AppCompat's 0x7f070037.
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x7f070029;

		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f07002a;

		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x7f07002b;

		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f07002c;

		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f07002d;

		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f07002e;

		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f07002f;

		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f070030;

		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f070031;

		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f070032;

		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f070033;

		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f070034;

		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x7f070035;

		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x7f070036;

		/**
		 * From here the TextAppearance_ fields take 51 consecutive values, 0x7f0700d3 up to
		 * 0x7f070105 at TextAppearance_Design_Tab. They go on at 0x7f070106 after the StatusBar
		 * group.
		 */
		public static final int TextAppearance_AppCompat=0x7f0700d3;

		public static final int TextAppearance_AppCompat_Body1=0x7f0700d4;

		public static final int TextAppearance_AppCompat_Body2=0x7f0700d5;

		public static final int TextAppearance_AppCompat_Button=0x7f0700d6;

		public static final int TextAppearance_AppCompat_Caption=0x7f0700d7;

		public static final int TextAppearance_AppCompat_Display1=0x7f0700d8;

		public static final int TextAppearance_AppCompat_Display2=0x7f0700d9;

		public static final int TextAppearance_AppCompat_Display3=0x7f0700da;

		public static final int TextAppearance_AppCompat_Display4=0x7f0700db;

		public static final int TextAppearance_AppCompat_Headline=0x7f0700dc;

		public static final int TextAppearance_AppCompat_Inverse=0x7f0700dd;

		public static final int TextAppearance_AppCompat_Large=0x7f0700de;

		public static final int TextAppearance_AppCompat_Large_Inverse=0x7f0700df;

		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f0700e0;

		public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f0700e1;

		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0700e2;

		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0700e3;

		public static final int TextAppearance_AppCompat_Medium=0x7f0700e4;

		public static final int TextAppearance_AppCompat_Medium_Inverse=0x7f0700e5;

		public static final int TextAppearance_AppCompat_Menu=0x7f0700e6;

		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0700e7;

		public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f0700e8;

		public static final int TextAppearance_AppCompat_Small=0x7f0700e9;

		public static final int TextAppearance_AppCompat_Small_Inverse=0x7f0700ea;

		public static final int TextAppearance_AppCompat_Subhead=0x7f0700eb;

		public static final int TextAppearance_AppCompat_Subhead_Inverse=0x7f0700ec;

		public static final int TextAppearance_AppCompat_Title=0x7f0700ed;

		public static final int TextAppearance_AppCompat_Title_Inverse=0x7f0700ee;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0700ef;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0700f0;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0700f1;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0700f2;

		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0700f3;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0700f4;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f0700f5;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0700f6;

		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f0700f7;

		public static final int TextAppearance_AppCompat_Widget_Button=0x7f0700f8;

		public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x7f0700f9;

		public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f0700fa;

		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0700fb;

		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0700fc;

		public static final int TextAppearance_AppCompat_Widget_Switch=0x7f0700fd;

		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f0700fe;

		public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x7f0700ff;

		public static final int TextAppearance_Design_Counter=0x7f070100;

		public static final int TextAppearance_Design_Counter_Overflow=0x7f070101;

		public static final int TextAppearance_Design_Error=0x7f070102;

		public static final int TextAppearance_Design_Hint=0x7f070103;

		public static final int TextAppearance_Design_Snackbar_Message=0x7f070104;

		public static final int TextAppearance_Design_Tab=0x7f070105;

		/**
		 * The five StatusBar fields fill 0x7f070024 to 0x7f070028, between
		 * Platform_V14_AppCompat_Light's 0x7f070023 and RtlOverlay_DialogWindowTitle_AppCompat's
		 * 0x7f070029, instead of following TextAppearance_Design_Tab's 0x7f070105.
		 */
		public static final int TextAppearance_StatusBar_EventContent=0x7f070024;

		public static final int TextAppearance_StatusBar_EventContent_Info=0x7f070025;

		public static final int TextAppearance_StatusBar_EventContent_Line2=0x7f070026;

		public static final int TextAppearance_StatusBar_EventContent_Time=0x7f070027;

		public static final int TextAppearance_StatusBar_EventContent_Title=0x7f070028;

		/**
		 * The high series resumes at 0x7f070106 and runs to the Toolbar title at 0x7f070109;
		 * Theme_AppCompat continues it at 0x7f07010a.
		 */
		public static final int TextAppearance_TabPageIndicator=0x7f070106;

		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f070107;

		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f070108;

		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f070109;

		/**
		 * ThemeOverlay_ fields come before the Theme_ fields in the text, since 'O' precedes '_'.
		 * Their values are later, though, 0x7f07011f to 0x7f070123, after
		 * Theme_PageIndicatorDefaults' 0x7f07011e.
		 */
		public static final int ThemeOverlay_AppCompat=0x7f07011f;

		public static final int ThemeOverlay_AppCompat_ActionBar=0x7f070120;

		public static final int ThemeOverlay_AppCompat_Dark=0x7f070121;

		public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x7f070122;

		public static final int ThemeOverlay_AppCompat_Light=0x7f070123;

		public static final int Theme_AppCompat=0x7f07010a;

		public static final int Theme_AppCompat_CompactMenu=0x7f07010b;

		/**
		 * The seven DayNight fields hold 0x7f070005 to 0x7f07000b, but not in text order:
		 * Dialog_Alert and Dialog_MinWidth take 0x7f070008 and 0x7f070009, before
		 * DialogWhenLarge's 0x7f07000a.
		 */
		public static final int Theme_AppCompat_DayNight=0x7f070005;

		public static final int Theme_AppCompat_DayNight_DarkActionBar=0x7f070006;

		public static final int Theme_AppCompat_DayNight_Dialog=0x7f070007;

		public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x7f07000a;

		public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x7f070008;

		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x7f070009;

		public static final int Theme_AppCompat_DayNight_NoActionBar=0x7f07000b;

		/**
		 * The values here differ from text order: Dialog, Dialog_Alert and Dialog_MinWidth take
		 * 0x7f07010c to 0x7f07010e, and then DialogWhenLarge takes 0x7f07010f. The Light_ group
		 * repeats this pattern at 0x7f070112 to 0x7f070115.
		 */
		public static final int Theme_AppCompat_Dialog=0x7f07010c;

		public static final int Theme_AppCompat_DialogWhenLarge=0x7f07010f;

		public static final int Theme_AppCompat_Dialog_Alert=0x7f07010d;

		public static final int Theme_AppCompat_Dialog_MinWidth=0x7f07010e;

		public static final int Theme_AppCompat_Light=0x7f070110;

		public static final int Theme_AppCompat_Light_DarkActionBar=0x7f070111;

		public static final int Theme_AppCompat_Light_Dialog=0x7f070112;

		public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f070115;

		public static final int Theme_AppCompat_Light_Dialog_Alert=0x7f070113;

		public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x7f070114;

		public static final int Theme_AppCompat_Light_NoActionBar=0x7f070116;

		public static final int Theme_AppCompat_NoActionBar=0x7f070117;

		/**
		 * Theme_Design through Theme_PageIndicatorDefaults run from 0x7f070118 to 0x7f07011e with
		 * no gap.
		 */
		public static final int Theme_Design=0x7f070118;

		public static final int Theme_Design_BottomSheetDialog=0x7f070119;

		public static final int Theme_Design_Light=0x7f07011a;

		public static final int Theme_Design_Light_BottomSheetDialog=0x7f07011b;

		public static final int Theme_Design_Light_NoActionBar=0x7f07011c;

		public static final int Theme_Design_NoActionBar=0x7f07011d;

		public static final int Theme_PageIndicatorDefaults=0x7f07011e;

		/**
		 * Widget through Widget_Design_Snackbar fill 0x7f070124 to 0x7f070172 without a gap, 79
		 * values that follow text order except within the Button group.
		 */
		public static final int Widget=0x7f070124;

		public static final int Widget_AppCompat_ActionBar=0x7f070125;

		public static final int Widget_AppCompat_ActionBar_Solid=0x7f070126;

		public static final int Widget_AppCompat_ActionBar_TabBar=0x7f070127;

		public static final int Widget_AppCompat_ActionBar_TabText=0x7f070128;

		public static final int Widget_AppCompat_ActionBar_TabView=0x7f070129;

		public static final int Widget_AppCompat_ActionButton=0x7f07012a;

		public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f07012b;

		public static final int Widget_AppCompat_ActionButton_Overflow=0x7f07012c;

		public static final int Widget_AppCompat_ActionMode=0x7f07012d;

		public static final int Widget_AppCompat_ActivityChooserView=0x7f07012e;

		public static final int Widget_AppCompat_AutoCompleteTextView=0x7f07012f;

		/**
		 * ButtonBar and ButtonBar_AlertDialog take 0x7f070136 and 0x7f070137, after the five
		 * Button_ names' 0x7f070131 to 0x7f070135, even though the text lists them first.
		 */
		public static final int Widget_AppCompat_Button=0x7f070130;

		public static final int Widget_AppCompat_ButtonBar=0x7f070136;

		public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x7f070137;

		public static final int Widget_AppCompat_Button_Borderless=0x7f070131;

		public static final int Widget_AppCompat_Button_Borderless_Colored=0x7f070132;

		public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f070133;

		public static final int Widget_AppCompat_Button_Colored=0x7f070134;

		public static final int Widget_AppCompat_Button_Small=0x7f070135;

		public static final int Widget_AppCompat_CompoundButton_CheckBox=0x7f070138;

		public static final int Widget_AppCompat_CompoundButton_RadioButton=0x7f070139;

		public static final int Widget_AppCompat_CompoundButton_Switch=0x7f07013a;

		public static final int Widget_AppCompat_DrawerArrowToggle=0x7f07013b;

		public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f07013c;

		public static final int Widget_AppCompat_EditText=0x7f07013d;

		public static final int Widget_AppCompat_ImageButton=0x7f07013e;

		public static final int Widget_AppCompat_Light_ActionBar=0x7f07013f;

		public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f070140;

		public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f070141;

		public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f070142;

		public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f070143;

		public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f070144;

		public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f070145;

		public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f070146;

		public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f070147;

		public static final int Widget_AppCompat_Light_ActionButton=0x7f070148;

		public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f070149;

		public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f07014a;

		public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f07014b;

		public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f07014c;

		public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f07014d;

		public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f07014e;

		public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f07014f;

		public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f070150;

		public static final int Widget_AppCompat_Light_PopupMenu=0x7f070151;

		public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x7f070152;

		public static final int Widget_AppCompat_Light_SearchView=0x7f070153;

		public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f070154;

		public static final int Widget_AppCompat_ListPopupWindow=0x7f070155;

		public static final int Widget_AppCompat_ListView=0x7f070156;

		public static final int Widget_AppCompat_ListView_DropDown=0x7f070157;

		public static final int Widget_AppCompat_ListView_Menu=0x7f070158;

		public static final int Widget_AppCompat_PopupMenu=0x7f070159;

		public static final int Widget_AppCompat_PopupMenu_Overflow=0x7f07015a;

		public static final int Widget_AppCompat_PopupWindow=0x7f07015b;

		public static final int Widget_AppCompat_ProgressBar=0x7f07015c;

		public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f07015d;

		public static final int Widget_AppCompat_RatingBar=0x7f07015e;

		public static final int Widget_AppCompat_RatingBar_Indicator=0x7f07015f;

		public static final int Widget_AppCompat_RatingBar_Small=0x7f070160;

		public static final int Widget_AppCompat_SearchView=0x7f070161;

		public static final int Widget_AppCompat_SearchView_ActionBar=0x7f070162;

		public static final int Widget_AppCompat_SeekBar=0x7f070163;

		public static final int Widget_AppCompat_Spinner=0x7f070164;

		public static final int Widget_AppCompat_Spinner_DropDown=0x7f070165;

		public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f070166;

		public static final int Widget_AppCompat_Spinner_Underlined=0x7f070167;

		public static final int Widget_AppCompat_TextView_SpinnerItem=0x7f070168;

		public static final int Widget_AppCompat_Toolbar=0x7f070169;

		public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x7f07016a;

		public static final int Widget_Design_AppBarLayout=0x7f07016b;

		public static final int Widget_Design_BottomSheet_Modal=0x7f07016c;

		public static final int Widget_Design_CollapsingToolbar=0x7f07016d;

		public static final int Widget_Design_CoordinatorLayout=0x7f07016e;

		public static final int Widget_Design_FloatingActionButton=0x7f07016f;

		public static final int Widget_Design_NavigationView=0x7f070170;

		public static final int Widget_Design_ScrimInsetsFrameLayout=0x7f070171;

		public static final int Widget_Design_Snackbar=0x7f070172;

		/**
		 * Widget_Design_TabLayout holds 0x7f070001, the second lowest value in the class, although
		 * the fields around it are above 0x7f070172; Base_Widget_Design_TabLayout holds
		 * 0x7f0700bf.
		 */
		public static final int Widget_Design_TabLayout=0x7f070001;

		/**
		 * TextInputLayout picks the high series back up at 0x7f070173, right after
		 * Widget_Design_Snackbar's 0x7f070172.
		 */
		public static final int Widget_Design_TextInputLayout=0x7f070173;

		public static final int Widget_IconPageIndicator=0x7f070174;

		public static final int Widget_TabPageIndicator=0x7f070175;

		/**
		 * The lower-case names from anim_fade to tv_top_alter take 42 consecutive values in text
		 * order, 0x7f070176 to 0x7f07019f.
		 */
		public static final int anim_fade=0x7f070176;

		public static final int base_style=0x7f070177;

		public static final int base_style_mw=0x7f070178;

		public static final int bigStarRatingBar=0x7f070179;

		public static final int cb_blank_red=0x7f07017a;

		public static final int dividing_line=0x7f07017b;

		public static final int dividing_line_2=0x7f07017c;

		public static final int dividing_line_3=0x7f07017d;

		public static final int et_base_stytle=0x7f07017e;

		public static final int header_text_btn_style=0x7f07017f;

		public static final int list_view_item_style=0x7f070180;

		public static final int list_view_style=0x7f070181;

		public static final int mypopwindow_anim_style=0x7f070182;

		public static final int ratingBar=0x7f070183;

		public static final int rb_circle=0x7f070184;

		public static final int rb_retangle=0x7f070185;

		public static final int smallStarRatingBar=0x7f070186;

		/**
		 * The text_black, text_gray and text_white groups each take four consecutive values in
		 * base, _large, _medium, _small order: 0x7f070187 to 0x7f07018a, 0x7f07018b to 0x7f07018e,
		 * and 0x7f07019a to 0x7f07019d.
		 */
		public static final int text_black=0x7f070187;

		public static final int text_black_large=0x7f070188;

		public static final int text_black_medium=0x7f070189;

		public static final int text_black_small=0x7f07018a;

		public static final int text_gray=0x7f07018b;

		public static final int text_gray_large=0x7f07018c;

		public static final int text_gray_medium=0x7f07018d;

		public static final int text_gray_small=0x7f07018e;

		/**
		 * The text_item_ and text_list_ groups fill the eleven values 0x7f07018f to 0x7f070199,
		 * between the gray and white text groups.
		 */
		public static final int text_item_left=0x7f07018f;

		public static final int text_item_left_fill=0x7f070190;

		public static final int text_item_right=0x7f070191;

		public static final int text_item_right_show=0x7f070192;

		public static final int text_list_detail=0x7f070193;

		public static final int text_list_item=0x7f070194;

		public static final int text_list_item_detail=0x7f070195;

		public static final int text_list_item_mulines=0x7f070196;

		public static final int text_list_left=0x7f070197;

		public static final int text_list_left_fill=0x7f070198;

		public static final int text_list_right=0x7f070199;

		public static final int text_white=0x7f07019a;

		public static final int text_white_large=0x7f07019b;

		public static final int text_white_medium=0x7f07019c;

		public static final int text_white_small=0x7f07019d;

		public static final int tv_btn_long_red=0x7f07019e;

		/**
		 * tv_top_alter holds 0x7f07019f, the highest value in the class. Java does not require
		 * these values to differ from one another, so a repeated value would compile without any
		 * warning.
		 */
		public static final int tv_top_alter=0x7f07019f;

	}
