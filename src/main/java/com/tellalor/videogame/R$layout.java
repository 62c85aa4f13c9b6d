/*
 * Maps each layout name to a fixed int id, the value Android code passes to calls such as
 * Activity.setContentView or LayoutInflater.inflate to choose a layout. The class holds only
 * public static final int fields and a private constructor, so callers read the numbers statically
 * and never build or change an instance. Every field is a compile-time constant, so javac copies
 * its number into each class that reads it. A changed value here reaches a caller only when that
 * caller is recompiled.
 */
package com.tellalor.videogame;

/**
 * Final, with no instance state, so it serves only as a namespace for the ids below. The values
 * rise down the list, from 2131558400 at the first field to 2131559522 at the last, but they skip
 * many numbers. A layout's id therefore cannot be found by adding one to its neighbour's id; each
 * one must be read from its own field.
 */
public final class R$layout {
    /**
     * Lowest value in the class. Every field after it holds a larger number, so a check such as id
     * >= _xpopup_adapter_text holds for each field here, though not every number in that span is a
     * layout id.
     */
    public static final int _xpopup_adapter_text = 2131558400;

    public static final int _xpopup_adapter_text_match = 2131558401;

    public static final int _xpopup_attach_impl_list = 2131558402;

    public static final int _xpopup_attach_popup_view = 2131558403;

    public static final int _xpopup_bottom_impl_list = 2131558404;

    public static final int _xpopup_bottom_popup_view = 2131558405;

    public static final int _xpopup_bubble_attach_popup_view = 2131558406;

    public static final int _xpopup_center_impl_confirm = 2131558407;

    public static final int _xpopup_center_impl_list = 2131558408;

    public static final int _xpopup_center_impl_loading = 2131558409;

    public static final int _xpopup_center_popup_view = 2131558410;

    public static final int _xpopup_divider = 2131558411;

    public static final int _xpopup_drawer_popup_view = 2131558412;

    public static final int _xpopup_fullscreen_popup_view = 2131558413;

    public static final int _xpopup_image_viewer_popup_view = 2131558414;

    public static final int _xpopup_partshadow_popup_view = 2131558415;

    public static final int _xpopup_position_popup_view = 2131558416;

    public static final int abc_action_bar_title_item = 2131558417;

    public static final int abc_action_bar_up_container = 2131558418;

    public static final int abc_action_menu_item_layout = 2131558419;

    public static final int abc_action_menu_layout = 2131558420;

    public static final int abc_action_mode_bar = 2131558421;

    public static final int abc_action_mode_close_item_material = 2131558422;

    public static final int abc_activity_chooser_view = 2131558423;

    public static final int abc_activity_chooser_view_list_item = 2131558424;

    public static final int abc_alert_dialog_button_bar_material = 2131558425;

    public static final int abc_alert_dialog_material = 2131558426;

    public static final int abc_alert_dialog_title_material = 2131558427;

    public static final int abc_cascading_menu_item_layout = 2131558428;

    public static final int abc_dialog_title_material = 2131558429;

    public static final int abc_expanded_menu_layout = 2131558430;

    public static final int abc_list_menu_item_checkbox = 2131558431;

    public static final int abc_list_menu_item_icon = 2131558432;

    public static final int abc_list_menu_item_layout = 2131558433;

    public static final int abc_list_menu_item_radio = 2131558434;

    public static final int abc_popup_menu_header_item_layout = 2131558435;

    public static final int abc_popup_menu_item_layout = 2131558436;

    public static final int abc_screen_content_include = 2131558437;

    public static final int abc_screen_simple = 2131558438;

    public static final int abc_screen_simple_overlay_action_mode = 2131558439;

    public static final int abc_screen_toolbar = 2131558440;

    public static final int abc_search_dropdown_item_icons_2line = 2131558441;

    public static final int abc_search_view = 2131558442;

    public static final int abc_select_dialog_material = 2131558443;

    public static final int abc_tooltip = 2131558444;

    public static final int activity_1v1_online_user = 2131558445;

    /**
     * The next field is 2131558448, so 2131558447 belongs to none of these names. The list leaves
     * out values at many points like this one.
     */
    public static final int activity_account_and_security = 2131558446;

    public static final int activity_add_local_music = 2131558448;

    public static final int activity_ads = 2131558449;

    /**
     * From 2131558450 here the next field jumps to 2131558457, so the six numbers 2131558451 to
     * 2131558456 match no field. Code that loops from one id to the next by adding one would land
     * on numbers with no entry in this class.
     */
    public static final int activity_all_rechange_record = 2131558450;

    public static final int activity_choise_server = 2131558457;

    public static final int activity_clean_cache = 2131558458;

    public static final int activity_com_list = 2131558459;

    public static final int activity_create_group_chat = 2131558460;

    public static final int activity_diamond_record = 2131558461;

    public static final int activity_feed = 2131558462;

    public static final int activity_follow_fans = 2131558463;

    public static final int activity_follow_me_his = 2131558464;

    public static final int activity_gold_record = 2131558465;

    public static final int activity_group_chat_invite = 2131558466;

    public static final int activity_group_chat_list = 2131558467;

    public static final int activity_group_info_detail = 2131558468;

    public static final int activity_guild_invite = 2131558469;

    public static final int activity_h5_unified_portal = 2131558470;

    public static final int activity_id_num = 2131558471;

    public static final int activity_image_view = 2131558472;

    public static final int activity_image_viewer = 2131558473;

    /**
     * The step from 2131558474 to 2131558480 skips five numbers, another point where neighbouring
     * names do not hold neighbouring ids.
     */
    public static final int activity_imagepager = 2131558474;

    public static final int activity_lxy_test = 2131558480;

    public static final int activity_matisse = 2131558481;

    public static final int activity_medal = 2131558482;

    public static final int activity_media_preview = 2131558483;

    public static final int activity_music = 2131558484;

    public static final int activity_my_diamond = 2131558485;

    public static final int activity_my_recharge = 2131558486;

    /**
     * 2131558488 lies between this field and the next and is not a value of any field here.
     */
    public static final int activity_my_wallet = 2131558487;

    public static final int activity_personal_info = 2131558489;

    public static final int activity_player_toolbar_save = 2131558490;

    public static final int activity_privacy_setting = 2131558491;

    public static final int activity_rank = 2131558492;

    public static final int activity_report = 2131558494;

    public static final int activity_room_black_list = 2131558495;

    public static final int activity_room_hour_ranking = 2131558496;

    public static final int activity_search_player = 2131558497;

    public static final int activity_set_greet = 2131558498;

    public static final int activity_setting = 2131558500;

    public static final int activity_setting_language = 2131558501;

    public static final int activity_setting_name = 2131558502;

    public static final int activity_short_video_player = 2131558504;

    public static final int activity_sign = 2131558505;

    public static final int activity_supervision_and_report = 2131558506;

    public static final int activity_test_lab_main_layout = 2131558507;

    public static final int activity_top_gift_card = 2131558508;

    public static final int activity_unlocked_conversation = 2131558509;

    public static final int activity_video_chat = 2131558512;

    public static final int activity_video_cut = 2131558513;

    public static final int activity_video_picker = 2131558514;

    public static final int activity_video_publisher = 2131558515;

    public static final int activity_video_viewer = 2131558516;

    public static final int activity_vote_record = 2131558517;

    /**
     * The step to the next field, 2131558526, skips seven numbers after 2131558518, so the
     * distance between two ids says nothing about how many names lie between them.
     */
    public static final int adapter_item_add_to_local = 2131558518;

