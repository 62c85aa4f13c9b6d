// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): extra media streams of a game.
package com.volcengine.cloudphone.apiservice;

public interface MultiMediaStreamService {
    interface MultiStreamListener {
    }
}
