/*
 * Base for chat view-holder factories. Each instance registers itself on EventBus when it is
 * constructed and unregisters in destory. The static helpers post a TimedEntry for a user, so
 * subclasses can open that user's profile.
 */
package app.gift.chat;

import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;

import event.EventBus;
import app.room.TimedEntry;

abstract public class BaseChatViewFactory implements JMBaseViewHolder.ViewHolderFactory {

    public BaseChatViewFactory() {
        EventBus.register(this);
    }

    public static final String CHARM_LEVEL = "#Charm";
    public static final String WEALTH_LEVEL = "#Wealth";
        public static final String NEW_USER = "#New";

    /**
     * Ids of zero or below are ignored. The extra string is passed into the TimedEntry.
     */
    public static void showUserProfile(long userId, String extra){
        if (userId > 0) {
            EventBus.post(new TimedEntry(userId, true,extra));
        }
    }

    public static void showUserProfile(long userId){
        if (userId > 0) {
            EventBus.post(new TimedEntry(userId, true));
        }
    }

    @Override
    public void destory() {
        EventBus.unregister(this);
    }
}
