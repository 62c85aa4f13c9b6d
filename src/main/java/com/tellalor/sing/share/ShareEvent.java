/*
 * Event carrying an integer share type, which ShareManager posts on the event bus.
 */
package com.tellalor.sing.share;

public class ShareEvent {

    public int code;

    public ShareEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
