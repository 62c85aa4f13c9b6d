/*
 * Shows a bottom-anchored card for one player, built from the JMVisitBean passed under
 * "visit_bean", and turns taps on its parts into profile, relation wall, privilege, @-mention,
 * chat, follow and gift actions. initViewAndData starts two coroutines. One reads the friend
 * relation to label the follow button. The other fetches the mute state and the profile, then
 * fills the name, badges, levels, relation row, avatar frame and VIP background. Badges are
 * appended to one flow container in call order. Event-bus payloads also change the follow state,
 * so the fragment registers in initVariable and unregisters in onDestroy.
 */
package com.tellalor.sing.room

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonParser
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import com.renvovia.base.BaseDialogFragment
import com.tencent.qgame.animplayer.util.ScaleType
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.gone
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.room.privilege.animation.PrivilegeEvaAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeSVGAAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyZonePresenter
import com.tellalor.sing.app.user.ui.cynodex.JMVisitBean
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.AtTalkUser
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ManageHelper
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.UserCardUnionInfoView
import com.tellalor.sing.widget.privilege.PrettyIDView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper
import app.account.UserBeanConverter
import app.display2.DensityUtil
import app.im.payload.ImPayloads
import app.log.Logger
import roomevent.RoomActionEvent
import app.room.RoomListItem
import app.room.RoomNavigator
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import router.Router
import event.EventBus
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmCommonExt
import pb.nano.JmFriendExt
import kotlinx.coroutines.launch
import com.tellalor.sing.viewmodel.RoomViewModel

/**
 * Holds the card's state. visitBean comes from the arguments, userBean is replaced once the
 * profile query returns, and the follow flags are set both by the relation query and by event-bus
 * payloads. onClick returns early while userBean.name is null, so taps do nothing until a profile
 * supplying a name has been converted.
 */
class UserInfoCardDialogFragment : BaseDialogFragment() {
    override fun getLayout() = R.layout.fragment_user_info_card

    /**
     * Scoped to this fragment. It serves the mute-state, profile, friend-relation and follow
     * requests, and it is also handed to ManageHelper.bindView.
     */
    private val viewModel: RoomViewModel by viewModels()

    /**
     * Assigned in findView. Reading any of these lateinit views before initViewAndData has run
     * findView throws UninitializedPropertyAccessException.
     */
    private lateinit var llBeautyID: View
    private lateinit var imvUser1: ImageView
    private lateinit var imvUser2: ImageView
    private lateinit var imvRelation: RImageView
    private lateinit var tvPPLevel: RTextView

    /**
     * Replaced in initViewAndData by the serialized argument. Its playerId is the shown player for
     * every query, and isOtherRoom switches the button layout and the gift action.
     */
    private var visitBean: JMVisitBean = JMVisitBean()
    /**
     * Starts as a fresh bean and is replaced in ayncQueryUserInfo by the converted first profile.
     * setBaseInfo, the badge, privilege and animation methods, and the click handlers all read it
     * afterwards.
     */
    internal var userBean: JMUserBean = JMUserBean()
    /**
     * Read once when the fragment is constructed. When there is no session or profile it is null,
     * so isMyself returns false and onClickFollow does not block following oneself.
     */
    private val mineUid: Long? = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id // 我的uid
    /**
     * Copied from visitBean.playerId in initViewAndData before getFollowStatus launches, because
     * that query reads it.
     */
    private var targetUid: Long = 0 // 对方的uid
    /**
     * Decides whether tvFollow acts as a follow or as a chat button. It is set from friendType 1
     * or 2, after a successful follow, and by the three IM payload handlers.
     */
    private var isFollowed = false // 是否已关注
    private var mFriendType = 0 // 我与对方的关系

    companion object {
        /**
         * Loop count given to every SVGA, VAP and EVA player in both playAnimation overloads.
         */
        const val LOOP_COUNT = 99999
        val TAG = "UserInfoCardDialogFragment"
    }

    /**
     * Binds the views from fragment_user_info_card. It must run before setListener and before any
     * coroutine result writes to a view. initViewAndData skips it when the visit bean argument is
     * missing.
     */
    private fun findView() {
        llBeautyID = rootView.findViewById(R.id.llBeautyID)
        tvName = rootView.findViewById(R.id.tvName)
        rlAvatar = rootView.findViewById(R.id.rlAvatar)
        tvAt = rootView.findViewById(R.id.tvAt)
        tvFollow = rootView.findViewById(R.id.tvFollow)
        tvSendGift = rootView.findViewById(R.id.tvSendGift)
        fmtCarAnimate = rootView.findViewById(R.id.fmtCarAnimate)
        llPPRelation = rootView.findViewById(R.id.llPPRelation)
        tv_send_gift_to_self_btn = rootView.findViewById(R.id.tv_send_gift_to_self_btn)


        llWealth = rootView.findViewById(R.id.llWealth)
        llCharm = rootView.findViewById(R.id.llCharm)
        tvManage = rootView.findViewById(R.id.tvManage)
        tvAdmin = rootView.findViewById(R.id.tvAdmin)
        llMedalContainer = rootView.findViewById(R.id.llMedalContainer)
        privilegeHeadView = rootView.findViewById(R.id.privilegeHeadView)
        vip_bg = rootView.findViewById(R.id.vip_bg)
        person_card_top_bg = rootView.findViewById(R.id.person_card_top_bg)
        llMain = rootView.findViewById(R.id.llMain)


        llAction = rootView.findViewById(R.id.llAction)
        ivAvatar = rootView.findViewById(R.id.ivAvatar)
        imvGuoqi = rootView.findViewById(R.id.imvGuoqi)
        tvFollows = rootView.findViewById(R.id.tvFollows)


        llLevel = rootView.findViewById(R.id.llLevel)
        ivWealthFlag = rootView.findViewById(R.id.ivWealthFlag)
        ivCharmFlag = rootView.findViewById(R.id.ivCharmFlag)
        tvSign = rootView.findViewById(R.id.tvSign)
        tvPPLevel = rootView.findViewById(R.id.tvPPLevel)
        imvUser2 = rootView.findViewById(R.id.imvUser2)
        imvUser1 = rootView.findViewById(R.id.imvUser1)
        imvRelation = rootView.findViewById(R.id.imvRelation)
        hscLevel = rootView.findViewById(R.id.hscLevel)

        prettyIdView = rootView.findViewById(R.id.prettyIdView)
    }

