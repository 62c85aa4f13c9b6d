/*
 * Screen where the user enters an SMS code sent to a phone number, then either logs in or binds
 * that phone, depending on enterType. A completed code, or a tap on the next-step button, goes
 * through sendSmsCode to the user service's login manager. resendSms asks the player callback for
 * a new code, and the presenter's view callbacks drive the resend countdown and what follows a
 * successful bind or check. enterType 3 and 4 also change the window, status bar, title and tips,
 * and they choose the bind and login type codes passed on.
 */
package com.tellalor.sing.app.user.login.phone;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.widgets.view.JMVerificationCodeView;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.FrequencyLimiter;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import app.bindphone.BindPhonePresenter;
import app.bindphone.BindPhoneView;
import app.log.Logger;
import account.CheckSmsCodeEvent;
import report.ReportEvent;
import report.ReportService;
import app.service.ServiceLocator;

public class JMSMSConfirmActivity extends MVPBaseActivity<BindPhoneView, BindPhonePresenter> implements BindPhoneView, View.OnClickListener {
    public static final String TAG = JMSMSConfirmActivity.class.getSimpleName();

    public ImageView backIcon;
    public TextView resendText;
    public TextView nextStepButton;
    public JMVerificationCodeView codeView;
    public String countryCode;
    public String phoneNum;
    public String smsCode;
    public TextView tipsText;
    public TextView titleText;
    // 3 and 4 bind a phone, 0 and 2 log in by SMS
    public int enterType;

    public boolean oldPhoneSmsCheck;

    public boolean isBindPhoneDialog = false;

    /**
     * Shared by the button tap and the auto-submit on code completion, so the two cannot both send
     * within the throttle window.
     */
    public FrequencyLimiter clickThrottle = new FrequencyLimiter();

    @Override
    public int getContentViewId() {
        // Reads enterType, so the launch extras must already be in the fields when the layout is
        // chosen; only the bind flows keep the status bar.
        if (enterType != 4 && enterType != 3) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.user_activity_sms_confirm2;
    }


    @Override
    public void findView() {
        backIcon = (ImageView) findViewById(R.id.iv_id_back);
        resendText = (TextView) findViewById(R.id.tv_sms_resendnumber);
        nextStepButton = (TextView) findViewById(R.id.btn_smsconfirm_nextstep);
        codeView = (JMVerificationCodeView) findViewById(R.id.verification_code_view);
        tipsText = (TextView) findViewById(R.id.sms_tips_tv);
        titleText = (TextView) findViewById(R.id.common_title_tv);

        if (enterType == 4 || enterType == 3) {
            StatusBarHelper.setStatusBarColor(this, R.color.COLOR_T6);
            tipsText.setVisibility(View.VISIBLE);
            String tipsTemp = getString(R.string.login_bind_phone_tips);
            // maskPhone yields null when phoneNum is empty or is 6 characters or shorter.
            String tips = String.format(tipsTemp, maskPhone(phoneNum));
            tipsText.setText(tips);
            titleText.setText("绑定手机号");
        }
        // Reports code "1" once the views are found; reportEvent sends nothing for enterType 4.
        reportClick("1");
    }

