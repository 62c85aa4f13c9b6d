/*
 * Shows a centred, fixed-width dialog describing one JMGiftsBean. setData stores the bean,
 * findView binds the layout's views, and setView copies the bean's name, price, getWay text and
 * icon into those views. setView then styles btn_confirm according to the bean's giftDetail code.
 * onStart sizes the dialog window each time the fragment starts, and show adds the fragment
 * through a transaction that tolerates state loss. No presenter is created.
 */
package com.tellalor.sing.app.user.ui.mewo.view.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.avatar.AvatarLoader
import mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.dravivo.common.R
import app.display2.DensityUtil

class JMGiftDetailDialog : MVPBaseDialogFragment<Any, BasePresenter<Any>>() {
    /**
     * Assigned only through setData. Every read in setView goes through a safe call, so a missing
     * bean does not throw there.
     */
    private var giftBean: JMGiftsBean? = null
    private lateinit var tv_title: TextView
    private lateinit var tv_gift_price: TextView
    private lateinit var tv_content: TextView
    private lateinit var btn_confirm: GradientButton
    private lateinit var iv_gift: ImageView

    override fun getContentViewId(): Int {
        return R.layout.user_zone_gift_detail_dialog
    }

    /**
     * Each result is cast to a concrete type, so an id bound to a different view class throws
     * ClassCastException. These lateinit fields must be assigned before setView reads them.
     */
    override fun findView() {
        tv_title = findViewById(R.id.tv_title) as TextView
        tv_gift_price = findViewById(R.id.tv_gift_price) as TextView
        tv_content = findViewById(R.id.tv_content) as TextView
        btn_confirm = findViewById(R.id.btn_confirm) as GradientButton
        iv_gift = findViewById(R.id.iv_gift) as ImageView
    }

    /**
     * Returning null leaves this dialog without a presenter; all of its data comes through
     * setData.
     */
    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    /**
     * The window is sized after super.onStart, once the dialog and its window exist. The sizing is
     * applied again every time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        initDialog()
    }

    private fun initDialog() {
        // Returns without changes if the fragment has no dialog or the dialog has no window.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = DensityUtil.dp2px(285f)
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        // A null background removes the window's default background, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawable(null)
    }

    override fun setView() {
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        tv_title.text = giftBean?.name
        tv_gift_price.text = giftBean?.price.toString()
        // isNullOrEmpty is true for a null bean, a null getWay or an empty one. In each of those
        // cases the text view is collapsed with GONE rather than left as a blank gap.
        if (giftBean?.getWay.isNullOrEmpty()) {
            tv_content.visibility = View.GONE
        } else {
            tv_content.visibility = View.VISIBLE
            tv_content.text = giftBean?.getWay
        }
        // Passes the nullable giftIcon URL and the current context straight to AvatarLoader, which
        // draws the image into iv_gift.
        AvatarLoader.loadCircleImageFromUrl(context, giftBean?.giftIcon, iv_gift, true)
        // Only giftDetail values 0, 1 and 2 restyle btn_confirm. A null or any other value leaves
        // the button as the layout defines it. Every branch also sets the button to GONE.
        if (giftBean?.giftDetail != null && giftBean?.giftDetail == 0) {
            btn_confirm.text = "礼物已下架"
            btn_confirm.visibility = View.GONE
            // The border colour list has a single entry keyed on state_enabled; here that entry is
            // #D1D1D1.
            val states: Array<IntArray> = arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
            )
            val mColors = intArrayOf(
                    Color.parseColor("#D1D1D1")
            )
            val colorStateList = ColorStateList(states, mColors)
            btn_confirm.setBorder(2f, colorStateList)
            // The text colour is resolved and applied only while context is non-null, that is,
            // while the fragment is attached.
            context?.let { ContextCompat.getColor(it, R.color.COLOR_DT4) }?.let { btn_confirm.setTextColor(it) }

        } else if (giftBean?.giftDetail != null && giftBean?.giftDetail == 1) {
            btn_confirm.text = "礼物热销中"
            btn_confirm.visibility = View.GONE
            val states: Array<IntArray> = arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
            )
            val mColors = intArrayOf(
                    Color.parseColor("#C074FF")
            )
            val colorStateList = ColorStateList(states, mColors)
            btn_confirm.setBorder(2f, colorStateList)
            context?.let { ContextCompat.getColor(it, R.color.COLOR_A1) }?.let { btn_confirm.setTextColor(it) }
        } else if (giftBean?.giftDetail != null && giftBean?.giftDetail == 2) {
            btn_confirm.text = "限定礼物"
            btn_confirm.visibility = View.GONE
            val states: Array<IntArray> = arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
            )
            val mColors = intArrayOf(
                    Color.parseColor("#C074FF")
            )
            val colorStateList = ColorStateList(states, mColors)
            btn_confirm.setBorder(2f, colorStateList)
            context?.let { ContextCompat.getColor(it, R.color.COLOR_A1) }?.let { btn_confirm.setTextColor(it) }
        }

    }

    /**
     * Checking isAdded avoids adding the same fragment twice when show is called repeatedly.
     * commitAllowingStateLoss lets the commit go through even after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            val ft = manager.beginTransaction()
            ft?.add(this, tag)?.commitAllowingStateLoss()
        }
    }

    /**
     * Must be called before setView runs, because the bean is read only there. Calling it later
     * does not refresh views that are already filled.
     */
    fun setData(gift: JMGiftsBean) {
        giftBean = gift
    }

    override fun initBefore() {

    }

    override fun setListener() {
    }
}