    private lateinit var rlAvatar: RelativeLayout
    private lateinit var tvName: TextView
    private lateinit var tvAt: RTextView
    private lateinit var tvFollow: RTextView
    private lateinit var tvSendGift: RTextView
    private lateinit var tvAdmin: TextView
    private lateinit var tvManage: TextView
    private lateinit var llCharm: RLinearLayout
    private lateinit var llWealth: RLinearLayout
    private lateinit var fmtCarAnimate: FrameLayout
    private lateinit var privilegeHeadView: PrivilegeHeadView
    private lateinit var hscLevel: HorizontalScrollView
    private lateinit var prettyIdView: PrettyIDView

    private lateinit var llMedalContainer: JMFlowLayout

    private lateinit var llMain: RRelativeLayout
    private lateinit var vip_bg: ImageView
    private lateinit var person_card_top_bg: ImageView
    private lateinit var tv_send_gift_to_self_btn: TextView
    private lateinit var llPPRelation: RRelativeLayout

    private lateinit var llAction: LinearLayout
    private lateinit var ivAvatar: ImageView
    private lateinit var imvGuoqi: ImageView
    private lateinit var tvFollows: TextView

    private lateinit var llLevel: LinearLayout
    private lateinit var ivWealthFlag: ImageView
    private lateinit var ivCharmFlag: ImageView
    private lateinit var tvSign: TextView

