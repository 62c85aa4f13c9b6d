/*
 * Pairs an int id with a name, and only the name has a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntStringPairY2 {
    public int id;
    public String name;

    public IntStringPairY2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() { return name; }
}
