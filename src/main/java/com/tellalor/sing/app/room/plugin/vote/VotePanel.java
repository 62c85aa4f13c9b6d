/*
 * Shows a bottom dialog for the room's current vote: a grid of players with their vote counts, a
 * countdown, and one button that either casts a vote or, once the vote has ended, publishes the
 * result. showDialog builds the dialog, and its onUpdate looks up the view fields and calls
 * setupGrid. initVoteInfo then fills the grid from the server's answer and starts a
 * PlaceholderTimer. The timer's ticks and its finish are posted over EventBus and come back on the
 * main thread to onStartTime and onEndTime. selectedIndex, votedIndex and deleteIndex are shared
 * by the grid handlers, bindPlayerItem and the vote button. The view fields are nulled on dismiss,
 * so they are only usable while the dialog is shown.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import app.dialog.common.CommonDialog;
import app.init.AppEnv;
import app.log.Logger;
import app.service.ServiceLocator;
import app.util.DateUtils;
import app.vote.VoteApi;
import app.vote.VoteSwitch;

import com.dalsarel.data.SharedData;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.FrequencyLimiter;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import event.EventBus;

import countdown.CountdownTickEvent;
import countdown.VoteEndEvent;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

import timer.PlaceholderTimer;

/**
 * Registers with EventBus in the constructor, so its owner must call unregisterEvents when
 * done with it.
 */
public class VotePanel {

	public Activity activity;
	/**
	 * Created once in setupGrid and kept across showings; the dismiss listener nulls only the
	 * views, so the player list survives until the next replaceAll.
	 */
	public SingleLayoutListAdapter<JmRoomExt.JmVotePlayer> adapter;
	public HelperBottomDialog dialog;
	public TextView titleView;
	public ImageView refreshImage;
	/**
	 * Set by initVoteInfo, and added to the user id when a successful vote is cached.
	 */
	public long voteRoomId;
	public VoteGridView playerGrid;
	/**
	 * Built lazily by spinRefresh and reused; the dismiss listener cancels it and nulls it.
	 */
	public RotateAnimation refreshAnimation;
	// 投票框显示标记 true 显示 false隐藏
	public boolean dialogVisible;
	// 剩余时间显示
	public PlaceholderTimer timerTask;
	public TextView timeText;
	public LinearLayout timeLayout;
	public TextView ownRoomTip;
	public TextView voteButton;
	/**
	 * Counts countdown ticks; every fifth tick asks the server for fresh vote info and resets the
	 * count to 0.
	 */
	public int tickCount = 0;

	// 选中项
	public int selectedIndex = -1;
	/**
	 * Position of the player this user has already voted for, or -1. It restores selectedIndex
	 * when delete mode is left with nothing picked.
	 */
	public int votedIndex = -1;
	public CommonDialog confirmDialog;
	/**
	 * Grid position marked for removal, or -1. A click there opens the remove confirm instead of
	 * picking, and bindPlayerItem shows the delete flag in place of the selection ring.
	 */
	public int deleteIndex = -1;
	/**
	 * Shared by the refresh and vote buttons; each acts only when checkThrottle returns false for
	 * its listener with a 1000 ms window.
	 */
	public FrequencyLimiter clickThrottle = new FrequencyLimiter();

	public VotePanel(Activity act) {
		EventBus.register(this);
		activity = act;
	}

	/**
	 * Must run after playerGrid is looked up. The adapter is made only once, but the listeners and
	 * adapter are attached on every call, because each showing inflates a new grid.
	 */
	public final void setupGrid() {
		if (adapter == null) {
			adapter = new SingleLayoutListAdapter<JmRoomExt.JmVotePlayer>(activity, R.layout.vote_chair_gv_item) {
				@Override
				public void onUpdate(ViewHolder data, JmRoomExt.JmVotePlayer item, int position) {
					// 显示麦位信息
					View rootView = data.getItemView();
					bindPlayerItem(rootView, item, position);
				}
			};
		}

		playerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (deleteIndex == position) {
					showRemoveConfirm();
				} else {
					// Picking works only while the button is clickable and shows the vote label.
					// After voting (button disabled) or after the end (result label), taps change
					// nothing. Tapping position 2 twice sets selectedIndex to 2, then back to -1.
					if (voteButton.isClickable() && AppEnv.getString(R.string.vote_button).equals(voteButton.getText())) {
						// 选中第二次点击取消选中;
						if (selectedIndex == position) {
							selectedIndex = -1;
						} else {
							// 选中第一次的点击
							selectedIndex = position;
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
		});

		// A touch that hits no item lets the room owner or a manager leave delete mode, falling
		// back to the voted player if nothing is picked. The same restore runs on the dialog
		// background click and on confirm cancel.
		playerGrid.setOnTouchInvalidPositionListener(new VoteGridView.OnTouchInvalidPositionListener() {
			@Override
			public boolean onInvalidTouch(int point) {
				if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getSelf()
						|| ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isManager()) {
					if (selectedIndex == -1) {
						selectedIndex = votedIndex;
					}
					deleteIndex = -1;
					adapter.notifyDataSetChanged();
				}


				return false;
			}
		});
		playerGrid.setAdapter(adapter);
	}

