/*
 * Holds one public int constant for each named string entry, and nothing else. The class has no
 * methods, so any use of these values happens in other classes, which pass a value wherever a
 * string identifier is expected. Each field is static final and set from a literal, which makes it
 * a compile-time constant. Java copies such constants into every class that references them, so a
 * changed value reaches callers only after those callers are recompiled. Every value shown is
 * distinct, and the values rise in the same order as the field names sort.
 */
package com.tellalor.roompk;

/**
 * Members are reached statically, as in R$string.invite_pk; nothing in the class holds
 * per-instance state.
 */
public final class R$string
{
    /**
     * inviteing_pk (2131953457) sits just above invite_pk (2131953451). That matches name order,
     * because '_' sorts before 'i', so "invite_pk" comes before "inviteing_pk". The two are
     * separate entries, not aliases.
     */
    public static final int                     inviteing_pk
	= 2131953457;
    /**
     * random_matching is 2131954251, one above random_match at 2131954250, so the shorter name
     * takes the lower value. Confusing the two selects a different entry without any compile
     * error.
     */
    public static final int                     random_matching
	= 2131954251;
    /**
     * match_fail, minutes and mute_other_room are declared apart, but their values are 2131953570,
     * 2131953652 and 2131953724, which rise in the same order as their names.
     */
    public static final int                     match_fail
	= 2131953570;

	/**
	 * mute_other_room and unmute_other_room are independent constants. Nothing here links the
	 * pair, so code that switches between them must choose one from its own state.
	 */
	public static final int mute_other_room = 2131953724;

	/**
	 * Its value 2131954661 falls between unlock_this_mic (2131954660) and update_failed
	 * (2131954662) in the sorted run below, so it belongs to that sequence even though it is
	 * declared up here. Declaration position has no effect on the value.
	 */
	public static final int unmute_other_room = 2131954661;

	/**
	 * OtherRoomSoundHasTurnedOn (2131952158) is one above OtherRoomSoundHasBeenTurnedOff
	 * (2131952157). This follows name order ("HasB" before "HasT") and not the order of
	 * declaration.
	 */
	public static final int OtherRoomSoundHasTurnedOn = 2131952158;

	public static final int OtherRoomSoundHasBeenTurnedOff = 2131952157;

	/**
	 * Names that begin with an uppercase letter hold the lowest values in the class, which is
	 * consistent with uppercase letters sorting before lowercase ones. Result is 2131952276, above
	 * Reject at 2131952252 because 'j' sorts before 's'.
	 */
	public static final int Result = 2131952276;

	public static final int Reject = 2131952252;

	/**
	 * close_pk_screen_tips (2131952816) and close_pk_toast_tips (2131952817) are consecutive but
	 * distinct entries. Swapping them compiles silently and selects the other entry.
	 */
	public static final int close_pk_screen_tips = 2131952816;

	/**
	 * other_close_pk_invite_tips (2131954083) and OtherPartyHasCanceledCrossRoomPk (2131952155)
	 * are unrelated constants. The difference in letter case places them far apart in value.
	 */
	public static final int other_close_pk_invite_tips = 2131954083;

	public static final int OtherPartyHasCanceledCrossRoomPk = 2131952155;

	/**
	 * exit_pk_tips (2131952978) and exit_pk_title (2131952979) are adjacent because "tips" sorts
	 * just before "title" ('p' before 't').
	 */
	public static final int exit_pk_tips = 2131952978;

	public static final int exit_pk_title = 2131952979;

	/**
	 * invite_pk is the lower of the invite pair; inviteing_pk, declared above, holds 2131953457.
	 */
	public static final int invite_pk = 2131953451;

	/**
	 * random_match is one below random_matching, which is declared earlier in the file.
	 */
	public static final int random_match = 2131954250;

	/**
	 * ConnectingScreen holds 2131951777, the smallest value in the class.
	 */
	public static final int ConnectingScreen = 2131951777;

