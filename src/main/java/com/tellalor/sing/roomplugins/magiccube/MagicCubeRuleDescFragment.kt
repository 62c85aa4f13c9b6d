/*
 * Shows the rules text, with the charge price highlighted, above two gift grids. setView first
 * highlights 200, then asks the presenter for the rule data. onGetRuleMagicSuccess highlights the
 * returned price and fills both grids. The views are nullable and used with safe calls, so a
 * missing view is skipped.
 */
package com.tellalor.sing.roomplugins.magiccube

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import app.display2.DensityUtil
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.roomplugins.magiccube.adapter.MagicCubeRuleDescGiftListAdapter
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.dravivo.common.R

class MagicCubeRuleDescFragment : BaseMagicCubeFragment() {

    /**
     * The two adapters share a layout but are separate instances, so each grid keeps its own list.
     */
    private val mOrdinaryMagicCubeGiftAdapter: MagicCubeRuleDescGiftListAdapter by lazy {
        MagicCubeRuleDescGiftListAdapter(R.layout.item_magic_cube_rule_desc_gift_display_list)
    }

    private val mSuperMagicCubeGiftAdapter: MagicCubeRuleDescGiftListAdapter by lazy {
        MagicCubeRuleDescGiftListAdapter(R.layout.item_magic_cube_rule_desc_gift_display_list)
    }

    private var magicCubeBackBtn: ImageView? = null
    private var ordinaryGiftRV: RecyclerView? = null
    private var superMagicCubeGiftRV: RecyclerView? = null
    private var topDescTV: TextView? = null

    override fun findView() {
        magicCubeBackBtn = findViewById(R.id.magicCubeBackBtn) as ImageView?
        topDescTV = findViewById(R.id.topDescTV) as TextView?
        ordinaryGiftRV = findViewById(R.id.ordinaryGiftRV) as RecyclerView?
        superMagicCubeGiftRV = findViewById(R.id.superMagicCubeGiftRV) as RecyclerView?
    }

    private fun initRecyclerView() {
        //普通魔方道具列表
        ordinaryGiftRV?.adapter = mOrdinaryMagicCubeGiftAdapter
        // The same pixel spacing is used for both grids, in both directions.
        val dp10 = DensityUtil.dp2px(10.0f)
        ordinaryGiftRV?.addItemDecoration(
            JMGridSpacingItemDecoration(
                dp10, dp10, false
            )
        )

        //超级魔方道具列表
        superMagicCubeGiftRV?.adapter = mSuperMagicCubeGiftAdapter
        superMagicCubeGiftRV?.addItemDecoration(
            JMGridSpacingItemDecoration(
                dp10, dp10, false
            )
        )
    }

    override fun setView() {
        // The text appears with 200 highlighted before the reply. A successful reply runs
        // updateDesc again with the price it carries.
        updateDesc(200)
        initRecyclerView()

        mPresenter.getRuleMagic()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_magic_cube_rules_desc
    }

    override fun initBefore() {

    }

    override fun setListener() {
        magicCubeBackBtn?.singleClick {
            navigateUp()
        }
    }

    private fun updateDesc(chargeGiftPrice: Int) {
        val diamond = chargeGiftPrice.toString()
        val builder = SpannableStringBuilder(AppEnv.getString(R.string.MagicCube_Rule_Details))
        // 查找价格数字在文案中首次出现的位置并高亮
        val start = builder.indexOf(diamond)

        val end = start + diamond.length
        // indexOf gives -1 when the price does not occur, and then the text is shown with no
        // colour.
        if (start >= 0) {
            builder.setSpan(
                ForegroundColorSpan(requireContext().resources.getColor(R.color.c_1ccddb)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The builder is made fresh from the string resource each call, so an earlier highlight
        // never carries over.
        topDescTV?.text = builder
    }

    override fun onGetRuleMagicSuccess(
        chargeGiftPrice: Int,
        ordinaryItems: ArrayList<JMGiftsBean>?,
        superItems: ArrayList<JMGiftsBean>?
    ) {
        updateDesc(chargeGiftPrice)
        // Null lists are passed straight to setNewInstance.
        mOrdinaryMagicCubeGiftAdapter.setNewInstance(ordinaryItems)
        mSuperMagicCubeGiftAdapter.setNewInstance(superItems)
    }

}
