/*
 * Picks the long-link, API, web and resource hosts for the current environment and loads them into
 * a Mars connection profile. onBeforeConfig must run first because it creates the profile that
 * applyMarsConfig and the setters write to. The use*Config callbacks then fill the profile, and
 * onConfigApplied hands it to MarsProfileManager and sets the HTTP base URL. Hosts live in static
 * fields chosen by the same test, debug or release branch in every getter and setter, so a setter
 * changes what its getter returns across the whole process. A custom server setting replaces every
 * host; otherwise backup IPs for the long-link host come from a DNS-over-HTTPS lookup.
 */
package app.web.config;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile;
import com.dalvenix.core.connect.service.CustomMarsServiceProfile;
import com.tencent.mars.stn.StnLogic;
import com.tellalor.base.kt.CoroutineForJavaKt;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.http.dns.DnsOverHttps;

import java.net.InetAddress;
import java.util.List;

import app.core.ConfigProvider;
import app.log.Logger;
import mars.remote.MarsServiceProxy;
import network.mars.MarsProfileManager;
import servant.AppConfig;
import servant.ServantRequest;

import okhttp3.OkHttpClient;

public class HostConfig implements ConfigProvider {
    public DefaultMarsProfile marsProfile;

    public static String debugApiHost = "alpha.devhost.example";
    public static String releaseApiHost = "api.staging.example";

    public static String releaseSjmHost = "gw.production.example";
    public static String debugSjmHost = "alpha.devhost.example";

    public static String releaseHost = "api.staging.example";
    public static String pushHost = "push.production.example";

    public static String ossBaseUrl = "https://web-assets.storage.example";

    public static String resBaseUrl = "https://res.production.example";

    /**
     * Test builds read resources from ossBaseUrl, which setOssBaseUrl and useCustomServer can
     * replace; all other builds use resBaseUrl.
     */
    public static String getResBaseUrl() {
        if (CoreValue.isTestEnv()) {
            return ossBaseUrl;
        }
        return resBaseUrl;
    }

    public void setOssBaseUrl(String baseUrl) {
        ossBaseUrl = baseUrl;
    }

    /**
     * 长连接使用的 host
     */
    public static String getMarsHost() {
        // A Debug URI setting selects debugSjmHost, other test settings select releaseHost, and
        // non-test builds select pushHost. setMarsHost writes to the same field this reads.
        if (CoreValue.isTestEnv()) {
            if (CoreValue.getUriSetting() == CoreValue.UriSetting.Debug) {
                return debugSjmHost;
            } else {
                return releaseHost;
            }
        } else {
            return pushHost;
        }

    }

    /**
     * 根据实际不同环境获取,不同域名
     *
     * @return 返回当前环境真正的host
     */
    public static String getWebBaseUrl() {
        // The test values are fixed strings that setApiHost does not change; the production value
        // follows releaseSjmHost.
        if (CoreValue.isTestEnv()) {
            if (CoreValue.getUriSetting() == CoreValue.UriSetting.Debug) {
                return "https://alpha.devhost.example";
            } else {
                return "https://api.staging.example";
            }
        } else {
            return "https://" + releaseSjmHost + "/";
        }
    }

    /**
     * Returns a bare host with no scheme. In production it reads the same releaseSjmHost field as
     * getWebBaseUrl.
     */
    public static String getApiHost() {
        if (CoreValue.isTestEnv()) {
            if (CoreValue.getUriSetting() == CoreValue.UriSetting.Debug) {
                return debugApiHost;
            } else {
                return releaseApiHost;
            }
        } else {
            return releaseSjmHost;
        }
    }

    @Override
    public void onConfigApplied() {
        HttpRequestProvider httpRequestProvider = HttpRequestProvider.getInstance();
        // The base URL is the long-link host followed by a path, and no scheme is added here.
        httpRequestProvider.setBaseUrl(getMarsHost() + "/cache/servlet");
        MarsProfileManager.setProfile(marsProfile);
    }

    public static String getUploadUrl() {
        // Plain concatenation: an API host of myhost:8080 gives myhost:8080/res/uploading.
        return getApiHost() + "/res/uploading";
    }

    @Override
    public void useTestConfig() {
        // All three environments share applyMarsConfig, which reads the environment from CoreValue
        // itself.
        applyMarsConfig();
    }

    @Override
    public void useDebugConfig() {
        applyMarsConfig();
    }

    @Override
    public void useReleaseConfig() {
        applyMarsConfig();
    }

    @Override
    public void onBeforeConfig() {
        // Creates a new profile. applyMarsConfig and the setters dereference marsProfile, so
        // calling them before this throws a NullPointerException.
        this.marsProfile = new DefaultMarsProfile();
        ServantRequest.setServantHost("appservant");
        AppConfig.setAppId("1");
    }

