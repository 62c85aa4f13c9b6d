/*
 * Pairs an int id with a name, and only the name has a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntNamePair {
    public int id;
    public String name;

    public IntNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() { return name; }
}
