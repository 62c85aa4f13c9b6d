/*
 * Shows the user's fans in a pull-to-refresh list and hands every user action to JXFansPresenter,
 * which answers through the IJXFansView callbacks. Pull-to-refresh, becoming visible and
 * friendship-change events all reload from page 0, while load-more continues from the presenter's
 * saved index. Each result callback first finishes the refresh layout's pending refresh and
 * load-more animations. setListener dereferences fansAdapter, which is only assigned in setView,
 * so setView has to have run first. Event-bus registration is done in setView and undone in
 * onDestroyView.
 */
package com.tellalor.sing.app.im.ui.fans

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout
import event.EventBus
import kotlinx.coroutines.launch
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.greenrobot.eventbus.ThreadMode
import app.im.payload.ImPayloads
import pb.nano.JmFriendExt
import app.room.RoomNavigator
import app.service.ServiceLocator
import toast.ToastUtil

class JXFansFragment : MVPBaseFragment<IJXFansView, JXFansPresenter>(), IJXFansView {

    @BindView(R.id.empty_view)
    lateinit var emptyView: RelativeLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.fans_refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var fansAdapter: JXFansAdapter
    private lateinit var footerView: View

    override fun getContainerViewId(): Int = 0

    override fun getContentViewId(): Int = R.layout.im_fragment_fans

    override fun initBefore() {}

    override fun findView() {
        // Fills the @BindView fields; touching emptyView, recyclerView or refreshLayout before
        // this throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, mContentView)
    }

    override fun setListener() {
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.loadMoreFans()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A manual refresh always restarts from page 0, which makes the presenter's saved
                // index get replaced by the new result's nextIndex.
                mPresenter?.requestFansList(0)
            }
        })
        fansAdapter.setOnAddClickListener(object : JXFansAdapter.OnFansListListener {
            override fun onFollowRoom(userId: Long, userName: String) {
                enterRoom(userId, userName)
            }

            override fun onAddClick(position: Int, userId: Long) {
                mPresenter.followFans(userId)
            }

            override fun onUnFollow(position: Int, userId: Long) {
                mPresenter.unFollowFans(userId)
            }
        })
    }

    private fun enterRoom(userId: Long, userName: String) {
        // Non-positive ids or empty names send no request at all.
        if (userId <= 0 || TextUtils.isEmpty(userName)) return
        // Runs in lifecycleScope, so the suspended room request stops being awaited once the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            val presenter = mPresenter ?: return@launch
            // followUserRoom suspends until the request callback resumes with Ret.Success or
            // Ret.Failure.
            when (val ret = presenter.followUserRoom(userId)) {
                is Ret.Failure -> {
                    ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                }

                else -> {
                    // A success with a null payload does nothing, with no toast.
                    ret.getOrNull()?.let { roomRes ->
                        if (roomRes.roomId > 0) {
                            // If the fan's room is the one this session is already in (for example
                            // both 123), only a prompt is shown instead of re-entering.
                            val inRoom = ServiceLocator.getService(RoomComponentProvider::class.java)
                                .getRoomSession().getRoomInfo().roomId == roomRes.roomId
                            if (inRoom) {
                                Prompt.showDefault(getString(R.string.at_same_room))
                            } else {
                                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomRes.roomId, userId, userName)
                            }
                        } else {
                            // A successful reply with roomId 0 or less gets the same toast as a
                            // failed request.
                            ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                        }
                    }
                }
            }
        }
    }

    override fun setView() {
        fansAdapter = JXFansAdapter()
        refreshLayout.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(true))
        refreshLayout.setRefreshFooter(JMSRefreshFooter(mActivity))
        refreshLayout.setFooterTriggerRate(0.3f)

        recyclerView.setLayoutManager(WrapContentLinearLayoutManager(mActivity))
        recyclerView.setAdapter(fansAdapter)
        // Inflated against recyclerView with attach false, so it gets the right layout params but
        // is only added later by noMoreFans.
        footerView = LayoutInflater.from(context).inflate(R.layout.recyclerview_no_more_data_foot, recyclerView, false)

        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.register(this)
    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible it announces this on the bus and reloads from page 0.
        if (isVisibleToUser) {
            EventBus.post(ImPayloads.FansPageVisibleEvent())
            mPresenter?.requestFansList(0)
        }
    }

    override fun createPresenter(): JXFansPresenter = JXFansPresenter()

    override fun showFansList(fansList: List<JmFriendExt.JmFriender>) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Null is passed in place of the footer that noMoreFans sets, before load-more is
        // re-enabled for the new result.
        fansAdapter.addFooterView(null)
        refreshLayout.setEnableLoadMore(true)
        // An empty result only disables load-more and shows the empty view; the adapter's rows are
        // left as they were.
        if (fansList.isEmpty()) {
            refreshLayout.setEnableLoadMore(false)
            emptyView.visibility = View.VISIBLE
        } else {
            if (emptyView.visibility == View.VISIBLE) {
                emptyView.visibility = View.GONE
            }
            fansAdapter.refresh(fansList)
        }
    }

    /**
     * The presenter calls this when a result has a negative nextIndex; needFooter is true only if
     * a previous page had been loaded.
     */
    override fun noMoreFans(needFooter: Boolean) {
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(false)
        if (needFooter) {
            fansAdapter.addFooterView(footerView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnFriendShipChangeEvent(statusHolder: ImPayloads.StatusHolder) {
        mPresenter.requestFansList(0)
    }

    override fun afterFollowFans(userId: Long) {
        // Rows are removed by user id, not position, so a shifted list still drops the right fan.
        fansAdapter.remove(userId)
    }

    override fun requestFansFailed() {
        // A failure only ends the animations and shows a toast; the current list stays on screen.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        ToastUtil.showResId(R.string.request_error)
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }
}
