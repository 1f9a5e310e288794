/*
 * Declares integer ids for views, tags and navigation entries as public static final int fields
 * that other code reads by name. Most fields are compile-time constants. Thirty are blank finals
 * that get their values once, in the static initializer at the end of the class. Taken in
 * declaration order, the 354 fields hold every value from 0x7f080000 to 0x7f080161, each one
 * higher than the field before it, with the static-block values filling the gaps that the blank
 * declarations leave. No field can change after class initialization, so the class holds no state
 * beyond these values.
 */
package app.ids;

/**
 * Stores view ids.
 */
public final class ViewIds {

  /**
   * ALT through SYM take the six lowest values, 0x7f080000 to 0x7f080005, ahead of every lowercase
   * name. Capitals sort before small letters here, as they do in a character-code sort.
   */
  public static final int ALT = 0x7f080000;

  public static final int CTRL = 0x7f080001;

  public static final int FUNCTION = 0x7f080002;

  public static final int META = 0x7f080003;

  public static final int SHIFT = 0x7f080004;

  public static final int SYM = 0x7f080005;

  /**
   * accessibility_action_clickable_span, at 0x7f080006, follows SYM directly. From here the
   * numbering keeps rising by one for each field.
   */
  public static final int accessibility_action_clickable_span = 0x7f080006;

  /**
   * The custom-action ids follow the text order of their names, not the numeric order of their
   * suffixes. _0 is 0x7f080007 and _1 is 0x7f080008, then _10 through _19 take 0x7f080009 to
   * 0x7f080012. The suffix therefore can't be used as an offset from _0: index 2 gives 0x7f080013,
   * not 0x7f080009.
   */
  public static final int accessibility_custom_action_0 = 0x7f080007;

  public static final int accessibility_custom_action_1 = 0x7f080008;

  public static final int accessibility_custom_action_10 = 0x7f080009;

  public static final int accessibility_custom_action_11 = 0x7f08000a;

  public static final int accessibility_custom_action_12 = 0x7f08000b;

  public static final int accessibility_custom_action_13 = 0x7f08000c;

  public static final int accessibility_custom_action_14 = 0x7f08000d;

  public static final int accessibility_custom_action_15 = 0x7f08000e;

  public static final int accessibility_custom_action_16 = 0x7f08000f;

  public static final int accessibility_custom_action_17 = 0x7f080010;

  public static final int accessibility_custom_action_18 = 0x7f080011;

  public static final int accessibility_custom_action_19 = 0x7f080012;

  /**
   * _2 sits at 0x7f080013, eleven above _1, because _10 through _19 come between them in text
   * order.
   */
  public static final int accessibility_custom_action_2 = 0x7f080013;

  public static final int accessibility_custom_action_20 = 0x7f080014;

  public static final int accessibility_custom_action_21 = 0x7f080015;

  public static final int accessibility_custom_action_22 = 0x7f080016;

  public static final int accessibility_custom_action_23 = 0x7f080017;

  public static final int accessibility_custom_action_24 = 0x7f080018;

  public static final int accessibility_custom_action_25 = 0x7f080019;

  public static final int accessibility_custom_action_26 = 0x7f08001a;

  public static final int accessibility_custom_action_27 = 0x7f08001b;

  public static final int accessibility_custom_action_28 = 0x7f08001c;

  public static final int accessibility_custom_action_29 = 0x7f08001d;

  public static final int accessibility_custom_action_3 = 0x7f08001e;

  public static final int accessibility_custom_action_30 = 0x7f08001f;

  public static final int accessibility_custom_action_31 = 0x7f080020;

  public static final int accessibility_custom_action_4 = 0x7f080021;

  public static final int accessibility_custom_action_5 = 0x7f080022;

  public static final int accessibility_custom_action_6 = 0x7f080023;

  public static final int accessibility_custom_action_7 = 0x7f080024;

  public static final int accessibility_custom_action_8 = 0x7f080025;

  /**
   * _9 closes the run at 0x7f080026. All 32 custom-action fields, suffixes 0 to 31, lie between
   * 0x7f080007 and 0x7f080026 inclusive.
   */
  public static final int accessibility_custom_action_9 = 0x7f080026;

  public static final int action0 = 0x7f080027;

  /**
   * The six action_ fields that name fragments form one block, 0x7f080028 to 0x7f08002d. Each is a
   * compile-time constant, so each can be used as a case label.
   */
  public static final int action_HomeFragment_to_HomeSecondFragment = 0x7f080028;

