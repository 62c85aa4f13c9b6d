/*
 * Game view model for one room that ties together three sources: server requests, built here and
 * sent through callback classes; the game SDK, loaded into the activity; and room broadcasts
 * received over EventBus. On the SDK side, login fetches a code and initSdk starts the SDK with a
 * listener holding the activity, code and id. loadGame then replaces any earlier game and
 * publishes its view and a loaded flag. The game reports through the ISudFSMMG callbacks (view
 * size, state changes, settlement), which feed gameStateChangedLiveData, lastGameResult and
 * showGameResultLiveData. Player queries read the cache held by sudFSMMGDecorator. onCreate
 * registers for EventBus, and onCleared unregisters, drops pending work and destroys the game.
 */
package com.tellalor.sudgame.gamelogic.model;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.sudgame.bean.JoinSwitchGameActionBean;
import com.tellalor.sudgame.gamelogic.state.SudMGPMGState;
import com.tellalor.viewmodel.BaseViewModel;
import com.tellalor.viewmodel.SafeLiveData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.log.Logger;
import app.match.proto.MatchReply;
import app.match.proto.MatchRequest;
import app.service.ServiceLocator;
import event.EventBus;
import pb.nano.JmRoomExt;
import tech.renlefen.mgp.core.ISudFSMMG;
import tech.renlefen.mgp.core.ISudFSMStateHandle;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.SudMGP;

/**
 * The room's game view model (one per activity): the game's server requests, the game SDK (login,
 * load, view size, state) and what the game views observe.
 * Game states: 0 idle, 1 loading, 2 playing.
 */
public class AppGameViewModel extends BaseViewModel implements ISudFSMMG {

    /**
     * Public because the request callbacks log under this same tag.
     */
    public final String TAG = "AppGameViewModel";

    /**
     * State names matched in onGameStateChange; any other state is only acknowledged.
     */
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    public static final String MG_COMMON_GAME_SETTLE = "mg_common_game_settle";
    /** The result dialog of a game settled by the game itself (ludo). */
    public static final int RESULT_FROM_GAME = 111;
    /** The result dialog of a game settled by the server (BroadcastSudGameSettleEvent). */
    public static final int RESULT_FROM_SERVER = 222;
    /** The tree keeps no game SDK app id/key; the SDK stand-in does not need them. */
    private static final String SUD_APP_ID = "";
    private static final String SUD_APP_KEY = "";
    /**
     * Wait before delayLoadGame runs login again.
     */
    private static final long RELOGIN_DELAY_MS = 5000;
    /** SudGameManagerReq.opt: the game's mode, the start, a player kicked. */
    private static final int GAME_MODE = 1;
    private static final int GAME_START = 2;
    private static final int GAME_KICK = 3;
    /** SudGameJoinAndExitReq.opt: a seat joined, the game left. */
    private static final int SEAT_JOIN = 1;
    private static final int SEAT_LEAVE = 2;
    /** BroadcastSudGameEvent.pushEvent of a change of the room's game (7 is a prop given). */
    private static final int PUSH_GAME_STATE = 1;

    /** The game id (mgId) of the game of this room. */
    public long playingGameId;
    /** The room pattern, which tells the game (25 ludo, 26/27 billiards, 28 lianliankan, 29 rich, 30 blt, 31 carrom). */
    public int gameNumber;
    /** The game state before the current one, -1 when none. */
    public int mLastGameState = -1;
    /** The last result the game itself settled. */
    public SudMGPMGState.MGCommonGameSettle lastGameResult;

    /**
     * The last settlement broadcast by the server; observers read it through getGameResultEvent
     * once showGameResultLiveData carries RESULT_FROM_SERVER, and reset() clears it.
     */
    private JmRoomExt.BroadcastSudGameSettleEvent gameResultEvent;

