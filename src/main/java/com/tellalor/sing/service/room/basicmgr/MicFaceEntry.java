/*
 * Associates a string key with one MicFaceMessage, storing both references as given and exposing
 * them through public fields and getters.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class MicFaceEntry {
    public String key;
    public JmRoomExt.MicFaceMessage micFace;

    public MicFaceEntry(String key, JmRoomExt.MicFaceMessage micFace) {
        this.key = key;
        this.micFace = micFace;
    }

    public String getKey() { return key; }

    public JmRoomExt.MicFaceMessage getMicFace() { return micFace; }
}
