/*
 * Keeps the exact list reference passed to the constructor and returns that same reference from
 * its getter; nothing is copied.
 */
package app.model2;

import app.account.IUserProfile;

import java.util.List;

/**
 * Profiles loaded by one batch query.
 */
public class UserListEvent {
    private final List<IUserProfile> userList;

    public UserListEvent(List<IUserProfile> userList) {
        this.userList = userList;
    }

    public List<IUserProfile> getUserList() {
        return userList;
    }
}
