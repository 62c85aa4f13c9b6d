/*
 * A bottom-anchored dialog for typing room chat that switches among a keyboard panel, an emoji
 * panel and a quick-reply tag panel. onViewCreated reads the starting mode and an optional @ user
 * from the arguments, hands the mode to the input bar and applies it through updateInputMode;
 * later mode changes arrive through the input bar's listener. Emoji categories load in a coroutine
 * from the presenter, and tabs, pager and indicator are wired only once a non-empty list arrives.
 * onCreate attaches the presenter, registers with the event bus and starts the message monitor;
 * onDestroy unregisters, posts a closed event and destroys the presenter.
 */
package com.tellalor.sing.app.room.main.talk.talkinput

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.log.Logger
import com.blankj.utilcode.util.ThreadUtils
import app.service.ServiceLocator
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.cache.MessageMonitorManager
import com.tellalor.sing.app.im.ui.chat.fragment.prepareFastReplyView
import com.tellalor.sing.app.room.main.operation.JHRoomOperationView
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.EmptyRankEvent
import com.tellalor.sing.service.room.basicmgr.ChatInputClosedEvent
import com.tellalor.sing.service.room.bean.AtTalkUser
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.launch
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

/**
 * 直播间聊天输入弹窗界面
 *
 */
class RoomChatInputDialog : DialogFragment() {

    // 当前输入弹窗的模式
    private var mInputMode = -1

    /**
     * These lateinit views are bound in initView, which onCreateView calls before onViewCreated
     * uses them. mNavigator is assigned only in setTabAndViewPager.
     */
    private lateinit var mRoomTalkInput: JXRoomTalkTextInputView           // 聊天输入栏
    private lateinit var viewBlank: View                                // 点击空白区域关闭弹窗
    private lateinit var topPaddingView: View

    private lateinit var emojiContainer: LinearLayout                   // 表情面板容器
    private lateinit var fast_reply_tag_list: JMFlowLayout              // 快速回复标签容器
    private lateinit var mEmojiViewPager: ViewPager                     // 表情控界面数据切换
    private lateinit var mIndicator: JMMagicIndicator                   // 表情面板指示器
    private lateinit var mNavigator: JMCommonNavigator                  // 表情面板Nav

    /**
     * Set only from the "atUserData" argument, and handed back to the input bar each time keyboard
     * mode is entered.
     */
    private var atUser: AtTalkUser? = null
    /**
     * The emoji tab list that both the navigator and the pager adapter read, so title index i and
     * page i are the same category.
     */
    private val mTabList = arrayListOf<Tab>()

    /**
     * Built on first use, which is attachView in onCreate.
     */
    private val mPresenter by lazy {
        RoomChatInputPresenter()
    }

    /**
     * Pairs an emoji page fragment, created from the category id, with the category whose icon
     * draws its tab title.
     */
    class Tab(
        var fragment: EmojiFragment,
        var args: Bundle,
        var micFaceCategory: JmRoomExt.PlayerMicFaceCategoryRes.MicFaceCategory
    )

    /**
     * 初始化标签信息
     */
    private fun initTabList() {
        /**
         * The list is cleared at once, but tabs are only added inside the coroutine, so it stays
         * empty until the categories arrive.
         */
        mTabList.clear()
        lifecycleScope.launch {
            // A null result, a failed result or an empty list adds no tabs, and the pager never
            // gets an adapter.
            val ret = mPresenter.getPlayerMicFaceCategory()
            ret?.getOrNull()?.apply {
                val categories = this.list
                if (!categories.isNullOrEmpty()) {
                    categories.forEach {
                        // One tab per category in the order received; three categories give tabs
                        // 0, 1 and 2.
                        mTabList.add(Tab(EmojiFragment.newInstance(it.micFaceCategoryId), Bundle(), it))
                    }
                    // Runs once, after every tab is added, so both adapters report the final
                    // count.
                    setTabAndViewPager()
                }
            }
        }
    }

    private fun initView(parent: View) {
        mRoomTalkInput = parent.findViewById(R.id.mRoomTalkInput)
        viewBlank = parent.findViewById(R.id.viewBlank)
        topPaddingView = parent.findViewById(R.id.topPaddingView)
        emojiContainer = parent.findViewById(R.id.emojiContainer)
        fast_reply_tag_list = parent.findViewById(R.id.fast_reply_tag_list)
        mEmojiViewPager = parent.findViewById(R.id.mEmojiViewPager)
        mIndicator = parent.findViewById(R.id.mIndicator)
    }

