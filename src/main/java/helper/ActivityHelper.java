package helper;

import androidx.fragment.app.FragmentActivity;

/**
 * The fragment-stack debug view of an activity, which Fragmentation shows in a mode other than 0
 * (none). support.SupportSettings, where the mode comes from, only has none, so there is nothing to
 * set up or tear down.
 */
public class ActivityHelper {

    public ActivityHelper(FragmentActivity activity) {
    }

    public void onCreate(int mode) {
    }

    public void onPostCreate(int mode) {
    }

    public void onDestroy() {
    }
}
