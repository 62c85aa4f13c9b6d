/*
 * A lazily created singleton takes a gift list in startDownload and caches every gift by id. It
 * starts animation downloads for the gifts that qualify, passes the list and cache to the
 * GiftDataStore, unpacks the bundled js.zip unless its folder already exists, and posts
 * GiftClearEvent. The downloads are asynchronous, and finished paths reach unzipPaths later from
 * the download callbacks. downloadGiftAnim fetches one animation on demand and posts
 * GiftAnimReadyEvent once the file is on disk. setListener must be called before any non-empty
 * startDownload, because that method calls the store directly.
 */
package com.tellalor.sing.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.FileUtils;

import app.account.IUserProfile;
import event.EventBus;
import app.executor.ExecutorCenter;
import app.executor.Task;
import app.log.Logger;
import app.service.ServiceLocator;
import app.gift.GiftDataStore;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class GiftDownloadManager {

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed instance
     * that another thread published.
     */
    private volatile static GiftDownloadManager instance;

    /**
     * 下载后解压保存本地路径
     */
    private SparseArray<String> unzipPaths = new SparseArray<>();

    /**
     * Keyed by gift id and never cleared here, so entries build up across startDownload calls.
     * SparseArray.append acts like put when the key is not above the last one, so a repeated id
     * keeps the latest gift.
     */
    private SparseArray<JMGiftsBean> giftCache = new SparseArray<>();

    private GiftDataStore listener;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from both constructing one.
     */
    public static GiftDownloadManager getInstance() {
        if (instance == null) {
            synchronized (GiftDownloadManager.class) {
                if (instance == null) {
                    instance = new GiftDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Type 5 gifts always qualify. Otherwise, a known user with charm and wealth both at or below
     * zero gets only gifts whose dynamic value is 0. For example, charm 0, wealth 0 and dynamic 1
     * gives false, while charm 3 gives true. With no profile, every non-null gift qualifies.
     */
    private boolean shouldDownload(JMGiftsBean item) {
        if (item == null) {
            return false;
        }
        if (item.getType() == 5) {
            return true;
        }
        IUserProfile profile = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo();
        if (profile != null && profile.getCharm() <= 0 && profile.getWealth() <= 0) {
            return item.getDynamic() == 0;
        }
        return true;
    }

    /**
     * The presence of the js subfolder under the gift folder is the only done marker. An unpack
     * that produces no files leaves the folder missing, so a later call tries again.
     */
    private void unzipBigAnimJs() {
        String parentPath = GiftResourceDownloader.giftPath + File.separator;
        if (FileUtils.exists(parentPath + "js" + File.separator)) {
            return;
        }
        Logger.info("GiftDownloadManager","start gift unzip");
        // The asset copy and unzip run on the executor, so startDownload returns without waiting
        // for them.
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    boolean copyed = FileUtils.copyAsset(
                            BaseApplication.getApplication(),
                            "js.zip", true
                    );
                    if (copyed) {
                        // The unzip reads the path that getCachedFile returns for the same asset
                        // name that copyAsset was given.
                        String jsPath = FileUtils.getCachedFile(
                                BaseApplication.getApplication(),"js.zip"
                        );
                        File[] files = FileUtils.unzip(jsPath, parentPath, "");
                        Logger.info("GiftDownloadManager","unzip js.zip file length =" + files.length);
                        if (files.length == 0) {
                            Logger.error("GiftDownloadManager", "unzip js.zip file failure");
                        }
                    } else {
                        Logger.error("GiftDownloadManager", "readBigAnimJs failure");
                    }
                } catch (IOException e) {
                    Logger.error("GiftDownloadManager", "readBigAnimJs error " + e.getMessage());
                }
            }

            @NonNull
            @Override
            public String getTag() {
                return "GiftDownloadManager.readBigAnimJs()";
            }
        });
    }

    //就单个礼物开始进行下载，下载完毕后触发 GiftAnimReadyEvent
    public void downloadGiftAnim(JMGiftAnimBean bean) {
        Logger.infoFormatted("GiftDownloadManager","start download gift anim id = %d ",bean.getGiftId());
        // An empty or non-network URL returns with no download and no event. A failed download
        // only logs, so callers get GiftAnimReadyEvent only on success.
        if (TextUtils.isEmpty(bean.getMutAnimationPath()) || !URLUtil.isNetworkUrl(bean.getMutAnimationPath())) {
            return;
        }
        Logger.info("GiftDownloadManager", "download url = " + bean.getMutAnimationPath());
        GiftResourceDownloader.downloadGiftFile(bean.getMutAnimationPath(), new GiftResourceDownloader.DownloadCallback() {
            @Override
            public void onComplete(String unzipPath) {
                Logger.info("GiftDownloadManager", "onComplete---礼物资源下载完成:" + "Gift id = " + bean.getGiftId() + "  unzipPath= " + unzipPath);
                // The event carries the same bean that was passed in, so subscribers can match it
                // by gift id.
                EventBus.post(new OperationResult.GiftAnimReadyEvent(bean));
            }

            @Override
            public void onError() {
                Logger.error("GiftDownloadManager", "error==" + bean.getMutAnimationPath());
            }
        });
    }

    public void startDownload(List<JMGiftsBean> gifts) {
        if (gifts == null || gifts.size() == 0) {
            Logger.error("GiftDownloadManager", "config is null");
            return;
        }
        Logger.debug("GiftDownloadManager", "startDownload config:" + gifts.size());
        // Every gift is cached before any filtering. Only gif type 1 gifts with a network URL that
        // pass shouldDownload go on to a download.
        for (JMGiftsBean gift : gifts) {
            giftCache.append(gift.getGiftId(), gift);
            if (gift.getGifType() == 1) {
                if (TextUtils.isEmpty(gift.getMutAnimationUrl()) || !URLUtil.isNetworkUrl(gift.getMutAnimationUrl())) {
                    continue;
                }
                if (!shouldDownload(gift)) {
                    continue;
                }
                // A URL containing .woh anywhere, not only as a suffix, goes to
                // JQGiftAnimResManager instead of the gift folder.
                if (!gift.getMutAnimationUrl().contains(".woh")) {
                    GiftResourceDownloader.downloadGiftFile(gift.getMutAnimationUrl(), new GiftResourceDownloader.DownloadCallback() {
                        @Override
                        public void onComplete(String unzipPath) {
                            Logger.info("GiftDownloadManager", "Gift id = " + gift.getGiftId() + "  unzipPath= " + unzipPath);
                            // Only this branch records paths; gifts sent to JQGiftAnimResManager
                            // never appear in unzipPaths.
                            unzipPaths.append(gift.getGiftId(), unzipPath);
                        }

                        @Override
                        public void onError() {
                            Logger.error("GiftDownloadManager", "Gift id = " + gift.getGiftId() + "  error==" + gift.getMutAnimationUrl());
                        }
                    });
                } else {//预加载礼物动画资源
                    JQGiftAnimResManager.INSTANCE.download(gift.getMutAnimationUrl(), gift.getGiftId(),false);
                }
            }
        }
        // Runs without waiting for the downloads started above, so the store sees the full cache
        // before any file has arrived.
        listener.setGifts(gifts, giftCache);

        unzipBigAnimJs();

        // Posted last, after the store holds the new list and the js unpack has been checked or
        // scheduled.
        EventBus.post(new OperationResult.GiftClearEvent());
    }


    public void setListener(GiftDataStore l) {
        listener = l;
    }
}
