/*
 * Holds one module's display settings (title, control button, style, routes, empty-state image)
 * together with its decoded list of protobuf items, keyed by the navId/subNavId/modId triple. The
 * PageConfig, DataPacket and HomePageConfig paths all pass raw bytes plus a dataType code through
 * init(), which decodes the bytes with getRealList, records the last item's index in lastIndex and
 * clears the bytes. Later pages come in through appendModData and updateModData; these use the
 * same id triple and dataType checks and then refresh lastIndex. For Parcelable, each item is
 * written as its own protobuf byte array and read back with getItem. That decoding depends on
 * dataType being restored before the items.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.proto.ActivityBanner
import app.proto.ActivityListResponse
import app.proto.AnchorInfo
import app.proto.ApplicantListResponse
import app.proto.Banner2
import app.proto.DataPacket
import app.proto.FeedPost
import app.proto.GroupTrendItem
import app.proto.HomeCard
import app.proto.HomeCardList
import app.proto.HomePageConfig
import app.proto.ItemList
import app.proto.RankBoardList
import app.proto.ItemListMessage
import app.proto.AnchorInfoList
import app.proto.MediaOption
import app.proto.ModuleList
import app.proto.ModuleListResponse
import app.proto.NamedItem
import app.proto.NavTab
import app.proto.NavTabList
import app.proto.PageConfig
import app.proto.RankBoard
import app.proto.RecordListResponse
import app.proto.HallFriendBroadcast
import app.proto.RoomInfo5
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.CoreValue
import app.log.Logger
import event.EventBus
import java.util.Random

class JMHallModBean : Parcelable {
    var navId = 0
    var subNavId = 0
    var navName: String = ""
    var subNavName: String? = ""
    var modId = 0
    var title: String = ""
    var isShowTitle = false
    var ctrlBtnImgUrl: String = ""
    var isShowCtrlBtnImg = false
    var ctrlBtnRule = -1
    var dataType = -1
    /**
     * Raw protobuf bytes for the module's list. init() empties this array once it has been
     * decoded, so after construction it only holds data between an updateModData(HomePageConfig)
     * assignment and the init() call that follows it.
     */
    var dataByte: ByteArray = byteArrayOf()
    var isEnd = false
    var style = -1
    var classify: Array<MediaOption>? = null //过滤类型
    var router: String = ""
    var routerType = 0
    var isInsertMod = false //是否可插入模块
    var showNum = -1
    var emptyImg: String = ""
    var exposureNum = -1
    var followMsg: String = ""
    var isNew = false
    var filterClassify = 0
    var subStyle = -1
    var rightTopRoute: String = ""
    var emptyImgRoute: String = ""
    var top_pic: String = ""
    var top_dec: String = ""
    /**
     * Every constructor assigns this before returning, either through init() or directly, so
     * reading it on a finished object does not throw. reorderData and updateModData can swap in a
     * new list instance.
     */
    lateinit var dataList: MutableList<Any>
    var realData: Any? = null
    /**
     * Copied and parceled here but never set by this class, so it stays -1 unless a caller assigns
     * it.
     */
    var position = -1
    /**
     * The index field of the last decoded item, as computed by maxIndex. It is -1 when the list is
     * empty or the last item is a type that maxIndex does not handle.
     */
    var lastIndex = -1

    /**
     * Copies the module settings from the config and then decodes dataByte. init() must run last
     * because it reads the dataType and dataByte values that were just assigned.
     */
    constructor(navId: Int, subNavId: Int, navName: String, subNavName: String?, mod: PageConfig) {
        this.navId = navId
        this.subNavId = subNavId
        this.navName = navName
        this.subNavName = subNavName
        modId = mod.id
        title = mod.title
        isShowTitle = mod.isShowTitle
        ctrlBtnImgUrl = mod.ctrlBtnImgUrl
        isShowCtrlBtnImg = mod.isShowCtrlBtn
        ctrlBtnRule = mod.ctrlBtnRule
        dataType = mod.dataType
        dataByte = mod.dataByte
        isEnd = mod.isEnd
        style = mod.style
        classify = mod.classifys
        router = mod.route
        routerType = mod.routeType
        isInsertMod = mod.isInsterMod
        showNum = mod.showNum
        emptyImg = mod.emptyImg
        exposureNum = mod.exposureNum
        followMsg = mod.followMsg
        isNew = mod.isNew
        subStyle = mod.subPageStyle
        rightTopRoute = mod.rightTopRoute
        emptyImgRoute = mod.emptyImgRoute
        init()
    }

    /**
     * Takes only the ids and the payload. Title, style, routes and flags keep their defaults, so
     * style stays -1 and isValidMod() returns false for a bean built this way.
     */
    constructor(navId: Int, subNavId: Int, navName: String, subNavName: String?, mod: DataPacket) {
        this.navId = navId
        this.subNavId = subNavId
        this.navName = navName
        this.subNavName = subNavName
        modId = mod.id
        dataType = mod.dataType
        dataByte = mod.dataByte
        init()
    }

    /**
     * Copies the settings but starts with an empty dataList, so none of the source's items are
     * carried over. lastIndex is still copied from the source. dataByte is shared by reference,
     * and it is already empty if the source went through init().
     */
    constructor(bean: JMHallModBean) {
        navId = bean.navId
        subNavId = bean.subNavId
        navName = bean.navName
        subNavName = bean.subNavName
        modId = bean.modId
        title = bean.title
        isShowTitle = bean.isShowTitle
        ctrlBtnImgUrl = bean.ctrlBtnImgUrl
        isShowCtrlBtnImg = bean.isShowCtrlBtnImg
        ctrlBtnRule = bean.ctrlBtnRule
        dataType = bean.dataType
        dataByte = bean.dataByte
        isEnd = bean.isEnd
        style = bean.style
        router = bean.router
        routerType = bean.routerType
        isInsertMod = bean.isInsertMod
        showNum = bean.showNum
        emptyImg = bean.emptyImg
        exposureNum = bean.exposureNum
        followMsg = bean.followMsg
        isNew = bean.isNew
        position = bean.position
        lastIndex = bean.lastIndex
        filterClassify = bean.filterClassify
        subStyle = bean.subStyle
        rightTopRoute = bean.rightTopRoute
        emptyImgRoute = bean.emptyImgRoute
        top_pic = bean.top_pic
        top_dec = bean.top_dec
        dataList = ArrayList()
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them. Reordering either side
     * shifts every field that comes after the change.
     */
    constructor(parcel: Parcel) {
        navId = parcel.readInt()
        subNavId = parcel.readInt()
        navName = parcel.readString() ?: ""
        subNavName = parcel.readString()
        modId = parcel.readInt()
        title = parcel.readString() ?: ""
        isShowTitle = parcel.readByte().toInt() != 0
        ctrlBtnImgUrl = parcel.readString() ?: ""
        isShowCtrlBtnImg = parcel.readByte().toInt() != 0
        ctrlBtnRule = parcel.readInt()
        dataType = parcel.readInt()
        // A null array read from the parcel becomes an empty array, so the field is never null.
        dataByte = parcel.createByteArray() ?: byteArrayOf()
        isEnd = parcel.readByte().toInt() != 0
        style = parcel.readInt()
        router = parcel.readString() ?: ""
        routerType = parcel.readInt()
        isInsertMod = parcel.readByte().toInt() != 0
        showNum = parcel.readInt()
        emptyImg = parcel.readString() ?: ""
        exposureNum = parcel.readInt()
        followMsg = parcel.readString() ?: ""
        isNew = parcel.readByte().toInt() != 0
        position = parcel.readInt()
        lastIndex = parcel.readInt()
        filterClassify = parcel.readInt()
        subStyle = parcel.readInt()
        rightTopRoute = parcel.readString() ?: ""
        emptyImgRoute = parcel.readString() ?: ""
        top_pic = parcel.readString() ?: ""
        top_dec = parcel.readString() ?: ""
        // dataType is restored above, so getItem can pick the message class for each element.
        // Elements for which getItem returns null, such as dataType 5 or unknown codes, are
        // skipped, so the list can end up shorter than dataListSize.
        val dataListSize = parcel.readInt()
        dataList = ArrayList(dataListSize)
        for (i in 0 until dataListSize) {
            val byteArray: ByteArray = parcel.createByteArray() ?: byteArrayOf()
            val item = getItem(byteArray)
            if (item != null) {
                dataList.add(item)
            }
        }
    }

    /**
     * Gives the identity that isSameModData compares. For the seven handled message types it
     * returns the item's id widened to Long, and -1 for anything else.
     */
    private fun getDataId(data: Any?): Long {
        if (data is RoomInfo5) {
            return data.id.toLong()
        }
        if (data is Banner2) {
            return data.id.toLong()
        }
        if (data is AnchorInfo) {
            return data.id.toLong()
        }
        if (data is NavTab) {
            return data.id.toLong()
        }
        if (data is HallFriendBroadcast) {
            return data.id.toLong()
        }
        // Group trend items have no id of their own here, so the id of their nested groupInfo is
        // used.
        if (data is GroupTrendItem) {
            return (data as GroupTrendItem?)!!.groupInfo.id.toLong()
        }
        return if (data is FeedPost) {
            data.id.toLong()
        } else -1
    }

    /**
     * Returns dataList itself typed as read-only, not a copy, so it reflects any later change to
     * dataList.
     */
    val list: List<Any>
        get() = dataList

    /**
     * Order matters: decode first, then compute lastIndex from the new list, then drop the bytes
     * so the payload is not held twice.
     */
    private fun init() {
        dataList = getRealList(dataType, dataByte)
        lastIndex = maxIndex
        dataByte = byteArrayOf()
    }

    /**
     * Appends the other bean's items with no id or dataType check, unlike the
     * JMHallModMoreDataBean overload, and then moves lastIndex to the new tail.
     */
    fun appendModData(data: JMHallModBean) {
        dataList.addAll(data.list)
        lastIndex = maxIndex
    }

    /**
     * Ignores data aimed at a different module. For a match the route always changes, but the list
     * is only replaced when dataType agrees. lastIndex is recomputed in both cases.
     */
    fun updateModData(data: JMHallModMoreDataBean) {
        if (navId == data.navId && subNavId == data.subNavId && modId == data.modId) {
            router = data.route
            routerType = data.routeType
            if (dataType == data.dataType) {
                dataList = getRealList(data.dataType, data.dataByte)
            }
            lastIndex = maxIndex
        }
    }

    /**
     * Overwrites dataType and the other settings and then re-runs init(), so the current list is
     * thrown away and rebuilt from data.dataByte.
     */
    fun updateModData(data: HomePageConfig) {
        dataByte = data.dataByte
        routerType = data.routeType
        router = data.route
        filterClassify = data.fiterClassify
        subStyle = data.subPageStyle
        dataType = data.dataType
        top_pic = data.topPic
        top_dec = data.topString
        init()
    }

    /**
     * Decodes one parceled element as a single message, chosen by dataType. Code 0 gives Unit,
     * which is still added to the list. Code 5 and unlisted codes give null, and the caller drops
     * those.
     */
    private fun getItem(byteArray: ByteArray): Any? {
        when (dataType) {
            0 -> return Unit
            1 -> return MessageNano.mergeFrom(RoomInfo5(), byteArray)
            2 -> return MessageNano.mergeFrom(AnchorInfo(), byteArray)
            3 -> return MessageNano.mergeFrom(Banner2(), byteArray)
            4 -> return MessageNano.mergeFrom(NavTab(), byteArray)
            6 -> return MessageNano.mergeFrom(HallFriendBroadcast(), byteArray)
            7 -> return MessageNano.mergeFrom(HomeCard(), byteArray)
            8 -> return MessageNano.mergeFrom(RankBoard(), byteArray)
            9 -> return MessageNano.mergeFrom(ActivityBanner(), byteArray)
            10 -> return MessageNano.mergeFrom(NamedItem(), byteArray)
            11 -> return MessageNano.mergeFrom(GroupTrendItem(), byteArray)
            12 -> return MessageNano.mergeFrom(FeedPost(), byteArray)
        }
        return null
    }

    /**
     * Same guards as updateModData(JMHallModMoreDataBean). A matching dataType appends the decoded
     * page instead of replacing the list.
     */
    fun appendModData(data: JMHallModMoreDataBean) {
        if (navId == data.navId && subNavId == data.subNavId && modId == data.modId) {
            router = data.route
            routerType = data.routeType
            if (dataType == data.dataType) {
                dataList.addAll(getRealList(data.dataType, data.dataByte))
            }
            lastIndex = maxIndex
        }
    }

    /**
     * Only the last element is looked at. For example, if the tail is a RoomInfo5 with index 19,
     * the result is 19. An empty list gives -1.
     */
    val maxIndex: Int
        get() {
            if (dataList.size > 0) {
                return getLastIndexInner(dataList[dataList.size - 1])
            }
            return -1
        }

    /**
     * Handles the same seven message types as getDataId. Any other type, including HomeCard,
     * RankBoard, ActivityBanner, NamedItem and Unit, gives -1.
     */
    private fun getLastIndexInner(data: Any?): Int {
        if (data is RoomInfo5) {
            return data.index
        }
        if (data is Banner2) {
            return data.index
        }
        if (data is AnchorInfo) {
            return (data as AnchorInfo?)!!.index
        }
        if (data is NavTab) {
            return (data as NavTab?)!!.index
        }
        if (data is HallFriendBroadcast) {
            return data.index
        }
        if (data is GroupTrendItem) {
            return (data as GroupTrendItem?)!!.index
        }
        return if (data is FeedPost) {
            data.index
        } else -1
    }

    /**
     * Parses a list wrapper message for the given dataType code and returns its elements. Codes 0,
     * 5 and any unlisted value give an empty list.
     */
    fun getRealList(dataType: Int, bytes: ByteArray): MutableList<Any> {
        val list = ArrayList<Any>()
        try {
            when (dataType) {
                1 -> {
                    list.addAll(ItemListMessage.parseFrom(bytes).list)
                }
                2 -> {
                    list.addAll(AnchorInfoList.parseFrom(bytes).list)
                }
                3 -> {
                    // For dataType 3 with the unofficial flavor, the bytes are not parsed and the
                    // list stays empty.
                    if (!CoreValue.isUnofficialFlavor()) {
                        list.addAll(RecordListResponse.parseFrom(bytes).list)
                    }
                }
                4 -> {
                    list.addAll(NavTabList.parseFrom(bytes).list)
                }
                6 -> {
                    list.addAll(ItemList.parseFrom(bytes).list)
                }
                7 -> {
                    list.addAll(HomeCardList.parseFrom(bytes).list)
                }
                8 -> {
                    list.addAll(RankBoardList.parseFrom(bytes).list)
                }
                9 -> {
                    list.addAll(ActivityListResponse.parseFrom(bytes).list)
                }
                10 -> {
                    list.addAll(ApplicantListResponse.parseFrom(bytes).list)
                }
                11 -> {
                    list.addAll(ModuleList.parseFrom(bytes).list)
                }
                12 -> {
                    list.addAll(ModuleListResponse.parseFrom(bytes).list)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // A parse failure is reported and an empty list is returned, because addAll only runs
            // after parseFrom succeeds. Callers cannot tell this apart from a genuinely empty
            // module.
            EventBus.error(e.message)
        }
        return list
    }

    //只校验数据能否解析，成功时返回Unit，失败或类型不支持时返回null
    private fun getRealData(dataType: Int, data: ByteArray): Any? {
        return try {
            when (dataType) {
                0 -> Unit
                1 -> {
                    RankBoard.parseFrom(data)
                    Unit
                }
                2 -> {
                    RankBoard.parseFrom(data)
                    Unit
                }
                3 -> {
                    RoomInfo5.parseFrom(data)
                    Unit
                }
                4 -> {
                    Banner2.parseFrom(data)
                    Unit
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    //子模块是否显示标题，开启标题且有数据或有空态图时才显示
    fun needTitleLabel(): Boolean {
        return isShowTitle && (list.size > 0 || !TextUtils.isEmpty(emptyImg))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * dataByte is usually empty at this point because of init(). The items themselves are carried
     * by the count and the per-element byte arrays written at the end.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navId)
        parcel.writeInt(subNavId)
        parcel.writeString(navName)
        parcel.writeString(subNavName)
        parcel.writeInt(modId)
        parcel.writeString(title)
        parcel.writeByte((if (isShowTitle) 1 else 0).toByte())
        parcel.writeString(ctrlBtnImgUrl)
        parcel.writeByte((if (isShowCtrlBtnImg) 1 else 0).toByte())
        parcel.writeInt(ctrlBtnRule)
        parcel.writeInt(dataType)
        parcel.writeByteArray(dataByte)
        parcel.writeByte((if (isEnd) 1 else 0).toByte())
        parcel.writeInt(style)
        parcel.writeString(router)
        parcel.writeInt(routerType)
        parcel.writeByte((if (isInsertMod) 1 else 0).toByte())
        parcel.writeInt(showNum)
        parcel.writeString(emptyImg)
        parcel.writeInt(exposureNum)
        parcel.writeString(followMsg)
        parcel.writeByte((if (isNew) 1 else 0).toByte())
        parcel.writeInt(position)
        parcel.writeInt(lastIndex)
        parcel.writeInt(filterClassify)
        parcel.writeInt(subStyle)
        parcel.writeString(rightTopRoute)
        parcel.writeString(emptyImgRoute)
        parcel.writeString(top_pic)
        parcel.writeString(top_dec)
        // The item count goes first so the reading constructor knows how many byte arrays follow.
        parcel.writeInt(dataList.size)
        for (i in dataList.indices) {
            parcel.writeByteArray(MessageNano.toByteArray(dataList[i] as MessageNano))
        }
    }

    /**
     * Styles 1, 2 and 22 count as banner modules.
     */
    fun isBannerMod(): Boolean {
        return 1 == style || 2 == style || 22 == style
    }

    /**
     * Checks style, not dataType. It is true only for style 0.
     */
    val isDataTypeNone: Boolean
        get() = style == 0

    /**
     * Whitelist of style codes. Codes not listed, such as 14, 18 and 27 to 40, make the module
     * invalid.
     */
    fun isValidMod(): Boolean {
        return when (style) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 21, 20, 19, 22, 23, 24, 25, 26, 41 -> true
            else -> false
        }
    }

    val isSubNavMod: Boolean
        get() = 3 == style

    /**
     * True only for modules flagged new that hold at least 13 items, which is the same minimum
     * reorderData needs.
     */
    val isNewOrderMod: Boolean
        get() = isNew && dataList.size >= REORDER_LIMIT_COUNT

    //把第6~11条数据随机打乱后放到最前面
    @Synchronized
    fun reorderData() {
        // With fewer than REORDER_LIMIT_COUNT items the list is left as it is.
        if (dataList.size >= REORDER_LIMIT_COUNT) {
            // Takes elements 6 to 11. Each of the six passes below removes one random element from
            // this cache, so the six are moved in random order without repeats.
            val cache: MutableList<Any> = ArrayList(dataList.subList(6, 12))
            val front: MutableList<Any> = ArrayList(6)
            var i = 0
            while (i < 6) {
                var size = cache.size
                size = if (size == 0) 1 else size
                val random = Random().nextInt(size)
                Logger.info("HallModBean", "random = $random")
                val remove = cache.removeAt(random)
                front.add(remove)
                i++
            }
            // The result is the shuffled six, then the original first six, then everything from
            // index 12 on. For example, with 14 items a0..a13 this gives shuffle(a6..a11), a0..a5,
            // a12, a13.
            front.addAll(dataList.subList(0, 6))
            front.addAll(dataList.subList(12, dataList.size))
            // The size and the last element stay the same, so lastIndex remains correct without
            // being recomputed.
            dataList = front
        }
    }

    private fun isSameModType(other: JMHallModBean): Boolean {
        return dataType == other.dataType
    }

    fun isSameModId(other: JMHallModBean): Boolean {
        return navId == other.navId && subNavId == other.subNavId && modId == other.modId
    }

    fun isSameModData(other: JMHallModBean): Boolean {
        // Compares the id triple, dataType and size first, then each position's id from getDataId.
        // Types that getDataId does not handle all give -1, so two same-sized lists of such items
        // compare equal whatever their content.
        if (isSameModId(other) && isSameModType(other) && dataList.size == other.dataList.size) {
            val size = dataList.size
            for (i in 0 until size) {
                val dataId0 = getDataId(dataList[i])
                val dataId1 = getDataId(other.dataList[i])
                if (dataId0 != dataId1) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun toString(): String {
        return "HallModBean(navId=$navId, subNavId=$subNavId, navName='$navName', subNavName=$subNavName, modId=$modId, title='$title', isShowTitle=$isShowTitle, ctrlBtnImgUrl='$ctrlBtnImgUrl', isShowCtrlBtnImg=$isShowCtrlBtnImg, ctrlBtnRule=$ctrlBtnRule, dataType=$dataType, dataByte=${dataByte.contentToString()}, isEnd=$isEnd, style=$style, classify=${classify?.contentToString()}, router='$router', routerType=$routerType, isInsertMod=$isInsertMod, showNum=$showNum, emptyImg='$emptyImg', exposureNum=$exposureNum, followMsg='$followMsg', isNew=$isNew, filterClassify=$filterClassify, subStyle=$subStyle, rightTopRoute='$rightTopRoute', emptyImgRoute='$emptyImgRoute', top_pic='$top_pic', top_dec='$top_dec', dataList=$dataList, position=$position, lastIndex=$lastIndex)"
    }


    /**
     * Named CREATOR so that Android's Parcelable machinery can find it on the class.
     */
    companion object CREATOR : Parcelable.Creator<JMHallModBean> {
        override fun createFromParcel(parcel: Parcel): JMHallModBean {
            return JMHallModBean(parcel)
        }

        override fun newArray(size: Int): Array<JMHallModBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Minimum item count for reorderData and isNewOrderMod. It has to be at least 12 so that
         * subList(6, 12) is in range.
         */
        const val REORDER_LIMIT_COUNT = 13
    }
}
