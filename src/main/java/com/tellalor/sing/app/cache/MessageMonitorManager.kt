/*
 * Records a user's private and voice-room chat messages in a local database and counts identical
 * repeats to detect spam-like sending, reporting each kind of hit to the server. A cache call
 * builds a MessageMonitorRecord and saves it. Unless the per-user SharedData flag for a strategy
 * is already set, it then posts a count query and compares the result with a threshold; reaching
 * the threshold calls submitStrategy, and a successful response sets that flag. All work goes
 * through one HandlerThread that only schedules GlobalScope launches, so the database calls
 * themselves run on the Default dispatcher. start() must run first, because until then the
 * thread's Handler is null and every post is silently dropped.
 */
package com.tellalor.sing.app.cache

import android.os.Handler
import android.os.HandlerThread
import app.checkin.EmptyRequest
import app.checkin.EmptyResponse
import app.checkin.RepeatMessageConfig
import app.checkin.StrategyResult
import com.dalsarel.data.SharedData
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.cache.di.MessageMonitorModule
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import app.init.AppEnv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log.Logger
import app.service.ServiceLocator

object MessageMonitorManager {

    /**
     * Threshold for strategy 3. It is replaced when getAntiCheatConfig gets a non-null response,
     * and it is compared with >=, so a count equal to it already triggers.
     */
    private var mRepeatMessageNumber = 10 //24小时内给10个人私聊内容一样

    const val TAG = "MessageMonitorManager"

    /**
     * Flag keys are built as userId + this prefix + strategy number, e.g. user 42 and strategy 3
     * give "42_STRATEGY_3". A true value means the hit was already reported, so that check is
     * skipped.
     */
    const val STRATEGY_PREFIX = "_STRATEGY_"

    /**
     * Strategy numbers used both in the flag keys and as StrategyResult.strategy; the literals 3,
     * 4 and 5 passed to submitStrategy must stay equal to these.
     */
    const val STRATERY_3 = 3
    const val STRATERY_4 = 4
    const val STRATERY_5 = 5

    /**
     * Thresholds for strategies 4 and 5, replaced together with mRepeatMessageNumber from the
     * server config.
     */
    private var mRepeatMessageInRoomNumber = 5 //1分钟内在同个语聊房重复发5条一样的消息
    private var mRepeatMessageInDifferentRoomNumber = 10 //24小时内在不同语聊房重复发10条一模一样的消息

    /**
     * The single worker thread shared by every post in this object; it is only started inside
     * start().
     */
    private val mWorkHandler: WorkHandler = WorkHandler("MessageMonitor")

    /**
     * Ensures the thread is started once, since calling Thread.start() a second time throws
     * IllegalThreadStateException. It is never reset, so start() work happens at most once per
     * process.
     */
    private var mStarted = false

    /**
     * Built lazily on the first database use, from the application context.
     */
    private val mMessageMonitorRepository by lazy {
        val module = MessageMonitorModule()
        MessageMonitorRepository(
            module.provideMessageMonitorDao(
                module.provideAppDatabase(AppEnv.getContext()
                )
            )
        )
    }

    /*
     * 将用户在语聊房中发布的消息持久化到DB中
     *
     * @param message  消息内容
     *
     */
    @JvmStatic
    fun cacheRoomChatMessageToDB(message: String) {
        // The room id is read on the caller's thread at send time, so the record holds the room
        // the message was sent in, not whichever room is current when the runnable runs.
        val service = ServiceLocator.getService(RoomComponentProvider::class.java)
        val roomId = service.roomSession.currentRoom.roomId
        val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        Logger.debug(TAG, "cacheRoomChatMessageToDB---roomId=$roomId, userId=$userId")

        // Messages sent outside a room (id 0) or without a logged-in user are neither stored nor
        // checked.
        if (roomId > 0 && userId > 0) {
            mWorkHandler.post {
                GlobalScope.launch {
                    val list = arrayListOf<MessageMonitorRecord>()
                    val record = MessageMonitorRecord()
                    record.message = message
                    record.userId = userId
                    record.roomId = roomId
                    record.sendTime = System.currentTimeMillis()
                    // Type 2 is the same value used by the room-count queries and
                    // deleteOldRoomChatMessage.
                    record.type = 2    //1=私聊, 2=语聊房发消息

                    list.add(record)

                    //将语聊房的消息持久化到DB中
                    mMessageMonitorRepository.saveToDB(list)

                    //未触发过的策略才进行校验、上报
                    val currentUserId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
                    // The user is read again here because the session may have changed between
                    // posting and running; the flags are keyed by this id.
                    if (currentUserId > 0) {
                        // Strategy 5 and strategy 4 are checked independently, so one message can
                        // start both checks and both reports.
                        if(!SharedData.getInstance().getBoolean(""+currentUserId+STRATEGY_PREFIX+STRATERY_5, false)){
                            //检测是否在24小时内在不同的语聊房发10条一模一样的消息,大于等于10条则上报给服务端
                            checkRoomChatMessageIn24H(message)
                        }else{
                            Logger.info(TAG, "之前已经触发过---24小时内在不同的语聊房发${mRepeatMessageInDifferentRoomNumber}条重复消息,不需要再校验、上报")
                        }

                        if (!SharedData.getInstance().getBoolean(""+currentUserId+STRATEGY_PREFIX+STRATERY_4, false)) {
                            //检测1分钟内在同个语聊房发5条一模一样的消息,大于等于5条则上报给服务端
                            checkRoomChatMessageWithin1Min(message)
                        } else {
                            Logger.info(TAG, "之前已经触发过---在同个语聊房公屏1分钟内发${mRepeatMessageInRoomNumber}条一模一样的消息,不需要再校验、上报")
                        }
                    }
                }
            }
        }
    }

