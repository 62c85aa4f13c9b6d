/*
 * Drives a room's chat panel. After the room is entered it registers an inner listener for chat
 * and local-message events, and its own subscriber methods turn other room events into view calls
 * such as showing newest messages, effects, settings and image previews. The inner listener is
 * registered in enterRoomSuccess and unregistered in onDestroyView, so chat events reach the view
 * only between those calls. Most handlers do nothing when no view is attached. Cached messages are
 * read from the room session's message store, and loadVoiceBanner fetches banner data over HTTP to
 * fill a shared voice path and name.
 */
package app.room.talk;

import android.text.TextUtils;

import app.model.ActivityHolder;
import app.model.ModelHolder;
import roomevent.EmojiDismissEvent;
import roomevent.OpenReceptionSetEvent;
import roomevent.SelfSendTextEvent;
import roomevent.GoldVoiceEvent;
import app.model.TextHolder;
import app.model.LabelHolder;
import app.model.TitleHolder;

import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.app.me.bean.JMPlayerData;
import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.basicmgr.PlayerIdEvent;
import com.tellalor.sing.service.room.basicmgr.TalkMessageHolder;
import com.tellalor.sing.service.room.basicmgr.TalkMessageList;
import com.tellalor.sing.service.room.basicmgr.ChatMessagesEvent;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.dravivo.common.R;

import app.init.AppEnv;
import app.log.Logger;
import app.service.ServiceLocator;
import callback2.JsonCallback;
import org.greenrobot.eventbus.Subscribe;
import router.Router;
import event.EventBus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The base presenter supplies isMeRoomOwner, isMeAdmin and addNoticeChat, which are used below.
 */
public class RoomTalkPresenter extends RoomBasePresenter<RoomTalkView> {

    public ChatEventListener chatListener;

    /**
     * Its subscriptions are active only while it is registered with the event bus, which
     * enterRoomSuccess and onDestroyView control.
     */
    public class ChatEventListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onChatEvent(ChatMessagesEvent event) {
            Logger.debug("RoomService_ChairCtrlTag_chairLog", " 聊天返回");
            // A chat event hands the whole message list to the view's showHistory, not to the
            // per-message path.
            showMessages(event.getMessages());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNoticeLocalMessageEvent(TalkMessageHolder event) {
            // The type is logged only for a non-null message. The message itself is passed on
            // either way, and showMessage drops a null one.
            if (event.getMessage() != null) {
                Logger.infoFormatted("RoomTalkViewPresent", "WOOHOO--- receiver the OnLocalMessage,the type is %d",
                        event.getMessage().getType());
            }
            showMessage(event.getMessage());
        }
    }


    @Override
    public void enterRoomSuccess() {
        Logger.infoMessage("WOOHOO---RoomTalkViewPresent enterRoomSuccess");
        // Reuses the listener on a later entry, so onDestroyView unregisters the same object that
        // was registered here.
        if (chatListener == null) {
            chatListener = new ChatEventListener();
        }

        // Registers even when no view is attached; messages arriving then are dropped by
        // showMessage and showMessages.
        EventBus.register(chatListener);

        if (getView() != null) {
            getView().enterRoomSuccess();
        }
    }


    /**
     * Opens the big-image screen through the router, passing url as picUrl and isBigImg as
     * bigimag; the label event passes 2 and the talk-image event passes 0.
     */
    public final void showBigImage(String url, int isBigImg) {
        Logger.debugMessage("聊天， setUrl++++++++++++++++" + url);
        Router.getInstance().build("/com/example/widgets/chat/ShowBigImage").withString("picUrl", url).withInt("bigimag", isBigImg).navigation();
    }

    /**
     * With no view the call is only logged; with a view, a null message is skipped without a log.
     */
    public final void showMessage(JMTalkMessage message) {
        if (getView() != null) {
            if (message != null) {
                Logger.infoFormatted("RoomTalkViewPresent", "WOOHOO---showMessages()--showTalkMsg ,the type is:%d", message.getType());
                this.getView().showMessage(message);
            }
        } else {
            Logger.info("RoomTalkViewPresent", "WOOHOO---showMessages()--getView()==null");
        }
    }

