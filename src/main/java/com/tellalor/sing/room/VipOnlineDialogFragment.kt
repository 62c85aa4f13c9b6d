/*
 * Shows a bottom dialog listing the online users at three VIP tiers (6, 5 and 4), each in its own
 * horizontal list, above a summary row for the signed-in user. The caller fills vip6UserList,
 * vip5UserList and vip4UserList. initViewAndData then sorts each list by wealth level, writes the
 * tier titles with their counts, hands each list to its own adapter and shows or hides the empty
 * placeholders. VipOnlineItemView binds each row: badge, coloured name, avatar or frame, with
 * identity hidden for anonymous users. The dialog switches between the lists and a rules panel,
 * and onStart places and sizes the window.
 */
package com.tellalor.sing.room

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.main.talk.roomchat.RoomchatUtils
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import app.display2.DensityUtil
import app.init.AppEnv
import pb.nano.JmRoomExt
import app.service.ServiceLocator
import app.web.config.WebUrlProvider

/**
 * findView reads every view from rootView, so rootView must already hold the inflated layout when
 * initViewAndData runs.
 */
class VipOnlineDialogFragment: BaseDialogFragment() {

    private lateinit var vip6_list: RecyclerView
    private lateinit var vip5_list: RecyclerView
    private lateinit var vip4_list: RecyclerView
    private lateinit var back_btn: ImageView
    private lateinit var introduction: ImageView
    private lateinit var intro_bg: View
    private lateinit var rule_intro_label: TextView
    private lateinit var rule_detail: TextView
    private lateinit var tittle: TextView
    private lateinit var vip6_title: TextView
    private lateinit var vip5_title: TextView
    private lateinit var vip4_title: TextView
    private lateinit var no_vip6_icon: ImageView
    private lateinit var no_vip5_icon: ImageView
    private lateinit var no_vip4_icon: ImageView
    private lateinit var no_vip6_txt: TextView
    private lateinit var no_vip5_txt: TextView
    private lateinit var no_vip4_txt: TextView
    private lateinit var vip_icon: ImageView
    private lateinit var upgrade: TextView
    private lateinit var guest_icon: ImageView
    private lateinit var ivAvatar: ImageView
    private lateinit var my_header: PrivilegeHeadView
    private lateinit var my_name: TextView
    private lateinit var charmLevelIV: ImageView
    private lateinit var wealthLevelIV: ImageView

    /**
     * Assigns each lateinit view field by id. Reading any of these fields before this runs throws
     * UninitializedPropertyAccessException, which is why initViewAndData calls it first.
     */
    private fun findView() {
        vip6_list = rootView.findViewById(R.id.vip6_list)
        vip5_list = rootView.findViewById(R.id.vip5_list)
        vip4_list = rootView.findViewById(R.id.vip4_list)
        back_btn = rootView.findViewById(R.id.back_btn)
        introduction = rootView.findViewById(R.id.introduction)
        intro_bg = rootView.findViewById(R.id.intro_bg)
        rule_intro_label = rootView.findViewById(R.id.rule_intro_label)
        rule_detail = rootView.findViewById(R.id.rule_detail)
        tittle = rootView.findViewById(R.id.tittle)
        vip6_title = rootView.findViewById(R.id.vip6_title)
        vip5_title = rootView.findViewById(R.id.vip5_title)
        vip4_title = rootView.findViewById(R.id.vip4_title)
        no_vip6_icon = rootView.findViewById(R.id.no_vip6_icon)
        no_vip5_icon = rootView.findViewById(R.id.no_vip5_icon)
        no_vip4_icon = rootView.findViewById(R.id.no_vip4_icon)
        no_vip6_txt = rootView.findViewById(R.id.no_vip6_txt)
        no_vip5_txt = rootView.findViewById(R.id.no_vip5_txt)
        no_vip4_txt = rootView.findViewById(R.id.no_vip4_txt)
        my_name = rootView.findViewById(R.id.my_name)
        vip_icon = rootView.findViewById(R.id.vip_icon)
        upgrade = rootView.findViewById(R.id.upgrade)
        guest_icon = rootView.findViewById(R.id.guest_icon)
        ivAvatar = rootView.findViewById(R.id.ivAvatar)
        my_header = rootView.findViewById(R.id.my_header)
        wealthLevelIV = rootView.findViewById(R.id.wealthLevelIV)
        charmLevelIV = rootView.findViewById(R.id.charmLevelIV)
    }

