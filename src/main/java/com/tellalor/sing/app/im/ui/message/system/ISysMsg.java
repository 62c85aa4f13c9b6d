/*
 * Callback that receives the list of system message notices to display.
 */
package com.tellalor.sing.app.im.ui.message.system;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmSystemExt;

public interface ISysMsg {

    public void onSetList(@NotNull List<JmSystemExt.JmSystemMsgNotice> list) ;

}