    private final SafeLiveData<JmRoomExt.SudGameInfoRes> curGameInfoLiveData = new SafeLiveData<>();
    /**
     * Latest gameState from the game, set on the main thread; isGameLoading and isGamePlaying read
     * it, and it stays null until the first state arrives.
     */
    private final SafeLiveData<Integer> gameStateChangedLiveData = new SafeLiveData<>();
    private final SafeLiveData<JoinSwitchGameActionBean> joinGameWhenGameLoadedLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.SudLudoModelInfo> ludoGameModeInfoLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.SudBilliardsModelInfo> billiardsModeInfoLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.SudFoodConnectModelInfo> llkGameModeInfoLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.SudMonopolyModelInfo> richGameModeInfoLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.SudCarromModelInfo> carromModelInfoLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.SudBltModelInfo> bltModelInfoLiveData = new SafeLiveData<>();
    private final SafeLiveData<MatchReply> enterGameMatchResultLiveData = new SafeLiveData<>();
    private final SafeLiveData<View> gameViewLiveData = new SafeLiveData<>();
    private final SafeLiveData<Boolean> gameLoadingCompletedLiveData = new SafeLiveData<>();
    private final SafeLiveData<Long> notifyPlayerStatusChangeLiveData = new SafeLiveData<>();
    /**
     * Carries RESULT_FROM_GAME or RESULT_FROM_SERVER, which tells observers whether lastGameResult
     * or gameResultEvent holds the result to show.
     */
    private final SafeLiveData<Object> showGameResultLiveData = new SafeLiveData<>();
    private final SafeLiveData<JmRoomExt.BroadcastSudGameEvent.SudGameScreenProp> notifyNewPropUse = new SafeLiveData<>();

    /**
     * Wraps this view model as the ISudFSMMG handed to loadMG and owns the player cache read by
     * playerIsIn, getPlayerInNumber and reset.
     */
    private final SudFSMMGDecorator sudFSMMGDecorator = new SudFSMMGDecorator(this);
    /**
     * Holds the loaded game so calls such as notifyOpenSound reach it; loadGame and onDestroy keep
     * its reference in step with iSudFSTAPP.
     */
    private final SudFSTAPPDecorator sudFSTAPPDecorator = new SudFSTAPPDecorator();
    /**
     * Main-thread handler for the delayed relogin and for game-state posts; onCleared drops
     * anything it still has queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The loaded game: null before loadGame and after onDestroy, and an earlier game is destroyed
     * before a new one is loaded, so at most one is kept.
     */
    private ISudFSTAPP iSudFSTAPP;

    @Override
    public void onCreate() {
        // Balanced by the unregister in onCleared; until this runs, onGameEvent and onGameSettle
        // receive no broadcasts.
        EventBus.register(this);
    }

    @Override
    protected void onCleared() {
        EventBus.unregister(this);
        // Drops a pending delayLoadGame, so no login starts after the view model ends, along with
        // any queued game-state post.
        handler.removeCallbacksAndMessages(null);
        onDestroy();
        super.onCleared();
    }

    // ---- server requests ----

    public void getGameInfoReq() {
        new GetGameInfoCallback(new JmRoomExt.SudGameInfoReq(), this, false).execute();
    }

    public void getGameConfig() {
        new GetGameConfigCallback(new JmRoomExt.GetSudGameConfReq(), this).execute();
    }

    public void selectGameModel(JmRoomExt.SudLudoModelInfo info) {
        // The chosen mode is posted before the request is sent, so observers see it even if the
        // server refuses; the callback refetches game info only on success.
        ludoGameModeInfoLiveData.postValue(info);
        new SelectLudoModelCallback(managerReq(GAME_MODE, info, 0), this).execute();
    }

    public void selectGameModel(JmRoomExt.SudBilliardsModelInfo info) {
        billiardsModeInfoLiveData.postValue(info);
        new SelectBilliardsModelCallback(managerReq(GAME_MODE, info, 0), this).execute();
    }

    public void selectGameModel(JmRoomExt.SudFoodConnectModelInfo info) {
        llkGameModeInfoLiveData.postValue(info);
        new SelectFoodConnectModelCallback(managerReq(GAME_MODE, info, 0), this).execute();
    }

    public void selectGameModel(JmRoomExt.SudMonopolyModelInfo info) {
        richGameModeInfoLiveData.postValue(info);
        new SelectMonopolyModelCallback(managerReq(GAME_MODE, info, 0), this).execute();
    }

    public void selectGameModel(JmRoomExt.SudCarromModelInfo info) {
        carromModelInfoLiveData.postValue(info);
        new SelectCarromModelCallback(managerReq(GAME_MODE, info, 0), this).execute();
    }

    public void selectGameModel(JmRoomExt.SudBltModelInfo info) {
        bltModelInfoLiveData.postValue(info);
        new SelectBltModelCallback(managerReq(GAME_MODE, info, 0), this).execute();
    }

    public void startGameByService() {
        // The start carries only its opt: no mode bytes and player 0.
        new StartGameByServiceCallback(managerReq(GAME_START, null, 0), this).execute();
    }