	/**
	 * The field named minutes holds 2131953652. That is an identifier, not a count of minutes, so
	 * it must not be used in time arithmetic.
	 */
	public static final int minutes = 2131953652;

	public static final int cannotjoinotherroom = 2131952741;

	/**
	 * setting_tips is declared here, but its value 2131954456 lies between setting_succeeded
	 * (2131954455) and setting_title (2131954457) in the run below, again in name order.
	 */
	public static final int setting_tips = 2131954456;

	/**
	 * open_pk_screen_tips (2131953770) and close_pk_screen_tips (2131952816) are not a numeric
	 * pair. Neither value can be derived from the other.
	 */
	public static final int open_pk_screen_tips = 2131953770;

	/**
	 * close_pk_toast_tips is the higher of the two consecutive close_pk constants, one above
	 * close_pk_screen_tips.
	 */
	public static final int close_pk_toast_tips = 2131952817;

	/**
	 * From here on, fields are declared in name order and their values climb with them. Any two
	 * fields sharing a value would be indistinguishable to callers, so every value added to this
	 * run must differ from all the others.
	 */
	public static final int set_admin = 2131954451;

	public static final int set_admin_text = 2131954452;

	public static final int set_password = 2131954453;

	public static final int setting_id_password = 2131954454;

	public static final int setting_succeeded = 2131954455;

	public static final int setting_title = 2131954457;

	public static final int sex_boy = 2131954458;

	public static final int sex_girl = 2131954459;

	public static final int share_tip = 2131954460;

	public static final int share_user_id = 2131954461;

	public static final int shop_low_limit_intimate_firend = 2131954462;

	/**
	 * six_char_and_num is 2131954464. Like every field here, it identifies an entry and is not
	 * itself a length or count.
	 */
	public static final int six_char_and_num = 2131954464;

	public static final int skill_detail_order_counts = 2131954465;

	public static final int skills = 2131954466;

	public static final int skin_authority_wechat_account = 2131954467;

	public static final int skin_camera_permission = 2131954468;

	public static final int skin_certification_check_dialog_message = 2131954469;

	public static final int skin_certification_child_dialog_message = 2131954470;

	public static final int skin_common_share_content = 2131954471;

	public static final int skin_control_microphone_tips = 2131954472;

	/**
	 * The skin_ prefixed fields are separate constants from the unprefixed names they resemble.
	 * For example, skin_soft_update_title (2131954505) and soft_update_title (2131954527) are
	 * different values.
	 */
	public static final int skin_eternity_all_room_tip = 2131954473;

	public static final int skin_friends_in_app = 2131954474;

	public static final int skin_id_login = 2131954475;

	public static final int skin_im_should_protected_privacy = 2131954476;

	public static final int skin_im_tips_greet = 2131954477;

	public static final int skin_into_app = 2131954478;

	public static final int skin_invite_decthree = 2131954479;

	public static final int skin_invite_share_content = 2131954480;

	public static final int skin_invite_share_title = 2131954481;

	public static final int skin_loyal_all_room_tip = 2131954482;

	public static final int skin_main_phone_per = 2131954483;

	public static final int skin_make_friends_each_other = 2131954484;

	public static final int skin_meownest_nomedal_prompt = 2131954485;

	public static final int skin_music_tips_content = 2131954486;

	public static final int skin_new_invite_share_content = 2131954487;

	public static final int skin_new_room_share_content = 2131954488;

	public static final int skin_notification_desc = 2131954489;

	/**
	 * skin_permission_sdcard, skin_permission_sdcard2 and skin_permission_sdcard_phone take
	 * 2131954490, 2131954491 and 2131954492. "sdcard2" precedes "sdcard_phone" because '2' sorts
	 * before '_'.
	 */
	public static final int skin_permission_sdcard = 2131954490;

	public static final int skin_permission_sdcard2 = 2131954491;

	public static final int skin_permission_sdcard_phone = 2131954492;

	public static final int skin_player_second = 2131954493;

	public static final int skin_privacy_content = 2131954494;

	public static final int skin_punishment_warn_desc = 2131954495;

