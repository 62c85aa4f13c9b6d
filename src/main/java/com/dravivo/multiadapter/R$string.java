/*
 * Holds a fixed table that maps each lowercase field name to an int constant, with no methods or
 * state beyond the constants themselves. Callers read a value through the class name, so
 * R$string.app_name evaluates to 0x7f1303ef. Fields are listed in alphabetical order of name, and
 * their values strictly increase down the file, so each value is distinct. The sequence has gaps
 * between name groups and even inside one group, so no value can be computed from its neighbour.
 */
package com.dravivo.multiadapter;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; it serves only as a namespace for the constants. Each field is
 * static, final and initialised with an int literal, which makes it a compile-time constant. The
 * Java compiler copies that literal into every class that reads it, so changing a value here
 * without recompiling those readers leaves them holding the old number. Because they are constant
 * expressions, the fields may also be used as case labels in a switch.
 */
public final class R$string {
  /**
   * The first block of 27 constants shares one prefix and runs without gaps from 0x7f1303b6 to
   * 0x7f1303d0: 0xd0 minus 0xb6 is 26, and adding one for the first entry gives 27, matching the
   * field count.
   */
  public static final int abc_action_bar_home_description = 0x7f1303b6;

  public static final int abc_action_bar_up_description = 0x7f1303b7;

  public static final int abc_action_menu_overflow_description = 0x7f1303b8;

  public static final int abc_action_mode_done = 0x7f1303b9;

  public static final int abc_activity_chooser_view_see_all = 0x7f1303ba;

  public static final int abc_activitychooserview_choose_application = 0x7f1303bb;

  public static final int abc_capital_off = 0x7f1303bc;

  public static final int abc_capital_on = 0x7f1303bd;

  /**
   * The nine shortcut-label entries from here take 0x7f1303be to 0x7f1303c6 in step with their
   * alphabetical order, so the word before _shortcut_label decides the position: alt comes first
   * at 0x7f1303be and sym last at 0x7f1303c6.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f1303be;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f1303bf;

  public static final int abc_menu_delete_shortcut_label = 0x7f1303c0;

  public static final int abc_menu_enter_shortcut_label = 0x7f1303c1;

  public static final int abc_menu_function_shortcut_label = 0x7f1303c2;

  public static final int abc_menu_meta_shortcut_label = 0x7f1303c3;

  public static final int abc_menu_shift_shortcut_label = 0x7f1303c4;

  public static final int abc_menu_space_shortcut_label = 0x7f1303c5;

  public static final int abc_menu_sym_shortcut_label = 0x7f1303c6;

  public static final int abc_prepend_shortcut_label = 0x7f1303c7;

  public static final int abc_search_hint = 0x7f1303c8;

  public static final int abc_searchview_description_clear = 0x7f1303c9;

  public static final int abc_searchview_description_query = 0x7f1303ca;

  public static final int abc_searchview_description_search = 0x7f1303cb;

  public static final int abc_searchview_description_submit = 0x7f1303cc;

  public static final int abc_searchview_description_voice = 0x7f1303cd;

  public static final int abc_shareactionprovider_share_with = 0x7f1303ce;

  public static final int abc_shareactionprovider_share_with_application = 0x7f1303cf;

  public static final int abc_toolbar_collapse_description = 0x7f1303d0;

  /**
   * The value jumps here from 0x7f1303d0 to 0x7f1303d8, skipping seven numbers, and the next
   * entries skip again (0x7f1303dc, 0x7f1303e4, 0x7f1303ec), so adjacent fields cannot be assumed
   * to differ by one.
   */
  public static final int action_cancel = 0x7f1303d8;

  public static final int add_floating_window = 0x7f1303dc;

  public static final int album_name_all = 0x7f1303e4;

  public static final int androidx_startup = 0x7f1303ec;

  public static final int app_name = 0x7f1303ef;

  public static final int appbar_scrolling_view_behavior = 0x7f1303f2;

  /**
   * A larger gap comes here: from 0x7f1303f2 to 0x7f130425 is 0x33, or 51. After it, the five
   * values from 0x7f130426 to 0x7f13042a run consecutively across two prefixes.
   */
  public static final int bottom_sheet_behavior = 0x7f130425;

  public static final int bottomsheet_action_expand_halfway = 0x7f130426;