  public static final int action_HomeFragment_to_ImageFragment = 0x7f080029;

  public static final int action_HomeSecondFragment_to_HomeFragment = 0x7f08002a;

  public static final int action_ImageFragment_to_HomeFragment = 0x7f08002b;

  public static final int action_ImageFragment_to_ProfileFragment = 0x7f08002c;

  public static final int action_ProfileFragment_to_ImageFragment = 0x7f08002d;

  public static final int action_bar = 0x7f08002e;

  public static final int action_bar_activity_content = 0x7f08002f;

  public static final int action_bar_container = 0x7f080030;

  public static final int action_bar_root = 0x7f080031;

  public static final int action_bar_spinner = 0x7f080032;

  public static final int action_bar_subtitle = 0x7f080033;

  public static final int action_bar_title = 0x7f080034;

  public static final int action_container = 0x7f080035;

  public static final int action_context_bar = 0x7f080036;

  public static final int action_divider = 0x7f080037;

  public static final int action_image = 0x7f080038;

  public static final int action_menu_divider = 0x7f080039;

  public static final int action_menu_presenter = 0x7f08003a;

  public static final int action_mode_bar = 0x7f08003b;

  public static final int action_mode_bar_stub = 0x7f08003c;

  public static final int action_mode_close_button = 0x7f08003d;

  public static final int action_text = 0x7f08003e;

  public static final int actions = 0x7f08003f;

  public static final int activity_chooser_view_content = 0x7f080040;

  public static final int add = 0x7f080041;

  public static final int adjust_height = 0x7f080042;

  public static final int adjust_width = 0x7f080043;

  public static final int alertTitle = 0x7f080044;

  public static final int all = 0x7f080045;

  public static final int always = 0x7f080046;

  public static final int async = 0x7f080047;

  public static final int auto = 0x7f080048;

  public static final int banner_body = 0x7f080049;

  public static final int banner_content_root = 0x7f08004a;

  public static final int banner_image = 0x7f08004b;

  public static final int banner_root = 0x7f08004c;

  public static final int banner_title = 0x7f08004d;

  public static final int barrier = 0x7f08004e;

  public static final int beginning = 0x7f08004f;

  public static final int bettermovementmethod_highlight_background_span = 0x7f080050;

  public static final int blocking = 0x7f080051;

  public static final int body_scroll = 0x7f080052;

  public static final int bottom = 0x7f080053;

  public static final int browser_actions_header_text = 0x7f080054;

  public static final int browser_actions_menu_item_icon = 0x7f080055;

  public static final int browser_actions_menu_item_text = 0x7f080056;

  public static final int browser_actions_menu_items = 0x7f080057;

  public static final int browser_actions_menu_view = 0x7f080058;

  /**
   * The btnRateBottomSheet fields take 0x7f080059 to 0x7f08005c in the order Cancel, Later, No,
   * Ok, which is the text order of their suffixes.
   */
  public static final int btnRateBottomSheetCancel = 0x7f080059;

  public static final int btnRateBottomSheetLater = 0x7f08005a;

  public static final int btnRateBottomSheetNo = 0x7f08005b;

  public static final int btnRateBottomSheetOk = 0x7f08005c;

  public static final int button = 0x7f08005d;

  /**
   * buttonGettingStarted is a blank final. Its static-block value, 0x7f08005e, fills the slot
   * between button at 0x7f08005d and buttonPanel at 0x7f08005f. The class compiles only while the
   * static block assigns this field exactly once.
   */
  public static final int buttonGettingStarted;

  public static final int buttonPanel = 0x7f08005f;

  public static final int button_home_second = 0x7f080060;

  public static final int cancel_action = 0x7f080061;

  public static final int card_content_root = 0x7f080062;

  public static final int card_root = 0x7f080063;

  public static final int center = 0x7f080064;

  public static final int center_horizontal = 0x7f080065;

  public static final int center_vertical = 0x7f080066;

  public static final int chains = 0x7f080067;

  public static final int checkbox = 0x7f080068;

  public static final int checked = 0x7f080069;

  public static final int chronometer = 0x7f08006a;

  public static final int clip_horizontal = 0x7f08006b;

  public static final int clip_vertical = 0x7f08006c;

  public static final int coil_bitmap = 0x7f08006d;

  public static final int coil_request_manager = 0x7f08006e;

  public static final int collapseActionView = 0x7f08006f;

  public static final int collapse_button = 0x7f080070;

