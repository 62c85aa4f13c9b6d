package appstate;

import pb.nano.JmSystemExt;

/**
 * Posted when the server bans private chat, with its notice and the process it reached.
 */
public class BanPrivateChatEvent {

    private final JmSystemExt.JmSysToastMsg banInfo;
    private final String processName;

    public BanPrivateChatEvent(JmSystemExt.JmSysToastMsg banInfo, String processName) {
        this.banInfo = banInfo;
        this.processName = processName;
    }

    public JmSystemExt.JmSysToastMsg getBanInfo() {
        return banInfo;
    }

    public String getProcessName() {
        return processName;
    }
}
