// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (com.tencent.imsdk.v2 stand-ins behind
// im.convert.TencentIMStub, MessageConverter):
// a sound element: a local audio file and its length in seconds.
package com.tencent.imsdk.message;

import java.io.File;
import java.util.UUID;

public class SoundElement extends MessageBaseElement {
    private String soundUUID;
    private String soundFilePath;
    private int soundFileSize;
    private int soundDuration;

    public SoundElement(String soundFilePath, int soundDuration) {
        this.soundUUID = UUID.randomUUID().toString();
        this.soundFilePath = soundFilePath;
        this.soundFileSize = (int) new File(soundFilePath).length();
        this.soundDuration = soundDuration;
    }

    public String getSoundUUID() {
        return soundUUID;
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public int getSoundFileSize() {
        return soundFileSize;
    }

    public int getSoundDuration() {
        return soundDuration;
    }
}