    public void joinGameByService(int seatIndex) {
        Logger.info(TAG, "joinGameByService seatIndex=" + seatIndex);
        // Joining sends the seat index with player id 0.
        new JoinGameByServiceCallback(joinAndExitReq(SEAT_JOIN, seatIndex, 0), this).execute();
    }

    public void levelGameByService(long userId) {
        Logger.info(TAG, "levelGameByService userId=" + userId);
        // Leaving sends the user id with seat 0.
        new LevelGameByServiceCallback(joinAndExitReq(SEAT_LEAVE, 0, userId), this).execute();
    }

    public void kickPlayerByService(long userId) {
        Logger.info(TAG, "kickPlayerByService userId=" + userId);
        new KickPlayerByServiceCallback(managerReq(GAME_KICK, null, userId), this).execute();
    }

    /** A step of the room's managers: the game's mode (its model info), the start, a player kicked. */
    private static JmRoomExt.SudGameManagerReq managerReq(int opt, MessageNano mode, long playerId) {
        // conf is filled only when a mode is given, holding that message as MessageNano bytes;
        // start and kick leave it at its default.
        JmRoomExt.SudGameManagerReq req = new JmRoomExt.SudGameManagerReq();
        req.opt = opt;
        if (mode != null) {
            req.conf = MessageNano.toByteArray(mode);
        }
        req.playerId = playerId;
        return req;
    }

    /** A player's step: a seat of the game joined, or the game left. */
    private static JmRoomExt.SudGameJoinAndExitReq joinAndExitReq(int opt, long seatIndex, long playerId) {
        JmRoomExt.SudGameJoinAndExitReq req = new JmRoomExt.SudGameJoinAndExitReq();
        req.opt = opt;
        req.seatIndex = seatIndex;
        req.playerId = playerId;
        return req;
    }

    public void buySudGameProp(String cmd, long[] toUids, String extra, String propId, boolean all, String data) {
        Logger.info(TAG, "buySudGameProp cmd=" + cmd + " propId=" + propId + " receivers=" + toUids.length + " all=" + all);
        new BuySudGamePropCallback(new JmRoomExt.SudGameCreateOrderReq(), this).execute();
    }

    public void enterGameMatch(String gameKey, int source, long roomId) {
        MatchRequest req = new MatchRequest();
        req.game = gameKey;
        req.source = source;
        // roomId is set only when positive, so 0 or below leaves the field at its default.
        if (roomId > 0) {
            req.roomId = roomId;
        }
        new EnterGameMatchCallback(req, this).execute();
    }

    // ---- game SDK ----

    /**
     * Gets a login code for the game from the server, then initialises the SDK and loads the game.
     */
    public void login(FragmentActivity activity, long gameId) {
        // Stored before the code request starts; loadGame still receives the id as its own
        // argument.
        playingGameId = gameId;
        new GetGameCodeCallback(new JmRoomExt.SudGameGetCodeReq(), this, new DelayGetCodeCallback(this, activity, gameId)).execute();
    }

    public void initSdk(FragmentActivity activity, long gameId, String code) {
        // The listener is handed the activity, code and game id, the same values loadGame takes.
        SudMGP.initSDK(activity, SUD_APP_ID, SUD_APP_KEY, false, new InitSdkListener(this, activity, code, gameId));
    }

