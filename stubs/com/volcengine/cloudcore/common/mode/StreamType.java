// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): which streams a game sends.
package com.volcengine.cloudcore.common.mode;

public enum StreamType {
    BOTH
}
