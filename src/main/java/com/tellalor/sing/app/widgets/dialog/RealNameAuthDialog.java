/*
 * Modal prompt asking the user to complete real-name verification, built on CertificationDialog.
 * Its submit button opens the verification web page without closing the dialog. While the dialog
 * is attached to a window it listens for auth status events and closes itself once the user info
 * carries flag 38. A static flag shared by all instances records whether one is currently shown.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;

import androidx.annotation.Nullable;

import event.EventBus;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import app.model2.AuthStatusEvent;
import com.alibaba.android.arouter.facade.Postcard;
import app.router.RouterHelper;
import app.service.ServiceLocator;
import org.greenrobot.eventbus.Subscribe;
import app.web.config.WebUrlProvider;

import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthDialog extends CertificationDialog {
    /**
     * Set true in show and false by the dismiss listener installed in setupDialog.
     */
    public static boolean shown = false;

    public RealNameAuthDialog(Context context) {
        this(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public RealNameAuthDialog(Context context, int gravity) {
        super(context);
        setupDialog();
    }

    /**
     * Not cancelable by back press or outside touch, so it closes through the cancel button, the
     * status event or a direct dismiss.
     */
    public final void setupDialog() {
        setTitle(ResourceUtils.getAppString(R.string.tips));
        setTextSure("去认证");
        setContent("您还没有实名认证，点击去认证前往认证");
        setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                dismiss();
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A later setOnDismissListener call replaces this listener, after which shown would no
        // longer be reset.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shown = false;
            }
        });
    }

    /**
     * Delivered on the main thread, so dismiss runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAuthStatus(AuthStatusEvent event) {
        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().hasFlag(38L)) {
            dismiss();
        }
    }

    @Override
    public void onUpdate(ViewHelper holder) {
        super.onUpdate(holder);

        // The click only opens the page; the dialog is not dismissed here.
        holder.getView(R.id.tv_submit).setOnClickListener((view) -> {
            openAuthPage();
        });
    }

    public final void openAuthPage() {
        try {
            // Any exception from parsing the URL or routing is caught and only its message is
            // logged.
            RouterHelper.openUriWithoutTitle(Uri.parse(WebUrlProvider.getAttestationUrl()), getContext(), new NavCallback() {
                @Override
                public void onArrival(Postcard routeInfo) {

                }
            });
        } catch (Exception e) {
            EventBus.log(e.getMessage());
        }
    }

    @Override
    public void show() {
        // Returning early keeps shown in step with a real show and stops a second show of the same
        // dialog.
        if (isShowing()) {
            return;
        }
        shown = true;
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the dialog is attached, so status events arriving after it
        // leaves the window are not handled.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    public static boolean isShown() {
        return shown;
    }
}
