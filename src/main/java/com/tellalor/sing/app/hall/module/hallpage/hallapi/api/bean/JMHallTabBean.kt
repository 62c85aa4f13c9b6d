/*
 * Holds one hall tab and its module list, is filled from a HomeNavTab by parseTab and can travel
 * in a Parcel. updateModeData replaces the module list, and appendMod merges a later page onto it.
 * Both keep lastModeId, lastIndex and lastIsEnd pointing at the last non-insert module loaded,
 * which marks where paging continues. setDefaultSubNavigationId reads the sub-nav module found by
 * subNavList to decide which sub tab starts selected. writeToParcel and the Parcel constructor
 * must list fields in the same order.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean

import android.os.Parcel
import android.os.Parcelable

import app.log.Logger
import app.proto.DataPacket
import app.proto.NavTab
import app.proto.HomeNavTab
import app.proto.PageConfig

/**
 * 数据+Tab
 */
class JMHallTabBean() : Parcelable {
    // tab的名字
    var navName: String = ""
    /**
     * Passed into every JMHallModBean this tab creates; parseTab leaves it empty.
     */
    var subNavName = ""

    // 最后加载到的模块数据索引
    var lastIndex = -1

    // 最后加载的模块数据是否已结束
    var lastIsEnd = true

    // tab下对应的模块列表
    var data: MutableList<JMHallModBean> = mutableListOf()

    // tab下没有模块
    val isEmptyData: Boolean
        get() = data.isEmpty()

    /**
     * Copied from HomeNavTab in parseTab and carried through the Parcel.
     */
    var specialKey = ""

    // tab对应的id
    var navId = 0
    var subNavId = 0

    // 是否为配置的默认tab
    var tabIsDefault = false

    /**
     * Set by parseTab when any module has dataType 4, even if that module fails isValidMod.
     * JMHallBean calls setDefaultSubNavigationId only when this is true.
     */
    var hasSubTab = false

    var navStyle = 0

    // 最后加载的模块id
    var lastModeId = 0

    // 最近一次更新是否改变了加载位置
    var isIndexChange = false

    // 上次选中的子导航位置
    var lastSelectedPosition = 0

    // 默认选中的子nav id
    var defaultSelectedSubNavId = 0

    // 默认子nav index
    var defaultSelectPosition = 0

    //更新模块数据
    fun updateModeData(list: Array<PageConfig>) {
        // Both overloads share one logic and differ only in the element type handed to
        // JMHallModBean.
        updateRealModData(list)
    }

    //更新模块数据
    fun updateModeData(list: Array<DataPacket>) {
        updateRealModData(list)
    }

    /**
     * Rebuilds the module list and drops modules whose type is none. Each non-insert module
     * overwrites the last* markers, so the final one wins. For [A(non-insert, index 3), B(insert)]
     * the markers take A's values. If no non-insert module is kept, the markers keep their old
     * values and isIndexChange stays false.
     */
    private fun updateRealModData(list: Array<DataPacket>) {
        isIndexChange = false
        val newData = mutableListOf<JMHallModBean>()
        for (i in list.indices) {
            val packetData = list[i]
            val hallModBean = JMHallModBean(this.navId, subNavId, navName, subNavName, packetData)
            if (!hallModBean.isDataTypeNone) {
                newData.add(hallModBean)
                if (!hallModBean.isInsertMod) { //过滤插入类型的模块
                    lastModeId = hallModBean.modId
                    lastIndex = hallModBean.lastIndex
                    lastIsEnd = hallModBean.isEnd
                    isIndexChange = true
                }
            }
        }
        // The list is replaced rather than cleared, so a list obtained earlier from data keeps its
        // old modules.
        this.data = newData
    }

    /**
     * Same filtering and marker rules as the DataPacket overload.
     */
    private fun updateRealModData(list: Array<PageConfig>) {
        isIndexChange = false
        val newData = mutableListOf<JMHallModBean>()
        for (i in list.indices) {
            val packetData = list[i]
            val hallModBean = JMHallModBean(this.navId, subNavId, navName, subNavName, packetData)
            if (!hallModBean.isDataTypeNone) {
                newData.add(hallModBean)
                if (!hallModBean.isInsertMod) { //过滤插入类型的模块
                    lastModeId = hallModBean.modId
                    lastIndex = hallModBean.lastIndex
                    lastIsEnd = hallModBean.isEnd
                    isIndexChange = true
                }
            }
        }
        this.data = newData
    }

