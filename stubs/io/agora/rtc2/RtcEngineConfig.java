// Stand-in for Agora RTC's engine configuration (io.agora.rtc:full-sdk), written from the app's calls:
// what RtcEngine.create(config) reads (context, app id, event handler) and the log settings.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig logConfig = new LogConfig();

    public static class LogConfig {
        public int fileSizeInKB;
        public String filePath;
    }
}
