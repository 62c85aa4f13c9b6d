// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): the kind of on-screen keyboard (an int annotation).
package com.volcengine.cloudcore.common.mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KeyboardType {
}