    /**
     * Logs in again a while later, unless the activity is gone by then.
     */
    public void delayLoadGame(FragmentActivity activity, long gameId) {
        handler.postDelayed(() -> {
            // Checked when the delay ends rather than when it is scheduled, since the activity may
            // finish during those five seconds.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                login(activity, gameId);
            }
        }, RELOGIN_DELAY_MS);
    }

    public void loadGame(FragmentActivity activity, String code, long gameId) {
        // Returning here leaves any earlier game and the live data untouched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (iSudFSTAPP != null) {
            // The earlier game is destroyed before the next load, so two games never run side by
            // side.
            iSudFSTAPP.destroyMG();
        }
        // The room id is read from the room session at load time; the SDK takes user and room ids
        // as strings.
        long roomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
        iSudFSTAPP = SudMGP.loadMG(activity, String.valueOf(BizHelper.getMyUid()), String.valueOf(roomId), code, gameId,
                Locale.getDefault().toLanguageTag(), sudFSMMGDecorator);
        sudFSTAPPDecorator.setISudFSTAPP(iSudFSTAPP);
        // setValue requires the main thread; observers get the view before the loaded flag set
        // just below.
        gameViewLiveData.setValue(iSudFSTAPP.getGameView());
        gameLoadingCompletedLiveData.setValue(true);
    }

    /**
     * Answers the game's request for the size of the view it is drawn in.
     */
    public void notifyGameViewInfo(ISudFSMStateHandle handle, int width, int height) {
        try {
            JSONObject size = new JSONObject().put("width", width).put("height", height);
            JSONObject rect = new JSONObject().put("left", 0).put("top", 0).put("right", 0).put("bottom", 0);
            // The answer has the shape {ret_code:0, ret_msg:"success", view_size:{width,height},
            // view_game_rect:{left,top,right,bottom}}; e.g. a 1080×1920 view gives view_size
            // {width:1080, height:1920} and a rect of zeros.
            handle.success(new JSONObject().put("ret_code", 0).put("ret_msg", "success")
                    .put("view_size", size).put("view_game_rect", rect).toString());
        } catch (JSONException e) {
            handle.failure("{\"ret_code\":-1}");
        }
    }

    public void notifyOpenSound(boolean isOpen) {
        sudFSTAPPDecorator.notifyOpenSound(isOpen);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        // The view comes from live data, so it is null before loadGame and after onDestroy; the
        // game then gets ret_code -1.
        View gameView = gameViewLiveData.getValue();
        if (gameView == null) {
            handle.failure("{\"ret_code\":-1}");
        } else if (gameView.getMeasuredWidth() > 0 && gameView.getMeasuredHeight() > 0) {
            notifyGameViewInfo(handle, gameView.getMeasuredWidth(), gameView.getMeasuredHeight());
        } else {
            // Otherwise the answer waits for a layout pass; GlobalLayoutListener is given the
            // view, this model and the handle so it can answer later.
            gameView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(gameView, this, handle));
        }
    }

    /**
     * The game's state arrives here: a new game state is posted (observers read mLastGameState as the
     * state before it), and a result the game settled opens its result dialog.
     */
    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        if (MG_COMMON_GAME_STATE.equals(state)) {
            int gameState;
            try {
                // A missing gameState reads as -1; malformed JSON fails the handle and returns
                // without the success answer below.
                gameState = new JSONObject(dataJson).optInt("gameState", -1);
            } catch (JSONException e) {
                handle.failure("{\"ret_code\":-1}");
                return;
            }
            // Run on the main thread, so observers of the new value still see the previous state
            // in mLastGameState, which is updated only afterwards; e.g. going from 1 to 2,
            // observers get 2 while mLastGameState is still 1.
            handler.post(() -> {
                gameStateChangedLiveData.setValue(gameState);
                mLastGameState = gameState;
            });
        } else if (MG_COMMON_GAME_SETTLE.equals(state)) {
            // Kept for the result dialog to read; Gson returns null for a null dataJson.
            lastGameResult = new Gson().fromJson(dataJson, SudMGPMGState.MGCommonGameSettle.class);
            showGameResultLiveData.postValue(RESULT_FROM_GAME);
        }
        // Every state, handled or not, is acknowledged with ret_code 0, except a game state whose
        // JSON failed to parse.
        handle.success("{\"ret_code\":0}");
    }

    /**
     * The room's game changed on the server (its mode, its start, a player in or out): its players
     * are read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEvent(JmRoomExt.BroadcastSudGameEvent event) {
        // Only a change of the room's game refetches game info; other push events are not handled
        // here.
        if (event.pushEvent == PUSH_GAME_STATE) {
            // cleared when the answer comes: an earlier answer may still come after this push
            new GetGameInfoCallback(new JmRoomExt.SudGameInfoReq(), this, true).execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameSettle(JmRoomExt.BroadcastSudGameSettleEvent event) {
        // Stored before the value is set, because main-thread observers run at once and read
        // getGameResultEvent.
        gameResultEvent = event;
        showGameResultLiveData.setValue(RESULT_FROM_SERVER);
    }

    public void onPause() {
        if (iSudFSTAPP != null) {
            // Pause and resume pass the host lifecycle on to the game and do nothing when no game
            // is loaded.
            iSudFSTAPP.pauseMG();
        }
    }

    public void onResume() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.playMG();
        }
    }

    public void onDestroy() {
        if (iSudFSTAPP != null) {
            // The decorator's reference is cleared as well, so calls through it stop reaching the
            // destroyed game; observers then receive a null game view.
            iSudFSTAPP.destroyMG();
            iSudFSTAPP = null;
            sudFSTAPPDecorator.setISudFSTAPP(null);
            gameViewLiveData.postValue(null);
        }
    }

    /**
     * Forgets the players and results of the game (the chairs call it when the room leaves the game).
     */
    public void reset() {
        // Cached players and both stored results are dropped, while the loaded game and the game
        // state are kept.
        sudFSMMGDecorator.getSudFSMMGCache().clearAll();
        sudFSMMGDecorator.getSudFSMMGCache().reset();
        gameResultEvent = null;
        lastGameResult = null;
    }

    // ---- players ----

    public boolean playerIsIn(long playerId) {
        // Cache keys are string ids, so the long id is converted first.
        return sudFSMMGDecorator.getSudFSMMGCache().isPlayerIn(String.valueOf(playerId));
    }

    public boolean isSelfInGame() {
        return playerIsIn(BizHelper.getMyUid());
    }

    public int getPlayerInNumber() {
        return sudFSMMGDecorator.getSudFSMMGCache().getPlayerInCount();
    }

    /**
     * Whether I follow the player, as the friend relation check stored it in the player cache.
     */
    public boolean checkFollow(long uid) {
        game.fsm.GameStateCache.CachedPlayer player = sudFSMMGDecorator.getSudFSMMGCache().getPlayerListener(uid);
        return player != null && player.online;
    }

    public boolean isGameLoading() {
        Integer state = gameStateChangedLiveData.getValue();
        // A null value, before any state arrives, counts as neither loading nor playing.
        return state != null && state == 1;
    }

    public boolean isGamePlaying() {
        Integer state = gameStateChangedLiveData.getValue();
        return state != null && state == 2;
    }

    // ---- getters ----

    public JmRoomExt.BroadcastSudGameSettleEvent getGameResultEvent() {
        return gameResultEvent;
    }

    public SudFSMMGDecorator getSudFSMMGDecorator() {
        return sudFSMMGDecorator;
    }

    public SudFSTAPPDecorator getSudFSTAPPDecorator() {
        return sudFSTAPPDecorator;
    }

    public SafeLiveData<JmRoomExt.SudGameInfoRes> getCurGameInfoLiveData() {
        return curGameInfoLiveData;
    }

    public SafeLiveData<Integer> getGameStateChangedLiveData() {
        return gameStateChangedLiveData;
    }

    public SafeLiveData<JoinSwitchGameActionBean> getJoinGameWhenGameLoadedLiveData() {
        return joinGameWhenGameLoadedLiveData;
    }

    public SafeLiveData<JmRoomExt.SudLudoModelInfo> getLudoGameModeInfoLiveData() {
        return ludoGameModeInfoLiveData;
    }

    public SafeLiveData<JmRoomExt.SudBilliardsModelInfo> getBilliardsModeInfoLiveData() {
        return billiardsModeInfoLiveData;
    }

    public SafeLiveData<JmRoomExt.SudFoodConnectModelInfo> getLlkGameModeInfoLiveData() {
        return llkGameModeInfoLiveData;
    }

    public SafeLiveData<JmRoomExt.SudMonopolyModelInfo> getRichGameModeInfoLiveData() {
        return richGameModeInfoLiveData;
    }

    public SafeLiveData<JmRoomExt.SudCarromModelInfo> getCarromModelInfoLiveData() {
        return carromModelInfoLiveData;
    }

    public SafeLiveData<JmRoomExt.SudBltModelInfo> getBltModelInfoLiveData() {
        return bltModelInfoLiveData;
    }

    public SafeLiveData<MatchReply> getEnterGameMatchResultLiveData() {
        return enterGameMatchResultLiveData;
    }

    public SafeLiveData<View> getGameViewLiveData() {
        return gameViewLiveData;
    }

    public SafeLiveData<Boolean> getGameLoadingCompletedLiveData() {
        return gameLoadingCompletedLiveData;
    }

    public SafeLiveData<Long> getNotifyPlayerStatusChangeLiveData() {
        return notifyPlayerStatusChangeLiveData;
    }

    public SafeLiveData<Object> getShowGameResultLiveData() {
        return showGameResultLiveData;
    }

    public SafeLiveData<JmRoomExt.BroadcastSudGameEvent.SudGameScreenProp> getNotifyNewPropUse() {
        return notifyNewPropUse;
    }
}
