/*
 * Lets the signed-in user change the account password, showing their avatar, name and ID above
 * old, new and confirm fields. findView caches the views, setListener wires the confirm, back and
 * two eye-icon taps, and setView fills the header from the user session fetched through
 * ServiceLocator. The confirm tap hands off to the presenter's submit, the three fields are
 * exposed through the JMIDPasswordUpdateView getters, and onUpdateSuccess shows a prompt and
 * closes the screen. Each eye tap flips a per-field flag and passes it to
 * togglePasswordVisibility, which swaps the masking and the icon.
 */
package com.tellalor.sing.app.user.ui.setting.idsetting;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.activitys.JMBaseServiceActivity;
import com.tellalor.sing.app.widgets.view.JMClearEditText;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

import app.model2.BindPhoneEvents;

import contract.JMIDPasswordUpdateView;
import contract.RoomRightEntrancePresenter;

import app.service.ServiceLocator;

/**
 * The generic arguments tie the base activity to this view interface and to the presenter type
 * that createPresenter must return.
 */
public class JMIDPasswordUpdateActivityJM
        extends JMBaseServiceActivity<JMIDPasswordUpdateView, RoomRightEntrancePresenter>
        implements JMIDPasswordUpdateView {

    /**
     * navRl is kept as a plain View because setView only uses it for status-bar padding.
     */
    public View navRl;

    public TextView titleTv;

    public ImageView backBtn;

    public TextView sureBtn;

    public ImageView userIconIv;

    public TextView userNameTv;

    public TextView userIdTv;

    public JMClearEditText oldPasswordEt;

    public JMClearEditText passwordEt;

    public JMClearEditText passwordConfirmEt;

    public ImageView passwordEyeIv;

    public ImageView passwordConfirmEyeIv;

    /**
     * Visibility flags for the new and confirm fields; they start false, so the first tap on
     * either eye icon reveals that field's text.
     */
    public boolean passwordVisible;
    public boolean confirmPasswordVisible;

    @Override
    public int getContentViewId() {
        // Layout resource that holds every id looked up in findView.
        return R.layout.user_activity_id_password_update;
    }

    @NonNull
    @Override
    public RoomRightEntrancePresenter createPresenter() {
        // A fresh presenter for each activity instance; @NonNull promises the base class a
        // non-null value.
        return new RoomRightEntrancePresenter();
    }

    /**
     * Caches views into the public fields; setListener and setView dereference them, so this must
     * run before either of them.
     */
    @Override
    public void findView() {
        navRl = findViewById(R.id.common_nav_rl);
        titleTv = (TextView) findViewById(R.id.txtTitle);
        backBtn = (ImageView) findViewById(R.id.btnBack);

        userIconIv = (ImageView) findViewById(R.id.user_iv);
        userNameTv = (TextView) findViewById(R.id.user_name_tv);
        userIdTv = (TextView) findViewById(R.id.user_id_tv);
        sureBtn = (TextView) findViewById(R.id.sure_btn);

        // The three password fields use JMClearEditText, while the getters below return them typed
        // as plain EditText.
        passwordEt = (JMClearEditText) findViewById(R.id.edit_password);
        passwordConfirmEt = (JMClearEditText) findViewById(R.id.edit_password_confirm);
        oldPasswordEt = (JMClearEditText) findViewById(R.id.edit_old_password);
        passwordEyeIv = (ImageView) findViewById(R.id.edit_password_eye_iv);
        passwordConfirmEyeIv = (ImageView) findViewById(R.id.edit_password_confirm_eye_iv);
    }

    @Override
    public void setListener() {
        // No field values are read here; the confirm tap only calls presenter.submit().
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the new and confirm fields get eye toggles; the old-password field keeps whatever
        // masking the layout gives it.
        passwordEyeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then applied, so it always matches what the field
                // shows: false becomes true on the first tap and the text is shown.
                passwordVisible = !passwordVisible;
                togglePasswordVisibility(passwordVisible, passwordEt, passwordEyeIv);
            }
        });

        passwordConfirmEyeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPasswordVisible = !confirmPasswordVisible;
                togglePasswordVisibility(confirmPasswordVisible, passwordConfirmEt, passwordConfirmEyeIv);
            }
        });
    }

    /**
     * Shared by both eye icons: true switches to HideReturnsTransformationMethod (plain text) with
     * the open-eye icon, false goes back to PasswordTransformationMethod (dots) with the
     * closed-eye icon, and the cursor is then moved to the end.
     */
    public final void togglePasswordVisibility(boolean visible, EditText editText, ImageView eyeIv) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeIv.setImageResource(R.mipmap.skin_ic_login_eye_open);
        } else {
            eyeIv.setImageResource(R.mipmap.skin_ic_login_eye_close);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The full length is used so the cursor lands at the true end, spaces included.
        // An empty or all-space field is left untouched.
        String text = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void setView() {
        // Pads the navigation bar below the status bar and switches to light status-bar styling.
        StatusBarUtils.setTopPadding(this, navRl);
        StatusBarUtils.setLightStatusBar(this);
        // Prefers getId2 when it is positive and falls back to getId otherwise; for example, a
        // getId2 of 0 shows "ID " followed by getId.
        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId2() > 0) {
            userIdTv.setText("ID " + ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId2());
        } else {
            userIdTv.setText("ID " + ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId());
        }
        // The stored icon value is turned into a URL by JMPathData and loaded as a circle, with
        // the dark round default head as the fallback image.
        String icon = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getIcon();
        String src = JMPathData.getHeadImgUrl(icon);
        GlideLoader.loadCircleImage(userIconIv, src, R.mipmap.skin_ic_default_round_dark_head);
        String name = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getName();
        userNameTv.setText(name);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 设置标题文字
        titleTv.setText(getString(R.string.update_id_password));

        ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isPhoneRegister();
    }

    /**
     * Accessors from JMIDPasswordUpdateView that hand the raw input fields to whoever holds this
     * view.
     */
    @Override
    public EditText getOldPasswordEt() {
        return oldPasswordEt;
    }

    @Override
    public EditText getPasswordEditText() {
        return passwordEt;
    }

    @Override
    public EditText getPasswordConfirmEditText() {
        return passwordConfirmEt;
    }

    /**
     * Success callback that shows a default prompt and then closes the screen.
     */
    @Override
    public void onUpdateSuccess(BindPhoneEvents.Result result) {
        Prompt.showDefault("密码修改成功");
        finish();
    }
}