	public static final int skin_punishmented_hint_desc = 2131954496;

	public static final int skin_room_finish = 2131954497;

	public static final int skin_room_notic_made_friends = 2131954498;

	/**
	 * skin_room_notic_made_friends2 is one above skin_room_notic_made_friends, so the numeric
	 * suffix only orders the two; it does not offset the value by two.
	 */
	public static final int skin_room_notic_made_friends2 = 2131954499;

	public static final int skin_room_share_content = 2131954500;

	public static final int skin_room_share_title = 2131954501;

	public static final int skin_room_theme_cute = 2131954502;

	public static final int skin_room_top_msg_of_excellent_content = 2131954503;

	public static final int skin_share_app_name = 2131954504;

	public static final int skin_soft_update_title = 2131954505;

	public static final int skin_trend_in_app = 2131954506;

	public static final int skin_user_agreement = 2131954507;

	/**
	 * skin_user_agreement2 (2131954508) directly follows skin_user_agreement (2131954507), in the
	 * same pattern as the other suffixed pairs.
	 */
	public static final int skin_user_agreement2 = 2131954508;

	public static final int skin_voice_share_content = 2131954509;

	public static final int skin_vote_hint = 2131954510;

	public static final int skin_we_are_in_the_room = 2131954511;

	public static final int skin_welcome = 2131954512;

	public static final int skin_young_mode = 2131954513;

	public static final int skin_young_mode_desc = 2131954514;

	public static final int snap_chat_client_id = 2131954515;

	public static final int social_login_qq_app_id = 2131954516;

	public static final int social_login_qq_app_key = 2131954517;

	public static final int social_login_qq_protocol_scheme = 2131954518;

	public static final int social_login_wx_app_id = 2131954519;

	public static final int social_login_wx_app_secret = 2131954520;

	public static final int social_login_wx_scope = 2131954521;

	public static final int social_login_wx_state = 2131954522;

	public static final int soft_update_cancel = 2131954523;

	public static final int soft_update_info = 2131954524;

	public static final int soft_update_later = 2131954525;

	public static final int soft_update_no = 2131954526;

	/**
	 * soft_update_title is unrelated to skin_soft_update_title despite the shared words.
	 */
	public static final int soft_update_title = 2131954527;

	public static final int soft_update_updatebtn = 2131954528;

	public static final int soft_updating = 2131954529;

	public static final int sound_console = 2131954530;

	/**
	 * The srl_ fields run 2131954531 to 2131954547. The footer entries (2131954533 to 2131954539)
	 * all precede the header entries (2131954540 to 2131954547) because "footer" sorts before
	 * "header".
	 */
	public static final int srl_component_falsify = 2131954531;

	public static final int srl_content_empty = 2131954532;

	public static final int srl_footer_failed = 2131954533;

	public static final int srl_footer_finish = 2131954534;

	public static final int srl_footer_loading = 2131954535;

	public static final int srl_footer_nothing = 2131954536;

	public static final int srl_footer_pulling = 2131954537;

	public static final int srl_footer_refreshing = 2131954538;

	public static final int srl_footer_release = 2131954539;

	/**
	 * srl_header_failed starts the header group at 2131954540, one above srl_footer_release.
	 */
	public static final int srl_header_failed = 2131954540;

	public static final int srl_header_finish = 2131954541;

	public static final int srl_header_loading = 2131954542;

	public static final int srl_header_pulling = 2131954543;

	public static final int srl_header_refreshing = 2131954544;

	public static final int srl_header_release = 2131954545;

	public static final int srl_header_secondary = 2131954546;

	public static final int srl_header_update = 2131954547;

	public static final int star_myrank = 2131954548;

	public static final int star_vaule = 2131954549;

	public static final int start_line_for_mic = 2131954550;

	public static final int status_bar_notification_info_overflow = 2131954551;

	/**
	 * store_buy (2131954552) precedes store_buy_honor, store_buy_loyal, store_buy_money and
	 * store_buy_text, which take 2131954553 to 2131954556, because a name sorts before any longer
	 * name it begins.
	 */
	public static final int store_buy = 2131954552;

