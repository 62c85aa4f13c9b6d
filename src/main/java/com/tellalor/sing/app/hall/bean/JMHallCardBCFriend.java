/*
 * Type codes compared against the type field of broadcast friend entries.
 */
package com.tellalor.sing.app.hall.bean;

public class JMHallCardBCFriend {
    public static final int BcFriendTypeNone = 0;
    public static final int BcFriendTypeHead = 1;
    public static final int BcFriendTypeNormal = 2;
}
