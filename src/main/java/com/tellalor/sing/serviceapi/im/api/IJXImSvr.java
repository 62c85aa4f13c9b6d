/*
 * Interface that exposes a non-null IJXImMgr and a readable, writable flag for whether the dialog
 * is showing.
 */
package com.tellalor.sing.serviceapi.im.api;

import org.jetbrains.annotations.NotNull;

public interface IJXImSvr {
    @NotNull
    IJXImMgr getImMgr();

    boolean isShowingImDialog();

    void setShowingImDialog(boolean showing);
}
