/*
 * Routes core download and install calls to one of two installers, one for engine 1 and one for
 * engine 5, chosen by the engine argument. Both installers are built in the constructor with the
 * same context and callback. Any other engine number is answered through the given callback,
 * except in updateProgress, which ignores it.
 */
package engine;

import android.content.Context;

import androidx.annotation.NonNull;

import callback.InstallerCallback;
import app.download.DownloadApi;
import engine1.Engine1CoreInstaller;
import engine5.Engine5CoreInstaller;
import game.core.runtime.download.request.DownloadRequest;
import game.core.runtime.state.machine.stage.LoadingStage;
import installer.CoreInstaller;
import loader.GameLoader;

import tech.renlefen.mgp.R;
import tech.renlefen.mgp.logger.SudLogger;

/**
 * Routes core install and download calls to the installer of engine 1 or engine 5.
 */
public class EngineRouter implements DownloadApi {

    public final Engine1CoreInstaller engine1Installer;
    public final Engine5CoreInstaller engine5Installer;

    public EngineRouter(Context context, InstallerCallback callback) {
        engine1Installer = new Engine1CoreInstaller(context, callback);
        engine5Installer = new Engine5CoreInstaller(context, callback);
    }

    @Override
    public void addListener(int engine, String key, @NonNull DownloadTagCallback callback) {
        CoreInstaller engine_ = null;
        if (1 == engine) {
            engine_ = engine1Installer;
        } else if (5 == engine) {
            engine_ = engine5Installer;
        }
        // For an unsupported engine the callback must be a GameLoader.CoreInstallCallback, because
        // it is cast without a check to reach its loader.
        if (engine_ != null) {
            engine_.addListener(engine, key, callback);
        } else {
            // Unsupported engine: report the core install failure to the loader
            Throwable throwable = new Throwable("不支持engine=" + engine);
            GameLoader.CoreInstallCallback installCallback = (GameLoader.CoreInstallCallback) callback;
            SudLogger.e(GameLoader.TAG, "core install failure:", throwable);
            GameLoader outer = installCallback.loader;
            // A loader that has already been cancelled gets no message or failure report.
            if (!outer.cancelled) {
                outer.stageListener.showMessage(outer.context.getString(R.string.fsm_mgp_game_loading_stage_load_core_install_download_fail));
                installCallback.loader.stageListener.reportFailure(LoadingStage.LoadCore, -1, throwable.toString());
            }
        }
    }

    @Override
    public void updateProgress(int engine, long delayMs) {
        CoreInstaller engine_ = null;
        if (1 == engine) {
            engine_ = engine1Installer;
        } else if (5 == engine) {
            engine_ = engine5Installer;
        }
        // Progress updates for any engine other than 1 or 5 are dropped without notice.
        if (engine_ != null) {
            engine_.updateProgress(engine, delayMs);
        }
    }

    @Override
    public void setResultCallback(int engine, DownloadResultCallback callback) {
        if (1 == engine) {
            engine1Installer.setResultCallback(engine, callback);
        } else if (5 == engine) {
            engine5Installer.setResultCallback(engine, callback);
        } else {
            callback.onError(new Throwable("不支持engine=" + engine));
        }
    }

    @Override
    public long startDownload(int engine, DownloadRequest request, String url, String md5, @NonNull DownloadProgressCallback callback) {
        long taskId;
        if (1 == engine) {
            taskId = engine1Installer.startDownload(engine, request, url, md5, callback);
        } else if (5 == engine) {
            taskId = engine5Installer.startDownload(engine, request, url, md5, callback);
        } else {
            // An unsupported engine gets task state -1 with a message, and 0 is returned in place
            // of a task id.
            callback.onTaskState(-1, "不支持engine=" + engine, null);
            taskId = 0L;
        }
        return taskId;
    }
}
