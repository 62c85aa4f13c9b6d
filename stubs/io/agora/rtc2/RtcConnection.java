// Stand-in for Agora RTC's connection (io.agora.rtc:full-sdk): a channel and the local uid in it, as the
// app's second (listen-only) channel names them for RtcEngineEx's calls.
package io.agora.rtc2;

public class RtcConnection {
    public String channelId;
    public int localUid;
}
