// Stand-in for UGCKit's cut callbacks (Tencent UGCKit, not served by Maven Central): the listener the
// cut screen gives to UGCKitVideoCut.
package com.tellalor.sing.app.hall.hall.video.cut;

import videocut.CutResult;

public class CutCallbacks {

    public interface CutListener {
        void onCutFinished(CutResult result);

        void onCutCancelled();
    }
}
