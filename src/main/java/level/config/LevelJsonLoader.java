/*
 * Fetches the level configuration file, falls back to a bundled asset, and publishes the result as
 * a parsed JMLevelBean. loadLevelJson starts a download into a media subfolder. On completion the
 * downloaded file is read; on any other end cause the asset level.js is read. Both paths call
 * onLevelJsonLoaded, which parses the text and posts a LevelLoadedEvent on EventBus.
 */
package level.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.file.FileStorage;
import com.tellalor.sing.service.app.JMLevelBean;
import com.tellalor.sing.util.AssetUtils;
import com.tellalor.sing.util.FileUtils;

import java.io.File;

import com.liulishuo.okdownload.core.listener.DownloadListener2;
import event.EventBus;
import app.userevent.LevelLoadedEvent;
import app.log.Logger;
import app.web.config.HostConfig;

public class LevelJsonLoader {

    public static void downloadLevelJson(String resUrl, final String pre,final LevelJsonCallback callback) {
        final String fileName = FileUtils.getFileNameFromUrl(resUrl);
        String path = FileStorage.getInstance().getDir(FileStorage.Location.Media).getPath();
        path = path + File.separator + pre + File.separator;
        final String filePath = path + fileName;

        final boolean fileIsExit = FileUtils.isFileExist(filePath);

        Logger.info("AppInit LevelJsonDownLoad", "downloadIfNotExist fileName = " + fileName + ", path = " + path + ", url = " + resUrl + ", fileIsExit = " + fileIsExit);
        if (fileIsExit) {
            File file = new File(filePath);
            file.delete();
            Logger.info("AppInit LevelJsonDownLoad","file delete.");
        }
        DownloadTask.Builder task = new DownloadTask.Builder(resUrl,new File(path, fileName));
        // Progress callbacks are throttled to one per 1000 ms. Only the end of the task is handled
        // below.
        task.setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(true)
                .build()
                .enqueue(new DownloadListener2() {


                    @Override
                    public void taskStart(@NonNull DownloadTask task) {
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                        // Only EndCause.COMPLETED counts as success. Errors, cancels and every
                        // other cause go to onLevelJsonFailed.
                        if (cause == EndCause.COMPLETED) {
                            if (callback != null){
                                callback.onLevelJsonReady(filePath);
                            }
                        }else{
                            if (callback != null) {
                                callback.onLevelJsonFailed();
                            }
                        }
                    }
                });
    }

    /**
     * Null or empty text is ignored. A parse exception is caught and logged, and then no
     * LevelLoadedEvent is posted.
     */
    public static void parseLevelJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                JMLevelBean levelBean = gson.fromJson(json, JMLevelBean.class);
                EventBus.post(new LevelLoadedEvent(levelBean));
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.errorFormatted("MusicConstant", "parseJson level error %s", ex.getMessage());
            }
        }
    }


    public static void onLevelJsonLoaded(String levelJson) {
        parseLevelJson(levelJson);
    }

    public static void loadLevelJson() {
        // With pre set to "resources", the download is stored in the resources folder under the
        // media directory.
        downloadLevelJson(HostConfig.getResBaseUrl() + "/upload/resources/level.js", "resources",new LevelJsonCallback() {
            @Override
            public void onLevelJsonReady(String filePath) {
                Logger.infoFormatted("AppInit LevelJsonDownLoad", " level had filePath = %s",filePath);
                String levelJson = FileUtils.readFileContent(BaseApplication.getApplication(), filePath);
                onLevelJsonLoaded(levelJson);
            }

            @Override
            public void onLevelJsonFailed() {
                // The bundled asset is used whenever the download does not complete, so a level
                // config is still parsed and posted.
                String levelJson = AssetUtils.readAssetFile(BaseApplication.getApplication(), "level.js");
                Logger.infoFormatted("AppInit LevelJsonDownLoad", " level is not exist getAssets ; levelJson = %s","");
                onLevelJsonLoaded(levelJson);
            }
        });
    }
}
