/*
 * Copies one protocol player-info message into a new JMUserBean in a single pass. Values come from
 * three places: playerInfo.player, playerInfo.user, and playerInfo's own fields. The one derived
 * step is the privilege list, which falls back to being built from effect entries when the message
 * carries no explicit privileges.
 */
package app.account;

import com.tellalor.sing.service.user.bean.JMUserBean;

import pb.nano.JmCommonExt;

public class UserBeanConverter {

    /**
     * 请求用户详细信息返回的 协议对象转换自定义的用户bean对象
     *
     * @param playerInfo 接口返回的用户信息里的用户实体
     * @return 返回用户bean实体
     */
    public static JMUserBean toUserBean(JmCommonExt.JmPlayerInfo playerInfo) {
        JMUserBean userInfo = new JMUserBean();

        userInfo.setName(playerInfo.player.nickname); //用户昵称
        userInfo.setCity(playerInfo.user.city);     //用户城市
        userInfo.setBirthday(playerInfo.user.birthday);  //生日
        userInfo.setChoseCc(playerInfo.user.choseCc); // 区号
        userInfo.setUserPPRel(playerInfo.userPpRel);
        userInfo.setSex(playerInfo.player.sex); //用户性别
        userInfo.setSignature(playerInfo.user.signature); //个人签名
        userInfo.setIcon(playerInfo.player.icon); //头像地址
        userInfo.setCharm(playerInfo.player.charm); //魅力值
        userInfo.setCharmLevel(playerInfo.player.charmLevel); //魅力等级
        userInfo.setWealth(playerInfo.player.wealth); //财富值
        userInfo.setWealthLevel(playerInfo.player.wealthLevel); //财富等级
        userInfo.setCertifs(playerInfo.certifs); //认证
        userInfo.setFlag(playerInfo.player.flags);
        userInfo.setRoomId(playerInfo.roomId);
        userInfo.setId2(playerInfo.player.id2);
        userInfo.setId(playerInfo.player.id);
        userInfo.setFansNum(playerInfo.fansNum); //粉丝数量
        userInfo.setFollowNum(playerInfo.followNum); //关注数量
        userInfo.setZoneCountry(playerInfo.zoneCountry);//国家,地区
        // The raw effect array is stored on the bean as-is, in addition to being converted below
        // when needed.
        userInfo.setEffects(playerInfo.effect);
        // Reads .length on both arrays, so neither may be null; effects become privileges only
        // when userPrivilege is empty and at least one effect exists.
        if (playerInfo.userPrivilege.length == 0 && playerInfo.effect.length > 0) {
            // Maps one effect to one privilege at the same index: typeCode, confId and effData
            // become privilegeTypeCode, userPrivilegeConfId and privilegeData. With 0 privileges
            // and 2 effects, the bean gets a 2-element array.
            JmCommonExt.UserPrivilege[] ups = new JmCommonExt.UserPrivilege[playerInfo.effect.length];
            for (int i = 0; i < playerInfo.effect.length; i++) {
                JmCommonExt.UserPrivilege up = new JmCommonExt.UserPrivilege();
                up.privilegeTypeCode = playerInfo.effect[i].typeCode;
                up.userPrivilegeConfId = playerInfo.effect[i].confId;
                up.privilegeData = playerInfo.effect[i].effData;
                ups[i] = up;
            }
            userInfo.setUserPrivilege(ups);
        } else {
            // Used when explicit privileges exist, or when both arrays are empty; in the latter
            // case the bean receives the empty array.
            userInfo.setUserPrivilege(playerInfo.userPrivilege);
        }
        userInfo.setCreateAt(playerInfo.player.createAt);
        userInfo.setExp(playerInfo.player.onlineExp);
        userInfo.setSlot(playerInfo.user.intimateSlot);
        userInfo.setFriendAlias(playerInfo.friendAlias);
        userInfo.setMind(playerInfo.user.mind);
        userInfo.setClanInfo(playerInfo.clan);
        userInfo.setShortIdSlot(playerInfo.user.shortIdSlot);
        userInfo.setCharmWeekRank(playerInfo.charmWeekRank);
        userInfo.setWealthWeekRank(playerInfo.wealthWeekRank);
        userInfo.setBillPlayerCard(playerInfo.billPlayer);
        userInfo.setGiftRanks(playerInfo.playerGiftRank);
        userInfo.setRoomName(playerInfo.roomName);
        userInfo.setRoomIcon(playerInfo.roomIcon);
        userInfo.setShowRoomInfo(playerInfo.showRoomInfo);
        userInfo.setConstellation(playerInfo.user.constellation);
        userInfo.setIsOnline(playerInfo.player.isOnline);
        userInfo.setVoiceUrl(playerInfo.user.voiceUrl);
        userInfo.setVoiceTime(playerInfo.user.voiceTime);
        // In-room status is derived only from roomId: 12 gives true, while 0 or any negative value
        // gives false.
        userInfo.setInRoom(playerInfo.roomId > 0 ? true : false);
        userInfo.setOne2OneGuildId(playerInfo.one2OneGuildId);
        // Written straight to the field instead of through a setter like its neighbours.
        userInfo.subGuildIcon = playerInfo.subGuildMedal;
        userInfo.setGuildNameplate(playerInfo.guildNameplate);
        userInfo.setVipLevel(playerInfo.vipLevel);
        return userInfo;
    }

}
