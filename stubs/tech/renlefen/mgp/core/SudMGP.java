// Stand-in for a class of the Sud game SDK (tech.renlefen.mgp, a renamed copy of the Sud MGP SDK, not on
// Maven Central) that the tree lacks, written from its callers: the SDK entry (init, load a game). There is
// no game engine here: init reports success, and a loaded game is an empty view that ignores what it is told.
package tech.renlefen.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SudMGP {
    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        listener.onSuccess();
    }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId, String language, ISudFSMMG fsmMG) {
        final View view = new View(activity);
        return new ISudFSTAPP() {
            @Override
            public View getGameView() {
                return view;
            }

            @Override
            public void notifyStateChange(String state, String dataJson) {
            }

            @Override
            public void startMG() {
            }

            @Override
            public void pauseMG() {
            }

            @Override
            public void playMG() {
            }

            @Override
            public void destroyMG() {
            }
        };
    }
}
