package io.agora.rtc2;

/**
 * Another user's phone on the RTC stand-in, whose channels all live in this one process: his own engine
 * (not the app's), which joins a call's channel as his app does once the call is answered.
 */
public final class RtcPeer {

    private RtcPeer() {
    }

    /** He joins the channel with his uid; leaveChannel() on the engine hangs up. */
    public static RtcEngine join(String channel, long uid) {
        RtcEngine engine = new RtcEngineEx(null);
        engine.joinChannel("", channel, "", (int) uid);
        return engine;
    }
}
