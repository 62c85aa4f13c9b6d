/*
 * Result popup that shows the first player's name, id and avatar and counts down in mm:ss until
 * the draw's end time. It offers two buttons that report choice 1 or 2 through
 * LuckyDrawView.luckyDrawEnd before dismissing. The countdown is driven by a WeakCountDownTimer
 * that calls back into this popup each second, and only one timer exists at a time. Closing with
 * the base close button calls luckyDrawCancel instead, while the two buttons dismiss without
 * triggering onClose.
 */
package com.tellalor.sing.app.room.main.draw.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.luckydraw.LuckyDrawView
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.app.widgets.view.WeakCountDownTimer
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import pb.nano.JmRoomExt
import time.TimeUtil

class JXDrawResultPop(context: Context) : JXDrawBasePopWindow(context),WeakCountDownTimer.TimerCallback {
    private var timeText: TextView? = null
    private var drawNoImg: ImageView? = null
    private var drawResultImg: ImageView? = null
    private var avatar: JMCircleImageView? = null
    private var nickName: TextView? = null
    private var idText: TextView? = null
    private var countDownTimer: WeakCountDownTimer<*>? = null


    private fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    private fun setCountDown(leftime: Int) {
        // Formats whole seconds as zero-padded minutes and seconds: 125 gives 02:05 and 600 gives
        // 10:00; minutes are not capped.
        val min = leftime / 60
        val sec = leftime % 60
        val countDownTxt: String =
            (if (min < 10) "0$min" else min).toString() + ":" + if (sec < 10) "0$sec" else sec
        timeText!!.setText(countDownTxt)
    }

    private fun startCountDownTimer(countTime: Long) {
        // Cancelling first keeps a second setData call from leaving an older timer still updating
        // the text.
        cancelCountDown()
        countDownTimer = WeakCountDownTimer(countTime, 1000, this)
        countDownTimer?.start()
    }


    override fun getResID(): Int {
        return R.layout.room_draw_result_layout
    }

    override fun initView(context: Context) {
        timeText = view.findViewById<TextView>(R.id.time)
        avatar = view.findViewById(R.id.avatar)
        nickName = view.findViewById(R.id.nickname)
        idText = view.findViewById(R.id.id_text)
        drawNoImg = view.findViewById<ImageView>(R.id.room_draw_no)
        drawResultImg = view.findViewById<ImageView>(R.id.room_draw_result)
        // Both buttons act only with a network connection; otherwise hasNetWork shows a prompt and
        // the popup stays open. After reporting, the timer is cancelled and the popup is dismissed
        // if it is still showing. The !! requires the layout to contain these views.
        drawNoImg!!.let {
            it.setOnClickListener(View.OnClickListener {
                if(hasNetWork()) {
                    val service: LuckyDrawView = ServiceLocator.getService(LuckyDrawView::class.java)
                    service.luckyDrawEnd(1)
                    if (isShowing) {
                        cancelCountDown()
                        dismiss()
                    }
                }
            })
        }

        drawResultImg!!.let {
            it.setOnClickListener(View.OnClickListener {
                if(hasNetWork()) {
                    val service: LuckyDrawView = ServiceLocator.getService(LuckyDrawView::class.java)
                    service.luckyDrawEnd(2)
                    if (isShowing) {
                        cancelCountDown()
                        dismiss()
                    }
                }
            })
        }
    }

    fun setData(data: JmRoomExt.JmLuckyDrawResult) {

        // With no players the texts keep their layout defaults, but the countdown still starts.
        if(data.players!=null && data.players.isNotEmpty()){
            nickName!!.text = data.players[0].name
            if (data.players[0].id2 > 0){
                idText!!.text = mContext.resources.getString(
                    R.string.room_draw_id,
                    data.players[0].id2
                )
            }else{
                idText!!.text = mContext.resources.getString(
                    R.string.room_draw_id,
                    data.players[0].id
                )
            }

            GlideLoader.loadCircleAvatar(
                avatar!!,
                JMPathData.getHeadImgUrl(data.players[0].icon),
                R.mipmap.skin_ic_default_round_dark_head
            )
        }
        // endTime is in seconds and is scaled to milliseconds before the current time is
        // subtracted; an end time 30 s ahead yields 30000 ms.
        startCountDownTimer((data.endTime * 1000 - TimeUtil.currentTimeMillis()).toLong())
    }

    override fun onTimerFinish(timerId: Int) {
        // The popup stays open when the countdown ends; only the timer reference is released.
        cancelCountDown()
    }

    override fun onTickSecond(interval: Int, tickLength: Int) {
        setCountDown(tickLength)
    }

    public override fun onClose() {
        val service: LuckyDrawView = ServiceLocator.getService(LuckyDrawView::class.java)
        service.luckyDrawCancel();
    }
}
