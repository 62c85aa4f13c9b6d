/*
 * Mutable holder for a group chat invite: a group id, name, icon and a list of avatar strings,
 * each read and replaced through its own getter and setter. The three strings start empty and the
 * list starts null, so readers must handle both.
 */
package com.tellalor.sing.service.im.imElem;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 拉人进群消息
 */
public final class GroupChatInviteBean {
    /**
     * This field has no initializer, so it stays null until setAvatarList runs. The getter hands
     * back this same list object, not a copy.
     */
    @Nullable
    private ArrayList<String> avatarList;
    @Nullable
    private String groupId = "";

    @Nullable
    private String name = "";

    @Nullable
    private String icon = "";

    @Nullable
    public final ArrayList<String> getAvatarList() {
        return this.avatarList;
    }

    @Nullable
    public final String getGroupId() {
        return this.groupId;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setAvatarList(@Nullable ArrayList<String> avatarList) {
        this.avatarList = avatarList;
    }

    public final void setGroupId(@Nullable String groupId) {
        this.groupId = groupId;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
