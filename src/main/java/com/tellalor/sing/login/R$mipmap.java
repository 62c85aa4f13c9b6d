/*
 * Gives each mipmap image of com.tellalor.sing.login a distinct int id, from 2131689472
 * (avatar_rank_ring_one) up to 2131690185 (zone_player_voice_duration_bkg). Fields with a value in
 * their declaration are constant variables, so the compiler copies the number into any class that
 * names them. The 23 blank finals at the end are filled by the static block and are read from this
 * class at run time. Both groups fit one name-sorted sequence: gender_girl and gender_man
 * (2131689541, 2131689542) sit between empty_default (2131689522) and gif_fly_bg_screen_level1
 * (2131689543). There are no methods and no field changes after class initialization, so no call
 * order is required.
 */
package com.tellalor.sing.login;

/**
 * Holds the int ids of the mipmap images for com.tellalor.sing.login, such as those passed to
 * ImageView.setImageResource or Resources.getDrawable. The class is final and cannot be
 * instantiated, so the fields are only used statically. Only equality between two ids means
 * anything. Their numeric order follows the spelling of the names, not rank, level or price.
 */
public final class R$mipmap {
  /**
   * The three ring ids run one (2131689472), three (2131689473), two (2131689474), because "th"
   * sorts before "tw". Picking a ring by adding a rank offset to this value goes wrong: rank 2 as
   * 2131689472 + 1 gives avatar_rank_ring_three. Mapping each rank to its named field gives the
   * right image whatever the numbers are.
   */
  public static final int avatar_rank_ring_one = 2131689472;

  public static final int avatar_rank_ring_three = 2131689473;

  public static final int avatar_rank_ring_two = 2131689474;

  /**
   * bg_binding_success (2131689475) is a prefix of bg_binding_success_light, and a prefix sorts
   * first, so the light variant takes 2131689476. The same rule puts ic_room_emoji (2131689779)
   * directly before ic_room_emoji_black (2131689780).
   */
  public static final int bg_binding_success = 2131689475;

  public static final int bg_binding_success_light = 2131689476;

  public static final int bg_login_guide = 2131689477;

  public static final int bg_room_charm_content = 2131689478;

  public static final int bg_room_charm_header = 2131689479;

  public static final int bg_room_platform = 2131689480;

  public static final int bg_room_wealth_content = 2131689481;

  public static final int bg_room_wealth_header = 2131689482;

  public static final int bg_shape_user_info_guide = 2131689483;

  /**
   * The ids jump from 2131689483 to 2131689491, so the seven ids 2131689484 to 2131689490 are held
   * by no field in this class. Because of such gaps, counting declarations from the first id does
   * not give a field's value: this field is the 13th declared, yet it is 19 above 2131689472.
   */
  public static final int bt_binding_success = 2131689491;

  /**
   * chat_input_expression_send, chat_input_gift_send and chat_input_image_send (2131689497 to
   * 2131689499) come before chat_input_send (2131689500) because 'e', 'g' and 'i' sort before 's'.
   * chat_input_video_chat follows at 2131689501 because 'v' sorts after 's'.
   */
  public static final int chat_input_expression_send = 2131689497;

  public static final int chat_input_gift_send = 2131689498;

  public static final int chat_input_image_send = 2131689499;

  public static final int chat_input_send = 2131689500;

  public static final int chat_input_video_chat = 2131689501;

  /**
   * This field takes 2131689504, so 2131689502 and 2131689503, after chat_input_video_chat, belong
   * to no field here.
   */
  public static final int eliminate_game_bg = 2131689504;

  /**
   * empty_default takes 2131689522, and none of the seventeen ids from 2131689505 to 2131689521
   * appears here. After it, 2131689523 to 2131689540 are also unused, and 2131689541 and
   * 2131689542 go to gender_girl and gender_man in the static block.
   */
  public static final int empty_default = 2131689522;

  /**
   * The three gif_fly_bg_screen ids (2131689543 to 2131689545) come before the gift_fly ones. At
   * the fourth character, '_' (0x5F) sorts below 't' (0x74).
   */
  public static final int gif_fly_bg_screen_level1 = 2131689543;

  public static final int gif_fly_bg_screen_level2 = 2131689544;

  public static final int gif_fly_bg_screen_level3 = 2131689545;

  /**
   * Levels 1 to 5 run without gaps from 2131689546 to 2131689550, so level n is 2131689545 + n.
   * Outside 1 to 5 that sum lands on other fields. Level 0 gives 2131689545, which is
   * gif_fly_bg_screen_level3, and level 6 gives 2131689551, which is homepage_icon_room. An
   * out-of-range level therefore yields a wrong image instead of a failure.
   */
  public static final int gift_fly_level1_bg = 2131689546;

  public static final int gift_fly_level2_bg = 2131689547;

  public static final int gift_fly_level3_bg = 2131689548;

  public static final int gift_fly_level4_bg = 2131689549;

  public static final int gift_fly_level5_bg = 2131689550;

  public static final int homepage_icon_room = 2131689551;

  /**
   * Names beginning ic_1v1_ take the lowest ic_ ids, 2131689552 to 2131689556, because the digit
   * '1' sorts before every letter; ic_add follows at 2131689557. Each call icon and its _disabled
   * form are adjacent, for example the voice call pair at 2131689555 and 2131689556.
   */
  public static final int ic_1v1_hi = 2131689552;

  public static final int ic_1v1_online_video_call = 2131689553;

  public static final int ic_1v1_online_video_call_disabled = 2131689554;

  public static final int ic_1v1_online_voice_call = 2131689555;

  public static final int ic_1v1_online_voice_call_disabled = 2131689556;

  public static final int ic_add = 2131689557;

  public static final int ic_add_pic = 2131689558;

  public static final int ic_alabo = 2131689559;

  public static final int ic_anti_disturb_close_btn = 2131689560;

  public static final int ic_app_logo = 2131689561;

  public static final int ic_arrow_left_black = 2131689562;

  public static final int ic_arrow_left_white = 2131689563;

  public static final int ic_arrow_right_grey = 2131689564;

  public static final int ic_arrow_right_grey_info_item = 2131689565;

  public static final int ic_arrow_right_info_item_big = 2131689566;

