/*
 * Integer sex codes; UNKNOWN is 0, so an unset int field reads as unknown.
 */
package com.tellalor.sing.app.hall.bean;

public class JMHallCardSexType {
    public static final int UNKNOWN = 0;
    public static final int MAIL = 1;
    public static final int FEMAIL = 2;
}
