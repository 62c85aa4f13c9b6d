/*
 * Lazily creates one shared Mars profile and reconfigures it from the current URI setting on every
 * fetch. A custom profile is chosen only in a test environment, with the stored flag on, while no
 * profile exists yet; setProfile() can install one beforehand.
 */
package network.mars;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.mars.service.IMarsProfile;
import com.dalvenix.core.connect.service.CustomMarsServiceProfile;
import com.dalvenix.core.connect.service.MarsServiceProfile;
import com.tellalor.sing.util.ConfigStore;

import app.log.Logger;

public class MarsProfileManager {
  public static IMarsProfile profile;

  public static IMarsProfile getProfile() {
    if (CoreValue.isTestEnv() && isCustomProfileEnabled() && profile == null) {
      profile = new CustomMarsServiceProfile();
    }
    if (profile == null) {
      profile = new MarsServiceProfile();
    }
    applyProfile(profile);
    return profile;
  }
  public static void applyProfile(IMarsProfile profile2) {
    boolean testMode;
    boolean libMode;
    // Test turns on the backup flag and Debug turns on test mode; every other setting clears both
    // flags.
    switch (CoreValue.getUriSetting()) {
      case Test:
        testMode = true;
        libMode = false;
        break;
      case Debug:
        testMode = false;
        libMode = true;
        break;
      default:
        testMode = false;
        libMode = false;
        break;
    }
    Logger.infoFormatted("MarsServiceProfile", "setMarsProfile test:%b debug:%b", testMode, libMode);
    profile2.setTestMode(libMode);
    profile2.setBackup(testMode);
  }

  public static boolean isCustomProfileEnabled() {
    // Defaults to false when the key has never been stored.
    return ConfigStore.getDefault(CoreValue.application).getBoolean("MarsServiceProfileHelper_custom", false);
  }

  public static void setProfile(IMarsProfile profile2) {
    profile = profile2;
  }
}
