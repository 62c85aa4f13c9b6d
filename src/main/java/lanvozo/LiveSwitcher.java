/*
 * Moves the room's live session onto a requested SDK type and channel. When the LiveService's
 * current manager reports a different SDK type, the old manager leaves its channel and is
 * deinitialised before LiveService installs a manager for the new type. In both cases the manager
 * LiveService then holds is initialised with the logged-in user's id and the channel id.
 */
package lanvozo;

import app.log.Logger;
import app.service.ServiceLocator;

import live.LiveService;

import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.SafeHandler;

public class LiveSwitcher {
    private static final String TAG = "LiveService_lanvoZo";
    public LiveService roomManager;
    public RoomAudioCtrl switchHost;
    public SafeHandler audioRoom;

    public LiveSwitcher(LiveService liveService, RoomAudioCtrl audioCtrl) {
        this.roomManager = liveService;
        switchHost = audioCtrl;
    }

    public void switchLive(int sdkType, String channelId) {
        // The logged flag is the same comparison the next branch uses, so the log shows whether a
        // switch will happen.
        Logger.infoFormatted(TAG, "SwitchRunnable --broadcastSwitchSdk isNeedSwitch:%b",roomManager.getLiveManager().getSdkType() != sdkType);
        if (roomManager.getLiveManager().getSdkType() != sdkType) {
            // 直播模型切换  (step 1)离开频道==》(step 2)切换sdk==》(step 3)加入频道
            switchSdkInRoom(sdkType);
        }
        // This runs whether or not a switch happened, so init always targets the manager that is
        // current after any switch.
        long userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        roomManager.getLiveManager().init(userId, channelId);
    }

    public final void switchSdkInRoom(int sdkType) {
        Logger.info(TAG, "switchSdk -- in room ,switch liveManager and audioRoom ");
        // Leaves the channel on the old manager and tears it down before setLiveManger replaces it.
        roomManager.getLiveManager().leaveChannel();
        roomManager.getLiveManager().deinit();
        roomManager.setLiveManger(sdkType);
    }


    public void release() {
    }

    public void setAudioRoom(SafeHandler audioRoom) {
        this.audioRoom = audioRoom;
    }
}
