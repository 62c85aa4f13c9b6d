package com.tellalor.sing.roomplugins;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomWalk;

import java.time.Duration;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmGiftExt;

/** A walk on the room screen to its plugins: the room's tools and play menus, dialogs shown. */
public final class PluginWalk {

    private PluginWalk() {
    }

    /** The bottom bar's "more" button: the room's tools, with the entry of this title tapped once shown. */
    public static void tool(FragmentActivity room, String title) throws InterruptedException {
        pause();
        RoomWalk.click(room.findViewById(R.id.btnRoomMore));
        Fragment tools = shown(room, "roomToolsDialogFragment");
        // Some entries (the draw's) come with the server's answer to the dialog's own request.
        LocalServer.await(() -> {
            RoomWalk.frame();
            return byText(tools.getView(), title) != null;
        });
        View entry = byText(tools.getView(), title);
        assertNotNull("no tool " + title, entry);
        RoomWalk.click((View) entry.getParent());
    }

    /** The bottom bar's play-type button: the room's play tools, with the entry of this title tapped. */
    public static void play(FragmentActivity room, String title) throws InterruptedException {
        pause();
        RoomWalk.click(room.findViewById(R.id.imvPlayType));
        Fragment tools = shown(room, "RoomPlayToolsDialog");
        LocalServer.await(() -> byText(tools.getView(), title) != null);
        View entry = byText(tools.getView(), title);
        assertNotNull("no play " + title, entry);
        RoomWalk.click((View) entry.getParent());
    }

    /** A guest presents gold in the owner's room (a room's level grows with the gold presented in it). */
    public static void present(AppServer server, long roomId, int gold) throws Exception {
        Client fan = RoomWalk.guest(server, "500000999", "fan", roomId);
        server.gifts.sell(7, gold);
        server.gifts.recharge(fan.user.id, gold);
        JmGiftExt.JmGiftPresentReq present = new JmGiftExt.JmGiftPresentReq();
        present.giftEntry = 7;
        present.toId = roomId;
        present.giftNum = 1;
        fan.call("gift.GiftExtObj", "Present", present, new JmGiftExt.JmGiftPresentRes());
    }

    /** A second of the user's time, past the buttons' guard against double taps. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The dialog (or fragment) the app shows under this tag, once shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity screen, String tag) throws InterruptedException {
        LocalServer.await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag + " shown", fragment);
        RoomWalk.frame();
        return (T) fragment;
    }

    /** The first view under root showing this text. */
    public static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
