/*
 * Holds integer identifiers for the custom view attributes behind the rounded layout, rounded
 * image and auto-play view; the private constructor blocks instances.
 */
package tech.renlefen.mgp;

public final class R$attr {
    /**
     * Each value here is repeated inside the R$styleable arrays, so a change to one file has to be
     * matched in the other.
     */
    public static final int auto_play = 2130968664;
    public static final int bottomEnabled = 2130968752;
    public static final int bottomLeftEnabled = 2130968754;
    public static final int bottomRightEnabled = 2130968760;
    public static final int cornerRadius = 2130969005;
    public static final int rd_bottom_left_radius = 2130969870;
    public static final int rd_bottom_right_radius = 2130969871;
    public static final int rd_radius = 2130969872;
    public static final int rd_stroke_color = 2130969873;
    public static final int rd_stroke_mode = 2130969874;
    public static final int rd_stroke_width = 2130969875;
    public static final int rd_top_left_radius = 2130969876;
    public static final int rd_top_right_radius = 2130969877;
    public static final int topEnabled = 2130970308;
    public static final int topLeftEnabled = 2130970310;
    public static final int topRightEnabled = 2130970312;

    private R$attr() {
    }
}
