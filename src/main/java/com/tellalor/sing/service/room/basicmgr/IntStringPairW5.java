/*
 * Pairs an int id with a name, each available through its public field or a getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntStringPairW5 {
    public int id;
    public String name;

    public IntStringPairW5(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }

    public String getName() { return name; }
}
