// A class of the Sud game SDK's core loader that the tree lacks (the SDK is decompiled into the tree under
// renamed packages and is not on Maven Central), written from its caller engine.EngineRouter.
// No game engine core can be had on this machine: a download fails at once (state -1), and the result
// callback gets that error.
package installer;

import android.content.Context;

import androidx.annotation.NonNull;

import app.download.DownloadApi;
import callback.InstallerCallback;
import game.core.runtime.download.request.DownloadRequest;

public abstract class CoreInstaller implements DownloadApi {
    public final Context context;
    public final InstallerCallback callback;

    public CoreInstaller(Context context, InstallerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public long startDownload(int engine, DownloadRequest request, String url, String md5, @NonNull DownloadProgressCallback callback) {
        callback.onTaskState(-1, "engine " + engine + " core is not available", null);
        return 0L;
    }

    @Override
    public void addListener(int engine, String key, @NonNull DownloadTagCallback callback) {
    }

    @Override
    public void updateProgress(int engine, long delayMs) {
    }

    @Override
    public void setResultCallback(int engine, DownloadResultCallback callback) {
        callback.onError(new Throwable("engine " + engine + " core is not available"));
    }
}