	/**
	 * 麦位信息
	 */
	public void bindPlayerItem(View rootView, JmRoomExt.JmVotePlayer item, int postion) {
		// Views are looked up on every bind rather than cached in the holder.
		TextView nameView = (TextView) rootView.findViewById(R.id.tv_gv_head_name);
		TextView voteView = (TextView) rootView.findViewById(R.id.tv_vote_num);
		ImageView imgView = (ImageView) rootView.findViewById(R.id.civ_gv_head_img);
		ImageView imgBgView = (ImageView) rootView.findViewById(R.id.vote_select_bg_ring);
		ImageView imgForgis = (ImageView) rootView.findViewById(R.id.iv_vote_select_flag);
		ImageView imgFordelet = (ImageView) rootView.findViewById(R.id.iv_vote_delete_flag);
		nameView.setText(item.nickName);

		voteView.setVisibility(View.VISIBLE);
		voteView.setText(item.vote + "票");

		// The delete flag wins over the pick: a picked position that is also marked for deletion
		// shows no ring.
		if (selectedIndex == postion && deleteIndex != postion) {
			imgForgis.setVisibility(View.VISIBLE);
			imgBgView.setVisibility(View.VISIBLE);
		} else {
			imgForgis.setVisibility(View.GONE);
			imgBgView.setVisibility(View.GONE);
		}
		if (deleteIndex == postion) {
			imgFordelet.setVisibility(View.VISIBLE);
		} else {
			imgFordelet.setVisibility(View.GONE);
		}
		GlideLoader.loadCircleAvatar(imgView,JMPathData.getHeadImgUrl(item.icon));
	}

	/**
	 * The confirm dialog is built once and reused; its content and outside-touch setting are
	 * applied on each show.
	 */
	public final void showRemoveConfirm() {
		if (confirmDialog == null) {
			confirmDialog = new CommonDialog(activity, new CommonDialog.Listener() {
				@Override
				public void cancel() {

					if (selectedIndex == -1) {
						selectedIndex = votedIndex;
					}//还原选中状态
					deleteIndex = -1;
					adapter.notifyDataSetChanged();
					if (confirmDialog != null && confirmDialog.isShowing()) {
						confirmDialog.dismiss();
					}
				}

				@Override
				public void confirm() {
					// Prompts when deleteIndex lies outside [0, count), including -1; in every
					// case the dialog is then dismissed.
					if (adapter.getCount() <= deleteIndex || deleteIndex < 0) {
						Prompt.showDefault("请选择一个目标删除");
					}
					if (confirmDialog != null && confirmDialog.isShowing()) {
						confirmDialog.dismiss();
					}
				}
			});
		}
		confirmDialog.setContent("要将其从投票中移除吗?");
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
	}

	public void showDialog() {

		// each showing starts with no pick, not the last vote's (one panel serves all votes)
		selectedIndex = -1;
		votedIndex = -1;
		// This early return keeps the existing views and adapter, so only the countdown and button
		// are reset here.
		if (dialogVisible) {
			// a new vote while the panel is open shows in it (the vote's info refreshes it): its
			// countdown starts anew and its button votes again
			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}
			voteButton.setText(AppEnv.getString(R.string.vote_button));
			voteButton.setBackgroundResource(R.drawable.app_btn_style_2);
			voteButton.setClickable(true);
			return;
		}
		// Set before the dialog is built, so a second call while it is open takes the reset path
		// above.
		dialogVisible = true;

