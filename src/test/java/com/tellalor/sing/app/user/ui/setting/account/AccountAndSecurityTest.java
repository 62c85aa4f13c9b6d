package com.tellalor.sing.app.user.ui.setting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity;
import com.tellalor.sing.app.user.ui.setting.changeaccount.JMChangeAccountActivity;
import com.tellalor.sing.app.user.ui.setting.idsetting.JMIDPasswordUpdateActivityJM;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.setting.account.ui.BindingPhoneInputCodeActivity;
import com.tellalor.sing.setting.account.ui.BindingPhoneNumActivity;
import com.tellalor.sing.setting.account.ui.BoundPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.service.ServiceLocator;
import app.session.UserSession;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the me tab's settings, account and security: the phone signed up with shown, another
 * bound in its place with its SMS code and shown (then the switch-account list holds the phone's other
 * account, and a tap logs it in: the app goes on as that account); a password set.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityTest {
    private AppServer server;
    private Activity hall;

    @Before
    public void signIn() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        server = LocalServer.start();
        hall = Walk.signIn(server, "501000043", "Ana");
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aBoundPhonesOtherAccountIsSwitchedTo() throws Exception {
        Accounts.User other = server.accounts.create(Accounts.phoneKey(966, "501000044"));
        other.nickname = "Bo";
        Walk.tap(settings(), R.id.account_and_security_container);
        Activity security = Walk.follow(AccountAndSecurityActivity.class);
        // the phone Ana signed up with, shown masked; she binds another in its place
        TextView phone = security.findViewById(R.id.tv_phone);
        assertTrue(LocalServer.await(() -> phone.isShown() && "+966 501****43".contentEquals(phone.getText())));
        Walk.finger(security.findViewById(R.id.phone_container));
        Walk.finger(Walk.follow(BoundPhoneActivity.class).findViewById(R.id.llNext));
        Activity number = Walk.follow(BindingPhoneNumActivity.class);
        ((EditText) number.findViewById(R.id.etInputPhone)).setText("501000044");
        Walk.tap(number, R.id.llNext);
        Activity code = Walk.follow(BindingPhoneInputCodeActivity.class);
        assertTrue(LocalServer.await(() -> server.accounts.sentCode(other.phone) != null));
        ((EditText) code.findViewById(R.id.etInputCode)).setText(server.accounts.sentCode(other.phone));
        Walk.tap(code, R.id.llNext);
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        Accounts.User ana = server.accounts.byToken(session.getToken());
        assertTrue(LocalServer.await(() -> ana.phone.equals(other.phone) && code.isFinishing()));
        assertTrue(LocalServer.await(() -> "+966 501****44".contentEquals(phone.getText())));

        Activity settings = settings();
        assertTrue(LocalServer.await(() -> settings.findViewById(R.id.change_account_layout).isShown()));
        // Android calls no onServiceDisconnected for the app's own unbind of the long link's service
        // (the switch stops and binds it again); Robolectric does unless told not to
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        Walk.tap(settings, R.id.change_account_layout);
        Activity accounts = Walk.follow(JMChangeAccountActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> list.getChildCount() == 2));
        list.getChildAt(1).findViewById(R.id.rootview).performClick();
        assertTrue(LocalServer.await(() -> server.accounts.byToken(session.getToken()) == other));
        // the app goes on as Bo: the long link logged in with his token, his name on the me tab,
        // and a later logout ends his token
        assertTrue(LocalServer.await(() -> session.getMasterProfile().getId() == other.id));
        View me = JMInfoFragmentTest.meTab(hall);
        assertTrue(LocalServer.await(() -> "Bo".contentEquals(((TextView) me.findViewById(R.id.user_info_name_txt)).getText())));
        String token = session.getToken();
        Walk.tap(settings(), R.id.user_set_exit_account_btn);
        assertTrue(LocalServer.await(() -> server.accounts.byToken(token) == null));
    }

    @Test
    public void aPasswordIsSet() throws Exception {
        Walk.tap(settings(), R.id.account_and_security_container);
        Activity security = Walk.follow(AccountAndSecurityActivity.class);
        Walk.tap(security, R.id.playerLayout_id_login);
        Activity password = Walk.follow(JMIDPasswordUpdateActivityJM.class);
        ((EditText) password.findViewById(R.id.edit_password)).setText("secret43");
        ((EditText) password.findViewById(R.id.edit_password_confirm)).setText("secret43");
        Walk.tap(password, R.id.sure_btn);
        UserSession session = ServiceLocator.getService(IJMUserService.class).getUserSession();
        assertTrue(LocalServer.await(() -> "secret43".equals(server.accounts.byToken(session.getToken()).password)));
    }

    /** The me tab, then its settings row. */
    private Activity settings() throws Exception {
        Walk.tap(hall, R.id.ll_hall_info);
        Walk.tap(hall, R.id.ll_user_info_setting);
        return Walk.follow(JMSettingActivity.class);
    }
}
