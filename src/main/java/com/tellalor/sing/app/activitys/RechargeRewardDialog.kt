/*
 * Shows a full-screen dialog listing recharge reward gifts in a RecyclerView, with each row bound
 * by RechargeRewardItemView. newInstance stores the gift list in a field and also as serialized
 * protobuf bytes in the arguments. initVariable rebuilds the field from those bytes, and
 * initViewAndData then finds the views, builds the adapter and submits the list. onStart sizes and
 * styles the window, and the dialog cannot be cancelled by the user, so the OK button's dismiss is
 * the only exit the code provides.
 */
package com.tellalor.sing.app.activitys

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.google.protobuf.nano.MessageNano
import pb.nano.JmActivityExt

class RechargeRewardDialog : BaseDialogFragment() {

    private lateinit var rewardList: RecyclerView
    private lateinit var bgView: ImageView
    private lateinit var dialogTopIV: ImageView
    private lateinit var okBtn: TextView

    /**
     * Starts empty and is replaced by setGiftList or by the list parsed in initVariable. It is
     * submitted to the adapter once in initViewAndData, so reassigning the field afterwards does
     * not resubmit it.
     */
    private var mGiftList = mutableListOf<JmActivityExt.JmActGift>()
    private var mAdapter: MultipleViewTypeAdapter? = null

    companion object {
        private const val ARG_GIFTS = "arg_gifts"

        @JvmStatic
        fun newInstance(giftList: ArrayList<JmActivityExt.JmActGift>): RechargeRewardDialog {
            val f = RechargeRewardDialog()
            f.setGiftList(giftList)
            // Also kept in the arguments, which a dialog recreated by the system gets back.
            f.arguments = Bundle().apply {
                // MyActActive is used only as a container, with just jmActGift set, so that the
                // whole gift array serializes to one byte array.
                putByteArray(ARG_GIFTS, MessageNano.toByteArray(JmActivityExt.MyActActive().apply { jmActGift = giftList.toTypedArray() }))
            }
            return f
        }
    }

    override fun initViewAndData() {
        rewardList = rootView.findViewById(R.id.reward_list)
        bgView = rootView.findViewById(R.id.bg_view)
        dialogTopIV = rootView.findViewById(R.id.dialogTopIV)
        okBtn = rootView.findViewById(R.id.ok_btn)
        mAdapter = MultipleViewTypeAdapter.Builder().ofFragment(this)
            .addItemViewBinder(RechargeRewardItemView(this)).build()
        rewardList.adapter = mAdapter

        mAdapter?.submitList(mGiftList)

        okBtn.setOnClickListener {
            // dismissAllowingStateLoss lets the click close the dialog even after the host has
            // saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        rewardList.addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(0f), DensityUtil.dp2px(10f), false))

        // Posted to the view's queue so the width change runs after the view is attached. The
        // image takes 78.7% of the screen width: a 1080 px screen gives (1080 * 0.787).toInt() =
        // 849 px.
        bgView.post {
            val layoutParams = bgView.layoutParams
            layoutParams.width = (DensityUtil.getScreenWidth() * 0.787f).toInt()
            bgView.layoutParams = layoutParams
        }
        // The top image uses 93% of the screen width instead, so on 1080 px it becomes 1004 px,
        // wider than bgView.
        dialogTopIV.post {
            val layoutParams = dialogTopIV.layoutParams
            layoutParams.width = (DensityUtil.getScreenWidth() * 0.93f).toInt()
            dialogTopIV.layoutParams = layoutParams
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and touches outside the content cannot close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                val lp = attributes
                lp.gravity = Gravity.CENTER
                // The window fills the screen, and its black70 ColorDrawable background becomes
                // the tint behind the content.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = lp
                val drawable: Drawable? = this@RechargeRewardDialog.context?.resources?.run {
                    val color = getColor(R.color.black70)
                    ColorDrawable(color)
                }
                setBackgroundDrawable(drawable)
                setWindowAnimations(R.style.slide_popup_ani)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.recharge_reward_dialog_main_layout
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
        // When the arguments carry the serialized gifts, the parsed list replaces whatever
        // setGiftList stored. Without them, the field keeps its current value.
        arguments?.getByteArray(ARG_GIFTS)?.let {
            mGiftList = JmActivityExt.MyActActive.parseFrom(it).jmActGift.toMutableList()
        }
    }

    /**
     * 对话框是否正在显示
     */
    public fun isShowing(): Boolean {
        // Returns false when dialog is null, not only when the dialog is hidden.
        return dialog?.isShowing == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setGiftList(giftList: ArrayList<JmActivityExt.JmActGift>) {
        // Keeps the caller's ArrayList by reference, so later changes to that list show up in
        // mGiftList.
        this.mGiftList = giftList
    }
}
