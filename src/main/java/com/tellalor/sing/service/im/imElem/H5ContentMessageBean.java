/*
 * Wraps one HTML text string that starts empty. setHtmlText accepts null, so the getter may return
 * null.
 */
package com.tellalor.sing.service.im.imElem;

import org.jetbrains.annotations.Nullable;

public final class H5ContentMessageBean {
    @Nullable
    private String htmlText = "";

    @Nullable
    public final String getHtmlText() {
        return this.htmlText;
    }

    public final void setHtmlText(@Nullable String htmlText) {
        this.htmlText = htmlText;
    }
}
