package app.room.talk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ChatTouchEvent;

import app.log.Logger;
import app.service.ServiceLocator;
import com.tellalor.sing.app.widgets.JMScrollerLinearLayoutManager;
import com.tellalor.sing.app.widgets.chat.ChatRecordView;
import com.tellalor.sing.service.im.bean.JXMessage;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.EventBus;

/**
 * Messages that arrive while the user is reading older ones (shouldScroll false), or before the
 * view is enabled, are held in cachedMessages. They are flushed in one refresh when the list
 * reaches the bottom or the unread hint is tapped.
 */
public class RoomChatView extends ChatRecordView<JXMessage> {
    public float upY;

    @SuppressLint("ClickableViewAccessibility")
    public RoomChatView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);

        this.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Until enabled, touches are left entirely to the list.
                if (!enabled) {
                    return false;
                }
                // Posted for every touch event, moves included.
                EventBus.post(new ChatTouchEvent());
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getRawY();
                        downX = motionEvent.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = motionEvent.getRawX();
                        moveY = motionEvent.getRawY();
                        int disX = (int) Math.abs(moveX - downX);
                        int disY = (int) Math.abs(moveY - downY);
                        // A mostly horizontal drag keeps auto-scroll on. A vertical drag turns it
                        // off, so new messages go to the cache instead of moving the list.
                        if (disX > disY) {
                            shouldScroll = true;
                        } else {
                            shouldScroll = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        upY = motionEvent.getRawY();
                        float disYAll = Math.abs(upY - downY);
                        // A release under 5 pixels from the press counts as a tap and turns
                        // auto-scroll back on.
                        if (disYAll < 5) {
                            shouldScroll = true;
                        }
                        break;
                }
                // Returning false lets the RecyclerView still handle the gesture.
                return false;
            }
        });
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when there is no more content below.
                boolean isBottom = !recyclerView.canScrollVertically(1);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isBottom) {
                    onReachedBottom();
                }
            }

            private void onReachedBottom() {
                if (!enabled) {
                    return;
                }
                // The cache is flushed only while auto-scroll was off. Either way, reaching the
                // bottom turns auto-scroll back on and hides the hint.
                if (!shouldScroll && adapter != null) {
                    if (cachedMessages.size() > 0) {
                        // The cache is copied first, because it is cleared right after.
                        adapter.refresh(500, new ArrayList<>(cachedMessages));
                        cachedMessages.clear();
                    }
                    scrollToLatest(false, true);
                }
                shouldScroll = true;
                unreadHint.setVisibility(View.GONE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
        layoutManager.setOnRecyclerSmoothListener(new JMScrollerLinearLayoutManager.OnRecyclerSmoothListener() {
            @Override
            public void onStop() {
                // Taken after the view is enabled, or on the stop that follows a scroll started in
                // the else branch. Messages cached while disabled are flushed once, on the switch
                // to enabled.
                if (smoothScrolling || enabled) {
                    if (!enabled) {
                        refreshMessages();
                    }
                    // Readiness is kept in the talk manager, so a view built later starts enabled
                    // (see the enabled field).
                    enabled = true;
                    ServiceLocator
                            .getService(RoomComponentProvider.class)
                            .getRoomSession()
                            .getMessageStore()
                            .setTalkViewReady(true);
                } else {
                    smoothScrolling = true;
                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    int first = layoutManager.findFirstVisibleItemPosition();
                    // Both are -1 when nothing is laid out yet. In that case the list scrolls to
                    // the end and readiness waits for the next onStop, which takes the first
                    // branch because smoothScrolling is now true.
                    if (lastItem == -1 && first == -1) {
                        if (adapter.getItemCount() > 0) {
                            RoomChatView.this.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }
                        return;
                    }
                    if (!enabled) {
                        refreshMessages();
                    }
                    enabled = true;
                    ServiceLocator
                            .getService(RoomComponentProvider.class)
                            .getRoomSession()
                            .getMessageStore()
                            .setTalkViewReady(true);
                }
            }
        });
    }

    public boolean smoothScrolling;
    public float moveY;
    public float downY;
    public float moveX;
    public float downX;
    public boolean shouldScroll = true;
    /**
     * Filled while auto-scroll is off or the view is disabled. It is emptied only by
     * refreshMessages, onReachedBottom or a live addMessages.
     */
    public CopyOnWriteArrayList<JXMessage> cachedMessages = new CopyOnWriteArrayList<>();

    @Override
    public void onAttach() {
        super.onAttach();
    }

    public void insertHistory(@NonNull List<JXMessage> historyMessage) {
        if (historyMessage.size() > 0) {
            // A non-empty history replaces everything in the adapter. An empty one keeps the
            // current items.
            adapter.clear();
            adapter.insertAll(0, historyMessage);
        }
        Logger.infoFormatted("RoomService_historyMessage", "WOOHOO---insertNewestRecord size = %d",
                adapter.getData().size());
        if (adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public LinearLayout unreadHint;
    /**
     * Read once when the view is built, so a view rebuilt in the same room session starts enabled
     * if the talk view was already ready.
     */
    public boolean enabled = ServiceLocator
            .getService(RoomComponentProvider.class)
            .getRoomSession()
            .getMessageStore()
            .isTalkViewReady();

    public void refreshMessages() {
        Logger.info("RoomService_historyMessage", "refreshMsg");
        if (adapter != null) {
            if (cachedMessages.size() > 0) {
                adapter.refresh(500, new ArrayList<>(cachedMessages));
                cachedMessages.clear();
            }
            scrollToLatest(false, true);
        }
        shouldScroll = true;
        // setUnreadHint must have been called first, because unreadHint is used here without a
        // null check.
        unreadHint.setVisibility(View.GONE);
    }

    /**
     * Does nothing until enabled. With check true it scrolls even while auto-scroll is off.
     * Otherwise, when auto-scroll is off, the unread hint is shown instead.
     */
    public final void scrollToLatest(boolean isSmooth, boolean check) {
        if (!enabled) {
            return;
        }
        int count = adapter.getItemCount();
        Logger.debugFormatted("TalkRecordView",
                " scrollToPosition ready start mShouldScroll:%b, isSmooth:%b", shouldScroll, isSmooth);

        if (shouldScroll || check) {
            if (isSmooth) {
                if (count > 0) {
                    recyclerView.smoothScrollToPosition(count - 1);
                }
            } else {
                if (count > 0) {
                    recyclerView.scrollToPosition(count - 1);
                }
            }
            unreadHint.setVisibility(View.GONE);
        } else {
            unreadHint.setVisibility(View.VISIBLE);
        }
    }

    public void setUnreadHint(LinearLayout unreadHint) {
        this.unreadHint = unreadHint;
        unreadHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMessages();
            }
        });
    }

    public void addMessage(@NonNull JXMessage message) {
        if (message.getType() == 7) {
            message.getId();
            ServiceLocator
                    .getService(IJMUserService.class)
                    .getUserSession()
                    .getUserInfo()
                    .getId();
        }

        // Added directly only while following the latest and enabled. Otherwise the message waits
        // in the cache and the hint appears.
        if (shouldScroll && enabled) {
            adapter.addItem(message);
        } else {
            cachedMessages.add(message);
        }
        scrollToLatest(true, false);
    }

    public void showRecentMessages(@NonNull List<JXMessage> messages) {
        Logger.infoFormatted("RoomService_historyMessage", "showRecentMessage size = %d",
                messages.size());
        // Inserted at position 0, ahead of any messages already shown.
        adapter.insertAll(0, messages);
        if (adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void addMessages(@NonNull List<JXMessage> messages, boolean isHistory) {
        // History goes to the cache, without scrolling, until the view is enabled. Live messages
        // are appended behind anything cached and refreshed together, which keeps their order.
        if (isHistory) {
            if (!enabled) {
                cachedMessages.addAll(messages);
            } else {
                super.addMessages(messages, isHistory);
            }
        } else {
            if (shouldScroll && enabled) {
                cachedMessages.addAll(messages);
                adapter.refresh(500, new ArrayList<>(cachedMessages));
                cachedMessages.clear();
            } else {
                Logger.info("RoomService_historyMessage", "show method ,add messages to cacheMessages");
                cachedMessages.addAll(messages);
            }
            scrollToLatest(true, false);
        }
    }

    public void resetShouldScroll(){
        shouldScroll = true;
    }
}
