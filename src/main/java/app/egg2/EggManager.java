/*
 * Turns egg listener callbacks into network requests and republishes each response as an event on
 * EventBus. Shared state lives in the EggData given through setEggData. Most callbacks build a
 * request object, execute it, log the outcome and post a holder or result event; none returns data
 * directly. onEggLevel drives a countdown: a positive timeout starts a WeakCountDownTimer whose
 * ticks update the countdown text and post TimeRange events, and whose finish calls onEggLevel(1)
 * again. doHitEgg marks the state as cracked, clears the award, and fills the award in when the
 * crack response arrives.
 */
package app.egg2;

import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.http.v2.CacheType;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.SafeHandler;

import event.EventBus;
import app.egg.contract.BuyResult;
import app.egg.contract.EggEventListener;
import app.egg.contract.EggFlag;
import app.egg.contract.EggHitStartEvent;
import app.egg.contract.EggRankHolder;
import app.egg.contract.EggResult;
import app.egg.contract.HistoryLogHolder;
import app.egg.contract.LuckHolder;
import app.egg.contract.ShiftInfo;
import app.egg.contract.TimeRange;
import app.egg3.WeakCountDownTimer;
import app.log.Logger;
import app.net.request.CrackEggRequest;
import app.net.request.StoreExtRequest;
import app.service.ServiceLocator;
import app.sysmsg.SysMsgView;
import egg.EggAwards;
import task.PrioritizedTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pb.nano.JmCrackEggExt;
import pb.nano.JmStoreExt;

public class EggManager implements EggEventListener, WeakCountDownTimer.TimerListener {

    private static final String TAG = "EggService_EggMgr";

    /**
     * Shared session data. It stays null until setEggData is called, and every method that reads
     * state dereferences it.
     */
    public EggData eggData;

    /**
     * The single running countdown, or null when none runs. startCountDownTimer replaces it and
     * cancelTimer clears it.
     */
    public WeakCountDownTimer countDownTimer;


    /**
     * Sends stauts as the rank request's opType and posts the response wrapped in EggRankHolder.
     * Errors are only logged, so listeners get no event on failure.
     */
    @Override
    public void onEggProgress(int stauts) {

        JmCrackEggExt.JmCrackEggRankReq req = new JmCrackEggExt.JmCrackEggRankReq();
        req.opType = stauts;
        Logger.info(TAG, "hit Egg queryEggCrackRank start");
        new CrackEggRequest.CrackEggRankRequest(req) {
            @Override
            public void onResponse(JmCrackEggExt.JmCrackEggRankRes res, boolean fromCache) {
                super.onResponse(res, fromCache);
                Logger.info(TAG, "queryEggCrackRank success ");
                EventBus.post(new EggRankHolder(res));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.infoFormatted(TAG, "queryEggCrackRank errorCode:%d,  errormsg:%s", e.getErrorCode(), e.getMessage());
            }

        }.execute();
    }

    /**
     * Requests one page of the history log. pageIndex travels with the response in
     * HistoryLogHolder, so listeners can tell which page arrived. Failures are only logged.
     */
    @Override
    public void onEggUpdate(int pageIndex, int pageSize) {
        JmCrackEggExt.HistoryLogMsgReq historyLogReq = new JmCrackEggExt.HistoryLogMsgReq();
        historyLogReq.page =  pageIndex;
        historyLogReq.pageSize = pageSize;
        new CrackEggRequest.HistoryLogRequest(historyLogReq) {
            @Override
            public void onResponse(JmCrackEggExt.HistoryLogMsgRes result, boolean fromCache) {
                Logger.warn(TAG, "WOOHOO_MAGIC_CUBE---获取魔方记录成功 GetHisLogMsgFun success");
                EventBus.post(new HistoryLogHolder(pageIndex, result));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.errorFormatted(TAG, "WOOHOO_MAGIC_CUBE---获取魔方记录失败 errorMsg:%s ", e.getMessage());
            }
        }.execute();
    }

