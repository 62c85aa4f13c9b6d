// Stand-in for Tencent Mars' StnLogic (the STN long/short link; com.tencent.mars:mars-core, not on Maven
// Central), written from its callers in the app (mars.MarsServiceImpl, MarsServiceNative, HostConfig).
//
// Each task goes through the app's ICallBack as in Mars: req2Buf fills the request body, the body goes
// out, the answer goes to buf2Resp, and onTaskEnd closes the task. Pushes from the server go to onPush.
// Long link: one TCP connection to the address of setLonglinkSvrAddr (the host may first be resolved by
// the app's onNewDns). Every packet on it, both ways, is
//     int32 cmdId | int32 taskId | int32 bodyLength | body          (big-endian)
// An answer carries the taskId of its request; a packet with taskId 0 is a push.
// Short link (tasks with channelSelect 1 only): an HTTP POST of the body to
// http://<shortLinkHostList[0]>:<port of setShortlinkSvrAddr><cgi>; the answer's body goes to buf2Resp.
package com.tencent.mars.stn;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StnLogic {
    private static final String TAG = "mars.StnLogic";

    /** getLongLinkIdentifyCheckBuffer: the long link needs no identify step. */
    public static final int ECHECK_NEVER = 2;
    /** buf2Resp: the answer could not be handled and the task is to end. 0 means handled. */
    public static final int RESP_FAIL_HANDLE_TASK_END = -14;

    // channelSelect bits
    private static final int CHANNEL_SHORT = 1;
    private static final int CHANNEL_LONG = 2;
    // errType of onTaskEnd
    private static final int ERR_OK = 0;
    private static final int ERR_SOCKET = 4;
    private static final int ERR_HTTP = 5;
    private static final int ERR_ENCODE = 7;
    private static final int ERR_SERVER = 8;
    private static final int ERR_LOCAL = 9;
    // connect status of reportConnectInfo; the callers treat 4 as connected
    private static final int LINK_DISCONNECTED = 0;
    private static final int LINK_CONNECTING = 2;
    private static final int LINK_CONNECTED = 4;
    private static final int DEFAULT_TIMEOUT_MS = 15000;

    public static class CgiProfile {
        public long taskStartTime;
        public long startSendPacketTime;
        public long readPacketFinishedTime;
        public long taskEndTime;
        public int channelType;
    }

    public static class Task {
        private static final AtomicInteger nextId = new AtomicInteger(1);

        public int taskID;
        public int cmdID;
        public String cgi;
        public ArrayList<String> shortLinkHostList;
        public int channelSelect;
        public boolean needAuthed;
        /**
         * limitFlow, limitFrequency and longPolling are never read in this stub, so no flow or
         * frequency limit is applied and a long-polling task is sent and timed like any other
         * task, unlike Mars, which acts on these flags.
         */
        public boolean limitFlow;
        public boolean limitFrequency;
        public boolean longPolling;
        public int retryCount = -1;
        public int totalTimeout = -1;
        public Object userContext;

        public Task(int channelSelect, int cmdID, String cgi, ArrayList<String> shortLinkHostList) {
            this.taskID = nextId.getAndIncrement();
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed(String host);

        String[] onNewDns(String host);

        void onPush(int cmdId, int channelID, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect, String host);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode, CgiProfile profile);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        /**
         * This stub never calls getLongLinkIdentifyCheckBuffer or onLongLinkIdentifyResp, so a
         * task uses the long link as soon as TCP connects; Mars asks for the identify buffer after
         * each connect and skips that step only when it returns ECHECK_NEVER. requestDoSync,
         * requestNetCheckShortLinkHosts, isLogoned and reportTaskProfile are not called here
         * either.
         */
        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    private static volatile ICallBack callBack;
    private static volatile String longLinkHost;
    private static volatile int[] longLinkPorts = new int[0];
    private static volatile int shortLinkPort = 80;
    private static volatile int clientVersion;
    private static final Map<String, String[]> backupIPs = new ConcurrentHashMap<>();
    private static final Map<Integer, Pending> tasks = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stn-worker");
        t.setDaemon(true);
        return t;
    });
    private static final Object linkLock = new Object();
    private static Socket socket;
    private static DataOutputStream out;

    private static class Pending {
        final Task task;
        final CgiProfile profile = new CgiProfile();
        int retriesLeft;

        Pending(Task task) {
            this.task = task;
            // A retryCount of -1 gives zero retries here, while in Mars -1 asks for its default
            // retry count, so a task left at -1 gets a single try only in this stub.
            this.retriesLeft = Math.max(task.retryCount, 0);
            profile.taskStartTime = System.currentTimeMillis();
        }
    }

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        longLinkHost = host;
        longLinkPorts = ports == null ? new int[0] : ports;
    }

    public static void setShortlinkSvrAddr(int port) {
        shortLinkPort = port;
    }

    /**
     * The version is stored but no packet carries it, because the long-link header here has no
     * version field, whereas the default packer of Mars writes the client version into every
     * long-link packet header.
     */
    public static void setClientVersion(int version) {
        clientVersion = version;
    }

    /** Addresses to dial for host when its own name can't be reached. */
    public static void setBackupIPs(String host, String[] ips) {
        if (host != null && ips != null) {
            backupIPs.put(host, ips);
        }
    }

    public static void makesureLongLinkConnected() {
        worker.execute(() -> {
            try {
                ensureLongLink();
            } catch (IOException e) {
                Log.w(TAG, "long link connect failed: " + e);
            }
        });
    }

    /** Signalling keeps a mobile radio awake in Mars; a TCP link to this machine needs none. */
    public static void keepSignalling() {
    }

    /**
     * Both arguments are ignored here, where Mars uses them to set the signalling period and how
     * long signalling lasts.
     */
    public static void setSignallingStrategy(long period, long keepTime) {
    }

    public static void startTask(Task task) {
        Pending pending = new Pending(task);
        tasks.put(task.taskID, pending);
        int timeout = task.totalTimeout > 0 ? task.totalTimeout : DEFAULT_TIMEOUT_MS;
        worker.schedule(() -> end(task.taskID, ERR_LOCAL, -1), timeout, TimeUnit.MILLISECONDS);
        worker.execute(() -> send(pending));
    }

    /** Drops the task: no callback is made for it any more. */
    public static void stopTask(int taskID) {
        tasks.remove(taskID);
    }

    public static boolean hasTask(int taskID) {
        return tasks.containsKey(taskID);
    }

    /** Closes the long link; the tasks still waiting for an answer on it end with a socket error. */
    public static void reset() {
        worker.execute(() -> closeLink("reset"));
    }

    // ---- on the worker thread ----------------------------------------------------------------------

    private static void send(Pending p) {
        Task task = p.task;
        if (!tasks.containsKey(task.taskID)) {
            return;
        }
        ICallBack cb = callBack;
        boolean useLong = (task.channelSelect & CHANNEL_LONG) != 0;
        String host = useLong ? longLinkHost : firstShortHost(task);
        if (task.needAuthed && !cb.makesureAuthed(host)) {
            // not authed yet: ask again shortly, until the task's timeout ends it
            worker.schedule(() -> send(p), 500, TimeUnit.MILLISECONDS);
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int[] errCode = new int[1];
        if (!cb.req2Buf(task.taskID, task.userContext, body, errCode, useLong ? CHANNEL_LONG : CHANNEL_SHORT, host)) {
            end(task.taskID, ERR_ENCODE, errCode[0]);
            return;
        }
        p.profile.startSendPacketTime = System.currentTimeMillis();
        p.profile.channelType = useLong ? CHANNEL_LONG : CHANNEL_SHORT;
        try {
            if (useLong) {
                ensureLongLink();
                synchronized (linkLock) {
                    writePacket(out, task.cmdID, task.taskID, body.toByteArray());
                }
                cb.trafficData(body.size() + 12, 0);
            } else {
                byte[] answer = post(host, task.cgi, body.toByteArray());
                cb.trafficData(body.size(), answer.length);
                onAnswer(task.taskID, answer, CHANNEL_SHORT);
            }
        } catch (IOException e) {
            Log.w(TAG, "task " + task.taskID + " send failed: " + e);
            if (useLong) {
                closeLink(e.toString());
            }
            if (p.retriesLeft-- > 0) {
                worker.schedule(() -> send(p), 1000, TimeUnit.MILLISECONDS);
            } else {
                end(task.taskID, useLong ? ERR_SOCKET : ERR_HTTP, -1);
            }
        }
    }

    private static String firstShortHost(Task task) {
        return task.shortLinkHostList == null || task.shortLinkHostList.isEmpty() ? longLinkHost : task.shortLinkHostList.get(0);
    }

    private static void ensureLongLink() throws IOException {
        synchronized (linkLock) {
            if (socket != null && !socket.isClosed()) {
                return;
            }
            if (longLinkHost == null || longLinkPorts.length == 0) {
                throw new IOException("no long link address");
            }
            ICallBack cb = callBack;
            cb.reportConnectInfo(LINK_CONNECTING, LINK_CONNECTING);
            ArrayList<String> hosts = new ArrayList<>();
            String[] dns = cb.onNewDns(longLinkHost);
            if (dns != null) {
                for (String ip : dns) {
                    hosts.add(ip);
                }
            }
            hosts.add(longLinkHost);
            String[] backups = backupIPs.get(longLinkHost);
            if (backups != null) {
                for (String ip : backups) {
                    hosts.add(ip);
                }
            }
            IOException last = null;
            for (String h : hosts) {
                for (int port : longLinkPorts) {
                    Socket s = new Socket();
                    try {
                        s.connect(new InetSocketAddress(h, port), 5000);
                        socket = s;
                        out = new DataOutputStream(s.getOutputStream());
                        Thread reader = new Thread(() -> readLoop(s), "stn-longlink-reader");
                        reader.setDaemon(true);
                        reader.start();
                        cb.reportConnectInfo(LINK_CONNECTED, LINK_CONNECTED);
                        return;
                    } catch (IOException e) {
                        last = e;
                        s.close();
                    }
                }
            }
            cb.reportConnectInfo(LINK_DISCONNECTED, LINK_DISCONNECTED);
            throw last != null ? last : new IOException("long link: no address");
        }
    }

    private static void closeLink(String why) {
        synchronized (linkLock) {
            if (socket == null) {
                return;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
            out = null;
        }
        Log.i(TAG, "long link closed: " + why);
        ICallBack cb = callBack;
        if (cb != null) {
            cb.reportConnectInfo(LINK_DISCONNECTED, LINK_DISCONNECTED);
        }
        for (Pending p : tasks.values()) {
            if (p.profile.startSendPacketTime != 0 && (p.profile.channelType == CHANNEL_LONG)) {
                end(p.task.taskID, ERR_SOCKET, -1);
            }
        }
    }

    private static void readLoop(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int cmdId = in.readInt();
                int taskId = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                ICallBack cb = callBack;
                cb.trafficData(0, body.length + 12);
                if (taskId == 0) {
                    cb.onPush(cmdId, CHANNEL_LONG, body);
                } else {
                    worker.execute(() -> onAnswer(taskId, body, CHANNEL_LONG));
                }
            }
        } catch (IOException e) {
            worker.execute(() -> {
                if (socket == s) {
                    closeLink(e.toString());
                }
            });
        }
    }

    private static void onAnswer(int taskID, byte[] body, int channel) {
        Pending p = tasks.get(taskID);
        if (p == null) {
            return;
        }
        p.profile.readPacketFinishedTime = System.currentTimeMillis();
        int[] errCode = new int[1];
        int handled = callBack.buf2Resp(taskID, p.task.userContext, body, errCode, channel);
        if (handled == 0) {
            end(taskID, ERR_OK, 0);
        } else {
            end(taskID, ERR_SERVER, handled);
        }
    }

    private static void end(int taskID, int errType, int errCode) {
        Pending p = tasks.remove(taskID);
        if (p == null) {
            return;
        }
        p.profile.taskEndTime = System.currentTimeMillis();
        callBack.onTaskEnd(taskID, p.task.userContext, errType, errCode, p.profile);
    }

    /**
     * The header is 12 bytes (cmdId, taskId, body length); the default long-link packer of Mars
     * writes a 20-byte header of header length, client version, cmd id, sequence and body length,
     * so the two framings differ.
     */
    private static void writePacket(DataOutputStream o, int cmdId, int taskId, byte[] body) throws IOException {
        o.writeInt(cmdId);
        o.writeInt(taskId);
        o.writeInt(body.length);
        o.write(body);
        o.flush();
    }

    private static byte[] post(String host, String cgi, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http", host, shortLinkPort, cgi == null ? "/" : cgi).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(DEFAULT_TIMEOUT_MS);
            c.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body);
            }
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    answer.write(buf, 0, n);
                }
                return answer.toByteArray();
            }
        } finally {
            c.disconnect();
        }
    }
}
