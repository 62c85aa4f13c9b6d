package support;

/**
 * Fragmentation's settings: the mode of the fragment-stack debug view that helper.ActivityHelper
 * shows. Nothing sets one, so the mode is 0, none.
 */
public class SupportSettings {

    private static final SupportSettings INSTANCE = new SupportSettings();

    private int mode;

    public static SupportSettings getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }
}
