/*
 * Gives each user-facing string in the program an int key that callers pass to the Android
 * resource system, for example through Resources.getString, to fetch the text at run time; the
 * text itself is not held in this class. There are no methods and no mutable state. Each field
 * with a constant initializer is a compile-time constant, so javac copies its value into every
 * class that reads it, and a changed value reaches those callers only when they are recompiled.
 * Fields fall into three runs of mostly rising values, and declaration order is not numeric order:
 * the order_ run declared last holds values below the other_login_methods run declared before it.
 */
package com.tellalor.sing.login;

// Generated string resource identifiers.
public final class R$string {
  /**
   * Code refers to this value by name only; it is an opaque key, not an index into an array or
   * list. A string lookup with an id that the packaged resources do not define throws
   * Resources.NotFoundException instead of returning null or an empty string, so a stale key shows
   * up as an exception at the call site rather than as blank text.
   */
  public static final int day_rank=0x7f130516;

  public static final int default_game_mode=0x7f130517;

  public static final int default_group_name=0x7f130518;

  public static final int default_play_mode=0x7f130519;

  /**
   * Values step from 0x7f130519 for default_play_mode straight to 0x7f13051b here, so adding one
   * to a key does not give the next declared key; being neighbours in this file says nothing about
   * being neighbours in value.
   */
  public static final int define_roundedimageview=0x7f13051b;

  /**
   * Another jump, from 0x7f13051b to 0x7f13051d. Because the values are not dense, any code that
   * needs a particular string should reference its field by name rather than compute the number
   * from a nearby key.
   */
  public static final int delete_floating_window=0x7f13051d;

  public static final int delete_friend=0x7f13051e;

  public static final int delete_friend_text=0x7f13051f;

  /**
   * dialog_cancel, dialog_safe_info and dialog_yes hold 0x7f130520, 0x7f130521 and 0x7f130522. As
   * compile-time int constants they are legal case labels in a switch, and javac rejects a switch
   * whose labels repeat a value; no two fields in this class share a value, so any mix of the
   * initialized fields compiles as labels.
   */
  public static final int dialog_cancel=0x7f130520;

  public static final int dialog_safe_info=0x7f130521;

  public static final int dialog_yes=0x7f130522;

  public static final int download_center_notify_content=0x7f130523;

  public static final int download_center_notify_title=0x7f130524;

  public static final int download_fail=0x7f130525;

  public static final int downloading=0x7f130526;

  /**
   * dy_cancel at 0x7f130527 and dy_sure at 0x7f130529 are separate keys from dialog_cancel and
   * dialog_yes above, so exchanging one pair for the other changes which resource entry is read,
   * even though both pairs sit in the same run and compile the same way.
   */
  public static final int dy_cancel=0x7f130527;

  public static final int dy_limit=0x7f130528;

  public static final int dy_sure=0x7f130529;

  public static final int ear_monitor=0x7f13052a;

  /**
   * The egg_ keys run without a break from 0x7f13052b to 0x7f130539, fifteen values, and their
   * order follows the names rather than any order in which the texts are shown, so position in
   * this run carries no meaning beyond the name.
   */
  public static final int egg_auto_hit_egg_tip=0x7f13052b;

  public static final int egg_buy_hammer_tip=0x7f13052c;

  public static final int egg_change_notice=0x7f13052d;

  public static final int egg_display_me_hit_egg_info=0x7f13052e;

  public static final int egg_display_other_hit_egg_info=0x7f13052f;

  public static final int egg_display_room_hit_egg_info=0x7f130530;

  public static final int egg_hammer_num=0x7f130531;

  public static final int egg_hammer_total_price=0x7f130532;

  public static final int egg_hit_egg_mini_prompt=0x7f130533;

  public static final int egg_hitting=0x7f130534;

  public static final int egg_mini_toast=0x7f130535;

  public static final int egg_no_hammer_tip=0x7f130536;

  public static final int egg_this_week=0x7f130537;

  public static final int egg_today=0x7f130538;

  public static final int egg_yestoday=0x7f130539;

  /**
   * The suffixes _0 and _1 happen to match offsets from eggs_lucky_pool_notice_0, since 0x7f13053a
   * plus 1 is 0x7f13053b. That match is local; for player_about_select_4 further down the same
   * arithmetic lands on another key, so picking a numbered variant should go through an explicit
   * switch or lookup table keyed by the suffix.
   */
  public static final int eggs_lucky_pool_notice_0=0x7f13053a;

  public static final int eggs_lucky_pool_notice_1=0x7f13053b;

  public static final int empty_text=0x7f13053c;

  /**
   * From empty_text at 0x7f13053c the values jump to 0x7f13053f here, skipping two numbers that no
   * field in this class holds, which is one more reason not to derive keys by counting.
   */
  public static final int error_camera_app_not_found=0x7f13053f;

  public static final int error_failed_pick_gallery_image=0x7f130540;

  public static final int error_failed_to_compress_image=0x7f130541;

  public static final int error_failed_to_create_camera_image_file=0x7f130542;

  public static final int error_failed_to_crop_image=0x7f130543;

  public static final int error_file_type=0x7f130544;

  public static final int error_icon_content_description=0x7f130545;

  public static final int error_no_video_activity=0x7f130546;

  /**
   * error_over_count and error_over_count_default are separate keys, 0x7f130547 and 0x7f130548;
   * choosing between them is up to the caller, and this class records no link between the pair
   * beyond their names.
   */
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

  /**
   * Values jump from exchange_success at 0x7f130551 to 0x7f130554 here. The exchange_ keys above
   * and this one are related only by where their names fall alphabetically.
   */
  public static final int exposed_dropdown_menu_content_description=0x7f130554;

  public static final int fab_transformation_scrim_behavior=0x7f130555;

  public static final int fab_transformation_sheet_behavior=0x7f130556;

  public static final int family_contribution=0x7f130557;

  public static final int family_month=0x7f130558;

  public static final int family_today=0x7f130559;

  public static final int family_week=0x7f13055a;

  public static final int fans_list_follow=0x7f13055b;

  public static final int fans_list_followed=0x7f13055c;

  public static final int fans_list_goto_same_room=0x7f13055d;

  /**
   * fb_app_id through fb_login_protocol_scheme are four consecutive keys, 0x7f13055e to
   * 0x7f130561. As with the other fields, only the integer key lives here; whatever text each one
   * names is read from the packaged resources when a caller asks for it.
   */
  public static final int fb_app_id=0x7f13055e;

  public static final int fb_authority=0x7f13055f;

  public static final int fb_client_token=0x7f130560;

  public static final int fb_login_protocol_scheme=0x7f130561;

  public static final int fcm_fallback_notification_channel_label=0x7f130562;

  public static final int feedback=0x7f130563;

  public static final int feedback_scuess=0x7f130564;

  public static final int feedback_tips=0x7f130565;

  public static final int file_not_found=0x7f130566;

  /**
   * follow, follow_canceled and followed sit at 0x7f130567 to 0x7f130569, apart from
   * fans_list_follow, fans_list_followed, hall_follow, im_follow, player_follow and
   * order_detail_follow, which are distinct keys elsewhere in the class; names that read alike do
   * not share a value.
   */
  public static final int follow=0x7f130567;

  public static final int follow_canceled=0x7f130568;

  public static final int followed=0x7f130569;

  public static final int footprint_clearing_successed=0x7f13056a;

  public static final int forbit_speak_success=0x7f13056b;

  public static final int fragmentation_stack_help=0x7f13056c;

  public static final int fragmentation_stack_view=0x7f13056d;

  public static final int free=0x7f13056e;

  public static final int friend_broadcast_send_hint=0x7f13056f;

  public static final int friend_help=0x7f130570;

  public static final int friend_his_tip=0x7f130571;

