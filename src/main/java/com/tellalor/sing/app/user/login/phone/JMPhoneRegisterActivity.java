/*
 * Phone number entry screen shared by registration, password recovery, third-party binding and
 * number change, with enterType choosing the flow. onCreate builds the page in a fixed order
 * (views, listeners, then initial state) and registers on EventBus, so bus responses drive
 * everything after the first tap. Tapping next either asks the login manager whether the number
 * exists (password recovery) or goes straight to the player callback, which sends or records the
 * number depending on the type. A successful send opens JMSMSConfirmActivity with the same type
 * and number. Code-check, change-complete and successful-login events close this screen.
 */
package com.tellalor.sing.app.user.login.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bindphone.ChannelNameMap;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ProgressDialog2;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import event.EventBus;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import app.model2.BindPhoneEvents;
import account.CheckSmsCodeEvent;

import org.greenrobot.eventbus.ThreadMode;

import report.ReportEvent;
import report.ReportService;

import app.service.ServiceLocator;

public class JMPhoneRegisterActivity extends SupportActivity implements View.OnClickListener {
    /**
     * enterType values as they arrive in the enter_type extra. Types 3 and 4 are the bind and
     * change flows, which keep the status bar and get their own title.
     */
    private static final int ENTER_TYPE_ID_LOGIN = 0;
    private static final int ENTER_TYPE_ID_PASSWORD = 1;
    private static final int ENTER_TYPE_QQ = 2;
    private static final int JMLOGIN_BIND_FROM_PLATFORM = 3;
    private static final int ENTER_TYPE_CHANGE_PHONE_NUM = 4;
    /**
     * Tip text shared by the QQ and platform-bind types.
     */
    private static final String phoneTipStr = "输入手机号";
    public ImageView backImage;
    public TextView titleText;
    public TextView countryCodeText;
    public EditText phoneEdit;
    public TextView nextButton;
    public TextView privacyText;
    public LinearLayout phoneLayout;
    public LinearLayout protocolLayout;
    public TextView platformTipsText;
    public View ignoreButton;
    public TextView userProtocolText;
    public TextView privacyTextView;
    /**
     * Created only in setView. It is shown on each next tap and dismissed by a send response or by
     * cancel in the register dialog.
     */
    public ProgressDialog2 loadingDialog;
    public ChannelNameMap phoneHelper;
    /**
     * Built on first need and then reused. Its click listeners read enterType and the dialog
     * fields at click time.
     */
    public BaseDialog registerDialog;
    public TextView phoneTipText;

