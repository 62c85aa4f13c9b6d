/*
 * Pairs an int id with a name string, both exposed through public fields and getters.
 */
package com.tellalor.sing.service.room.basicmgr;

public class NamedRoomId {
    public int id;
    public String name;

    public NamedRoomId(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() { return name; }

    public int getId() { return id; }
}
