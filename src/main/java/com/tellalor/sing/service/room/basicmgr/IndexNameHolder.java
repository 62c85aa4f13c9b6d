/*
 * Pairs an int index with a name; only name has a getter, and index is read through the field.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IndexNameHolder {

    public int index;
    public String name;
    public IndexNameHolder(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
