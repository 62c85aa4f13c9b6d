package appconfig;

import com.dalsarel.data.SharedData;

/**
 * The voice engine's app id: the last one the server gave, which the engine stores under
 * "AGORA_APPID" when it is set up with it; empty before that.
 */
public class AppIdProvider {
    public String getAppId() {
        return SharedData.getInstance().getString("AGORA_APPID", "");
    }
}
