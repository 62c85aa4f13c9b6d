package com.dravivo.common;

/**
 * Integer IDs of string resources, one field per string name; a field's value is what gets passed
 * to Context.getString or Resources.getString. Each value is only meaningful against the resource
 * table built alongside it, so editing a number by hand makes the lookup return a different string
 * or throw Resources.NotFoundException. Fields that carry a value are compile-time constants that
 * Java inlines into every class reading them, so a changed value reaches those callers only after
 * they are recompiled.
 */
public final class R$string {
  /**
   * Worked split of an ID: 0x7f1303f2 is package byte 0x7f, type byte 0x13 and entry index 0x03f2.
   * Every ID in this class shares the 0x7f13 prefix; only the low 16 bits differ.
   */
  public static final int appbar_scrolling_view_behavior=0x7f1303f2;
  public static final int apply_cash=0x7f1303f3;
  public static final int ask_float_permission_cancle=0x7f1303f4;
  public static final int ask_float_permission_confirm=0x7f1303f5;
  /**
   * Fields keep the exact spelling of their resource names, including odd ones such as cencle,
   * bink_phone_num or feedback_scuess. Renaming one here alone breaks the link to its resource.
   */
  public static final int at_same_room;
  public static final int audio_cancel_recording=0x7f1303f7;
  public static final int award_bind_phone__cancel=0x7f1303f8;
  public static final int award_bind_phone_confirm=0x7f1303f9;
  public static final int award_bind_phone_message=0x7f1303fa;
  public static final int award_bind_phone_message_country=0x7f1303fb;
  /**
   * award_bind_phone_message_error2 and _error3 are two distinct IDs, not a numbered sequence, and
   * no _error1 field exists here. Any code building these names from a counter must allow for the
   * missing first entry.
   */
  public static final int award_bind_phone_message_error2=0x7f1303fc;
  public static final int award_bind_phone_message_error3=0x7f1303fd;
  public static final int award_bind_phone_message_failure=0x7f1303fe;
  public static final int award_bind_phone_message_msn=0x7f1303ff;
  public static final int award_bind_phone_message_phone=0x7f130400;
  public static final int award_bind_phone_message_succeed=0x7f130401;
  public static final int award_bind_phone_msm=0x7f130402;
  public static final int award_bind_phone_msm_send=0x7f130403;
  public static final int award_bind_phone_msm_send_re=0x7f130404;
  public static final int award_bind_phone_number=0x7f130405;
  public static final int award_dialog_description=0x7f130406;
  public static final int award_dialog_use=0x7f130407;
  /**
   * award_get_error1 and award_get_error2 are two distinct resources. Callers have to choose
   * between them explicitly; the trailing number cannot be computed into an ID.
   */
  public static final int award_get_error1=0x7f130408;
  public static final int award_get_error2=0x7f130409;
  public static final int back;
  public static final int balance_with_colon=0x7f13040b;
  public static final int ban_mic;
  public static final int ban_mic_by_admin=0x7f13040d;
  public static final int ban_talk=0x7f13040e;
  public static final int baned_mic_limit=0x7f13040f;
  public static final int base_info=0x7f130410;
  public static final int bind_bank_name=0x7f130411;
  public static final int bind_bank_num=0x7f130412;
  public static final int bind_invalid_account=0x7f130413;
  public static final int bind_notice=0x7f130414;
  /**
   * bind_notice through bind_notice5 happen to take consecutive IDs (0x7f130414 to 0x7f130419)
   * only because their names sort next to each other. Adding another name that sorts between them
   * would break that adjacency, so refer to each field by name.
   */
  public static final int bind_notice1=0x7f130415;
  public static final int bind_notice2=0x7f130416;
  public static final int bind_notice3=0x7f130417;
  public static final int bind_notice4=0x7f130418;
  public static final int bind_notice5=0x7f130419;
  public static final int bind_phone_content=0x7f13041a;
  public static final int bind_phone_goto_bind_phone=0x7f13041b;
  public static final int bind_phone_num;
  public static final int bind_phone_success;
  public static final int bind_phone_title;
  public static final int bind_sample_name=0x7f13041f;
  public static final int bind_select_bank=0x7f130420;
  public static final int bindbankconfirm=0x7f130421;
  public static final int bink_phone_num=0x7f130422;
  public static final int block_canceled=0x7f130423;
  public static final int blocked_by_other_notice;
  public static final int bottom_sheet_behavior=0x7f130425;
  public static final int bottomsheet_action_expand_halfway=0x7f130426;
  public static final int brvah_load_complete=0x7f130427;
  public static final int brvah_load_end=0x7f130428;
  public static final int brvah_load_failed=0x7f130429;
  public static final int brvah_loading=0x7f13042a;
  public static final int btn_forbit=0x7f13042b;
  public static final int bubble_and;
  public static final int bubble_apply_text;
  public static final int bubble_apply_zero_prompt;
  public static final int bubble_cancel=0x7f13042f;
  public static final int bubble_charm_limit=0x7f130430;
  public static final int bubble_default_greeting=0x7f130431;
  public static final int bubble_effective_time;
  public static final int bubble_effective_time_title=0x7f130433;
  public static final int bubble_gold=0x7f130434;
  public static final int bubble_level_limit=0x7f130435;
  public static final int bubble_number=0x7f130436;
  public static final int bubble_number_hint=0x7f130437;
  public static final int bubble_number_unit=0x7f130438;
  public static final int bubble_open_receive_details=0x7f130439;
  public static final int bubble_or;
  public static final int bubble_receive_late=0x7f13043b;
  public static final int bubble_receive_money;
  public static final int bubble_receive_money_details;
  public static final int bubble_receive_title;
  public static final int bubble_record=0x7f13043f;
  public static final int bubble_record_receive;
  public static final int bubble_record_receive_gold;
  public static final int bubble_record_send;
  public static final int bubble_record_send_gold;
  public static final int bubble_remain_money;
  public static final int bubble_return_title=0x7f130445;
  public static final int bubble_room=0x7f130446;
  public static final int bubble_save_money_to_account=0x7f130447;
  public static final int bubble_send_out_title;
  public static final int bubble_send_red_envelope;
  public static final int bubble_send_tip=0x7f13044a;
  public static final int bubble_single=0x7f13044b;
  public static final int bubble_single_amount_hint=0x7f13044c;
  public static final int bubble_title=0x7f13044d;
  public static final int bubble_total_title=0x7f13044e;
  public static final int bubble_unclaimed_receive;
  public static final int bubble_wealth_limit=0x7f130450;
  public static final int button_apply=0x7f130451;
  public static final int button_apply_default=0x7f130452;
  public static final int button_back=0x7f130453;
  public static final int button_ok=0x7f130454;
  public static final int button_original=0x7f130455;
  public static final int button_preview=0x7f130456;
  public static final int button_sure=0x7f130457;
  public static final int button_sure_default=0x7f130458;
  public static final int buy_emg_text;
  public static final int buy_loyal_emg_text;
  public static final int buy_successed;
  public static final int can_not_chat_self=0x7f13045d;
  public static final int can_not_follow_self=0x7f13045e;
  public static final int can_only_access_when_charm_level_reaches_levelx=0x7f13045f;
  public static final int can_only_be_used_when_wealth_or_charm_level_not_less_than_10=0x7f130460;
  public static final int can_still_enter;
  public static final int cancel;
  /**
   * cancel, cancel1, cencle, dialog_cancel and dy_cancel are separate resources with their own
   * IDs. Substituting one for another picks up different text even where the names look alike.
   */
  public static final int cancel1=0x7f130463;
  public static final int cancel_rank_mic;
  public static final int cencle;
  public static final int certification_back=0x7f130467;
  public static final int certification_carmal=0x7f130468;
  public static final int certification_dialog_cancel=0x7f130469;
  public static final int certification_dialog_confirm=0x7f13046a;
  public static final int certification_dialog_message=0x7f13046b;
  public static final int certification_dialog_title;
  public static final int certification_face=0x7f13046d;
  public static final int certification_gallery=0x7f13046e;
  public static final int certification_id_card=0x7f13046f;
  public static final int certification_instruction=0x7f130470;
  public static final int certification_know=0x7f130471;
  public static final int certification_know_title=0x7f130472;
  public static final int certification_name=0x7f130473;
  public static final int certification_pass=0x7f130474;
  public static final int certification_phone=0x7f130475;
  public static final int certification_phone_check=0x7f130476;
  public static final int certification_title=0x7f130477;
  public static final int change_account;
  public static final int change_password=0x7f130479;
  public static final int change_phone_num;
  public static final int character_counter_content_description=0x7f13047b;
  public static final int character_counter_overflowed_content_description=0x7f13047c;
  public static final int character_counter_pattern=0x7f13047d;
  public static final int charge_tips;
  public static final int charm_ranking;
  public static final int charm_scored=0x7f130480;
  public static final int charm_total;
  public static final int chat=0x7f130482;
  public static final int chat_content_bad;
  public static final int chat_copy;
  public static final int chat_del=0x7f130485;
  public static final int chat_file=0x7f130486;
  public static final int chat_file_not_exist;
  public static final int chat_file_too_large;
  public static final int chat_gift_message_receive_tips;
  public static final int chat_gift_message_send_tips;
  public static final int chat_im_community=0x7f13048b;
  public static final int chat_im_help_2=0x7f13048c;
  public static final int chat_im_help_3=0x7f13048d;
  public static final int chat_im_help_order=0x7f13048e;
  public static final int chat_im_title_1=0x7f13048f;
  public static final int chat_im_title_2=0x7f130490;
  public static final int chat_im_visit_record=0x7f130491;
  public static final int chat_image=0x7f130492;
  public static final int chat_image_preview_load_err=0x7f130493;
  public static final int chat_image_preview_ori;
  public static final int chat_image_preview_send=0x7f130495;
  public static final int chat_image_preview_title=0x7f130496;
  public static final int chat_loosen_talk=0x7f130497;
  public static final int chat_photo=0x7f130498;
  public static final int chat_popup_menu_4=0x7f130499;
  public static final int chat_press_talk;
  public static final int chat_resend;
  public static final int chat_typing;
  public static final int chat_up_finger=0x7f13049d;
  public static final int chat_video=0x7f13049e;
  public static final int chip_text=0x7f13049f;
  public static final int choice_picture=0x7f1304a0;
  public static final int choose_group=0x7f1304a1;
  public static final int choose_group_prompt=0x7f1304a2;
  public static final int choose_group_type=0x7f1304a3;
  public static final int choose_group_unlimited;
  public static final int choose_my_group=0x7f1304a5;
  public static final int choose_no_group=0x7f1304a6;
  public static final int choose_tag=0x7f1304a7;
  public static final int clear_all_rank_mic_tip;
  public static final int clear_all_records=0x7f1304a9;
  public static final int clear_charm=0x7f1304aa;
  public static final int clear_error=0x7f1304ab;
  public static final int clear_failed;
  public static final int clear_text_end_icon_content_description=0x7f1304ad;
  public static final int clear_trend_msg_content=0x7f1304ae;
  public static final int click_back_to_room=0x7f1304af;
  /**
   * IDs are not contiguous: the previous field holds 0x7f1304af and this one 0x7f1304b3. No code
   * may derive one string's ID by adding an offset to another's.
   */
  public static final int come_and_make_friends_with_tyrants=0x7f1304b3;
  public static final int comment=0x7f1304b4;
  public static final int common_app_not_install=0x7f1304b5;
  public static final int common_cancel_follow_tip;
  public static final int common_click_screen_reload=0x7f1304b7;
  public static final int common_delete;
  public static final int common_exit=0x7f1304b9;
  public static final int common_google_play_services_enable_button=0x7f1304ba;
  public static final int common_google_play_services_enable_text=0x7f1304bb;
  public static final int common_google_play_services_enable_title=0x7f1304bc;
  public static final int common_google_play_services_install_button=0x7f1304bd;
  public static final int common_google_play_services_install_text=0x7f1304be;
  public static final int common_google_play_services_install_title=0x7f1304bf;
  public static final int common_google_play_services_notification_channel_name=0x7f1304c0;
  public static final int common_google_play_services_notification_ticker=0x7f1304c1;
  public static final int common_google_play_services_unknown_issue=0x7f1304c2;
  public static final int common_google_play_services_unsupported_text=0x7f1304c3;
  public static final int common_google_play_services_update_button=0x7f1304c4;
  public static final int common_google_play_services_update_text=0x7f1304c5;
  public static final int common_google_play_services_update_title=0x7f1304c6;
  public static final int common_google_play_services_updating_text=0x7f1304c7;
  public static final int common_google_play_services_wear_update_text=0x7f1304c8;
  public static final int common_helper_and_feedback;
  public static final int common_loading;
  public static final int common_login_protocol_children=0x7f1304cb;
  public static final int common_login_protocol_privacy=0x7f1304cc;
  public static final int common_login_protocol_user=0x7f1304cd;
  public static final int common_main_permission_location=0x7f1304ce;
  public static final int common_main_permission_location_content=0x7f1304cf;
  public static final int common_main_permission_next=0x7f1304d0;
  public static final int common_main_permission_phone=0x7f1304d1;
  public static final int common_main_permission_phone_content=0x7f1304d2;
  public static final int common_main_permission_save=0x7f1304d3;
  public static final int common_main_permission_save_content=0x7f1304d4;
  public static final int common_main_permission_tip;
  public static final int common_main_permission_title=0x7f1304d6;
  public static final int common_menu_share;
  public static final int common_net_error;
  public static final int common_open_on_phone=0x7f1304d9;
  public static final int common_player_offline=0x7f1304da;
  public static final int common_player_online=0x7f1304db;
  public static final int common_privacy_agree=0x7f1304dc;
  public static final int common_privacy_disagree=0x7f1304dd;
  public static final int common_privacy_title=0x7f1304de;
  public static final int common_privacy_toast=0x7f1304df;
  public static final int common_set=0x7f1304e0;
  public static final int common_share_cancel=0x7f1304e1;
  public static final int common_share_failed=0x7f1304e2;
  public static final int common_share_qq=0x7f1304e3;
  public static final int common_share_qq_zone=0x7f1304e4;
  public static final int common_share_room;
  public static final int common_share_sina=0x7f1304e6;
  public static final int common_share_wechat_session=0x7f1304e7;
  public static final int common_share_wechat_timeline=0x7f1304e8;
  public static final int common_signin_button_text=0x7f1304e9;
  public static final int common_signin_button_text_long=0x7f1304ea;
  public static final int common_str_network_not_capable=0x7f1304eb;
  public static final int common_unfollow;
  public static final int common_upload_tips;
  public static final int common_watch=0x7f1304ee;
  public static final int common_web_null_error=0x7f1304ef;
  public static final int community_filter;
  public static final int community_group=0x7f1304f1;
  public static final int community_group_invite_content=0x7f1304f2;
  public static final int community_group_share_content=0x7f1304f3;
  public static final int community_has_invited=0x7f1304f4;
  public static final int community_has_shared=0x7f1304f5;
  public static final int community_img_summary=0x7f1304f6;
  public static final int community_invite=0x7f1304f7;
  public static final int community_look_all=0x7f1304f8;
  public static final int community_main_group_info=0x7f1304f9;
  public static final int community_more_foot_print=0x7f1304fa;
  public static final int community_more_groups=0x7f1304fb;
  public static final int community_more_trend=0x7f1304fc;
  public static final int community_publish_choose_group_limit=0x7f1304fd;
  public static final int community_publish_choose_tag_limit;
  public static final int community_publish_handle_img=0x7f1304ff;
  public static final int community_publish_new_title1=0x7f130500;
  public static final int community_publish_new_title2=0x7f130501;
  public static final int community_publish_should_choose_img=0x7f130502;
  public static final int community_share_friends=0x7f130503;
  public static final int community_trend=0x7f130504;
  public static final int community_trend_share_content=0x7f130505;
  public static final int community_upload_tips=0x7f130506;
  public static final int complete=0x7f130507;
  public static final int confirm;
  public static final int congratulations_4_charm_level_upgrading;
  public static final int congratulations_4_wealth_level_upgrading;
  public static final int console_report;
  public static final int conversation_draft=0x7f13050c;
  public static final int copyed_to_clipboard;
  public static final int cover_upload_failed=0x7f13050e;
  public static final int creating=0x7f13050f;
  public static final int current_month=0x7f130510;
  public static final int current_ranking=0x7f130511;
  public static final int daily_trends;
  public static final int data_examining_prompt;
  public static final int data_examining_status_remark=0x7f130514;
  public static final int data_examining_status_title;
  public static final int day_rank;
  public static final int default_game_mode=0x7f130517;
  public static final int default_group_name=0x7f130518;
  public static final int default_play_mode=0x7f130519;
  /**
   * Another jump, from 0x7f130519 to 0x7f13051b. Iterating over a numeric range of IDs would hit
   * values that have no field here.
   */
  public static final int define_roundedimageview=0x7f13051b;
  public static final int delete_floating_window=0x7f13051d;
  public static final int delete_friend=0x7f13051e;
  public static final int delete_friend_text;
  public static final int dialog_cancel;
  public static final int dialog_safe_info=0x7f130521;
  public static final int dialog_yes;
  public static final int download_center_notify_content=0x7f130523;
  public static final int download_center_notify_title=0x7f130524;
  public static final int download_fail=0x7f130525;
  public static final int downloading=0x7f130526;
  public static final int dy_cancel;
  public static final int dy_limit;
  public static final int dy_sure;
  public static final int ear_monitor=0x7f13052a;
  public static final int egg_auto_hit_egg_tip=0x7f13052b;
  public static final int egg_buy_hammer_tip;
  public static final int egg_change_notice=0x7f13052d;
  public static final int egg_display_me_hit_egg_info;
  public static final int egg_display_other_hit_egg_info;
  public static final int egg_display_room_hit_egg_info;
  public static final int egg_hammer_num;
  public static final int egg_hammer_total_price;
  public static final int egg_hit_egg_mini_prompt=0x7f130533;
  public static final int egg_hitting=0x7f130534;
  public static final int egg_mini_toast;
  public static final int egg_no_hammer_tip;
  public static final int egg_this_week;
  public static final int egg_today;
  public static final int egg_yestoday=0x7f130539;
  /**
   * eggs_lucky_pool_notice_0 and _1 start their numbering at 0, unlike the 1-based groups above.
   * Keep that in mind when mapping a value onto one of these names.
   */
  public static final int eggs_lucky_pool_notice_0=0x7f13053a;
  public static final int eggs_lucky_pool_notice_1=0x7f13053b;
  public static final int empty_text=0x7f13053c;
  public static final int error_camera_app_not_found=0x7f13053f;
  public static final int error_failed_pick_gallery_image=0x7f130540;
  public static final int error_failed_to_compress_image=0x7f130541;
  public static final int error_failed_to_create_camera_image_file=0x7f130542;
  public static final int error_failed_to_crop_image=0x7f130543;
  public static final int error_file_type=0x7f130544;
  public static final int error_icon_content_description=0x7f130545;
  public static final int error_no_video_activity=0x7f130546;
  public static final int error_over_count=0x7f130547;
  public static final int error_over_count_default=0x7f130548;
  public static final int error_over_original_count=0x7f130549;
  public static final int error_over_original_size=0x7f13054a;
  public static final int error_over_quality=0x7f13054b;
  public static final int error_task_cancelled=0x7f13054c;
  public static final int error_type_conflict=0x7f13054d;
  public static final int error_under_quality=0x7f13054e;
  public static final int exchange_no_gold=0x7f13054f;
  public static final int exchange_pwd_error=0x7f130550;
  public static final int exchange_success=0x7f130551;
  public static final int exposed_dropdown_menu_content_description=0x7f130554;
  public static final int fab_transformation_scrim_behavior=0x7f130555;
  public static final int fab_transformation_sheet_behavior=0x7f130556;
  public static final int family_contribution=0x7f130557;
  public static final int family_month=0x7f130558;
  public static final int family_today=0x7f130559;
  public static final int family_week=0x7f13055a;
  public static final int fans_list_follow;
  public static final int fans_list_followed;
  public static final int fans_list_goto_same_room=0x7f13055d;
  public static final int fb_app_id=0x7f13055e;
  public static final int fb_authority=0x7f13055f;
  public static final int fb_client_token=0x7f130560;
  public static final int fb_login_protocol_scheme=0x7f130561;
  public static final int fcm_fallback_notification_channel_label=0x7f130562;
  public static final int feedback=0x7f130563;
  public static final int feedback_scuess;
  public static final int feedback_tips;
  public static final int file_not_found;
  public static final int follow=0x7f130567;
  public static final int follow_canceled=0x7f130568;
  public static final int followed;
  public static final int footprint_clearing_successed;
  public static final int forbit_speak_success;
  public static final int fragmentation_stack_help=0x7f13056c;
  public static final int fragmentation_stack_view=0x7f13056d;
  public static final int free;
  public static final int friend_broadcast_send_hint=0x7f13056f;
  public static final int friend_help=0x7f130570;
  public static final int friend_his_tip=0x7f130571;
  public static final int friend_text_s=0x7f130572;
  public static final int friend_tittle=0x7f130573;
  public static final int friends_seeking_square=0x7f130574;
  /**
   * The ID jumps from 0x7f130574 to 0x7f13058c, so the numbered game_camp_ and game_camp_num_
   * fields sit in separate runs. Look each one up by its field, never by counting from
   * game_camp_1.
   */
  public static final int game_camp_1=0x7f13058c;
  public static final int game_camp_2=0x7f13058d;
  public static final int game_camp_3=0x7f13058e;
  public static final int game_camp_4=0x7f13058f;
  /**
   * The digit at the end of game_camp_num_2 through _4 is part of the name, not an index. These
   * IDs are consecutive only because the names sort next to each other.
   */
  public static final int game_camp_num_2=0x7f130590;
  public static final int game_camp_num_3=0x7f130591;
  public static final int game_camp_num_4=0x7f130592;
  public static final int game_cannot_use_skills_less_than_5s_to_end=0x7f130593;
  public static final int game_center=0x7f130594;
  public static final int game_comps=0x7f130595;
  public static final int game_confirm_join=0x7f130596;
  public static final int game_gain_points=0x7f130599;
  public static final int game_insufficient_gold_coins=0x7f13059a;
  public static final int game_is_not_over=0x7f13059b;
  public static final int game_level=0x7f13059c;
  public static final int game_level_copy_desc_advanced_level=0x7f13059d;
  public static final int game_level_copy_desc_primary_level=0x7f13059e;
  public static final int game_level_desc=0x7f13059f;
  public static final int game_level_desc_detail=0x7f1305a0;
  public static final int game_level_intermediate=0x7f1305a1;
  public static final int game_level_junior=0x7f1305a2;
  public static final int game_level_senior=0x7f1305a3;
  public static final int game_level_speedup_desc_advanced_level=0x7f1305a4;
  public static final int game_level_speedup_desc_primary_level=0x7f1305a5;
  public static final int game_loading=0x7f1305a6;
  public static final int game_not_ended_cannot_exit_room=0x7f1305a7;
  public static final int game_num_of_participants=0x7f1305a8;
  public static final int game_over=0x7f1305a9;
  public static final int game_result_camp_detail=0x7f1305aa;
  public static final int game_result_detail=0x7f1305ab;
  public static final int game_result_detail_close=0x7f1305ac;
  public static final int game_result_message=0x7f1305ad;
  public static final int game_result_no_data=0x7f1305ae;
  public static final int game_result_score=0x7f1305af;
  public static final int game_select_camp=0x7f1305b0;
  public static final int game_sgzb=0x7f1305b1;
  public static final int game_sgzb_rules=0x7f1305b2;
  public static final int game_start=0x7f1305b3;
  public static final int game_start_failed=0x7f1305b4;
  public static final int game_stop_game=0x7f1305b5;
  public static final int game_style=0x7f1305b6;
  public static final int game_style_text=0x7f1305b7;
  public static final int game_time=0x7f1305b8;
  public static final int game_time_duration=0x7f1305b9;
  public static final int game_total_flow=0x7f1305ba;
  public static final int game_total_player=0x7f1305bb;
  public static final int gap_to_previous_ranking;
  public static final int gap_to_previous_ranking2=0x7f1305bd;
  public static final int gift_already_intimage_friend;
  public static final int gift_amount=0x7f1305c0;
  public static final int gift_amount_str;
  public static final int gift_become_intimate_friend;
  public static final int gift_buy_money;
  public static final int gift_buy_number=0x7f1305c4;
  public static final int gift_can_only_be_given_to_people_on_mic;
  public static final int gift_card_give=0x7f1305c6;
  public static final int gift_card_give_content=0x7f1305c7;
  public static final int gift_card_notice_location=0x7f1305c8;
  public static final int gift_card_notice_time=0x7f1305c9;
  public static final int gift_card_save_failure;
  public static final int gift_card_save_success;
  public static final int gift_card_saving;
}
