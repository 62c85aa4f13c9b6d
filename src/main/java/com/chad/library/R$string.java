/*
 * Holds int identifiers for string resources in this package, one public static final field per
 * string name, so text is looked up through a named constant rather than a literal number. The
 * fields are independent, and the class has no behaviour beyond carrying these values.
 */
package com.chad.library;

public final class R$string {
  /**
   * The values here lie in a separate range from those in R$layout, so no string identifier shown
   * here equals any shown layout identifier.
   */
  public static final int abc_action_bar_home_description = 2131952566;
  
  public static final int abc_action_bar_up_description = 2131952567;
  
  public static final int abc_action_menu_overflow_description = 2131952568;
  
  public static final int abc_action_mode_done = 2131952569;
  
  public static final int abc_activity_chooser_view_see_all = 2131952570;
  
  public static final int abc_activitychooserview_choose_application = 2131952571;
  
  public static final int abc_capital_off = 2131952572;
  
  public static final int abc_capital_on = 2131952573;
  
  public static final int abc_menu_alt_shortcut_label = 2131952574;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131952575;
  
  public static final int abc_menu_delete_shortcut_label = 2131952576;
  
  public static final int abc_menu_enter_shortcut_label = 2131952577;
  
  public static final int abc_menu_function_shortcut_label = 2131952578;
  
  public static final int abc_menu_meta_shortcut_label = 2131952579;
  
  public static final int abc_menu_shift_shortcut_label = 2131952580;
  
  public static final int abc_menu_space_shortcut_label = 2131952581;
  
  public static final int abc_menu_sym_shortcut_label = 2131952582;
  
  public static final int abc_prepend_shortcut_label = 2131952583;
  
  public static final int abc_search_hint = 2131952584;
  
  public static final int abc_searchview_description_clear = 2131952585;
  
  public static final int abc_searchview_description_query = 2131952586;
  
  public static final int abc_searchview_description_search = 2131952587;
  
  public static final int abc_searchview_description_submit = 2131952588;
  
  public static final int abc_searchview_description_voice = 2131952589;
  
  public static final int abc_shareactionprovider_share_with = 2131952590;
  
  public static final int abc_shareactionprovider_share_with_application = 2131952591;
  
  public static final int abc_toolbar_collapse_description = 2131952592;
  
  /**
   * These four consecutive fields run from 2131952679 to 2131952682. Like every field here they
   * are compile-time constants copied into callers, so renaming or renumbering one takes effect
   * only after its users are recompiled.
   */
  public static final int brvah_load_complete = 2131952679;
  
  public static final int brvah_load_end = 2131952680;
  
  public static final int brvah_load_failed = 2131952681;
  
  public static final int brvah_loading = 2131952682;
  
  public static final int search_menu_title = 2131954432;
  
  public static final int status_bar_notification_info_overflow = 2131954551;
  
  /**
   * The private constructor keeps the class from being instantiated, because it exists only to
   * hold the static fields above.
   */
  private R$string() {}
}
