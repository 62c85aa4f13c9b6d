// Stand-in of the app's server (a host that can't be had): the user-growth servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import app.checkin.ActionRequest;
import app.checkin.BindReward;
import app.checkin.CheckinCalendar;
import app.checkin.CheckinDay;
import app.checkin.CardTheme;
import app.checkin.CheckinState;
import app.checkin.CheckinStatus;
import app.checkin.ConfigResponse;
import app.checkin.DailyTask;
import app.checkin.DailyTaskReward;
import app.checkin.CheckinTaskDailyNotify;
import app.checkin.ClearTaskDataRsp;
import app.checkin.TaskInfo;
import app.checkin.TaskLink;
import app.checkin.TaskProgress;
import servant.ServantPacket;

/**
 * usergrowth.GrowthExtObj: the task records each user has on the server (action 1 the daily
 * check-in, 2 the device's daily-task reward, 3 the Ramadan check-in), as recorded (record), and
 * cleared by the test lab (ClearTaskData). The check-ins: the operator's rewards for each day of
 * the cycle (checkinReward), the days each user checked in one after another (a missed day starts
 * again at day 1, the cycle's end too); the server tells a user of the day's check-in (a push,
 * noticeCheckin); FinishCheckinTask checks the caller in for today (once a day) and answers the
 * day's reward, QueryRamadanCheckin / FinishRamadanCheckin the same for the Ramadan calendar
 * (QueryRamadanCheckin also with the event's first and last day, yyyy-MM-dd, as the operator set them).
 * The operator's daily tasks (dailyTask) each name the action that finishes them: a check-in
 * finishes its tasks, and the server tells the user of each task done (a push). VipConf: the
 * operator's VIP levels (vipLevel: each level's badge and corner mark) with the md5
 * of them all, by which the app knows a change. GetSecretConf: the gold a first phone bind rewards
 * (AccountFunctions' bindPhoneGold; no email is bound here, so none for an email).
 */
public class GrowthFunctions {
    static final String SERVANT = "usergrowth.GrowthExtObj";
    static final int PUSH_CHECKIN = 400003;
    static final int PUSH_TASK_DONE = 400004;
    static final int ACTION_CHECKIN = 1;
    static final int ACTION_RAMADAN = 3;
    static final int RET_DONE_TODAY = 33001;

    private final AppServer server;
    private final Map<Long, Set<Integer>> records = new ConcurrentHashMap<>();
    private final List<DailyTaskReward> rewards = new ArrayList<>();
    private final Map<TaskInfo, Integer> dailyTasks = new ConcurrentHashMap<>();
    /** By user and action: the days checked in one after another, and the last day. */
    private final Map<String, long[]> checkins = new ConcurrentHashMap<>();
    /** The VIP levels, by level. */
    private final Map<Integer, CardTheme> vipLevels = new TreeMap<>();
    /** The Ramadan event's first and last day: three weeks from the server's start until the operator sets them. */
    private volatile LocalDate ramadanStart = LocalDate.now();
    private volatile LocalDate ramadanEnd = ramadanStart.plusDays(20);

    GrowthFunctions(AppServer server) {
        this.server = server;
        server.register(SERVANT, "ClearTaskData", this::clearTaskData);
        server.register(SERVANT, "FinishCheckinTask", this::finishCheckinTask);
        server.register(SERVANT, "QueryRamadanCheckin", this::queryRamadanCheckin);
        server.register(SERVANT, "FinishRamadanCheckin", this::finishRamadanCheckin);
        server.register(SERVANT, "VipConf", (packet, session) -> vipConf());
        server.register(SERVANT, "GetSecretConf", (packet, session) -> {
            BindReward rsp = new BindReward();
            rsp.bindPhoneGold = server.account.bindPhoneGold;
            return rsp;
        });
    }

    /** The operator's VIP level: its badge and corner mark (pictures under the resource host). */
    public synchronized void vipLevel(int level, String badge, String cornerMark) {
        CardTheme conf = new CardTheme();
        conf.level = level;
        conf.badge = badge;
        conf.cornerMark = cornerMark;
        vipLevels.put(level, conf);
    }

    private synchronized ConfigResponse vipConf() {
        ConfigResponse rsp = new ConfigResponse();
        rsp.conf = vipLevels.values().toArray(new CardTheme[0]);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(MessageNano.toByteArray(rsp));
            rsp.md5 = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return rsp;
    }

    public void record(long uid, int action) {
        records.computeIfAbsent(uid, id -> ConcurrentHashMap.newKeySet()).add(action);
    }

    public boolean hasRecord(long uid, int action) {
        Set<Integer> actions = records.get(uid);
        return actions != null && actions.contains(action);
    }

    /** The operator's reward for the next day of the check-in cycle. */
    public synchronized void checkinReward(int rewardType, int rewardCount, String desc) {
        DailyTaskReward reward = new DailyTaskReward();
        reward.dayNum = rewards.size() + 1;
        reward.rewardType = rewardType;
        reward.rewardCount = rewardCount;
        reward.rewardDesc = desc;
        rewards.add(reward);
    }

    /** The operator's dates of the Ramadan event. */
    public void ramadan(LocalDate start, LocalDate end) {
        ramadanStart = start;
        ramadanEnd = end;
    }

    /** The operator's daily task: its name, the action that finishes it, and its reward. */
    public void dailyTask(String name, int action, int rewardType, int rewardCount) {
        TaskInfo task = new TaskInfo();
        task.name = name;
        task.rewardType = rewardType;
        task.rewardCount = rewardCount;
        task.countToFinish = 1;
        dailyTasks.put(task, action);
    }

