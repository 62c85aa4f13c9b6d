package com.tellalor.sing.app.room.report

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import kotlinx.coroutines.launch
import app.log.Logger

/**
 * Supervision And Report Step 1:选择 Fragment
 */
class SupervisionAndReportStep1Fragment : BaseFragment() {

    companion object {
        const val TAG = "SupervisionAndReportStep1Fragment"
        /**
         * These three keys are written by newInstance and read back in setView, so both sides must
         * use the same constants.
         */
        const val KEY_PLAYER_ID = "PLAYER_ID"
        const val KEY_PLAYER_NAME = "PLAYER_NAME"
        const val KEY_USER_AVATAR = "USER_AVATAR"
        // newInstance constructor for creating fragment with arguments
        @JvmStatic
        fun newInstance(
            playerId: Long,
            playerName: String,
            playerAvatar: String
        ): SupervisionAndReportStep1Fragment {
            val fragment = SupervisionAndReportStep1Fragment()
            val args = Bundle()
            args.putLong(KEY_PLAYER_ID, playerId)
            args.putString(KEY_PLAYER_NAME, playerName)
            args.putString(KEY_USER_AVATAR, playerAvatar)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var toolbarContainer: ConstraintLayout
    private lateinit var backBtn: View
    private lateinit var nextBtn: TextView
    private lateinit var mPlayerIdTV: TextView
    private lateinit var mPlayerNameTV: TextView
    private lateinit var mPlayerAvatarIV: ImageView
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created on first access, which is in initRecyclerView, and then shared by the item click
     * listener, the Next button and getReportTypeData.
     */
    private val mReportTypeAdapter by lazy { ReportTypeAdapter(R.layout.item_report_type_list) }

    /**
     * These defaults stay in place when the fragment has no arguments; otherwise setView
     * overwrites them before they are passed on to Step2.
     */
    private var mPlayerId = 0L
    private var mPlayerName = ""
    private var mPlayerAvatar = ""

    /**
     * viewmodel
     */
    private var mReportViewModel: ReportViewModel? = null

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_supervision_and_report_step1
    }

    override fun initBefore() {

    }

    override fun findView() {
        toolbarContainer = findViewById(R.id.toolbarContainer) as ConstraintLayout
        backBtn = findViewById(R.id.backBtn)
        nextBtn = findViewById(R.id.nextBtn) as TextView
        mPlayerIdTV = findViewById(R.id.mPlayerIdTV) as TextView
        mPlayerNameTV = findViewById(R.id.mPlayerNameTV) as TextView
        mPlayerAvatarIV = findViewById(R.id.mPlayerAvatarIV) as ImageView
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView
    }

    // 添加 Fragment 并压入返回栈
    private fun startToFragment(f: Fragment) {
        // If the fragment is no longer attached, activity is null and the whole transaction is
        // skipped without notice.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        // add, not replace, keeps this fragment under Step2, and the back stack entry lets a back
        // press return to the selection made here.
        transaction?.add(R.id.fragment_sar_container, f)
        transaction?.addToBackStack(null)
        // Commits even after the activity state was saved; such a transaction can be lost if the
        // activity is later restored.
        transaction?.commitAllowingStateLoss()
    }

    override fun setView() {
        StatusBarUtils.setStatusBarTransparent(activity)
        StatusBarUtils.setToolbarPadding(activity, toolbarContainer)
        // Must run before getReportTypeData, which quietly does nothing while mReportViewModel is
        // null.
        initViewModel()
        initRecyclerView()
        // 返回上一个界面
        backBtn.singleClick {
            activity?.finish()
        }
        // 点击移动选择的类目至 Step2 界面
        nextBtn.singleClick {
            try {
                // Any failure here, such as reading the item for the current index when nothing is
                // current, is only logged, and no navigation happens.
                val bean = mReportTypeAdapter.getItem(mReportTypeAdapter.getCurrentSelected())
                this.startToFragment(
                    SupervisionAndReportStep2Fragment.newInstance(
                        this.mPlayerId, mPlayerName, mPlayerAvatar, bean.type, bean.name
                    )
                )
            } catch (e: Throwable) {
                Logger.error(TAG, "navigate SupervisionAndReportStep2Fragment error:${e.message}")
            }
        }
        // 解析接收的数据
        arguments?.let {
            // getLong yields 0 when the key is missing.
            mPlayerId = it.getLong(KEY_PLAYER_ID)
            mPlayerName = it.getString(KEY_PLAYER_NAME, "")
            mPlayerAvatar = it.getString(KEY_USER_AVATAR, "")
            GlideLoader.loadCircleAvatar(mPlayerAvatarIV, JMPathData.getHeadImgUrl(mPlayerAvatar))
            mPlayerIdTV.text = mPlayerId.toString()
            mPlayerNameTV.text = mPlayerName
        }
        getReportTypeData()
    }

    /*
     * 获取举报类型, 每个违规类型生成一个 item, name 为该违规类型.
     */
    private fun getReportTypeData() {
        lifecycleScope.launch {
            // A null view model or a failed result leaves the list as it was.
            val ret = mReportViewModel?.getReportData() ?: return@launch
            val info = ret.getOrNull() ?: return@launch
            val data = ArrayList<ReportTypeBean>()
            // A null violationsType still replaces the list, with an empty one.
            info.violationsType?.let {
                for (t in it) {
                    // Each violation string becomes one unselected row and fills two of its
                    // fields, so ["a","b"] gives two rows.
                    val bean = ReportTypeBean(false, "1", t, t)
                    data.add(bean)
                }
            }
            // Replaces the whole list, so any earlier selection flags are discarded with the old
            // rows.
            mReportTypeAdapter.setNewInstance(data)
        }
    }

    override fun setListener() {

    }

    override fun needCacheInMemory(): Boolean = false

    override fun onBackPressed(): Boolean = true

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = mReportTypeAdapter
        mReportTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= adapter.itemCount) {
                return@setOnItemClickListener
            }
            val one = adapter.getItem(position) as ReportTypeBean
            // Each click flips the row, so a second click on a row unselects it.
            one.selected = one.selected.not()
            // The Next button is re-evaluated when the click lands on a row other than the
            // current one, or unselects the current one. The comparison must run before
            // setCurrentSelected so it still sees the previous index.
            if (mReportTypeAdapter.getCurrentSelected() != position || !one.selected) {
                // For example, with nothing current, clicking row 0 gives -1 != 0, so Next is
                // enabled. Clicking row 0 again makes selected false; if no other row is flagged,
                // anyone is false and Next is disabled.
                val anyone = mReportTypeAdapter.data.filter { it.selected }.isNotEmpty()
                onItemChanged(anyone)
            }
            // An unselected row leaves nothing current, and is redrawn unchecked.
            mReportTypeAdapter.setCurrentSelected(if (one.selected) position else -1)
        }
    }

    // 初始化 ViewModel, 从 Activity 中获取
    private fun initViewModel() {
        // If this returns null, no report types are loaded.
        mReportViewModel = ViewModelHelper.getActivityModel(activity, ReportViewModel::class.java)
    }

    // 设置 next 按钮是否可以被点击
    private fun onItemChanged(checked: Boolean) {
        // This listener is the only place in this fragment that sets the enabled state of Next.
        nextBtn.isEnabled = checked
    }

}
