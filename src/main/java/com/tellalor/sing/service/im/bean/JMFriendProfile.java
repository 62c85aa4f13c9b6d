/*
 * Adapts an IMFriendInfo to the profile summary interface for friend pickers, and adds a selection
 * flag kept only in this object. The display name is the remark when that is non-empty, and
 * otherwise the friend id, which also serves as the identity. There is no description, and a click
 * does nothing.
 */
package com.tellalor.sing.service.im.bean;

import android.content.Context;
import android.text.TextUtils;

import com.tellalor.sdk.im.interfaces.beans.IMFriendInfo;

public class JMFriendProfile implements JMProfileSummary {

    private boolean isSelected;
    private IMFriendInfo profile;

    public JMFriendProfile(IMFriendInfo profile) {
        this.profile = profile;
    }

    @Override
    public String getName() {
        String alia = profile.remark;
        if (!TextUtils.isEmpty(alia)) {
            return alia;
        } else {
            return profile.getFriendId();
        }
    }

    @Override
    public String getDescription() {
        return null;

    }

    @Override
    public String getIdentify() {
        return profile.getFriendId();
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void onClick(final Context context) {

    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


}
