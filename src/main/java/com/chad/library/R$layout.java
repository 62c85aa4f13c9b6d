/*
 * Holds int identifiers for layout resources in this package, one public static final field per
 * layout name, so code can refer to a layout through a named constant instead of a bare number.
 * There is no state, no behaviour and no call order to respect: each field stands alone and the
 * class acts only as a namespace for these values.
 */
package com.chad.library;

public final class R$layout {
  /**
   * Each field is a static final int set to a literal, which makes it a compile-time constant.
   * Java copies the value into any class that reads it, so a changed value only reaches those
   * classes once they are recompiled.
   */
  public static final int abc_action_bar_title_item = 2131558417;
  
  public static final int abc_action_bar_up_container = 2131558418;
  
  public static final int abc_action_menu_item_layout = 2131558419;
  
  public static final int abc_action_menu_layout = 2131558420;
  
  public static final int abc_action_mode_bar = 2131558421;
  
  public static final int abc_action_mode_close_item_material = 2131558422;
  
  public static final int abc_activity_chooser_view = 2131558423;
  
  public static final int abc_activity_chooser_view_list_item = 2131558424;
  
  public static final int abc_alert_dialog_button_bar_material = 2131558425;
  
  public static final int abc_alert_dialog_material = 2131558426;
  
  public static final int abc_alert_dialog_title_material = 2131558427;
  
  public static final int abc_cascading_menu_item_layout = 2131558428;
  
  /**
   * Values in this first group rise by one in name order, but nothing depends on that pattern, and
   * the gaps further down show it does not hold for the whole class.
   */
  public static final int abc_dialog_title_material = 2131558429;
  
  public static final int abc_expanded_menu_layout = 2131558430;
  
  public static final int abc_list_menu_item_checkbox = 2131558431;
  
  public static final int abc_list_menu_item_icon = 2131558432;
  
  public static final int abc_list_menu_item_layout = 2131558433;
  
  public static final int abc_list_menu_item_radio = 2131558434;
  
  public static final int abc_popup_menu_header_item_layout = 2131558435;
  
  public static final int abc_popup_menu_item_layout = 2131558436;
  
  public static final int abc_screen_content_include = 2131558437;
  
  public static final int abc_screen_simple = 2131558438;
  
  public static final int abc_screen_simple_overlay_action_mode = 2131558439;
  
  public static final int abc_screen_toolbar = 2131558440;
  
  public static final int abc_search_dropdown_item_icons_2line = 2131558441;
  
  public static final int abc_search_view = 2131558442;
  
  public static final int abc_select_dialog_material = 2131558443;
  
  public static final int abc_tooltip = 2131558444;
  
  /**
   * This identifier sits well after the previous one, so no code should compute one layout
   * identifier from another by adding offsets.
   */
  public static final int brvah_quick_view_load_more = 2131558538;
  
  public static final int custom_dialog = 2131558584;
  
  public static final int notification_action = 2131559172;
  
  public static final int notification_action_tombstone = 2131559173;
  
  public static final int notification_template_custom_big = 2131559180;
  
  public static final int notification_template_icon_group = 2131559181;
  
  public static final int notification_template_part_chronometer = 2131559185;
  
  public static final int notification_template_part_time = 2131559186;
  
  public static final int select_dialog_item_material = 2131559355;
  
  public static final int select_dialog_multichoice_material = 2131559356;
  
  public static final int select_dialog_singlechoice_material = 2131559357;
  
  public static final int support_simple_spinner_dropdown_item = 2131559371;
  
  /**
   * The private constructor stops instances from being created, since the class only carries
   * static constants and has nothing to initialise.
   */
  private R$layout() {}
}
