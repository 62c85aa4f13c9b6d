/*
 * Bottom-bar layout for the owner. Neither variant checks isOnChair: both always show the mic
 * placeholder and mic icon and hide the up-mic tip and rank icon. The mic icon background follows
 * only isSpeakOnOff, without the ban check in JXRole.onChair. The variants differ only in whether
 * the queue count also requires isNeedRank.
 */
package com.tellalor.sing.app.room.main.rolebottomview

import android.view.View

import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter

class JXRoomOwner(presenter: JHRoomOperationViewPresenter) : JXRole(presenter) {


    override fun updateBottomsUiOfOffOnlyRank() {

        if (presenter.isNeedRank()) {
            // When rank mic is forbidden, the count is shown even for an empty queue, so the text
            // reads "0".
            if (presenter.rankingSize > 0 || presenter.isForbidRankMic()) {
                presenter.setOwnerRankText(presenter.rankingSize.toString())
                presenter.setOwnerRankVisibility(View.VISIBLE)
            } else {
                presenter.setOwnerRankVisibility(View.GONE)
            }
        } else {
            presenter.setOwnerRankVisibility(View.GONE)
        }
        presenter.setMicPlaceHolderVisibility(View.VISIBLE)
        presenter.setMikeIconVisibility(View.VISIBLE)
        presenter.setUpMicTipVisibility(View.GONE)

        presenter.setRankIconVisibility(View.GONE)
        if (presenter.isSpeakOnOff()) {
            presenter.showMikeIconBg(true)
        } else {
            presenter.showMikeIconBg(false)
        }

    }

    override fun updateBottomsUiOfOnOnlyRank() {

        // This variant skips the isNeedRank check and shows the count whenever the queue has
        // members or rank mic is forbidden.
        if (presenter.rankingSize > 0 || presenter.isForbidRankMic()) {
            presenter.setOwnerRankText(presenter.rankingSize.toString())
            presenter.setOwnerRankVisibility(View.VISIBLE)
        } else {
            presenter.setOwnerRankVisibility(View.GONE)
        }

        presenter.setMicPlaceHolderVisibility(View.VISIBLE)
        presenter.setMikeIconVisibility(View.VISIBLE)
        presenter.setUpMicTipVisibility(View.GONE)

        presenter.setRankIconVisibility(View.GONE)
        if (presenter.isSpeakOnOff()) {
            presenter.showMikeIconBg(true)
        } else {
            presenter.showMikeIconBg(false)
        }
    }
}
