/*
 * Static factory methods that turn a gift message into a JMGiftAnimBean for display. There are
 * four message types: flower broadcast, gift broadcast, combo-end notice and intimate-friend
 * message. Each method returns null when either argument is null, and otherwise builds a new bean.
 * Catalog data such as icon, name, price, animation URLs, duration and mask flag comes from the
 * JMGiftsBean, while sender, receiver and count come from the message. Only createBroadcastAnim
 * reaches outside its arguments: it asks the GiftManager service for a box gift when the message
 * carries a positive boxId.
 */
package app.gift;

import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.Arrays;

import app.service.ServiceLocator;
import pb.nano.JmFriendExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

public class GiftAnimFactory {
    /**
     * Unlike the other factories, the gift id is taken from the bean rather than from the message,
     * so the caller must pass the bean that matches the flowers being shown.
     */
    public static JMGiftAnimBean createFlowerAnim(JmRoomExt.JmBroadcastPresentFlower flowerEntry, JMGiftsBean bean){
        if (flowerEntry == null || bean == null){
            return null;
        }
        JMGiftAnimBean animBean = new JMGiftAnimBean();
        animBean.setGiftId(bean.getGiftId());
        animBean.setGiftIconUrl(bean.getGiftIcon());
        animBean.setGiftName(bean.getName());
        animBean.setPrice(bean.getPrice());
        animBean.setGiftType(bean.getGifType());
        animBean.setDuration(bean.getDuration());
        animBean.setImgSmallAnimUrl(bean.getSmallAnimUrl());
        animBean.setMutAnimationPath(bean.getMutAnimationUrl());
        animBean.setSenderId(flowerEntry.id);
        animBean.setSenderName(flowerEntry.name);
        animBean.setReceiverName(flowerEntry.receiveName);
        animBean.setReceiverId(flowerEntry.receiveId);
        // A flower broadcast always counts as exactly one gift.
        animBean.setGiftNum(1);
        animBean.setGiftWealthLevel(flowerEntry.wealthLevel);
        animBean.setShowMask(bean.getIsMaskOn());
        return animBean;
    }
    /**
     * Copies counts, levels, room ids, text, timestamp, combo data and effects from the broadcast.
     * The sender and receiver avatar URLs are built by JMPathData.getHeadImgUrl from the icon
     * values the message carries.
     */
    public static JMGiftAnimBean createBroadcastAnim(JmGiftExt.JmGiftBroadcast entry, JMGiftsBean bean){
        if (entry == null || bean == null){
            return null;
        }
        JMGiftAnimBean animBean = new JMGiftAnimBean();
        animBean.setGiftId(entry.giftEntry);
        animBean.setGiftIconUrl(bean.getGiftIcon());
        animBean.setGiftNum(entry.giftNum);
        animBean.setPrice(bean.getPrice());
        animBean.setGiftType(bean.getGifType());
        animBean.setType(bean.getType());
        animBean.setDuration(bean.getDuration());
        animBean.setGiftName(bean.getName());
        animBean.setDuration(bean.getDuration());
        animBean.setMutAnimationPath(bean.getMutAnimationUrl());
        animBean.setImgSmallAnimUrl(bean.getSmallAnimUrl());
        animBean.setAnimBgType(entry.bgType);
        animBean.setGiftWealthLevel(entry.wealthLevel);
        animBean.setSenderCharmLevel((int) entry.charmLevel);
        animBean.setSenderId(entry.id);
        animBean.setSenderId2(entry.sndId2);
        animBean.setSenderName(entry.name);
        animBean.setSenderIconUrl(JMPathData.getHeadImgUrl(entry.icon));
        animBean.setReceiverId(entry.receiveId);
        animBean.setReceiverName(entry.receiveName);
        animBean.setReceiverIconUrl(JMPathData.getHeadImgUrl(entry.receiveIcon));
        animBean.setRoomGift(entry.type);
        animBean.setRoomId(entry.roomId);
        animBean.setRoomId2(entry.roomId2);
        // roomId2 is stored twice, as roomId2 and as the specific room id.
        animBean.setSpecificRoomId(entry.roomId2);
        animBean.setShowMask(bean.getIsMaskOn());
        // A positive boxId marks a box (gem) animation; zero or a negative value means a plain
        // gift.
        animBean.setIsGemAnim(entry.boxId > 0);
        animBean.setBoxId(entry.boxId);
        animBean.setMessage(entry.msg);
        animBean.setRoomName(entry.roomName);
        animBean.setSendTime(entry.timeStamp);
        animBean.setGiftCategory(bean.getType());
        animBean.setSenderNewPlayer(entry.isNewPlayer);
        // Arrays.asList gives a fixed-size list backed by the message's effect array, so adding to
        // or removing from it throws.
        animBean.setEffects(Arrays.asList(entry.effect));
        animBean.setVipLevel(entry.vipLevel);
        animBean.setCombo(entry.combo);
        animBean.setComboGold(entry.comboGold);
        animBean.setGameGift(bean.isGameGift());
        // The box's own gift definition is looked up by boxId. Its duration is used only when the
        // bean gave none: bean duration 0 and box duration 5 gives 5, while bean duration 3 stays
        // 3. If the box is not found, the duration becomes 0 and the countdown 0.
        if (entry.boxId > 0){
            JMGiftsBean box = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(entry.boxId);
            if (animBean.getDuration() <= 0){
                animBean.setDuration(box != null ? box.getDuration() : 0);
            }
            animBean.setBoxCountDown(box != null ? box.getBoxCountDown() : 0);
        }
        return animBean;
    }

