/*
 * Holds one luck message in a public field, returned as the same reference by its getter.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a luck value.
public class LuckHolder {
    public JmCrackEggExt.JmCrackEggLuck luck;

    public LuckHolder(JmCrackEggExt.JmCrackEggLuck luck) {
        this.luck = luck;
    }

    public JmCrackEggExt.JmCrackEggLuck getLuck() {
        return luck;
    }
}
