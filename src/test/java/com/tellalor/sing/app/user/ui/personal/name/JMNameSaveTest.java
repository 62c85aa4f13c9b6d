package com.tellalor.sing.app.user.ui.personal.name;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;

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

/** J37: a nickname saved on the edit screen reaches the server, and the profile page shows it. */
@RunWith(RobolectricTestRunner.class)
public class JMNameSaveTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aSavedNameIsShownOnTheProfile() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppServer server = LocalServer.start();
        Accounts.User user = LocalServer.signIn(server);
        JMNameActivity edit = Robolectric.buildActivity(JMNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.editText)).setText("Samir");
        edit.findViewById(R.id.tvMore).performClick();
        assertTrue(LocalServer.await(() -> "Samir".equals(user.nickname)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JMMyUserinfoActivity.class).putExtra("playerid", user.id);
        JMMyUserinfoActivity profile = Robolectric.buildActivity(JMMyUserinfoActivity.class, intent).setup().get();
        TextView name = profile.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Samir".contentEquals(name.getText())));
    }
}