  public static final int friend_text_s=0x7f130572;

  public static final int friend_tittle=0x7f130573;

  public static final int friends_seeking_square=0x7f130574;

  /**
   * game_camp_1 to game_camp_4 occupy 0x7f13058c to 0x7f13058f, and game_camp_num_2 to
   * game_camp_num_4 start straight after at 0x7f130590. The offset from game_camp_n to
   * game_camp_num_n is 3 for n equal to 2, 3 and 4, for example 0x7f13058d to 0x7f130590, only
   * because the two runs are contiguous and adjacent, and the num_ run starts at 2, so mapping a
   * camp number to its key by name is the dependable route.
   */
  public static final int game_camp_1=0x7f13058c;

  public static final int game_camp_2=0x7f13058d;

  public static final int game_camp_3=0x7f13058e;

  public static final int game_camp_4=0x7f13058f;

  public static final int game_camp_num_2=0x7f130590;

  public static final int game_camp_num_3=0x7f130591;

  public static final int game_camp_num_4=0x7f130592;

  public static final int game_cannot_use_skills_less_than_5s_to_end=0x7f130593;

  public static final int game_center=0x7f130594;

  public static final int game_comps=0x7f130595;

  public static final int game_confirm_join=0x7f130596;

  /**
   * Values jump from game_confirm_join at 0x7f130596 to 0x7f130599 here, so the game_ names are
   * not one dense block even though they are declared back to back.
   */
  public static final int game_gain_points=0x7f130599;

  public static final int game_insufficient_gold_coins=0x7f13059a;

  public static final int game_is_not_over=0x7f13059b;

  public static final int game_level=0x7f13059c;

  /**
   * game_level_copy_desc_ and game_level_speedup_desc_ each come as an advanced and primary pair,
   * 0x7f13059d and 0x7f13059e, then 0x7f1305a4 and 0x7f1305a5, while game_level_intermediate,
   * junior and senior sit between at 0x7f1305a1 to 0x7f1305a3; two desc variants against three
   * level names do not line up one to one, so code that maps a level to its text has to name each
   * key.
   */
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

  /**
   * game_result_camp_detail, game_result_detail and game_result_detail_close are three keys,
   * 0x7f1305aa to 0x7f1305ac; the _close key is its own entry and nothing in this class ties it to
   * game_result_detail.
   */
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

  public static final int gap_to_previous_ranking=0x7f1305bc;

  public static final int gap_to_previous_ranking2=0x7f1305bd;

  /**
   * Values jump from gap_to_previous_ranking2 at 0x7f1305bd to 0x7f1305bf here. The field name is
   * used as spelled, and any reference must match it character for character because Java
   * identifiers are exact.
   */
  public static final int gift_already_intimage_friend=0x7f1305bf;

  public static final int gift_amount=0x7f1305c0;

  public static final int gift_amount_str=0x7f1305c1;

  public static final int gift_become_intimate_friend=0x7f1305c2;

  public static final int gift_buy_money=0x7f1305c3;

  public static final int gift_buy_number=0x7f1305c4;

  public static final int gift_can_only_be_given_to_people_on_mic=0x7f1305c5;

  public static final int gift_card_give=0x7f1305c6;

  public static final int gift_card_give_content=0x7f1305c7;

  public static final int gift_card_notice_location=0x7f1305c8;

  public static final int gift_card_notice_time=0x7f1305c9;

  public static final int gift_card_save_failure=0x7f1305ca;

  public static final int gift_card_save_success=0x7f1305cb;

  public static final int gift_card_saving=0x7f1305cc;

  public static final int gift_card_share=0x7f1305cd;

  public static final int gift_card_text_limit_prompt=0x7f1305ce;

  public static final int gift_change_intimate_friend=0x7f1305cf;

  public static final int gift_consume=0x7f1305d0;

  public static final int gift_details=0x7f1305d1;

  public static final int gift_empty_in_bag=0x7f1305d2;

  public static final int gift_gems_can_only_send_one_people=0x7f1305d3;

  public static final int gift_gift_tab=0x7f1305d4;

  public static final int gift_have_not_selected_gems=0x7f1305d5;

  public static final int gift_have_only_num_of_flowers=0x7f1305d6;

  public static final int gift_human=0x7f1305d7;

  public static final int gift_income=0x7f1305d8;

  public static final int gift_item_not_selected=0x7f1305d9;

  public static final int gift_multiplication=0x7f1305da;

  public static final int gift_not_choose_target=0x7f1305db;

  public static final int gift_not_enough_tips=0x7f1305dc;

  public static final int gift_not_suffice_flower=0x7f1305dd;

  public static final int gift_notcie_no_content_prompt=0x7f1305de;

  public static final int gift_notice_limit=0x7f1305df;

  public static final int gift_notice_send_title_hint=0x7f1305e0;

  /**
   * gift_gems_can_only_send_one_people at 0x7f1305d3 and this key at 0x7f1305e1 have
   * near-identical names but name different resource entries, and a caller that picks the wrong
   * one still compiles.
   */
  public static final int gift_only_send_one_people=0x7f1305e1;

  public static final int gift_present=0x7f1305e2;

  public static final int gift_present_to=0x7f1305e3;

  public static final int gift_quantity_cannot_be_zero=0x7f1305e4;

  public static final int gift_receive=0x7f1305e5;

  public static final int gift_receiver_select_all=0x7f1305e6;

  public static final int gift_receiver_select_send=0x7f1305e7;

  /**
   * gift_receive at 0x7f1305e5 and gift_recv here at 0x7f1305e8 are two keys, with the
   * gift_receiver_select_ pair between them; the shorter name is not an alias for the longer one.
   */
  public static final int gift_recv=0x7f1305e8;

  public static final int gift_send=0x7f1305e9;

  public static final int gift_send_not_enough_wealth_level=0x7f1305ea;

  public static final int go_chage=0x7f1305eb;

  public static final int go_home=0x7f1305ec;

  public static final int go_rank_tip=0x7f1305ed;

  public static final int go_record_voice=0x7f1305ee;

  public static final int go_to_bugy=0x7f1305ef;

  public static final int good_account_tv=0x7f1305f0;

  public static final int google_play_services_not_available;

  /**
   * Values jump from good_account_tv at 0x7f1305f0 to 0x7f1305f6 here, so the group_ run does not
   * continue the count from the go_ keys before it.
   */
  public static final int group_agree=0x7f1305f6;

  public static final int group_application_process=0x7f1305f7;

  public static final int group_apply=0x7f1305f8;

  public static final int group_apply_join=0x7f1305f9;

  public static final int group_apply_list=0x7f1305fa;

  public static final int group_apply_list_empty=0x7f1305fb;

  public static final int group_applying=0x7f1305fc;

  public static final int group_attract_more_personal=0x7f1305fd;

  public static final int group_auditing=0x7f1305fe;

  public static final int group_clear_apply_list=0x7f1305ff;

  public static final int group_collect_success=0x7f130600;

  public static final int group_convention=0x7f130601;

  public static final int group_convention_readed=0x7f130602;

  public static final int group_create=0x7f130603;

  public static final int group_create_application=0x7f130604;

  public static final int group_create_apply=0x7f130605;

  /**
   * group_create_condition1 at 0x7f130606 and group_create_condition2 at 0x7f130607 are followed
   * by group_create_condition_and at 0x7f130608, group_create_condition_desc at 0x7f130609 and
   * group_create_condition_or at 0x7f13060a, so stepping by one from condition1 past condition2
   * picks up the _and key rather than a third condition.
   */
  public static final int group_create_condition1=0x7f130606;

  public static final int group_create_condition2=0x7f130607;

  public static final int group_create_condition_and=0x7f130608;

  public static final int group_create_condition_desc=0x7f130609;

  public static final int group_create_condition_or=0x7f13060a;

