// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): the user's role in a game.
package com.volcengine.cloudcore.common.mode;

public enum Role {
    PLAYER
}