	public static final int store_buy_honor = 2131954553;

	public static final int store_buy_loyal = 2131954554;

	public static final int store_buy_money = 2131954555;

	public static final int store_buy_text = 2131954556;

	public static final int store_donate = 2131954557;

	public static final int support_recycler_click_load_more = 2131954558;

	public static final int support_recycler_data_empty = 2131954559;

	public static final int support_recycler_load_error = 2131954560;

	public static final int support_recycler_load_more_message = 2131954561;

	public static final int support_recycler_more_not = 2131954562;

	public static final int switch_room_mode_failed = 2131954563;

	public static final int take_mic = 2131954564;

	public static final int take_off_mic = 2131954565;

	public static final int take_on_mic = 2131954566;

	public static final int take_photo = 2131954567;

	public static final int text_age = 2131954568;

	public static final int text_search = 2131954569;

	public static final int this_gift_can_only_be_given_to_one = 2131954570;

	/**
	 * time_day through time_yesterday occupy 2131954571 to 2131954578.
	 */
	public static final int time_day = 2131954571;

	public static final int time_hours_ago = 2131954572;

	public static final int time_just_now = 2131954573;

	public static final int time_minutes_ago = 2131954574;

	public static final int time_month = 2131954575;

	public static final int time_more = 2131954576;

	public static final int time_year = 2131954577;

	/**
	 * time_yesterday (2131954578) and yesterday (2131954842) are different constants with
	 * different values, so one cannot replace the other.
	 */
	public static final int time_yesterday = 2131954578;

	public static final int tip_cm_server = 2131954579;

	public static final int tips = 2131954580;

	public static final int title_camera = 2131954581;

	public static final int title_choose_image_provider = 2131954582;

	public static final int title_cm_protocol = 2131954583;

	public static final int title_gallery = 2131954584;

	public static final int title_modify = 2131954585;

	public static final int title_settings_dialog = 2131954586;

	/**
	 * today (2131954587) is unrelated to the time_ group above it.
	 */
	public static final int today = 2131954587;

	/**
	 * total_rank (2131954589) and total_rank1 (2131954590) are distinct consecutive entries; the
	 * trailing digit orders them and does not index them.
	 */
	public static final int total_rank = 2131954589;

	public static final int total_rank1 = 2131954590;

	/**
	 * transaction_is_under_processing and transaction_is_under_processing1 hold 2131954592 and
	 * 2131954593. Like the other suffixed pairs, they are separate entries.
	 */
	public static final int transaction_is_under_processing = 2131954592;

	public static final int transaction_is_under_processing1 = 2131954593;

	/**
	 * The trend fields span 2131954594 (trend) to 2131954633 (trend_zone_skill_empty_prompt), each
	 * one above the last in name order.
	 */
	public static final int trend = 2131954594;

	public static final int trend_add_tag_prompt = 2131954595;

	public static final int trend_all_comment_title = 2131954596;

	public static final int trend_cancel_title = 2131954597;

	public static final int trend_choose_send = 2131954598;

	public static final int trend_comment_details_title = 2131954599;

	public static final int trend_comment_no_data = 2131954600;

	public static final int trend_comment_no_input_prompt = 2131954601;

	public static final int trend_comment_reply = 2131954602;

	public static final int trend_comment_reply_input_hint = 2131954603;

	public static final int trend_comment_reply_title = 2131954604;

	public static final int trend_comment_send = 2131954605;

	public static final int trend_comment_success = 2131954606;

	/**
	 * trend_comment_tab_all (2131954607) precedes trend_comment_tab_all_title (2131954608) because
	 * the shorter name is a prefix of the longer one.
	 */
	public static final int trend_comment_tab_all = 2131954607;

	public static final int trend_comment_tab_all_title = 2131954608;

	public static final int trend_delete_title = 2131954609;

	public static final int trend_details = 2131954610;

