/*
 * Holds one luck-gain message in a public field, and the getter hands back that same reference.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a luck gain.
public class LuckGainHolder {
    public JmCrackEggExt.JmCrackEggLuckGain luckGain;

    public LuckGainHolder(JmCrackEggExt.JmCrackEggLuckGain luckGain) {
        this.luckGain = luckGain;
    }

    public JmCrackEggExt.JmCrackEggLuckGain getLuckGain() {
        return luckGain;
    }
}
