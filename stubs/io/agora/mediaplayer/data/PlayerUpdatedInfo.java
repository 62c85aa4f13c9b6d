// Stand-in for Agora's player update info (io.agora.rtc:full-sdk): the type the player observer names.
package io.agora.mediaplayer.data;

public class PlayerUpdatedInfo {
}
