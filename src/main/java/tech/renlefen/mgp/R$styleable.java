/*
 * Groups attribute identifiers into arrays for styled-attribute lookups on three custom views,
 * with one index constant per attribute giving its slot in that view's array.
 */
package tech.renlefen.mgp;

public final class R$styleable {
    public static final int fsm_mgp_Interface_interaction_GitImageView_auto_play = 0;
    /**
     * Its single entry equals R$attr.auto_play, read at index 0.
     */
    public static final int[] fsm_mgp_Interface_interaction_GitImageView = { 2130968664 };
    public static final int fsm_mgp_RoundFrameLayout_bottomEnabled = 0;
    public static final int fsm_mgp_RoundFrameLayout_bottomLeftEnabled = 1;
    public static final int fsm_mgp_RoundFrameLayout_bottomRightEnabled = 2;
    public static final int fsm_mgp_RoundFrameLayout_cornerRadius = 3;
    public static final int fsm_mgp_RoundFrameLayout_topEnabled = 4;
    public static final int fsm_mgp_RoundFrameLayout_topLeftEnabled = 5;
    public static final int fsm_mgp_RoundFrameLayout_topRightEnabled = 6;
    /**
     * Entries follow the index constants above: bottomEnabled, bottomLeftEnabled,
     * bottomRightEnabled, cornerRadius, topEnabled, topLeftEnabled, topRightEnabled; for example
     * index 3 yields R$attr.cornerRadius. Reordering the array without the indices would read the
     * wrong attribute.
     */
    public static final int[] fsm_mgp_RoundFrameLayout = {
        2130968752, 2130968754, 2130968760, 2130969005, 2130970308, 2130970310,
        2130970312
    };
    public static final int fsm_mgp_RoundImageView_rd_bottom_left_radius = 0;
    public static final int fsm_mgp_RoundImageView_rd_bottom_right_radius = 1;
    public static final int fsm_mgp_RoundImageView_rd_radius = 2;
    public static final int fsm_mgp_RoundImageView_rd_stroke_color = 3;
    public static final int fsm_mgp_RoundImageView_rd_stroke_mode = 4;
    public static final int fsm_mgp_RoundImageView_rd_stroke_width = 5;
    public static final int fsm_mgp_RoundImageView_rd_top_left_radius = 6;
    public static final int fsm_mgp_RoundImageView_rd_top_right_radius = 7;
    /**
     * Same rule: each index constant above names the R$attr value in that slot, from
     * rd_bottom_left_radius at 0 to rd_top_right_radius at 7; for example index 5 is
     * rd_stroke_width.
     */
    public static final int[] fsm_mgp_RoundImageView = {
        2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875,
        2130969876, 2130969877
    };

    private R$styleable() {
    }
}