    public static final int album_list_item = 2131558526;

    public static final int audio_call_layout = 2131558529;

    public static final int banner = 2131558530;

    public static final int bg_room_vip_layout = 2131558531;

    public static final int biggift_background_shadowlayout = 2131558532;

    public static final int biggift_shadowlayout = 2131558533;

    public static final int black_item = 2131558535;

    /**
     * Because these are constant expressions and no two fields share a value, they can sit side by
     * side as case labels in one switch over a layout id without a duplicate-label compile error.
     */
    public static final int brvah_quick_view_load_more = 2131558538;

    public static final int bubble_dialog_details = 2131558539;

    public static final int bubble_dialog_red_envelope = 2131558540;

    public static final int bubble_dialog_red_envelope_send = 2131558541;

    public static final int bubble_fragment_record = 2131558542;

    public static final int bubble_fragment_red_envelope_receive = 2131558543;

    public static final int bubble_fragment_red_envelope_result = 2131558544;

    public static final int bubble_item_effective_time = 2131558545;

    public static final int bubble_item_receive_result = 2131558546;

    public static final int bubble_item_record_receive = 2131558547;

    public static final int bubble_item_record_send = 2131558548;

    public static final int bvp_layout = 2131558549;

    public static final int change_account_item = 2131558553;

    public static final int change_account_layout = 2131558554;

    public static final int change_loading_layout = 2131558555;

    public static final int chat_activity_icon_list_banner = 2131558556;

    public static final int chat_input = 2131558557;

    public static final int chat_personal_info_card_layout = 2131558558;

    public static final int chat_personal_photo_view = 2131558559;

    public static final int com_title_bar = 2131558560;

    public static final int common_activity_layout = 2131558561;

    public static final int common_activity_main_permission = 2131558562;

    public static final int common_button_share_platform = 2131558563;

    public static final int common_dialog = 2131558564;

    public static final int common_dialog_edittext = 2131558565;

    public static final int common_fragment_loading = 2131558566;

    public static final int common_nav_top = 2131558568;

    public static final int common_normal_color_dialog = 2131558569;

    public static final int common_order_skill_text_view = 2131558570;

    public static final int common_photo_add_view = 2131558571;

    public static final int common_photo_view = 2131558572;

    public static final int common_room_float_view = 2131558573;

    public static final int common_tips_dialog = 2131558574;

    public static final int common_title_bar_transparent = 2131558575;

    public static final int common_title_bar_transparent_new = 2131558576;

    public static final int common_toolbar = 2131558577;

    public static final int common_view_empty = 2131558578;

    public static final int common_view_loading = 2131558579;

    public static final int common_view_retry = 2131558580;

    public static final int common_xwebview = 2131558581;

    public static final int content_best_friend_detail = 2131558582;

    public static final int countdown_dialog = 2131558583;

    public static final int custom_dialog = 2131558584;

    public static final int custom_select_dialog = 2131558585;

    public static final int default_add_layout = 2131558586;

    public static final int default_close_layout = 2131558587;

    public static final int design_bottom_navigation_item = 2131558588;

    public static final int design_bottom_sheet_dialog = 2131558589;

    public static final int design_layout_snackbar = 2131558590;

    public static final int design_layout_snackbar_include = 2131558591;

    public static final int design_layout_tab_icon = 2131558592;

    public static final int design_layout_tab_text = 2131558593;

    public static final int design_menu_item_action_area = 2131558594;

    public static final int design_navigation_item = 2131558595;

    public static final int design_navigation_item_header = 2131558596;

    public static final int design_navigation_item_separator = 2131558597;

    public static final int design_navigation_item_subheader = 2131558598;

    public static final int design_navigation_menu = 2131558599;

    public static final int design_navigation_menu_item = 2131558600;

    public static final int design_text_input_end_icon = 2131558601;

    public static final int design_text_input_start_icon = 2131558602;

    public static final int dialog_app_review = 2131558603;

    public static final int dialog_bind_bd_channel_confirm = 2131558604;

    public static final int dialog_bottom_options = 2131558607;

    public static final int dialog_call_tips = 2131558608;

    public static final int dialog_certification = 2131558609;

    public static final int dialog_certification_new = 2131558610;

    public static final int dialog_check_in_success = 2131558611;

    public static final int dialog_choose_app = 2131558613;

    public static final int dialog_cleaning_cache_progress = 2131558614;

    public static final int dialog_daily_task_completed = 2131558615;

    public static final int dialog_daily_task_reward = 2131558616;

    public static final int dialog_delete_message_conversation = 2131558617;

    public static final int dialog_first_recharge = 2131558619;

    public static final int dialog_free_chat = 2131558620;

    public static final int dialog_game_match = 2131558621;

    public static final int dialog_host_task_completed = 2131558622;

    public static final int dialog_image_viewer = 2131558623;

    public static final int dialog_improve_profile_select_country = 2131558624;

    public static final int dialog_invite_friend = 2131558625;

    public static final int dialog_kick_group_member = 2131558626;

    public static final int dialog_mwo_gift_info = 2131558630;

    public static final int dialog_my_privilege = 2131558631;

    public static final int dialog_newbie_check_in = 2131558632;

    public static final int dialog_newbie_task_completed = 2131558633;

    public static final int dialog_normal_tip_no_title = 2131558634;

    public static final int dialog_normal_tip_v2 = 2131558635;

    public static final int dialog_normal_tip_v3 = 2131558636;

    public static final int dialog_open_treasure_box_result = 2131558637;

    public static final int dialog_permission = 2131558638;

    public static final int dialog_preview_image_video = 2131558639;

    public static final int dialog_progress = 2131558640;

    public static final int dialog_punishment = 2131558642;

    public static final int dialog_record_voice = 2131558644;

    public static final int dialog_room_chat_input = 2131558645;

    public static final int dialog_room_first_recharge = 2131558646;

    public static final int dialog_room_fortune_bag_effective_time = 2131558647;

    public static final int dialog_room_fortune_record = 2131558648;

    public static final int dialog_room_gold_score_counter = 2131558649;

    public static final int dialog_room_greet_setting_tip = 2131558650;

    public static final int dialog_room_hour_rank_rules = 2131558651;

    public static final int dialog_room_magic_cube = 2131558652;

    public static final int dialog_room_mic_manage = 2131558653;

    public static final int dialog_room_pk_setting = 2131558654;

    public static final int dialog_room_score_counter_select_time = 2131558655;

    public static final int dialog_room_send_fortune_bag = 2131558656;

    public static final int dialog_room_theme_v2 = 2131558657;

    public static final int dialog_run_magic_cube = 2131558658;

    public static final int dialog_select_kick_out_time = 2131558659;

    public static final int dialog_send_gifts_unlock_chat = 2131558660;

    public static final int dialog_send_pay_image_video = 2131558661;

    public static final int dialog_user_avatar = 2131558667;

    public static final int dialog_video_chat = 2131558668;

    public static final int dialog_video_viewer = 2131558670;

    public static final int dialog_vip_level_down_pre_notify = 2131558671;

    public static final int dialog_vip_update_birthday_tips = 2131558672;

    public static final int dialog_write_wisher = 2131558673;

    public static final int dialog_zone_video_list = 2131558674;

    /**
     * Read as R$layout.dot, this yields 2131558675. The number is copied into the calling class
     * when that class is compiled, not looked up when it runs.
     */
    public static final int dot = 2131558675;

    public static final int draw_no_result_layout = 2131558676;

