/*
 * Value holder pairing a message's text with a public, mutable selected flag.
 */
package app.sysmsg;

/**
 * 消息实体类
 */

public class SysMsgEntry {
    public  boolean selected;
    public String content;

    public  SysMsgEntry(boolean selected, String content) {
        this.selected=selected;
        this.content=content;
    }

    public String getContent() {
        return content;
    }
}
