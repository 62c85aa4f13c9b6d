/*
 * Callbacks that mirror activity lifecycle, intent, result and focus events. getLifecycleDelegate
 * returns the object that gets registered with a LifecycleManager in place of the view.
 */
package app.lifecycle;

import android.content.Intent;

public interface LifecycleView {

    void onCreate();

    void onCreateView();

    void onDestroy();

    void onDestroyView();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);

    LifecycleView getLifecycleDelegate();

}