    /**
     * Fetches the rule data with CacheType.NetFirst and posts the raw response object itself, so
     * subscribers must listen for GetRuleMagicRes rather than a holder type.
     */
    @Override
    public void onEggStart() {
        JmCrackEggExt.GetRuleMagicReq req = new JmCrackEggExt.GetRuleMagicReq();
        new CrackEggRequest.RuleMagicRequest(req) {

            @Override
            public void onResponse(JmCrackEggExt.GetRuleMagicRes result, boolean fromCache) {
                Logger.warn(TAG, "WOOHOO_MAGIC_CUBE---获取奖池奖品类型成功 GetRuleMagic success");
                EventBus.post(result);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.errorFormatted(TAG, "WOOHOO_MAGIC_CUBE---获取奖池奖品类型失败 GetRuleMagic errorMsg:%s ", e.getMessage());
            }
        }.execute(CacheType.NetFirst);
    }

    /**
     * Runs doHitEgg at once. The delayed post reads the whole animation time from eggData's
     * config, so eggData must already be set.
     */
    @Override
    public void onEggResult(int posIndex, int index) {
        doHitEgg(posIndex, index);
        this.handler.postDelayedSafe(emptyTask, eggData.getConfig().getWholeAnimTime());
    }

    /**
     * Queries the shift state with path as opType and sets the state index from the answer. A
     * ShiftInfo event follows in every outcome, with success false and a null shift on error.
     */
    @Override
    public void onEggLevel(int path) {
        Logger.info(TAG, "queryEggStatus");
        JmCrackEggExt.JmCrackEggShiftReq shiftReq = new JmCrackEggExt.JmCrackEggShiftReq();
        shiftReq.opType = path;
        new CrackEggRequest.ShiftRequest(shiftReq) {
            @Override
            public void onResponse(JmCrackEggExt.JmCrackEggShiftRes res, boolean fromCache) {
                super.onResponse(res, fromCache);
                Logger.info(TAG, "queryEggStatus success " + (res.shift == null ? "is null" : res.shift.toString()));
                // A positive timeout means a countdown: the index becomes 1 and the text is seeded
                // in whole seconds, e.g. timeout 90000 gives 90 and "01:30". The timer then starts
                // with shiftLen as its window and timeout as its duration.
                if (res.shift != null && res.shift.timeout > 0L) {
                    eggData.getState().setIndex(1);
                    updateCountdownText(res.shift.timeout / 1000L);
                    startCountDownTimer(res.shift.shiftLen, res.shift.timeout);
                } else if (res.shift != null) {
                    eggData.getState().setIndex(0);
                    eggData.getState().setStartTime(res.shift.maxNum);
                    eggData.getState().setEndTime(res.shift.num);
                }

                // Posted even when res.shift is null, carrying that null shift to listeners.
                EventBus.post(new ShiftInfo(true,"获取奖励成功", res.opType,res.shift));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.error(TAG, "queryEggStatus error " + e.getMessage());
                String error = e.getMessage();
                // Error code -1 replaces the server message with a fixed network-failure text;
                // other codes pass their message through.
                if(e.getErrorCode() == -1){
                    error = "网络异常，请稍后重试";
                }
                EventBus.post(new ShiftInfo(false,error, 0, null));
            }
        }.execute();
    }

    /**
     * Buys count items of the store entry found by gift id. The buy request uses the store entry's
     * own id, not the gift id.
     */
    @Override
    public void onEggCount(int count) {
        Logger.info(TAG, "buyHammer num = "+count);
        // store goods behind gift id 305 (the hammer)
        JmStoreExt.JmStore store = ServiceLocator.getService(SysMsgView.class).getGoodsByGiftId(305);
        // When the store list lacks the entry, a store refresh is started and a failed BuyResult
        // is posted at once. The purchase is not retried after the refresh.
        if(store == null){
            Logger.errorFormatted(TAG, " store = null - %b",store == null);
            ServiceLocator.getService(SysMsgView.class).queryStoreData();
            EventBus.post(new BuyResult(false,"购买失败", null));
            return;
        }
        JmStoreExt.JmBuyReq buyReq = new JmStoreExt.JmBuyReq();
        buyReq.num = count;
        buyReq.id = store.id;
        new StoreExtRequest.BuyRequest(buyReq) {
            @Override
            public void onResponse(JmStoreExt.JmBuyRes res, boolean fromCache) {
                super.onResponse(res, fromCache);
                Logger.info(TAG, "buyHammer success ");
                EventBus.post(new BuyResult(true,"购买成功", res));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.error(TAG, "buyHammer error " + e.getMessage());
                // The server message becomes the BuyResult text, with a null response.
                EventBus.post(new BuyResult(false,e.getMessage(), null));
            }
        }.execute();
    }