  public static final int group_create_limit_num=0x7f13060b;

  public static final int group_create_success=0x7f13060c;

  public static final int group_create_success_desc=0x7f13060d;

  public static final int group_create_wait_audit=0x7f13060e;

  public static final int group_create_yours=0x7f13060f;

  public static final int group_creator=0x7f130610;

  /**
   * group_disband, group_dismiss and group_dissolution are three keys, 0x7f130611 to 0x7f130613,
   * and group_leave and group_out are two more at 0x7f130621 and 0x7f13062e; each names its own
   * resource entry, and none is defined in terms of another.
   */
  public static final int group_disband=0x7f130611;

  public static final int group_dismiss=0x7f130612;

  public static final int group_dissolution=0x7f130613;

  public static final int group_evaluation_desc=0x7f130614;

  public static final int group_evaluation_time=0x7f130615;

  public static final int group_id=0x7f130616;

  public static final int group_image=0x7f130617;

  public static final int group_introduce=0x7f130618;

  public static final int group_introduce_not_empty=0x7f130619;

  public static final int group_introduce_num=0x7f13061a;

  public static final int group_invite_friends=0x7f13061b;

  public static final int group_join_in_num=0x7f13061c;

  public static final int group_join_msg=0x7f13061d;

  public static final int group_join_msg_can_not_null=0x7f13061e;

  public static final int group_join_msg_num=0x7f13061f;

  public static final int group_joined=0x7f130620;

  public static final int group_leave=0x7f130621;

  public static final int group_make_sure_get_out=0x7f130622;

  public static final int group_max_member_num=0x7f130623;

  public static final int group_member=0x7f130624;

  /**
   * group_menber_num is spelled as declared and is a different key, 0x7f130625, from group_member
   * at 0x7f130624, group_max_member_num at 0x7f130623 and group_join_in_num at 0x7f13061c.
   */
  public static final int group_menber_num=0x7f130625;

  public static final int group_mine_empty=0x7f130626;

  public static final int group_my_collect=0x7f130627;

  public static final int group_name=0x7f130628;

  public static final int group_name_not_empty=0x7f130629;

  public static final int group_name_of_interesting=0x7f13062a;

  public static final int group_next=0x7f13062b;

  public static final int group_order_group_title=0x7f13062c;

  public static final int group_other_empty=0x7f13062d;

  public static final int group_out=0x7f13062e;

  public static final int group_owner=0x7f13062f;

  public static final int group_page=0x7f130630;

  public static final int group_photo_updata=0x7f130631;

  public static final int group_play_with_more=0x7f130632;

  public static final int group_read_convention_and_agree=0x7f130633;

  public static final int group_refuse=0x7f130634;

  public static final int group_setting=0x7f130635;

  public static final int group_setting_changed_is_give_up=0x7f130636;

  public static final int group_setting_finish=0x7f130637;

  public static final int group_setting_give_up=0x7f130638;

  public static final int group_simple_introduce=0x7f130639;

  public static final int group_submit_and_aduit=0x7f13063a;

  public static final int group_submit_finish=0x7f13063b;

  /**
   * Java field names are case-sensitive, so references must keep the capital C in
   * group_unCollect_success; its value, 0x7f13063c, sits one past group_submit_finish and one
   * before group_you_have_no_trend.
   */
  public static final int group_unCollect_success=0x7f13063c;

  public static final int group_you_have_no_trend=0x7f13063d;

  public static final int hall_albumsave=0x7f13063e;

  public static final int hall_broadcast_make_friend=0x7f13063f;

  public static final int hall_card_focus_rooms=0x7f130640;

  public static final int hall_card_hot=0x7f130641;

  public static final int hall_card_my_history=0x7f130642;

  public static final int hall_card_no_data=0x7f130643;

  public static final int hall_card_no_history=0x7f130644;

  public static final int hall_card_quick_focus=0x7f130645;

  public static final int hall_card_room_connect_mic=0x7f130646;

  public static final int hall_cofirm_clean=0x7f130647;

  public static final int hall_community=0x7f130648;

  public static final int hall_data_error=0x7f130649;

  public static final int hall_follow=0x7f13064a;

  /**
   * The hall_fragment_ keys run from 0x7f13064b for hall_fragment_all to 0x7f130651 for
   * hall_fragment_price in name order; a list of these labels in any other order has to name the
   * keys itself rather than iterate this range.
   */
  public static final int hall_fragment_all=0x7f13064b;

  public static final int hall_fragment_date=0x7f13064c;

  public static final int hall_fragment_gift=0x7f13064d;

  public static final int hall_fragment_hotest=0x7f13064e;

  public static final int hall_fragment_jump=0x7f13064f;

  public static final int hall_fragment_lattest=0x7f130650;

  public static final int hall_fragment_price=0x7f130651;

  public static final int hall_game_order_send=0x7f130652;

  public static final int hall_location_dialog_cancel_txt=0x7f130653;

  public static final int hall_location_go_to_look=0x7f130654;

  public static final int hall_location_recommend=0x7f130655;

  public static final int hall_location_request_permission=0x7f130656;

  public static final int hall_look=0x7f130657;

  public static final int hall_main=0x7f130658;

  public static final int hall_msg=0x7f130659;

  public static final int hall_music=0x7f13065a;

  public static final int hall_my_info=0x7f13065b;

  public static final int hall_nearby_empty_default=0x7f13065c;

  public static final int hall_nearby_empty_location=0x7f13065d;

  public static final int hall_nearby_empty_title_location=0x7f13065e;

  public static final int hall_nearby_empty_title_where=0x7f13065f;

  public static final int hall_net_error=0x7f130660;

  public static final int hall_order_count=0x7f130661;

  public static final int hall_order_host=0x7f130662;

  public static final int hall_order_price_less_unit=0x7f130663;

  public static final int hall_order_price_title=0x7f130664;

  public static final int hall_order_rand_send=0x7f130665;

  public static final int hall_order_send_thanks=0x7f130666;

  public static final int hall_order_send_tips=0x7f130667;

  public static final int hall_order_server_count=0x7f130668;

  public static final int hall_order_voice_time=0x7f130669;

  public static final int hall_preservation=0x7f13066a;

  public static final int hall_promptload=0x7f13066b;

  public static final int hall_request_fail=0x7f13066c;

  public static final int hall_search_find_house=0x7f13066d;

  public static final int hall_search_find_id=0x7f13066e;

  public static final int hall_search_history=0x7f13066f;

  public static final int hall_search_no_record=0x7f130670;

  public static final int hall_sent_jump_text=0x7f130671;

  public static final int hall_sent_text=0x7f130672;

  public static final int hall_sex_all=0x7f130673;

  public static final int hall_supper_admin_hour=0x7f130674;

  public static final int hall_supper_admin_hour_min=0x7f130675;

  public static final int hall_supper_admin_min=0x7f130676;

  public static final int hall_top_line=0x7f130677;

  public static final int hall_top_line_details=0x7f130678;

  public static final int hall_video=0x7f130679;

  public static final int hall_voice_order_send=0x7f13067a;

  public static final int hall_yule=0x7f13067b;

  public static final int hello=0x7f13067c;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f13067d;

  public static final int high_quality_customers=0x7f13067e;

  public static final int hint_input_text=0x7f13067f;

  public static final int his_or_her_room=0x7f130680;

  public static final int history_he_add_text=0x7f130681;

  public static final int history_he_delete_text=0x7f130682;

  public static final int history_tip_text=0x7f130683;

  public static final int home_page=0x7f130684;

  public static final int home_recommend=0x7f130685;

  public static final int home_search_room_friend=0x7f130686;

  /**
   * hours at 0x7f130687 and pickerview_hours at 0x7f130a01 are separate keys; the shared word does
   * not make them one entry.
   */
  public static final int hours=0x7f130687;

