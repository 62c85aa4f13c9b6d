/*
 * Lists string identifiers for the game loading flow: continue-wait prompts, a message for each
 * loading stage, download progress text, a test-running tip and reload and tip texts. Entries are
 * ordered by name rather than by the order in which stages occur, and the private constructor
 * blocks instances.
 */
package tech.renlefen.mgp;

public final class R$string {
    public static final int fsm_mgp_continue_wait = 2131953013;
    public static final int fsm_mgp_continue_wait_tip = 2131953014;
    /**
     * The get_mginfo stage stands apart from the load_core and loadPackage groups below.
     */
    public static final int fsm_mgp_game_loading_stage_get_mginfo = 2131953015;
    /**
     * The loadPackage entries cover start, finish and failure of the game package download, then
     * start, progress, finish and failure of its install, and finally the game launch.
     */
    public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail = 2131953016;
    public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish = 2131953017;
    public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start = 2131953018;
    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail = 2131953019;
    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish = 2131953020;
    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading = 2131953021;
    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start = 2131953022;
    public static final int fsm_mgp_game_loading_stage_loadPackage_launch_game = 2131953023;
    /**
     * The load_core entries cover start, finish, failure and a retry variant of the core download,
     * plus start and failure of its install.
     */
    public static final int fsm_mgp_game_loading_stage_load_core_download_fail = 2131953024;
    public static final int fsm_mgp_game_loading_stage_load_core_download_fail_retry = 2131953025;
    public static final int fsm_mgp_game_loading_stage_load_core_download_finish = 2131953026;
    public static final int fsm_mgp_game_loading_stage_load_core_download_start = 2131953027;
    public static final int fsm_mgp_game_loading_stage_load_core_install_download_fail = 2131953028;
    public static final int fsm_mgp_game_loading_stage_load_core_install_start = 2131953029;
    public static final int fsm_mgp_game_loading_view_download_update_progress = 2131953030;
    public static final int fsm_mgp_game_running_sud_test_tip = 2131953031;
    /**
     * Reload action and tip texts for the loading state, a failure, and a failure that asks for an
     * upgrade.
     */
    public static final int fsm_mgp_loading_reload_game = 2131953032;
    public static final int fsm_mgp_loading_tip_fail = 2131953033;
    public static final int fsm_mgp_loading_tip_fail_upgrade = 2131953034;
    public static final int fsm_mgp_loading_tip_loading = 2131953035;

    private R$string() {
    }
}
