/*
 * Shows a bottom dialog with three swipeable tabs: an online user list and two room rank pages,
 * and only the first rank page is given rankType 1. The tab list and both color lists are matched
 * by index, so they must keep the same length and order. The dialog registers on the event bus in
 * initVariable, unregisters in onDestroy, and closes itself when a ShowGiftEvent arrives.
 */
package com.tellalor.sing.room

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.display2.DensityUtil
import events.ShowGiftEvent
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.room.rank.style.JKRoomRankFragmentStyle
import com.tellalor.sing.app.widgets.JMIndexFragmentAdapter
import com.tellalor.sing.app.widgets.JMMagicIndicatorForViewPagerWidget
import com.tellalor.sing.login.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode

class RoomUserAndRankDialogFragment : BaseDialogFragment() {
    private lateinit var viewPager: ViewPager
    private lateinit var fragmentPagerIndicator: JMMagicIndicatorForViewPagerWidget

    /**
     * The pages are built once per dialog instance, and the titles are resolved at construction;
     * the third page gets no arguments.
     */
    private var dataList: MutableList<Pair<String, Fragment>> =
        mutableListOf(Pair(com.tellalor.base.kt.getString(R.string.online_user), OnlineUserListFragment()),
            Pair(com.tellalor.base.kt.getString(R.string.wealth_total), JKRoomRankFragmentStyle().apply {
                arguments = Bundle().apply { putInt("rankType", 1) }
            }),
            Pair(com.tellalor.base.kt.getString(R.string.charm_total), JKRoomRankFragmentStyle()))

    /**
     * Entry 0 colors the online user title, and the two rank titles share white tones.
     */
    private var mTitleSelectedColors = arrayListOf(Color.parseColor("#FF42D6C1"),
        Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"))

    private var mTitleNormalColors = arrayListOf(Color.parseColor("#FF949494"),
        Color.parseColor("#99FFFFFF"), Color.parseColor("#99FFFFFF"))

    override fun getLayout(): Int {
        return R.layout.fragment_room_user_and_rank
    }

    override fun initVariable(bundle: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
        EventBus.register(this)
    }

    override fun initViewAndData() {
        viewPager = rootView.findViewById(R.id.viewPager)
        fragmentPagerIndicator = rootView.findViewById(R.id.fragmentPagerIndicator)
        // With three tabs a limit of three keeps every page attached, so switching tabs does not
        // recreate them.
        viewPager.offscreenPageLimit = dataList.size
        val adapter = JMIndexFragmentAdapter(childFragmentManager)
        adapter.setData(dataList)
        viewPager.adapter = adapter
        fragmentPagerIndicator.setIndicatorColors(mTitleSelectedColors, mTitleNormalColors)
        fragmentPagerIndicator.setup(viewPager)
        fragmentPagerIndicator.addAll(dataList)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = DensityUtil.getScreenWidth()
            // Integer division runs before the multiply, so a 2341 pixel screen gives 585 × 3 =
            // 1755 pixels.
            attributes.height = DensityUtil.getScreenHeight() / 4 * 3
            window.attributes = attributes
            window.setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun showGiftView(action: ShowGiftEvent) {
        // Dismisses even after the fragment state is saved, where plain dismiss would throw.
        dismissAllowingStateLoss()
    }
}
