/*
 * Binds one voice chat message into a two-sided row, showing the right-hand views for the user's
 * own messages and the left-hand views for others. Each bind sets the duration label, restores the
 * play or pause look from the message's voiceState, and wires a click that pauses, replays or
 * starts playback. It then resets the bubble to a default background and, when the message's
 * custom data lists privilege IDs that match entries in the current user's profile config, swaps
 * in a downloaded nine-patch bubble and, for others' messages, multi-colour nickname text.
 * mVoiceMessageView is set before any updatePlayBtnByState call, so that call acts on the row
 * being bound.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.init.AppEnv
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sdk.im.interfaces.beans.IMSoundElement
import com.tellalor.sing.app.im.model.JXVoiceMessage
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.im.VoiceMessageView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import toast.ToastUtil
import pb.nano.JmUserExt

/**
 * 语音消息
 *
 */
class VoiceMessageViewHolder(bean: JMFriendBean?) : BaseImMessageViewHolder<JXVoiceMessage, VoiceMessageViewHolder.ViewHolder>(
    bean
) {

    /**
     * Holds the log tag used when nickname colours fail to parse and the layout inflated for every
     * row of this type.
     */
    companion object{
        const val TAG="VoiceMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_voice_message
    }

    /**
     * Set on each bind, so it refers to whichever message was bound last rather than to a
     * particular row.
     */
    private var mVoiceMessage:JXVoiceMessage? = null
    /**
     * Overwritten with the chosen left or right container on each bind; updatePlayBtnByState
     * reaches the play button only through this field.
     */
    private var mVoiceMessageView:VoiceMessageView? = null
    private var continuePlay = false

    private var mUrl:String? = null

    private fun setVoiceMessageNormal() {
        val adapter = adapter
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            val data = adapter.allItemData[i]
            if (data is JMTMessage) {
                if (data.message.getElement().getType() == 4) {
                    if (data.message.getSender() === mVoiceMessage?.message?.sender) {
                        (data as JXVoiceMessage).voiceState = JXVoiceMessage.VoiceState.Normal
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Accepts only JXVoiceMessage instances whose element type is 4; any other object fails the
     * safe cast and yields false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val message = anyData as? JXVoiceMessage
        return message != null && message.message.getElement().getType() == 4
    }

    /**
     * 判断文件是否都一样
     */
    override fun areContentsTheSame(oldItem: JXVoiceMessage, newItem: JXVoiceMessage): Boolean {
        // Both casts throw ClassCastException if an element is not an IMSoundElement.
        val element1 = oldItem.message.getElement() as IMSoundElement
        val element2 = newItem.message.getElement() as IMSoundElement
        // Returns true only when every listed message field and sound property matches, so a
        // change in status, read priority, custom data or the audio file's checksum, size, rate,
        // duration or URL triggers a rebind.
        return oldItem.message.sender == newItem.message.sender
                && oldItem.desc == newItem.desc
                && oldItem.message.getCustomData() == newItem.message.getCustomData()
                && oldItem.status == newItem.status
                && oldItem.message.getPriority() == newItem.message.getPriority()
                && oldItem.message.extInfo == newItem.message.extInfo
                && element1.sampleRate == element2.sampleRate
                && element1.checksum == element2.checksum
                && element1.duration == element2.duration
                && element1.fileSize == element2.fileSize
                && element1.remoteUrl == element2.remoteUrl
    }

    /**
     * Treats two items as the same entry whenever their sender values are equal.
     */
    override fun areItemsTheSame(oldItem: JXVoiceMessage, newItem: JXVoiceMessage): Boolean {
        return oldItem.message.sender == newItem.message.sender
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    /**
     * Chooses the side from isSelf, then repeats that choice for the inner container, restores
     * playback state, sets the click action, and styles the bubble and nickname.
     */
    override fun onDispatchBindViewHolder(holder: ViewHolder, voiceMessage: JXVoiceMessage, position: Int) {
        mVoiceMessage = voiceMessage
        val element = voiceMessage.message.getElement() as IMSoundElement
        var voiceLayout: FrameLayout?
        if (voiceMessage.isSelf) {
            holder.leftVoiceLayout.visibility = View.GONE
            holder.rightVoiceLayout.visibility = View.VISIBLE
            voiceLayout=holder.rightVoiceLayout
        } else {
            holder.leftVoiceLayout.visibility = View.VISIBLE
            holder.rightVoiceLayout.visibility = View.GONE
            voiceLayout=holder.leftVoiceLayout
        }
        // The same isSelf test runs a second time, this time to pick the inner VoiceMessageView
        // and to set the left unread dot.
        var voiceContainer:VoiceMessageView
        if (voiceMessage.isSelf) {
            holder.leftVoiceContainer.visibility = View.GONE
            holder.rightVoiceContainer.visibility = View.VISIBLE
            holder.leftUnRead.visibility = View.GONE
            voiceContainer = holder.rightVoiceContainer
        } else {
            holder.leftVoiceContainer.visibility = View.VISIBLE
            holder.rightVoiceContainer.visibility = View.GONE
            // A priority of 1 hides the unread dot, while any other value shows it; the user's own
            // messages never show it.
            holder.leftUnRead.visibility = if (voiceMessage.message.priority == 1) View.GONE else View.VISIBLE
            voiceContainer = holder.leftVoiceContainer
        }
        mVoiceMessageView=voiceContainer
        // Two apostrophes are appended to the number, so a duration of 12 shows as 12''.
        voiceContainer.setDuration(element.duration.toString() + "''")
        voiceContainer.updateVoiceMessageView(voiceMessage)
        // Playing has no branch here, so a Playing message keeps whatever look
        // updateVoiceMessageView gave it.
        if (voiceMessage.voiceState == JXVoiceMessage.VoiceState.Normal) {
            voiceContainer.stopVoice(voiceMessage, adapter)
        } else if (voiceMessage.voiceState == JXVoiceMessage.VoiceState.Paused) {
            voiceContainer.pauseVoice(voiceMessage)
        }
        // The listener captures this bind's voiceMessage and container, and it is replaced on the
        // next bind of the reused view.
        voiceContainer.setOnClickListener { v: View ->
            holder.leftUnRead.visibility = View.GONE
            // The check runs after the unread dot is hidden, so a tap during a call still clears
            // the dot but plays nothing.
            if (checkInVideoAudioActivity(v.context)) {
                ToastUtil.show(AppEnv.getString(R.string.OnCalling))
                return@setOnClickListener
            }
            // The three branches are Playing to pause, Paused to replay, and any other state to
            // play from the start.
            if (voiceMessage.voiceState == JXVoiceMessage.VoiceState.Playing) {
                voiceContainer.pauseVoice(voiceMessage)
            } else if (voiceMessage.voiceState == JXVoiceMessage.VoiceState.Paused) {
                voiceContainer.replayVoice(voiceMessage, adapter)
            } else {
                voiceContainer.playVoice(voiceMessage, adapter)
            }
        }
        // Cleared first so a recycled container never keeps a previous row's VIP bubble style.
        voiceContainer.setUsingVipTxtBg(false)
        val timCloudCustomData = voiceMessage.timCloudCustomData
        //1、区分别人或者自己
        //2、判断是否开启背景显示
        //3、判断是否开启昵称显示
        if (voiceMessage.isSelf){
            // A null config list, or null custom data, leads to the plain outgoing bubble in the
            // else branch.
            if (timCloudCustomData?.userPrivilegeConfID!= null) {
                val openUserPrivilegeConfID = timCloudCustomData.userPrivilegeConfID
                if (openUserPrivilegeConfID == null) return
                // The non-null assertion throws if the user service has no userBasicMgr.
                val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                val profileManager = userBasicMgr!!.profileManager
                val myPrivilegeConfRes = profileManager.privilegeConfRes
                val privilegeConfList = myPrivilegeConfRes?.privilegeConf

                // The default outgoing look is applied before any matching, so reused row views
                // lose an earlier bubble when nothing below matches.
                voiceContainer.setUsingVipTxtBg(false)
                voiceContainer.setPadding(0, 0, 0, 0)
                GlideLoader.dismissDotNineBg(voiceLayout)
                voiceLayout.setPadding(
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f),
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f)
                )
                voiceLayout.setBackgroundResource(R.drawable.im_chat_msg_to_bg)

                //开启了气泡背景显示
                if (privilegeConfList != null && privilegeConfList.isNotEmpty()) {
                    // Every listed ID is tried against every config entry; the break only leaves
                    // the inner loop, so a later ID that also matches applies its bubble again on
                    // top.
                    for (id in openUserPrivilegeConfID) {
                        for (privilegeConf in privilegeConfList) {
                            // Only entries with type code "22" are considered here, and the
                            // comparison converts the listed id to Long.
                            if ("22" == privilegeConf.privilegeTypeCode) {//会话气泡
                                if (privilegeConf.userPrivilegeConfId == id.toLong()) {
                                    //显示气泡
                                    voiceContainer.setUsingVipTxtBg(true)
                                    voiceContainer.setPadding(DensityUtil.dpToPx(15f), 0, DensityUtil.dpToPx(15f), 0)
                                    // The bubble image URL is built from the entry's bubbleAndroid
                                    // field and loaded as a nine-patch background for the outer
                                    // layout.
                                    GlideLoader.setDotNineBg(
                                        voiceLayout,
                                        JMPathData.getOssCdnPrivilegeUrl(privilegeConf.bubbleAndroid)
                                    )

                                    // Runs after mVoiceMessageView was set to this container, so
                                    // the play button is refreshed to suit the new bubble.
                                    updatePlayBtnByState(voiceMessage)
                                    break
                                }
                            }
                        }
                    }
                }
            }else{
                // Same default outgoing style as the reset above, used when the message carries no
                // privilege IDs.
                voiceContainer.setUsingVipTxtBg(false)
                voiceContainer.setPadding(0, 0, 0, 0)
                GlideLoader.dismissDotNineBg(voiceLayout)
                voiceLayout.setPadding(
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f),
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f)
                )
                voiceLayout.setBackgroundResource(R.drawable.im_chat_msg_to_bg)
            }
        }else{
            // Same flow as the outgoing branch, but with the incoming background and the duration
            // text colour, which the reset sets to COLOR_333333 and a matching bubble turns white.
            if (timCloudCustomData?.userPrivilegeConfID != null) {
                val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                val profileManager = userBasicMgr!!.profileManager
                val myPrivilegeConfRes = profileManager.privilegeConfRes
                val privilegeConfList = myPrivilegeConfRes?.privilegeConf

                voiceContainer.setUsingVipTxtBg(false)
                voiceContainer.setPadding(0, 0, 0, 0)
                GlideLoader.dismissDotNineBg(voiceLayout)
                voiceLayout.setPadding(
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f),
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f)
                )
                voiceLayout.setBackgroundResource(R.drawable.im_chat_msg_from_bg)
                // The colour goes to leftVoiceContainer directly, which is also voiceContainer on
                // this branch.
                holder.leftVoiceContainer.setDurationTextColor(
                    BaseApplication.application.resources.getColor(
                        com.dravivo.common.R.color.COLOR_333333
                    )
                )

                //开启了气泡背景显示
                if (privilegeConfList != null && privilegeConfList.isNotEmpty()) {
                    // The ID list is read again inside this branch, and the inner break again
                    // exits only the loop over config entries.
                    val openUserPrivilegeConfID = timCloudCustomData.userPrivilegeConfID
                    if (openUserPrivilegeConfID != null) {
                        for (id in openUserPrivilegeConfID) {
                            for (privilegeConf in privilegeConfList) {
                                if ("22" == privilegeConf.privilegeTypeCode) {//会话气泡
                                    if (privilegeConf.userPrivilegeConfId == id.toLong()) {
                                        //显示气泡
                                        voiceContainer.setUsingVipTxtBg(true)
                                        voiceContainer.setPadding(DensityUtil.dpToPx(15f), 0, DensityUtil.dpToPx(15f), 0)
                                        holder.leftVoiceContainer.setDurationTextColor(
                                            BaseApplication.application.resources.getColor(com.dravivo.common.R.color.white)
                                        )
                                        GlideLoader.setDotNineBg(
                                            voiceLayout,
                                            JMPathData.getOssCdnPrivilegeUrl(privilegeConf.bubbleAndroid)
                                        )

                                        updatePlayBtnByState(voiceMessage)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                // Default incoming style for messages without privilege IDs, including the dark
                // duration text.
                voiceContainer.setUsingVipTxtBg(false)
                voiceContainer.setPadding(0, 0, 0, 0)
                GlideLoader.dismissDotNineBg(voiceLayout)
                voiceLayout.setPadding(
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f),
                    DensityUtil.dpToPx(15f),
                    DensityUtil.dpToPx(7f)
                )
                voiceLayout.setBackgroundResource(R.drawable.im_chat_msg_from_bg)
                holder.leftVoiceContainer.setDurationTextColor(
                    BaseApplication.application.resources.getColor(
                        com.dravivo.common.R.color.COLOR_333333
                    )
                )
            }
        }


        // The nickname is set only for others' messages and only when the base holder provides a
        // nickname view.
        if (voiceMessage.isSelf || holder.leftNickNameTV == null) {
        } else {
            holder.leftNickNameTV?.visibility = View.VISIBLE
            // An empty or null nickname falls back to the sender's user ID.
            var name =voiceMessage.message.nickName
            if (TextUtils.isEmpty(name)){
                name = voiceMessage.message.senderUserID
            }
            if (timCloudCustomData?.userPrivilegeConfID != null) {
                val theUserPrivilegeConfID = timCloudCustomData.userPrivilegeConfID
                // Plain text is set first, so the name still shows if no entry matches or colour
                // parsing fails.
                holder.leftNickNameTV?.text = name
                if (theUserPrivilegeConfID == null) return
                val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                val privilegeConfRes = userBasicMgr!!.profileManager.privilegeConfRes
                val privilegeConfList = privilegeConfRes?.privilegeConf
                // Because the outer loop continues after a match, this ends as the matching entry
                // for the last listed ID that has one.
                var privilegeConf: JmUserExt.PrivilegeConf? = null
                if (privilegeConfList != null && privilegeConfList.isNotEmpty()) {
                    for (id in theUserPrivilegeConfID) {
                        for (p in privilegeConfList) {
                            if ("20" == p.privilegeTypeCode) {
                                if (p.userPrivilegeConfId == id.toLong()) {
                                    privilegeConf = p
                                    break
                                }
                            }
                        }
                    }
                }
                // Only a matched entry with a non-empty nicknameColors list changes the name's
                // styling.
                if (privilegeConf != null) {
                    val nicknameColors = privilegeConf.nicknameColors
                    if (nicknameColors != null && nicknameColors.isNotEmpty()) {
                        try {
                            // One int is produced per colour string, in list order.
                            val colors = IntArray(nicknameColors.size)
                            for (i in nicknameColors.indices) {
                                val colorStr = nicknameColors[i].trim()
                                // A leading hash is added when missing, so both FF0000 and #FF0000
                                // parse to the same colour after trimming spaces.
                                if (colorStr.startsWith("#")) {
                                    colors[i] = Color.parseColor(colorStr)
                                } else {
                                    colors[i] = Color.parseColor("#$colorStr")
                                }
                            }
                            // Receives the parsed colour array and the fallback-resolved name,
                            // with -1 passed as the third argument.
                            holder.leftNickNameTV?.apply { setColorfulName(colors, name, -1) }

                        } catch (e: Exception) {
                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // string; the error is logged and the plain name set earlier stays.
                            Logger.error(TAG,e.message)
                        }
                    }
                }
            } else {
                holder.leftNickNameTV?.text = name
            }
        }
    }

    /**
     * Both containers receive the same listener, so a long press works whichever side is visible.
     */
    override fun onSetLongClickListener(
        holder: ViewHolder,
        onLongClickListener: View.OnLongClickListener
    ) {
        holder.leftVoiceContainer.setOnLongClickListener(onLongClickListener)
        holder.rightVoiceContainer.setOnLongClickListener(onLongClickListener)
    }

    /**
     * Compares the simple class name of the click's context with two call screen names from
     * JMImConstant.
     */
    private fun checkInVideoAudioActivity(context: Context): Boolean {
        return (context.javaClass.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || context.javaClass.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME)
    }

    /**
     * 根据播放状态更新播放按钮
     *
     * @param message 消息实例
     */
    private fun updatePlayBtnByState(message: JXVoiceMessage) {
        // Does nothing when no container has been bound yet, since the field starts null.
        mVoiceMessageView?.updatePlayBtnByState(message)
    }



    /**
     * Finds the two bubble containers and their outer layouts once per inflated row; the nickname
     * view and unread dot come from the base holder.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<JXVoiceMessage>(itemView) {
        val leftVoiceContainer: VoiceMessageView = itemView.findViewById(R.id.leftVoiceContainer)
        val leftVoiceLayout: FrameLayout = itemView.findViewById(R.id.fl_left_voice_layout)
        val rightVoiceContainer: VoiceMessageView = itemView.findViewById(R.id.rightVoiceContainer)
        val rightVoiceLayout: FrameLayout = itemView.findViewById(R.id.fl_right_voice_layout)
    }

}