    public final void showMessages(List<JMTalkMessage> messages) {
        if (this.getView() != null) {
            // The list goes straight to showHistory; null or empty lists are not filtered here.
            this.getView().showHistory(messages);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewestMessageEvent(TalkMessageList event) {
        Logger.info("RoomService_historyMessage",
                "WOOHOO---onAddNewestMessageEvent ready insert history message");
        // The message store is marked loaded only when a view is attached, so a list arriving with
        // no view leaves the flag unchanged and its messages unshown.
        if (this.getView() != null) {
            Logger.info("RoomService_historyMessage", "history size =" + event.getMessages().size());
            ServiceLocator
                    .getService(RoomComponentProvider.class)
                    .getRoomSession()
                    .getMessageStore()
                    .setLoaded(true);
            this.getView()
                    .showNewestMessages(event.getMessages());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before any room entry, when no listener was ever
        // created or registered.
        if (chatListener != null) {
            EventBus.unregister(chatListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldVoice(GoldVoiceEvent event) {
        if (this.getView() != null) {
            getView().showGoldEffect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiClickedEvent(ActivityHolder event) {
        if (this.getView() != null) {
            getView().setTalkViewVisibility(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiDimissEvent(EmojiDismissEvent event) {
        if (this.getView() != null) {
            getView().setTalkViewVisibility(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomSettingBackEvent event) {
        if (this.getView() != null) {
            getView().refreshSettings();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReceptionSetEvent(OpenReceptionSetEvent event) {
        // Only the room owner or an admin is shown the reception settings; for anyone else the
        // event is ignored.
        if (isMeRoomOwner() || isMeAdmin()) {
            if (this.getView() != null) {
                getView().showReceptionSet();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfSendTextEvent(SelfSendTextEvent event) {
        if (this.getView() != null) {
            getView().onSelfSent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showActivityTail(ModelHolder event) {
        if (this.getView() != null) {
            // Only the activity tail string of the holder's model reaches the banner.
            getView().showActivityBanner(event.getModel().getActivityTail());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMateMatchEvent(LabelHolder event) {

        // No view check here: the image is opened through the router rather than through the view.
        this.showBigImage(event.getLabel(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTalkImageEvent(TitleHolder event) {
        this.showBigImage(event.getTitle(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGameTicketEvent(TextHolder event) {
        if (this.getView() != null) {
            getView().showGameTicket(event.getText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomClosedEvent(PlayerIdEvent event) {
        // Adds a localized room-finished notice through the base presenter, with no view check.
        this.addNoticeChat(AppEnv.getString(R.string.skin_room_finish));

    }

    /**
     * Reads the store's full message list, while hasCachedMessages looks at getPendingMessages
     * instead.
     */
    public List<JMTalkMessage> getCachedMessages() {
        return ServiceLocator
                .getService(RoomComponentProvider.class)
                .getRoomSession()
                .getMessageStore()
                .getMessages();
    }

    /**
     * True when the pending list holds at least one message; an empty list gives false.
     */
    public boolean hasCachedMessages() {
        return ServiceLocator
                .getService(RoomComponentProvider.class)
                .getRoomSession()
                .getMessageStore()
                .getPendingMessages()
                .size() > 0;
    }

    public void loadVoiceBanner() {
        // Requests banner entries with a query built from 25 and the user's language, then keeps
        // the first entry whose share is 1 and type is 2 as JMPathData's voice path (its url) and
        // voice name (its title).
        HttpRequestProvider.open()
                .domain("RoomActivity")
                .query("25&language=" + JMPlayerData.getLanguage())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        Logger.debugMessage("广告图片" + json);
                        // An empty body leaves the shared voice path and name untouched.
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }

                        // A body that is not a JSON array, or an entry missing title or url, ends
                        // the whole scan in the outer catch without any output.
                        try {
                            JSONArray array = new JSONArray(json);
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject objectChild = array.getJSONObject(i);

                                //活动标题
                                String wTitle = objectChild.getString("title");

                                //活动的链接
                                String url = objectChild.getString("url");
                                //说明该活动是否分享
                                try {
                                    // A missing or non-integer share or type skips only this
                                    // entry, since the inner catch prints the trace and the loop
                                    // goes on. For entries [{share:0,type:2},{share:1,type:2}],
                                    // the first is passed over and the second sets the fields.
                                    int share = objectChild.getInt("share");
                                    //类型
                                    int type = objectChild.getInt("type");
                                    if (share == 1 && type == 2) {
                                        //语音包广告处理
                                        JMPathData.voicePath = url;
                                        JMPathData.voiceName = wTitle;
                                        // Stops at the first match, so later matching entries
                                        // never overwrite the stored path and name.
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception j) {
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors go to JsonCallback's own handling, and the shared voice fields
                        // keep their previous values.
                        super.onError(call, response, e);
                    }
                });
    }
}
