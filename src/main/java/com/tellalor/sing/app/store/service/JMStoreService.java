/*
 * Handles store and system-message traffic for the logged-in user. After onStart subscribes to
 * three push types, onPush sends gift purchase notices into the IMMessage table. It sends system
 * notices into a per-user SysMsgCache kept in SharedData under a fixed prefix plus the user id.
 * queryStoreData refreshes the goods list on login, on room join and on type-8 config updates, and
 * getGoodsByGiftId searches the latest list. Purchase and reward requests run asynchronously and
 * report through dispatchEvent, the event bus or a prompt.
 */
package com.tellalor.sing.app.store.service;

import android.content.ContentValues;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.dalsarel.data.DKerry;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.im.ui.message.system.SysMsgCache;
import com.tellalor.sing.service.im.bean.JMMateMatchMsgBean;
import com.tellalor.sing.service.room.basicmgr.RoomSize;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.event.SyMsgUnreadCountUpdateEvent;

import app.log.Logger;

import app.im.payload.ImPayloads;

import app.net.request.StoreExtRequest;

import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;

import app.sysmsg.SysMsgEntry;
import app.sysmsg.SysMsgView;

import app.util.DateUtils;

import config.ConfigUpdateEvent;

import org.greenrobot.eventbus.Subscribe;

import event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import task.PrioritizedTask;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmStoreExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;

public class JMStoreService extends BaseService implements SysMsgView, ProtoPushListener {

	/**
	 * Replaced as a whole by each store response and never edited in place. It stays empty until
	 * the first response, so lookups return null before then.
	 */
	private List<JmStoreExt.JmStore> mStoreList = new ArrayList<>();

	@Override
	public void onPush(int type, MessageNano pushMessage, Map<String, String> attr) {
		// Each push type is checked together with its message class, so a payload of another class
		// is ignored.
		if (type == 301001 && pushMessage instanceof JmStoreExt.JmBuyGiftNotice) {
			buyGiftNotice((JmStoreExt.JmBuyGiftNotice) pushMessage);

		} else if (type == 301002 && pushMessage instanceof JmStoreExt.JmBuyGiftRewardNotice) {
			// reward notices are received but not handled
		} else if (type == 101001 && pushMessage instanceof JmSystemExt.JmSystemMsgNotice) {
			addSysMsg((JmSystemExt.JmSystemMsgNotice) pushMessage);
			EventBus.post(new SyMsgUnreadCountUpdateEvent());
		}
	}

	public void buyGiftNotice(JmStoreExt.JmBuyGiftNotice notice) {
		Logger.info("HallService_", "buyGiftNotice event -----");
		Gson gson = new Gson();
		JMMateMatchMsgBean bean = new JMMateMatchMsgBean(notice.id, notice.msg);
		// The accessory string is the push type as text followed directly by the bean's JSON, with
		// no separator between them.
		String accessory = "301001" + gson.toJson(bean, JMMateMatchMsgBean.class);
		String content = notice.msg;
		String reward = notice.rewardFlag;
		ContentValues values = new ContentValues();
		values.put("type", 10);
		values.put("content", content);
		values.put("sendTime", DateUtils.currentTimeSeconds());
		values.put("state", 1);
		values.put("formId", 10);
		values.put("accountId", getUserId());
		values.put("reward", reward);
		values.put("accessory", accessory);
		DKerry.sql().insert("IMMessage", values);
		// Both payload events are posted only after the insert call returns.
		EventBus.post(new ImPayloads.EmptyPayloadU());
		EventBus.post(new ImPayloads.EmptyPayloadP());
	}


