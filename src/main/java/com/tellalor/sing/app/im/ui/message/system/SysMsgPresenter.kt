/*
 * Keeps the current user's system notices in the local SysMsg table and merges in new ones from
 * the server before showing them on the view. getList reads the stored notices newest first and
 * sends the newest send time as lastReadTime in a read-mail request. On a response, each mail with
 * the notice command id is decoded, put at the top of the list and stored. The time of the first
 * mail in the response is then reported with updateNewestMsgTime. The view gets the list on the UI
 * thread whether the request fails or succeeds.
 */
package com.tellalor.sing.app.im.ui.message.system

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import mvp.BasePresenter
import com.dalsarel.data.DKerry
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.util.BizHelper
import app.net.request.UserExtRequest
import pb.nano.JmSystemExt
import pb.nano.JmUserExt
import task.PrioritizedTask
import app.log.Logger
import java.util.ArrayList

class SysMsgPresenter : BasePresenter<ISysMsg>() {
    /**
     * Builds notices from every SysMsg row of the current user, sorted by send_time descending so
     * index 0 is the newest. Any exception is only printed, and the rows read so far are still
     * returned, so a failed query gives an empty list.
     */
    private fun getListFromDB(): MutableList<JmSystemExt.JmSystemMsgNotice> {
        val sql =
            "select * from SysMsg where account_id = ${BizHelper.getMyUid()} order by send_time desc"
        val list = ArrayList<JmSystemExt.JmSystemMsgNotice>()
        try {
            val cursor: Cursor = DKerry.sql().query(sql)
            while (cursor.moveToNext()) {
                val msg = JmSystemExt.JmSystemMsgNotice()
                msg.msgTitle = cursor.getString(cursor.getColumnIndexOrThrow("msg_title"))
                msg.msg = cursor.getString(cursor.getColumnIndexOrThrow("msg"))
                msg.picture = cursor.getString(cursor.getColumnIndexOrThrow("picture"))
                msg.sendTime = cursor.getInt(cursor.getColumnIndexOrThrow("send_time"))
                msg.linkText = cursor.getString(cursor.getColumnIndexOrThrow("link_text"))
                msg.routerUrl = cursor.getString(cursor.getColumnIndexOrThrow("router_url"))
                msg.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"))
                msg.overdueTime = cursor.getLong(cursor.getColumnIndexOrThrow("overdue_time"))
                msg.msgType = cursor.getInt(cursor.getColumnIndexOrThrow("msg_type"))//msgType
                list.add(msg)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    private fun insertSysMsgToDB(msg: JmSystemExt.JmSystemMsgNotice) {
        // A notice with no text, no title and no picture is never stored.
        if (TextUtils.isEmpty(msg.msg) && TextUtils.isEmpty(msg.msgTitle) && TextUtils.isEmpty(msg.picture)) return
        val contentValues = ContentValues()
        contentValues.put("msg", msg.msg)
        contentValues.put("msg_title", msg.msgTitle)
        contentValues.put("msg_type", msg.msgType)
        contentValues.put("link_text", msg.linkText)
        contentValues.put("send_time", msg.sendTime)
        contentValues.put("overdue_time", msg.overdueTime)
        contentValues.put("picture", msg.picture)
        contentValues.put("router_url", msg.routerUrl)
        contentValues.put("status", msg.status)
        // Tagging the row with the current uid is what lets getListFromDB return only this
        // account's notices.
        contentValues.put("account_id", BizHelper.getMyUid())

        DKerry.sql().insert("SysMsg", contentValues)
    }

    fun getList() {

        val listFromDB = getListFromDB()
        // With no stored notices, lastTime is 0.
        val lastTime = if (listFromDB.isNotEmpty()) listFromDB[0].sendTime else 0
        Logger.debugMessage("lastTime ：$lastTime")
        val req = JmUserExt.JmReadMailReq()
        req.lastReadTime = lastTime

        object : UserExtRequest.ReadMailRequest(req) {
            override fun onError(e: DataException, task: PrioritizedTask<*, *>?) {
                super.onError(e, task)
                ThreadUtils.runOnUiThread {
                    // On failure the view still gets the stored notices, unchanged.
                    view?.onSetList(listFromDB)
                }
            }

            override fun onResponse(res: JmUserExt.JmReadMailRes?, fromCache: Boolean) {
                super.onResponse(res, fromCache)
                if (res?.list != null && res.list.isNotEmpty()) {
                    // insertAt grows with each added notice, so new notices keep the response
                    // order ahead of the stored ones. Response [A, B] with stored [C] gives [A, B,
                    // C].
                    var insertAt = 0
                    for (msg in res.list) {
                        // mails with this command id carry a system notice
                        if (msg.cmdId == 101001) {
                            val msgNotice = JmSystemExt.JmSystemMsgNotice.parseFrom(msg.data)
                            // The mail's createAt replaces sendTime, so stored rows sort by the
                            // time the mail was created.
                            msgNotice.sendTime = msg.createAt
                            listFromDB.add(insertAt++, msgNotice)
                            insertSysMsgToDB(msgNotice)
                            // the first mail of the response is reported as the newest one
                            if (res.list.indexOf(msg) == 0) {
                                updateNewestMsgTime(msg)
                            }
                        }
                    }
                }
                // Runs even when the response is null or empty, so the view always gets a list.
                ThreadUtils.runOnUiThread {
                    view?.onSetList(listFromDB)
                }
            }
        }.execute()
    }

    /**
     * Sends the mail's createAt as the last read time. A null mail is ignored, and success or
     * failure is only logged.
     */
    fun updateNewestMsgTime(mail: JmUserExt.JmMailMsg?) {
        if (mail == null) return

        val req = JmUserExt.JmLastMailReq()
        req.lastReadTime = mail.createAt.toLong()
        object : UserExtRequest.LastMailRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error("WOOHOO_IM", " UploadLastMailTime error :" + error.message)
            }

            override fun onResponse(res: JmUserExt.JmLastMailRes, fromCache: Boolean) {
                Logger.info("WOOHOO_IM", " UploadLastMailTime success")

                super.onResponse(res, fromCache)
            }
        }.execute()
    }

}
