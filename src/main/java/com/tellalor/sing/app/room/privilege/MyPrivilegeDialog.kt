/*
 * Shows the current user's privileges in a bottom dialog, one page for each privilege type code,
 * with a title strip of icon tabs bound to a ViewPager. The presenter is attached once the view
 * exists and reports results back through the view callbacks. On a successful fetch, entries from
 * the privilege config are merged with the privileges the user owns into per-code lists, and those
 * lists are handed to each tab's fragment on the UI thread. When a fragment reports a selected
 * item, the bottom panel shows it, and Wear or Unload asks the presenter to switch it; a
 * successful switch fetches the whole list again.
 */
package com.tellalor.sing.app.room.privilege

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.renvovia.base.BottomDialog
import com.tellalor.sing.app.room.privilege.bean.PrivilegeItemInfo
import com.tellalor.sing.app.room.privilege.widget.MyPrivilegePagerTitleView
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.JMCommonNavigator
import com.dravivo.common.R
import toast.ToastUtil
import pb.nano.JmCommonExt
import com.tellalor.sing.widget.indicateView.MagicIndicatorBinder
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.CommonNavigatorAdapter
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as the presenter's view and as the listener that every tab fragment reports its selected
 * item to.
 */
class MyPrivilegeDialog: BottomDialog(), IMyPrivilegeView, PrivilegeFragment.OnSelectPrivilegeItemListener {


    /**
     * Tab per privilege type code, filled by initTabList; its size is the page count for both the
     * navigator and the pager.
     */
    private val mTabList: MutableMap<String, Tab> = mutableMapOf()

    /**
     * Item lists keyed by privilege type code. Each list created for a tab is registered here
     * under the tab's key, and fetch results are written into these lists in place.
     */
    private val mDataList: ConcurrentHashMap<String, ArrayList<PrivilegeItemInfo>> = ConcurrentHashMap()

    private lateinit var mViewPager: ViewPager

    private lateinit var mMagicIndicator: JMMagicIndicator
    private lateinit var mNavigator: JMCommonNavigator

    private var mPresenter: MyPrivilegePresenter = MyPrivilegePresenter()

    private lateinit var mPrivilegeItemInfoContainer: ConstraintLayout
    private lateinit var mPrivilegeItemNameTV: TextView
    private lateinit var mTermOfValidityTV: TextView
    private lateinit var mUnloadBtn: TextView
    private lateinit var mWearBtn: TextView
    private lateinit var mTopView4Click: View
    /**
     * The item whose details the panel shows; the Wear and Unload buttons act on it, and they do
     * nothing while it is null.
     */
    var mSelectedPrivilegeItem: PrivilegeItemInfo? = null

    private var mTitleTextRes: Array<Int> = arrayOf(R.string.UserPrivilege_Special_ID,
            R.string.UserPrivilege_Frame,
            R.string.UserPrivilege_Entrance,
            R.string.UserPrivilege_Bubble,
            R.string.UserPrivilege_Medal)

    /**
     * Indexed by page position, not by type code, so the order must follow getTabKey: position 4
     * is code "22" and takes the chat message icon.
     */
    private var mSelectedIconRes: Array<Int> = arrayOf(R.mipmap.ic_privilege_id_selected,
            R.mipmap.ic_tab_headdress_selected,
            R.mipmap.ic_tab_car_selected,
            R.mipmap.ic_privilege_medal_selected,
            R.mipmap.ic_privilege_chat_msg_selected_bg,
            R.mipmap.privilege_color_name_selected,
            R.mipmap.privilege_custom_mic_selected)

    /**
     * Same position order as mSelectedIconRes, and it needs the same length, one entry per tab.
     */
    private var mUnSelectedIconRes: Array<Int> = arrayOf(R.mipmap.ic_privilege_id_unselected,
            R.mipmap.ic_tab_headdress_unselected,
            R.mipmap.ic_tab_car_unselected,
            R.mipmap.ic_privilege_medal_unselected,
            R.mipmap.ic_privilege_chat_msg_unselected_bg,
            R.mipmap.privilege_color_name_unselected,
            R.mipmap.privilege_custom_mic_unselected)

