// Stand-in for Agora RTC's beauty options (io.agora.rtc:full-sdk): the calls pass the defaults.
package io.agora.rtc2.video;

public class BeautyOptions {
}
