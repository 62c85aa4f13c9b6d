/*
 * Shows the result of opening a treasure box as a full-screen dialog over a transparent
 * background. The reward response must be supplied through newInstance before the dialog is shown,
 * because initViewAndData reads it once the views are looked up. A reward with got set shows the
 * winner's avatar, the item picture and a description; any other non-null reward shows a no-result
 * message. The dialog subscribes to the event bus only while its view exists. It closes itself
 * when the close button is tapped or when a treasure box opened event arrives on the main thread.
 */
package com.tellalor.sing.app.room.activitys

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.AppEnv
import app.util.LocaleUtils
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.newbie.BaseNewbieDialog
import com.tellalor.sing.roomplugins.bean.CommonActEvents
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmActivityExt

class OpenTreasureBoxResultDialog : BaseNewbieDialog() {

    private var closeIV: ImageView? = null
    private var avatarIV: ImageView? = null
    private var crownIV: ImageView? = null
    private var rewardItemIV: ImageView? = null
    private var rewardDescTV: TextView? = null
    private var rewardInfoContainer: ConstraintLayout? = null
    private var noTreasureBoxResultTV: TextView? = null

    /**
     * Set only by newInstance and kept in this field rather than in the fragment arguments, so an
     * instance the framework recreates has it null.
     */
    private var rewardRes: JmActivityExt.JmEidSnatchRewardRes? = null

    public override fun getLayout(): Int {
        return R.layout.dialog_open_treasure_box_result
    }

    public override fun initVariable(savedInstanceState: Bundle?) {

    }

    private fun showNoReward() {
        rewardInfoContainer?.visibility = View.GONE;
        noTreasureBoxResultTV?.visibility = View.VISIBLE;
    }

    private fun showRewardInfo(rewardRes: JmActivityExt.JmEidSnatchRewardRes) {
        rewardInfoContainer?.visibility = View.VISIBLE;
        avatarIV?.visibility = View.VISIBLE;
        crownIV?.visibility = View.VISIBLE;
        rewardItemIV?.visibility = View.VISIBLE;
        rewardDescTV?.visibility = View.VISIBLE;

        // The icon and picture fields hold paths that getOssCdnUrl turns into full URLs before
        // Glide loads them.
        GlideLoader.loadCircleAvatar(avatarIV, JMPathData.getOssCdnUrl(rewardRes.mvpIcon));
        GlideLoader.loadImage(rewardItemIV, JMPathData.getOssCdnUrl(rewardRes.pic));
        // Arabic text is laid out right to left
        if (LocaleUtils.getLanguage() == "ar"){
            rewardDescTV?.textDirection = View.TEXT_DIRECTION_RTL
        }
        // The nickname is user supplied, so it is escaped before being parsed as HTML
        val rewardDesc =
            AppEnv.getFormattedString(R.string.Open_Treasure_Box_Result_Desc, rewardRes.mvpNickname?.let { TextUtils.htmlEncode(it) }, rewardRes.rewardName);
        // The formatted string is parsed as HTML so any markup in the string resource renders; a
        // null nickname skips escaping and is passed to the formatter as null.
        rewardDescTV?.text = Html.fromHtml(rewardDesc)
    }

    override fun initViewAndData() {
        closeIV = rootView.findViewById(R.id.closeIV)
        avatarIV = rootView.findViewById(R.id.avatarIV)
        crownIV = rootView.findViewById(R.id.crownIV)
        rewardItemIV = rootView.findViewById(R.id.rewardItemIV)
        rewardDescTV = rootView.findViewById(R.id.rewardDescTV)
        rewardInfoContainer = rootView.findViewById(R.id.rewardInfoContainer)
        noTreasureBoxResultTV = rootView.findViewById(R.id.noTreasureBoxResultTV)

        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.register(this)
        closeIV?.singleClick {
            dismissAllowingStateLoss()
        }
        // A null response leaves both the reward container and the no-result text as the layout
        // inflated them.
        if (rewardRes != null) {
            if (rewardRes!!.got) {
                showRewardInfo(rewardRes!!);
            } else {
                showNoReward();
            }
        }
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are set here, once the dialog window exists, so it fills the
        // screen and the transparent background lets the layout draw its own backdrop.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val atr = window.attributes
                atr.gravity = Gravity.CENTER
                atr.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                atr.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }

    /**
     * Any treasure box opened event closes the dialog, without checking which box it refers to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTreasureBoxOpenedAnimation(event: CommonActEvents.TreasureBoxOpenedEvent?) {
        dismissAllowingStateLoss();
    }

    companion object {
        @JvmStatic
        fun newInstance(rewardRes: JmActivityExt.JmEidSnatchRewardRes): OpenTreasureBoxResultDialog {
            // Use this factory rather than the constructor, since it is the only place rewardRes
            // is assigned.
            val instance = OpenTreasureBoxResultDialog();
            instance.rewardRes = rewardRes
            return instance
        }
    }
}