  /**
   * constraint_profile gets 0x7f080071 in the static block, filling the gap between
   * collapse_button at 0x7f080070 and container at 0x7f080072.
   */
  public static final int constraint_profile;

  public static final int container = 0x7f080072;

  public static final int content = 0x7f080073;

  public static final int contentPanel = 0x7f080074;

  public static final int coordinator = 0x7f080075;

  public static final int custom = 0x7f080076;

  public static final int customPanel = 0x7f080077;

  public static final int dark = 0x7f080078;

  public static final int dataBinding = 0x7f080079;

  public static final int decor_content_parent = 0x7f08007a;

  public static final int default_activity_button = 0x7f08007b;

  public static final int design_bottom_sheet = 0x7f08007c;

  public static final int design_menu_item_action_area = 0x7f08007d;

  public static final int design_menu_item_action_area_stub = 0x7f08007e;

  public static final int design_menu_item_text = 0x7f08007f;

  public static final int design_navigation_view = 0x7f080080;

  public static final int dialog_button = 0x7f080081;

  public static final int dimensions = 0x7f080082;

  public static final int direct = 0x7f080083;

  public static final int disableHome = 0x7f080084;

  /**
   * drawer_layout gets 0x7f080085 in the static block, one above disableHome at 0x7f080084 and one
   * below edit_query at 0x7f080086.
   */
  public static final int drawer_layout;

  public static final int edit_query = 0x7f080086;

  public static final int end = 0x7f080087;

  public static final int end_padder = 0x7f080088;

  public static final int enterAlways = 0x7f080089;

  public static final int enterAlwaysCollapsed = 0x7f08008a;

  public static final int exitUntilCollapsed = 0x7f08008b;

  public static final int expand_activities_button = 0x7f08008c;

  public static final int expanded_menu = 0x7f08008d;

  public static final int fill = 0x7f08008e;

  public static final int fill_horizontal = 0x7f08008f;

  public static final int fill_vertical = 0x7f080090;

  public static final int filled = 0x7f080091;

  public static final int fixed = 0x7f080092;

  public static final int forever = 0x7f080093;

  public static final int fragment_container_view_tag = 0x7f080094;

  /**
   * frameLayoutPost gets 0x7f080095 in the static block, between fragment_container_view_tag at
   * 0x7f080094 and ghost_view at 0x7f080096.
   */
  public static final int frameLayoutPost;

  public static final int ghost_view = 0x7f080096;

  public static final int glide_custom_view_target_tag = 0x7f080097;

  public static final int gone = 0x7f080098;

  public static final int group_divider = 0x7f080099;

  public static final int groups = 0x7f08009a;

  public static final int home = 0x7f08009b;

  public static final int homeAsUp = 0x7f08009c;

  public static final int icon = 0x7f08009d;

  public static final int icon_group = 0x7f08009e;

  public static final int icon_only = 0x7f08009f;

  public static final int ifRoom = 0x7f0800a0;

  public static final int image = 0x7f0800a1;

  /**
   * In the imageView group, imageViewBanner alone keeps an initializer, 0x7f0800a3. Its
   * neighbours, 0x7f0800a2 before it and 0x7f0800a4 to 0x7f0800a8 after it, come from the static
   * block, so imageViewBanner is the only one of them usable as a case label.
   */
  public static final int imageView;

  public static final int imageViewBanner = 0x7f0800a3;

  public static final int imageViewCall;

  public static final int imageViewDocumentThumbnail;

  public static final int imageViewFullScreen;

  public static final int imageViewProfile;

  public static final int imageViewShare;

  public static final int image_content_root = 0x7f0800a9;

  public static final int image_root = 0x7f0800aa;

  public static final int image_view = 0x7f0800ab;

  /**
   * indicator gets 0x7f0800ac in the static block, between image_view at 0x7f0800ab and info at
   * 0x7f0800ad.
   */
  public static final int indicator;

  public static final int info = 0x7f0800ad;

  public static final int invisible = 0x7f0800ae;

  public static final int italic = 0x7f0800af;

  public static final int item_touch_helper_previous_elevation = 0x7f0800b0;

  public static final int labeled = 0x7f0800b1;

  public static final int largeLabel = 0x7f0800b2;

  public static final int left = 0x7f0800b3;

  public static final int light = 0x7f0800b4;

  public static final int line1 = 0x7f0800b5;

  public static final int line3 = 0x7f0800b6;

  public static final int linearLayout = 0x7f0800b7;