    public static final int draw_setting_layout = 2131558677;

    public static final int egg_hammer_dialog = 2131558678;

    public static final int egg_rank = 2131558679;

    public static final int egg_rank_item = 2131558680;

    public static final int egg_rule_desc_view_layout = 2131558681;

    public static final int egg_wealth_desc_view_layout = 2131558682;

    public static final int emoji_layout = 2131558686;

    public static final int enhance_tab_layout = 2131558687;

    public static final int fast_reply_tag_item = 2131558688;

    public static final int feedback_photo_add_view = 2131558689;

    public static final int follow_enter_factory = 2131558690;

    public static final int follow_main_fragment = 2131558691;

    public static final int footer_view = 2131558692;

    public static final int fragment_close_room = 2131558693;

    public static final int fragment_emoji = 2131558695;

    public static final int fragment_entertainment = 2131558696;

    public static final int fragment_follow_me_his = 2131558697;

    public static final int fragment_group_chat = 2131558700;

    public static final int fragment_h5_game_webview = 2131558701;

    public static final int fragment_hall = 2131558702;

    public static final int fragment_hall_fake_tab = 2131558703;

    public static final int fragment_hall_multi_tab = 2131558704;

    public static final int fragment_hall_multi_tab_new = 2131558705;

    public static final int fragment_hall_new = 2131558706;

    public static final int fragment_hall_new_bak = 2131558707;

    public static final int fragment_hall_simple_tab = 2131558708;

    public static final int fragment_hall_simple_tab_new = 2131558709;

    /**
     * 2131558710 and 2131558711, between the field above and this one, are not values of any field
     * here.
     */
    public static final int fragment_home_game = 2131558712;

    public static final int fragment_hour_ranking = 2131558713;

    public static final int fragment_latest_list_item = 2131558715;

    public static final int fragment_magic_cube_home = 2131558716;

    public static final int fragment_magic_cube_lucky_ranking = 2131558717;

    public static final int fragment_magic_cube_my_record = 2131558718;

    public static final int fragment_magic_cube_rules_desc = 2131558719;

    public static final int fragment_media_selection = 2131558722;

    public static final int fragment_noble_id = 2131558725;

    public static final int fragment_preview_item = 2131558727;

    public static final int fragment_room_fortune_bag_receive = 2131558729;

    public static final int fragment_room_fortune_bag_record = 2131558730;

    public static final int fragment_room_fortune_bag_result = 2131558731;

    /**
     * After 2131558732 the next field is 2131558738, a gap of five unused numbers.
     */
    public static final int fragment_room_game_list = 2131558732;

    public static final int fragment_supervision_and_report_step1 = 2131558738;

    public static final int fragment_supervision_and_report_step2 = 2131558739;

    public static final int fragment_union_webview = 2131558740;

    public static final int fragment_video = 2131558742;

    public static final int fragment_webview = 2131558743;

    public static final int friend_dialog = 2131558744;

    public static final int friend_history_list = 2131558745;

    public static final int gift_activity_notice_card = 2131558749;

    public static final int gift_anim_container_layout = 2131558750;

    public static final int gift_barrage_track = 2131558751;

    public static final int gift_bijou_grid_item = 2131558752;

    public static final int gift_bijou_item_view = 2131558753;

    public static final int gift_bill_item = 2131558754;

    public static final int gift_bill_layout = 2131558755;

    public static final int gift_black_glod_track_layout = 2131558756;

    public static final int gift_black_gold_container_layout = 2131558757;

    public static final int gift_chat_treasure_box = 2131558758;

    public static final int gift_dialog_buy_gift = 2131558759;

    public static final int gift_dialog_exchange = 2131558760;

    public static final int gift_display_property_view_layout = 2131558761;

    public static final int gift_display_view = 2131558762;

    public static final int gift_display_view_layout = 2131558763;

    public static final int gift_distribute_layout = 2131558764;

    public static final int gift_gift_love = 2131558765;

    public static final int gift_grid_item = 2131558766;

    public static final int gift_grid_item_view = 2131558767;

    public static final int gift_guide_layout = 2131558768;

    public static final int gift_name_item = 2131558769;

    public static final int gift_name_pop_custom = 2131558770;

    public static final int gift_notice_input_dialog = 2131558771;

    public static final int gift_num_list_item = 2131558772;

    public static final int gift_num_list_layout = 2131558773;

    public static final int gift_receiver_item_view = 2131558774;

    public static final int gift_receiver_select_view_layout = 2131558775;

    public static final int gift_send_pre_dialog = 2131558776;

    public static final int gift_send_view_layout = 2131558777;

    public static final int gift_track_layout = 2131558778;

    public static final int gift_view_notice_barrage = 2131558779;

    public static final int gift_view_notice_track = 2131558780;

    public static final int greet_item_language_layout = 2131558781;

    public static final int greet_item_layout = 2131558782;

    public static final int group_menu_popupwindow = 2131558783;

    public static final int gv_palyer_item = 2131558784;

    public static final int gv_palyer_item_auction_mode = 2131558785;

    public static final int gv_palyer_item_pk_mode = 2131558786;

    public static final int gv_palyer_item_pk_mode_host = 2131558787;

    public static final int gv_palyer_item_small = 2131558788;

    public static final int gv_palyer_item_star_mode = 2131558789;

    public static final int gv_palyer_item_star_mode_game_mode = 2131558790;

    public static final int gv_palyer_item_star_mode_host = 2131558791;

    public static final int gv_palyer_item_tab_game_mode = 2131558793;

    public static final int gv_palyer_item_tab_game_mode_host = 2131558794;

    public static final int hall_activity_gift_secondlevel = 2131558795;

    public static final int hall_activity_hall = 2131558796;

    public static final int hall_activity_nearby = 2131558797;

    public static final int hall_activity_order_user = 2131558798;

    public static final int hall_activity_rank_rich = 2131558799;

    public static final int hall_activity_rankfragment = 2131558800;

    public static final int hall_activity_search_room_or_friend = 2131558801;

    public static final int hall_activity_star = 2131558802;

    public static final int hall_bottom_view = 2131558803;

    public static final int hall_broadcast_scroll = 2131558804;

    public static final int hall_card_activity = 2131558805;

    public static final int hall_card_banner = 2131558806;

    public static final int hall_card_banner02 = 2131558807;

    public static final int hall_card_banner02_layout = 2131558808;

    public static final int hall_card_banner_layout = 2131558809;

    public static final int hall_card_broadcast_danmu = 2131558810;

    public static final int hall_card_broadcast_scroll = 2131558811;

    public static final int hall_card_common = 2131558812;

    public static final int hall_card_common_label = 2131558813;

    public static final int hall_card_item_activity = 2131558814;

    public static final int hall_card_item_banner2p = 2131558815;

    public static final int hall_card_item_banner3p = 2131558816;

    public static final int hall_card_item_banner_matrix24_inner = 2131558817;

    public static final int hall_card_item_banner_matrix24_slide = 2131558818;

    public static final int hall_card_item_broadcast_danmu = 2131558819;

    public static final int hall_card_item_broadcast_scroll = 2131558820;

    public static final int hall_card_item_event = 2131558821;

    public static final int hall_card_item_gird_staggered = 2131558822;

    public static final int hall_card_item_list_user_skill = 2131558823;

    public static final int hall_card_item_near_empty = 2131558824;

    public static final int hall_card_item_nearby = 2131558825;

    public static final int hall_card_item_onkey_focus = 2131558826;

