/*
 * A fragment that lists a room's online users and adds a header for the signed-in user plus a
 * summary of how many online users hold VIP levels 6, 5 and 4. initViewAndData binds the views,
 * wires the adapter into the refresh delegate with pull and load-more turned off, and forwards a
 * position change to the room's rank controller. loadData queries the online list through
 * RoomViewModel, rebuilds the VIP buckets and feeds the adapter. The header is rebuilt in
 * getRankDataSuccess whenever EventBus posts a RoomRankHolder, between registration in
 * initVariable and unregistration in onDestroy.
 */
package com.tellalor.sing.room

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseFragment
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.room.adapter.OnlineUserAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.RoomRankHolder
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.viewmodel.RoomViewModel
import com.tellalor.sing.widget.JMSmartRefreshDelegate
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import app.service.ServiceLocator
import pb.nano.JmRoomExt

class OnlineUserListFragment : BaseFragment(), JMSmartRefreshDelegate {

    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var my_name: TextView
    private lateinit var vip_icon: ImageView
    private lateinit var guest_icon: ImageView
    private lateinit var ivMyAvatar: ImageView
    private lateinit var my_header: PrivilegeHeadView
    private lateinit var wealthLevelIV: ImageView
    private lateinit var charmLevelIV: ImageView
    private lateinit var genderIV: ImageView

    private lateinit var high_level_text: TextView
    private lateinit var no_vip_txt: TextView
    private lateinit var vip6_count: TextView
    private lateinit var vip5_count: TextView
    private lateinit var vip4_count: TextView
    private lateinit var vip6_icon: ImageView
    private lateinit var vip5_icon: ImageView
    private lateinit var vip4_icon: ImageView
    private lateinit var high_level_block: LinearLayout
    private val viewmodel by viewModels<RoomViewModel>()

    /**
     * Created lazily so initRefreshDelegate and loadData work on the same adapter instance.
     */
    internal val mAdapter: OnlineUserAdapter by lazy { OnlineUserAdapter() }

    /**
     * Replaced as a whole by each successful loadData and never edited in place; showVipRankUI and
     * the adapter both read it.
     */
    var totalOnlineList: MutableList<JmRoomExt.JmScenePlayer> = mutableListOf()
    /**
     * These buckets are derived from totalOnlineList by showVipRankUI, and each call replaces them
     * with new lists.
     */
    var vip6List: MutableList<JmRoomExt.JmScenePlayer> = mutableListOf()
    var vip5List: MutableList<JmRoomExt.JmScenePlayer> = mutableListOf()
    var vip4List: MutableList<JmRoomExt.JmScenePlayer> = mutableListOf()

    /**
     * Needs the views bound by initViewAndData and a filled totalOnlineList. Buckets match exact
     * levels only, so users at levels such as 7 or 3 count in none. For levels [6, 4, 4, 2] the
     * counts read 1, 0 and 2.
     */
    @SuppressLint("SetTextI18n")
    internal fun showVipRankUI() {

        high_level_text.text = getString(R.string.High_Level_Online)+" :"
        vip6List = totalOnlineList.filter { it.vipLevel == 6 }.toMutableList()
        vip5List = totalOnlineList.filter { it.vipLevel == 5 }.toMutableList()
        vip4List = totalOnlineList.filter { it.vipLevel == 4 }.toMutableList()

        // The "no VIP" text appears only when all three buckets are empty. If any bucket has
        // users, all three icons and counts show, including counts of zero.
        if (vip6List.isEmpty() && vip5List.isEmpty() && vip4List.isEmpty()){
            no_vip_txt.visable()
            vip6_count.gone()
            vip6_icon.gone()
            vip5_count.gone()
            vip5_icon.gone()
            vip4_count.gone()
            vip4_icon.gone()
        }else{
            no_vip_txt.gone()
            vip6_count.visable()
            vip6_icon.visable()
            vip5_count.visable()
            vip5_icon.visable()
            vip4_count.visable()
            vip4_icon.visable()

            // If the profile manager or its vipConfig is null, the badge icons are not reloaded
            // and keep whatever image they already had.
            val vipMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
            vipMgr?.vipConfig?.let {
                GlideLoader.load(vip6_icon, JMPathData.getOssCdnPrivilegeBadgeUrl( it.conf?.find { it.level == 6 }?.badge))
                GlideLoader.load(vip5_icon, JMPathData.getOssCdnPrivilegeBadgeUrl(it.conf?.find { it.level == 5 }?.badge))
                GlideLoader.load(vip4_icon, JMPathData.getOssCdnPrivilegeBadgeUrl(it.conf?.find { it.level == 4 }?.badge))

            }

            vip6_count.text = vip6List.size.toString()
            vip5_count.text = vip5List.size.toString()
            vip4_count.text = vip4List.size.toString()
        }

        // The listener reads the bucket properties at click time, so the dialog gets the buckets
        // from the latest showVipRankUI call, not the ones present when the listener was set.
        high_level_block.setOnClickListener {
            val fragment = VipOnlineDialogFragment()
            fragment.vip6UserList = vip6List
            fragment.vip5UserList = vip5List
            fragment.vip4UserList = vip4List
            fragment.show(childFragmentManager, "VipOnlineDialogFragment")
        }

    }