    /**
     * A negative url leaves opType at the request's default value. The response's luck is posted
     * in LuckHolder, while errors are only logged.
     */
    @Override
    public void onEggStatus(int url) {
        Logger.info(TAG, "queryWealthPool");
        JmCrackEggExt.JmCrackEggLuckReq req = new JmCrackEggExt.JmCrackEggLuckReq();
        if(url >= 0){
            req.opType = url;
        }
        new CrackEggRequest.LuckRequest(req) {
            @Override
            public void onResponse(JmCrackEggExt.JmCrackEggLuckRes result, boolean fromCache) {
                Logger.infoFormatted(TAG, "queryWealthPool gold:%d ", result.luck.gold);
                EventBus.post(new LuckHolder(result.luck));
            }

            @Override
            public void onError(DataException e, PrioritizedTask<?, ?> task) {
                Logger.infoFormatted(TAG, "queryWealthPool errorMsg:%s ", e.getMessage());
            }
        }.execute();
    }

    /**
     * Cancels and drops the current timer; with no timer it does nothing.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Formats a count of whole seconds as two-digit minutes and seconds, e.g. 125 gives 2 and 5,
     * so "02:05". Minutes above 99 print with more digits. Both callers pass a count of seconds.
     */
    public final void updateCountdownText(long millisUntilFinished) {
        long minutes = millisUntilFinished/60L;
        long seconds = millisUntilFinished%60L;
        String sSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
        String sMinutes = minutes < 10 ? "0" + minutes : "" + minutes;
        String text = sMinutes + ":" + sSeconds;
        eggData.getState().setCode(text);
    }

    /**
     * Sends one crack request for posIndex and reports the outcome as an EggResult tagged with
     * index, so the listener can match it to the slot that was hit. While the state index is 2,
     * the call returns with no request and no event.
     */
    public final void doHitEgg(final int posIndex,final int index) {
        if(eggData.getState().getIndex() == 2){
            Logger.info("eggHelper", "正在变身  DoHitEgg return ");
            return;
        }
        // The request's open flag is the inverse of the user's egg prompt setting.
        boolean isEggTipNotShow = !ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isEggPromptSet();
        Logger.info(TAG, "hit Egg is open " + isEggTipNotShow);
        Logger.info("eggHelper", "DoHitEgg   ...");
        EventBus.post(new EggHitStartEvent());
        // The award is cleared and cracked is set before the request, so readers of the state see
        // no stale award while the request is pending.
        eggData.getState().setAward(null);
        Logger.info(TAG, "crack_test init——setCrackEggRecord(null) ");
        eggData.getState().setCracked(true);
        JmCrackEggExt.JmCrackEggReq req = new JmCrackEggExt.JmCrackEggReq();
        req.open = isEggTipNotShow;
        req.type = posIndex;
        new CrackEggRequest.CrackEggOpenRequest(req) {
            @Override
            public void onResponse(JmCrackEggExt.JmCrackEggRes result, boolean fromCache) {
                super.onResponse(result, fromCache);
                Logger.info(TAG, "WOOHOO_MAGIC_CUBE---crack_test_hit EggResult success gold= " + result.gold);
                List<JmCrackEggExt.JmAward> awards = new ArrayList<>();
                // A null or empty awards array gives an empty list; otherwise the list is a
                // fixed-size view over the array.
                if (result.awards != null && result.awards.length > 0) {
                    awards = Arrays.asList(result.awards);
                }
                EggAwards award = new EggAwards(result.gold, awards);
                eggData.getState().setAward(award);
                EventBus.post(new EggResult(true, 0, "砸蛋成功", award, index));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                // On failure the award stays null and the EggResult carries the error code and
                // message.
                eggData.getState().setAward(null);
                Logger.errorFormatted(TAG, "WOOHOO_MAGIC_CUBE---crack_test_queryEggResult errorCode:%d,  erroMsg= %s", e.getErrorCode(), e.getMessage());
                EventBus.post(new EggResult(false, e.getErrorCode(), e.getMessage(),null, index));
            }
        }.execute();
    }

