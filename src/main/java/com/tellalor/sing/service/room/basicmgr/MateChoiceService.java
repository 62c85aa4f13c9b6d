/*
 * Runs the client side of a room's mate-choice round. Requests to start, pick and publish go to
 * the server through the handler, and the inner handler, registered on the EventBus at
 * construction, reacts to the server's broadcasts by updating the room session's chair beans and
 * shared ChairState and by posting UI events. A start broadcast, when the master is on a chair and
 * getSelf() is false, runs a 4 s lead-in timer. That timer's finish starts the 90 s timer and
 * copies the chairs into ChairState. The result broadcast cancels and drops the 90 s timer and
 * clears chair targets 20 s later, while match broadcasts become chat messages sent through the
 * ChatMessageListener.
 */
package com.tellalor.sing.service.room.basicmgr;

import android.os.CountDownTimer;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import java.util.Map;

import app.init.AppEnv;
import event.EventBus;
import app.log.Logger;
import pb.nano.JmRoomExt;
import app.net.request.RoomRequest2;
import roomsession.ChairState;
import task.PrioritizedTask;
import app.util.UiHelper;

public class MateChoiceService extends BaseRoomCtrl implements RoomThemeListener {
    /**
     * Every message built by the send methods below goes out through this listener.
     */
    public ChatMessageListener messageSender;
    /**
     * The 90 s round timer. It is built lazily, reused while non-null, and set back to null by the
     * result broadcast so the next round builds a new one. onLeaveRoom cancels it but keeps the
     * object.
     */
    public CountDownTimer countDownTimer;

    public MateChoiceService(ChatMessageListener chatMessageListener) {
        // A new handler instance is registered for each service constructed, and its Subscribe
        // methods are the only entry point for the broadcasts.
        EventBus.register(new MateChoiceEventHandler());
        messageSender = chatMessageListener;
    }

    /**
     * Builds a type-14 talk message for the match's room, with player1 as sender and player2 as
     * receiver plus both names. The level goes into the free flag, and the match handler always
     * passes 2.
     */
    public final void sendMateMessage(String msg, int level, JmRoomExt.JmMateRoomMatch match) {
        JMTalkMessage talkMessage = new JMTalkMessage(match.roomId);
        talkMessage.setContent(msg);
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setFreeFlag(level);
        talkBean.setSendId(match.player1Id);
        talkBean.setReceiveId(match.player2Id);
        talkBean.setName(match.player1Name);
        talkBean.setToName(match.player2Name);
        talkMessage.setData(talkBean);
        talkMessage.setType(14);
        messageSender.onSendMessage(talkMessage);
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
        CountDownTimer c = countDownTimer;
        if (c != null) {
            c.cancel();
        }
    }

    /**
     * Same type-14 message as sendMateMessage but with no sender or receiver set. The no-match
     * broadcast calls it with level 1 and room id 0.
     */
    public void sendSystemMessage(String text, int level, long roomId) {
        JMTalkMessage talkMessage = new JMTalkMessage(roomId);
        talkMessage.setContent(text);
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setFreeFlag(level);
        talkMessage.setData(talkBean);
        talkMessage.setType(14);
        messageSender.onSendMessage(talkMessage);
    }

    /**
     * Sets target -1 on every chair, undoing the chair-index targets written by mateChoiceResult.
     * It runs 20 s after a result.
     */
    public void resetChairTargets() {
        for (JMChairBean chair : mRoomSession.getChairManager().getChairs()) {
            chair.setTargetId(-1);
        }
    }

    /**
     * 90 000 ms with 1 000 ms ticks. If a timer already exists, no new one is built and start is
     * called again on the existing object.
     */
    public final void startNinetyCountDown() {
        if (countDownTimer == null) {

            countDownTimer = new CountDownTimer(90000L, 1000L) {
                @Override  // android.os.CountDownTimer
                public void onTick(long l) {
                    ChairState chairState = mRoomSession.getChairState();
                    // The sequence value is the remaining time in whole seconds, truncated by
                    // integer division: 45 300 ms left stores 45.
                    chairState.setSeq(l / 1000);
                    // Only when the master is on a chair is the tick logged and posted, and the
                    // UserIdHolder carries the raw milliseconds rather than seconds.
                    if (mRoomSession.getMasterInfo().getOnChair()) {
                        Logger.infoFormatted("RoomService_mateLog", " NinetyCountDown %d ", l / 1000);
                        EventBus.post(new UserIdHolder(l));
                    }
                }

                @Override  // android.os.CountDownTimer
                public void onFinish() {
                    // Expiry posts the same result event as the result broadcast, but leaves chair
                    // state and the timer field untouched.
                    EventBus.post(new MateChoiceResultEvent());
                }
            };
        }
        countDownTimer.start();
    }

