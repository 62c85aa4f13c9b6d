/*
 * Maps each user-facing text key to a fixed int constant that other code passes around in place of
 * the text. The keys cover date and time picking, music, muting, profile pages, network and
 * permission notices, app updates, microphone seats and orders, and each value rises as the names
 * sort in ASCII order.
 */
package com.tellalor.sudgame;

/** 日期、时间选择文字／音乐文字/订单文字。
 *
 */
public final class R$string {
  /**
   * Each field is a compile-time constant, so the Java compiler copies its value into every class
   * that reads it. Changing a number here without recompiling those readers leaves them holding
   * the old value, and the two sides no longer agree on which text a key means.
   */
  public static final int mtrl_picker_text_input_date_hint = 0x7f130810;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130811;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130812;
  /**
   * The day, month and year abbreviation keys are three separate values, from 0x7f130813 to
   * 0x7f130815. Code that picks one by date part needs its own mapping. These three happen to be
   * consecutive, but nothing in the class guarantees that a part can be found by adding an offset
   * to the day key.
   */
  public static final int mtrl_picker_text_input_day_abbr = 0x7f130813;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f130814;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f130815;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130816;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130817;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130818;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130819;
  /**
   * The time-picker confirm key closes the block of eleven picker keys. That block runs from
   * 0x7f130810 to 0x7f13081a, one value per field with none shared, so a switch over these keys
   * compiles without duplicate-label errors.
   */
  public static final int mtrl_timepicker_confirm = 0x7f13081a;


    /**
     * Thirty music keys follow directly, running from 0x7f13081b to 0x7f130838. The order matches
     * ASCII name order: music_add comes before music_add_song because a name that is a prefix
     * sorts first, and music_add_song comes before music_all_export because 'd' is lower than 'l'.
     */
    public static final int music_add = 0x7f13081b;
    public static final int music_add_song = 0x7f13081c;
    public static final int music_all_export = 0x7f13081d;
    public static final int music_all_song_num = 0x7f13081e;
    public static final int music_bad_net = 0x7f13081f;
    public static final int music_cannot_delete = 0x7f130820;
    public static final int music_delete_ok = 0x7f130821;
    public static final int music_export = 0x7f130822;
    public static final int music_has_add = 0x7f130823;
    public static final int music_has_add_plalist = 0x7f130824;
    public static final int music_hotsong = 0x7f130825;
    public static final int music_input_song_name_search = 0x7f130826;
    public static final int music_local_total_count = 0x7f130827;
    public static final int music_mysong = 0x7f130828;
    public static final int music_no_exist = 0x7f130829;
    public static final int music_no_keyword = 0x7f13082a;
    public static final int music_no_result = 0x7f13082b;
    public static final int music_no_song = 0x7f13082c;
    public static final int music_search = 0x7f13082d;
    /**
     * The song-report keys rise from 0x7f13082e for the plain report key up to 0x7f130835 for the
     * last reason. Comparing "rea" with "rep" puts the reason-title key just ahead of the replay
     * key. Code that lists report choices by value therefore gets name order, not any order a
     * screen might want.
     */
    public static final int music_song_report = 0x7f13082e;
    public static final int music_song_report_ad = 0x7f13082f;
    public static final int music_song_report_bad_information = 0x7f130830;
    public static final int music_song_report_commit = 0x7f130831;
    public static final int music_song_report_name_not_match_content = 0x7f130832;
    public static final int music_song_report_reason = 0x7f130833;
    public static final int music_song_report_replay = 0x7f130834;
    public static final int music_song_report_sexy = 0x7f130835;
    public static final int music_tips_del_content = 0x7f130836;
    public static final int music_upload_song = 0x7f130837;
    public static final int music_uploader = 0x7f130838;
    /**
     * The three mute keys continue right after the last music key, because "music" sorts before
     * "mute" ('s' is lower than 't'). The two admin-mute variants are separate keys, so a caller
     * must choose the one that matches the case it shows.
     */
    public static final int mute = 0x7f130839;
    public static final int mute_by_admin = 0x7f13083a;
    public static final int mute_by_admin_3_minutes = 0x7f13083b;

