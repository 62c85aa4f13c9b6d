/*
 * Reads ark.config from FileStorage's SDCard location into a JSONObject when an ArkConfig is
 * built. config stays null if the file is missing or unreadable, or if parsing fails; a parse
 * failure also reports through AppUtils.reportFailure.
 */
package app.config;

import com.dalvenix.core.file.FileStorage;
import com.tellalor.sing.util.AppUtils;
import com.tellalor.sing.util.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArkConfig {
    public JSONObject config = null;


    public ArkConfig() {
        loadConfig();
    }

    public final void loadConfig() {
        File file = FileStorage.getInstance().getFile(FileStorage.Location.SDCard, "ark.config");
        if (file == null || !file.canRead())
            return;

        String text = FileUtils.readText(file);
        try {
            config = new JSONObject(text);
        } catch (JSONException e) {
            AppUtils.reportFailure(false);
        }
    }

}