  public static final int i_got_it=0x7f130688;

  public static final int icon_content_description=0x7f130689;

  public static final int iconme_bind_success=0x7f13068a;

  public static final int iconme_erruserhaswithdrawed=0x7f13068b;

  public static final int iconme_errusernotbindband=0x7f13068c;

  public static final int iconme_errusernotwithdrawday=0x7f13068d;

  public static final int iconme_exchange_pwd=0x7f13068e;

  public static final int iconme_prompt_success=0x7f13068f;

  /**
   * The id_login_ keys span 0x7f130690 to 0x7f13069a; names such as
   * id_login_oldpassword_error_contaier, id_login_prmpt2 and id_login_titile are used exactly as
   * spelled, since a reference with a different spelling does not compile.
   */
  public static final int id_login_filter_vcode=0x7f130690;

  public static final int id_login_oldpassword_error_contaier=0x7f130691;

  public static final int id_login_password=0x7f130692;

  public static final int id_login_password_error=0x7f130693;

  public static final int id_login_password_error_contaier=0x7f130694;

  public static final int id_login_password_error_equal=0x7f130695;

  public static final int id_login_password_error_orign=0x7f130696;

  public static final int id_login_password_seccess=0x7f130697;

  public static final int id_login_prmpt2=0x7f130698;

  public static final int id_login_prompt_password=0x7f130699;

  public static final int id_login_titile=0x7f13069a;

  /**
   * The if_ fields run without a break from 0x7f13069b to 0x7f1306b5, twenty-seven keys in name
   * order; like the other initialized fields here they are plain int constants, and the prefix has
   * no meaning to Java.
   */
  public static final int if_arrow_backward=0x7f13069b;

  public static final int if_arrow_down=0x7f13069c;

  public static final int if_arrow_left=0x7f13069d;

  public static final int if_arrow_right=0x7f13069e;

  public static final int if_arrow_up=0x7f13069f;

  public static final int if_close=0x7f1306a0;

  public static final int if_coder=0x7f1306a1;

  public static final int if_compression=0x7f1306a2;

  public static final int if_delete=0x7f1306a3;

  public static final int if_favorite=0x7f1306a4;

  public static final int if_favorited=0x7f1306a5;

  public static final int if_home=0x7f1306a6;

  public static final int if_info=0x7f1306a7;

  public static final int if_launcher=0x7f1306a8;

  public static final int if_left_arrow=0x7f1306a9;

  public static final int if_menu=0x7f1306aa;

  public static final int if_more=0x7f1306ab;

  public static final int if_no_data=0x7f1306ac;

  public static final int if_play=0x7f1306ad;

  public static final int if_play_fill=0x7f1306ae;

  public static final int if_queue_in=0x7f1306af;

  public static final int if_resize=0x7f1306b0;

  public static final int if_retangel=0x7f1306b1;

  public static final int if_right_arrow=0x7f1306b2;

  public static final int if_setting=0x7f1306b3;

  public static final int if_share=0x7f1306b4;

  public static final int if_write=0x7f1306b5;

  /**
   * The im_ run starts at 0x7f1306b6 and ends with im_order_count_details at 0x7f1306e7, the
   * largest value in the first run of fields.
   */
  public static final int im_all_info=0x7f1306b6;

  public static final int im_back=0x7f1306b7;

  public static final int im_black_gold=0x7f1306b8;

  public static final int im_chat_stranger_prompt=0x7f1306b9;

  public static final int im_clear=0x7f1306ba;

  public static final int im_clear_chat_dialog_context=0x7f1306bb;

  public static final int im_clear_chat_history=0x7f1306bc;

  public static final int im_clear_dialog_context=0x7f1306bd;

  public static final int im_delete_failed=0x7f1306be;

  public static final int im_delete_none_msg=0x7f1306bf;

  public static final int im_emtry_friend_list=0x7f1306c0;

  public static final int im_error_low_version=0x7f1306c1;

  public static final int im_fans=0x7f1306c2;

  public static final int im_fans_num=0x7f1306c3;

  public static final int im_follow=0x7f1306c4;

  public static final int im_follow_manage=0x7f1306c5;

  public static final int im_friend=0x7f1306c6;

  public static final int im_friend_del=0x7f1306c7;

  /**
   * im_friend_del_all at 0x7f1306c8 and im_friend_del_all_reverse at 0x7f1306c9 are two keys; the
   * _reverse name marks a separate entry, and nothing in this class pairs them.
   */
  public static final int im_friend_del_all=0x7f1306c8;

  public static final int im_friend_del_all_reverse=0x7f1306c9;

  public static final int im_friend_del_dialog_cancel=0x7f1306ca;

  public static final int im_friend_del_dialog_title=0x7f1306cb;

  public static final int im_friend_del_hint=0x7f1306cc;

  public static final int im_friend_in_room=0x7f1306cd;

  public static final int im_friend_manage=0x7f1306ce;

  public static final int im_ignore_dialog_context=0x7f1306cf;

  public static final int im_is_focus=0x7f1306d0;

  public static final int im_is_same_room=0x7f1306d1;

  public static final int im_login_error=0x7f1306d2;

  public static final int im_message=0x7f1306d3;

  public static final int im_msg_type_community=0x7f1306d4;

  public static final int im_msg_type_customer_service_sub_title=0x7f1306d5;

  public static final int im_msg_type_customer_service_title=0x7f1306d6;

  public static final int im_msg_type_follow=0x7f1306d7;

  public static final int im_msg_type_greet=0x7f1306d8;

  public static final int im_msg_type_order=0x7f1306d9;

  public static final int im_msg_type_system=0x7f1306da;

  public static final int im_msg_type_visit_record=0x7f1306db;

  public static final int im_no_search_result=0x7f1306dc;

  public static final int im_not_fans=0x7f1306dd;

  public static final int im_not_follow=0x7f1306de;

  public static final int im_not_friend=0x7f1306df;

  public static final int im_not_msg=0x7f1306e0;

  public static final int im_not_notification=0x7f1306e1;

  public static final int im_order_accept=0x7f1306e2;

  public static final int im_order_accept_prompt=0x7f1306e3;

  public static final int im_order_begin_num=0x7f1306e4;

  public static final int im_order_category_details=0x7f1306e5;

  public static final int im_order_chat=0x7f1306e6;

  /**
   * After this field the next declared value jumps to 0x7f1309a4. Numbers in between are held by
   * the order_ fields declared at the end of the class, from 0x7f13088b to 0x7f1309a2, so a range
   * that looks empty in declaration order is not unused.
   */
  public static final int im_order_count_details=0x7f1306e7;


  /**
   * other_login_methods at 0x7f1309a4 and other_login_methods1 at 0x7f1309a5 start the second run
   * of values; the trailing 1 is part of the name and has no bearing on the value.
   */
  public static final int other_login_methods=0x7f1309a4;

  public static final int other_login_methods1=0x7f1309a5;

  public static final int other_user_full_server_record=0x7f1309a6;

  public static final int paopao_all=0x7f1309a7;

  public static final int password_hint=0x7f1309a8;

  public static final int password_set=0x7f1309a9;

  public static final int password_seting_success=0x7f1309aa;

  /**
   * password_toggle_content_description and the four path_password_ keys that follow occupy
   * 0x7f1309ab to 0x7f1309af; each is a separate string entry.
   */
  public static final int password_toggle_content_description=0x7f1309ab;

  public static final int path_password_eye=0x7f1309ac;

  public static final int path_password_eye_mask_strike_through=0x7f1309ad;

  public static final int path_password_eye_mask_visible=0x7f1309ae;

  public static final int path_password_strike_through=0x7f1309af;

  public static final int pause_voice_audition=0x7f1309b0;

