/*
 * Queues pop-up dialog tasks and shows them one at a time on the current top activity. Callers
 * enqueue a DialogTask with addDialogTask, which calls showDialog. showNext polls the
 * highest-priority task, picks a dialog from the runtime type of its data, and records the task
 * and dialog in mCurrentTask and mCurrentDialog. When a shown dialog reports its dismissal,
 * onDialogDismissed clears that state and schedules the next task one second later on the main
 * looper. A non-null mCurrentTask is the only thing that stops a second dialog from opening, so
 * every path that drops a task resets it.
 */
package com.tellalor.sing.app.newbie

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.checkin.BadgeInfo
import app.checkin.CheckinTaskDailyNotify
import app.checkin.TaskLink
import app.checkin.TaskWithJump
import app.log.Logger
import com.blankj.utilcode.util.ActivityUtils
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.base.utils.mainLooperHandler
import java.util.concurrent.PriorityBlockingQueue

/**
 * 弹窗任务管理器：主播成就、签到弹窗
 */
object DialogManager {
    const val TAG: String = "DialogManager"

    /**
     * Only the starting size of the priority queue; PriorityBlockingQueue is unbounded and grows
     * past this as tasks are added.
     */
    private const val INITIAL_CAPACITY = 5

    /**
     * Dialog now on screen, kept so dismissDialog can close it; null when nothing is shown.
     */
    private var mCurrentDialog: BaseNewbieDialog? = null
    /**
     * Task whose dialog is showing; while it is set, showDialog returns early, so it acts as the
     * one-at-a-time lock.
     */
    private var mCurrentTask: DialogTask? = null
    /**
     * Simple class names of activities that never host these dialogs; showNext checks the top
     * activity against them through inExceptions.
     */
    private var mExceptions = arrayOf("VideoCallActivity", "AudioCallActivity")

    /**
     * Ordered by DialogTaskComparator, so poll returns the highest priority first and, within one
     * priority, the smallest timeStamp.
     */
    private val mDialogTasks = PriorityBlockingQueue<DialogTask>(
        INITIAL_CAPACITY, DialogTaskComparator()
    )

    @JvmStatic
    fun addDialogTask(dialogTask: DialogTask) {
        Logger.debug(TAG, "addDialogTask")
        // The task is queued before showDialog runs, so it competes with tasks already waiting; if
        // a dialog is up, it just stays in the queue.
        mDialogTasks.add(dialogTask)
        showDialog()
    }

    /**
     * 取消弹窗
     */
    @JvmStatic
    fun dismissDialog() {
        Logger.debug(TAG, "dismissDialog")
        // State is cleared here directly, and this method starts no next task itself.
        mCurrentDialog?.tryDismissDialog()
        mCurrentTask = null
        mCurrentDialog = null
    }

    /**
     * Exact, case-sensitive match of cls against each name in mExceptions.
     */
    private fun inExceptions(cls: String): Boolean {
        for (s in mExceptions) {
            if (s == cls) {
                return true
            }
        }
        return false
    }

    internal fun onDialogDismissed() {
        Logger.debug(TAG, "onDialogDismissed---重置当前显示的Dialog,然后--->showNext()")
        mCurrentTask = null
        mCurrentDialog = null
        // The next task runs one second after dismissal on the main thread, and showNext re-checks
        // the queue and the top activity at that time.
        mainLooperHandler.postDelayed({ showNext() }, 1000)
    }

