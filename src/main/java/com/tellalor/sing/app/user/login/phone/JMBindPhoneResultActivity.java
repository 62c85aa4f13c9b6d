/*
 * Screen shown after a phone binding, with bindType, phoneNum and countryCode filled in by its
 * ARouter injector. It shows the bound number under a button whose label and action depend on the
 * type. For 4 the button sends a code for a number change through the user service's player
 * callback. For 3 it reads back, and a change-complete event is posted as soon as the view is set
 * up. Clicks on any other type just close the screen.
 */
package com.tellalor.sing.app.user.login.phone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bindphone.SmsCodeSubscriber;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import event.EventBus;

import app.model2.BindPhoneEvents;

import app.service.ServiceLocator;

/**
 * 绑定手机结果
 */
public class JMBindPhoneResultActivity extends MVPBaseActivity<Object, SmsCodeSubscriber> {

    /**
     * Only 3 and 4 change how the screen behaves; with any other value the button keeps its layout
     * label and closes on click.
     */
    public int bindType;

    public String phoneNum;

    public String countryCode;

    public Button nextButton;
    public TextView titleText;
    public ImageView backImage;
    public TextView phoneText;

    @Override
    public int getContentViewId() {
        return R.layout.user_actvitiy_bind_result;
    }

    public final void submitBind() {
        // 类型4为更换手机号
        if (bindType == 4) {
            // The country code and number from the extras go to onSend with 2 as the last
            // argument, and this screen stays open.
            ServiceLocator.getService(IJMUserService.class)
                    .getUserBasicMgr().getPlayerCallback().onSend(countryCode, phoneNum, 2);
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        nextButton = findViewById( R.id.tv_next_step );
        titleText = findViewById( R.id.common_title_tv );
        backImage = findViewById( R.id.iv_id_back );
        phoneText = findViewById( R.id.bind_phone_tv );
    }

    @Override
    public void setListener() {
        nextButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitBind();
            }
        } );

        backImage.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        } );
    }

    @Override
    public void setView() {
        StatusBarHelper.setStatusBarColor( this, R.color.color_FFFFF6 );
        if (bindType == 4) {
            nextButton.setText( getString( R.string.change_phone_num ) );
        } else if (bindType == 3) {
            nextButton.setText( getString( R.string.back ) );
            // Posted during setView, not on a click, so for type 3 JMPhoneRegisterActivity hears
            // of the completed change and finishes as soon as this screen is built.
            EventBus.post( new BindPhoneEvents.ChangeBindPhoneCompleteEvent() );
        }
        titleText.setText( getString( R.string.bind_phone_num ) );
        phoneText.setText( phoneNum );
    }

    @NonNull
    @Override
    public SmsCodeSubscriber createPresenter() {
        return new SmsCodeSubscriber();
    }
}
