/*
 * Maps mipmap resource names to the int IDs that Android calls accept wherever they take a
 * resource ID. Each value starts with 0x7f0f, and only the low 16 bits differ from field to field.
 * Those low bits rise in the same alphabetical order as the field names. The class keeps no state
 * and has no methods, so no calls need to happen in any order; code reads each value straight from
 * its static field.
 */
package com.tellalor.roompk;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It serves only as a namespace for the static int fields below.
 */
public final class R$mipmap {
  /**
   * A static final int with a constant initializer is a compile-time constant, so Java copies
   * 0x7f0f0000 into every class that reads it. If a value here changes, classes compiled earlier
   * keep the old number until they are recompiled too.
   */
  public static final int avatar_rank_ring_one = 0x7f0f0000; /* com.tellalor.roompk:mipmap/avatar_rank_ring_one */

  /**
   * Fields are ordered by spelling, not by rank. That is why three (0x7f0f0001) sits between one
   * (0x7f0f0000) and two (0x7f0f0002). Choose the ring by field name; adding a rank number to
   * avatar_rank_ring_one gives three where two was meant.
   */
  public static final int avatar_rank_ring_three = 0x7f0f0001; /* com.tellalor.roompk:mipmap/avatar_rank_ring_three */

  public static final int avatar_rank_ring_two = 0x7f0f0002; /* com.tellalor.roompk:mipmap/avatar_rank_ring_two */

  /**
   * The numbering jumps from 0x7f0f0002 to 0x7f0f0005 here. IDs in this class are therefore not
   * contiguous, and no value can be found by counting entries from the top.
   */
  public static final int bg_login_guide = 0x7f0f0005; /* com.tellalor.roompk:mipmap/bg_login_guide */

  /**
   * Content sorts before header, so bg_room_charm_content gets the lower value (0x7f0f0006) and
   * header the next one (0x7f0f0007). The bg_room_wealth pair below follows the same order at
   * 0x7f0f0009 and 0x7f0f000a.
   */
  public static final int bg_room_charm_content = 0x7f0f0006; /* com.tellalor.roompk:mipmap/bg_room_charm_content */

  public static final int bg_room_charm_header = 0x7f0f0007; /* com.tellalor.roompk:mipmap/bg_room_charm_header */

  public static final int bg_room_platform = 0x7f0f0008; /* com.tellalor.roompk:mipmap/bg_room_platform */

  public static final int bg_room_wealth_content = 0x7f0f0009; /* com.tellalor.roompk:mipmap/bg_room_wealth_content */

  public static final int bg_room_wealth_header = 0x7f0f000a; /* com.tellalor.roompk:mipmap/bg_room_wealth_header */

  public static final int bg_shape_user_info_guide = 0x7f0f000b; /* com.tellalor.roompk:mipmap/bg_shape_user_info_guide */

  /**
   * The numbering jumps from 0x7f0f000b to 0x7f0f0019, a step of fourteen. Neighbouring fields
   * here are not one apart.
   */
  public static final int chat_input_expression_send = 0x7f0f0019; /* com.tellalor.roompk:mipmap/chat_input_expression_send */

  public static final int chat_input_gift_send = 0x7f0f001a; /* com.tellalor.roompk:mipmap/chat_input_gift_send */

  public static final int chat_input_image_send = 0x7f0f001b; /* com.tellalor.roompk:mipmap/chat_input_image_send */

  public static final int chat_input_send = 0x7f0f001c; /* com.tellalor.roompk:mipmap/chat_input_send */

  public static final int chat_input_video_chat = 0x7f0f001d; /* com.tellalor.roompk:mipmap/chat_input_video_chat */

  /**
   * The numbering moves from 0x7f0f001d to 0x7f0f0020, so the chat_input run just above ends two
   * values short of this one.
   */
  public static final int eliminate_game_bg = 0x7f0f0020; /* com.tellalor.roompk:mipmap/eliminate_game_bg */

  /**
   * The numbering jumps from 0x7f0f0020 to 0x7f0f0032 here, and again to 0x7f0f0045 on the next
   * field.
   */
  public static final int empty_default = 0x7f0f0032; /* com.tellalor.roompk:mipmap/empty_default */

  /**
   * gender_girl and gender_man are adjacent at 0x7f0f0045 and 0x7f0f0046. The order comes from
   * spelling, not from any meaning in the names.
   */
  public static final int gender_girl = 0x7f0f0045; /* com.tellalor.roompk:mipmap/gender_girl */

  public static final int gender_man = 0x7f0f0046; /* com.tellalor.roompk:mipmap/gender_man */

  /**
   * The three screen levels are consecutive, 0x7f0f0047 to 0x7f0f0049, so level n has value
   * 0x7f0f0046 + n. For example, level 2 gives 0x7f0f0048. This holds only within these three
   * fields.
   */
  public static final int gif_fly_bg_screen_level1 = 0x7f0f0047; /* com.tellalor.roompk:mipmap/gif_fly_bg_screen_level1 */

  public static final int gif_fly_bg_screen_level2 = 0x7f0f0048; /* com.tellalor.roompk:mipmap/gif_fly_bg_screen_level2 */

  public static final int gif_fly_bg_screen_level3 = 0x7f0f0049; /* com.tellalor.roompk:mipmap/gif_fly_bg_screen_level3 */

  /**
   * Levels 1 to 5 are consecutive, 0x7f0f004a to 0x7f0f004e, so level n has value 0x7f0f0049 + n.
   * For example, level 4 gives 0x7f0f004d. A level outside 1 to 5 would land on an unrelated
   * field, such as homepage_icon_room at 0x7f0f004f.
   */
  public static final int gift_fly_level1_bg = 0x7f0f004a; /* com.tellalor.roompk:mipmap/gift_fly_level1_bg */

  public static final int gift_fly_level2_bg = 0x7f0f004b; /* com.tellalor.roompk:mipmap/gift_fly_level2_bg */

  public static final int gift_fly_level3_bg = 0x7f0f004c; /* com.tellalor.roompk:mipmap/gift_fly_level3_bg */

  public static final int gift_fly_level4_bg = 0x7f0f004d; /* com.tellalor.roompk:mipmap/gift_fly_level4_bg */

  public static final int gift_fly_level5_bg = 0x7f0f004e; /* com.tellalor.roompk:mipmap/gift_fly_level5_bg */

  public static final int homepage_icon_room = 0x7f0f004f; /* com.tellalor.roompk:mipmap/homepage_icon_room */

  /**
   * The three 1v1 call fields sort so that each plain icon comes just before its _disabled form.
   * Video call is 0x7f0f0051 and its disabled form 0x7f0f0052; voice call is 0x7f0f0053 and its
   * disabled form 0x7f0f0054.
   */
  public static final int ic_1v1_hi = 0x7f0f0050; /* com.tellalor.roompk:mipmap/ic_1v1_hi */

  public static final int ic_1v1_online_video_call = 0x7f0f0051; /* com.tellalor.roompk:mipmap/ic_1v1_online_video_call */

  public static final int ic_1v1_online_video_call_disabled = 0x7f0f0052; /* com.tellalor.roompk:mipmap/ic_1v1_online_video_call_disabled */

  public static final int ic_1v1_online_voice_call = 0x7f0f0053; /* com.tellalor.roompk:mipmap/ic_1v1_online_voice_call */

  public static final int ic_1v1_online_voice_call_disabled = 0x7f0f0054; /* com.tellalor.roompk:mipmap/ic_1v1_online_voice_call_disabled */

  public static final int ic_add = 0x7f0f0055; /* com.tellalor.roompk:mipmap/ic_add */

  public static final int ic_add_pic = 0x7f0f0056; /* com.tellalor.roompk:mipmap/ic_add_pic */

  public static final int ic_alabo = 0x7f0f0057; /* com.tellalor.roompk:mipmap/ic_alabo */

  public static final int ic_anti_disturb_close_btn = 0x7f0f0058; /* com.tellalor.roompk:mipmap/ic_anti_disturb_close_btn */

  public static final int ic_app_logo = 0x7f0f0059; /* com.tellalor.roompk:mipmap/ic_app_logo */

  public static final int ic_arrow_left_black = 0x7f0f005a; /* com.tellalor.roompk:mipmap/ic_arrow_left_black */

  public static final int ic_arrow_left_white = 0x7f0f005b; /* com.tellalor.roompk:mipmap/ic_arrow_left_white */

  public static final int ic_arrow_right_grey = 0x7f0f005c; /* com.tellalor.roompk:mipmap/ic_arrow_right_grey */

  public static final int ic_arrow_right_grey_info_item = 0x7f0f005d; /* com.tellalor.roompk:mipmap/ic_arrow_right_grey_info_item */

  public static final int ic_arrow_right_info_item_big = 0x7f0f005e; /* com.tellalor.roompk:mipmap/ic_arrow_right_info_item_big */

  public static final int ic_audio_call_answer_btn = 0x7f0f005f; /* com.tellalor.roompk:mipmap/ic_audio_call_answer_btn */

  public static final int ic_audio_green = 0x7f0f0060; /* com.tellalor.roompk:mipmap/ic_audio_green */

  public static final int ic_audio_white = 0x7f0f0061; /* com.tellalor.roompk:mipmap/ic_audio_white */

  /**
   * The numbering skips from 0x7f0f0061 to 0x7f0f0063, so ic_audio_white and ic_cache_loading are
   * two apart, not one.
   */
  public static final int ic_cache_loading = 0x7f0f0063; /* com.tellalor.roompk:mipmap/ic_cache_loading */

  public static final int ic_call_finished_call_btn = 0x7f0f0064; /* com.tellalor.roompk:mipmap/ic_call_finished_call_btn */

  public static final int ic_call_finished_chat_btn = 0x7f0f0065; /* com.tellalor.roompk:mipmap/ic_call_finished_chat_btn */

  /**
   * The numbering skips from 0x7f0f0065 to 0x7f0f0067 here.
   */
  public static final int ic_camera_disabled = 0x7f0f0067; /* com.tellalor.roompk:mipmap/ic_camera_disabled */

  public static final int ic_chat = 0x7f0f0068; /* com.tellalor.roompk:mipmap/ic_chat */

  public static final int ic_chat_input_call = 0x7f0f0069; /* com.tellalor.roompk:mipmap/ic_chat_input_call */

  public static final int ic_checkbox_selected = 0x7f0f006a; /* com.tellalor.roompk:mipmap/ic_checkbox_selected */

  public static final int ic_checkbox_unselected = 0x7f0f006b; /* com.tellalor.roompk:mipmap/ic_checkbox_unselected */

  public static final int ic_cleaning_cache_progress = 0x7f0f006c; /* com.tellalor.roompk:mipmap/ic_cleaning_cache_progress */

  public static final int ic_clear_black = 0x7f0f006d; /* com.tellalor.roompk:mipmap/ic_clear_black */

  public static final int ic_clear_room = 0x7f0f006e; /* com.tellalor.roompk:mipmap/ic_clear_room */

  public static final int ic_close_btn_grey = 0x7f0f006f; /* com.tellalor.roompk:mipmap/ic_close_btn_grey */

