package com.tellalor.videogame;

/**
 * Each constant is an Android resource ID for a string, not the text itself; pass it to
 * Context.getString or Resources.getString to get the text for the current locale. The value must
 * match the app's compiled resource table. If it does not, the lookup throws
 * Resources.NotFoundException or returns a different string. Because every field is static final
 * int, javac copies the number into every class that uses it. A changed value only takes effect
 * once those classes are compiled again.
 */
public final class R$string {
  /**
   * IDs follow the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index. Here
   * 0x7f1305a7 gives package 0x7f, type 0x13 and entry 0x05a7, which is 1447. Every string in this
   * class shares the 0x7f13 prefix, so only the low 16 bits tell them apart. The top byte 0x7f is
   * below 0x80, so every value is a positive int and never 0, which Android treats as "no
   * resource".
   */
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

  /**
   * Names run in ascending order and the values rise with them, one entry apart in most places.
   * The spacing is not guaranteed, so never compute an ID by adding an offset to a neighbour.
   */
  public static final int gap_to_previous_ranking=0x7f1305bc;

  public static final int gap_to_previous_ranking2=0x7f1305bd;

  /**
   * The entry index jumps from 0x05bd on the line above to 0x05bf here. Code that steps through
   * IDs by adding one would land on 0x05be, which is not any field in this class.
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

  public static final int gift_only_send_one_people=0x7f1305e1;

  public static final int gift_present=0x7f1305e2;

  public static final int gift_present_to=0x7f1305e3;

  public static final int gift_quantity_cannot_be_zero=0x7f1305e4;

  public static final int gift_receive=0x7f1305e5;

  public static final int gift_receiver_select_all=0x7f1305e6;

  public static final int gift_receiver_select_send=0x7f1305e7;

  public static final int gift_recv=0x7f1305e8;

  public static final int gift_send=0x7f1305e9;

  public static final int gift_send_not_enough_wealth_level=0x7f1305ea;

  public static final int go_chage=0x7f1305eb;

  public static final int go_home=0x7f1305ec;

  public static final int go_rank_tip=0x7f1305ed;

  public static final int go_record_voice=0x7f1305ee;

  public static final int go_to_bugy=0x7f1305ef;

  public static final int good_account_tv=0x7f1305f0;

  /**
   * The index jumps from 0x05f0 to 0x05f4 here, three values with no field. Look up each string by
   * its own constant.
   */
  public static final int google_play_services_not_available=0x7f1305f4;

  /**
   * Another jump, from 0x05f4 to 0x05f6. Neither the index of a name in this list nor its distance
   * from another name predicts its ID.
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

  public static final int group_unCollect_success=0x7f13063c;

  public static final int group_you_have_no_trend=0x7f13063d;

  /**
   * The prefix changes from group_ to hall_ without a gap in the index (0x063d, then 0x063e). The
   * index follows sort order across all names, not per prefix.
   */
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
   * hours sits between home_ and i_got_it only because of ASCII sort order. Moving a constant to
   * group it with related names has no effect on its value.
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
   * Names keep their spelling exactly as declared, so callers must use these identifiers as
   * written. Renaming one here without renaming the resource breaks the link between the name and
   * the ID.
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

  public static final int im_all_info=0x7f1306b6;

  public static final int im_back=0x7f1306b7;

  public static final int im_black_gold=0x7f1306b8;

  /**
   * Uppercase letters in some names, such as income_bank_cardNum or group_unCollect_success, sort
   * before lowercase in ASCII. That affects where a name lands in this list but not how it is
   * referenced.
   */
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

  public static final int im_order_count_details=0x7f1306e7;

  public static final int im_order_end_num=0x7f1306e8;

  public static final int im_order_finish=0x7f1306e9;

  public static final int im_order_finish_prompt=0x7f1306ea;

  public static final int im_order_ignore=0x7f1306eb;

  public static final int im_order_msg_desc0=0x7f1306ec;

  public static final int im_order_msg_desc1=0x7f1306ed;

  public static final int im_order_msg_desc2=0x7f1306ee;