  public static final int permission_always_allow=0x7f1309b1;

  public static final int permission_camera=0x7f1309b2;

  public static final int permission_camera_denied=0x7f1309b3;

  /**
   * The permission_introduction_ keys come as body and _title pairs one apart, audio at 0x7f1309b4
   * and 0x7f1309b5, camera at 0x7f1309b6 and 0x7f1309b7, write at 0x7f1309ba and 0x7f1309bb, with
   * _positive and the bare _title between camera and write, so the pairing holds by name, not by a
   * fixed stride across the group.
   */
  public static final int permission_introduction_audio=0x7f1309b4;

  public static final int permission_introduction_audio_title=0x7f1309b5;

  public static final int permission_introduction_camera=0x7f1309b6;

  public static final int permission_introduction_camera_title=0x7f1309b7;

  public static final int permission_introduction_positive=0x7f1309b8;

  public static final int permission_introduction_title=0x7f1309b9;

  public static final int permission_introduction_write=0x7f1309ba;

  public static final int permission_introduction_write_title=0x7f1309bb;

  public static final int permission_location=0x7f1309bc;

  public static final int permission_mic=0x7f1309bd;

  public static final int permission_phone=0x7f1309be;

  public static final int permission_sdcard=0x7f1309bf;

  /**
   * peronal_devote at 0x7f1309c0 is spelled as declared and is not the same key as the
   * personal_devote_ fields further down, which start at 0x7f1309d1.
   */
  public static final int peronal_devote=0x7f1309c0;

  public static final int personal_amend_area=0x7f1309c1;

  public static final int personal_amend_autograph=0x7f1309c2;

  public static final int personal_amend_birthday=0x7f1309c3;

  public static final int personal_amend_head_portrait=0x7f1309c4;

  public static final int personal_amend_me=0x7f1309c5;

  public static final int personal_amend_name=0x7f1309c6;

  public static final int personal_amend_sex=0x7f1309c7;

  public static final int personal_dataum_help=0x7f1309c8;

  public static final int personal_dataum_setting=0x7f1309c9;

  public static final int personal_datum_amend=0x7f1309ca;

  public static final int personal_datum_gold=0x7f1309cb;

  /**
   * The digits in personal_datum_gold420 are part of the name only: the value is 0x7f1309cc, one
   * past personal_datum_gold at 0x7f1309cb.
   */
  public static final int personal_datum_gold420=0x7f1309cc;

  public static final int personal_datum_income=0x7f1309cd;

  public static final int personal_datum_level=0x7f1309ce;

  public static final int personal_datum_recharge=0x7f1309cf;

  public static final int personal_datum_room=0x7f1309d0;

  /**
   * personal_devote_, personal_rich_ and personal_star_ each have _distance, _level, _leveldec and
   * _value keys in that order, devote at 0x7f1309d1 to 0x7f1309d4, rich at 0x7f1309f0 to
   * 0x7f1309f3 and star at 0x7f1309f6 to 0x7f1309f9, while personal_order_ has only _distance and
   * _leveldec at 0x7f1309e9 and 0x7f1309ea. A shared offset from each _distance key fails for
   * order: 0x7f1309e9 plus 3 is 0x7f1309ec, personal_profile.
   */
  public static final int personal_devote_distance=0x7f1309d1;

  public static final int personal_devote_level=0x7f1309d2;

  public static final int personal_devote_leveldec=0x7f1309d3;

  public static final int personal_devote_value=0x7f1309d4;

  public static final int personal_fans_title=0x7f1309d5;

  public static final int personal_female=0x7f1309d6;

  public static final int personal_first_recharge=0x7f1309d7;

  public static final int personal_good_account=0x7f1309d8;

  public static final int personal_home_page_sign=0x7f1309d9;

  public static final int personal_id=0x7f1309da;

  public static final int personal_income_apply=0x7f1309db;

  public static final int personal_income_cancel=0x7f1309dc;

  public static final int personal_income_convertible=0x7f1309dd;

  public static final int personal_income_gold=0x7f1309de;

  public static final int personal_income_help=0x7f1309df;

  public static final int personal_inome_prompt=0x7f1309e0;

  public static final int personal_introduction=0x7f1309e1;

  public static final int personal_level=0x7f1309e2;

  public static final int personal_level_1000rank=0x7f1309e3;

  public static final int personal_level_rank=0x7f1309e4;

  public static final int personal_male=0x7f1309e5;

  public static final int personal_modify_failed=0x7f1309e6;

  public static final int personal_modify_success=0x7f1309e7;

  public static final int personal_my_income_record=0x7f1309e8;

  public static final int personal_order_distance=0x7f1309e9;

  public static final int personal_order_leveldec=0x7f1309ea;

  public static final int personal_pic_upload_yellow=0x7f1309eb;

  public static final int personal_profile=0x7f1309ec;

  public static final int personal_rationale_camera=0x7f1309ed;

  public static final int personal_recharge_help=0x7f1309ee;

  public static final int personal_recharge_promptly=0x7f1309ef;

  public static final int personal_rich_distance=0x7f1309f0;

  public static final int personal_rich_level=0x7f1309f1;

  public static final int personal_rich_leveldec=0x7f1309f2;

  public static final int personal_rich_value=0x7f1309f3;

  public static final int personal_room_income_help=0x7f1309f4;

  public static final int personal_room_income_record=0x7f1309f5;

  public static final int personal_star_distance=0x7f1309f6;

  public static final int personal_star_level=0x7f1309f7;

  public static final int personal_star_leveldec=0x7f1309f8;

  public static final int personal_star_value=0x7f1309f9;

  public static final int personal_submit_tip=0x7f1309fa;

  /**
   * phone_has_been_bound at 0x7f1309fb and phone_num_empty at 0x7f1309fc share a prefix and
   * adjacent values but are independent keys.
   */
  public static final int phone_has_been_bound=0x7f1309fb;

  public static final int phone_num_empty=0x7f1309fc;

  public static final int photo_examining=0x7f1309fd;

  public static final int photo_grid_capture=0x7f1309fe;

  /**
   * The pickerview_ keys follow name order, not unit order: pickerview_day is 0x7f130a00,
   * pickerview_month 0x7f130a03 and pickerview_year 0x7f130a06, with hours and minutes between day
   * and month, so mapping a picker unit to its label needs an explicit table rather than a base
   * key plus the unit's position.
   */
  public static final int pickerview_cancel=0x7f1309ff;

  public static final int pickerview_day=0x7f130a00;

  public static final int pickerview_hours=0x7f130a01;

  public static final int pickerview_minutes=0x7f130a02;

  public static final int pickerview_month=0x7f130a03;

  public static final int pickerview_seconds=0x7f130a04;

  public static final int pickerview_submit=0x7f130a05;

  public static final int pickerview_year=0x7f130a06;

  /**
   * Values jump from pickerview_year at 0x7f130a06 to 0x7f130a09 here, two numbers that no field
   * in this class holds.
   */
  public static final int player_about_float=0x7f130a09;

  public static final int player_about_select_1=0x7f130a0a;

  public static final int player_about_select_2=0x7f130a0b;

  /**
   * player_about_select_4 at 0x7f130a0c is only one past player_about_select_2 at 0x7f130a0b,
   * since the run has no _3 name; computing player_about_select_1 plus (4 - 1) gives 0x7f130a0d,
   * which is player_admin, so the numbered variants must be chosen by name.
   */
  public static final int player_about_select_4=0x7f130a0c;

  public static final int player_admin=0x7f130a0d;

  public static final int player_already_off_mic=0x7f130a0e;

  public static final int player_area=0x7f130a0f;

  public static final int player_area_moon=0x7f130a10;

  public static final int player_area_succeed=0x7f130a11;

  public static final int player_area_title=0x7f130a12;

