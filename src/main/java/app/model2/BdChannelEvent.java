package app.model2;

/**
 * The user's BD channel as loaded from the server: the channel owner's nickname and the channel.
 */
public class BdChannelEvent {
    private final String nickName;
    private final String channel;

    public BdChannelEvent(String nickName, String channel) {
        this.nickName = nickName;
        this.channel = channel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getChannel() {
        return channel;
    }
}
