/*
 * Shows a full-width bottom dialog listing every room theme in a three-column grid, together with
 * the user's gold balance and a recharge entry. setView asks the presenter for the theme list and
 * the gold. The presenter answers through the IJTRoomThemeView callbacks setData and setGold, and
 * it can also call showQuickRechargeView and refreshBottomButtons. Item clicks in the adapter
 * refresh the bottom buttons from the current selection. The presenter's room-owner flag decides
 * whether the recharge views appear and is also handed to the adapter.
 */
package com.tellalor.sing.app.room.main.theme

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsarel.core.ResourceTool
import com.dalsarel.core.SysEnv
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.activitys.webview.XWebViewDialogFragment
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.manager.RouterManager
import com.dravivo.common.R
import app.display2.DensityUtil
import pb.nano.JmRoomExt.JmRoomAllDecorateItem
import app.web.config.WebUrlProvider

class JTRoomThemeDialogFragment : MVPBaseDialogFragment<IJTRoomThemeView, JTRoomThemePresenter>(), IJTRoomThemeView {
    private lateinit var rv_theme: RecyclerView
    private lateinit var gb_preview: GradientButton
    private lateinit var gb_use: GradientButton
    private lateinit var gb_buy: GradientButton
    private lateinit var gb_recharge: TextView
    private lateinit var gb_balance: TextView
    private lateinit var rechargeContainer: LinearLayout
    /**
     * Holds the theme list and the current selection that the bottom buttons read.
     */
    private val mAdapter: JTRoomThemeAdapter = JTRoomThemeAdapter()

    override fun initBefore() {

    }

    override fun getContentViewId(): Int {
        return R.layout.room_theme_dialog
    }

    override fun findView() {
        rechargeContainer = findViewById(R.id.rechargeContainer) as LinearLayout
        gb_preview = findViewById(R.id.gb_preview) as GradientButton
        gb_use = findViewById(R.id.gb_use) as GradientButton
        gb_buy = findViewById(R.id.gb_buy) as GradientButton
        rv_theme = findViewById(R.id.rv_theme) as RecyclerView
        gb_recharge = findViewById(R.id.gb_recharge) as TextView
        gb_balance = findViewById(R.id.gb_balance) as TextView
    }

    override fun createPresenter(): JTRoomThemePresenter {
        return JTRoomThemePresenter()
    }

    override fun onStart() {
        super.onStart()
        initDialog()
    }

    /**
     * Called from onStart; it pins the window to the bottom at full screen width, removes the dim
     * behind it, and sets the animation and background.
     */
    private fun initDialog() {
        dialog?.let {
            it.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = SysEnv.SCREEN_WIDTH
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setWindowAnimations(R.style.visitingAnim) //修改动画
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) //去背景
                window.attributes = layoutParams
                window.setBackgroundDrawableResource(R.drawable.room_tools_bg)
            }
        }
    }

    override fun setListener() {
        // Opens the charge dialog for the host activity; requireActivity throws if the fragment is
        // detached.
        this.rechargeContainer.setOnClickListener {
            val context = requireActivity()
            RouterManager.chargeDialog(context)


        }
        this.gb_preview.setOnClickListener {
            mAdapter.getSelectRoomTheme()
        }
        // With nothing selected, the presenter receives decorateId 0.
        this.gb_use.setOnClickListener {
            val item = mAdapter.getSelectRoomTheme()
            if (item != null) {
                this.mPresenter.useRoomTheme(item.decorateId)
            } else {
                this.mPresenter.useRoomTheme(0)
            }
        }
        this.gb_buy.setOnClickListener {
            val item = mAdapter.getSelectRoomTheme()
            if (item == null || activity == null || requireActivity().isFinishing) return@setOnClickListener
        }
    }

    override fun setView() {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both requests return through setData and setGold, so the adapter may still be empty when
        // it is attached below.
        this.mPresenter.getAllRoomThemeList()
        this.mPresenter.getGold()
        initRechargeView()
        initUseButton(null)
        this.rv_theme.layoutManager = GridLayoutManager(context, 3)
        this.rv_theme.addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(16f), DensityUtil.dp2px(0f), false))
        // Copies the presenter's owner flag into the adapter once, at bind time.
        this.mAdapter.isRoomOwner = mPresenter.isMeRoomOwner
        this.rv_theme.adapter = mAdapter
        this.mAdapter.setOnItemClickListener(object : JTRoomThemeAdapter.OnItemClickListener {
            override fun onClick(item: JmRoomAllDecorateItem?) {
                refreshBottomButtons()
            }
        })
    }

    /**
     * Opens the pay-policy page with the price as a query parameter in a web dialog half the
     * screen tall, e.g. 2400px gives 1200px, passed in dp as dialogHeight.
     */
    override fun showQuickRechargeView(price: Long) {
        val height = AppContext.getContext().resources.displayMetrics.heightPixels.toFloat() / 2
        val builder: Uri.Builder = Uri.parse(WebUrlProvider.getPayPolicyUrl()).buildUpon()
        builder.appendQueryParameter("price", price.toString() + "")
        val fragment = ARouter.getInstance().build("/common/webview/XWebViewDialogFragment")
                .withInt("dialogHeight", ResourceTool.px2dp(height))
                .withString("url", builder.toString())
                .navigation() as XWebViewDialogFragment
        fragment.show(
                requireActivity().supportFragmentManager,
                "XWebViewDialogFragment")
    }

    /**
     * Reached from adapter item clicks and from the presenter; it re-reads the selection so every
     * button reflects the adapter's current state.
     */
    override fun refreshBottomButtons() {
        val item = mAdapter.getSelectRoomTheme()
        initPreviewButton(item)
        initUseButton(item)
        initBuyButton(item)
    }

    private fun initUseButton(item: JmRoomAllDecorateItem?) {
    }

    /**
     * Preview is hidden when nothing is selected or when the selected theme is already in use.
     */
    private fun initPreviewButton(item: JmRoomAllDecorateItem?) {
        if (item != null) {
            if (item.isUse) {
                gb_preview.setVisibility(View.GONE)
            } else {
                gb_preview.setVisibility(View.VISIBLE)
            }
        } else {
            gb_preview.setVisibility(View.GONE)
        }
    }

    private fun initBuyButton(item: JmRoomAllDecorateItem?) {
    }

    override fun setData(data: List<JmRoomAllDecorateItem>) {
        this.mAdapter.setData(data)
    }

    override fun setGold(gold: Long) {
        // Prints the balance as a plain integer, e.g. 12500 becomes "12500"; String.format applies
        // the default locale, which can change the digits.
        gb_balance.text = String.format("%1\$d", gold)
    }

    /**
     * Adds itself with an immediate commit that tolerates state loss, and skips when already
     * added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            manager.beginTransaction()?.add(this, tag)?.commitNowAllowingStateLoss()

        }

    }

    /**
     * Runs once from setView, so the owner check is not repeated later.
     */
    private fun initRechargeView() {
        if (mPresenter.isMeRoomOwner) {
            gb_recharge.setVisibility(View.VISIBLE)
            gb_balance.setVisibility(View.VISIBLE)
        } else {
            gb_recharge.setVisibility(View.GONE)
            gb_balance.setVisibility(View.GONE)
        }
    }
}
