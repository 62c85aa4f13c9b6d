package app.friend;

import com.renvovia.model.manager.lifecycle.ActivityLifeCycleManager;

/**
 * Keeps one chat screen at a time: before another chat opens, the chat screen still open is
 * closed, so going back does not walk through earlier conversations.
 */
public class ChatManager {
    public static final String CHAT_ACTIVITY_NAME = "ChatActivity";

    public static volatile ChatManager instance;

    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Closes the chat screen that is open, if any.
     */
    public void release() {
        ActivityLifeCycleManager.INSTANCE.finishActivities(CHAT_ACTIVITY_NAME);
    }
}