    /**
     * Replaces the characters at indexes 3 to 6 with '*': "13812345678" becomes "138****5678", and
     * the 7-character "1234567" becomes "123****".
     */
    public final String maskPhone(String phoneNum) {
        String maskPhone = null;
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phoneNum.length(); i++) {
                char c = phoneNum.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            maskPhone = sb.toString();
        }
        return maskPhone;
    }

    @Override
    public void setListener() {
        backIcon.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
        codeView.setOnCodeFinishListener(new JMVerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onIncomplete() {
                // Clearing the code and disabling the button keeps a partial code from being sent
                // by a tap.
                smsCode = "";
                nextStepButton.setEnabled(false);
            }

            @Override
            public void onComplete(String code) {
                nextStepButton.setEnabled(true);
                smsCode = code;
                // Submits as soon as the last digit is entered, without waiting for the button.
                sendSmsCode();
                reportClick("3");
            }
        });
        // When the callback reports enabled, resend stays unclickable until resetBtn runs at the
        // end of the countdown.
        if (ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback().isEnabled()) {
            resendText.setClickable(false);
        }
        nextStepButton.setEnabled(false);
    }

    @Override
    public void setView() {
        Logger.debugFormatted(TAG, "CountryCode = %s , PhoneNum = %s .", countryCode, phoneNum);
    }

    @Override
    public void updateCountDown(long timeCount) {
        resendText.setText("(" + timeCount + "s)可重新发送");
        resendText.setTextColor(getResources().getColor(R.color.COLOR_T5));
    }

    @Override
    public void resetBtn() {
        resendText.setClickable(true);
        resendText.setText("重发验证码");
        resendText.setTextColor(getResources().getColor(R.color.COLOR_T3));
    }

    @Override
    public void onCountDownFinished() {
        resetBtn();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onSmsCodeChecked(CheckSmsCodeEvent event) {
        // Only the enterType 4 flow moves on from here: with oldPhoneSmsCheck it opens the phone
        // register route with enter_type 4, otherwise the bind result route with the number and
        // phone_bind_Type 3.
        if (enterType == 4) {
            if (oldPhoneSmsCheck) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/loginOld/phone/PhoneRegisterActivity").withInt("enter_type", 4).greenChannel().navigation(this);
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/loginOld/phone/BindPhoneResultActivity").withString("phoneNum", phoneNum).withString("countryCode", countryCode).withInt("phone_bind_Type", 3).greenChannel().navigation(this);
            }
        }
    }

    @Override
    public void onBindPhoneSuccess() {
        // onSmsCodeChecked never reads its event, so passing null reuses its navigation before
        // this screen closes.
        onSmsCodeChecked(null);
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_id_back) {
            finish();
            reportClick("4");
        } else if (i == R.id.btn_smsconfirm_nextstep) {
            sendSmsCode();
        } else if (i == R.id.tv_sms_resendnumber) {
            resendSms();
            reportClick("5");
        }
    }

    /**
     * 发起登录或绑定请求
     */
    public final void sendSmsCode() {
        // Returns early while the throttle for this button id is still active within its 1000
        // window, so repeated triggers do not repeat the request.
        if (clickThrottle.checkThrottle(nextStepButton.getId(), 1000)) {
            return;
        }
        // enterType values other than 0, 2, 3 and 4 send nothing.
        if (enterType == 3 || enterType == 4) {
            // enterType == 3 is passed as a flag, and getBindType turns 4 into 3 or 5 and any
            // other type into 1.
            ServiceLocator.getService(IJMUserService.class).getLoginManager().bindPhone(countryCode, phoneNum, smsCode, getBindType(enterType), enterType == 3, isBindPhoneDialog);
        } else if (enterType == 0 || enterType == 2) {
            ServiceLocator.getService(IJMUserService.class).getLoginManager().loginPhoneSms(countryCode, phoneNum, smsCode);
        }
    }

    /**
     * 重新获取验证码
     */
    public final void resendSms() {
        if (enterType == 3 || enterType == 4) {
            // The bind flows also pass the current smsCode, while the login flows pass only the
            // number and type.
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback().onRecord(countryCode, phoneNum, smsCode, getLoginType(enterType));
        } else if (enterType == 2 || enterType == 0) {
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback().onSend(countryCode, phoneNum, getLoginType(enterType));
        }
    }

    public final int getBindType(int enterType) {
		if (enterType == 4) {
			// For enterType 4, oldPhoneSmsCheck true gives 3 and false gives 5; every other type
			// gives 1.
			return oldPhoneSmsCheck ? 3 : 5;
		}
        return 1;
    }

    public final int getLoginType(int enterType) {
        if (enterType == 4) {
            // For enterType 4, oldPhoneSmsCheck true gives 2 and false gives 4; every other type
            // gives 0.
            return oldPhoneSmsCheck ? 2 : 4;
        }
        return 0;
    }

    @NonNull
    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    public final void reportClick(String code) {
        reportEvent(code, 0);
    }

    public final void reportEvent(String code, int page) {
        // The login flows and the enterType 3 bind flow use different event names, each with page
        // in k1 and the code in k2; enterType 4 reports nothing.
        if (enterType == 0 || enterType == 2) {
            ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0102").putInt("k1", page).putString("k2", code));
        } else if (enterType == 3) {
            ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent("login0202").putInt("k1", page).putString("k2", code));
        }
    }
}