  public static final int brvah_load_complete = 0x7f130427;

  public static final int brvah_load_end = 0x7f130428;

  public static final int brvah_load_failed = 0x7f130429;

  public static final int brvah_loading = 0x7f13042a;

  /**
   * Eight button_ constants occupy 0x7f130451 to 0x7f130458 with no gaps. Each name ending in
   * _default sits directly after the same name without that suffix, one value higher: 0x7f130452
   * follows 0x7f130451, and 0x7f130458 follows 0x7f130457.
   */
  public static final int button_apply = 0x7f130451;

  public static final int button_apply_default = 0x7f130452;

  public static final int button_back = 0x7f130453;

  public static final int button_ok = 0x7f130454;

  public static final int button_original = 0x7f130455;

  public static final int button_preview = 0x7f130456;

  public static final int button_sure = 0x7f130457;

  public static final int button_sure_default = 0x7f130458;

  public static final int character_counter_content_description = 0x7f13047b;

  public static final int character_counter_overflowed_content_description = 0x7f13047c;

  public static final int character_counter_pattern = 0x7f13047d;

  public static final int chip_text = 0x7f13049f;

  public static final int clear_text_end_icon_content_description = 0x7f1304ad;

  /**
   * The block of 15 constants starting here runs from 0x7f1304ba to 0x7f1304c8 without a gap (0xc8
   * minus 0xba is 14, plus one). The three common_ entries after it jump to 0x7f1304d9, 0x7f1304e9
   * and 0x7f1304ea.
   */
  public static final int common_google_play_services_enable_button = 0x7f1304ba;

  public static final int common_google_play_services_enable_text = 0x7f1304bb;

  public static final int common_google_play_services_enable_title = 0x7f1304bc;

  public static final int common_google_play_services_install_button = 0x7f1304bd;

  public static final int common_google_play_services_install_text = 0x7f1304be;

  public static final int common_google_play_services_install_title = 0x7f1304bf;

  public static final int common_google_play_services_notification_channel_name = 0x7f1304c0;

  public static final int common_google_play_services_notification_ticker = 0x7f1304c1;

  public static final int common_google_play_services_unknown_issue = 0x7f1304c2;

  public static final int common_google_play_services_unsupported_text = 0x7f1304c3;

  public static final int common_google_play_services_update_button = 0x7f1304c4;

  public static final int common_google_play_services_update_text = 0x7f1304c5;

  public static final int common_google_play_services_update_title = 0x7f1304c6;

  public static final int common_google_play_services_updating_text = 0x7f1304c7;

  public static final int common_google_play_services_wear_update_text = 0x7f1304c8;

  public static final int common_open_on_phone = 0x7f1304d9;

  public static final int common_signin_button_text = 0x7f1304e9;

  public static final int common_signin_button_text_long = 0x7f1304ea;

  public static final int define_roundedimageview = 0x7f13051b;

  public static final int delete_floating_window = 0x7f13051d;

  public static final int empty_text = 0x7f13053c;

  /**
   * The 16 error_ constants run without gaps from 0x7f13053f to 0x7f13054e; 0x4e minus 0x3f is 15,
   * plus one gives 16. Inside this block, error_over_count and error_over_count_default are
   * adjacent at 0x7f130547 and 0x7f130548, because a suffixed name sorts directly after its
   * shorter base name.
   */
  public static final int error_camera_app_not_found = 0x7f13053f;

  public static final int error_failed_pick_gallery_image = 0x7f130540;

  public static final int error_failed_to_compress_image = 0x7f130541;

  public static final int error_failed_to_create_camera_image_file = 0x7f130542;

  public static final int error_failed_to_crop_image = 0x7f130543;

  public static final int error_file_type = 0x7f130544;

  public static final int error_icon_content_description = 0x7f130545;

  public static final int error_no_video_activity = 0x7f130546;

  public static final int error_over_count = 0x7f130547;

  public static final int error_over_count_default = 0x7f130548;

  public static final int error_over_original_count = 0x7f130549;

  public static final int error_over_original_size = 0x7f13054a;

  public static final int error_over_quality = 0x7f13054b;

  public static final int error_task_cancelled = 0x7f13054c;

  public static final int error_type_conflict = 0x7f13054d;

  public static final int error_under_quality = 0x7f13054e;

  public static final int exposed_dropdown_menu_content_description = 0x7f130554;