  public static final int player_autograph_length=0x7f130a13;

  public static final int player_bind_phone=0x7f130a14;

  public static final int player_blacklist=0x7f130a15;

  public static final int player_certification=0x7f130a16;

  public static final int player_console=0x7f130a17;

  public static final int player_dec=0x7f130a18;

  public static final int player_follow=0x7f130a19;

  public static final int player_id_login=0x7f130a1a;

  public static final int player_info_sex_fail=0x7f130a1b;

  public static final int player_my_guild=0x7f130a1c;

  public static final int player_name=0x7f130a1d;

  public static final int player_name_length=0x7f130a1e;

  public static final int player_name_succeed=0x7f130a1f;

  public static final int player_name_title=0x7f130a20;

  public static final int player_name_too_long=0x7f130a21;

  public static final int player_noblacklist=0x7f130a22;

  public static final int player_nofollow=0x7f130a23;

  public static final int player_preferences=0x7f130a24;

  public static final int player_second1=0x7f130a25;

  /**
   * The same holds for player_set_select_3 at 0x7f130a26 and player_set_select_5 at 0x7f130a27:
   * adjacent values, non-adjacent suffixes.
   */
  public static final int player_set_select_3=0x7f130a26;

  public static final int player_set_select_5=0x7f130a27;

  public static final int player_set_title=0x7f130a28;

  public static final int player_sign_desc=0x7f130a29;

  public static final int player_written_off_account=0x7f130a2a;

  public static final int player_written_off_account_title=0x7f130a2b;

  /**
   * Values jump from player_written_off_account_title at 0x7f130a2b to 0x7f130a2d here.
   */
  public static final int please_confirm_password=0x7f130a2d;

  public static final int please_enter_query_information=0x7f130a2e;

  public static final int please_input_account_id=0x7f130a2f;

  public static final int please_input_content=0x7f130a30;

  /**
   * The value after please_input_content, 0x7f130a31, belongs to please_input_four_number_password,
   * which is declared further down. Treat each id as an opaque key rather than an offset into a
   * range.
   */
  public static final int please_input_info=0x7f130a32;

  public static final int please_input_new_password=0x7f130a33;

  public static final int please_input_old_password=0x7f130a34;

  public static final int please_input_room_name=0x7f130a35;

  public static final int please_input_room_notice=0x7f130a36;

  public static final int please_input_room_password=0x7f130a37;

  /**
   * please_input_six_digit_password at 0x7f130a38 and please_input_four_number_password at
   * 0x7f130a31 are separate keys, as are please_input_new_password, please_input_old_password and
   * please_input_room_password; code that picks a prompt by password length has to name the key
   * for each length.
   */
  public static final int please_input_six_digit_password=0x7f130a38;

  /**
   * Because lookups and switch labels match by value, declaring this field out of numeric order
   * changes nothing at run time; only code that assumes declaration order equals value order would
   * see a difference.
   */
  public static final int please_input_four_number_password=0x7f130a31;

  public static final int press_and_record=0x7f130a39;

  public static final int privacy_agree=0x7f130a3a;

  /**
   * privacy_check_tip at 0x7f130a3b is the largest value in the class. Every field declared after
   * it, from order_category onward, holds a smaller value.
   */
  public static final int privacy_check_tip=0x7f130a3b;

  /**
   * The order_ run starts at 0x7f13088b and ends at 0x7f1309a2 on the last field of the class,
   * below 0x7f1309a4 where other_login_methods begins; 0x7f1309a3 sits between the two runs and is
   * held by no field here.
   */
  public static final int order_category=0x7f13088b;

  /**
   * order_chat, order_detail_chat, order_private_chat, order_skill_details_chat and im_order_chat
   * are five separate keys, 0x7f13088c, 0x7f13089e, 0x7f13090e, 0x7f130952 and 0x7f1306e6;
   * choosing the wrong one still compiles and only shows as different text.
   */
  public static final int order_chat=0x7f13088c;

  public static final int order_check_failed_text=0x7f13088d;

  public static final int order_clan_feedback=0x7f13088e;

  public static final int order_click_audition=0x7f13088f;

  public static final int order_click_play=0x7f130890;

  public static final int order_click_record=0x7f130891;

  public static final int order_complaint=0x7f130892;

  /**
   * order_count at 0x7f130893 and order_counts at 0x7f130894 differ by one letter and by one in
   * value; hall_order_count, order_dispatch_count and order_finish_count are three more distinct
   * keys with similar names.
   */
  public static final int order_count=0x7f130893;

  public static final int order_counts=0x7f130894;

  public static final int order_current_boss=0x7f130895;

  public static final int order_current_month=0x7f130896;

  public static final int order_current_month_earnings=0x7f130897;

  public static final int order_current_month_income=0x7f130898;

  public static final int order_current_week=0x7f130899;

  public static final int order_current_week_earnings=0x7f13089a;

  public static final int order_data_err=0x7f13089b;

  public static final int order_deal=0x7f13089c;

  /**
   * order_detail_begin_time at 0x7f13089d and order_detail_end_time at 0x7f1308a0 are not
   * adjacent, because order_detail_chat and order_detail_clan_title fall between them by name.
   */
  public static final int order_detail_begin_time=0x7f13089d;

  public static final int order_detail_chat=0x7f13089e;

  public static final int order_detail_clan_title=0x7f13089f;

  public static final int order_detail_end_time=0x7f1308a0;

  public static final int order_detail_follow=0x7f1308a1;

  public static final int order_detail_num=0x7f1308a2;

  public static final int order_detail_num_title=0x7f1308a3;

  public static final int order_detail_predict_earnings=0x7f1308a4;

  public static final int order_detail_price_unit=0x7f1308a5;

  public static final int order_detail_style=0x7f1308a6;

  public static final int order_detail_title=0x7f1308a7;

  public static final int order_detail_total=0x7f1308a8;

  public static final int order_detail_total_price=0x7f1308a9;

  /**
   * The order_dialog_ keys from 0x7f1308aa to 0x7f1308b3 include a server pair, _server_content
   * and _server_name at 0x7f1308af and 0x7f1308b0, and a user pair, _user_content and _user_name
   * at 0x7f1308b2 and 0x7f1308b3, with _time between them; the pairs line up by suffix, not by a
   * single stride.
   */
  public static final int order_dialog_cancel_content=0x7f1308aa;

  public static final int order_dialog_countdown=0x7f1308ab;

  public static final int order_dialog_detail=0x7f1308ac;

  public static final int order_dialog_name_unit=0x7f1308ad;

  public static final int order_dialog_not_accept=0x7f1308ae;

  public static final int order_dialog_server_content=0x7f1308af;

  public static final int order_dialog_server_name=0x7f1308b0;

  public static final int order_dialog_time=0x7f1308b1;

  public static final int order_dialog_user_content=0x7f1308b2;

  public static final int order_dialog_user_name=0x7f1308b3;

  public static final int order_disallow_make_to_self=0x7f1308b4;

  public static final int order_dispatch=0x7f1308b5;

  public static final int order_dispatch_accept=0x7f1308b6;

  public static final int order_dispatch_accept_hint=0x7f1308b7;

  public static final int order_dispatch_count=0x7f1308b8;

  public static final int order_dispatch_current_skill_type=0x7f1308b9;

  public static final int order_dispatch_current_time=0x7f1308ba;

  public static final int order_dispatch_level_describe=0x7f1308bb;

  public static final int order_dispatch_level_suffix=0x7f1308bc;

  public static final int order_dispatch_level_type=0x7f1308bd;

  public static final int order_dispatch_level_type_title=0x7f1308be;

  public static final int order_dispatch_player_input_hint=0x7f1308bf;

  public static final int order_dispatch_sex_type=0x7f1308c0;

  public static final int order_dispatch_skill_type=0x7f1308c1;