    /**
     * 追加模块数据
     *
     * @return 第一个新模块是否合并到了最后一个模块中
     */
    fun appendMod(newTabBean: JMHallTabBean): Boolean {
        // Markers are copied only when the new page contained a non-insert module; otherwise
        // paging continues from the old position.
        if (newTabBean.isIndexChange) {
            this.lastIsEnd = newTabBean.lastIsEnd
            this.lastIndex = newTabBean.lastIndex
            this.lastModeId = newTabBean.lastModeId
        }
        val currSize: Int = this.data.size
        val newSize: Int = newTabBean.data.size
        // Example: the current list ends with module 12 and the new page starts with module 12
        // whose needTitleLabel() is true. The new page's first item merges into the existing bean,
        // and only the rest is appended.
        if (currSize > 0 && newSize > 0) {
            val bean: JMHallModBean = this.data[currSize - 1]
            val newAddBean = newTabBean.data[0]
            if (bean.modId == newAddBean.modId && newAddBean.needTitleLabel()) { //是同一个模块，数据需要合并
                bean.appendModData(newAddBean) //合并到同一模块数据中更新
                if (newSize > 1) {
                    // addAll copies the elements out of the subList view into this list.
                    this.data.addAll(newTabBean.data.subList(1, newSize))
                }
                return true
            }
        }
        // Reached when either list is empty or the boundary modules differ, and everything is
        // appended as is.
        this.data.addAll(newTabBean.data)
        return false
    }

    //获取banner模块数据
    val bannerMod: List<JMHallModBean> get() {
        // Only modules before the first sub-nav module count. The sub-nav module itself is tested
        // for banner before the loop stops.
        val bannerList: MutableList<JMHallModBean> = ArrayList()
        for (modBean in data) {
            if (modBean.isBannerMod()) {
                bannerList.add(modBean)
            }
            if (modBean.isSubNavMod) { //遇到子nav导航模块后停止
                break
            }
        }
        return bannerList
    }

    /**
     * 获取子nav导航数据
     */
    val subNavList: List<Any>? get() {
        // Uses the first sub-nav module only; null when there is none.
        for (modBean in data) {
            if (modBean.isSubNavMod) {
                return modBean.list
            }
        }
        return null
    }

    /**
     * Looks only at the first module in data with the same id. It reorders the passed bean, not
     * the stored one, and only when their data match.
     */
    fun reorderModeDataIfNeed(modBean: JMHallModBean) {
        if (modBean.isNewOrderMod) {
            Logger.info(TAG, "mod is new order!")
            for (hallModBean in data) {
                val modSame: Boolean = modBean.isSameModId(hallModBean)
                if (!modSame) {
                    continue
                }
                val modEquals: Boolean = modBean.isSameModData(hallModBean)
                if (modEquals) {
                    modBean.reorderData()
                }
                // 只处理第一个相同id的模块
                break
            }
        }
    }


