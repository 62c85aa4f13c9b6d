/*
 * Shows the current account's system notices in a RecyclerView backed by SysMsgAdapter. setView
 * wires the toolbar and asks the presenter for the list. The result arrives in onSetList, which
 * fills the adapter, toggles the empty image and clears the unread count. The right icon opens a
 * confirmation that deletes the account's stored notices and empties the list. The left icon
 * closes either the host activity or, in room-dialog mode, a visible chat dialog, and tapping a
 * row with a routerUrl navigates to it.
 */
package com.tellalor.sing.app.im.ui.message.system

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalsarel.data.DKerry
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.user.event.ClearSyMsgEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

import app.init.AppEnv
import app.im.payload.ImPayloads
import app.service.ServiceLocator
import app.sysmsg.SysMsgView
import com.chad.library.adapter.base.listener.OnItemClickListener
import event.EventBus

import pb.nano.JmSystemExt.JmSystemMsgNotice

import java.util.ArrayList

class SysMsgFragment : MVPBaseFragment<ISysMsg, SysMsgPresenter>(), ISysMsg,
    OnItemClickListener,View.OnClickListener {

    /**
     * Set in onAttach and used to build the clear dialog and the layout manager; in room-dialog
     * mode it is also cast to FragmentActivity.
     */
    private var mContext: Context? = null
    /**
     * Starts empty; onSetList replaces its data wholesale.
     */
    private val adapter = SysMsgAdapter(mutableListOf())

    private var rcvData: RecyclerView? = null
    private var imvLeft: ImageView? = null
    private var tvTitle: TextView? = null
    private var imvRight: ImageView? = null
    private var imvEmply: ImageView? = null

    /**
     * Read from the arguments in onAttach, and stays false when no arguments were set.
     */
    private var isShowInRoomDialog: Boolean = false

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_com_list
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun initBefore() {
    }

    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle) as TextView?
        imvEmply = findViewById(R.id.imvEmply) as ImageView?
        imvLeft = findViewById(R.id.imvLeft) as ImageView?
        imvRight = findViewById(R.id.imvRight) as ImageView?
        rcvData = findViewById(R.id.rcvData) as RecyclerView?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        val arg = arguments
        if (arg != null) {
            isShowInRoomDialog = arg.getBoolean(EXTRA_SHOW_IN_ROOM_DIALOG)
        }
    }

    override fun setListener() {
    }

    private fun finish() {

        // In room-dialog mode the host activity is not finished: a visible chat dialog is
        // dismissed, or an event is posted when none is found.
        if (isShowInRoomDialog) {
            // 从room dialog消息点击进来
            var dialogFragment: DialogFragment? = null
            // Throws ClassCastException if the context is not a FragmentActivity.
            val activity = mContext as FragmentActivity
            val fm = activity.supportFragmentManager
            val fragmentList = getAllFragment(fm!!)
            val size = fragmentList.size
            var flag = false
            // look for a visible chat dialog by its class name
            for (i in 0 until size) {
                // Matching is by simple class name, and if several fragments match, the last one
                // in the list is kept.
                if (fragmentList[i].javaClass
                        .getSimpleName() == "JTChatFragmentDialog"
                ) {
                    dialogFragment = fragmentList[i] as BaseDialogFragment
                    flag = true
                }
            }

            if (!flag) {
                // No visible chat dialog was found, so an EmptyPayloadR is posted instead.
                EventBus.post(ImPayloads.EmptyPayloadR());
            } else {
                dialogFragment?.dismissAllowingStateLoss()
            }
        } else if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * Returns a new list holding only the fragments that are added and visible; for example, three
     * fragments with one hidden yield two.
     */
    private fun getAllFragment(fm: FragmentManager): List<Fragment> {
        val fragments = fm.fragments
        val fragmentList = ArrayList<Fragment>()
        fragmentList.clear()
        val size = fragments!!.size
        for (i in 0 until size) {
            val fragment = fragments[i]
            if (fragment != null && fragment!!.isAdded() && fragment!!.isVisible()) {
                fragmentList.add(fragment)
            }
        }
        return fragmentList
    }

    override fun onClick(v: View?) {
        // Compares by identity against the toolbar icons, so clicks from any other view are
        // ignored.
        if (v === imvLeft) {
            finish()
        } else if (v === imvRight) {
            showClearDlg()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val notice = adapter.getItem(position) as JmSystemMsgNotice
        // Rows without a routerUrl do nothing, which matches the adapter hiding the go-to area for
        // them.
        if (TextUtils.isEmpty(notice.routerUrl)) return
        RouteHelper.go(notice.routerUrl)
    }

    /**
     * On confirm, the steps run in order: delete the account's SysMsg rows, remove the notices
     * through the SysMsgView service, then show an empty list. An exception at any step skips the
     * rest and shows a failure prompt, and the dialog closes either way.
     */
    private fun showClearDlg() {
        val dlg = NormalTipDialog(mContext)
        dlg.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
        dlg.setContent(AppEnv.getString(R.string.ClearMessage))
        dlg.setSureListener {
            try {
                DKerry.sql().delete("SysMsg", "account_id = " + BizHelper.getMyUid())
                ServiceLocator.getService(SysMsgView::class.java).removeSysMsg()
                // Passing an empty list through onSetList also shows the empty-state image and
                // resets the unread count.
                onSetList(mutableListOf())
            } catch (ex: Exception) {
                ex.printStackTrace()
                Prompt.showDefault(AppEnv.getString(R.string.clear_failed))
            }

            dlg.dismiss()
        }
        dlg.setCancelListener {
            dlg.dismiss()
        }
        dlg.show()
    }

    /**
     * ClearSyMsgEvent is posted on every list update, not only after clearing. The list shown is
     * read: the message tab's unread count is cleared.
     */
    override fun onSetList(list: MutableList<JmSystemMsgNotice>) {
        adapter.setNewInstance(list)
        // The empty image is shown only when the list has no items.
        if (!list.isEmpty()) imvEmply?.visibility = View.GONE else imvEmply?.visibility = View.VISIBLE
        EventBus.post(ClearSyMsgEvent())
        ServiceLocator.getService(SysMsgView::class.java).clearSysMsgCount()
    }

    override fun setView() {
        StatusBarUtils.init(mActivity)

        tvTitle?.text = AppEnv.getString(R.string.SystemMessage)
        imvRight?.setImageResource(R.mipmap.ic_clear_black)
        imvLeft?.setOnClickListener(this)
        imvRight?.setOnClickListener(this)
        rcvData?.setBackgroundColor(Color.parseColor("#F8F8F8"))
        val llManage = LinearLayoutManager(mContext)
        rcvData?.layoutManager = llManage
        rcvData?.adapter = adapter
        adapter.setOnItemClickListener(this)
        // Called last so the listeners and adapter are in place before the presenter's result
        // reaches onSetList.
        mPresenter.getList()
    }

    override fun createPresenter(): SysMsgPresenter = SysMsgPresenter()

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {

        private const val EXTRA_SHOW_IN_ROOM_DIALOG = "SHOW_IN_ROOM_DIALOG"

        /**
         * The flag travels in the arguments bundle, so it is restored with the fragment and read
         * back in onAttach.
         */
        fun newInstance(showInRoomDialog: Boolean): SysMsgFragment {
            val sysMsgFragment = SysMsgFragment()
            val arg = Bundle()
            arg.putBoolean(EXTRA_SHOW_IN_ROOM_DIALOG, showInRoomDialog)
            sysMsgFragment.arguments = arg
            return sysMsgFragment
        }
    }
}
