// Stand-in of the app's server (a host that can't be had): the upgrade servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.policy.DeviceInfo;
import app.policy.UpgradeInfo;
import servant.ServantPacket;

/**
 * upgrade.UpGradeExtObj: the release published last (publish), offered to a device that reports an
 * older client version (GetDeviceReport); a device up to date gets an empty answer.
 */
public class UpgradeFunctions {
    static final String SERVANT = "upgrade.UpGradeExtObj";

    private volatile UpgradeInfo release;

    UpgradeFunctions(AppServer server) {
        server.register(SERVANT, "GetDeviceReport", this::getDeviceReport);
    }

    /**
     * upgradeType: 1 optional, 2 forced, 3 downloaded in the background.
     */
    public void publish(String version, int upgradeType, String downloadUrl, String... tips) {
        UpgradeInfo info = new UpgradeInfo();
        info.targetVersion = version;
        info.upgradeType = upgradeType;
        info.downloadUrl = downloadUrl;
        info.tips = tips;
        release = info;
    }

    private UpgradeInfo getDeviceReport(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        DeviceInfo device = MessageNano.mergeFrom(new DeviceInfo(), packet.req);
        UpgradeInfo offer = release;
        return offer != null && isOlder(device.clientVersion, offer.targetVersion) ? offer : new UpgradeInfo();
    }

    private static boolean isOlder(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
