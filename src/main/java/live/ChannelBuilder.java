package live;

/**
 * What LiveService needs to join a voice channel: who joins, on which engine, which channel and with
 * which key.
 */
public interface ChannelBuilder {

    long getUserId();

    int getSdkType();

    String getAppId();

    String getChannelName();

    String getChannelId();

    boolean isBroadcaster();

    int getAudioProfile();

    String getToken();
}
