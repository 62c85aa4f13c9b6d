package app.dialog2;

import android.app.Activity;

import util.condition.Condition;

/**
 * Opens a dialog on an activity under a condition, and closes it.
 */
public interface DialogCallback {

    void open(Activity activity, Condition condition);

    void close();
}
