// Stand-in for Agora RTC's channel media options (io.agora.rtc:full-sdk), written from the app's second
// channel: the publish and subscribe switches and the role it joins with, kept as set.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCustomAudioTrack;
    public Boolean autoSubscribeAudio;
    public Integer clientRoleType;
    public Integer audienceLatencyLevel;
    public Boolean isInteractiveAudience;
}
