// Stand-in for Agora's media stream info (io.agora.rtc:full-sdk): a stream's video size, as the game
// stream reads it.
package io.agora.mediaplayer.data;

public class MediaStreamInfo {
    public int videoWidth;
    public int videoHeight;
}