  public static final int fab_transformation_scrim_behavior = 0x7f130555;

  public static final int fab_transformation_sheet_behavior = 0x7f130556;

  public static final int fcm_fallback_notification_channel_label = 0x7f130562;

  public static final int fragmentation_stack_help = 0x7f13056c;

  public static final int fragmentation_stack_view = 0x7f13056d;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f13067d;

  public static final int icon_content_description = 0x7f130689;

  /**
   * The if_ block holds 27 consecutive values from 0x7f13069b to 0x7f1306b5 (0xb5 minus 0x9b is
   * 26, plus one). Names are sorted character by character, which is why if_left_arrow lands
   * between if_launcher and if_menu rather than next to if_arrow_left.
   */
  public static final int if_arrow_backward = 0x7f13069b;

  public static final int if_arrow_down = 0x7f13069c;

  public static final int if_arrow_left = 0x7f13069d;

  public static final int if_arrow_right = 0x7f13069e;

  public static final int if_arrow_up = 0x7f13069f;

  public static final int if_close = 0x7f1306a0;

  public static final int if_coder = 0x7f1306a1;

  public static final int if_compression = 0x7f1306a2;

  public static final int if_delete = 0x7f1306a3;

  public static final int if_favorite = 0x7f1306a4;

  public static final int if_favorited = 0x7f1306a5;

  public static final int if_home = 0x7f1306a6;

  public static final int if_info = 0x7f1306a7;

  public static final int if_launcher = 0x7f1306a8;

  public static final int if_left_arrow = 0x7f1306a9;

  public static final int if_menu = 0x7f1306aa;

  public static final int if_more = 0x7f1306ab;

  public static final int if_no_data = 0x7f1306ac;

  public static final int if_play = 0x7f1306ad;

  public static final int if_play_fill = 0x7f1306ae;

  public static final int if_queue_in = 0x7f1306af;

  public static final int if_resize = 0x7f1306b0;

  public static final int if_retangel = 0x7f1306b1;

  public static final int if_right_arrow = 0x7f1306b2;

  public static final int if_setting = 0x7f1306b3;

  public static final int if_share = 0x7f1306b4;

  public static final int if_write = 0x7f1306b5;

  public static final int image_picker_provider_authority_suffix = 0x7f13070f;

  public static final int item_view_role_description = 0x7f130732;

  public static final int label = 0x7f130736;

  /**
   * Nine entries with this shared prefix follow consecutively from 0x7f130740 to 0x7f130748.
   * Within the group, authorWebsite comes after author because a name sorts after any name that is
   * its own prefix.
   */
  public static final int library_roundedimageview_author = 0x7f130740;

  public static final int library_roundedimageview_authorWebsite = 0x7f130741;

  public static final int library_roundedimageview_isOpenSource = 0x7f130742;

  public static final int library_roundedimageview_libraryDescription = 0x7f130743;

  public static final int library_roundedimageview_libraryName = 0x7f130744;

  public static final int library_roundedimageview_libraryVersion = 0x7f130745;

  public static final int library_roundedimageview_libraryWebsite = 0x7f130746;

  public static final int library_roundedimageview_licenseId = 0x7f130747;

  public static final int library_roundedimageview_repositoryLink = 0x7f130748;

  /**
   * The 15 m3_ constants run from 0x7f13077e to 0x7f13078c with no gap. The material_ group after
   * them starts at 0x7f1307a3, which leaves the 22 values from 0x7f13078d through 0x7f1307a2
   * unused in this class.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f13077e;

  public static final int m3_ref_typeface_brand_regular = 0x7f13077f;

  public static final int m3_ref_typeface_plain_medium = 0x7f130780;

  public static final int m3_ref_typeface_plain_regular = 0x7f130781;

  public static final int m3_sys_motion_easing_emphasized = 0x7f130782;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f130783;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f130784;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f130785;

  public static final int m3_sys_motion_easing_legacy = 0x7f130786;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f130787;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f130788;

  public static final int m3_sys_motion_easing_linear = 0x7f130789;

  public static final int m3_sys_motion_easing_standard = 0x7f13078a;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f13078b;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f13078c;

  /**
   * Twenty material_ constants cover 0x7f1307a3 to 0x7f1307b6 consecutively: 0xb6 minus 0xa3 is
   * 19, plus one gives 20.
   */
  public static final int material_clock_display_divider = 0x7f1307a3;