  public static final int listMode = 0x7f0800b8;

  public static final int list_item = 0x7f0800b9;

  public static final int masked = 0x7f0800ba;

  public static final int media_actions = 0x7f0800bb;

  public static final int message = 0x7f0800bc;

  public static final int message_body = 0x7f0800bd;

  public static final int message_title = 0x7f0800be;

  public static final int middle = 0x7f0800bf;

  public static final int mini = 0x7f0800c0;

  public static final int mobile_navigation = 0x7f0800c1;

  public static final int modal_content_root = 0x7f0800c2;

  public static final int modal_root = 0x7f0800c3;

  public static final int mtrl_child_content_container = 0x7f0800c4;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0800c5;

  public static final int multiply = 0x7f0800c6;

  /**
   * The nav_ fields run from 0x7f0800c7 to 0x7f0800d0. The navigation_ fields follow, from
   * 0x7f0800d1 to 0x7f0800d6, because an underscore sorts before the letter i.
   */
  public static final int nav_about = 0x7f0800c7;

  public static final int nav_controller_view_tag = 0x7f0800c8;

  public static final int nav_custom = 0x7f0800c9;

  public static final int nav_home = 0x7f0800ca;

  public static final int nav_host_fragment = 0x7f0800cb;

  public static final int nav_host_fragment_container = 0x7f0800cc;

  public static final int nav_privacy_policy = 0x7f0800cd;

  public static final int nav_rate_us = 0x7f0800ce;

  public static final int nav_share = 0x7f0800cf;

  /**
   * nav_view ends the nav_ run at 0x7f0800d0, a value set in the static block, while every other
   * nav_ field has its value on its declaration.
   */
  public static final int nav_view;

  public static final int navigation_header_container = 0x7f0800d1;

  public static final int navigation_home = 0x7f0800d2;

  public static final int navigation_home_second = 0x7f0800d3;

  public static final int navigation_image = 0x7f0800d4;

  public static final int navigation_notifications = 0x7f0800d5;

  public static final int navigation_profile = 0x7f0800d6;

  public static final int never = 0x7f0800d7;

  public static final int none = 0x7f0800d8;

  public static final int normal = 0x7f0800d9;

  public static final int notification_background = 0x7f0800da;

  public static final int notification_main_column = 0x7f0800db;

  public static final int notification_main_column_container = 0x7f0800dc;

  public static final int off = 0x7f0800dd;

  public static final int on = 0x7f0800de;

  public static final int onAttachStateChangeListener = 0x7f0800df;

  public static final int onDateChanged = 0x7f0800e0;

  public static final int outline = 0x7f0800e1;

  public static final int packed = 0x7f0800e2;

  public static final int parallax = 0x7f0800e3;

  public static final int parent = 0x7f0800e4;

  public static final int parentPanel = 0x7f0800e5;

  public static final int parent_matrix = 0x7f0800e6;

  public static final int percent = 0x7f0800e7;

  /**
   * photoView and photoViewFullScreen get the consecutive values 0x7f0800e8 and 0x7f0800e9 in the
   * static block, just before pin at 0x7f0800ea.
   */
  public static final int photoView;

  public static final int photoViewFullScreen;

  public static final int pin = 0x7f0800ea;

  public static final int primary_button = 0x7f0800eb;

  /**
   * progress_circular gets 0x7f0800ec in the static block, between primary_button and
   * progress_horizontal.
   */
  public static final int progress_circular;

  public static final int progress_horizontal = 0x7f0800ed;

  public static final int radio = 0x7f0800ee;

  /**
   * recyclerView, relativeLayoutBackground and richLinkView get three consecutive static-block
   * values, 0x7f0800ef to 0x7f0800f1, just below right at 0x7f0800f2.
   */
  public static final int recyclerView;

  public static final int relativeLayoutBackground;

  public static final int richLinkView;

  public static final int right = 0x7f0800f2;

  public static final int right_icon = 0x7f0800f3;

  public static final int right_side = 0x7f0800f4;

  public static final int save_image_matrix = 0x7f0800f5;

  public static final int save_non_transition_alpha = 0x7f0800f6;

  public static final int save_scale_type = 0x7f0800f7;

  public static final int screen = 0x7f0800f8;

  public static final int scroll = 0x7f0800f9;

  public static final int scrollIndicatorDown = 0x7f0800fa;

  public static final int scrollIndicatorUp = 0x7f0800fb;

  public static final int scrollView = 0x7f0800fc;

