/*
 * Keeps local friend, followed-user and block lists in a shared FriendCache in step with server
 * requests and server pushes, and reports each change as an event on the EventBus. Each request is
 * a JmFriendExt protobuf message sent through a FriendExtCall subclass. Its onResponse and onError
 * callbacks edit the cache, post events and sometimes call a caller-supplied callback. start
 * registers this object for eight push command ids and then requests the three lists. onPush
 * routes each push, by command id and message class, to a handler that edits the same maps.
 */
package com.tellalor.sing.service.im.basicmgr;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.cache.BlackListManager;
import com.tellalor.sing.app.im.ui.message.GreetingMessageManager;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.service.im.bean.JMFriendItem;
import com.tellalor.sing.service.im.bean.JMGreetContentListBean;
import com.tellalor.sing.service.im.imElem.JMBroadcastGreet;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import callback.GreetCallback;
import callback.SimpleCallback;
import app.init.AppEnv;
import event.EventBus;
import app.im.FriendCache;
import app.im.ImContext;
import app.log.Logger;
import app.model2.ToastEvent;
import app.im.payload.ImPayloads;
import report.ReportEvent;
import report.ReportService;
import app.net.request.FriendExtCall;
import app.service.ServiceLocator;
import task.PrioritizedTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pb.nano.JmFriendExt;

/**
 * Acts both as the ImConversationManager implementation the rest of the IM code calls into and as
 * the ProtoPushListener that TransmitService calls back with pushes; both roles read and write the
 * single friendSession cache.
 */
public class FriendshipController implements ImConversationManager ,ProtoPushListener {
    /**
     * Shared cache holding the friend map, the followed (focus) map, the black-list map, an
     * LruCache of beans and the broadcast greets; every handler mutates these maps in place, so
     * changes made here are what isFollowing and isBlocked later read.
     */
    public FriendCache friendSession;

    /**
     * The cache may be null here; only handleBatchOperRes fetches a replacement, and the other
     * methods dereference friendSession directly.
     */
    public FriendshipController(FriendCache friendSession) {
        this.friendSession = friendSession;
    }

    /**
     * Log tag shared by every log call in this class except the one in start.
     */
    private static final String TAG = "FriendshipCtrl";

    /**
     * Drops any registration of this listener, then re-adds it for eight command ids, each paired
     * with the message class that onPush checks again before casting.
     */
    public final void registerPushCommands() {
        TransmitService.getInstance().removePushListener(this);
        // 好友在线状态推送
        TransmitService.getInstance().addPushListener(this, 200104, JmFriendExt.JmFriender.class);
        //推送进入房间结果
        TransmitService.getInstance().addPushListener(this, 200105, JmFriendExt.JmRoomNotice.class);
        //对方对自己的关系的修改
        TransmitService.getInstance().addPushListener(this, 200103, JmFriendExt.JmFriender.class);
        //新人广播
        TransmitService.getInstance().addPushListener(this, 200200, JmFriendExt.JmBroadcastNovice.class);
        //打招呼广播
        TransmitService.getInstance().addPushListener(this, 200201, JmFriendExt.JmBroadcastGreet.class);
        //获取粉丝列表推送超时监听
        TransmitService.getInstance().addPushListener(this, 200202, JmFriendExt.JmFansListRes.class);
        //搜索好友列表推送超时监听
        TransmitService.getInstance().addPushListener(this, 200203, JmFriendExt.JmSearchFriendRes.class);
        //关注追聊推送监听
        TransmitService.getInstance().addPushListener(this, 200204, JmFriendExt.JmFollowImMessage.class);
    }

    /**
     * 最近新人广播<br>
     */
    public final void handleNoviceBroadcast(JmFriendExt.JmNovice[] list, int time) {
        // Copies the pushed array into a fresh list so the posted NoviceListInfo holds a List; the
        // array must be non-null because its length is read. An array of three novices with time
        // 60 posts a three-element list with time 60.
        List<JmFriendExt.JmNovice> newList = new ArrayList<>();
        newList.clear();
        for (int i = 0; i < list.length; i++) {
            newList.add(list[i]);
        }
        // Goes out through post, which hands the payload to EventBus.
        post(new ImPayloads.NoviceListInfo(newList, time));
    }

    /**
     * 显示异常提示信息<br>
     */
    public final void showError(DataException exception) {
        // Logs the error code and message, then posts a ToastEvent carrying only the message text,
        // so the user never sees the code.
        Logger.errorFormatted(TAG, " %d - %s ", exception.getErrorCode(), exception.getMessage());
        post(new ToastEvent(exception.getMessage()));
    }

