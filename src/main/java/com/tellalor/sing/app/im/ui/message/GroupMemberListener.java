/*
 * Notified when a group is dismissed or its members are kicked, and told which member performed
 * the action.
 */
package com.tellalor.sing.app.im.ui.message;

import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;

import java.util.List;

public interface GroupMemberListener {

    void onGroupDismissed(String groupId, IMGroupMemberInfo operator);
    
    void onMemberKicked(String groupId, IMGroupMemberInfo operator, List<IMGroupMemberInfo> kickedMembers);

}
