/*
 * Shows one emoji category as a four-column grid and sends the emoji that is tapped. newInstance
 * stores the category id in the arguments. setView reads it back, sets up the grid and asks
 * EmojiPresenter for the list only when the id is zero or more. The presenter answers through
 * onGetMicFaceListSuccess. A tap sends the emoji's micFaceId through the presenter and posts an
 * EmptyRankEvent.
 */
package com.tellalor.sing.app.room.main.talk.talkinput

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.room.basicmgr.EmptyRankEvent
import com.dravivo.common.R

import app.display2.DensityUtil

import event.EventBus

import pb.nano.JmRoomExt

class EmojiFragment : MVPBaseFragment<IEmojiFragmentView, EmojiPresenter>(), IEmojiFragmentView {
    /**
     * -1 means no category. It stays -1 when the arguments or the key are missing, and then
     * nothing is loaded.
     */
    private var mMicFaceCategoryId = -1
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Created on first use, when initRecyclerView attaches it.
     */
    private val mEmojiAdapter: EmojiAdapter by lazy {
        EmojiAdapter(R.layout.layout_emoji_item)
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "CATEGORY_ID"

        /**
         * categoryId 表情分类标识 数字
         */
        @JvmStatic
        fun newInstance(categoryId: Int): EmojiFragment {
            val fragment = EmojiFragment()
            val arguments = Bundle()
            arguments.putInt(EXTRA_CATEGORY_ID, categoryId)
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mRecyclerView.adapter = mEmojiAdapter
        mRecyclerView.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp(8f), DensityUtil.dp(8f), false
            )
        )

        // Sending and posting happen only when an item exists at the tapped position.
        mEmojiAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mEmojiAdapter.getItem(position)
            item?.let {
                mPresenter.sendMicFace(it.micFaceId)
                EventBus.post(EmptyRankEvent())
            }
        }
    }

    override fun findView() {
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView

    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId() = R.layout.fragment_emoji
    override fun initBefore() {

    }

    override fun setListener() {

    }

    override fun needCacheInMemory() = false


    /**
     * mRecyclerView is lateinit, so findView must have run before this. The arguments are read
     * before the load call, which depends on them.
     */
    override fun setView() {
        arguments?.let {
            mMicFaceCategoryId = it.getInt(EXTRA_CATEGORY_ID, -1)
        }

        initRecyclerView()
        if (mMicFaceCategoryId > -1) {
            mPresenter.getMicFaceList(mMicFaceCategoryId)
        }
    }

    override fun createPresenter() = EmojiPresenter()

    override fun onGetMicFaceListSuccess(list: ArrayList<JmRoomExt.MicFaceListRes.MicFace>) {
        // Replaces the adapter's whole list, so each delivery shows exactly the list passed in.
        mEmojiAdapter.setNewInstance(list)
    }

    override fun onBackPressed(): Boolean {
        return false
    }


}
