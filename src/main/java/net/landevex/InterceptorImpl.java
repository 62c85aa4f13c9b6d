/*
 * Acts as an OkDownload connect interceptor that runs the download strategy's Wi-Fi check for the
 * chain's task and its network-availability check, then gets or creates the chain's connection and
 * executes it.
 */
package net.landevex;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.liulishuo.okdownload.core.connection.DownloadConnection;

import com.liulishuo.okdownload.OkDownload;

import com.liulishuo.okdownload.core.download.DownloadChain;

import com.liulishuo.okdownload.core.interceptor.Interceptor;

public class InterceptorImpl implements Interceptor.Connect {

    @NonNull
    @Override
    public DownloadConnection.Connected interceptConnect(DownloadChain chain) throws IOException {
        // Both checks run before execute, so if either throws, no connection is executed.
        OkDownload.with().downloadStrategy().inspectNetworkOnWifi(chain.getTask());
        OkDownload.with().downloadStrategy().inspectNetworkAvailable();
        return chain.getConnectionOrCreate().execute();
    }
}