    public final void sendCardMessage(JmRoomExt.JmMateRoomMatch match) {
        // Cards are only sent for matches in the current room. The message is constructed with
        // player1Id, has type 18 and carries the card key in the game-glory field.
        if (match.roomId == mRoomSession.getRoomBaseInfo().getRoomId()) {
            JMTalkMessage talkMessage = new JMTalkMessage(match.player1Id);
            JMTalkBean talkBean = new JMTalkBean();
            talkBean.setName("交友卡片 ：");
            talkBean.setGameGlory(match.cardKey);
            talkMessage.setData(talkBean);
            talkMessage.setType(18);
            messageSender.onSendMessage(talkMessage);
        }
    }

    /**
     * A 4 000 ms timer with 100 ms ticks, created fresh on each call. It is not stored in a field,
     * so onLeaveRoom does not cancel it.
     */
    public final void startThreeSecondsCount() {
        Logger.debug("RoomService_mateLog", " startThreeSecondsCount--");

        new CountDownTimer(4000L, 100L) {
            @Override  // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                // Only 60-seat rooms see the lead-in ticks, posted in whole seconds: 2 950 ms left
                // posts 2.
                if (mRoomSession.getRoomBaseInfo().getSeatCount() == 60) {
                    EventBus.post(new TimestampHolder(millisUntilFinished / 1000));
                }
            }

            @Override  // android.os.CountDownTimer
            public void onFinish() {
                // Order on finish: post the pending-action stub, start the 90 s timer, then copy
                // the chairs into ChairState. Only 60-seat rooms also get the IdleMarker.
                EventBus.post(new PendingActionStub());
                MateChoiceService.this.startNinetyCountDown();
                MateChoiceService.this.refreshChairs();
                if (mRoomSession.getRoomBaseInfo().getSeatCount() == 60) {
                    EventBus.post(new IdleMarker());
                }
            }
        }.start();
    }

    /**
     * The chair holding playerId gets the new level. Other occupied chairs whose player has the
     * same sex are reset to 0, and empty chairs are reset to 0. Example: player 7, level 3, sex 1
     * gives player 7's chair 3, sets a sex-1 player 8 to 0, and leaves a sex-2 player 9 unchanged.
     */
    public final void updateChairGoldLevel(long playerId, int goldLevel, int sex) {
        JmRoomExt.JmChair localChair;

        for (JMChairBean chair : mRoomSession.getChairManager().getChairs()) {
            localChair = chair.getChair();
            if (localChair.player != null) {
                JmRoomExt.JmScenePlayer player = localChair.player;
                if (player.id == playerId) {
                    localChair.goldLevel = goldLevel;
                } else if (sex == player.sex) {
                    localChair.goldLevel = 0;
                }
            } else {
                localChair.goldLevel = 0;
            }
        }
    }


    @Override
    public void publishResult() {
        // Sends an empty result request on the handler. Success only logs; an error clears the
        // ChairState ready flag.
        getHandler().postSafe(new Runnable() {
            public void run() {
                JmRoomExt.JmMateChoiceResultReq req = new JmRoomExt.JmMateChoiceResultReq();
                Logger.info("RoomService_mateLog", "mateChoiceResult -----");
                new RoomRequest2.MateChoiceResultRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmMateChoiceResultRes res, boolean fromCache) {
                        super.onResponse(res, fromCache);
                        Logger.info("RoomService_mateLog", "mateChoiceResult ----onResponse-");
                    }

                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        super.onError(e, task);
                        Logger.infoFormatted("RoomService_mateLog", "mateChoiceResult ----onError- %s", e.getMessage());
                        mRoomSession.getChairState().setReady(false);
                    }
                }.execute();
            }
        });
    }

    @Override
    public void startDateChoice() {
        // Success only logs, and chair state changes come from the start broadcast handled below.
        // On error, MateChoiceStartFailEvent carries the server's message to listeners.
        getHandler().postSafe(new Runnable() {
            public void run() {
                JmRoomExt.JmStartMateChoiceReq req = new JmRoomExt.JmStartMateChoiceReq();
                Logger.info("RoomService_mateLog", "startMateChoice -----");
                new RoomRequest2.StartMateChoiceRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmStartMateChoiceRes res, boolean fromCache) {
                        super.onResponse(res, fromCache);
                        Logger.info("RoomService_mateLog", "startMateChoice ----onResponse-");
                    }

                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        super.onError(e, task);
                        Logger.infoFormatted("RoomService_mateLog", "startMateChoice ----onError- %s,  %d", e.getMessage(), e.getErrorCode());
                        EventBus.post(new MateChoiceStartFailEvent(e.getMessage()));
                    }
                }.execute();
            }
        });
    }

    public final void refreshChairs() {
        // Hands the chair manager's current chair list to ChairState, which is what
        // startThreeSecondsCount relies on when the lead-in ends.
        mRoomSession.getChairState().setChairs(mRoomSession.getChairManager().getChairs());
    }

    @Override
    public void selectMate(final long playerId) {
        getHandler().postSafe(new Runnable() {
            public void run() {
                JmRoomExt.JmMateChoiceChairReq req = new JmRoomExt.JmMateChoiceChairReq();
                Logger.info("RoomService_mateLog", "mateChoiceChair -----");
                req.playerId = playerId;
                new RoomRequest2.MateChoiceChairRequest(req) {
                    @Override
                    public void onResponse(JmRoomExt.JmMateChoiceChairRes res, boolean fromCache) {
                        Logger.info("RoomService_mateLog", "mateChoiceChair ----onResponse-");
                        ChairState chair = mRoomSession.getChairState();
                        chair.setTimestamp(playerId);
                    }

                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        super.onError(e, task);
                        Logger.infoFormatted("RoomService_mateLog", "mateChoiceChair ----onError- msg: %s", e.getMessage());
                    }
                }.execute();
            }
        });
    }

    // Receives the mate choice broadcasts of the room.
    public class MateChoiceEventHandler {
        public MateChoiceEventHandler() {
        }

        @org.greenrobot.eventbus.Subscribe
        public void mateChoiceGoldSteam(JmRoomExt.JmBroadMateChairGoldStream msg) {
            int goldLevel = msg.goldLevel;
            long playerId = msg.playerId;
            Logger.infoFormatted("RoomService_mateLog", "mateChoiceGoldSteam-------- playerId: %d,goldLevel: %d ", playerId, goldLevel);
            // Chair levels are updated before MateChoiceGoldstreamEvent is posted, so listeners
            // see the new values.
            updateChairGoldLevel(playerId, goldLevel, msg.sex);
            EventBus.post(new MateChoiceGoldstreamEvent());
        }

        @org.greenrobot.eventbus.Subscribe
        public void mateChoiceNum(JmRoomExt.JmBroadcastMateChoiceNum msg) {
            int num = msg.num;
            Logger.infoFormatted("RoomService_mateLog", "mateChoiceNum-------- num: %d ", num);
            ChairState chairState = mRoomSession.getChairState();
            // The broadcast count is stored as the ChairState index, and the result broadcast
            // resets it to 0.
            chairState.setIndex(num);
            EventBus.post(new MateChoiceNumEvent());
        }

        @org.greenrobot.eventbus.Subscribe
        public void mateChoiceMatch(JmRoomExt.JmBroadcastMateRoomMatch match) {

            Logger.info("RoomService_mateLog", "mateChoiceMatch--------  " + match.match);
            JmRoomExt.JmMateRoomMatch result = match.match;
            // cardType drives both the card and the announcement. Any positive value posts the
            // match and sends a card, and the card is only sent for the current room. World
            // broadcasts announce only types 3 and 5. Otherwise, 1 or 2 use made_friends, 4 uses
            // made_friends2, and every other value, including 3 and 5, gets the plain text only
            // when the match's room is the current room.
            int mateChoice = result.cardType;
            if (mateChoice > 0) {
                EventBus.post(new MateRoomMatchHolder(result));
                sendCardMessage(result);
            }
            if (match.match.isWorldBroadcast) {
                Logger.debugMessage(" 互选   100145 全服公告--: ");
                if (mateChoice == 3) {
                    sendMateMessage(String.format("恭喜[%s] [%s]  成功交友牵手！世上每一段缘分，都是一道曲折的桥，从天光乍破，走到暮雪白头实在难能可贵，愿他们烟火一刹那，携手至天涯。[点击前往]", UiHelper.ellipsize(result.player1Name), UiHelper.ellipsize(result.player2Name)), 2, result);
                } else if (mateChoice == 5) {
                    sendMateMessage(String.format("恭喜[%s] [%s] 成功交友牵手！弱水三千，只取一瓢。愿他们从此携手，看尽山河万里，人间繁华。[点击前往]", UiHelper.ellipsize(result.player1Name), UiHelper.ellipsize(result.player2Name)), 2, result);
                }
            } else if (mateChoice == 2 || mateChoice == 1) {
                Logger.debugMessage(" 互选   100145 房间公告--: ");
                sendMateMessage(String.format(AppEnv.getString(R.string.skin_room_notic_made_friends), UiHelper.ellipsize(result.player1Name), UiHelper.ellipsize(result.player2Name)), 2, result);
            } else if (mateChoice == 4) {
                sendMateMessage(String.format(AppEnv.getString(R.string.skin_room_notic_made_friends2), UiHelper.ellipsize(result.player1Name), UiHelper.ellipsize(result.player2Name)), 2, result);
            } else if (match.match.roomId == mRoomSession.getRoomBaseInfo().getRoomId()) {
                sendMateMessage(String.format("恭喜[%s] [%s]  成功交友牵手！", UiHelper.ellipsize(result.player1Name), UiHelper.ellipsize(result.player2Name)), 2, result);
            }
        }


        @org.greenrobot.eventbus.Subscribe
        public void mateChoiceResult(JmRoomExt.JmBroadcastMateChoiceResult msg) {
            Logger.info("RoomService_mateLog", " 互选   mateChoiceResult---公布结果返回-- chairs: " + msg.pairs);
            long playerId;
            long targetId;

            int target;
            // Each pair maps a player id to the chosen player's id. The chooser's chair gets the
            // target's chair index as its target, or 0 when the target id is 0 or below, and its
            // gold level is cleared. Example: {11→22} with 22 on chair 4 gives player 11's chair
            // target 4.
            for (Map.Entry<Long, Long> entry : msg.pairs.entrySet()) {
                playerId = entry.getKey();
                targetId = entry.getValue();
                int chairIndex = mRoomSession.getChairManager().findChairIndexByPlayer(playerId);
                if (targetId > 0) {
                    target = mRoomSession.getChairManager().findChairIndexByPlayer(targetId);
                } else {
                    target = 0;
                }
                JMChairBean chair = mRoomSession.getChairManager().getChairs().get(chairIndex);
                chair.setTargetId(target);
                chair.getChair().goldLevel = 0;
            }
            // After the pairs are applied, the round state is reset: ready false, index 0 and
            // timestamp -1. The 90 s timer is then cancelled and nulled so the next round starts a
            // new one.
            mRoomSession.getChairState().setReady(false);
            mRoomSession.getChairState().setIndex(0);
            mRoomSession.getChairState().setTimestamp(-1L);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            EventBus.post(new MateChoiceResultEvent());
            // 20 000 ms later the targets are cleared back to -1 and IdleMarker is posted.
            getHandler().postDelayed(new Runnable() {
                public void run() {
                    resetChairTargets();
                    EventBus.post(new IdleMarker());
                }
            }, 20000L);
        }

        @org.greenrobot.eventbus.Subscribe
        public void mateChoiceStart(JmRoomExt.JmBroadcastStartMateChoice msg) {
            Logger.info("RoomService_mateLog", "mateChoiceStart-------- ");
            // Rounds are ignored unless the master is on a chair. When getSelf() holds, the 3 s lead-in is
            // skipped but the start event is still posted.
            if (mRoomSession.getMasterInfo().getOnChair()) {
                if (!mRoomSession.getMasterInfo().getSelf()) {
                    startThreeSecondsCount();
                }
                EventBus.post(new MateChoiceStartEvent());
            }
        }


        @org.greenrobot.eventbus.Subscribe
        public void mateChoiceNotMatch(JmRoomExt.JmBroadcastMateNotMatch msg) {
            Logger.info("RoomService_mateLog", "mateChoice NotMatch--------  ");
            // Sent with level 1 and room id 0, so it carries no players.
            sendSystemMessage("很遗憾，本次互选无人成功牵手。", 1, 0L);
        }
    }
}