    /*
     * 将用户私聊的消息持久化到DB中
     *
     * @param receiverId 接收消息的用户Id
     * @param message  消息内容
     *
     */
    fun cachePrivateChatMessageToDB(receiverId: Long, message: String) {
        val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        Logger.debug(TAG, "cachePrivateChatMessageToDB---receiverId=$receiverId, userId=$userId")

        // A private message is stored without any receiver validation; only a missing user stops
        // it.
        if (userId <= 0) {
            return
        }

        mWorkHandler.post {
            GlobalScope.launch {
                val list = arrayListOf<MessageMonitorRecord>()
                val record = MessageMonitorRecord()
                record.message = message
                record.userId = userId
                record.receiverId = receiverId
                record.sendTime = System.currentTimeMillis()
                // Type 1 matches the private-chat count and cleanup calls.
                record.type = 1    //1=私聊, 2=语聊房发消息

                list.add(record)

                //将私聊消息持久化到DB中
                mMessageMonitorRepository.saveToDB(list)

                //未触发过的策略才进行校验、上报
                val currentUserId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
                if (currentUserId > 0) {
                    // Once strategy 3 is reported for this user, further private messages are
                    // still saved but no longer counted.
                    if (!SharedData.getInstance().getBoolean(""+currentUserId+STRATEGY_PREFIX+STRATERY_3, false)) {
                        //检测24小时内给10个人私聊内容一样,大于等于10个则上报给服务端
                        checkPrivateMessageIn24H(message)
                    } else {
                        Logger.info(TAG, "之前已经触发过---24小时内给${mRepeatMessageNumber}个人私聊内容一样,不需要再校验、上报")
                    }
                }
            }
        }
    }

    /*
     * 删除之前的私聊消息跟语聊房消息记录
     *
     */
    @JvmStatic
    fun start() {
        //仅对注册一个月内的用户进行检测
        val isRegisterWithinOneMonth =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.isRegisterWithinOneMonth
                ?: false
        // For users registered more than a month ago the thread is never started, so every later
        // post is a no-op.
        if (!isRegisterWithinOneMonth) {
            Logger.info(TAG, "用户注册时间已经超过一个月,不符合上报条件")
            return
        }


        val currentUserId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        if (currentUserId <= 0) {
            return
        }

        // If all three strategies were already reported, there is nothing left to monitor and the
        // thread stays unstarted.
        if (SharedData.getInstance().getBoolean(""+currentUserId+STRATEGY_PREFIX+STRATERY_3, false)
            && SharedData.getInstance().getBoolean(""+currentUserId+STRATEGY_PREFIX+STRATERY_4, false)
            && SharedData.getInstance().getBoolean(""+currentUserId+STRATEGY_PREFIX+STRATERY_5, false)) {

            return
        }

        if (!mStarted) {
            mStarted = true
            mWorkHandler.start()

            // These run as the first task on the thread. The two delete methods post again, so
            // their launches are queued after this runnable returns, and getAntiCheatConfig
            // executes right away.
            mWorkHandler.post {
                deleteOldPrivateChatMessage() //删除24小时以前的私聊消息记录
                deleteOldRoomChatMessage()    //删除24小时以前的语聊房消息记录
                getAntiCheatConfig()
            }
        }
    }

