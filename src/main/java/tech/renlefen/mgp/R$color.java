/*
 * Lists color identifiers for the game loading and waiting screens: continue-wait button,
 * test-view stroke, large background, reload text, failure and loading tips, a settings hint and
 * black text.
 */
package tech.renlefen.mgp;

public final class R$color {
    public static final int fsm_mgp_btn_continue_wait = 2131100283;
    public static final int fsm_mgp_game_loading_test_view_square_stroke = 2131100284;
    public static final int fsm_mgp_loading_big_bg = 2131100285;
    public static final int fsm_mgp_loading_reload_game = 2131100286;
    public static final int fsm_mgp_loading_tip_fail = 2131100287;
    public static final int fsm_mgp_loading_tip_loading = 2131100288;
    public static final int fsm_mgp_open_setting_view_text_hint = 2131100289;
    public static final int fsm_mgp_text_black = 2131100290;

    private R$color() {
    }
}
