// Stand-in of the app's server (a host that can't be had): a refused call. Part of AppServer.
package appserver;

/**
 * A call the server refuses: ret (non-zero) and desc go back in the ServantResponse.
 */
public class ServantError extends Exception {
    public final int ret;

    public ServantError(int ret, String desc) {
        super(desc);
        this.ret = ret;
    }
}
