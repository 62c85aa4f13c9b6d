/*
 * Screen that takes a new password twice and, once both entries agree and pass the format rule,
 * asks the presenter to reset the password for the phone number, using the smsToken from the
 * launch extras. Text watchers on both fields call refreshNextButton on every edit. That method
 * only styles the next-step button and makes it clickable once both trimmed entries have at least
 * 6 characters; the real checks happen in nextStep. The eye button toggles whether both fields
 * show their text, and ButterKnife binds the views and click handlers in findView.
 */
package com.tellalor.sing.app.user.login.resetpsw;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import java.util.regex.Pattern;

import password.PasswordResetPresenter;
import password.PasswordResetView;

public class JMResetPswActivity extends MVPBaseActivity<PasswordResetView, PasswordResetPresenter> implements PasswordResetView {

    @BindView(R.id.user_edt_reset_psw)
    public EditText mResetPsw;

    @BindView(R.id.user_edt_reset_psw_again)
    public EditText mResetPswAgain;

    @BindView(R.id.user_tv_reset_next_step)
    public TextView mResetNextStep;

    @BindView(R.id.user_iv_reset_psw_eye)
    public ImageView mResetPswEye;

    public String countryCode;

    public String phoneNum;

    public String smsToken;

    /**
     * Starts hidden; each tap on the eye flips it.
     */
    public boolean passwordVisible = false;

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_reset_psw;
    }

    @Override
    public void findView() {
        StatusBarHelper.setTransparentStatusBar(this);
        // Fills the @BindView fields and click handlers, so it must run before any of those fields
        // are used.
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        mResetPswAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mResetPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setView() {
        // Gives the button its initial disabled look while both fields are still empty.
        refreshNextButton();
    }

    @NonNull
    @Override
    public PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter();
    }

    @OnClick(R.id.iv_id_back)
    public void backFinish(View v) {
        finish();
    }

    @OnClick(R.id.user_tv_reset_next_step)
    public void nextStep(View v) {
        String psw = mResetPsw.getText().toString().trim();
        String confirmPsw = mResetPswAgain.getText().toString().trim();

        // Requires 6 to 20 ASCII letters and digits that are neither all digits nor all letters:
        // "abc123" passes, while "123456", "abcdef" and "abc_12" fail.
        boolean matches = Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", psw);
        if (psw.length() < 6 || !matches) {
            Prompt.showDefault(getString(R.string.id_login_password_error_contaier));
            return;
        }

        // Compares the trimmed entries, so two inputs that differ only in surrounding spaces count
        // as equal.
        if (!TextUtils.isEmpty(psw) && !TextUtils.isEmpty(confirmPsw) && psw.equals(confirmPsw)) {
            presenter.resetPassword(countryCode, phoneNum, smsToken, psw);
        } else {
            Prompt.showDefault("两次密码不一致，请重新输入");
        }
    }

    @OnClick(R.id.user_iv_reset_psw_eye)
    public void pswOpenOrHiden(View v) {
        passwordVisible = !passwordVisible;
        // Both fields switch together, so the two entries are always shown or hidden alike.
        if (passwordVisible) {
            // 显示密码
            mResetPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mResetPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mResetPswEye.setImageResource(R.mipmap.skin_ic_login_eye_open);
        } else {
            mResetPswEye.setImageResource(R.mipmap.skin_ic_login_eye_close);
            // 隐藏密码
            mResetPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mResetPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
        // After the transformation changes, each non-empty field's cursor is put back at the end
        // of its trimmed text.
        String pwd = mResetPsw.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)) {
            mResetPsw.setSelection(pwd.length());
        }

        String pwdConfirm = mResetPswAgain.getText().toString().trim();
        if (!TextUtils.isEmpty(pwdConfirm)) {
            mResetPswAgain.setSelection(pwdConfirm.length());
        }
    }

    public final void refreshNextButton() {
        String psw = mResetPsw.getText().toString().trim();
        String pswAgain = mResetPswAgain.getText().toString().trim();
        if (!TextUtils.isEmpty(psw) && !TextUtils.isEmpty(pswAgain)) {
            // length > 5 means at least 6 characters, so a field of 5 leaves the button gray and
            // unclickable; this says nothing about the format rule checked in nextStep.
            if (psw.length() > 5 && pswAgain.length() > 5) {
                mResetNextStep.setTextColor(getResources().getColor(R.color.COLOR_T1));
                mResetNextStep.setBackgroundResource(R.drawable.black_yellow_border_style);
                mResetNextStep.setClickable(true);
            } else {
                mResetNextStep.setBackgroundResource(R.drawable.gray_white_border_style);
                mResetNextStep.setClickable(false);
                mResetNextStep.setTextColor(getResources().getColor(R.color.COLOR_T5));
            }
        } else {
            mResetNextStep.setBackgroundResource(R.drawable.gray_white_border_style);
            mResetNextStep.setClickable(false);
            mResetNextStep.setTextColor(getResources().getColor(R.color.COLOR_T5));
        }
    }


}
