/*
 * Keeps one crack-egg broadcast object in a public field, readable directly or through the getter,
 * which returns that same reference.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a crack-egg broadcast.
public class BroadcastHolder {
    public JmCrackEggExt.CrackEggBroadcast broadcast;

    public BroadcastHolder(JmCrackEggExt.CrackEggBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    public JmCrackEggExt.CrackEggBroadcast getBroadcast() {
        return broadcast;
    }
}