		dialog = new HelperBottomDialog(activity) {
			@Override
			public int getLayoutResId() {
				return R.layout.vote_dialog;
			}

			@Override
			public void onUpdate(ViewHelper helper) {
				helper.getView(R.id.ll_vote).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getSelf()
								|| ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isManager()) {
							if (selectedIndex == -1) {
								selectedIndex = votedIndex;
							}
							deleteIndex = -1;
							adapter.notifyDataSetChanged();
						}
					}
				});
				// The views are nulled on dismiss, so each new dialog instance looks them up
				// afresh.
				if (titleView == null) {
					titleView = (TextView) helper.getView(R.id.txtTitle);
				}
				if (refreshImage == null) {
					refreshImage = (ImageView) helper.getView(R.id.menu_img);
					refreshImage.setImageResource(R.drawable.vote_refresh);
					refreshImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//请求数据
							if (!clickThrottle.checkThrottle(this, 1000)) {
								spinRefresh();
								VoteApi service = ServiceLocator.getService(VoteApi.class);
								service.getVoteInfo();
							}
						}
					});
				}
				if (playerGrid == null) {
					playerGrid = (VoteGridView) helper.getView(R.id.gv_player_list);
				}
				if (voteButton == null) {
					voteButton = (TextView) helper.getView(R.id.tv_vote);

					voteButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!clickThrottle.checkThrottle(this, 1000)) {

								// The label chooses the action. The vote label sends the pick; any
								// other label (the result label set by onEndTime) publishes the
								// result and closes the dialog.
								if (AppEnv.getString(R.string.vote_button).equals(voteButton.getText())) {
									voteSelected();
								} else {
									// 投票结束后 点击显示结果
									VoteApi service = ServiceLocator.getService(VoteApi.class);
									service.publishVote();
									dialog.cancel();
								}
							}
						}
					});
				}
				if (ownRoomTip == null) {
					ownRoomTip = (TextView) helper.getView(R.id.tv_own_room_tip);
				}
				if (timeLayout == null) {
					timeLayout = (LinearLayout) helper.getView(R.id.ll_vote_time);
				}
				if (timeText == null) {
					timeText = (TextView) helper.getView(R.id.tv_vote_time);
				}
				// Runs last, because it needs playerGrid from the lookup above.
				setupGrid();
			}
		};
		// Cancelling the timer stops ticks for a closed panel. Nulling it lets the next
		// initVoteInfo start a new countdown.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface iinterface) {
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				if (refreshAnimation != null) {
					refreshAnimation.cancel();
					refreshAnimation = null;
				}
				dialogVisible = false;
				// the next showDialog inflates the panel anew: its views are looked up again
				titleView = null;
				refreshImage = null;
				playerGrid = null;
				voteButton = null;
				ownRoomTip = null;
				timeLayout = null;
				timeText = null;
			}
		});
		dialog.setmIsPopupStyle(true);
		dialog.widthScale(0.90f);
		dialog.dimEnabled(false);
		dialog.showAtLocation(Gravity.BOTTOM, 0, 500);
	}

	public void spinRefresh() {
		if (null == refreshAnimation) {
			// Two full turns (720 degrees) about the icon's centre over 1000 ms. refreshImage must
			// already be bound.
			refreshAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			refreshAnimation.setDuration(1000);
		}
		refreshImage.startAnimation(refreshAnimation);
	}

	/**
	 * The vote's info from the server: its name, its players with their counts (the one voted for
	 * selected) and, when no countdown runs (the panel just shown, or the last vote's ended), its
	 * countdown and the button (disabled once voted; at the end as onEndTime sets it).
	 */
	public void initVoteInfo(JmRoomExt.JmGetVoteInfoRes info) {
		// Dereferences titleView, adapter and voteButton, so the dialog's views must be bound
		// first.
		voteRoomId = info.roomId;
		titleView.setText(info.voteName);
		votedIndex = -1;
		// With players [A, B, C] and votedId equal to B's id, votedIndex and selectedIndex both
		// become 1. With no match, votedIndex is -1 and the user's current pick is left as it is.
		for (int i = 0; i < info.players.length; i++) {
			if (info.players[i].playerId == info.votedId) {
				votedIndex = i;
				selectedIndex = i;
			}
		}
		adapter.replaceAll(java.util.Arrays.asList(info.players));
		// A countdown already running is kept, so the refresh every fifth tick does not restart
		// it.
		if (timerTask == null) {
			// remainTime is in seconds; zero or less goes straight to the end state without a
			// timer.
			if (info.remainTime <= 0) {
				onEndTime(new VoteEndEvent());
				return;
			}
			if (votedIndex != -1) {
				voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
				voteButton.setClickable(false);
			}
			// The long multiply keeps large second counts from overflowing int. For example, 90
			// seconds gives 90000 ms with a tick every 1000 ms.
			timerTask = new PlaceholderTimer(info.remainTime * 1000L, 1000L) {
				@Override
				public void onTick(long millisUntilFinished) {
					// A tick at 65000 ms left posts 65 seconds, which onStartTime shows as 01:05.
					EventBus.post(new CountdownTickEvent((int) (millisUntilFinished / 1000)));
				}

				@Override
				public void onFinish() {
					// Cleared before the end event is posted, so a later initVoteInfo can start a
					// new countdown.
					timerTask = null;
					EventBus.post(new VoteEndEvent());
				}
			};
			timerTask.start();
		}
	}

	public final void voteSelected() {
		if (null == adapter) {
			return;
		}
		// Covers the -1 "no pick" value as well as positions beyond the list.
		if (adapter.getCount() <= selectedIndex || selectedIndex < 0) {
			Prompt.showDefault(AppEnv.getString(R.string.vote_selected_one_tip));
			return;
		}
		JmRoomExt.JmVotePlayer player = adapter.getItem(selectedIndex);
		if (player != null) {
			VoteApi service = ServiceLocator.getService(VoteApi.class);
			service.vote(player.playerId);
		}
	}

	/**
	 * Also called directly by initVoteInfo when no time remains. The null checks cover an event
	 * that arrives after dismiss. Other users get a disabled vote button; the owner or a manager
	 * gets an enabled result button that publishes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEndTime(VoteEndEvent event) {
		// 菜单上隐藏投票倒计时 投票按钮的处理分处理分为房主
		if (timeLayout != null) {
			timeLayout.setVisibility(View.INVISIBLE);
		}
		if (voteButton != null) {
			if (!ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getSelf()
					&& !ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isManager()) {
				voteButton.setText(AppEnv.getString(R.string.vote_button));
				voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
				voteButton.setClickable(false);
			} else {
				voteButton.setText(AppEnv.getString(R.string.vote_result_button));
				voteButton.setBackgroundResource(R.drawable.app_btn_style_2);
				voteButton.setClickable(true);
			}
		}
	}

	/**
	 * tickCount only advances while timeText is bound, so the refresh every fifth tick (about
	 * every 5 s) happens only while the panel is open.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onStartTime(CountdownTickEvent event) {
		if (timeText != null) {
			timeText.setText(DateUtils.formatMillis("mm:ss", event.getSeconds() * 1000L));

			tickCount += 1;
			// 每5次计时回调刷新一次投票信息
			if (tickCount >= 5) {
				tickCount = 0;
				VoteApi service = ServiceLocator.getService(VoteApi.class);
				service.getVoteInfo();
			}
		}

		if (timeLayout != null) {
			timeLayout.setVisibility(View.VISIBLE);
		}
		Logger.debugMessage("记时 返回-------value=----" + event.getSeconds() * 1000L);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onStartTime(VoteSwitch event) {
		// Enabled means the vote was accepted. The button is disabled, and room id plus user id is
		// stored as a key; for example, room 1000 and user 42 store 1042.
		if (event.getEnabled()) {
			if (voteButton != null) {
				voteButton.setBackgroundResource(R.drawable.ok_noclick_bg);
				voteButton.setClickable(false);
				// 投完数创建缓存 编号 : 规则 = 房间id + userId 作为存储区域的id,存储投票playerid
				long id = voteRoomId + ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
				SharedData.getInstance().putLong("room_vote_id", id);
				if (selectedIndex != -1) {
					if (adapter != null) {
						JmRoomExt.JmVotePlayer player = adapter.getItem(selectedIndex);
						// Stores 0 when the adapter has no item at selectedIndex.
						SharedData.getInstance().putLong("room_vote_playerId;", adapter != null && player != null ? player.playerId : 0L);
					}
				}
				Prompt.showDefault("投票成功");
			}

		} else {
			Prompt.showDefault("投票失败");
		}

	}


	/**
	 * Must be called by the owner, since the constructor registered this panel with EventBus.
	 */
	public void unregisterEvents() {
		EventBus.unregister(this);
	}

}