    public static final int hall_card_item_order = 2131558827;

    public static final int hall_card_item_order2p = 2131558828;

    public static final int hall_card_item_order3p = 2131558829;

    public static final int hall_card_item_player3p = 2131558830;

    public static final int hall_card_item_room2p = 2131558831;

    public static final int hall_card_item_room2p_small = 2131558832;

    public static final int hall_card_item_room3p = 2131558833;

    public static final int hall_card_item_room3p_small = 2131558834;

    public static final int hall_card_item_room_list_slide = 2131558835;

    public static final int hall_card_item_room_list_slide_inner = 2131558836;

    public static final int hall_card_list_item_1 = 2131558837;

    public static final int hall_card_list_item_2 = 2131558838;

    public static final int hall_card_list_item_3 = 2131558839;

    public static final int hall_card_list_player_style = 2131558840;

    public static final int hall_card_more = 2131558841;

    public static final int hall_card_no_data = 2131558842;

    public static final int hall_card_rank_item = 2131558843;

    public static final int hall_card_rank_top_imageview = 2131558844;

    public static final int hall_card_rank_viewgroup = 2131558845;

    public static final int hall_card_rank_viewgroup_new = 2131558846;

    public static final int hall_card_router = 2131558847;

    public static final int hall_card_router_search = 2131558848;

    public static final int hall_card_router_small = 2131558849;

    public static final int hall_card_rv = 2131558850;

    public static final int hall_charm_rank_head = 2131558851;

    public static final int hall_dialog_room_guide = 2131558852;

    public static final int hall_dispatch_order_push = 2131558853;

    public static final int hall_dynamic_view = 2131558854;

    public static final int hall_fragment_find_house = 2131558855;

    public static final int hall_gift_rank_head = 2131558856;

    public static final int hall_gift_rankhead_secondlevel = 2131558857;

    public static final int hall_hottest_view = 2131558858;

    public static final int hall_item_new_content = 2131558859;

    public static final int hall_order_dialog_sexy = 2131558860;

    public static final int hall_order_send_type_item = 2131558861;

    public static final int hall_page_order_voice = 2131558862;

    public static final int hall_page_toolbar_view = 2131558863;

    public static final int hall_page_toolbar_view_paopao = 2131558864;

    public static final int hall_rank_gift_item = 2131558865;

    public static final int hall_rank_gift_secondlevel_item = 2131558866;

    public static final int hall_rank_gift_star = 2131558867;

    public static final int hall_rank_order_head = 2131558868;

    public static final int hall_rank_top_one_head_item = 2131558869;

    public static final int hall_rank_top_one_star_head_item = 2131558870;

    public static final int hall_recommand_item = 2131558871;

    public static final int hall_room_activity = 2131558872;

    public static final int hall_search_list_item = 2131558873;

    public static final int hall_search_room_list_item = 2131558874;

    public static final int hall_sub_page_toolbar_view = 2131558875;

    public static final int hall_update_content = 2131558876;

    public static final int hall_wealth_charm_rank_head_item = 2131558877;

    public static final int hall_wealth_rank_head = 2131558878;

    public static final int hall_young_mode_view = 2131558879;

    public static final int history_list_item = 2131558880;

    public static final int home_main_spot_main_layout = 2131558881;

    public static final int home_spot_item_people_layout = 2131558882;

    public static final int home_spot_item_people_space_bg_img = 2131558883;

    public static final int home_spot_item_room_layout = 2131558884;

    public static final int im_activity = 2131558885;

    public static final int im_activity_chat_big_image = 2131558886;

    public static final int im_activity_image_preview = 2131558887;

    public static final int im_chat_user_sex_layout = 2131558888;

    public static final int im_common_activity = 2131558889;

    public static final int im_common_fragment = 2131558890;

    public static final int im_confirm_dialog = 2131558891;

    public static final int im_delete_dialog = 2131558892;

    public static final int im_dialog_fragment = 2131558893;

    public static final int im_dialog_imfragment = 2131558894;

    public static final int im_divider_item_layout = 2131558895;

    public static final int im_fragment_chat_new = 2131558896;

    public static final int im_fragment_chat_toolbar = 2131558897;

    public static final int im_fragment_fans = 2131558898;

    public static final int im_fragment_friend = 2131558899;

    public static final int im_fragment_message = 2131558900;

    public static final int im_fragment_message_v2 = 2131558901;

    public static final int im_fragment_visit_record = 2131558902;

    public static final int im_item_gift_image_message = 2131558903;

    public static final int im_item_group_chat_message = 2131558904;

    public static final int im_item_message = 2131558905;

    public static final int im_item_message_recyclerview = 2131558906;

    public static final int im_item_order_skill = 2131558907;

    public static final int im_item_video_message = 2131558908;

    public static final int im_item_visit_record = 2131558909;

    public static final int im_main_dialog_fragment = 2131558910;

    public static final int im_main_fragment = 2131558911;

    public static final int im_message_greet_fragment_layout = 2131558912;

    public static final int im_message_greet_layout = 2131558913;

    public static final int im_message_help_fragment = 2131558914;

    public static final int im_message_item_inroom = 2131558915;

    public static final int im_message_item_sort = 2131558916;

    public static final int im_message_my_friend_list_item = 2131558917;

    public static final int im_people_item_layout = 2131558918;

    public static final int im_search_fragment = 2131558919;

    public static final int im_title_item_layout = 2131558920;

    public static final int im_video_viewer_layout = 2131558921;

    public static final int im_voice_record_layout = 2131558922;

    public static final int image_share_view = 2131558923;

    public static final int include_pickerview_topbar = 2131558924;

    public static final int invite_bill_item = 2131558925;

    public static final int invite_user_call_float_view_layout = 2131558926;

    public static final int item_1v1_online_user_list = 2131558927;

    public static final int item_app_upgrade_dialog_content_list = 2131558928;

    public static final int item_auction_invite_list = 2131558929;

    public static final int item_auction_ranking_list = 2131558930;

    public static final int item_bottom_bar = 2131558931;

    public static final int item_call_recommend_tips_message = 2131558932;

    public static final int item_chat_activity_icon_list = 2131558933;

    public static final int item_conversation = 2131558934;

    public static final int item_country = 2131558935;

    public static final int item_daily_task_reward_desc_list = 2131558936;

    public static final int item_feedback_pic = 2131558937;

    public static final int item_follow_me_his_list = 2131558938;

    public static final int item_game_room_list = 2131558939;

    public static final int item_game_room_list_footer = 2131558940;

    public static final int item_group_chat_invite_list = 2131558941;

    public static final int item_group_chat_list = 2131558942;

    public static final int item_group_chat_member_list = 2131558943;

    public static final int item_h5_unified_portal = 2131558944;

    public static final int item_home_game_type_list = 2131558945;

    public static final int item_im_common_tips_message = 2131558946;

    public static final int item_im_gift_message = 2131558947;

    public static final int item_im_groupchat_invite_message = 2131558948;

    public static final int item_im_guild_invite_message = 2131558949;

    public static final int item_im_h5_content_message = 2131558950;

    public static final int item_im_image_message = 2131558951;

    public static final int item_im_pay_image_message = 2131558952;

    public static final int item_im_pay_video_message = 2131558953;

    public static final int item_im_room_invite_message = 2131558954;

    public static final int item_im_sudgame_invite_message = 2131558955;

    public static final int item_im_text_message = 2131558956;

    public static final int item_im_tips = 2131558957;

    public static final int item_im_video_call_message = 2131558958;

