/*
 * Lists drawable identifiers for the game loading screen: background, progress bar and its track,
 * retry and continue-wait buttons, a test logo and an indeterminate horizontal progress drawable.
 */
package tech.renlefen.mgp;

public final class R$drawable {
    public static final int fsm_mgp_game_continue_wait_btn = 2131230994;
    public static final int fsm_mgp_game_loading_bg = 2131230995;
    public static final int fsm_mgp_game_loading_progress = 2131230996;
    public static final int fsm_mgp_game_loading_progress_bg = 2131230997;
    public static final int fsm_mgp_game_loading_retry_btn = 2131230998;
    public static final int fsm_mgp_game_running_sud_test_logo = 2131230999;
    public static final int fsm_mgp_progress_indeterminate_horizontal = 2131231000;

    private R$drawable() {
    }
}
