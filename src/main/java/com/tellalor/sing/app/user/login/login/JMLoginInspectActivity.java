/*
 * Three presenters share this page. The activity's own presenter handles bind success and login
 * completion. The number-step presenter checks the entered number and sends bind codes. The
 * code-step presenter, which has this activity as its view, holds the number, the enter type and
 * the code used as the reset proof. The login flows send and submit codes through the user service
 * directly, while the bind flows confirm through the player callback's onRecord. Results return
 * through the view callbacks below, and sendPhoneNumberNext passes the checked number on to
 * sendCode.
 */
package com.tellalor.sing.app.user.login.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dravivo.common.R;
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent;
import com.tellalor.sing.app.user.login.login.view.IJMPhoneNumberView;
import com.tellalor.sing.app.user.login.login.view.IJMPhoneSMSCodeView;
import com.tellalor.sing.app.user.login.login.view.JMPhoneNumberPresenter;
import com.tellalor.sing.app.user.login.login.view.JMPhoneSMSCodePresenter;
import com.tellalor.sing.app.user.login.resetpsw.JMResetPswActivity;
import com.tellalor.sing.login.Prop;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.user.IJMUserService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.model2.BindPhoneEvents;
import app.model2.ModifySexResponse;
import app.service.ServiceLocator;

/**
 * /loginOld/login/LoginInspectActivity: a phone number step and an SMS code step. The extras say
 * what for ("login_inspect_enter_type": 1 a forgotten password, 2 the phone login whose code was
 * just sent, 3 binding a phone, 4 changing the bound phone) and which step shows first
 * ("login_inspect_view_type": 0 the code, 1 the number); "phoneNum" is the number the code went to.
 */
