/*
 * Holds one crack-egg record in a public field, and its getter returns that same object rather
 * than a copy.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a crack-egg record.
public class RecordHolder {
    public JmCrackEggExt.JmCrackEggRecord record;

    public RecordHolder(JmCrackEggExt.JmCrackEggRecord record) {
        this.record = record;
    }

    public JmCrackEggExt.JmCrackEggRecord getRecord() {
        return record;
    }
}