    public final void applyMarsConfig() {
        marsProfile.setLongHost(getMarsHost());
        if (CoreValue.isTestEnv()) {
            // Test builds offer long-link ports 8888 and 443; production offers only 443.
            marsProfile.setLongPorts(new int[]{8888, 443});
        } else {
            marsProfile.setLongPorts(new int[]{443});
        }
        if (CoreValue.isTestEnv()) {
            // Test builds use plain port 80 for the short link, while production uses 443 with
            // secure set.
            marsProfile.setShortHost(getApiHost());
            marsProfile.setShortPort(80);
            marsProfile.setSecure(false);
        } else {
            marsProfile.setShortHost(getApiHost());
            marsProfile.setShortPort(443);
            marsProfile.setSecure(true);
        }
        // The developer's own server (the custom Mars profile setting) takes the place of the
        // hosts above: plain links to its host and ports, no backup IPs and no DNS lookup.
        String customHost = CustomMarsServiceProfile.readHost();
        if (!customHost.isEmpty()) {
            useCustomServer(customHost, CustomMarsServiceProfile.readApiPort(), CustomMarsServiceProfile.readLongPort());
            return;
        }

        // Backup IPs come from a DNS-over-HTTPS lookup built on the shared OkHttp client.
        OkHttpClient okHttpClient = HttpRequestProvider.getInstance().getOkHttpClient();
        DnsOverHttps dnsOverHttps = HttpRequestProvider.getInstance().getDnsOverHttpsInstance(okHttpClient);
        CoroutineForJavaKt.doRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The host is read again when the Runnable runs, and the addresses reach the
                    // profile and the Mars service proxy only after the lookup returns.
                    List<InetAddress> inetAddresses = dnsOverHttps.lookupHttps(getMarsHost());
                    String[] ips = new String[inetAddresses.size()];
                    for (int i = 0; i < inetAddresses.size(); i++) {
                        // Removes any slash from the printed address.
                        ips[i] = inetAddresses.get(i).getHostAddress().replace("/", "");
                    }
                    marsProfile.setBackupIps(ips);
                    MarsServiceProxy.getInstance().setBackupIps(ips);
                } catch (Throwable t) {
                    Logger.errorWithException("HttpRequestProvider", "lookup dns error" + getMarsHost(), t);
                }
            }
        });

    }

    /**
     * Long link to host:longPort, short link, HTTP API and resources at host:apiPort, all plain.
     */
    public void useCustomServer(String host, int apiPort, int longPort) {
        // Writes through the environment-selected static fields, so getMarsHost and getApiHost
        // return the custom host from then on.
        setMarsHost(host, new int[]{longPort});
        setApiHost(host + ":" + apiPort);
        // setApiHost stored host:port as the short host. These lines replace it with the bare host
        // and a separate port, so they must come after that call.
        marsProfile.setShortHost(host);
        marsProfile.setShortPort(apiPort);
        marsProfile.setSecure(false);
        // Clears the profile's backup IPs so none from an earlier lookup remain.
        marsProfile.setBackupIps(new String[0]);
        // resources, uploads among them, are read from the same server
        resBaseUrl = "http://" + host + ":" + apiPort;
        ossBaseUrl = resBaseUrl;
    }

    public void setBackupIps(String[] backupIps) {
        marsProfile.setBackupIps(backupIps);
        // Also passes the list to StnLogic for the profile's current long host, so the long host
        // must already be set.
        StnLogic.setBackupIPs(marsProfile.getLongHost(), marsProfile.getBackupIps());
    }

    /**
     * For example, in a debug test build setMarsHost(h, {9000}) stores h in debugSjmHost, and
     * getMarsHost then returns h to the profile.
     */
    public void setMarsHost(String marsHost, int[] longPorts) {
        if (CoreValue.isTestEnv()) {
            if (CoreValue.getUriSetting() == CoreValue.UriSetting.Debug) {
                debugSjmHost = marsHost;
            } else {
                releaseHost = marsHost;
            }
        } else {
            pushHost = marsHost;
        }
        marsProfile.setLongHost(getMarsHost());
        marsProfile.setLongPorts(longPorts);
    }

    public void setApiHost(String apiHost) {
        if (CoreValue.isTestEnv()) {
            if (CoreValue.getUriSetting() == CoreValue.UriSetting.Debug) {
                debugApiHost = apiHost;
            } else {
                releaseApiHost = apiHost;
            }
        } else {
            releaseSjmHost = apiHost;
        }
        // Unlike setMarsHost, this gives the profile the argument directly instead of reading it
        // back through the getter.
        marsProfile.setShortHost(apiHost);
    }
}