    /**
     * 签到结果弹窗
     */
    private fun showCheckInResultDialog(activity: FragmentActivity, data: CheckInSuccessData?) {
        // Missing data counts as nothing to show: clearing mCurrentTask and calling showNext moves
        // straight on to the next queued task.
        if (data?.task == null) {
            mCurrentTask = null
            showNext()
            return
        }
        Logger.info(TAG, "showCheckInResultDialog, 每日任务奖励通知,来自H5页面:${data.task?.rewardDesc}")
        val dialog: BaseNewbieDialog = CheckInSuccessDialog.newInstance(data)
        mCurrentDialog = dialog
        dialog.showAllowingStateLoss(
            activity.supportFragmentManager,
            "CheckInSuccessDialog"
        )
        // This listener is what advances the queue after the user closes the dialog.
        dialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismiss() {
                Logger.debug(TAG, "CheckInSuccessDialog---onDismiss()")
                onDialogDismissed()
            }
        })
    }

    /**
     * 每日签到通知弹窗
     */
    private fun showCheckInTaskDailyNotify(activity: FragmentActivity, notify: CheckinTaskDailyNotify) {
        Logger.info(TAG, "showCheckInTaskDailyNotify--->NewbieCheckInDialog")
        // There is no null check here; notify is non-null because showDialogInternal matched it by
        // type.
        val dialog: BaseNewbieDialog = NewbieCheckInDialog.newInstance(notify.data)
        mCurrentDialog = dialog
        dialog.showAllowingStateLoss(
            activity.supportFragmentManager,
            "NewbieCheckInDialog"
        )
        dialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismiss() {
                Logger.debug(TAG, "NewbieCheckInDialog---onDismiss()")
                onDialogDismissed()
            }
        })
    }

    /**
     * 每日任务完成弹窗
     */
    private fun showDailyTaskCompletedDialog(activity: FragmentActivity, taskLink: TaskLink?) {
        // Same skip rule as the check-in result: no task means move on to the next queued one.
        if (taskLink?.task == null) {
            mCurrentTask = null
            showNext()
            return
        }
        Logger.info(TAG, "完成任务:${taskLink.task?.name}, status=${taskLink.task?.status}, showDailyTaskCompletedDialog")
        val dialog: BaseNewbieDialog = DailyTaskCompletedDialog.newInstance(taskLink.task, taskLink.jump)
        mCurrentDialog = dialog
        dialog.showAllowingStateLoss(
            activity.supportFragmentManager,
            "DailyTaskCompletedDialog"
        )
        dialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismiss() {
                Logger.debug(TAG, "DailyTaskCompletedDialog---onDismiss()")
                onDialogDismissed()
            }
        })

    }

    /**
     * 触发
     */
    @JvmStatic
    fun showDialog() {
        // A task still held here means a dialog is up; the new task waits until onDialogDismissed
        // runs.
        if (mCurrentTask != null) {
            Logger.debug(TAG, "showDialog---mCurrentTask不为空,有Dialog正在显示")
            return
        } else {
            Logger.debug(TAG, "showDialog---mCurrentTask==null,没有正在显示的Dialog")
            showNext()
        }
    }

    /**
     * Chooses the dialog by the runtime type of data, tested in this order. Data of any other type
     * shows no dialog, and mCurrentTask is not reset here.
     */
    private fun showDialogInternal(activity: FragmentActivity, data: Any?) {
        Logger.debug(TAG, "showDialogInternal")
        if (data is TaskWithJump) {
            showNewbieTaskCompletedDialog(activity, data)
        } else if (data is CheckinTaskDailyNotify) {
            showCheckInTaskDailyNotify(activity, data)
        } else if (data is TaskLink) {
            showDailyTaskCompletedDialog(activity, data)
        } else if (data is CheckInSuccessData) {
            showCheckInResultDialog(activity, data)
        } else if (data is BadgeInfo) {
            /*完成主播任务弹窗*/
            showHostTaskCompletedDialog(activity, data)
        }
    }

    /**
     * 新手任务完成弹窗
     */
    private fun showNewbieTaskCompletedDialog(activity: FragmentActivity, taskWithJump: TaskWithJump?) {
        if (taskWithJump?.task == null) {
            mCurrentTask = null
            showNext()
            return
        }
        Logger.info(TAG, "完成任务:${taskWithJump.task?.name}, status=${taskWithJump.task?.status}, showNewbieTaskCompletedDialog")
        val dialog: BaseNewbieDialog = NewbieTaskCompletedDialog.newInstance(taskWithJump.task, taskWithJump.jump)
        mCurrentDialog = dialog
        dialog.showAllowingStateLoss(
            activity.supportFragmentManager,
            "NewbieTaskCompletedDialog"
        )
        dialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismiss() {
                Logger.debug(TAG, "NewbieTaskCompletedDialog---onDismiss()")
                onDialogDismissed()
            }
        })
    }

    /**
     * 获得下一个任务并显示
     */
    private fun showNext() {
        // An empty queue ends the chain and leaves mCurrentTask as it is.
        if (mDialogTasks.size > 0) {
            Logger.debug(TAG, "showNext---mDialogTasks.size = ${mDialogTasks.size}, --->showNext()")
        } else {
            Logger.debug(TAG, "showNext---mDialogTasks.size = 0")
            return
        }
        // Tasks stay queued when the top activity cannot host a dialog. They are retried only on
        // the next showDialog, addDialogTask or dismissal.
        val activity: Activity? = ActivityUtils.getTopActivity()
        if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed
            && !inExceptions(activity::class.java.simpleName)
        ) {
            Logger.debug(TAG, "showNext---当前activity可以显示Dialog")
        } else {
            Logger.debug(TAG, "showNext---当前activity状态异常,不适合显示Dialog")
            return
        }
        // poll removes the head without blocking and returns null if the queue was emptied after
        // the size check.
        mCurrentTask = mDialogTasks.poll()
        //如果当前poll出来没有任务，说明任务已经被清空了
        if (mCurrentTask != null) {
            //任务不会执行，直接下一条
            if (mCurrentTask?.data == null) {
                // A task with null data is dropped and the recursion moves on; each call removes
                // one task, so it stops once the queue is empty.
                mCurrentTask = null
                showNext()
            } else {
                showDialogInternal(activity, mCurrentTask?.data)
            }
        } else {
            Logger.debug(TAG, "showNext---没有需要显示的DialogTask")
        }
    }

    /**
     * 主播任务完成弹窗
     */
    fun showHostTaskCompletedDialog(activity: FragmentActivity, data: BadgeInfo?) {
        // Null data is skipped the same way as in the other show methods.
        if (data == null) {
            mCurrentTask = null
            showNext()
            return
        }
        Logger.info(TAG, "showHostTaskCompletedDialog, 完成主播任务:${data.desc}")
        val dialog: BaseNewbieDialog = HostTaskCompletedDialog.newInstance(data)
        mCurrentDialog = dialog
        dialog.showAllowingStateLoss(activity.supportFragmentManager,
            "HostTaskCompletedDialog")
        dialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismiss() {
                Logger.debug(TAG, "HostTaskCompletedDialog---onDismiss()")
                onDialogDismissed()
            }
        })
    }


    /**
     * DialogTask，数据模型包裹起来
     * data必须存放成Dialog的参数，因为此参数会用来做Dialog的初始化
     */
    class DialogTask(
        var data: Any? = null,
        var timeStamp: Long = 0,
        var priority: Int = PRIORITY_NORMAL//优先级，值越高优先级越高
    ) {

        /**
         * Higher values are polled first. Ties fall back to timeStamp, and tasks left at the
         * default 0 with equal priority have no defined order in the queue.
         */
        companion object {
            //优先级，值越大优先级越高
            const val PRIORITY_HIGH = 3
            const val PRIORITY_MEDIUM = 2
            const val PRIORITY_NORMAL = 1
            const val PRIORITY_LOW = 0
        }
    }

    /**
     * 比较器
     */
    class DialogTaskComparator : java.util.Comparator<DialogTask> {
        /**
         * Example: o1 with priority 3 and o2 with priority 1 gives 1 - 3 = -2, so o1 comes first.
         * At equal priority, timestamps 100 and 200 put the 100 task first.
         */
        override fun compare(o1: DialogTask, o2: DialogTask): Int {
            if (o2.priority == o1.priority) {
                return o1.timeStamp.compareTo(o2.timeStamp)
            }
            return o2.priority - o1.priority
        }
    }
}