    /**
     * 处理 推荐关注列表 添加到关注列表<br>
     */
    public final void handleBatchOperRes(JmFriendExt.JmFriendBatchOperRes response) {
        // Lazily takes the session from the ImContext service when none was given at construction,
        // and keeps it in the field for later calls.
        if (friendSession == null) {
            ImContext imContext = ServiceLocator.getService(ImContext.class);
            friendSession = imContext.getImSession();
        }
        // The map is edited in place, so entries added below count as followed in isFollowing
        // straight away.
        Map<Long, JMFriendItem> mFocusList = friendSession.getFocusList();
        JmFriendExt.JmFriender[] list = response.friend;
        // A null or empty friend array changes nothing and posts no event, not even the final
        // LevelHolder.
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                JmFriendExt.JmFriender friender = list[i];
                JMFriendItem jmFriendItem = new JMFriendItem(friender);
                // put replaces any item already stored under the same id, so a repeated id keeps
                // only the newest data.
                mFocusList.put(friender.id, jmFriendItem);
                EventBus.post(new ImPayloads.VisibleTextTimeRecord(true, friender.id, friender.name));
            }
            // Posted once after the loop, whatever the number of entries.
            EventBus.post(new ImPayloads.LevelHolder(1));
        }
    }

    @Override
    public void deleteConversations(final Set<Long> ids) {
        // Sends one unfollow request for every id in the set. On success it drops those ids from
        // the local maps. A failure leaves the maps untouched and posts an error toast.
        JmFriendExt.JmFriendsUnFollowReq req = new JmFriendExt.JmFriendsUnFollowReq();
        // The set is unboxed into a primitive array for the request; a null element would throw
        // when unboxed. A set {7, 9} becomes long[]{7, 9} in the set's iteration order.
        Long[] boxedIds = ids.toArray(new Long[]{});
        long[] idArray = new long[boxedIds.length];
        for (int i = 0; i < boxedIds.length; i++) {
            idArray[i] = boxedIds[i];
        }
        req.id = idArray;
        new FriendExtCall.FriendsUnFollowCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmFriendsUnFollowRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // CountOffsetHolder(0) marks success here, and the error path posts
                // CountOffsetHolder(1).
                EventBus.post(new ImPayloads.CountOffsetHolder(0));
                Map<Long, JMFriendItem> mFriendList = getFriendSession(FriendshipController.this).getFriendList();
                Map<Long, JMFriendItem> mFocusList = getFriendSession(FriendshipController.this).getFocusList();
                // Each id is removed from the friend map first, and the focus map is touched only
                // when the id was not a friend. An id stored in both maps keeps its focus entry.
                // With friends {7} and focus {9}, ids {7, 9} leave both maps without these two
                // entries.
                for (long id : ids) {
                    JMFriendItem friendItem = mFriendList.remove(id);
                    if (friendItem == null) {
                        mFocusList.remove(id);
                    }
                }
                // A single LevelTimeHolder is posted after all ids are processed, not one per id.
                postEvent(FriendshipController.this, new ImPayloads.LevelTimeHolder());
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                // Posts the failure marker before showing the toast.
                EventBus.post(new ImPayloads.CountOffsetHolder(1));
                handleError(FriendshipController.this, exception);
            }
        }.execute();

    }

    /*删除打招呼*/
    @Override
    public void deleteGreet(int appId, final SimpleCallback cb) {
        // appId becomes the id of the greet content to delete. The callback is optional, and with
        // a null cb the result is only seen by the FriendExtCall base class.
        JmFriendExt.JmDelGreetContentReq req = new JmFriendExt.JmDelGreetContentReq();
        req.id = appId;
        new FriendExtCall.DelGreetContentCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmDelGreetContentRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                if (cb != null) {
                    cb.onError(exception.getErrorCode(), exception.getMessage());
                }
            }
        }.execute();

    }

    /**
     * 请求当前被关注数量<br>
     */
    @Override
    public void release() {
        // Requests the current fan count and posts it as a TypeHolder. A failure is only logged,
        // so listeners get no event and keep their previous count.
        JmFriendExt.JmFansNumReq req = new JmFriendExt.JmFansNumReq();
        new FriendExtCall.FansNumCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmFansNumRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "requestFansNum response");
                EventBus.post(new ImPayloads.TypeHolder(response.fansNum));
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                // Overrides the onError variant that takes an isFromCache flag, unlike the greet
                // calls in this class, which override the variant that receives the
                // PrioritizedTask.
                super.onError(exception, isFromCache);
                Logger.infoFormatted(TAG, "requestFansNum error，%s", exception.toString());
            }
        }.execute();
    }


    /**
     * 接受打招呼<br>
     */
    @Override
    public void sendGreet(String contentId, final SimpleCallback cb) {
        // contentId is sent as the content field of the accept request; success and failure go
        // only to cb when it is non-null.
        JmFriendExt.JmAcceptGreetReq req = new JmFriendExt.JmAcceptGreetReq();
        req.content = contentId;
        new FriendExtCall.AcceptGreetCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmAcceptGreetRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                if (cb != null) {
                    cb.onError(exception.getErrorCode(), exception.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void clearBatch() {
        /* 关闭打招呼 */
        JmFriendExt.JmCancelGreetReq req = new JmFriendExt.JmCancelGreetReq();
        new FriendExtCall.CancelGreetCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmCancelGreetRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
            }
        }.execute();
    }

    @Override
    public void queryGreetContent() {
        /*获取打招呼内容列表*/
        JmFriendExt.JmGreetContentListReq req = new JmFriendExt.JmGreetContentListReq();
        new FriendExtCall.GreetContentListCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmGreetContentListRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                // Copies the custom size, the list and the system content unchanged from the
                // response into the bean that listeners receive.
                JMGreetContentListBean bean = new JMGreetContentListBean();
                bean.setCustomSize(data.customSize);
                bean.setList(data.list);
                bean.setSystemContent(data.systemContent);
                postEvent(FriendshipController.this, new ImPayloads.GreetContentHolder(bean));
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
            }
        }.execute();
    }

    @Override
    public void setPageSize(int index) {
        //请求粉丝列表
        JmFriendExt.JmFansListReq req = new JmFriendExt.JmFansListReq();
        req.index = index;
        Logger.info(TAG, "requestFansList");
        new FriendExtCall.FansListCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmFansListRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "requestFansList response");
                EventBus.post(new ImPayloads.FansListHolder(response));
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                Logger.infoFormatted(TAG, "requestFansList error，%s", exception.toString());
                // Any error code other than 30022 posts FansListErrorEvent; code 30022 is only
                // logged.
                if (exception.getErrorCode() != 30022) {
                    EventBus.post(new ImPayloads.FansListErrorEvent());
                }
            }
        }.execute();
    }

    @Override
    public void searchFriend(int index, int size, String keyword) {
        //搜索返回列表
        JmFriendExt.JmSearchFriendReq req = new JmFriendExt.JmSearchFriendReq();
        req.searchType = index;
        req.option = size;
        req.keyword = keyword;
        Logger.info(TAG, "requestSearchFriend");
        new FriendExtCall.SearchFriendCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmSearchFriendRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "requestSearchFriend response");
                // Tags the results with the index given by the caller, whereas the push path tags
                // them with the searchType carried in the response.
                EventBus.post(new ImPayloads.SearchResultInfo(Arrays.asList(response.list), index));
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                Logger.infoFormatted(TAG, "requestSearchFriend error，%s", exception.toString());
                // As with the fans list, error code 30022 is only logged and every other code
                // posts SearchFriendErrorEvent.
                if (exception.getErrorCode() != 30022) {
                    EventBus.post(new ImPayloads.SearchFriendErrorEvent());
                }
            }
        }.execute();
    }

    @Override
    public void saveGreet(int appId, String contentId, final GreetCallback cb) {
        // appId becomes the content id and contentId the text of the greet content to add.
        JmFriendExt.JmAddGreetContentReq req = new JmFriendExt.JmAddGreetContentReq();
        req.id = appId;
        req.content = contentId;
        new FriendExtCall.AddGreetContentCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmAddGreetContentRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                // The dismiss event is posted before the callback runs and whether or not cb is
                // null.
                EventBus.post(new ImPayloads.DismissGreetDialogEvent());
                if (cb != null) {
                    // The server-assigned id is narrowed with an int cast before it reaches the
                    // callback.
                    cb.onSaved((int) data.id);
                }
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                if (cb != null) {
                    cb.onError(exception.getErrorCode(), exception.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public void replyGreet(long appId, final SimpleCallback cb) {
        /*回复打招呼*/
        JmFriendExt.JmReplyGreetReq replyGreetReq = new JmFriendExt.JmReplyGreetReq();
        replyGreetReq.playerId = appId;
        new FriendExtCall.ReplyGreetCall(replyGreetReq) {
            @Override
            public void onResponse(JmFriendExt.JmReplyGreetRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                if (cb != null) {
                    cb.onSuccess();
                }
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                if (cb != null) {
                    cb.onError(exception.getErrorCode(), exception.getMessage());
                }
            }
        }.execute();
    }

    @Override
    public boolean isFollowing(long appId) {
        // Counts a user as followed when the id is in the friend map or in the focus map; the
        // black-list map is not consulted. For friends {7} and focus {9}, ids 7 and 9 give true
        // and 8 gives false.
        if (friendSession.getFriendList().containsKey(appId)) {
            return true;
        }
        if (friendSession.getFocusList().containsKey(appId)) {
            return true;
        }
        return false;
    }

    /**
     * 推荐关注 添加关注<br>
     */
    @Override
    public void deleteMessages(long[] id, int operType) {
        // Sends one batch operation of type operType for every id in the array. On success the
        // returned friends are added to the focus map through handleBatchOper, and then
        // CodeMessageInfo(1, "") reports success.
        JmFriendExt.JmFriendBatchOperReq req = new JmFriendExt.JmFriendBatchOperReq();
        req.oper = operType;
        req.playerId = id;
        new FriendExtCall.FriendBatchOperCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmFriendBatchOperRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                handleBatchOper(FriendshipController.this, response);
                EventBus.post(new ImPayloads.CodeMessageInfo(1, ""));
            }

            @Override
            public void onError(DataException exception, PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                // Error code -1 posts one fixed message text and every other code posts a
                // different one, both with code -1 in the event.
                if (exception.getErrorCode() == -1) {
                    EventBus.post(new ImPayloads.CodeMessageInfo(-1, "网络异常，请稍后重试"));
                } else {
                    EventBus.post(new ImPayloads.CodeMessageInfo(-1, "数据错误，请刷新"));
                }
            }
        }.execute();
    }

    @Override
    public void setRemark(final long id, final String alias) {
        // Sets a remark name on the server. On success the same alias is written onto the cached
        // item.
        JmFriendExt.JmFriendAliasReq req = new JmFriendExt.JmFriendAliasReq();
        req.id = id;
        req.name = alias;
        new FriendExtCall.FriendAliasCall(req) {
            @Override
                    public void onResponse(JmFriendExt.JmFriendCommonRes response, boolean isFromCache) {
                        super.onResponse(response, isFromCache);
                        Logger.infoFormatted(TAG, "remark friend name success %s - %d", alias, id);
                        // Looks in the friend map first and falls back to the focus map. A found
                        // item gets the alias and is put back into the LruCache under its own id.
                        // An id in neither map is left alone, but the event below is still posted.
                        JMFriendItem myTartget = getFriendSession(FriendshipController.this).getFriendList().get(id);
                        if (myTartget == null) {
                            myTartget = getFriendSession(FriendshipController.this).getFocusList().get(id);
                        }
                        if (myTartget != null) {
                            myTartget.setAlias(alias);
                            getFriendSession(FriendshipController.this).getLruCache().put(myTartget.getId(), myTartget);
                        }
                        postEvent(FriendshipController.this, new ImPayloads.VisibleTextTimeInfo(true, alias, id));
                    }

                    @Override
                    public void onError(DataException exception, boolean isFromCache) {
                        super.onError(exception, isFromCache);
                        Logger.infoFormatted(TAG, "remark friend name failed %s - %d - %s", alias, id, exception.getMessage());
                        handleError(FriendshipController.this, exception);
                    }
      }.execute();
    }

    @Override
    public void setUnreadLimit(int userType) {
        // userType picks which list is fetched: -1, 1 or 2 each have a branch below, and any other
        // value gets a response that changes nothing and posts no event.
        Logger.infoFormatted(TAG, " queryList type %d", userType);
        JmFriendExt.JmFriendListReq listReq = new JmFriendExt.JmFriendListReq();
        listReq.type = userType;
        new FriendExtCall.FriendListCall(listReq) {
            @Override
            public void onResponse(JmFriendExt.JmFriendListRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // A null response returns before any map is touched or event posted.
                if (response == null) {
                    return;
                }
                Logger.info(TAG, "queryFriendList() onResponse,type = " + listReq.type);
                // listReq is captured from the enclosing method, so the branch follows the type
                // that was sent, not anything in the response.
                if (listReq.type == -1) {//刷新黑名单列表
                    // The black-list map is merged into rather than cleared, so entries the server
                    // no longer returns stay in it; new entries are also written to the local
                    // database.
                    Map<Long, JMFriendItem> mBlackList = getFriendSession(FriendshipController.this).getBlackList();
                    Logger.infoFormatted(TAG, "mBlackList response.size = %d", response.list.length);
                    for (int i = 0; i < response.list.length; i++) {
                        if (!mBlackList.containsValue(response.list[i])) {
                            JMFriendItem jmFriendItem = new JMFriendItem(response.list[i]);
                            mBlackList.put(response.list[i].id, jmFriendItem);
                            //存数据到本地数据库
                            BlackListManager.saveBlackListToLocalDB(jmFriendItem.getId(),
                                    jmFriendItem.getName(), jmFriendItem.getIcon());
                        }
                    }
                    postEvent(FriendshipController.this, new ImPayloads.IndexHolder());
                    return;
                }
                if (listReq.type == 1) {//刷新关注列表（我关注的人）
                    Map<Long, JMFriendItem> mFocusList = getFriendSession(FriendshipController.this).getFocusList();
                    // The focus map is cleared before refilling, so it ends up holding exactly the
                    // server's list; the LruCache is only added to, never cleared, here.
                    mFocusList.clear();
                    for (int i = 0; i < response.list.length; i++) {
                        JMFriendItem jmFriendItem = new JMFriendItem(response.list[i]);
                        mFocusList.put(response.list[i].id, jmFriendItem);
                        getFriendSession(FriendshipController.this).getLruCache().put(jmFriendItem.getId(), jmFriendItem);
                    }
                    Logger.infoFormatted(TAG, "mFocusList response.size = %d", response.list.length);
                    postEvent(FriendshipController.this, new ImPayloads.LevelHolder());
                    return;
                }
                if (listReq.type == 2) {//刷新朋友列表
                    Map<Long, JMFriendItem> mFriendList = getFriendSession(FriendshipController.this).getFriendList();
                    // Same replacement as for the focus map: cleared, refilled, and each item also
                    // cached in the LruCache.
                    mFriendList.clear();
                    for (int i = 0; i < response.list.length; i++) {
                        JMFriendItem jmFriendItem = new JMFriendItem(response.list[i]);
                        mFriendList.put(response.list[i].id, jmFriendItem);
                        getFriendSession(FriendshipController.this).getLruCache().put(jmFriendItem.getId(), jmFriendItem);
                    }
                    Logger.infoFormatted(TAG, "mFriendList response.size = %d", response.list.length);
                    postEvent(FriendshipController.this, new ImPayloads.LevelTimeHolder());
                    return;
                }
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                // Any failure of the list fetch is logged and shown as a toast through
                // handleError, whichever type was requested.
                Logger.infoFormatted(TAG, "queryFriendList failed  %s", exception.toString());
                handleError(FriendshipController.this, exception);
            }
        }.execute();
    }

    @Override
    public void onPush(int cmd, MessageNano message, Map<String, String> headers) {
        if (cmd == 200104 && message instanceof JmFriendExt.JmFriender) {
            Logger.info(TAG, "im friend online push : cmdId = " + cmd + "  message = " + message);
            handleOnlinePush((JmFriendExt.JmFriender) message);
        } else if (cmd == 200105 && message instanceof JmFriendExt.JmRoomNotice) {
            Logger.info(TAG, "im friend enter room push  cmdId = " + cmd + "  message = " + message);
            handleEnterRoomPush((JmFriendExt.JmRoomNotice) message);
        } else if (cmd == 200103 && message instanceof JmFriendExt.JmFriender) {
            Logger.info(TAG, "im friend oper friendship to me push cmdId = " + cmd + "  message = " + message);
            handleFriendshipChange((JmFriendExt.JmFriender) message);
        } else if (cmd == 200200 && message instanceof JmFriendExt.JmBroadcastNovice) {
            Logger.info(TAG, "im friend oper friendship to me push cmdId = " + cmd + "  message = " + message);
            JmFriendExt.JmBroadcastNovice msg = (JmFriendExt.JmBroadcastNovice) message;
            // Passes the push's expireTime on as the time value carried by the posted
            // NoviceListInfo.
            handleNoviceBroadcast(msg.list, msg.expireTime);
        } else if (cmd == 200201 && message instanceof JmFriendExt.JmBroadcastGreet) {
            Logger.info(TAG, "GreetNotice push cmdId = " + cmd + "  message = " + message);
            JmFriendExt.JmBroadcastGreet msg = (JmFriendExt.JmBroadcastGreet) message;
            // Keeps the content and room id of the greet in the session before handing the content
            // to GreetingMessageManager, which receives playerId in both of its id arguments.
            JMBroadcastGreet greet = new JMBroadcastGreet();
            greet.setContent(msg.content);
            greet.setRoomId(msg.roomId);
            friendSession.addBroadcastGreet(greet);
            GreetingMessageManager.sendMessageWhenGreeting(msg.content, msg.playerId, msg.playerId);
        } else if (cmd == 200202 && message instanceof JmFriendExt.JmFansListRes) {
            Logger.info(TAG, "im FansList timeout push cmdId = " + cmd);
            // The pushed fans list is posted as the same FansListHolder that setPageSize posts on
            // a direct response.
            EventBus.post(new ImPayloads.FansListHolder((JmFriendExt.JmFansListRes) message));
        } else if (cmd == 200203 && message instanceof JmFriendExt.JmSearchFriendRes) {
            Logger.info(TAG, "im SearchFriend timeout push cmdId = " + cmd);
            JmFriendExt.JmSearchFriendRes response = (JmFriendExt.JmSearchFriendRes) message;
            EventBus.post(new ImPayloads.SearchResultInfo(Arrays.asList(response.list), response.searchType));
        } else if (cmd == 200204 && message instanceof JmFriendExt.JmFollowImMessage) {
            Logger.info(TAG, "im follow chat msg cmdId = " + cmd);
            JmFriendExt.JmFollowImMessage jmMsg = (JmFriendExt.JmFollowImMessage) message;
            if (TextUtils.isEmpty(jmMsg.msg)) {//过滤空消息提醒
                return;
            }
            // Non-empty follow-chat messages are handed to the basic manager reached through the
            // ImContext service.
            ServiceLocator.getService(ImContext.class).getIImBasicMgr().getBasicMgr().handleFollowMessage(jmMsg);
        }
    }

    @Override
    public void start() {
        Logger.info("FriendShipCtrl", "FriendShipCtrl start()");
        registerPushCommands();
        //获取列表
        setUnreadLimit(2);
        setUnreadLimit(1);
        setUnreadLimit(-1);
    }

    /**
     * 进入直播间<br>
     * 更新所在直播间状态<br>
     */
    public void handleEnterRoomPush(JmFriendExt.JmRoomNotice notice) {
        // Updates the room state of a user found in the friend map, or, only if absent there, in
        // the focus map. A roomId above zero marks the user as in a room; sceneId is set to roomId
        // in every case, so roomId 0 gives inRoom false and sceneId 0. Users in neither map are
        // ignored without an event.
        Logger.info(TAG, "enterRoomPush ");
        Map<Long, JMFriendItem> mFriendList = friendSession.getFriendList();
        Map<Long, JMFriendItem> mFocusList = friendSession.getFocusList();
        if (mFriendList.containsKey(notice.playerId)) {//id在朋友列表中
            JMFriendItem item = mFriendList.get(notice.playerId);
            Logger.infoFormatted(TAG, "friend in mFriendList enterRoom %d - %d ", notice.playerId, notice.roomId);
            // Guards a key that is present but mapped to null, which containsKey alone does not
            // rule out.
            if (item == null) {
                return;
            }
            if (notice.roomId > 0) {
                item.setInRoom(true);
            } else {
                item.setInRoom(false);
            }
            item.setSceneId(notice.roomId);
            // Stores the same item back under its id; the edits above were already made on that
            // object.
            mFriendList.put(notice.playerId, item);
            // Posts the room id first, then the player id.
            post(new ImPayloads.TimeRangeInfo(notice.roomId, notice.playerId));
        } else {
            if (mFocusList.containsKey(notice.playerId)) {//id在关注列表中
                JMFriendItem item = mFocusList.get(notice.playerId);
                Logger.infoFormatted(TAG, "friend in mFocusList enterRoom %d - %d ", notice.playerId, notice.roomId);
                if (item == null) {
                    return;
                }
                if (notice.roomId > 0) {
                    item.setInRoom(true);
                } else {
                    item.setInRoom(false);
                }
                item.setSceneId(notice.roomId);
                mFocusList.put(notice.playerId, item);
                post(new ImPayloads.TimeRangeInfo(notice.roomId, notice.playerId));
            }
        }
    }

    /**
     * push 朋友状态更改<br>
     */
    public void handleOnlinePush(JmFriendExt.JmFriender ofriend) {
        // Applies the pushed online flag to the cached item. A friend-map hit posts
        // LevelTimeHolder with that id, a focus-map hit posts a LevelHolder with no arguments, and
        // users in neither map are skipped.
        Map<Long, JMFriendItem> mFriendList = friendSession.getFriendList();
        Map<Long, JMFriendItem> mFocusList = friendSession.getFocusList();
        if (mFriendList.containsKey(ofriend.id)) {//id在朋友列表中
            Logger.infoFormatted(TAG, "friend in mFriendList  %d - %b", ofriend.id, ofriend.online);
            JMFriendItem targetItem = mFriendList.get(ofriend.id);
            targetItem.setOnline(ofriend.online);
            post(new ImPayloads.LevelTimeHolder(ofriend.id));
        } else {
            if (mFocusList.containsKey(ofriend.id)) {//id在关注用户列表中
                Logger.infoFormatted(TAG, "friend in mFocusList  %d - %b", ofriend.id, ofriend.online);
                JMFriendItem targetItem = mFocusList.get(ofriend.id);
                targetItem.setOnline(ofriend.online);
                post(new ImPayloads.LevelHolder());
            }
        }
    }

    /**
     * push 对自己的关系的修改 <br>
     */
    public void handleFriendshipChange(JmFriendExt.JmFriender ofriend) {
        // Applies a push telling how another user changed their relation to this user. The raw
        // message is posted first for every operType. Values 1 and 2 move the user between the
        // focus and friend maps, 3 and 4 add a local tip, and any other value does nothing more.
        LruCache<Long, JMFriendBean> mLruCache = friendSession.getLruCache();
        Map<Long, JMFriendItem> mFriendList = friendSession.getFriendList();
        Map<Long, JMFriendItem> mFocusList = friendSession.getFocusList();
        Logger.infoFormatted(TAG, " friendShipChange  %d - %d ", ofriend.id, ofriend.type);
        // Built before the branch so that operTypes 1 and 2 store the same new item in both the
        // target map and the LruCache.
        JMFriendItem item = new JMFriendItem(ofriend);
        // Resolved up front although only operTypes 3 and 4 use it.
        Long selfId = getSelfId();
        post(ofriend);

        if (ofriend.operType == 1) {
            Logger.infoFormatted(TAG, "push follow %d - %s", ofriend.id, ofriend.name);
            // Only a user already in the focus map is moved to the friend map. A follow push about
            // an unknown user, or one already a friend, changes no map.
            if (mFocusList.containsKey(ofriend.id)) {
                mFocusList.remove(ofriend.id);
                Logger.infoFormatted(TAG, "push follow , remove in mFocusList %d - %s", ofriend.id, ofriend.name);
                mFriendList.put(ofriend.id, item);
                mLruCache.put(ofriend.id, item);
                post(new ImPayloads.LevelTimeHolder());
                post(new ImPayloads.IdNameInfo(ofriend.id,ofriend.name));
            }
        } else if (ofriend.operType == 2) {
            Logger.infoFormatted(TAG, "push unFollow/Block %d - %s", ofriend.id, ofriend.name);
            // Moves a friend back to the focus map with the pushed data; an id not in the friend
            // map is ignored.
            if (mFriendList.containsKey(ofriend.id)) {
                Logger.infoFormatted(TAG, "push unFollow/Block , remove in mFriendList %d - %s", ofriend.id, ofriend.name);
                JMFriendItem myItem = mFriendList.remove(ofriend.id);
                mFocusList.put(ofriend.id, item);
                mLruCache.put(ofriend.id, item);
                post(new ImPayloads.LevelTimeHolder());
            }
        } else if (ofriend.operType == 3) {//被拉黑
            String localTips = AppEnv.getString(R.string.IM_BlockPrompt_Other);
            // The tip text comes from a string resource and is passed with the other user's id and
            // this user's id.
            BizHelper.sendLocalTips(localTips, ofriend.id, selfId);
        } else if (ofriend.operType == 4) {//被解除拉黑
            String localTips = AppEnv.getString(R.string.IM_UnblockPrompt_Other);
            BizHelper.sendLocalTips(localTips, ofriend.id, selfId);
        }
    }

    /**
     * Uses the primary user id when it is positive and otherwise falls back to getId2, so an id of
     * 0 or -1 returns getId2's value. The user service is looked up again for the fallback.
     */
    public final long getSelfId() {
        long selfId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        if (selfId <= 0) {
            selfId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId2();
        }
        return selfId;
    }

    //修改好友关系
    public void operateFriend(long id, final int operType, final String reportId, final String reportK3) {
        // Sends one relation change for one user. The reply's friender.type then decides which
        // local maps gain or lose the user: 2 puts it in the friend map, 1 in the focus map, -1 in
        // the black list, and 0 removes it. The report strings, when both are non-empty, produce a
        // report on success paths and on failure.
        JmFriendExt.JmFriendOperReq req = new JmFriendExt.JmFriendOperReq();
        req.id = id;
        req.oper = operType;
        new FriendExtCall.FriendOperCall(req) {
            @Override
            public void onResponse(JmFriendExt.JmFriendOperRes response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Map<Long, JMFriendItem> mFriendList = getFriendSession(FriendshipController.this).getFriendList();
                Map<Long, JMFriendItem> mBlackList = getFriendSession(FriendshipController.this).getBlackList();
                Map<Long, JMFriendItem> mFocusList = getFriendSession(FriendshipController.this).getFocusList();
                Logger.infoFormatted(TAG, "modifyFriendShip operType = %d", operType);
                JmFriendExt.JmFriender friender = response.friend;
                Logger.infoFormatted(TAG, "modifyFriendShip nowType = %d", friender.type);
                JMFriendItem myItem = new JMFriendItem(friender);
                // Every successful reply refreshes the LruCache entry and posts a StatusHolder
                // with the new type, before any map is updated.
                getFriendSession(FriendshipController.this).getLruCache().put(myItem.getId(), myItem);
                post(new ImPayloads.StatusHolder(friender.type));

                // This check reads operType from the server's friender, not the operType argument
                // sent with the request.
                if (friender.operType == 1) {//刚关注完
                    Logger.infoFormatted(TAG, "followed then show in screen  %d - %s", friender.id, friender.name);
                    post(new ImPayloads.FollowStateRefreshEvent());
                }
                // The block-list and focus-map removals here are exclusive: a user in both loses
                // only the block-list entry and keeps the focus entry alongside the new friend
                // entry.
                if (friender.type == 2) {//两者互相关注
                    //移动到朋友列表
                    mFriendList.put(friender.id, myItem);

                    Logger.infoFormatted(TAG, "followed be friend, put friend in mFriendList %d - %s", friender.id, friender.name);
                    post(new ImPayloads.LevelTimeHolder(1));
                    post(new ImPayloads.IdNameInfo( friender.id, friender.name));
                    //将新关注的好友从黑名单移除
                    if (mBlackList.containsKey(friender.id)) {
                        mBlackList.remove(friender.id);
                        BlackListManager.deleteById(friender.id);
                        Logger.infoFormatted(TAG, "followed be friend , remove friend in mBlackList %d - %s", friender.id, friender.name);
                        post(new ImPayloads.IndexHolder(4));
                    //从关注列表移除
                    } else if (mFocusList.containsKey(friender.id)) {
                        mFocusList.remove(friender.id);
                        Logger.infoFormatted(TAG, "followed be friend , remove friend in mFocuseList %d - %s", friender.id, friender.name);
                        post(new ImPayloads.LevelHolder(1));
                    }
                    // A report is sent only when both reportId and reportK3 are non-empty, so
                    // calls from modifyFriendShip(id, oper), which passes "", never report.
                    if (StringUtils.isNotEmpty(reportId) && StringUtils.isNotEmpty(reportK3)) {
                        ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent(reportId)
                                .putInt("k1", 0)
                                .putString("k3", reportK3));
                    }
                } else if (friender.type == 1) {//我关注了别人
                    // Adds to the focus map and shows a short prompt; any existing friend-map
                    // entry for the same id is left in place.
                    mFocusList.put(friender.id, myItem);
                    Logger.infoFormatted(TAG, "followed, put friend in mFocusList  %d - %s", friender.id, friender.name);
                    post(new ImPayloads.LevelHolder(1));
                    post(new ImPayloads.VisibleTextTimeRecord(true,  friender.id, friender.name));

                    Prompt.showShort(ResourceUtils.getAppString(R.string.followed));
                    //将新关注的人在黑名单移除
                    if (mBlackList.containsKey(friender.id)) {
                        mBlackList.remove(friender.id);
                        BlackListManager.deleteById(friender.id);
                        Logger.infoFormatted(TAG, "followed ,remove friend in mBlackList %d - %s", friender.id, friender.name);
                        post(new ImPayloads.IndexHolder(4));
                    }
                } else if (friender.type == -1) {//拉黑别人
                    // Blocking stores the user both in memory and in the local database. It then
                    // removes the user from the friend and focus maps, posting events only for the
                    // maps that held it.
                    mBlackList.put(friender.id, myItem);
                    BlackListManager.saveBlackListToLocalDB(myItem.getId(),
                            myItem.getName(), myItem.getIcon());
                    Logger.infoFormatted(TAG, "blocked , put in mBlackList %d - %s", friender.id, friender.name);
                    //黑名单列表已更新
                    post(new ImPayloads.IndexHolder(3));
                    post(new ImPayloads.VisibleTimeInfo(true,friender.id));
                    if (mFriendList.containsKey(friender.id)) {
                        mFriendList.remove(friender.id);
                        Logger.infoFormatted(TAG, "blocked , remove in mFriendList %d - %s", friender.id, friender.name);
                        post(new ImPayloads.LevelTimeHolder(3));
                        post(new ImPayloads.VisibleTextTimeRecord(false, friender.id, friender.name));
                        post(new ImPayloads.FollowStateRefreshEvent());
                    }
                    if (mFocusList.containsKey(friender.id)) {
                        mFocusList.remove(friender.id);
                        Logger.infoFormatted(TAG, "Blocked , remove in mFocusList %d - %s", friender.id, friender.name);
                        post(new ImPayloads.LevelHolder(3));
                        post(new ImPayloads.VisibleTextTimeRecord(false, friender.id, friender.name));
                    }
                } else if (friender.type == 0) {
                    // The black-list entry is removed only when the request itself was operType 4.
                    // Focus and friend entries are removed for a type-0 reply whatever operType
                    // was sent.
                    if (operType == 4) {
                        if (mBlackList.containsKey(friender.id)) {
                            mBlackList.remove(friender.id);
                            BlackListManager.deleteById(friender.id);
                            Logger.infoFormatted(TAG, "un_blocked , remove in mBlackList %d - %s", friender.id, friender.name);
                            post(new ImPayloads.IndexHolder(4));
                            post(new ImPayloads.VisibleTimeInfo(false,friender.id));
                        }
                    }
                    if (mFocusList.containsKey(friender.id)) {
                        mFocusList.remove(friender.id);
                        Logger.infoFormatted(TAG, "un_followed, remove in mFocusList  %d - %s", friender.id, friender.name);
                        post(new ImPayloads.LevelHolder(2));
                        post(new ImPayloads.VisibleTextTimeRecord(false, friender.id, friender.name));
                    }
                    if (mFriendList.containsKey(friender.id)) {
                        mFriendList.remove(friender.id);
                        Logger.infoFormatted(TAG, "un_follow , remove in mFriendList %d - %s", friender.id, friender.name);
                        post(new ImPayloads.LevelTimeHolder(2));
                        post(new ImPayloads.VisibleTextTimeRecord(false, friender.id, friender.name));
                        post(new ImPayloads.FollowStateRefreshEvent());

                        // On this path a report is sent only when the user was in the friend map,
                        // with k1 set to 0 as on the mutual-follow path.
                        if (StringUtils.isNotEmpty(reportId) && StringUtils.isNotEmpty(reportK3)) {
                            ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent(reportId)
                                    .putInt("k1", 0)
                                    .putString("k3", reportK3));
                        }
                    }
                }
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                // Failure reports reuse the same report id and k3, but with the error code as k1
                // instead of 0.
                super.onError(exception, isFromCache);
                Logger.infoFormatted(TAG, "oper failed  - %s", exception.toString());
                handleError(FriendshipController.this, exception);
                if (StringUtils.isNotEmpty(reportId) && StringUtils.isNotEmpty(reportK3)) {
                    ServiceLocator.getService(ReportService.class).reportEntry(new ReportEvent(reportId)
                            .putInt("k1", exception.getErrorCode())
                            .putString("k3", reportK3));
                }
            }
        }.execute();
    }

    /**
     * This helper and the three below take the controller explicitly; the anonymous FriendExtCall
     * subclasses call them with FriendshipController.this to reach posting, the cache and error
     * display.
     */
    public static void postEvent(FriendshipController friendshipController, Object e) {
        friendshipController.post(e);
    }

    public static FriendCache getFriendSession(FriendshipController friendshipController) {
        return friendshipController.friendSession;
    }

    public static void handleError(FriendshipController friendshipController, DataException exception) {
        friendshipController.showError(exception);
    }

    /**
     * Reached only from the batch-operation success callback, which then adds the returned friends
     * to the focus map.
     */
    public static void handleBatchOper(FriendshipController friendshipController, JmFriendExt.JmFriendBatchOperRes response) {
        friendshipController.handleBatchOperRes(response);
    }

    @Override
    public void modifyFriendShip(long mUserID, int unfollow) {
        operateFriend(mUserID, unfollow,"","");
    }

    @Override
    public boolean isBlocked(long userId) {
        // Reads only the in-memory black-list map, which holds what start's type -1 request and
        // later block operations or pushes put there.
        if (friendSession.getBlackList().containsKey(userId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as calling EventBus.post directly, which the request callbacks in this class
     * also do.
     */
    public final void post(Object object) {
        EventBus.post(object);
    }
}