    public static final int item_im_video_message = 2131558959;

    public static final int item_im_voice_call_message = 2131558960;

    public static final int item_im_voice_message = 2131558961;

    public static final int item_invite_friend_list = 2131558962;

    public static final int item_invite_guild_list = 2131558963;

    public static final int item_login_more = 2131558965;

    public static final int item_magic_cube_gift_display_list = 2131558968;

    public static final int item_magic_cube_lucky_ranking_list = 2131558969;

    public static final int item_magic_cube_my_record_list = 2131558970;

    public static final int item_magic_cube_my_record_sub_list = 2131558971;

    public static final int item_magic_cube_rewards_list = 2131558972;

    public static final int item_magic_cube_rule_desc_gift_display_list = 2131558973;

    public static final int item_mic_manage_current_queue_list = 2131558974;

    public static final int item_mic_manage_seat_list = 2131558975;

    public static final int item_micseatselection = 2131558976;

    public static final int item_newbie_daily_checkin_rewards_list = 2131558977;

    public static final int item_newbie_daily_checkin_rewards_list_final_day = 2131558978;

    public static final int item_option_textview = 2131558979;

    public static final int item_pager_im_chat_image = 2131558980;

    public static final int item_pager_im_chat_pay_image = 2131558981;

    public static final int item_pager_im_chat_pay_video = 2131558982;

    public static final int item_pager_im_chat_video = 2131558983;

    public static final int item_pager_image = 2131558984;

    public static final int item_pager_preview_image = 2131558985;

    public static final int item_pager_preview_video = 2131558986;

    public static final int item_played_game_his = 2131558988;

    public static final int item_report_type_list = 2131558990;

    public static final int item_room_activity_icon_list = 2131558991;

    public static final int item_room_fortune_bg_receive_result = 2131558992;

    public static final int item_room_fortune_record_receive = 2131558993;

    public static final int item_room_fortune_record_send = 2131558994;

    public static final int item_room_hour_ranking = 2131558995;

    public static final int item_room_hour_ranking_list = 2131558996;

    public static final int item_room_hour_ranking_no1 = 2131558997;

    public static final int item_room_hour_ranking_rules = 2131558998;

    public static final int item_room_theme = 2131558999;

    public static final int item_room_theme_v2 = 2131559000;

    public static final int item_select_kick_out_time = 2131559001;

    public static final int item_send_gift_unlock_chat_gift_list = 2131559002;

    public static final int item_third_login_method = 2131559004;

    public static final int item_user_center_list_normal = 2131559005;

    public static final int item_user_center_list_vip = 2131559006;

    public static final int item_zone_video_list = 2131559008;

    public static final int item_zone_video_list_dialog = 2131559009;

    public static final int item_zone_video_list_upload_video = 2131559010;

    public static final int launch_vote_controller = 2131559011;

    public static final int layout_act_treasure_box = 2131559012;

    public static final int layout_all_recharge_record_item = 2131559013;

    public static final int layout_auction_invite_dialog = 2131559014;

    public static final int layout_auction_level_milestone = 2131559015;

    public static final int layout_auction_mode_chairview = 2131559016;

    public static final int layout_auction_mode_level_progress_view = 2131559017;

    public static final int layout_auction_mode_level_progress_view_v2 = 2131559018;

    public static final int layout_auction_mode_ranking_view = 2131559019;

    public static final int layout_auction_relation_dialog = 2131559020;

    public static final int layout_auction_relation_dialog_item = 2131559021;

    public static final int layout_banner = 2131559022;

    public static final int layout_banner_webview = 2131559023;

    public static final int layout_basepickerview = 2131559024;

    public static final int layout_call_tips_banner_item = 2131559025;

    public static final int layout_chat_income_view = 2131559026;

    public static final int layout_egg_dialog = 2131559027;

    public static final int layout_emoji_item = 2131559028;

    public static final int layout_empty_view = 2131559029;

    public static final int layout_expression = 2131559030;

    public static final int layout_floating_chat_income_view = 2131559031;

    public static final int layout_floating_new_case_view = 2131559032;

    public static final int layout_free_call_tips_popup = 2131559033;

    public static final int layout_game_2_armies_battle_chair_view = 2131559034;

    public static final int layout_group_chat_invite_message_view = 2131559035;

    public static final int layout_guild_invite_message_view = 2131559036;

    public static final int layout_jq_gift_anim_view = 2131559038;

    public static final int layout_jq_home_refresh_footer = 2131559039;

    public static final int layout_jq_ratingbar = 2131559040;

    public static final int layout_left_voice_message_view = 2131559041;

    public static final int layout_loading_dialog = 2131559042;

    public static final int layout_login_loading_dialog = 2131559043;

    public static final int layout_lucky_gift_reward_marquee = 2131559044;

    public static final int layout_lucky_gift_reward_view = 2131559045;

    public static final int layout_medal_look = 2131559047;

    public static final int layout_mic_manage_my_mic_queue_info = 2131559048;

    public static final int layout_mic_random_numbers_view = 2131559049;

    public static final int layout_mic_status = 2131559050;

    public static final int layout_mic_status_auction_mode = 2131559051;

    public static final int layout_mic_status_tab_game_mode = 2131559052;

    public static final int layout_my_privilege_head_frame_list_item = 2131559053;

    public static final int layout_my_privilege_list_item = 2131559054;

    public static final int layout_my_privilege_tab_item = 2131559055;

    public static final int layout_new_case_view = 2131559056;

    public static final int layout_order_info = 2131559057;

    public static final int layout_pk_mode_chairview = 2131559058;

    public static final int layout_pk_progress_view = 2131559059;

    public static final int layout_privilege_head_view = 2131559060;

    public static final int layout_punch_card_room_flowing_banner = 2131559062;

    public static final int layout_punchcard_medal = 2131559063;

    public static final int layout_record_voice_status = 2131559064;

    public static final int layout_report_photo_add_view = 2131559065;

    public static final int layout_report_photo_view = 2131559066;

    public static final int layout_right_voice_message_view = 2131559067;

    public static final int layout_room_chat_input_emoji_tab_item = 2131559068;

    public static final int layout_room_chat_union_info_view = 2131559069;

    public static final int layout_room_hour_ranking_tab_text = 2131559070;

    public static final int layout_room_invite_message_view = 2131559071;

    public static final int layout_room_online_list_union_info_view = 2131559072;

    public static final int layout_select_all_receiver_popup_window = 2131559073;

    public static final int layout_send_gift_combo_view = 2131559074;

    public static final int layout_star_mode_chairview = 2131559076;

    public static final int layout_star_mode_chairview_game_mode = 2131559077;

    public static final int layout_union_info_view = 2131559081;

    public static final int layout_user_pretty_id_view = 2131559082;

    public static final int layout_user_pretty_id_view_room_chat = 2131559083;

    public static final int layout_vip_enter_room_flowing_banner = 2131559084;

    public static final int layout_vip_level_upgrade_marquee = 2131559085;

    public static final int layout_vip_online_marquee = 2131559086;

    public static final int layout_voice_info_view = 2131559087;

    public static final int layout_wallet_diamond_record_item = 2131559088;

    public static final int layout_wallet_gold_record_item = 2131559089;

    public static final int layout_wallet_gold_record_item_head = 2131559090;

    public static final int layout_wh_loading_dialog = 2131559091;

    public static final int layout_zone_video_list = 2131559092;

    public static final int list_foot = 2131559093;

    public static final int locked_user_message_list_main_layout = 2131559094;

