/*
 * Hosts the red envelope flow in a fixed-size, centered dialog. initBefore decodes a serialized
 * RedEnvelopeLuckyListRes from the arguments. setView then picks a receive or a result child
 * fragment and passes the same bytes on under ARG_BUBBLE_RES. Later the presenter can call
 * displayReceiveResultView to swap in the result view, or closeDialog to dismiss. setView shows
 * nothing unless initBefore has already decoded a response.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.display2.DensityUtil
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.dravivo.common.R
import pb.nano.RedEnvelopeExt

class JMRedEnvelopeDialogFragment :  MVPBaseDialogFragment<IJMRedEnvelopeView,JMRedEnvelopePresenter>()
    , IJMRedEnvelopeView {



    override fun createPresenter(): JMRedEnvelopePresenter {
        return JMRedEnvelopePresenter()
    }

    override fun setListener() {

    }

    override fun setView() {
        if (mRedEnvelopeLuckyListRes == null) return
        // The receive fragment is chosen only when overMsg is empty and openedGold is at most 0; a
        // non-empty overMsg or, for example, openedGold of 50 leads to the result fragment.
        val redEnvelopeFragment = if(TextUtils.isEmpty(mRedEnvelopeLuckyListRes!!.overMsg) && mRedEnvelopeLuckyListRes!!.openedGold<=0){
            JMRedEnvelopeReceiveFragment()
        }else{
            JMRedEnvelopeResultFragment()
        }
        val bundle = Bundle()
        // The response is re-serialized so the child fragment can parse it from its own arguments.
        bundle.putByteArray(ARG_BUBBLE_RES, MessageNano.toByteArray(mRedEnvelopeLuckyListRes))
        redEnvelopeFragment.arguments = bundle
        showFragment(redEnvelopeFragment)
    }

    private fun showFragment(baseFragment: BaseFragment) {
        val transaction = childFragmentManager.beginTransaction()
        // The fragment is added into the container; commitAllowingStateLoss avoids an exception
        // when state has already been saved, but the change may be lost on restore.
        transaction.add(R.id.bubble_red_envelope_fl,baseFragment)
        transaction.commitAllowingStateLoss()
    }

    override fun displayReceiveResultView(redEnvelopeLuckyRes: RedEnvelopeExt.RedEnvelopeLuckyListRes) {
        val transaction = childFragmentManager.beginTransaction()
        val receiveDetailFragment = JMRedEnvelopeResultFragment()
        val bundle = Bundle()
        bundle.putByteArray(ARG_BUBBLE_RES, MessageNano.toByteArray(redEnvelopeLuckyRes))
        receiveDetailFragment.arguments = bundle
        // replace removes the current child, so only the result fragment remains in the container.
        transaction.replace(R.id.bubble_red_envelope_fl,receiveDetailFragment)
        transaction.commitAllowingStateLoss()
    }

    override fun closeDialog() {
        dismissAllowingStateLoss()
    }

    override fun getContentViewId(): Int {
        return R.layout.bubble_dialog_red_envelope
    }
    override fun findView() {
        ButterKnife.bind(this,mContentView)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val windowParams = window.attributes
            windowParams.gravity = Gravity.CENTER
            // Width and height are given in dp and converted to pixels.
            windowParams.width = DensityUtil.dp2px(311f)
            windowParams.height = DensityUtil.dp2px(443f)
            window.attributes = windowParams
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside touches do not dismiss the dialog, so it closes only through closeDialog.
        getDialog()?.setCanceledOnTouchOutside(false)
    }

    override fun initBefore() {
        // A missing argument is treated as an empty array, which leaves the response null.
        val bytes = arguments?.getByteArray(ARG_BUBBLE_RES) ?: ByteArray(0)
        if(bytes.isNotEmpty()){
            mRedEnvelopeLuckyListRes =
                RedEnvelopeExt.RedEnvelopeLuckyListRes.parseFrom(bytes)
        }
    }


    @OnClick
    fun onCloseDialog(){
        closeDialog()
    }

    companion object {
        const val ARG_BUBBLE_RES = "arg_bubble_res"
    }


    /**
     * Decoded response; it stays null until initBefore finds non-empty bytes.
     */
    private var mRedEnvelopeLuckyListRes: RedEnvelopeExt.RedEnvelopeLuckyListRes? = null

    @BindView(R.id.bubble_close_iv)
    lateinit var bubble_close_iv:View

}
