/*
 * Builds, caches and hands out the frame-by-frame egg animations for three states (0 normal, 1
 * change, 2 change happening), with one shared instance reached through getManager. init must run
 * first: it reads the theme, then initDurations stores eggConfig, whose per-frame durations the
 * builders read, and only then does it start a task that fills both caches. Themed animations come
 * from a theme path holding numbered PNG files and land in animationCache; built-in ones come from
 * drawable resources and land in downloadAnimCache. Cache entries are SoftReferences, so a cleared
 * or null entry is rebuilt on the next request.
 */
package app.egg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.common.uitls.BitmapLoader;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggConfigInfo;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggThemeBean;

import app.egg.contract.EggManagerHost;

import app.display2.DensityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;

import app.service.ServiceLocator;

import app.executor.ExecutorCenter;
import app.executor.Task;

/**
 * 蛋 - 动画资源
 */
public class EggAnimResourceManager {


    /**
     * Per-frame time in milliseconds for the change-happening frames; indices 0 through 14 give up
     * to 15 frames, or 1500 ms.
     */
    public static int defaultFrameDuration = 100;
    /**
     * Set only by initDurations and null until then, so every builder that reads a duration from
     * it needs init to have run.
     */
    public JMEggConfigInfo eggConfig;
    /**
     * Copied from eggTheme in init; when true, refreshAllAnims skips the themed load.
     */
    public boolean defaultTheme = true; //用于标记是不是默认皮肤
    public Map<String, Drawable> drawableCache = new WeakHashMap<>();

    /**
     * Application context captured when the singleton is built; loadResourceFrame resolves
     * drawable names and the package name against it.
     */
    public Context context = BaseApplication.getApplication();
    /**
     * Themed animations keyed by state 0, 1 and 2; both the init task and callers write it,
     * through a ConcurrentHashMap.
     */
    public Map<Integer, SoftReference<AnimationDrawable>> animationCache = new ConcurrentHashMap<>();
    /**
     * Built-in resource animations keyed by state. Its size is what getCachedCount reports, so it
     * reaches 3 once states 0 to 2 are all stored.
     */
    public Map<Integer, SoftReference<AnimationDrawable>> downloadAnimCache = new ConcurrentHashMap<>();
    public JMEggThemeBean eggTheme = new JMEggThemeBean();

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which the JVM
     * does once, on the first getManager call.
     */
    public static class InstanceHolder {
        public static final EggAnimResourceManager INSTANCE = new EggAnimResourceManager();

        public static EggAnimResourceManager getInstance() {
            return INSTANCE;
        }
    }


    public static EggAnimResourceManager getManager() {
        return InstanceHolder.getInstance();
    }

    /**
     * 初始化资源配置
     */
    public void init() {
        // The theme is read before initAnimResources, because that task's refreshAllAnims reads
        // eggTheme and defaultTheme.
        eggTheme = ServiceLocator.getService(EggManagerHost.class).getEggThemes();
        defaultTheme = eggTheme.isDefaultTheme();
        // eggConfig must be set before the task below builds any frames, because the builders read
        // their durations from it; swapping these two calls risks a null eggConfig inside that
        // task.
        initDurations();
        initAnimResources();
    }

    public void initDurations() {
        eggConfig = ServiceLocator.getService(EggManagerHost.class).getEggSession().getConfig();
        long wholeTime = eggConfig.getWholeAnimTime();
        // This return only skips the logging; eggConfig is already stored above, so a zero or
        // negative whole time still leaves the durations usable.
        if (wholeTime <= 0) {
            return;
        }
        Logger.infoFormatted("eggHelper", " init duration time wholeTime:%d", wholeTime);
        // Logs each per-frame duration times a fixed multiplier; for example, a normalDuration of
        // 40 logs 1000. Nothing here changes the durations.
        Logger.debugFormatted("eggHelper", " init duration time normalDuration:%d,specialDuration:%d, giftshowDuration:%d, chaningDuration:%d",
                eggConfig.getNormalDuration() * 25,
                eggConfig.getSpecialDuration() * 12,
                eggConfig.getGiftShowDuration(),
                defaultFrameDuration * 14);
    }

    public boolean isDefaultTheme() {
        return defaultTheme;
    }

    public JMEggThemeBean getEggTheme() {
        return eggTheme;
    }

    /**
     * Counts built-in entries, including those whose SoftReference has already been cleared.
     */
    public int getCachedCount() {
        return downloadAnimCache.size();
    }