    /**
     * The profile keys start at 0x7f13083d and end with my_room at 0x7f130842, six keys in all.
     * Each one stays above every earlier value, so the class as a whole keeps strictly increasing
     * numbers.
     */
    public static final int my_card = 0x7f13083d;
    public static final int my_full_server_gift = 0x7f13083e;
    public static final int my_full_server_record = 0x7f13083f;
    public static final int my_groups = 0x7f130840;
    public static final int my_level = 0x7f130841;
    public static final int my_room = 0x7f130842;
    public static final int name_invalid = 0x7f130843;
    /**
     * The two app-bar navigation keys sit between name_invalid and need_location_permission in
     * both name and value. This holds because "nam" sorts below "nav", and "nav" sorts below
     * "nee".
     */
    public static final int nav_app_bar_navigate_up_description = 0x7f130844;
    public static final int nav_app_bar_open_drawer_description = 0x7f130845;

    /**
     * Fifteen permission, network and general notice keys run from 0x7f130846 to 0x7f130854.
     * Several network keys name similar failures. Each is a distinct value, so showing the wrong
     * one still compiles and runs, and only the displayed text reveals the mistake.
     */
    public static final int need_location_permission = 0x7f130846;
    public static final int need_storage_permission = 0x7f130847;
    public static final int need_update_app = 0x7f130848;
    public static final int network_connection_error = 0x7f130849;
    public static final int network_error_please_check_network = 0x7f13084a;
    public static final int network_tips = 0x7f13084b;
    public static final int network_weak = 0x7f13084c;
    public static final int network_went_wrong = 0x7f13084d;
    public static final int next_step = 0x7f13084e;
    public static final int nice_id_default = 0x7f13084f;
    public static final int nice_id_edit_all_tv = 0x7f130850;
    public static final int no_more_data = 0x7f130851;
    /**
     * no_person_nearby comes before not_enough_permission because the underscore (0x5F) sorts
     * below 't' (0x74). That is why the two values are 0x7f130852 and 0x7f130853, not the other
     * way round.
     */
    public static final int no_person_nearby = 0x7f130852;
    public static final int not_enough_permission = 0x7f130853;
    public static final int num_symbol = 0x7f130854;

    /**
     * The thirteen update-flow keys run from 0x7f130855 to 0x7f130861. They name the stages of a
     * download and install: connecting, a new version found, start, downloading, completed or
     * failed, retry, and install. Code that steps through those stages picks each key by name; the
     * numbers carry no stage order of their own.
     */
    public static final int nuwa_connecting_server = 0x7f130855;
    public static final int nuwa_do_not_install = 0x7f130856;
    public static final int nuwa_do_not_update = 0x7f130857;
    public static final int nuwa_download_completed = 0x7f130858;
    public static final int nuwa_download_failed = 0x7f130859;
    public static final int nuwa_downloading_title = 0x7f13085a;
    public static final int nuwa_has_new_version = 0x7f13085b;
    public static final int nuwa_immediately_install = 0x7f13085c;
    public static final int nuwa_immediately_update = 0x7f13085d;
    public static final int nuwa_retry_download = 0x7f13085e;
    public static final int nuwa_start_download = 0x7f13085f;
    public static final int nuwa_update_tips = 0x7f130860;
    public static final int nuwa_upload_failed = 0x7f130861;
    /**
     * The microphone and online keys run from 0x7f130862 to 0x7f130869. on_mic_by_admin sorts
     * below online_ranking because the underscore ranks below 'l'. This keeps the admin mic keys
     * grouped in value just ahead of the online and gender-filter keys.
     */
    public static final int off_mic_by_admin = 0x7f130862;
    public static final int on_mic = 0x7f130863;
    public static final int on_mic_by_admin = 0x7f130864;
    public static final int online_ranking = 0x7f130865;
    public static final int online_user = 0x7f130866;
    public static final int only_boy = 0x7f130867;
    /**
     * A digit inside a key name is only part of the name. The constant's value, 0x7f130868, is
     * unrelated to any number spelled out in the name.
     */
    public static final int only_display_at_most_200_messages = 0x7f130868;
    public static final int only_girl = 0x7f130869;

