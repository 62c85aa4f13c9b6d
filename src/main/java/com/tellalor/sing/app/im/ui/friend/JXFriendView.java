package com.tellalor.sing.app.im.ui.friend;

/**
 * Callbacks for a friend list: one row, a full refresh, and delete mode.
 */
public interface JXFriendView {

    void updateItem(long position);

    void updateView();

    void setDeleteModel();
}