  public static final int order_dispatching=0x7f1308c2;

  public static final int order_editer=0x7f1308c3;

  public static final int order_feedback_content_empty=0x7f1308c4;

  public static final int order_feedback_edit_hint=0x7f1308c5;

  public static final int order_feedback_edit_tips=0x7f1308c6;

  public static final int order_feedback_images_empty=0x7f1308c7;

  public static final int order_feedback_success=0x7f1308c8;

  public static final int order_feedback_title=0x7f1308c9;

  public static final int order_feedback_upload_imgae_failed=0x7f1308ca;

  public static final int order_find_ta=0x7f1308cb;

  public static final int order_finish_count=0x7f1308cc;

  public static final int order_finish_dispatch=0x7f1308cd;

  public static final int order_get_bills=0x7f1308ce;

  /**
   * order_golde at 0x7f1308cf and order_unknow_golde at 0x7f13098b are used as spelled; they are
   * far apart in value because the second sorts under its u.
   */
  public static final int order_golde=0x7f1308cf;

  public static final int order_grade=0x7f1308d0;

  public static final int order_have_no_visit=0x7f1308d1;

  public static final int order_head_change_tips_title=0x7f1308d2;

  public static final int order_history=0x7f1308d3;

  public static final int order_home_big_img=0x7f1308d4;

  public static final int order_home_img=0x7f1308d5;

  public static final int order_id=0x7f1308d6;

  public static final int order_id_copy=0x7f1308d7;

  public static final int order_id_copy_success=0x7f1308d8;

  public static final int order_info=0x7f1308d9;

  public static final int order_info_rationale_camera=0x7f1308da;

  public static final int order_info_setting=0x7f1308db;

  public static final int order_input_limits=0x7f1308dc;

  public static final int order_introduce=0x7f1308dd;

  public static final int order_introduce_hint=0x7f1308de;

  public static final int order_introduce_more_low=0x7f1308df;

  public static final int order_introduce_text=0x7f1308e0;

  public static final int order_introduce_tips=0x7f1308e1;

  public static final int order_label=0x7f1308e2;

  public static final int order_level_photo_hint=0x7f1308e3;

  public static final int order_list_servicing=0x7f1308e4;

  public static final int order_look_order=0x7f1308e5;

  public static final int order_main_skill=0x7f1308e6;

  public static final int order_main_skill_tips=0x7f1308e7;

  public static final int order_make_before_tip_message=0x7f1308e8;

  public static final int order_make_num=0x7f1308e9;

  public static final int order_make_price_item=0x7f1308ea;

  public static final int order_make_success=0x7f1308eb;

  public static final int order_make_sure=0x7f1308ec;

  public static final int order_make_time=0x7f1308ed;

  public static final int order_make_total_price=0x7f1308ee;

  public static final int order_make_total_price_title=0x7f1308ef;

  public static final int order_max_count=0x7f1308f0;

  public static final int order_meet_skillnum_limit=0x7f1308f1;

  public static final int order_message=0x7f1308f2;

  public static final int order_modify_skill_success=0x7f1308f3;

  public static final int order_my_skills=0x7f1308f4;

  public static final int order_new_only_one=0x7f1308f5;

  public static final int order_new_price=0x7f1308f6;

  public static final int order_new_state_success=0x7f1308f7;

  public static final int order_new_user=0x7f1308f8;

  public static final int order_new_user_make_preferential=0x7f1308f9;

  public static final int order_no_msg=0x7f1308fa;

  public static final int order_none_clan=0x7f1308fb;

  public static final int order_not_accounted=0x7f1308fc;

  public static final int order_now_in_room=0x7f1308fd;

  /**
   * order_num, order_num_not_zero, order_detail_num, order_make_num and order_record_num are
   * distinct keys, 0x7f1308fe, 0x7f1308ff, 0x7f1308a2, 0x7f1308e9 and 0x7f13091c, as is
   * gift_quantity_cannot_be_zero at 0x7f1305e4.
   */
  public static final int order_num=0x7f1308fe;

  public static final int order_num_not_zero=0x7f1308ff;

  public static final int order_of_my=0x7f130900;

  public static final int order_other_skill=0x7f130901;

  public static final int order_other_skill_tips=0x7f130902;

  public static final int order_panel_order_name=0x7f130903;

  public static final int order_permission_mic=0x7f130904;

  public static final int order_photo_num_limit=0x7f130905;

  public static final int order_photo_select_error=0x7f130906;

  public static final int order_player_offline=0x7f130907;

  public static final int order_player_online=0x7f130908;

  public static final int order_player_rest=0x7f130909;

  public static final int order_preferential=0x7f13090a;

  public static final int order_press_record=0x7f13090b;

  /**
   * order_price, order_price_unit, order_detail_price_unit and order_skill_price are 0x7f13090c,
   * 0x7f13090d, 0x7f1308a5 and 0x7f130968; a shared suffix does not mean a shared key.
   */
  public static final int order_price=0x7f13090c;

  public static final int order_price_unit=0x7f13090d;

  public static final int order_private_chat=0x7f13090e;

  public static final int order_quantity=0x7f13090f;

  public static final int order_query_user_not_exist_prompt=0x7f130910;

  public static final int order_receive_dispatch_message=0x7f130911;

  public static final int order_receiver_frozen=0x7f130912;

  /**
   * order_record_begin_num at 0x7f130913 and order_record_end_num at 0x7f130917 are four apart,
   * with the cost, diamond and earnings keys between them, and im_order_begin_num at 0x7f1306e4 is
   * unrelated to either.
   */
  public static final int order_record_begin_num=0x7f130913;

  public static final int order_record_cost=0x7f130914;

  public static final int order_record_diamond=0x7f130915;

  public static final int order_record_earnings=0x7f130916;

  public static final int order_record_end_num=0x7f130917;

  public static final int order_record_gold=0x7f130918;

  public static final int order_record_money=0x7f130919;

  public static final int order_record_none_receiver=0x7f13091a;

  public static final int order_record_none_send=0x7f13091b;

  public static final int order_record_num=0x7f13091c;

  public static final int order_record_playing=0x7f13091d;

  /**
   * order_record_predict_earning at 0x7f13091e and order_record_predict_earnings at 0x7f13091f
   * differ only by a trailing s, and order_detail_predict_earnings at 0x7f1308a4 is a third key;
   * each reference must name the exact one.
   */
  public static final int order_record_predict_earning=0x7f13091e;

  public static final int order_record_predict_earnings=0x7f13091f;

  public static final int order_record_receiver=0x7f130920;

  public static final int order_record_send=0x7f130921;

  public static final int order_record_time=0x7f130922;

  public static final int order_record_tips=0x7f130923;

  public static final int order_record_unit=0x7f130924;

  public static final int order_redispatch=0x7f130925;

  public static final int order_refund=0x7f130926;

  public static final int order_refuse_dialog_btn=0x7f130927;

  /**
   * order_refuse_dialog_content1 to content3 run from 0x7f130928 to 0x7f13092a without a break,
   * and _hint follows at 0x7f13092b, so a loop from content1 that counts one step past three reads
   * the hint key.
   */
  public static final int order_refuse_dialog_content1=0x7f130928;

  public static final int order_refuse_dialog_content2=0x7f130929;

  public static final int order_refuse_dialog_content3=0x7f13092a;

  public static final int order_refuse_dialog_hint=0x7f13092b;

  public static final int order_refuse_dialog_prompt=0x7f13092c;

  public static final int order_refuse_dialog_title=0x7f13092d;

  public static final int order_refuse_no_content_prompt=0x7f13092e;

  public static final int order_remove_appeal=0x7f13092f;

  public static final int order_save_check_text=0x7f130930;

  public static final int order_save_text=0x7f130931;

