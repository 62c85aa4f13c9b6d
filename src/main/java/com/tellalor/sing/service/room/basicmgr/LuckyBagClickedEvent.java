/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.tellalor.sing.service.room.basicmgr;

public class LuckyBagClickedEvent {
}