  /**
   * ic_audio_green is 2131689568, not 2131689567, even though ic_arrow_right_info_item_big sits at
   * 2131689566. The id 2131689567 is ic_audio_call_answer_btn, set in the static block. Because
   * 'c' sorts before 'g', that field keeps its place in the shared order even though its
   * declaration sits far below.
   */
  public static final int ic_audio_green = 2131689568;

  public static final int ic_audio_white = 2131689569;

  public static final int ic_binding_success_money = 2131689570;

  public static final int ic_cache_loading = 2131689571;

  public static final int ic_call_finished_call_btn = 2131689572;

  public static final int ic_call_finished_chat_btn = 2131689573;

  public static final int ic_call_insufficient_gold_arrow_left_white = 2131689574;

  public static final int ic_camera_disabled = 2131689575;

  public static final int ic_chat = 2131689576;

  public static final int ic_chat_input_call = 2131689577;

  public static final int ic_checkbox_selected = 2131689578;

  public static final int ic_checkbox_unselected = 2131689579;

  public static final int ic_cleaning_cache_progress = 2131689580;

  public static final int ic_clear_black = 2131689581;

  public static final int ic_clear_room = 2131689582;

  public static final int ic_close_btn_grey = 2131689583;

  public static final int ic_close_input = 2131689584;

  public static final int ic_close_white_48px = 2131689585;

  public static final int ic_common_add_photo = 2131689586;

  public static final int ic_copy = 2131689587;

  public static final int ic_create_room = 2131689588;

  public static final int ic_down = 2131689589;

  public static final int ic_edit_info_play_voice = 2131689590;

  public static final int ic_edit_info_voice = 2131689591;

  public static final int ic_emoji_placeholder = 2131689592;

  public static final int ic_exchange = 2131689593;

  public static final int ic_facebook_login = 2131689594;

  /**
   * ic_flag_wealth (2131689597) skips 2131689595 and 2131689596, which the static block gives to
   * ic_female_normal and ic_female_selected. "ic_fe" sorts between the "ic_fa" of
   * ic_facebook_login (2131689594) and "ic_fl".
   */
  public static final int ic_flag_wealth = 2131689597;

  public static final int ic_follow_plus = 2131689598;

  public static final int ic_follow_white = 2131689599;

  public static final int ic_free_party = 2131689600;

  public static final int ic_free_video_call_tips_arrow_down = 2131689601;

  public static final int ic_free_video_call_tips_arrow_up = 2131689602;

  /**
   * Female (2131689604) and male (2131689605) each have a selected image, but they share one
   * unselected image (2131689606), so choosing between the two genders uses three ids. The id
   * 2131689603, between the arrow at 2131689602 and this field, is held by no field here.
   */
  public static final int ic_gender_selected_female = 2131689604;

  public static final int ic_gender_selected_male = 2131689605;

  public static final int ic_gender_unselected = 2131689606;

  public static final int ic_gift_lock = 2131689607;

  /**
   * VIP gift levels 1 to 6 are 2131689607 + n. Just outside that range the sum reaches neighbours:
   * n = 0 gives 2131689607, ic_gift_lock, and n = 7 gives 2131689614, ic_google.
   */
  public static final int ic_gift_vip1 = 2131689608;

  public static final int ic_gift_vip2 = 2131689609;

  public static final int ic_gift_vip3 = 2131689610;

  public static final int ic_gift_vip4 = 2131689611;

  public static final int ic_gift_vip5 = 2131689612;

  public static final int ic_gift_vip6 = 2131689613;

  public static final int ic_google = 2131689614;

  public static final int ic_google_play_review = 2131689615;

  public static final int ic_group_chat_add_member = 2131689616;

  public static final int ic_group_chat_default_avatar = 2131689617;

  public static final int ic_group_chat_group_locked = 2131689618;

  public static final int ic_group_chat_member_arrow = 2131689619;

  public static final int ic_group_chat_member_count = 2131689620;

  public static final int ic_group_chat_more_member_arrow_down = 2131689621;

  public static final int ic_group_chat_more_member_arrow_up = 2131689622;

  public static final int ic_guild_name_plate = 2131689623;

  public static final int ic_home_fortune_bag_label = 2131689624;

  public static final int ic_home_game_new = 2131689625;

  public static final int ic_home_hot_room_label = 2131689626;

  public static final int ic_home_ranking = 2131689627;

  public static final int ic_home_room_game_no_player = 2131689628;

  public static final int ic_home_room_game_no_player_join = 2131689629;

  public static final int ic_home_room_online_count = 2131689630;

  public static final int ic_home_room_pattern_label = 2131689631;

  public static final int ic_home_room_switch_close = 2131689632;

  public static final int ic_home_search = 2131689633;

  public static final int ic_im_chat_card_collapsed = 2131689634;

  public static final int ic_im_chat_card_expand = 2131689635;

  public static final int ic_im_chat_gender_female = 2131689636;

  public static final int ic_im_chat_gender_male = 2131689637;

  public static final int ic_im_chat_income_arrow_left = 2131689638;

  public static final int ic_im_chat_income_diamond = 2131689639;

  public static final int ic_im_chat_pay_image_video_checked = 2131689640;

  public static final int ic_im_chat_pay_image_video_lock = 2131689641;

  public static final int ic_im_chat_pay_image_video_unchecked = 2131689642;

  public static final int ic_im_chat_pay_video_play = 2131689643;

  public static final int ic_im_diamond = 2131689644;

  public static final int ic_im_diamond_grey = 2131689645;

  public static final int ic_im_fee_tips_arrow = 2131689646;

  public static final int ic_im_follow = 2131689647;

  public static final int ic_im_msg_type_follow = 2131689648;

  public static final int ic_im_msg_type_unlocked = 2131689649;

  public static final int ic_im_pay_image_video_download = 2131689650;

  public static final int ic_im_send_gifts_unlock_chat_emoji = 2131689651;

  public static final int ic_im_send_gifts_unlock_chat_gold = 2131689652;

  public static final int ic_im_video_chat_green = 2131689653;

  public static final int ic_im_video_chat_white = 2131689654;

  public static final int ic_info_room = 2131689655;

  public static final int ic_info_vip = 2131689656;

  public static final int ic_info_zone = 2131689657;

  public static final int ic_join_room = 2131689658;

