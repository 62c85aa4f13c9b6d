package roomuser;

import com.tellalor.sing.service.room.RoomComponentProvider;

import java.util.ArrayList;
import java.util.List;

import app.room.TimedEntry;
import app.service.ServiceLocator;
import event.EventBus;
import mvp.BasePresenter;
import pb.nano.JmRoomExt;

/**
 * Pages through the users in the current room (the session's scene players), 30 a page, and
 * opens a user's card when a row is tapped.
 */
public class RoomUserPresenter extends BasePresenter<RoomUserView> {

    private static final int PAGE_SIZE = 30;

    /**
     * Pages already shown.
     */
    private int page = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        loadUsers();
    }

    public void loadUsers() {
        List<JmRoomExt.JmScenePlayer> players = ServiceLocator.getService(RoomComponentProvider.class)
                .getRoomSession().getMicManager().getPlayers();
        int from = Math.min(page * PAGE_SIZE, players.size());
        List<JmRoomExt.JmScenePlayer> users = new ArrayList<>(players.subList(from, Math.min(from + PAGE_SIZE, players.size())));
        page++;
        if (getView() != null) {
            getView().showUserList(users, page);
        }
    }

    public void onUserClick(JmRoomExt.JmScenePlayer player) {
        EventBus.post(new TimedEntry(player.id, true));
    }
}
