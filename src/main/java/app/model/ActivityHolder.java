/*
 * Wraps one Activity reference in a public, mutable field for passing around.
 */
package app.model;

import android.app.Activity;

public class ActivityHolder {

    public Activity activity;

    public ActivityHolder(Activity act) {
        activity = act;
    }
}
