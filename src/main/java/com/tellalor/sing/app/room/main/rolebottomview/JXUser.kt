/*
 * Bottom-bar layout for ordinary users. Seated users get the base chair layout with the queue
 * count hidden. Unseated users get a layout based on isNeedRank and their own place in the queue.
 * Both variants end by hiding the mic-manage button and the play-type control.
 */
package com.tellalor.sing.app.room.main.rolebottomview

import android.view.View

import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter

class JXUser(presenter: JHRoomOperationViewPresenter) : JXRole(presenter) {

    private fun noChair() {
        presenter.setUpMicTipVisibility(View.VISIBLE)

        // A user in the queue sees their one-based place, for example index 0 of 3 gives "1/3".
        // Otherwise the placeholder and rank icon are shown instead.
        when (presenter.getSelfRankIndex() > -1) {
            true -> {
                presenter.setOwnerRankVisibility(View.VISIBLE)
                presenter.setOwnerRankText("${presenter.getSelfRankIndex() + 1}/${presenter.rankingSize}")

                presenter.setRankIconVisibility(View.GONE)
                presenter.setMicPlaceHolderVisibility(View.GONE)
            }
            false -> {
                presenter.setOwnerRankVisibility(View.GONE)
                presenter.setMicPlaceHolderVisibility(View.VISIBLE)
                presenter.setRankIconVisibility(View.VISIBLE)
            }
        }
    }

    override fun onChair() {
        super.onChair()
        // Seated ordinary users never see the queue count.
        presenter.setOwnerRankVisibility(View.GONE)
    }

    override fun updateBottomsUiOfOffOnlyRank() {
        if (presenter.isOnChair) {
            onChair()
        } else {
            presenter.setMikeIconVisibility(View.GONE)

            if (presenter.isNeedRank()) {
                noChair()
            } else {
                // When no ranking is needed, the Off variant shows the placeholder and tip and
                // hides all rank widgets.
                presenter.setMicPlaceHolderVisibility(View.VISIBLE)
                presenter.setUpMicTipVisibility(View.VISIBLE)
                presenter.setRankIconVisibility(View.GONE)
                presenter.setOwnerRankVisibility(View.GONE)
            }
        }
        // These run after every branch, so ordinary users never see these controls.
        presenter.setMicManageBtnVisibility(false)
        presenter.setPlayTypeVisibility(false)
    }

    override fun updateBottomsUiOfOnOnlyRank() {

        if (presenter.isOnChair) {
            onChair()
        } else {
            presenter.setMikeIconVisibility(View.GONE)

            if (presenter.isNeedRank()) {
                noChair()
            } else {
                // Unlike the Off variant, this one still shows the user's own place when
                // isNeedRank is false.
                if (presenter.getSelfRankIndex() > -1) {
                    presenter.setUpMicTipVisibility(View.VISIBLE)
                    presenter.setOwnerRankVisibility(View.VISIBLE)
                    presenter.setOwnerRankText("${presenter.getSelfRankIndex() + 1}/${presenter.rankingSize}")

                    presenter.setRankIconVisibility(View.GONE)
                    presenter.setMicPlaceHolderVisibility(View.GONE)
                } else {
                    // Unlike noChair's not-queued case, this one hides the mic placeholder while
                    // showing the rank icon.
                    presenter.setMicPlaceHolderVisibility(View.GONE)
                    presenter.setUpMicTipVisibility(View.VISIBLE)
                    presenter.setRankIconVisibility(View.VISIBLE)
                    presenter.setOwnerRankVisibility(View.GONE)
                }
            }
        }
        presenter.setMicManageBtnVisibility(false)
        presenter.setPlayTypeVisibility(false)
    }
}