    /**
     * 获取服务端下发的防作弊配置信息
     *
     */
    private fun getAntiCheatConfig() {
        val emptyRequest = EmptyRequest()
        // On error the current thresholds stay in force; only a response changes them.
        val antiCheatStrategyFun = object : GrowthFunction.AntiCheatConfigFun(
            emptyRequest
        ) {
            override fun onError(e: DataException?, isCache: Boolean) {
                super.onError(e, isCache)
                Logger.error(
                    TAG,
                    "getAntiCheatConfig---onError, errorMsg=" + e?.message + ", errorCode=" + e?.errorCode
                )
            }

            override fun onResponse(result: RepeatMessageConfig?, isCache: Boolean) {
                super.onResponse(result, isCache)
                Logger.debug(TAG, "getAntiCheatConfig---onResponse:$result")
                //更新下配置信息: 到达这个设置的数目就可以上报、校验
                if(result != null){
                    // A null result leaves the previous thresholds unchanged.
                    mRepeatMessageNumber = result.repeatMessageNumber
                    mRepeatMessageInRoomNumber = result.repeatMessageInRoomNumber
                    mRepeatMessageInDifferentRoomNumber = result.repeatMessageInDifferentRoomNumber
                }
            }
        }
        antiCheatStrategyFun.execute()
    }

    /**
     * 删除24小时以前的私聊消息
     *
     */
    private fun deleteOldPrivateChatMessage() {
        mWorkHandler.post {
            GlobalScope.launch {
                // The cutoff is now minus 86,400,000 ms (24 × 3,600,000); it is passed with type 1
                // to deleteOldRecord.
                val currentTime = System.currentTimeMillis() - (24 * 3600000L)
                mMessageMonitorRepository.deleteOldRecord(currentTime, 1)
            }
        }
    }

    /**
     * 删除24小时以前的语聊房消息
     *
     */
    private fun deleteOldRoomChatMessage() {
        mWorkHandler.post {
            GlobalScope.launch {
                val currentTime = System.currentTimeMillis() - (24 * 3600000L)
                mMessageMonitorRepository.deleteOldRecord(currentTime, 2)
            }
        }
    }

    /**
     * 检测24小时内给10个人私聊内容一样,大于等于10个则上报给服务端
     *
     * @param message 私聊消息内容
     *
     */
    private fun checkPrivateMessageIn24H(message: String) {
        // The user check runs on the calling coroutine; the count itself is posted to the worker
        // thread.
        val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        if (userId <= 0) {
            return
        }

        mWorkHandler.post {
            GlobalScope.launch {
                val time = System.currentTimeMillis() - (24 * 3600000L)
                // Counts are filtered by the 24-hour cutoff, this user, the exact message text and
                // type 1.
                val count = mMessageMonitorRepository.getPrivateChatMessageCount(time, userId, message, 1)
                Logger.debug(TAG, "checkPrivateMessageIn24H---count=$count")

                // With the default threshold 10, a count of 9 does nothing and 10 reports. Because
                // the flag is only set after a successful response, a failed report lets the next
                // matching message report again.
                if (count >= mRepeatMessageNumber) {
                    Logger.info(TAG, "触发---24小时内给${mRepeatMessageNumber}个人私聊内容一样")
                    //触发上报
                    submitStrategy(3, message)
                }
            }
        }
    }

    /**
     * 检测24小时内在不同的语聊房发10条一模一样的消息,大于等于10条则上报给服务端
     *
     * @param message 消息内容
     *
     */
    private fun checkRoomChatMessageIn24H(message: String) {
        val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        if (userId <= 0) {
            return
        }

        mWorkHandler.post {
            GlobalScope.launch {
                val time = System.currentTimeMillis() - (24 * 3600000L)
                // A null count from the repository is treated as zero, so it never triggers.
                val count = mMessageMonitorRepository.getRoomChatMessageCount(time, userId, message, 2) ?: 0
                Logger.debug(TAG, "checkRoomChatMessageIn24H---count=$count")

                if (count >= mRepeatMessageInDifferentRoomNumber) {
                    Logger.info(TAG, "触发---24小时内在不同的语聊房发${mRepeatMessageInDifferentRoomNumber}条重复消息")
                    //触发上报
                    submitStrategy(5, message)
                }
            }
        }
    }