  public static final int im_order_msg_detail_title=0x7f1306ef;

  public static final int im_order_new_comer_prompt=0x7f1306f0;

  public static final int im_order_persion=0x7f1306f1;

  public static final int im_order_profit_prompt=0x7f1306f2;

  public static final int im_order_skill_name=0x7f1306f3;

  public static final int im_order_status=0x7f1306f4;

  public static final int im_pack_up_info=0x7f1306f5;

  public static final int im_people=0x7f1306f6;

  public static final int im_play_voice_failed=0x7f1306f7;

  public static final int im_read_message=0x7f1306f8;

  public static final int im_save_image_fail=0x7f1306f9;

  public static final int im_save_image_save_early=0x7f1306fa;

  public static final int im_search_more=0x7f1306fb;

  public static final int im_send_fail=0x7f1306fc;

  public static final int im_send_image_not_exit=0x7f1306fd;

  public static final int im_send_success=0x7f1306fe;

  public static final int im_skill_price=0x7f1306ff;

  public static final int im_skill_price_unit=0x7f130700;

  public static final int im_summary_image=0x7f130701;

  public static final int im_summary_info=0x7f130702;

  public static final int im_sys_msg_already_receive=0x7f130703;

  public static final int im_sys_msg_receive=0x7f130704;

  public static final int im_sys_msg_router=0x7f130705;

  public static final int im_unable_chat_send=0x7f130706;

  public static final int im_unable_invalid=0x7f130707;

  public static final int im_visit_chat_now=0x7f130708;

  public static final int im_visit_prompt=0x7f130709;

  public static final int im_visit_record_title=0x7f13070a;

  public static final int im_visit_time=0x7f13070b;

  public static final int im_voice_summary=0x7f13070c;

  public static final int image_download_failed=0x7f13070d;

  public static final int image_downloading=0x7f13070e;

  /**
   * This is a string resource like the others. Any code that combines it with other text still
   * reads it through getString with this ID.
   */
  public static final int image_picker_provider_authority_suffix=0x7f13070f;

  public static final int image_saved_succeeded_at_dir=0x7f130710;

  public static final int in_room_sent_gift=0x7f130711;

  public static final int income_bank_cardNum=0x7f130712;

  public static final int income_bank_name=0x7f130713;

  public static final int income_bank_subbranch=0x7f130714;

  public static final int income_bind_account=0x7f130715;

  public static final int income_bind_alipay=0x7f130716;

  public static final int income_bind_name=0x7f130717;

  public static final int income_bind_phone=0x7f130718;

  public static final int income_prompt7=0x7f130719;

  public static final int income_prompt9=0x7f13071a;

  public static final int income_sure=0x7f13071b;

  public static final int info_version=0x7f13071c;

  public static final int input_limit=0x7f13071d;

  public static final int input_your_nick_name=0x7f13071e;

  public static final int insufficient_gold_coins_please_recharge=0x7f13071f;

  public static final int intimate_open_expend_no_enough_tip=0x7f130720;

  public static final int intimate_open_expend_tip=0x7f130721;

  public static final int invalid_content=0x7f130722;

  public static final int invalid_operation=0x7f130723;

  public static final int invite_change=0x7f130724;

  public static final int invite_code=0x7f130725;

  public static final int invite_dec=0x7f130726;

  public static final int invite_decone=0x7f130727;

  public static final int invite_dectwo=0x7f130728;

  public static final int invite_friend_join_the_chat=0x7f130729;

  public static final int invite_ing=0x7f13072a;

  /**
   * The index jumps from 0x072a to 0x072c here, skipping 0x072b.
   */
  public static final int invite_rechange=0x7f13072c;

  public static final int invite_register=0x7f13072d;

  public static final int invite_success=0x7f13072e;

  public static final int invite_title=0x7f13072f;

  public static final int invited_on_mic=0x7f130730;

  /**
   * The index jumps from 0x0730 to 0x0732 here, skipping 0x0731.
   */
  public static final int item_view_role_description=0x7f130732;

