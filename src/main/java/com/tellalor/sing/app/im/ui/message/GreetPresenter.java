/*
 * Sends a greeting keyword to cached novice groups and controls the greet dialog for the message
 * screen. Bus events on the main thread update the greet text, dismiss the dialog and refresh the
 * novice list shown by the view. sendGreetings first calls the greet controller; only on its
 * success does it read the novice cache's group keys as expiry times in epoch seconds. It then
 * picks a result prompt, keeps the groups that have not expired, clears the cache and sends one
 * share message per distinct player, posting refresh events as each send ends.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;

import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.CharSequenceUtils;

import event.EventBus;

import app.im.ImContext;

import imcallback.ImSendCallback;
import callback.SimpleCallback;

import app.im.payload.ImPayloads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import mvp.BasePresenter;

import app.friend.FriendNoviceCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmFriendExt;

import app.service.ServiceLocator;

/**
 * Presenter that sends greeting messages to novice users and manages the greet dialog.
 */
public class GreetPresenter extends BasePresenter<GreetView> {

    /**
     * Created lazily by ensureHelper and set back to null by releaseHelper, so at most one dialog
     * manager is live at a time.
     */
    public GreetDialogManager greetHelper;
    public Context appContext;

    /**
     * Emptied and refilled by the NovicePageInfo event, so the view is always handed this same
     * list object.
     */
    public List<JmFriendExt.JmNovice> noviceList = new ArrayList<>();

