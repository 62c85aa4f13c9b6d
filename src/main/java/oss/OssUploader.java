package oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dalvenix.core.CoreValue;
import com.tellalor.sing.lib.oss.exception.OssException;
import com.tellalor.sing.service.app.JMPathData;

import java.util.Map;

import app.executor.ExecutorCenter;
import app.oss.OssUploadToken;
import app.oss.TokenRetriever;
import app.upload.oss.OssUploadTask;

/**
 * Uploads a local file to OSS on the executor: gets an upload token of the upload type, puts the
 * file under the token's path, and has OSS call the server back with the given params.
 */
public class OssUploader {

    private static final OssUploader instance = new OssUploader();

    public static OssUploader getInstance() {
        return instance;
    }

    public void upload(int uploadType, String localPath, OssUploadParams params, OssUploadCallback callback) throws OssException {
        OssUploadTask task = new FileUploadTask(uploadType, localPath)
                .setApplication(CoreValue.application)
                .setCallbackParams(params)
                .setListener(callback)
                .setFileName(localPath);
        ExecutorCenter.getInstance().execute(task);
    }

    /**
     * Puts one local file; its file name is the local path.
     */
    public static class FileUploadTask extends OssUploadTask {

        private final String localPath;

        public FileUploadTask(int uploadType, String localPath) {
            super(uploadType);
            this.localPath = localPath;
        }

        @Override
        public String getTag() {
            return "OssUpload:" + localPath;
        }

        @Override
        public void doUpload() {
            TokenRetriever.getInstance().getToken(uploadType, null, new TokenRetriever.TokenCallback() {
                @Override
                public void onSuccess(OssUploadToken token) {
                    put(token);
                }

                @Override
                public void onFailure(OssException e) {
                    onUploadFailed(e);
                }
            });
        }

        private void put(OssUploadToken token) {
            bucket = getBucketName(token);
            path = buildObjectKey(token);
            PutObjectRequest request = new PutObjectRequest(bucket, path, localPath);
            Map<String, String> callbackParams = buildCallbackParams(token);
            if (callbackParams != null) {
                request.setCallbackParam(callbackParams);
            }
            try {
                getOssClient(token).putObject(request);
                // the listeners hear the stored object's URL where the app reads uploads (its
                // resources' address), which they read the key from
                bucket = JMPathData.getOssCdnUrl(path);
                onUploadSuccess();
            } catch (ClientException e) {
                onUploadFailed(new OssException(769, e.getMessage()));
            } catch (ServiceException e) {
                onUploadFailed(new OssException(e.getStatusCode(), e.getRawMessage()));
            }
        }
    }
}
