/*
 * Chair pattern that the factory builds for seat count 59. Readiness depends only on the chair at
 * index 1, and permission refresh always marks chairs not ready with no self index. Locking
 * depends only on the self flag. Speak and accompany broadcasts first update the player on chair 1
 * directly and then run the base handling.
 */
package app.room.chair;

import com.tellalor.sing.service.room.RoomStore;
import com.tellalor.sing.service.room.bean.JMChairBean;

import java.util.List;

import chair.ChairCtrl;
import pb.nano.JmRoomExt;

public class PartnerChairPattern extends BaseChairPattern {

    public PartnerChairPattern(RoomStore roomService, ChairCtrl mChairHost) {
        super(roomService, mChairHost);
    }

    @Override
    public boolean isAllChairsReady() {
        // True when the list holds at most one chair, since only index 1 is checked.
        List<JMChairBean> chairs = roomService.getChairManager().getChairs();
        if (chairs.size() > 1) {
            JmRoomExt.JmChair chair = chairs.get(1).getChair();
            if (!roomService.getChairManager().isChairAvailable(chair)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void refreshChairPermissions() {
        // Always not ready with chair index -1, whatever the seats hold.
        roomService.getChairState().setReady(false);
        roomService.getMasterInfo().setChairIndex(-1);
    }

    @Override
    public void onChairSpeakOnOff(JmRoomExt.JmBroadcastChairSpeakOnOff speakOnOff) {
        List<JMChairBean> chairs = roomService.getChairManager().getChairs();
        if (chairs != null && chairs.size() > 1) {
            // Chair 1 is set here, then the base handler sets the target's chair again and posts
            // the event.
            JmRoomExt.JmChair oldChair = chairs.get(1).getChair();
            JmRoomExt.JmScenePlayer oldPlayer = oldChair.player;
            if (oldPlayer != null && speakOnOff.targetId == oldPlayer.id) {
                oldPlayer.chairSpeakOnoff = speakOnOff.chairSpeakOnoff;
            }
        }
        super.onChairSpeakOnOff(speakOnOff);
    }

    @Override
    public void onAccompanyOnOff(JmRoomExt.JmBroadcastAccompanyOnOff accompanyOnOff) {
        List<JMChairBean> chairs = roomService.getChairManager().getChairs();
        if (chairs.size() > 1) {
            // Same early update of chair 1 as for speak, before the base lookup by player id.
            JmRoomExt.JmChair oldChair = chairs.get(1).getChair();
            JmRoomExt.JmScenePlayer oldPlayer = oldChair.player;
            if (oldPlayer != null && accompanyOnOff.targetId == oldPlayer.id) {
                oldPlayer.accompanyOnoff = accompanyOnOff.accompanyOnoff;
            }
        }
        super.onAccompanyOnOff(accompanyOnOff);
    }

    @Override
    public boolean isChairLocked() {
        // Managers alone no longer count, unlike the base rule.
        return this.roomService.getMasterInfo().getSelf();
    }
}
