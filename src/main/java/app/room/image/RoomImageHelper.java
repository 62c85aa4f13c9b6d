/*
 * Reads room state through the room component provider from the service locator, and sends chair
 * players and room images to the setting controller's showUserCard call. A handler that runs on
 * the main thread shows a prompt with the name it receives.
 */
package app.room.image;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.IndexNameHolder;
import com.tellalor.sing.service.room.bean.JMChairBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

import app.service.ServiceLocator;

import mvp.BasePresenter;

public class RoomImageHelper extends BasePresenter<Object> {
    public RoomImageHelper() {
    }

    public void clearChairPlayer() {
        // The chair comes from getPlayerChair, so nothing happens when the room has fewer than two
        // chairs.
        JMChairBean chairBean = getPlayerChair();
        if (chairBean == null) return;
        JmRoomExt.JmChair tmp = chairBean.getChair();
        // A player id of zero or below counts as no player. For a seated player with id 42 this
        // calls showUserCard(42, 0), which passes zero where applyRoomImage passes an image id.
        if (tmp != null && tmp.player != null && tmp.player.id > 0L) {
            ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().showUserCard(tmp.player.id, 0L);
        }
    }

    public JMChairBean getPlayerChair() {
        List<JMChairBean> list = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairsInfo().getChairs();
        // Index 1 is the second chair, so a list of size 0 or 1 yields null instead of an
        // out-of-range error.
        if (list.size() > 1) {
            return list.get(1);
        } else {
            return null;
        }
    }

    public List<JmRoomExt.JmRoomImage> getRoomImages() {
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getSeatManager().getImages();
    }

    public long getRoomId() {
        return ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
    }


    public void applyRoomImage(JmRoomExt.JmRoomImage roomImage) {
        // roomImage must not be null. Its friendId and imageId go to showUserCard in that order.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().showUserCard(roomImage.friendId, roomImage.imageId);
    }

    /**
     * ThreadMode.MAIN delivers the event on the Android main thread whatever thread posted it, so
     * the prompt is shown from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(IndexNameHolder holder) {
        Prompt.showDefault(holder.getName());
    }
}
