package com.tellalor.sing.service.im.bean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellalor.sing.widget.im.GroupChatInviteMessageView;
import com.tellalor.sing.widget.im.GuildInviteMessageView;
import com.tellalor.sing.widget.im.RoomInviteMessageView;
import com.tellalor.sing.widget.im.SudgameInviteMessageView;
import com.tellalor.sing.widget.privilege.PrivilegeHeadView;

/**
 * The views of one chat message row: the left (received) and right (sent) variants of each
 * message kind, the avatars and the send state. A message shows itself through these.
 */
public class JMChatAdapterViewHolder {
    public LinearLayout leftMessage;
    public LinearLayout rightMessage;
    public FrameLayout leftImgMessage;
    public FrameLayout rightImgMessage;
    public LinearLayout leftGiftMessage;
    public LinearLayout rightGiftMessage;
    public LinearLayout leftVideoMessage;
    public LinearLayout rightVideoMessage;
    public View leftPanel;
    public View rightPanel;
    public View sending;
    public View imageSending;
    public View error;
    public TextView rightDesc;
    public TextView systemMessage;
    public ImageView leftAvatar;
    public ImageView rightAvatar;
    public PrivilegeHeadView leftPrivilegeHeadView;
    public PrivilegeHeadView rightPrivilegeHeadView;
    public ImageView greetMessageImg;
    public TextView receiverInfoText;
    public TextView errorMsg;
    public View leftUnRead;
    public View sendLayout;
    public RoomInviteMessageView leftRoomInviteView;
    public RoomInviteMessageView rightRoomInviteView;
    public GuildInviteMessageView leftGuildInviteView;
    public GuildInviteMessageView rightGuildInviteView;
    public SudgameInviteMessageView leftSudgameInviteView;
    public SudgameInviteMessageView rightSudgameInviteView;
    public GroupChatInviteMessageView leftGroupChatInviteMessageView;
    public GroupChatInviteMessageView rightGroupChatInviteMessageView;
    public TextView leftNickNameTV;
    public TextView rightNickNameTV;
    public TextView topTitleTV;
    public View imFeeInfoContainer;
    public TextView imFeeInfoTV;
    public View imDiamondInfoContainer;
    public TextView imDiamondInfoTV;
    public ImageView imDiamondIconIV;
}