	@Override
	public void addSysMsg(JmUserExt.UnReadMailRes unReadMailRes) {
		try {
			SysMsgCache msgCache = getSysMsg();
			msgCache.setMsgDesc(unReadMailRes.lastMailText);
			// The server's unread count replaces the cached count, while the notice overload below
			// adds one to it.
			int count = unReadMailRes.unreadCount;
			msgCache.setCount(count);
			// lastSendTime is in seconds; only the "HH:mm" part is kept. Any exception skips the
			// save, and the old entry stays.
			long sendTime = unReadMailRes.lastSendTime * 1000;
			msgCache.setSendTime(TimeUtils.millis2String(sendTime, "HH:mm"));
			SharedData.getInstance().putObject("JMImConstant.SYSTEM_MESSAGE" + getUserId(), msgCache);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addSysMsg(JmSystemExt.JmSystemMsgNotice notice) {
		Logger.info("SYSTEM_MSG", "JMStoreService---addMessageCount");
		try {
			SysMsgCache msgCache = getSysMsg();
			msgCache.setMsgDesc(notice.msg);
			// The cast to long comes before the multiplication, so 3,000,000 seconds becomes
			// 3,000,000,000 ms without passing the int limit of 2,147,483,647.
			msgCache.setSendTime(TimeUtils.millis2String((long) notice.sendTime * 1000, "HH:mm"));
			int count = msgCache.getCount();
			// Each notice raises the count by exactly one, so the same notice received twice
			// counts twice.
			count += 1;
			msgCache.setCount(count);
			SharedData.getInstance().putObject("JMImConstant.SYSTEM_MESSAGE" + getUserId(), msgCache);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public SysMsgCache getSysMsg() {
		SysMsgCache cache = SharedData.getInstance().getObject("JMImConstant.SYSTEM_MESSAGE" + getUserId(), SysMsgCache.class);
		// When no entry exists, this returns a new cache with count 0 and empty text and time,
		// never null. Callers can change and save it at once. It is not stored until someone saves
		// it.
		return cache == null ? (new SysMsgCache(0, "", "")) : cache;
	}

	@Override
	public void clearSysMsgCount() {
		// Only the count is reset; the last message text and time are kept.
		SysMsgCache cache = getSysMsg();
		cache.setCount(0);
		SharedData.getInstance().putObject("JMImConstant.SYSTEM_MESSAGE" + getUserId(), cache);
		EventBus.post(new SyMsgUnreadCountUpdateEvent());
	}

	@Override
	public void removeSysMsg() {
		// Deletes the whole entry, so the next getSysMsg returns the empty default. No
		// unread-count event is posted here, unlike in clearSysMsgCount.
		SharedData.getInstance().remove("JMImConstant.SYSTEM_MESSAGE" + getUserId());
	}

	/**
	 * EventBus's BACKGROUND mode delivers this off the main thread, so the request below is
	 * started from a background thread.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onRoomJoinSuccess(RoomSize event) {
		Logger.info("store_event", "onRoomJoinSuccess");
		queryStoreData();
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onSystemConfigUpdate(ConfigUpdateEvent event) {
		Logger.info("store_event", "OnSystemUpdateEvent");
		if (event != null && event.getConfig() != null) {
			// Only config updates of type 8 start a reload; a null event or a null config is
			// ignored.
			if (event.getConfig().type == 8) {
				queryStoreData();
			}
		}
	}

	/**
	 * Loads the goods on sale into the list getGoodsByGiftId reads, and hands the answer on.
	 */
	@Override
	public void queryStoreData() {
		Logger.info("store_event", "queryStoreData");
		JmStoreExt.JmGetStoreConfReq req = new JmStoreExt.JmGetStoreConfReq();
		req.playerId = getUserId();
		new StoreExtRequest.GetStoreConfRequest(req) {
			@Override
			public void onResponse(JmStoreExt.JmGetStoreConfRes response, boolean isCache) {
				super.onResponse(response, isCache);
				// The new list is put in place before dispatchEvent, so listeners that call
				// getGoodsByGiftId see the new goods.
				mStoreList = new ArrayList<>(Arrays.asList(response.store));
				dispatchEvent(response);
			}
		}.execute();
	}

	@Override
	public JmStoreExt.JmStore getGoodsByGiftId(int giftId) {
		for (JmStoreExt.JmStore jmStore : mStoreList) {
			// The gift id is matched against assetId, and the first match wins.
			if (jmStore.assetId == giftId) {
				return jmStore;
			}
		}
		return null;
	}

	@Override
	public void buyGoods(int id, int num) {
		Logger.infoFormatted("store_event", "buy id=%d, num=%s", id, num);
		JmStoreExt.JmBuyReq req = new JmStoreExt.JmBuyReq();
		req.id = id;
		req.num = num;
		new StoreExtRequest.BuyRequest(req) {
			@Override
			public void onResponse(JmStoreExt.JmBuyRes response, boolean isCache) {
				super.onResponse(response, isCache);
				Logger.info("store_event", "buy success " + response.gold);
				// Success and failure each send a SysMsgEntry whose first argument is true. They
				// differ only in the text, and both helpers just call dispatchEvent.
				dispatchBuyResult(JMStoreService.this, new SysMsgEntry(true, "购买成功"));
			}

			@Override
			public void onError(DataException error, boolean isCache) {
				super.onError(error, isCache);
				Logger.infoFormatted("store_event", "buy error %s ", error.getMessage());
				dispatchBuyError(JMStoreService.this, new SysMsgEntry(true, error.getMessage()));
			}
		}.execute();
	}

	public void receiveGift(String rewardFlag) {
		Logger.infoFormatted("store_event", "receiveGift rewardFlag =%s", rewardFlag);
		JmStoreExt.JmRewardBuyReq req = new JmStoreExt.JmRewardBuyReq();
		req.rewardFlag = rewardFlag;
		new StoreExtRequest.RewardBuyRequest(req) {
			@Override
			public void onResponse(JmStoreExt.JmRewardBuyRes response, boolean isCache) {
				super.onResponse(response, isCache);
				Logger.info("store_event", "receiveGift success " + response.reward);
				EventBus.post(new ImPayloads.UrlHolder(response.reward));
			}

			@Override
			public void onError(DataException error, PrioritizedTask<?, ?> prioritizedTask) {
				super.onError(error, prioritizedTask);
				Prompt.showDefault(error.getMessage());
			}
		}.execute();
	}

	public final long getUserId() {
		// Looks up the user through IJMUserService on every call. The id keys the SysMsgCache
		// entry and fills the request playerId and the message row's accountId.
		return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
	}

	@Override
	public void onLogin() {
		super.onLogin();
		// Runs after super.onLogin, so the goods list is loaded for the user who has just logged
		// in.
		queryStoreData();
	}

	@Override
	public void onStart(IService... args) {
		super.onStart(args);
		// Removing this listener first means a repeated onStart does not register it twice for the
		// same push types.
		TransmitService.getInstance().removePushListener(this);
		TransmitService.getInstance().addPushListener(this, 301001, JmStoreExt.JmBuyGiftNotice.class);
		TransmitService.getInstance().addPushListener(this, 301002, JmStoreExt.JmBuyGiftRewardNotice.class);
		TransmitService.getInstance().addPushListener(this, 101001, JmSystemExt.JmSystemMsgNotice.class);
	}

	/**
	 * These static helpers only forward the event to the given service's dispatchEvent.
	 */
	public static void dispatchBuyResult(JMStoreService service, Object ev) {
		service.dispatchEvent(ev);
	}

	public static void dispatchBuyError(JMStoreService service, Object ev) {
		service.dispatchEvent(ev);
	}

}
