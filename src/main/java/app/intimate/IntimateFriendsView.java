/*
 * Callbacks that IntimateFriendsPresenter calls from its main-thread event handlers to show
 * dialogs, popups, titles, switch state and friends.
 */
package app.intimate;

public interface IntimateFriendsView {
    void showDeleteDialog(long uid, String name);
    void showDeleteFriendPopup(long destUserId, String leaveTime, int days, int level);
    void onShowNoMoney();
    void onIntimateTitleChange(long uid, String title);
    void onDismissIntimateSuccess();

    void setOnOffStatus(boolean open);

    void updateFriendList(java.util.List<pb.nano.JmFriendExt.JmIntimateFriend> friends);
}
