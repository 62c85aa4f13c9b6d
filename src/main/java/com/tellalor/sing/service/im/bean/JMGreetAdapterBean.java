package com.tellalor.sing.service.im.bean;

/**
 * One greeting line of the greeting list: its text, its id (a system greeting has 0, the "none"
 * row -1) and the text color.
 */
public class JMGreetAdapterBean {
    private String content;
    private int id;
    private int color;

    public JMGreetAdapterBean(String content, int id, int color) {
        this.content = content;
        this.id = id;
        this.color = color;
    }

    public JMGreetAdapterBean(String content, int color) {
        this(content, 0, color);
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