  /**
   * ic_launcher is a constant variable, so a class that reads it holds 2131689659 in its own
   * compiled code. If this value changes, that class keeps the old number until it is recompiled.
   * After this field, 2131689660 to 2131689667 are unused, and 2131689668 and 2131689669 belong to
   * the two login guide agreement fields in the static block.
   */
  public static final int ic_launcher = 2131689659;

  public static final int ic_lucky_gift_reward_marquee_icon = 2131689670;

  /**
   * Digits 0 to 9 map onto consecutive ids, digit d at 2131689671 + d; for example, 7 gives
   * 2131689678. times_x comes directly after at 2131689681 because 'x' sorts after '9'. The
   * marquee icon precedes the run at 2131689670 because "marquee" sorts before "reward". In that
   * sum, 10 yields times_x rather than an error, and 11 yields 2131689682, which no field holds.
   */
  public static final int ic_lucky_gift_reward_times_0 = 2131689671;

  public static final int ic_lucky_gift_reward_times_1 = 2131689672;

  public static final int ic_lucky_gift_reward_times_2 = 2131689673;

  public static final int ic_lucky_gift_reward_times_3 = 2131689674;

  public static final int ic_lucky_gift_reward_times_4 = 2131689675;

  public static final int ic_lucky_gift_reward_times_5 = 2131689676;

  public static final int ic_lucky_gift_reward_times_6 = 2131689677;

  public static final int ic_lucky_gift_reward_times_7 = 2131689678;

  public static final int ic_lucky_gift_reward_times_8 = 2131689679;

  public static final int ic_lucky_gift_reward_times_9 = 2131689680;

  public static final int ic_lucky_gift_reward_times_x = 2131689681;

  /**
   * ic_magic_cube takes 2131689687, after five unused ids (2131689682 to 2131689686). Its variants
   * follow from 2131689688 because the bare name is a prefix of each of them.
   */
  public static final int ic_magic_cube = 2131689687;

  public static final int ic_magic_cube_back = 2131689688;

  public static final int ic_magic_cube_btn_tip_left = 2131689689;

  public static final int ic_magic_cube_btn_tip_right = 2131689690;

  public static final int ic_magic_cube_checked = 2131689691;

  public static final int ic_magic_cube_close = 2131689692;

  public static final int ic_magic_cube_gold_balance = 2131689693;

  public static final int ic_magic_cube_gold_gift_price = 2131689694;

  public static final int ic_magic_cube_gold_per_time = 2131689695;

  public static final int ic_magic_cube_my_record = 2131689696;

  public static final int ic_magic_cube_ranking = 2131689697;

  public static final int ic_magic_cube_rule_desc_arrow_left = 2131689698;

  public static final int ic_magic_cube_rule_desc_arrow_right = 2131689699;

  public static final int ic_magic_cube_rules_desc = 2131689700;

  public static final int ic_magic_cube_unchecked = 2131689701;

  public static final int ic_main_say_hi = 2131689702;

  public static final int ic_main_tab_history_application = 2131689703;

  public static final int ic_main_tab_history_application_selected = 2131689704;

  public static final int ic_main_tab_system_application = 2131689705;

  public static final int ic_main_tab_system_application_selected = 2131689706;

  public static final int ic_main_tab_user_application = 2131689707;

  public static final int ic_main_tab_user_application_selected = 2131689708;

  /**
   * ic_male_small (2131689711) follows ic_main_tab_user_application_selected (2131689708). The two
   * ids between go to ic_male_normal (2131689709) and ic_male_selected (2131689710) in the static
   * block. "normal" sorts before "selected", and "selected" sorts before "small" ('e' below 'm').
   */
  public static final int ic_male_small = 2131689711;

  public static final int ic_match_game = 2131689712;

  public static final int ic_mic_enabled_background = 2131689713;

  public static final int ic_mic_manage_arrange_take_mic = 2131689714;

  public static final int ic_mic_manage_ban_mic = 2131689715;

  public static final int ic_mic_manage_lock_seat = 2131689716;

  public static final int ic_mic_manage_mic_seat_empty = 2131689717;

  public static final int ic_mic_manage_mic_seat_locked = 2131689718;

  public static final int ic_mic_manage_off_seat = 2131689719;

  public static final int ic_mic_manage_topping = 2131689720;

  public static final int ic_mic_manage_unban_mic = 2131689721;

  public static final int ic_mic_manage_unlock_seat = 2131689722;

  public static final int ic_mic_progress = 2131689723;

  public static final int ic_mic_room_owner = 2131689724;

  public static final int ic_mic_status_disabled = 2131689725;

  public static final int ic_more_black = 2131689726;

  public static final int ic_more_white = 2131689727;

  public static final int ic_my_privilege = 2131689728;

  /**
   * ic_my_privilege (2131689728) sorts before ic_mystery (2131689729, static block) because '_'
   * (0x5F) sorts below 's' (0x73). ic_new_case then takes 2131689730.
   */
  public static final int ic_new_case = 2131689730;

  public static final int ic_new_label = 2131689731;

  public static final int ic_new_tips_arrow = 2131689732;

  public static final int ic_newbie_check_in_done = 2131689733;

  public static final int ic_newbie_task_diamond = 2131689734;

  /**
   * The id 2131689735, between ic_newbie_task_diamond (2131689734) and this field, belongs to
   * ic_newbie_task_gold in the static block. 'd' sorts before 'g', and "newbie" sorts before
   * "open", which keeps the three in order.
   */
  public static final int ic_open_treasure_box_result_close = 2131689736;

  public static final int ic_open_treasure_box_result_crown = 2131689737;

  public static final int ic_pause_play_recorded_voice = 2131689738;

  public static final int ic_pay_image_video_gold = 2131689739;

  public static final int ic_personal_center_income = 2131689740;

  /**
   * PK camp ranks 1 to 3 are 2131689741 to 2131689743, and the avatar placeholder follows at
   * 2131689744 because, after "rank", the digits sort below '_'.
   */
  public static final int ic_pk_camp_rank1 = 2131689741;

  public static final int ic_pk_camp_rank2 = 2131689742;

  public static final int ic_pk_camp_rank3 = 2131689743;

  public static final int ic_pk_camp_rank_avatar_placeholder = 2131689744;

  public static final int ic_pk_chair_pk = 2131689745;

  public static final int ic_pk_invite_on_mic = 2131689746;

  public static final int ic_pk_progress_thumb = 2131689747;

  public static final int ic_pk_setting = 2131689748;

  public static final int ic_pk_start_btn_bg = 2131689749;