    /**
     * 检测1分钟内在同个语聊房发5条一模一样的消息,大于等于5条则上报给服务端
     *
     * @param message 消息内容
     *
     */
    private fun checkRoomChatMessageWithin1Min(message: String) {
        val service = ServiceLocator.getService(RoomComponentProvider::class.java)
        val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        val roomId = service.roomSession.currentRoom.roomId

        Logger.debug(TAG, "checkRoomChatMessageWithin1Min---roomId=$roomId, userId=$userId")

        if (roomId <= 0 || userId <= 0) {
            return
        }

        mWorkHandler.post {
            GlobalScope.launch {
                // The window is 60,000 ms, one minute before now; the query is also narrowed to
                // the current room id.
                val time = System.currentTimeMillis() - 60000L
                val count =
                    mMessageMonitorRepository.getSameRoomChatMessageCountWithinOneMin(
                        time,
                        roomId,
                        userId,
                        message,
                        2
                    ) ?: 0
                Logger.debug(TAG, "checkRoomChatMessageWithin1Min---count=$count")

                // With the default 5, the fifth identical message in the same room within a minute
                // reaches the threshold.
                if (count >= mRepeatMessageInRoomNumber) {
                    Logger.info(TAG, "触发---在同个语聊房公屏1分钟内发${mRepeatMessageInRoomNumber}条一模一样的消息")
                    //触发上报
                    submitStrategy(4, message)
                }
            }
        }
    }

    /**
     * 触发上报防作弊命中记录给服务端
     *
     * @param strategy 策略：3是24小时内给10个人私聊内容一样、4是在同个语聊房公屏1分钟内发5条一模一样的消息、5是24小时内在不同的语聊房发10条一模一样的消息
     * @param message 命中的消息内容
     *
     */
    private fun submitStrategy(strategy: Int, message: String) {
        // The report carries only the strategy number and the matching text; the user is not set
        // on the request.
        val request = StrategyResult()
        request.message = message
        request.strategy = strategy

        val submitAntiCheatStrategyFun = object : GrowthFunction.SubmitAntiCheatStrategyFun(request) {
            override fun onError(e: DataException?, isCache: Boolean) {
                super.onError(e, isCache)
                Logger.error(
                    TAG,
                    "submitStrategy---onError, errorMsg=" + e?.message + ", errorCode=" + e?.errorCode
                )
            }

            override fun onResponse(result: EmptyResponse?, isCache: Boolean) {
                super.onResponse(result, isCache)
                // The flag is stored under the user logged in when the response arrives, which may
                // differ from the user whose messages triggered it.
                val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
                if (userId > 0) {
                    SharedData.getInstance().putBoolean(userId.toString()+STRATEGY_PREFIX+strategy, true)
                }

                Logger.debug(
                    TAG,
                    "submitStrategy---onResponse"
                )
            }
        }
        submitAntiCheatStrategyFun.execute()
    }

    /**
     * 删除所有的聊天消息
     *
     */
    fun deleteAllMessage() {
        // This clears the three flags and the stored records for the current user. Because it is
        // posted, it does nothing if start() never started the thread.
        mWorkHandler.post {
            GlobalScope.launch {
                val userId = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
                if (userId > 0) {
                    SharedData.getInstance().putBoolean(userId.toString()+STRATEGY_PREFIX+STRATERY_3, false)
                    SharedData.getInstance().putBoolean(userId.toString()+STRATEGY_PREFIX+STRATERY_4, false)
                    SharedData.getInstance().putBoolean(userId.toString()+STRATEGY_PREFIX+STRATERY_5, false)
                    mMessageMonitorRepository.deleteAll(userId)
                }
            }
        }
    }

    /**
     * A HandlerThread that creates its Handler only after starting, so posts made before start()
     * hit a null Handler and are dropped.
     */
    class WorkHandler(name: String) : HandlerThread(name) {
        private var mHandler: Handler? = null

        fun post(runnable: Runnable) {
            post(runnable, 0)
        }

        /**
         * getLooper() blocks until the new thread has prepared its Looper, so the Handler can be
         * built right after super.start().
         */
        @Synchronized
        override fun start() {
            super.start()
            mHandler = Handler(looper)
        }

        fun post(runnable: Runnable, delay: Long) {
            // A zero delay posts immediately; any other value goes through postDelayed.
            if (0L == delay) {
                mHandler?.post(runnable)
            } else {
                mHandler?.postDelayed(runnable, delay)
            }
        }
    }
}
