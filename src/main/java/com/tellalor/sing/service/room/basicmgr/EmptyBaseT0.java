package com.tellalor.sing.service.room.basicmgr;

/**
 * Declares no members; LuckyDrawCountHolder and EmptyBaseY1 extend it.
 */
public class EmptyBaseT0 {
}
