/*
 * Base for a task that uploads one file to OSS object storage. Callers set the application,
 * listener, file name and optional callback params through chained setters. When run is invoked,
 * it notifies onStart and hands off to the subclass's doUpload. Subclasses use the helpers here to
 * get a shared client refreshed with the token's STS credentials, derive the object key, and build
 * server callback params. Results reach the listener through onUploadSuccess and onUploadFailed.
 */
package app.upload.oss;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.executor.Task;
import app.log.Logger;
import app.oss.OssUploadToken;
import app.oss.TokenRetriever;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.google.protobuf.nano.MessageNano;
import com.tellalor.sing.lib.oss.exception.OssException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oss.OssUploadCallback;
import oss.OssUploadParams;

import servant.ServantPacket;

import org.json.JSONObject;

public abstract class OssUploadTask extends Task {

    public String bucket = "";
    public String path = "";
    public Application application;
    public OssUploadParams callbackParams;
    public OssUploadCallback listener;
    public String fileName;
    public long totalBytes;
    public long timestamp = 0L;
    /**
     * One client is shared by every task; it is created once, and after that only its credentials
     * are swapped for each token.
     */
    public static OSS sharedOssClient;

    public int uploadType;

    public OssUploadTask(int uploadType) {
        this.uploadType = uploadType;
        // Each task gets a strictly increasing timestamp, so two tasks with the same token prefix
        // and file name still get different object keys.
        this.timestamp = nextTimestamp();
    }

    private static long lastTimestamp;

    private static synchronized long nextTimestamp() {
        // Taking the max with last plus one keeps values increasing even when tasks are created in
        // the same millisecond or the clock steps back; e.g. two calls at 1000 ms give 1000 and
        // 1001.
        lastTimestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        return lastTimestamp;
    }

    public OssUploadTask setApplication(@NonNull Application application) {
        this.application = application;
        return this;
    }

    public OssUploadTask setCallbackParams(OssUploadParams params) {
        this.callbackParams = params;
        return this;
    }

    public OssUploadTask setListener(@NonNull OssUploadCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The default does nothing, and its throws clause lets overrides reject the task before
     * upload.
     */
    public OssUploadTask prepare() throws OssException {
        return this;
    }

    public OssUploadTask setFileName(@NonNull String fileName) {
        this.fileName = fileName;
        return this;
    }

    public static String buildEndpoint(OssUploadToken token){
        Uri endpointUrl = Uri.parse(token.getEndpoint());
        String authority = endpointUrl.getAuthority();
        // Keeps only the authority of the token endpoint and prefixes the bucket as a subdomain
        // under an http scheme; e.g. host h with bucket b gives host b.h.
        return "http://" + token.getBucket() + "." + authority;
    }

    public synchronized OSS getOssClient(OssUploadToken token) {
        String accessKeyId = token.getAccessKeyId();
        String accessSecret = token.getAccessKeySecret();
        String securityToken = token.getSecurityToken();
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId,
                        accessSecret, securityToken);

        // The class lock guards the static client, because the instance-level synchronized alone
        // does not stop different tasks racing on it.
        synchronized (OssUploadTask.class) {
        if (sharedOssClient == null) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(60 * 1000); // 连接超时
            conf.setSocketTimeout(60 * 1000); // socket超时
            conf.setMaxConcurrentRequest(2); // 最大并发请求数
            conf.setMaxErrorRetry(3); // 失败后最大重试次数
            // The first token's endpoint is fixed into the client; later calls update only the
            // credentials, never the endpoint.
            sharedOssClient = new OSSClient(application,
                    token.getEndpoint(), credentialProvider, conf);
        } else {
            sharedOssClient.updateCredentialProvider(credentialProvider);
        }
        return sharedOssClient;
        }
    }

    public String getBucketName(OssUploadToken token) {
        return token.getBucket();
    }

    /**
     * 获取上传文件在OSS上的文件路径名
     */
    public String buildObjectKey(OssUploadToken token) {
        // E.g. prefix img/, timestamp 1001 and file a.jpg give img/1001.jpg.
        return token.getPathPrefix() + this.timestamp +
                this.getFileExtension();
    }

    @Nullable
    public Map<String, String> buildCallbackParams(OssUploadToken token) {
        if (callbackParams == null) {
            // 不需要服务器回调
            return null;
        }
        // Returns two entries: callbackUrl from the token, and callbackBody, a JSON object holding
        // the Base64-encoded packet under data plus the upload type.
        Map<String, String> callbackMap = new HashMap<>();
        callbackMap.put("callbackUrl", token.getCallbackUrl());
        Map<String, Object> callbackBodyMap = new HashMap<>();
        ServantPacket request = new ServantPacket();
        request.func = callbackParams.getFunc();
        request.obj = callbackParams.getObject();
        request.req = callbackParams.getRequest();
        Map<String, String> options = new HashMap<>();
        // The key is recomputed here, so it matches the uploaded key as long as fileName has not
        // changed in between.
        options.put("file_url", buildObjectKey(token));
        options.put("session_key", token.getSessionKey());
        //传过来的参数
        Map<String, Object> callbackParamsOptions = callbackParams.getOptions();
        if (callbackParamsOptions != null && callbackParamsOptions.size() > 0) {
            Iterator<String> iterator = callbackParamsOptions.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Caller options are stringified and added after the defaults, so a caller key
                // named file_url or session_key replaces the default value.
                options.put(key, String.valueOf(callbackParamsOptions.get(key)));
            }
        }
        request.opt = options;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
        String encode = Base64.encodeToString(MessageNano.toByteArray(request), 0);
        callbackBodyMap.put("data", encode);
        callbackBodyMap.put("upload_type", uploadType);
        callbackMap.put("callbackBody", new JSONObject(callbackBodyMap).toString());
        return callbackMap;
    }

    public abstract void doUpload();


    @Override
    public void run() {
        listener.onStart(bucket, path, fileName);
        doUpload();
    }

    public void onUploadFailed(@NonNull OssException e) {
        Logger.error("NetChannel-BaseOssTask", "\u4e0a\u4f20\u4efb\u52a1\u5931\u8d25BaseOssTask Failed! Reason is-->" + e.getMessage());
        if (listener != null) {
            listener.onFailure(bucket, fileName, e);
        }

        // Reason code 403 also clears the token held by TokenRetriever.
        if (e.getReasonCode() == 403) {
            TokenRetriever.getInstance().clearToken();
        }
    }

    public void onUploadSuccess() {
        if (listener != null) {
            listener.onSuccess(bucket, path, fileName);
        }
    }

    public String getFileExtension() {
        int idx = fileName.lastIndexOf('.');
        // The check idx > 0 rejects names with no dot and names whose only dot is leading; e.g.
        // a.jpg gives .jpg, and .profile gives an empty string.
        return idx > 0 ? fileName.substring(idx) : "";
    }

}
