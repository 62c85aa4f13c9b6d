package com.tellalor.sing.app.guild;

import java.util.ArrayList;

import com.tellalor.sing.app.data.GuildInviteItemBean;

/**
 * The guild invite screen: the recent private contacts, the player search hits, and the result of
 * sending the invites.
 */
public interface IGuildInviteView {
    void updateConversationList(ArrayList<GuildInviteItemBean> conversationList);

    void onSearchSuccess(ArrayList<GuildInviteItemBean> guildInviteItemList);

    void onSendInviteMessageSuccess();

    void onSendInviteMessageFailed(int code);
}
