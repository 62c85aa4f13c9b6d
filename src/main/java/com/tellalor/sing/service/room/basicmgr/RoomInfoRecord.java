/*
 * Groups seven public fields with no constructor or methods, so unset fields keep the Java
 * defaults of zero, false or null.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomInfoRecord {
    public long createTime;
    public String cover;
    public int id;
    public boolean locked;
    public String name;
    public String notice;
    public String owner;
}
