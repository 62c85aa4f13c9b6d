// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): a frame of audio from a game stream.
package com.volcengine.cloudphone.base;

public class VeAudioFrame {
}