    private fun setTabAndViewPager() {
        mNavigator = JMCommonNavigator(requireContext())
        // 设置表情页的标签
        mNavigator.adapter = object : CommonNavigatorAdapter() {
            // Tapping a title moves the pager to the same index; the icon comes from that tab's
            // category.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return EmojiPagerTitleView(context).apply {
                    setOnClickListener {
                        Logger.info("WOOHOO_IM", "RoomChatInputDialog tab position:$index")
                        mEmojiViewPager.currentItem = index
                    }
                    setTabIcon(mTabList[index].micFaceCategory.micFaceCategoryIcon)
                }
            }

            override fun getCount(): Int {
                return mTabList.size
            }

            // No indicator is supplied, so only the title views mark the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }
        mIndicator.navigator = mNavigator
        // 设置表情页Adapter
        mEmojiViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Returns the fragment stored in the tab instead of creating a new one for each
            // position.
            override fun getItem(position: Int): Fragment {
                return mTabList[position].fragment
            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }
        // The limit equals the tab count, so every emoji page stays alive; four categories give a
        // limit of 4.
        mEmojiViewPager.offscreenPageLimit = mTabList.size
        mEmojiViewPager.currentItem = 0
        // Bound last, once both the navigator and the pager have adapters, so swiping and tapping
        // titles stay in step.
        MagicIndicatorBinder.bind(mIndicator, mEmojiViewPager)
    }

    /**
     * Called on every entry into quick-reply mode, so the tags are rebuilt from the current user
     * service data each time.
     */
    private fun showQuickReplyBox() {
        fast_reply_tag_list.visable()
        var quickReplyMsgListData =
            ServiceLocator.getService(IJMUserService::class.java).getQuickReplyMsgListData()
        val myProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()

        // map keeps the order of roomQuickMsg, so the tag index passed to the click callback is
        // also the index into roomQuickMsg below. A null list prepares no tags.
        var tagList = quickReplyMsgListData?.roomQuickMsg?.map { it.content }
        tagList?.toMutableList()?.apply {
            fast_reply_tag_list.prepareFastReplyView(this) {
                // The cold timer is shared with JHRoomOperationView; while it throttles, a toast
                // is shown and nothing is sent.
                if (JHRoomOperationView.coldTimer.isThrottled) {
                    ToastUtil.show(R.string.OperatingTooFrequently)
                    return@prepareFastReplyView
                }
                // Profile fields fall back to null or 0 when there is no master profile.
                val msg = JMTalkMessage(BizHelper.getMyUid())
                msg.setData(JMTalkBean().also { bean ->
                    bean.type = 0
                    bean.name = myProfile?.name
                    bean.createAt = myProfile?.createAt ?: 0
                    bean.wealthLevel = myProfile?.wealthLevel ?: 0
                    bean.freeFlag = 0
                    // Tests the mask 1 shl 5, which is 32, against the profile flag, using 0 when
                    // there is no profile.
                    bean.isFirstCharge =
                        ServiceLocator.getService(IJMUserService::class.java)
                            .getUserSession()!!
                            .flags.hasBit(myProfile?.flag ?: 0L, 1L shl 5)
                })

                msg.icon = myProfile?.icon
                msg.setFlags(myProfile?.flag ?: 0)
                msg.flags2 = myProfile?.flag2 ?: 0

                msg.type = 0
                // it is the tapped tag's index; content and quickReplyId come from the same
                // roomQuickMsg entry.
                msg.content = quickReplyMsgListData?.roomQuickMsg!![it].content
                msg.quickReplyId = quickReplyMsgListData?.roomQuickMsg!![it].id
                ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getTalkCtrl().sendMessage(msg)
            }
        }
    }

    /**
     * 更新输入框模式
     *
     * @param mode 模式：0 键盘输入，1 表情输入，2 快捷回复
     */
    private fun updateInputMode(mode: Int) {
        // mInputMode starts at -1, so the first call always applies a mode; repeats are ignored.
        // Values other than 0, 1 and 2 only update mInputMode.
        if (mInputMode == mode) return
        mInputMode = mode

        when (mode) {
            // 键盘输入模式
            0 -> {
                emojiContainer.visibility = View.GONE
                topPaddingView.visibility = View.VISIBLE
                fast_reply_tag_list.gone()
                // Posted 10 ms later through the emoji container, restoring the stored @ user in
                // the input bar.
                emojiContainer.postDelayed({
                    mRoomTalkInput.setAtUser(atUser)
                }, 10)
            }
            // 表情输入模式
            1 -> {
                // The keyboard is hidden first and the emoji panel shown 30 ms later; the top
                // padding is removed at the same moment.
                mRoomTalkInput.hideKeyboard()
                emojiContainer.postDelayed({
                    emojiContainer.visibility = View.VISIBLE
                    topPaddingView.visibility = View.GONE
                }, 30)
                fast_reply_tag_list.gone()
            }
            // 快捷回复模式
            2 -> {
                // The emoji panel is hidden at once and again after 30 ms, together with the top
                // padding, while the quick-reply tags are filled now.
                emojiContainer.visibility = View.GONE
                mRoomTalkInput.hideKeyboard()
                showQuickReplyBox()
                emojiContainer.postDelayed({
                    emojiContainer.gone()
                    topPaddingView.gone()
                }, 30)
            }
        }
    }

    /**
     * 隐藏弹窗
     */
    override fun dismiss() {
        // Both dismiss paths hide the keyboard before the fragment is dismissed.
        mRoomTalkInput.hideKeyboard()
        super.dismiss()
    }

    /**
     * 隐藏弹窗
     */
    override fun dismissAllowingStateLoss() {
        mRoomTalkInput.hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
        EventBus.register(this)
        MessageMonitorManager.start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or InputDialog
        // would not apply.
        setStyle(STYLE_NORMAL, R.style.InputDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(resources.getDrawable(backgroundDrawableResId))
        }
        return dialog
    }

    val backgroundDrawableResId: Int
        get() = R.drawable.transparent_bg

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initView runs here so every lateinit view is bound before onViewCreated.
        val view = inflater.inflate(layout, container)
        initView(view)
        return view
    }

    override fun onDestroy() {
        // Unregisters first, then posts ChatInputClosedEvent so other subscribers learn the input
        // has closed, then tears down the presenter.
        EventBus.unregister(this)
        EventBus.post(ChatInputClosedEvent())
        mPresenter.onDestroy()
        super.onDestroy()
    }

    val layout: Int
        get() = R.layout.dialog_room_chat_input

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 延迟将弹窗窗口置底并铺满屏幕
        ThreadUtils.runOnUiThreadDelayed({
            val window = dialog?.window
            val attributes = window?.attributes
            if (attributes != null) {
                attributes.gravity = Gravity.BOTTOM
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes = attributes
            }
        }, 88)

        // Mode defaults to 0, keyboard input. atUser is only replaced when the argument really is
        // an AtTalkUser.
        var inputMode = 0
        arguments?.let { bundle ->
            inputMode = bundle.getInt("ROOM_CHAT_INPUT_MODE", 0)
            val atUserData = bundle.getSerializable("atUserData") as? AtTalkUser
            if (atUserData is AtTalkUser) {
                atUser = atUserData
            }
        }

        // Tapping the blank area hides the keyboard and closes the dialog, allowing state loss.
        viewBlank.setOnClickListener {
            mRoomTalkInput.hideKeyboard()
            dismissAllowingStateLoss()
        }
        // The input bar learns the start mode before the listener is set, and updateInputMode then
        // shows the matching panels; emoji tabs load last.
        mRoomTalkInput.setInputMode(inputMode)

        // 监听模式改变事件
        mRoomTalkInput.setOnChangeInputModeListener(object : JXRoomTalkTextInputView.InputModeListener {
            override fun onInputModeChanged(newMode: Int) {
                updateInputMode(newMode)
            }
        })
        updateInputMode(inputMode)
        initTabList()
    }

    /**
     * 关闭弹窗事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialog(event: EmptyRankEvent) {
        // Any EmptyRankEvent closes the dialog on the main thread, even after state has been
        // saved.
        dismissAllowingStateLoss()
    }
}
