package router;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.FollowFansActivity;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;
import com.tellalor.sing.call.audiocall.AudioCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * An object a screen passes with Postcard.withObject (as JSON, through the app's
 * SerializationService) arrives in the screen it opens: a voice call placed from a user's profile
 * (the me tab's list of those followed, a friend's avatar, the profile's call button, voice) opens
 * the call screen with the callee's name (BizHelper.makeCall passes the call's event with withObject).
 */
@RunWith(RobolectricTestRunner.class)
public class PassedObjectTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theCallFromAProfileOpensTheCallScreenWithTheCallee() throws Exception {
        server = LocalServer.start();
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550302"));
        bob.nickname = "Bob";
        Activity hall = Walk.signIn(server, "5550301", "Ann");
        long ann = server.accounts.byPhone(Accounts.phoneKey(966, "5550301")).id;
        server.friends.oper(ann, bob.id, 1);
        server.friends.oper(bob.id, ann, 1);

        // the me tab, the count of those followed, the friend's avatar
        Walk.tap(hall, R.id.ll_hall_info);
        assertTrue(LocalServer.await(() -> hall.findViewById(R.id.followClickView) != null));
        Walk.tap(hall, R.id.followClickView);
        FollowFansActivity lists = Walk.follow(FollowFansActivity.class);
        assertTrue(LocalServer.await(() -> row(lists.getWindow().getDecorView(), "Bob") != null));
        row(lists.getWindow().getDecorView(), "Bob").findViewById(R.id.avatar).performClick();
        JMMyUserinfoActivity profile = Walk.follow(JMMyUserinfoActivity.class);

        View call = profile.findViewById(R.id.zone_video_chat_btn);
        assertTrue(LocalServer.await(() -> call.getVisibility() == View.VISIBLE));
        Walk.tap(profile, R.id.zone_video_chat_btn);
        DialogFragment ways = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("OneVOneOnlineUserCallDialog");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ways.requireView().findViewById(R.id.voice_call).performClick();

        // the device plays the ringing tone (Robolectric's player needs to be told there is a sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AudioCallActivity screen = Walk.follow(AudioCallActivity.class);
        TextView callee = screen.findViewById(R.id.tvMaxUserName);
        assertTrue(LocalServer.await(() -> "Bob".contentEquals(callee.getText())));
    }

    /** The list row on screen whose name is this, if any. */
    private static View row(View view, String name) {
        if (view.getId() == R.id.people_name_tv && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
