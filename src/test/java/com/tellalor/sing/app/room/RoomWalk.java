package com.tellalor.sing.app.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.service.room.RoomComponentProvider;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.service.ServiceLocator;
import appserver.AppServer;

import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;

/** A user's walk into a room and on its screen. */
public final class RoomWalk {

    private RoomWalk() {
    }

    /** From the launcher: signs in (a new user of this phone and name) and opens the me tab's "my room". */
    public static JMRoomActivity myRoom(AppServer server, String phone, String name) throws Exception {
        Activity hall = Walk.signIn(server, phone, name);
        Walk.tap(hall, R.id.ll_hall_info);
        Walk.tap(hall, R.id.ll_user_info_self_room);
        return entered();
    }

    /** From the hall, the room whose card on the ent page shows this name, as the user taps the card. */
    public static JMRoomActivity open(Activity hall, String roomName) throws Exception {
        View[] card = new View[1];
        assertTrue("the hall lists no room " + roomName, LocalServer.await(() -> {
            frame();
            RecyclerView rooms = hall.findViewById(R.id.recycler_view);
            for (int i = 0; rooms != null && i < rooms.getChildCount(); i++) {
                if (hasText(rooms.getChildAt(i), roomName)) {
                    card[0] = rooms.getChildAt(i);
                }
            }
            return card[0] != null;
        }));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the cards take a click a second
        card[0].performClick();
        return Walk.follow(JMRoomActivity.class);
    }

    /** The room screen the app started, once the room is entered and its views laid out. */
    public static JMRoomActivity entered() throws Exception {
        JMRoomActivity room = Walk.follow(JMRoomActivity.class);
        assertTrue("the room was not entered", LocalServer.await(() -> session().isInRoom()));
        frame();
        return room;
    }

    public static RoomStateProvider session() {
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession();
    }

    /** Another user enters the room over the server stand-in. */
    public static Client guest(AppServer server, String phone, String name, long roomId) throws Exception {
        Client guest = new Client(server, phone, name);
        JmRoomExt.JmEnterRoomReq enter = new JmRoomExt.JmEnterRoomReq();
        enter.roomId = roomId;
        guest.room("EnterRoom", enter, new JmRoomExt.JmEnterRoomRes());
        return guest;
    }

    /** A frame of the screen: the main looper's work and a layout pass. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        frame();
    }

    /** Taps the row of a list (or its child view of this id), once laid out. */
    public static void tapRow(RecyclerView list, int row, int childId) throws InterruptedException {
        View[] item = new View[1];
        assertTrue("no row " + row, LocalServer.await(() -> {
            frame();
            return list.getLayoutManager() != null && (item[0] = list.getLayoutManager().findViewByPosition(row)) != null;
        }));
        click(childId == 0 ? item[0] : item[0].findViewById(childId));
    }

    /** The position of the first row of the list showing this text, or -1. */
    public static int rowWithText(RecyclerView list, String text) {
        frame();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    /** Whether the view or one inside it shows this text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the entry of this text in the chair menu shown last (ChairAdminOperationDialog). */
    public static void chooseInMenu(String entry) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.chair_oper_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                frame();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The user card shown, once it shows this user's name (else null). */
    public static DialogFragment card(JMRoomActivity screen, String name) {
        frame();
        Fragment card = screen.getSupportFragmentManager().findFragmentByTag("UserInfoCardDialogFragment");
        return card != null && card.getView() != null && hasText(card.getView().findViewById(R.id.tvName), name)
                ? (DialogFragment) card : null;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
