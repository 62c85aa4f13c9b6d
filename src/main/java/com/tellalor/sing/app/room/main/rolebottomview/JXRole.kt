/*
 * Base for role-specific updates of the room's bottom bar, all carried out through the shared
 * presenter. Subclasses implement the two rank update variants. onChair is the shared layout for a
 * seated user: the mic placeholder and mic icon are shown, and the up-mic tip and rank icon are
 * hidden.
 */
package com.tellalor.sing.app.room.main.rolebottomview

import android.view.View

import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter

abstract class JXRole(val presenter: JHRoomOperationViewPresenter) {

    open fun onChair() {
        presenter.setMicPlaceHolderVisibility(View.VISIBLE)
        presenter.setMikeIconVisibility(View.VISIBLE)
        presenter.setUpMicTipVisibility(View.GONE)
        presenter.setRankIconVisibility(View.GONE)

        // A speech ban wins over the speak switch, so a banned user's mic icon background stays
        // off even when speaking is on.
        if (presenter.isBanSpeak()) {
            presenter.showMikeIconBg(false)
            return
        }

        if (presenter.isSpeakOnOff()) {
            presenter.showMikeIconBg(true)
        } else {
            presenter.showMikeIconBg(false)
        }
    }


    abstract fun updateBottomsUiOfOnOnlyRank()

    abstract fun updateBottomsUiOfOffOnlyRank()

}
