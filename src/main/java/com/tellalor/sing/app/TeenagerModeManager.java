/*
 * Shows the teenager-mode dialog on the hall screen. Its state is three fields: the target
 * activity, the notice and a showing flag. checkToShow fills the first two from the top activity
 * and the given notice. It then calls showDialog only when canShowDialog passes, listenType is 1
 * and the flavor is official. Dismissing the dialog clears all three fields, which allows the next
 * show.
 */
package com.tellalor.sing.app;

import android.app.Activity;
import android.content.DialogInterface;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.CoreValue;
import com.tellalor.sing.app.widgets.dialog.YoungModeDialog;
import com.tellalor.sing.util.DensityUtils;

import pb.nano.JmSystemExt;

import app.log.Logger;

/**
 * 青少年模式弹框的管理器
 */
public class TeenagerModeManager {

    public Activity currentActivity;
    public JmSystemExt.JmDialogNotice dialogNotice;
    public boolean dialogShowing;

    public final boolean canShowDialog() {
        if (currentActivity != null) {
            // All three must hold: the screen is HallActivity by simple class name, no dialog is
            // showing, and a notice is set.
            if(currentActivity.getClass().getSimpleName().equals("HallActivity") && !dialogShowing && dialogNotice != null){
                return true;
            }
        }
        return false;
    }

    public final Activity getValidActivity() {
        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (topActivity == null || topActivity.isFinishing())
            return null;
        return topActivity;
    }

    /**
     * @param listenType 1:表示HallActivity显示
     */
    public void checkToShow(int listenType, JmSystemExt.JmDialogNotice dnotice) {
        // These fields are overwritten on every call, even when no dialog is shown.
        this.currentActivity = getValidActivity();
        this.dialogNotice = dnotice;
        Logger.info("exampleTeenagerModeManager", "checkToShow()    =====" + canShowDialog());
        if (canShowDialog()) {
            if(listenType ==1) {
                // Unofficial flavors never show the dialog, whatever the other checks say.
                if (CoreValue.isUnofficialFlavor()) {
                    return;
                }
                showDialog();
                Logger.info("exampleTeenagerModeManager", "checkToShow()    =====" + canShowDialog());
            }
        }

    }

    public final void showDialog() {
        YoungModeDialog dialog = new YoungModeDialog(currentActivity);
        // Width fraction is dp2px(278) over the screen width in pixels. For example, if dp2px
        // gives 834 on a 1080-pixel screen, the scale is about 0.77.
        float xwidth = DensityUtils.dp2px(278.0F)/ (float)BaseApplication.Companion.getApplication().getResources().getDisplayMetrics().widthPixels;
        dialog.widthScale(xwidth); //控制占比
        dialog.setTitle(dialogNotice.title);
        dialog.setContent(dialogNotice.content);
        dialog.setButtons(dialogNotice.buttons);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing state on dismiss re-enables canShowDialog and drops the reference to
                // the activity.
                currentActivity = null;
                dialogNotice = null;
                dialogShowing = false;
            }
        });
        dialog.show();
        // Set after show, so canShowDialog blocks a second dialog until this one is dismissed.
        dialogShowing = true;
    }

}