  /**
   * The numbering skips from 0x7f0f006f to 0x7f0f0071 here, so ic_close_btn_grey and this field
   * are two apart.
   */
  public static final int ic_close_white_48px = 0x7f0f0071; /* com.tellalor.roompk:mipmap/ic_close_white_48px */

  public static final int ic_common_add_photo = 0x7f0f0072; /* com.tellalor.roompk:mipmap/ic_common_add_photo */

  public static final int ic_copy = 0x7f0f0073; /* com.tellalor.roompk:mipmap/ic_copy */

  public static final int ic_create_room = 0x7f0f0074; /* com.tellalor.roompk:mipmap/ic_create_room */

  public static final int ic_down = 0x7f0f0075; /* com.tellalor.roompk:mipmap/ic_down */

  public static final int ic_edit_info_play_voice = 0x7f0f0076; /* com.tellalor.roompk:mipmap/ic_edit_info_play_voice */

  public static final int ic_edit_info_voice = 0x7f0f0077; /* com.tellalor.roompk:mipmap/ic_edit_info_voice */

  public static final int ic_emoji_placeholder = 0x7f0f0078; /* com.tellalor.roompk:mipmap/ic_emoji_placeholder */

  public static final int ic_exchange = 0x7f0f0079; /* com.tellalor.roompk:mipmap/ic_exchange */

  public static final int ic_facebook_login = 0x7f0f007a; /* com.tellalor.roompk:mipmap/ic_facebook_login */

  public static final int ic_female_normal = 0x7f0f007b; /* com.tellalor.roompk:mipmap/ic_female_normal */

  public static final int ic_female_selected = 0x7f0f007c; /* com.tellalor.roompk:mipmap/ic_female_selected */

  public static final int ic_flag_wealth = 0x7f0f007d; /* com.tellalor.roompk:mipmap/ic_flag_wealth */

  public static final int ic_follow_plus = 0x7f0f007e; /* com.tellalor.roompk:mipmap/ic_follow_plus */

  public static final int ic_follow_white = 0x7f0f007f; /* com.tellalor.roompk:mipmap/ic_follow_white */

  public static final int ic_free_party = 0x7f0f0080; /* com.tellalor.roompk:mipmap/ic_free_party */

  public static final int ic_free_video_call_tips_arrow_down = 0x7f0f0081; /* com.tellalor.roompk:mipmap/ic_free_video_call_tips_arrow_down */

  public static final int ic_free_video_call_tips_arrow_up = 0x7f0f0082; /* com.tellalor.roompk:mipmap/ic_free_video_call_tips_arrow_up */

  /**
   * The numbering skips from 0x7f0f0082 to 0x7f0f0084 here, so this field does not sit right after
   * the free video call arrow icons.
   */
  public static final int ic_gender_selected_female = 0x7f0f0084; /* com.tellalor.roompk:mipmap/ic_gender_selected_female */

  public static final int ic_gender_selected_male = 0x7f0f0085; /* com.tellalor.roompk:mipmap/ic_gender_selected_male */

  public static final int ic_gender_unselected = 0x7f0f0086; /* com.tellalor.roompk:mipmap/ic_gender_unselected */

  public static final int ic_gift_lock = 0x7f0f0087; /* com.tellalor.roompk:mipmap/ic_gift_lock */

  /**
   * VIP levels 1 to 6 are consecutive, 0x7f0f0088 to 0x7f0f008d, so level n has value 0x7f0f0087 +
   * n. For example, level 3 gives 0x7f0f008a. Level 0 would give 0x7f0f0087, which is
   * ic_gift_lock, and level 7 would give ic_google at 0x7f0f008e.
   */
  public static final int ic_gift_vip1 = 0x7f0f0088; /* com.tellalor.roompk:mipmap/ic_gift_vip1 */

  public static final int ic_gift_vip2 = 0x7f0f0089; /* com.tellalor.roompk:mipmap/ic_gift_vip2 */

  public static final int ic_gift_vip3 = 0x7f0f008a; /* com.tellalor.roompk:mipmap/ic_gift_vip3 */

  public static final int ic_gift_vip4 = 0x7f0f008b; /* com.tellalor.roompk:mipmap/ic_gift_vip4 */

  public static final int ic_gift_vip5 = 0x7f0f008c; /* com.tellalor.roompk:mipmap/ic_gift_vip5 */

  public static final int ic_gift_vip6 = 0x7f0f008d; /* com.tellalor.roompk:mipmap/ic_gift_vip6 */

  public static final int ic_google = 0x7f0f008e; /* com.tellalor.roompk:mipmap/ic_google */

  public static final int ic_google_play_review = 0x7f0f008f; /* com.tellalor.roompk:mipmap/ic_google_play_review */

  public static final int ic_group_chat_add_member = 0x7f0f0090; /* com.tellalor.roompk:mipmap/ic_group_chat_add_member */

  public static final int ic_group_chat_default_avatar = 0x7f0f0091; /* com.tellalor.roompk:mipmap/ic_group_chat_default_avatar */

  public static final int ic_group_chat_group_locked = 0x7f0f0092; /* com.tellalor.roompk:mipmap/ic_group_chat_group_locked */

  public static final int ic_group_chat_member_arrow = 0x7f0f0093; /* com.tellalor.roompk:mipmap/ic_group_chat_member_arrow */

  public static final int ic_group_chat_member_count = 0x7f0f0094; /* com.tellalor.roompk:mipmap/ic_group_chat_member_count */

  /**
   * The arrow_down form (0x7f0f0095) sorts before arrow_up (0x7f0f0096). Pick between them by
   * field name, not by assuming which one comes first.
   */
  public static final int ic_group_chat_more_member_arrow_down = 0x7f0f0095; /* com.tellalor.roompk:mipmap/ic_group_chat_more_member_arrow_down */

  public static final int ic_group_chat_more_member_arrow_up = 0x7f0f0096; /* com.tellalor.roompk:mipmap/ic_group_chat_more_member_arrow_up */

  public static final int ic_guild_name_plate = 0x7f0f0097; /* com.tellalor.roompk:mipmap/ic_guild_name_plate */

  public static final int ic_home_fortune_bag_label = 0x7f0f0098; /* com.tellalor.roompk:mipmap/ic_home_fortune_bag_label */

  public static final int ic_home_game_new = 0x7f0f0099; /* com.tellalor.roompk:mipmap/ic_home_game_new */

  public static final int ic_home_hot_room_label = 0x7f0f009a; /* com.tellalor.roompk:mipmap/ic_home_hot_room_label */

  public static final int ic_home_ranking = 0x7f0f009b; /* com.tellalor.roompk:mipmap/ic_home_ranking */

  public static final int ic_home_room_game_no_player = 0x7f0f009c; /* com.tellalor.roompk:mipmap/ic_home_room_game_no_player */

  public static final int ic_home_room_game_no_player_join = 0x7f0f009d; /* com.tellalor.roompk:mipmap/ic_home_room_game_no_player_join */

  public static final int ic_home_room_online_count = 0x7f0f009e; /* com.tellalor.roompk:mipmap/ic_home_room_online_count */

  public static final int ic_home_room_pattern_label = 0x7f0f009f; /* com.tellalor.roompk:mipmap/ic_home_room_pattern_label */

  public static final int ic_home_room_switch_close = 0x7f0f00a0; /* com.tellalor.roompk:mipmap/ic_home_room_switch_close */

  public static final int ic_home_search = 0x7f0f00a1; /* com.tellalor.roompk:mipmap/ic_home_search */

  public static final int ic_im_chat_card_collapsed = 0x7f0f00a2; /* com.tellalor.roompk:mipmap/ic_im_chat_card_collapsed */

  public static final int ic_im_chat_card_expand = 0x7f0f00a3; /* com.tellalor.roompk:mipmap/ic_im_chat_card_expand */

  public static final int ic_im_chat_gender_female = 0x7f0f00a4; /* com.tellalor.roompk:mipmap/ic_im_chat_gender_female */

  public static final int ic_im_chat_gender_male = 0x7f0f00a5; /* com.tellalor.roompk:mipmap/ic_im_chat_gender_male */

  public static final int ic_im_chat_income_arrow_left = 0x7f0f00a6; /* com.tellalor.roompk:mipmap/ic_im_chat_income_arrow_left */

  public static final int ic_im_chat_income_diamond = 0x7f0f00a7; /* com.tellalor.roompk:mipmap/ic_im_chat_income_diamond */

  public static final int ic_im_chat_pay_image_video_checked = 0x7f0f00a8; /* com.tellalor.roompk:mipmap/ic_im_chat_pay_image_video_checked */

  public static final int ic_im_chat_pay_image_video_lock = 0x7f0f00a9; /* com.tellalor.roompk:mipmap/ic_im_chat_pay_image_video_lock */

  public static final int ic_im_chat_pay_image_video_unchecked = 0x7f0f00aa; /* com.tellalor.roompk:mipmap/ic_im_chat_pay_image_video_unchecked */

  public static final int ic_im_chat_pay_video_play = 0x7f0f00ab; /* com.tellalor.roompk:mipmap/ic_im_chat_pay_video_play */

  public static final int ic_im_diamond = 0x7f0f00ac; /* com.tellalor.roompk:mipmap/ic_im_diamond */

  public static final int ic_im_diamond_grey = 0x7f0f00ad; /* com.tellalor.roompk:mipmap/ic_im_diamond_grey */

  public static final int ic_im_fee_tips_arrow = 0x7f0f00ae; /* com.tellalor.roompk:mipmap/ic_im_fee_tips_arrow */

  public static final int ic_im_follow = 0x7f0f00af; /* com.tellalor.roompk:mipmap/ic_im_follow */

  public static final int ic_im_msg_type_follow = 0x7f0f00b0; /* com.tellalor.roompk:mipmap/ic_im_msg_type_follow */

  public static final int ic_im_msg_type_unlocked = 0x7f0f00b1; /* com.tellalor.roompk:mipmap/ic_im_msg_type_unlocked */

  public static final int ic_im_pay_image_video_download = 0x7f0f00b2; /* com.tellalor.roompk:mipmap/ic_im_pay_image_video_download */

  public static final int ic_im_send_gifts_unlock_chat_emoji = 0x7f0f00b3; /* com.tellalor.roompk:mipmap/ic_im_send_gifts_unlock_chat_emoji */

  public static final int ic_im_send_gifts_unlock_chat_gold = 0x7f0f00b4; /* com.tellalor.roompk:mipmap/ic_im_send_gifts_unlock_chat_gold */

  public static final int ic_im_video_chat_green = 0x7f0f00b5; /* com.tellalor.roompk:mipmap/ic_im_video_chat_green */

  public static final int ic_im_video_chat_white = 0x7f0f00b6; /* com.tellalor.roompk:mipmap/ic_im_video_chat_white */

  public static final int ic_info_room = 0x7f0f00b7; /* com.tellalor.roompk:mipmap/ic_info_room */

  public static final int ic_info_vip = 0x7f0f00b8; /* com.tellalor.roompk:mipmap/ic_info_vip */

  public static final int ic_info_zone = 0x7f0f00b9; /* com.tellalor.roompk:mipmap/ic_info_zone */

  public static final int ic_join_room = 0x7f0f00ba; /* com.tellalor.roompk:mipmap/ic_join_room */

