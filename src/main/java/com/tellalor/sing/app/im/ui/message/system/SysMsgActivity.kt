/*
 * Hosts the system message screen, padding its fragment container 36dp from the top and loading a
 * SysMsgFragment with the room-dialog flag off as its root.
 */
package com.tellalor.sing.app.im.ui.message.system

import android.os.Bundle
import android.widget.FrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

class SysMsgActivity : JMCommonBaseActivity<ISysMsg,SysMsgPresenter>() {

    private lateinit var fragment_layout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.init(this)
        setContentView(R.layout.activity_follow_me_his)
        val container=R.id.fragment_layout
        fragment_layout = findViewById(container)
        fragment_layout.setPadding(0, SizeUtils.dp2px(36f),0,0)
        // Skips loading when a SysMsgFragment already exists, for example one restored after
        // recreation, so no second copy is added.
        if (findFragment(SysMsgFragment::class.java) == null) {
            loadRootFragment( container , SysMsgFragment.newInstance(false));
        }
    }
}
