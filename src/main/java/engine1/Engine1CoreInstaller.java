// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// The installer of engine 1's core (see CoreInstaller).
package engine1;

import android.content.Context;

import callback.InstallerCallback;
import installer.CoreInstaller;

public class Engine1CoreInstaller extends CoreInstaller {

    public Engine1CoreInstaller(Context context, InstallerCallback callback) {
        super(context, callback);
    }
}
