/*
 * View contract for receiving the list of user relation records to display.
 */
package com.tellalor.sing.app.relationwall;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmCommonExt;

public interface IViewRelation {
    void setList(@NotNull List<JmCommonExt.UserPPRel> list);
}
