/*
 * Maps each of 1382 color names to a distinct int identifier of the kind Android resource lookups
 * take, and holds no other logic: callers only read the static fields. The fields are ordered by
 * the character codes of their names, so uppercase names come first, then names that start with an
 * underscore, then lowercase ones. The values rise along that order from 0x7f060000 to 0x7f06056f.
 * Each field is a compile-time constant, so the compiler copies its number into every class that
 * reads it, and such a class keeps the old number until it is recompiled. No state is shared and
 * no call order applies.
 */
package com.dravivo.common;

/** color */
public final class R$color {
  /**
   * 0x7f060000 is the lowest value in the table and equals 2131099648 in decimal. The highest,
   * 0x7f06056f, equals 2131101039. Both are below Integer.MAX_VALUE (2147483647), so every value
   * is a positive int, and a plain signed comparison orders them the same way the hex does. This
   * uppercase COLOR_333333 and the lowercase color_333333 further down are separate fields with
   * separate values (0x7f060000 and 0x7f0600f7). Java names are case-sensitive, so a mistake in
   * case still compiles and quietly selects the other entry.
   */
  public static final int COLOR_333333 = 0x7f060000;
  /**
   * COLOR_A1 is exactly one above COLOR_333333 (0x7f060001 − 0x7f060000 = 1) only because no other
   * name sorts between them. The distance between two fields comes from where their names fall in
   * the order, so code should not depend on it. Because each field is a constant expression, it
   * can also serve directly as a case label in a switch over an int.
   */
  public static final int COLOR_A1 = 0x7f060001;
  public static final int COLOR_A2 = 0x7f060002;
  public static final int COLOR_B1 = 0x7f060003;
  public static final int COLOR_B2 = 0x7f060004;
  public static final int COLOR_B3 = 0x7f060005;
  public static final int COLOR_DA1 = 0x7f060006;
  public static final int COLOR_DA2 = 0x7f060007;
  /**
   * In the _E/_S pairs from here through COLOR_G3_S, the _E name sorts first because 'E' (69)
   * comes before 'S' (83), so it gets the lower value: COLOR_DG1_E is 0x7f060008 and COLOR_DG1_S
   * is 0x7f060009. The pairing shows only in the names. Code that needs both members should name
   * both fields rather than derive one from the other.
   */
  public static final int COLOR_DG1_E = 0x7f060008;
  public static final int COLOR_DG1_S = 0x7f060009;
  public static final int COLOR_DG2_E = 0x7f06000a;
  public static final int COLOR_DG2_S = 0x7f06000b;
  public static final int COLOR_DG3_E = 0x7f06000c;
  public static final int COLOR_DG3_S = 0x7f06000d;
  /**
   * COLOR_DL1 sorts between the DG names and the DT names because 'L' falls between 'G' and 'T'.
   * The letter after D decides the place, not the trailing digit.
   */
  public static final int COLOR_DL1 = 0x7f06000e;
  public static final int COLOR_DT1 = 0x7f06000f;
  /**
   * COLOR_DT10 lands between COLOR_DT1 and COLOR_DT2 because names are compared character by
   * character. After the shared "COLOR_DT1", the next characters compared are '0' (48) and '2'
   * (50), so DT10 goes first. As a result DT10 is 0x7f060010 and DT2 is 0x7f060011, and the
   * numeric suffix does not predict the value. Code that walks the suffixes must name each field.
   */
  public static final int COLOR_DT10 = 0x7f060010;
  public static final int COLOR_DT2 = 0x7f060011;
  public static final int COLOR_DT3 = 0x7f060012;
  public static final int COLOR_DT4 = 0x7f060013;
  public static final int COLOR_DT5 = 0x7f060014;
  public static final int COLOR_DT7 = 0x7f060015;
  public static final int COLOR_DT8 = 0x7f060016;
  public static final int COLOR_DT9 = 0x7f060017;
  /**
   * COLOR_EFEFEF (0x7f060018) and c_efefef (0x7f0600c3) spell the same six characters, in
   * different case and with different prefixes. They are still two fields with two values, and
   * neither is an alias of the other in this class.
   */
  public static final int COLOR_EFEFEF = 0x7f060018;
  /**
   * The G1 to G3 pairs follow the DG pattern without the D. The _E name comes before the _S name,
   * and the six fields take the values 0x7f060019 through 0x7f06001e.
   */
  public static final int COLOR_G1_E = 0x7f060019;
  public static final int COLOR_G1_S = 0x7f06001a;
  public static final int COLOR_G2_E = 0x7f06001b;
  public static final int COLOR_G2_S = 0x7f06001c;
  public static final int COLOR_G3_E = 0x7f06001d;
  public static final int COLOR_G3_S = 0x7f06001e;
  /**
   * COLOR_GIFT sorts after COLOR_G3_S because the digit '3' (51) comes before the letter 'I' (73)
   * in the character table, which places it at 0x7f06001f.
   */
  public static final int COLOR_GIFT = 0x7f06001f;
  public static final int COLOR_L1 = 0x7f060020;
  public static final int COLOR_L2 = 0x7f060021;
  public static final int COLOR_L3 = 0x7f060022;
  /**
   * COLOR_T1 through COLOR_T9 take nine values in a row, 0x7f060023 to 0x7f06002b, because no
   * other name sorts inside that run. They are also the last COLOR_ fields. The next name,
   * FF000000, sorts after them because 'F' (70) follows 'C' (67) at the first character.
   */
  public static final int COLOR_T1 = 0x7f060023;
  public static final int COLOR_T2 = 0x7f060024;
  public static final int COLOR_T3 = 0x7f060025;
  public static final int COLOR_T4 = 0x7f060026;
  public static final int COLOR_T5 = 0x7f060027;
  public static final int COLOR_T6 = 0x7f060028;
  public static final int COLOR_T7 = 0x7f060029;
  public static final int COLOR_T8 = 0x7f06002a;
  public static final int COLOR_T9 = 0x7f06002b;
  /**
   * FF000000 through FFF200 are eight fields whose names are bare hex-like strings. They still
   * belong to the uppercase block, so they sort before every name that starts with an underscore
   * or a lowercase letter, and they take 0x7f06002c to 0x7f060033.
   */
  public static final int FF000000 = 0x7f06002c;
  /**
   * FF0E0E0B (0x7f06002d) and color_4D0E0E0B (0x7f06010c) end in the same six characters. They are
   * unrelated fields with unrelated values, as far as this class shows.
   */
  public static final int FF0E0E0B = 0x7f06002d;
  /**
   * FF171717 (0x7f06002e) and color_50alp_171717 (0x7f060112) share their trailing characters but
   * are likewise separate fields.
   */
  public static final int FF171717 = 0x7f06002e;
  /**
   * FF5959 (0x7f06002f) and color_FF5959 (0x7f060188) differ only by the color_ prefix. They are
   * two different identifiers, so renaming one in a caller changes which value it receives.
   */
  public static final int FF5959 = 0x7f06002f;
  /**
   * FF8A8A8A, color_FF8A8A8A, color_8A8A8A and color_8a8a8a share most of their characters but are
   * four separate fields, holding 0x7f060030, 0x7f060190, 0x7f060130 and 0x7f060132. Which one a
   * caller names decides the identifier it gets.
   */
  public static final int FF8A8A8A = 0x7f060030;
  /**
   * FFAFAFAF (0x7f060031), color_FFAFAFAF (0x7f0601a0), color_AFAFAF (0x7f060149) and c_afafaf
   * (0x7f0600bc) are four distinct fields. A text search for one spelling will not find uses of
   * the others.
   */
  public static final int FFAFAFAF = 0x7f060031;
  /**
   * FFBB10 (0x7f060032) and color_FFBB10 (0x7f0601a4) are two fields, not one name reachable two
   * ways.
   */
  public static final int FFBB10 = 0x7f060032;
  /**
   * FFF200 (0x7f060033) and color_FFF200 (0x7f0601b4) are likewise separate. FFF200 is the last
   * uppercase-led name, so the underscore-led group starts right after it.
   */
  public static final int FFF200 = 0x7f060033;
  /**
   * Names that start with an underscore are legal Java identifiers. They sort here, after every
   * uppercase name and before every lowercase one, because '_' (95) lies between 'Z' (90) and 'a'
   * (97). The seven _xpopup_ fields hold 0x7f060034 through 0x7f06003a.
   */
  public static final int _xpopup_content_color = 0x7f060034;
  public static final int _xpopup_dark_color = 0x7f060035;
  public static final int _xpopup_light_color = 0x7f060036;
  /**
   * _xpopup_list_dark_divider comes before _xpopup_list_divider because, after the shared
   * "_xpopup_list_d", the 'a' of "dark" sorts before the 'i' of "divider".
   */
  public static final int _xpopup_list_dark_divider = 0x7f060037;
  public static final int _xpopup_list_divider = 0x7f060038;
  public static final int _xpopup_title_color = 0x7f060039;
  public static final int _xpopup_white_color = 0x7f06003a;
  /**
   * a2a2a2 opens the lowercase block at 0x7f06003b. It comes before the abc_ names because the
   * digit '2' sorts before the letter 'b'.
   */
  public static final int a2a2a2 = 0x7f06003b;
  /**
   * The 25 abc_ fields run from 0x7f06003c to 0x7f060054. Within this group, each name that has
   * both a _dark and a _light form has the _dark form first ('d' before 'l'). The _dark form
   * therefore holds the lower of two adjacent values, as with 0x7f06003c and 0x7f06003d here.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06003c;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f06003d;
  public static final int abc_btn_colored_borderless_text_material = 0x7f06003e;
  public static final int abc_btn_colored_text_material = 0x7f06003f;
  public static final int abc_color_highlight_material = 0x7f060040;
  /**
   * abc_decor_view_status_guard comes before abc_decor_view_status_guard_light because a name that
   * is a prefix of another sorts first. The two take 0x7f060041 and 0x7f060042.
   */
  public static final int abc_decor_view_status_guard = 0x7f060041;
  public static final int abc_decor_view_status_guard_light = 0x7f060042;
  public static final int abc_hint_foreground_material_dark = 0x7f060043;
  public static final int abc_hint_foreground_material_light = 0x7f060044;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060045;
  public static final int abc_primary_text_disable_only_material_light = 0x7f060046;
  public static final int abc_primary_text_material_dark = 0x7f060047;
  public static final int abc_primary_text_material_light = 0x7f060048;
  /**
   * By the same prefix rule, abc_search_url_text (0x7f060049) comes ahead of its _normal, _pressed
   * and _selected forms. Those three then follow in the order of their first differing letters: n,
   * p, s.
   */
  public static final int abc_search_url_text = 0x7f060049;
  public static final int abc_search_url_text_normal = 0x7f06004a;
  public static final int abc_search_url_text_pressed = 0x7f06004b;
  public static final int abc_search_url_text_selected = 0x7f06004c;
  public static final int abc_secondary_text_material_dark = 0x7f06004d;
  public static final int abc_secondary_text_material_light = 0x7f06004e;
  public static final int abc_tint_btn_checkable = 0x7f06004f;
  public static final int abc_tint_default = 0x7f060050;
  public static final int abc_tint_edittext = 0x7f060051;
  public static final int abc_tint_seek_thumb = 0x7f060052;
  public static final int abc_tint_spinner = 0x7f060053;
  public static final int abc_tint_switch_track = 0x7f060054;
  /**
   * accent_material_dark (0x7f060055) and accent_material_light (0x7f060056) repeat the
   * dark-before-light pattern outside the abc_ group.
   */
  public static final int accent_material_dark = 0x7f060055;
  public static final int accent_material_light = 0x7f060056;
  public static final int alpha_10_black = 0x7f060057;
  public static final int androidx_core_ripple_material_light = 0x7f060058;
  public static final int androidx_core_secondary_text_default_material_light = 0x7f060059;
  /**
   * The five angel_ fields form one run, 0x7f06005a to 0x7f06005e. angel_rank_bg comes before
   * angel_rank_text_bg because, after "angel_rank_", 'b' is compared with 't'.
   */
  public static final int angel_bg = 0x7f06005a;
  public static final int angel_item_bg = 0x7f06005b;
  public static final int angel_rank_bg = 0x7f06005c;
  public static final int angel_rank_text_bg = 0x7f06005d;
  public static final int angel_title_text = 0x7f06005e;
  public static final int auction_level_value_text_color = 0x7f06005f;
  public static final int b9b9b9 = 0x7f060060;
  /**
   * background_gray1 sits between the background_floating_material and background_material pairs
   * because "gray1" falls between "floating" and "material" in text order. So the two dark/light
   * pairs are not contiguous with each other.
   */
  public static final int background_floating_material_dark = 0x7f060061;
  public static final int background_floating_material_light = 0x7f060062;
  public static final int background_gray1 = 0x7f060063;
  public static final int background_material_dark = 0x7f060064;
  public static final int background_material_light = 0x7f060065;
  /**
   * bbl_999999 (0x7f060066), color_999999 (0x7f060138) and notice_999999 (0x7f06049e) are three
   * fields with the same trailing digits and three different values.
   */
  public static final int bbl_999999 = 0x7f060066;
  public static final int bbl_ff0000 = 0x7f060067;
  public static final int bgstorke = 0x7f060068;
  /**
   * The black block runs from black (0x7f060069) to black95unalpha (0x7f060091) and follows
   * characters, not numbers. black100unalpha sits between black10 and black10unalpha because
   * "black10" is a prefix of it, and '0' then sorts before 'u'. A lookup keyed by the numeric
   * suffix must therefore map each number to its field explicitly.
   */
  public static final int black = 0x7f060069;
  public static final int black0unalpha = 0x7f06006a;
  public static final int black10 = 0x7f06006b;
  public static final int black100unalpha = 0x7f06006c;
  public static final int black10unalpha = 0x7f06006d;
  public static final int black15 = 0x7f06006e;
  public static final int black15unalpha = 0x7f06006f;
  public static final int black20 = 0x7f060070;
  public static final int black20unalpha = 0x7f060071;
  public static final int black25 = 0x7f060072;
  public static final int black25unalpha = 0x7f060073;
  public static final int black30 = 0x7f060074;
  public static final int black30unalpha = 0x7f060075;
  public static final int black35 = 0x7f060076;
  public static final int black35unalpha = 0x7f060077;
  public static final int black40 = 0x7f060078;
  public static final int black40unalpha = 0x7f060079;
  public static final int black45 = 0x7f06007a;
  public static final int black45unalpha = 0x7f06007b;
  /**
   * black5 (0x7f06007c) falls after black45unalpha and before black50, not next to black0unalpha,
   * because its second digit '5' is compared with the two-digit names. Its partner black5unalpha
   * (0x7f060081) is five values later, behind black50, black50unalpha, black55 and black55unalpha.
   * So a name and its unalpha form are not always adjacent.
   */
  public static final int black5 = 0x7f06007c;
  public static final int black50 = 0x7f06007d;
  public static final int black50unalpha = 0x7f06007e;
  public static final int black55 = 0x7f06007f;
  public static final int black55unalpha = 0x7f060080;
  public static final int black5unalpha = 0x7f060081;
  public static final int black60 = 0x7f060082;
  public static final int black60unalpha = 0x7f060083;
  public static final int black65 = 0x7f060084;
  public static final int black65unalpha = 0x7f060085;
  public static final int black70 = 0x7f060086;
  public static final int black70unalpha = 0x7f060087;
  public static final int black75 = 0x7f060088;
  public static final int black75unalpha = 0x7f060089;
  public static final int black80 = 0x7f06008a;
  public static final int black80unalpha = 0x7f06008b;
  public static final int black85 = 0x7f06008c;
  public static final int black85unalpha = 0x7f06008d;
  public static final int black90 = 0x7f06008e;
  public static final int black90unalpha = 0x7f06008f;
  public static final int black95 = 0x7f060090;
  public static final int black95unalpha = 0x7f060091;
  /**
   * black_forty, black_four and black_sixty come after every black name that continues with a
   * digit, because '_' (95) sorts after all digits (48 to 57). black_forty comes before black_four
   * because 'r' sorts before 'u'. The blackgold_ names come after all three since '_' sorts before
   * 'g'.
   */
  public static final int black_forty = 0x7f060092;
  public static final int black_four = 0x7f060093;
  public static final int black_sixty = 0x7f060094;
  public static final int blackgold_bigphotgo_bottom = 0x7f060095;
  public static final int blackgold_bigphotgo_text = 0x7f060096;
  public static final int blackgold_lovephoto = 0x7f060097;
  public static final int blackgold_textcolor = 0x7f060098;
  public static final int bossgrey = 0x7f060099;
  /**
   * The five bottom_view_ fields run 0x7f06009a to 0x7f06009e. bottom_view_bg_color comes before
   * bottom_view_bg_color_4_video because it is a prefix of it. The tab-text "selector" name sits
   * between "selected" and "unselected" because "selecte" is followed by 'd' (selected) and
   * "selecto" by 'o' (selector).
   */
  public static final int bottom_view_bg_color = 0x7f06009a;
  public static final int bottom_view_bg_color_4_video = 0x7f06009b;
  public static final int bottom_view_tab_text_color_selected = 0x7f06009c;
  public static final int bottom_view_tab_text_color_selector = 0x7f06009d;
  public static final int bottom_view_tab_text_color_unselected = 0x7f06009e;
  public static final int breath_red = 0x7f06009f;
  /**
   * The six bright_foreground_ fields pair dark and light under three middle words, disabled,
   * inverse and material, which sort in that order. Each pair keeps dark first, from 0x7f0600a0 to
   * 0x7f0600a5.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f0600a0;
  public static final int bright_foreground_disabled_material_light = 0x7f0600a1;
  public static final int bright_foreground_inverse_material_dark = 0x7f0600a2;
  public static final int bright_foreground_inverse_material_light = 0x7f0600a3;
  public static final int bright_foreground_material_dark = 0x7f0600a4;
  public static final int bright_foreground_material_light = 0x7f0600a5;
  public static final int bubble_cancel_text_color = 0x7f0600a6;
  public static final int bubble_effective_time_selector = 0x7f0600a7;
  public static final int button_material_dark = 0x7f0600a8;
  public static final int button_material_light = 0x7f0600a9;
  /**
   * The 40 c_ fields run from 0x7f0600aa to 0x7f0600d1. Here a name with an added suffix comes
   * directly after its base name, as with c_191919 (0x7f0600ac) and c_191919_10 (0x7f0600ad), or
   * c_ff6177 and c_ff6177_50 (0x7f0600c7 and 0x7f0600c8).
   */
  public static final int c_12d6e2 = 0x7f0600aa;
  public static final int c_14e9cb = 0x7f0600ab;
  public static final int c_191919 = 0x7f0600ac;
  public static final int c_191919_10 = 0x7f0600ad;
  public static final int c_1b1c33 = 0x7f0600ae;
  public static final int c_1ccddb = 0x7f0600af;
  public static final int c_2cc082 = 0x7f0600b0;
  public static final int c_3300000 = 0x7f0600b1;
  public static final int c_37ded6 = 0x7f0600b2;
  public static final int c_3d3d3d = 0x7f0600b3;
  public static final int c_42d6c1 = 0x7f0600b4;
  public static final int c_45cd50 = 0x7f0600b5;
  public static final int c_4b4b4b = 0x7f0600b6;
  public static final int c_4ca9ff = 0x7f0600b7;
  public static final int c_943502 = 0x7f0600b8;
  /**
   * c_949494, c_9494941 and c_9494942 are three separate fields at 0x7f0600b9, 0x7f0600ba and
   * 0x7f0600bb. The last two extend the first by one digit, so they sort right after it.
   */
  public static final int c_949494 = 0x7f0600b9;
  public static final int c_9494941 = 0x7f0600ba;
  public static final int c_9494942 = 0x7f0600bb;
  public static final int c_afafaf = 0x7f0600bc;
  public static final int c_c8c9cd = 0x7f0600bd;
  public static final int c_cc00000 = 0x7f0600be;
  public static final int c_d9d9d9 = 0x7f0600bf;
  public static final int c_e6e6ef = 0x7f0600c0;
  public static final int c_ededed = 0x7f0600c1;
  public static final int c_ee4e44 = 0x7f0600c2;
  public static final int c_efefef = 0x7f0600c3;
  public static final int c_f4d14f = 0x7f0600c4;
  public static final int c_f941ff = 0x7f0600c5;
  /**
   * c_female sorts after c_f941ff because the digit '9' comes before 'e', and before c_ff6177
   * because 'e' comes before 'f'. c_info_item_label_text_color, c_male and c_mystery close the
   * group as the only c_ names whose first letter is later than 'f'.
   */
  public static final int c_female = 0x7f0600c6;
  public static final int c_ff6177 = 0x7f0600c7;
  public static final int c_ff6177_50 = 0x7f0600c8;
  public static final int c_ff9100 = 0x7f0600c9;
  public static final int c_ffae13 = 0x7f0600ca;
  public static final int c_ffb84c = 0x7f0600cb;
  public static final int c_ffc75b = 0x7f0600cc;
  public static final int c_ffd327 = 0x7f0600cd;
  public static final int c_ffde9a = 0x7f0600ce;
  public static final int c_info_item_label_text_color = 0x7f0600cf;
  public static final int c_male = 0x7f0600d0;
  public static final int c_mystery = 0x7f0600d1;
  /**
   * The four cardview_ fields hold 0x7f0600d2 to 0x7f0600d5. cardview_shadow_end_color comes
   * before cardview_shadow_start_color because 'e' sorts before 's'.
   */
  public static final int cardview_dark_background = 0x7f0600d2;
  public static final int cardview_light_background = 0x7f0600d3;
  public static final int cardview_shadow_end_color = 0x7f0600d4;
  public static final int cardview_shadow_start_color = 0x7f0600d5;
  public static final int category_blue = 0x7f0600d6;
  public static final int certification_text_bg = 0x7f0600d7;
  public static final int certification_text_bg_444444 = 0x7f0600d8;
  public static final int chat_bg = 0x7f0600d9;
  /**
   * checkbox_themeable_attribute_color (0x7f0600da) and radiobutton_themeable_attribute_color
   * (0x7f0604c3) share a long suffix but sit far apart, because only the leading word decides
   * position.
   */
  public static final int checkbox_themeable_attribute_color = 0x7f0600da;
  public static final int code_text_bg = 0x7f0600db;
  /**
   * colorAccent, colorPrimary and colorPrimaryDark come before every color_ field even though all
   * of them start with "color". At the sixth character, 'A' (65) and 'P' (80) sort below '_' (95).
   * So colorAccent is 0x7f0600dc while color_00403F41 is 0x7f0600df.
   */
  public static final int colorAccent = 0x7f0600dc;
  /**
   * colorPrimary comes before colorPrimaryDark as its prefix, giving 0x7f0600dd and 0x7f0600de.
   */
  public static final int colorPrimary = 0x7f0600dd;
  public static final int colorPrimaryDark = 0x7f0600de;
  /**
   * The color_ block spans 294 fields, from 0x7f0600df to 0x7f060206. Within it, names whose first
   * character after color_ is a digit come first, then those starting with an uppercase letter,
   * then lowercase ones. So color_FFFFFF (0x7f0601bd) is followed directly by color_a5a5a5
   * (0x7f0601be).
   */
  public static final int color_00403F41 = 0x7f0600df;
  public static final int color_007AFF = 0x7f0600e0;
  /**
   * Names with a _material suffix fall among the plain hex-like names by their leading characters.
   * color_009688_material (0x7f0600e1) sits between color_007AFF and color_00bcd4_material.
   */
  public static final int color_009688_material = 0x7f0600e1;
  public static final int color_00bcd4_material = 0x7f0600e2;
  public static final int color_00ffffff = 0x7f0600e3;
  public static final int color_03a9f4_material = 0x7f0600e4;
  public static final int color_0F7F168C = 0x7f0600e5;
  public static final int color_15alp_ffffff = 0x7f0600e6;
  public static final int color_18B2C9 = 0x7f0600e7;
  public static final int color_194970 = 0x7f0600e8;
  public static final int color_1AA8FF = 0x7f0600e9;
  public static final int color_1BBB32 = 0x7f0600ea;
  public static final int color_1DFF35 = 0x7f0600eb;
  public static final int color_1e78ff = 0x7f0600ec;
  public static final int color_2196f3_material = 0x7f0600ed;
  public static final int color_222222 = 0x7f0600ee;
  public static final int color_298CFF = 0x7f0600ef;
  public static final int color_2BA4ED = 0x7f0600f0;
  public static final int color_2C2B2D = 0x7f0600f1;
  /**
   * color_2C2C2C (0x7f0600f2) and color_2c2c2c (0x7f0600f4) differ only in letter case and are two
   * fields. color_2EB3FD (0x7f0600f3) sits between them because, at the first differing character,
   * 'C' (67) < 'E' (69) < 'c' (99).
   */
  public static final int color_2C2C2C = 0x7f0600f2;
  public static final int color_2EB3FD = 0x7f0600f3;
  public static final int color_2c2c2c = 0x7f0600f4;
  /**
   * color_313131 (0x7f0600f5), color_FF313131 (0x7f060185) and ff313131 (0x7f060274) all end in
   * 313131, yet each has its own value.
   */
  public static final int color_313131 = 0x7f0600f5;
  public static final int color_31A6FF = 0x7f0600f6;
  /**
   * color_333333 is followed by color_333333_30, _50 and _60 (0x7f0600f8 to 0x7f0600fa) because
   * each one extends its name. The digits after the underscore then order those three among
   * themselves.
   */
  public static final int color_333333 = 0x7f0600f7;
  public static final int color_333333_30 = 0x7f0600f8;
  public static final int color_333333_50 = 0x7f0600f9;
  public static final int color_333333_60 = 0x7f0600fa;
  public static final int color_33ffffff = 0x7f0600fb;
  public static final int color_343434 = 0x7f0600fc;
  public static final int color_34B2E6 = 0x7f0600fd;
  public static final int color_36C840 = 0x7f0600fe;
  public static final int color_3C3C3C = 0x7f0600ff;
  public static final int color_3C99FF = 0x7f060100;
  public static final int color_3DCE4C = 0x7f060101;
  public static final int color_3E9AFF = 0x7f060102;
  public static final int color_3f51b5_material = 0x7f060103;
  /**
   * color_403F41 (0x7f060104) and color_00403F41 (0x7f0600df) are separate fields. The two leading
   * zeros put the second one at the very start of the color_ block.
   */
  public static final int color_403F41 = 0x7f060104;
  public static final int color_424242 = 0x7f060105;
  public static final int color_43DAFF = 0x7f060106;
  public static final int color_441242 = 0x7f060107;
  public static final int color_48FF57 = 0x7f060108;
  public static final int color_493D27 = 0x7f060109;
  public static final int color_49E35F = 0x7f06010a;
  public static final int color_4B4B4B = 0x7f06010b;
  public static final int color_4D0E0E0B = 0x7f06010c;
  public static final int color_4D4D4D = 0x7f06010d;
  public static final int color_4E4E4E = 0x7f06010e;
  public static final int color_4FACEA = 0x7f06010f;
  public static final int color_4caf50_material = 0x7f060110;
  public static final int color_50ADEA = 0x7f060111;
  /**
   * color_50alp_171717 sorts after color_50ADEA because, after the shared "50", uppercase 'A' (65)
   * comes before lowercase 'a' (97).
   */
  public static final int color_50alp_171717 = 0x7f060112;
  public static final int color_514A33 = 0x7f060113;
  public static final int color_52C4FF = 0x7f060114;
  public static final int color_575757 = 0x7f060115;
  public static final int color_57A4FF = 0x7f060116;
  public static final int color_5A5A5A = 0x7f060117;
  public static final int color_5A9FFF = 0x7f060118;
  public static final int color_5B6EFF = 0x7f060119;
  public static final int color_5F5F5F = 0x7f06011a;
  public static final int color_5fff68 = 0x7f06011b;
  public static final int color_607d8b_material = 0x7f06011c;
  public static final int color_6152ff = 0x7f06011d;
  public static final int color_636363 = 0x7f06011e;
  public static final int color_63C2F4 = 0x7f06011f;
  public static final int color_666666 = 0x7f060120;
  public static final int color_673ab7_material = 0x7f060121;
  public static final int color_689F38_material = 0x7f060122;
  public static final int color_6A20AD = 0x7f060123;
  public static final int color_6A6A6A = 0x7f060124;
  public static final int color_6B6B6B = 0x7f060125;
  /**
   * color_7676FF is 0x7f060127, two above color_6B6B6B's 0x7f060125. Neighbouring values are not
   * always one apart, so one identifier cannot be computed by adding an offset to another.
   */
  public static final int color_7676FF = 0x7f060127;
  public static final int color_777777 = 0x7f060128;
  public static final int color_78DCEB = 0x7f060129;
  public static final int color_795548_material = 0x7f06012a;
  public static final int color_7983FA = 0x7f06012b;
  public static final int color_80CBC4 = 0x7f06012c;
  public static final int color_818181 = 0x7f06012d;
  public static final int color_81C784_material = 0x7f06012e;
  public static final int color_878282 = 0x7f06012f;
  /**
   * color_8A8A8A (0x7f060130) and color_8a8a8a (0x7f060132) differ only in case. color_8CD4FF
   * (0x7f060131) sorts between them because 'A' < 'C' < 'a'.
   */
  public static final int color_8A8A8A = 0x7f060130;
  public static final int color_8CD4FF = 0x7f060131;
  public static final int color_8a8a8a = 0x7f060132;
  public static final int color_959595 = 0x7f060133;
  public static final int color_967dfc = 0x7f060134;
  public static final int color_979797 = 0x7f060135;
  public static final int color_989898 = 0x7f060136;
  public static final int color_9982F8 = 0x7f060137;
  public static final int color_999999 = 0x7f060138;
  public static final int color_9A9A9A = 0x7f060139;
  public static final int color_9E60FF = 0x7f06013a;
  public static final int color_9F60FF = 0x7f06013b;
  public static final int color_9c27b0_material = 0x7f06013c;
  public static final int color_9c9c9c = 0x7f06013d;
  public static final int color_9e9e9e_material = 0x7f06013e;
  public static final int color_A59D80 = 0x7f06013f;
  public static final int color_A6A6A6 = 0x7f060140;
  public static final int color_A98665 = 0x7f060141;
  public static final int color_A9A6FE = 0x7f060142;
  public static final int color_A9A9A9 = 0x7f060143;
  public static final int color_AAAAAA = 0x7f060144;
  public static final int color_ABABAB = 0x7f060145;
  public static final int color_ADB3FF = 0x7f060146;
  public static final int color_ADEFFF = 0x7f060147;
  public static final int color_AF44FF = 0x7f060148;
  public static final int color_AFAFAF = 0x7f060149;
  /**
   * color_B085FF (0x7f06014a) and color_FFB085FF (0x7f0601a1) are separate fields. The FF-prefixed
   * name sorts much later because its second character 'F' comes after 'B'.
   */
  public static final int color_B085FF = 0x7f06014a;
  public static final int color_B1DDFF = 0x7f06014b;
  public static final int color_B1EFF = 0x7f06014c;
  public static final int color_B3CDFF = 0x7f06014d;
  public static final int color_B6B6B6 = 0x7f06014e;
  public static final int color_B8B8B8 = 0x7f06014f;
  public static final int color_BBBBBB = 0x7f060150;
  public static final int color_BCA0FE = 0x7f060151;
  public static final int color_BDBDBD = 0x7f060152;
  /**
   * color_C074FF (0x7f060153) and color_FFC074FF (0x7f0601a6) are likewise two fields with
   * different values.
   */
  public static final int color_C074FF = 0x7f060153;
  public static final int color_C0C0C0 = 0x7f060154;
  public static final int color_C272FF = 0x7f060155;
  public static final int color_C37AFF = 0x7f060156;
  public static final int color_C472FF = 0x7f060157;
  public static final int color_C4C4C4 = 0x7f060158;
  public static final int color_C5B5FF = 0x7f060159;
  public static final int color_C8C7CC = 0x7f06015a;
  public static final int color_C8C8C8 = 0x7f06015b;
  public static final int color_CB86FF = 0x7f06015c;
  public static final int color_CDCDCD = 0x7f06015d;
  public static final int color_D05AA6 = 0x7f06015e;
  public static final int color_D1D1D1 = 0x7f06015f;
  public static final int color_D5D5D5 = 0x7f060160;
  public static final int color_D895FF = 0x7f060161;
  public static final int color_D8D8D8 = 0x7f060162;
  public static final int color_DAA8FF = 0x7f060163;
  public static final int color_DAADFF = 0x7f060164;
  public static final int color_E3DDE6 = 0x7f060165;
  public static final int color_E4DDFF = 0x7f060166;
  /**
   * color_E5E5E5 (0x7f060167), color_FFE5E5E5 (0x7f0601b0) and color_e5e5e5 (0x7f0601d6) are three
   * distinct fields. The lowercase one sits in the lowercase-led part of the block.
   */
  public static final int color_E5E5E5 = 0x7f060167;
  public static final int color_E8F0FF = 0x7f060168;
  public static final int color_F2E3FF = 0x7f060169;
  public static final int color_F3F3F3 = 0x7f06016a;
  public static final int color_F4A2BE = 0x7f06016b;
  public static final int color_F4F4F4 = 0x7f06016c;
  public static final int color_F5768A = 0x7f06016d;
  public static final int color_F5F5F5 = 0x7f06016e;
  public static final int color_F6435B = 0x7f06016f;
  public static final int color_F6F4F4 = 0x7f060170;
  public static final int color_F6F6F6 = 0x7f060171;
  public static final int color_F79645 = 0x7f060172;
  public static final int color_F7F7F7 = 0x7f060173;
  public static final int color_F8F8F8 = 0x7f060174;
  public static final int color_F9F9F9 = 0x7f060175;
  /**
   * color_FAD201 (0x7f060176), color_FFFAD201 (0x7f0601b9) and color_fad201 (0x7f0601df) are three
   * distinct fields, and color_FAD800 is a fourth, similar-looking name right after the first.
   */
  public static final int color_FAD201 = 0x7f060176;
  public static final int color_FAD800 = 0x7f060177;
  /**
   * color_FAFAFA (0x7f060178) and color_FFFAFAFA (0x7f0601ba) are separate fields.
   */
  public static final int color_FAFAFA = 0x7f060178;
  public static final int color_FC71A0 = 0x7f060179;
  public static final int color_FCFCFC = 0x7f06017a;
  public static final int color_FD5B75 = 0x7f06017b;
  public static final int color_FDFAFF = 0x7f06017c;
  public static final int color_FE2B54 = 0x7f06017d;
  public static final int color_FE5858 = 0x7f06017e;
  public static final int color_FE5F63 = 0x7f06017f;
  public static final int color_FE78CA = 0x7f060180;
  public static final int color_FE9947 = 0x7f060181;
  public static final int color_FEC700 = 0x7f060182;
  public static final int color_FEFEFE = 0x7f060183;
  public static final int color_FF2B2B2B = 0x7f060184;
  public static final int color_FF313131 = 0x7f060185;
  public static final int color_FF4040 = 0x7f060186;
  public static final int color_FF5151 = 0x7f060187;
  public static final int color_FF5959 = 0x7f060188;
  public static final int color_FF5F00 = 0x7f060189;
  public static final int color_FF66666 = 0x7f06018a;
  public static final int color_FF7844 = 0x7f06018b;
  public static final int color_FF7C7C = 0x7f06018c;
  public static final int color_FF805613 = 0x7f06018d;
  public static final int color_FF8678 = 0x7f06018e;
  public static final int color_FF8888 = 0x7f06018f;
  public static final int color_FF8A8A8A = 0x7f060190;
  public static final int color_FF8AA3 = 0x7f060191;
  public static final int color_FF8C9E = 0x7f060192;
  public static final int color_FF8F58 = 0x7f060193;
  public static final int color_FF9574 = 0x7f060194;
  public static final int color_FF9879 = 0x7f060195;
  public static final int color_FF9CE0 = 0x7f060196;
  public static final int color_FF9E33D = 0x7f060197;
  public static final int color_FFA27E = 0x7f060198;
  public static final int color_FFA90E = 0x7f060199;
  public static final int color_FFA91A = 0x7f06019a;
  public static final int color_FFA9D0 = 0x7f06019b;
  public static final int color_FFAA4C = 0x7f06019c;
  public static final int color_FFAB26 = 0x7f06019d;
  public static final int color_FFAB8A = 0x7f06019e;
  public static final int color_FFACACAC = 0x7f06019f;
  public static final int color_FFAFAFAF = 0x7f0601a0;
  public static final int color_FFB085FF = 0x7f0601a1;
  public static final int color_FFB109 = 0x7f0601a2;
  public static final int color_FFB6CF = 0x7f0601a3;
  public static final int color_FFBB10 = 0x7f0601a4;
  public static final int color_FFBEAB = 0x7f0601a5;
  public static final int color_FFC074FF = 0x7f0601a6;
  public static final int color_FFC227 = 0x7f0601a7;
  public static final int color_FFC300 = 0x7f0601a8;
  public static final int color_FFC8D0 = 0x7f0601a9;
  public static final int color_FFCDB3 = 0x7f0601aa;
  public static final int color_FFD114 = 0x7f0601ab;
  public static final int color_FFD454 = 0x7f0601ac;
  public static final int color_FFD891 = 0x7f0601ad;
  public static final int color_FFE247 = 0x7f0601ae;
  public static final int color_FFE396FA = 0x7f0601af;
  public static final int color_FFE5E5E5 = 0x7f0601b0;
  public static final int color_FFEDB0 = 0x7f0601b1;
  public static final int color_FFEDEDED = 0x7f0601b2;
  public static final int color_FFF011 = 0x7f0601b3;
  public static final int color_FFF200 = 0x7f0601b4;
  public static final int color_FFF27338 = 0x7f0601b5;
  public static final int color_FFF2B3 = 0x7f0601b6;
  public static final int color_FFF55CE6_material = 0x7f0601b7;
  public static final int color_FFF8E3 = 0x7f0601b8;
  public static final int color_FFFAD201 = 0x7f0601b9;
  public static final int color_FFFAFAFA = 0x7f0601ba;
  public static final int color_FFFF3F3F = 0x7f0601bb;
  public static final int color_FFFFF6 = 0x7f0601bc;
  /**
   * color_FFFFFF (0x7f0601bd), color_white (0x7f060204), white (0x7f060533) and ucrop_color_white
   * (0x7f060521) are four distinct fields. This class does not show whether they name the same
   * shade, so swapping one for another changes which entry a lookup resolves. color_FFFFFF is also
   * the last uppercase-led color_ name.
   */
  public static final int color_FFFFFF = 0x7f0601bd;
  public static final int color_a5a5a5 = 0x7f0601be;
  /**
   * color_app_yellow and color_app_yellow_eight are adjacent (0x7f0601bf and 0x7f0601c0) because
   * the first is a prefix of the second. color_yellow and color_yellow_chat sit far away at the
   * end of the block.
   */
  public static final int color_app_yellow = 0x7f0601bf;
  public static final int color_app_yellow_eight = 0x7f0601c0;
  public static final int color_b3000000 = 0x7f0601c1;
  public static final int color_background = 0x7f0601c2;
  /**
   * color_barrage_end (0x7f0601c3) comes before color_barrage_start (0x7f0601c4) because 'e' sorts
   * before 's'. The same comparison orders every pair of names in the table that differ only by
   * end versus start, so the end-named field always holds the lower value.
   */
  public static final int color_barrage_end = 0x7f0601c3;
  public static final int color_barrage_start = 0x7f0601c4;
  public static final int color_bd4848 = 0x7f0601c5;
  /**
   * color_c9beb2 is 0x7f0601c7, two above color_bd4848 at 0x7f0601c5. This is another place where
   * neighbouring fields are not one apart.
   */
  public static final int color_c9beb2 = 0x7f0601c7;
  public static final int color_cccccc = 0x7f0601c8;
  public static final int color_ccffffff = 0x7f0601c9;
  public static final int color_cddc39_material = 0x7f0601ca;
  public static final int color_chair_name = 0x7f0601cb;
  public static final int color_chat_item_bg = 0x7f0601cc;
  public static final int color_chat_name = 0x7f0601cd;
  public static final int color_color_7CDEFF = 0x7f0601ce;
  public static final int color_common_bg = 0x7f0601cf;
  public static final int color_confirm_gray = 0x7f0601d0;
  public static final int color_d38f62 = 0x7f0601d1;
  public static final int color_d9d9d9 = 0x7f0601d2;
  public static final int color_default_ff728ac6 = 0x7f0601d3;
  public static final int color_dialog_gray = 0x7f0601d4;
  public static final int color_e0e0e0 = 0x7f0601d5;
  public static final int color_e5e5e5 = 0x7f0601d6;
  public static final int color_e6000000 = 0x7f0601d7;
  public static final int color_e91e63_material = 0x7f0601d8;
  public static final int color_eeeeee = 0x7f0601d9;
  /**
   * color_end (0x7f0601da) and color_start (0x7f060201) are far apart: 38 other names sort between
   * "color_end" and "color_start". Their values are no closer than any other two unrelated fields.
   */
  public static final int color_end = 0x7f0601da;
  public static final int color_f15ce6 = 0x7f0601db;
  public static final int color_f2f2f2 = 0x7f0601dc;
  public static final int color_f44336_material = 0x7f0601dd;
  public static final int color_f7f7f7 = 0x7f0601de;
  public static final int color_fad201 = 0x7f0601df;
  public static final int color_fb8a9c = 0x7f0601e0;
  public static final int color_fbd089 = 0x7f0601e1;
  public static final int color_fdad47 = 0x7f0601e2;
  public static final int color_ff43b0f0 = 0x7f0601e3;
  public static final int color_ff5722_material = 0x7f0601e4;
  public static final int color_ff666666 = 0x7f0601e5;
  public static final int color_ff6c6c6c = 0x7f0601e6;
  public static final int color_ff7f7f = 0x7f0601e7;
  public static final int color_ff9800_material = 0x7f0601e8;
  public static final int color_ffa20d = 0x7f0601e9;
  public static final int color_ffa25f = 0x7f0601ea;
  public static final int color_ffb210 = 0x7f0601eb;
  public static final int color_ffb5b5b5 = 0x7f0601ec;
  public static final int color_ffc107_material = 0x7f0601ed;
  public static final int color_ffdc97 = 0x7f0601ee;
  public static final int color_ffeb3b_material = 0x7f0601ef;
  public static final int color_ffed3c = 0x7f0601f0;
  public static final int color_fff897 = 0x7f0601f1;
  public static final int color_fffcef = 0x7f0601f2;
  public static final int color_goto_accreditation_rule = 0x7f0601f3;
  public static final int color_list_bg = 0x7f0601f4;
  public static final int color_login_tv_privacy = 0x7f0601f5;
  public static final int color_make_order_bg_select = 0x7f0601f6;
  public static final int color_make_order_txt_select = 0x7f0601f7;
  /**
   * The six color_order_ fields run 0x7f0601f8 to 0x7f0601fd. color_order_end (0x7f0601fa) and
   * color_order_start (0x7f0601fc) have color_order_gold between them, since 'g' falls between 'e'
   * and 's'.
   */
  public static final int color_order_blue = 0x7f0601f8;
  public static final int color_order_cancel = 0x7f0601f9;
  public static final int color_order_end = 0x7f0601fa;
  public static final int color_order_gold = 0x7f0601fb;
  public static final int color_order_start = 0x7f0601fc;
  public static final int color_order_yellow = 0x7f0601fd;
  public static final int color_privilege_tab_title = 0x7f0601fe;
  public static final int color_recharge_black = 0x7f0601ff;
  public static final int color_recharge_red = 0x7f060200;
  public static final int color_start = 0x7f060201;
  public static final int color_trans_FFE2B1 = 0x7f060202;
  public static final int color_txt_next_step = 0x7f060203;
  public static final int color_white = 0x7f060204;
  public static final int color_yellow = 0x7f060205;
  /**
   * color_yellow_chat closes the color_ block at 0x7f060206. common_assist_color follows because
   * "color" sorts before "common" ('l' < 'm').
   */
  public static final int color_yellow_chat = 0x7f060206;
  public static final int common_assist_color = 0x7f060207;
  /**
   * The 11 common_google_signin_btn_ fields hold _text_dark and _text_light, each followed by its
   * _default, _disabled, _focused and _pressed forms, with _tint last. The dark forms take
   * 0x7f060208 to 0x7f06020c, the light forms 0x7f06020d to 0x7f060211, and _tint takes
   * 0x7f060212.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060208;
  public static final int common_google_signin_btn_text_dark_default = 0x7f060209;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f06020a;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f06020b;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f06020c;
  public static final int common_google_signin_btn_text_light = 0x7f06020d;
  public static final int common_google_signin_btn_text_light_default = 0x7f06020e;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f06020f;
  public static final int common_google_signin_btn_text_light_focused = 0x7f060210;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f060211;
  public static final int common_google_signin_btn_tint = 0x7f060212;
  public static final int content_line_color = 0x7f060213;
  public static final int coral = 0x7f060214;
  public static final int date_femail_color = 0x7f060215;
  public static final int date_maail_color = 0x7f060216;
  public static final int date_select_stroke_color = 0x7f060217;
  public static final int date_selected_color = 0x7f060218;
  /**
   * default_background (0x7f060219) and default_background_color (0x7f06021a) are two separate
   * fields. The default_*_indicator_* names that follow are ordered by their middle words: circle,
   * line, title, underline.
   */
  public static final int default_background = 0x7f060219;
  public static final int default_background_color = 0x7f06021a;
  public static final int default_circle_indicator_fill_color = 0x7f06021b;
  public static final int default_circle_indicator_page_color = 0x7f06021c;
  public static final int default_circle_indicator_stroke_color = 0x7f06021d;
  public static final int default_line_indicator_selected_color = 0x7f06021e;
  public static final int default_line_indicator_unselected_color = 0x7f06021f;
  public static final int default_title_indicator_footer_color = 0x7f060220;
  public static final int default_title_indicator_selected_color = 0x7f060221;
  public static final int default_title_indicator_text_color = 0x7f060222;
  public static final int default_underline_indicator_selected_color = 0x7f060223;
  public static final int design_bottom_navigation_shadow_color = 0x7f060224;
  public static final int design_box_stroke_color = 0x7f060225;
  /**
   * The design_dark_default_color_ and design_default_color_ runs carry the same 13 suffixes in
   * the same order. So each dark field lies 13 below its counterpart:
   * design_dark_default_color_background is 0x7f060226 and design_default_color_background is
   * 0x7f060233, a difference of 0xd. That offset holds only because both runs are contiguous and
   * equal in length.
   */
  public static final int design_dark_default_color_background = 0x7f060226;
  public static final int design_dark_default_color_error = 0x7f060227;
  public static final int design_dark_default_color_on_background = 0x7f060228;
  public static final int design_dark_default_color_on_error = 0x7f060229;
  public static final int design_dark_default_color_on_primary = 0x7f06022a;
  public static final int design_dark_default_color_on_secondary = 0x7f06022b;
  public static final int design_dark_default_color_on_surface = 0x7f06022c;
  public static final int design_dark_default_color_primary = 0x7f06022d;
  public static final int design_dark_default_color_primary_dark = 0x7f06022e;
  public static final int design_dark_default_color_primary_variant = 0x7f06022f;
  public static final int design_dark_default_color_secondary = 0x7f060230;
  public static final int design_dark_default_color_secondary_variant = 0x7f060231;
  public static final int design_dark_default_color_surface = 0x7f060232;
  public static final int design_default_color_background = 0x7f060233;
  public static final int design_default_color_error = 0x7f060234;
  public static final int design_default_color_on_background = 0x7f060235;
  public static final int design_default_color_on_error = 0x7f060236;
  public static final int design_default_color_on_primary = 0x7f060237;
  public static final int design_default_color_on_secondary = 0x7f060238;
  public static final int design_default_color_on_surface = 0x7f060239;
  public static final int design_default_color_primary = 0x7f06023a;
  public static final int design_default_color_primary_dark = 0x7f06023b;
  public static final int design_default_color_primary_variant = 0x7f06023c;
  public static final int design_default_color_secondary = 0x7f06023d;
  public static final int design_default_color_secondary_variant = 0x7f06023e;
  public static final int design_default_color_surface = 0x7f06023f;
  public static final int design_error = 0x7f060240;
  /**
   * design_fab_shadow_end_color, _mid_color and _start_color take 0x7f060241 to 0x7f060243 in that
   * order, since 'e' < 'm' < 's'. The four design_fab_stroke_ fields after them order "end" before
   * "top" and "inner" before "outer".
   */
  public static final int design_fab_shadow_end_color = 0x7f060241;
  public static final int design_fab_shadow_mid_color = 0x7f060242;
  public static final int design_fab_shadow_start_color = 0x7f060243;
  public static final int design_fab_stroke_end_inner_color = 0x7f060244;
  public static final int design_fab_stroke_end_outer_color = 0x7f060245;
  public static final int design_fab_stroke_top_inner_color = 0x7f060246;
  public static final int design_fab_stroke_top_outer_color = 0x7f060247;
  public static final int design_icon_tint = 0x7f060248;
  public static final int design_snackbar_background_color = 0x7f060249;
  public static final int dialog_choose_icon_color = 0x7f06024a;
  public static final int dialog_choose_text_color = 0x7f06024b;
  public static final int diamond_bg = 0x7f06024c;
  /**
   * The four dim_foreground_ fields pair dark and light under "disabled_material" and "material",
   * with the disabled pair first because 'd' comes before 'm'.
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f06024d;
  public static final int dim_foreground_disabled_material_light = 0x7f06024e;
  public static final int dim_foreground_material_dark = 0x7f06024f;
  public static final int dim_foreground_material_light = 0x7f060250;
  public static final int double_den_bg = 0x7f060251;
  public static final int double_den_textcolor = 0x7f060252;
  /**
   * These 23 fields (0x7f060253 to 0x7f060269) have the same suffixes, in the same order, as 23 of
   * the 24 fields at the end of the table (0x7f060558 to 0x7f06056f). Only
   * ..._check_original_radio_disable has no match here. Because both runs are contiguous, matching
   * suffixes sit 0x305 apart up to that name, as with 0x7f060253 and 0x7f060558.
   */
  public static final int dracula_album_dropdown_count_text = 0x7f060253;
  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f060254;
  public static final int dracula_album_dropdown_title_text = 0x7f060255;
  public static final int dracula_album_empty_view = 0x7f060256;
  public static final int dracula_album_popup_bg = 0x7f060257;
  public static final int dracula_bottom_toolbar_apply = 0x7f060258;
  public static final int dracula_bottom_toolbar_apply_text = 0x7f060259;
  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f06025a;
  public static final int dracula_bottom_toolbar_bg = 0x7f06025b;
  public static final int dracula_bottom_toolbar_preview = 0x7f06025c;
  public static final int dracula_bottom_toolbar_preview_text = 0x7f06025d;
  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f06025e;
  public static final int dracula_capture = 0x7f06025f;
  public static final int dracula_item_checkCircle_backgroundColor = 0x7f060260;
  public static final int dracula_item_checkCircle_borderColor = 0x7f060261;
  public static final int dracula_item_placeholder = 0x7f060262;
  public static final int dracula_page_bg = 0x7f060263;
  public static final int dracula_preview_bottom_toolbar_apply = 0x7f060264;
  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f060265;
  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f060266;
  /**
   * dracula_preview_bottom_toolbar_back_text comes after the three _apply forms because "apply"
   * sorts before "back". dracula_primary then comes before dracula_primary_dark as its prefix.
   */
  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f060267;
  public static final int dracula_primary = 0x7f060268;
  public static final int dracula_primary_dark = 0x7f060269;
  /**
   * e85635, ececec, ed6686 and efef8ff are bare hex-like names placed among the lowercase names by
   * their characters alone. They come after the dracula_ run because 'e' follows 'd', and before
   * em_main_color_tab_normal because their second characters sort below 'm'.
   */
  public static final int e85635 = 0x7f06026a;
  public static final int ececec = 0x7f06026b;
  public static final int ed6686 = 0x7f06026c;
  public static final int efef8ff = 0x7f06026d;
  public static final int em_main_color_tab_normal = 0x7f06026e;
  public static final int em_main_color_tab_selected = 0x7f06026f;
  public static final int error_color_material_dark = 0x7f060270;
  public static final int error_color_material_light = 0x7f060271;
  public static final int eternity_text = 0x7f060272;
  public static final int expand_text = 0x7f060273;
  /**
   * ff313131, ff7e7e and ff979797 (0x7f060274 to 0x7f060276) resemble names elsewhere in the table
   * but are separate fields. For example, ff979797 differs from color_979797 at 0x7f060135.
   */
  public static final int ff313131 = 0x7f060274;
  public static final int ff7e7e = 0x7f060275;
  public static final int ff979797 = 0x7f060276;
  public static final int foreground_material_dark = 0x7f060277;
  public static final int foreground_material_light = 0x7f060278;
  public static final int friend_bg = 0x7f060279;
  public static final int friend_main_color = 0x7f06027a;
  /**
   * game_result_winner_camp_name_color is 0x7f060283, nine above friend_main_color's 0x7f06027a.
   * This is the largest step in the table. Across all 1382 fields the values rise by 0x56f in
   * total, and this step plus the two steps of two above account for 13 of it. So every other step
   * between neighbours is exactly one.
   */
  public static final int game_result_winner_camp_name_color = 0x7f060283;
  public static final int gold = 0x7f060284;
  /**
   * gray, gray1, grayf, greeny and grey are five separate fields. gray (0x7f060285) and grey
   * (0x7f060289) differ by one letter and sit four values apart.
   */
  public static final int gray = 0x7f060285;
  public static final int gray1 = 0x7f060286;
  public static final int grayf = 0x7f060287;
  public static final int greeny = 0x7f060288;
  public static final int grey = 0x7f060289;
  public static final int group_create_step_num_bg = 0x7f06028a;
  public static final int group_create_step_num_white_bg = 0x7f06028b;
  public static final int group_page_bg = 0x7f06028c;
  public static final int group_photo_select_bg = 0x7f06028d;
  public static final int half_transparent_black = 0x7f06028e;
  /**
   * The 17 hall_ fields run from 0x7f06028f to 0x7f06029f. hall_broadcast_friend_item_name_bg
   * leads them because 'b' is the lowest first letter after "hall_".
   */
  public static final int hall_broadcast_friend_item_name_bg = 0x7f06028f;
  public static final int hall_hight_quality_number = 0x7f060290;
  public static final int hall_homepage_bg = 0x7f060291;
  public static final int hall_hot_color = 0x7f060292;
  public static final int hall_rank_gift_item_gift_name = 0x7f060293;
  public static final int hall_rank_gift_item_line_bg = 0x7f060294;
  public static final int hall_rank_gift_item_shape = 0x7f060295;
  public static final int hall_rank_title = 0x7f060296;
  public static final int hall_search_bg = 0x7f060297;
  /**
   * hall_sub_nav_text_color_animator_selected comes before hall_sub_nav_text_color_selected
   * because "animator" sorts before "selected". hall_sub_nav_title_no_animator_normal comes before
   * hall_sub_nav_title_normal because, after "no", '_' (95) is compared with 'r' (114).
   */
  public static final int hall_sub_nav_text_color_animator_selected = 0x7f060298;
  public static final int hall_sub_nav_text_color_selected = 0x7f060299;
  public static final int hall_sub_nav_title_no_animator_normal = 0x7f06029a;
  public static final int hall_sub_nav_title_normal = 0x7f06029b;
  public static final int hall_tab_bg = 0x7f06029c;
  public static final int hall_tab_text_color_normal = 0x7f06029d;
  public static final int hall_tab_text_color_selected = 0x7f06029e;
  public static final int hall_yule_item_id = 0x7f06029f;
  public static final int highlighted_text_material_dark = 0x7f0602a0;
  public static final int highlighted_text_material_light = 0x7f0602a1;
  public static final int im_indicator_color = 0x7f0602a2;
  public static final int im_tab_text_color_normal = 0x7f0602a3;
  public static final int im_tab_text_color_selected = 0x7f0602a4;
  public static final int income_red = 0x7f0602a5;
  /**
   * The three intimate_ fields order as item_bg, name_text, text, by their first differing letters
   * i, n, t, and take 0x7f0602a6 to 0x7f0602a8.
   */
  public static final int intimate_item_bg = 0x7f0602a6;
  public static final int intimate_name_text = 0x7f0602a7;
  public static final int intimate_text = 0x7f0602a8;
  /**
   * These 14 fields run from 0x7f0602a9 to 0x7f0602b6. lana_color_blue is followed by
   * lana_color_blue2 and then by the lana_color_blue_gradient_ pair, since the bare name is a
   * prefix of both and '2' (50) sorts before '_' (95).
   */
  public static final int lana_color_blue = 0x7f0602a9;
  public static final int lana_color_blue2 = 0x7f0602aa;
  /**
   * Each gradient pair here puts _end before _start, so lana_color_blue_gradient_end is 0x7f0602ab
   * and lana_color_blue_gradient_start is 0x7f0602ac. The chin, main and yellow pairs follow the
   * same pattern.
   */
  public static final int lana_color_blue_gradient_end = 0x7f0602ab;
  public static final int lana_color_blue_gradient_start = 0x7f0602ac;
  public static final int lana_color_chin_gradient_end = 0x7f0602ad;
  public static final int lana_color_chin_gradient_start = 0x7f0602ae;
  public static final int lana_color_divider = 0x7f0602af;
  public static final int lana_color_main = 0x7f0602b0;
  public static final int lana_color_main_gradient_end = 0x7f0602b1;
  public static final int lana_color_main_gradient_start = 0x7f0602b2;
  public static final int lana_color_pink = 0x7f0602b3;
  public static final int lana_color_yellow = 0x7f0602b4;
  public static final int lana_color_yellow_gradient_end = 0x7f0602b5;
  public static final int lana_color_yellow_gradient_start = 0x7f0602b6;
  /**
   * lightgray (0x7f0602b7) and lightgrey (0x7f0602b8) are two fields, like gray and grey above.
   * Which spelling a caller uses picks the identifier.
   */
  public static final int lightgray = 0x7f0602b7;
  public static final int lightgrey = 0x7f0602b8;
  public static final int line = 0x7f0602b9;
  public static final int line_btn = 0x7f0602ba;
  public static final int love_item_bg = 0x7f0602bb;
  public static final int love_text = 0x7f0602bc;
  public static final int loyal_text = 0x7f0602bd;
  /**
   * The m3_ block runs from m3_appbar_overlay_color (0x7f0602be) to
   * m3_tonal_button_ripple_color_selector (0x7f0603fb), 318 fields in all, ordered by the same
   * character rules as the rest of the table.
   */
  public static final int m3_appbar_overlay_color = 0x7f0602be;
  public static final int m3_assist_chip_icon_tint_color = 0x7f0602bf;
  public static final int m3_assist_chip_stroke_color = 0x7f0602c0;
  public static final int m3_button_background_color_selector = 0x7f0602c1;
  public static final int m3_button_foreground_color_selector = 0x7f0602c2;
  public static final int m3_button_outline_color_selector = 0x7f0602c3;
  /**
   * m3_button_ripple_color (0x7f0602c4) comes before m3_button_ripple_color_selector (0x7f0602c5)
   * as its prefix. They are separate entries, not a color and a selector over one value.
   */
  public static final int m3_button_ripple_color = 0x7f0602c4;
  public static final int m3_button_ripple_color_selector = 0x7f0602c5;
  public static final int m3_calendar_item_disabled_text = 0x7f0602c6;
  public static final int m3_calendar_item_stroke_color = 0x7f0602c7;
  public static final int m3_card_foreground_color = 0x7f0602c8;
  public static final int m3_card_ripple_color = 0x7f0602c9;
  public static final int m3_card_stroke_color = 0x7f0602ca;
  public static final int m3_chip_assist_text_color = 0x7f0602cb;
  public static final int m3_chip_background_color = 0x7f0602cc;
  public static final int m3_chip_ripple_color = 0x7f0602cd;
  public static final int m3_chip_stroke_color = 0x7f0602ce;
  public static final int m3_chip_text_color = 0x7f0602cf;
  /**
   * Among the text colors, the m3_dark_ names come before m3_default_ and those before
   * m3_dynamic_, because after the shared 'd' the letters compare as 'a' < 'e' < 'y'.
   */
  public static final int m3_dark_default_color_primary_text = 0x7f0602d0;
  public static final int m3_dark_default_color_secondary_text = 0x7f0602d1;
  public static final int m3_dark_highlighted_text = 0x7f0602d2;
  public static final int m3_dark_hint_foreground = 0x7f0602d3;
  public static final int m3_dark_primary_text_disable_only = 0x7f0602d4;
  public static final int m3_default_color_primary_text = 0x7f0602d5;
  public static final int m3_default_color_secondary_text = 0x7f0602d6;
  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0602d7;
  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0602d8;
  public static final int m3_dynamic_dark_highlighted_text = 0x7f0602d9;
  public static final int m3_dynamic_dark_hint_foreground = 0x7f0602da;
  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0602db;
  public static final int m3_dynamic_default_color_primary_text = 0x7f0602dc;
  public static final int m3_dynamic_default_color_secondary_text = 0x7f0602dd;
  public static final int m3_dynamic_highlighted_text = 0x7f0602de;
  public static final int m3_dynamic_hint_foreground = 0x7f0602df;
  public static final int m3_dynamic_primary_text_disable_only = 0x7f0602e0;
  public static final int m3_elevated_chip_background_color = 0x7f0602e1;
  public static final int m3_highlighted_text = 0x7f0602e2;
  public static final int m3_hint_foreground = 0x7f0602e3;
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0602e4;
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0602e5;
  public static final int m3_navigation_bar_ripple_color_selector = 0x7f0602e6;
  public static final int m3_navigation_item_background_color = 0x7f0602e7;
  public static final int m3_navigation_item_icon_tint = 0x7f0602e8;
  public static final int m3_navigation_item_ripple_color = 0x7f0602e9;
  public static final int m3_navigation_item_text_color = 0x7f0602ea;
  public static final int m3_popupmenu_overlay_color = 0x7f0602eb;
  public static final int m3_primary_text_disable_only = 0x7f0602ec;
  public static final int m3_radiobutton_ripple_tint = 0x7f0602ed;
  /**
   * m3_ref_palette_black (0x7f0602ee) sorts ahead of every dynamic palette because "black" sorts
   * before "dynamic". m3_ref_palette_white (0x7f06037e) closes the palettes.
   */
  public static final int m3_ref_palette_black = 0x7f0602ee;
  /**
   * Each palette series has 13 tones whose suffixes sort as text: 0, 10, 100, 20, 30, 40, 50, 60,
   * 70, 80, 90, 95, 99. So m3_ref_palette_dynamic_neutral100 is 0x7f0602f1, third in its series,
   * between neutral10 (0x7f0602f0) and neutral20 (0x7f0602f2). A tone's value cannot be reached by
   * arithmetic on its number.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f0602ef;
  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f0602f0;
  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f0602f1;
  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f0602f2;
  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f0602f3;
  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f0602f4;
  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f0602f5;
  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f0602f6;
  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f0602f7;
  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f0602f8;
  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f0602f9;
  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f0602fa;
  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f0602fb;
  /**
   * All 13 neutral tones come before the neutral_variant series because, right after "neutral",
   * every tone digit (48 to 57) sorts below '_' (95).
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0602fc;
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0602fd;
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0602fe;
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0602ff;
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060300;
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060301;
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060302;
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060303;
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060304;
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060305;
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060306;
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060307;
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060308;
  /**
   * The dynamic palettes form five series of 13, neutral, neutral_variant, primary, secondary and
   * tertiary, spanning 0x7f0602ef to 0x7f06032f (65 fields).
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f060309;
  public static final int m3_ref_palette_dynamic_primary10 = 0x7f06030a;
  public static final int m3_ref_palette_dynamic_primary100 = 0x7f06030b;
  public static final int m3_ref_palette_dynamic_primary20 = 0x7f06030c;
  public static final int m3_ref_palette_dynamic_primary30 = 0x7f06030d;
  public static final int m3_ref_palette_dynamic_primary40 = 0x7f06030e;
  public static final int m3_ref_palette_dynamic_primary50 = 0x7f06030f;
  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060310;
  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060311;
  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060312;
  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060313;
  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060314;
  public static final int m3_ref_palette_dynamic_primary99 = 0x7f060315;
  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060316;
  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060317;
  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060318;
  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060319;
  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06031a;
  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06031b;
  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06031c;
  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06031d;
  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06031e;
  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f06031f;
  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060320;
  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060321;
  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060322;
  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060323;
  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060324;
  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060325;
  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060326;
  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060327;
  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060328;
  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060329;
  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06032a;
  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06032b;
  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06032c;
  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06032d;
  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06032e;
  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f06032f;
  /**
   * The palettes without "dynamic", from m3_ref_palette_error0 (0x7f060330) to
   * m3_ref_palette_tertiary99 (0x7f06037d), hold six series of 13 (78 fields). They have the same
   * five names as the dynamic ones plus an error series, which sorts first.
   */
  public static final int m3_ref_palette_error0 = 0x7f060330;
  public static final int m3_ref_palette_error10 = 0x7f060331;
  public static final int m3_ref_palette_error100 = 0x7f060332;
  public static final int m3_ref_palette_error20 = 0x7f060333;
  public static final int m3_ref_palette_error30 = 0x7f060334;
  public static final int m3_ref_palette_error40 = 0x7f060335;
  public static final int m3_ref_palette_error50 = 0x7f060336;
  public static final int m3_ref_palette_error60 = 0x7f060337;
  public static final int m3_ref_palette_error70 = 0x7f060338;
  public static final int m3_ref_palette_error80 = 0x7f060339;
  public static final int m3_ref_palette_error90 = 0x7f06033a;
  public static final int m3_ref_palette_error95 = 0x7f06033b;
  public static final int m3_ref_palette_error99 = 0x7f06033c;
  public static final int m3_ref_palette_neutral0 = 0x7f06033d;
  public static final int m3_ref_palette_neutral10 = 0x7f06033e;
  public static final int m3_ref_palette_neutral100 = 0x7f06033f;
  public static final int m3_ref_palette_neutral20 = 0x7f060340;
  public static final int m3_ref_palette_neutral30 = 0x7f060341;
  public static final int m3_ref_palette_neutral40 = 0x7f060342;
  public static final int m3_ref_palette_neutral50 = 0x7f060343;
  public static final int m3_ref_palette_neutral60 = 0x7f060344;
  public static final int m3_ref_palette_neutral70 = 0x7f060345;
  public static final int m3_ref_palette_neutral80 = 0x7f060346;
  public static final int m3_ref_palette_neutral90 = 0x7f060347;
  public static final int m3_ref_palette_neutral95 = 0x7f060348;
  public static final int m3_ref_palette_neutral99 = 0x7f060349;
  public static final int m3_ref_palette_neutral_variant0 = 0x7f06034a;
  public static final int m3_ref_palette_neutral_variant10 = 0x7f06034b;
  public static final int m3_ref_palette_neutral_variant100 = 0x7f06034c;
  public static final int m3_ref_palette_neutral_variant20 = 0x7f06034d;
  public static final int m3_ref_palette_neutral_variant30 = 0x7f06034e;
  public static final int m3_ref_palette_neutral_variant40 = 0x7f06034f;
  public static final int m3_ref_palette_neutral_variant50 = 0x7f060350;
  public static final int m3_ref_palette_neutral_variant60 = 0x7f060351;
  public static final int m3_ref_palette_neutral_variant70 = 0x7f060352;
  public static final int m3_ref_palette_neutral_variant80 = 0x7f060353;
  public static final int m3_ref_palette_neutral_variant90 = 0x7f060354;
  public static final int m3_ref_palette_neutral_variant95 = 0x7f060355;
  public static final int m3_ref_palette_neutral_variant99 = 0x7f060356;
  public static final int m3_ref_palette_primary0 = 0x7f060357;
  public static final int m3_ref_palette_primary10 = 0x7f060358;
  public static final int m3_ref_palette_primary100 = 0x7f060359;
  public static final int m3_ref_palette_primary20 = 0x7f06035a;
  public static final int m3_ref_palette_primary30 = 0x7f06035b;
  public static final int m3_ref_palette_primary40 = 0x7f06035c;
  public static final int m3_ref_palette_primary50 = 0x7f06035d;
  public static final int m3_ref_palette_primary60 = 0x7f06035e;
  public static final int m3_ref_palette_primary70 = 0x7f06035f;
  public static final int m3_ref_palette_primary80 = 0x7f060360;
  public static final int m3_ref_palette_primary90 = 0x7f060361;
  public static final int m3_ref_palette_primary95 = 0x7f060362;
  public static final int m3_ref_palette_primary99 = 0x7f060363;
  public static final int m3_ref_palette_secondary0 = 0x7f060364;
  public static final int m3_ref_palette_secondary10 = 0x7f060365;
  public static final int m3_ref_palette_secondary100 = 0x7f060366;
  public static final int m3_ref_palette_secondary20 = 0x7f060367;
  public static final int m3_ref_palette_secondary30 = 0x7f060368;
  public static final int m3_ref_palette_secondary40 = 0x7f060369;
  public static final int m3_ref_palette_secondary50 = 0x7f06036a;
  public static final int m3_ref_palette_secondary60 = 0x7f06036b;
  public static final int m3_ref_palette_secondary70 = 0x7f06036c;
  public static final int m3_ref_palette_secondary80 = 0x7f06036d;
  public static final int m3_ref_palette_secondary90 = 0x7f06036e;
  public static final int m3_ref_palette_secondary95 = 0x7f06036f;
  public static final int m3_ref_palette_secondary99 = 0x7f060370;
  public static final int m3_ref_palette_tertiary0 = 0x7f060371;
  public static final int m3_ref_palette_tertiary10 = 0x7f060372;
  public static final int m3_ref_palette_tertiary100 = 0x7f060373;
  public static final int m3_ref_palette_tertiary20 = 0x7f060374;
  public static final int m3_ref_palette_tertiary30 = 0x7f060375;
  public static final int m3_ref_palette_tertiary40 = 0x7f060376;
  public static final int m3_ref_palette_tertiary50 = 0x7f060377;
  public static final int m3_ref_palette_tertiary60 = 0x7f060378;
  public static final int m3_ref_palette_tertiary70 = 0x7f060379;
  public static final int m3_ref_palette_tertiary80 = 0x7f06037a;
  public static final int m3_ref_palette_tertiary90 = 0x7f06037b;
  public static final int m3_ref_palette_tertiary95 = 0x7f06037c;
  public static final int m3_ref_palette_tertiary99 = 0x7f06037d;
  public static final int m3_ref_palette_white = 0x7f06037e;
  public static final int m3_selection_control_button_tint = 0x7f06037f;
  public static final int m3_selection_control_ripple_color_selector = 0x7f060380;
  public static final int m3_slider_active_track_color = 0x7f060381;
  public static final int m3_slider_halo_color = 0x7f060382;
  public static final int m3_slider_inactive_track_color = 0x7f060383;
  public static final int m3_slider_thumb_color = 0x7f060384;
  public static final int m3_switch_thumb_tint = 0x7f060385;
  public static final int m3_switch_track_tint = 0x7f060386;
  /**
   * The m3_sys_color_ fields form four runs, in the order dark, dynamic_dark, dynamic_light,
   * light, with 26, 22, 22 and 26 fields. Each run without "dynamic" has four error names (error,
   * error_container, on_error, on_error_container) that the dynamic runs lack. Apart from those
   * four, all four runs carry the same suffixes in the same order.
   */
  public static final int m3_sys_color_dark_background = 0x7f060387;
  public static final int m3_sys_color_dark_error = 0x7f060388;
  public static final int m3_sys_color_dark_error_container = 0x7f060389;
  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06038a;
  public static final int m3_sys_color_dark_inverse_primary = 0x7f06038b;
  public static final int m3_sys_color_dark_inverse_surface = 0x7f06038c;
  public static final int m3_sys_color_dark_on_background = 0x7f06038d;
  public static final int m3_sys_color_dark_on_error = 0x7f06038e;
  public static final int m3_sys_color_dark_on_error_container = 0x7f06038f;
  public static final int m3_sys_color_dark_on_primary = 0x7f060390;
  public static final int m3_sys_color_dark_on_primary_container = 0x7f060391;
  public static final int m3_sys_color_dark_on_secondary = 0x7f060392;
  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060393;
  public static final int m3_sys_color_dark_on_surface = 0x7f060394;
  public static final int m3_sys_color_dark_on_surface_variant = 0x7f060395;
  public static final int m3_sys_color_dark_on_tertiary = 0x7f060396;
  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060397;
  public static final int m3_sys_color_dark_outline = 0x7f060398;
  public static final int m3_sys_color_dark_primary = 0x7f060399;
  public static final int m3_sys_color_dark_primary_container = 0x7f06039a;
  public static final int m3_sys_color_dark_secondary = 0x7f06039b;
  public static final int m3_sys_color_dark_secondary_container = 0x7f06039c;
  public static final int m3_sys_color_dark_surface = 0x7f06039d;
  public static final int m3_sys_color_dark_surface_variant = 0x7f06039e;
  public static final int m3_sys_color_dark_tertiary = 0x7f06039f;
  public static final int m3_sys_color_dark_tertiary_container = 0x7f0603a0;
  /**
   * m3_sys_color_dynamic_dark_background is 0x7f0603a1 and m3_sys_color_dark_background is
   * 0x7f060387. They are 0x1a (26) apart, the length of the whole dark run.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f0603a1;
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0603a2;
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0603a3;
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0603a4;
  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0603a5;
  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0603a6;
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0603a7;
  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0603a8;
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0603a9;
  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0603aa;
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0603ab;
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0603ac;
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0603ad;
  public static final int m3_sys_color_dynamic_dark_outline = 0x7f0603ae;
  public static final int m3_sys_color_dynamic_dark_primary = 0x7f0603af;
  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0603b0;
  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0603b1;
  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0603b2;
  public static final int m3_sys_color_dynamic_dark_surface = 0x7f0603b3;
  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0603b4;
  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0603b5;
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0603b6;
  public static final int m3_sys_color_dynamic_light_background = 0x7f0603b7;
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0603b8;
  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0603b9;
  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0603ba;
  public static final int m3_sys_color_dynamic_light_on_background = 0x7f0603bb;
  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0603bc;
  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0603bd;
  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0603be;
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0603bf;
  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0603c0;
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0603c1;
  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0603c2;
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0603c3;
  public static final int m3_sys_color_dynamic_light_outline = 0x7f0603c4;
  public static final int m3_sys_color_dynamic_light_primary = 0x7f0603c5;
  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0603c6;
  public static final int m3_sys_color_dynamic_light_secondary = 0x7f0603c7;
  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0603c8;
  public static final int m3_sys_color_dynamic_light_surface = 0x7f0603c9;
  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0603ca;
  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0603cb;
  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0603cc;
  /**
   * m3_sys_color_light_background is 0x7f0603cd, 0x16 (22) above
   * m3_sys_color_dynamic_light_background at 0x7f0603b7, the length of the dynamic_light run.
   */
  public static final int m3_sys_color_light_background = 0x7f0603cd;
  public static final int m3_sys_color_light_error = 0x7f0603ce;
  public static final int m3_sys_color_light_error_container = 0x7f0603cf;
  public static final int m3_sys_color_light_inverse_on_surface = 0x7f0603d0;
  public static final int m3_sys_color_light_inverse_primary = 0x7f0603d1;
  public static final int m3_sys_color_light_inverse_surface = 0x7f0603d2;
  public static final int m3_sys_color_light_on_background = 0x7f0603d3;
  public static final int m3_sys_color_light_on_error = 0x7f0603d4;
  public static final int m3_sys_color_light_on_error_container = 0x7f0603d5;
  public static final int m3_sys_color_light_on_primary = 0x7f0603d6;
  public static final int m3_sys_color_light_on_primary_container = 0x7f0603d7;
  public static final int m3_sys_color_light_on_secondary = 0x7f0603d8;
  public static final int m3_sys_color_light_on_secondary_container = 0x7f0603d9;
  public static final int m3_sys_color_light_on_surface = 0x7f0603da;
  public static final int m3_sys_color_light_on_surface_variant = 0x7f0603db;
  public static final int m3_sys_color_light_on_tertiary = 0x7f0603dc;
  public static final int m3_sys_color_light_on_tertiary_container = 0x7f0603dd;
  public static final int m3_sys_color_light_outline = 0x7f0603de;
  public static final int m3_sys_color_light_primary = 0x7f0603df;
  public static final int m3_sys_color_light_primary_container = 0x7f0603e0;
  public static final int m3_sys_color_light_secondary = 0x7f0603e1;
  public static final int m3_sys_color_light_secondary_container = 0x7f0603e2;
  public static final int m3_sys_color_light_surface = 0x7f0603e3;
  public static final int m3_sys_color_light_surface_variant = 0x7f0603e4;
  public static final int m3_sys_color_light_tertiary = 0x7f0603e5;
  public static final int m3_sys_color_light_tertiary_container = 0x7f0603e6;
  public static final int m3_tabs_icon_color = 0x7f0603e7;
  public static final int m3_tabs_ripple_color = 0x7f0603e8;
  /**
   * The m3_text_button_ names come before the m3_textfield_ names because, after "text", '_' (95)
   * sorts below 'f' (102).
   */
  public static final int m3_text_button_background_color_selector = 0x7f0603e9;
  public static final int m3_text_button_foreground_color_selector = 0x7f0603ea;
  public static final int m3_text_button_ripple_color_selector = 0x7f0603eb;
  public static final int m3_textfield_filled_background_color = 0x7f0603ec;
  public static final int m3_textfield_indicator_text_color = 0x7f0603ed;
  public static final int m3_textfield_input_text_color = 0x7f0603ee;
  public static final int m3_textfield_label_color = 0x7f0603ef;
  public static final int m3_textfield_stroke_color = 0x7f0603f0;
  public static final int m3_timepicker_button_background_color = 0x7f0603f1;
  public static final int m3_timepicker_button_ripple_color = 0x7f0603f2;
  public static final int m3_timepicker_button_text_color = 0x7f0603f3;
  public static final int m3_timepicker_clock_text_color = 0x7f0603f4;
  public static final int m3_timepicker_display_background_color = 0x7f0603f5;
  public static final int m3_timepicker_display_ripple_color = 0x7f0603f6;
  public static final int m3_timepicker_display_stroke_color = 0x7f0603f7;
  public static final int m3_timepicker_display_text_color = 0x7f0603f8;
  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0603f9;
  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0603fa;
  public static final int m3_tonal_button_ripple_color_selector = 0x7f0603fb;
  public static final int main_color = 0x7f0603fc;
  public static final int main_text_color = 0x7f0603fd;
  /**
   * make_order_type_bg_selector_end (0x7f0603fe) comes before make_order_type_bg_selector_start
   * (0x7f0603ff), and make_order_type_text_selector follows because "bg" sorts before "text".
   */
  public static final int make_order_type_bg_selector_end = 0x7f0603fe;
  public static final int make_order_type_bg_selector_start = 0x7f0603ff;
  public static final int make_order_type_text_selector = 0x7f060400;
  public static final int material_blue_grey_800 = 0x7f060401;
  public static final int material_blue_grey_900 = 0x7f060402;
  public static final int material_blue_grey_950 = 0x7f060403;
  public static final int material_cursor_color = 0x7f060404;
  public static final int material_deep_teal_200 = 0x7f060405;
  public static final int material_deep_teal_500 = 0x7f060406;
  public static final int material_divider_color = 0x7f060407;
  /**
   * The material_dynamic_ palettes repeat the five 13-tone series of the m3 dynamic palettes in
   * the same text order, from 0x7f060408 to 0x7f060448. Matching fields in the two families are
   * 0x119 apart: m3_ref_palette_dynamic_neutral0 is 0x7f0602ef and material_dynamic_neutral0 is
   * 0x7f060408.
   */
  public static final int material_dynamic_neutral0 = 0x7f060408;
  public static final int material_dynamic_neutral10 = 0x7f060409;
  public static final int material_dynamic_neutral100 = 0x7f06040a;
  public static final int material_dynamic_neutral20 = 0x7f06040b;
  public static final int material_dynamic_neutral30 = 0x7f06040c;
  public static final int material_dynamic_neutral40 = 0x7f06040d;
  public static final int material_dynamic_neutral50 = 0x7f06040e;
  public static final int material_dynamic_neutral60 = 0x7f06040f;
  public static final int material_dynamic_neutral70 = 0x7f060410;
  public static final int material_dynamic_neutral80 = 0x7f060411;
  public static final int material_dynamic_neutral90 = 0x7f060412;
  public static final int material_dynamic_neutral95 = 0x7f060413;
  public static final int material_dynamic_neutral99 = 0x7f060414;
  public static final int material_dynamic_neutral_variant0 = 0x7f060415;
  public static final int material_dynamic_neutral_variant10 = 0x7f060416;
  public static final int material_dynamic_neutral_variant100 = 0x7f060417;
  public static final int material_dynamic_neutral_variant20 = 0x7f060418;
  public static final int material_dynamic_neutral_variant30 = 0x7f060419;
  public static final int material_dynamic_neutral_variant40 = 0x7f06041a;
  public static final int material_dynamic_neutral_variant50 = 0x7f06041b;
  public static final int material_dynamic_neutral_variant60 = 0x7f06041c;
  public static final int material_dynamic_neutral_variant70 = 0x7f06041d;
  public static final int material_dynamic_neutral_variant80 = 0x7f06041e;
  public static final int material_dynamic_neutral_variant90 = 0x7f06041f;
  public static final int material_dynamic_neutral_variant95 = 0x7f060420;
  public static final int material_dynamic_neutral_variant99 = 0x7f060421;
  public static final int material_dynamic_primary0 = 0x7f060422;
  public static final int material_dynamic_primary10 = 0x7f060423;
  public static final int material_dynamic_primary100 = 0x7f060424;
  public static final int material_dynamic_primary20 = 0x7f060425;
  public static final int material_dynamic_primary30 = 0x7f060426;
  public static final int material_dynamic_primary40 = 0x7f060427;
  public static final int material_dynamic_primary50 = 0x7f060428;
  public static final int material_dynamic_primary60 = 0x7f060429;
  public static final int material_dynamic_primary70 = 0x7f06042a;
  public static final int material_dynamic_primary80 = 0x7f06042b;
  public static final int material_dynamic_primary90 = 0x7f06042c;
  public static final int material_dynamic_primary95 = 0x7f06042d;
  public static final int material_dynamic_primary99 = 0x7f06042e;
  public static final int material_dynamic_secondary0 = 0x7f06042f;
  public static final int material_dynamic_secondary10 = 0x7f060430;
  public static final int material_dynamic_secondary100 = 0x7f060431;
  public static final int material_dynamic_secondary20 = 0x7f060432;
  public static final int material_dynamic_secondary30 = 0x7f060433;
  public static final int material_dynamic_secondary40 = 0x7f060434;
  public static final int material_dynamic_secondary50 = 0x7f060435;
  public static final int material_dynamic_secondary60 = 0x7f060436;
  public static final int material_dynamic_secondary70 = 0x7f060437;
  public static final int material_dynamic_secondary80 = 0x7f060438;
  public static final int material_dynamic_secondary90 = 0x7f060439;
  public static final int material_dynamic_secondary95 = 0x7f06043a;
  public static final int material_dynamic_secondary99 = 0x7f06043b;
  public static final int material_dynamic_tertiary0 = 0x7f06043c;
  public static final int material_dynamic_tertiary10 = 0x7f06043d;
  public static final int material_dynamic_tertiary100 = 0x7f06043e;
  public static final int material_dynamic_tertiary20 = 0x7f06043f;
  public static final int material_dynamic_tertiary30 = 0x7f060440;
  public static final int material_dynamic_tertiary40 = 0x7f060441;
  public static final int material_dynamic_tertiary50 = 0x7f060442;
  public static final int material_dynamic_tertiary60 = 0x7f060443;
  public static final int material_dynamic_tertiary70 = 0x7f060444;
  public static final int material_dynamic_tertiary80 = 0x7f060445;
  public static final int material_dynamic_tertiary90 = 0x7f060446;
  public static final int material_dynamic_tertiary95 = 0x7f060447;
  public static final int material_dynamic_tertiary99 = 0x7f060448;
  /**
   * The material_grey_ suffixes sort as text: 100, 300, 50, 600, 800, 850, 900. So
   * material_grey_50 (0x7f06044b) sits after material_grey_300 (0x7f06044a), not first.
   */
  public static final int material_grey_100 = 0x7f060449;
  public static final int material_grey_300 = 0x7f06044a;
  public static final int material_grey_50 = 0x7f06044b;
  public static final int material_grey_600 = 0x7f06044c;
  public static final int material_grey_800 = 0x7f06044d;
  public static final int material_grey_850 = 0x7f06044e;
  public static final int material_grey_900 = 0x7f06044f;
  public static final int material_harmonized_color_error = 0x7f060450;
  public static final int material_harmonized_color_error_container = 0x7f060451;
  public static final int material_harmonized_color_on_error = 0x7f060452;
  public static final int material_harmonized_color_on_error_container = 0x7f060453;
  /**
   * material_on_background_, material_on_primary_ and material_on_surface_ each carry disabled,
   * emphasis_high_type and emphasis_medium, in that order. material_on_surface_stroke comes after
   * the surface three because 's' follows 'e'.
   */
  public static final int material_on_background_disabled = 0x7f060454;
  public static final int material_on_background_emphasis_high_type = 0x7f060455;
  public static final int material_on_background_emphasis_medium = 0x7f060456;
  public static final int material_on_primary_disabled = 0x7f060457;
  public static final int material_on_primary_emphasis_high_type = 0x7f060458;
  public static final int material_on_primary_emphasis_medium = 0x7f060459;
  public static final int material_on_surface_disabled = 0x7f06045a;
  public static final int material_on_surface_emphasis_high_type = 0x7f06045b;
  public static final int material_on_surface_emphasis_medium = 0x7f06045c;
  public static final int material_on_surface_stroke = 0x7f06045d;
  public static final int material_slider_active_tick_marks_color = 0x7f06045e;
  public static final int material_slider_active_track_color = 0x7f06045f;
  public static final int material_slider_halo_color = 0x7f060460;
  public static final int material_slider_inactive_tick_marks_color = 0x7f060461;
  public static final int material_slider_inactive_track_color = 0x7f060462;
  public static final int material_slider_thumb_color = 0x7f060463;
  public static final int material_timepicker_button_background = 0x7f060464;
  public static final int material_timepicker_button_stroke = 0x7f060465;
  public static final int material_timepicker_clock_text_color = 0x7f060466;
  public static final int material_timepicker_clockface = 0x7f060467;
  public static final int material_timepicker_modebutton_tint = 0x7f060468;
  /**
   * The 51 mtrl_ fields run 0x7f060469 to 0x7f06049b. mtrl_btn_ names lead because 'b' is the
   * lowest first letter after "mtrl_".
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060469;
  public static final int mtrl_btn_ripple_color = 0x7f06046a;
  public static final int mtrl_btn_stroke_color_selector = 0x7f06046b;
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06046c;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06046d;
  public static final int mtrl_btn_text_color_disabled = 0x7f06046e;
  public static final int mtrl_btn_text_color_selector = 0x7f06046f;
  public static final int mtrl_btn_transparent_bg_color = 0x7f060470;
  public static final int mtrl_calendar_item_stroke_color = 0x7f060471;
  public static final int mtrl_calendar_selected_range = 0x7f060472;
  public static final int mtrl_card_view_foreground = 0x7f060473;
  public static final int mtrl_card_view_ripple = 0x7f060474;
  public static final int mtrl_chip_background_color = 0x7f060475;
  public static final int mtrl_chip_close_icon_tint = 0x7f060476;
  public static final int mtrl_chip_surface_color = 0x7f060477;
  public static final int mtrl_chip_text_color = 0x7f060478;
  public static final int mtrl_choice_chip_background_color = 0x7f060479;
  public static final int mtrl_choice_chip_ripple_color = 0x7f06047a;
  public static final int mtrl_choice_chip_text_color = 0x7f06047b;
  public static final int mtrl_error = 0x7f06047c;
  public static final int mtrl_fab_bg_color_selector = 0x7f06047d;
  public static final int mtrl_fab_icon_text_color_selector = 0x7f06047e;
  public static final int mtrl_fab_ripple_color = 0x7f06047f;
  public static final int mtrl_filled_background_color = 0x7f060480;
  public static final int mtrl_filled_icon_tint = 0x7f060481;
  public static final int mtrl_filled_stroke_color = 0x7f060482;
  public static final int mtrl_indicator_text_color = 0x7f060483;
  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060484;
  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060485;
  public static final int mtrl_navigation_bar_item_tint = 0x7f060486;
  public static final int mtrl_navigation_bar_ripple_color = 0x7f060487;
  public static final int mtrl_navigation_item_background_color = 0x7f060488;
  public static final int mtrl_navigation_item_icon_tint = 0x7f060489;
  public static final int mtrl_navigation_item_text_color = 0x7f06048a;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06048b;
  public static final int mtrl_on_surface_ripple_color = 0x7f06048c;
  public static final int mtrl_outlined_icon_tint = 0x7f06048d;
  public static final int mtrl_outlined_stroke_color = 0x7f06048e;
  public static final int mtrl_popupmenu_overlay_color = 0x7f06048f;
  public static final int mtrl_scrim_color = 0x7f060490;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060491;
  /**
   * mtrl_tabs_icon_color_selector (0x7f060492) comes before mtrl_tabs_icon_color_selector_colored
   * (0x7f060493) as its prefix.
   */
  public static final int mtrl_tabs_icon_color_selector = 0x7f060492;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060493;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060494;
  public static final int mtrl_tabs_ripple_color = 0x7f060495;
  public static final int mtrl_text_btn_text_color_selector = 0x7f060496;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060497;
  public static final int mtrl_textinput_disabled_color = 0x7f060498;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060499;
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06049a;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06049b;
  /**
   * no_friend_text comes before the notice_ names because, after "no", '_' (95) sorts below 't'
   * (116).
   */
  public static final int no_friend_text = 0x7f06049c;
  /**
   * The notice_ names whose suffix starts with a digit come before notice_A5A5A5. notice_A5A5A5
   * (0x7f06049f) and color_a5a5a5 (0x7f0601be) are separate fields.
   */
  public static final int notice_45270d = 0x7f06049d;
  public static final int notice_999999 = 0x7f06049e;
  public static final int notice_A5A5A5 = 0x7f06049f;
  public static final int notification_action_color_filter = 0x7f0604a0;
  public static final int notification_icon_bg_color = 0x7f0604a1;
  public static final int notification_material_background_media_default_color = 0x7f0604a2;
  public static final int nweuser_gift = 0x7f0604a3;
  public static final int nweuser_gift_register_time = 0x7f0604a4;
  public static final int nweuser_gift_user = 0x7f0604a5;
  public static final int orange = 0x7f0604a6;
  public static final int order_refuse_tag_view_color = 0x7f0604a7;
  /**
   * picker_common_primary (0x7f0604a8) comes before all nine pickerview_ fields because, at the
   * seventh character, '_' (95) sorts below 'v' (118).
   */
  public static final int picker_common_primary = 0x7f0604a8;
  public static final int pickerview_bgColor_default = 0x7f0604a9;
  public static final int pickerview_bgColor_overlay = 0x7f0604aa;
  public static final int pickerview_bg_topbar = 0x7f0604ab;
  public static final int pickerview_timebtn_nor = 0x7f0604ac;
  public static final int pickerview_timebtn_pre = 0x7f0604ad;
  public static final int pickerview_topbar_title = 0x7f0604ae;
  public static final int pickerview_wheelview_textcolor_center = 0x7f0604af;
  public static final int pickerview_wheelview_textcolor_divider = 0x7f0604b0;
  public static final int pickerview_wheelview_textcolor_out = 0x7f0604b1;
  public static final int pink = 0x7f0604b2;
  /**
   * player_moon_mission_color and player_moon_mission_color1 are adjacent (0x7f0604b7 and
   * 0x7f0604b8) because the first is a prefix of the second.
   */
  public static final int player_double_den_textcolor = 0x7f0604b3;
  public static final int player_integral = 0x7f0604b4;
  public static final int player_lovely_color = 0x7f0604b5;
  public static final int player_misstion_textcolor = 0x7f0604b6;
  public static final int player_moon_mission_color = 0x7f0604b7;
  public static final int player_moon_mission_color1 = 0x7f0604b8;
  public static final int preview_bottom_size = 0x7f0604b9;
  public static final int preview_bottom_toolbar_bg = 0x7f0604ba;
  /**
   * The eight primary_ fields pair dark and light under dark_material, material,
   * text_default_material and text_disabled_material, from 0x7f0604bb to 0x7f0604c2.
   */
  public static final int primary_dark_material_dark = 0x7f0604bb;
  public static final int primary_dark_material_light = 0x7f0604bc;
  public static final int primary_material_dark = 0x7f0604bd;
  public static final int primary_material_light = 0x7f0604be;
  public static final int primary_text_default_material_dark = 0x7f0604bf;
  public static final int primary_text_default_material_light = 0x7f0604c0;
  public static final int primary_text_disabled_material_dark = 0x7f0604c1;
  public static final int primary_text_disabled_material_light = 0x7f0604c2;
  public static final int radiobutton_themeable_attribute_color = 0x7f0604c3;
  public static final int rank_color = 0x7f0604c4;
  /**
   * The record_voice_progress_ fields put the bg_gradient pair before the gradient pair, since 'b'
   * precedes 'g'. Within each pair _end comes before _start, so the four values run 0x7f0604c5 to
   * 0x7f0604c8.
   */
  public static final int record_voice_progress_bg_gradient_end = 0x7f0604c5;
  public static final int record_voice_progress_bg_gradient_start = 0x7f0604c6;
  public static final int record_voice_progress_gradient_end = 0x7f0604c7;
  public static final int record_voice_progress_gradient_start = 0x7f0604c8;
  public static final int red = 0x7f0604c9;
  public static final int red_envelope_text_color = 0x7f0604ca;
  public static final int report_text_color = 0x7f0604cb;
  /**
   * rippelColor (0x7f0604cc), ripple_material_dark and ripple_material_light are three separate
   * fields. At the fifth character, 'e' sorts before 'l', which puts rippelColor first.
   */
  public static final int rippelColor = 0x7f0604cc;
  public static final int ripple_material_dark = 0x7f0604cd;
  public static final int ripple_material_light = 0x7f0604ce;
  public static final int room_chat_default_color = 0x7f0604cf;
  public static final int room_chat_name_bg = 0x7f0604d0;
  public static final int room_chat_text_color = 0x7f0604d1;
  public static final int room_chat_yellow = 0x7f0604d2;
  public static final int room_follow_shape = 0x7f0604d3;
  public static final int room_friend_love_tip = 0x7f0604d4;
  public static final int room_friend_loyal_name = 0x7f0604d5;
  public static final int room_friend_loyal_tip = 0x7f0604d6;
  public static final int room_friend_three_lives_name = 0x7f0604d7;
  public static final int room_friend_three_lives_tip = 0x7f0604d8;
  public static final int room_id_bg = 0x7f0604d9;
  public static final int room_mode_desc_textcolor_selector = 0x7f0604da;
  public static final int room_mode_name_textcolor_selector = 0x7f0604db;
  /**
   * room_talk_end (0x7f0604dc) and room_talk_start (0x7f0604de) have room_talk_shape (0x7f0604dd)
   * between them, because "sha" sorts before "sta". room_talk_text follows at 0x7f0604df.
   */
  public static final int room_talk_end = 0x7f0604dc;
  public static final int room_talk_shape = 0x7f0604dd;
  public static final int room_talk_start = 0x7f0604de;
  public static final int room_talk_text = 0x7f0604df;
  public static final int room_tools_bg_color = 0x7f0604e0;
  public static final int room_tools_text_color = 0x7f0604e1;
  /**
   * roomview_date_fffcca sorts after every room_ name because 'v' (118) sorts after '_' (95) at
   * the fifth character.
   */
  public static final int roomview_date_fffcca = 0x7f0604e2;
  public static final int search_bg = 0x7f0604e3;
  public static final int search_friend_bg = 0x7f0604e4;
  public static final int search_friend_index = 0x7f0604e5;
  public static final int search_friend_text = 0x7f0604e6;
  public static final int search_text = 0x7f0604e7;
  public static final int search_word = 0x7f0604e8;
  public static final int secondary_text_default_material_dark = 0x7f0604e9;
  public static final int secondary_text_default_material_light = 0x7f0604ea;
  public static final int secondary_text_disabled_material_dark = 0x7f0604eb;
  public static final int secondary_text_disabled_material_light = 0x7f0604ec;
  /**
   * The eight selector_ fields run 0x7f0604ed to 0x7f0604f4 and are ordered by the word after
   * "selector_", not by what they select.
   */
  public static final int selector_feedback_submit_text_color = 0x7f0604ed;
  public static final int selector_gift_recharge_item_payment_amount_text = 0x7f0604ee;
  public static final int selector_gift_recharge_item_text = 0x7f0604ef;
  public static final int selector_grey = 0x7f0604f0;
  public static final int selector_mic_manage_dialog_tab_text_color = 0x7f0604f1;
  public static final int selector_my_recharge_item_payment_amount_text = 0x7f0604f2;
  public static final int selector_recharge_gold_text_color = 0x7f0604f3;
  public static final int selector_room_send_fortune_bag_btn_text_color = 0x7f0604f4;
  public static final int shadow = 0x7f0604f5;
  public static final int store_text = 0x7f0604f6;
  public static final int store_tip_text = 0x7f0604f7;
  /**
   * superplayer_transparent (0x7f0604f8) and transparent (0x7f06050e) are two fields. The prefix,
   * not the shared word, decides where each one sits.
   */
  public static final int superplayer_transparent = 0x7f0604f8;
  public static final int support_recycler_color_loading_color1 = 0x7f0604f9;
  public static final int support_recycler_color_loading_color2 = 0x7f0604fa;
  public static final int support_recycler_color_loading_color3 = 0x7f0604fb;
  public static final int support_recycler_color_text_gray = 0x7f0604fc;
  /**
   * The six switch_thumb_ fields pair dark and light under disabled_material, material and
   * normal_material, in that order.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f0604fd;
  public static final int switch_thumb_disabled_material_light = 0x7f0604fe;
  public static final int switch_thumb_material_dark = 0x7f0604ff;
  public static final int switch_thumb_material_light = 0x7f060500;
  public static final int switch_thumb_normal_material_dark = 0x7f060501;
  public static final int switch_thumb_normal_material_light = 0x7f060502;
  public static final int sys_msg_href_color = 0x7f060503;
  public static final int tab_unselect = 0x7f060504;
  public static final int test_color = 0x7f060505;
  public static final int test_mtrl_calendar_day = 0x7f060506;
  public static final int test_mtrl_calendar_day_selected = 0x7f060507;
  public static final int text_blue1 = 0x7f060508;
  public static final int text_gray1 = 0x7f060509;
  public static final int text_gray2 = 0x7f06050a;
  public static final int tooltip_background_dark = 0x7f06050b;
  public static final int tooltip_background_light = 0x7f06050c;
  public static final int topbar_line_color = 0x7f06050d;
  public static final int transparent = 0x7f06050e;
  public static final int trend_tag_view_color = 0x7f06050f;
  /**
   * The 25 ucrop_ fields run 0x7f060510 to 0x7f060528. The ucrop_color_ names come first, then
   * ucrop_scale_text_view_selector ('c' < 's'). ucrop_color_widget comes before its _active,
   * _background, _rotate_angle, _rotate_mid_line and _text forms as their prefix.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f060510;
  public static final int ucrop_color_active_controls_color = 0x7f060511;
  public static final int ucrop_color_black = 0x7f060512;
  public static final int ucrop_color_blaze_orange = 0x7f060513;
  public static final int ucrop_color_crop_background = 0x7f060514;
  public static final int ucrop_color_default_crop_frame = 0x7f060515;
  public static final int ucrop_color_default_crop_grid = 0x7f060516;
  public static final int ucrop_color_default_dimmed = 0x7f060517;
  public static final int ucrop_color_default_logo = 0x7f060518;
  public static final int ucrop_color_ebony_clay = 0x7f060519;
  public static final int ucrop_color_heather = 0x7f06051a;
  public static final int ucrop_color_inactive_aspect_ratio = 0x7f06051b;
  public static final int ucrop_color_inactive_controls_color = 0x7f06051c;
  public static final int ucrop_color_progress_wheel_line = 0x7f06051d;
  public static final int ucrop_color_statusbar = 0x7f06051e;
  public static final int ucrop_color_toolbar = 0x7f06051f;
  public static final int ucrop_color_toolbar_widget = 0x7f060520;
  public static final int ucrop_color_white = 0x7f060521;
  public static final int ucrop_color_widget = 0x7f060522;
  public static final int ucrop_color_widget_active = 0x7f060523;
  public static final int ucrop_color_widget_background = 0x7f060524;
  public static final int ucrop_color_widget_rotate_angle = 0x7f060525;
  public static final int ucrop_color_widget_rotate_mid_line = 0x7f060526;
  public static final int ucrop_color_widget_text = 0x7f060527;
  public static final int ucrop_scale_text_view_selector = 0x7f060528;
  /**
   * The nine vpi__ names contain two underscores in a row and run 0x7f060529 to 0x7f060531. Within
   * them, dark comes before light, and vpi__dark_theme sorts last because 'd' follows the 'b' of
   * "background" and "bright".
   */
  public static final int vpi__background_holo_dark = 0x7f060529;
  public static final int vpi__background_holo_light = 0x7f06052a;
  public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f06052b;
  public static final int vpi__bright_foreground_disabled_holo_light = 0x7f06052c;
  public static final int vpi__bright_foreground_holo_dark = 0x7f06052d;
  public static final int vpi__bright_foreground_holo_light = 0x7f06052e;
  public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f06052f;
  public static final int vpi__bright_foreground_inverse_holo_light = 0x7f060530;
  public static final int vpi__dark_theme = 0x7f060531;
  public static final int week_star_text_color = 0x7f060532;
  /**
   * The white block runs from white (0x7f060533) to white_two (0x7f060555) in text order. white4
   * (0x7f06053a) comes after white35, white5 after white45, and white7 after white65, rather than
   * at the start of the digit-named fields.
   */
  public static final int white = 0x7f060533;
  public static final int white10 = 0x7f060534;
  public static final int white15 = 0x7f060535;
  public static final int white20 = 0x7f060536;
  public static final int white25 = 0x7f060537;
  public static final int white30 = 0x7f060538;
  public static final int white35 = 0x7f060539;
  public static final int white4 = 0x7f06053a;
  public static final int white40 = 0x7f06053b;
  public static final int white45 = 0x7f06053c;
  public static final int white5 = 0x7f06053d;
  public static final int white50 = 0x7f06053e;
  public static final int white55 = 0x7f06053f;
  public static final int white60 = 0x7f060540;
  public static final int white65 = 0x7f060541;
  public static final int white7 = 0x7f060542;
  public static final int white70 = 0x7f060543;
  public static final int white75 = 0x7f060544;
  public static final int white80 = 0x7f060545;
  public static final int white85 = 0x7f060546;
  public static final int white90 = 0x7f060547;
  public static final int white95 = 0x7f060548;
  /**
   * white10 (0x7f060534) and white_10 (0x7f060549) are separate fields. The underscore form sorts
   * after every white name that continues with a digit, since '_' (95) sorts above '9' (57). The
   * word-suffixed forms that follow run eight, four, half, nine, one, seven, ten, three, two: text
   * order, not numeric order.
   */
  public static final int white_10 = 0x7f060549;
  public static final int white_36 = 0x7f06054a;
  public static final int white_70_alpha = 0x7f06054b;
  public static final int white_80_alpha = 0x7f06054c;
  public static final int white_eight = 0x7f06054d;
  public static final int white_four = 0x7f06054e;
  public static final int white_half = 0x7f06054f;
  public static final int white_nine = 0x7f060550;
  public static final int white_one = 0x7f060551;
  public static final int white_seven = 0x7f060552;
  public static final int white_ten = 0x7f060553;
  public static final int white_three = 0x7f060554;
  public static final int white_two = 0x7f060555;
  /**
   * whitesmoke and whitesmoke_click come after white_two because, after "white", '_' (95) sorts
   * below 's' (115).
   */
  public static final int whitesmoke = 0x7f060556;
  public static final int whitesmoke_click = 0x7f060557;
  /**
   * These final 24 fields (0x7f060558 to 0x7f06056f) line up by suffix with the 23-field run at
   * 0x7f060253. Up to the capture entry, matching fields sit 0x305 apart, for example 0x7f060253
   * and 0x7f060558.
   */
  public static final int zhihu_album_dropdown_count_text = 0x7f060558;
  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f060559;
  public static final int zhihu_album_dropdown_title_text = 0x7f06055a;
  public static final int zhihu_album_empty_view = 0x7f06055b;
  public static final int zhihu_album_popup_bg = 0x7f06055c;
  public static final int zhihu_bottom_toolbar_apply = 0x7f06055d;
  public static final int zhihu_bottom_toolbar_apply_text = 0x7f06055e;
  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f06055f;
  public static final int zhihu_bottom_toolbar_bg = 0x7f060560;
  public static final int zhihu_bottom_toolbar_preview = 0x7f060561;
  public static final int zhihu_bottom_toolbar_preview_text = 0x7f060562;
  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f060563;
  public static final int zhihu_capture = 0x7f060564;
  /**
   * ..._check_original_radio_disable (0x7f060565) is the one suffix here without a match in the
   * earlier 23-field run. Past it, the distance to the matching earlier field grows from 0x305 to
   * 0x306, as with ..._item_checkCircle_backgroundColor at 0x7f060260 and 0x7f060566.
   */
  public static final int zhihu_check_original_radio_disable = 0x7f060565;
  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f060566;
  public static final int zhihu_item_checkCircle_borderColor = 0x7f060567;
  public static final int zhihu_item_placeholder = 0x7f060568;
  public static final int zhihu_page_bg = 0x7f060569;
  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f06056a;
  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f06056b;
  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f06056c;
  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f06056d;
  public static final int zhihu_primary = 0x7f06056e;
  /**
   * As the last name in text order this field holds the highest value, 0x7f06056f. It comes
   * directly after zhihu_primary because that name is its prefix.
   */
  public static final int zhihu_primary_dark = 0x7f06056f;

  /**
   * With the only constructor private and the class final, no other class can create an instance
   * or subclass it, so every use goes through the static fields. Java source refers to the class
   * as R$color because '$' is legal in identifiers. Its class file name is the same one a nested
   * class color inside a class R in this package would get, so the two cannot both be declared
   * here.
   */
  private R$color() {}
}