  /**
   * The numbering jumps from 0x7f0f00bb to 0x7f0f00c4 after this field, so the next constant is
   * nine higher.
   */
  public static final int ic_launcher = 0x7f0f00bb; /* com.tellalor.roompk:mipmap/ic_launcher */

  public static final int ic_login_guide_agreement_selected = 0x7f0f00c4; /* com.tellalor.roompk:mipmap/ic_login_guide_agreement_selected */

  public static final int ic_login_guide_agreement_unselected = 0x7f0f00c5; /* com.tellalor.roompk:mipmap/ic_login_guide_agreement_unselected */

  public static final int ic_lucky_gift_reward_marquee_icon = 0x7f0f00c6; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_marquee_icon */

  /**
   * Digits 0 to 9 are consecutive, 0x7f0f00c7 to 0x7f0f00d0, so digit d has value 0x7f0f00c7 + d.
   * For example, 7 gives 0x7f0f00ce. The x field follows at 0x7f0f00d1 because x sorts after the
   * digits, so an index of 10 would reach the x icon, not a digit.
   */
  public static final int ic_lucky_gift_reward_times_0 = 0x7f0f00c7; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_0 */

  public static final int ic_lucky_gift_reward_times_1 = 0x7f0f00c8; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_1 */

  public static final int ic_lucky_gift_reward_times_2 = 0x7f0f00c9; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_2 */

  public static final int ic_lucky_gift_reward_times_3 = 0x7f0f00ca; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_3 */

  public static final int ic_lucky_gift_reward_times_4 = 0x7f0f00cb; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_4 */

  public static final int ic_lucky_gift_reward_times_5 = 0x7f0f00cc; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_5 */

  public static final int ic_lucky_gift_reward_times_6 = 0x7f0f00cd; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_6 */

  public static final int ic_lucky_gift_reward_times_7 = 0x7f0f00ce; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_7 */

  public static final int ic_lucky_gift_reward_times_8 = 0x7f0f00cf; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_8 */

  public static final int ic_lucky_gift_reward_times_9 = 0x7f0f00d0; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_9 */

  public static final int ic_lucky_gift_reward_times_x = 0x7f0f00d1; /* com.tellalor.roompk:mipmap/ic_lucky_gift_reward_times_x */

  /**
   * The numbering jumps from 0x7f0f00d1 to 0x7f0f00d7, so the magic cube run does not follow
   * straight on from the lucky gift digits.
   */
  public static final int ic_magic_cube = 0x7f0f00d7; /* com.tellalor.roompk:mipmap/ic_magic_cube */

  public static final int ic_magic_cube_back = 0x7f0f00d8; /* com.tellalor.roompk:mipmap/ic_magic_cube_back */

  public static final int ic_magic_cube_btn_tip_left = 0x7f0f00d9; /* com.tellalor.roompk:mipmap/ic_magic_cube_btn_tip_left */

  public static final int ic_magic_cube_btn_tip_right = 0x7f0f00da; /* com.tellalor.roompk:mipmap/ic_magic_cube_btn_tip_right */

  public static final int ic_magic_cube_checked = 0x7f0f00db; /* com.tellalor.roompk:mipmap/ic_magic_cube_checked */

  public static final int ic_magic_cube_close = 0x7f0f00dc; /* com.tellalor.roompk:mipmap/ic_magic_cube_close */

  public static final int ic_magic_cube_gold_balance = 0x7f0f00dd; /* com.tellalor.roompk:mipmap/ic_magic_cube_gold_balance */

  public static final int ic_magic_cube_gold_gift_price = 0x7f0f00de; /* com.tellalor.roompk:mipmap/ic_magic_cube_gold_gift_price */

  public static final int ic_magic_cube_gold_per_time = 0x7f0f00df; /* com.tellalor.roompk:mipmap/ic_magic_cube_gold_per_time */

  public static final int ic_magic_cube_my_record = 0x7f0f00e0; /* com.tellalor.roompk:mipmap/ic_magic_cube_my_record */

  public static final int ic_magic_cube_ranking = 0x7f0f00e1; /* com.tellalor.roompk:mipmap/ic_magic_cube_ranking */

  public static final int ic_magic_cube_rule_desc_arrow_left = 0x7f0f00e2; /* com.tellalor.roompk:mipmap/ic_magic_cube_rule_desc_arrow_left */

  public static final int ic_magic_cube_rule_desc_arrow_right = 0x7f0f00e3; /* com.tellalor.roompk:mipmap/ic_magic_cube_rule_desc_arrow_right */

  public static final int ic_magic_cube_rules_desc = 0x7f0f00e4; /* com.tellalor.roompk:mipmap/ic_magic_cube_rules_desc */

  public static final int ic_magic_cube_unchecked = 0x7f0f00e5; /* com.tellalor.roompk:mipmap/ic_magic_cube_unchecked */

  public static final int ic_main_say_hi = 0x7f0f00e6; /* com.tellalor.roompk:mipmap/ic_main_say_hi */

  /**
   * Each main tab icon comes just before its _selected form: history 0x7f0f00e7 and 0x7f0f00e8,
   * system 0x7f0f00e9 and 0x7f0f00ea, user 0x7f0f00eb and 0x7f0f00ec. Within these pairs the
   * selected value is always the plain one plus one.
   */
  public static final int ic_main_tab_history_application = 0x7f0f00e7; /* com.tellalor.roompk:mipmap/ic_main_tab_history_application */

  public static final int ic_main_tab_history_application_selected = 0x7f0f00e8; /* com.tellalor.roompk:mipmap/ic_main_tab_history_application_selected */

  public static final int ic_main_tab_system_application = 0x7f0f00e9; /* com.tellalor.roompk:mipmap/ic_main_tab_system_application */

  public static final int ic_main_tab_system_application_selected = 0x7f0f00ea; /* com.tellalor.roompk:mipmap/ic_main_tab_system_application_selected */

  public static final int ic_main_tab_user_application = 0x7f0f00eb; /* com.tellalor.roompk:mipmap/ic_main_tab_user_application */

  public static final int ic_main_tab_user_application_selected = 0x7f0f00ec; /* com.tellalor.roompk:mipmap/ic_main_tab_user_application_selected */

  public static final int ic_male_normal = 0x7f0f00ed; /* com.tellalor.roompk:mipmap/ic_male_normal */

  public static final int ic_male_selected = 0x7f0f00ee; /* com.tellalor.roompk:mipmap/ic_male_selected */

  public static final int ic_male_small = 0x7f0f00ef; /* com.tellalor.roompk:mipmap/ic_male_small */

  public static final int ic_match_game = 0x7f0f00f0; /* com.tellalor.roompk:mipmap/ic_match_game */

  public static final int ic_mic_enabled_background = 0x7f0f00f1; /* com.tellalor.roompk:mipmap/ic_mic_enabled_background */

  public static final int ic_mic_manage_arrange_take_mic = 0x7f0f00f2; /* com.tellalor.roompk:mipmap/ic_mic_manage_arrange_take_mic */

  public static final int ic_mic_manage_ban_mic = 0x7f0f00f3; /* com.tellalor.roompk:mipmap/ic_mic_manage_ban_mic */

  public static final int ic_mic_manage_lock_seat = 0x7f0f00f4; /* com.tellalor.roompk:mipmap/ic_mic_manage_lock_seat */

  public static final int ic_mic_manage_mic_seat_empty = 0x7f0f00f5; /* com.tellalor.roompk:mipmap/ic_mic_manage_mic_seat_empty */

  public static final int ic_mic_manage_mic_seat_locked = 0x7f0f00f6; /* com.tellalor.roompk:mipmap/ic_mic_manage_mic_seat_locked */

  public static final int ic_mic_manage_off_seat = 0x7f0f00f7; /* com.tellalor.roompk:mipmap/ic_mic_manage_off_seat */

  public static final int ic_mic_manage_topping = 0x7f0f00f8; /* com.tellalor.roompk:mipmap/ic_mic_manage_topping */

  public static final int ic_mic_manage_unban_mic = 0x7f0f00f9; /* com.tellalor.roompk:mipmap/ic_mic_manage_unban_mic */

  public static final int ic_mic_manage_unlock_seat = 0x7f0f00fa; /* com.tellalor.roompk:mipmap/ic_mic_manage_unlock_seat */

  public static final int ic_mic_progress = 0x7f0f00fb; /* com.tellalor.roompk:mipmap/ic_mic_progress */

  public static final int ic_mic_room_owner = 0x7f0f00fc; /* com.tellalor.roompk:mipmap/ic_mic_room_owner */

  public static final int ic_mic_status_disabled = 0x7f0f00fd; /* com.tellalor.roompk:mipmap/ic_mic_status_disabled */

  public static final int ic_more_black = 0x7f0f00fe; /* com.tellalor.roompk:mipmap/ic_more_black */

  public static final int ic_more_white = 0x7f0f00ff; /* com.tellalor.roompk:mipmap/ic_more_white */

  public static final int ic_my_privilege = 0x7f0f0100; /* com.tellalor.roompk:mipmap/ic_my_privilege */

  public static final int ic_mystery = 0x7f0f0101; /* com.tellalor.roompk:mipmap/ic_mystery */

  public static final int ic_new_case = 0x7f0f0102; /* com.tellalor.roompk:mipmap/ic_new_case */

  public static final int ic_new_label = 0x7f0f0103; /* com.tellalor.roompk:mipmap/ic_new_label */

  public static final int ic_new_tips_arrow = 0x7f0f0104; /* com.tellalor.roompk:mipmap/ic_new_tips_arrow */

  public static final int ic_newbie_check_in_done = 0x7f0f0105; /* com.tellalor.roompk:mipmap/ic_newbie_check_in_done */

  public static final int ic_newbie_task_diamond = 0x7f0f0106; /* com.tellalor.roompk:mipmap/ic_newbie_task_diamond */

  public static final int ic_newbie_task_gold = 0x7f0f0107; /* com.tellalor.roompk:mipmap/ic_newbie_task_gold */

  public static final int ic_open_treasure_box_result_close = 0x7f0f0108; /* com.tellalor.roompk:mipmap/ic_open_treasure_box_result_close */

  public static final int ic_open_treasure_box_result_crown = 0x7f0f0109; /* com.tellalor.roompk:mipmap/ic_open_treasure_box_result_crown */

  public static final int ic_pause_play_recorded_voice = 0x7f0f010a; /* com.tellalor.roompk:mipmap/ic_pause_play_recorded_voice */

  public static final int ic_pay_image_video_gold = 0x7f0f010b; /* com.tellalor.roompk:mipmap/ic_pay_image_video_gold */

  public static final int ic_personal_center_income = 0x7f0f010c; /* com.tellalor.roompk:mipmap/ic_personal_center_income */

  /**
   * Ranks 1 to 3 are consecutive, 0x7f0f010d to 0x7f0f010f. Rank 4 by offset would give
   * 0x7f0f0110, which is the avatar placeholder, not a further rank.
   */
  public static final int ic_pk_camp_rank1 = 0x7f0f010d; /* com.tellalor.roompk:mipmap/ic_pk_camp_rank1 */

  public static final int ic_pk_camp_rank2 = 0x7f0f010e; /* com.tellalor.roompk:mipmap/ic_pk_camp_rank2 */

