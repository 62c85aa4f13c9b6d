package servant;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.mars.service.IMarsProfile;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.data.transporter.http.ShortLinkTransporter;
import com.dalvenix.core.http.v2.CacheType;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

import app.request2.HandlerRequestExecutor;
import cache.CachedResponseData;
import network.ResponseBytes;
import network.mars.MarsProfileManager;
import protocol.RawResponse;
import request2.CachedRequest;
import task.TaskCallback;

/**
 * Base of the app's servant requests: a nano message sent to servant + function, answered by a
 * nano message. execute() sends it over Mars (TransmitCenter) when the connection service runs
 * and the request may use the long link (or useMarsFirst), else by HTTP POST to the short host's
 * CGI path. The answer or the error comes back on the main thread to onResponse / onError.
 */
public abstract class AppConfig<Req extends MessageNano, Rsp extends MessageNano> extends ServantRequest<Req, Rsp> {

    public static final String HEADER_APPID = "appid";
    public static final String HEADER_UID = "uid";
    public static final String HEADER_TOKEN = "token";

    private static final int DEFAULT_TIMEOUT = 20000;
    private static String sAppId = "";
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private Handler handler;

    public AppConfig(Req req) {
        super(req);
    }

    /**
     * The answer and the error are delivered on this handler; without one, on the main thread.
     */
    public AppConfig<Req, Rsp> setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public static void setAppId(String appId) {
        sAppId = appId;
    }

    public static String getAppId() {
        return sAppId;
    }

    /**
     * Path of the CGI the request is posted to on the short link.
     */
    @Override
    public String getCGIPath() {
        return "/tomsg";
    }

    /**
     * Whether the request goes through Mars even when it may only use the short link.
     */
    public boolean useMarsFirst() {
        return true;
    }

    @Override
    public int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    @Override
    public int getMaxRetryTimes() {
        return 1;
    }

    @Override
    public int getBackoffMultiplier() {
        return 1;
    }

    @Override
    public boolean needAuthed() {
        return true;
    }

    @Override
    public String getUrl() {
        IMarsProfile profile = MarsProfileManager.getProfile();
        return (profile.isSecure() ? "https://" : "http://") + profile.getShortHost() + ":" + profile.getShortPort() + getCGIPath();
    }

    /**
     * Sent as the packet's options: the app id and the account the connection holds.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_APPID, sAppId);
        TransmitCenter.AccountProvider account = TransmitCenter.getInstance().getAccountProvider();
        if (account != null) {
            headers.put(HEADER_UID, String.valueOf(account.getUid()));
            headers.put(HEADER_TOKEN, account.getAccountName() == null ? "" : account.getAccountName());
        }
        return headers;
    }

    @Override
    public byte[] encodeBody() throws Exception {
        Req req = getRequest();
        return req == null ? new byte[0] : MessageNano.toByteArray(req);
    }

    @Override
    public Rsp readResponseFromUniPacket(byte[] uniPacket) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(getRspProxy(), uniPacket == null ? new byte[0] : uniPacket);
    }

    public void execute() {
        execute(CacheType.NetOnly, null);
    }

    public void execute(CacheType cacheType) {
        execute(cacheType, null);
    }

    public void execute(CacheType cacheType, String cacheKey) {
        if (TransmitCenter.taskQueue != null && (useMarsFirst() || longLinkSupport())) {
            read(new HandlerRequestExecutor(), this);
        } else {
            ShortLinkTransporter transporter = new ShortLinkTransporter();
            transporter.cacheType = cacheType;
            transporter.cacheKey = cacheKey == null ? "" : cacheKey;
            read(transporter, new transport.HttpParams(getUrl(), getMethod(), getHeaders(), getBodyContentType(), getBody(), getTimeout()));
        }
    }

    private void read(final CachedRequest transporter, data.RequestParam params) {
        transporter.read(params, new TaskCallback<RawResponse>() {
            @Override
            public void onSuccess(RawResponse rawResponse) {
                boolean fromCache = false;
                try {
                    if (rawResponse.data instanceof CachedResponseData) {
                        CachedResponseData http = (CachedResponseData) rawResponse.data;
                        if (http.statusCode != 200) {
                            throw new DataException(http.statusCode, "http status " + http.statusCode);
                        }
                        fromCache = http.fromCache;
                    }
                    final Rsp rsp = onReadResponse(new ResponseBytes(rawResponse.data));
                    final boolean cached = fromCache;
                    deliver(() -> onResponse(rsp, cached));
                } catch (DataException e) {
                    deliver(() -> AppConfig.this.onError(e, transporter));
                }
            }

            @Override
            public void onCancelled() {
                cancel();
            }

            @Override
            public void onError(DataException e) {
                deliver(() -> AppConfig.this.onError(e, transporter));
            }
        });
    }

    private void deliver(Runnable runnable) {
        (handler != null ? handler : sMainHandler).post(() -> {
            if (!isCancelled()) {
                runnable.run();
            }
        });
    }
}