    /**
     * Builds the bean from a combo-end notice; it sets no room, box or message fields.
     */
    public static JMGiftAnimBean createComboEndAnim(JmGiftExt.GiftComboEndNotify notify, JMGiftsBean bean){
        if (notify == null || bean == null){
            return null;
        }
        JMGiftAnimBean animBean = new JMGiftAnimBean();
        // The gift id and count from the notice are cast to int to fit the bean setters.
        animBean.setGiftId((int) notify.giftId);
        animBean.setGiftIconUrl(bean.getGiftIcon());
        animBean.setGiftNum((int) notify.giftNum);
        animBean.setPrice(bean.getPrice());
        animBean.setGiftType(bean.getGifType());
        animBean.setType(bean.getType());
        animBean.setDuration(bean.getDuration());
        animBean.setGiftName(bean.getName());
        animBean.setDuration(bean.getDuration());
        animBean.setMutAnimationPath(bean.getMutAnimationUrl());
        animBean.setImgSmallAnimUrl(bean.getSmallAnimUrl());
        animBean.setGiftWealthLevel(notify.wealthLevel);
        animBean.setSenderCharmLevel((int) notify.charmLevel);
        animBean.setSenderId(notify.playerId);
        animBean.setSenderName(notify.nick);
        animBean.setSenderIconUrl(JMPathData.getHeadImgUrl(notify.icon));
        animBean.setReceiverId(notify.receiverId);
        animBean.setReceiverName(notify.receiverNick);
        animBean.setReceiverIconUrl(JMPathData.getHeadImgUrl(notify.receiverIcon));
        animBean.setShowMask(bean.getIsMaskOn());
        // The send time is the local clock in whole seconds, truncated, so 12345678 ms becomes
        // 12345.
        animBean.setSendTime(System.currentTimeMillis()/1000);
        animBean.setGiftCategory(bean.getType());
        animBean.setSenderNewPlayer(notify.isNewPlayer);
        animBean.setEffects(Arrays.asList(notify.effect));
        animBean.setVipLevel(notify.vipLevel);
        animBean.setCombo(notify.comboNum);
        animBean.setComboGold(notify.comboGold);
        animBean.setGameGift(bean.isGameGift());
        return  animBean;
    }

    /**
     * Returns null if either input is null. An intimate-friend message counts as one gift, sent by
     * playerId to friendId.
     */
    public static JMGiftAnimBean create(JmFriendExt.JmIntimateMsg msg, JMGiftsBean bean){
        if (msg == null || bean == null){
            return null;
        }
        JMGiftAnimBean animBean = new JMGiftAnimBean();
        // The gift id comes from the message's type2 field, not from the bean.
        animBean.setGiftId(msg.type2);
        animBean.setGiftIconUrl(bean.getGiftIcon());
        animBean.setGiftName(bean.getName());
        animBean.setPrice(bean.getPrice());
        animBean.setGiftType(bean.getGifType());
        animBean.setType(bean.getType());
        animBean.setDuration(bean.getDuration());
        animBean.setImgSmallAnimUrl(bean.getSmallAnimUrl());
        animBean.setMutAnimationPath(bean.getMutAnimationUrl());
        animBean.setSenderId(msg.playerId);
        animBean.setSenderName(msg.playerName);
        animBean.setReceiverId(msg.friendId);
        animBean.setReceiverName(msg.friendName);
        animBean.setGiftNum(1);
        // The message's public text becomes the bean's message.
        animBean.setMessage(msg.publicText);
        animBean.setShowMask(bean.getIsMaskOn());
        return animBean;
    }
}
