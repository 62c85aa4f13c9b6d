/*
 * Lists view identifiers for the game loading layout: big and regular loading pictures, progress
 * containers, loading tip and result text, the timeout container with its tip, reload and
 * continue-wait views, a reload button and a test-only marker, plus circle, overlay and padding.
 * Code reaches these views only through the constants, and the private constructor blocks
 * instances.
 */
package tech.renlefen.mgp;

public final class R$id {
    public static final int big_loading_pic = 2131362050;
    public static final int circle = 2131362334;
    public static final int container_progress = 2131362420;
    public static final int fsm_mgp_container_timeout = 2131362820;
    public static final int fsm_mgp_game_loading_progress = 2131362821;
    public static final int fsm_mgp_game_running_only_test = 2131362822;
    public static final int fsm_mgp_tv_continue_wait = 2131362823;
    public static final int fsm_mgp_tv_timeout_reload = 2131362824;
    public static final int fsm_mgp_tv_timeout_tip = 2131362825;
    public static final int loading_panel = 2131363911;
    public static final int loading_pic = 2131363912;
    public static final int loading_progress = 2131363913;
    public static final int loading_tip = 2131363915;
    public static final int loading_tip_result = 2131363916;
    public static final int overlay = 2131364438;
    public static final int padding = 2131364443;
    public static final int reload_btn = 2131364785;

    private R$id() {
    }
}