  public static final int ic_pk_camp_rank3 = 0x7f0f010f; /* com.tellalor.roompk:mipmap/ic_pk_camp_rank3 */

  public static final int ic_pk_camp_rank_avatar_placeholder = 0x7f0f0110; /* com.tellalor.roompk:mipmap/ic_pk_camp_rank_avatar_placeholder */

  public static final int ic_pk_chair_pk = 0x7f0f0111; /* com.tellalor.roompk:mipmap/ic_pk_chair_pk */

  public static final int ic_pk_invite_on_mic = 0x7f0f0112; /* com.tellalor.roompk:mipmap/ic_pk_invite_on_mic */

  public static final int ic_pk_progress_thumb = 0x7f0f0113; /* com.tellalor.roompk:mipmap/ic_pk_progress_thumb */

  public static final int ic_pk_setting = 0x7f0f0114; /* com.tellalor.roompk:mipmap/ic_pk_setting */

  public static final int ic_pk_start_btn_bg = 0x7f0f0115; /* com.tellalor.roompk:mipmap/ic_pk_start_btn_bg */

  public static final int ic_play_recorded_voice = 0x7f0f0116; /* com.tellalor.roompk:mipmap/ic_play_recorded_voice */

  public static final int ic_play_video = 0x7f0f0117; /* com.tellalor.roompk:mipmap/ic_play_video */

  public static final int ic_player_pause = 0x7f0f0118; /* com.tellalor.roompk:mipmap/ic_player_pause */

  public static final int ic_pretty_id_placeholder = 0x7f0f0119; /* com.tellalor.roompk:mipmap/ic_pretty_id_placeholder */

  public static final int ic_preview_play_video = 0x7f0f011a; /* com.tellalor.roompk:mipmap/ic_preview_play_video */

  /**
   * The numbering skips from 0x7f0f011a to 0x7f0f011c here.
   */
  public static final int ic_privilege_chat_msg_selected_bg = 0x7f0f011c; /* com.tellalor.roompk:mipmap/ic_privilege_chat_msg_selected_bg */

  public static final int ic_privilege_chat_msg_unselected_bg = 0x7f0f011d; /* com.tellalor.roompk:mipmap/ic_privilege_chat_msg_unselected_bg */

  /**
   * In the privilege pairs, selected sorts before unselected. So ic_privilege_id_selected is
   * 0x7f0f011e and the unselected form is one higher. This is the reverse of the main tab pairs
   * above, where the plain icon comes first.
   */
  public static final int ic_privilege_id_selected = 0x7f0f011e; /* com.tellalor.roompk:mipmap/ic_privilege_id_selected */

  public static final int ic_privilege_id_unselected = 0x7f0f011f; /* com.tellalor.roompk:mipmap/ic_privilege_id_unselected */

  public static final int ic_privilege_medal_selected = 0x7f0f0120; /* com.tellalor.roompk:mipmap/ic_privilege_medal_selected */

  public static final int ic_privilege_medal_unselected = 0x7f0f0121; /* com.tellalor.roompk:mipmap/ic_privilege_medal_unselected */

  /**
   * The numbering skips from 0x7f0f0121 to 0x7f0f0123. The ranking fields then order by spelling:
   * first at 0x7f0f0123, second at 0x7f0f0125 and third at 0x7f0f0127, each with its chair one
   * higher.
   */
  public static final int ic_ranking_first_bg = 0x7f0f0123; /* com.tellalor.roompk:mipmap/ic_ranking_first_bg */

  public static final int ic_ranking_first_chair = 0x7f0f0124; /* com.tellalor.roompk:mipmap/ic_ranking_first_chair */

  public static final int ic_ranking_second_bg = 0x7f0f0125; /* com.tellalor.roompk:mipmap/ic_ranking_second_bg */

  public static final int ic_ranking_second_chair = 0x7f0f0126; /* com.tellalor.roompk:mipmap/ic_ranking_second_chair */

  public static final int ic_ranking_third_bg = 0x7f0f0127; /* com.tellalor.roompk:mipmap/ic_ranking_third_bg */

  public static final int ic_ranking_third_chair = 0x7f0f0128; /* com.tellalor.roompk:mipmap/ic_ranking_third_chair */

  public static final int ic_rating_star_selected = 0x7f0f0129; /* com.tellalor.roompk:mipmap/ic_rating_star_selected */

  public static final int ic_rating_star_unselected = 0x7f0f012a; /* com.tellalor.roompk:mipmap/ic_rating_star_unselected */

  /**
   * The numbering skips from 0x7f0f012a to 0x7f0f012c here.
   */
  public static final int ic_recording_voice = 0x7f0f012c; /* com.tellalor.roompk:mipmap/ic_recording_voice */

  public static final int ic_refresh_white = 0x7f0f012d; /* com.tellalor.roompk:mipmap/ic_refresh_white */

  public static final int ic_report_delete_photo = 0x7f0f012e; /* com.tellalor.roompk:mipmap/ic_report_delete_photo */

  public static final int ic_report_type_video = 0x7f0f012f; /* com.tellalor.roompk:mipmap/ic_report_type_video */

  public static final int ic_room_bottom_mic_manage = 0x7f0f0130; /* com.tellalor.roompk:mipmap/ic_room_bottom_mic_manage */

  public static final int ic_room_bottom_more = 0x7f0f0131; /* com.tellalor.roompk:mipmap/ic_room_bottom_more */

  public static final int ic_room_close = 0x7f0f0132; /* com.tellalor.roompk:mipmap/ic_room_close */

  public static final int ic_room_emoji = 0x7f0f0133; /* com.tellalor.roompk:mipmap/ic_room_emoji */

  public static final int ic_room_emoji_black = 0x7f0f0134; /* com.tellalor.roompk:mipmap/ic_room_emoji_black */

  public static final int ic_room_exit = 0x7f0f0135; /* com.tellalor.roompk:mipmap/ic_room_exit */

  public static final int ic_room_exit_clear_screen = 0x7f0f0136; /* com.tellalor.roompk:mipmap/ic_room_exit_clear_screen */

  public static final int ic_room_fortune_bag = 0x7f0f0137; /* com.tellalor.roompk:mipmap/ic_room_fortune_bag */

  public static final int ic_room_fortune_bag_flyscreen = 0x7f0f0138; /* com.tellalor.roompk:mipmap/ic_room_fortune_bag_flyscreen */

  public static final int ic_room_fortune_bag_follow = 0x7f0f0139; /* com.tellalor.roompk:mipmap/ic_room_fortune_bag_follow */

  public static final int ic_room_fortune_bag_record = 0x7f0f013a; /* com.tellalor.roompk:mipmap/ic_room_fortune_bag_record */

  public static final int ic_room_game_entrance_bg = 0x7f0f013b; /* com.tellalor.roompk:mipmap/ic_room_game_entrance_bg */

  public static final int ic_room_hour_back = 0x7f0f013c; /* com.tellalor.roompk:mipmap/ic_room_hour_back */

  public static final int ic_room_hour_ranking_no1_empty = 0x7f0f013d; /* com.tellalor.roompk:mipmap/ic_room_hour_ranking_no1_empty */

  public static final int ic_room_hour_ranking_rules = 0x7f0f013e; /* com.tellalor.roompk:mipmap/ic_room_hour_ranking_rules */

  public static final int ic_room_input_keyboard_black = 0x7f0f013f; /* com.tellalor.roompk:mipmap/ic_room_input_keyboard_black */

  public static final int ic_room_invite_online_count = 0x7f0f0140; /* com.tellalor.roompk:mipmap/ic_room_invite_online_count */

  public static final int ic_room_magic_cube_flyscreen = 0x7f0f0141; /* com.tellalor.roompk:mipmap/ic_room_magic_cube_flyscreen */

  public static final int ic_room_mini = 0x7f0f0142; /* com.tellalor.roompk:mipmap/ic_room_mini */

  public static final int ic_room_music = 0x7f0f0143; /* com.tellalor.roompk:mipmap/ic_room_music */

  public static final int ic_room_notice = 0x7f0f0144; /* com.tellalor.roompk:mipmap/ic_room_notice */

  public static final int ic_room_score_counter = 0x7f0f0145; /* com.tellalor.roompk:mipmap/ic_room_score_counter */

  /**
   * The female crown (0x7f0f0146) sorts before the male crown (0x7f0f0147). Choose between them by
   * name, not by position.
   */
  public static final int ic_room_score_counter_winner_crown_female = 0x7f0f0146; /* com.tellalor.roompk:mipmap/ic_room_score_counter_winner_crown_female */

  public static final int ic_room_score_counter_winner_crown_male = 0x7f0f0147; /* com.tellalor.roompk:mipmap/ic_room_score_counter_winner_crown_male */

  public static final int ic_room_send_fortune_bag_arrow_right = 0x7f0f0148; /* com.tellalor.roompk:mipmap/ic_room_send_fortune_bag_arrow_right */

  public static final int ic_room_share = 0x7f0f0149; /* com.tellalor.roompk:mipmap/ic_room_share */

  public static final int ic_room_tool_score_counter = 0x7f0f014a; /* com.tellalor.roompk:mipmap/ic_room_tool_score_counter */

  public static final int ic_room_tools_clear_room = 0x7f0f014b; /* com.tellalor.roompk:mipmap/ic_room_tools_clear_room */

  public static final int ic_room_tools_fortune_bag = 0x7f0f014c; /* com.tellalor.roompk:mipmap/ic_room_tools_fortune_bag */

  public static final int ic_room_tools_music = 0x7f0f014d; /* com.tellalor.roompk:mipmap/ic_room_tools_music */

  public static final int ic_room_tools_room_theme = 0x7f0f014e; /* com.tellalor.roompk:mipmap/ic_room_tools_room_theme */

  public static final int ic_room_voice_close = 0x7f0f014f; /* com.tellalor.roompk:mipmap/ic_room_voice_close */

  public static final int ic_room_voice_open = 0x7f0f0150; /* com.tellalor.roompk:mipmap/ic_room_voice_open */

  public static final int ic_score_counter_select_time = 0x7f0f0151; /* com.tellalor.roompk:mipmap/ic_score_counter_select_time */

  public static final int ic_score_counter_stop = 0x7f0f0152; /* com.tellalor.roompk:mipmap/ic_score_counter_stop */

  public static final int ic_search_clear_btn = 0x7f0f0153; /* com.tellalor.roompk:mipmap/ic_search_clear_btn */

  public static final int ic_select_country_arrow = 0x7f0f0154; /* com.tellalor.roompk:mipmap/ic_select_country_arrow */

  public static final int ic_select_gift_receiver_all_online = 0x7f0f0155; /* com.tellalor.roompk:mipmap/ic_select_gift_receiver_all_online */

  /**
   * arrow_down (0x7f0f0156) sorts before arrow_up (0x7f0f0157), as in the group chat arrow pair
   * above.
   */
  public static final int ic_select_gift_receiver_arrow_down = 0x7f0f0156; /* com.tellalor.roompk:mipmap/ic_select_gift_receiver_arrow_down */

  public static final int ic_select_gift_receiver_arrow_up = 0x7f0f0157; /* com.tellalor.roompk:mipmap/ic_select_gift_receiver_arrow_up */

