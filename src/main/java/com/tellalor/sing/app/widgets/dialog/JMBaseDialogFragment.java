/*
 * Base for DialogFragments that build their own title-less content view, size and place the window
 * when the fragment starts, and can animate entry and exit. onCreateView asks the subclass for the
 * content view. onStart sets width to MATCH_PARENT, lets the subclass adjust the window
 * attributes, then sets the background and the size from the ratio fields and plays the enter
 * animator. The auto-dismiss timer is posted to a main-looper handler only after entry finishes,
 * and dismiss() ends in dismissDialog, which drops any pending timer. Fields are public and are
 * set before the dialog starts; the setters return the subclass type for chaining.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import ui.DialogAnimator;

/**
 * T is the concrete subclass, so the fluent setters can return it without casts at the call site.
 */
public abstract class JMBaseDialogFragment<T extends JMBaseDialogFragment<T>> extends DialogFragment{

    public boolean autoDismiss; //自动 dismiss dialog
    /**
     * Set while the enter or exit animation runs; cleared when it ends or is cancelled.
     */
    public boolean entering, exiting;
    /**
     * Milliseconds; 0 or less disables the timer even when autoDismiss is true.
     */
    public long autoDismissDelay = 1500L;
    /**
     * Captured in onStart; while it is still null, dismiss() with an exit animator returns without
     * closing anything.
     */
    public ViewGroup decorView;
    public ViewHelper dialogHolder;
    /**
     * 0 means WRAP_CONTENT, 1 means full screen width or height, any other value is a fraction of
     * the screen; see onStart.
     */
    public float widthRatio = 1, heightRatio = 0f;
    /**
     * Only read when heightRatio is exactly 1, where a value above 0 replaces MATCH_PARENT.
     */
    public int fixedHeight;
    public View contentView;
    public String tag = getClass().getSimpleName();

    /**
     * Optional; when the enter animator is null the decor view is reset and shown without
     * animation.
     */
    public DialogAnimator enterAnimator, exitAnimator;
    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * When false, onCreateView falls back to the platform default and createContentView is never
     * called.
     */
    public boolean useCustomLayout = true;
    /**
     * Drawable resource for the window background; 0 or below, including the default, gives a
     * plain black background.
     */
    public int backgroundRes = -1;

    public JMBaseDialogFragment() {

    }

    /**
     * Removing before posting keeps at most one pending dismissal, so a second call restarts the
     * delay rather than adding another.
     */
    public final void scheduleAutoDismiss() {
        if (autoDismiss && autoDismissDelay > 0) {
            handler.removeCallbacks(autoDismissRunnable);
            handler.postDelayed(autoDismissRunnable, autoDismissDelay);
        }
    }

    private final Runnable autoDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * The unchecked cast holds as long as subclasses pass themselves as the type argument.
     */
    public T setBackgroundRes(int res){
        backgroundRes = res;
        return (T) this;
    }
    public T setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return (T) this;
    }

    public T setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return (T) this;
    }

    @Override
    public void dismiss() {
        // With an exit animator the dialog closes only when the animation ends or is cancelled;
        // both paths call dismissDialog.
        if (exitAnimator != null) {
            if (decorView == null) return;
            exitAnimator.listener(new DialogAnimator.DialogAnimatorListener(){

                @Override
                public void onAnimationCancel(Animator animation) {
                    exiting = false;
                    dismissDialog();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    exiting = false;
                    dismissDialog();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    exiting = true;
                }
            }).playOn(decorView);
        } else {
            dismissDialog();
        }
    }

    /**
     * Cancels the timer first so a pending auto-dismiss cannot call dismiss again after the dialog
     * has gone.
     */
    public void dismissDialog() {
        handler.removeCallbacks(autoDismissRunnable);
        super.dismiss();
    }

    /**
     * The generic return type accepts anything, but onCreateView casts the result to View, so any
     * other type throws ClassCastException.
     */
    public abstract <T> T createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Called from onStart after width is set to MATCH_PARENT and before the attributes are
     * applied, so changes made here take effect.
     */
    public abstract void applyWindowParams(Window window, WindowManager.LayoutParams wlp);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (useCustomLayout) {
            Dialog dialog = getDialog();
            // The no-title feature must be requested before content is attached to the dialog,
            // which is why it happens here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return contentView = (View) createContentView(inflater, container);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反射清除 mChildFragmentManager 引用，失败时忽略
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 反射清除 mChildFragmentManager 引用，失败时忽略
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        applyWindowParams(window, wlp);
        window.setAttributes(wlp);

        Dialog dialog = getDialog();
        if (dialog != null) {
            //去除padding
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);

            // 设置背景色
            if (backgroundRes > 0) {
                window.setBackgroundDrawable(getResources().getDrawable(backgroundRes));
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For a 1080-pixel-wide screen: 0 gives WRAP_CONTENT, 1 gives 1080, 0.8 gives 864.
            int width = widthRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                    (widthRatio == 1 ? dm.widthPixels : (int) (widthRatio * dm.widthPixels));
            // For a 1920-pixel-high screen: the default 0 gives WRAP_CONTENT, 0.5 gives 960, and 1
            // gives fixedHeight if it is positive, else MATCH_PARENT.
            int height =
                    heightRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                            (heightRatio == 1 ?
                                    (fixedHeight > 0 ? fixedHeight : ViewGroup.LayoutParams.MATCH_PARENT) :
                                    (int) (heightRatio * dm.heightPixels));
            // setLayout replaces the width stored in wlp earlier, so the ratio wins over
            // MATCH_PARENT and over anything applyWindowParams set.
            dialog.getWindow().setLayout(width, height);
        }

        decorView = ((ViewGroup) window.getDecorView());
        if (enterAnimator != null) {
            // Auto-dismiss is scheduled only when the enter animation ends, not when it is
            // cancelled.
            enterAnimator.listener(new DialogAnimator.DialogAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    entering = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    entering = false;
                    scheduleAutoDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    entering = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(decorView);
        } else {
            // Without an animator the decor view is reset and the timer starts at once.
            DialogAnimator.reset(decorView);
            scheduleAutoDismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from the transaction is printed and swallowed, so callers never
        // see it.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