  public static final int material_clock_toggle_content_description = 0x7f1307a4;

  public static final int material_hour_selection = 0x7f1307a5;

  public static final int material_hour_suffix = 0x7f1307a6;

  public static final int material_minute_selection = 0x7f1307a7;

  public static final int material_minute_suffix = 0x7f1307a8;

  public static final int material_motion_easing_accelerated = 0x7f1307a9;

  public static final int material_motion_easing_decelerated = 0x7f1307aa;

  public static final int material_motion_easing_emphasized = 0x7f1307ab;

  public static final int material_motion_easing_linear = 0x7f1307ac;

  public static final int material_motion_easing_standard = 0x7f1307ad;

  public static final int material_slider_range_end = 0x7f1307ae;

  public static final int material_slider_range_start = 0x7f1307af;

  public static final int material_timepicker_am = 0x7f1307b0;

  public static final int material_timepicker_clock_mode_description = 0x7f1307b1;

  public static final int material_timepicker_hour = 0x7f1307b2;

  public static final int material_timepicker_minute = 0x7f1307b3;

  public static final int material_timepicker_pm = 0x7f1307b4;

  public static final int material_timepicker_select_time = 0x7f1307b5;

  public static final int material_timepicker_text_input_mode_description = 0x7f1307b6;

  /**
   * The 36 mtrl_ constants, from 0x7f1307f7 to 0x7f13081a, form the longest gap-free run in the
   * class. Between mtrl_picker_confirm at 0x7f1307ff and mtrl_picker_date_header_selected at
   * 0x7f130800, the increment carries into the next hex digit, but the step is still one.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1307f7;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1307f8;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1307f9;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1307fa;

  public static final int mtrl_picker_a11y_next_month = 0x7f1307fb;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1307fc;

  public static final int mtrl_picker_announce_current_selection = 0x7f1307fd;

  public static final int mtrl_picker_cancel = 0x7f1307fe;

  public static final int mtrl_picker_confirm = 0x7f1307ff;

  public static final int mtrl_picker_date_header_selected = 0x7f130800;

  public static final int mtrl_picker_date_header_title = 0x7f130801;

  public static final int mtrl_picker_date_header_unselected = 0x7f130802;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130803;

  public static final int mtrl_picker_invalid_format = 0x7f130804;

  public static final int mtrl_picker_invalid_format_example = 0x7f130805;

  public static final int mtrl_picker_invalid_format_use = 0x7f130806;

  public static final int mtrl_picker_invalid_range = 0x7f130807;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130808;

  public static final int mtrl_picker_out_of_range = 0x7f130809;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13080a;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f13080b;

  public static final int mtrl_picker_range_header_selected = 0x7f13080c;

  public static final int mtrl_picker_range_header_title = 0x7f13080d;

  public static final int mtrl_picker_range_header_unselected = 0x7f13080e;

  public static final int mtrl_picker_save = 0x7f13080f;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130810;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130811;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130812;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130813;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130814;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f130815;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130816;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130817;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130818;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130819;

  public static final int mtrl_timepicker_confirm = 0x7f13081a;

  public static final int nav_app_bar_navigate_up_description = 0x7f130844;

  public static final int nav_app_bar_open_drawer_description = 0x7f130845;

  /**
   * The password and path entries take five consecutive values from 0x7f1309ab to 0x7f1309af.
   * After them, permission_camera_denied skips to 0x7f1309b3 and photo_grid_capture skips to
   * 0x7f1309fe.
   */
  public static final int password_toggle_content_description = 0x7f1309ab;

  public static final int path_password_eye = 0x7f1309ac;

  public static final int path_password_eye_mask_strike_through = 0x7f1309ad;

  public static final int path_password_eye_mask_visible = 0x7f1309ae;

  public static final int path_password_strike_through = 0x7f1309af;

  public static final int permission_camera_denied = 0x7f1309b3;

  public static final int photo_grid_capture = 0x7f1309fe;

  /**
   * The eight pickerview_ values run from 0x7f1309ff to 0x7f130a06 and sit directly after
   * photo_grid_capture at 0x7f1309fe, giving nine consecutive numbers across the two prefixes.
   */
  public static final int pickerview_cancel = 0x7f1309ff;

