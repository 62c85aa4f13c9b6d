// Stand-in of the app's server (a host that can't be had): one client's link. Part of AppServer.
package appserver;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Who is calling: a long-link connection (pushes can go to it) or one HTTP call; uid is set once
 * the caller logged in on the link or named a known token.
 */
public class Session {
    final Socket socket;
    private final DataOutputStream out;
    public volatile long uid;

    Session(Socket socket) throws IOException {
        this.socket = socket;
        this.out = socket == null ? null : new DataOutputStream(socket.getOutputStream());
    }

    public boolean isLongLink() {
        return socket != null;
    }

    /**
     * One long-link packet: cmdId, taskId (0 for a push), body length, body.
     */
    synchronized void write(int cmdId, int taskId, byte[] body) throws IOException {
        out.writeInt(cmdId);
        out.writeInt(taskId);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }
}
