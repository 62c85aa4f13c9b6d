/*
 * Holds a public, mutable name string and a long id, both set by the constructor.
 */
package com.tellalor.sing.service.room.basicmgr;

public class NamedIdPair {
    public String name;
    public long id;

    public NamedIdPair(String name2, long id2) {
        name = name2;
        id = id2;
    }
}
