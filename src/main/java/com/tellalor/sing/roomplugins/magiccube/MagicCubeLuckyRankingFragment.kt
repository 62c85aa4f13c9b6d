/*
 * Shows the magic cube's lucky ranking. setView prepares the list and asks the presenter for the
 * rank. The result arrives in onGetMagicCubeRankSuccess, which switches between the list and a
 * no-data group and passes the rows to the adapter. The back button returns to the previous page
 * of the cube's navigation graph.
 */
package com.tellalor.sing.roomplugins.magiccube

import android.graphics.Color
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.display2.DensityUtil

import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.hall.RecycleViewDivider
import com.tellalor.sing.roomplugins.magiccube.adapter.MagicCubeLuckyRankingListAdapter
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.dravivo.common.R

import pb.nano.JmCrackEggExt

class MagicCubeLuckyRankingFragment : BaseMagicCubeFragment() {
    /**
     * Created lazily the first time initRecyclerView attaches it.
     */
    private val mAdapter: MagicCubeLuckyRankingListAdapter by lazy {
        MagicCubeLuckyRankingListAdapter(R.layout.item_magic_cube_lucky_ranking_list)
    }
    /**
     * These are set in findView, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noDataGroup: Group
    private lateinit var magicCubeBackBtn: ImageView
    private lateinit var luckyRankingListRV: RecyclerView

    override fun initBefore() {

    }

    override fun findView() {
        noDataGroup = findViewById(R.id.noDataGroup) as Group
        magicCubeBackBtn = findViewById(R.id.magicCubeBackBtn) as ImageView
        luckyRankingListRV = findViewById(R.id.luckyRankingListRV) as RecyclerView
    }

    override fun setListener() {
        magicCubeBackBtn.singleClick {
            navigateUp()
        }
    }

    override fun onGetRuleMagicSuccess(type: Int, list: ArrayList<JMGiftsBean>?) {

    }

    override fun onGetMagicCubeRankSuccess(list: ArrayList<JmCrackEggExt.JmCrackEggRank>?) {
        // Null and empty both count as no data, so an empty rank list shows the no-data group and
        // hides the list.
        if (list.isNullOrEmpty()) {
            noDataGroup.isVisible = true
            luckyRankingListRV.isGone = true
        } else {
            noDataGroup.isGone = true
            luckyRankingListRV.isVisible = true
        }
        // Called in both branches, so the adapter receives the same result that decided
        // visibility, even a null or empty one.
        mAdapter.setNewInstance(list)
    }

    override fun setView() {
        // The list is set up before the request, so the result has an adapter to fill.
        initRecyclerView()
        mPresenter.getMagicCubeRank()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_magic_cube_lucky_ranking
    }

    private fun initRecyclerView() {
        luckyRankingListRV.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // A transparent 10 dp divider acts only as spacing between rows.
            addItemDecoration(
                RecycleViewDivider(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    DensityUtil.dpToPx(10f),
                    Color.TRANSPARENT
                )
            )
        }
    }
}
