/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.tellalor.sing.service.room.bean;

public class JMRoomNotice {
}