    /**
     * The RoomRankHolder payload is never read and only triggers a rebuild from the user session.
     * MAIN delivery is what allows the view updates below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun getRankDataSuccess(rankSuccess: RoomRankHolder) {

        val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        val vipInfo = userSession?.getPrivilege("20")
        val myProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()

        if (vipInfo != null) {
            // Gradient name colours configured for this privilege
            val colors = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getTags(
                vipInfo.userPrivilegeConfId)
            // Each colour is trimmed and given a leading '#' when it lacks one, so " ff8800"
            // parses as "#ff8800". A missing or empty tag list falls back to plain text.
            if (colors != null && colors.isNotEmpty()) {
                val colorIntArray = colors
                    .map {
                        if (it.trim().startsWith("#")) {
                            Color.parseColor(it.trim())
                        } else {
                            Color.parseColor("#${it.trim()}")
                        }
                    }
                    .toIntArray()
                my_name.setColorfulName(colorIntArray, myProfile?.name.toString(),16)
            }else{
                my_name.text = myProfile?.name
            }
        }else{
            my_name.text = myProfile?.name
        }

        // A null level counts as 0, which hides the badge. The badge shown is the config entry
        // whose level equals the user's own level.
        if ((myProfile?.vipLevel?:0) > 0){
            vip_icon.visable()
            val vipMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()
            vipMgr?.vipConfig?.let {
                val configMap = (it.conf.find { conf -> myProfile != null && conf.level == myProfile.vipLevel }?.badge)
                GlideLoader.loadImage(vip_icon, JMPathData.getOssCdnPrivilegeBadgeUrl(configMap))
            }
        }else{
            vip_icon.gone()
        }

        // The guest icon depends on the user's id appearing in the guestList of the
        // application-scoped RoomSettingViewModel.
        val userRankBean = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java).guestList.find { user ->
            myProfile != null && user.playerId == myProfile.id
        }
        if (userRankBean != null) {
            guest_icon.visable()
        }else{
            guest_icon.gone()
        }

        // With a type "1" privilege and a matching config entry, the plain avatar becomes
        // invisible and keeps its space while my_header draws the framed head. Without such a
        // privilege, the circular avatar is shown instead.
        val userPrivilege = myProfile?.userPrivilege?.find { userPrivilegeData -> userPrivilegeData.privilegeTypeCode == "1" }
        if (userPrivilege != null) {
            val privilege = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.privilegeConfRes
            val userPrivilegeConfBean = privilege?.privilegeConf?.find { conf -> conf.userPrivilegeConfId == userPrivilege.userPrivilegeConfId }
            if (userPrivilegeConfBean != null) {
                ivMyAvatar.invisible()
                my_header.visable()
                my_header.setPrivilegeHead(myProfile?.icon, userPrivilegeConfBean.privilegePict, userPrivilegeConfBean.privilegeAnimation)
            }
        }else{
            ivMyAvatar.visable()
            my_header.invisible()
            GlideLoader.loadCircleAvatar(ivMyAvatar, JMPathData.getHeadImgUrl(myProfile?.icon))
        }

        // Missing wealth or charm levels are requested as level 0.
        GlideLoader.loadImage(wealthLevelIV,JMPathData.getWealthLevel(myProfile?.wealthLevel?:0))
        GlideLoader.loadImage(charmLevelIV,JMPathData.getCharmLevel(myProfile?.charmLevel?:0))

        // Values other than 1 or 2 leave genderIV with its previous image.
        if (myProfile?.sex == 1){
            genderIV.setImageResource(R.drawable.skin_ic_dark_boy)
        }else if (myProfile?.sex == 2){
            genderIV.setImageResource(R.drawable.skin_ic_dark_girl)
        }
    }

    /**
     * Registering here and unregistering in onDestroy limits rank events to the fragment's
     * lifetime.
     */
    override fun initVariable(bundle: Bundle?) {
        EventBus.register(this)
    }
    override fun getLayout() = R.layout.fragment_online_user_list

