/*
 * Records wall-clock times of three OkHttp call events and reports two latencies measured from
 * call start. connectFailed also sets the connect end time, so getConnectLatency covers failed
 * attempts too. When an event fires more than once, the last firing wins.
 */
package net.ixveno;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class CallTimingListener extends EventListener {

    public long callStartMillis;
    public long connectEndMillis;
    public long responseHeadersMillis;

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStartMillis = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        connectEndMillis = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        connectEndMillis = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeadersMillis = System.currentTimeMillis();
    }

    /**
     * @return 获取从发起call 到开始接收响应头的时间（包括连接时间）
     */
    public long getResponseLatency() {
        // E.g. a call start at 1000 ms and headers at 1250 ms give 250.
        return responseHeadersMillis - callStartMillis;
    }

    /**
     * @return 获取从发起call 到连接结束的耗时
     */
    public long getConnectLatency() {
        // Uses whichever of connectEnd or connectFailed fired last.
        return connectEndMillis - callStartMillis;
    }
}
