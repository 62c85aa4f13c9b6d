/*
 * Connects a visitor screen to the user profile service. The request methods ask the profile
 * manager for visitor stats, visitor lists and option limits, or send a visitor action, and return
 * nothing. The Subscribe handlers take event-bus events carrying stats, lists and action results
 * and pass them to the view on the main thread. Each handler drops the event when getView is null
 * or the event or its payload is null.
 */
package app.visitor;

import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.service.user.IJMUserService;

import app.model2.MyVisitorListEvent;
import app.model2.ResourceUtils;
import app.model2.VisitorOptEvent;
import app.model2.VisitorStatEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import router.Router;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCommonExt;

public class VisitorPresenter extends BasePresenter<VisitorView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisitorNum(VisitorStatEvent event) {
        // An event that arrives while getView returns null is ignored rather than passed on.
        if (getView() != null && event != null && event.getStat() != null) {
            getView().setVisitorStat(event.getStat());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doVisitorOpt(VisitorOptEvent event) {
        if (getView() != null && event != null && event.getResult() != null) {
            // Passes the result code together with the operation and source taken from the event,
            // so the view can tell which action the result answers.
            getView().setVisitorOptResult(event.getResult().code, event.getOpt(), event.getSource());
        }
    }

    /**
     * Keeps the first occurrence of each visitor whose id is not yet in ids and adds kept ids to
     * the set, so reusing the set across pages removes repeats. For example, ids {1} with list
     * [1,2,2,3] gives [2,3] and leaves ids as {1,2,3}. A null ids or list gives an empty list.
     */
    public List<JmCommonExt.JmVisitorInfo> filterUnique(HashSet<Long> ids, List<JmCommonExt.JmVisitorInfo> list){
        List<JmCommonExt.JmVisitorInfo> result = new ArrayList();
        if (ids != null && list != null){
            for (int i=0; i<list.size(); i++){
                boolean ok = ids.add(list.get(i).id);
                if (ok){
                    result.add(list.get(i));
                }
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisitorList(ResourceUtils event) {
        if (getView() != null && event != null && event.getList() != null) {
            getView().setVisitorList(event.getList(), event.getOwnerId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMyVisitorList(MyVisitorListEvent event) {
        if (getView() != null && event != null && event.getList() != null) {
            getView().setMyVisitorList(event.getList());
        }
    }

    public void requestVisitorStat() {
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getVisitorStat();
    }

    public void requestVisitors(long timeout, int limit) {
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getVisitorList(timeout, limit);
    }

    public void requestVisitorOptLimit() {
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().requestVisitorOptLimit();
    }

    public void requestMyVisitors(int pageCnt) {
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getMyVisitorList(pageCnt);
    }

    /**
     * Arguments go to doVisitorOpt unchanged and in the same order; no outcome is returned here.
     */
    public void sendVisitorOpt(long id, long child_id, int status, int vopt_type, long keep_limit, int source) {
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().doVisitorOpt(id, child_id, status, vopt_type, keep_limit, source);
    }

    public void sendMessage(long userId) {
        // Builds a minimal friend bean with only the user id and empty strings for the other two
        // fields, and passes it under the key FriendBean.
        Router.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", JMFriendBean.createSimpleBean(userId, "", "")).navigation();
    }
}
