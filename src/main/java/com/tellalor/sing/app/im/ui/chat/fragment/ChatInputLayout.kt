/*
 * Provides the chat screen's input bar: it inflates its own layout, wires the voice, emoji, gift,
 * photo, call, send and quick-reply controls, and switches between input modes. Most button clicks
 * go through updateInputMode, which toggles child views, the soft keyboard and the emoji panel,
 * and calls back into the attached ChatView. attach must run before any handler that touches
 * mChatView fires, because that field is lateinit. While attached to a window the view listens for
 * soft-keyboard changes and falls back to TEXT mode when the keyboard opens. Voice and photo
 * sending are gated by a minimum wealth level from the user's IM limit config.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.widgets.expression.JMEmojiWidget
import com.tellalor.sing.app.widgets.expression.JMExpressionAdapter
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.PermissionRequester
import com.tellalor.sing.util.TextUtil
import com.tellalor.sing.util.Throttle
import com.tellalor.sing.widget.ImChatInputVoiceTouchEventListener
import com.dravivo.common.R

import app.im.payload.ImPayloads
import app.lifecycle.SupportActivityUtil
import app.service.ServiceLocator

import event.EventBus
import toast.ToastUtil

import pb.nano.JmUserExt

import pub.devrel.easypermissions.EasyPermissions

class ChatInputLayout(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Set only in attach; any click, mode switch or keyboard callback before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mChatView: ChatView
    private var emojiWidget: JMEmojiWidget? = null
    private lateinit var mCallContainer: View
    val callContainer: View
        get() = mCallContainer
    var ivSendPhoto: ImageView? = null
    var ivSendGift: ImageView? = null
    var quick_reply_block:RelativeLayout?= null
    var quick_reply_expend:ImageView?= null
    lateinit var etInputContent: EditText
    var tvVoiceContent:TextView? = null
    var quick_reply_list:RecyclerView? = null
    var ivSendAction: ImageView? = null
    var ivEmoji: ImageView? = null
    var ivVoice: ImageView? = null
    var ivKeyboard: ImageView? = null
    var iv_call_btn:ImageView? = null
    private var emojiVisibleListener: JTEmojiVisibilityListener? = null
    /**
     * Only the value 1 lets the gift button show, both in updateSendGiftBtn and when the input
     * text becomes empty.
     */
    private var mConversationType = 1
    private var mVideoEnabled = false
    private var mVoiceEnabled = false
    private var mVoiceTouchEventListener: ImChatInputVoiceTouchEventListener? = null

    /**
     * One throttle instance shared by every quick-reply item, so a tap on one item also
     * rate-limits taps on the others.
     */
    val coldTimer = Throttle(3000)

    private var currentInputMode: JTInputMode

    // 显示发送按钮
    private var mShowSendBtnTask: Runnable

    /**
     * The layout must be inflated before initView, because initView looks up the inflated children
     * and initListener then attaches handlers to them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.chat_input, this)
        initView()
        currentInputMode = JTInputMode.TEXT
        // Only flips the send button to visible when it is not already visible.
        mShowSendBtnTask = Runnable {
            if (ivSendAction?.visibility != View.VISIBLE) {
                ivSendAction?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns true and shows a prompt when the current room session reports the user on mic, so
     * callers can abort audio sending.
     */
    private fun checkIsInRoomMic(): Boolean {
        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
        if (roomSession.isOnMic()) {
            Prompt.showDefault(resources.getString(R.string.IM_SendAudio_IsInMai))
            return true
        }
        return false
    }

    /**
     * Below API 23 this always returns true; otherwise, without RECORD_AUDIO it asks for the
     * permission with request code 1 (only when a support activity is found) and returns false, so
     * the caller must abort and let the user retry.
     */
    internal fun checkMicPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !EasyPermissions.hasPermissions(context, "android.permission.RECORD_AUDIO")) {
            if (SupportActivityUtil.getSupportActivity(this) != null) {
                PermissionRequester.requestPermissionsWithDialog(
                    context as Activity,
                    BaseApplication.getApplication().getString(R.string.permission_mic),
                    1,
                    "android.permission.RECORD_AUDIO"
                )
            }
            return false
        }


        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {

        // The config is looked up once, when the listeners are set up, while the wealth level is
        // re-read on every click; imType 2 gates voice and imType 1 gates photos.
        val imLimitConfig =  ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.imLimitConfig
        val audioLimitConfig =  imLimitConfig?.find {
            it.imType == 2
        }
        val imgLimitConfig =  imLimitConfig?.find {
            it.imType == 1
        }

        quick_reply_expend?.setOnClickListener {
            (mChatView as? ChatFragment)?.showQuickReplyBox()
            quick_reply_block?.gone()
        }

        ivVoice?.setOnClickListener {
            // Example: minWealthLevel 5 and a user wealth level of 3 shows the toast and stops; a
            // missing profile counts as level 0, so any positive minimum blocks it.
            if(audioLimitConfig != null && audioLimitConfig.minWealthLevel > 0){
                val wealthLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.wealthLevel ?: 0
                if(wealthLevel < audioLimitConfig.minWealthLevel){
                    // Arabic locale picks the Arabic toast text, every other locale the English
                    // one.
                    Prompt.showDefault(if (LocaleHelper.isLocalAr()) {
                        audioLimitConfig.toastArLang
                    } else {
                        audioLimitConfig.toastEnLang
                    }
                    )
                    return@setOnClickListener
                }

            }
            mChatView.showVoiceRecordTips(true)
        }
        // Always returns true so the long press is consumed; voice mode is entered only after both
        // the wealth gate and the mic permission check pass.
        ivVoice?.setOnLongClickListener(OnLongClickListener { v ->
            if(audioLimitConfig != null && audioLimitConfig.minWealthLevel > 0){
                val wealthLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.wealthLevel ?: 0
                if(wealthLevel < audioLimitConfig.minWealthLevel){
                    Prompt.showDefault(if (LocaleHelper.isLocalAr()) {
                        audioLimitConfig.toastArLang
                    } else {
                        audioLimitConfig.toastEnLang
                    }
                    )
                    return@OnLongClickListener true
                }

            }

            if (!checkMicPermission()) {
                return@OnLongClickListener true
            }
            mChatView.showVoiceRecordTips(false)
            updateInputMode(JTInputMode.VOICE)
            true
        })
        // Every touch event is forwarded to the voice listener, and returning false lets the click
        // and long-click handlers above still run.
        ivVoice?.setOnTouchListener(OnTouchListener { v, event ->
            event?.let { mVoiceTouchEventListener?.onVoiceBtnTouchEvent(it) }
            false
        })

        ivKeyboard?.setOnClickListener {
            updateInputMode(JTInputMode.TEXT)
        }

        ivSendGift?.setOnClickListener {
            updateInputMode(JTInputMode.GIFT)
        }

        // Tapping the emoji icon toggles between the emoji panel and NONE, which hides both
        // keyboard and panel.
        ivEmoji?.setOnClickListener {
            if (currentInputMode != JTInputMode.EMOTICON) {
                updateInputMode(JTInputMode.EMOTICON)
            } else {
                updateInputMode(JTInputMode.NONE)
            }
        }

        ivSendPhoto?.setOnClickListener {
            if(imgLimitConfig != null && imgLimitConfig.minWealthLevel > 0){
                val wealthLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.wealthLevel ?: 0
                if(wealthLevel < imgLimitConfig.minWealthLevel){
                    Prompt.showDefault(if (LocaleHelper.isLocalAr()) {
                        imgLimitConfig.toastArLang
                    } else {
                        imgLimitConfig.toastEnLang
                    }
                    )
                    return@setOnClickListener
                }

            }

            mChatView.sendImage()
        }

        iv_call_btn?.singleClick {
            // Passes the flags last stored by showCallBtn.
            mChatView.makeCall( mVideoEnabled,  mVoiceEnabled)
        }

        ivSendAction?.setOnClickListener({ v: View? -> sendText() })

        etInputContent.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean -> if (hasFocus) updateInputMode(JTInputMode.TEXT) }

        etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Untrimmed length is checked, so "  " shows the send button, yet sendText trims it to
            // empty and rejects it.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                if (s.isNotEmpty()) {
                    ivSendAction?.visibility = View.VISIBLE
                    ivSendGift?.visibility = View.GONE
                } else {
                    ivSendAction?.visibility = View.GONE
                    if (mConversationType == 1) {
                        ivSendGift?.visibility = View.VISIBLE
                    }
                }
            }
        })

    }


    /**
     * The adapter reads from the captured list by position; a null content is sent as an empty
     * string together with the item id as text.
     */
    private fun initQuickReplyList(list: List<JmUserExt.UserQuickMsg>){
        quick_reply_list?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        quick_reply_list?.setAdapter(object : RecyclerView.Adapter<QuickReplyHolder>(){
            override fun onBindViewHolder(holder: QuickReplyHolder, i: Int) {

                holder.textView.text  = list[i].content
                holder.textView.setOnClickListener {
                    // A throttled tap shows a "too frequent" toast instead of sending.
                    if (!coldTimer.isThrottled()) {
                        mChatView.sendQuickMsg(list[i].content ?: "",list[i].id.toString())
                    }
                    else{
                        ToastUtil.showResId(R.string.OperatingTooFrequently
                        )
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, i: Int): QuickReplyHolder {


                return QuickReplyHolder(
                    LayoutInflater.from(context).inflate(R.layout.fast_reply_tag_item,parent,false)
                )
            }

            override fun getItemCount(): Int {
                return list.size
            }


        })
    }

    class QuickReplyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        /**
         * The item layout's root must be a TextView, or this cast throws ClassCastException.
         */
        val textView:TextView = itemView as TextView
    }

    /**
     * Views are looked up before updateSendGiftBtn and initListener, which both depend on them.
     */
    private fun initView() {
        mCallContainer = findViewById(R.id.callContainer)
        quick_reply_block = findViewById(R.id.quick_reply_block)

        etInputContent = findViewById(R.id.etInputContent)
        tvVoiceContent = findViewById(R.id.tvVoiceContent)
        quick_reply_list = findViewById(R.id.quick_reply_list)
        ivSendGift = findViewById(R.id.ivSendGift)
        ivSendAction = findViewById(R.id.ivSendAction)
        quick_reply_expend =  findViewById(R.id.quick_reply_expend)
        ivVoice = findViewById(R.id.ivVoice)
        ivKeyboard = findViewById(R.id.ivKeyboard)
        ivEmoji = findViewById(R.id.ivEmoji)
        iv_call_btn = findViewById(R.id.iv_call_btn)
        ivSendPhoto = findViewById(R.id.ivSendPhoto)
        updateSendGiftBtn()
        initListener()
    }


    /**
     * Rejects input that is empty after trimming, and requires a non-empty logged-in IM user id
     * before delegating to the chat view.
     */
    private fun sendText() {
        if (TextUtil.isEmpty(currentInputString)) {
            ToastUtil.showMessage(getString(R.string.invalid_content))
            return
        }
        if (TextUtil.isNotEmpty(WhaleImSdk.getImService().loginUserId)) {
            mChatView.sendText()
        } else {
            ToastUtil.showMessage(getString(R.string.im_login_error))
        }
    }

    /**
     * 底部输入菜单选择：表情、键盘、礼物、语音
     */
    internal fun updateInputMode(mode: JTInputMode) {
        // The mode is stored first so the emoji toggle can compare against it on the next tap.
        currentInputMode = mode
        when (currentInputMode) {
            JTInputMode.EMOTICON -> {
                ivVoice?.visibility = View.VISIBLE
                ivKeyboard?.visibility = View.GONE
                etInputContent.visibility = View.VISIBLE
                tvVoiceContent?.visibility = View.GONE
                keyboardVisibility(false)
                mChatView.hideQuickReplyBox()
                emojiWidgetVisibility(true)
            }
            // TEXT does not open the keyboard itself; it opens through focus on the text field.
            JTInputMode.TEXT -> {
                ivVoice?.visibility = View.VISIBLE
                ivKeyboard?.visibility = View.GONE
                etInputContent.visibility = View.VISIBLE
                tvVoiceContent?.visibility = View.GONE
                emojiWidgetVisibility(false)
            }

            // VOICE posts a voice-input event and lets the chat view show the recorder without
            // changing the icons here.
            JTInputMode.VOICE -> {
                EventBus.post(ImPayloads.VoiceInputPayload())
                mChatView.showVoiceRecordView()
                emojiWidgetVisibility(false)
                mChatView.hideQuickReplyBox()
            }
            JTInputMode.GIFT -> {
                mChatView.showGift()
                emojiWidgetVisibility(false)
                mChatView.hideQuickReplyBox()
                keyboardVisibility(false)
                tvVoiceContent?.visibility = View.GONE

            }
            else -> {
                keyboardVisibility(false)
                emojiWidgetVisibility(false)
                mChatView.hideQuickReplyBox()
            }
        }
    }

    /**
     * Hides the panel directly without notifying emojiVisibleListener, unlike
     * emojiWidgetVisibility(false).
     */
    fun hideEmojiWidget() {
        emojiWidget?.visibility = View.GONE
    }

    private fun updateSendGiftBtn() {
        if (mConversationType == 1) {
            ivSendGift?.visibility = View.VISIBLE
        } else {
            ivSendGift?.visibility = View.GONE
        }
    }

    /**
     * Appends to the existing text rather than replacing it.
     */
    fun appendDraft(draft: SpannableStringBuilder) {
        etInputContent.text?.append(draft)
    }

    /**
     * The quick-reply strip is shown only when reply data exists, the tool is allowed and the
     * private list is non-empty; the list adapter is set whenever the tool is allowed.
     */
    fun initQuickReplay(){
        val quickReplyMsgListData = ServiceLocator.getService(IJMUserService::class.java).quickReplyMsgListData
        if (quickReplyMsgListData!=null){
            if (ServiceLocator.getService(IJMUserService::class.java).canShowIMQuickReplyTool()){
                val privateQuickMsg = quickReplyMsgListData.privateQuickMsg
                if (privateQuickMsg != null && privateQuickMsg.isNotEmpty()){
                    quick_reply_block?.visable()
                }else{
                    quick_reply_block?.gone()
                }
                initQuickReplyList(privateQuickMsg.toList())
            }else{
                quick_reply_block?.gone()
            }
        }else{
            quick_reply_block?.gone()
        }





    }

    /**
     * Must be called before user interaction; a null emoji widget means emoji mode only toggles
     * the keyboard and listener.
     */
    fun attach(chatView: ChatView, emojiWidget: JMEmojiWidget?) {
        mChatView = chatView
        this.emojiWidget = emojiWidget

        emojiWidget?.setOnEmojiClickListener(object : JMExpressionAdapter.OnItemClickListener {
            override fun onItemClick(expression: String) {
                // EditText.append adds the expression at the end of the text, not at the cursor.
                etInputContent.append(expression)
            }
        })
    }




    fun clearInputStatus() {
        // Cancels any recording in progress and resets the voice label to its press-to-talk text.
        mChatView.cancelRecordVoice()
        tvVoiceContent?.setText(R.string.chat_press_talk)
    }

    /**
     * Trimmed, so "  hi " becomes "hi", and null text becomes an empty string.
     */
    val currentInputString: String
        get() = etInputContent.text?.toString()?.trim() ?: ""

    fun emojiWidgetVisibility(isVisibility: Boolean) {
        // The listener is told first, even when no emoji widget is attached; showing the panel
        // also hides the keyboard.
        emojiVisibleListener?.onEmojiShowing(isVisibility)
        if (isVisibility) {
            emojiWidget?.visibility = View.VISIBLE
            keyboardVisibility(false)
        } else {
            emojiWidget?.visibility = View.GONE

        }
    }

    fun keyboardVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            KeyboardUtils.showSoftInput()
        } else {
            KeyboardUtils.hideSoftInput(editText)
        }
    }

    /**
     * Registration is tied to window attachment so the activity-level listener is removed again in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SupportActivityUtil.getSupportActivity(this)?.let {
            KeyboardUtils.registerSoftInputChangedListener(it, this)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SupportActivityUtil.getSupportActivity(this)?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it.window)
        }
    }

    /**
     * A positive height means the keyboard opened: the emoji panel and quick-reply box close, the
     * mode becomes TEXT and the list scrolls to the bottom; a height of 0 only logs.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height > 0) {
            emojiWidgetVisibility(false)
            mChatView.hideQuickReplyBox()
            updateInputMode(JTInputMode.TEXT)
            mChatView.listViewScrollToBottom()
        }
        println("height:$height")
    }

    val editText: EditText
        get() = etInputContent


    fun setEmojiVisibleListener(listener: JTEmojiVisibilityListener) {
        emojiVisibleListener = listener
    }

    fun setText(s:String?){
        etInputContent.setText(s)
    }

    /**
     * Changing the type updates the gift button immediately.
     */
    fun setConversationType(conversationType: Int) {
        mConversationType = conversationType
        updateSendGiftBtn()
    }

    /**
     * The call button shows when either video or voice is enabled, and both flags are kept for the
     * click handler.
     */
    fun showCallBtn(videoEnabled: Boolean,voiceEnabled: Boolean){
        mVideoEnabled = videoEnabled
        mVoiceEnabled = voiceEnabled

        iv_call_btn?.visibility = if(videoEnabled||voiceEnabled) View.VISIBLE else View.GONE
    }

    fun setImChatInputVoiceTouchEventListener(listener: ImChatInputVoiceTouchEventListener) {
        mVoiceTouchEventListener = listener
    }

    companion object {
        /**
         * Example: a 100x50 view whose top-left is at screen point (10, 20) yields RectF(10, 20,
         * 110, 70).
         */
        fun calcViewScreenLocation(view: View): RectF {
            val location = IntArray(2)
            // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
            view.getLocationOnScreen(location)
            return RectF(
                location[0].toFloat(), location[1].toFloat(),
                (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat()
            )
        }
    }
}
