/*
 * A mutable box around a single boolean, with no logic.
 */
package com.tellalor.sing.service.room.basicmgr;

public class BooleanHolder {
        public boolean value;
    }
