/*
 * Shows the dialog through a fragment transaction committed with state loss allowed, so the host's
 * saved-state check does not block it.
 */
package com.tellalor.sing.app.activitys.award.weight;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CustomDialogFragment extends DialogFragment {
    /**
     * 此处直接使用捕获异常的方式  防止bug  不使用			    dialog.show() 系统弹出方式

     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // An IllegalStateException is still caught and dropped, leaving the dialog unshown.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

}
