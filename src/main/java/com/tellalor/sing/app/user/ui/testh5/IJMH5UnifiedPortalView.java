/*
 * View contract that receives a non-null list of JMH5Info entries to redraw the portal.
 */
package com.tellalor.sing.app.user.ui.testh5;

import com.tellalor.sing.app.user.login.bean.JMH5Info;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IJMH5UnifiedPortalView {
    void refreshView(@NotNull List<JMH5Info> list);
}
