/*
 * Hosts the first step of the supervision-and-report flow. It reads the player id, name and avatar
 * from the extras that ReportUtil.reportUser puts in the intent, and places the step-one fragment
 * into the container.
 */
package com.tellalor.sing.app.room.report

import com.renvovia.base.BaseActivity
import com.dravivo.common.R

/**
 * 时时监督&举报
 */
class SupervisionAndReportActivity : BaseActivity() {
    override fun initViewAndData() {
        val intent = intent
        if (intent != null) {

            // A missing id becomes 0, and missing strings become empty.
            val playerId = intent.getLongExtra("playerid", 0)
            val playerName = intent.getStringExtra("playerName") ?: ""
            val playerAvatar = intent.getStringExtra("PLAYER_AVATAR") ?: ""
            // 添加第一步的Fragment
            if (supportFragmentManager.findFragmentById(R.id.fragment_sar_container) != null) return
            // Reached only when the container is empty, so a fragment restored after recreation is
            // not added twice.
            val fragment = SupervisionAndReportStep1Fragment.newInstance(playerId, playerName, playerAvatar)
            // commitAllowingStateLoss does not throw if the state is already saved, but then the
            // add may be lost.
            supportFragmentManager.beginTransaction().add(R.id.fragment_sar_container, fragment).show(fragment).commitAllowingStateLoss()
        }


    }

    override fun getLayout(): Int {
        return R.layout.activity_supervision_and_report
    }

}
