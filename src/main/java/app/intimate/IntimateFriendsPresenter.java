/*
 * Connects the intimate-friend screen to the intimate service. The request methods forward to
 * IntimateService or read an app-session switch. The EventBus handlers run on the main thread and
 * check the current user id, flags, counts or type codes before calling the view. userId is read
 * once from the session when the presenter is built, while getPlayerId reads the session again on
 * every call. titleGold, maxTitleLen and minChangeTitleLevel start at 0, and nothing in this class
 * assigns them.
 */
package app.intimate;

import session.AppSessionProvider;
import appsession.OnOffEvent;

import com.tellalor.sing.service.intimate.IntimateStatus;
import com.tellalor.sing.service.user.IJMUserService;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.log.Logger;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import intimate.IntimateService;

public class IntimateFriendsPresenter extends BasePresenter<IntimateFriendsView> {
    /**
     * Holds the current user's id as it was at construction; it is used to load intimates and to
     * filter onPlayerIntimateFriend events.
     */
    public long userId;
    public int titleGold = 0;
    public int maxTitleLen = 0;
    public int minChangeTitleLevel = 0;

    public IntimateFriendsPresenter() {
        // A user session with user info must already exist when the presenter is constructed.
        userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    public long getPlayerId() {
        // The session is read on every call, so the result can differ from userId if the session
        // has changed since construction.
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    public void loadIntimates() {
        // The query uses the userId captured at construction, not getPlayerId.
        ServiceLocator.getService(IntimateService.class).queryIntimates(userId);
    }

    public void getIntimateConfig() {
        ServiceLocator.getService(IntimateService.class).getIntimateConfig();
    }

    public int getMaxTitleLen() {
        return maxTitleLen;
    }

    public int getMinChangeTitleLevel() {
        return minChangeTitleLevel;
    }

    public int getTitleGold() {
        return titleGold;
    }

    public void intimateTitleChange(long toUId, long uId, String title) {
        ServiceLocator.getService(IntimateService.class).intimateTitleChange(toUId, uId, title);
    }


    public void intimateTitleStatistics() {
        // Calls changeIntimateTitle with no arguments, unlike intimateTitleChange, which passes
        // both user ids and the title.
        ServiceLocator.getService(IntimateService.class).changeIntimateTitle();
    }

    public boolean isOpenIntimateTitleChange() {
        // Uses the same switch id, 100, that OnOffStatusAction filters on, so the query and the
        // pushed updates refer to the same switch.
        return ServiceLocator.getService(AppSessionProvider.class).getAppSession().isSwitchOn(100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(OnOffEvent event) {
        if (getView() != null) {
            // Events of any other type are ignored.
            if (event.getType() == 100) {
                getView().setOnOffStatus(event.isOpen());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerIntimateFriend(IntimateStatus.EmptyIntimateStatus emptyStatus) {
        // Events for other players are dropped; for example, a playerId of 42 while userId is 7
        // leaves the view unchanged.
        if (getView() != null && emptyStatus.playerId == userId) {
            getView().updateFriendList(emptyStatus.friends);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdate(IntimateStatus.IntimateNoOpA status) {
        getView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissIntimate(IntimateStatus.IntimateInfo  info) {
        Logger.debug("IntimateFriendsPresenter","onDismissIntimate");
        // Dismissal success needs a non-null info with its flag set and a count of exactly 1.
        if (info != null && info.isFlag()) {
            IntimateFriendsView iView = getView();
            if (iView != null && info.getCount() == 1) {
                iView.onDismissIntimateSuccess();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateTitleChange(IntimateStatus.IntimateFriend event) {
        IntimateFriendsView iView = getView();
        if (iView != null && event != null) {
            // Level 0 passes the uid and name on as the new title; levels other than 0 and 32001
            // are ignored.
            if (event.getLevel() == 0) {
                iView.onIntimateTitleChange(event.getUid(), event.getName());
            } else if (event.getLevel() == 32001) {
                //余额不足
                iView.onShowNoMoney();
            }
        }
    }

    /**
     * 解除亲密关系的弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDeleteIntimateDialog(IntimateStatus.IntimateRecord intimateRecord) {
        IntimateFriendsView iView = getView();
        // Only records of type 1 open the dialog.
        if (intimateRecord != null && iView != null && intimateRecord.getType() == 1) {
            iView.showDeleteDialog(intimateRecord.getUid(), intimateRecord.getContent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeleteFriendPopup(IntimateStatus.IntimateDetail event) {
        IntimateFriendsView iView = getView();
        // The popup opens only when points equals 1.
        if (iView != null && event.getPoints() == 1) {
            iView.showDeleteFriendPopup(event.getUid(), event.getName(), event.getLevel(), event.getDays());
        }
    }
}
