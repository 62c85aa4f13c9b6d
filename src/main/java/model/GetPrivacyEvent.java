package model;

import pb.nano.JmUserExt;

/**
 * The user's privacy settings as loaded from the server.
 */
public class GetPrivacyEvent {
    private final JmUserExt.JmPrivacySettingRes privacySettingRes;

    public GetPrivacyEvent(JmUserExt.JmPrivacySettingRes privacySettingRes) {
        this.privacySettingRes = privacySettingRes;
    }

    public JmUserExt.JmPrivacySettingRes getPrivacySettingRes() {
        return privacySettingRes;
    }
}
