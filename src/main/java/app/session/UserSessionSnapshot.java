/*
 * Holds a copy of a session's data reference, pending flag, login index and token, filled through
 * its setters by UserSessionImpl.toSnapshot.
 */
package app.session;

public class UserSessionSnapshot {
    public UserData data;
    public boolean flag;
    public int index;
    public String token;

    public void setData(UserData data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
