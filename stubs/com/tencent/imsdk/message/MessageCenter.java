// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): downloads a message's file from its download URL (the IM's files, or HTTP) into the save path, reporting
// progress. Looking a URL up by uuid needs the IM server, which this machine doesn't have: that fails.
package com.tencent.imsdk.message;

import com.tencent.imsdk.common.IMCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageCenter {
    private static final int ERR_DOWNLOAD = 6014;
    private static final MessageCenter instance = new MessageCenter();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-download");
        t.setDaemon(true);
        return t;
    });

    public static MessageCenter getInstance() {
        return instance;
    }

    public void downloadMessageElement(DownloadParam param, IMCallback<DownloadProgressInfo> progressCallback, IMCallback completeCallback) {
        worker.execute(() -> {
            if (param.getDownloadUrl() == null || param.getDownloadUrl().isEmpty()) {
                completeCallback.fail(ERR_DOWNLOAD, "no download url for uuid " + param.getUuid());
                return;
            }
            try {
                download(param, progressCallback);
                completeCallback.success(null);
            } catch (IOException e) {
                completeCallback.fail(ERR_DOWNLOAD, e.toString());
            }
        });
    }

    public void getDownloadUrl(DownloadParam param, IMCallback<String> callback) {
        worker.execute(() -> callback.fail(ERR_DOWNLOAD, "no IM server to look up uuid " + param.getUuid()));
    }

    private void download(DownloadParam param, IMCallback<DownloadProgressInfo> progressCallback) throws IOException {
        URLConnection c = new URL(param.getDownloadUrl()).openConnection();
        try {
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + ((HttpURLConnection) c).getResponseCode());
            }
            long total = c.getContentLengthLong();
            File target = new File(param.getFileSavePath());
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[16384];
                long done = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    progressCallback.success(new DownloadProgressInfo(done, total > 0 ? total : done));
                }
            }
        } finally {
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).disconnect();
            }
        }
    }
}
