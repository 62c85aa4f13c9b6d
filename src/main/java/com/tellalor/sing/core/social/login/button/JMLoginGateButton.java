/*
 * A button that starts a social login of a type read from XML attributes when it is clicked. It
 * installs its own handler through the superclass and overrides setOnClickListener to only store
 * the caller's listener, so the internal handler always runs first. On each click it drops repeat
 * clicks within 1000 ms, lets an optional interceptor veto, opens a login proxy for the type,
 * registers it with LoginManager, then calls the caller's listener and closes the proxy.
 */
package com.tellalor.sing.core.social.login.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.dravivo.common.R;

import util.condition.ConditionChecker;
import app.dialog2.DialogCallback;
import app.sociallogin.LoginManager;
import app.sociallogin.LoginProxy;
import app.util2.CallThrottle;
import app.util2.ContextUtils;
import app.util2.LogHelper;

/**
 * 登录button
 */
public class JMLoginGateButton extends AppCompatButton {

    /**
     * The caller's listener; it runs only after a login opened, and is never registered with the
     * view itself.
     */
    public OnClickListener clickListener;

    /**
     * -1 marks an unset type, and loginWithType throws for it.
     */
    public int loginType;

    /**
     * Replaced on every login attempt; the click handler passes the latest one to LoginManager and
     * then closes it.
     */
    public DialogCallback loginHandler;

    public CallThrottle clickThrottle = new CallThrottle();

    public ConditionChecker loginInterceptListener;

    public JMLoginGateButton(Context context) {
        this(context, null);
    }

    public JMLoginGateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default before the styled value is read; readAttributes overwrites it with the attribute
        // value, or -1 if the attribute is absent.
        loginType = -1;

        readAttributes(context, attrs, 0);
        init();
    }

    public JMLoginGateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loginType = -1;

        readAttributes(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 点击逻辑
     */
    public final boolean loginWithType(int type) {

        // The check sits outside the try block, so this exception propagates out of the click
        // handler rather than being logged.
        if (type == -1) {
            throw new IllegalStateException("you must set type first!");
        }

        loginHandler = new LoginProxy(type);

        try {
            // Any Exception from finding the activity or opening the proxy is logged and turned
            // into false, so the click handler skips registration, the caller's listener and
            // close.
            loginHandler.open(ContextUtils.findActivity(getContext()), LoginManager.getInstance().getCallback());
            return true;
        } catch (Exception e) {
            LogHelper.logEvent("social_login",e.getMessage());
        }

        return false;
    }

    /**
     * 读取按钮参数类型
     */
    public final void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Uses the library's default button style as the fallback when neither the attributes nor
        // the theme supply values.
        TypedArray typeArray = context.obtainStyledAttributes(attributeSet,
                         R.styleable.LoginGateButton, defStyleAttr, R.style.loginGateButtonStyle);
        loginType = typeArray.getInt(R.styleable.LoginGateButton_type, -1);
        // Returns the TypedArray to the pool; it must not be read after this.
        typeArray.recycle();
    }

    public final void init() {
        installClickHandler();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public final void installClickHandler() {
        // Goes through super because this class's own setOnClickListener only stores the listener
        // and would not install this handler.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1秒内的重复点击忽略
                if (clickThrottle.shouldThrottle(JMLoginGateButton.this, 1000)) {
                    return;
                }

                // A checker returning true means intercept, so the login is abandoned before any
                // proxy is created.
                if (loginInterceptListener != null && loginInterceptListener.check()) {
                    return;
                }

                if (loginWithType(loginType)) {
                    LoginManager.getInstance().setLoginImpl(loginHandler);
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }

                    // Close runs after the caller's listener, so that listener still sees the
                    // proxy open.
                    if (loginHandler != null)
                        loginHandler.close();
                }
            }
        });
    }

    /**
     * 设置按钮触发
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // Leaves the view's real listener as the internal handler; this one is called from there
        // only after a successful open.
        clickListener = onClickListener;
    }

    /**
     * 设置登录拦截器
     */
    public void setLoginInterceptListener(@Nullable ConditionChecker interceptListener) {
        loginInterceptListener = interceptListener;
    }
}
