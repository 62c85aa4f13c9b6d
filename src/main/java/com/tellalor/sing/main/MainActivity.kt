/*
 * Hosts the three main tabs in a ViewPager driven by a bottom bar. dataList pairs a key with the
 * fragment RouterManager returns, falling back to EmptyFragment when that is null, and MainAdapter
 * serves those pairs as pages.
 */
package com.tellalor.sing.main

import androidx.viewpager.widget.ViewPager
import com.chaychan.library.BottomBarLayout
import com.renvovia.app.BaseApplication
import com.renvovia.base.BaseActivity
import com.tellalor.sing.login.R
import com.tellalor.sing.manager.RouterManager

class MainActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var bottomBarLayout: BottomBarLayout

    /**
     * This is built when the activity is constructed, so the router receives the application
     * instance rather than the activity.
     */
    private val dataList = mutableListOf(
        "home" to (RouterManager.homePage(BaseApplication.sInstance) ?: EmptyFragment()),
        "msg" to (RouterManager.msgPage(BaseApplication.sInstance) ?: EmptyFragment()),
        "mime" to (RouterManager.mimePage(BaseApplication.sInstance) ?: EmptyFragment())
    )
    private val mAdapter by lazy { MainAdapter(supportFragmentManager, dataList) }
    override fun getLayout() = R.layout.app_main_activity

    override fun initViewAndData() {
        viewPager = rootView.findViewById(R.id.viewPager)
        bottomBarLayout = rootView.findViewById(R.id.bottomBarLayout)

        //  给ViewPager设置适配器
        viewPager.offscreenPageLimit = dataList.size
        // The off-screen limit set above equals the page count, so switching tabs does not destroy
        // the other tabs' fragments.
        viewPager.adapter = mAdapter
        //  将底部bar 与 ViewPager 绑定
        bottomBarLayout.setViewPager(viewPager)
    }


}
