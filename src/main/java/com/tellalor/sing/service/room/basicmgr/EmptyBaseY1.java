package com.tellalor.sing.service.room.basicmgr;

/**
 * Adds nothing to EmptyBaseT0, so only its type tells it apart.
 */
public class EmptyBaseY1 extends EmptyBaseT0 {
}
