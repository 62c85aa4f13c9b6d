/*
 * Pairs a count with a label, and the constructor takes the label first, the reverse of the field
 * order.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntStringPairW3 {
    public int count;
    public String label;

    public IntStringPairW3(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public int getCount() { return count; }

    public String getLabel() { return label; }
}
