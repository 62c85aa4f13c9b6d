/*
 * Holds identifiers for two layouts: the game loading screen and a test logo.
 */
package tech.renlefen.mgp;

public final class R$layout {
    public static final int fsm_mgp_game_loading_layout = 2131558746;
    public static final int fsm_mgp_game_running_sud_test_logo = 2131558747;

    private R$layout() {
    }
}
