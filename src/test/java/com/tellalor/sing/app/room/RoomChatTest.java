package com.tellalor.sing.app.room;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.emoji.MicFaceEmojiChecker;
import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;

/**
 * In his room the user sees what was said before he came (the room's last messages), sends
 * a message from the chat input and a face from the emoji panel; a guest's message shows too. A face
 * from the emoji panel of the room's right tools plays on his seat. A friend's card opens a private
 * chat over the room, and one more who enters while it is open is counted in the room's header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomChatTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void messagesAndFacesShowInTheRoomsChat() throws Exception {
        AppServer server = LocalServer.start();
        ImWalk.bindImService();
        server.rooms.offerMicFace(1, 11, "micface/11.zip");
        // the face's pack as an earlier download left it (its resource host is not reached here)
        JmRoomExt.MicFaceMessage pack = new JmRoomExt.MicFaceMessage();
        pack.micFaceResUrl = "micface/11.zip";
        java.io.File unpacked = new java.io.File(MicFaceEmojiChecker.getLocalPath(pack).replace(".zip", ""));
        assertTrue(unpacked.mkdirs() && new java.io.File(unpacked.getPath() + ".zip").createNewFile());
        // the guest waits in the user's room (of his id) and says hello
        long roomId = server.accounts.create(Accounts.phoneKey(966, "500000021")).id;
        Client guest = RoomWalk.guest(server, "500000020", "gina", roomId);
        server.friends.oper(roomId, guest.user.id, 1);
        server.friends.oper(guest.user.id, roomId, 1);
        JmRoomExt.JmChatReq early = new JmRoomExt.JmChatReq();
        early.content = "hello before you came";
        guest.room("SendChat", early, new JmRoomExt.JmChatRes());
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000021", "hugo");
        RecyclerView chat = screen.findViewById(R.id.room_chat_view).findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> shows(chat, "hello before you came")));

        RoomWalk.click(screen.findViewById(R.id.llChat));
        DialogFragment input = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RoomChatInputDialog");
        ((EditText) input.requireView().findViewById(R.id.message)).setText("hi all");
        RoomWalk.click(input.requireView().findViewById(R.id.sendBtnIV));
        assertTrue(LocalServer.await(() -> shows(chat, "hi all")));

        JmRoomExt.JmChatReq reply = new JmRoomExt.JmChatReq();
        reply.content = "hi hugo";
        guest.room("SendChat", reply, new JmRoomExt.JmChatRes());
        assertTrue(LocalServer.await(() -> shows(chat, "hi hugo")));
        // Her line's avatar opens her card
        RoomWalk.tapRow(chat, RoomWalk.rowWithText(chat, "hi hugo"), R.id.user_avatar_iv);
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, "gina") != null));
        RoomWalk.card(screen, "gina").dismiss();

        // the emoji panel: the server's faces, one sent to the room (the open input closes on a tap
        // of its blank area first, as it covers the room)
        RoomWalk.click(input.requireView().findViewById(R.id.viewBlank));
        RoomWalk.click(screen.findViewById(R.id.ivRoomEmoji));
        DialogFragment emoji = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("RoomChatInputDialog");
        Fragment[] faces = new Fragment[1];
        assertTrue(LocalServer.await(() -> (faces[0] = emoji.getChildFragmentManager().getFragments().stream()
                .filter(Fragment::isResumed).findFirst().orElse(null)) != null));
        RecyclerView grid = faces[0].requireView().findViewById(R.id.mRecyclerView);
        assertTrue(LocalServer.await(() -> grid.getAdapter().getItemCount() == 1));
        RoomWalk.tapRow(grid, 0, 0);
        assertTrue(LocalServer.await(() -> rows(chat, com.tellalor.sing.app.room.main.talk.roomchat.viewholder.MicFaceViewHolder.ViewHolder.class) == 1));

        // the emoji panel of the room's right tools: the face tapped plays on his seat
        RoomWalk.click(screen.findViewById(R.id.imagebt_emo));
        DialogFragment panel = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("emojDialog");
        GridView page = panel.requireView().findViewById(R.id.gridview);
        assertTrue(LocalServer.await(() -> page.getChildCount() == 6));
        RoomWalk.click(page.getChildAt(2));
        View seat = screen.findViewById(R.id.room_owner_view).findViewById(R.id.view_emoji);
        ImageView face = seat.findViewById(R.id.emoji_svga);
        assertTrue(LocalServer.await(() -> seat.getVisibility() == View.VISIBLE && face.getDrawable() != null));

        // Her card, as they are friends, opens a private chat over the room; one more who
        // enters while it is open is counted in the room's header
        RoomWalk.tapRow(chat, RoomWalk.rowWithText(chat, "hi hugo"), R.id.user_avatar_iv);
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, "gina") != null
                && RoomWalk.hasText(RoomWalk.card(screen, "gina").requireView(), RoomWalk.string(R.string.private_chat))));
        RoomWalk.click(RoomWalk.card(screen, "gina").requireView().findViewById(R.id.tvFollow));
        assertTrue("no private chat opened", LocalServer.await(() -> {
            RoomWalk.frame();
            Fragment im = screen.getSupportFragmentManager().findFragmentByTag("ImDialogFragment");
            return im != null && im.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null);
        }));
        RoomWalk.guest(server, "500000022", "ivy", roomId);
        assertTrue(LocalServer.await(() -> "3".equals(RoomWalk.text(screen, R.id.tvOnlineNum))));
    }

    /** Whether a row of the chat list shows this text. */
    static boolean shows(RecyclerView chat, String text) {
        RoomWalk.frame();
        for (int i = 0; i < chat.getChildCount(); i++) {
            if (RoomWalk.hasText(chat.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static int rows(RecyclerView chat, Class<?> holder) {
        RoomWalk.frame();
        int n = 0;
        for (int i = 0; i < chat.getChildCount(); i++) {
            n += holder.isInstance(chat.getChildViewHolder(chat.getChildAt(i))) ? 1 : 0;
        }
        return n;
    }
}
