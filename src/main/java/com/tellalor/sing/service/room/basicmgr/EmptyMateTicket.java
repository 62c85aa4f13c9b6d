/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.tellalor.sing.service.room.basicmgr;

public class EmptyMateTicket {
}