    /**
     * 设置默认选中子导航
     *
     * @param subNavId         指定的子导航栏目ID
     * @param isRememberSubTab 是否记住选中，即是否根据缓存的指定的子导航栏目Id进行选中，如果否，则默认走在配置的子栏目里进行选中
     */
    fun setDefaultSubNavigationId(subNavId: Int, isRememberSubTab: Boolean) {
        // Without a sub-nav module every selection field stays unchanged.
        val navList = subNavList ?: return
        // 如果没有子id缓存,选中第一个子菜单
        if (isRememberSubTab && subNavId < 0) {
            lastSelectedPosition = 0
            defaultSelectPosition = 0
            defaultSelectedSubNavId = 0
            return
        }
        // Each element is cast to NavTab, so any other element type throws ClassCastException. If
        // nothing matches, the fields keep their prior values. The remember path does not touch
        // defaultSelectPosition.
        for (index in navList.indices) {
            val tab = navList[index] as NavTab
            // 如果需要记住上一次的选中位置,优先从指定的子导航栏目ID去获取选中位置
            if (isRememberSubTab) {
                if (tab.id == subNavId) {
                    lastSelectedPosition = index
                    defaultSelectedSubNavId = tab.id
                    break
                }
            } else {
                // 配置选中标注
                if (tab.isDefault) {
                    lastSelectedPosition = index
                    defaultSelectedSubNavId = tab.id
                    defaultSelectPosition = index
                    break
                }
            }
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go as single bytes (1 or 0). Modules follow as a count and then each module in
     * order, and the Parcel constructor reads them back in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(navId)
        dest.writeString(navName)
        dest.writeInt(subNavId)
        dest.writeString(subNavName)
        dest.writeByte(if (tabIsDefault) 1.toByte() else 0.toByte())
        dest.writeByte(if (hasSubTab) 1.toByte() else 0.toByte())
        dest.writeInt(navStyle)
        dest.writeInt(lastModeId)
        dest.writeInt(lastIndex)
        dest.writeByte(if (lastIsEnd) 1.toByte() else 0.toByte())
        dest.writeByte(if (isIndexChange) 1.toByte() else 0.toByte())
        dest.writeInt(lastSelectedPosition)
        dest.writeInt(defaultSelectedSubNavId)
        dest.writeInt(defaultSelectPosition)
        dest.writeString(specialKey)
        val size = data.size
        dest.writeInt(size)
        for (i in 0 until size) {
            data[i].writeToParcel(dest, 0)
        }
    }

    /**
     * Null strings read back as empty. Any change to the field order here or in writeToParcel
     * corrupts every field that follows.
     */
    constructor(parcel: Parcel) : this() {
        navId = parcel.readInt()
        navName = parcel.readString() ?: ""
        subNavId = parcel.readInt()
        subNavName = parcel.readString() ?: ""
        tabIsDefault = parcel.readByte().toInt() != 0
        hasSubTab = parcel.readByte().toInt() != 0
        navStyle = parcel.readInt()
        lastModeId = parcel.readInt()
        lastIndex = parcel.readInt()
        lastIsEnd = parcel.readByte().toInt() != 0
        isIndexChange = parcel.readByte().toInt() != 0
        lastSelectedPosition = parcel.readInt()
        defaultSelectedSubNavId = parcel.readInt()
        defaultSelectPosition = parcel.readInt()
        specialKey = parcel.readString() ?: ""
        val size = parcel.readInt()
        val dataList: MutableList<JMHallModBean> = ArrayList(size)
        for (i in 0 until size) {
            // Each module reads its own fields through JMHallModBean.CREATOR, matching
            // JMHallModBean.writeToParcel.
            dataList.add(JMHallModBean.CREATOR.createFromParcel(parcel))
        }
        data = dataList
    }

    /**
     * Naming the companion CREATOR exposes it as the static Parcelable creator Android looks up.
     * It also holds TAG and parseTab.
     */
    companion object CREATOR : Parcelable.Creator<JMHallTabBean> {
        override fun createFromParcel(parcel: Parcel): JMHallTabBean {
            return JMHallTabBean(parcel)
        }

        override fun newArray(size: Int): Array<JMHallTabBean?> {
            return arrayOfNulls(size)
        }

        const val TAG = "HallTabBean"

        // 将大厅nav对象转为数据实体
        @JvmStatic
        fun parseTab(navigation: HomeNavTab): JMHallTabBean {
            val navBean = JMHallTabBean()
            navBean.navId = navigation.id
            navBean.navName = navigation.name
            navBean.tabIsDefault = navigation.isDefault
            navBean.navStyle = navigation.navStyle
            navBean.specialKey = navigation.specialKey

            for (packetData in navigation.modList) {
                if (packetData.dataType == 4) { //子nav导航
                    navBean.hasSubTab = true
                }
                val hallModBean = JMHallModBean(navBean.navId, 0,
                    navBean.navName, navBean.subNavName, packetData)

                if (hallModBean.isValidMod()) { // 是否为合法的模块数据
                    navBean.data.add(hallModBean)
                }
            }
            return navBean
        }
    }
}
