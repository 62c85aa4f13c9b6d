/*
 * Runs the login screen, which switches between an account-and-password panel and a phone panel,
 * each the other one hidden. Clicks pass the typed input to JMLoginSelectPresenter, which calls
 * back into the show methods here. The country code is picked from a separate list activity, shown
 * in areaCodeText and saved in Prop. A successful LoginCompleteEvent, delivered on the main
 * thread, closes the screen.
 */
package com.tellalor.sing.app.user.login.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dravivo.common.R;
import com.tellalor.sing.login.Prop;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model2.BindPhoneEvents;

/**
 * /loginOld/LoginSelectActivity: login with account id (or phone) and password, or with a phone
 * and its SMS code (the code page is the inspect screen, which the code's answer opens); the
 * country code comes from the country list.
 */
public class JMLoginSelectActivity extends MVPBaseActivity<IJMLoginSelectActivity, JMLoginSelectPresenter> implements IJMLoginSelectActivity, View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the country list's answer.
     */
    private static final int REQUEST_COUNTRY = 11;
    /** The SMS code request of a phone login (CountdownLoginService opens the code page for it). */
    private static final int SMS_TYPE_LOGIN = 2;

    public View idLoginLayout;
    public View phoneLoginLayout;
    public EditText accountEdit;
    public EditText passwordEdit;
    public TextView areaCodeText;
    public EditText phoneEdit;
    public View loadingView;

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_login_select;
    }

    @Override
    public void findView() {
        idLoginLayout = findViewById(R.id.ll_id_login);
        phoneLoginLayout = findViewById(R.id.ll_phone_login);
        accountEdit = findViewById(R.id.edt_account);
        passwordEdit = findViewById(R.id.edt_password);
        areaCodeText = findViewById(R.id.tv_phone_country_type);
        phoneEdit = findViewById(R.id.edt_phone_number);
        loadingView = findViewById(R.id.login_loading_view);
    }

    @Override
    public void setView() {
        // The stored code gets a leading plus for display, so 86 shows as "+86"; requestSmsCode
        // later strips it again.
        areaCodeText.setText("+" + Prop.INSTANCE.getAreaCode());
    }

    @Override
    public void setListener() {
        // All six buttons share this activity as listener, and onClick tells them apart by view
        // id.
        for (int id : new int[] {R.id.tv_id_login, R.id.tv_phone_login, R.id.tv_login, R.id.tv_forget_password,
                R.id.tv_phone_country_type, R.id.tv_next_step}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @NonNull
    @Override
    public JMLoginSelectPresenter createPresenter() {
        return new JMLoginSelectPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_id_login) {
            presenter.showIDLoginView();
        } else if (id == R.id.tv_phone_login) {
            presenter.showPhoneLoginView();
        } else if (id == R.id.tv_login) {
            // The loading view is shown before the login request is sent.
            showLoadingViewEvent(true);
            // Only the account is trimmed, and the password is passed exactly as typed, spaces
            // included.
            presenter.requestLogin(accountEdit.getText().toString().trim(), passwordEdit.getText().toString());
        } else if (id == R.id.tv_forget_password) {
            presenter.onForgetPassWord();
        } else if (id == R.id.tv_phone_country_type) {
            ARouter.getInstance().build("/loginOld/countrycode/CountryListActivity").greenChannel().navigation(this, REQUEST_COUNTRY);
        } else if (id == R.id.tv_next_step) {
            // The area code is read back from the label without its plus, so "+86" is sent as
            // "86".
            presenter.requestSmsCode(areaCodeText.getText().toString().replace("+", ""),
                    phoneEdit.getText().toString().trim(), SMS_TYPE_LOGIN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves both the label and Prop unchanged.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null) {
            String countryNumber = data.getStringExtra("countryNumber");
            // The extra is shown as received, so it is expected to carry its own plus.
            areaCodeText.setText(countryNumber);
            // the code page reads the chosen country from here
            Prop.INSTANCE.setAreaCode(Integer.parseInt(countryNumber.replace("+", "")));
        }
    }

    @Override
    public void showLoadingViewEvent(boolean needShow) {
        loadingView.setVisibility(needShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIDLoginView() {
        // Shows the account panel and hides the phone panel.
        idLoginLayout.setVisibility(View.VISIBLE);
        phoneLoginLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPhoneLoginView() {
        idLoginLayout.setVisibility(View.GONE);
        phoneLoginLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent event) {
        // A failed login leaves the screen open so the user can try again.
        if (event.isSuccess()) {
            finish();
        }
    }
}
