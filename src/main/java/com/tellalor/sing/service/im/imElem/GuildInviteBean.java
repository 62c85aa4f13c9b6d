/*
 * Mutable holder for an invite with an icon, a message, a name and a numeric union id, each with a
 * plain getter and setter.
 */
package com.tellalor.sing.service.im.imElem;

import org.jetbrains.annotations.Nullable;

public final class GuildInviteBean {
    @Nullable
    private String icon = "";
    @Nullable
    private String message = "";
    @Nullable
    private String name = "";
    /**
     * This is a boxed Long that defaults to 0, not null, so an untouched bean reads 0. setUnionId
     * can still store null, and unboxing that throws NullPointerException.
     */
    @Nullable
    private Long unionId = 0L;

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Long getUnionId() {
        return this.unionId;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setUnionId(@Nullable Long unionId) {
        this.unionId = unionId;
    }
}