  public static final int ic_send_gift_combo_bg_anim = 0x7f0f0158; /* com.tellalor.roompk:mipmap/ic_send_gift_combo_bg_anim */

  public static final int ic_send_gift_combo_btn_bg = 0x7f0f0159; /* com.tellalor.roompk:mipmap/ic_send_gift_combo_btn_bg */

  public static final int ic_send_gift_combo_circle_bg = 0x7f0f015a; /* com.tellalor.roompk:mipmap/ic_send_gift_combo_circle_bg */

  public static final int ic_send_gift_combo_count_bg = 0x7f0f015b; /* com.tellalor.roompk:mipmap/ic_send_gift_combo_count_bg */

  public static final int ic_sound_pause_btn_peer = 0x7f0f015c; /* com.tellalor.roompk:mipmap/ic_sound_pause_btn_peer */

  public static final int ic_sound_pause_btn_self = 0x7f0f015d; /* com.tellalor.roompk:mipmap/ic_sound_pause_btn_self */

  public static final int ic_sound_play_btn_peer = 0x7f0f015e; /* com.tellalor.roompk:mipmap/ic_sound_play_btn_peer */

  public static final int ic_sound_play_btn_self = 0x7f0f015f; /* com.tellalor.roompk:mipmap/ic_sound_play_btn_self */

  public static final int ic_star_gold = 0x7f0f0160; /* com.tellalor.roompk:mipmap/ic_star_gold */

  public static final int ic_start_record_voice = 0x7f0f0161; /* com.tellalor.roompk:mipmap/ic_start_record_voice */

  /**
   * The numbering jumps from 0x7f0f0161 to 0x7f0f0178, a step of twenty-three, between the last
   * ic_start field and this one.
   */
  public static final int ic_tab_car_selected = 0x7f0f0178; /* com.tellalor.roompk:mipmap/ic_tab_car_selected */

  public static final int ic_tab_car_unselected = 0x7f0f0179; /* com.tellalor.roompk:mipmap/ic_tab_car_unselected */

  public static final int ic_tab_headdress_selected = 0x7f0f017a; /* com.tellalor.roompk:mipmap/ic_tab_headdress_selected */

  public static final int ic_tab_headdress_unselected = 0x7f0f017b; /* com.tellalor.roompk:mipmap/ic_tab_headdress_unselected */

  public static final int ic_tag_room_manager = 0x7f0f017c; /* com.tellalor.roompk:mipmap/ic_tag_room_manager */

  public static final int ic_tag_room_owner = 0x7f0f017d; /* com.tellalor.roompk:mipmap/ic_tag_room_owner */

  public static final int ic_tick = 0x7f0f017e; /* com.tellalor.roompk:mipmap/ic_tick */

  public static final int ic_toast = 0x7f0f017f; /* com.tellalor.roompk:mipmap/ic_toast */

  public static final int ic_toast_error = 0x7f0f0180; /* com.tellalor.roompk:mipmap/ic_toast_error */

  public static final int ic_toast_succeed = 0x7f0f0181; /* com.tellalor.roompk:mipmap/ic_toast_succeed */

  public static final int ic_treasure_box = 0x7f0f0182; /* com.tellalor.roompk:mipmap/ic_treasure_box */

  /**
   * Bubble levels 1 to 3 are consecutive, 0x7f0f0183 to 0x7f0f0185, so level n has value
   * 0x7f0f0182 + n. That formula gives ic_treasure_box itself for n equal to 0.
   */
  public static final int ic_treasure_box_bubble_level1 = 0x7f0f0183; /* com.tellalor.roompk:mipmap/ic_treasure_box_bubble_level1 */

  public static final int ic_treasure_box_bubble_level2 = 0x7f0f0184; /* com.tellalor.roompk:mipmap/ic_treasure_box_bubble_level2 */

  public static final int ic_treasure_box_bubble_level3 = 0x7f0f0185; /* com.tellalor.roompk:mipmap/ic_treasure_box_bubble_level3 */

  public static final int ic_update_country_dialog_close_btn = 0x7f0f0186; /* com.tellalor.roompk:mipmap/ic_update_country_dialog_close_btn */

  public static final int ic_upload_video_big = 0x7f0f0187; /* com.tellalor.roompk:mipmap/ic_upload_video_big */

  public static final int ic_upload_video_small = 0x7f0f0188; /* com.tellalor.roompk:mipmap/ic_upload_video_small */

  public static final int ic_user_zone_follow = 0x7f0f0189; /* com.tellalor.roompk:mipmap/ic_user_zone_follow */

  public static final int ic_user_zone_follow_chat = 0x7f0f018a; /* com.tellalor.roompk:mipmap/ic_user_zone_follow_chat */

  public static final int ic_user_zone_followed = 0x7f0f018b; /* com.tellalor.roompk:mipmap/ic_user_zone_followed */

  public static final int ic_user_zone_player_sp = 0x7f0f018c; /* com.tellalor.roompk:mipmap/ic_user_zone_player_sp */

  public static final int ic_vc_accept_loading = 0x7f0f018d; /* com.tellalor.roompk:mipmap/ic_vc_accept_loading */

  public static final int ic_video_call_answer_btn = 0x7f0f018e; /* com.tellalor.roompk:mipmap/ic_video_call_answer_btn */

  public static final int ic_video_call_hangup_btn = 0x7f0f018f; /* com.tellalor.roompk:mipmap/ic_video_call_hangup_btn */

  public static final int ic_video_chat_answer_bg = 0x7f0f0190; /* com.tellalor.roompk:mipmap/ic_video_chat_answer_bg */

  public static final int ic_video_chat_answer_btn = 0x7f0f0191; /* com.tellalor.roompk:mipmap/ic_video_chat_answer_btn */

  public static final int ic_video_chat_hangup = 0x7f0f0192; /* com.tellalor.roompk:mipmap/ic_video_chat_hangup */

  public static final int ic_view_pic_video = 0x7f0f0193; /* com.tellalor.roompk:mipmap/ic_view_pic_video */

  /**
   * VIP levels 1 to 6 are consecutive, 0x7f0f0194 to 0x7f0f0199, so level n has value 0x7f0f0193 +
   * n. For example, level 6 gives 0x7f0f0199, and level 7 would give ic_vip_birthday_avatar_frame.
   */
  public static final int ic_vip1_level_upgrade_marquee = 0x7f0f0194; /* com.tellalor.roompk:mipmap/ic_vip1_level_upgrade_marquee */

  public static final int ic_vip2_level_upgrade_marquee = 0x7f0f0195; /* com.tellalor.roompk:mipmap/ic_vip2_level_upgrade_marquee */

  public static final int ic_vip3_level_upgrade_marquee = 0x7f0f0196; /* com.tellalor.roompk:mipmap/ic_vip3_level_upgrade_marquee */

  public static final int ic_vip4_level_upgrade_marquee = 0x7f0f0197; /* com.tellalor.roompk:mipmap/ic_vip4_level_upgrade_marquee */

  public static final int ic_vip5_level_upgrade_marquee = 0x7f0f0198; /* com.tellalor.roompk:mipmap/ic_vip5_level_upgrade_marquee */

  public static final int ic_vip6_level_upgrade_marquee = 0x7f0f0199; /* com.tellalor.roompk:mipmap/ic_vip6_level_upgrade_marquee */

  public static final int ic_vip_birthday_avatar_frame = 0x7f0f019a; /* com.tellalor.roompk:mipmap/ic_vip_birthday_avatar_frame */

  public static final int ic_vip_online_notice_horn = 0x7f0f019b; /* com.tellalor.roompk:mipmap/ic_vip_online_notice_horn */

  public static final int ic_vip_tips_dialog_close = 0x7f0f019c; /* com.tellalor.roompk:mipmap/ic_vip_tips_dialog_close */

  public static final int ic_vitrl_call_free_tips_bg = 0x7f0f019d; /* com.tellalor.roompk:mipmap/ic_vitrl_call_free_tips_bg */

  public static final int ic_voice_info_pause_btn = 0x7f0f019e; /* com.tellalor.roompk:mipmap/ic_voice_info_pause_btn */

  public static final int ic_voice_info_play_btn = 0x7f0f019f; /* com.tellalor.roompk:mipmap/ic_voice_info_play_btn */

  public static final int ic_voice_info_record_voice_btn = 0x7f0f01a0; /* com.tellalor.roompk:mipmap/ic_voice_info_record_voice_btn */

  public static final int ic_voice_info_voice_wave = 0x7f0f01a1; /* com.tellalor.roompk:mipmap/ic_voice_info_voice_wave */

  public static final int ic_voice_intro_close = 0x7f0f01a2; /* com.tellalor.roompk:mipmap/ic_voice_intro_close */

  public static final int ic_voice_intro_delete_voice = 0x7f0f01a3; /* com.tellalor.roompk:mipmap/ic_voice_intro_delete_voice */

  public static final int ic_voice_intro_done_record_voice = 0x7f0f01a4; /* com.tellalor.roompk:mipmap/ic_voice_intro_done_record_voice */

  public static final int ic_voice_intro_mic_vol_bg = 0x7f0f01a5; /* com.tellalor.roompk:mipmap/ic_voice_intro_mic_vol_bg */

  public static final int ic_voice_intro_mic_vol_progress = 0x7f0f01a6; /* com.tellalor.roompk:mipmap/ic_voice_intro_mic_vol_progress */

  public static final int ic_voice_intro_pause_play_record = 0x7f0f01a7; /* com.tellalor.roompk:mipmap/ic_voice_intro_pause_play_record */

  public static final int ic_voice_intro_play_record = 0x7f0f01a8; /* com.tellalor.roompk:mipmap/ic_voice_intro_play_record */

  public static final int ic_voice_intro_re_record_voice = 0x7f0f01a9; /* com.tellalor.roompk:mipmap/ic_voice_intro_re_record_voice */

  public static final int ic_voice_intro_start_recording = 0x7f0f01aa; /* com.tellalor.roompk:mipmap/ic_voice_intro_start_recording */

  public static final int ic_voice_intro_stop_recording = 0x7f0f01ab; /* com.tellalor.roompk:mipmap/ic_voice_intro_stop_recording */

  public static final int ic_voice_intro_top_recording_bg = 0x7f0f01ac; /* com.tellalor.roompk:mipmap/ic_voice_intro_top_recording_bg */

  public static final int ic_voice_record_close_btn = 0x7f0f01ad; /* com.tellalor.roompk:mipmap/ic_voice_record_close_btn */

  public static final int ic_voice_record_close_btn_cancel = 0x7f0f01ae; /* com.tellalor.roompk:mipmap/ic_voice_record_close_btn_cancel */

  public static final int ic_wallet_arrow_white = 0x7f0f01af; /* com.tellalor.roompk:mipmap/ic_wallet_arrow_white */

  public static final int ic_wallet_diamond = 0x7f0f01b0; /* com.tellalor.roompk:mipmap/ic_wallet_diamond */

  public static final int ic_wallet_gold_coin = 0x7f0f01b1; /* com.tellalor.roompk:mipmap/ic_wallet_gold_coin */

  public static final int ic_wealth_charm_ranking_default = 0x7f0f01b2; /* com.tellalor.roompk:mipmap/ic_wealth_charm_ranking_default */

