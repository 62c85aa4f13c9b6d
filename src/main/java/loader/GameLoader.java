// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// The loader of one game: its context, whether it was cancelled, and where it reports its stages.
package loader;

import android.content.Context;

import app.download.DownloadApi;
import game.core.runtime.state.machine.stage.LoadingStage;

public class GameLoader {
    public static final String TAG = "GameLoader";

    /** Told what the load shows and where it failed. */
    public interface StageListener {
        void showMessage(String message);

        void reportFailure(LoadingStage stage, int code, String message);
    }

    /** The listener a core install reports to; it belongs to one loader. */
    public static class CoreInstallCallback implements DownloadApi.DownloadTagCallback {
        public final GameLoader loader;

        public CoreInstallCallback(GameLoader loader) {
            this.loader = loader;
        }
    }

    public final Context context;
    public final StageListener stageListener;
    public boolean cancelled;

    public GameLoader(Context context, StageListener stageListener) {
        this.context = context;
        this.stageListener = stageListener;
    }
}