public class JMLoginInspectActivity extends MVPBaseActivity<IJMLoginInspectActivity, JMLoginInspectPresenter>
        implements IJMLoginInspectActivity, IJMPhoneSMSCodeView, View.OnClickListener {
    private static final int ENTER_FORGET_PASSWORD = 1;
    private static final int ENTER_PHONE_LOGIN = 2;
    /** The bind flows' country code, as JMPhoneNumberPresenter sends their codes. */
    private static final String BIND_AREA_CODE = "86";
    /** CountdownLoginService's SMS types: 0 a code only, 1 a code for a forgotten password. */
    private static final int SMS_CODE = 0;
    private static final int SMS_FORGET_PASSWORD = 1;
    /** user.UserExtObj BindPhone opType binding the number with its code. */
    private static final int BIND_WITH_CODE = 1;

    /**
     * When the extra is missing this is 0, which matches no named flow. sendCode and submitCode
     * then take their bind branches, and areaCode returns the bind code.
     */
    public int enterType;
    /**
     * When the extra is missing this defaults to 1, so the number step shows first.
     */
    public int viewType;
    /**
     * Never null, because a missing extra becomes empty. It is replaced later by the number the
     * code is sent to.
     */
    public String phoneNum = "";
    /**
     * When true, a successful bind only finishes the page and skips bindPhoneSuccess.
     */
    public boolean isBindPhoneDialog;

    public TextView titleText;
    public View phoneStep;
    public TextView areaCodeText;
    public EditText phoneEdit;
    public TextView nextButton;
    public View smsStep;
    public TextView smsTipsText;
    public EditText smsCodeEdit;
    public TextView resendText;
    public TextView confirmButton;
    public View loadingView;

    public final JMPhoneNumberPresenter phoneNumberPresenter = new JMPhoneNumberPresenter();
    public final JMPhoneSMSCodePresenter smsCodePresenter = new JMPhoneSMSCodePresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so enterType and phoneNum are set before any
        // setup the base class runs.
        enterType = getIntent().getIntExtra("login_inspect_enter_type", 0);
        viewType = getIntent().getIntExtra("login_inspect_view_type", 1);
        String phone = getIntent().getStringExtra("phoneNum");
        phoneNum = phone == null ? "" : phone;
        isBindPhoneDialog = getIntent().getBooleanExtra("isBindPhoneDialog", false);
        super.onCreate(savedInstanceState);
        // The number step's view only forwards the button label; setTitle does nothing.
        phoneNumberPresenter.attachView(new IJMPhoneNumberView() {
            @Override
            public void setTitle(int tip) {
            }

            @Override
            public void setBtnNextType(@NotNull String type) {
                nextButton.setText(type);
            }
        });
        phoneNumberPresenter.onCreate();
        // This activity is attached as the code step's view, and onCreate is called only after
        // attaching, the same order used for the number presenter.
        smsCodePresenter.attachView(this);
        smsCodePresenter.onCreate();
        // viewType 0 opens directly on the code step for phoneNum with send type 0. Any other
        // value shows the number step.
        if (viewType == 0) {
            showSMSCodeView(new JMLoginEvent.ShowPhoneSMSCodeViewEvent(phoneNum, 0, enterType));
        } else {
            showPhoneNumberView(enterType);
        }
    }

    @Override
    public void onWillDestroy() {
        // Each presenter is detached before it is destroyed, the reverse of onCreate's
        // attach-then-create order, so neither one calls back into a view that is closing.
        phoneNumberPresenter.detachView();
        phoneNumberPresenter.onDestroy();
        smsCodePresenter.detachView();
        smsCodePresenter.onDestroy();
        super.onWillDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_login;
    }

    @Override
    public void findView() {
        titleText = findViewById(R.id.common_title_tv);
        phoneStep = findViewById(R.id.ll_phone_view);
        areaCodeText = findViewById(R.id.tv_phone_country_type);
        phoneEdit = findViewById(R.id.edt_phone_number);
        nextButton = findViewById(R.id.tv_next_step);
        smsStep = findViewById(R.id.ll_sms_view);
        smsTipsText = findViewById(R.id.sms_tips_tv);
        smsCodeEdit = findViewById(R.id.edt_sms_code);
        resendText = findViewById(R.id.tv_sms_resendnumber);
        confirmButton = findViewById(R.id.btn_smsconfirm_nextstep);
        loadingView = findViewById(R.id.login_loading_view);
    }

    @Override
    public void setView() {
        // The country label is set once from enterType. The login flows show the chosen area code
        // and every other value shows BIND_AREA_CODE.
        areaCodeText.setText("+" + areaCode());
        // Only enter types 3 and 4 replace the title; every other type keeps the layout's own
        // title.
        if (enterType == 3) {
            titleText.setText(getString(R.string.bind_phone_num));
        } else if (enterType == 4) {
            titleText.setText(getString(R.string.change_phone_num));
        }
    }

    @Override
    public void setListener() {
        nextButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.iv_id_back).setOnClickListener(this);
    }

    @NonNull
    @Override
    public JMLoginInspectPresenter createPresenter() {
        return new JMLoginInspectPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_id_back) {
            finish();
        } else if (id == R.id.tv_next_step) {
            // The number is trimmed before the check, so " 5551234 " is checked as "5551234".
            phoneNumberPresenter.onPhoneNumberNext(phoneEdit.getText().toString().trim(), phoneNumberPresenter.getType());
        } else if (id == R.id.tv_sms_resendnumber) {
            // Resend goes to the stored phoneNum, not to whatever the number field holds now.
            sendCode(phoneNum);
        } else if (id == R.id.btn_smsconfirm_nextstep) {
            // The code is trimmed, and an empty result is ignored in submitCode without any
            // prompt.
            submitCode(smsCodeEdit.getText().toString().trim());
        }
    }

    /** The login flows use the chosen country; the bind flows the one their codes go to. */
    private String areaCode() {
        return enterType == ENTER_FORGET_PASSWORD || enterType == ENTER_PHONE_LOGIN ? String.valueOf(Prop.INSTANCE.getAreaCode()) : BIND_AREA_CODE;
    }

    private void sendCode(String phone) {
        if (enterType == ENTER_FORGET_PASSWORD || enterType == ENTER_PHONE_LOGIN) {
            // The loading view is shown only for a forgotten-password send. A phone-login send
            // hides it instead.
            showLoadingViewEvent(enterType == ENTER_FORGET_PASSWORD);
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback()
                    .onSend(areaCode(), phone, enterType == ENTER_FORGET_PASSWORD ? SMS_FORGET_PASSWORD : SMS_CODE);
        } else {
            // The bind flows send through the number presenter with send type 0 and the current
            // enterType.
            phoneNumberPresenter.sendOrConfirmPhoneSms(phone, 0, enterType);
        }
    }

    private void submitCode(String code) {
        if (code.isEmpty()) {
            return;
        }
        // Phone login submits the code as part of the login call itself, with the loading view
        // showing.
        if (enterType == ENTER_PHONE_LOGIN) {
            showLoadingViewEvent(true);
            ServiceLocator.getService(IJMUserService.class).getLoginManager().loginPhoneSms(areaCode(), phoneNum, code);
        } else if (enterType == ENTER_FORGET_PASSWORD) {
            // For a forgotten password this makes no call. A successful token event is built
            // locally from the typed code, so the reset page opens straight away.
            onGetSmsTokenEvent(new JMLoginEvent.GetSmsTokenEvent(true, phoneNum, code, ""));
        } else {
            // The bind flows confirm with the fixed bind country code, and bindPhoneNumber hides
            // the loading view when its result arrives.
            showLoadingViewEvent(true);
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback()
                    .onRecord(BIND_AREA_CODE, phoneNum, code, BIND_WITH_CODE);
        }
    }

    @Override
    public void showPhoneNumberView(int loginType) {
        phoneStep.setVisibility(View.VISIBLE);
        smsStep.setVisibility(View.GONE);
    }

    /** The new password for the phone, on the reset page, with the code as the proof. */
    @Override
    public void showPassWordView() {
        // The reset page receives the country code, the number and the stored code as smsToken.
        // Finishing here removes this page, so pressing back on the reset page does not return to
        // the code step.
        Intent intent = new Intent(this, JMResetPswActivity.class)
                .putExtra("countryCode", areaCode())
                .putExtra("phoneNum", phoneNum)
                .putExtra("smsToken", smsCodePresenter.getSmsCode());
        startActivity(intent);
        finish();
    }

    @Override
    public void showSMSCodeView(@NotNull JMLoginEvent.ShowPhoneSMSCodeViewEvent event) {
        // The event's number replaces phoneNum, so resend and submit use the number the code was
        // sent to.
        phoneNum = event.getPhone();
        smsCodePresenter.setPhoneNumber(phoneNum);
        smsCodePresenter.setEnterType(event.getEnterType());
        smsCodePresenter.setSendType(event.getSendType());
        phoneStep.setVisibility(View.GONE);
        smsStep.setVisibility(View.VISIBLE);
        // The tip shows "+", the area code, a space, then the number.
        smsTipsText.setText("+" + areaCode() + " " + phoneNum);
        // Any code left over from an earlier send is cleared whenever the code step opens.
        clearPhoneSmsCode();
    }

    /** A new user picks the gender on the profile page. */
    @Override
    public void showSelectSexView() {
        // Opens the profile page with request code 100 and an empty bundle.
        RouterManager.INSTANCE.improveProfilePage(this, 100, new Bundle());
    }

    @Override
    public void showLoadingViewEvent(boolean needShow) {
        loadingView.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onForgetPassWordEvent(@NotNull JMLoginEvent.ForgetPassWordEvent event) {
        showLoadingViewEvent(false);
        if (event.getStatus()) {
            // On success the code step opens for the number still in the field, with send type 1.
            showSMSCodeView(new JMLoginEvent.ShowPhoneSMSCodeViewEvent(phoneEdit.getText().toString().trim(), 1, enterType));
        } else {
            Prompt.showDefault(event.getMsg());
        }
    }

    @Override
    public void bindPhoneNumber(@NotNull JMLoginEvent.BindPhoneNumberEvent event) {
        showLoadingViewEvent(false);
        // On failure the message is shown and the presenter clears the code, leaving the page open
        // for another try.
        if (!event.getStatus()) {
            Prompt.showDefault(event.getMsg());
            presenter.clearSmsCode();
            return;
        }
        Prompt.showDefault(getString(R.string.bind_phone_success));
        // A bind started from the dialog skips bindPhoneSuccess and only finishes.
        if (!isBindPhoneDialog) {
            presenter.bindPhoneSuccess();
        }
        finish();
    }

    @Override
    public void resetPassWord(@NotNull JMLoginEvent.ResetPassWordConfirmEvent event) {
        if (event.getStatus()) {
            finish();
        } else {
            Prompt.showDefault(event.getMsg());
        }
    }

    @Override
    public void onGetSmsTokenEvent(@NotNull JMLoginEvent.GetSmsTokenEvent event) {
        if (event.getStatus()) {
            // The token is stored in the code presenter, and showPassWordView reads it back as
            // smsToken.
            smsCodePresenter.setSmsCode(event.getToken());
            showPassWordView();
        } else {
            Prompt.showDefault(event.getMsg());
        }
    }

    @Override
    public void sendPhoneNumberNext(@NotNull String phoneNumber, int countDownType) {
        // Only the login flows adopt the new number here. The bind flows keep phoneNum until
        // showSMSCodeView sets it.
        if (enterType == ENTER_FORGET_PASSWORD || enterType == ENTER_PHONE_LOGIN) {
            phoneNum = phoneNumber;
        }
        sendCode(phoneNumber);
    }

    @Override
    public void onModifySexRsp(@NotNull ModifySexResponse modifySexResponse) {
        // Any sex-change reply completes the login, whatever its content.
        presenter.loginComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent event) {
        // Only a successful completion closes the page; a failed one leaves it open.
        if (event.isSuccess()) {
            finish();
        }
    }

    // ---- the code step (IJMPhoneSMSCodeView) ----

    @Override
    public void setBtnNextType(@NotNull String type) {
        confirmButton.setText(type);
    }

    @Override
    public void clearPhoneSmsCode() {
        smsCodeEdit.setText("");
    }

    @Override
    public void resetBtn() {
        showLoadingViewEvent(false);
        // Resend becomes tappable again and the loading view is hidden, whether the countdown
        // ended or the presenter reset it.
        resendText.setClickable(true);
        resendText.setText(getString(R.string.ResendVerificationCode));
    }

    @Override
    public void startCountNum(long second) {
        // Resend is blocked while the countdown runs, so 42 seconds left shows "(42s)".
        resendText.setClickable(false);
        resendText.setText("(" + second + "s)");
    }

    @Override
    public void countFinish() {
        // Reaching zero restores the resend button in the same way a reset does.
        resetBtn();
    }
}
