/*
 * Callbacks for privilege results: the loaded privilege list, the worn ids after a successful
 * switch, or a failure message.
 */
package com.tellalor.sing.app.room.privilege;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmCommonExt;

public interface IMyPrivilegeView {
    void onGetUserPrivilegesSuccess(@NotNull List<JmCommonExt.UserPrivilege> privileges);
    void onSwitchPrivilegeSuccess(@NotNull long[] wearIds);
    void onSwitchPrivilegeFailed(@NotNull String msg);
}
