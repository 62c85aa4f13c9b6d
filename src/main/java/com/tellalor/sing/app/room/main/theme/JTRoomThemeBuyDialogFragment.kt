/*
 * Shows a centered purchase dialog for a single room theme. The user picks one of the theme's shop
 * offers from a three-column grid, and the chosen offer is handed to the presenter. setView first
 * runs ARouter injection, which fills mRoomTheme from the fragment arguments, and then binds the
 * title, image, offers and price. The adapter's select callback keeps the price label in step with
 * the selected offer, and onStart sizes the window once the dialog exists. Both buttons close the
 * dialog, but buy calls the presenter only when a theme and an offer are both present.
 */
package com.tellalor.sing.app.room.main.theme

import android.graphics.Typeface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.room.data.beans.RoomThemeDecorateBean
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import app.display2.DensityUtil
import kotlin.jvm.JvmField

class JTRoomThemeBuyDialogFragment : MVPBaseDialogFragment<Any, JTRoomThemeBuyPresenter>() {
    private lateinit var gb_cancel: GradientButton
    private lateinit var gb_buy: GradientButton
    private lateinit var tv_title: TextView
    private lateinit var tv_price: TextView
    private lateinit var iv_theme: ImageView
    private lateinit var rv_shop: RecyclerView

    @JvmField
    var mRoomTheme: RoomThemeDecorateBean?=null
    private val mAdapter = JTRoomThemeBuyAdapter()

    /**
     * Runs from onStart because the dialog window exists only after creation; the width leaves
     * 16dp on each side, e.g. a 1080px screen at density 3 gives 1080 - 48 * 2 = 984px.
     */
    private fun initDialog() {
        dialog?.let {
            it.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.CENTER
                layoutParams.width = SysEnv.SCREEN_WIDTH - DensityUtil.dp2px(16f) * 2
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                //窗口背景为空
                window.setBackgroundDrawable(null)
            }
        }
    }

    override fun findView() {
        gb_cancel = findViewById(R.id.gb_cancel) as GradientButton
        gb_buy = findViewById(R.id.gb_buy) as GradientButton
        tv_title = findViewById(R.id.tv_title) as TextView
        tv_price = findViewById(R.id.tv_price) as TextView
        iv_theme = findViewById(R.id.iv_theme) as ImageView
        rv_shop = findViewById(R.id.rv_shop) as RecyclerView
    }

    override fun onStart() {
        super.onStart()
        initDialog()
    }

    override fun setListener() {
        gb_cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        gb_buy.setOnClickListener {
            mRoomTheme?.let {
                val item = this.mAdapter.select
                // Sends the offer's shopId (0 only if the selection reads null on the second
                // look), the theme's decorateId and the offer's price, then the dialog closes
                // either way.
                item?.let { shop ->
                    this.mPresenter.buyRoomTheme(this.mAdapter.select?.shopId ?: 0L, it.decorateId, shop.price)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        // Must come before mRoomTheme is read below, or the field is still unset and the dialog
        // stays blank.
        ARouter.getInstance().inject(this)
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoomTheme?.let {
            this.tv_title.text = it.name

            GlideLoader.loadRoundImage(this.iv_theme, JMPathData.getOssCdnUrl(it.smallBgUrl), 10, R.drawable.skin_ic_rectangle_dark_placeholder)

            rv_shop.layoutManager = GridLayoutManager(this.context, 3)
            rv_shop.addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(6.5f), DensityUtil.dp2px(6.5f), false))
            // The price label uses a font loaded from the app's asset folder, so the file must
            // ship in the application assets.
            tv_price.typeface = Typeface.createFromAsset(BaseApplication.getApplication().assets, "fonts/DIN-MediumItalic.otf")
            this.mAdapter.setData(it.shops)
            rv_shop.adapter = mAdapter

            // Every selection change in the adapter rewrites the price; the direct setPrice call
            // after it shows the price for whatever is selected when the data is first bound.
            this.mAdapter.setOnRoomThemeBuySelectListener(object: JTRoomThemeBuyAdapter.OnRoomThemeBuySelectListener {
                override fun select() {
                    setPrice()
                }
            })
            setPrice()
        }
    }

    override fun initBefore() {

    }

    override fun getContentViewId(): Int {
        return R.layout.room_theme_buy_dialog
    }

    override fun createPresenter(): JTRoomThemeBuyPresenter {
        return JTRoomThemeBuyPresenter()
    }

    private fun setPrice() {
        this.tv_price.text = this.mAdapter.select?.price.toString()
    }

    companion object {
        /**
         * Argument key under which the theme is passed; the injector reads the same literal
         * "roomTheme".
         */
        const val ROOM_THEME = "roomTheme"
    }

    /**
     * Adds the fragment with an immediate commit that tolerates state loss, and does nothing when
     * it is already added, so repeated calls never add it twice.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            manager.beginTransaction()?.add(this, tag)?.commitNowAllowingStateLoss()
        }
    }
}
