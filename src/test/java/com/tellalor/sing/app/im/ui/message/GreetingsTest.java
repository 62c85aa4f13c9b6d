package com.tellalor.sing.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.SignedInUser;
import com.tellalor.sing.app.im.ui.main.JXImActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J32: a greeting written in an empty slot of the greetings sheet is kept by the server and counted. */
@RunWith(RobolectricTestRunner.class)
public class GreetingsTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aGreetingWrittenInASlotIsSavedAndCounted() throws Exception {
        server = LocalServer.start();
        SignedInUser.bindImService();
        Accounts.User me = SignedInUser.signIn(server, "5550131", "Ann");
        JXImActivity screen = Robolectric.buildActivity(JXImActivity.class).setup().visible().get();
        GreetDialogManager greets = new GreetDialogManager(screen);
        greets.showGreet();
        shadowOf(Looper.getMainLooper()).idle();
        JXMessageGreetFragment sheet = greets.greetFragment;
        // the server's free slots, shown as placeholders
        assertTrue(LocalServer.await(() -> sheet.customGreets.size() == 5 && sheet.customRecyclerView.getChildCount() > 0));

        sheet.customRecyclerView.getChildAt(0).findViewById(R.id.edit_greet_img).performClick();
        sheet.inputDialog.editText.setText("Hello there");
        sheet.inputDialog.saveBtn.performClick();
        assertTrue(LocalServer.await(() -> server.friends.greetsOf(me.id).containsValue("Hello there")));
        assertTrue(LocalServer.await(() -> "自定义(1/5)".equals(sheet.messageGreetCount.getText().toString())));
        assertEquals("Hello there", sheet.customGreets.get(0).getContent());
    }
}
