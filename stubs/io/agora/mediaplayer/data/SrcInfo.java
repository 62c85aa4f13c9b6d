// Stand-in for Agora's media source info (io.agora.rtc:full-sdk): the type the player observer names.
package io.agora.mediaplayer.data;

public class SrcInfo {
}
