/*
 * Manages one view placed directly in a WindowManager window, configured through public fields set
 * before use. show calls ensureView, which builds the WindowManager and window params once in
 * initLayoutParams. It then creates the root view once through createView, reruns setupView and
 * updateLayoutParams on every call, and adds the view to the window only if it is not yet
 * attached. removeFromWindow detaches it. As a BroadcastReceiver, onReceive maps the configured
 * show and hide actions to those two methods. It maps the close-system-dialogs broadcast, by its
 * reason extra, to the home and recent-apps hooks. context must be set before the first show.
 */
package com.tellalor.sing.app.widgets.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;

public abstract class JMWindowView<T extends JMWindowView<T>> extends BroadcastReceiver {
    public int windowType;
    public int flags;
    public int pixelFormat;
    public boolean notFocusable;
    public boolean useOverlayType;
    public boolean translucent;
    /**
     * 0 means match parent, 1 means wrap content, and any other value is a pixel size.
     */
    public int widthOption, heightOption;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    public Context context;

    /**
     * Set to true only by an actual removal, and reset by show.
     */
    public boolean removed;
    public ClickListener clickCallback;
    /**
     * Must be created before findCachedView is used.
     */
    public SparseArray<View> viewCache;

    public String showAction;
    public String hideAction;
    public String homeReason;
    public String recentAppsReason;
    public String reasonExtraKey;

    public JMWindowView() {
    }

    public void show() {
        // rootView is added only when it has no parent, because adding a view that already has one
        // makes WindowManager throw.
        removed = false;
        ensureView();
        if (rootView != null && rootView.getParent() == null) {
            windowManager.addView(rootView, layoutParams);
        }
    }

    public abstract View createView(Context context);

    public abstract void updateLayoutParams(WindowManager wm, WindowManager.LayoutParams params);

    public void removeFromWindow() {
        // Does nothing when the view was never attached, so calling it twice is harmless.
        if (windowManager != null && rootView != null && rootView.getParent() != null) {
            windowManager.removeView(rootView);
            removed = true;
        }
    }

    public abstract void setupView();

    /**
     * Looks up each id once and then serves it from viewCache. A miss is stored as null and looked
     * up again next time. T is an unchecked cast, so a wrong type fails at the caller.
     */
    public <T extends View> T findCachedView(@IdRes int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public void initLayoutParams() {
        // Runs only while windowManager is null. Changes to the sizing, type, flag or format
        // fields after the first call are ignored.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // option 0 means match parent, 1 means wrap content, anything else is an explicit size
            int width = widthOption == 0 ? WindowManager.LayoutParams.MATCH_PARENT : widthOption == 1 ? WindowManager.LayoutParams.WRAP_CONTENT : widthOption;
            int height = heightOption == 0 ? WindowManager.LayoutParams.MATCH_PARENT : heightOption == 1 ? WindowManager.LayoutParams.WRAP_CONTENT : heightOption;
            // Replaces any flags already set rather than adding to them.
            if (notFocusable) {
                flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            if (useOverlayType) {
                // O and later use TYPE_APPLICATION_OVERLAY, N uses TYPE_PHONE. Earlier releases use TYPE_TOAST.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    windowType = WindowManager.LayoutParams.TYPE_PHONE;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    windowType = WindowManager.LayoutParams.TYPE_TOAST;
                } else {
                    windowType = WindowManager.LayoutParams.TYPE_PHONE;
                }
            }
            if (translucent) {
                pixelFormat = PixelFormat.TRANSLUCENT;
            }
            // windowType, flags and pixelFormat stay at their current values, 0 unless set, when
            // their options are off.
            layoutParams = new WindowManager.LayoutParams(width, height,
                    windowType,
                    flags,
                    pixelFormat
            );
        }
    }

    public void ensureView() {
        initLayoutParams();
        if (rootView == null) {
            rootView = createView(context);
            // Listeners are attached only if a callback exists when the view is created. The
            // callback is read at click time, so a later replacement still takes effect.
            if (clickCallback != null) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClickCallback(JMWindowView.this).onClick();
                    }
                });
                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return getClickCallback(JMWindowView.this).onLongClick();
                    }
                });
            }

            onViewCreated(rootView);
        }

        // These run on every show, not only after creation, so subclasses must tolerate repeated
        // calls.
        setupView();
        updateLayoutParams(windowManager, layoutParams);
    }

    public void onViewCreated(View rootView) {
    }

    public boolean isAttached() {
        return rootView != null && rootView.getParent() != null;
    }

    public static ClickListener getClickCallback(JMWindowView windowView) {
        return windowView.clickCallback;
    }

    public int getScreenHeight() {
        // Needs windowManager, which exists only after initLayoutParams has run.
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Returning true from onLongClick consumes the long press, so no click follows it.
     */
    public interface ClickListener {
        boolean onLongClick();

        void onClick();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // TextUtils.equals accepts nulls, so a missing reason or unset reason strings simply
            // match nothing.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonExtraKey);
                if (TextUtils.equals(reason, homeReason)) {
                    onHomePressed();
                } else if (TextUtils.equals(reason, recentAppsReason)) {
                    onRecentAppsPressed();
                }
            } else if (action.equals(showAction)) {
                show();
            } else if (action.equals(hideAction)) {
                removeFromWindow();
            } else {
                onOtherAction(action, intent);
            }
        }
    }

    public void onHomePressed() {
    }

    public void onRecentAppsPressed() {
    }

    public void onOtherAction(String action, Intent intent) {
    }
}