  public static final int join_game=0x7f130733;

  public static final int kick_out_people=0x7f130734;

  public static final int kick_out_room=0x7f130735;

  public static final int label=0x7f130736;

  public static final int label_local=0x7f130737;

  public static final int label_ok=0x7f130738;

  public static final int lahei_tips=0x7f130739;

  public static final int last_history=0x7f13073a;

  public static final int last_month=0x7f13073b;

  public static final int last_week=0x7f13073c;

  public static final int launch_vote=0x7f13073d;

  /**
   * The index jumps from 0x073d to 0x073f here, skipping 0x073e.
   */
  public static final int leave_this_mic=0x7f13073f;

  /**
   * These library_roundedimageview_ entries share the 0x7f13 prefix and sort in with the app's own
   * names. A caller sees no difference between them and any other string constant here.
   */
  public static final int library_roundedimageview_author=0x7f130740;

  public static final int library_roundedimageview_authorWebsite=0x7f130741;

  public static final int library_roundedimageview_isOpenSource=0x7f130742;

  public static final int library_roundedimageview_libraryDescription=0x7f130743;

  public static final int library_roundedimageview_libraryName=0x7f130744;

  public static final int library_roundedimageview_libraryVersion=0x7f130745;

  public static final int library_roundedimageview_libraryWebsite=0x7f130746;

  public static final int library_roundedimageview_licenseId=0x7f130747;

  public static final int library_roundedimageview_repositoryLink=0x7f130748;

  public static final int like=0x7f130749;

  public static final int like_trend=0x7f13074a;

  public static final int list_play=0x7f13074b;

  public static final int load_failed=0x7f13074c;

  public static final int loading=0x7f13074d;

  public static final int local_tyrants_are_coming=0x7f13074e;

  public static final int location_dialog_content=0x7f13074f;

  public static final int lock_all_mic=0x7f130750;

  public static final int lock_the_mic=0x7f130751;

  public static final int lock_this_mic=0x7f130752;

  public static final int login_account_ban=0x7f130753;

  public static final int login_bind_phone_tips=0x7f130754;

  public static final int login_buttom_desc=0x7f130755;

  public static final int login_cellphone=0x7f130756;

  public static final int login_children_privacy=0x7f130757;

  public static final int login_china=0x7f130758;

  public static final int login_confcode_not_null=0x7f130759;

  public static final int login_country_area=0x7f13075a;

  public static final int login_finish=0x7f13075b;

  public static final int login_forget_psw=0x7f13075c;

  public static final int login_guide_agree_privacy=0x7f13075d;

  public static final int login_guide_agree_privacy_and=0x7f13075e;

  public static final int login_guide_click_to_agree_privacy_protocol=0x7f13075f;

  public static final int login_guide_facebook=0x7f130760;

  public static final int login_guide_google=0x7f130761;

  public static final int login_guide_input_phone=0x7f130762;

  public static final int login_guide_input_verify_code=0x7f130763;

  public static final int login_guide_next_step=0x7f130764;

  public static final int login_guide_phone=0x7f130765;

  public static final int login_guide_resend_verify_code=0x7f130766;

  public static final int login_guide_resend_verify_code_later=0x7f130767;

  public static final int login_guide_success=0x7f130768;

  public static final int login_guide_verify_code=0x7f130769;

  public static final int login_input_newsecret=0x7f13076a;

  public static final int login_input_phone=0x7f13076b;

  public static final int login_loging=0x7f13076c;

  public static final int login_new_secret=0x7f13076d;

  public static final int login_next_step=0x7f13076e;

  public static final int login_phone_exist=0x7f13076f;

  public static final int login_privacy_policy=0x7f130770;

  public static final int login_reg=0x7f130771;

  public static final int login_register_fail=0x7f130772;

  public static final int login_resend=0x7f130773;

  /**
   * This is the highest entry in the class, 0x0774. Any new string is given its ID by the resource
   * build and is not placed here by hand. A value typed in here would not match the compiled
   * table.
   */
  public static final int login_resend2=0x7f130774;
}