    /**
     * Keeps the first of any equal elements and their order, using equals through contains, in
     * quadratic time; for example [a, b, a, c] gives [a, b, c]. Null or empty input is returned as
     * it is, not copied.
     */
    public static List removeDuplicateWithOrder(List list){
        if (list == null || list.size() == 0){
            return list;
        }
        List newList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()){
            Object object = iterator.next();
            if (!newList.contains(object)){
                newList.add(object);
            }
        }
        return  newList;
    }

    /**
     * Dismisses before dropping the reference, so the next ensureHelper builds a new manager
     * instead of reusing a closed one.
     */
    public final void releaseHelper() {
        if (greetHelper != null) {
            greetHelper.dismissGreet();
            greetHelper = null;
        }
    }

    /**
     * Binds the manager to the first activity passed in; later calls with another activity keep
     * the existing manager.
     */
    public final void ensureHelper(SupportActivity activity) {
        if (greetHelper == null) {
            greetHelper = new GreetDialogManager(activity);
        }
    }

    /**
     * Shares setup with stopHelper; the two differ only in which dialog they show.
     */
    public void startHelper(SupportActivity activity) {
        ensureHelper(activity);
        appContext = activity.getApplicationContext();
        greetHelper.showGreet();
    }

    public void stopHelper(SupportActivity activity) {
        ensureHelper(activity);
        appContext = activity.getApplicationContext();
        greetHelper.showPreDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any open greet dialog when the view goes away.
        releaseHelper();
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImPayloads.KeywordHolder keywordHolder) {
        // Any keyword event closes the dialog; the text is set only when a view is attached and
        // the keyword is not empty.
        releaseHelper();
        if (getView() != null && !CharSequenceUtils.isEmpty(keywordHolder.getKeyword())) {
            getView().setGreetText(keywordHolder.getKeyword());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImPayloads.DismissGreetEvent props) {
        releaseHelper();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImPayloads.NovicePageInfo props) {
        // Replaces the contents instead of the list itself, so the page replaces older novices
        // rather than adding to them.
        noviceList.clear();
        noviceList.addAll(props.getPage());
        if (getView() != null) {
            getView().setData(noviceList);
        }

    }

    public void clearBatch() {
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().getGreetCtrl().clearBatch();
    }

    public void sendGreetings(List<JmFriendExt.JmNovice> selectList, final String keyword, final Runnable onComplete) {
        // The selectList argument is not read; recipients come from FriendNoviceCache when the
        // send succeeds.
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().getGreetCtrl().sendGreet(keyword, new SimpleCallback() {
            @Override
            public void onSuccess() {
                List<Integer> novices = FriendNoviceCache.getInstance().getNoviceGroupKeys();
                // With no cached group keys, the method returns before onComplete runs and before
                // any prompt shows.
                if (novices == null || novices.size() == 0){
                    return;
                }
                if (onComplete != null) {
                    onComplete.run();
                }
                // Seconds since the epoch, the same unit as the group keys it is compared with.
                int curTime = (int) (System.currentTimeMillis() / 1000);
                //取过期时间最长的提示
                Collections.sort(novices, new Comparator<Integer>() {

                    @Override
                    public int compare(Integer lhs, Integer rhs) {
                        return lhs.compareTo(rhs);
                    }
                });
                // After the ascending sort, the last key is the latest expiry and the first key is
                // the earliest.
                int maxTime = novices.get(novices.size() - 1);

                // With keys [100, 200]: curTime 250 gives the expired prompt, 50 gives success,
                // 150 gives partial. At exactly 200 the expired prompt shows, matching the strict
                // filter below, which keeps no key.
                if (curTime >= maxTime) {
                    Prompt.showDefault("这批消息已失效");
                } else {
                    if (curTime<novices.get(0)){
                        Prompt.showDefault("打招呼成功");
                    }else {
                        Prompt.showDefault("打招呼成功，部分已失效");
                    }
                }

                // Keeps only keys strictly after curTime; with keys [100, 200] and curTime 150
                // this leaves [200].
                List<Integer> l = new ArrayList<>();
                l.clear();
                for (int i = 0; i < novices.size(); i++) {
                    if (curTime < novices.get(i)) {
                        l.add(novices.get(i));
                    }
                }
                // When every group has expired, the cache is cleared and a refresh is posted, but
                // no message is sent.
                if (l.size() == 0) {
                    FriendNoviceCache.getInstance().updateNovices(null);
                    EventBus.post(new ImPayloads.GreetRefreshEvent());
                    return;
                }
                // Collects the novices of every remaining group, and it is filled before the cache
                // is updated with null.
                List<JmFriendExt.JmNovice> sameTimeList = new ArrayList<>();
                sameTimeList.clear();
                for (int i = 0; i < l.size(); i++) {
                    if (FriendNoviceCache.getInstance().getNoviceGroups().containsKey(l.get(i))) {
                        // A group whose members are all already present is skipped; partial
                        // overlaps are removed by removeDuplicateWithOrder below.
                        if (!sameTimeList.containsAll(FriendNoviceCache.getInstance().getNoviceGroups().get(l.get(i)))) {
                            sameTimeList.addAll(FriendNoviceCache.getInstance().getNoviceGroups().get(l.get(i)));
                        }
                    }
                }
                new StringBuilder().append("the size is:").append(sameTimeList.size());
                long uin = 0;
                // The sender id is id2 when it is positive and the plain id otherwise.
                if (ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId2() > 0) {
                    uin = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId2();
                } else {
                    uin = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
                }
                String nickname = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getName();

                FriendNoviceCache.getInstance().updateNovices(null);
                // Deduplicates so a player found in more than one group gets only one message.
                List<JmFriendExt.JmNovice> sameTimeList1= removeDuplicateWithOrder(sameTimeList);
                int size = sameTimeList1.size();

                for (int j = 0; j < size; j++) {
                    final int playerId = sameTimeList1.get(j).playerId;
                    // Sends are started one after another with no waiting, so their callbacks can
                    // come back in any order.
                    ServiceLocator.getService(ImContext.class).getIImBasicMgr().getChatCtrl().sendShareMessage(playerId, keyword, uin, nickname,
                            new ImSendCallback() {
                                @Override
                                public void onSuccess(IMMessage msg) {
                                    // Both success and error post a refresh, so the list updates
                                    // whichever way each send ends.
                                    EventBus.post(new ImPayloads.GreetRefreshEvent());
                                    EventBus.post(new ImPayloads.SentMessageRecord(msg, playerId));
                                }

                                @Override
                                public void onError(int code, String message) {
                                    EventBus.post(new ImPayloads.GreetRefreshEvent());
                                }

                                @Override
                                public void onSendBefore(IMMessage imMessage) {
                                }
                            });
                }

            }

            @Override
            public void onError(int i, String s) {
                // Shows the controller's error text; no share messages are sent in this case.
                Prompt.showDefault(s);
            }
        });
    }


}
