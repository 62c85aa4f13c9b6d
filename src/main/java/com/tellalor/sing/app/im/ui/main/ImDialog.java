/*
 * Shows the IM screens as a dialog pinned to the bottom of the screen, with its own back stack of
 * child fragments in R.id.frame. That stack starts with a DialogModeImHomeFragment, which gets a
 * copy of the dialog's arguments. EventBus payloads push a fragment, pop the top one or close the
 * dialog, but the dialog only receives them between onResume and onPause, while it is registered.
 * The back key is swallowed while the keyboard is reported visible and pops the child stack while
 * it holds more than one entry. Otherwise it falls through to the dialog's default handling. The
 * IM service is told the dialog is showing in onStart and told it is not showing in onDestroyView.
 */
package com.tellalor.sing.app.im.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.tellalor.sing.app.im.ui.main.fragment.DialogModeImHomeFragment;
import com.tellalor.sing.serviceapi.im.api.IJXImSvr;
import com.tellalor.sing.util.KeyboardVisibilityWatcher;
import com.dravivo.common.R;

import event.EventBus;

import app.display2.DensityUtil;

import org.greenrobot.eventbus.Subscribe;

import app.log.Logger;

import org.greenrobot.eventbus.ThreadMode;

import app.im.payload.ImPayloads;

import app.service.ServiceLocator;

public class ImDialog extends BaseDialogFragment {
    public static String tag = "ImFragmentDialog";

    /**
     * Attached to KeyboardVisibilityWatcher in setView and detached in onDestroyView; the field is
     * kept so that the same instance can be detached.
     */
    public KeyboardVisibilityWatcher.KeyboardVisibilityListener keyboardListener;
    /**
     * Read by the back-key handler; each keyboard change reaches it only after the 100 ms delay
     * posted in setView.
     */
    public boolean keyboardVisible = false;

    @Override
    public void dismissAllowingStateLoss() {

        super.dismissAllowingStateLoss();
        Logger.info("WOOHOO_IM", "ImFragmentDialog dismissAllowingStateLoss()");
    }

    @Override
    public void onDestroyView () {
        // Cleared before super.onDestroyView, so the flag that onStart sets to true is reset
        // whenever the dialog's view is torn down.
        ServiceLocator.getService(IJXImSvr.class).setShowingImDialog(false);

        KeyboardVisibilityWatcher.detach(keyboardListener);
        keyboardListener = null;

        super.onDestroyView();
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.im_dialog_fragment;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImPayloads.CloseDialogPayload payload) {
        this.dismissAllowingStateLoss();
    }


    @Override
    public void findView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so push, pop and close payloads posted while
        // the dialog is paused are not delivered to it.
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {

        super.onStart();
        Window win = getDialog().getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 60% of the screen height, truncated to an int: a 2340 px screen gives a
            // 1404 px dialog. These attributes are reapplied on every onStart.
            params.height = (int)(DensityUtil.getScreenHeight()*0.6);
            params.windowAnimations = R.style.visitingAnim;
            win.setAttributes(params);
            win.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_bg));
        }

        // Set only after the window is configured; onDestroyView sets it back to false.
        ServiceLocator.getService(IJXImSvr.class).setShowingImDialog(true);
    }

    @Override
    public void setView() {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The home fragment is always the first entry of the child back stack, which is why the
        // back-key handler never pops it.
        Fragment fragment = new DialogModeImHomeFragment();
        Bundle arg = getArguments();
        if (arg != null) {
            // The child gets its own Bundle copy, so adding or removing keys in one bundle does
            // not change the other.
            fragment.setArguments(new Bundle(arg));
        }

        startToFragment(fragment);

        keyboardListener = new KeyboardVisibilityWatcher.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(final boolean keyboardVisible) {
                // The field is written 100 ms after each callback, so a back press inside that
                // window still sees the previous visibility.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImDialog.this.keyboardVisible = keyboardVisible;
                    }
                }, 100);
            }
        };
        KeyboardVisibilityWatcher.attach(getActivity(), keyboardListener);


        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent
                    event) {
                // Only the key-up of BACK is intercepted; returning false for every other event
                // leaves the dialog's default key handling in place.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consuming the event while the keyboard is up stops the back press from
                    // closing the dialog or popping a page.
                    if(ImDialog.this.keyboardVisible) {
                        return true;
                    }
                    else if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                        try {
                             getChildFragmentManager().popBackStack();
                        } catch(Exception e) {
                            Logger.error(ImDialog.getLogTag(), "onKey报错:" + e.getMessage());
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        if(arg != null) {
            if(arg.containsKey("FriendBean")) {
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A null or destroyed manager is rejected up front. Any exception from super.show is
            // caught and logged at debug level instead of reaching the caller.
            if (manager == null || manager.isDestroyed()) {
                Logger.error(ImDialog.tag, "activity is not valid when show called!");
                return;
            }

            super.show(manager, tag);
            Logger.info("WOOHOO_IM", "ImFragmentDialog show()");
        }
        catch(Exception e) {
            e.printStackTrace();
            Logger.debug("WOOHOO_IM", "ImFragmentDialog has exception in show :" +e.getMessage());
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Same guard as show, but exceptions from super.showNow are not caught here.
        if (manager == null || manager.isDestroyed()) {
            Logger.error(ImDialog.tag, "activity is not valid when show called!");
            return;
        }

        super.showNow(manager, tag);
    }

    /**
     * Each fragment is added above the previous one and recorded on the back stack.
     * commitAllowingStateLoss lets this run after the host's state is saved instead of throwing.
     */
    public void startToFragment(Fragment fragment) {
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.frame, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImPayloads.FragmentHolder payload) {
        startToFragment(payload.getFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImPayloads.PopFragmentPayload payload) {
        // popBackStack runs asynchronously and, unlike the back-key path, pops whatever the stack
        // depth is.
        this.getChildFragmentManager().popBackStack();
    }

    public static String getLogTag() {
        return tag;
    }
}
