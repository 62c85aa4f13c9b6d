/*
 * Maps each image resource name to a fixed int ID, one public static final constant per image, so
 * other code can refer to an image through a compile-checked name instead of a raw number. Every
 * value here shares the upper half 0x7f0f and differs only in the low 16 bits, which rise as the
 * field names go down the list in sorted order. Nothing is computed at run time: there are no
 * methods, no mutable state and no call order to respect. The private constructor leaves the class
 * as a pure holder of constants.
 */
package com.tellalor.videogame;

/**
 * Because each field is a static final int with a constant initializer, javac copies the literal
 * into every class that reads it, so editing a value here has no effect on already-compiled
 * callers until they are rebuilt as well. The same property lets these names serve as case labels
 * in a switch. Two case labels with the same value would fail to compile, and here that cannot
 * happen because the values only ever increase down the list and so never repeat.
 */
public final class R$mipmap {
    /**
     * Values follow the spelling of the names, not their meaning. "one", "three" and "two" sort in
     * that order, so ring_one is 0x7f0f0000, ring_three is 0x7f0f0001 and ring_two is 0x7f0f0002.
     * Code that wants rank order must map each rank to its field explicitly; adding the rank to
     * ring_one would give the wrong image for ranks 2 and 3.
     */
    public static final int avatar_rank_ring_one=0x7f0f0000;
    public static final int avatar_rank_ring_three=0x7f0f0001;
    public static final int avatar_rank_ring_two=0x7f0f0002;
    /**
     * The low part jumps from 0x0002 to 0x0005 here, and similar jumps recur further down. The
     * values are therefore not a dense range, and looping from the first value to the last would
     * hit numbers that no field in this class carries.
     */
    public static final int bg_login_guide=0x7f0f0005;
    public static final int bg_room_charm_content=0x7f0f0006;
    public static final int bg_room_charm_header=0x7f0f0007;
    public static final int bg_room_platform=0x7f0f0008;
    public static final int bg_room_wealth_content=0x7f0f0009;
    public static final int bg_room_wealth_header=0x7f0f000a;
    public static final int bg_shape_user_info_guide=0x7f0f000b;
    /**
     * The five chat_input images hold the consecutive values 0x7f0f0019 through 0x7f0f001d in name
     * order: expression, gift, image, send, video_chat. This follows only from how the names sort.
     */
    public static final int chat_input_expression_send=0x7f0f0019;
    public static final int chat_input_gift_send=0x7f0f001a;
    public static final int chat_input_image_send=0x7f0f001b;
    public static final int chat_input_send=0x7f0f001c;
    public static final int chat_input_video_chat=0x7f0f001d;
    public static final int eliminate_game_bg=0x7f0f0020;
    /**
     * Around these fields the value jumps by 18, from 0x0020 to 0x0032, and then by 19, from
     * 0x0032 to 0x0045. This is another case where neighbouring names are not neighbouring
     * numbers.
     */
    public static final int empty_default=0x7f0f0032;
    public static final int gender_girl=0x7f0f0045;
    public static final int gender_man=0x7f0f0046;
    /**
     * Two separate level series sit next to each other. gif_fly_bg_screen_level1..3 take
     * 0x0047..0x0049, and gift_fly_level1..5_bg take 0x004a..0x004e. Level n of the second series
     * is 0x7f0f0049 + n, so level 4 gives 0x7f0f004d. That offset does not carry over to the first
     * series, whose level 1 is 0x7f0f0047.
     */
    public static final int gif_fly_bg_screen_level1=0x7f0f0047;
    public static final int gif_fly_bg_screen_level2=0x7f0f0048;
    public static final int gif_fly_bg_screen_level3=0x7f0f0049;
    public static final int gift_fly_level1_bg=0x7f0f004a;
    public static final int gift_fly_level2_bg=0x7f0f004b;
    public static final int gift_fly_level3_bg=0x7f0f004c;
    public static final int gift_fly_level4_bg=0x7f0f004d;
    public static final int gift_fly_level5_bg=0x7f0f004e;
    public static final int homepage_icon_room=0x7f0f004f;
    /**
     * Each call image is followed by its _disabled variant one value later: 0x0051 and 0x0052 for
     * video, 0x0053 and 0x0054 for voice. This holds only because the suffix sorts directly after
     * the base name.
     */
    public static final int ic_1v1_hi=0x7f0f0050;
    public static final int ic_1v1_online_video_call=0x7f0f0051;
    public static final int ic_1v1_online_video_call_disabled=0x7f0f0052;
    public static final int ic_1v1_online_voice_call=0x7f0f0053;
    public static final int ic_1v1_online_voice_call_disabled=0x7f0f0054;
    public static final int ic_add=0x7f0f0055;
    public static final int ic_add_pic=0x7f0f0056;
    public static final int ic_alabo=0x7f0f0057;
    public static final int ic_anti_disturb_close_btn=0x7f0f0058;
    public static final int ic_app_logo=0x7f0f0059;
    public static final int ic_arrow_left_black=0x7f0f005a;
    public static final int ic_arrow_left_white=0x7f0f005b;
    /**
     * A name that is a prefix of another sorts first, so the three right-arrow names run 0x005c,
     * 0x005d and 0x005e from the shortest to the longest.
     */
    public static final int ic_arrow_right_grey=0x7f0f005c;
    public static final int ic_arrow_right_grey_info_item=0x7f0f005d;
    public static final int ic_arrow_right_info_item_big=0x7f0f005e;
    public static final int ic_audio_call_answer_btn=0x7f0f005f;
    public static final int ic_audio_green=0x7f0f0060;
    public static final int ic_audio_white=0x7f0f0061;
    public static final int ic_cache_loading=0x7f0f0063;
    public static final int ic_call_finished_call_btn=0x7f0f0064;
    public static final int ic_call_finished_chat_btn=0x7f0f0065;
    public static final int ic_camera_disabled=0x7f0f0067;
    public static final int ic_chat=0x7f0f0068;
    public static final int ic_chat_input_call=0x7f0f0069;
    /**
     * "selected" sorts before "unselected", so ic_checkbox_selected (0x006a) sits one below
     * ic_checkbox_unselected (0x006b). The same selected-then-unselected order holds for the
     * privilege, rating-star and tab pairs further down, for example 0x0129 and 0x012a for the
     * rating stars.
     */
    public static final int ic_checkbox_selected=0x7f0f006a;
    public static final int ic_checkbox_unselected=0x7f0f006b;
    public static final int ic_cleaning_cache_progress=0x7f0f006c;
    public static final int ic_clear_black=0x7f0f006d;
    public static final int ic_clear_room=0x7f0f006e;
    public static final int ic_close_btn_grey=0x7f0f006f;
    /**
     * The value skips 0x0070 between ic_close_btn_grey and ic_close_white_48px. This is another
     * gap of the kind described above.
     */
    public static final int ic_close_white_48px=0x7f0f0071;
    public static final int ic_common_add_photo=0x7f0f0072;
    public static final int ic_copy=0x7f0f0073;
    public static final int ic_create_room=0x7f0f0074;
    public static final int ic_down=0x7f0f0075;
    public static final int ic_edit_info_play_voice=0x7f0f0076;
    public static final int ic_edit_info_voice=0x7f0f0077;
    public static final int ic_emoji_placeholder=0x7f0f0078;
    public static final int ic_exchange=0x7f0f0079;
    public static final int ic_facebook_login=0x7f0f007a;
    public static final int ic_female_normal=0x7f0f007b;
    public static final int ic_female_selected=0x7f0f007c;
    public static final int ic_flag_wealth=0x7f0f007d;
    public static final int ic_follow_plus=0x7f0f007e;
    public static final int ic_follow_white=0x7f0f007f;
    public static final int ic_free_party=0x7f0f0080;
    public static final int ic_free_video_call_tips_arrow_down=0x7f0f0081;
    public static final int ic_free_video_call_tips_arrow_up=0x7f0f0082;
    public static final int ic_game_rule=0x7f0f0083;
    public static final int ic_gender_selected_female=0x7f0f0084;
    public static final int ic_gender_selected_male=0x7f0f0085;
    public static final int ic_gender_unselected=0x7f0f0086;
    public static final int ic_gift_lock=0x7f0f0087;
    /**
     * The six gift VIP badges are consecutive, 0x0088 through 0x008d, so in this listing badge n
     * equals 0x7f0f0087 + n. For example, VIP 3 gives 0x7f0f008a, which matches ic_gift_vip3. A
     * level outside 1 to 6 has no field of this series, and with the same formula a level of 0
     * would land on ic_gift_lock at 0x0087.
     */
    public static final int ic_gift_vip1=0x7f0f0088;
    public static final int ic_gift_vip2=0x7f0f0089;
    public static final int ic_gift_vip3=0x7f0f008a;
    public static final int ic_gift_vip4=0x7f0f008b;
    public static final int ic_gift_vip5=0x7f0f008c;
    public static final int ic_gift_vip6=0x7f0f008d;
    public static final int ic_google=0x7f0f008e;
    public static final int ic_google_play_review=0x7f0f008f;
    public static final int ic_group_chat_add_member=0x7f0f0090;
    public static final int ic_group_chat_default_avatar=0x7f0f0091;
    public static final int ic_group_chat_group_locked=0x7f0f0092;
    public static final int ic_group_chat_member_arrow=0x7f0f0093;
    public static final int ic_group_chat_member_count=0x7f0f0094;
    public static final int ic_group_chat_more_member_arrow_down=0x7f0f0095;
    public static final int ic_group_chat_more_member_arrow_up=0x7f0f0096;
    public static final int ic_guild_name_plate=0x7f0f0097;
    public static final int ic_home_fortune_bag_label=0x7f0f0098;
    public static final int ic_home_game_new=0x7f0f0099;
    public static final int ic_home_hot_room_label=0x7f0f009a;
    public static final int ic_home_ranking=0x7f0f009b;
    public static final int ic_home_room_game_no_player=0x7f0f009c;
    public static final int ic_home_room_game_no_player_join=0x7f0f009d;
    public static final int ic_home_room_online_count=0x7f0f009e;
    public static final int ic_home_room_pattern_label=0x7f0f009f;
    public static final int ic_home_room_switch_close=0x7f0f00a0;
    public static final int ic_home_search=0x7f0f00a1;
    public static final int ic_im_chat_card_collapsed=0x7f0f00a2;
    public static final int ic_im_chat_card_expand=0x7f0f00a3;
    public static final int ic_im_chat_gender_female=0x7f0f00a4;
    public static final int ic_im_chat_gender_male=0x7f0f00a5;
    public static final int ic_im_chat_income_arrow_left=0x7f0f00a6;
    public static final int ic_im_chat_income_diamond=0x7f0f00a7;
    public static final int ic_im_chat_pay_image_video_checked=0x7f0f00a8;
    public static final int ic_im_chat_pay_image_video_lock=0x7f0f00a9;
    public static final int ic_im_chat_pay_image_video_unchecked=0x7f0f00aa;
    public static final int ic_im_chat_pay_video_play=0x7f0f00ab;
    public static final int ic_im_diamond=0x7f0f00ac;
    public static final int ic_im_diamond_grey=0x7f0f00ad;
    public static final int ic_im_fee_tips_arrow=0x7f0f00ae;
    public static final int ic_im_follow=0x7f0f00af;
    public static final int ic_im_msg_type_follow=0x7f0f00b0;
    public static final int ic_im_msg_type_unlocked=0x7f0f00b1;
    public static final int ic_im_pay_image_video_download=0x7f0f00b2;
    public static final int ic_im_send_gifts_unlock_chat_emoji=0x7f0f00b3;
    public static final int ic_im_send_gifts_unlock_chat_gold=0x7f0f00b4;
    public static final int ic_im_video_chat_green=0x7f0f00b5;
    public static final int ic_im_video_chat_white=0x7f0f00b6;
    public static final int ic_info_room=0x7f0f00b7;
    public static final int ic_info_vip=0x7f0f00b8;
    public static final int ic_info_zone=0x7f0f00b9;
    public static final int ic_join_room=0x7f0f00ba;
    /**
     * After ic_launcher at 0x00bb the next value is 0x00c4, so eight numbers in between belong to
     * no field here.
     */
    public static final int ic_launcher=0x7f0f00bb;
    public static final int ic_login_guide_agreement_selected=0x7f0f00c4;
    public static final int ic_login_guide_agreement_unselected=0x7f0f00c5;
    public static final int ic_lucky_gift_reward_marquee_icon=0x7f0f00c6;
    /**
     * The digits 0 to 9 map onto the consecutive values 0x00c7 to 0x00d0, so digit d is 0x7f0f00c7
     * + d. Splitting 37 into the digits 3 and 7 gives 0x7f0f00ca and 0x7f0f00ce. The x image
     * follows at 0x00d1 because "x" sorts after every digit character.
     */
    public static final int ic_lucky_gift_reward_times_0=0x7f0f00c7;
    public static final int ic_lucky_gift_reward_times_1=0x7f0f00c8;
    public static final int ic_lucky_gift_reward_times_2=0x7f0f00c9;
    public static final int ic_lucky_gift_reward_times_3=0x7f0f00ca;
    public static final int ic_lucky_gift_reward_times_4=0x7f0f00cb;
    public static final int ic_lucky_gift_reward_times_5=0x7f0f00cc;
    public static final int ic_lucky_gift_reward_times_6=0x7f0f00cd;
    public static final int ic_lucky_gift_reward_times_7=0x7f0f00ce;
    public static final int ic_lucky_gift_reward_times_8=0x7f0f00cf;
    public static final int ic_lucky_gift_reward_times_9=0x7f0f00d0;
    public static final int ic_lucky_gift_reward_times_x=0x7f0f00d1;
    /**
     * The magic_cube names form one contiguous block, 0x00d7 through 0x00e5, in sorted order. Its
     * checked and unchecked images land far apart, at 0x00db and 0x00e5, because ten other names
     * sort between "checked" and "unchecked".
     */
    public static final int ic_magic_cube=0x7f0f00d7;
    public static final int ic_magic_cube_back=0x7f0f00d8;
    public static final int ic_magic_cube_btn_tip_left=0x7f0f00d9;
    public static final int ic_magic_cube_btn_tip_right=0x7f0f00da;
    public static final int ic_magic_cube_checked=0x7f0f00db;
    public static final int ic_magic_cube_close=0x7f0f00dc;
    public static final int ic_magic_cube_gold_balance=0x7f0f00dd;
    public static final int ic_magic_cube_gold_gift_price=0x7f0f00de;
    public static final int ic_magic_cube_gold_per_time=0x7f0f00df;
    public static final int ic_magic_cube_my_record=0x7f0f00e0;
    public static final int ic_magic_cube_ranking=0x7f0f00e1;
    public static final int ic_magic_cube_rule_desc_arrow_left=0x7f0f00e2;
    public static final int ic_magic_cube_rule_desc_arrow_right=0x7f0f00e3;
    public static final int ic_magic_cube_rules_desc=0x7f0f00e4;
    public static final int ic_magic_cube_unchecked=0x7f0f00e5;
    public static final int ic_main_say_hi=0x7f0f00e6;
    /**
     * Each main-tab image is followed directly by its _selected variant, so the selected form is
     * the base value plus one. For example, history goes from 0x00e7 to 0x00e8.
     */
    public static final int ic_main_tab_history_application=0x7f0f00e7;
    public static final int ic_main_tab_history_application_selected=0x7f0f00e8;
    public static final int ic_main_tab_system_application=0x7f0f00e9;
    public static final int ic_main_tab_system_application_selected=0x7f0f00ea;
    public static final int ic_main_tab_user_application=0x7f0f00eb;
    public static final int ic_main_tab_user_application_selected=0x7f0f00ec;
    public static final int ic_male_normal=0x7f0f00ed;
    public static final int ic_male_selected=0x7f0f00ee;
    public static final int ic_male_small=0x7f0f00ef;
    public static final int ic_match_game=0x7f0f00f0;
    public static final int ic_mic_enabled_background=0x7f0f00f1;
    public static final int ic_mic_manage_arrange_take_mic=0x7f0f00f2;
    /**
     * The "un" forms sort later than their counterparts. ban_mic at 0x00f3 pairs with unban_mic at
     * 0x00f9, and lock_seat at 0x00f4 pairs with unlock_seat at 0x00fa, so each sits six values
     * above its counterpart only because of the names between them.
     */
    public static final int ic_mic_manage_ban_mic=0x7f0f00f3;
    public static final int ic_mic_manage_lock_seat=0x7f0f00f4;
    public static final int ic_mic_manage_mic_seat_empty=0x7f0f00f5;
    public static final int ic_mic_manage_mic_seat_locked=0x7f0f00f6;
    public static final int ic_mic_manage_off_seat=0x7f0f00f7;
    public static final int ic_mic_manage_topping=0x7f0f00f8;
    public static final int ic_mic_manage_unban_mic=0x7f0f00f9;
    public static final int ic_mic_manage_unlock_seat=0x7f0f00fa;
    public static final int ic_mic_progress=0x7f0f00fb;
    public static final int ic_mic_room_owner=0x7f0f00fc;
    public static final int ic_mic_status_disabled=0x7f0f00fd;
    public static final int ic_more_black=0x7f0f00fe;
    public static final int ic_more_white=0x7f0f00ff;
    public static final int ic_my_privilege=0x7f0f0100;
    public static final int ic_mystery=0x7f0f0101;
    public static final int ic_new_case=0x7f0f0102;
    public static final int ic_new_label=0x7f0f0103;
    public static final int ic_new_tips_arrow=0x7f0f0104;
    public static final int ic_newbie_check_in_done=0x7f0f0105;
    public static final int ic_newbie_task_diamond=0x7f0f0106;
    public static final int ic_newbie_task_gold=0x7f0f0107;
    public static final int ic_open_treasure_box_result_close=0x7f0f0108;
    public static final int ic_open_treasure_box_result_crown=0x7f0f0109;
    public static final int ic_pause_play_recorded_voice=0x7f0f010a;
    public static final int ic_pay_image_video_gold=0x7f0f010b;
    public static final int ic_personal_center_income=0x7f0f010c;
    /**
     * The three PK camp rank images are 0x010d to 0x010f, so rank r is 0x7f0f010c + r. The avatar
     * placeholder that follows at 0x0110 does not belong to this numbered series.
     */
    public static final int ic_pk_camp_rank1=0x7f0f010d;
    public static final int ic_pk_camp_rank2=0x7f0f010e;
    public static final int ic_pk_camp_rank3=0x7f0f010f;
    public static final int ic_pk_camp_rank_avatar_placeholder=0x7f0f0110;
    public static final int ic_pk_chair_pk=0x7f0f0111;
    public static final int ic_pk_invite_on_mic=0x7f0f0112;
    public static final int ic_pk_progress_thumb=0x7f0f0113;
    public static final int ic_pk_setting=0x7f0f0114;
    public static final int ic_pk_start_btn_bg=0x7f0f0115;
    public static final int ic_play_recorded_voice=0x7f0f0116;
    public static final int ic_play_video=0x7f0f0117;
    public static final int ic_player_pause=0x7f0f0118;
    public static final int ic_pretty_id_placeholder=0x7f0f0119;
    public static final int ic_preview_play_video=0x7f0f011a;
    public static final int ic_privilege_chat_msg_selected_bg=0x7f0f011c;
    public static final int ic_privilege_chat_msg_unselected_bg=0x7f0f011d;
    public static final int ic_privilege_id_selected=0x7f0f011e;
    public static final int ic_privilege_id_unselected=0x7f0f011f;
    public static final int ic_privilege_medal_selected=0x7f0f0120;
    public static final int ic_privilege_medal_unselected=0x7f0f0121;
    /**
     * First, second and third each have a bg and a chair image. Because "first", "second" and
     * "third" sort in that order, the six values run bg then chair for each place: 0x0123/0x0124,
     * 0x0125/0x0126 and 0x0127/0x0128. Place p's bg is therefore 0x7f0f0121 + 2p.
     */
    public static final int ic_ranking_first_bg=0x7f0f0123;
    public static final int ic_ranking_first_chair=0x7f0f0124;
    public static final int ic_ranking_second_bg=0x7f0f0125;
    public static final int ic_ranking_second_chair=0x7f0f0126;
    public static final int ic_ranking_third_bg=0x7f0f0127;
    public static final int ic_ranking_third_chair=0x7f0f0128;
    public static final int ic_rating_star_selected=0x7f0f0129;
    public static final int ic_rating_star_unselected=0x7f0f012a;
    public static final int ic_recording_voice=0x7f0f012c;
    public static final int ic_refresh_white=0x7f0f012d;
    public static final int ic_report_delete_photo=0x7f0f012e;
    public static final int ic_report_type_video=0x7f0f012f;
    public static final int ic_room_bottom_mic_manage=0x7f0f0130;
    public static final int ic_room_bottom_more=0x7f0f0131;
    public static final int ic_room_close=0x7f0f0132;
    public static final int ic_room_emoji=0x7f0f0133;
    public static final int ic_room_emoji_black=0x7f0f0134;
    public static final int ic_room_exit=0x7f0f0135;
    public static final int ic_room_exit_clear_screen=0x7f0f0136;
    public static final int ic_room_fortune_bag=0x7f0f0137;
    public static final int ic_room_fortune_bag_flyscreen=0x7f0f0138;
    public static final int ic_room_fortune_bag_follow=0x7f0f0139;
    public static final int ic_room_fortune_bag_record=0x7f0f013a;
    public static final int ic_room_game_entrance_bg=0x7f0f013b;
    public static final int ic_room_hour_back=0x7f0f013c;
    public static final int ic_room_hour_ranking_no1_empty=0x7f0f013d;
    public static final int ic_room_hour_ranking_rules=0x7f0f013e;
    public static final int ic_room_input_keyboard_black=0x7f0f013f;
    public static final int ic_room_invite_online_count=0x7f0f0140;
    public static final int ic_room_magic_cube_flyscreen=0x7f0f0141;
    public static final int ic_room_mini=0x7f0f0142;
    public static final int ic_room_music=0x7f0f0143;
    public static final int ic_room_notice=0x7f0f0144;
    public static final int ic_room_score_counter=0x7f0f0145;
    /**
     * "female" sorts before "male", so the female crown takes 0x0146 and the male crown 0x0147.
     * Both come directly after the plain ic_room_score_counter at 0x0145.
     */
    public static final int ic_room_score_counter_winner_crown_female=0x7f0f0146;
    public static final int ic_room_score_counter_winner_crown_male=0x7f0f0147;
    public static final int ic_room_send_fortune_bag_arrow_right=0x7f0f0148;
    public static final int ic_room_share=0x7f0f0149;
    public static final int ic_room_tool_score_counter=0x7f0f014a;
    public static final int ic_room_tools_clear_room=0x7f0f014b;
    public static final int ic_room_tools_fortune_bag=0x7f0f014c;
    public static final int ic_room_tools_music=0x7f0f014d;
    public static final int ic_room_tools_room_theme=0x7f0f014e;
    public static final int ic_room_voice_close=0x7f0f014f;
    /**
     * "close" sorts before "open", so the two voice images are adjacent at 0x014f and 0x0150.
     */
    public static final int ic_room_voice_open=0x7f0f0150;
    public static final int ic_score_counter_select_time=0x7f0f0151;
    public static final int ic_score_counter_stop=0x7f0f0152;
    public static final int ic_search_clear_btn=0x7f0f0153;
    public static final int ic_select_country_arrow=0x7f0f0154;
    public static final int ic_select_gift_receiver_all_online=0x7f0f0155;
    public static final int ic_select_gift_receiver_arrow_down=0x7f0f0156;
    public static final int ic_select_gift_receiver_arrow_up=0x7f0f0157;
    public static final int ic_send_gift_combo_bg_anim=0x7f0f0158;
    public static final int ic_send_gift_combo_btn_bg=0x7f0f0159;
    public static final int ic_send_gift_combo_circle_bg=0x7f0f015a;
    public static final int ic_send_gift_combo_count_bg=0x7f0f015b;
    public static final int ic_sound_pause_btn_peer=0x7f0f015c;
    public static final int ic_sound_pause_btn_self=0x7f0f015d;
    public static final int ic_sound_play_btn_peer=0x7f0f015e;
    public static final int ic_sound_play_btn_self=0x7f0f015f;
    public static final int ic_star_gold=0x7f0f0160;
    public static final int ic_start_record_voice=0x7f0f0161;
    /**
     * The value jumps from 0x0161 at ic_start_record_voice to 0x0178 here, a gap of 23 and the
     * widest in the class.
     */
    public static final int ic_tab_car_selected=0x7f0f0178;
    public static final int ic_tab_car_unselected=0x7f0f0179;
    public static final int ic_tab_headdress_selected=0x7f0f017a;
    public static final int ic_tab_headdress_unselected=0x7f0f017b;
    public static final int ic_tag_room_manager=0x7f0f017c;
    public static final int ic_tag_room_owner=0x7f0f017d;
    public static final int ic_tick=0x7f0f017e;
    public static final int ic_toast=0x7f0f017f;
    public static final int ic_toast_error=0x7f0f0180;
    public static final int ic_toast_succeed=0x7f0f0181;
    public static final int ic_treasure_box=0x7f0f0182;
    /**
     * The bubble levels 1 to 3 are consecutive at 0x0183 to 0x0185, directly after the plain
     * ic_treasure_box at 0x0182, so level n is 0x7f0f0182 + n.
     */
    public static final int ic_treasure_box_bubble_level1=0x7f0f0183;
    public static final int ic_treasure_box_bubble_level2=0x7f0f0184;
    public static final int ic_treasure_box_bubble_level3=0x7f0f0185;
    public static final int ic_update_country_dialog_close_btn=0x7f0f0186;
    public static final int ic_upload_video_big=0x7f0f0187;
    public static final int ic_upload_video_small=0x7f0f0188;
    public static final int ic_user_zone_follow=0x7f0f0189;
    public static final int ic_user_zone_follow_chat=0x7f0f018a;
    public static final int ic_user_zone_followed=0x7f0f018b;
    public static final int ic_user_zone_player_sp=0x7f0f018c;
    public static final int ic_vc_accept_loading=0x7f0f018d;
    public static final int ic_video_call_answer_btn=0x7f0f018e;
    public static final int ic_video_call_hangup_btn=0x7f0f018f;
    public static final int ic_video_chat_answer_bg=0x7f0f0190;
    public static final int ic_video_chat_answer_btn=0x7f0f0191;
    public static final int ic_video_chat_hangup=0x7f0f0192;
    public static final int ic_view_pic_video=0x7f0f0193;
    /**
     * The six upgrade marquee icons run from 0x0194 to 0x0199, and their backgrounds further down
     * run from 0x0231 to 0x0236. The icon and background for the same VIP level therefore differ
     * by a fixed 0x009d; VIP 2, for example, pairs 0x7f0f0195 with 0x7f0f0232.
     */
    public static final int ic_vip1_level_upgrade_marquee=0x7f0f0194;
    public static final int ic_vip2_level_upgrade_marquee=0x7f0f0195;
    public static final int ic_vip3_level_upgrade_marquee=0x7f0f0196;
    public static final int ic_vip4_level_upgrade_marquee=0x7f0f0197;
    public static final int ic_vip5_level_upgrade_marquee=0x7f0f0198;
    public static final int ic_vip6_level_upgrade_marquee=0x7f0f0199;
    public static final int ic_vip_birthday_avatar_frame=0x7f0f019a;
    public static final int ic_vip_online_notice_horn=0x7f0f019b;
    public static final int ic_vip_tips_dialog_close=0x7f0f019c;
    public static final int ic_vitrl_call_free_tips_bg=0x7f0f019d;
    public static final int ic_voice_info_pause_btn=0x7f0f019e;
    public static final int ic_voice_info_play_btn=0x7f0f019f;
    public static final int ic_voice_info_record_voice_btn=0x7f0f01a0;
    public static final int ic_voice_info_voice_wave=0x7f0f01a1;
    public static final int ic_voice_intro_close=0x7f0f01a2;
    public static final int ic_voice_intro_delete_voice=0x7f0f01a3;
    public static final int ic_voice_intro_done_record_voice=0x7f0f01a4;
    public static final int ic_voice_intro_mic_vol_bg=0x7f0f01a5;
    public static final int ic_voice_intro_mic_vol_progress=0x7f0f01a6;
    public static final int ic_voice_intro_pause_play_record=0x7f0f01a7;
    public static final int ic_voice_intro_play_record=0x7f0f01a8;
    public static final int ic_voice_intro_re_record_voice=0x7f0f01a9;
    public static final int ic_voice_intro_start_recording=0x7f0f01aa;
    public static final int ic_voice_intro_stop_recording=0x7f0f01ab;
    public static final int ic_voice_intro_top_recording_bg=0x7f0f01ac;
    public static final int ic_voice_record_close_btn=0x7f0f01ad;
    public static final int ic_voice_record_close_btn_cancel=0x7f0f01ae;
    public static final int ic_wallet_arrow_white=0x7f0f01af;
    public static final int ic_wallet_diamond=0x7f0f01b0;
    public static final int ic_wallet_gold_coin=0x7f0f01b1;
    public static final int ic_wealth_charm_ranking_default=0x7f0f01b2;
    public static final int ic_zone_audio_chat=0x7f0f01b3;
    public static final int ic_zone_call=0x7f0f01b4;
    public static final int ic_zone_free_video_call_tips_arrow_down=0x7f0f01b5;
    public static final int ic_zone_more_video_arrow=0x7f0f01b6;
    public static final int ic_zone_video_chat=0x7f0f01b7;
    public static final int icon_bubble_gold=0x7f0f01b8;
    public static final int icon_bubble_gold_78px=0x7f0f01b9;
    public static final int icon_im_voice=0x7f0f01ba;
    public static final int im_chat_playdynamics_03_icon=0x7f0f01bb;
    public static final int im_chat_playdynamics_03_rollback_icon2=0x7f0f01bc;
    public static final int img_app_upgrade_dialog_top_bg=0x7f0f01bd;
    public static final int img_call_tips_01=0x7f0f01be;
    public static final int img_call_tips_02=0x7f0f01bf;
    public static final int img_charm_ranking_bg=0x7f0f01c1;
    public static final int img_charm_ranking_frame=0x7f0f01c2;
    public static final int img_charm_ranking_overlay=0x7f0f01c3;
    public static final int img_chat_personal_info_card_bg_collapse=0x7f0f01c4;
    public static final int img_chat_personal_info_card_bg_expand=0x7f0f01c5;
    public static final int img_feedback_default_pic=0x7f0f01c6;
    public static final int img_free_chat_dialog_bg=0x7f0f01c7;
    public static final int img_game_match_dialog_bg=0x7f0f01c8;
    public static final int img_group_chat_create_top_bg=0x7f0f01c9;
    public static final int img_group_chat_list_top_bg=0x7f0f01ca;
    public static final int img_group_chat_top_bg=0x7f0f01cb;
    public static final int img_guild_invite_bg=0x7f0f01cc;
    public static final int img_hall_home_room_cover_bottom_bg=0x7f0f01cd;
    public static final int img_hall_home_top_bg=0x7f0f01ce;
    public static final int img_home_bottom_view_default_bg=0x7f0f01cf;
    public static final int img_host_completed_task_btn_bg=0x7f0f01d0;
    public static final int img_host_task_completed_dialog_bg=0x7f0f01d1;
    public static final int img_im_chat_avatar_decorate_overlay=0x7f0f01d2;
    public static final int img_im_chat_intimacy_background=0x7f0f01d3;
    public static final int img_im_chat_intimacy_progress=0x7f0f01d4;
    public static final int img_im_chat_list_bg=0x7f0f01d5;
    public static final int img_im_chat_top_bg=0x7f0f01d6;
    public static final int img_im_conversation_list_top_bg=0x7f0f01d7;
    public static final int img_im_send_gifts_unlock_chat_top_bg=0x7f0f01d8;
    public static final int img_info_top_bg=0x7f0f01d9;
    public static final int img_info_vip_entrance_bg=0x7f0f01da;
    public static final int img_last_login_bg=0x7f0f01dc;
    public static final int img_llk_game_bg=0x7f0f01dd;
    public static final int img_logo=0x7f0f01e0;
    public static final int img_lucky_gift_banner_bg=0x7f0f01e1;
    public static final int img_lucky_gift_marquee_bg=0x7f0f01e2;
    public static final int img_lucky_gift_reward_bg_02=0x7f0f01e3;
    /**
     * String order puts "100" before "10_" before "1_", so these price backgrounds run opposite to
     * their numbers: 100 at 0x01e4, 10 at 0x01e5 and 1 at 0x01e6. Choosing among them by a count
     * of 1, 10 or 100 has to be done case by case, because no offset that grows with the count
     * fits them.
     */
    public static final int img_magic_cube_100_time_price_bg=0x7f0f01e4;
    public static final int img_magic_cube_10_time_price_bg=0x7f0f01e5;
    public static final int img_magic_cube_1_time_price_bg=0x7f0f01e6;
    public static final int img_magic_cube_common_bg=0x7f0f01e7;
    public static final int img_magic_cube_empty_status=0x7f0f01e8;
    public static final int img_magic_cube_free_time_bg=0x7f0f01e9;
    public static final int img_magic_cube_home_bg=0x7f0f01ea;
    public static final int img_magic_cube_lucky_ranking_item_bg=0x7f0f01eb;
    public static final int img_magic_cube_lucky_ranking_top_bg=0x7f0f01ec;
    public static final int img_magic_cube_super_tip_bg=0x7f0f01ed;
    public static final int img_magic_cude_progress_bg_blue=0x7f0f01ee;
    public static final int img_magic_cude_progress_bg_purple=0x7f0f01ef;
    public static final int img_magic_cude_progress_blue=0x7f0f01f0;
    public static final int img_magic_cude_progress_purple=0x7f0f01f1;
    public static final int img_mic_mode_selected=0x7f0f01f2;
    public static final int img_my_privilege_top=0x7f0f01f3;
    public static final int img_my_privilege_top_bg=0x7f0f01f4;
    public static final int img_my_recharge_balance_bg=0x7f0f01f5;
    public static final int img_national_flag_sa=0x7f0f01f6;
    public static final int img_newbie_daily_check_in_btn_bg=0x7f0f01f7;
    public static final int img_newbie_daily_check_in_dialog_bg=0x7f0f01f8;
    public static final int img_newbie_task_btn_bg=0x7f0f01f9;
    public static final int img_newbie_task_completed_dialog_bg=0x7f0f01fa;
    public static final int img_newbie_task_completed_task_reward_bg=0x7f0f01fb;
    /**
     * The three no-data images are consecutive from 0x01fc to 0x01fe, with the plain name first
     * because a shorter prefix sorts before its extensions.
     */
    public static final int img_no_data=0x7f0f01fc;
    public static final int img_no_data2=0x7f0f01fd;
    public static final int img_no_data_guild_invite=0x7f0f01fe;
    public static final int img_personal_info_top_bg=0x7f0f01ff;
    /**
     * "blue" sorts before "red", so img_pk_camp_bg_blue is 0x0200 and the red one is 0x0201. The
     * progressbar pair further down likewise puts bg (0x0206) before progress (0x0207).
     */
    public static final int img_pk_camp_bg_blue=0x7f0f0200;
    public static final int img_pk_camp_bg_red=0x7f0f0201;
    public static final int img_pk_countdown_time_bg=0x7f0f0202;
    public static final int img_pk_label=0x7f0f0203;
    public static final int img_pk_label_host=0x7f0f0204;
    public static final int img_pk_mvp_bg=0x7f0f0205;
    public static final int img_pk_progressbar_bg=0x7f0f0206;
    public static final int img_pk_progressbar_progress=0x7f0f0207;
    public static final int img_privilege_head=0x7f0f0208;
    public static final int img_report_default_pic=0x7f0f0209;
    public static final int img_room_fortune_bag_receive_dialog_bg=0x7f0f020a;
    public static final int img_room_fortune_bag_result_dialog_bg=0x7f0f020b;
    public static final int img_room_fortune_record_empty=0x7f0f020c;
    public static final int img_room_gift_no_data=0x7f0f020d;
    public static final int img_room_hour_ranking_my_bg=0x7f0f020e;
    public static final int img_room_hour_ranking_no1_frame=0x7f0f020f;
    public static final int img_room_hour_ranking_no1_owner_frame=0x7f0f0210;
    /**
     * The no2, no3 and no4 backgrounds hold 0x0211, 0x0212 and 0x0213, so place p from 2 to 4 is
     * 0x7f0f020f + p. For place 1 the same formula gives 0x0210, which is
     * img_room_hour_ranking_no1_owner_frame and not a background of this series.
     */
    public static final int img_room_hour_ranking_no2_bg=0x7f0f0211;
    public static final int img_room_hour_ranking_no3_bg=0x7f0f0212;
    public static final int img_room_hour_ranking_no4_bg=0x7f0f0213;
    public static final int img_room_hour_ranking_rules_dialog_top_bg=0x7f0f0214;
    public static final int img_room_hour_ranking_top_bg=0x7f0f0215;
    public static final int img_room_invite_bg=0x7f0f0216;
    public static final int img_room_pattern_normal_bg=0x7f0f0217;
    public static final int img_room_pattern_selected=0x7f0f0218;
    public static final int img_room_send_fortune_bag_dialog_bg=0x7f0f0219;
    public static final int img_score_counter_circle_outside=0x7f0f021a;
    public static final int img_select_country_dialog_bg=0x7f0f021b;
    public static final int img_send_voice_tips=0x7f0f021c;
    public static final int img_splash_bg=0x7f0f021d;
    public static final int img_star_mode_room_bg=0x7f0f021e;
    public static final int img_sud_billiard_game_bg=0x7f0f021f;
    public static final int img_sud_ludo_game_bg=0x7f0f022a;
    public static final int img_task_reward_top_bg=0x7f0f022f;
    public static final int img_treasure_box_progress_lv3=0x7f0f0230;
    /**
     * These backgrounds pair with the marquee icons above by the fixed difference of 0x009d. For
     * example, VIP 6's background is 0x0236, and 0x0236 - 0x009d = 0x0199, which is
     * ic_vip6_level_upgrade_marquee.
     */
    public static final int img_vip1_level_upgrade_marquee_bg=0x7f0f0231;
    public static final int img_vip2_level_upgrade_marquee_bg=0x7f0f0232;
    public static final int img_vip3_level_upgrade_marquee_bg=0x7f0f0233;
    public static final int img_vip4_level_upgrade_marquee_bg=0x7f0f0234;
    public static final int img_vip5_level_upgrade_marquee_bg=0x7f0f0235;
    public static final int img_vip6_level_upgrade_marquee_bg=0x7f0f0236;
    public static final int img_vip_birthday_nickname_bg=0x7f0f0237;
    public static final int img_vip_enter_room_notice_bg_vip6=0x7f0f0238;
    public static final int img_vip_level_down_pre_notify_bg=0x7f0f0239;
    public static final int img_vip_online_notice_bg=0x7f0f023a;
    public static final int img_voice_intro_record_dialog_bg=0x7f0f023b;
    public static final int img_wallet_diamond_bg=0x7f0f023c;
    public static final int img_wallet_gold_coins_bg=0x7f0f023d;
    public static final int img_wallet_my_diamond_bg=0x7f0f023e;
    public static final int img_wealth_ranking_bg=0x7f0f023f;
    public static final int img_wealth_ranking_frame=0x7f0f0240;
    public static final int img_wealth_ranking_overlay=0x7f0f0241;
    public static final int img_zone_room_info_bg=0x7f0f0242;
    public static final int invite_user_call_float_view_bg=0x7f0f0243;
    public static final int invite_user_call_icon=0x7f0f0244;
    public static final int little_triangle_invite_user_free=0x7f0f0245;
    public static final int my_privilege_item_lock_icon=0x7f0f0246;
    public static final int personal_center_icon_feedback=0x7f0f0247;
    public static final int personal_center_icon_my_purse=0x7f0f0248;
    public static final int personal_center_icon_my_recharge=0x7f0f0249;
    public static final int personal_center_icon_qa=0x7f0f024a;
    public static final int privilege_color_name_selected=0x7f0f024b;
    public static final int privilege_color_name_unselected=0x7f0f024c;
    public static final int privilege_custom_mic_selected=0x7f0f024d;
    public static final int privilege_custom_mic_unselected=0x7f0f024e;
    /**
     * Between privilege_custom_mic_unselected at 0x024e and this field at 0x0256 the value skips
     * seven numbers.
     */
    public static final int ramadan_sign_enter_icon=0x7f0f0256;
    /**
     * The two rank series interleave by spelling. rank_diamond is 0x025a, rank_first is 0x025b,
     * rank_icon_rule squeezes in at 0x025c, rank_no1 to rank_no3 take 0x025d to 0x025f, then
     * rank_second is 0x0260 and rank_third is 0x0261. Neither series can be indexed by place with
     * a single offset across the other.
     */
    public static final int rank_diamond=0x7f0f025a;
    public static final int rank_first=0x7f0f025b;
    public static final int rank_icon_rule=0x7f0f025c;
    public static final int rank_no1=0x7f0f025d;
    public static final int rank_no2=0x7f0f025e;
    public static final int rank_no3=0x7f0f025f;
    public static final int rank_second=0x7f0f0260;
    public static final int rank_third=0x7f0f0261;
    public static final int rank_view_star=0x7f0f0262;
    public static final int rank_view_welth=0x7f0f0263;
    public static final int recharge_reward_dialog_bg=0x7f0f0264;
    public static final int recharge_reward_left_time_bg=0x7f0f0265;
    public static final int recharge_reward_ok_btn=0x7f0f0266;
    public static final int recharge_reward_title=0x7f0f0267;
    public static final int rich_game_bg=0x7f0f026a;
    /**
     * The value jumps by 15 here, from 0x026a at rich_game_bg to 0x0279.
     */
    public static final int room_ban_mic=0x7f0f0279;
    public static final int room_chair_lock=0x7f0f027a;
    public static final int room_chair_lock_star_mode=0x7f0f027b;
    public static final int room_enter_icon=0x7f0f027c;
    public static final int room_guest_name_icon=0x7f0f0280;
    public static final int room_icon_gift=0x7f0f0281;
    public static final int room_icon_roomset_charmvalue=0x7f0f0282;
    public static final int room_microphone=0x7f0f0283;
    public static final int room_model_lock_icon=0x7f0f0284;
    /**
     * The three sitdown chair variants are consecutive, from 0x0293 to 0x0295, after a gap of 15
     * from room_model_lock_icon at 0x0284. The plain name comes first, as with room_chair_lock at
     * 0x027a and its star-mode form at 0x027b.
     */
    public static final int room_sitdown_chair=0x7f0f0293;
    public static final int room_sitdown_chair_star_mode=0x7f0f0294;
    public static final int room_sitdown_chair_tab_game_mode=0x7f0f0295;
    public static final int room_upper_microphone=0x7f0f0296;
    /**
     * The skin_ names form one contiguous block from 0x029d to 0x02a5. The two eye images are
     * adjacent, with close before open at 0x02a2 and 0x02a3.
     */
    public static final int skin_ic_default_page_no_follow=0x7f0f029d;
    public static final int skin_ic_default_page_no_msg=0x7f0f029e;
    public static final int skin_ic_default_page_no_search=0x7f0f029f;
    public static final int skin_ic_default_page_no_wifi=0x7f0f02a0;
    public static final int skin_ic_default_round_dark_head=0x7f0f02a1;
    public static final int skin_ic_login_eye_close=0x7f0f02a2;
    public static final int skin_ic_login_eye_open=0x7f0f02a3;
    public static final int skin_ic_rectangle_dark_placeholder=0x7f0f02a4;
    public static final int skin_ic_refresh_head=0x7f0f02a5;
    public static final int sudgame_invite_msg_online_icon=0x7f0f02aa;
    public static final int sudgame_invite_msg_top_bg=0x7f0f02ab;
    public static final int system_msg=0x7f0f02ae;
    public static final int top_blue_bg=0x7f0f02b0;
    /**
     * Each ugckit close image comes as a pair in name order: 0x02b1/0x02b2 for choose_close normal
     * then press, and 0x02b3/0x02b4 for close normal then pressed.
     */
    public static final int ugckit_ic_choose_close_normal=0x7f0f02b1;
    public static final int ugckit_ic_choose_close_press=0x7f0f02b2;
    public static final int ugckit_ic_close_normal=0x7f0f02b3;
    public static final int ugckit_ic_close_pressed=0x7f0f02b4;
    public static final int ugckit_ic_progress_left=0x7f0f02b5;
    public static final int ugckit_ic_progress_right=0x7f0f02b6;
    public static final int ugckit_icon_rotate_video_view=0x7f0f02b7;
    public static final int ugckit_jointer_btn_cancel=0x7f0f02b8;
    /**
     * Gendered names appear in several places with unrelated values, and each pair is ordered by
     * its own spelling. This puts girl before man at 0x0045/0x0046, female before male in the
     * ic_im_chat pair, and boy before girl here at 0x02b9/0x02ba.
     */
    public static final int user_icon_boy=0x7f0f02b9;
    public static final int user_icon_girl=0x7f0f02ba;
    public static final int user_room_icon=0x7f0f02bb;
    public static final int user_zone_banner_selected=0x7f0f02bc;
    public static final int user_zone_banner_unselected=0x7f0f02bd;
    public static final int user_zone_edit_icon=0x7f0f02be;
    public static final int vip_privilege_tips_dialog_bg=0x7f0f02c1;
    public static final int vip_privilege_tips_dialog_left_line_icon=0x7f0f02c2;
    public static final int vip_privilege_tips_dialog_right_line_icon=0x7f0f02c3;
    public static final int vip_sound_pause_btn=0x7f0f02c5;
    public static final int vip_sound_play_btn=0x7f0f02c6;
    public static final int wait_call_1v1_dialog_bg=0x7f0f02c7;
    public static final int white_more_icon=0x7f0f02c8;
    /**
     * This last field holds 0x7f0f02c9, the largest value here. Starting from 0x7f0f0000, the
     * class spans 714 possible values but declares 544 fields, so the numbers in between are not
     * all taken.
     */
    public static final int zone_player_voice_duration_bkg=0x7f0f02c9;

    /**
     * With the constructor private and the class final, the class can never be instantiated or
     * subclassed, and its constants are read only statically, as R$mipmap.NAME.
     */
    private R$mipmap() {}
}