  public static final int ic_play_recorded_voice = 2131689750;

  public static final int ic_play_video = 2131689751;

  public static final int ic_player_pause = 2131689752;

  public static final int ic_pretty_id_placeholder = 2131689753;

  public static final int ic_preview_play_video = 2131689754;

  public static final int ic_private_chat = 2131689755;

  public static final int ic_privilege_chat_msg_selected_bg = 2131689756;

  public static final int ic_privilege_chat_msg_unselected_bg = 2131689757;

  public static final int ic_privilege_id_selected = 2131689758;

  public static final int ic_privilege_id_unselected = 2131689759;

  public static final int ic_privilege_medal_selected = 2131689760;

  public static final int ic_privilege_medal_unselected = 2131689761;

  /**
   * The places alternate background and chair. The background of place p (1 to 3) is 2131689763 +
   * 2 × (p − 1), and its chair is one more; third place, for example, gives 2131689767 and
   * 2131689768. Here first, second and third happen to sort in place order, unlike the avatar
   * rings at the top of the class. The id 2131689762 is unused.
   */
  public static final int ic_ranking_first_bg = 2131689763;

  public static final int ic_ranking_first_chair = 2131689764;

  public static final int ic_ranking_second_bg = 2131689765;

  public static final int ic_ranking_second_chair = 2131689766;

  public static final int ic_ranking_third_bg = 2131689767;

  public static final int ic_ranking_third_chair = 2131689768;

  public static final int ic_rating_star_selected = 2131689769;

  public static final int ic_rating_star_unselected = 2131689770;

  public static final int ic_recharge_issue_close = 2131689771;

  public static final int ic_recording_voice = 2131689772;

  public static final int ic_refresh_white = 2131689773;

  public static final int ic_report_delete_photo = 2131689774;

  public static final int ic_report_type_video = 2131689775;

  public static final int ic_room_bottom_mic_manage = 2131689776;

  public static final int ic_room_bottom_more = 2131689777;

  public static final int ic_room_close = 2131689778;

  public static final int ic_room_emoji = 2131689779;

  public static final int ic_room_emoji_black = 2131689780;

  public static final int ic_room_exit = 2131689781;

  public static final int ic_room_exit_clear_screen = 2131689782;

  public static final int ic_room_fortune_bag = 2131689783;

  public static final int ic_room_fortune_bag_flyscreen = 2131689784;

  public static final int ic_room_fortune_bag_follow = 2131689785;

  public static final int ic_room_fortune_bag_record = 2131689786;

  public static final int ic_room_game_entrance_bg = 2131689787;

  public static final int ic_room_hour_back = 2131689788;

  public static final int ic_room_hour_ranking_no1_empty = 2131689789;

  public static final int ic_room_hour_ranking_rules = 2131689790;

  public static final int ic_room_input_keyboard_black = 2131689791;

  public static final int ic_room_invite_online_count = 2131689792;

  public static final int ic_room_magic_cube_flyscreen = 2131689793;

  public static final int ic_room_mini = 2131689794;

  public static final int ic_room_music = 2131689795;

  public static final int ic_room_notice = 2131689796;

  public static final int ic_room_score_counter = 2131689797;

  public static final int ic_room_score_counter_winner_crown_female = 2131689798;

  public static final int ic_room_score_counter_winner_crown_male = 2131689799;

  public static final int ic_room_send_fortune_bag_arrow_right = 2131689800;

  public static final int ic_room_share = 2131689801;

  public static final int ic_room_tool_score_counter = 2131689802;

  public static final int ic_room_tools_clear_room = 2131689803;

  public static final int ic_room_tools_fortune_bag = 2131689804;

  public static final int ic_room_tools_music = 2131689805;

  public static final int ic_room_tools_room_theme = 2131689806;

  public static final int ic_room_voice_close = 2131689807;

  public static final int ic_room_voice_open = 2131689808;

  public static final int ic_score_counter_select_time = 2131689809;

  public static final int ic_score_counter_stop = 2131689810;

  public static final int ic_search_clear_btn = 2131689811;

  public static final int ic_select_country_arrow = 2131689812;

  public static final int ic_select_gift_receiver_all_online = 2131689813;

  public static final int ic_select_gift_receiver_arrow_down = 2131689814;

  public static final int ic_select_gift_receiver_arrow_up = 2131689815;

  public static final int ic_send_gift_combo_bg_anim = 2131689816;

  public static final int ic_send_gift_combo_btn_bg = 2131689817;

  public static final int ic_send_gift_combo_circle_bg = 2131689818;

  public static final int ic_send_gift_combo_count_bg = 2131689819;

  public static final int ic_sound_pause_btn_peer = 2131689820;

  public static final int ic_sound_pause_btn_self = 2131689821;

  public static final int ic_sound_play_btn_peer = 2131689822;

  public static final int ic_sound_play_btn_self = 2131689823;

  public static final int ic_star_gold = 2131689824;

  public static final int ic_start_record_voice = 2131689825;

  /**
   * ic_tab_car_selected jumps to 2131689848 from ic_start_record_voice at 2131689825. The 22 ids
   * between belong to no field here, the widest such run in the class.
   */
  public static final int ic_tab_car_selected = 2131689848;

  public static final int ic_tab_car_unselected = 2131689849;

  public static final int ic_tab_headdress_selected = 2131689850;

  public static final int ic_tab_headdress_unselected = 2131689851;

  public static final int ic_tag_room_manager = 2131689852;

  public static final int ic_tag_room_owner = 2131689853;

  public static final int ic_tick = 2131689854;

  public static final int ic_toast = 2131689855;

  public static final int ic_toast_error = 2131689856;

  public static final int ic_toast_succeed = 2131689857;

  public static final int ic_treasure_box = 2131689858;

  public static final int ic_treasure_box_bubble_level1 = 2131689859;

  public static final int ic_treasure_box_bubble_level2 = 2131689860;

  public static final int ic_treasure_box_bubble_level3 = 2131689861;

  public static final int ic_update_country_dialog_close_btn = 2131689862;

  public static final int ic_upload_video_big = 2131689863;

  public static final int ic_upload_video_small = 2131689864;

  public static final int ic_user_zone_follow = 2131689865;

  public static final int ic_user_zone_follow_chat = 2131689866;

  public static final int ic_user_zone_followed = 2131689867;