	public static final int trend_details_comment_input_hint = 2131954611;

	public static final int trend_details_like_text = 2131954612;

	public static final int trend_group_name = 2131954613;

	public static final int trend_home_room_info = 2131954614;

	public static final int trend_like_details = 2131954615;

	public static final int trend_like_limit_count = 2131954616;

	public static final int trend_like_success = 2131954617;

	public static final int trend_mine_empty = 2131954618;

	public static final int trend_msg = 2131954619;

	public static final int trend_order = 2131954620;

	public static final int trend_other_empty = 2131954621;

	public static final int trend_publish = 2131954622;

	public static final int trend_publish_dialog_btn = 2131954623;

	public static final int trend_publish_dialog_content = 2131954624;

	public static final int trend_publish_dialog_title = 2131954625;

	public static final int trend_publish_hint = 2131954626;

	public static final int trend_publish_text_num = 2131954627;

	public static final int trend_remove_success = 2131954628;

	public static final int trend_reply_title = 2131954629;

	public static final int trend_report_title = 2131954630;

	public static final int trend_share_img = 2131954631;

	public static final int trend_unlike_success = 2131954632;

	public static final int trend_zone_skill_empty_prompt = 2131954633;

	public static final int tv_connect_failed_tip = 2131954634;

	public static final int tv_go_rank = 2131954635;

	/**
	 * The value of u is 2131954636, one above tv_go_rank, which follows from name order.
	 */
	public static final int u = 2131954636;

	public static final int ucrop_crop = 2131954637;

	public static final int ucrop_error_input_data_is_absent = 2131954638;

	public static final int ucrop_label_edit_photo = 2131954639;

	public static final int ucrop_label_original = 2131954640;

	public static final int ucrop_menu_crop = 2131954641;

	public static final int ucrop_mutate_exception_hint = 2131954642;

	public static final int ucrop_rotate = 2131954643;

	public static final int ucrop_scale = 2131954644;

	public static final int ugckit_cancel_publish_msg = 2131954645;

	public static final int ugckit_cancel_publish_title = 2131954646;

	public static final int ugckit_video_choose = 2131954647;

	public static final int ugckit_video_cutter_activity_load_video_success_already_picked = 2131954648;

	public static final int ugckit_video_cutting = 2131954649;

	public static final int ugckit_video_long_drag = 2131954650;

	public static final int ugckit_video_publisher_activity_is_uploading = 2131954651;

	public static final int ugckit_wrong_click = 2131954652;

	public static final int un_ban_mic = 2131954653;

	public static final int unban_mic_by_admin = 2131954654;

	public static final int unban_talk = 2131954655;

	public static final int unblock_confirm_message = 2131954656;

	public static final int under_review = 2131954657;

	public static final int unforbit_speak_success = 2131954658;

	public static final int unlock_all_mic = 2131954659;

	public static final int unlock_this_mic = 2131954660;

	/**
	 * update_failed, update_id_password, update_sex_success and update_success take 2131954662 to
	 * 2131954665. "update_sex_success" sorts before "update_success" because 'e' precedes 'u'.
	 */
	public static final int update_failed = 2131954662;

	public static final int update_id_password = 2131954663;

	public static final int update_sex_success = 2131954664;

	public static final int update_success = 2131954665;

	public static final int upgrade = 2131954666;

	/**
	 * upload_failed (2131954667) is one below upload_success (2131954668) because 'f' sorts before
	 * 's'.
	 */
	public static final int upload_failed = 2131954667;

	public static final int upload_success = 2131954668;

	public static final int upload_voice_failed_please_try_again = 2131954669;

	public static final int upload_voice_successfully = 2131954670;

	public static final int user_ban_account = 2131954671;

	public static final int user_black_list_title = 2131954672;

	public static final int user_enter_room = 2131954673;

	public static final int user_gift_rank = 2131954674;

	public static final int user_gift_rank_top = 2131954675;

	public static final int user_h5_unified_portal = 2131954676;

	public static final int user_has_left_the_room = 2131954677;

