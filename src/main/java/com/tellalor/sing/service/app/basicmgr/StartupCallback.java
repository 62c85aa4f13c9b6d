/*
 * Single no-argument callback invoked through onStartup.
 */
package com.tellalor.sing.service.app.basicmgr;

public interface StartupCallback {

    void onStartup();

}
