/*
 * Callback through which a view receives the loaded mic face list.
 */
package com.tellalor.sing.app.room.main.talk.talkinput;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmRoomExt;

public interface IEmojiFragmentView {
    void onGetMicFaceListSuccess(@NotNull ArrayList<JmRoomExt.MicFaceListRes.MicFace> micFaceList);
}
