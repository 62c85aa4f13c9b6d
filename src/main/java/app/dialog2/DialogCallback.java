package app.dialog2;

import android.app.Activity;

import util.condition.LoginCallback;

/**
 * Opens a login dialog on an activity, telling the callback how it ended, and closes it.
 */
public interface DialogCallback {

    void open(Activity activity, LoginCallback callback);

    void close();
}
