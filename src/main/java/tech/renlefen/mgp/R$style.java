/*
 * Holds three style identifiers: an interaction toast, a settings view and a horizontal update
 * progress bar.
 */
package tech.renlefen.mgp;

public final class R$style {
    public static final int fsm_mgp_Interface_Interaction_Toast = 2132018280;
    public static final int fsm_mgp_open_setting_view = 2132018281;
    public static final int fsm_mgp_update_progress_horizontal = 2132018282;

    private R$style() {
    }
}
