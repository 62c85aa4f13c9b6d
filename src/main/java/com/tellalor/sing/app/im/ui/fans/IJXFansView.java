/*
 * Callbacks a fans screen receives: a list of fans, whether more exist, a follow result, and a
 * failed request.
 */
package com.tellalor.sing.app.im.ui.fans;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmFriendExt;

public interface IJXFansView {

    void showFansList(@NotNull List<JmFriendExt.JmFriender> it);

    void noMoreFans(boolean it);

    void afterFollowFans(long uid);

    void requestFansFailed();
}