	public static final int user_info_auth = 2131954678;

	public static final int user_info_has_auth = 2131954679;

	public static final int user_info_id = 2131954680;

	public static final int user_info_no_auth = 2131954681;

	public static final int user_info_not_found = 2131954682;

	public static final int user_info_order_checking = 2131954683;

	public static final int user_info_order_should_write = 2131954684;

	public static final int user_info_should_auth = 2131954685;

	public static final int user_info_submit_tip = 2131954686;

	public static final int user_info_version = 2131954687;

	public static final int user_info_version_can_upgrade = 2131954688;

	public static final int user_info_version_get_falied = 2131954689;

	public static final int user_info_version_newest = 2131954690;

	public static final int user_intimate_friend_level = 2131954691;

	public static final int user_intimate_max_title_len = 2131954692;

	public static final int user_intimate_min_level_tip = 2131954693;

	public static final int user_intimate_title = 2131954694;

	public static final int user_intimate_title_change_empty = 2131954695;

	public static final int user_intimate_title_change_tips = 2131954696;

	/**
	 * user_login_fail (2131954697) directly precedes user_login_fail_check_net (2131954698); the
	 * prefix sorts first.
	 */
	public static final int user_login_fail = 2131954697;

	public static final int user_login_fail_check_net = 2131954698;

	public static final int user_login_privacy = 2131954699;

	public static final int user_login_privacy_check_tips = 2131954700;

	public static final int user_mall_point = 2131954701;

	public static final int user_manage = 2131954702;

	public static final int user_mind_audit_refuse = 2131954703;

	public static final int user_mind_have_updata = 2131954704;

	public static final int user_mind_is_auditing = 2131954705;

	public static final int user_modify_remark = 2131954706;

	public static final int user_personal_edit_zone = 2131954707;

	public static final int user_personal_edit_zone_tip = 2131954708;

	public static final int user_personal_info = 2131954709;

	public static final int user_photo_status_checking = 2131954710;

	public static final int user_privacy_classify_nearby = 2131954711;

	public static final int user_privacy_classify_push = 2131954712;

	public static final int user_privacy_classify_self = 2131954713;

	public static final int user_privacy_classify_trend = 2131954714;

	public static final int user_privacy_classify_visitor = 2131954715;

	public static final int user_privacy_follow = 2131954716;

	public static final int user_privacy_follow_content = 2131954717;

	public static final int user_privacy_invisible = 2131954718;

	public static final int user_privacy_invisible_content = 2131954719;

	public static final int user_privacy_location = 2131954720;

	public static final int user_privacy_location_content = 2131954721;

	public static final int user_privacy_title = 2131954722;

	public static final int user_privacy_trend = 2131954723;

	public static final int user_privacy_trend_content = 2131954724;

	public static final int user_privacy_trend_message = 2131954725;

	public static final int user_privacy_trend_message_content = 2131954726;

	public static final int user_privacy_trend_push = 2131954727;

	public static final int user_privacy_trend_push_content = 2131954728;

	public static final int user_privacy_visitor = 2131954729;

	public static final int user_privacy_visitor_content = 2131954730;

	public static final int user_relieve_comment_ban = 2131954731;

	public static final int user_relieve_publish_ban = 2131954732;

	public static final int user_review = 2131954733;

	public static final int user_supper_admin_day = 2131954734;

	public static final int user_unfollow_tip = 2131954735;

	public static final int user_upload_zone_cover_tips = 2131954736;

	public static final int user_verification_login_label = 2131954737;

	public static final int user_verification_success_label = 2131954738;

	public static final int user_visiting_card_report = 2131954739;

	public static final int user_warn_by_super_admin = 2131954740;

	/**
	 * The user_zone fields run from 2131954741 to 2131954782 in name order. Each *_failed entry
	 * sits just below its matching *_success entry, as with user_zone_cancel_hide_failed and
	 * user_zone_cancel_hide_success.
	 */
	public static final int user_zone_cancel_hide_failed = 2131954741;

