/*
 * Reads the RTC SDK version once, when the class is first initialised, and logs it; a failing SDK
 * call leaves the fallback text "undefined" instead.
 */
package com.tellalor.sing.core.impl.live.bytedance;

import com.ss.bytertc.engine.RTCVideo;

import app.log.Logger;

/**
 * 字节跳动RTC SDK版本信息
 */
public class BytedanceRtcVersion {

    /**
     * 版本号
     */
    public static final String sdkVersion;

    static {
        String version;
        // Throwable rather than Exception is caught, so errors such as a missing native library
        // also fall back instead of failing class initialisation.
        try {
            version = RTCVideo.getSDKVersion();
        } catch (Throwable throwable) {
            version = "undefined";
        }
        sdkVersion = version;
        Logger.infoFormatted(
                "LiveService",
                "rtc  bytedance engine %s",
                sdkVersion);
    }
}
