/*
 * Serializable holder that pairs a long tag id with a JMTMessage; the constructor sets both fields
 * and setters can replace them. Serializing an instance succeeds only if the held message is
 * itself serializable or null.
 */
package com.tellalor.sing.app.im.bean;

import com.tellalor.sing.service.im.bean.JMTMessage;

import java.io.Serializable;

public class JXMessageCacheBean implements Serializable {
    private long mTagId;
    private JMTMessage mTimMessage;

    public JXMessageCacheBean(long tagId, JMTMessage message) {
        this.mTagId = tagId;
        this.mTimMessage = message;
    }

    public long getTagId() {
        return this.mTagId;
    }

    public void setTagId(long tagId) {
        this.mTagId = tagId;
    }

    public JMTMessage getTimMessage() {
        return this.mTimMessage;
    }

    public void setTimMessage(JMTMessage message) {
        this.mTimMessage = message;
    }

}
