// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// The installer of engine 5's core (see CoreInstaller).
package engine5;

import android.content.Context;

import callback.InstallerCallback;
import installer.CoreInstaller;

public class Engine5CoreInstaller extends CoreInstaller {

    public Engine5CoreInstaller(Context context, InstallerCallback callback) {
        super(context, callback);
    }
}
