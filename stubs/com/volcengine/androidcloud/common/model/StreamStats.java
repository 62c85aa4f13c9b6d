// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): statistics of the game stream.
package com.volcengine.androidcloud.common.model;

public class StreamStats {
}
