/*
 * Callback interface for a view. It receives a non-null list of conversations and learns whether
 * sending an invite message succeeded, or gets a failure code.
 */
package com.tellalor.sing.share;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IInviteFriendView {

    void updateConversationList(@NotNull ArrayList<IMConversation> conversationList);

    void onSendInviteMessageSuccess();

    void onSendInviteMessageFailed(int code);
}
