/*
 * Keeps four url-keyed lookup tables in memory and builds cache file paths under a base directory.
 * Each table is mirrored to its own private SharedPreferences file. init must run first: it fixes
 * the base directory, opens the four preference files and their editors, and calls loadAll to fill
 * the maps from disk. Each put method writes both the map and the editor and commits
 * synchronously, so memory and file agree once it returns. The get methods read only the maps.
 */
package app.im2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class CacheStore {
    /**
     * Maps a url to the urlHash passed to putUrl.
     */
    public static Map<String, String> urlMap = new HashMap();
    public static SharedPreferences urlPrefs;
    public static SharedPreferences.Editor urlEditor;
    /**
     * Maps a url to the path passed to putCache.
     */
    public static Map<String, String> cacheMap = new HashMap();
    public static SharedPreferences cachePrefs;
    public static SharedPreferences.Editor cacheEditor;
    /**
     * Stored with putInt, which is why loadAll casts these preference values to Integer.
     */
    public static Map<String, Integer> cacheNumberMap = new HashMap();
    public static SharedPreferences cacheNumberPrefs;
    public static SharedPreferences.Editor cacheNumberEditor;
    public static Map<String, String> cacheDataMap = new HashMap();
    public static SharedPreferences cacheDataPrefs;
    public static SharedPreferences.Editor cacheDataEditor;
    /**
     * Ends with a slash once init has run. Before that it is null, which makes getCachePath return
     * an empty string.
     */
    public static String baseDir;
    public static int sizeLimit;

    /**
     * Empties the four maps and the four preference files, committing each one; files written
     * under baseDir are not deleted here.
     */
    public static void clearAll() {
        urlMap.clear();
        cacheMap.clear();
        cacheNumberMap.clear();
        cacheDataMap.clear();
        urlEditor.clear();
        urlEditor.commit();
        cacheEditor.clear();
        cacheEditor.commit();
        cacheNumberEditor.clear();
        cacheNumberEditor.commit();
        cacheDataEditor.clear();
        cacheDataEditor.commit();
    }

    /**
     * Returns 0 for a url that was never given a number, so callers need no null check.
     */
    public static Integer getCacheNumber(String url) {
        return !cacheNumberMap.containsKey(url) ? Integer.valueOf(0) : cacheNumberMap.get(url);
    }

    public static void init(Context context, int sizeLimit, String baseDir) {
        // The slash is appended before the value is stored so getCachePath can concatenate
        // directly: a baseDir of /data/c becomes /data/c/.
        if (!baseDir.endsWith("/")) {
            baseDir = baseDir + "/";
        }

        // Creates the whole directory chain if it is missing.
        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        CacheStore.baseDir = baseDir;
        CacheStore.sizeLimit = sizeLimit;
        urlPrefs = context.getSharedPreferences("IMService_Urls", Context.MODE_PRIVATE);
        urlEditor = urlPrefs.edit();
        cachePrefs = context.getSharedPreferences("IMService_Caches", Context.MODE_PRIVATE);
        cacheEditor = cachePrefs.edit();
        cacheNumberPrefs = context.getSharedPreferences("IMService_CachesNumber", Context.MODE_PRIVATE);
        cacheNumberEditor = cacheNumberPrefs.edit();
        cacheDataPrefs = context.getSharedPreferences("IMService_CachesCachesData", Context.MODE_PRIVATE);
        cacheDataEditor = cacheDataPrefs.edit();
        // Runs last because it reads from the preference objects assigned just above.
        loadAll();
    }

    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * Creates the urlHash folder as a side effect, then joins the parts: baseDir /c/, urlHash ab
     * and url x.png give /c/ab/x.png. The url is used as a file name unchanged.
     */
    public static String getCachePath(String urlHash, String url) {
        if (TextUtils.isEmpty(baseDir)) {
            return "";
        } else {
            String path = baseDir + urlHash;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            path = path + File.separator + url;
            return path;
        }
    }

    /**
     * Merges the stored entries into the maps without clearing them first. A key that is both in
     * memory and on disk ends up with the stored value.
     */
    public static void loadAll() {
        Map<String, ?> all = urlPrefs.getAll();
        Iterator iterator = all.entrySet().iterator();

        Map.Entry<?, ?> urlEntry;
        String urlValue;
        while (iterator.hasNext()) {
            urlEntry = (Map.Entry) iterator.next();
            urlValue = (String) urlEntry.getValue();
            urlMap.put((String) urlEntry.getKey(), urlValue);
        }

        all = cachePrefs.getAll();
        iterator = all.entrySet().iterator();

        Map.Entry<?, ?> cacheEntry;
        while (iterator.hasNext()) {
            cacheEntry = (Map.Entry) iterator.next();
            //这里是否需要内存
            String val = (String) cacheEntry.getValue();
            cacheMap.put((String) cacheEntry.getKey(), val);
        }

        all = cacheNumberPrefs.getAll();
        iterator = all.entrySet().iterator();

        Map.Entry<?, ?> numberEntry;
        Integer number;
        while (iterator.hasNext()) {
            numberEntry = (Map.Entry) iterator.next();
            number = (Integer) numberEntry.getValue();
            cacheNumberMap.put((String) numberEntry.getKey(), number);
        }
        all = cacheDataPrefs.getAll();
        iterator = all.entrySet().iterator();

        Map.Entry<?, ?> dataEntry;
        String data;
        while (iterator.hasNext()) {
            dataEntry = (Map.Entry) iterator.next();
            data = (String) dataEntry.getValue();
            cacheDataMap.put((String) dataEntry.getKey(), data);
        }
    }

    /**
     * commit writes synchronously on the calling thread; the other three put methods follow the
     * same pattern.
     */
    public static void putCacheData(String url, String data) {
        cacheDataMap.put(url, data);
        cacheDataEditor.putString(url, data);
        cacheDataEditor.commit();
    }

    public static void putCacheNumber(String url, Integer number) {
        cacheNumberMap.put(url, number);
        cacheNumberEditor.putInt(url, number);
        cacheNumberEditor.commit();
    }

    public static void putCache(String url, String path) {
        cacheMap.put(url, path);
        cacheEditor.putString(url, path);
        cacheEditor.commit();
    }

    public static void putUrl(String url, String urlHash) {
        urlMap.put(url, urlHash);
        urlEditor.putString(url, urlHash);
        urlEditor.commit();
    }

    /**
     * Returns null when the url has no entry, as getCache and getUrl also do.
     */
    public static String getCacheData(String url) {
        return cacheDataMap.get(url);
    }

    public static String getCache(String url) {
        return cacheMap.get(url);
    }

    public static String getUrl(String url) {
        return urlMap.get(url);
    }
}