  public static final int scrollable = 0x7f0800fd;

  public static final int search_badge = 0x7f0800fe;

  public static final int search_bar = 0x7f0800ff;

  public static final int search_button = 0x7f080100;

  public static final int search_close_btn = 0x7f080101;

  public static final int search_edit_frame = 0x7f080102;

  public static final int search_go_btn = 0x7f080103;

  public static final int search_mag_icon = 0x7f080104;

  public static final int search_plate = 0x7f080105;

  public static final int search_src_text = 0x7f080106;

  public static final int search_voice_btn = 0x7f080107;

  public static final int secondary_button = 0x7f080108;

  public static final int select_dialog_listview = 0x7f080109;

  public static final int selected = 0x7f08010a;

  public static final int shortcut = 0x7f08010b;

  public static final int showCustom = 0x7f08010c;

  public static final int showHome = 0x7f08010d;

  public static final int showTitle = 0x7f08010e;

  public static final int smallLabel = 0x7f08010f;

  public static final int snackbar_action = 0x7f080110;

  public static final int snackbar_text = 0x7f080111;

  public static final int snap = 0x7f080112;

  public static final int snapMargins = 0x7f080113;

  public static final int spacer = 0x7f080114;

  public static final int split_action_bar = 0x7f080115;

  public static final int spread = 0x7f080116;

  public static final int spread_inside = 0x7f080117;

  public static final int src_atop = 0x7f080118;

  public static final int src_in = 0x7f080119;

  public static final int src_over = 0x7f08011a;

  public static final int standard = 0x7f08011b;

  public static final int start = 0x7f08011c;

  public static final int status_bar_latest_event_content = 0x7f08011d;

  public static final int stretch = 0x7f08011e;

  public static final int submenuarrow = 0x7f08011f;

  public static final int submit_area = 0x7f080120;

  /**
   * swipeRefreshLayout gets 0x7f080121 in the static block, between submit_area at 0x7f080120 and
   * tabMode at 0x7f080122.
   */
  public static final int swipeRefreshLayout;

  public static final int tabMode = 0x7f080122;

  public static final int tag_accessibility_actions = 0x7f080123;

  public static final int tag_accessibility_clickable_spans = 0x7f080124;

  public static final int tag_accessibility_heading = 0x7f080125;

  public static final int tag_accessibility_pane_title = 0x7f080126;

  public static final int tag_screen_reader_focusable = 0x7f080127;

  public static final int tag_transition_group = 0x7f080128;

  public static final int tag_unhandled_key_event_manager = 0x7f080129;

  public static final int tag_unhandled_key_listeners = 0x7f08012a;

  public static final int text = 0x7f08012b;

  public static final int text2 = 0x7f08012c;

  public static final int textRateBottomSheetMessage = 0x7f08012d;

  public static final int textRateBottomSheetTitle = 0x7f08012e;

  public static final int textSpacerNoButtons = 0x7f08012f;

  public static final int textSpacerNoTitle = 0x7f080130;

  public static final int textStart = 0x7f080131;

  /**
   * The textView fields are mixed. textViewDescription, textViewMobilePlaceHolder,
   * textViewSyranoIdPlaceholder, textViewSeeNew and textViewTitle are constants. The rest, starting
   * with this one at 0x7f080132, get their values in the static block. Only the static-block ones
   * are read at run time and barred from case labels.
   */
  public static final int textViewAbout;

  /**
   * textViewAppVersion gets 0x7f080133 in the static block, right after textViewAbout at
   * 0x7f080132.
   */
  public static final int textViewAppVersion;

  /**
   * When another class is compiled against textViewDescription, its value 0x7f080134 is copied
   * into that class. textViewAppVersion, beside it, is read from this class at run time instead. A
   * change to this value therefore reaches other classes only when they are recompiled.
   */
  public static final int textViewDescription = 0x7f080134;

  public static final int textViewDocumentName;

  public static final int textViewMobile;

  public static final int textViewMobilePlaceHolder = 0x7f080137;

  public static final int textViewName;

  public static final int textViewPostDescription;

  public static final int textViewPrivacyMessage;

  /**
   * textViewSyranoId gets 0x7f08013b in the static block, just below the constant
   * textViewSyranoIdPlaceholder at 0x7f08013c.
   */
  public static final int textViewSyranoId;

  public static final int textViewSyranoIdPlaceholder = 0x7f08013c;

