/*
 * Turns splash-ad resource references into network URLs, maps them to local files under
 * GiftResourceDownloader's ads directory, and starts downloads for files not yet on disk. There
 * are two parallel paths, normal CDN and alpha CDN, built from the same steps: resolve, build the
 * cache path, check the file, download. The ensure methods return true only when the file already
 * exists. Otherwise they start a download and return false, so the caller has to ask again later.
 * One shared instance is created lazily through getInstance.
 */
package app.splash;

import android.text.TextUtils;
import android.webkit.URLUtil;

import app.log.Logger;

import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.util.FileUtils;

public class SplashAdsResManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile SplashAdsResManager instance;

    //单例模式
    public static SplashAdsResManager getInstance(){
        if (instance == null) {
            synchronized (SplashAdsResManager.class) {
                if (instance == null) {
                    instance = new SplashAdsResManager();
                }
            }
        }
        return instance;
    }

    //整理原始资源
    public static String resolveOssCdnUrl(String ossUrl) {
        String url = "";
        if (TextUtils.isEmpty(ossUrl)) {
            return url;
        }
        if (URLUtil.isNetworkUrl(ossUrl)) {
            url = ossUrl;
        } else if (URLUtil.isNetworkUrl(JMPathData.getOssCdnUrl(ossUrl))) {
            url = JMPathData.getOssCdnUrl(ossUrl);
        }
        return url;
    }

    //获取缓存资源地址
    public static String getCachedResPath(String url){
        // The path is built from the resolved URL, so a relative key and the full URL it resolves
        // to map to the same cached file.
        return GiftResourceDownloader.buildLocalPath(resolveOssCdnUrl(url), GiftResourceDownloader.adsPath);
    }

    //整理原始资源
    public static String resolveOssAlphaUrl(String ossUrl) {
        String url = "";
        if (TextUtils.isEmpty(ossUrl)) {
            return url;
        }
        if (URLUtil.isNetworkUrl(ossUrl)) {
            url = ossUrl;
        } else if (URLUtil.isNetworkUrl(JMPathData.getOssCdnAlphaUrl(ossUrl))) {
            url = JMPathData.getOssCdnAlphaUrl(ossUrl);
        }
        return url;
    }

    //获取缓存资源地址
    public static String getCachedAlphaResPath(String url){
        return GiftResourceDownloader.buildLocalPath(resolveOssAlphaUrl(url), GiftResourceDownloader.adsPath);
    }

    /**
     * False means either no input or a download was just started; nothing here tracks in-flight
     * downloads, so repeated calls while the file is missing start downloads again.
     */
    public boolean ensureSplashRes(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!isResCached(url)) {
            // If resolution yields "", downloadRes skips the download, and this still returns
            // false.
            downloadRes(resolveOssCdnUrl(url));
            return false;
        }
        return true;
    }

    public boolean ensureAlphaRes(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!isAlphaResCached(url)) {
            downloadRes(resolveOssAlphaUrl(url));
            return false;
        }
        return true;
    }

    public final boolean isResCached(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return FileUtils.exists(getCachedResPath(url));
    }

    public final boolean isAlphaResCached(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return FileUtils.exists(getCachedAlphaResPath(url));
    }

    /**
     * Expects an already-resolved URL. Both callbacks only log, so there is no retry and no
     * recorded state; a later ensure call is the only way to detect completion.
     */
    public void downloadRes(String url) {

        Logger.info("SplashAdsResManager",
                "SPLASH_ADS---start download res");

        if (!TextUtils.isEmpty(url)) {
            Logger.info("SplashAdsResManager", "SPLASH_ADS---download url = " + url);
            GiftResourceDownloader.downloadAdsFile(url
                    , new GiftResourceDownloader.DownloadCallback() {
                        @Override
                        public void onComplete(String path) {
                            Logger.info("SplashAdsResManager",
                                    "SPLASH_ADS---Splash广告资源下载成功, path= " + path);
                        }

                        @Override
                        public void onError() {
                            // The failing URL goes into the log so the missing resource can be
                            // identified.
                            Logger.errorFormatted("SplashAdsResManager",
                                    "SPLASH_ADS---Splash广告资源下载失败", "error==" + url);
                        }
                    });
        }
    }
}