  public static final int pickerview_day = 0x7f130a00;

  public static final int pickerview_hours = 0x7f130a01;

  public static final int pickerview_minutes = 0x7f130a02;

  public static final int pickerview_month = 0x7f130a03;

  public static final int pickerview_seconds = 0x7f130a04;

  public static final int pickerview_submit = 0x7f130a05;

  public static final int pickerview_year = 0x7f130a06;

  public static final int rationale_ask = 0x7f130a53;

  public static final int rationale_ask_again = 0x7f130a54;

  public static final int search_menu_title = 0x7f130b00;

  public static final int server_client_id = 0x7f130b10;

  /**
   * Seventeen srl_ constants run gap-free from 0x7f130b63 to 0x7f130b73 (0x73 minus 0x63 is 16,
   * plus one). Footer names come before header names because f sorts before h.
   */
  public static final int srl_component_falsify = 0x7f130b63;

  public static final int srl_content_empty = 0x7f130b64;

  public static final int srl_footer_failed = 0x7f130b65;

  public static final int srl_footer_finish = 0x7f130b66;

  public static final int srl_footer_loading = 0x7f130b67;

  public static final int srl_footer_nothing = 0x7f130b68;

  public static final int srl_footer_pulling = 0x7f130b69;

  public static final int srl_footer_refreshing = 0x7f130b6a;

  public static final int srl_footer_release = 0x7f130b6b;

  public static final int srl_header_failed = 0x7f130b6c;

  public static final int srl_header_finish = 0x7f130b6d;

  public static final int srl_header_loading = 0x7f130b6e;

  public static final int srl_header_pulling = 0x7f130b6f;

  public static final int srl_header_refreshing = 0x7f130b70;

  public static final int srl_header_release = 0x7f130b71;

  public static final int srl_header_secondary = 0x7f130b72;

  public static final int srl_header_update = 0x7f130b73;

  public static final int status_bar_notification_info_overflow = 0x7f130b77;

  /**
   * Five support_recycler_ values follow consecutively from 0x7f130b7e to 0x7f130b82.
   */
  public static final int support_recycler_click_load_more = 0x7f130b7e;

  public static final int support_recycler_data_empty = 0x7f130b7f;

  public static final int support_recycler_load_error = 0x7f130b80;

  public static final int support_recycler_load_more_message = 0x7f130b81;

  public static final int support_recycler_more_not = 0x7f130b82;

  /**
   * The title_ constants show gaps within a single prefix: 0x7f130b95 and 0x7f130b96 are adjacent,
   * but 0x7f130b97 and 0x7f130b99 are skipped before 0x7f130b98 and 0x7f130b9a.
   */
  public static final int title_camera = 0x7f130b95;

  public static final int title_choose_image_provider = 0x7f130b96;

  public static final int title_gallery = 0x7f130b98;

  public static final int title_settings_dialog = 0x7f130b9a;

  /**
   * Eight ucrop_ values run without gaps from 0x7f130bcd to 0x7f130bd4.
   */
  public static final int ucrop_crop = 0x7f130bcd;

  public static final int ucrop_error_input_data_is_absent = 0x7f130bce;

  public static final int ucrop_label_edit_photo = 0x7f130bcf;

  public static final int ucrop_label_original = 0x7f130bd0;

  public static final int ucrop_menu_crop = 0x7f130bd1;

  public static final int ucrop_mutate_exception_hint = 0x7f130bd2;

  public static final int ucrop_rotate = 0x7f130bd3;

  public static final int ucrop_scale = 0x7f130bd4;

  /**
   * The six xpopup_ constants run from 0x7f130c84 to 0x7f130c89 and close the table, so the
   * largest value here, 0x7f130c89, belongs to the name that sorts last.
   */
  public static final int xpopup_cancel = 0x7f130c84;

  public static final int xpopup_image_not_exist = 0x7f130c85;

  public static final int xpopup_ok = 0x7f130c86;

  public static final int xpopup_save = 0x7f130c87;

  public static final int xpopup_saved_fail = 0x7f130c88;

  public static final int xpopup_saved_to_gallery = 0x7f130c89;

  /**
   * This empty private constructor is the only one declared, which stops the compiler from
   * supplying a public default. Nothing needs initialising, because every member is a static
   * constant.
   */
  private R$string() {
  }
}