    /**
     * These three keys continue upward from 0x7f13086b. openration_too_fast sorts before
     * option_albumn because "ope" ranks below "opt", and both sort before the order keys because
     * 'p' ranks below 'r'.
     */
    public static final int openration_too_fast = 0x7f13086b;
    public static final int option_albumn = 0x7f13086c;
    public static final int option_take_photo = 0x7f13086d;
    /**
     * The order section starts here and holds 309 keys, from 0x7f13086e to 0x7f1309a2 inclusive.
     * The double underscore in this first name puts it ahead of order_accept_new_desc, since the
     * underscore (0x5F) sorts below 'a' (0x61). The name is used as it stands; writing it with a
     * single underscore refers to no field and will not compile.
     */
    public static final int order__skill_introduce_more = 0x7f13086e;
    public static final int order_accept_new_desc = 0x7f13086f;
    public static final int order_accounted = 0x7f130870;
    public static final int order_accpet_new = 0x7f130871;
    public static final int order_all = 0x7f130872;
    public static final int order_all_amount = 0x7f130873;
    public static final int order_all_earnings = 0x7f130874;
    public static final int order_all_income = 0x7f130875;
    public static final int order_all_price = 0x7f130876;
    public static final int order_appeal = 0x7f130877;
    public static final int order_appeal_fail = 0x7f130878;
    public static final int order_appeal_fail_desc = 0x7f130879;
    public static final int order_appeal_has_remove = 0x7f13087a;
    public static final int order_appeal_has_submit = 0x7f13087b;
    public static final int order_appeal_hint = 0x7f13087c;
    public static final int order_appeal_not_empty = 0x7f13087d;
    public static final int order_appeal_num_limit = 0x7f13087e;
    public static final int order_appeal_photo_not_empty = 0x7f13087f;
    public static final int order_appeal_remove_desc = 0x7f130880;
    public static final int order_appeal_remove_hint = 0x7f130881;
    public static final int order_appeal_submit_desc = 0x7f130882;
    public static final int order_appeal_succes_desc = 0x7f130883;
    public static final int order_appeal_success = 0x7f130884;
    public static final int order_appeal_sure = 0x7f130885;
    public static final int order_audio_time_survival = 0x7f130886;
    public static final int order_audio_too_short = 0x7f130887;
    public static final int order_boss_status_begin = 0x7f130888;
    public static final int order_boss_status_completing = 0x7f130889;
    public static final int order_buy = 0x7f13088a;
    public static final int order_category = 0x7f13088b;
    public static final int order_chat = 0x7f13088c;
    public static final int order_check_failed_text = 0x7f13088d;
    public static final int order_clan_feedback = 0x7f13088e;
    public static final int order_click_audition = 0x7f13088f;
    public static final int order_click_play = 0x7f130890;
    public static final int order_click_record = 0x7f130891;
    public static final int order_complaint = 0x7f130892;
    /**
     * order_count and order_counts are neighbouring values, 0x7f130893 and 0x7f130894. They are
     * easy to confuse in code, and choosing the wrong one still compiles.
     */
    public static final int order_count = 0x7f130893;
    public static final int order_counts = 0x7f130894;
    public static final int order_current_boss = 0x7f130895;
    public static final int order_current_month = 0x7f130896;
    public static final int order_current_month_earnings = 0x7f130897;
    public static final int order_current_month_income = 0x7f130898;
    public static final int order_current_week = 0x7f130899;
    public static final int order_current_week_earnings = 0x7f13089a;
    public static final int order_data_err = 0x7f13089b;
    public static final int order_deal = 0x7f13089c;
    /**
     * The order-detail keys rise from 0x7f13089d to 0x7f1308a9. Within the group,
     * order_detail_title comes before order_detail_total, and that before
     * order_detail_total_price, so adding a suffix always puts a key after its shorter prefix.
     */
    public static final int order_detail_begin_time = 0x7f13089d;
    public static final int order_detail_chat = 0x7f13089e;
    public static final int order_detail_clan_title = 0x7f13089f;
    public static final int order_detail_end_time = 0x7f1308a0;
    public static final int order_detail_follow = 0x7f1308a1;
    public static final int order_detail_num = 0x7f1308a2;
    public static final int order_detail_num_title = 0x7f1308a3;
    public static final int order_detail_predict_earnings = 0x7f1308a4;
    public static final int order_detail_price_unit = 0x7f1308a5;
    public static final int order_detail_style = 0x7f1308a6;
    public static final int order_detail_title = 0x7f1308a7;
    public static final int order_detail_total = 0x7f1308a8;
    public static final int order_detail_total_price = 0x7f1308a9;
    /**
     * The dialog keys come in user and server pairs for content and name. Because names sort as
     * "server" before "user", each server key has a lower value than its user partner, for example
     * 0x7f1308b0 against 0x7f1308b3.
     */
    public static final int order_dialog_cancel_content = 0x7f1308aa;
    public static final int order_dialog_countdown = 0x7f1308ab;
    public static final int order_dialog_detail = 0x7f1308ac;
    public static final int order_dialog_name_unit = 0x7f1308ad;
    public static final int order_dialog_not_accept = 0x7f1308ae;
    public static final int order_dialog_server_content = 0x7f1308af;
    public static final int order_dialog_server_name = 0x7f1308b0;
    public static final int order_dialog_time = 0x7f1308b1;
    public static final int order_dialog_user_content = 0x7f1308b2;
    public static final int order_dialog_user_name = 0x7f1308b3;
    public static final int order_disallow_make_to_self = 0x7f1308b4;
    /**
     * The dispatch keys stay contiguous from 0x7f1308b5 to 0x7f1308c1. order_dispatching at
     * 0x7f1308c2 follows them all because the underscore in "dispatch_" sorts below the 'i' in
     * "dispatchi".
     */
    public static final int order_dispatch = 0x7f1308b5;
    public static final int order_dispatch_accept = 0x7f1308b6;
    public static final int order_dispatch_accept_hint = 0x7f1308b7;
    public static final int order_dispatch_count = 0x7f1308b8;
    public static final int order_dispatch_current_skill_type = 0x7f1308b9;
    public static final int order_dispatch_current_time = 0x7f1308ba;
    public static final int order_dispatch_level_describe = 0x7f1308bb;
    public static final int order_dispatch_level_suffix = 0x7f1308bc;
    public static final int order_dispatch_level_type = 0x7f1308bd;
    public static final int order_dispatch_level_type_title = 0x7f1308be;
    public static final int order_dispatch_player_input_hint = 0x7f1308bf;
    public static final int order_dispatch_sex_type = 0x7f1308c0;
    public static final int order_dispatch_skill_type = 0x7f1308c1;
    public static final int order_dispatching = 0x7f1308c2;
    public static final int order_editer = 0x7f1308c3;
    public static final int order_feedback_content_empty = 0x7f1308c4;
    public static final int order_feedback_edit_hint = 0x7f1308c5;
    public static final int order_feedback_edit_tips = 0x7f1308c6;
    public static final int order_feedback_images_empty = 0x7f1308c7;
    public static final int order_feedback_success = 0x7f1308c8;
    public static final int order_feedback_title = 0x7f1308c9;
    public static final int order_feedback_upload_imgae_failed = 0x7f1308ca;
    public static final int order_find_ta = 0x7f1308cb;
    public static final int order_finish_count = 0x7f1308cc;
    public static final int order_finish_dispatch = 0x7f1308cd;
    public static final int order_get_bills = 0x7f1308ce;
    public static final int order_golde = 0x7f1308cf;
    public static final int order_grade = 0x7f1308d0;
    public static final int order_have_no_visit = 0x7f1308d1;
    public static final int order_head_change_tips_title = 0x7f1308d2;
    public static final int order_history = 0x7f1308d3;
    public static final int order_home_big_img = 0x7f1308d4;
    public static final int order_home_img = 0x7f1308d5;
    public static final int order_id = 0x7f1308d6;
    public static final int order_id_copy = 0x7f1308d7;
    public static final int order_id_copy_success = 0x7f1308d8;
    public static final int order_info = 0x7f1308d9;
    public static final int order_info_rationale_camera = 0x7f1308da;
    public static final int order_info_setting = 0x7f1308db;
    public static final int order_input_limits = 0x7f1308dc;
    public static final int order_introduce = 0x7f1308dd;
    public static final int order_introduce_hint = 0x7f1308de;
    public static final int order_introduce_more_low = 0x7f1308df;
    public static final int order_introduce_text = 0x7f1308e0;
    public static final int order_introduce_tips = 0x7f1308e1;
    public static final int order_label = 0x7f1308e2;
    public static final int order_level_photo_hint = 0x7f1308e3;
    public static final int order_list_servicing = 0x7f1308e4;
    public static final int order_look_order = 0x7f1308e5;
    public static final int order_main_skill = 0x7f1308e6;
    public static final int order_main_skill_tips = 0x7f1308e7;
    /**
     * The eight make-order keys run from 0x7f1308e8 to 0x7f1308ef. The total-price title key
     * follows the total-price key by one, so a key with a suffix always sits just above its base
     * name rather than before it.
     */
    public static final int order_make_before_tip_message = 0x7f1308e8;
    public static final int order_make_num = 0x7f1308e9;
    public static final int order_make_price_item = 0x7f1308ea;
    public static final int order_make_success = 0x7f1308eb;
    public static final int order_make_sure = 0x7f1308ec;
    public static final int order_make_time = 0x7f1308ed;
    public static final int order_make_total_price = 0x7f1308ee;
    public static final int order_make_total_price_title = 0x7f1308ef;
    public static final int order_max_count = 0x7f1308f0;
    public static final int order_meet_skillnum_limit = 0x7f1308f1;
    public static final int order_message = 0x7f1308f2;
    public static final int order_modify_skill_success = 0x7f1308f3;
    public static final int order_my_skills = 0x7f1308f4;
    public static final int order_new_only_one = 0x7f1308f5;
    public static final int order_new_price = 0x7f1308f6;
    public static final int order_new_state_success = 0x7f1308f7;
    public static final int order_new_user = 0x7f1308f8;
    public static final int order_new_user_make_preferential = 0x7f1308f9;
    /**
     * order_no_msg sorts below order_none_clan because the underscore ranks below 'n'. Both sort
     * below order_not_accounted, which puts the three "no" keys at 0x7f1308fa, 0x7f1308fb and
     * 0x7f1308fc.
     */
    public static final int order_no_msg = 0x7f1308fa;
    public static final int order_none_clan = 0x7f1308fb;
    public static final int order_not_accounted = 0x7f1308fc;
    public static final int order_now_in_room = 0x7f1308fd;
    public static final int order_num = 0x7f1308fe;
    public static final int order_num_not_zero = 0x7f1308ff;
    public static final int order_of_my = 0x7f130900;
    public static final int order_other_skill = 0x7f130901;
    public static final int order_other_skill_tips = 0x7f130902;
    public static final int order_panel_order_name = 0x7f130903;
    public static final int order_permission_mic = 0x7f130904;
    public static final int order_photo_num_limit = 0x7f130905;
    public static final int order_photo_select_error = 0x7f130906;
    public static final int order_player_offline = 0x7f130907;
    public static final int order_player_online = 0x7f130908;
    public static final int order_player_rest = 0x7f130909;
    public static final int order_preferential = 0x7f13090a;
    public static final int order_press_record = 0x7f13090b;
    public static final int order_price = 0x7f13090c;
    public static final int order_price_unit = 0x7f13090d;
    public static final int order_private_chat = 0x7f13090e;
    public static final int order_quantity = 0x7f13090f;
    public static final int order_query_user_not_exist_prompt = 0x7f130910;
    public static final int order_receive_dispatch_message = 0x7f130911;
    public static final int order_receiver_frozen = 0x7f130912;
    public static final int order_record_begin_num = 0x7f130913;
    public static final int order_record_cost = 0x7f130914;
    public static final int order_record_diamond = 0x7f130915;
    public static final int order_record_earnings = 0x7f130916;
    public static final int order_record_end_num = 0x7f130917;
    public static final int order_record_gold = 0x7f130918;
    public static final int order_record_money = 0x7f130919;
    public static final int order_record_none_receiver = 0x7f13091a;
    public static final int order_record_none_send = 0x7f13091b;
    public static final int order_record_num = 0x7f13091c;
    public static final int order_record_playing = 0x7f13091d;
    /**
     * The singular and plural predicted-earnings keys are two separate values, 0x7f13091e and
     * 0x7f13091f. A caller must name the exact one it means, because the compiler cannot catch a
     * swap between them.
     */
    public static final int order_record_predict_earning = 0x7f13091e;
    public static final int order_record_predict_earnings = 0x7f13091f;
    public static final int order_record_receiver = 0x7f130920;
    public static final int order_record_send = 0x7f130921;
    public static final int order_record_time = 0x7f130922;
    public static final int order_record_tips = 0x7f130923;
    public static final int order_record_unit = 0x7f130924;
    public static final int order_redispatch = 0x7f130925;
    public static final int order_refund = 0x7f130926;
    public static final int order_refuse_dialog_btn = 0x7f130927;
    /**
     * The three refuse-dialog content keys run in sequence from 0x7f130928 to 0x7f13092a. Reaching
     * the second key by adding one to the first would make the caller depend on these exact
     * numbers; naming each field keeps it correct if values change.
     */
    public static final int order_refuse_dialog_content1 = 0x7f130928;
    public static final int order_refuse_dialog_content2 = 0x7f130929;
    public static final int order_refuse_dialog_content3 = 0x7f13092a;
    public static final int order_refuse_dialog_hint = 0x7f13092b;
    public static final int order_refuse_dialog_prompt = 0x7f13092c;
    public static final int order_refuse_dialog_title = 0x7f13092d;
    public static final int order_refuse_no_content_prompt = 0x7f13092e;
    public static final int order_remove_appeal = 0x7f13092f;
    public static final int order_save_check_text = 0x7f130930;
    public static final int order_save_text = 0x7f130931;
    public static final int order_screen_shot_example = 0x7f130932;
    public static final int order_screen_shot_voucher = 0x7f130933;
    public static final int order_select_level = 0x7f130934;
    public static final int order_select_main_skill = 0x7f130935;
    public static final int order_select_main_skill_first = 0x7f130936;
    public static final int order_select_make_type = 0x7f130937;
    public static final int order_select_other_skill = 0x7f130938;
    public static final int order_select_skill = 0x7f130939;
    public static final int order_server_panel_info = 0x7f13093a;
    public static final int order_server_panel_serve_busy = 0x7f13093b;
    public static final int order_server_panel_serve_idle = 0x7f13093c;
    /**
     * order_server_status_* comes before order_service_* because "server" sorts below "servic"
     * ('e' is lower than 'i'). That is why these two groups hold 0x7f13093d and higher on one side
     * and 0x7f13093f and higher on the other.
     */
    public static final int order_server_status_begin = 0x7f13093d;
    public static final int order_server_status_completing = 0x7f13093e;
    public static final int order_service_finish_time = 0x7f13093f;
    public static final int order_service_info = 0x7f130940;
    public static final int order_service_setting = 0x7f130941;
    public static final int order_service_time = 0x7f130942;
    public static final int order_servicing = 0x7f130943;
    public static final int order_setting = 0x7f130944;
    public static final int order_skill = 0x7f130945;
    public static final int order_skill_certificating = 0x7f130946;
    public static final int order_skill_certificating_hint = 0x7f130947;
    public static final int order_skill_certification = 0x7f130948;
    public static final int order_skill_certification_finish = 0x7f130949;
    public static final int order_skill_certification_voice_time_range_hint = 0x7f13094a;
    public static final int order_skill_closed = 0x7f13094b;
    public static final int order_skill_comment_count = 0x7f13094c;
    public static final int order_skill_customer_review = 0x7f13094d;
    public static final int order_skill_dan = 0x7f13094e;
    public static final int order_skill_dan_img = 0x7f13094f;
    /**
     * order_skill_detail_desc_show_all at 0x7f130951 comes just before order_skill_details_chat at
     * 0x7f130952, because the underscore after "detail" sorts below the 's' of "details".
     */
    public static final int order_skill_detail_desc_hide = 0x7f130950;
    public static final int order_skill_detail_desc_show_all = 0x7f130951;
    public static final int order_skill_details_chat = 0x7f130952;
    public static final int order_skill_details_comment_empty = 0x7f130953;
    public static final int order_skill_example_info = 0x7f130954;
    public static final int order_skill_failed = 0x7f130955;
    public static final int order_skill_head = 0x7f130956;
    public static final int order_skill_head_change_tips = 0x7f130957;
    public static final int order_skill_head_hint = 0x7f130958;
    public static final int order_skill_head_introduce = 0x7f130959;
    public static final int order_skill_head_not_empty = 0x7f13095a;
    public static final int order_skill_home_big_img_hint = 0x7f13095b;
    public static final int order_skill_home_pic_not_empty = 0x7f13095c;
    public static final int order_skill_info_not_changed = 0x7f13095d;
    public static final int order_skill_introduce = 0x7f13095e;
    public static final int order_skill_introduce_hint = 0x7f13095f;
    public static final int order_skill_introduce_more_low = 0x7f130960;
    public static final int order_skill_level = 0x7f130961;
    public static final int order_skill_level_pic_not_empty = 0x7f130962;
    public static final int order_skill_listen_voice = 0x7f130963;
    public static final int order_skill_lowest_price = 0x7f130964;
    public static final int order_skill_next = 0x7f130965;
    public static final int order_skill_not_used = 0x7f130966;
    public static final int order_skill_pic_show = 0x7f130967;
    public static final int order_skill_price = 0x7f130968;
    public static final int order_skill_record_hint = 0x7f130969;
    public static final int order_skill_reviewing = 0x7f13096a;
    public static final int order_skill_select_level = 0x7f13096b;
    public static final int order_skill_self_sort = 0x7f13096c;
    public static final int order_skill_shelfed = 0x7f13096d;
    public static final int order_skill_sort = 0x7f13096e;
    public static final int order_skill_strength_img = 0x7f13096f;
    public static final int order_skill_strength_screen_shot_hint = 0x7f130970;
    public static final int order_skill_submit_error = 0x7f130971;
    public static final int order_skill_switch = 0x7f130972;
    public static final int order_skill_voice_introduce_not_empty = 0x7f130973;
    public static final int order_skill_voice_time = 0x7f130974;
    public static final int order_skill_write_info = 0x7f130975;
    /**
     * The certified and uncertified skill keys come after every order_skill_ key. The underscore
     * in "skill_" sorts below the 's' in "skills", so 0x7f130976 is higher than the last
     * single-skill key, 0x7f130975.
     */
    public static final int order_skills_certified = 0x7f130976;
    public static final int order_skills_uncertified = 0x7f130977;
    public static final int order_sociaty = 0x7f130978;
    /**
     * The three numbered sort-description keys take 0x7f130979 to 0x7f13097b, and their title
     * takes 0x7f13097c. The digit '1' (0x31) sorts below the underscore (0x5F), so the title
     * follows the numbered entries rather than coming before them.
     */
    public static final int order_sort_skill_desc1 = 0x7f130979;
    public static final int order_sort_skill_desc2 = 0x7f13097a;
    public static final int order_sort_skill_desc3 = 0x7f13097b;
    public static final int order_sort_skill_desc_title = 0x7f13097c;
    public static final int order_status_completed = 0x7f13097d;
    public static final int order_status_servering = 0x7f13097e;
    public static final int order_status_underway = 0x7f13097f;
    public static final int order_strength_img = 0x7f130980;
    public static final int order_submit_and_audit = 0x7f130981;
    public static final int order_submit_dipatch_prompt = 0x7f130982;
    public static final int order_submit_success = 0x7f130983;
    public static final int order_switch = 0x7f130984;
    public static final int order_text_num_limit = 0x7f130985;
    public static final int order_tips = 0x7f130986;
    public static final int order_top_panel_more_serve = 0x7f130987;
    public static final int order_total = 0x7f130988;
    public static final int order_type = 0x7f130989;
    public static final int order_unit = 0x7f13098a;
    public static final int order_unknow_golde = 0x7f13098b;
    public static final int order_upload_checking = 0x7f13098c;
    public static final int order_upload_img_tips = 0x7f13098d;
    public static final int order_upload_img_tips_link = 0x7f13098e;
    public static final int order_upload_introduce_check = 0x7f13098f;
    public static final int order_upload_pic_check = 0x7f130990;
    public static final int order_upload_pics = 0x7f130991;
    public static final int order_upload_select_skill_tips = 0x7f130992;
    public static final int order_upload_success = 0x7f130993;
    public static final int order_upload_tips = 0x7f130994;
    public static final int order_upload_voice = 0x7f130995;
    public static final int order_user_not_in_room = 0x7f130996;
    public static final int order_visit_record = 0x7f130997;
    public static final int order_visit_you_recivier_order_info = 0x7f130998;
    /**
     * The voice keys rise from 0x7f130999 to 0x7f13099e. Playing, click-to-play and re-record each
     * have their own key, so code that shows playback state must pick the key by its current
     * state.
     */
    public static final int order_voice_click_play = 0x7f130999;
    public static final int order_voice_introduce = 0x7f13099a;
    public static final int order_voice_playing = 0x7f13099b;
    public static final int order_voice_record_time = 0x7f13099c;
    public static final int order_voice_record_tip = 0x7f13099d;
    public static final int order_voice_rerecord = 0x7f13099e;
    public static final int order_warm_tip = 0x7f13099f;
    public static final int order_write_skill_introduce = 0x7f1309a0;
    public static final int order_yours_income = 0x7f1309a1;
    /**
     * 0x7f1309a2 is the highest order key. Every order value shown falls between 0x7f13086e and
     * this bound, which is enough for a range check to tell whether a value belongs to an order
     * key.
     */
    public static final int order_zone_skill_empty_prompt = 0x7f1309a2;
    /**
     * other_login_methods follows the whole order section because "ord" sorts below "oth". It
     * holds the highest value in the class, so no other key shown here can equal it.
     */
    public static final int other_login_methods = 0x7f1309a4;
}
