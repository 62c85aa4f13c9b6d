/*
 * Shows the magic cube as a bottom sheet whose content is a navigation host. On setup it builds
 * the page graph in code, starting at the home page, and the pages then move between destinations
 * through that host's controller. It dismisses itself when an EmptyMateTicket event arrives on the
 * event bus.
 */
package com.tellalor.sing.roomplugins.magiccube

import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.display2.DensityUtil

import com.tellalor.sing.app.widgets.dialog.MVPBaseBottomSheetDialog
import com.tellalor.sing.service.room.basicmgr.EmptyMateTicket
import com.dravivo.common.R

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class MagicCubeDialog : MVPBaseBottomSheetDialog<Any, MagicCubePresenter>() {
    override fun getLayout() = R.layout.dialog_room_magic_cube

    /**
     * Converts 621 dp to pixels for the device density, so the sheet first opens at that height on
     * any screen.
     */
    override fun getPeekHeight(): Int = DensityUtil.dpToPx(621f)

    override fun getBackgroundDrawableResId() = R.drawable.transparent_bg

    override fun createPresenter() = MagicCubePresenter()

    /**
     * The cube's pages: home, with actions to the lucky ranking, the rules and the user's record.
     */
    override fun initViewAndData() {
        // The cast throws if the view with that id is missing or is not a NavHostFragment.
        val host = childFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Only home has outgoing actions, so the ranking, rules and record pages return through
        // navigateUp rather than through an action.
        host.navController.graph = host.navController.createGraph(R.id.magicCubeGraph, R.id.magicCubeHome) {
            fragment<MagicCubeHomeFragment>(R.id.magicCubeHome) {
                action(R.id.action_to_lucky_ranking) { destinationId = R.id.magicCubeRanking }
                action(R.id.action_to_rules_desc) { destinationId = R.id.magicCubeRules }
                action(R.id.action_to_my_record) { destinationId = R.id.magicCubeRecord }
            }
            fragment<MagicCubeLuckyRankingFragment>(R.id.magicCubeRanking)
            fragment<MagicCubeRuleDescFragment>(R.id.magicCubeRules)
            fragment<MagicCubeMyRecordFragment>(R.id.magicCubeRecord)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialog(event: EmptyMateTicket) {
        // Allowing state loss lets the dialog close even if the event arrives after its state has
        // been saved.
        dismissAllowingStateLoss()
    }
}
