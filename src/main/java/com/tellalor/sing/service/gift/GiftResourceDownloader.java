/*
 * Static helpers download a remote resource into one of several folders under the app base path
 * and report the outcome through DownloadCallback. Each local name is an MD5 of the URL path
 * followed by the file name, so two URLs that share a file name don't overwrite each other.
 * downloadFile always enqueues an okdownload task and relies on pass-if-completed to skip finished
 * files. downloadEmojiFile skips the network when the file already exists, unzips archives into a
 * sibling folder and reports that folder. The one-line wrappers only pick the target folder.
 */
package com.tellalor.sing.service.gift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.dalsarel.data.FileData;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.renvovia.ClassPath;

import com.blankj.utilcode.util.EncryptUtils;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import app.log.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public class GiftResourceDownloader {

    /**
     * These folder paths are built once when the class loads, from whatever ClassPath reports at
     * that moment.
     */
    public static final String giftPath = ClassPath.getBASE_PATH() + File.separator + "gift";

    public static final String eggPath = ClassPath.getBASE_PATH() + File.separator + "egg";

    public static final String emojiPath = ClassPath.getBASE_PATH() + File.separator + "emoji";

    public static final String adsPath = ClassPath.getBASE_PATH() + File.separator + "ads";

    public static final String videoPath = ClassPath.getBASE_PATH() + File.separator + "videos";

    public static final String mediaPath = ClassPath.getBASE_PATH() + File.separator + "medias";

    public static final String svgaPath = ClassPath.getBASE_PATH() + File.separator + "svga";

    public static final String vapPath = ClassPath.getBASE_PATH() + File.separator + "vap";

    public static void downloadEggFile(String url, DownloadCallback callback) {
        downloadFile(url, eggPath, callback);
    }

    public static String buildLocalPath(String srcUrl, String targetPath) {
        String fileSavePath = "";
        try {
            String fileName = FileUtils.getFileName(srcUrl);
            Logger.debug("DownloadUtils", "fileName = " + fileName);
            String encodePath = EncryptUtils.encryptMD5ToString(new URI(srcUrl).getPath());
            fileSavePath = targetPath + "/" + encodePath + fileName;
            Logger.debug("DownloadUtils", "localPath=" + fileSavePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSavePath;
    }

    public static void downloadFile(String url, String targetFile, DownloadCallback callback) {
        String fileSavePath = buildLocalPath(url, targetFile);
        // Only logged here; the task below is enqueued whether or not the file exists.
        boolean isFileExisted = FileUtils.isFileExists(fileSavePath);
        Logger.info("DownloadUtils", "download fileSavePath ,isFileExisted=" + isFileExisted + "," + fileSavePath);
        // A single connection, progress callbacks at most once per second, and a finished task
        // that ends as COMPLETED without downloading again.
        DownloadTask task = new DownloadTask.Builder(url, new File(fileSavePath))
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(true)
                .build();
        task.enqueue(new DownloadListener2() {

            // Set when the listener is created and reset in taskStart, so the logged duration
            // counts from the actual start.
            private long startTime = System.currentTimeMillis();

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Logger.debug("DownloadUtils", "下载开始 " + fileSavePath);
                startTime = System.currentTimeMillis();

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // After ERROR the file may still be on disk, and whether it exists and is complete
                // decides between onError and the rename path.
                if (cause == EndCause.ERROR) { //下载过程出现异常
                    Logger.error("DownloadUtils", "cause == EndCause.ERROR, 下载失败 file:" + fileSavePath + " , error:" + (realCause != null ? realCause.getMessage() : ""));
                    if (!new File(fileSavePath).exists()) {
                        if (callback != null) {
                            callback.onError();
                        }
                    } else {
                        String zipFileRealName = fileSavePath;
                        boolean renameRet = false;
                        // Only a task that StatusUtil reports completed, with eva or vap in its
                        // path, is renamed. For example, …/<hash>clip.vap becomes …/<hash>clip.mp4
                        // by replacing the text after the last dot.
                        if (StatusUtil.isCompleted(task) && (fileSavePath.contains("eva") ||fileSavePath.contains("vap"))) {
                            zipFileRealName = fileSavePath.substring(0, fileSavePath.lastIndexOf("."));
                            zipFileRealName = zipFileRealName + ".mp4";
                            // If the .mp4 already exists, no rename is tried, renameRet stays
                            // false, and the caller gets onError.
                            if (!new File(zipFileRealName).exists()) {
                                renameRet = FileData.renameFileName(fileSavePath,zipFileRealName);
                            }
                        } else if (fileSavePath.contains("eva") ||fileSavePath.contains("vap")) {
                            // A partial file is removed, so a later existence check doesn't take
                            // it for a whole one.
                            FileUtils.delete(fileSavePath);
                        }
                        // In the ERROR branch, onComplete is reached only through a successful
                        // rename; every other existing file ends in onError.
                        if (!renameRet) {
                            if (callback != null) {
                                callback.onError();
                            }
                        } else {
                            if (callback != null) {
                                callback.onComplete(zipFileRealName);
                            }
                        }
                    }
                } else if (cause == EndCause.COMPLETED) {
                    Logger.debug("DownloadUtils", "EndCause.COMPLETED, 下载成功! 耗时:" + (System.currentTimeMillis() - startTime) + ", file:" + fileSavePath);
                    String fileRealName = fileSavePath;
                    if (callback != null) {
                        // The unzipPath argument here is the downloaded file path itself, since
                        // this method unzips nothing.
                        callback.onComplete(fileRealName);
                    }
                } else {
                    // Other causes, such as CANCELED or SAME_TASK_BUSY, only log, and the callback
                    // is not called.
                    Logger.error("DownloadUtils", "下载失败, EndCause=" + cause + ", file:" + fileSavePath + " , error:" + (realCause != null ? realCause.getMessage() : ""));
                }
            }
        });
    }
    
    public static void downloadEmojiFile(String url, String targetFile, DownloadCallback callback) {
        String fileSavePath = buildLocalPath(url, targetFile);
        boolean isFileExisted = FileUtils.isFileExists(fileSavePath);
        Logger.debug("DownloadUtils", "WOOHOO_EMOJI---download fileSavePath ,isFileExisted=" + isFileExisted + "," + fileSavePath);
        // Any existing file at the hashed path counts as done, so a new download never replaces
        // it.
        if (!isFileExisted) {
            DownloadTask task = new DownloadTask.Builder(url, new File(fileSavePath))
                    .setMinIntervalMillisCallbackProcess(1000)
                    .setPassIfAlreadyCompleted(true)
                    .build();
            task.enqueue(new DownloadListener2() {

                @Override
                public void taskStart(@NonNull DownloadTask task) {
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                    if (cause == EndCause.ERROR) {
                        Logger.info("DownloadUtils", "WOOHOO_EMOJI---下载任务出错:" + (realCause != null ? realCause.getMessage() : ""));
                        // An ERROR whose file exists and which StatusUtil reports completed is
                        // handled like COMPLETED.
                        if (new File(fileSavePath).exists() && StatusUtil.isCompleted(task)) {
                            try {
                                if (fileSavePath.endsWith(".zip")) {
                                    // The archive unpacks into a folder named after it without
                                    // .zip: …/<hash>pack.zip unpacks into …/<hash>pack.
                                    String unzipTargetDir = fileSavePath.substring(0, fileSavePath.lastIndexOf(".zip"));
                                    Logger.debug("DownloadUtils", "WOOHOO_EMOJI---解压后文件目录:" + unzipTargetDir);
                                    File[] files = com.tellalor.sing.util.FileUtils.unzip(fileSavePath, unzipTargetDir, "");
                                    Logger.debug("DownloadUtils", "WOOHOO_EMOJI---解压后文件数量:" + files.length);
                                    //解压成功
                                    if (files.length > 0) {
                                        if (callback != null) {
                                            callback.onComplete(unzipTargetDir);
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onComplete(fileSavePath);
                                    }
                                }
                            } catch (IOException e) {
                                // A failed unzip deletes the zip, so the next call downloads it
                                // again instead of taking it as cached.
                                e.printStackTrace();
                                FileUtils.delete(fileSavePath);
                                if(callback != null){
                                    callback.onError();
                                }
                            }
                        } else {
                            // A partial file is removed, so a later call doesn't report it as
                            // cached.
                            FileUtils.delete(fileSavePath);
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    } else if (cause == EndCause.COMPLETED) {
                        Logger.info("DownloadUtils", "WOOHOO_EMOJI---下载麦位表情成功:" + fileSavePath);
                        try {
                            // The same steps as the ERROR-but-complete path above; any other end
                            // cause reaches no callback in this listener.
                            if (fileSavePath.endsWith(".zip")) {
                                String unzipTargetDir = fileSavePath.substring(0, fileSavePath.lastIndexOf(".zip"));
                                Logger.debug("DownloadUtils", "WOOHOO_EMOJI---解压后文件目录:" + unzipTargetDir);
                                File[] files = com.tellalor.sing.util.FileUtils.unzip(fileSavePath, unzipTargetDir, "");
                                Logger.debug("DownloadUtils", "WOOHOO_EMOJI---解压后文件数量:" + files.length);
                                //解压成功
                                if (files.length > 0) {
                                    if (callback != null) {
                                        callback.onComplete(unzipTargetDir);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onComplete(fileSavePath);
                                }
                            }
                        } catch (IOException e) {
                            // An unzip failure removes the zip and reports onError, as the
                            // ERROR branch does.
                            Logger.errorMessage("下载麦位表情失败:" + e.getMessage());
                            FileUtils.delete(fileSavePath);
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                // Reports the folder an earlier unzip would have produced, without unzipping
                // again. For names ending in .zip, cutting at the last dot gives the same folder
                // as the unzip step.
                if (fileSavePath.endsWith(".zip")) {
                    callback.onComplete(fileSavePath.substring(0, fileSavePath.lastIndexOf(".")));
                } else {
                    callback.onComplete(fileSavePath);
                }
            }
        }
    }

    public static void downloadEmojiPack(String url, DownloadCallback callback) {
        downloadEmojiFile(url, emojiPath, callback);
    }

    /**
     * Gift files go to giftPath, which is also the parent of the js folder that
     * GiftDownloadManager unpacks.
     */
    public static void downloadGiftFile(String url, DownloadCallback callback) {
        downloadFile(url, giftPath, callback);
    }

    public static void downloadAdsFile(String url, DownloadCallback callback) {
        downloadFile(url, adsPath, callback);
    }

    /**
     * Each download call above reaches at most one of these two methods, and some paths reach
     * neither.
     */
    public interface DownloadCallback {
        void onComplete(String unzipPath);
        void onError();
    }
}
