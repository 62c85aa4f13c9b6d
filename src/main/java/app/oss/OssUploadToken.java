/*
 * Holds, unchanged, the nine values of one upload grant as passed to the constructor: the upload
 * type, the temporary credential trio, the bucket and path prefix, a callback URL, a session key
 * and the endpoint. Every field is final and has only a getter, so the values never change after
 * construction, and a new grant needs a new instance.
 */
package app.oss;

/**
 * STS credentials and target of one OSS upload, as TokenRetriever builds them from the server's answer.
 */
public final class OssUploadToken {
    private final int uploadType;
    private final String securityToken;
    private final String accessKeySecret;
    private final String accessKeyId;
    private final String bucket;
    private final String pathPrefix;
    private final String callbackUrl;
    private final String sessionKey;
    private final String endpoint;

    /**
     * No argument is checked, so a null string passed here comes back as null from its getter.
     */
    public OssUploadToken(int uploadType, String securityToken, String accessKeySecret, String accessKeyId,
                          String bucket, String pathPrefix, String callbackUrl, String sessionKey, String endpoint) {
        this.uploadType = uploadType;
        this.securityToken = securityToken;
        this.accessKeySecret = accessKeySecret;
        this.accessKeyId = accessKeyId;
        this.bucket = bucket;
        this.pathPrefix = pathPrefix;
        this.callbackUrl = callbackUrl;
        this.sessionKey = sessionKey;
        this.endpoint = endpoint;
    }

    public int getUploadType() {
        return uploadType;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
