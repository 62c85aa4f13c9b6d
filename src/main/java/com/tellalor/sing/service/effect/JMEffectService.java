/*
 * Keeps a catalogue of effect configs and the effects each player has equipped, and preloads the
 * images and SVGA animations those configs point to. On login it registers push listeners and
 * requests the config over a short-link request. Each response rewrites the config URLs against
 * the resource host, replaces the catalogue, and passes the configs to per-type preloaders that
 * fill bitmap, nine-patch and SVGA caches keyed by URL. Player effect pushes update the per-player
 * map, the room's chair manager and an event, while tip pushes become formatted chat messages.
 * Room joins and type-2 config updates request the config again, and logout unregisters the
 * listeners and empties the config, player, enter-effect and SVGA maps.
 */
package com.tellalor.sing.service.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.dalsarel.image.glide.GlideLoader;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.file.FileStorage;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomSize;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.FileUtils;

import app.model2.ToastEvent;

import config.ConfigUpdateEvent;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.net.request.AssetsRequest.EffectConfigRequest;
import app.net.request.AssetsRequest.UseEffectRequest;

import app.executor.ExecutorCenter;
import app.executor.Task;

import app.log.Logger;

import app.service.BaseService;
import app.service.ServiceLocator;

import app.web.config.HostConfig;

import event.EventBus;

import com.liulishuo.okdownload.core.listener.DownloadListener2;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pb.nano.JmAssetsExt.JmBcPlayerEffect;
import pb.nano.JmAssetsExt.JmBcRoomEffect;
import pb.nano.JmAssetsExt.JmEffectConfigReq;
import pb.nano.JmAssetsExt.JmEffectConfigRes;
import pb.nano.JmAssetsExt.JmEffectTips;
import pb.nano.JmAssetsExt.JmUseEffectReq;
import pb.nano.JmAssetsExt.JmUseEffectRes;
import pb.nano.JmCommonExt;
import pb.nano.JmCommonExt.JmEffect;
import pb.nano.JmCommonExt.JmEffectConfig;

import effect.DecorateEffectEvent;
import player.effect.NameHolder;
import player.effect.PlayerEffectProvider;
import player.effect.PlayerEffects;

public class JMEffectService extends BaseService implements PlayerEffectProvider, ProtoPushListener {

    private static final String TAG = "EffectService";

    /**
     * Config catalogue keyed by effect id. Its values are the same objects whose URLs
     * prefixConfigUrls and resolveSvgaUrls rewrite, so lookups return the host-prefixed URLs and,
     * for type-3 configs, local SVGA paths.
     */
    private Map<Integer, JmEffectConfig> mEffectConfigMap = new ConcurrentHashMap<>();

    /**
     * Latest effects per player id. Each player effect push replaces the whole list for that
     * player; queryPlayerEffect does not fill this map.
     */
    private Map<Long, List<JmEffect>> mPlayerEffects = new HashMap<>();

    /**
     * Tail-light bitmaps keyed by the full prefixed URL from the config, filled by the Glide
     * callback in preloadTailLight.
     */
    private Map<String, Bitmap> mTailLightBitmaps = new ConcurrentHashMap<>();
    /**
     * Parsed tail SVGA animations keyed by the remote URL. Soft references let the garbage
     * collector reclaim them, and getDynamicTailVideoEntity reloads any that were cleared.
     */
    private Map<String, SoftReference<SVGAVideoEntity>> mTailVideoEntities = new HashMap<>();

    /**
     * Enter-effect nine-patch drawables keyed by URL. Only bitmaps that carry a nine-patch chunk
     * are stored here.
     */
    private Map<String, NinePatchDrawable> mEnterEffectMap = new ConcurrentHashMap<>();


    /**
     * Stops the push listeners from being added twice across repeated onLogin calls. It is reset
     * on logout so the next login registers them again.
     */
    private boolean mPushRegistered = false;

    @Override
    public void onLogin() {
        super.onLogin();
        // Registration happens once per session, but the config and player-effect queries below
        // run on every login.
        if (!mPushRegistered) {
            mPushRegistered = true;
            // Push 300104 is decoded as JmBcRoomEffect and 300105 as JmEffectTips; onPush
            // dispatches on these ids.
            TransmitService.getInstance().addPushListener(this, 300104, JmBcRoomEffect.class);
            TransmitService.getInstance().addPushListener(this, 300105, JmEffectTips.class);
        }
        queryEffectConfig();
        queryPlayerEffect(getCurrentUserId());
    }