  public static final int ic_user_zone_player_sp = 2131689868;

  /**
   * ic_video_call_answer_btn (2131689870) follows ic_user_zone_player_sp (2131689868). The id
   * 2131689869 is ic_vc_accept_loading from the static block: "vc" sorts after "user" and before
   * "video" ('c' below 'i').
   */
  public static final int ic_video_call_answer_btn = 2131689870;

  public static final int ic_video_call_hangup_btn = 2131689871;

  public static final int ic_video_chat_answer_bg = 2131689872;

  public static final int ic_video_chat_answer_btn = 2131689873;

  public static final int ic_video_chat_hangup = 2131689874;

  public static final int ic_view_pic_video = 2131689875;

  /**
   * Marquee icons for VIP levels 1 to 6 run from 2131689876 to 2131689881, and their backgrounds
   * from 2131690033 to 2131690038. At every level the background id is the icon id plus 157; level
   * 4, for example, gives 2131689879 and 2131690036.
   */
  public static final int ic_vip1_level_upgrade_marquee = 2131689876;

  public static final int ic_vip2_level_upgrade_marquee = 2131689877;

  public static final int ic_vip3_level_upgrade_marquee = 2131689878;

  public static final int ic_vip4_level_upgrade_marquee = 2131689879;

  public static final int ic_vip5_level_upgrade_marquee = 2131689880;

  public static final int ic_vip6_level_upgrade_marquee = 2131689881;

  public static final int ic_vip_birthday_avatar_frame = 2131689882;

  public static final int ic_vip_online_notice_horn = 2131689883;

  public static final int ic_vip_tips_dialog_close = 2131689884;

  /**
   * ic_voice_info_pause_btn (2131689886) follows ic_vip_tips_dialog_close (2131689884). The id
   * 2131689885 is ic_vitrl_call_free_tips_bg from the static block, which sorts after "vip" ('t'
   * above 'p') and before "voice" ('i' below 'o').
   */
  public static final int ic_voice_info_pause_btn = 2131689886;

  public static final int ic_voice_info_play_btn = 2131689887;

  public static final int ic_voice_info_record_voice_btn = 2131689888;

  public static final int ic_voice_info_voice_wave = 2131689889;

  public static final int ic_voice_intro_close = 2131689890;

  public static final int ic_voice_intro_delete_voice = 2131689891;

  public static final int ic_voice_intro_done_record_voice = 2131689892;

  public static final int ic_voice_intro_mic_vol_bg = 2131689893;

  public static final int ic_voice_intro_mic_vol_progress = 2131689894;

  public static final int ic_voice_intro_pause_play_record = 2131689895;

  public static final int ic_voice_intro_play_record = 2131689896;

  public static final int ic_voice_intro_re_record_voice = 2131689897;

  public static final int ic_voice_intro_start_recording = 2131689898;

  public static final int ic_voice_intro_stop_recording = 2131689899;

  public static final int ic_voice_intro_top_recording_bg = 2131689900;

  public static final int ic_voice_record_close_btn = 2131689901;

  public static final int ic_voice_record_close_btn_cancel = 2131689902;

  public static final int ic_wallet_arrow_white = 2131689903;

  public static final int ic_wallet_diamond = 2131689904;

  public static final int ic_wallet_gold_coin = 2131689905;

  public static final int ic_wealth_charm_ranking_default = 2131689906;

  public static final int ic_zone_audio_chat = 2131689907;

  public static final int ic_zone_call = 2131689908;

  public static final int ic_zone_free_video_call_tips_arrow_down = 2131689909;

  public static final int ic_zone_more_video_arrow = 2131689910;

  public static final int ic_zone_video_chat = 2131689911;

  public static final int icon_bubble_gold = 2131689912;

  public static final int icon_bubble_gold_78px = 2131689913;

  public static final int icon_im_voice = 2131689914;

  public static final int im_chat_playdynamics_03_icon = 2131689915;

  public static final int im_chat_playdynamics_03_rollback_icon2 = 2131689916;

  public static final int img_app_upgrade_dialog_top_bg = 2131689917;

  public static final int img_call_tips_01 = 2131689918;

  public static final int img_call_tips_02 = 2131689919;

  public static final int img_charm_ranking_bg = 2131689921;

  public static final int img_charm_ranking_frame = 2131689922;

  public static final int img_charm_ranking_overlay = 2131689923;

  public static final int img_chat_personal_info_card_bg_collapse = 2131689924;

  public static final int img_chat_personal_info_card_bg_expand = 2131689925;

  public static final int img_feedback_default_pic = 2131689926;

  public static final int img_free_chat_dialog_bg = 2131689927;

  public static final int img_game_match_dialog_bg = 2131689928;

  public static final int img_group_chat_create_top_bg = 2131689929;

  public static final int img_group_chat_list_top_bg = 2131689930;

  public static final int img_group_chat_top_bg = 2131689931;

  public static final int img_guild_invite_bg = 2131689932;

  public static final int img_hall_home_room_cover_bottom_bg = 2131689933;

  public static final int img_hall_home_top_bg = 2131689934;

  public static final int img_home_bottom_view_default_bg = 2131689935;

  public static final int img_host_completed_task_btn_bg = 2131689936;

  public static final int img_host_task_completed_dialog_bg = 2131689937;

  public static final int img_im_chat_avatar_decorate_overlay = 2131689938;

  public static final int img_im_chat_intimacy_background = 2131689939;

  public static final int img_im_chat_intimacy_progress = 2131689940;

  public static final int img_im_chat_list_bg = 2131689941;

  public static final int img_im_chat_top_bg = 2131689942;

  public static final int img_im_conversation_list_top_bg = 2131689943;

  public static final int img_im_send_gifts_unlock_chat_top_bg = 2131689944;

  public static final int img_info_top_bg = 2131689945;

  public static final int img_info_vip_entrance_bg = 2131689946;

  /**
   * img_last_login_bg takes 2131689948. The id 2131689947, after img_info_vip_entrance_bg
   * (2131689946), is img_insufficient_gold_page_default_bg from the static block, since "ins"
   * sorts after "inf".
   */
  public static final int img_last_login_bg = 2131689948;

  public static final int img_llk_game_bg = 2131689949;

  /**
   * img_logo (2131689952) skips 2131689950 and 2131689951, which no field holds.
   */
  public static final int img_logo = 2131689952;

