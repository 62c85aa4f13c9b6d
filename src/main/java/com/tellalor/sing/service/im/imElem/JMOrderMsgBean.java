/*
 * Holds order message content plus two separate int codes, dataType and type. Both codes read 0
 * and content reads null until set.
 */
package com.tellalor.sing.service.im.imElem;

import org.jetbrains.annotations.Nullable;

public final class JMOrderMsgBean {
    @Nullable
    private String content;
    /**
     * This code is kept apart from type, so setting one never changes the other.
     */
    private int dataType;
    private int type;


    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final int getDataType() {
        return this.dataType;
    }

    public final int getType() {
        return this.type;
    }



    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public final void setType(int type) {
        this.type = type;
    }


}