    /**
     * The dialog style is applied before the dialog is created. The event-bus registration made
     * here is paired with the unregister call in onDestroy.
     */
    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
        EventBus.register(this)
    }

    override fun initViewAndData() {
        // A missing "visit_bean" argument shows a toast and closes the dialog. The return skips
        // findView, both queries and the listeners.
        visitBean = arguments?.getSerializable("visit_bean") as JMVisitBean? ?: let {
            shortToast(R.string.user_info_not_found.getString())
            dismissAllowingStateLoss()
            return
        }
        targetUid = visitBean.playerId
        // findView must come before setListener below, which passes the bound views. The two query
        // methods only launch coroutines, so their results reach the views later.
        findView()
        getFollowStatus()
        ayncQueryUserInfo()
        setListener(llBeautyID, tvName, rlAvatar, tvAt, tvFollow, tvSendGift, fmtCarAnimate, llPPRelation, tv_send_gift_to_self_btn)
        // On a card opened from another room, the @ button is hidden and the follow button shrinks
        // to weight 0.4. The send-gift button is relabelled, and onClick turns it into a room
        // switch.
        if (visitBean.isOtherRoom) {
            tvAt.gone()
            tvFollow.layoutParams = (tvFollow.layoutParams as? LinearLayout.LayoutParams)?.apply { weight = 0.4f }
            tvSendGift.text = getString(R.string.EnterOtherRoom)
        } else {
            tvFollow.layoutParams = (tvFollow.layoutParams as? LinearLayout.LayoutParams)?.apply { weight = 1f }
        }
        // A tap on the fragment's root view outside the card's own clickable children closes the
        // dialog.
        view?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The self-gift button is shown only when the card belongs to the current user and the
        // "GIFT_TO_SELF" preference is true. The user id falls back to 0L when there is no
        // session.
        val id = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        val sendGiftToSelf = SharedData.getInstance().getBoolean("GIFT_TO_SELF", false)
        if (targetUid == id && sendGiftToSelf) {
            tv_send_gift_to_self_btn.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches on view identity after the base handler runs. Every branch reads userBean, which
     * is why it waits for a non-null name.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        userBean.name ?: return
        if (v == fmtCarAnimate) {
            // The privilege dialog opens with argument 2 only once an animation has been attached
            // to fmtCarAnimate. An empty container ignores the tap.
            if (fmtCarAnimate.childCount > 0) {
                RouterManager.myPrivilegeDialog(requireActivity(), 2)
            }
        } else if (v == llBeautyID) {
            RouterManager.myPrivilegeDialog(requireActivity())
        } else if (v == llPPRelation) {
            // Opens the relation wall for the shown player's id.
            Router.getInstance().build("/relationwall/RelationWallActivity")
                    .withLong("playerid", userBean.id)
                    .navigation()
        } else if (v == tvName || v == rlAvatar) {
            // Opens the profile page with the player id, the player's roomId and room_type 0.
            Router.getInstance().build("/user/zone/MyUserinfoActivity")
                    .withLong("playerid", userBean.id)
                    .withLong("room_id", userBean.roomId)
                    .withLong("room_type", 0L)
                    .navigation()
        } else if (v == tvAt) {
            // The chat input opens on whatever activity is on top, but only if that activity is a
            // FragmentActivity. Whether or not it opens, RoomActionEvent is posted and the card
            // closes.
            val fragmentActivity = ActivityUtils.getTopActivity()
            if (fragmentActivity is FragmentActivity) {
                val bundle = Bundle()
                bundle.putInt("ROOM_CHAT_INPUT_MODE", 0)
                val atTalkUser = AtTalkUser(userBean.id, userBean.name)
                bundle.putSerializable("atUserData", atTalkUser)
                RouterManager.roomChatInputDialog(fragmentActivity, bundle)
            }
            EventBus.post(RoomActionEvent())
            dismissAllowingStateLoss()
        } else if (v == tvFollow) {
            onClickFollow()
        } else if (v == tvSendGift) {
            // From another room the button enters the PK pair room. When there is no battle info,
            // the room id passed is 0L.
            if (visitBean.isOtherRoom) {
                val iRoomPKBizProvider = GlobalContext.get().get<IRoomPKBizProvider>()
                val battleInfo = iRoomPKBizProvider.battleInfo
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom((battleInfo?.pairRoom
                        ?: 0L))
            } else {
                // In the current room, RoomActionEvent is posted first, then a RoomListItem
                // carrying userBean with its default position.
                EventBus.post(RoomActionEvent())
                val roomListItem = RoomListItem()
                roomListItem.model = userBean
                EventBus.post(roomListItem)
            }
            dismissAllowingStateLoss()
        } else if (v == tv_send_gift_to_self_btn) {
            // Same posting order as the room gift branch, but the RoomListItem carries position 5.
            val roomActionEvent = RoomActionEvent()
            EventBus.post(roomActionEvent)
            val roomListItem = RoomListItem()
            roomListItem.model = userBean
            roomListItem.position = 5
            EventBus.post(roomListItem)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Releases ManageHelper's bound view before the base teardown. The event bus unregister pairs
     * with initVariable.
     */
    override fun onDestroy() {
        ManageHelper.unbindView()
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Runs on every start and re-applies the window settings: bottom gravity, full width, the
     * slide animation and the level item widths.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
            window.setWindowAnimations(R.style.slide_popup_ani)
            // 等级栏每项宽度为屏幕宽度减去边距后的三分之一
            val itemWidth = (DensityUtil.screenWidth() - SizeUtils.dp2px(50f)) / 3
            // Worked example: a 1080 px screen at density 3 gives dp2px(50) = 150, so each item is
            // (1080 - 150) / 3 = 310 px. The integer division drops any remainder.
            llPPRelation.layoutParams.width = itemWidth
            llWealth.layoutParams.width = itemWidth
            llCharm.layoutParams.width = itemWidth
            llBeautyID.layoutParams.width = itemWidth
        }
    }

    private fun testDownload() {
        lifecycleScope.launch {
            testDownload("http://cdn.example/appres/apk/aa.zip")
        }
    }

    /**
     * Fills the basic profile views from userBean, so ayncQueryUserInfo calls it only after
     * replacing that bean. It appends the sex, owner, admin and guest icons in that order, ahead
     * of the badges ayncQueryUserInfo adds afterwards.
     */
    @SuppressLint("SetTextI18n")
    private fun setBaseInfo() {
        // The follow and gift action row is hidden on one's own card.
        llAction.visibility = if (isMyself()) android.view.View.GONE else android.view.View.VISIBLE
        GlideLoader.loadCircleAvatar(ivAvatar, JMPathData.getHeadImgUrl(userBean.icon))

        // The guest icon depends on whether the room settings' guest list contains this player id.
        val list = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java).guestList
        val guestInfo2 = list.find {
            it.playerId == userBean.id
        }

        val userPrivilege = userBean.userPrivilege
        // A privilege with type code "20" selects a config that has the same conf id and code. If
        // that config lists nickname colors, they colour the name. A value without "#" gets one,
        // so "FF0000" is parsed as "#FF0000". With no such privilege, no config or an empty color
        // list, the plain name is shown.
        val strokeColor = userPrivilege.find { it.privilegeTypeCode == "20" }
        strokeColor?.let {
            val data =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes?.privilegeConf
            val config = data?.find { it.userPrivilegeConfId == strokeColor.userPrivilegeConfId && it.privilegeTypeCode == "20" }
            if ((config?.nicknameColors?.size ?: 0) > 0) {
                config?.nicknameColors?.map {
                    if (it.trim().startsWith("#")) Color.parseColor(it.trim()) else Color.parseColor("#${it.trim()}")
                }?.toIntArray()?.let { colors ->
                    tvName.setColorfulName(colors, userBean.name, 12)
                }
            } else {
                tvName.text = userBean.name
            }
        } ?: kotlin.run {
            tvName.text = userBean.name
        }

        // Sex 2 selects the woman icon; any other value, including 0, selects the man icon.
        val drawableID = if (userBean.sex == 2) R.drawable.ic_user_info_card_woman else R.drawable.ic_user_info_card_man
        addIcon(drawableID)

        // Owner and admin state come from the current room session. Super and sub admins both get
        // the single admin icon.
        val roomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
        val isOwner = roomComponentProvider.roomSession.ownerInfo.isOwner(userBean.id)
        val isAdmin = (roomComponentProvider.roomSession.micManager.isSuperAdmin(userBean.id) || roomComponentProvider.roomSession.micManager.isSubAdmin(userBean.id))
        if (isOwner) {
            addIcon(R.drawable.ic_user_info_card_owner)
        }
        if (isAdmin) {
            addIcon(R.drawable.ic_user_info_card_admin)
        }
        if (guestInfo2 != null) {
            addIcon(R.mipmap.room_guest_name_icon)
        }

        // Each color, size and bold setting applies to the count appended just before it, so only
        // the follow and fan counts are styled: 17 sp, bold, #333333. The labels keep the view's
        // style.
        SpanUtils.with(tvFollows)
                .append(getString(R.string.chat_popup_menu_4))
                .append("  ")
                .append(userBean.followNum.toString())
                .setForegroundColor(Color.parseColor("#333333"))
                .setFontSize(17, true)
                .setBold()
                .append("      ")
                .append(getString(R.string.im_fans))
                .append("  ")
                .append(userBean.fansNum.toString())
                .setForegroundColor(Color.parseColor("#333333"))
                .setFontSize(17, true)
                .setBold()
                .create()

        // The country flag loads only when a country code is present; otherwise imvGuoqi keeps its
        // layout image.
        if (!TextUtils.isEmpty(userBean.choseCc)) {
            GlideLoader.loadImage(imvGuoqi, JMPathData.getUserCardCountryFlag(userBean.choseCc))
        }

        // The level row appears if either level is above 0. The wealth and charm items are then
        // shown only for their own positive level.
        if (userBean.wealthLevel > 0) {
            llLevel.visibility = android.view.View.VISIBLE
            llWealth.visibility = android.view.View.VISIBLE
            GlideLoader.loadImage(ivWealthFlag, JMPathData.getWealthLevel(userBean.wealthLevel))
        }
        if (userBean.charmLevel > 0) {
            llLevel.visibility = android.view.View.VISIBLE
            llCharm.visibility = android.view.View.VISIBLE
            GlideLoader.loadImage(ivCharmFlag, JMPathData.getCharmLevel(userBean.charmLevel))
        }
        tvSign.setText(userBean.signature)

        // A privilege with type code "2" is looked up by conf id alone. Its config supplies the
        // entry animation uri, the conf id and the dynamic key data, which defaults to "".
        val role: JmCommonExt.UserPrivilege? = userPrivilege.find { it.privilegeTypeCode == "2" }
        role?.let {
            val privilegeConfRes =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes
            val config = privilegeConfRes?.privilegeConf?.find { it.userPrivilegeConfId == role.userPrivilegeConfId }
            //获取对应配置信息
            config?.let { conf ->
                Logger.info("用户个人名片", "动画特效:${conf.privilegeAnimation}")
                showEntryAnimation(
                        entryAnimUri = conf.privilegeAnimation,
                        userPrivilegeConfId = conf.userPrivilegeConfId,
                        animConfigData = conf.privilegeConfData ?: ""
                )
            }
        }

        // The relation row is shown only when a pair relation exists. If the shown player is the
        // relation's playerId, imvUser1 gets the player icon and imvUser2 the target icon;
        // otherwise the two are swapped.
        val userPPRel = userBean.userPPRel
        if (userPPRel != null) {
            llPPRelation.visibility = View.VISIBLE
            tvPPLevel.text = "LV${userPPRel.level}"
            if (userBean.id == userPPRel.playerId) {
                GlideLoader.loadCircleAvatar(imvUser2, JMPathData.getHeadImgUrl(userPPRel.targetIcon))
                GlideLoader.loadCircleAvatar(imvUser1, JMPathData.getHeadImgUrl(userPPRel.playerIcon))
            } else {
                GlideLoader.loadCircleAvatar(imvUser1, JMPathData.getHeadImgUrl(userPPRel.targetIcon))
                GlideLoader.loadCircleAvatar(imvUser2, JMPathData.getHeadImgUrl(userPPRel.playerIcon))
            }

            // The relation picture is the room PP config entry whose relId equals ppType. When
            // none matches, a null path is passed to the CDN URL builder.
            val config = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomPPConfRes
            val first = config?.conf?.rels?.find { userPPRel.ppType == it.relId }
            GlideLoader.load(imvRelation, JMPathData.getOssCdnAlphaUrl(first?.relPict))
            // For the "ar" language, the level bar scrolls to its right end. Posting makes the
            // scroll run after the bar has been laid out.
            if (BizHelper.lang == "ar") {
                hscLevel.post { hscLevel.fullScroll(View.FOCUS_RIGHT) }//以保证能直接跳到最后
            }
        }
    }

    /**
     * Runs the mute-state query before the profile query, in sequence. A failed mute query counts
     * as not muted. A failed profile query, or one with no infos, leaves the card unfilled, and
     * only the first info is used.
     */
    private fun ayncQueryUserInfo() {
        lifecycleScope.launch {
            val getForbidSpeakRes = viewModel.getForbidSpeakState(visitBean.playerId)
            val isForbid = getForbidSpeakRes.getOrNull()?.ifForbidSpeak ?: false
            val result = viewModel.queryUserInfo(visitBean.playerId)
            result.getOrNull()?.let { jmQueryInUserListRes ->
                val info = jmQueryInUserListRes.infos?.firstOrNull() ?: return@launch
                userBean = UserBeanConverter.toUserBean(info)
                // The mute flag is stored as tvManage's tag before ManageHelper.bindView receives
                // that view. Admin and manage controls are bound only for the current room, and a
                // callback message with what == 1 closes the dialog.
                tvManage.tag = isForbid
                if (!visitBean.isOtherRoom) {
                    AdminHelper.bindView(tvAdmin, userBean.id)
                    ManageHelper.bindView(tvManage, userBean, viewModel) { msg ->
                        if (msg.what == 1) {
                            dismissAllowingStateLoss()
                        }
                        true
                    }
                }
                setBaseInfo()
                // 标记新用户3天
                val second = (System.currentTimeMillis() / 1000) - userBean.createAt
                val day = second / 60 / 60 / 24

                Logger.debugMessage("注册时长为: $day")
                if (day <= 3) {
                    addIcon(R.drawable.ic_user_info_card_new)
                }
                // 追加其他徽章(家族)
                val subGuildMedal = info.subGuildMedal
                // The guild medal is appended after the setBaseInfo icons only when its path is
                // non-empty.
                if (subGuildMedal.isNotEmpty()) {
                    addIcon(JMPathData.getOssCdnPrivilegeUrl(info.subGuildMedal))
                }

                // 追加联盟
                userBean.guildNameplate?.let {
                    // The nameplate view follows the same margin rule as addIcon: 5 dp start
                    // margin unless it is the first child, and 5 dp top margin. Only the height
                    // differs, since it wraps its content.
                    val gangContainer: UserCardUnionInfoView = UserCardUnionInfoView(llMedalContainer.context)
                    val layoutParams: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (llMedalContainer.childCount != 0) {
                        layoutParams.marginStart = DensityUtil.dp(5f)
                    }
                    layoutParams.topMargin = DensityUtil.dp(5f)
                    gangContainer.layoutParams = layoutParams
                    gangContainer.setSvgaIcon(it)
                    llMedalContainer.addView(gangContainer)
                }

                // 添加vip徽章
                if (userBean.vipLevel > 0) {
                    // The VIP badge comes from the VIP config entry with the same level. When no
                    // entry matches, a null badge path is passed to the URL builder.
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.vipConfig?.let { vipConfig ->
                        val config = vipConfig.conf.find { it.level == userBean.vipLevel }
                        addIcon(JMPathData.getOssCdnPrivilegeUrl(config?.badge))
                    }
                }

                // With no privileges, the avatar is drawn without a frame. Otherwise the beauty
                // ID, the avatar frame and the medals are set in that order, so medal icons land
                // after the VIP badge.
                if (userBean.userPrivilege.isEmpty()) {
                    privilegeHeadView.setPrivilegeHead(userBean.icon, "", "")
                } else {
                    // 靓号
                    setBeautyID()
                    // 头像框
                    setAvatarPrivilege()
                    // 徽章， 勋章
                    setMedal()
                }

                // 设置卡片背景
                setVipBackgroup()
            }
        }
    }

    /**
     * Appends one 18 dp high, width-wrapping image to the flow container. Every item except the
     * first gets a 5 dp start margin. data is loaded as given, and callers pass both drawable ids
     * and CDN URLs. The order of calls across the class fixes the badge order.
     */
    private fun addIcon(data: Any?) {
        val context: Context = llMedalContainer.context
        val imageView: ImageView = ImageView(context)
        val height: Int = DensityUtil.dp(18f)
        val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height)
        if (llMedalContainer.childCount != 0) {
            layoutParams.marginStart = DensityUtil.dp(5f)
        }
        layoutParams.topMargin = DensityUtil.dp(5f)
        imageView.layoutParams = layoutParams
        GlideLoader.loadImageV3(imageView, data)
        llMedalContainer.addView(imageView)
    }


    /**
     * Applies the VIP card background and top image only when vipLevel is above 0 and the VIP
     * config has that level. It then moves llMain down 45 dp and the avatar down 35 dp. Both casts
     * rely on those views sitting in a RelativeLayout.
     */
    private fun setVipBackgroup() {
        // 设置背景
        lifecycleScope.launch {
            val data =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.vipConfig?.conf
            val config = data?.find { it.level == userBean.vipLevel }
            if (config != null && userBean.vipLevel > 0) {
                GlideLoader.loadImage(vip_bg, JMPathData.getOssCdnPrivilegeUrl(config.cardBg))
                GlideLoader.loadImage(person_card_top_bg, JMPathData.getOssCdnPrivilegeUrl(config.cardTop))
                val layoutParams: RelativeLayout.LayoutParams =
                        llMain.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = DensityUtil.dp(45f)
                llMain.layoutParams = layoutParams
                val layoutParams2: RelativeLayout.LayoutParams =
                        rlAvatar.layoutParams as RelativeLayout.LayoutParams
                layoutParams2.topMargin = DensityUtil.dp(35f)
                rlAvatar.layoutParams = layoutParams2
            }
        }
    }

    /**
     * 获取关注状态
     */
    private fun getFollowStatus() {
        // 查看好友关系
        lifecycleScope.launch {
            // Asks for the relation with the own id first and the target second; the own id falls
            // back to 0 when absent. friendType 1 or 2 means followed. On failure nothing is
            // updated, so tvFollow keeps the text from the layout.
            val result = viewModel.getFriendRelation(mineUid ?: 0, targetUid)
            result.getOrNull()?.let {
                mFriendType = it.friendType
                isFollowed = it.friendType == 1 || it.friendType == 2
                updateFollowState()
            }
        }
    }

    /**
     * A followed player shows the private chat label, others the follow label. Every call
     * re-enables the button, including calls from the event handlers.
     */
    private fun updateFollowState() {
        tvFollow.text = if (isFollowed) R.string.private_chat.getString() else R.string.player_nofollow.getString()
        tvFollow.isEnabled = true
    }

    /**
     * Self-taps only toast. Otherwise the relation is queried again with the target first and the
     * own id second, the reverse of getFollowStatus. A failed query gives friendType 0.
     */
    private fun onClickFollow() {
        val uid = visitBean.playerId
        if (mineUid != null && uid == mineUid) {
            shortToast(R.string.can_not_follow_self.getString())
        } else {
            lifecycleScope.launch {
                // 查看好友关系
                val result = viewModel.getFriendRelation(visitBean.playerId, viewModel.getMineId())
                var friendType = result.getOrNull()?.friendType ?: 0
                if (isFollowed) {
                    // In the followed state, friendType -1 from this query shows the blocked
                    // notice instead of opening chat.
                    if (friendType == -1) {
                        context?.let { ToastUtil.show(R.string.blocked_by_other_notice.getString()) }
                    } else {
                        goChatPage()
                    }
                } else {
                    // Disabled while the follow request runs, so repeated taps can't send another
                    // follow. updateFollowState enables it again after a successful follow, and a
                    // failed one enables it at once.
                    tvFollow.isEnabled = false
                    // 数据上报
                    // 1.用户关系（互相关注，单向关注）
                    // 2.来源场景（房间玩家卡片）
                    val mUserFollowType = if (friendType == 1) "互相关注" else "单向关注"
                    AnalyticsHelper.trackFollow(mUserFollowType, "房间玩家卡片")

                    // 关注
                    val followRes = viewModel.followAndUnFollow(visitBean.playerId, 1)
                    followRes.getOrNull()?.let { _ ->
                        isFollowed = true
                        updateFollowState()
                    } ?: run { tvFollow.isEnabled = true }
                }
            }
        }
    }

    /**
     * Opens a private chat with the shown player, unless the card is one's own. Inside the
     * activity whose simple class name is "JMRoomActivity", the chat opens as a dialog fragment on
     * that activity. Any other top activity gets the chat activity instead. With no top activity,
     * nothing happens.
     */
    private fun goChatPage() {
        if (isMyself()) {
            shortToast(R.string.can_not_chat_self.getString())
            return
        }

        // 点击“私聊”，直接进入聊天界面
        val bean = JMFriendBean.createSimpleBean(visitBean.playerId, userBean.icon, userBean.name)
        val fragmentActivity = ActivityUtils.getTopActivity() ?: return
        if (fragmentActivity.javaClass.simpleName == "JMRoomActivity") {
            val roomActivity = fragmentActivity as FragmentActivity
            val dialogFragment = Router.getInstance().build("/im/ui/ChatDialog")
                    .withSerializable("FriendBean", bean)
                    .navigation() as DialogFragment
            dialogFragment.show(roomActivity.supportFragmentManager, "ImDialogFragment")
        } else {
            Router.getInstance().build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", bean)
                    .navigation(fragmentActivity)
        }
    }

    /**
     * Compares the shown player id with the session id captured at construction. A null session id
     * always gives false.
     */
    private fun isMyself(): Boolean {
        val uid = visitBean.playerId
        if (mineUid != null && uid == mineUid) {
            return true
        }
        return false
    }

    /**
     * Passes the result of isMyself() to the given callback.
     */
    private fun isMyself(it: (Boolean) -> Unit) {
        if (isMyself()) {
            it.invoke(true)
        } else {
            it.invoke(false)
        }
    }

    /**
     * Handlers that run on the main thread, since each one relabels tvFollow. A level of exactly 1
     * means followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(levelTimeHolder: ImPayloads.LevelTimeHolder) {
        isFollowed = levelTimeHolder.getLevel() == 1
        updateFollowState()
    }

    /**
     * Status 1 or 2 means followed; any other status resets the button to follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(statusHolder: ImPayloads.StatusHolder) {
        isFollowed = statusHolder.getStatus() == 1 || statusHolder.getStatus() == 2
        updateFollowState()
    }

    /**
     * The payload's visibility flag becomes the followed state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(visibleTextTimeRecord: ImPayloads.VisibleTextTimeRecord) {
        isFollowed = visibleTextTimeRecord.isVisible
        updateFollowState()
    }

    /**
     * A friend relation response from the bus gets the same handling as the followed branch of
     * onClickFollow: blocked when friendType is -1, otherwise chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetFriendRelation(res: JmFriendExt.JmGetFriendRelRes) {
        if (res.friendType == -1) {
            context?.let { ToastUtils.showLegacy(it, R.string.blocked_by_other_notice.getString()) }
        } else {
            goChatPage()
        }
    }

    /**
     * Stays -1 until showEntryAnimation accepts a uri. onResDownloadEvent plays only downloads
     * whose requestId equals this value.
     */
    private var mUserPrivilegeConfId: Long = -1L // 保存 privilegeConfId用于判断是否执行 座驾动画播放
    private var mEntryAnimUri = ""
    /**
     * Maps each dynamic key of the animation to its value. It is rebuilt on each
     * showEntryAnimation call and passed to every VAP player.
     */
    private val mAnimDynamicKeyValues = hashMapOf<String, AnimationParam>()

    /**
     * 动态加载children进入座驾特效动画
     * @param userPrivilegeConfId 特权配置id
     * @param entryAnimUri 进场动画uri
     * @param animConfigData  动画动态数据配置
     */
    private fun showEntryAnimation(
            entryAnimUri: String,
            userPrivilegeConfId: Long,
            animConfigData: String
    ) {
        // An empty uri returns before the stored id, uri and key map change, so a later download
        // event is matched against the earlier values.
        if (TextUtils.isEmpty(entryAnimUri)) {
            return
        }

        this.mUserPrivilegeConfId = userPrivilegeConfId
        this.mEntryAnimUri = entryAnimUri

        // 收集用户自定义座驾的动态数据
        this.mAnimDynamicKeyValues.clear()
        // Each JSON entry's name selects the value and its string value is the dynamic key.
        // Example: {"keyAvatar":"k1"} stores k1 -> the avatar URL at size 120. Names other than
        // keyAvatar and keyNickname map to "". Malformed JSON is logged, and keys parsed before
        // the error stay in the map.
        if (!TextUtils.isEmpty(animConfigData)) {
            // 解析配置信息, 拼装动态加载的参数集
            try {
                JsonParser.parseString(animConfigData).asJsonObject.entrySet().forEach {
                    val key = it.value.asString //动态key
                    val value = when {
                        it.key == "keyAvatar" -> {
                            JMPathData.getHeadImgUrl(userBean.icon, 120)
                        }
                        it.key == "keyNickname" -> {
                            userBean.name
                        }
                        else -> ""
                    }
                    mAnimDynamicKeyValues[key] = AnimationParam(key, value)
                }
            } catch (e: Exception) {
                Logger.error(TAG, "解析座驾参数异常:${e.message}")
            }
        }

        // 加载座驾资源
        if (mEntryAnimUri.contains(".woh")) {
            // .woh 密文下载流程
            Logger.debug(TAG, "_showEntryAnimation, 加密资源")
            // A uri containing ".woh" is fetched through the native download with the conf id as
            // request id. The result arrives later as a ResData event. Other uris go to
            // playEntryAnimation in lifecycleScope.
            JMMyZonePresenter().downloadAnimationResByNative(JMPathData.getOssCdnPrivilegeUrl(entryAnimUri), userPrivilegeConfId)
        } else {
            Logger.debug(TAG, "_showEntryAnimation, 非加密资源")
            lifecycleScope.launch {
                playEntryAnimation(entryAnimUri)
            }
        }
    }

    /**
     * 密文下载->解析->返回
     *
     * requestId 对应 userPrivilegeConfId, code 为 0 表示成功,
     * type 资源类型. 1: svga, 3: vap, 4: eva
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDownloadEvent(resData: ResData) {
        // Every ResData posted on the bus reaches this handler. A download for another conf id, a
        // cleared uri, a nonzero code or a non-positive size is dropped without playing.
        val requestId = resData.requestId
        val bufferSize = resData.bufferSize
        val code = resData.code
        val type = resData.type
        val buffer = resData.buffer

        if (mUserPrivilegeConfId == requestId) {
            if (TextUtils.isEmpty(mEntryAnimUri)) {
                return
            }

            if (code != 0 || bufferSize <= 0) {
                return
            }

            // A missing icon or name becomes "" before reaching the players.
            playAnimation(mEntryAnimUri, buffer, type, userBean.icon ?: "", userBean.name ?: "")
        }
    }

    /**
     * 播放已下载的座驾动画资源
     */
    private fun playAnimation(
            entryAnimUri: String,
            svgaBuffer: ByteArray,
            type: Int,
            avatarUrl: String,
            nickname: String
    ) {
        // Plays from downloaded bytes. An empty array plays nothing.
        if (svgaBuffer.isEmpty()) {
            return
        }

        // Any other type plays nothing. Each player attaches to fmtCarAnimate, the container whose
        // child count onClick checks before opening the privilege dialog.
        when (type) {
            1 -> {
                val headImg = JMPathData.getHeadImgUrl(avatarUrl)
                val svgaAnimation = PrivilegeSVGAAnimation(requireContext(), entryAnimUri, headImg, "head", nickname, "nickname")
                svgaAnimation.attachToContainer(fmtCarAnimate)
                // 设置动画填充播放模式
                svgaAnimation.setFixedScaleType(ImageView.ScaleType.FIT_CENTER)
                svgaAnimation.setLoops(LOOP_COUNT)
                svgaAnimation.start(svgaBuffer)
            }
            3 -> {
                Logger.info(TAG, "VAP动画资源下载成功，开始播放动画:$entryAnimUri")
                val vapAnimation = PrivilegeVapAnimation(requireContext(), entryAnimUri, mAnimDynamicKeyValues)
                vapAnimation.attachToContainer(fmtCarAnimate)
                vapAnimation.setLoop(LOOP_COUNT)
                vapAnimation.setScaleType(ScaleType.FIT_CENTER)
                vapAnimation.start(svgaBuffer)
            }
            4 -> {
                Logger.info(TAG, "EVA动画资源下载成功，开始播放动画:$entryAnimUri")
                val evaAnimation = PrivilegeEvaAnimation(entryAnimUri, requireContext())
                evaAnimation.attachToContainer(fmtCarAnimate)
                evaAnimation.setLoop(LOOP_COUNT)
                evaAnimation.start(evaBufferOf(svgaBuffer))
            }
        }
    }

    /**
     * Returns the same array unchanged.
     */
    private fun evaBufferOf(buffer: ByteArray): ByteArray = buffer

    /**
     * 按资源类型播放本地座驾动画
     */
    internal fun playAnimation(
            entryAnimUri: String,
            animPath: String,
            avatarUrl: String,
            nickname: String
    ) {
        // Chooses the player by substring of the uri, testing "svga", then "vap", then "eva", so
        // the first match wins. An empty path or a uri matching none plays nothing. Unlike the
        // byte overload, the VAP branch here sets no scale type.
        if (entryAnimUri.contains("svga")) {
            Logger.info(TAG, "SVGA动画资源下载成功，开始播放动画:$animPath")
            if (!TextUtils.isEmpty(animPath)) {
                val headImg = JMPathData.getHeadImgUrl(avatarUrl)
                val svgaAnimation = PrivilegeSVGAAnimation(requireContext(), animPath, headImg, "head", nickname, "nickname")
                svgaAnimation.attachToContainer(fmtCarAnimate)
                svgaAnimation.setFixedScaleType(ImageView.ScaleType.FIT_CENTER)
                svgaAnimation.setLoops(LOOP_COUNT)
                svgaAnimation.start()
            }
        } else if (entryAnimUri.contains("vap")) {
            Logger.info(TAG, "VAP动画资源下载成功，开始播放动画:$animPath")
            if (!TextUtils.isEmpty(animPath)) {
                val vapAnimation = PrivilegeVapAnimation(requireContext(), animPath, mAnimDynamicKeyValues)
                vapAnimation.attachToContainer(fmtCarAnimate)
                vapAnimation.setLoop(LOOP_COUNT)
                vapAnimation.start()
            }
        } else if (entryAnimUri.contains("eva")) {
            Logger.info(TAG, "EVA动画资源下载成功，开始播放动画:$animPath")
            if (!TextUtils.isEmpty(animPath)) {
                val evaAnimation = PrivilegeEvaAnimation(animPath, requireContext())
                evaAnimation.attachToContainer(fmtCarAnimate)
                evaAnimation.setLoop(LOOP_COUNT)
                evaAnimation.start()
            }
        }
    }

    /**
     * A privilege with type code "0" and a matching config shows the level row and the beauty ID
     * item. Its background comes from the config picture, and it is shown with the privilege's own
     * data.
     */
    private fun setBeautyID() {
        val userPrivilege = userBean.userPrivilege
        val data = userPrivilege.find { it.privilegeTypeCode == "0" }
        data?.let {
            val privilegeConfRes =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes
            val first =
                    privilegeConfRes?.privilegeConf?.find { it.userPrivilegeConfId == data.userPrivilegeConfId }
            first?.let {
                llLevel.visibility = android.view.View.VISIBLE
                llBeautyID.visibility = android.view.View.VISIBLE
                val url = JMPathData.getOssCdnPrivilegeUrl(first.privilegePict)
                val pitcure = data.privilegeData
                prettyIdView.setPrettyIdBg(url, pitcure)
            }
        }
    }

    //处理头像框
    private fun setAvatarPrivilege() {
        // With no type "1" privilege, the avatar is drawn without a frame. When the privilege
        // exists but no config matches, privilegeHeadView is left unchanged.
        val userPrivilege = userBean.userPrivilege
        val data = userPrivilege.find { it.privilegeTypeCode == "1" }
        if (data == null) {
            privilegeHeadView.setPrivilegeHead(userBean.icon, "", "")
            return
        }
        val privilegeConfRes =
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes
        val first =
                privilegeConfRes?.privilegeConf?.find { it.userPrivilegeConfId == data.userPrivilegeConfId }
        first?.let { privilegeHeadView.setPrivilegeHead(userBean.icon, it.privilegePict, it.privilegeAnimation) }
    }

    //处理勋章
    private fun setMedal() {
        // Adds one icon for each type "3" privilege, in list order, that has a matching config.
        // Each medal repeats the config lookup, and entries without a config add nothing.
        val userPrivilege = userBean.userPrivilege
        val medal = userPrivilege.filter { it.privilegeTypeCode == "3" }
        if (medal.isEmpty()) {
            return
        }
        medal.forEach { data ->
            val privilegeConfRes =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes
            val first =
                    privilegeConfRes?.privilegeConf?.find { it.userPrivilegeConfId == data.userPrivilegeConfId }
            first?.let {

                addIcon(JMPathData.getOssCdnPrivilegeUrl(first.privilegePict))
            }
        }
    }

}