	public static final int user_zone_cancel_hide_success = 2131954742;

	public static final int user_zone_cancel_invisible_failed = 2131954743;

	public static final int user_zone_cancel_invisible_success = 2131954744;

	public static final int user_zone_charm_level = 2131954745;

	public static final int user_zone_chat = 2131954746;

	/**
	 * user_zone_decroate_cancel_success (2131954747) precedes user_zone_decroate_success
	 * (2131954748) because 'c' sorts before 's'.
	 */
	public static final int user_zone_decroate_cancel_success = 2131954747;

	public static final int user_zone_decroate_success = 2131954748;

	public static final int user_zone_empty = 2131954749;

	public static final int user_zone_forever_header_effect = 2131954750;

	public static final int user_zone_forever_taillight_effect = 2131954751;

	public static final int user_zone_gift_send = 2131954752;

	public static final int user_zone_header_effect_title = 2131954753;

	public static final int user_zone_height_quality = 2131954754;

	public static final int user_zone_hide_failed = 2131954755;

	public static final int user_zone_hide_success = 2131954756;

	public static final int user_zone_in_room = 2131954757;

	public static final int user_zone_invisible_failed = 2131954758;

	public static final int user_zone_invisible_success = 2131954759;

	public static final int user_zone_last_day = 2131954760;

	public static final int user_zone_look_me = 2131954761;

	public static final int user_zone_look_who = 2131954762;

	public static final int user_zone_my_visitor = 2131954763;

	public static final int user_zone_network_error = 2131954764;

	public static final int user_zone_order_level = 2131954765;

	public static final int user_zone_other_empty = 2131954766;

	public static final int user_zone_other_visitor = 2131954767;

	public static final int user_zone_remaining_time = 2131954768;

	public static final int user_zone_remove_failed = 2131954769;

	public static final int user_zone_remove_success = 2131954770;

	public static final int user_zone_self_empty = 2131954771;

	public static final int user_zone_singer = 2131954772;

	public static final int user_zone_taillight_effect_title = 2131954773;

	public static final int user_zone_trend_count = 2131954774;

	public static final int user_zone_visit_hide_limit = 2131954775;

	public static final int user_zone_visit_invisible_limit = 2131954776;

	public static final int user_zone_visit_more_num = 2131954777;

	public static final int user_zone_visit_num = 2131954778;

	public static final int user_zone_wealth_level = 2131954779;

	public static final int user_zone_whale_toast_notice = 2131954780;

	public static final int user_zone_whale_toast_tips = 2131954781;

	public static final int user_zone_whale_tv_tips = 2131954782;

	public static final int verify_code_empty = 2131954783;

	public static final int vip_down_badge = 2131954784;

	public static final int vip_down_entry_effects = 2131954785;

	public static final int vip_down_ex_avatar_frame = 2131954786;

	public static final int vip_down_ex_gift = 2131954787;

	/**
	 * visitor_cancel_hide_record and visitor_cancel_invisible_record (2131954788, 2131954789)
	 * precede the plain visitor_hide_record and visitor_invisible_record (2131954790, 2131954791).
	 */
	public static final int visitor_cancel_hide_record = 2131954788;

	public static final int visitor_cancel_invisible_record = 2131954789;

	public static final int visitor_hide_record = 2131954790;

	public static final int visitor_invisible_record = 2131954791;

	public static final int voice_audition = 2131954792;

	/**
	 * The vote fields occupy 2131954793 to 2131954813. vote_name (2131954799) precedes
	 * vote_name_no_write_prompt and vote_name_text by the prefix rule.
	 */
	public static final int vote_all_num = 2131954793;

	public static final int vote_button = 2131954794;

	public static final int vote_launch = 2131954795;

	public static final int vote_launch_text_null = 2131954796;

	public static final int vote_launch_time = 2131954797;

	public static final int vote_launch_title = 2131954798;

	public static final int vote_name = 2131954799;

	public static final int vote_name_no_write_prompt = 2131954800;

	public static final int vote_name_text = 2131954801;

