/*
 * Lazily creates one shared downloader that fetches the emoji pack named by a mic-face room
 * message. The resource URL is mapped through JMPathData.getOssCdnUrl and handed to
 * GiftResourceDownloader.downloadEmojiPack. On completion a MicFaceEntry carrying the local path
 * and the original message is posted to the EventBus. Errors are only logged.
 */
package app.emoji;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.service.room.basicmgr.MicFaceEntry;

import pb.nano.JmRoomExt;

import event.EventBus;
import app.log.Logger;

public class EmojiDownloadManager {
    public volatile static EmojiDownloadManager instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from both constructing one.
     */
    public static EmojiDownloadManager getInstance() {
        if (instance == null) {
            synchronized (EmojiDownloadManager.class) {
                if (instance == null) {
                    instance = new EmojiDownloadManager();
                }
            }
        }
        return instance;
    }

    public void download(JmRoomExt.MicFaceMessage message) {
        Logger.infoFormatted("EmojiDownloadManager", "WOOHOO_EMOJI---start download emoji typeCode = %s ", message.micFaceTypeCode);
        if (!TextUtils.isEmpty(message.micFaceResUrl)) {
            // Messages with an empty URL, or whose mapped URL is not http or https, are dropped
            // after the start log line, with no event posted.
            if (URLUtil.isNetworkUrl(JMPathData.getOssCdnUrl(message.micFaceResUrl))) {
                final String downloadUrl = JMPathData.getOssCdnUrl(message.micFaceResUrl);
                Logger.info("EmojiDownloadManager", "WOOHOO_EMOJI---download url = " + downloadUrl);
                GiftResourceDownloader.downloadEmojiPack(downloadUrl, new GiftResourceDownloader.DownloadCallback() {
                    @Override
                    public void onComplete(String s) {
                        Logger.info("EmojiDownloadManager", "WOOHOO_EMOJI---emoji typeCode = " + message.micFaceTypeCode + ", path= " + s);
                        EventBus.post(new MicFaceEntry(s, message));
                    }

                    @Override
                    public void onError() {
                        Logger.error("WOOHOO_EMOJI---EmojiDownloadManager", "error==" + message.micFaceResUrl);
                    }
                });
            }
        }
    }
}
