// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): a place in the queue for a game.
package com.volcengine.cloudcore.common.mode;

public class QueueInfo {
}