  public static final int img_lucky_gift_banner_bg = 2131689953;

  public static final int img_lucky_gift_marquee_bg = 2131689954;

  public static final int img_lucky_gift_reward_bg_02 = 2131689955;

  /**
   * The price backgrounds run 100 (2131689956), 10 (2131689957), 1 (2131689958), the opposite of
   * their counts. "100" sorts before "10_" at the third character because '0' (0x30) sorts below
   * '_' (0x5F). "10_" sorts before "1_" at the second character for the same reason.
   */
  public static final int img_magic_cube_100_time_price_bg = 2131689956;

  public static final int img_magic_cube_10_time_price_bg = 2131689957;

  public static final int img_magic_cube_1_time_price_bg = 2131689958;

  public static final int img_magic_cube_common_bg = 2131689959;

  public static final int img_magic_cube_empty_status = 2131689960;

  public static final int img_magic_cube_free_time_bg = 2131689961;

  public static final int img_magic_cube_home_bg = 2131689962;

  public static final int img_magic_cube_lucky_ranking_item_bg = 2131689963;

  public static final int img_magic_cube_lucky_ranking_top_bg = 2131689964;

  public static final int img_magic_cube_super_tip_bg = 2131689965;

  /**
   * The img_magic_cude_ fields (2131689966 to 2131689969) come after every img_magic_cube_ field,
   * the last being img_magic_cube_super_tip_bg at 2131689965, because 'd' sorts after 'b'.
   */
  public static final int img_magic_cude_progress_bg_blue = 2131689966;

  public static final int img_magic_cude_progress_bg_purple = 2131689967;

  public static final int img_magic_cude_progress_blue = 2131689968;

  public static final int img_magic_cude_progress_purple = 2131689969;

  public static final int img_mic_mode_selected = 2131689970;

  public static final int img_my_privilege_top = 2131689971;

  public static final int img_my_privilege_top_bg = 2131689972;

  public static final int img_my_recharge_balance_bg = 2131689973;

  public static final int img_national_flag_sa = 2131689974;

  public static final int img_newbie_daily_check_in_btn_bg = 2131689975;

  public static final int img_newbie_daily_check_in_dialog_bg = 2131689976;

  public static final int img_newbie_task_btn_bg = 2131689977;

  public static final int img_newbie_task_completed_dialog_bg = 2131689978;

  public static final int img_newbie_task_completed_task_reward_bg = 2131689979;

  /**
   * img_no_data (2131689980), img_no_data2 (2131689981) and img_no_data_guild_invite (2131689982)
   * fall in that order. The bare name is a prefix of both others, and '2' (0x32) sorts below '_'
   * (0x5F).
   */
  public static final int img_no_data = 2131689980;

  public static final int img_no_data2 = 2131689981;

  public static final int img_no_data_guild_invite = 2131689982;

  public static final int img_personal_info_top_bg = 2131689983;

  public static final int img_pk_camp_bg_blue = 2131689984;

  public static final int img_pk_camp_bg_red = 2131689985;

  public static final int img_pk_countdown_time_bg = 2131689986;

  public static final int img_pk_label = 2131689987;

  public static final int img_pk_label_host = 2131689988;

  public static final int img_pk_mvp_bg = 2131689989;

  public static final int img_pk_progressbar_bg = 2131689990;

  public static final int img_pk_progressbar_progress = 2131689991;

  public static final int img_privilege_head = 2131689992;

  public static final int img_report_default_pic = 2131689993;

  public static final int img_room_fortune_bag_receive_dialog_bg = 2131689994;

  public static final int img_room_fortune_bag_result_dialog_bg = 2131689995;

  public static final int img_room_fortune_record_empty = 2131689996;

  public static final int img_room_gift_no_data = 2131689997;

  public static final int img_room_hour_ranking_my_bg = 2131689998;

  /**
   * Place 1 has two frames, 2131689999 and 2131690000, which are consecutive even though the
   * decimal digits roll over. Places 2 to 4 each have one background, 2131690001 to 2131690003, so
   * place p from 2 to 4 is 2131689999 + p.
   */
  public static final int img_room_hour_ranking_no1_frame = 2131689999;

  public static final int img_room_hour_ranking_no1_owner_frame = 2131690000;

  public static final int img_room_hour_ranking_no2_bg = 2131690001;

  public static final int img_room_hour_ranking_no3_bg = 2131690002;

  public static final int img_room_hour_ranking_no4_bg = 2131690003;

  public static final int img_room_hour_ranking_rules_dialog_top_bg = 2131690004;

  public static final int img_room_hour_ranking_top_bg = 2131690005;

  public static final int img_room_invite_bg = 2131690006;

  public static final int img_room_pattern_normal_bg = 2131690007;

  public static final int img_room_pattern_selected = 2131690008;

  public static final int img_room_send_fortune_bag_dialog_bg = 2131690009;

  public static final int img_score_counter_circle_outside = 2131690010;

  public static final int img_select_country_dialog_bg = 2131690011;

  public static final int img_send_voice_tips = 2131690012;

  public static final int img_splash_bg = 2131690013;

  public static final int img_star_mode_room_bg = 2131690014;

  public static final int img_sud_billiard_game_bg = 2131690015;

  /**
   * img_sud_ludo_game_bg jumps to 2131690026 from img_sud_billiard_game_bg at 2131690015. The ten
   * ids 2131690016 to 2131690025 belong to no field here. Neither do 2131690027 to 2131690030,
   * before img_task_reward_top_bg.
   */
  public static final int img_sud_ludo_game_bg = 2131690026;

  public static final int img_task_reward_top_bg = 2131690031;

  public static final int img_treasure_box_progress_lv3 = 2131690032;

  public static final int img_vip1_level_upgrade_marquee_bg = 2131690033;

  public static final int img_vip2_level_upgrade_marquee_bg = 2131690034;

  public static final int img_vip3_level_upgrade_marquee_bg = 2131690035;

  public static final int img_vip4_level_upgrade_marquee_bg = 2131690036;

  public static final int img_vip5_level_upgrade_marquee_bg = 2131690037;

  public static final int img_vip6_level_upgrade_marquee_bg = 2131690038;

  public static final int img_vip_birthday_nickname_bg = 2131690039;

  public static final int img_vip_enter_room_notice_bg_vip6 = 2131690040;