    private var selectedTabColor = 0
    private var normalTabColor = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
    }

    override fun initVariable(arguments: Bundle?) {
        super.initVariable(arguments)
        selectedTabColor = resources.getColor(R.color.white)
        normalTabColor = Color.parseColor("#C8C9CD")
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg
    }

    override fun getHeightWidthRatio(): Float {
        return 0.679f
    }

    override fun getLayout(): Int = R.layout.dialog_my_privilege

    /**
     * The views must be bound before the tabs are built, because setTabAndViewPager reads
     * mViewPager and mMagicIndicator.
     */
    override fun initViewAndData() {
        mUnloadBtn = rootView.findViewById(R.id.mUnloadBtn)
        mWearBtn = rootView.findViewById(R.id.mWearBtn)
        mTopView4Click = rootView.findViewById(R.id.mTopView4Click)
        mViewPager = rootView.findViewById(R.id.mViewPager)
        mMagicIndicator = rootView.findViewById(R.id.mMagicIndicator)
        mPrivilegeItemInfoContainer = rootView.findViewById(R.id.mPrivilegeItemInfoContainer)
        mPrivilegeItemNameTV = rootView.findViewById(R.id.mPrivilegeItemNameTV)
        mTermOfValidityTV = rootView.findViewById(R.id.mTermOfValidityTV)
        setListener(mUnloadBtn, mWearBtn, mTopView4Click)
        initTabList()
        setTabAndViewPager()
    }

    /**
     * Lists that survive from an earlier view are emptied first. Each key then gets a new fragment
     * and a new empty list, and that list is stored in mDataList under the same key. Codes "0" and
     * "3" are built with sortVip false.
     */
    private fun initTabList() {
        resetAllPrivilegeList()
        mTabList.clear()
        mTabList["20"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["20"] = it
                }, sortVip = true, listener = this), Bundle(), getString(R.string.ColorfulNicknames))
        mTabList["21"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["21"] = it
                }, sortVip = true, listener = this), Bundle(), getString(R.string.Mic))
        mTabList["0"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["0"] = it
                }, sortVip = false, listener = this), Bundle(), getString(R.string.UserPrivilege_Special_ID))
        mTabList["1"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["1"] = it
                }, sortVip = true, listener = this), Bundle(), getString(R.string.UserPrivilege_Frame))
        mTabList["2"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["2"] = it
                }, sortVip = true, listener = this), Bundle(), getString(R.string.UserPrivilege_Entrance))
        mTabList["22"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["22"] = it
                }, sortVip = true, listener = this), Bundle(), getString(R.string.UserPrivilege_Bubble))
        mTabList["3"] =
                Tab(PrivilegeFragment.newInstance(arrayListOf<PrivilegeItemInfo>().also {
                    mDataList["3"] = it
                }, sortVip = false, listener = this), Bundle(), getString(R.string.UserPrivilege_Medal))
    }

    /**
     * Empties each list in place instead of replacing it, so the list objects stored under each
     * key stay the same.
     */
    private fun resetAllPrivilegeList() {
        for ((_, value) in mDataList) {
            value.clear()
        }
    }

    /**
     * The navigator and the pager both take their count from mTabList, and they turn a page
     * position into a type code through getTabKey.
     */
    private fun setTabAndViewPager() {
        mNavigator = JMCommonNavigator(requireContext())
        mNavigator.adapter = object: CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return MyPrivilegePagerTitleView(context).apply {
                    // If a position has no tab, the title falls back to an empty string instead of
                    // failing.
                    setTitle(mTabList[getTabKey(index)]?.tabName ?: "")
                    setSelectedIconResId(mSelectedIconRes[index])
                    setUnSelectedIconResId(mUnSelectedIconRes[index])
                    setOnClickListener {
                        Logger.info("WOOHOO_IM", "MyPrivilegeDialog tab position:${index}")
                        mViewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator line is drawn; selection is shown by the title view's selected and
                // unselected icons.
                return null
            }
        }
        mMagicIndicator.navigator = mNavigator
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {

            override fun getItem(position: Int): Fragment {
                // Falls back to a new empty PrivilegeFragment when a position maps to no tab.
                return mTabList[getTabKey(position)]?.fragment ?: PrivilegeFragment()
            }

            override fun getCount(): Int {
                return mTabList.size
            }
        }
        // A limit equal to the tab count keeps every page's fragment alive, so later list updates
        // reach tabs that are off screen.
        mViewPager.offscreenPageLimit = mTabList.size
        // TAB_INDEX is a page position, not a type code. For example, 4 opens the "22" bubble
        // page. The indicator is set to the same position before it is bound to the pager.
        val position = arguments?.getInt("TAB_INDEX", 0) ?: 0
        mViewPager.currentItem = position
        mMagicIndicator.onPageSelected(position)
        MagicIndicatorBinder.bind(mMagicIndicator, mViewPager)
    }

    /**
     * Maps a page position to a type code: 0 to "0", 1 to "1", 2 to "2", 3 to "3", 4 to "22", 5 to
     * "20" and 6 to "21". Any other position also gives "0".
     */
    private fun getTabKey(index: Int): String {
        return when (index) {
            1 -> {
                "1"
            }
            2 -> {
                "2"
            }
            3 -> {
                "3"
            }
            4 -> {
                "22"
            }
            5 -> {
                "20"
            }
            6 -> {
                "21"
            }
            else -> {
                "0"
            }
        }
    }

    /**
     * Builds the lists in two passes. First, config entries with vipLevel above zero become
     * placeholder items carrying only the code and config id. Then each owned privilege replaces
     * the placeholder with the same config id, or is appended. Config entries of code "0" are
     * skipped, so the special ID page holds only owned items.
     */
    override fun onGetUserPrivilegesSuccess(data: List<JmCommonExt.UserPrivilege>) {
        resetAllPrivilegeList()
        Logger.info(TAG, "特权列表数量：${data.size}")
        // 整理特权配置列表
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.let {
            for (index in it.indices) {
                val privilegeItem = it[index]
                when (privilegeItem.privilegeTypeCode) {
                    "21",
                    "20",
                    "1",
                    "2",
                    "22",
                    "3" -> {
                        if (mDataList[privilegeItem.privilegeTypeCode] == null) {
                            mDataList[privilegeItem.privilegeTypeCode] = arrayListOf()
                        }
                        JmCommonExt.UserPrivilege().also { privilege ->
                            privilege.privilegeTypeCode = privilegeItem.privilegeTypeCode
                            privilege.userPrivilegeConfId = privilegeItem.userPrivilegeConfId
                            // 等级特权特殊自定义一下
                            if (privilegeItem.vipLevel > 0) {
                                mDataList[privilegeItem.privilegeTypeCode]?.add(PrivilegeItemInfo(privilege).also {
                                    it.setVipLevel(privilegeItem.vipLevel)
                                })
                                mDataList[privilegeItem.privilegeTypeCode]?.let { list ->
                                    if (list.size > 1) {
                                        // Sorting after each add keeps every placeholder list
                                        // ordered by needVipLevel.
                                        list.sortBy { it.needVipLevel }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (data.isNotEmpty()) {
            // 整理服务器返回的已有特权列表
            for (index in data.indices) {
                val privilegeItem = data[index]
                // Creates lists for codes that have no tab. updatePrivilegePages only walks
                // mTabList keys, so items of those codes are stored but never shown.
                if (mDataList[privilegeItem.privilegeTypeCode] == null) {
                    mDataList[privilegeItem.privilegeTypeCode] = arrayListOf()
                }
                when (privilegeItem.privilegeTypeCode) {
                    "21",
                    "20",
                    "1",
                    "2",
                    "22",
                    "3" -> {
                        mDataList[privilegeItem.privilegeTypeCode]?.let {
                            var matchIndex = -1
                            var matchItem: PrivilegeItemInfo? = null
                            // The loop does not stop at the first hit, so with duplicate config
                            // ids the last matching entry is the one replaced.
                            for ((itemIndex, item) in it.withIndex()) {
                                if (item.userPrivilegeConfId == privilegeItem.userPrivilegeConfId) {
                                    matchIndex = itemIndex
                                    matchItem = item
                                }
                            }
                            if (matchIndex >= 0) {
                                // The owned item takes the place of the placeholder but keeps the
                                // placeholder's cornerMark and micIcon.
                                mDataList[privilegeItem.privilegeTypeCode]?.set(matchIndex, PrivilegeItemInfo(privilegeItem).also {
                                    it.cornerMark = matchItem?.cornerMark
                                    it.micIcon = matchItem?.micIcon
                                })
                            } else {
                                mDataList[privilegeItem.privilegeTypeCode]?.add(PrivilegeItemInfo(privilegeItem))
                            }
                        }
                    }
                    else -> {
                        // Codes outside the six above, such as "0", are always appended without
                        // matching.
                        mDataList[privilegeItem.privilegeTypeCode]?.add(PrivilegeItemInfo(privilegeItem))
                    }
                }
            }
        }
        updatePrivilegePages()
    }

    /**
     * Fetches the full list again instead of patching one item, so the worn state shown on every
     * tab is refreshed together.
     */
    override fun onSwitchPrivilegeSuccess(data: LongArray) {
        Logger.info(TAG, "切换特权操作成功:${data}")
        mPresenter.getUserPrivileges()
    }

    override fun onSwitchPrivilegeFailed(msg: String) {
        ToastUtil.show(msg)
    }

    override fun onDestroyView() {
        // Tells the presenter before the base view is torn down.
        mPresenter.onDestroyView()
        super.onDestroyView()
    }

    /**
     * The fragment updates are posted to the UI thread. Only codes "20" and "21" are sorted by VIP
     * level here, although most tabs were created with sortVip true.
     */
    private fun updatePrivilegePages() {
        requireActivity().runOnUiThread {
            mTabList.entries.forEach {
                mDataList[it.key]?.let {dataList ->
                    if (it.key == "20" || it.key == "21") {
                        mTabList[it.key]?.fragment?.updatePrivilegeList(dataList, needVipSort = true)
                    } else {
                        mTabList[it.key]?.fragment?.updatePrivilegeList(dataList, needVipSort = false)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mWearBtn || v == mUnloadBtn) {
            mSelectedPrivilegeItem?.let {
                // Both buttons send the negated state. A worn item (ifValid true) asks to be taken
                // off, and one not worn asks to be worn.
                mPresenter.switchUserPrivilege(it.userPrivilegeRelId, !it.ifValid)
            }
        } else if (v == mTopView4Click) {
            // Tapping the area above the sheet closes the dialog.
            dismissAllowingStateLoss()
        }
    }

    private fun updatePrivilegeItemInfo(selectedItem: PrivilegeItemInfo) {
        // For the special ID type, the panel shows the ID value (privilegeData) instead of the
        // privilege name.
        if (selectedItem.privilegeTypeCode == "0") {
            mPrivilegeItemNameTV.text = selectedItem.privilegeData
        } else {
            mPrivilegeItemNameTV.text = selectedItem.privilegeNm
        }
        mTermOfValidityTV.text = getTermOfValidityStr(selectedItem.remainSec)
        // Exactly one button is visible: Unload for a worn item and Wear for one that is not worn.
        mWearBtn.visibility = if (selectedItem.ifValid) View.GONE else View.VISIBLE
        mUnloadBtn.visibility = if (selectedItem.ifValid) View.VISIBLE else View.GONE
    }

    /**
     * A null item hides the whole info panel, and any other item fills the panel and shows it.
     */
    override fun onPrivilegeItemSelected(item: PrivilegeItemInfo?) {
        mSelectedPrivilegeItem = item
        if (mSelectedPrivilegeItem == null) {
            mPrivilegeItemInfoContainer.visibility = View.GONE
        } else {
            mPrivilegeItemInfoContainer.visibility = View.VISIBLE
            updatePrivilegeItemInfo(mSelectedPrivilegeItem!!)
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }


    /**
     * The tab's fragment, its arguments and its title.
     */
    class Tab(var fragment: PrivilegeFragment, var args: Bundle, var tabName: String)

    companion object {

        const val ONE_DAY_IN_SECONDS = 24 * 60 * 60

        const val ONE_HOUR_IN_SECONDS = 60 * 60

        const val ONE_MINUTE_IN_SECONDS = 60

        /**
         * 315,360,000 seconds, which still fits in an Int. Any remaining time at or above it is
         * shown as permanent.
         */
        const val TEN_YEARS_IN_SECONDS = 365 * 24 * 60 * 60 * 10

        const val TAG = "MyPrivilegeDialog"

        var PRIVILEGEDLG_PAG = 0

        @JvmStatic
        fun getTermOfValidityStr(termOfValidityInSeconds: Long): String {
            if (termOfValidityInSeconds >= TEN_YEARS_IN_SECONDS) {
                return AppEnv.getString(R.string.UserPrivilege_Forever)
            } else if (termOfValidityInSeconds >= ONE_DAY_IN_SECONDS) {
                val countDay =
                    if ((termOfValidityInSeconds - ONE_DAY_IN_SECONDS * (termOfValidityInSeconds / ONE_DAY_IN_SECONDS)) / ONE_HOUR_IN_SECONDS > 0L) {
                        termOfValidityInSeconds / ONE_DAY_IN_SECONDS + 1
                    } else {
                        termOfValidityInSeconds / ONE_DAY_IN_SECONDS
                    }
                return AppEnv.getFormattedString(R.string.UserPrivilege_DayTime, countDay.toString())
            } else if (termOfValidityInSeconds >= ONE_HOUR_IN_SECONDS) {
                val countHour =
                    if ((termOfValidityInSeconds - ONE_HOUR_IN_SECONDS * (termOfValidityInSeconds / ONE_HOUR_IN_SECONDS)) / ONE_MINUTE_IN_SECONDS > 0) {
                        termOfValidityInSeconds / ONE_HOUR_IN_SECONDS + 1
                    } else {
                        termOfValidityInSeconds / ONE_HOUR_IN_SECONDS
                    }
                return AppEnv.getFormattedString(R.string.UserPrivilege_TimeHour, countHour.toString())
            } else if (termOfValidityInSeconds >= ONE_MINUTE_IN_SECONDS) {
                val countMin =
                    if (termOfValidityInSeconds % ONE_MINUTE_IN_SECONDS > 0) {
                        termOfValidityInSeconds / ONE_MINUTE_IN_SECONDS + 1
                    } else {
                        termOfValidityInSeconds / ONE_MINUTE_IN_SECONDS
                    }
                return AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, countMin.toString())
            } else {
                return ""
            }
        }
    }

}
