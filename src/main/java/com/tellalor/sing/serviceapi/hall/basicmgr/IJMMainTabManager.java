/*
 * Declares main tab access: a request call plus a getter whose result may be null.
 */
package com.tellalor.sing.serviceapi.hall.basicmgr;

import app.proto.MainTab;

import org.jetbrains.annotations.Nullable;

public interface IJMMainTabManager {
    @Nullable
    MainTab[] getMainTabs();

    void reqMainTabs();
}
