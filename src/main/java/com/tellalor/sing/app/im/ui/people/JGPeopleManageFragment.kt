/*
 * Shows a management screen with a back button and a title picked from the "manageType" argument,
 * and hosts a JXFriendFragment in R.id.frameLayout that receives the same arguments. setView binds
 * the views, styles the tab area, sets the title, then loads the child list once.
 */
package com.tellalor.sing.app.im.ui.people

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.im.ui.friend.JXFriendFragment
import com.tellalor.sing.util.ActivityBackHelper
import com.dravivo.common.R

class JGPeopleManageFragment : BaseFragment() {
    @BindView(R.id.btn_back)
    lateinit var mBtnBack: ImageView
    @BindView(R.id.tv_big_title)
    lateinit var mTextView: TextView
    @BindView(R.id.im_tab_layout)
    lateinit var tabLayout: RelativeLayout

    override fun initBefore() {

    }

    override fun getContentViewId(): Int {
        return R.layout.im_common_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun setView() {
        // mTextView and tabLayout are lateinit and are only filled by this bind, so touching them
        // earlier throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, mContentView)  // must be first
        ActivityBackHelper.applyRoomBackground(mActivity, tabLayout)
        val args = this.arguments
        // The 8 fallback applies only when arguments are null; a Bundle without the key returns 0
        // from getInt, which matches neither branch and leaves the layout's own title text.
        var manageType = args?.getInt("manageType") ?: 8
        if (manageType == 8) {
            mTextView.setText(R.string.im_friend_manage)
        } else if (manageType == 9) {
            mTextView.setText(R.string.im_follow_manage)
        }
        val imFriendFragment = findChildFragment<JXFriendFragment>(JXFriendFragment::class.java)
        // Loads the child only when none of that class is attached yet, so calling setView again
        // does not add a second one.
        if (imFriendFragment == null) {
            loadRootFragment(R.id.frameLayout, JXFriendFragment.newInstance(args))
        }
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun findView() {

    }

    override fun setListener() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    @OnClick(R.id.btn_back)
    fun onViewClicked() {
        ActivityBackHelper.handleBackPress(mActivity)
    }

    companion object {

        fun newInstance(bundle: Bundle): JGPeopleManageFragment {
            val fragment = JGPeopleManageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
