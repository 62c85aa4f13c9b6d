// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a sound element.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.SoundElement;

public class V2TIMSoundElem extends V2TIMElem {
    public String getUUID() {
        SoundElement e = element(SoundElement.class);
        return e == null ? null : e.getSoundUUID();
    }

    public String getPath() {
        SoundElement e = element(SoundElement.class);
        return e == null ? null : e.getSoundFilePath();
    }

    public int getDataSize() {
        SoundElement e = element(SoundElement.class);
        return e == null ? 0 : e.getSoundFileSize();
    }

    public int getDuration() {
        SoundElement e = element(SoundElement.class);
        return e == null ? 0 : e.getSoundDuration();
    }
}
