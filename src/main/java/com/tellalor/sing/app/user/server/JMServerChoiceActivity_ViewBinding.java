/*
 * Butter Knife binding for JMServerChoiceActivity. The constructor looks up each bound view in
 * source by id and assigns it to the matching activity field. For the server row, the back button
 * and the clipboard text, it also installs a click listener that calls openServerPop, goBack or
 * copyUMDeviceToken. Those three views are kept in fields so unbind can remove their listeners
 * after nulling the activity's view fields.
 */
package com.tellalor.sing.app.user.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivo.common.R;

public class JMServerChoiceActivity_ViewBinding implements Unbinder {
    public JMServerChoiceActivity target;
    public View layoutView;
    public View backView;
    public View copyView;

    @UiThread
    public JMServerChoiceActivity_ViewBinding(final JMServerChoiceActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView fails with an error that quotes this description
        // naming the field and method; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.server_layout, "field 'mServerLayout' and method 'openServerPop'");
        target.mServerLayout = Utils.castView(view, R.id.server_layout, "field 'mServerLayout'", RelativeLayout.class);
        // Kept so unbind can detach this listener later, because the activity's field is nulled
        // first and can't be used for that.
        layoutView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap does not open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openServerPop();
            }
        });
        target.mServerVersionText = Utils.findRequiredViewAsType(source, R.id.server_version_text, "field 'mServerVersionText'", TextView.class);
        target.mServerChoiced = Utils.findRequiredViewAsType(source, R.id.server_choiced, "field 'mServerChoiced'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'goBack'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.server_cliboard_tv, "field 'mServerCliboardTv' and method 'copyUMDeviceToken'");
        target.mServerCliboardTv = Utils.castView(view, R.id.server_cliboard_tv, "field 'mServerCliboardTv'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyUMDeviceToken();
            }
        });
        target.mEnvSpinner = Utils.findRequiredViewAsType(source, R.id.env_spinner, "field 'mEnvSpinner'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JMServerChoiceActivity target = this.target;
        // A second unbind finds the target already null and throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding drops the activity at the
        // start of unbinding.
        this.target = null;

        target.mServerLayout = null;
        target.mServerVersionText = null;
        target.mServerChoiced = null;
        target.mTxtTitle = null;
        target.mBtnBack = null;
        target.mServerCliboardTv = null;
        target.mEnvSpinner = null;

        // Each listener holds the activity, so removing it stops these views from calling back
        // into the activity after unbinding.
        layoutView.setOnClickListener(null);
        layoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