    /**
     * One adapter per tier, each built with its own VipOnlineItemView binder. They stay null until
     * initViewAndData creates them, hence the safe calls on submitList.
     */
    private var vip6Adapter: MultipleViewTypeAdapter? = null
    private var vip5Adapter: MultipleViewTypeAdapter? = null
    private var vip4Adapter: MultipleViewTypeAdapter? = null
    /**
     * Filled by whoever creates the dialog. They are read only in initViewAndData, which also
     * sorts them in place. They must be complete before it runs, because later changes do not
     * update the titles or placeholders.
     */
    var vip6UserList: MutableList<JmRoomExt.JmScenePlayer> = ArrayList()
    var vip5UserList: MutableList<JmRoomExt.JmScenePlayer> = ArrayList()
    var vip4UserList: MutableList<JmRoomExt.JmScenePlayer> = ArrayList()

    /**
     * Sets up the three tier lists, the toggle between lists and rules, and the signed-in user's
     * row. Every step reads state once: the user session, the profile manager's configs and the
     * room's guest list.
     */
    override fun initViewAndData() {
        findView()
        // Horizontal, non-reversed layouts, so each tier scrolls sideways from its first, richest
        // user.
        vip6_list.layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vip5_list.layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vip4_list.layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vip6Adapter = MultipleViewTypeAdapter.Builder().ofFragment(this).addItemViewBinder(VipOnlineItemView()).build()
        vip5Adapter = MultipleViewTypeAdapter.Builder().ofFragment(this).addItemViewBinder(VipOnlineItemView()).build()
        vip4Adapter = MultipleViewTypeAdapter.Builder().ofFragment(this).addItemViewBinder(VipOnlineItemView()).build()
        vip6_list.adapter = vip6Adapter
        vip5_list.adapter = vip5Adapter
        vip4_list.adapter = vip4Adapter
        // The screen has two modes. While the introduction button is visible the lists are showing
        // and back closes the dialog. Otherwise the rules panel is open, and back hides it,
        // restores the button and resets the title instead of closing.
        back_btn.setOnClickListener{
            if (introduction.visibility == View.VISIBLE) {
                dismissAllowingStateLoss()
            } else {
                intro_bg.gone()
                rule_intro_label.gone()
                rule_detail.gone()
                introduction.visable()
                tittle.text = getString(R.string.High_Level_Online)
            }
        }
        // Opens the rules panel. Hiding the introduction button is what tells the back button to
        // return to the lists rather than dismiss.
        introduction.setOnClickListener{
            intro_bg.visable()
            rule_intro_label.visable()
            rule_detail.visable()
            introduction.gone()
            tittle.text = getString(R.string.High_Level_Instructions)
        }
        // The count comes from the list size at this moment. With three users the title is the
        // VipSixUsers text followed by the People text formatted with "3" in parentheses.
        vip6_title.text = getString(R.string.VipSixUsers) + " (" + getString(R.string.People, vip6UserList.size.toString()) + ")"
        vip5_title.text = getString(R.string.VipFiveUsers) + " (" + getString(R.string.People, vip5UserList.size.toString()) + ")"
        vip4_title.text = getString(R.string.VipFourUsers) + " (" + getString(R.string.People, vip4UserList.size.toString()) + ")"

        // sortByDescending is stable, so wealth levels [3, 7, 7, 1] become [7, 7, 3, 1], with the
        // two 7s keeping their order. An empty tier shows the placeholder icon and text instead of
        // submitting anything.
        if (vip6UserList.isNotEmpty()) {
            if (vip6UserList.size > 1) {
                vip6UserList.sortByDescending { it.wealthLevel }
            }
            vip6Adapter?.submitList(vip6UserList)
            no_vip6_icon.gone()
            no_vip6_txt.gone()
        } else {
            no_vip6_icon.visable()
            no_vip6_txt.visable()
        }
        if (vip5UserList.isNotEmpty()) {
            if (vip5UserList.size > 1) {
                vip5UserList.sortByDescending { it.wealthLevel }
            }
            vip5Adapter?.submitList(vip5UserList)
            no_vip5_icon.gone()
            no_vip5_txt.gone()
        } else {
            no_vip5_icon.visable()
            no_vip5_txt.visable()
        }
        if (vip4UserList.isNotEmpty()) {
            if (vip4UserList.size > 1) {
                vip4UserList.sortByDescending { it.wealthLevel }
            }
            vip4Adapter?.submitList(vip4UserList)
            no_vip4_icon.gone()
            no_vip4_txt.gone()
        } else {
            no_vip4_icon.visable()
            no_vip4_txt.visable()
        }
        // privilege type "20" carries the nickname colors, type "1" the avatar frame
        val nickNameC = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            ?.getPrivilege("20")
        // masterProfile may be null when there is no session. Every later use goes through safe
        // calls or falls back to 0.
        val masterProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            ?.getMasterProfile()
        if (nickNameC != null) {
            val tagInfo = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                ?.getTags(nickNameC.userPrivilegeConfId)
            // Each tag is taken as a hex color, with "#" added when missing, so "FF0000" becomes
            // "#FF0000". A tag it cannot read keeps the name's current colour. An empty tag list
            // falls back to the plain name.
            if (tagInfo?.size?:0 > 0) {
                // Builds one colour per tag, in tag order, and passes the whole array to
                // setColorfulName.
                tagInfo?.map {
                    val tag = it.trim()
                    try {
                        if (tag.startsWith("#")) Color.parseColor(tag)
                        else Color.parseColor("#" + tag)
                    } catch (e: IllegalArgumentException) {
                        // The fallback is whatever colour the name view shows now, so one
                        // unreadable tag does not drop the other colours.
                        my_name.currentTextColor
                    }
                }?.toIntArray()?.let {
                    my_name.setColorfulName(it, masterProfile?.name.toString(), 16)
                }
            } else {
                my_name.text = masterProfile?.name
            }
        } else{
            my_name.text = masterProfile?.name
        }
        // A missing profile counts as VIP level 0 and hides the badge.
        if ((masterProfile?.vipLevel ?: 0) > 0) {
            vip_icon.visable()
            ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.vipConfig?.let { vipConfig ->
                val badge = vipConfig.conf.find { it.level == masterProfile?.vipLevel }?.badge
                GlideLoader.loadImage(vip_icon, JMPathData.getOssCdnPrivilegeBadgeUrl(badge))
            }
        } else {
            vip_icon.gone()
        }
        // Only level 6, the top tier listed here, shows the recharge label. Every other level,
        // including none, shows the upgrade label.
        if (masterProfile?.vipLevel == 6) {
            upgrade.text = getString(R.string.Wallet_Recharge)
        } else {
            upgrade.text = getString(R.string.upgrade)
        }
        // Both labels open the same VIP web page.
        upgrade.setOnClickListener {
            RouteHelper.go(WebUrlProvider.getVipUrl())
        }
        // The guest icon shows only when the signed-in user's id appears in the application-wide
        // guest list from RoomSettingViewModel.
        val guestList = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java).guestList
        val find = guestList.find { it.playerId == masterProfile?.id }
        if (find != null) {
            guest_icon.visable()
        } else {
            guest_icon.gone()
        }
        // Privilege type "1" is the avatar frame. The frame is drawn only when the profile manager
        // also has a config with the same userPrivilegeConfId. Otherwise the plain circular avatar
        // is loaded.
        val privilege = masterProfile?.userPrivilege?.find {
            it.privilegeTypeCode == "1"
        }
        if (privilege != null) {
            val privilegeConf = ServiceLocator.getService(IJMUserService::class.java)
                .getUserBasicMgr()?.getProfileManager()?.privilegeConfRes?.privilegeConf?.find {
                    it.userPrivilegeConfId == privilege.userPrivilegeConfId
                }
            if (privilegeConf != null) {
                // invisible rather than gone keeps ivAvatar's space in the layout while
                // PrivilegeHeadView draws the icon with its frame picture and animation.
                ivAvatar.invisible()
                my_header.visable()
                my_header.setPrivilegeHead(masterProfile?.icon,privilegeConf.privilegePict,privilegeConf.privilegeAnimation)
            } else {
                ivAvatar.visable()
                my_header.invisible()
                GlideLoader.loadCircleAvatar(ivAvatar, JMPathData.getHeadImgUrl(masterProfile?.icon))
            }
        } else {
            ivAvatar.visable()
            my_header.invisible()
            GlideLoader.loadCircleAvatar(ivAvatar, JMPathData.getHeadImgUrl(masterProfile?.icon))
        }
        // Without a profile, both level icons are requested for level 0.
        GlideLoader.loadImage(wealthLevelIV, JMPathData.getWealthLevel(masterProfile?.wealthLevel ?: 0))
        GlideLoader.loadImage(charmLevelIV, JMPathData.getCharmLevel(masterProfile?.charmLevel ?: 0))
    }

    /**
     * Holds the row's views, looked up once per holder so binding does not search the tree again.
     */
    inner class VipOnlineViewHolder(itemView: View) : ItemViewHolder<JmRoomExt.JmScenePlayer>(itemView) {
        val name = itemView.findViewById<TextView>(R.id.name)
        val avater = itemView.findViewById<ImageView>(R.id.ivAvatar)
        val header = itemView.findViewById<PrivilegeHeadView>(R.id.header)
        val vipIcon = itemView.findViewById<ImageView>(R.id.vip_icon)
    }

    /**
     * The only binder registered on each tier's adapter, so it draws every row in all three lists.
     */
    inner class VipOnlineItemView: ItemViewBinder<JmRoomExt.JmScenePlayer, VipOnlineViewHolder>() {

        /**
         * Binds one player. Anonymous players get the Mystery name, its colour, the mystery
         * avatar, no frame and no profile click. Everyone else gets their badge, tag colours,
         * avatar and frame.
         */
        override fun onBindViewHolder(holder: VipOnlineViewHolder, data: JmRoomExt.JmScenePlayer, position: Int) {
            var isAnon = data.isAnon
            val vipLevel = data.vipLevel
            // The VIP badge is chosen the same way as for the signed-in user: the conf entry whose
            // level matches.
            if (vipLevel > 0) {
                holder.vipIcon.visable()
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.vipConfig?.let { vipConfig ->
                    val badge = vipConfig.conf.find { it.level == data.vipLevel }?.badge
                    GlideLoader.loadImage(holder.vipIcon, JMPathData.getOssCdnPrivilegeBadgeUrl(badge))
                }
            } else {
                holder.vipIcon.gone()
            }
            // Holders are reused, so the colour is reset first. Otherwise a row could keep the
            // mystery colour or a previous user's colour. This reset colour is also the fallback
            // for unreadable tags below.
            holder.name.setTextColor(AppEnv.getColor(R.color.color_333333))
            if (!isAnon) {
                // Privilege type "20" supplies the name colour tags, as in the user's own row.
                val privilege = data.userPrivilege.find {
                    it.privilegeTypeCode == "20"
                }
                if (privilege != null) {
                    val tagInfo = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                        ?.getTags(privilege.userPrivilegeConfId)
                    if (tagInfo?.size?:0 > 0) {
                        tagInfo?.map {
                            val tag = it.trim()
                            try {
                                if (tag.startsWith("#")) Color.parseColor(tag)
                                else Color.parseColor("#" + tag)
                            } catch (e: IllegalArgumentException) {
                                holder.name.currentTextColor
                            }
                        }?.toIntArray()?.let {
                            holder.name.setColorfulName(it, data.name, 5)
                        }
                    } else {
                        holder.name.text = data.name
                    }
                } else {
                    holder.name.text = data.name
                }
            } else {
                holder.name.text = AppEnv.getString(R.string.Mystery)
            }
            // The avatar is loaded here for every non-anonymous row, so the frame branches below
            // only need to swap which view is visible.
            if(isAnon) {
                holder.name.setTextColor(AppEnv.getColor(R.color.c_mystery))
                GlideLoader.loadCircleAvatar(holder.avater, R.mipmap.ic_mystery)
            } else {
                GlideLoader.loadCircleAvatar(holder.avater, JMPathData.getHeadImgUrl(data.icon))
            }
            val userPrivilege = data.userPrivilege
            // The frame needs a type "1" privilege with a matching config. An anonymous user or an
            // empty privilege list falls through to the plain avatar.
            if (userPrivilege.isNotEmpty() && !isAnon) {
                val privilege = data.userPrivilege.find {
                    it.privilegeTypeCode == "1"
                }
                if (privilege != null) {
                    val privilegeConf = ServiceLocator.getService(IJMUserService::class.java)
                        .getUserBasicMgr()?.getProfileManager()?.privilegeConfRes?.privilegeConf?.find {
                            it.userPrivilegeConfId == privilege.userPrivilegeConfId
                        }
                    if (privilegeConf != null) {
                        holder.avater.invisible()
                        holder.header.visable()
                        holder.header.setPrivilegeHead(data.icon,privilegeConf.privilegePict,privilegeConf.privilegeAnimation)
                    } else {
                        holder.avater.visable()
                        holder.header.invisible()
                    }
                } else {
                    holder.avater.visable()
                    holder.header.invisible()
                }
            } else {
                holder.avater.visable()
                holder.header.invisible()
            }
            // Tapping a non-anonymous row opens that player's profile by id and icon. Anonymous
            // rows ignore taps.
            holder.itemView.setOnClickListener {
                if (!data.isAnon) {
                    RoomchatUtils.INSTANCE.showUserProfile(data.id, data.icon)
                }
            }
        }

        /**
         * Lets the adapter route only JmScenePlayer items to this binder.
         */
        override fun dataCouldBind(anyData: Any): Boolean {
            return anyData is JmRoomExt.JmScenePlayer
        }

        /**
         * Inflates ITEM_ID, the shared row layout, for each new holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out JmRoomExt.JmScenePlayer> {
            return VipOnlineViewHolder(inflate(parent, ITEM_ID))
        }
    }

    /**
     * The layout that supplies every id findView looks up.
     */
    override fun getLayout(): Int = R.layout.vip_online_list_dialog_main_layout

    /**
     * Applies the GeneralDialog theme. This must happen before the dialog is created for the style
     * to take effect.
     */
    override fun initVariable(arguments: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)
    }

    /**
     * Window settings are applied after super.onStart, once the dialog and its window exist. The
     * dialog is pinned to the bottom, spans the full screen width, dims what lies behind it to 70%
     * and slides in with the popup animation.
     */
    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        val window = dialog?.window ?: return
        window.setDimAmount(0.7f)
        val attr = window.attributes
        attr.gravity = Gravity.BOTTOM
        attr.width = DensityUtil.getScreenWidth()
        window.attributes = attr
        window.setWindowAnimations(R.style.slide_popup_ani)
    }

    companion object {
        /**
         * Row layout inflated by VipOnlineItemView for every tier.
         */
        val ITEM_ID = R.layout.vip_online_item_layout
    }

}
