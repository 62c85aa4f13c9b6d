/*
 * Shows the lucky bag dialog, which hosts one child fragment inside bubble_red_envelope_fl. It
 * reads a serialized RedEnvelopeLuckyListRes from its arguments under ARG_BUBBLE_RES and parses it
 * in initBefore. setView then picks a result or a receive child and passes it the same bytes.
 * setView shows nothing unless initBefore has parsed a response first. Later, the presenter can
 * call displayReceiveResultView with a fresh response, and that swaps the child for a result
 * fragment.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.dravivo.common.R
import app.display2.DensityUtil
import pb.nano.RedEnvelopeExt

class RoomFortuneBagDialogFragment :
    MVPBaseDialogFragment<IJMRedEnvelopeView, JMRedEnvelopePresenter>(), IJMRedEnvelopeView {

    @BindView(R.id.bubble_close_iv)
    lateinit var bubble_close_iv: View

    /**
     * Parsed copy of the argument bytes. It stays null when the bytes are missing or empty, and
     * then setView adds no child fragment.
     */
    private var mRedEnvelopeLuckyListRes: RedEnvelopeExt.RedEnvelopeLuckyListRes? = null

    /**
     * 显示某个fragment
     * @param fragment 需要显示的fragment
     */
    private fun showFragment(fragment: BaseFragment) {
        // Uses add rather than replace, so it puts the first child into an empty container.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        childFragmentManager.beginTransaction().run {
            add(R.id.bubble_red_envelope_fl, fragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * The new response is serialized again with MessageNano.toByteArray, so the result fragment
     * reads it under the same key. replace removes whichever child is currently in the container.
     */
    override fun displayReceiveResultView(redEnvelopeLuckyRes: RedEnvelopeExt.RedEnvelopeLuckyListRes) {
        childFragmentManager.beginTransaction().run {
            val fragment = RoomFortuneBagResultFragment()
            val bundle = Bundle()
            bundle.putByteArray(
                ARG_BUBBLE_RES,
                MessageNano.toByteArray(redEnvelopeLuckyRes)
            )
            fragment.arguments = bundle
            replace(R.id.bubble_red_envelope_fl, fragment)
            commitAllowingStateLoss()
        }
    }

    override fun createPresenter(): JMRedEnvelopePresenter {
        return JMRedEnvelopePresenter()
    }

    override fun closeDialog() {
        dismissAllowingStateLoss()
    }

    override fun getContentViewId(): Int {
        return R.layout.bubble_dialog_red_envelope
    }

    @OnClick
    fun onCloseDialog() {
        closeDialog()
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
        // The title feature is only requested when a dialog exists; otherwise this step is
        // skipped.
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun initBefore() {
        val bundle: Bundle? = arguments
        bundle?.run {
            // return@run leaves only this inner lambda, so a missing array skips parsing. An empty
            // array is skipped too, so parseFrom only ever gets non-empty bytes.
            getByteArray(ARG_BUBBLE_RES).run {
                if (this == null) return@run
                if (this.isNotEmpty()) {
                    mRedEnvelopeLuckyListRes =
                        RedEnvelopeExt.RedEnvelopeLuckyListRes.parseFrom(this)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Centers the window at a fixed 311 by 443 dp size, converted with DensityUtil.dp2px. The
        // transparent background lets only the layout's own drawing show.
        dialog?.window?.run {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = DensityUtil.dp2px(311f)
            attributes.height = DensityUtil.dp2px(443f)
            this.attributes = attributes
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Tapping outside does not dismiss the dialog, so it closes only through closeDialog or
        // other code.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun setView() {
        mRedEnvelopeLuckyListRes?.run {
            val fragment: MVPBaseDialogFragment<*, *> =
                if (!overMsg.isNullOrEmpty() || openedGold > 0) {
                    RoomFortuneBagResultFragment()
                } else {
                    RoomFortuneBagReceiveFragment()
                }
            val bundle = Bundle()
            bundle.putByteArray(
                ARG_BUBBLE_RES,
                MessageNano.toByteArray(this)
            )
            (fragment as BaseFragment).arguments = bundle
            showFragment(fragment)
        }

    }

    override fun setListener() {
    }


    companion object {
        /**
         * Bundle key shared by this dialog and its child fragments for the serialized response
         * bytes.
         */
        const val ARG_BUBBLE_RES = "arg_bubble_res"
    }
}
