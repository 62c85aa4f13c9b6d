/*
 * Carries one int index set at construction, with a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IndexHolder2 {

    public int index;
    public IndexHolder2(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