  public static final int ic_zone_audio_chat = 0x7f0f01b3; /* com.tellalor.roompk:mipmap/ic_zone_audio_chat */

  public static final int ic_zone_call = 0x7f0f01b4; /* com.tellalor.roompk:mipmap/ic_zone_call */

  public static final int ic_zone_free_video_call_tips_arrow_down = 0x7f0f01b5; /* com.tellalor.roompk:mipmap/ic_zone_free_video_call_tips_arrow_down */

  public static final int ic_zone_more_video_arrow = 0x7f0f01b6; /* com.tellalor.roompk:mipmap/ic_zone_more_video_arrow */

  public static final int ic_zone_video_chat = 0x7f0f01b7; /* com.tellalor.roompk:mipmap/ic_zone_video_chat */

  public static final int icon_bubble_gold = 0x7f0f01b8; /* com.tellalor.roompk:mipmap/icon_bubble_gold */

  public static final int icon_bubble_gold_78px = 0x7f0f01b9; /* com.tellalor.roompk:mipmap/icon_bubble_gold_78px */

  public static final int icon_im_voice = 0x7f0f01ba; /* com.tellalor.roompk:mipmap/icon_im_voice */

  public static final int im_chat_playdynamics_03_icon = 0x7f0f01bb; /* com.tellalor.roompk:mipmap/im_chat_playdynamics_03_icon */

  public static final int im_chat_playdynamics_03_rollback_icon2 = 0x7f0f01bc; /* com.tellalor.roompk:mipmap/im_chat_playdynamics_03_rollback_icon2 */

  public static final int img_app_upgrade_dialog_top_bg = 0x7f0f01bd; /* com.tellalor.roompk:mipmap/img_app_upgrade_dialog_top_bg */

  public static final int img_call_tips_01 = 0x7f0f01be; /* com.tellalor.roompk:mipmap/img_call_tips_01 */

  public static final int img_call_tips_02 = 0x7f0f01bf; /* com.tellalor.roompk:mipmap/img_call_tips_02 */

  /**
   * The numbering skips from 0x7f0f01bf to 0x7f0f01c1 here, so img_call_tips_02 and this field are
   * two apart.
   */
  public static final int img_charm_ranking_bg = 0x7f0f01c1; /* com.tellalor.roompk:mipmap/img_charm_ranking_bg */

  public static final int img_charm_ranking_frame = 0x7f0f01c2; /* com.tellalor.roompk:mipmap/img_charm_ranking_frame */

  public static final int img_charm_ranking_overlay = 0x7f0f01c3; /* com.tellalor.roompk:mipmap/img_charm_ranking_overlay */

  public static final int img_chat_personal_info_card_bg_collapse = 0x7f0f01c4; /* com.tellalor.roompk:mipmap/img_chat_personal_info_card_bg_collapse */

  public static final int img_chat_personal_info_card_bg_expand = 0x7f0f01c5; /* com.tellalor.roompk:mipmap/img_chat_personal_info_card_bg_expand */

  public static final int img_feedback_default_pic = 0x7f0f01c6; /* com.tellalor.roompk:mipmap/img_feedback_default_pic */

  public static final int img_free_chat_dialog_bg = 0x7f0f01c7; /* com.tellalor.roompk:mipmap/img_free_chat_dialog_bg */

  public static final int img_game_match_dialog_bg = 0x7f0f01c8; /* com.tellalor.roompk:mipmap/img_game_match_dialog_bg */

  public static final int img_group_chat_create_top_bg = 0x7f0f01c9; /* com.tellalor.roompk:mipmap/img_group_chat_create_top_bg */

  public static final int img_group_chat_list_top_bg = 0x7f0f01ca; /* com.tellalor.roompk:mipmap/img_group_chat_list_top_bg */

  public static final int img_group_chat_top_bg = 0x7f0f01cb; /* com.tellalor.roompk:mipmap/img_group_chat_top_bg */

  public static final int img_guild_invite_bg = 0x7f0f01cc; /* com.tellalor.roompk:mipmap/img_guild_invite_bg */

  public static final int img_hall_home_room_cover_bottom_bg = 0x7f0f01cd; /* com.tellalor.roompk:mipmap/img_hall_home_room_cover_bottom_bg */

  public static final int img_hall_home_top_bg = 0x7f0f01ce; /* com.tellalor.roompk:mipmap/img_hall_home_top_bg */

  public static final int img_home_bottom_view_default_bg = 0x7f0f01cf; /* com.tellalor.roompk:mipmap/img_home_bottom_view_default_bg */

  public static final int img_host_completed_task_btn_bg = 0x7f0f01d0; /* com.tellalor.roompk:mipmap/img_host_completed_task_btn_bg */

  public static final int img_host_task_completed_dialog_bg = 0x7f0f01d1; /* com.tellalor.roompk:mipmap/img_host_task_completed_dialog_bg */

  public static final int img_im_chat_avatar_decorate_overlay = 0x7f0f01d2; /* com.tellalor.roompk:mipmap/img_im_chat_avatar_decorate_overlay */

  public static final int img_im_chat_intimacy_background = 0x7f0f01d3; /* com.tellalor.roompk:mipmap/img_im_chat_intimacy_background */

  public static final int img_im_chat_intimacy_progress = 0x7f0f01d4; /* com.tellalor.roompk:mipmap/img_im_chat_intimacy_progress */

  public static final int img_im_chat_list_bg = 0x7f0f01d5; /* com.tellalor.roompk:mipmap/img_im_chat_list_bg */

  public static final int img_im_chat_top_bg = 0x7f0f01d6; /* com.tellalor.roompk:mipmap/img_im_chat_top_bg */

  public static final int img_im_conversation_list_top_bg = 0x7f0f01d7; /* com.tellalor.roompk:mipmap/img_im_conversation_list_top_bg */

  public static final int img_im_send_gifts_unlock_chat_top_bg = 0x7f0f01d8; /* com.tellalor.roompk:mipmap/img_im_send_gifts_unlock_chat_top_bg */

  public static final int img_info_top_bg = 0x7f0f01d9; /* com.tellalor.roompk:mipmap/img_info_top_bg */

  public static final int img_info_vip_entrance_bg = 0x7f0f01da; /* com.tellalor.roompk:mipmap/img_info_vip_entrance_bg */

  /**
   * The numbering skips from 0x7f0f01da to 0x7f0f01dc here.
   */
  public static final int img_last_login_bg = 0x7f0f01dc; /* com.tellalor.roompk:mipmap/img_last_login_bg */

  public static final int img_llk_game_bg = 0x7f0f01dd; /* com.tellalor.roompk:mipmap/img_llk_game_bg */

  /**
   * The numbering jumps from 0x7f0f01dd to 0x7f0f01e0, skipping two values.
   */
  public static final int img_logo = 0x7f0f01e0; /* com.tellalor.roompk:mipmap/img_logo */

  public static final int img_lucky_gift_banner_bg = 0x7f0f01e1; /* com.tellalor.roompk:mipmap/img_lucky_gift_banner_bg */

  public static final int img_lucky_gift_marquee_bg = 0x7f0f01e2; /* com.tellalor.roompk:mipmap/img_lucky_gift_marquee_bg */

  public static final int img_lucky_gift_reward_bg_02 = 0x7f0f01e3; /* com.tellalor.roompk:mipmap/img_lucky_gift_reward_bg_02 */

  /**
   * Spelling puts 100 before 10 before 1, so the IDs run opposite to the counts: 100 is
   * 0x7f0f01e4, 10 is 0x7f0f01e5 and 1 is 0x7f0f01e6. A lookup keyed on the count must name each
   * field, not step through the values.
   */
  public static final int img_magic_cube_100_time_price_bg = 0x7f0f01e4; /* com.tellalor.roompk:mipmap/img_magic_cube_100_time_price_bg */

  public static final int img_magic_cube_10_time_price_bg = 0x7f0f01e5; /* com.tellalor.roompk:mipmap/img_magic_cube_10_time_price_bg */

  public static final int img_magic_cube_1_time_price_bg = 0x7f0f01e6; /* com.tellalor.roompk:mipmap/img_magic_cube_1_time_price_bg */

  public static final int img_magic_cube_common_bg = 0x7f0f01e7; /* com.tellalor.roompk:mipmap/img_magic_cube_common_bg */

  public static final int img_magic_cube_empty_status = 0x7f0f01e8; /* com.tellalor.roompk:mipmap/img_magic_cube_empty_status */

  public static final int img_magic_cube_free_time_bg = 0x7f0f01e9; /* com.tellalor.roompk:mipmap/img_magic_cube_free_time_bg */

  public static final int img_magic_cube_home_bg = 0x7f0f01ea; /* com.tellalor.roompk:mipmap/img_magic_cube_home_bg */

  public static final int img_magic_cube_lucky_ranking_item_bg = 0x7f0f01eb; /* com.tellalor.roompk:mipmap/img_magic_cube_lucky_ranking_item_bg */

  public static final int img_magic_cube_lucky_ranking_top_bg = 0x7f0f01ec; /* com.tellalor.roompk:mipmap/img_magic_cube_lucky_ranking_top_bg */

  public static final int img_magic_cube_super_tip_bg = 0x7f0f01ed; /* com.tellalor.roompk:mipmap/img_magic_cube_super_tip_bg */

  /**
   * The progress fields order by spelling: bg_blue 0x7f0f01ee, bg_purple 0x7f0f01ef, blue
   * 0x7f0f01f0, purple 0x7f0f01f1. So each colour's background and fill are two apart, not one.
   */
  public static final int img_magic_cude_progress_bg_blue = 0x7f0f01ee; /* com.tellalor.roompk:mipmap/img_magic_cude_progress_bg_blue */

  public static final int img_magic_cude_progress_bg_purple = 0x7f0f01ef; /* com.tellalor.roompk:mipmap/img_magic_cude_progress_bg_purple */

  public static final int img_magic_cude_progress_blue = 0x7f0f01f0; /* com.tellalor.roompk:mipmap/img_magic_cude_progress_blue */

  public static final int img_magic_cude_progress_purple = 0x7f0f01f1; /* com.tellalor.roompk:mipmap/img_magic_cude_progress_purple */

  public static final int img_mic_mode_selected = 0x7f0f01f2; /* com.tellalor.roompk:mipmap/img_mic_mode_selected */

  public static final int img_my_privilege_top = 0x7f0f01f3; /* com.tellalor.roompk:mipmap/img_my_privilege_top */

  public static final int img_my_privilege_top_bg = 0x7f0f01f4; /* com.tellalor.roompk:mipmap/img_my_privilege_top_bg */

  public static final int img_my_recharge_balance_bg = 0x7f0f01f5; /* com.tellalor.roompk:mipmap/img_my_recharge_balance_bg */

  public static final int img_national_flag_sa = 0x7f0f01f6; /* com.tellalor.roompk:mipmap/img_national_flag_sa */

  public static final int img_newbie_daily_check_in_btn_bg = 0x7f0f01f7; /* com.tellalor.roompk:mipmap/img_newbie_daily_check_in_btn_bg */

