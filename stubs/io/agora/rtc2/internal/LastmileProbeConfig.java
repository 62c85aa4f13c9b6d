// Stand-in for Agora RTC's last-mile probe configuration (io.agora.rtc:full-sdk): what the room's
// network test sets; the stand-in engine runs no probe.
package io.agora.rtc2.internal;

public class LastmileProbeConfig {
    public boolean probeUplink;
    public boolean probeDownlink;
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
