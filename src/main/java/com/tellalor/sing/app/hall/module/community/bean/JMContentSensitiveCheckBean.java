/*
 * Mutable holder for the result of a sensitive-content check: the filtered text and the text of a
 * warning popup. Both fields start null and the setters accept null, so callers must null-check
 * every getter result.
 */
package com.tellalor.sing.app.hall.module.community.bean;

import org.jetbrains.annotations.Nullable;

public final class JMContentSensitiveCheckBean {
    /**
     * 过滤后的文字内容
     */
    @Nullable
    private String checked_content;

    /**
     * 警告弹窗显示文字
     */
    @Nullable
    private String toast_text;

    @Nullable
    public final String getChecked_content() {
        return this.checked_content;
    }

    public final void setChecked_content(@Nullable String checked_content) {
        this.checked_content = checked_content;
    }

    @Nullable
    public final String getToast_text() {
        return this.toast_text;
    }

    public final void setToast_text(@Nullable String toast_text) {
        this.toast_text = toast_text;
    }
}
