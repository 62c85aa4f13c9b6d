/*
 * Decides whether a mic-face emoji pack is already on disk by checking for a file at the path
 * GiftResourceDownloader builds from the message's resource URL. When the file is absent, it
 * starts a download through EmojiDownloadManager.
 */
package app.emoji;

import androidx.annotation.NonNull;

import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.util.FileUtils;

import pb.nano.JmRoomExt;

public class MicFaceEmojiChecker {

    public volatile static MicFaceEmojiChecker instance = null;

    public static MicFaceEmojiChecker getInstance() {
        if (instance == null) {
            synchronized (MicFaceEmojiChecker.class) {
                if (instance == null) {
                    instance = new MicFaceEmojiChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only if the file already exists. Otherwise it starts a download and returns
     * false, and the caller learns of completion only through the posted MicFaceEntry. Repeated
     * calls before the file lands each start another download.
     */
    public boolean downloadIfMissing(@NonNull JmRoomExt.MicFaceMessage message) {
        if (isDownloaded(message)) {
            return true;
        } else {
            EmojiDownloadManager.getInstance().download(message);
        }
        return false;
    }

    public final boolean isDownloaded(@NonNull JmRoomExt.MicFaceMessage faceMessage) {
        return FileUtils.isFileExists(getLocalPath(faceMessage));
    }

    public static String getLocalPath(JmRoomExt.MicFaceMessage message) {
        return GiftResourceDownloader.buildLocalPath(message.micFaceResUrl,
                GiftResourceDownloader.emojiPath);
    }
}