    public static final int login_common_nav = 2131559095;

    public static final int login_loading = 2131559096;

    public static final int m3_alert_dialog = 2131559098;

    public static final int m3_alert_dialog_actions = 2131559099;

    public static final int m3_alert_dialog_title = 2131559100;

    public static final int m3_auto_complete_simple_item = 2131559101;

    public static final int main_page_banner_item = 2131559102;

    public static final int main_page_banner_item_webview = 2131559103;

    public static final int make_order_price_item = 2131559104;

    public static final int make_order_type_item = 2131559105;

    public static final int material_chip_input_combo = 2131559106;

    public static final int material_clock_display = 2131559107;

    public static final int material_clock_display_divider = 2131559108;

    public static final int material_clock_period_toggle = 2131559109;

    public static final int material_clock_period_toggle_land = 2131559110;

    public static final int material_clockface_textview = 2131559111;

    public static final int material_clockface_view = 2131559112;

    public static final int material_radial_view_group = 2131559113;

    public static final int material_textinput_timepicker = 2131559114;

    public static final int material_time_chip = 2131559115;

    public static final int material_time_input = 2131559116;

    public static final int material_timepicker = 2131559117;

    public static final int material_timepicker_dialog = 2131559118;

    public static final int material_timepicker_textinput_display = 2131559119;

    public static final int media_grid_content = 2131559120;

    public static final int media_grid_item = 2131559121;

    public static final int meow_gift_item = 2131559122;

    public static final int message_greet_dialog = 2131559123;

    public static final int message_greet_hint_dialog = 2131559124;

    public static final int message_greet_pre_dialog = 2131559125;

    public static final int mic_seat_selection = 2131559126;

    public static final int msg_show_big_image = 2131559129;

    public static final int mtrl_alert_dialog = 2131559130;

    public static final int mtrl_alert_dialog_actions = 2131559131;

    public static final int mtrl_alert_dialog_title = 2131559132;

    public static final int mtrl_alert_select_dialog_item = 2131559133;

    public static final int mtrl_alert_select_dialog_multichoice = 2131559134;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131559135;

    public static final int mtrl_auto_complete_simple_item = 2131559136;

    public static final int mtrl_calendar_day = 2131559137;

    public static final int mtrl_calendar_day_of_week = 2131559138;

    public static final int mtrl_calendar_days_of_week = 2131559139;

    public static final int mtrl_calendar_horizontal = 2131559140;

    public static final int mtrl_calendar_month = 2131559141;

    public static final int mtrl_calendar_month_labeled = 2131559142;

    public static final int mtrl_calendar_month_navigation = 2131559143;

    public static final int mtrl_calendar_months = 2131559144;

    public static final int mtrl_calendar_vertical = 2131559145;

    public static final int mtrl_calendar_year = 2131559146;

    public static final int mtrl_layout_snackbar = 2131559147;

    public static final int mtrl_layout_snackbar_include = 2131559148;

    public static final int mtrl_navigation_rail_item = 2131559149;

    public static final int mtrl_picker_actions = 2131559150;

    public static final int mtrl_picker_dialog = 2131559151;

    public static final int mtrl_picker_fullscreen = 2131559152;

    public static final int mtrl_picker_header_dialog = 2131559153;

    public static final int mtrl_picker_header_fullscreen = 2131559154;

    public static final int mtrl_picker_header_selection_text = 2131559155;

    public static final int mtrl_picker_header_title_text = 2131559156;

    public static final int mtrl_picker_header_toggle = 2131559157;

    public static final int mtrl_picker_text_input_date = 2131559158;

    public static final int mtrl_picker_text_input_date_range = 2131559159;

    public static final int music_activity_report_song = 2131559160;

    public static final int music_hotsong = 2131559161;

    public static final int music_mysong = 2131559162;

    public static final int music_mysong_item = 2131559163;

    public static final int music_option_contoller = 2131559164;

    public static final int music_pop = 2131559165;

    public static final int music_report_item = 2131559166;

    public static final int music_room_player = 2131559167;

    public static final int music_search_layout = 2131559168;

    public static final int music_volume_trun = 2131559169;

    public static final int my_music_view_empty = 2131559170;

    public static final int notification_action = 2131559172;

    public static final int notification_action_tombstone = 2131559173;

    public static final int notification_media_action = 2131559174;

    public static final int notification_media_cancel_action = 2131559175;

    public static final int notification_template_big_media = 2131559176;

    public static final int notification_template_big_media_custom = 2131559177;

    public static final int notification_template_big_media_narrow = 2131559178;

    public static final int notification_template_big_media_narrow_custom = 2131559179;

    public static final int notification_template_custom_big = 2131559180;

    public static final int notification_template_icon_group = 2131559181;

    public static final int notification_template_lines_media = 2131559182;

    public static final int notification_template_media = 2131559183;

    public static final int notification_template_media_custom = 2131559184;

    public static final int notification_template_part_chronometer = 2131559185;

    public static final int notification_template_part_time = 2131559186;

    public static final int onevone_call_online_dialog = 2131559187;

    public static final int pager_navigator_layout = 2131559188;

    public static final int pager_navigator_layout_no_scroll = 2131559189;

    public static final int pay_activity_alipay_bill = 2131559190;

    public static final int personal_info_layout = 2131559191;

    public static final int photo_capture_item = 2131559192;

    public static final int pickerview_options = 2131559193;

    public static final int pickerview_time = 2131559194;

    public static final int play_type_dlg = 2131559195;

    public static final int play_type_dlg_item = 2131559196;

    public static final int player_item_base_view = 2131559197;

    public static final int player_item_short_video_play = 2131559198;

    public static final int player_item_short_video_play2 = 2131559199;

    public static final int progress_rectangle_text = 2131559201;

    public static final int prtrefresh_head = 2131559202;

    public static final int prtrefresh_head_sample = 2131559203;

    public static final int rank_item = 2131559206;

    public static final int rank_list_item = 2131559207;

    public static final int rank_mike_dialog = 2131559208;

    public static final int recharge_reward_dialog_main_layout = 2131559209;

    public static final int recharge_reward_list_item_layout = 2131559210;

    public static final int recyclerview_no_data_foot = 2131559211;

    public static final int recyclerview_no_more_data_foot = 2131559212;

    public static final int red_envelope_factory = 2131559213;

    public static final int refresh_footer = 2131559214;

    public static final int relation_wall_item = 2131559215;

    /**
     * From 2131559216 here the next field jumps to 2131559227, so ten numbers between them match
     * no name in this class. This is the widest gap among the fields shown.
     */
    public static final int report_photo_item = 2131559216;

    public static final int room_activity = 2131559227;

    public static final int room_activity_icon_list_banner = 2131559228;

    public static final int room_admin_item = 2131559230;

    public static final int room_admin_list = 2131559231;

    public static final int room_bosom_friend_special = 2131559232;

    public static final int room_chair_admin_operation_item = 2131559233;

    public static final int room_chair_gridview_item = 2131559234;

    public static final int room_chair_gridview_item_small = 2131559235;

    public static final int room_chairs_admin_dialog = 2131559236;

    public static final int room_charm_fragment = 2131559237;

    public static final int room_charm_rank_head = 2131559238;

    public static final int room_charm_rank_item = 2131559239;

    public static final int room_charm_rank_top_one_head_item = 2131559240;

    public static final int room_charm_rank_view = 2131559241;

    public static final int room_chat_blackgoldallnotice_item = 2131559242;