    private long getCurrentUserId() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Resetting the flag together with removing every listener for this instance lets the next
        // onLogin register again.
        mPushRegistered = false;
        TransmitService.getInstance().removePushListener(this);
        mEffectConfigMap.clear();
        mPlayerEffects.clear();

        mEnterEffectMap.clear();
        mTailVideoEntities.clear();
    }

    @Override
    public void onPush(int pushId, MessageNano msg, Map<String, String> from) {
        Logger.infoFormatted(TAG, " effect long push id=%d", pushId);
        switch (pushId) {
            // Ids 300103 and 300104 share one handler, which chooses its branch by message class
            // rather than by id.
            case 300103:
            case 300104:
                handleEffectPush(msg);
                break;
            case 300105:
                handleEffectTips(msg);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(ConfigUpdateEvent event) {
        Logger.info(TAG, "onSystemConfigUpdate");
        // Only configs of type 2 trigger a refetch; a null event or null config is ignored.
        if (event != null && event.getConfig() != null && event.getConfig().type == 2) {
            queryEffectConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomSize event) {
        Logger.info("effect_event", "onRoomJoinSuccess");
        queryEffectConfig();
    }

    /**
     * Asks the server to apply effect id with useType. sourceType is not sent; it is only passed
     * through to the DecorateEffectEvent posted on success. On failure, the server's error message
     * is shown through a ToastEvent.
     */
    public void decorateEffect(int id, int useType, int sourceType) {
        Logger.info("effect_event", "decorateEffect");
        JmUseEffectReq req = new JmUseEffectReq();
        req.id = id;
        req.useType = useType;
        new UseEffectRequest(req) {
            @Override
            public void onResponse(JmUseEffectRes response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info("effect_event", "decorateEffect success");
                EventBus.post(new DecorateEffectEvent(useType, sourceType));
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.errorFormatted("effect_event", "decorateEffect error %s", error.getMessage());
                EventBus.post(new ToastEvent(error.getMessage()));
            }
        }.execute();

    }

    public JmEffectConfig getEffectById(int id) {
        return mEffectConfigMap.get(id);
    }

    public NinePatchDrawable getEnterEffectNinePatchDrawable(String url) {
        return mEnterEffectMap.get(url);
    }

    /**
     * Empty or null URLs return null before the lookup, because ConcurrentHashMap rejects null
     * keys.
     */
    public Bitmap getTaiLightBitmap(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        return mTailLightBitmaps.get(url);
    }

    /**
     * Returns null both when the URL was never loaded and when its soft reference has been
     * cleared. In the second case a reload starts, and a NameHolder event for the URL is posted
     * once parsing finishes.
     */
    @Override
    public SVGAVideoEntity getDynamicTailVideoEntity(String url) {
        if (mTailVideoEntities.get(url) == null)
            return null;
        if (mTailVideoEntities.get(url).get() == null) {
            //引用已被回收，重新加载
            downloadSvga(url, true);
            return null;
        }
        return mTailVideoEntities.get(url).get();
    }

    @Override
    public JmEffectConfig getEffect(List<JmEffect> effects, int type) {
        return null;
    }

    /**
     * Keys are unique, so at most one entry can match: the one keyed by id, returned only when its
     * type also matches. For example, id 5 stored with type 2 gives null when type 1 is requested.
     */
    public JmEffectConfig getEffectByType(int id, int type) {
        for (Map.Entry<Integer, JmEffectConfig> entry : mEffectConfigMap.entrySet()) {
            if (entry.getKey() == id && entry.getValue().type == type) {
                return entry.getValue();
            }
        }
        return null;
    }


    /**
     * Mutates each config in place and returns a new map holding the same objects. Each non-empty
     * url, bgUrl and showUrl becomes resource base URL + path + "?v=" + ver, so path "a/b.png"
     * with ver 3 becomes base + "a/b.png?v=3". The URL-keyed caches here therefore treat a new
     * version as a new entry.
     */
    private Map<Integer, JmEffectConfig> prefixConfigUrls(Map<Integer, JmEffectConfig> listAll) {
        Map<Integer, JmEffectConfig> listTemp = new HashMap<>();
        for (Map.Entry<Integer, JmEffectConfig> entry : listAll.entrySet()) {
            JmEffectConfig config = entry.getValue();
            if (!TextUtils.isEmpty(config.url)) {
                config.url = HostConfig.getResBaseUrl() + config.url + "?v=" + config.ver;
            }
            if (!TextUtils.isEmpty(config.bgUrl)) {
                config.bgUrl = HostConfig.getResBaseUrl() + config.bgUrl + "?v=" + config.ver;
            }
            if (!TextUtils.isEmpty(config.showUrl)) {
                config.showUrl = HostConfig.getResBaseUrl() + config.showUrl + "?v=" + config.ver;
            }
            listTemp.put(entry.getKey(), config);
            Logger.debugFormatted("effect_event", "addConfigMap key=%d, value=%s",
                    entry.getKey(), config.toString());
        }
        return listTemp;
    }

    /**
     * Three passes run over the same map. The tail-light pass reads bgUrl before the SVGA pass
     * runs, but the SVGA pass only rewrites type-3 configs, so the two passes do not touch the
     * same entries.
     */
    private void preloadEffectResources(Map<Integer, JmEffectConfig> listTemp) {
        preloadTailLights(listTemp);
        preloadEnterEffects(listTemp);
        resolveSvgaUrls(listTemp);
    }

    // 解析SVGA资源url
    private void resolveSvgaUrls(Map<Integer, JmEffectConfig> listTemp) {
        for (Map.Entry<Integer, JmEffectConfig> entry : listTemp.entrySet()) {
            if (entry.getValue().type != 3) {
                continue;
            }
            entry.getValue().bgUrl = downloadSvga(entry.getValue().bgUrl, false);
            entry.getValue().showUrl = downloadSvga(entry.getValue().showUrl, false);
        }
    }

    /**
     * Skips configs of other types, URLs already cached and empty URLs, then loads each remaining
     * URL on ExecutorCenter under a tag built from the URL. Bitmaps without a nine-patch chunk are
     * never cached, so they are fetched again on each config refresh.
     */
    private void preloadEnterEffects(Map<Integer, JmEffectConfig> listTemp) {
        for (Map.Entry<Integer, JmEffectConfig> entry : listTemp.entrySet()) {
            if (entry.getValue().type != 2)
                continue;
            String url = entry.getValue().url;
            if (mEnterEffectMap.get(url) != null)
                continue;

            if (TextUtils.isEmpty(url))
                continue;
            ExecutorCenter.getInstance().execute(new Task() {
                @Override
                public void run() {
                    preloadEnterEffectBitmap(url);
                }

                @NonNull
                @Override
                public String getTag() {
                    return "preDownloadEnterEffect" + url;
                }
            });
        }
    }

    /**
     * For type-1 configs, a non-empty bgUrl selects the SVGA route: it is downloaded and parsed
     * into mTailVideoEntities under the remote bgUrl, and the plain url is not loaded. Otherwise
     * the url bitmap is fetched in the background unless it is already cached or empty.
     */
    private void preloadTailLights(Map<Integer, JmEffectConfig> listTemp) {
        for (Map.Entry<Integer, JmEffectConfig> entry : listTemp.entrySet()) {
            if (entry.getValue().type != 1)
                continue;

            if (!TextUtils.isEmpty(entry.getValue().bgUrl)) {
                // The local path returned by downloadSvga is discarded here, so bgUrl keeps the
                // remote URL that keys mTailVideoEntities.
                downloadSvga(entry.getValue().bgUrl, true);
                continue;
            }
            String url = entry.getValue().url;
            if (mTailLightBitmaps.get(url) != null)
                continue;
            if (TextUtils.isEmpty(url))
                continue;
            ExecutorCenter.getInstance().execute(new Task() {
                @Override
                public void run() {
                    preloadTailLightBitmap(url);
                }

                @NonNull
                @Override
                public String getTag() {
                    return "preDownloadTailLight" + url;
                }
            });
        }
    }

    private void preloadTailLightBitmap(String url) {
        try {
            // The bitmap arrives through the callback; exceptions thrown by the call itself are
            // logged and swallowed.
            GlideLoader.loadBitmap(url, bitmap -> preloadTailLight(url, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(TAG, "preDownloadTailLight error %s", e.getMessage());
        }
    }

    private void preloadTailLight(String url, Bitmap resource) {
        mTailLightBitmaps.put(url, resource);
        Logger.debugFormatted(TAG, "preDownloadTailLight url=%s", url);
    }

    private void preloadEnterEffectBitmap(String url) {
        try {
            GlideLoader.loadBitmap(url, bitmap -> preloadEnterEffect(url, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(TAG, "preDownloadEnterEffect error %s", e.getMessage());
        }
    }

    private void preloadEnterEffect(String url, Bitmap resource) {
        // A bitmap without a nine-patch chunk gives a null drawable, which is logged but not
        // stored.
        NinePatchDrawable performGlide = createNinePatchDrawable(resource, BaseApplication.getApplication());
        if (performGlide != null) {
            mEnterEffectMap.put(url, performGlide);
        }
        Logger.infoFormatted(TAG, "preDownloadEnterEffect url %s, drawable is null?=%b", url, performGlide == null);
    }


    /**
     * Returns a drawable only when the bitmap carries a valid nine-patch chunk, with zero padding
     * from the empty Rect; a plain bitmap gives null.
     */
    private NinePatchDrawable createNinePatchDrawable(Bitmap bitmap, Context context) {
        byte[] chunk = bitmap.getNinePatchChunk();
        boolean result = NinePatch.isNinePatchChunk(chunk);
        if (result) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        } else
            return null;
    }

    /**
     * Only logs. Player effects are filled from pushes in handlePlayerEffect.
     */
    @Override
    public void queryPlayerEffect(long playerId) {
        Logger.info("effect_event", "queryPlayerEffect playerId " + playerId);
    }

    @Override
    public List<JmEffect> getPlayerEffects(long playerId) {
        return mPlayerEffects.get(playerId);
    }

    /**
     * Returns the live map, so callers see later pushes, and any changes they make affect this
     * service's lookups.
     */
    @Override
    public Map<Long, List<JmCommonExt.JmEffect>> getPlayerEffectsMap() {
        return mPlayerEffects;
    }

    /**
     * Sent over the short link only. A null or empty list keeps the current catalogue. Otherwise
     * the catalogue is replaced by the prefixed configs, ids missing from the response are
     * dropped, and the preloaders run on the new entries.
     */
    public void queryEffectConfig() {
        Logger.info("effect_event", "queryEffectConfig");
        JmEffectConfigReq req = new JmEffectConfigReq();
        new EffectConfigRequest(req) {
            @Override
            public void onResponse(JmEffectConfigRes response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info("effect_event", "queryEffectConfig success");
                if (response.list != null && response.list.size() > 0) {
                    Logger.infoFormatted("effect_event", "queryEffectConfig size = %d", response.list.size());
                    Map<Integer, JmEffectConfig> listAll = prefixConfigUrls(response.list);
                    // The map is filled before preloading, so the later path rewrites that
                    // resolveSvgaUrls makes on the same objects show up through getEffectById.
                    mEffectConfigMap.clear();
                    mEffectConfigMap.putAll(listAll);
                    preloadEffectResources(listAll);
                }

            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.errorFormatted("effect_event", "queryEffectConfig error %s", error.getMessage());
            }

            @Override
            public boolean longLinkSupport() {
                return false;
            }

            @Override
            public boolean shortLinkSupport() {
                return true;
            }
        }.execute();
    }

    // 将SVGA下载到本地缓存并返回本地路径，isTail为true时加载到内存
    private String downloadSvga(String url, boolean isTail) {
        if (!url.contains(".svga")) {
            return url;
        }
        String mSvgaDir = FileStorage.getInstance().getDir(FileStorage.Location.Media).getPath() + File.separator + "svga" + File.separator;
        String svgaPath = mSvgaDir + FileUtils.toCacheKey(url) + ".svga";
        if (!FileUtils.fileExists(svgaPath)) {
            DownloadTask.Builder builder = new DownloadTask.Builder(url, new File(svgaPath));
            builder.setMinIntervalMillisCallbackProcess(1000)
                    .setPassIfAlreadyCompleted(true)
                    .build()
                    .enqueue(new DownloadListener2() {
                        @Override
                        public void taskStart(@NonNull DownloadTask task) {

                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                            // Parsing follows only a completed download with isTail set; other end
                            // causes are ignored here.
                            if (cause == EndCause.COMPLETED && isTail) {
                                // 下载完成
                                loadTailVideo(url, svgaPath);
                            }
                        }
                    });
        } else {
            if (isTail) {
                // 加载到内存
                loadTailVideo(url, svgaPath);
            }
        }
        return svgaPath;
    }

    /**
     * Skips parsing when a live entity is already cached for the URL. Otherwise it parses the
     * local file; on success it stores a soft reference under the remote URL and posts
     * NameHolder(url) on EventBus. Parse errors are only logged, and a missing file is printed and
     * ignored.
     */
    private void loadTailVideo(final String url, String path) {
        if (mTailVideoEntities.get(url) != null && mTailVideoEntities.get(url).get() != null)
            return;
        SVGAParser parser = new SVGAParser(BaseApplication.getApplication());
        try {
            parser.parse(new FileInputStream(path), FileUtils.toCacheKey(path), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    Logger.debugFormatted("taileLight", "onComplete url: %s", url);
                    mTailVideoEntities.put(url, new SoftReference<>(svgaVideoEntity));
                    EventBus.post(new NameHolder(url));
                }

                @Override
                public void onError() {
                    Logger.debugFormatted("taileLight", "onError url: %s", url);
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both broadcast types carry an effect array and a player id and take the same path; any other
     * message class is ignored.
     */
    private void handleEffectPush(MessageNano msg) {
        if (msg instanceof JmBcRoomEffect) {
            JmBcRoomEffect bc = (JmBcRoomEffect) msg;
            handlePlayerEffect(bc.effect, bc.playerId);
        } else if (msg instanceof JmBcPlayerEffect) {
            JmBcPlayerEffect bc = (JmBcPlayerEffect) msg;
            handlePlayerEffect(bc.effect, bc.playerId);
        }
    }

    /**
     * A null array leaves the player's previous effects in place. Arrays.asList wraps the array
     * without copying it, so the stored list, the chair manager's array and the PlayerEffects
     * event share the same elements.
     */
    private void handlePlayerEffect(JmEffect[] effect, long playerId) {
        if (effect == null)
            return;
        List<JmEffect> jmEffects = Arrays.asList(effect);
        mPlayerEffects.put(playerId, jmEffects);
        Logger.info(TAG, "handlePlayerEffect player id = " + playerId);
        // The room's chair manager gets the same effects before PlayerEffects is dispatched.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getChairManager()
                .updateEffect(playerId, effect);
        dispatchEvent(new PlayerEffects(playerId, jmEffects));
    }

    /**
     * Builds a chat line from the tip template. "%e" becomes the effect name, "%count" the
     * remaining time from timeoutSecond, and "%date" a date from timeout when it has exactly six
     * parts; a missing part becomes an empty string. The line is added to the room talk control as
     * a type-1 message carrying the effect id.
     */
    private void handleEffectTips(MessageNano msg) {
        if (msg == null)
            return;
        if (!(msg instanceof JmEffectTips))
            return;
        JmEffectTips tips = (JmEffectTips) msg;
        Logger.info(TAG, "handleEffectTips");
        String msgText = tips.msg;
        if (TextUtils.isEmpty(msgText))
            return;
        String date = "";
        // The six values are formatted in order under year, month, day, hour, minute and second
        // units; any other length leaves the date empty.
        if (tips.timeout.length == 6) {
            date = String.format("%d年%d月%d日%d时%d分%d秒", tips.timeout[0], tips.timeout[1], tips.timeout[2], tips.timeout[3], tips.timeout[4], tips.timeout[5]);
        }
        String count = "";
        if (tips.timeoutSecond > 0) {
            final int timeSecond = tips.timeoutSecond;
            // Leading zero units are dropped. 3725 seconds gives day 0, hour 1, minute 2, second 5
            // and so "1时2分5秒", while 45 gives "45秒". Zeros after a non-zero unit stay, so 3600
            // gives "1时0分0秒".
            final int day = timeSecond / 86400;
            final int hour = timeSecond % 86400 / 3600;
            final int minute = timeSecond % 3600 / 60;
            final int second = timeSecond % 60;
            count = String.format("%d天%d时%d分%d秒", day, hour, minute, second);

            if (day == 0) {
                count = String.format("%d时%d分%d秒", hour, minute, second);
                if (hour == 0) {
                    count = String.format("%d分%d秒", minute, second);
                    if (minute == 0) {
                        count = String.format("%d秒", second);
                    }
                }
            }
        }
        String str = msgText.replace("%e", tips.effectName).replace("%count", count).replace("%date", date);
        JMTalkMessage jmTalkMessage = new JMTalkMessage(tips.effectId);
        jmTalkMessage.setContent(str);
        jmTalkMessage.setType(1);
        jmTalkMessage.setData(new JMTalkBean());
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().addMessage(jmTalkMessage);

    }

}
