/*
 * Shows an app-update dialog that lists change notes and sends the user to the Play Store. The
 * lifecycle runs in order: onCreate sets the style, onCreateView inflates, onViewCreated binds
 * views and click listeners, onActivityCreated reads the UpdateBean argument and fills the list,
 * and onStart fixes placement. initView needs the lateinit views that findView sets, so it can
 * only run after onViewCreated. A forced update blocks cancelling, hides the close button and
 * keeps the dialog open after the update tap.
 */
package com.tellalor.sing.jdnuwa

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.dravivo.common.R

class UpdateDialogFragmentV2 : DialogFragment(), View.OnClickListener {

    /**
     * Stays null when the arguments or the "key_update_bean" entry are missing, and the dialog
     * then keeps non-forced mode with an empty list.
     */
    private var updateBean: UpdateBean? = null //版本信息
    /**
     * When true, back presses and the close button are disabled, and tapping update does not
     * dismiss the dialog.
     */
    private var mForceUpdate = false //强制更新

    /**
     * This list backs the adapter, and initView fills it before initRecyclerView attaches it.
     */
    private var mUpdateContentList: ArrayList<String> = ArrayList()
    /**
     * The adapter is created on first access, which happens in initRecyclerView.
     */
    private val mAdapter: UpdateDialogContentAdapter by lazy {
        UpdateDialogContentAdapter(R.layout.item_app_upgrade_dialog_content_list)
    }

    private lateinit var closeDialogBtn: ImageView //关闭按钮  dialog右上角
    private lateinit var newVersionNameTV: TextView //新版本名字
    private lateinit var updateBtn: TextView
    private lateinit var recyclerView: RecyclerView //recyclerView  更新内容显示


    private fun findView(view: View) {
        closeDialogBtn = view.findViewById(R.id.closeDialogBtn)
        newVersionNameTV = view.findViewById(R.id.newVersionNameTV)
        updateBtn = view.findViewById(R.id.updateBtn)
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun initRecyclerView() {
        // 设置layoutManaher 默认是竖直方向的
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        recyclerView.adapter = mAdapter
        // The list is already filled at this point, so it shows the final rows without a later
        // refresh.
        mAdapter.setNewInstance(mUpdateContentList)
    }

    private fun initView() {
        //获取参数
        arguments?.run {
            // The nullable cast gives null for a missing key but throws if the stored value is
            // another type.
            updateBean = getSerializable("key_update_bean") as UpdateBean?
        }
        updateBean?.run {
            mForceUpdate = isForcedUpdate
            // The list is replaced only for non-empty content. For example, content ["a","b"]
            // gives two rows, while null or empty content leaves the list unchanged.
            if (!content.isNullOrEmpty()) {
                mUpdateContentList.clear()
                content?.forEach { s ->
                    mUpdateContentList.add(s)
                }
            }
            // A newVersion of "2.3" is shown as "v2.3".
            newVersionNameTV.text = "v${newVersion}"
        }

        if (mForceUpdate) {
            isCancelable = false
            closeDialogBtn.visibility = View.GONE
        } else {
            isCancelable = true
            closeDialogBtn.visibility = View.VISIBLE
        }
        initRecyclerView()
    }


    /**
     * This tries the Play Store app first through a market URI limited to com.android.vending. If
     * starting it throws, for example because that app is missing, the web listing is opened in
     * any browser instead. A second failure is only printed.
     */
    private fun openGooglePlay(context: Context) {
        try {
            val uri: Uri =
                Uri.parse("market://details?id=" + context.packageName) // 指定上架的地址
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //这句代码一定要设置，跳转到其他application的标准写法
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val uri: Uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName) // 指定上架的地址
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //这句代码一定要设置，跳转到其他application的标准写法
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    private fun setListener() {
        closeDialogBtn.setOnClickListener(this)
        updateBtn.setOnClickListener(this)
    }

    private fun setView() {

    }

    /**
     * This runs after onViewCreated, so the views are bound before initView writes to them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeDialogBtn -> {
                dismissAllowingStateLoss()
            }
            R.id.updateBtn -> {
                // In forced mode the dialog stays up behind the store, so returning to the app
                // still shows it.
                if (!mForceUpdate) {
                    dismissAllowingStateLoss()
                }
                openGooglePlay(requireContext())
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateDialog)
        Logger.info("UpdateDialogFragmentV2", "UpdateDialogFragment onCreate")
    }

    override fun onStart() {
        super.onStart()
        // Touching outside never dismisses the dialog, even when it is cancelable.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findView(view)
        setView()
        setListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // For a dialog-style DialogFragment the container is null, so the inflated view is
        // returned unattached.
        return inflater.inflate(R.layout.update_dialog_v2, container)
    }

    companion object {
        const val TAG = "UpdateDialogFragmentV2"

        @JvmStatic
        fun newInstance(args: Bundle) = UpdateDialogFragmentV2().apply {
            arguments = args
        }
    }
}