  public static final int img_vip_level_down_pre_notify_bg = 2131690041;

  public static final int img_vip_online_notice_bg = 2131690042;

  public static final int img_voice_intro_record_dialog_bg = 2131690043;

  public static final int img_wallet_diamond_bg = 2131690044;

  public static final int img_wallet_gold_coins_bg = 2131690045;

  public static final int img_wallet_my_diamond_bg = 2131690046;

  public static final int img_wealth_ranking_bg = 2131690047;

  public static final int img_wealth_ranking_frame = 2131690048;

  public static final int img_wealth_ranking_overlay = 2131690049;

  public static final int img_zone_room_info_bg = 2131690050;

  public static final int invite_user_call_float_view_bg = 2131690051;

  public static final int invite_user_call_icon = 2131690052;

  public static final int little_triangle_invite_user_free = 2131690053;

  public static final int my_privilege_item_lock_icon = 2131690054;

  public static final int personal_center_icon_feedback = 2131690055;

  public static final int personal_center_icon_my_purse = 2131690056;

  public static final int personal_center_icon_my_recharge = 2131690057;

  public static final int personal_center_icon_qa = 2131690058;

  public static final int privilege_color_name_selected = 2131690059;

  public static final int privilege_color_name_unselected = 2131690060;

  public static final int privilege_custom_mic_selected = 2131690061;

  public static final int privilege_custom_mic_unselected = 2131690062;

  public static final int punch_card_info = 2131690063;

  public static final int ramadan_check_signed_icon = 2131690064;

  public static final int ramadan_final_block_bg = 2131690065;

  public static final int ramadan_final_sign_cover = 2131690066;

  public static final int ramadan_reward_sign_dialog_bg = 2131690067;

  public static final int ramadan_sign_btn_bg = 2131690068;

  public static final int ramadan_sign_cover = 2131690069;

  public static final int ramadan_sign_enter_icon = 2131690070;

  public static final int ramadan_sign_item_bg = 2131690071;

  public static final int ramadan_sign_layout_bg = 2131690072;

  /**
   * rank_diamond (2131690074) follows ramadan_sign_layout_bg (2131690072). The id 2131690073 is
   * ramadan_sign_today_item_bg from the static block, since "to" sorts after "la". "ramadan" sorts
   * before "rank" because 'm' is below 'n'.
   */
  public static final int rank_diamond = 2131690074;

  /**
   * rank_first is 2131690075 but rank_second is 2131690080, five apart, because rank_icon_rule and
   * rank_no1 to rank_no3 sort between "first" and "second". rank_no1 to rank_no3 themselves are
   * consecutive, 2131690077 to 2131690079.
   */
  public static final int rank_first = 2131690075;

  public static final int rank_icon_rule = 2131690076;

  public static final int rank_no1 = 2131690077;

  public static final int rank_no2 = 2131690078;

  public static final int rank_no3 = 2131690079;

  public static final int rank_second = 2131690080;

  public static final int rank_third = 2131690081;

  public static final int rank_view_star = 2131690082;

  public static final int rank_view_welth = 2131690083;

  public static final int recharge_reward_dialog_bg = 2131690084;

  public static final int recharge_reward_left_time_bg = 2131690085;

  public static final int recharge_reward_ok_btn = 2131690086;

  public static final int recharge_reward_title = 2131690087;

  public static final int reward_dialog_left_btn = 2131690088;

  public static final int reward_dialog_right_btn = 2131690089;

  public static final int rich_game_bg = 2131690090;

  /**
   * room_ban_mic (2131690105) follows rich_game_bg (2131690090). The fourteen ids 2131690091 to
   * 2131690104 belong to no field here.
   */
  public static final int room_ban_mic = 2131690105;

  public static final int room_chair_lock = 2131690106;

  public static final int room_chair_lock_star_mode = 2131690107;

  public static final int room_enter_icon = 2131690108;

  public static final int room_guest_icon = 2131690109;

  public static final int room_guest_list_bg = 2131690110;

  public static final int room_guest_lock_icon = 2131690111;

  /**
   * room_icon_gift (2131690113) follows room_guest_lock_icon (2131690111). The id 2131690112 is
   * room_guest_name_icon from the static block, since "name" sorts after "lock".
   */
  public static final int room_icon_gift = 2131690113;

  public static final int room_icon_roomset_charmvalue = 2131690114;

  public static final int room_microphone = 2131690115;

  public static final int room_model_lock_icon = 2131690116;

  /**
   * Two static-block fields split this run. room_model_normal_bg takes 2131690117, before
   * room_model_normal_icon (2131690118), and room_model_star_bg takes 2131690120, before
   * room_model_star_icon (2131690121), because "_bg" sorts before "_icon".
   */
  public static final int room_model_normal_icon = 2131690118;

  public static final int room_model_select_icon = 2131690119;

  public static final int room_model_star_icon = 2131690121;

  public static final int room_normal_seat_style_icon = 2131690122;

  public static final int room_play_item_playing_icon = 2131690123;

  public static final int room_seat_style_lock_icon = 2131690124;

  public static final int room_setting_user_blacklist_item_bg = 2131690125;

  public static final int room_setting_user_groupchat_item_bg = 2131690126;

  public static final int room_setting_user_guest_item_bg = 2131690127;

  public static final int room_setting_user_manage_item_bg = 2131690128;

  public static final int room_setting_user_roommodel_item_bg = 2131690129;

  public static final int room_setting_user_seatstyle_item_bg = 2131690130;

  /**
   * The id 2131690131, just below this field, is room_sitdown_chair from the static block. It is a
   * prefix of room_sitdown_chair_star_mode, so it sorts first.
   */
  public static final int room_sitdown_chair_star_mode = 2131690132;

  public static final int room_sitdown_chair_tab_game_mode = 2131690133;

  public static final int room_upper_microphone = 2131690134;

  public static final int room_user_report = 2131690135;

  public static final int sign_close_icon = 2131690137;

  public static final int sign_reward_bottom_bg = 2131690138;

  public static final int sign_reward_single_btn_bg = 2131690139;

  public static final int sign_reward_top_bg = 2131690140;

  public static final int skin_ic_default_page_no_follow = 2131690141;

  public static final int skin_ic_default_page_no_msg = 2131690142;

  public static final int skin_ic_default_page_no_search = 2131690143;

  public static final int skin_ic_default_page_no_wifi = 2131690144;

