package com.tellalor.sing.service.room.basicmgr;

/**
 * An int id with a name, e.g. a server error code with its message.
 */
public class IntStringPair {
    private final int id;
    private final String name;

    public IntStringPair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