    public static final int room_chat_blackgoldphoto_item = 2131559243;

    public static final int room_chat_blank = 2131559244;

    public static final int room_chat_egg_item = 2131559245;

    public static final int room_chat_gift = 2131559246;

    public static final int room_chat_gift_new = 2131559247;

    public static final int room_chat_input = 2131559248;

    public static final int room_chat_item = 2131559249;

    public static final int room_chat_item_new = 2131559250;

    public static final int room_chat_item_punchcard = 2131559251;

    public static final int room_chat_magic_cube_super_reward = 2131559252;

    public static final int room_chat_magic_wand = 2131559253;

    public static final int room_chat_mic_face = 2131559254;

    public static final int room_chat_notice_gift = 2131559255;

    public static final int room_chat_order_item = 2131559256;

    public static final int room_chat_photo_item = 2131559257;

    public static final int room_chat_send_sud_prop = 2131559258;

    public static final int room_chat_vote = 2131559259;

    public static final int room_close_more_dialog = 2131559260;

    public static final int room_common_track_layout = 2131559261;

    public static final int room_dating_photo_item = 2131559262;

    public static final int room_dialog_hold_user_sitchair = 2131559263;

    public static final int room_draw_gift_layout = 2131559264;

    public static final int room_draw_result_layout = 2131559265;

    public static final int room_drawing_layout = 2131559266;

    public static final int room_emoji_grid_item = 2131559267;

    public static final int room_emoji_grid_item_view = 2131559268;

    public static final int room_emoji_view = 2131559269;

    public static final int room_enter_special_effect_item = 2131559270;

    public static final int room_first_recharge = 2131559271;

    public static final int room_first_recharge_tip_popup_window = 2131559272;

    public static final int room_float_popup_layout = 2131559273;

    public static final int room_function_item = 2131559274;

    public static final int room_function_item_game = 2131559275;

    public static final int room_function_item_title = 2131559276;

    public static final int room_function_view = 2131559277;

    public static final int room_game_ticket = 2131559278;

    /**
     * The next field is 2131559283, so 2131559280 to 2131559282 are not among these values.
     */
    public static final int room_gift_grid_view = 2131559279;

    public static final int room_head_view = 2131559283;

    public static final int room_home_fragment = 2131559284;

    public static final int room_info_layout = 2131559285;

    public static final int room_intimate_bg_item = 2131559287;

    public static final int room_intimate_follow_item = 2131559288;

    public static final int room_intimate_image_item = 2131559289;

    public static final int room_intimate_image_item_noe = 2131559290;

    public static final int room_intimate_item = 2131559291;

    public static final int room_intimate_pre_view_activity = 2131559292;

    public static final int room_intimate_view = 2131559293;

    public static final int room_line_item = 2131559294;

    public static final int room_mode_gv_item = 2131559295;

    public static final int room_onwheat_follow_item = 2131559298;

    public static final int room_pattern_view = 2131559299;

    public static final int room_prestige_fragment = 2131559304;

    public static final int room_prestige_rank_view = 2131559305;

    public static final int room_rank_fragment_view = 2131559306;

    public static final int room_rank_list_item = 2131559307;

    public static final int room_rank_view = 2131559308;

    public static final int room_search_history_item = 2131559309;

    public static final int room_setting_add_president_item = 2131559313;

    public static final int room_setting_intimate_bg_dialog = 2131559314;

    public static final int room_setting_remove_president_item = 2131559315;

    public static final int room_share_friend = 2131559316;

    public static final int room_share_friend_item = 2131559317;

    public static final int room_share_view = 2131559318;

    public static final int room_talk_intimate_tip_factory = 2131559319;

    public static final int room_talk_taillight_layout = 2131559320;

    public static final int room_theme_buy_dialog = 2131559321;

    public static final int room_theme_buy_item = 2131559322;

    public static final int room_theme_dialog = 2131559323;

    public static final int room_theme_preview_activity = 2131559324;

    public static final int room_tool_bar_view = 2131559325;

    public static final int room_tools_dialog = 2131559326;

    public static final int room_top_left_activity_entrance_layout = 2131559327;

    public static final int room_top_right_activity_entrance_layout = 2131559328;

    public static final int room_user_fragment_view = 2131559329;

    public static final int room_user_list_view = 2131559330;

    public static final int room_view = 2131559331;

    public static final int room_view_bottom_icons = 2131559332;

    public static final int room_view_chair_charm = 2131559333;

    public static final int room_view_chair_pk_value = 2131559334;

    public static final int room_view_chairs_view = 2131559335;

    public static final int room_view_entrance_banner = 2131559336;

    public static final int room_view_right_tools_view = 2131559337;

    public static final int room_view_room_owner_view = 2131559338;

    public static final int room_view_talk_view = 2131559339;

    public static final int room_voice_button_view = 2131559340;

    public static final int room_voice_games_layout = 2131559341;

    public static final int room_vote_own_record_fragment = 2131559342;

    public static final int room_vote_room_record_fragment = 2131559343;

    /**
     * Between 2131559343 above and 2131559351 here, seven numbers go unused by this class.
     */
    public static final int roomsetting_intimate_pre_item = 2131559351;

    public static final int rv_game_palyer_item = 2131559352;

    public static final int search_view_layout = 2131559353;

    public static final int search_word_layout = 2131559354;

    public static final int select_dialog_item_material = 2131559355;

    public static final int select_dialog_multichoice_material = 2131559356;

    public static final int select_dialog_singlechoice_material = 2131559357;

    public static final int servive_choice_pop = 2131559358;

    public static final int softupdate_progress = 2131559362;

    public static final int srl_classics_footer = 2131559363;

    public static final int srl_classics_header = 2131559364;

    public static final int sudgame_invite_msg_layout = 2131559367;

    public static final int support_recycler_view_item = 2131559369;

    public static final int support_recycler_view_load_more = 2131559370;

    public static final int support_simple_spinner_dropdown_item = 2131559371;

    public static final int sys_msg_item = 2131559372;

    public static final int tab_item_layout = 2131559373;

    public static final int test_action_chip = 2131559374;

    public static final int test_chip_zero_corner_radius = 2131559375;

    public static final int test_design_checkbox = 2131559376;

    public static final int test_design_radiobutton = 2131559377;

    public static final int test_exposed_dropdown_menu = 2131559378;

    public static final int test_navigation_bar_item_layout = 2131559379;

    public static final int test_reflow_chipgroup = 2131559380;

    public static final int test_toolbar = 2131559381;

    public static final int test_toolbar_custom_background = 2131559382;

    public static final int test_toolbar_elevation = 2131559383;

    public static final int test_toolbar_surface = 2131559384;

    public static final int text_view_with_line_height_from_appearance = 2131559385;

    public static final int text_view_with_line_height_from_layout = 2131559386;

    public static final int text_view_with_line_height_from_style = 2131559387;

    public static final int text_view_with_theme_line_height = 2131559388;

    public static final int text_view_without_line_height = 2131559389;

    public static final int tip_address = 2131559390;

    public static final int top_gift_marquee_view = 2131559391;

    public static final int transient_notification = 2131559392;

    public static final int trend_choose_group_view = 2131559393;

    public static final int trend_photo_add_view = 2131559394;

    public static final int trend_photo_view = 2131559395;

    public static final int trend_tag_view = 2131559396;

    public static final int trend_view_image_grid = 2131559397;

    public static final int ucrop_activity_photobox = 2131559398;

    public static final int ucrop_aspect_ratio = 2131559399;