  public static final int img_newbie_daily_check_in_dialog_bg = 0x7f0f01f8; /* com.tellalor.roompk:mipmap/img_newbie_daily_check_in_dialog_bg */

  public static final int img_newbie_task_btn_bg = 0x7f0f01f9; /* com.tellalor.roompk:mipmap/img_newbie_task_btn_bg */

  public static final int img_newbie_task_completed_dialog_bg = 0x7f0f01fa; /* com.tellalor.roompk:mipmap/img_newbie_task_completed_dialog_bg */

  public static final int img_newbie_task_completed_task_reward_bg = 0x7f0f01fb; /* com.tellalor.roompk:mipmap/img_newbie_task_completed_task_reward_bg */

  public static final int img_no_data = 0x7f0f01fc; /* com.tellalor.roompk:mipmap/img_no_data */

  public static final int img_no_data2 = 0x7f0f01fd; /* com.tellalor.roompk:mipmap/img_no_data2 */

  public static final int img_no_data_guild_invite = 0x7f0f01fe; /* com.tellalor.roompk:mipmap/img_no_data_guild_invite */

  public static final int img_personal_info_top_bg = 0x7f0f01ff; /* com.tellalor.roompk:mipmap/img_personal_info_top_bg */

  public static final int img_pk_camp_bg_blue = 0x7f0f0200; /* com.tellalor.roompk:mipmap/img_pk_camp_bg_blue */

  public static final int img_pk_camp_bg_red = 0x7f0f0201; /* com.tellalor.roompk:mipmap/img_pk_camp_bg_red */

  public static final int img_pk_countdown_time_bg = 0x7f0f0202; /* com.tellalor.roompk:mipmap/img_pk_countdown_time_bg */

  public static final int img_pk_label = 0x7f0f0203; /* com.tellalor.roompk:mipmap/img_pk_label */

  public static final int img_pk_label_host = 0x7f0f0204; /* com.tellalor.roompk:mipmap/img_pk_label_host */

  public static final int img_pk_mvp_bg = 0x7f0f0205; /* com.tellalor.roompk:mipmap/img_pk_mvp_bg */

  public static final int img_pk_progressbar_bg = 0x7f0f0206; /* com.tellalor.roompk:mipmap/img_pk_progressbar_bg */

  public static final int img_pk_progressbar_progress = 0x7f0f0207; /* com.tellalor.roompk:mipmap/img_pk_progressbar_progress */

  public static final int img_privilege_head = 0x7f0f0208; /* com.tellalor.roompk:mipmap/img_privilege_head */

  public static final int img_report_default_pic = 0x7f0f0209; /* com.tellalor.roompk:mipmap/img_report_default_pic */

  public static final int img_room_fortune_bag_receive_dialog_bg = 0x7f0f020a; /* com.tellalor.roompk:mipmap/img_room_fortune_bag_receive_dialog_bg */

  public static final int img_room_fortune_bag_result_dialog_bg = 0x7f0f020b; /* com.tellalor.roompk:mipmap/img_room_fortune_bag_result_dialog_bg */

  public static final int img_room_fortune_record_empty = 0x7f0f020c; /* com.tellalor.roompk:mipmap/img_room_fortune_record_empty */

  public static final int img_room_gift_no_data = 0x7f0f020d; /* com.tellalor.roompk:mipmap/img_room_gift_no_data */

  public static final int img_room_hour_ranking_my_bg = 0x7f0f020e; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_my_bg */

  public static final int img_room_hour_ranking_no1_frame = 0x7f0f020f; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_no1_frame */

  public static final int img_room_hour_ranking_no1_owner_frame = 0x7f0f0210; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_no1_owner_frame */

  public static final int img_room_hour_ranking_no2_bg = 0x7f0f0211; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_no2_bg */

  public static final int img_room_hour_ranking_no3_bg = 0x7f0f0212; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_no3_bg */

  public static final int img_room_hour_ranking_no4_bg = 0x7f0f0213; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_no4_bg */

  public static final int img_room_hour_ranking_rules_dialog_top_bg = 0x7f0f0214; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_rules_dialog_top_bg */

  public static final int img_room_hour_ranking_top_bg = 0x7f0f0215; /* com.tellalor.roompk:mipmap/img_room_hour_ranking_top_bg */

  public static final int img_room_invite_bg = 0x7f0f0216; /* com.tellalor.roompk:mipmap/img_room_invite_bg */

  public static final int img_room_pattern_normal_bg = 0x7f0f0217; /* com.tellalor.roompk:mipmap/img_room_pattern_normal_bg */

  public static final int img_room_pattern_selected = 0x7f0f0218; /* com.tellalor.roompk:mipmap/img_room_pattern_selected */

  public static final int img_room_send_fortune_bag_dialog_bg = 0x7f0f0219; /* com.tellalor.roompk:mipmap/img_room_send_fortune_bag_dialog_bg */

  public static final int img_score_counter_circle_outside = 0x7f0f021a; /* com.tellalor.roompk:mipmap/img_score_counter_circle_outside */

  public static final int img_select_country_dialog_bg = 0x7f0f021b; /* com.tellalor.roompk:mipmap/img_select_country_dialog_bg */

  public static final int img_send_voice_tips = 0x7f0f021c; /* com.tellalor.roompk:mipmap/img_send_voice_tips */

  public static final int img_splash_bg = 0x7f0f021d; /* com.tellalor.roompk:mipmap/img_splash_bg */

  public static final int img_star_mode_room_bg = 0x7f0f021e; /* com.tellalor.roompk:mipmap/img_star_mode_room_bg */

  public static final int img_sud_billiard_game_bg = 0x7f0f021f; /* com.tellalor.roompk:mipmap/img_sud_billiard_game_bg */

  /**
   * The numbering jumps from 0x7f0f021f to 0x7f0f022a, a step of eleven, so the two sud game
   * backgrounds are not neighbours.
   */
  public static final int img_sud_ludo_game_bg = 0x7f0f022a; /* com.tellalor.roompk:mipmap/img_sud_ludo_game_bg */

  /**
   * The numbering jumps from 0x7f0f022a to 0x7f0f022f here.
   */
  public static final int img_task_reward_top_bg = 0x7f0f022f; /* com.tellalor.roompk:mipmap/img_task_reward_top_bg */

  public static final int img_treasure_box_progress_lv3 = 0x7f0f0230; /* com.tellalor.roompk:mipmap/img_treasure_box_progress_lv3 */

  /**
   * VIP levels 1 to 6 are consecutive, 0x7f0f0231 to 0x7f0f0236, so level n has value 0x7f0f0230 +
   * n. This run and the marquee icon run above are 0x9d apart at every level; for level 1,
   * 0x7f0f0231 minus 0x7f0f0194 is 0x9d.
   */
  public static final int img_vip1_level_upgrade_marquee_bg = 0x7f0f0231; /* com.tellalor.roompk:mipmap/img_vip1_level_upgrade_marquee_bg */

  public static final int img_vip2_level_upgrade_marquee_bg = 0x7f0f0232; /* com.tellalor.roompk:mipmap/img_vip2_level_upgrade_marquee_bg */

  public static final int img_vip3_level_upgrade_marquee_bg = 0x7f0f0233; /* com.tellalor.roompk:mipmap/img_vip3_level_upgrade_marquee_bg */

  public static final int img_vip4_level_upgrade_marquee_bg = 0x7f0f0234; /* com.tellalor.roompk:mipmap/img_vip4_level_upgrade_marquee_bg */

  public static final int img_vip5_level_upgrade_marquee_bg = 0x7f0f0235; /* com.tellalor.roompk:mipmap/img_vip5_level_upgrade_marquee_bg */

  public static final int img_vip6_level_upgrade_marquee_bg = 0x7f0f0236; /* com.tellalor.roompk:mipmap/img_vip6_level_upgrade_marquee_bg */

  public static final int img_vip_birthday_nickname_bg = 0x7f0f0237; /* com.tellalor.roompk:mipmap/img_vip_birthday_nickname_bg */

  public static final int img_vip_enter_room_notice_bg_vip6 = 0x7f0f0238; /* com.tellalor.roompk:mipmap/img_vip_enter_room_notice_bg_vip6 */

  public static final int img_vip_level_down_pre_notify_bg = 0x7f0f0239; /* com.tellalor.roompk:mipmap/img_vip_level_down_pre_notify_bg */

  public static final int img_vip_online_notice_bg = 0x7f0f023a; /* com.tellalor.roompk:mipmap/img_vip_online_notice_bg */

  public static final int img_voice_intro_record_dialog_bg = 0x7f0f023b; /* com.tellalor.roompk:mipmap/img_voice_intro_record_dialog_bg */

  public static final int img_wallet_diamond_bg = 0x7f0f023c; /* com.tellalor.roompk:mipmap/img_wallet_diamond_bg */

  public static final int img_wallet_gold_coins_bg = 0x7f0f023d; /* com.tellalor.roompk:mipmap/img_wallet_gold_coins_bg */

  public static final int img_wallet_my_diamond_bg = 0x7f0f023e; /* com.tellalor.roompk:mipmap/img_wallet_my_diamond_bg */

  public static final int img_wealth_ranking_bg = 0x7f0f023f; /* com.tellalor.roompk:mipmap/img_wealth_ranking_bg */

  public static final int img_wealth_ranking_frame = 0x7f0f0240; /* com.tellalor.roompk:mipmap/img_wealth_ranking_frame */

  public static final int img_wealth_ranking_overlay = 0x7f0f0241; /* com.tellalor.roompk:mipmap/img_wealth_ranking_overlay */

  public static final int img_zone_room_info_bg = 0x7f0f0242; /* com.tellalor.roompk:mipmap/img_zone_room_info_bg */

  public static final int invite_user_call_float_view_bg = 0x7f0f0243; /* com.tellalor.roompk:mipmap/invite_user_call_float_view_bg */

  public static final int invite_user_call_icon = 0x7f0f0244; /* com.tellalor.roompk:mipmap/invite_user_call_icon */

  public static final int little_triangle_invite_user_free = 0x7f0f0245; /* com.tellalor.roompk:mipmap/little_triangle_invite_user_free */

  public static final int my_privilege_item_lock_icon = 0x7f0f0246; /* com.tellalor.roompk:mipmap/my_privilege_item_lock_icon */

  public static final int personal_center_icon_feedback = 0x7f0f0247; /* com.tellalor.roompk:mipmap/personal_center_icon_feedback */

  public static final int personal_center_icon_my_purse = 0x7f0f0248; /* com.tellalor.roompk:mipmap/personal_center_icon_my_purse */

  public static final int personal_center_icon_my_recharge = 0x7f0f0249; /* com.tellalor.roompk:mipmap/personal_center_icon_my_recharge */

  public static final int personal_center_icon_qa = 0x7f0f024a; /* com.tellalor.roompk:mipmap/personal_center_icon_qa */

  public static final int privilege_color_name_selected = 0x7f0f024b; /* com.tellalor.roompk:mipmap/privilege_color_name_selected */

  public static final int privilege_color_name_unselected = 0x7f0f024c; /* com.tellalor.roompk:mipmap/privilege_color_name_unselected */

  public static final int privilege_custom_mic_selected = 0x7f0f024d; /* com.tellalor.roompk:mipmap/privilege_custom_mic_selected */

