/*
 * Checks the greeting sheet opened from settings against a local server. After sign-in, the me
 * tab's setting row leads to JMSettingActivity, whose greet row opens JXMessageGreetFragment. The
 * test waits for the server's five custom slots, writes a greeting into the first one through its
 * input dialog, and then checks the server's stored greetings, the sheet's count label, the first
 * slot's content, and that the dialog has closed.
 */
package com.tellalor.sing.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The greetings (quick hellos) from the me tab's settings: the server's free slots show, a
 * greeting written in one is saved on the server and counted, and its edit dialog closes.
 */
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
        ImWalk.bindImService();
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "5550461"));
        Activity hall = Walk.signIn(server, "5550461", "Ann");
        Walk.tap(hall, R.id.ll_hall_info);
        Walk.tap(hall, R.id.ll_user_info_setting);
        Activity settings = Walk.follow(JMSettingActivity.class);
        Walk.tap(settings, R.id.greet_layout);
        // The sheet is found through the framework getFragmentManager, not a support manager,
        // under this exact tag.
        JXMessageGreetFragment sheet = (JXMessageGreetFragment) settings.getFragmentManager().findFragmentByTag("messagegreetframent");
        // the server's free slots, shown as placeholders
        assertTrue(LocalServer.await(() -> sheet.customGreets.size() == 5 && sheet.customRecyclerView.getChildCount() > 0));

        sheet.customRecyclerView.getChildAt(0).findViewById(R.id.edit_greet_img).performClick();
        // Running the main looper's pending work makes the input dialog ready before its fields
        // are used.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog drawn
        sheet.inputDialog.editText.setText("Hello there");
        sheet.inputDialog.saveBtn.performClick();
        // The server's store is checked first. The label and the local list are only compared
        // after the save has arrived.
        assertTrue(LocalServer.await(() -> server.friends.greetsOf(me.id).containsValue("Hello there")));
        // The label is expected to read literally "自定义(1/5)": one slot filled out of the five.
        assertTrue(LocalServer.await(() -> "自定义(1/5)".equals(sheet.messageGreetCount.getText().toString())));
        assertEquals("Hello there", sheet.customGreets.get(0).getContent());
        assertTrue(LocalServer.await(() -> !sheet.inputDialog.isShowing()));
    }
}
