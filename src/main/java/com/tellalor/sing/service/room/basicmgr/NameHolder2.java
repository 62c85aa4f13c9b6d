/*
 * Holds one public, mutable name string set by the constructor.
 */
package com.tellalor.sing.service.room.basicmgr;

public class NameHolder2 {
    public String name;

    public NameHolder2(String name2) {
        name = name2;
    }

    public String getName() {
        return name;
    }
}
