package live.rtc;

import io.agora.rtc2.RtcEngine;

import app.log.Logger;

public class RtcVersion {

    public static final String sdkVersion;

    static {
        String version = "undefined";
        try {
            version = RtcEngine.getSdkVersion();
        } catch (Throwable x) {
            // keep "undefined" when the SDK cannot report its version
        }
        sdkVersion = version;
        Logger.infoFormatted("LiveService", "rtc engine %s", sdkVersion);
    }
}
