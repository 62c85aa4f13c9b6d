package com.tellalor.sing.login;

/**
 * Holds the integer ids of string resources for this package. Each value follows the Android
 * resource id layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every
 * initialized entry here shares the prefix 0x7f13, so only the low 16 bits tell them apart. The
 * fields are static final ints with constant initializers, so Java copies the number into every
 * class that reads them at compile time. If a value here changes, those callers keep the old
 * number until they are recompiled. Ids are only meaningful to the resource table built alongside
 * them. Pass them to the Android Resources and Context string lookups, and do not persist them or
 * send them elsewhere, because the table can number the same name differently.
 */
public final class R$string {
  /**
   * Worked split of the first value: 0x7f1309a4 is package 0x7f, type 0x13 and entry 0x09a4. The
   * next entry is 0x09a5, one higher, because the ids in this run are numbered one after another.
   */
  public static final int other_login_methods=0x7f1309a4;

  public static final int other_login_methods1=0x7f1309a5;

  public static final int other_user_full_server_record=0x7f1309a6;

  public static final int paopao_all=0x7f1309a7;

  public static final int password_hint=0x7f1309a8;

  public static final int password_set=0x7f1309a9;

  public static final int password_seting_success=0x7f1309aa;

  public static final int password_toggle_content_description=0x7f1309ab;

  public static final int path_password_eye=0x7f1309ac;

  public static final int path_password_eye_mask_strike_through=0x7f1309ad;

  public static final int path_password_eye_mask_visible=0x7f1309ae;

  public static final int path_password_strike_through=0x7f1309af;

  public static final int pause_voice_audition=0x7f1309b0;

  public static final int permission_always_allow=0x7f1309b1;

  public static final int permission_camera=0x7f1309b2;

  public static final int permission_camera_denied=0x7f1309b3;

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

  public static final int personal_datum_gold420=0x7f1309cc;

  public static final int personal_datum_income=0x7f1309cd;

  public static final int personal_datum_level=0x7f1309ce;

  public static final int personal_datum_recharge=0x7f1309cf;

  public static final int personal_datum_room=0x7f1309d0;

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

  public static final int phone_has_been_bound=0x7f1309fb;

  public static final int phone_num_empty;

  public static final int photo_examining=0x7f1309fd;

  public static final int photo_grid_capture=0x7f1309fe;

  public static final int pickerview_cancel=0x7f1309ff;

  public static final int pickerview_day=0x7f130a00;

  public static final int pickerview_hours=0x7f130a01;

  public static final int pickerview_minutes=0x7f130a02;

  public static final int pickerview_month=0x7f130a03;

  public static final int pickerview_seconds=0x7f130a04;

  public static final int pickerview_submit=0x7f130a05;

  public static final int pickerview_year=0x7f130a06;

  /**
   * The value jumps from 0x7f130a06 to 0x7f130a09 here, so ids are not guaranteed to be
   * contiguous. Code that steps from one id to the next by adding 1 would land on a value that
   * belongs to no field in this class. Look each string up by its own field instead.
   */
  public static final int player_about_float=0x7f130a09;

  public static final int player_about_select_1=0x7f130a0a;

  public static final int player_about_select_2=0x7f130a0b;

  public static final int player_about_select_4=0x7f130a0c;

  public static final int player_admin=0x7f130a0d;

  public static final int player_already_off_mic=0x7f130a0e;

  public static final int player_area=0x7f130a0f;

  public static final int player_area_moon=0x7f130a10;

  public static final int player_area_succeed;

  public static final int player_area_title=0x7f130a12;

  public static final int player_autograph_length=0x7f130a13;

  public static final int player_bind_phone=0x7f130a14;

  public static final int player_blacklist=0x7f130a15;

  public static final int player_certification=0x7f130a16;

  public static final int player_console=0x7f130a17;

  public static final int player_dec=0x7f130a18;

  public static final int player_follow;

  public static final int player_id_login=0x7f130a1a;

