/*
 * Loads config objects from JSON text through Gson, from one of two places. Bundled assets are
 * memoized in a process-wide map keyed by file name. Files in a config folder under the app's
 * external files directory are read fresh on each call and give null when absent, empty or
 * unparsable. A lazily created shared instance carries the folder setting that buildConfigPath
 * uses.
 */
package app.config2;

import android.text.TextUtils;

import com.dalsarel.data.DKerry;
import com.dalsarel.data.FileData;

import java.io.File;
import java.util.HashMap;

import com.blankj.utilcode.util.GsonUtils;

public class JsonConfigLoader {

    public static JsonConfigLoader instance;

    public static volatile HashMap<String, Object> cache = new HashMap<>();

    public String updateDir = "updatelist";
    public String prefix = "";
    public String configDir = "config";

    public JsonConfigLoader() {
    }

    /**
     * Lazily creates the shared loader; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static JsonConfigLoader getInstance() {
        if (instance == null) {
            synchronized (JsonConfigLoader.class) {
                if (instance == null) {
                    instance = new JsonConfigLoader();
                }
            }
        }
        return instance;
    }

    public <T> T loadFromAssets(Class<T> cls, String fileName, String extName) {
        // The cache key is fileName without extName, so one name loaded with two extensions shares
        // one entry; a null parse result is stored as null and so is re-read on the next call.
        Object result = cache.get(fileName);
        if(result!=null) return (T)result;
        String fileString = FileData.getStringFromAssert(DKerry.getContext(), fileName+"."+extName);
        result = GsonUtils.fromJson(fileString, cls);
        cache.put(fileName, result);
        return (T)result;
    }

    public <T> T loadFromExternal(Class<T> cls, String fileName) {
        String fileString = FileData.getStringFromExternalFiles(DKerry.getContext(), buildConfigPath(fileName));
        T t=null;
        // Null or empty text skips parsing and returns null; a Gson failure is swallowed and also
        // yields null.
        if(!TextUtils.isEmpty(fileString))
            try {
                t = GsonUtils.fromJson(fileString, cls);
            } catch (Exception e) {
                // unparsable config is treated as missing
            }
        return t;
    }

    public final String buildConfigPath(String fileName){
        // With configDir "config" and name "home", this gives "/config/home.js" where the
        // separator is "/".
        return File.separator + configDir + File.separator + fileName + ".js";
    }
}