    /** The user did the action: each daily task it finishes is done, and the user is told. */
    private void finished(long uid, int action) {
        for (Map.Entry<TaskInfo, Integer> task : dailyTasks.entrySet()) {
            if (task.getValue() == action) {
                TaskLink done = new TaskLink();
                done.task = task.getKey();
                done.task.currentCount = 1;
                done.task.status = 1;
                server.push(uid, PUSH_TASK_DONE, done);
            }
        }
    }

    /** Tells the user of today's check-in: the cycle's rewards, the days done, today's state. */
    public synchronized void noticeCheckin(long uid) {
        int done = daysDone(uid, ACTION_CHECKIN);
        boolean today = checkedToday(uid, ACTION_CHECKIN);
        CheckinState state = new CheckinState();
        state.finishDays = done;
        state.todayNum = today ? done : done + 1;
        state.todayStatus = today ? 1 : 0;
        state.tasks = new DailyTaskReward[rewards.size()];
        for (int i = 0; i < rewards.size(); i++) {
            DailyTaskReward reward = copy(rewards.get(i));
            reward.status = reward.dayNum <= done ? 1 : 0;
            reward.isTodayTask = reward.dayNum == state.todayNum;
            state.tasks[i] = reward;
        }
        CheckinTaskDailyNotify notice = new CheckinTaskDailyNotify();
        notice.data = state;
        server.push(uid, PUSH_CHECKIN, notice);
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    private long[] checkin(long uid, int action) {
        return checkins.computeIfAbsent(uid + "/" + action, key -> new long[] {0, Long.MIN_VALUE});
    }

    private boolean checkedToday(long uid, int action) {
        return checkin(uid, action)[1] == today();
    }

    /** The days checked in one after another up to today or yesterday (0 once a day is missed). */
    private int daysDone(long uid, int action) {
        long[] state = checkin(uid, action);
        return state[1] >= today() - 1 ? (int) state[0] : 0;
    }

    /** Checks the user in for today: the day of the cycle, or 0 when already checked in today. */
    private synchronized int checkIn(long uid, int action) {
        if (checkedToday(uid, action)) {
            return 0;
        }
        int day = daysDone(uid, action) + 1;
        if (!rewards.isEmpty() && day > rewards.size()) {
            day = 1;
        }
        long[] state = checkin(uid, action);
        state[0] = day;
        state[1] = today();
        record(uid, action);
        finished(uid, action);
        return day;
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }

    private synchronized DailyTaskReward reward(int day) {
        return day >= 1 && day <= rewards.size() ? copy(rewards.get(day - 1)) : null;
    }

    private TaskProgress finishCheckinTask(ServantPacket packet, Session session) throws ServantError {
        long uid = caller(session);
        int day = checkIn(uid, ACTION_CHECKIN);
        if (day == 0) {
            throw new ServantError(RET_DONE_TODAY, "checked in today");
        }
        TaskProgress rsp = new TaskProgress();
        rsp.finishDays = day;
        rsp.task = reward(day);
        if (rsp.task != null) {
            rsp.task.status = 1;
        }
        return rsp;
    }

    private synchronized CheckinCalendar queryRamadanCheckin(ServantPacket packet, Session session) throws ServantError {
        long uid = caller(session);
        int done = daysDone(uid, ACTION_RAMADAN);
        boolean today = checkedToday(uid, ACTION_RAMADAN);
        CheckinCalendar rsp = new CheckinCalendar();
        rsp.finishDays = done;
        rsp.todayNum = today ? done : done + 1;
        rsp.todayStatus = today ? 1 : 0;
        rsp.start = ramadanStart.toString();
        rsp.end = ramadanEnd.toString();
        rsp.items = new DailyTask[rewards.size()];
        for (int i = 0; i < rewards.size(); i++) {
            rsp.items[i] = task(rewards.get(i));
            rsp.items[i].status = i + 1 <= done ? 3 : i + 1 == rsp.todayNum ? 1 : 0;
            rsp.items[i].isTodayTask = i + 1 == rsp.todayNum;
        }
        return rsp;
    }

    private static DailyTaskReward copy(DailyTaskReward reward) {
        DailyTaskReward copy = new DailyTaskReward();
        copy.dayNum = reward.dayNum;
        copy.rewardType = reward.rewardType;
        copy.rewardIcon = reward.rewardIcon;
        copy.rewardCount = reward.rewardCount;
        copy.rewardDesc = reward.rewardDesc;
        return copy;
    }

    private static DailyTask task(DailyTaskReward reward) {
        DailyTask task = new DailyTask();
        task.dayNum = reward.dayNum;
        task.rewardType = reward.rewardType;
        task.rewardIcon = reward.rewardIcon;
        task.rewardCount = reward.rewardCount;
        task.rewardDesc = reward.rewardDesc;
        return task;
    }

    private CheckinStatus finishRamadanCheckin(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        MessageNano.mergeFrom(new CheckinDay(), packet.req);
        int day = checkIn(caller(session), ACTION_RAMADAN);
        if (day == 0) {
            throw new ServantError(RET_DONE_TODAY, "checked in today");
        }
        CheckinStatus rsp = new CheckinStatus();
        rsp.finishDays = day;
        DailyTaskReward reward = reward(day);
        if (reward != null) {
            rsp.task = task(reward);
            rsp.task.status = 1;
        }
        return rsp;
    }

    private ClearTaskDataRsp clearTaskData(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        ActionRequest req = MessageNano.mergeFrom(new ActionRequest(), packet.req);
        Set<Integer> actions = records.get(req.playerId);
        if (actions != null) {
            actions.remove(req.action);
        }
        checkins.remove(req.playerId + "/" + req.action);
        return new ClearTaskDataRsp();
    }
}