  /**
   * textViewSeeNew does not follow the text order of the names. It sits at 0x7f08013d, after
   * textViewSyranoIdPlaceholder at 0x7f08013c, so each value is set by the field's place in the
   * list, not by alphabetical order.
   */
  public static final int textViewSeeNew = 0x7f08013d;

  public static final int textViewTimeStamp;

  public static final int textViewTitle = 0x7f08013f;

  /**
   * textViewUsername gets 0x7f080140 in the static block. The fifteen textView fields fill
   * 0x7f080132 to 0x7f080140 without gaps.
   */
  public static final int textViewUsername;

  public static final int textWatcher = 0x7f080141;

  public static final int text_input_password_toggle = 0x7f080142;

  public static final int text_notifications = 0x7f080143;

  public static final int textinput_counter = 0x7f080144;

  public static final int textinput_error = 0x7f080145;

  public static final int textinput_helper_text = 0x7f080146;

  public static final int textview_home_second = 0x7f080147;

  public static final int time = 0x7f080148;

  public static final int title = 0x7f080149;

  public static final int titleDividerNoCustom = 0x7f08014a;

  public static final int title_template = 0x7f08014b;

  public static final int toolbar = 0x7f08014c;

  public static final int top = 0x7f08014d;

  public static final int topPanel = 0x7f08014e;

  public static final int touch_outside = 0x7f08014f;

  public static final int transition_current_scene = 0x7f080150;

  public static final int transition_layout_save = 0x7f080151;

  public static final int transition_position = 0x7f080152;

  public static final int transition_scene_layoutid_cache = 0x7f080153;

  public static final int transition_transform = 0x7f080154;

  public static final int unchecked = 0x7f080155;

  public static final int uniform = 0x7f080156;

  public static final int unlabeled = 0x7f080157;

  public static final int up = 0x7f080158;

  public static final int useLogo = 0x7f080159;

  /**
   * viewPager gets 0x7f08015a in the static block, between useLogo at 0x7f080159 and
   * view_offset_helper at 0x7f08015b.
   */
  public static final int viewPager;

  public static final int view_offset_helper = 0x7f08015b;

  public static final int visible = 0x7f08015c;

  public static final int visible_removing_fragment_view_tag = 0x7f08015d;

  public static final int wide = 0x7f08015e;

  public static final int withText = 0x7f08015f;

  public static final int wrap = 0x7f080160;

  /**
   * wrap_content holds the highest value, 0x7f080161. With 354 fields and 354 values counted from
   * 0x7f080000, no two fields share an id.
   */
  public static final int wrap_content = 0x7f080161;

  // These ids are assigned at class initialization instead of being compile-time constants.
  static {
    // The assignments run in the same order as the declarations above, and each value fills the
    // slot its field takes in the sequence. Reading any of these thirty fields from another class
    // first initializes this class, which reading a compile-time constant does not do.
    buttonGettingStarted = 0x7f08005e;
    constraint_profile = 0x7f080071;
    drawer_layout = 0x7f080085;
    frameLayoutPost = 0x7f080095;
    imageView = 0x7f0800a2;
    imageViewCall = 0x7f0800a4;
    imageViewDocumentThumbnail = 0x7f0800a5;
    imageViewFullScreen = 0x7f0800a6;
    imageViewProfile = 0x7f0800a7;
    imageViewShare = 0x7f0800a8;
    indicator = 0x7f0800ac;
    nav_view = 0x7f0800d0;
    photoView = 0x7f0800e8;
    photoViewFullScreen = 0x7f0800e9;
    progress_circular = 0x7f0800ec;
    recyclerView = 0x7f0800ef;
    relativeLayoutBackground = 0x7f0800f0;
    richLinkView = 0x7f0800f1;
    swipeRefreshLayout = 0x7f080121;
    // textViewAbout is the first of ten textView fields assigned here. The other five textView
    // fields keep initializers on their declarations.
    textViewAbout = 0x7f080132;
    textViewAppVersion = 0x7f080133;
    textViewDocumentName = 0x7f080135;
    textViewMobile = 0x7f080136;
    textViewName = 0x7f080138;
    textViewPostDescription = 0x7f080139;
    textViewPrivacyMessage = 0x7f08013a;
    textViewSyranoId = 0x7f08013b;
    textViewTimeStamp = 0x7f08013e;
    textViewUsername = 0x7f080140;
    // viewPager is the last assignment. A field that already has an initializer can't also be
    // assigned here, because a final field can be assigned only once.
    viewPager = 0x7f08015a;
  }
}
