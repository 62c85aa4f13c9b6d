/*
 * Turns an SDK IMMessage into the app's typed JMTMessage subclass. createMessage switches on the
 * element type code and hands custom elements (type 2) to createCustomMessage. createCustomMessage
 * then picks the subclass from the element's desc string. Both methods build a new wrapper per
 * call.
 */
package com.tellalor.sing.app.im.model;

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.service.im.bean.AudioCallMessage;
import com.tellalor.sing.service.im.bean.CommonTipsMessage;
import com.tellalor.sing.service.im.bean.CreateGroupChatMessage;
import com.tellalor.sing.service.im.bean.GroupChatInviteMessage;
import com.tellalor.sing.service.im.bean.GroupTipsMessage;
import com.tellalor.sing.service.im.bean.GuildInviteMessage;
import com.tellalor.sing.service.im.bean.H5ContentMessage;
import com.tellalor.sing.service.im.bean.JMCustomMessage;
import com.tellalor.sing.service.im.bean.JMGiftMessage;
import com.tellalor.sing.service.im.bean.JMTMessage;
import com.tellalor.sing.service.im.bean.JMTextMessage;
import com.tellalor.sing.service.im.bean.PayImageMessage;
import com.tellalor.sing.service.im.bean.PayVideoMessage;
import com.tellalor.sing.service.im.bean.RepliedAndGainedDiamondMessage;
import com.tellalor.sing.service.im.bean.ReplyGainDiamondExpiredMessage;
import com.tellalor.sing.service.im.bean.RoomInviteMessage;
import com.tellalor.sing.service.im.bean.SudgameInviteMessage;
import com.tellalor.sing.service.im.bean.VideoCallMessage;

public class MessageFactory {
    /**
     * The element is cast to IMCustomElement, so this is meant to be called only for type-2
     * elements, as createMessage does.
     */
    public static JMTMessage createCustomMessage(IMMessage message) {
        IMCustomElement data = (IMCustomElement) message.getElement();
        String dataStr = data.getDesc() == null ? "" : data.getDesc();
        // A switch on a null String throws NullPointerException, so a custom element without desc
        // is mapped to an empty desc and falls back to the generic message.
        switch (dataStr) {
            case "CUSTOM_MESSAGE_VOICE_CALL":
                return new AudioCallMessage(message);
            case "CUSTOM_MESSAGE_VIDEO_CALL":
                return new VideoCallMessage(message);
            case "PayImage":
                return new PayImageMessage(message);
            case "PayVideo":
                return new PayVideoMessage(message);
            case "HtmlText":
                return new H5ContentMessage(message);
            // The numeric desc codes "7", "8" and "10" all share one community message type.
            case "7":
            case "8":
            case "10":
                return new JXCommunityMessage(message);
            case "CommonTips":
                return new CommonTipsMessage(message);
            case "REPLY_GAIN_DIAMOND_LOCAL":
                return new RepliedAndGainedDiamondMessage(message);
            case "RecommendExpired":
                return new ReplyGainDiamondExpiredMessage(message);
            case "20":
                return new JMGiftMessage(message);
            case "ShareRoom":
                return new RoomInviteMessage(message);
            case "InviteRoomGame":
                return new SudgameInviteMessage(message);
            case "GuildInvite":
                return new GuildInviteMessage(message);
            case "2003":
                return new CreateGroupChatMessage(message);
            case "GroupInvite":
                return new GroupChatInviteMessage(message);
            // Any unrecognised desc, including an empty one, becomes a generic custom message, so
            // custom elements always get a wrapper.
            default:
                return new JMCustomMessage(message);
        }

    }

    /**
     * Returns null for a null message, a missing element, or an unhandled type code. Callers must
     * handle a null result. Types 1 and 8 are both shown as text.
     */
    public static JMTMessage createMessage(IMMessage message) {
        if (message == null || message.getElement() == null) {
            return null;
        }

        JMTMessage jmtMessage = null;
        switch (message.getElement().getType()) {
            case 1:
            case 8:
                jmtMessage = new JMTextMessage(message);
                break;
            case 2:
                jmtMessage = createCustomMessage(message);
                break;
            case 3:
                jmtMessage = new ImageMessage(message);
                break;
            case 4:
                jmtMessage = new JXVoiceMessage(message);
                break;
            case 5:
                jmtMessage = new VideoMessage(message);
                break;
            case 9:
                jmtMessage = new GroupTipsMessage(message);
                break;
            default:
                break;
        }
        return jmtMessage;
    }

}
