/*
 * Callbacks that RoomPresenter drives from room events; the viewer count arrives both on join and
 * from room heat broadcasts.
 */
package roomview;

public interface RoomView {

    void onAdminChanged();

    void updateViewerCount(int num);

    void initUserList();

    void enterRoomSuccess();

    void setFollowed(boolean follow);

    void onBeFriend();

    void updateGoodAccount(long roomId, long goodAccount);

    void onInviteShared();

    void setNetWorkStatus(int nRet);

    void roomSettingBack(boolean isSuccess);
}