    override fun initViewAndData() {
        recyclerView = rootView.findViewById(R.id.recyclerView)
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout)
        my_name = rootView.findViewById(R.id.my_name)
        vip_icon = rootView.findViewById(R.id.vip_icon)
        guest_icon = rootView.findViewById(R.id.guest_icon)
        ivMyAvatar = rootView.findViewById(R.id.ivMyAvatar)
        my_header = rootView.findViewById(R.id.my_header)
        wealthLevelIV = rootView.findViewById(R.id.wealthLevelIV)
        charmLevelIV = rootView.findViewById(R.id.charmLevelIV)
        genderIV = rootView.findViewById(R.id.genderIV)
        high_level_text = rootView.findViewById(R.id.high_level_text)
        no_vip_txt = rootView.findViewById(R.id.no_vip_txt)
        vip6_count = rootView.findViewById(R.id.vip6_count)
        vip5_count = rootView.findViewById(R.id.vip5_count)
        vip4_count = rootView.findViewById(R.id.vip4_count)
        vip6_icon = rootView.findViewById(R.id.vip6_icon)
        vip5_icon = rootView.findViewById(R.id.vip5_icon)
        vip4_icon = rootView.findViewById(R.id.vip4_icon)
        high_level_block = rootView.findViewById(R.id.high_level_block)

        // The delegate is wired first and both gestures are then disabled, so the list changes
        // only when loadData runs.
        initRefreshDelegate(
            recyclerView,
            smartRefreshLayout,
            mAdapter
        )
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        refreshRankData(2,1)
    }

    /**
     * When clearAdapter is true, the adapter is emptied at once, before the query result arrives.
     */
    override fun loadData(clearAdapter: Boolean) {
        if (clearAdapter){
            mAdapter.clear()
        }
        // The coroutine belongs to lifecycleScope and is cancelled with the lifecycle. A result
        // that is not Ret.Success leaves the list, buckets and adapter unchanged.
        lifecycleScope.launch {
            val ret = viewmodel.queryOnlineList()
            if (ret is Ret.Success) {
                withContext(Dispatchers.Main){
                    // The result is copied into a new list, so totalOnlineList does not share the
                    // result's list.
                    totalOnlineList = mutableListOf<JmRoomExt.JmScenePlayer>().apply {
                        addAll(ret.value.value)
                    }
                    // The buckets are rebuilt before the adapter gets the same list, so counts and
                    // rows come from one snapshot.
                    showVipRankUI()
                    mAdapter.setData(totalOnlineList)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * rankDate and showType are passed unchanged to the room rank controller's onPositionChanged.
     */
    public fun refreshRankData(rankDate: Int, showType: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java)
            .getRoomBasicMgr().getRankCtrl().onPositionChanged(rankDate, showType)
    }
}
