/*
 * Loads pages of invite bills for an AlsaNixView and turns results into view updates. onCreate
 * asks the user service for the page index the view reports. Results reach the presenter as an
 * InviteGoldLogEvent delivered on the main thread. There each FriendGoldInfo is copied field by
 * field into a new JMAlsaNixBean, and the list goes to showInviteBills. A failed event goes to
 * onLoadFailed instead.
 */
package alsanix;

import app.account2.FriendGoldInfo;
import app.model2.InviteGoldLogEvent;
import app.service.ServiceLocator;

import mvp.BasePresenter;

import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.bean.JMAlsaNixBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AlsaNixPresenter extends BasePresenter<AlsaNixView> {

    @Override
    public void onCreate() {
        super.onCreate();
        // No request is made when no view is attached at creation; loadInviteBills can still be
        // called later with another page index.
        if (getView() != null) {
            loadInviteBills(getView().getPageIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteGoldLogEvent event){

        // On failure no beans are built and showInviteBills is not called for this event.
        if(!event.isSuccess()){
            getView().onLoadFailed();
            return;
        }

        // An event with no bills still produces an empty list, which is passed to showInviteBills.
        List<JMAlsaNixBean> alsaNixBeanList = new ArrayList<>();
        for (FriendGoldInfo friendGoldInfo : event.getBills()){
            JMAlsaNixBean jmAlsaNixBean = new JMAlsaNixBean();
            jmAlsaNixBean.setCreateAt(friendGoldInfo.createAt);
            jmAlsaNixBean.setFriendId(friendGoldInfo.friendId);
            // gold and type are cast to int because the bean's setters take int.
            jmAlsaNixBean.setGold((int) friendGoldInfo.gold);
            jmAlsaNixBean.setType((int) friendGoldInfo.type);
            jmAlsaNixBean.setFriendName(friendGoldInfo.friendName);
            alsaNixBeanList.add(jmAlsaNixBean);
        }

        getView().showInviteBills(alsaNixBeanList);
    }

    /**
     * Returns nothing; the view is updated only when onEvent receives an InviteGoldLogEvent.
     */
    public void loadInviteBills(int pageIndex){
        // requests one page of 10 invite bills
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getRoomListener().onIndexChanged(pageIndex, 10);
    }
}
