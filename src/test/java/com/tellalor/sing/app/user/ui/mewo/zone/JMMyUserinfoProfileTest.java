package com.tellalor.sing.app.user.ui.mewo.zone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J36: a signed-in user's profile page starts and shows the name the server holds. */
@RunWith(RobolectricTestRunner.class)
public class JMMyUserinfoProfileTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theProfileShowsTheServersName() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        Accounts.User user = LocalServer.signIn(server);
        user.nickname = "Layla";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JMMyUserinfoActivity.class).putExtra("playerid", user.id);
        JMMyUserinfoActivity profile = Robolectric.buildActivity(JMMyUserinfoActivity.class, intent).setup().get();

        TextView name = profile.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Layla".contentEquals(name.getText())));
    }
}
