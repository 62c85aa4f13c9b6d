package cache;

/**
 * Values the chat views keep between messages: the measured left margin of a message line, and a
 * count the chat screen resets.
 */
public class ChatCache {

    private static final ChatCache instance = new ChatCache();

    private int margin;
    private int count;

    public static ChatCache getInstance() {
        return instance;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getCachedMargin() {
        return margin;
    }

    public void setCachedMargin(int margin) {
        this.margin = margin;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
