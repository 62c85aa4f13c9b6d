/*
 * Bottom sheet that lets the user pick a per-message or per-minute price on a wheel and save it.
 * `datas`, `settingType` and `initSelectedPrice` are read when `initViewAndData` runs, to build
 * the row labels and the default position. On OK, a locked price goes to `onSelectUnLockPick` and
 * the dialog closes. Otherwise a price-setting request is sent inside `lifecycleScope`. Success
 * sends `NotifyPriceChange` on `EventBus` and dismisses; an error re-enables the button.
 */
package com.tellalor.sing.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.renvovia.base.BottomDialog
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.login.R
import com.tellalor.sing.widget.wheelview.widget.WheelView

import kotlinx.coroutines.launch

import event.EventBus
import app.log.Logger
import app.net.request.UserExtRequest
import pb.nano.JmUserExt

class PriceSettingDialog : BottomDialog() {

    lateinit var wheelView: WheelView
    lateinit var ok_btn: TextView
    /**
     * A price value, not an index. If several rows match, the last one becomes the default because
     * the loop never stops early; if none match, no default is set.
     */
    var initSelectedPrice = 0
    private lateinit var back_btn: View

    /**
     * 1 labels prices per message and any other value per minute; it is also sent as `item.type`.
     */
    var settingType = 0

    companion object {
        val TAG = "PriceSettingDialog"
    }

    override fun getLayout(): Int =
        R.layout.price_setting_dialog_layout

    override fun initVariable(bundle: Bundle?) {

    }

    override fun initViewAndData() {
        back_btn = rootView.findViewById(R.id.back_btn)
        wheelView = rootView.findViewById<WheelView>(R.id.wheelView)
        ok_btn = rootView.findViewById(R.id.ok_btn)
        back_btn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val priceList: MutableList<String> = ArrayList(datas.size)
        datas.forEach {
            val priceStr = if (it.price == 0) {
                getString(R.string.Free)
            } else {
                if (settingType == 1) {
                    getString(R.string.CoinsPerMessage, it.price.toString())
                } else {
                    getString(R.string.CoinsPerMinute, it.price.toString())
                }
            }
            // A price of 0 shows only the Free label; a nonzero locked price gets its `desc`
            // appended in parentheses, e.g. "30 coins(…)".
            if (it.price != 0 && !it.unlocked) {//未解锁的价格显示
                priceList.add("$priceStr(${it.desc})")

            } else {
                priceList.add("$priceStr")

            }
        }

        wheelView.setData(priceList)
        datas.forEachIndexed { index, priceItem ->
            if (priceItem.price == initSelectedPrice) {

                wheelView.setDefaultPosition(index)
            }
        }

        ok_btn.setOnClickListener {

            // This blocks repeat taps while a request is pending. It is turned back on only on an
            // error or an invalid selection; the other paths dismiss the dialog.
            ok_btn.isClickable = false

            //点击时，判断是否选中的是未解锁的价格
            if (datas.isNotEmpty() && wheelView.currentPosition < datas.size) {
                val priceItem = datas.get(wheelView.currentPosition)

                if (!priceItem.unlocked) {

                    // Dismissal is queued on the button's thread, so the callback below runs
                    // first, while the dialog is still showing.
                    ok_btn.post {
                        dismissAllowingStateLoss()
                    }

                    onSelectUnLockPick?.invoke(priceItem)

                    return@setOnClickListener
                }
            }


            // No request is sent for an empty list or an out-of-range position, so the button must
            // be re-enabled here.
            if (datas.isEmpty() || wheelView.currentPosition >= datas.size) {
                ok_btn.isClickable = true
                return@setOnClickListener
            }

            lifecycleScope.launch {
                val req = JmUserExt.UserCallAndImPriceSettingReq()
                val item = JmUserExt.UserCallAndImSettingPriceItem()

                item.type = settingType

                // The position is read when the coroutine runs, not at the time of the tap.
                if (datas.isNotEmpty() && wheelView.currentPosition < datas.size) {
                    item.price = datas.get(wheelView.currentPosition).price
                }

                Logger.info(TAG, "set price==== ${settingType}  ${item.price}")

                req.item = arrayOf(item)


                val request = object : UserExtRequest.UserCallAndImPriceSettingRequest(req) {
                    override fun onError(e: DataException?, isCache: Boolean) {
                        Logger.errorWithException(TAG, "request error===", e)

                        ok_btn.post {
                            ok_btn.isClickable = true
                        }
                    }

                    override fun onResponse(
                        response: JmUserExt.UserCallAndImPriceSettingRes?,
                        isCache: Boolean
                    ) {
                        Logger.info(TAG, "request success===")

                        // The event carries the values that were sent, not anything read from the
                        // response.
                        var notifyEvent = NotifyPriceChange(item.type, item.price)
                        EventBus.send(notifyEvent)

                        ok_btn.post {
                            dismissAllowingStateLoss()
                        }
                    }

                }
                request.execute()
            }

        }
    }

    /**
     * Row order matches the wheel rows, so the wheel's current position indexes this list
     * directly.
     */
    var datas = mutableListOf<JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem>()
    /**
     * When this is null, picking a locked price just closes the dialog.
     */
    var onSelectUnLockPick: ((JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem) -> (Unit))? =
        null



}