  public static final int player_info_sex_fail;

  public static final int player_my_guild=0x7f130a1c;

  public static final int player_name=0x7f130a1d;

  public static final int player_name_length=0x7f130a1e;

  public static final int player_name_succeed;

  public static final int player_name_title=0x7f130a20;

  public static final int player_name_too_long=0x7f130a21;

  public static final int player_noblacklist=0x7f130a22;

  public static final int player_nofollow;

  public static final int player_preferences=0x7f130a24;

  public static final int player_second1=0x7f130a25;

  public static final int player_set_select_3=0x7f130a26;

  public static final int player_set_select_5=0x7f130a27;

  public static final int player_set_title=0x7f130a28;

  public static final int player_sign_desc=0x7f130a29;

  public static final int player_written_off_account=0x7f130a2a;

  public static final int player_written_off_account_title=0x7f130a2b;

  /**
   * Another jump, from 0x7f130a2b to 0x7f130a2d. Neighbouring fields are not always one apart.
   */
  public static final int please_confirm_password=0x7f130a2d;

  public static final int please_enter_query_information=0x7f130a2e;

  public static final int please_input_account_id;

  public static final int please_input_content=0x7f130a30;

  /**
   * The value skips 0x7f130a31 after please_input_content. Treat each id as an opaque key rather
   * than an offset into a range.
   */
  public static final int please_input_info=0x7f130a32;

  public static final int please_input_new_password=0x7f130a33;

  public static final int please_input_old_password=0x7f130a34;

  public static final int please_input_room_name=0x7f130a35;

  public static final int please_input_room_notice=0x7f130a36;

  public static final int please_input_room_password=0x7f130a37;

  public static final int please_input_six_digit_password=0x7f130a38;

  public static final int please_input_four_number_password;

  public static final int press_and_record=0x7f130a39;

  public static final int privacy_agree=0x7f130a3a;

  public static final int privacy_check_tip=0x7f130a3b;

  /**
   * Declaration order is not value order. This run restarts at 0x7f13088b, below every value above
   * it, and climbs to 0x7f1309a2 at the end of the class. Sorting the fields by value puts this
   * whole order_ block ahead of other_login_methods. In each run, the values rise as the names go
   * on in alphabetical order. For example, order_record_predict_earning is 0x7f13091e and
   * order_record_predict_earnings is 0x7f13091f.
   */
  public static final int order_category=0x7f13088b;

  public static final int order_chat=0x7f13088c;

  public static final int order_check_failed_text=0x7f13088d;

  public static final int order_clan_feedback=0x7f13088e;

  public static final int order_click_audition=0x7f13088f;

  public static final int order_click_play=0x7f130890;

  public static final int order_click_record=0x7f130891;

  public static final int order_complaint=0x7f130892;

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

  /**
   * Names that share a prefix are not grouped by meaning. order_dispatch is 0x7f1308b5, and the
   * order_dispatch_ entries follow it one by one up to 0x7f1308c1, before order_dispatching at
   * 0x7f1308c2. This is because '_' sorts before letters.
   */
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

  public static final int order_price=0x7f13090c;

  public static final int order_price_unit=0x7f13090d;

  public static final int order_private_chat=0x7f13090e;

  public static final int order_quantity=0x7f13090f;

  public static final int order_query_user_not_exist_prompt=0x7f130910;

  public static final int order_receive_dispatch_message=0x7f130911;

  public static final int order_receiver_frozen=0x7f130912;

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

  public static final int order_sort_skill_desc1=0x7f130979;

  public static final int order_sort_skill_desc2=0x7f13097a;

  public static final int order_sort_skill_desc3=0x7f13097b;

  public static final int order_sort_skill_desc_title=0x7f13097c;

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
   * This is the highest value in the order_ run. The next initialized value, other_login_methods
   * at 0x7f1309a4, is two higher, so 0x7f1309a3 is not used by any field here.
   */
  public static final int order_zone_skill_empty_prompt=0x7f1309a2;
}
