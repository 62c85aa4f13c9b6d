package event;

/**
 * The BD channel invite read from the clipboard: the inviter's nickname and the channel.
 */
public class QueryPlayerBDChannelEvent {
    private final String inviteNickname;
    private final String channelInfo;

    public QueryPlayerBDChannelEvent(String inviteNickname, String channelInfo) {
        this.inviteNickname = inviteNickname;
        this.channelInfo = channelInfo;
    }

    public String getInviteNickname() {
        return inviteNickname;
    }

    public String getChannelInfo() {
        return channelInfo;
    }
}
