// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): statistics of the local stream.
package com.volcengine.cloudcore.common.mode;

public class LocalStreamStats {
}