	public static final int vote_option = 2131954802;

	public static final int vote_own = 2131954803;

	public static final int vote_own_record = 2131954804;

	public static final int vote_player_head = 2131954805;

	public static final int vote_player_name = 2131954806;

	public static final int vote_player_num = 2131954807;

	public static final int vote_record = 2131954808;

	public static final int vote_result_button = 2131954809;

	public static final int vote_room_record = 2131954810;

	public static final int vote_selected_one_prompt = 2131954811;

	public static final int vote_selected_one_tip = 2131954812;

	public static final int vote_time_limit = 2131954813;

	public static final int wealth_ranking = 2131954814;

	public static final int wealth_total = 2131954815;

	public static final int wechat_is_not_installed = 2131954816;

	public static final int week_rank = 2131954817;

	public static final int welcome_master = 2131954818;

	public static final int write_introdution = 2131954819;

	/**
	 * xpopup_ok (2131954822) sits below xpopup_save (2131954823) because 'o' sorts before 's'.
	 */
	public static final int xpopup_cancel = 2131954820;

	public static final int xpopup_image_not_exist = 2131954821;

	public static final int xpopup_ok = 2131954822;

	public static final int xpopup_save = 2131954823;

	public static final int xpopup_saved_fail = 2131954824;

	public static final int xpopup_saved_to_gallery = 2131954825;

	/**
	 * The xrefreshview entries take 2131954826 to 2131954841, footer hints first, then header
	 * hints, then the refresh-time entries, in name order.
	 */
	public static final int xrefreshview_footer_hint_click = 2131954826;

	public static final int xrefreshview_footer_hint_complete = 2131954827;

	public static final int xrefreshview_footer_hint_fail = 2131954828;

	public static final int xrefreshview_footer_hint_normal = 2131954829;

	public static final int xrefreshview_footer_hint_ready = 2131954830;

	public static final int xrefreshview_footer_hint_release = 2131954831;

	public static final int xrefreshview_header_hint_loaded = 2131954832;

	public static final int xrefreshview_header_hint_loaded_fail = 2131954833;

	public static final int xrefreshview_header_hint_loading = 2131954834;

	public static final int xrefreshview_header_hint_normal = 2131954835;

	public static final int xrefreshview_header_hint_ready = 2131954836;

	public static final int xrefreshview_never_refresh = 2131954837;

	public static final int xrefreshview_refresh_days_ago = 2131954838;

	public static final int xrefreshview_refresh_hours_ago = 2131954839;

	public static final int xrefreshview_refresh_justnow = 2131954840;

	public static final int xrefreshview_refresh_minutes_ago = 2131954841;

	public static final int yesterday = 2131954842;

	public static final int you_have_not_select_quantity = 2131954843;

	/**
	 * young_mode (2131954844) leads its group, and the suffixed young_mode_ fields follow through
	 * 2131954851.
	 */
	public static final int young_mode = 2131954844;

	public static final int young_mode_close = 2131954845;

	public static final int young_mode_content = 2131954846;

	public static final int young_mode_disable_function = 2131954847;

	public static final int young_mode_disable_hall_function = 2131954848;

	public static final int young_mode_open = 2131954849;

	public static final int young_mode_title = 2131954850;

	public static final int young_mode_user_know = 2131954851;

	/**
	 * The field named zero holds 2131954852, not 0, so it can't stand in for the number zero.
	 * zero_unit is the next value, 2131954853.
	 */
	public static final int zero = 2131954852;

	public static final int zero_unit = 2131954853;

	/**
	 * zone_my_join_in_group (2131954854) and zone_other_join_in_group (2131954855) are the highest
	 * values in the class.
	 */
	public static final int zone_my_join_in_group = 2131954854;

	public static final int zone_other_join_in_group = 2131954855;

	/**
	 * This private constructor is the only constructor, so no other class can create an instance.
	 * Combined with the final modifier, this leaves the class usable only through its static
	 * fields.
	 */
	private R$string() {}
}