    /**
     * Sends type as the notice operation for the current user's id. Only a returned status of 1 is
     * reported as an enabled EggFlag; other outcomes give a disabled one, and errors post nothing.
     */
    public final void changeEggNoticeStatus(int type) {
        Logger.infoFormatted(TAG, "changeEggNoticeStatus type:%d", type);
        JmCrackEggExt.JmNoticeShiftReq req = new JmCrackEggExt.JmNoticeShiftReq();
        req.oper = type;
        req.playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        new CrackEggRequest.NoticeShiftRequest(req) {
            @Override
            public void onResponse(JmCrackEggExt.JmNoticeShiftRes result, boolean fromCache) {
                Logger.infoFormatted(TAG, "changeEggNoticeStatus status:%d ",result.status);
                EventBus.post(new EggFlag(result.status == 1));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.infoFormatted(TAG, "changeEggNoticeStatus errorMsg:%s ", e.getMessage());
            }
        }.execute();
    }

    @Override
    public void onEggClose() {
        // Notice codes used here: 1 enables, 2 disables, 3 asks the current state.
        changeEggNoticeStatus(3);
    }

    @Override
    public void onEggEnabled(boolean isChecked) {
        changeEggNoticeStatus(isChecked ? 1:2);
    }

    /**
     * Keeps the handler for delayed posts. eggData is not set here, so setEggData must follow
     * before any egg callback.
     */
    public EggManager(SafeHandler handler) {
        super();
        this.handler = handler;
    }

    /**
     * Queries the shift state with path 0, the same request the timer's finish sends with 1.
     */
    public void refreshEggStatus() {
        onEggLevel(0);
    }

    public void reset() {
        resetSession();
    }

    /**
     * Cancels any running timer first, so only the newest countdown ticks and the field always
     * names it. Ticks arrive every 250 ms, and timeWindow and millisInFuture pass straight to the
     * timer.
     */
    public final void startCountDownTimer(final long timeWindow, final long millisInFuture) {
        Logger.infoFormatted(TAG, "startCountDownTimer() - millisInFuture = %d.", millisInFuture);
        cancelTimer();
        long tickInterval = 250L;
        countDownTimer = new WeakCountDownTimer<>(timeWindow, millisInFuture, tickInterval, this);
        countDownTimer.start();
    }

    /**
     * Refreshes the countdown text from the remaining seconds. It then posts a TimeRange of the
     * timer's total millis and the remaining time in millis, e.g. second 30 gives 30000.
     */
    @Override
    public void onTickSecond(int timerID, int second) {
        updateCountdownText(second);
        EventBus.post(new TimeRange(countDownTimer.getTotalMillis(), second * 1000));
    }

    /**
     * When the countdown ends, the shift state is queried again with path 1, which may start a new
     * countdown.
     */
    @Override
    public void onTimerFinish(int timerID) {
        Logger.infoFormatted(TAG, "CountDownTimer.onTimerFinish() - timerIndex = %d.", timerID);
        onEggLevel(1);
    }

    /**
     * Replaces the session's StateHolder, so state objects obtained earlier no longer reflect
     * later updates.
     */
    public final void resetSession() {
        eggData.initSession();
    }

    /**
     * Clears the cracked and opened flags and the award, leaving the state index untouched.
     */
    public void stopCrackTest(){
        eggData.getState().setCracked(false);
        eggData.getState().setOpened(false);
        eggData.getState().setAward(null);
        Logger.info(TAG, "crack_test stop——setCrackEggRecord(null) ");
    }

    public void setEggData(EggData eggData){
        this.eggData = eggData;
    }

    public Runnable emptyTask = new Runnable() {
        @Override
        public void run() {

        }
    };

    public SafeHandler handler;
}
