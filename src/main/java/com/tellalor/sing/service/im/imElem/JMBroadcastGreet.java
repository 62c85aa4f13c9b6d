/*
 * Plain mutable holder for a greeting with content text, a play id and name, a room id and an int
 * type code.
 */
package com.tellalor.sing.service.im.imElem;

public class JMBroadcastGreet {

    private String content;
    /**
     * No field has an initializer, so the primitive ids and the type read 0 until set and the
     * strings read null.
     */
    private long playId;
    private String playName;
    private long roomId;
    private int type;

    public String getContent() {
        return content;
    }

    public long getPlayId() {
        return playId;
    }

    public String getPlayName() {
        return playName;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
