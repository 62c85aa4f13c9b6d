/*
 * Shows the caller's message, voice and video prices and lets each be changed through a dialog.
 * Prices come from a server request into the shared companion cache, and setPrice draws them into
 * three rows keyed by item type 1, 2 and 3. A click opens PriceSettingDialog seeded from the
 * cached item of that type. Price updates arrive as NotifyPriceChange events, which change the
 * cached item and redraw. The activity registers on the event bus in initViewAndData and
 * unregisters in onDestroy.
 */
package com.tellalor.sing.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.Subscribe
import com.renvovia.base.BaseActivity
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.mainHandler
import com.tellalor.sing.login.R
import com.tellalor.sing.setting.dialog.UnlockedPrivilegesDialog
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.StatusBarUtils
import event.EventBus
import app.log.Logger
import app.net.request.UserExtRequest
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmUserExt

class MyPriceSettingActivity : BaseActivity() {

    private val TAG: String = "MyPriceSettingActivity"

    private lateinit var message_setting: TextView
    private lateinit var voice_setting: TextView
    private lateinit var video_setting: TextView
    private lateinit var info_detail: TextView


    private fun getPriceList() {
        Logger.info(TAG, "getPriceList=====")
        val req = JmUserExt.UserCallAndImPriceSettingInfoReq()
        // The response callback does not touch views directly; it stores the result and posts
        // setPrice to the main handler so text is set on the main thread.
        object : UserExtRequest.UserCallAndImPriceSettingInfoRequest(req) {
            override fun onResponse(
                res: JmUserExt.UserCallAndImPriceSettingInfoRes?,
                fromCache: Boolean
            ) {
                Logger.info(PriceSettingDialog.TAG, "request success=== $res")
                priceList = res
                mainHandler.post {
                    setPrice()
                }

            }

            // On failure only a log is written, so the rows keep whatever the cache held before.
            override fun onError(e: DataException?, local: Boolean) {
                Logger.errorWithException(PriceSettingDialog.TAG, "request error===", e)
            }
        }.execute()
    }

    /**
     * Each row is filled only when an item of its type exists with a price; otherwise its text is
     * left as it was.
     */
    fun setPrice() {
        priceList?.let {
            priceList?.item?.find {
                it.type == 1
            }?.price?.let { price ->
                message_setting.text = if (price == 0) {
                    getString(R.string.Free)
                } else {
                    "${
                        getString(R.string.CoinsPerMessage, price.toString())
                    } "
                }
            }
            priceList?.item?.find {
                it.type == 2
            }?.price?.let { price ->
                voice_setting.text = if (price == 0) {
                    getString(R.string.Free)
                } else {
                    getString(R.string.CoinsPerMinute, price.toString())
                }
            }
            priceList?.item?.find {
                it.type == 3
            }?.price?.let { price ->
                video_setting.text = if (price == 0) {
                    getString(R.string.Free)
                } else {
                    getString(R.string.CoinsPerMinute, price.toString())
                }
            }
        }
    }

    /**
     * If no cached item has this type, the dialog gets only the type, with no initial price or
     * list.
     */
    private fun showSelectDialog(initSelect: Int) {
        val dialog = PriceSettingDialog()
        dialog.settingType = initSelect
        priceList?.item?.find {
            it.type == initSelect
        }?.run {
            dialog.initSelectedPrice = price
            // The dialog's list is replaced only when the item has base price entries.
            basePriceItem?.toMutableList()?.let {
                dialog.datas = it
            }
        }
        // Picking a locked price in the dialog opens the unlock dialog for that entry.
        dialog.onSelectUnLockPick = {
            showUnLockDialog(it)
        }
        dialog.show(supportFragmentManager, "PriceSettingDialog")
    }

    private fun showUnLockDialog(data: JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem) {
        val dialog = UnlockedPrivilegesDialog()
        dialog.data = data
        dialog.show(supportFragmentManager, "UnlockedPrivilegesDialog")
    }

    //本地的修改包括每次刷新，都是来自于其他地方的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceChange(priceChange: NotifyPriceChange) {
        // The matching cached item is changed in place; an unknown type changes nothing, but the
        // rows are still redrawn.
        priceList?.item?.find {
            it.type == priceChange.type
        }?.run {
            price = priceChange.price
        }
        setPrice()
    }

    companion object {
        /**
         * Kept in the companion object, so the last list outlives this screen and is shown at once
         * when the screen opens again.
         */
        var priceList: JmUserExt.UserCallAndImPriceSettingInfoRes? = null
    }

    override fun getLayout(): Int {
        return R.layout.my_price_setting_main_layout
    }

    override fun initViewAndData() {
        EventBus.register(this)
        // The request starts before the row views are looked up; its result reaches them only
        // through the posted setPrice.
        getPriceList()
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.ChargeSettings)
        findViewById<View>(R.id.tvMore).gone()
        val title_back = findViewById<ImageView>(R.id.btnBack)

        val title_top = rootView.findViewById<View>(R.id.title_bar)
        message_setting = rootView.findViewById<TextView>(R.id.message_setting)
        voice_setting = rootView.findViewById<TextView>(R.id.voice_setting)
        video_setting = rootView.findViewById<TextView>(R.id.video_setting)
        info_detail = rootView.findViewById(R.id.info_detail)

        title_back.setOnClickListener {
            finish()
        }

        StatusBarUtils.fitTitleBar(this, title_top)
        StatusBarUtils.applyStatusBarStyle(this)


        message_setting.setOnClickListener {
            showSelectDialog(1)
        }
        voice_setting.setOnClickListener {
            showSelectDialog(2)
        }
        // Auto-mirrored drawables flip their arrows in right-to-left layouts.
        voice_setting.compoundDrawablesRelative?.forEach {
            it?.isAutoMirrored = true
        }
        if (LocaleHelper.isLocalAr()) {
            voice_setting.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        video_setting.setOnClickListener {
            showSelectDialog(3)
        }
        video_setting.compoundDrawablesRelative?.forEach {
            it?.isAutoMirrored = true
        }
        if (LocaleHelper.isLocalAr()) {
            video_setting.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        info_detail.text = getString(R.string.PaymentInstructions_Call)
        // Draws any cached prices right away, before the new request returns.
        setPrice()
    }

    override fun onDestroy() {
        // Unregistering stops price events from reaching a destroyed screen.
        EventBus.unregister(this)
        super.onDestroy()
    }
}