  public static final int privilege_custom_mic_unselected = 0x7f0f024e; /* com.tellalor.roompk:mipmap/privilege_custom_mic_unselected */

  /**
   * The numbering jumps from 0x7f0f024e to 0x7f0f0256 here, and again to 0x7f0f025a on the next
   * field.
   */
  public static final int ramadan_sign_enter_icon = 0x7f0f0256; /* com.tellalor.roompk:mipmap/ramadan_sign_enter_icon */

  public static final int rank_diamond = 0x7f0f025a; /* com.tellalor.roompk:mipmap/rank_diamond */

  /**
   * rank_first (0x7f0f025b), rank_second (0x7f0f0260) and rank_third (0x7f0f0261) are not
   * consecutive, because the rank_icon_rule and rank_no fields sort between them. Only rank_no1 to
   * rank_no3 form a run, 0x7f0f025d to 0x7f0f025f.
   */
  public static final int rank_first = 0x7f0f025b; /* com.tellalor.roompk:mipmap/rank_first */

  public static final int rank_icon_rule = 0x7f0f025c; /* com.tellalor.roompk:mipmap/rank_icon_rule */

  public static final int rank_no1 = 0x7f0f025d; /* com.tellalor.roompk:mipmap/rank_no1 */

  public static final int rank_no2 = 0x7f0f025e; /* com.tellalor.roompk:mipmap/rank_no2 */

  public static final int rank_no3 = 0x7f0f025f; /* com.tellalor.roompk:mipmap/rank_no3 */

  public static final int rank_second = 0x7f0f0260; /* com.tellalor.roompk:mipmap/rank_second */

  public static final int rank_third = 0x7f0f0261; /* com.tellalor.roompk:mipmap/rank_third */

  public static final int rank_view_star = 0x7f0f0262; /* com.tellalor.roompk:mipmap/rank_view_star */

  public static final int rank_view_welth = 0x7f0f0263; /* com.tellalor.roompk:mipmap/rank_view_welth */

  public static final int recharge_reward_dialog_bg = 0x7f0f0264; /* com.tellalor.roompk:mipmap/recharge_reward_dialog_bg */

  public static final int recharge_reward_left_time_bg = 0x7f0f0265; /* com.tellalor.roompk:mipmap/recharge_reward_left_time_bg */

  public static final int recharge_reward_ok_btn = 0x7f0f0266; /* com.tellalor.roompk:mipmap/recharge_reward_ok_btn */

  public static final int recharge_reward_title = 0x7f0f0267; /* com.tellalor.roompk:mipmap/recharge_reward_title */

  /**
   * The numbering skips from 0x7f0f0267 to 0x7f0f026a here.
   */
  public static final int rich_game_bg = 0x7f0f026a; /* com.tellalor.roompk:mipmap/rich_game_bg */

  /**
   * The numbering jumps from 0x7f0f026a to 0x7f0f0279 here, a step of fifteen.
   */
  public static final int room_ban_mic = 0x7f0f0279; /* com.tellalor.roompk:mipmap/room_ban_mic */

  public static final int room_chair_lock = 0x7f0f027a; /* com.tellalor.roompk:mipmap/room_chair_lock */

  public static final int room_chair_lock_star_mode = 0x7f0f027b; /* com.tellalor.roompk:mipmap/room_chair_lock_star_mode */

  public static final int room_enter_icon = 0x7f0f027c; /* com.tellalor.roompk:mipmap/room_enter_icon */

  /**
   * The numbering jumps from 0x7f0f027c to 0x7f0f0280 here.
   */
  public static final int room_guest_name_icon = 0x7f0f0280; /* com.tellalor.roompk:mipmap/room_guest_name_icon */

  public static final int room_icon_gift = 0x7f0f0281; /* com.tellalor.roompk:mipmap/room_icon_gift */

  public static final int room_icon_roomset_charmvalue = 0x7f0f0282; /* com.tellalor.roompk:mipmap/room_icon_roomset_charmvalue */

  public static final int room_microphone = 0x7f0f0283; /* com.tellalor.roompk:mipmap/room_microphone */

  public static final int room_model_lock_icon = 0x7f0f0284; /* com.tellalor.roompk:mipmap/room_model_lock_icon */

  /**
   * The numbering jumps from 0x7f0f0284 to 0x7f0f0293 here, a step of fifteen.
   */
  public static final int room_sitdown_chair = 0x7f0f0293; /* com.tellalor.roompk:mipmap/room_sitdown_chair */

  public static final int room_sitdown_chair_star_mode = 0x7f0f0294; /* com.tellalor.roompk:mipmap/room_sitdown_chair_star_mode */

  public static final int room_sitdown_chair_tab_game_mode = 0x7f0f0295; /* com.tellalor.roompk:mipmap/room_sitdown_chair_tab_game_mode */

  public static final int room_upper_microphone = 0x7f0f0296; /* com.tellalor.roompk:mipmap/room_upper_microphone */

  /**
   * The numbering jumps from 0x7f0f0296 to 0x7f0f029d here.
   */
  public static final int skin_ic_default_page_no_follow = 0x7f0f029d; /* com.tellalor.roompk:mipmap/skin_ic_default_page_no_follow */

  public static final int skin_ic_default_page_no_msg = 0x7f0f029e; /* com.tellalor.roompk:mipmap/skin_ic_default_page_no_msg */

  public static final int skin_ic_default_page_no_search = 0x7f0f029f; /* com.tellalor.roompk:mipmap/skin_ic_default_page_no_search */

  public static final int skin_ic_default_page_no_wifi = 0x7f0f02a0; /* com.tellalor.roompk:mipmap/skin_ic_default_page_no_wifi */

  public static final int skin_ic_default_round_dark_head = 0x7f0f02a1; /* com.tellalor.roompk:mipmap/skin_ic_default_round_dark_head */

  public static final int skin_ic_login_eye_close = 0x7f0f02a2; /* com.tellalor.roompk:mipmap/skin_ic_login_eye_close */

  public static final int skin_ic_login_eye_open = 0x7f0f02a3; /* com.tellalor.roompk:mipmap/skin_ic_login_eye_open */

  public static final int skin_ic_rectangle_dark_placeholder = 0x7f0f02a4; /* com.tellalor.roompk:mipmap/skin_ic_rectangle_dark_placeholder */

  public static final int skin_ic_refresh_head = 0x7f0f02a5; /* com.tellalor.roompk:mipmap/skin_ic_refresh_head */

  /**
   * The numbering jumps from 0x7f0f02a5 to 0x7f0f02aa here.
   */
  public static final int sudgame_invite_msg_online_icon = 0x7f0f02aa; /* com.tellalor.roompk:mipmap/sudgame_invite_msg_online_icon */

  public static final int sudgame_invite_msg_top_bg = 0x7f0f02ab; /* com.tellalor.roompk:mipmap/sudgame_invite_msg_top_bg */

  /**
   * The numbering skips from 0x7f0f02ab to 0x7f0f02ae here, and then to 0x7f0f02b0 on the next
   * field.
   */
  public static final int system_msg = 0x7f0f02ae; /* com.tellalor.roompk:mipmap/system_msg */

  public static final int top_blue_bg = 0x7f0f02b0; /* com.tellalor.roompk:mipmap/top_blue_bg */

  public static final int ugckit_ic_choose_close_normal = 0x7f0f02b1; /* com.tellalor.roompk:mipmap/ugckit_ic_choose_close_normal */

  public static final int ugckit_ic_choose_close_press = 0x7f0f02b2; /* com.tellalor.roompk:mipmap/ugckit_ic_choose_close_press */

  public static final int ugckit_ic_close_normal = 0x7f0f02b3; /* com.tellalor.roompk:mipmap/ugckit_ic_close_normal */

  public static final int ugckit_ic_close_pressed = 0x7f0f02b4; /* com.tellalor.roompk:mipmap/ugckit_ic_close_pressed */

  public static final int ugckit_ic_progress_left = 0x7f0f02b5; /* com.tellalor.roompk:mipmap/ugckit_ic_progress_left */

  public static final int ugckit_ic_progress_right = 0x7f0f02b6; /* com.tellalor.roompk:mipmap/ugckit_ic_progress_right */

  public static final int ugckit_icon_rotate_video_view = 0x7f0f02b7; /* com.tellalor.roompk:mipmap/ugckit_icon_rotate_video_view */

  public static final int ugckit_jointer_btn_cancel = 0x7f0f02b8; /* com.tellalor.roompk:mipmap/ugckit_jointer_btn_cancel */

  public static final int user_icon_boy = 0x7f0f02b9; /* com.tellalor.roompk:mipmap/user_icon_boy */

  public static final int user_icon_girl = 0x7f0f02ba; /* com.tellalor.roompk:mipmap/user_icon_girl */

  public static final int user_room_icon = 0x7f0f02bb; /* com.tellalor.roompk:mipmap/user_room_icon */

  public static final int user_zone_banner_selected = 0x7f0f02bc; /* com.tellalor.roompk:mipmap/user_zone_banner_selected */

  public static final int user_zone_banner_unselected = 0x7f0f02bd; /* com.tellalor.roompk:mipmap/user_zone_banner_unselected */

  public static final int user_zone_edit_icon = 0x7f0f02be; /* com.tellalor.roompk:mipmap/user_zone_edit_icon */

  /**
   * The numbering skips from 0x7f0f02be to 0x7f0f02c1 here.
   */
  public static final int vip_privilege_tips_dialog_bg = 0x7f0f02c1; /* com.tellalor.roompk:mipmap/vip_privilege_tips_dialog_bg */

  public static final int vip_privilege_tips_dialog_left_line_icon = 0x7f0f02c2; /* com.tellalor.roompk:mipmap/vip_privilege_tips_dialog_left_line_icon */

  public static final int vip_privilege_tips_dialog_right_line_icon = 0x7f0f02c3; /* com.tellalor.roompk:mipmap/vip_privilege_tips_dialog_right_line_icon */

  /**
   * The numbering skips from 0x7f0f02c3 to 0x7f0f02c5 here. The pause button (0x7f0f02c5) sorts
   * before the play button (0x7f0f02c6).
   */
  public static final int vip_sound_pause_btn = 0x7f0f02c5; /* com.tellalor.roompk:mipmap/vip_sound_pause_btn */

  public static final int vip_sound_play_btn = 0x7f0f02c6; /* com.tellalor.roompk:mipmap/vip_sound_play_btn */

  public static final int wait_call_1v1_dialog_bg = 0x7f0f02c7; /* com.tellalor.roompk:mipmap/wait_call_1v1_dialog_bg */

  public static final int white_more_icon = 0x7f0f02c8; /* com.tellalor.roompk:mipmap/white_more_icon */

  /**
   * This is the highest value in the class, 0x7f0f02c9. Every field from 0x7f0f0000 up to here
   * fits in the low 16 bits, under the shared 0x7f0f prefix.
   */
  public static final int zone_player_voice_duration_bkg = 0x7f0f02c9; /* com.tellalor.roompk:mipmap/zone_player_voice_duration_bkg */

  /**
   * Nothing in the class uses an instance. This private constructor blocks new R$mipmap() from any
   * other class, so the fields can only be read statically.
   */
  private R$mipmap() {}
}