    public final void initAnimResources() {
        // The work runs inside an ExecutorCenter Task: themed loads go first, then the built-in
        // preload.
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            public void run() {
                EggAnimResourceManager.this.refreshAllAnims();
                EggAnimResourceManager.this.preloadDefaultAnims();
            }

            @NonNull
            @Override
            public String getTag() {
                return "EggAnimResourceManager.initAnim";
            }
        });
    }

    public void preloadDefaultAnims() {
        // Runs only while the cache is empty, so an entry already put there by getDefaultAnim
        // skips the whole preload; otherwise the map ends up holding states 0, 1 and 2.
        if (downloadAnimCache.size() == 0) {
            downloadAnimCache.put(0, new SoftReference<>(createDefaultAnim(0)));
            downloadAnimCache.put(1, new SoftReference<>(createDefaultAnim(1)));
            downloadAnimCache.put(2, new SoftReference<>(createDefaultAnim(2)));
        }
    }

    public final void refreshAllAnims() {
        // A default theme has no themed files, so only the built-in preload runs; each load below
        // also stores its result in animationCache under its state.
        if (EggAnimResourceManager.getManager().isDefaultTheme()) {
            return;
        }

        loadNormalAnim(eggTheme);
        loadBreakChangeAnim(eggTheme);
        loadChangeHappeningAnim(eggTheme);
    }

    /**
     * Maps a state to built-in frames: 0 gives normal frames with normalDuration, 1 gives change
     * frames with specialDuration, and 2 or any other value gives change-happening frames at 100
     * ms each.
     */
    public final AnimationDrawable createDefaultAnim(int currentStatus) {
        switch (currentStatus) {
            case 0:
                return buildFrameAnim("egg_normal_%d", 25, eggConfig.getNormalDuration());
            case 1:
                return buildFrameAnim("egg_change_%d", 11, eggConfig.getSpecialDuration());
            case 2:
                return buildFrameAnim("egg_change_happen_%d", 14, defaultFrameDuration);
            default:
                return buildFrameAnim("egg_change_happen_%d", 14, defaultFrameDuration);
        }
    }

    /**
     * Returns the cached themed animation for the state, rebuilding it when there is no entry or
     * its SoftReference was cleared. A null build is cached too, so reference.get() yields null
     * and the next call tries again.
     */
    public AnimationDrawable getEggAnim(int currentStatus, JMEggThemeBean theme) {
        SoftReference<AnimationDrawable> reference = animationCache.get(currentStatus);
        if (reference == null) {
            AnimationDrawable defaultAnim = initAnimDrawable(currentStatus, theme);
            animationCache.put(currentStatus, new SoftReference<>(defaultAnim));
            return defaultAnim;
        }

        AnimationDrawable animDrawable = reference.get();
        if (animDrawable == null) {
            animDrawable = initAnimDrawable(currentStatus, theme);
            animationCache.put(currentStatus, new SoftReference<>(animDrawable));
        }
        return animDrawable;
    }

    /**
     * Unknown states fall back to the normal animation here, whereas createDefaultAnim falls back
     * to change-happening; for example, state 5 gives normal frames on a themed load.
     */
    public final AnimationDrawable initAnimDrawable(int currentStatus, JMEggThemeBean theme) {
        Logger.infoFormatted(TAG, "initAnimDrawable currentStatus =%d", currentStatus);
        switch (currentStatus) {
            case 1:
                return loadBreakChangeAnim(theme);
            case 2:
                return loadChangeHappeningAnim(theme);
            case 0:
            default:
                return loadNormalAnim(theme);
        }
    }

    /**
     * Loads only when the theme carries a normal path and otherwise returns null without touching
     * the cache; a result is stored under state 0.
     */
    public final AnimationDrawable loadNormalAnim(JMEggThemeBean theme) {
        AnimationDrawable anim = null;
        if (theme != null && theme.getAndroidBreakEggNormalZipUrl() != null) {
            anim = getNormalAnim(theme.getAndroidBreakEggNormalZipUrl());
            animationCache.put(0, new SoftReference<>(anim));
        }
        return anim;
    }

    /**
     * Same rule as loadNormalAnim, using the change-happening path and state 2.
     */
    public final AnimationDrawable loadChangeHappeningAnim(JMEggThemeBean theme) {
        AnimationDrawable anim = null;
        if (theme != null && theme.getAndroidEggChangeHappeningZipUrl() != null) {
            anim = getNormalToChangeAnim(theme.getAndroidEggChangeHappeningZipUrl());
            animationCache.put(2, new SoftReference<>(anim));
        }
        return anim;
    }

    /**
     * Same rule as loadNormalAnim, using the break-change path and state 1.
     */
    public final AnimationDrawable loadBreakChangeAnim(JMEggThemeBean theme) {
        AnimationDrawable anim = null;
        if (theme != null && theme.getAndroidBreakEggChangeZipUrl() != null) {
            anim = getSpecialAnim(theme.getAndroidBreakEggChangeZipUrl());
            animationCache.put(1, new SoftReference<>(anim));
        }
        return anim;
    }

    /**
     * Same lookup-and-rebuild rule as getEggAnim, but over built-in resource frames and
     * downloadAnimCache.
     */
    public AnimationDrawable getDefaultAnim(int eggStatus) {
        SoftReference<AnimationDrawable> reference = downloadAnimCache.get(eggStatus);
        if (reference == null) {
            AnimationDrawable defaultAnim = createDefaultAnim(eggStatus);
            downloadAnimCache.put(eggStatus, new SoftReference<>(defaultAnim));
            return defaultAnim;
        }

        AnimationDrawable animDrawable = reference.get();
        if (animDrawable == null) {
            animDrawable = createDefaultAnim(eggStatus);
            downloadAnimCache.put(eggStatus, new SoftReference<>(animDrawable));
        }
        return animDrawable;
    }

    /**
     * 获取开蛋正常动画
     * 1. 优先从下载目录获取
     * 2. 如果下载目录不可用，从drawable获取
     *
     * @return 开蛋正常背景动画
     */
    public AnimationDrawable getNormalAnim(String downloadDir) {
        Logger.infoFormatted(TAG, "getNormalAnimDrawable filePath =%s", downloadDir);
        // An empty path, a path that is not a directory, or any exception while reading all fall
        // back to the built-in indices 0 to 25.
        if (TextUtils.isEmpty(downloadDir)) {
            return buildFrameAnim("egg_normal_%d", 25, eggConfig.getNormalDuration());
        }

        try {
            File dir = new File(downloadDir);
            if (!dir.isDirectory()) {
                return buildFrameAnim("egg_normal_%d", 25, eggConfig.getNormalDuration());
            }

            // Every frame built here plays for normalDuration, because buildDownloadAnim uses that
            // value for each frame.
            return buildDownloadAnim(dir, "egg_normal_%d", 25);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(TAG, "getNormalAnimDrawable error %s", e.getMessage());
            return buildFrameAnim("egg_normal_%d", 25, eggConfig.getNormalDuration());
        }
    }

    /**
     * 获取变身前播放的动画
     * 1. 优先从下载目录获取
     * 2. 如果下载目录不可用，从drawable获取
     *
     * @return 变身前播放的动画
     */
    public AnimationDrawable getNormalToChangeAnim(String downloadDir) {
        Logger.infoFormatted(TAG, "getNormalToChangeAnimDrawable filePath =%s", downloadDir);
        // Falls back to 100 ms built-in change-happening frames on an empty path, a non-directory
        // or an exception.
        if (TextUtils.isEmpty(downloadDir)) {
            return buildFrameAnim("egg_change_happen_%d", 14, defaultFrameDuration);
        }

        try {
            File dir = new File(downloadDir);
            if (!dir.isDirectory()) {
                return buildFrameAnim("egg_change_happen_%d", 14, defaultFrameDuration);
            }
            return buildDownloadAnim(dir, "egg_change_happen_%d", 14);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.infoFormatted(TAG, "getNormalToChangeAnimDrawable error =%s", e.getMessage());
            return buildFrameAnim("egg_change_happen_%d", 14, defaultFrameDuration);
        }
    }

    /**
     * 获取开蛋特殊动画
     * 1. 优先从下载目录获取
     * 2. 如果下载目录不可用，从drawable获取
     *
     * @return 开蛋特殊动画
     */
    public AnimationDrawable getSpecialAnim(String downloadDir) {
        Logger.infoFormatted(TAG, "getSpecialAnimDrawable filePath =%s", downloadDir);
        // Falls back to built-in change frames with specialDuration on an empty path, a
        // non-directory or an exception.
        if (TextUtils.isEmpty(downloadDir)) {
            return buildFrameAnim("egg_change_%d", 11, eggConfig.getSpecialDuration());
        }

        try {
            File dir = new File(downloadDir);
            if (!dir.isDirectory()) {
                return buildFrameAnim("egg_change_%d", 11, eggConfig.getSpecialDuration());
            }
            return buildDownloadAnim(dir, "egg_change_%d", 11);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(TAG, "getSpecialAnimDrawable error =%s", e.getMessage());
            return buildFrameAnim("egg_change_%d", 11, eggConfig.getSpecialDuration());
        }
    }

    /*******************************************************************************************************************
     *
     * 下载以及API内部的资源处理方法
     *
     ********************************************************************************************************************/

    /**
     * 构建默认动画（应用自带资源）
     */
    public AnimationDrawable buildFrameAnim(String resourceNameFormat, int count, int duration) {
        try {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            // Indices 0 through count inclusive are tried, so a count of 25 means up to 26 frames;
            // names with no drawable are skipped, so gaps shorten the animation instead of failing
            // it.
            for (int i = 0; i <= count; i++) {
                Drawable drawable = loadResourceFrame(resourceNameFormat, i);
                if (drawable == null) {
                    continue;
                }

                animationDrawable.addFrame(drawable, duration);
            }

            // One-shot means the animation stops on its last frame, which lets EggShiftView treat
            // the summed frame durations as the end time.
            animationDrawable.setOneShot(true);
            return animationDrawable;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(TAG, "getDefaultAnimDrawable error %s", e.getMessage());
            // Returns null on failure, and callers pass it on unchanged, so a caller can receive
            // no animation.
            return null;
        }
    }

    /**
     * 构建下载资源动画
     * 从目录中按帧名读取图片，拆解成帧
     */
    public final AnimationDrawable buildDownloadAnim(File frameDir, String resourceFormat, int maxCount) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        File[] files = frameDir.listFiles();
        // listFiles returns null when the directory cannot be listed; an empty animation comes
        // back then, not null, so the callers' resource fallback is not taken.
        if (files == null) {
            Logger.errorFormatted(TAG, "getDownloadAnimDrawable is error %s", resourceFormat);
            return animationDrawable;
        }

        // The file count caps the highest index searched: with 5 files and a maxCount of 25, the
        // names egg_normal_0.png to egg_normal_5.png are looked for; with 40 files, indices 0 to
        // 25.
        int drawableCount = Math.min(files.length, maxCount);

        Logger.debugFormatted(TAG, "getDownloadAnimDrawable file count= %d, drawableCount= %d", files.length, maxCount);
        for (int i = 0; i <= drawableCount; i++) {
            String frameFileName = String.format(resourceFormat, i) + ".png";
            // Linear search by exact file name; the first match ends the scan, and a missing name
            // just leaves that index out.
            for (File file : files) {
                if (TextUtils.equals(file.getName(), frameFileName)) {
                    BitmapDrawable bitmap = loadBitmapDrawable(file.getAbsolutePath());
                    if (bitmap != null) {
                        Logger.debugFormatted(TAG, "addFrame %s", frameFileName);
                        // Every downloaded frame uses normalDuration, whichever animation is being
                        // built.
                        animationDrawable.addFrame(bitmap, eggConfig.getNormalDuration());
                    }
                    break;
                }
            }
        }
        animationDrawable.setOneShot(true);
        return animationDrawable;
    }


    public final BitmapDrawable loadBitmapDrawable(String localPath) {
        Logger.infoFormatted(TAG, "getBitmapDrawable %s", localPath);
        try (FileInputStream fis = new FileInputStream(localPath)) {
            // Decodes through BitmapLoader with 200 by 152 dp passed as the size;
            // try-with-resources closes the stream.
            Bitmap bitmap = BitmapLoader.decodeFileDescriptor(fis.getFD(), DensityUtil.dp2px(200.0F), DensityUtil.dp2px(152.0F));
            return new BitmapDrawable(BaseApplication.getApplication().getResources(), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(TAG, "getBitmapDrawable error %s", e.getMessage());
        }
        // Returns null on any failure, and buildDownloadAnim then leaves that frame out.
        return null;
    }

    public final Drawable loadResourceFrame(String resourceNameFormat, int currentIndex) {
        Logger.debugFormatted(TAG, "getEggAnimDrawable preDrawable = %s, index = %d", resourceNameFormat, currentIndex);
        Resources resources = context.getResources();
        String resourceName = String.format(resourceNameFormat, currentIndex);
        // getIdentifier returns 0 when no drawable has that name, so the resId > 0 check turns a
        // missing frame into null.
        int resId = resources.getIdentifier(resourceName, "drawable", context.getPackageName());
        Drawable drawable = null;
        if (resId > 0) {
            drawable = resources.getDrawable(resId);
        }
        return drawable;
    }

    private static final String TAG = "EggAnimResourceManager";
}
