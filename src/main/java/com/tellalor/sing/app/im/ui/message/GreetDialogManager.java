/*
 * Owns one greeting prompt dialog and one greeting fragment for a context that must be an
 * Activity, since showGreet casts it. showPreDialog shows the prompt, and the prompt's setting
 * button calls showGreet, which attaches the fragment. dismissGreet closes both and clears the
 * showing flag, so the fragment can be shown again.
 */
package com.tellalor.sing.app.im.ui.message;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import com.dravivo.common.R;

public class GreetDialogManager {
    public JXMessageGreetFragment greetFragment;
    public GreetPreDialog greetDialog;
    public boolean showing;
    public Context context;

    public GreetDialogManager(Context ctx) {
        this.context = ctx;
    }

    public void dismissGreet() {
        showing = false;
        // The fragment is dismissed and dropped only while it is attached to a fragment manager;
        // otherwise the same instance is kept for the next showGreet.
        if (greetFragment != null && greetFragment.getFragmentManager() != null) {
            greetFragment.dismissAllowingStateLoss();
            greetFragment = null;
        }
        if (greetDialog != null) {
            if (greetDialog.isShowing()) {
                greetDialog.dismiss();
            }
            greetDialog = null;
        }
    }

    public void showGreet() {
        // While showing is true, repeat calls do nothing; only dismissGreet sets it back to false.
        if (showing) {
            return;
        }
        showing = true;

        if (greetFragment == null) {
            greetFragment = new JXMessageGreetFragment();
            greetFragment.setWidthRatio(1f);
            greetFragment.setBackgroundRes(R.drawable.message_greet_shape);
            greetFragment.setContext(context);
        }
        FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
        // The fragment is added under the tag only when neither this instance nor any other
        // fragment with that tag is attached; otherwise it is shown again under the same tag.
        // Committing with state loss allowed avoids an exception if the activity has already saved
        // its state.
        if (!greetFragment.isAdded() && fragmentManager.findFragmentByTag("messagegreetframent") == null) {
            fragmentManager.beginTransaction()
                    .add(greetFragment, "messagegreetframent")
                    .commitAllowingStateLoss();
        } else {
            greetFragment.show(((Activity) context).getFragmentManager(), "messagegreetframent");
        }
    }

    public void showPreDialog() {
        // The prompt is created once and then reused; its width scale of 0.8 is applied again
        // before every show.
        if (greetDialog == null) {
            greetDialog = new GreetPreDialog(context, new GreetPreDialog.PreDialogListener() {
                @Override
                public void onSetting() {
                    showGreet();
                }
            });
        }
        greetDialog.widthScale(0.8f);
        greetDialog.show();
    }

}