    /**
     * Request code for the country list; onActivityResult ignores results under any other code.
     */
    public final int requestCode = 10;
    public int enterType;
    /**
     * Not used on this page except to be forwarded to the confirm page.
     */
    public boolean isBindPhoneDialog = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Every type except binding and number change goes fullscreen; those two keep the status
        // bar and colour it in findView.
        if (enterType != JMLOGIN_BIND_FROM_PLATFORM && enterType != ENTER_TYPE_CHANGE_PHONE_NUM) {
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN );
        }
        setContentView( R.layout.user_activity_phone_register );
        // Registered before any request can be made, so responses to the first tap are delivered;
        // onDestroy unregisters.
        EventBus.register(this);
        phoneHelper = new ChannelNameMap( this );
        // findView must run first, because setListener and setView use the views it looks up.
        findView();
        setListener();
        setView();
        // Step 1 is reported on open. The country picker reports 3 and back reports 4.
        reportStep( "1" );
    }

    public final void reportStep(String step) {
        // The login type is always reported as 0 from here.
        reportLoginClick( step, 0 );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    /**
     * Runs on every edit through the text watcher and once in setView.
     */
    public final void updateNextButtonState() {
        String currentCountryCode = countryCodeText.getText().toString().trim();
        String currentPhoneNum = phoneEdit.getText().toString().trim();
        // && binds tighter than ||, so the button is disabled when the code is +86 and the number
        // isn't 11 characters, or when the number is empty. For example, +86 with 10 digits is
        // disabled, +1 with 10 digits is enabled, and an empty field is disabled under any code.
        if (currentCountryCode.equals( "+86" ) && currentPhoneNum.length() != 11 || TextUtils.isEmpty( currentPhoneNum )) {
            nextButton.setEnabled( false );
        } else {
            nextButton.setEnabled( true );
        }
    }

    public final void updateTitleByType() {
        // The protocol row is hidden for every type, before the type-specific text is set.
        protocolLayout.setVisibility( View.GONE );
        if (enterType == ENTER_TYPE_ID_PASSWORD) {
            phoneTipText.setText( "找回密码" );
        } else if (enterType == ENTER_TYPE_ID_LOGIN) {
            phoneTipText.setText( "注册" );
        } else if (enterType == ENTER_TYPE_QQ) {
            phoneTipText.setText( phoneTipStr );
        } else if (enterType == JMLOGIN_BIND_FROM_PLATFORM) {
            phoneTipText.setText( phoneTipStr );
            platformTipsText.setVisibility( View.VISIBLE );
            platformTipsText.setText( getString( R.string.login_third_bind_phone_tips ) );
            //位置转移到platformTipsText下
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) phoneLayout.getLayoutParams();
            // The cast holds only while the phone row's parent is a RelativeLayout.
            relativeParams.addRule( RelativeLayout.BELOW, R.id.paltform_tips_tv );
            phoneLayout.setLayoutParams( relativeParams );
        } else if (enterType == ENTER_TYPE_CHANGE_PHONE_NUM) {
            phoneTipText.setText( "输入新手机号" );
        }
    }

    public final void addPhoneTextWatcher() {
        // setView runs after setListener and sets the field focusable again, so the field still
        // takes focus when the page opens.
        phoneEdit.setFocusable( false );
        phoneEdit.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the button on each change, so it tracks the number as typed or
                // restored.
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        } );
    }

    public final void doRegisterOrBind() {
        String countryCode = countryCodeText.getText().toString().trim();
        // The callback gets the bare code, so "+86" becomes "86".
        countryCode = countryCode.replace( "+", "" );
        String mobile = phoneEdit.getText().toString().trim();
        // Bind, change and password-recovery types record the number with an empty third argument,
        // while ID-login and QQ send a code instead. An enterType outside 0 to 4 does nothing.
        if (enterType == JMLOGIN_BIND_FROM_PLATFORM || enterType == ENTER_TYPE_CHANGE_PHONE_NUM || enterType == ENTER_TYPE_ID_PASSWORD) {
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback().onRecord(countryCode, mobile, "", getRegisterType( enterType ));
        } else if (enterType == ENTER_TYPE_QQ || enterType == ENTER_TYPE_ID_LOGIN) {
            ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getPlayerCallback().onSend(countryCode, mobile, getRegisterType( enterType ));
        }
    }

    /**
     * Maps enterType to the type the callback receives: 0 stays 0 and 4 stays 4, and 1, 2 and 3
     * fall through to 0. For example, a platform bind (3) is recorded with type 0.
     */
    public final int getRegisterType(int enterType) {
        switch (enterType) {
            case ENTER_TYPE_ID_LOGIN:
                return 0;
            case ENTER_TYPE_CHANGE_PHONE_NUM:
                return 4;
        }
        return 0;
    }

    public final void reportLoginClick(String step, int loginType) {
        // ID-login and QQ report under login0101 and platform binding under login0201, with
        // loginType in k1 and the step in k2. Password recovery and number change report nothing.
        switch (enterType) {
            case ENTER_TYPE_ID_LOGIN:
            case ENTER_TYPE_QQ: {
                ServiceLocator.getService(ReportService.class).reportEntry( new ReportEvent( "login0101" ).putInt( "k1", loginType ).putString( "k2", step ) );
                break;
            }
            case ENTER_TYPE_ID_PASSWORD:
                break;
            case JMLOGIN_BIND_FROM_PLATFORM: {
                ServiceLocator.getService(ReportService.class).reportEntry( new ReportEvent( "login0201" ).putInt( "k1", loginType ).putString( "k2", step ) );
                break;
            }
            case ENTER_TYPE_CHANGE_PHONE_NUM:
                break;
        }
    }

    public final void checkPhoneAndNext() {
        // Password recovery checks the number with the login manager before anything is sent;
        // every other type goes straight to doRegisterOrBind.
        if (enterType == ENTER_TYPE_ID_PASSWORD) {
            String countryCode = countryCodeText.getText().toString().trim();
            countryCode = countryCode.replace( "+", "" );
            String mobile = phoneEdit.getText().toString().trim();
            ServiceLocator.getService(IJMUserService.class).getLoginManager().checkPhoneExist( countryCode, mobile );
        } else if (enterType == JMLOGIN_BIND_FROM_PLATFORM || enterType == ENTER_TYPE_CHANGE_PHONE_NUM) {
            doRegisterOrBind();
        } else {
            doRegisterOrBind();
        }
        // Shown after the request has been made, whichever branch ran.
        loadingDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_id_back) {
            finish();
            // finish() only schedules the close, so the report after it still runs.
            reportStep( "4" );
        } else if (id == R.id.edt_phone_number) {
            // A tap on the field makes it focusable and raises the keyboard.
            focusAndShowKeyboard( phoneEdit );
        } else if (id == R.id.tv_phone_country_type) {
            // Opens the country list for a result under requestCode, and onActivityResult writes
            // the chosen code back. greenChannel skips ARouter interceptors for this route.
            ARouter.getInstance().build("/loginOld/countrycode/CountryListActivity").greenChannel().navigation(this, requestCode);
            reportStep( "3" );
        } else if (id == R.id.tv_next_step) {
            checkPhoneAndNext();
        } else if (id == R.id.user_protocol_tv) {
            // user 0 opens the user protocol and user 1 the privacy text, on the same route.
            ARouter.getInstance().build("/loginOld/UserProtocolActivity").withInt( "user", 0 ).greenChannel().navigation( this );
        } else if (id == R.id.tv_privacy) {
            ARouter.getInstance().build("/loginOld/UserProtocolActivity").withInt( "user", 1 ).greenChannel().navigation( this );
        }
    }

    public final void showRegisterAdvice() {
        if (registerDialog == null) {
            registerDialog = new BaseDialog( this ) {
                @Override
                public int getLayoutResId() {
                    return R.layout.user_dialog_phone_register_advice;
                }

                @Override
                public void onUpdate(ViewHelper viewHelper) {
                    TextView descText = (TextView) viewHelper.getView( R.id.user_phone_register_desc );
                    TextView confirmText = (TextView) viewHelper.getView( R.id.user_phone_register_confirm );
                    TextView cancelText = (TextView) viewHelper.getView( R.id.user_phone_register_cancel );
                    // The text uses the number in the field when the dialog content is updated.
                    descText.setText( phoneEdit.getText().toString().trim() + "未注册是否前往注册？" );
                    cancelText.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the loading dialog and this dialog, leaving the page
                            // and its type unchanged.
                            if (null != loadingDialog) {
                                loadingDialog.dismiss();
                            }
                            if (null != registerDialog) {
                                registerDialog.dismiss();
                            }
                        }
                    } );
                    confirmText.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm switches the page to the ID-login type for good. The send
                            // path of doRegisterOrBind runs, and any later confirm page opens as a
                            // registration.
                            enterType = ENTER_TYPE_ID_LOGIN;
                            doRegisterOrBind();
                            if (registerDialog != null) {
                                registerDialog.dismiss();
                            }
                        }
                    } );
                }
            };
        }
        // Not shown once the activity is finishing.
        if (!isFinishing()) {
            registerDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneUsedRsp(BindPhoneEvents.PhoneUsedEvent event) {
        // A number that is already used continues with the current type; an unused one asks
        // whether to register.
        if (event.isUsed()) {
            doRegisterOrBind();
        } else {
            showRegisterAdvice();
        }
    }

    /**
     * The code of the number entered here was accepted on the confirm page, which goes on from
     * there: this page closes, as it does when the binding completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkSmsCodeRsp(CheckSmsCodeEvent rsp) {
        finish();
    }

    /**
     * Posted by JMBindPhoneResultActivity for bind type 3, so this page closes along with that
     * flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBindPhoneComplete(BindPhoneEvents.ChangeBindPhoneCompleteEvent event) {
        finish();
    }

    /**
     * The code went to the number: its confirm page follows, for the same enterType. A refused
     * request shows the server's message and keeps the number for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendPhoneSmsCodeResp(BindPhoneEvents.SendPhoneSmsEvent rsp) {
        // Dismissed before the success check, so a refused request still clears the spinner.
        loadingDialog.dismiss();
        if (!rsp.isSuccess()) {
            Prompt.showDefault(rsp.getMessage());
            return;
        }
        Intent intent = new Intent(this, JMSMSConfirmActivity.class);
        intent.putExtra("enter_type", enterType);
        // Same "+"-stripped code that was sent, for example "86".
        intent.putExtra("countryCode", countryCodeText.getText().toString().trim().replace("+", ""));
        intent.putExtra("phoneNum", phoneEdit.getText().toString().trim());
        // Passed through unchanged from this page's own extras.
        intent.putExtra("isBindPhoneDialog", isBindPhoneDialog);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent event) {
        // A failed login keeps the page open for another try.
        if (event.isSuccess()) {
            finish();
        }
    }

    /**
     * 设置文本编辑框获取焦点，可以快速弹出软键盘
     */
    public void focusAndShowKeyboard(final EditText editText) {
        editText.setFocusable( true );
        editText.setFocusableInTouchMode( true );
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.showSoftInput( editText, 0 );
    }

    public final void findView() {
        backImage = findViewById( R.id.iv_id_back );
        titleText = findViewById( R.id.common_title_tv );
        countryCodeText = findViewById( R.id.tv_phone_country_type );
        phoneEdit = findViewById( R.id.edt_phone_number );
        nextButton = findViewById( R.id.tv_next_step );
        privacyText = findViewById( R.id.tv_privacy );
        phoneTipText = findViewById( R.id.phone_txt_tv );
        protocolLayout = findViewById( R.id.user_llt_protocol_desc );
        platformTipsText = findViewById( R.id.paltform_tips_tv );
        phoneLayout = findViewById( R.id.ll_phone_view );
        ignoreButton = findViewById( R.id.bt_ignore );

        userProtocolText = findViewById( R.id.user_protocol_tv );
        privacyTextView = findViewById( R.id.tv_privacy );
        userProtocolText.setOnClickListener( this );
        privacyTextView.setOnClickListener( this );
        // Only the change and bind types colour the status bar, since they are the two that don't
        // go fullscreen.
        if (enterType == ENTER_TYPE_CHANGE_PHONE_NUM || enterType == JMLOGIN_BIND_FROM_PLATFORM) {
            StatusBarHelper.setStatusBarColor( this, R.color.color_FFFFF6 );
        }

    }

    public final void setListener() {
        backImage.setOnClickListener( this );
        nextButton.setOnClickListener( this );
        // The phone field listens for clicks so a tap can force focus and the keyboard.
        phoneEdit.setOnClickListener( this );
        countryCodeText.setOnClickListener( this );
        // privacyText and privacyTextView both look up tv_privacy, so they are the same view.
        privacyText.setOnClickListener( this );
        addPhoneTextWatcher();
    }

    public final void setView() {
        updateNextButtonState();
        updateTitleByType();
        // A saved value has the form code#number, so "86#123" fills "+86" and "123". A value
        // without "#" splits into one part and is ignored. Setting the field fires the watcher
        // added in setListener, so the button state follows the restored number.
        String value = SharedData.getInstance().getString("registerPhone", "");
        if (!TextUtils.isEmpty( value )) {
            String[] values = value.split( "#" );
            if (values.length > 1) {
                countryCodeText.setText( "+" + values[0] );
                phoneEdit.setText( values[1] );
            }
        }
        // The loading dialog is created only here, and checkPhoneAndNext and the response handlers
        // depend on it.
        loadingDialog = new ProgressDialog2( this );
        loadingDialog.setDismissOnBack( true );
        phoneEdit.setFocusable( true );
        phoneEdit.setFocusableInTouchMode( true );
        phoneEdit.requestFocus();
        if (enterType == JMLOGIN_BIND_FROM_PLATFORM) {
            titleText.setText( getString( R.string.bind_phone_num ) );
        } else if (enterType == ENTER_TYPE_CHANGE_PHONE_NUM) {
            titleText.setText( getString( R.string.change_phone_num ) );
        } else {
            // Types other than bind and change show an empty title.
            titleText.setText( "" );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Both conditions must match; a cancelled pick or another request's result leaves the
        // shown code unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            String countryNumber = data.getStringExtra( "countryNumber" );
            countryCodeText.setText( countryNumber );
        }
    }
}