  /**
   * skin_ic_refresh_head (2131690149) follows skin_ic_default_page_no_wifi (2131690144). The four
   * ids between belong to the four skin_ic_ fields of the static block, in name order.
   */
  public static final int skin_ic_refresh_head = 2131690149;

  /**
   * small_coin takes 2131690150, and the next field, sudgame_invite_msg_online_icon, is
   * 2131690154. No field here holds 2131690151 to 2131690153, nor 2131690156 and 2131690157 before
   * system_msg.
   */
  public static final int small_coin = 2131690150;

  public static final int sudgame_invite_msg_online_icon = 2131690154;

  public static final int sudgame_invite_msg_top_bg = 2131690155;

  public static final int system_msg = 2131690158;

  public static final int to_join_vip_btn = 2131690159;

  public static final int top_blue_bg = 2131690160;

  /**
   * The eight ugckit_ ids run without gaps from 2131690161 to 2131690168. The two forms of each
   * close icon are adjacent, for example 2131690163 and 2131690164, because their names differ
   * only in the last word.
   */
  public static final int ugckit_ic_choose_close_normal = 2131690161;

  public static final int ugckit_ic_choose_close_press = 2131690162;

  public static final int ugckit_ic_close_normal = 2131690163;

  public static final int ugckit_ic_close_pressed = 2131690164;

  public static final int ugckit_ic_progress_left = 2131690165;

  public static final int ugckit_ic_progress_right = 2131690166;

  public static final int ugckit_icon_rotate_video_view = 2131690167;

  public static final int ugckit_jointer_btn_cancel = 2131690168;

  public static final int user_icon_boy = 2131690169;

  public static final int user_icon_girl = 2131690170;

  public static final int user_room_icon = 2131690171;

  public static final int user_zone_banner_selected = 2131690172;

  public static final int user_zone_banner_unselected = 2131690173;

  public static final int user_zone_edit_icon = 2131690174;

  public static final int video_call_forbidden_icon = 2131690175;

  public static final int vip_online_introduct_icon = 2131690176;

  public static final int vip_privilege_tips_dialog_bg = 2131690177;

  public static final int vip_privilege_tips_dialog_left_line_icon = 2131690178;

  public static final int vip_privilege_tips_dialog_right_line_icon = 2131690179;

  public static final int vip_seat_icon = 2131690180;

  public static final int vip_sound_pause_btn = 2131690181;

  public static final int vip_sound_play_btn = 2131690182;

  public static final int wait_call_1v1_dialog_bg = 2131690183;

  public static final int white_more_icon = 2131690184;

  /**
   * At 2131690185 this is the highest id in the class. The span from 2131689472 covers 714 values
   * for 591 fields, 568 constants plus 23 static-block fields. The remaining 123 values belong to
   * no field.
   */
  public static final int zone_player_voice_duration_bkg = 2131690185;

  // Assigned in the static initializer, so these are not compile-time constants.
  public static final int gender_man;

  /**
   * gender_girl is declared after gender_man but holds the lower id (2131689541 against
   * 2131689542). A blank final gets its value only from its assignment in the static block, so the
   * order of these declarations does not affect any number.
   */
  public static final int gender_girl;

  public static final int ic_audio_call_answer_btn;

  public static final int ic_female_normal;

  public static final int ic_female_selected;

  public static final int ic_login_guide_agreement_selected;

  public static final int ic_login_guide_agreement_unselected;

  public static final int ic_male_normal;

  public static final int ic_male_selected;

  /**
   * Because this is not a constant variable, the compiler rejects case R$mipmap.ic_mystery as a
   * switch label but accepts case R$mipmap.ic_my_privilege. Branching on any of the 23
   * static-block ids needs an if chain or a map, and the same limit applies to annotation element
   * values.
   */
  public static final int ic_mystery;

  public static final int ic_newbie_task_gold;

  public static final int ic_vc_accept_loading;

  public static final int ic_vitrl_call_free_tips_bg;

  public static final int img_insufficient_gold_page_default_bg;

  public static final int ramadan_sign_today_item_bg;

  public static final int room_guest_name_icon;

  public static final int room_model_normal_bg;

  public static final int room_model_star_bg;

  public static final int room_sitdown_chair;

  public static final int skin_ic_default_round_dark_head;

  public static final int skin_ic_login_eye_close;

  public static final int skin_ic_login_eye_open;

  public static final int skin_ic_rectangle_dark_placeholder;

  static {
    // The block runs once, at class initialization, which the first read of any of the 23 fields
    // above triggers. Reading only the constant fields never triggers it, because their numbers
    // are already compiled into the caller. Each blank final must be definitely assigned here
    // exactly once, or the class fails to compile. No assignment reads another field, so
    // reordering the 23 lines changes nothing.
    gender_girl = 2131689541;
    gender_man = 2131689542;
    ic_audio_call_answer_btn = 2131689567;
    ic_female_normal = 2131689595;
    ic_female_selected = 2131689596;
    ic_login_guide_agreement_selected = 2131689668;
    ic_login_guide_agreement_unselected = 2131689669;
    ic_male_normal = 2131689709;
    ic_male_selected = 2131689710;
    ic_mystery = 2131689729;
    ic_newbie_task_gold = 2131689735;
    ic_vc_accept_loading = 2131689869;
    ic_vitrl_call_free_tips_bg = 2131689885;
    img_insufficient_gold_page_default_bg = 2131689947;
    ramadan_sign_today_item_bg = 2131690073;
    room_guest_name_icon = 2131690112;
    room_model_normal_bg = 2131690117;
    room_model_star_bg = 2131690120;
    room_sitdown_chair = 2131690131;
    // These four values, 2131690145 to 2131690148, are the only run of more than two consecutive
    // ids held by static-block fields. They fill the span between skin_ic_default_page_no_wifi
    // (2131690144) and skin_ic_refresh_head (2131690149).
    skin_ic_default_round_dark_head = 2131690145;
    skin_ic_login_eye_close = 2131690146;
    skin_ic_login_eye_open = 2131690147;
    skin_ic_rectangle_dark_placeholder = 2131690148;
  }

  /**
   * The private constructor replaces the public no-argument one that Java would otherwise add. Its
   * empty body has no part in setting the 23 blank finals, which class initialization assigns
   * before any constructor could run.
   */
  private R$mipmap() {}
}