    public static final int ucrop_controls = 2131559400;

    public static final int ucrop_fragment_photobox = 2131559401;

    public static final int ucrop_layout_rotate_wheel = 2131559402;

    public static final int ucrop_layout_scale_wheel = 2131559403;

    public static final int ucrop_view = 2131559404;

    public static final int ugckit_fragment_dialog_permission_introduction = 2131559405;

    public static final int ugckit_item_edit_view = 2131559406;

    public static final int ugckit_item_ugc_video = 2131559407;

    public static final int ugckit_layout_joiner_progress = 2131559408;

    public static final int ugckit_picker_layout = 2131559409;

    public static final int ugckit_picture_list_layout = 2131559410;

    public static final int ugckit_picture_pick_layout = 2131559411;

    public static final int ugckit_publish_video_layout = 2131559412;

    public static final int ugckit_swipe_item = 2131559413;

    public static final int ugckit_swipe_menu_item = 2131559414;

    public static final int ugckit_title_bar_layout = 2131559415;

    public static final int ugckit_video_cut_kit = 2131559416;

    public static final int ugckit_video_cut_layout = 2131559417;

    public static final int ugckit_video_edit_layout = 2131559418;

    public static final int update_dialog = 2131559419;

    public static final int update_dialog_v2 = 2131559420;

    public static final int user_accountview_item = 2131559421;

    public static final int user_activity_aboutus = 2131559422;

    public static final int user_activity_chatpms = 2131559423;

    public static final int user_activity_countrylist = 2131559424;

    public static final int user_activity_id_password_card = 2131559425;

    public static final int user_activity_id_password_init = 2131559426;

    public static final int user_activity_id_password_update = 2131559427;

    public static final int user_activity_level = 2131559428;

    public static final int user_activity_login = 2131559429;

    public static final int user_activity_login_id = 2131559430;

    public static final int user_activity_login_select = 2131559431;

    public static final int user_activity_phone_register = 2131559432;

    public static final int user_activity_platform_account_login = 2131559433;

    public static final int user_activity_player_area = 2131559434;

    public static final int user_activity_privacy = 2131559435;

    public static final int user_activity_reset_psw = 2131559436;

    public static final int user_activity_sms_confirm2 = 2131559437;

    public static final int user_activity_user_protocol = 2131559438;

    public static final int user_activity_zone = 2131559439;

    public static final int user_actvitiy_bind_result = 2131559440;

    public static final int user_best_friend_layout = 2131559441;

    public static final int user_card_layout_union_info_view = 2131559442;

    public static final int user_dialog_best_friend_detail = 2131559443;

    public static final int user_dialog_delete_friend = 2131559444;

    public static final int user_dialog_hight_quality = 2131559445;

    public static final int user_dialog_phone_register_advice = 2131559446;

    public static final int user_history_friend_layout = 2131559447;

    public static final int user_info_fragment = 2131559448;

    public static final int user_intimate_title_popup_layout = 2131559449;

    public static final int user_item_best_friend = 2131559450;

    public static final int user_item_gift_rank = 2131559451;

    public static final int user_item_platform_account = 2131559452;

    public static final int user_latest_gift_record = 2131559453;

    public static final int user_login_account_view = 2131559454;

    public static final int user_sex_layout = 2131559455;

    public static final int user_supermanager_dialog = 2131559456;

    public static final int user_view_best_friend_detail = 2131559457;

    public static final int user_view_seek_bar = 2131559458;

    public static final int user_view_share = 2131559459;

    public static final int user_view_visiting_card3 = 2131559460;

    /**
     * This name and the ones below it break from alphabetical order, yet their values keep rising.
     * Order of values follows the order of this list, not the sort order of the names.
     */
    public static final int user_cynodex_oper_dialog = 2131559461;

    public static final int user_cynodex_oper_dialog2 = 2131559462;

    public static final int user_cynodex_operlist_item = 2131559463;

    public static final int user_cynodex_operlist_item2 = 2131559464;

    public static final int user_cynodex_showmeaning_dialog = 2131559465;

    public static final int user_voice_layout = 2131559466;

    public static final int user_zone_dialog_visitor_more = 2131559467;

    public static final int user_zone_dialog_visitor_warning = 2131559468;

    public static final int user_zone_effect_dialog = 2131559469;

    public static final int user_zone_fragment = 2131559470;

    public static final int user_zone_gift_detail_dialog = 2131559471;

    public static final int user_zone_gray_gift_item = 2131559472;

    public static final int user_zone_icon_showing_info = 2131559473;

    public static final int user_zone_no_light_gift_wall = 2131559474;

    public static final int user_zone_title_layout = 2131559475;

    public static final int user_zone_visitor_empty = 2131559476;

    public static final int user_zone_visitor_layout = 2131559477;

    public static final int user_zone_visitor_look_me_item = 2131559478;

    public static final int user_zone_visitor_look_me_layout = 2131559479;

    public static final int user_zone_visitor_look_who_item = 2131559480;

    public static final int user_zone_visitor_look_who_layout = 2131559481;

    public static final int user_zone_whale_float_view = 2131559482;

    public static final int vap_player_dialog_layout = 2131559483;

    /**
     * Two numbers, 2131559484 and 2131559485, lie between the previous field and this one and
     * match no name here.
     */
    public static final int vgame_controll_main_layout = 2131559486;

    public static final int video_call_layout = 2131559487;

    public static final int video_oper_dialog = 2131559488;

    public static final int video_operlist_item = 2131559489;

    public static final int view_attach = 2131559490;

    public static final int view_audio_call_floating = 2131559491;

    public static final int view_chat_game_loading = 2131559492;

    public static final int view_com_list = 2131559493;

    public static final int view_egg_pop_setting = 2131559494;

    public static final int view_group_template_title = 2131559495;

    public static final int view_stub_my_room_rank = 2131559496;

    public static final int view_verify_code = 2131559497;

    public static final int view_video_call_floating = 2131559498;

    public static final int vip_privilege_tips_dialog_main_layout = 2131559501;

    public static final int visit_no_more_data_foot = 2131559502;

    public static final int voice_chat_layout = 2131559503;

    public static final int voice_effect = 2131559504;

    public static final int voice_share_view = 2131559505;

    public static final int vote_chair_gv_item = 2131559506;

    public static final int vote_dialog = 2131559507;

    public static final int vote_expandlist_child_item = 2131559508;

    public static final int vote_expandlist_group_item = 2131559509;

    public static final int vote_record_own_fragment = 2131559510;

    public static final int vote_record_own_item = 2131559511;

    public static final int wait_call_1v1_dialog_layout = 2131559512;

    public static final int widget_item_room_rank_second = 2131559513;

    public static final int widget_item_room_rank_third = 2131559514;

    public static final int xrefreshview_footer = 2131559515;

    public static final int xrefreshview_header = 2131559516;

    public static final int young_mode_dialog_layout = 2131559517;

    public static final int zone_cars_list_layout = 2131559518;

    public static final int zone_headers_list_layout = 2131559519;

    public static final int zone_medal_list_layout = 2131559520;

    public static final int zone_medal_list_layout_item = 2131559521;

    /**
     * Highest value in the class. No field holds 0, so code that stores one of these ids may use 0
     * to mean that no layout is chosen without clashing with a real entry.
     */
    public static final int zone_video_list_layout = 2131559522;

    /**
     * Private and empty, so no code outside this class can create an instance. All access goes
     * through the static fields, whose values are fixed when the class is compiled.
     */
    private R$layout() {
    }
}
