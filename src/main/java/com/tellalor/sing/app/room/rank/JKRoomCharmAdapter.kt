/*
 * Fills a room contribution ranking list in which row 0 is a header showing the first three
 * entries and each later row shows one entry from fourth place on. getItemCount and
 * getItemViewType set this layout: with three or fewer entries only the header exists, otherwise
 * there are list size minus two rows. customViewHolder picks the header or the item holder by view
 * type, and onBindViewHolder maps an adapter position p above zero to data index p+2. mRankType,
 * set through setRankType, chooses the charm (2) or wealth (1) backgrounds and level icons. The
 * header background is chosen when its holder is created, so the type must be set before the list
 * is first laid out.
 */
package com.tellalor.sing.app.room.rank

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import event.EventBus
import com.tellalor.sing.util.ResourceUtils
import app.service.ServiceLocator
import com.blankj.utilcode.util.StringUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.CoreApplication
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ScenePlayerVip
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import pb.nano.JmRoomExt
import pb.nano.JmUserExt

/**
 * @description:房间内的贡献榜
 */
class JKRoomCharmAdapter(context: Context,
                         private val rankFragment: Fragment?//仅用作渲染
) :
    JMBaseRecyclerAdapter<JXRoomRankWithVipBean, RecyclerView.ViewHolder>(context) {

    /**
     * The header type is returned for position 0, and every other position keeps the base
     * adapter's view type.
     */
    companion object {
        private const val TYPE_HEADER = 1
    }

    /**
     * A value of 2 selects charm resources and 1 selects wealth resources; any other value gets
     * the wealth header background and loads no level icon.
     */
    private var mRankType: Int = 1;

    /**
     * The header background depends on mRankType at the moment the holder is created, so a later
     * setRankType does not repaint a header that already exists.
     */
    override fun customViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val headerView = View.inflate(parent.context, R.layout.room_charm_rank_head, null)
            val framelayout: ConstraintLayout = headerView.findViewById(R.id.frame_layout)
            // The header is inflated with a null parent, so frame_layout is given explicit full
            // width and a fixed 242 dp height here.
            framelayout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(242f))
            if (mRankType == 2) {
                framelayout.setBackgroundResource(R.mipmap.bg_room_charm_content)
            } else {
                framelayout.setBackgroundResource(R.mipmap.bg_room_wealth_content)
            }
            holder = RoomCharmRankHeaderViewHolder(headerView)

        } else {
            // Item rows inflate against the parent without attaching to it, so the XML layout
            // params of the row apply.
            var inflate: View =
                LayoutInflater.from(parent.context).inflate(R.layout.room_charm_rank_item, parent, false)
            holder = RoomCharmRankItemViewHolder(inflate)
        }
        return holder
    }

    /**
     * Holds the three podium widgets and the flag view for the first-place entry.
     */
    class RoomCharmRankHeaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var rankOne: JKRoomRankFirstWidget
        var rankSecondTwo: JKRoomRankSecondWidget
        var rankSecondThree: JKRoomRankSecondWidget
        var nationalFlagIV: ImageView

        init {
            rankOne = item.findViewById(R.id.rank_one)
            rankSecondTwo = item.findViewById(R.id.rank_two)
            rankSecondThree = item.findViewById(R.id.rank_three)
            nationalFlagIV = item.findViewById(R.id.nationalFlagIV)
        }
    }

    /**
     * Caches the views of one row from fourth place on, looked up once per holder so that binding
     * does not search the view tree again.
     */
    class RoomCharmRankItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var rankIndex: TextView //编号
        var rankValue: TextView //排名值
        var rankName: TextView //昵称
        var clRoomVip: View //房间Vip
        var rankImgHead: ImageView //头像
        var privilegeHeadView: PrivilegeHeadView//头像框
        var rankSex: ImageView //性别
        var rankType: ImageView //财富魅力
        var ivRoomVip: ImageView //房间Vip图标
        var vipIcon: ImageView //vip
        var idText: TextView
        var imvNationalFlag:ImageView

        init {
            rankIndex = item.findViewById(R.id.tvRankIndex)
            rankValue = item.findViewById(R.id.tvRankValue)
            rankName = item.findViewById(R.id.tvRankName)
            clRoomVip = item.findViewById(R.id.clRoomVip)
            rankImgHead = item.findViewById(R.id.ivRankImgHead)
            privilegeHeadView = item.findViewById(R.id.privilegeHeadView)
            rankSex = item.findViewById(R.id.ivRankSex)
            rankType = item.findViewById(R.id.ivRankType)
            ivRoomVip = item.findViewById(R.id.ivRoomVip)
            vipIcon = item.findViewById(R.id.vip_icon)
            idText = item.findViewById(R.id.tvIdText)
            imvNationalFlag = item.findViewById(R.id.imvNationalFlag)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var countryCode: String? = ""
        if (holder.itemViewType == TYPE_HEADER) {
            val headViewHolder = holder as RoomCharmRankHeaderViewHolder
            // Each podium slot falls back to an empty state when the list is shorter than its
            // index or the entry is null. For example, two entries leave third place with
            // setData(null).
            if (mDataList.size < 1 || getItem(0) == null) {
                headViewHolder.rankOne?.setTopWithOutData()
            } else {
                val contributor = getItem(0)
                contributor?.let {
                    headViewHolder.rankOne?.setTopData(
                        it,
                        mRankType)
                }
            }
            if (mDataList.size < 2 || getItem(1) == null) {
                headViewHolder.rankSecondTwo?.setData(null, mRankType)
            } else {
                headViewHolder.rankSecondTwo?.setData(getItem(1), mRankType)
            }

            if (mDataList.size < 3 || getItem(2) == null) {
                headViewHolder.rankSecondThree?.setData(null, mRankType)
            } else {
                headViewHolder.rankSecondThree?.setData(getItem(2), mRankType)
            }
            //渲染国旗
            if (itemCount > 0) {
                countryCode = getItem(0)?.rank?.cC
                if (!TextUtils.isEmpty(countryCode)) {
                    headViewHolder.nationalFlagIV?.visibility = View.VISIBLE
                } else {
                    headViewHolder.nationalFlagIV?.visibility = View.GONE
                }
                GlideLoader.loadV3(
                    headViewHolder.nationalFlagIV,
                    JMPathData.getRankingCountryFlag(countryCode),
                    fragment = rankFragment)
            } else {
                headViewHolder.nationalFlagIV?.visibility = View.GONE
            }
        } else {
            val itemHolder = holder as RoomCharmRankItemViewHolder
            // Row p shows data index p+2 because the header covers indices 0 to 2, so row 1 shows
            // index 3, the fourth entry.
            val mine = getItem(position + 2)
            // A missing entry or rank returns without rebinding, so the row keeps whatever a
            // recycled holder showed before.
            if (mine == null || mine.rank == null) return
            val rank = mine.rank
            val id = ServiceLocator.getService(IJMUserService::class.java)?.userSession?.masterProfile?.id//自己的id

            var privilegeList: Array<String>? = null
            //是否匿名,匿名不允许看其他信息
            if (rank.isAnon) {
                itemHolder.rankName.text = ResourceUtils.getString(R.string.Mystery)
                itemHolder.rankName.setTextColor(ResourceUtils.getColor(R.color.c_mystery))
            } else {
                //Vip专属颜色
                if (rank.vipLevel > 0) {
                    // For each privilege id of the entry, searches the configured privileges for
                    // one with that id and type code "20". The first hit supplies nicknameColors
                    // and ends the outer loop.
                    for (element in rank.usersPrivilegeId) {
                        val list = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                        var userPrivilegeConf: JmUserExt.PrivilegeConf? = null
                        if (list != null) {
                            for (privilegeConf in list) {
                                if (element == privilegeConf.userPrivilegeConfId && privilegeConf.privilegeTypeCode == "20") {
                                    userPrivilegeConf = privilegeConf
                                    break
                                }
                            }
                        }
                        if (null != userPrivilegeConf) {
                            privilegeList = userPrivilegeConf.nicknameColors
                            break

                        }
                    }
                }

                // Colours may arrive with or without a leading '#', so "FF8800" and "#FF8800"
                // parse to the same value. A string Color.parseColor cannot read throws.
                if ((privilegeList?.size ?: 0) > 0) {
                    privilegeList?.toList()?.mapIndexed { index, s ->
                        if (s.trim().startsWith("#")) Color.parseColor(s.trim()) else Color.parseColor("#" + s.trim())
                    }?.toIntArray()?.let {
                        itemHolder.rankName?.let { it1 ->
                            it1.setColorfulName(
                                it,
                                rank.name,
                                20)
                        }
                    }
                } else {
                    // Without nickname colours, the name is drawn in the default dark text colour.
                    itemHolder.rankName?.text = rank.name
                    itemHolder.rankName?.setTextColor(ResourceUtils.getColor(R.color.color_333333))
                }
            }
            // The shown rank is position plus three, which matches the p+2 data index, so row 1
            // reads "4".
            itemHolder.rankIndex.text = (position + 3).toString()
            val rankWithVip = mine.userVipInfo
            // The room VIP marker shows only for a non-anonymous entry whose userVipInfo has a
            // level above zero, and only when the room base info has flag 18 set.
            if (!rank.isAnon && rankWithVip != null && rankWithVip.level > 0 && ServiceLocator.getService(
                    RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().getFlag(18)) {
                itemHolder.ivRoomVip.visibility = View.VISIBLE
                itemHolder.clRoomVip.visibility = View.VISIBLE
            } else {
                itemHolder.ivRoomVip.visibility = View.GONE
                itemHolder.clRoomVip.visibility = View.GONE
            }
            //房间内vip的点击事件
            itemHolder.ivRoomVip.setOnClickListener { v: View? ->
                val activity = CoreApplication.gStack.getCurrentActivity()
                // With no current activity, the tap is ignored.
                if (activity == null) { //没有当前activity
                    return@setOnClickListener
                }
                // Builds a player from the entry's id, icon and name, then posts it together with
                // the entry's VIP info as a ScenePlayerVip event.
                var player: JmRoomExt.JmScenePlayer = JmRoomExt.JmScenePlayer().apply {
                    this.id = rank.id
                    this.icon = rank.icon
                    this.name = rank.name
                }
                EventBus.post(ScenePlayerVip(player, rankWithVip))
            }
            //皇冠
            itemHolder.vipIcon.gone()

            //渲染vip
            if (rank.vipLevel > 0) {
                //皇冠
                itemHolder.vipIcon.visable()
                // The crown badge comes from the VIP config entry whose level equals the entry's
                // vipLevel, and with no match a null badge is passed to the URL builder. If
                // vipConfig is null, the crown stays visible and no new image is loaded.
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.let {
                    val cardTheme = it.conf.find {
                        it.level == rank.vipLevel
                    }
                    GlideLoader.loadImage(itemHolder.vipIcon, JMPathData.getOssCdnPrivilegeUrl(cardTheme?.badge))
                }
            } else {
                itemHolder.vipIcon.gone()
            }

            //渲染荣耀icon
            when (mRankType) {
                // The level icon follows mRankType. Other values load nothing, so the view keeps
                // any image from a recycled row.
                2 -> {
                    GlideLoader.loadImage(
                        itemHolder.rankType!!,
                        JMPathData.getCharmLevel(rank.level))
                }
                1 -> {
                    GlideLoader.loadImage(
                        itemHolder.rankType!!,
                        JMPathData.getWealthLevel(rank.level))
                }
            }

            //是否匿名,匿名不显示等级
            itemHolder.rankType.visibility = if (rank.isAnon) View.GONE else View.VISIBLE
            itemHolder.rankValue.text = DataFormatUtil.getValueInK(rank.value)

            //性别
            when (rank.sex) {
                // Only codes 1 and 2 set an icon. Any other code keeps the image of a recycled
                // row, while the view stays visible for non-anonymous entries.
                1 -> {
                    itemHolder.rankSex.setImageResource(R.mipmap.gender_man)
                }
                2 -> {
                    itemHolder.rankSex.setImageResource(R.mipmap.gender_girl)
                }
            }
            itemHolder.rankSex.visibility = if (rank.isAnon) View.GONE else View.VISIBLE
            // Anonymous entries get the local mystery image instead of their head URL, and the
            // default round head serves as the placeholder.
            GlideLoader.loadCircleAvatar(
                itemHolder.rankImgHead,
                if (rank.isAnon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(rank.icon),
                R.mipmap.skin_ic_default_round_dark_head)

            //检测用户是否有头像框,ivRankImgHead，privilegeHeadView
            val sss = ServiceLocator.getService(IJMUserService::class.java)?.userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf

            // The frame lookup runs only for a non-anonymous entry that has privilege ids, and
            // only when the config list is non-empty.
            if (!rank.isAnon && rank.usersPrivilegeId != null && rank.usersPrivilegeId.isNotEmpty() && !sss.isNullOrEmpty()) {
                var userPrivilegeConf: JmUserExt.PrivilegeConf? = null
                // The find lambda stores its inner match in userPrivilegeConf as a side effect.
                // Since find stops at the first id with a type "1" config, the variable ends as
                // that config, or as null when no id matches.
                rank.usersPrivilegeId.find { privilegeId ->
                    userPrivilegeConf = sss.find {
                        privilegeId == it.userPrivilegeConfId && "1" == it.privilegeTypeCode
                    }
                    userPrivilegeConf != null
                }
                if (userPrivilegeConf != null) {
                    // The plain avatar is INVISIBLE rather than GONE, so it keeps its space while
                    // the frame view draws the icon with the frame picture and animation.
                    itemHolder.rankImgHead.visibility = View.INVISIBLE
                    itemHolder.privilegeHeadView.visibility = View.VISIBLE
                    itemHolder.privilegeHeadView.setPrivilegeHead(rank.icon,
                        userPrivilegeConf?.privilegePict,
                        userPrivilegeConf?.privilegeAnimation)
                } else {
                    itemHolder.rankImgHead.visibility = View.VISIBLE
                    itemHolder.privilegeHeadView.visibility = View.GONE
                }
            } else {
                itemHolder.rankImgHead.visibility = View.VISIBLE
                itemHolder.privilegeHeadView.visibility = View.GONE
            }
            //加载国旗
            itemHolder.imvNationalFlag.visibility = View.GONE
            // The flag is hidden on every bind and becomes visible only when the async load
            // returns a non-null bitmap, so a recycled row does not show its previous flag in the
            // meantime.
            val rankCountryCode = rank.cC
            if (!StringUtils.isEmpty(rankCountryCode)) {
                GlideLoader.loadImage(itemHolder.imvNationalFlag,
                    JMPathData.getCountryFlagIcon(rankCountryCode), 0) { bitmap ->
                    if (bitmap != null) {
                        itemHolder.imvNationalFlag.setImageBitmap(bitmap)
                        itemHolder.imvNationalFlag.visibility = View.VISIBLE
                    }
                }
            } else {
                itemHolder.imvNationalFlag.visibility = View.GONE
            }
        }
    }

    /**
     * Only changes which resources later binds and newly created header holders use, and does not
     * refresh the list by itself.
     */
    fun setRankType(mRankType: Int) {
        this.mRankType = mRankType
    }

    //如果有前三就不看,反之 >3 就多,低保1条
    override fun getItemCount(): Int {
        // Three entries or fewer give the header alone. Otherwise the count is the header plus
        // size minus three rows, so size 5 gives 3 rows: the header, index 3 and index 4.
        val minSize = Math.max(1, mDataList.size - 2)
        return if (mDataList.size <= 3) 1 else minSize
    }

    /**
     * Position 0 is always the header, even for an empty list, because getItemCount returns at
     * least 1.
     */
    override fun getItemViewType(position: Int): Int {
        var type = super.getItemViewType(position)
        if (position == 0) {
            type = TYPE_HEADER
        }
        return type
    }
}