  public static final int order_screen_shot_example=0x7f130932;

  public static final int order_screen_shot_voucher=0x7f130933;

  public static final int order_select_level=0x7f130934;

  public static final int order_select_main_skill=0x7f130935;

  public static final int order_select_main_skill_first=0x7f130936;

  public static final int order_select_make_type=0x7f130937;

  public static final int order_select_other_skill=0x7f130938;

  public static final int order_select_skill=0x7f130939;

  public static final int order_server_panel_info=0x7f13093a;

  public static final int order_server_panel_serve_busy=0x7f13093b;

  public static final int order_server_panel_serve_idle=0x7f13093c;

  /**
   * order_server_status_begin at 0x7f13093d and order_server_status_completing at 0x7f13093e sit
   * apart from the order_status_ keys at 0x7f13097d to 0x7f13097f; the two sets share words, not
   * values.
   */
  public static final int order_server_status_begin=0x7f13093d;

  public static final int order_server_status_completing=0x7f13093e;

  public static final int order_service_finish_time=0x7f13093f;

  public static final int order_service_info=0x7f130940;

  public static final int order_service_setting=0x7f130941;

  public static final int order_service_time=0x7f130942;

  public static final int order_servicing=0x7f130943;

  public static final int order_setting=0x7f130944;

  public static final int order_skill=0x7f130945;

  public static final int order_skill_certificating=0x7f130946;

  public static final int order_skill_certificating_hint=0x7f130947;

  public static final int order_skill_certification=0x7f130948;

  public static final int order_skill_certification_finish=0x7f130949;

  public static final int order_skill_certification_voice_time_range_hint=0x7f13094a;

  public static final int order_skill_closed=0x7f13094b;

  public static final int order_skill_comment_count=0x7f13094c;

  public static final int order_skill_customer_review=0x7f13094d;

  public static final int order_skill_dan=0x7f13094e;

  public static final int order_skill_dan_img=0x7f13094f;

  /**
   * order_skill_detail_desc_hide at 0x7f130950 and order_skill_detail_desc_show_all at 0x7f130951
   * are two keys; switching the shown label means switching the key, since neither field carries
   * any state.
   */
  public static final int order_skill_detail_desc_hide=0x7f130950;

  public static final int order_skill_detail_desc_show_all=0x7f130951;

  public static final int order_skill_details_chat=0x7f130952;

  public static final int order_skill_details_comment_empty=0x7f130953;

  public static final int order_skill_example_info=0x7f130954;

  public static final int order_skill_failed=0x7f130955;

  public static final int order_skill_head=0x7f130956;

  public static final int order_skill_head_change_tips=0x7f130957;

  public static final int order_skill_head_hint=0x7f130958;

  public static final int order_skill_head_introduce=0x7f130959;

  public static final int order_skill_head_not_empty=0x7f13095a;

  public static final int order_skill_home_big_img_hint=0x7f13095b;

  public static final int order_skill_home_pic_not_empty=0x7f13095c;

  public static final int order_skill_info_not_changed=0x7f13095d;

  public static final int order_skill_introduce=0x7f13095e;

  public static final int order_skill_introduce_hint=0x7f13095f;

  public static final int order_skill_introduce_more_low=0x7f130960;

  public static final int order_skill_level=0x7f130961;

  public static final int order_skill_level_pic_not_empty=0x7f130962;

  public static final int order_skill_listen_voice=0x7f130963;

  public static final int order_skill_lowest_price=0x7f130964;

  public static final int order_skill_next=0x7f130965;

  public static final int order_skill_not_used=0x7f130966;

  public static final int order_skill_pic_show=0x7f130967;

  public static final int order_skill_price=0x7f130968;

  public static final int order_skill_record_hint=0x7f130969;

  public static final int order_skill_reviewing=0x7f13096a;

  public static final int order_skill_select_level=0x7f13096b;

  public static final int order_skill_self_sort=0x7f13096c;

  public static final int order_skill_shelfed=0x7f13096d;

  public static final int order_skill_sort=0x7f13096e;

  public static final int order_skill_strength_img=0x7f13096f;

  public static final int order_skill_strength_screen_shot_hint=0x7f130970;

  public static final int order_skill_submit_error=0x7f130971;

  public static final int order_skill_switch=0x7f130972;

  public static final int order_skill_voice_introduce_not_empty=0x7f130973;

  public static final int order_skill_voice_time=0x7f130974;

  public static final int order_skill_write_info=0x7f130975;

  public static final int order_skills_certified=0x7f130976;

  public static final int order_skills_uncertified=0x7f130977;

  public static final int order_sociaty=0x7f130978;

  /**
   * order_sort_skill_desc1 to desc3 take 0x7f130979 to 0x7f13097b, and order_sort_skill_desc_title
   * follows at 0x7f13097c, so a loop over desc1 plus n that runs one step too far returns the
   * title key instead of failing.
   */
  public static final int order_sort_skill_desc1=0x7f130979;

  public static final int order_sort_skill_desc2=0x7f13097a;

  public static final int order_sort_skill_desc3=0x7f13097b;

  public static final int order_sort_skill_desc_title=0x7f13097c;

  /**
   * order_status_completed, order_status_servering and order_status_underway follow name order at
   * 0x7f13097d to 0x7f13097f; mapping any status value to its label has to name each key rather
   * than add the value to a base key.
   */
  public static final int order_status_completed=0x7f13097d;

  public static final int order_status_servering=0x7f13097e;

  public static final int order_status_underway=0x7f13097f;

  public static final int order_strength_img=0x7f130980;

  public static final int order_submit_and_audit=0x7f130981;

  public static final int order_submit_dipatch_prompt=0x7f130982;

  public static final int order_submit_success=0x7f130983;

  public static final int order_switch=0x7f130984;

  public static final int order_text_num_limit=0x7f130985;

  public static final int order_tips=0x7f130986;

  public static final int order_top_panel_more_serve=0x7f130987;

  public static final int order_total=0x7f130988;

  public static final int order_type=0x7f130989;

  public static final int order_unit=0x7f13098a;

  public static final int order_unknow_golde=0x7f13098b;

  public static final int order_upload_checking=0x7f13098c;

  /**
   * order_upload_img_tips at 0x7f13098d and order_upload_img_tips_link at 0x7f13098e are separate
   * entries; this class does not derive one from the other.
   */
  public static final int order_upload_img_tips=0x7f13098d;

  public static final int order_upload_img_tips_link=0x7f13098e;

  public static final int order_upload_introduce_check=0x7f13098f;

  public static final int order_upload_pic_check=0x7f130990;

  public static final int order_upload_pics=0x7f130991;

  public static final int order_upload_select_skill_tips=0x7f130992;

  public static final int order_upload_success=0x7f130993;

  public static final int order_upload_tips=0x7f130994;

  public static final int order_upload_voice=0x7f130995;

  public static final int order_user_not_in_room=0x7f130996;

  public static final int order_visit_record=0x7f130997;

  public static final int order_visit_you_recivier_order_info=0x7f130998;

  public static final int order_voice_click_play=0x7f130999;

  public static final int order_voice_introduce=0x7f13099a;

  public static final int order_voice_playing=0x7f13099b;

  public static final int order_voice_record_time=0x7f13099c;

  public static final int order_voice_record_tip=0x7f13099d;

  public static final int order_voice_rerecord=0x7f13099e;

  public static final int order_warm_tip=0x7f13099f;

  public static final int order_write_skill_introduce=0x7f1309a0;

  public static final int order_yours_income=0x7f1309a1;

  /**
   * This is the last declared field but not the largest value; privacy_check_tip at 0x7f130a3b is,
   * and numbers from 0x7f1309a4 upward belong to the run declared before this block.
   */
  public static final int order_zone_skill_empty_prompt=0x7f1309a2;
}
