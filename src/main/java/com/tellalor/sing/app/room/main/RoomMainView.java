package com.tellalor.sing.app.room.main;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import pb.nano.JmActivityExt;
import pb.nano.JmIndexExt;

/**
 * Description：房间主界面View
 */
public interface RoomMainView {
	/**
	 * 进入房间成功
	 */
	void onEnterRoomSuccess();

	/**
	 * 显示拍卖结果
	 * @param userId     用户Id
	 * @param userName   用户昵称
	 * @param userHeader 用户头像
	 * @param price      拍卖价格
	 * @param gain       拍卖的礼物名
	 */
	void onAuctionResult(String userId, String userName, String userHeader, String price, String gain);

	/**
	 * 显示邀请拍卖的dialog
	 */
	void showAuctionInviteDialog(long periodId, String roomName);

	/**
	 * 显示左上角的活动图标
	 */
	void showLeftTopEntranceView(List<JmIndexExt.JmSubInfo> infoList);

	/**
	 * 显示右侧的活动图标
	 */
	void showRightTopEntranceView(List<JmIndexExt.JmSubInfo> infoList);

	/**
	 * 显示右下角的活动图标
	 */
	void showRightBottomEntranceView(List<JmIndexExt.JmSubInfo> infoList);


	/**
	 * Activity hosting the room screen, for callers that need a FragmentActivity.
	 */
	FragmentActivity getFragmentActivity();

	// 显示彩蛋
	void showEggView();

	// 隐藏彩蛋
	void hideEggView();

	/**
	 * True shows the PK button, false hides it.
	 */
	void showPkBtn(boolean show);

	void setTreasureBoxVisibility(boolean visible);

	/**
	 * Refreshes the treasure box from a room gift-change broadcast.
	 */
	void updateTreasureBoxInfo(JmActivityExt.BroadcastRoomAcGiftChange broadcastRoomAcGiftChange);

	/**
	 * The room's place in this hour's rank (RoomHourRankInfo), which opens the hourly rank.
	 */
	void showHourRankInfo(com.tellalor.sing.service.room.basicmgr.RoomHourRankInfoEvent info);

}
