/*
 * Bottom-bar layout for admins and owners. When seated, both update variants use the shared chair
 * layout and add the queue count. When not seated, they hide the mic icon and choose a layout from
 * isNeedRank, the user's own queue index and the queue size. Both variants end by showing the
 * mic-manage button and the play-type control.
 */
package com.tellalor.sing.app.room.main.rolebottomview

import android.view.View

import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter

class JXRoomManager(presenter: JHRoomOperationViewPresenter) : JXRole(presenter) {

    /**
     * There are three cases. If the user is in the queue, the text shows their place, for example
     * index 2 of 5 gives "3/5". If others are queued, it shows the count, for example "4". With an
     * empty queue, the placeholder and rank icon are shown.
     */
    private fun noChair() {
        presenter.setUpMicTipVisibility(View.VISIBLE)

        // An index above -1 is read as a zero-based place; adding 1 makes it one-based for
        // display.
        if (presenter.getSelfRankIndex() > -1) {
            presenter.setOwnerRankVisibility(View.VISIBLE)
            presenter.setOwnerRankText("${presenter.getSelfRankIndex() + 1}/${presenter.rankingSize}")

            presenter.setRankIconVisibility(View.GONE)
            presenter.setMicPlaceHolderVisibility(View.GONE)
            return
        }

        if (presenter.rankingSize > 0) {
            presenter.setMicPlaceHolderVisibility(View.GONE)
            presenter.setRankIconVisibility(View.GONE)
            presenter.setOwnerRankVisibility(View.VISIBLE)
            presenter.setOwnerRankText("${presenter.rankingSize}")
            return
        }

        presenter.setOwnerRankVisibility(View.GONE)
        presenter.setMicPlaceHolderVisibility(View.VISIBLE)
        presenter.setRankIconVisibility(View.VISIBLE)
    }

    override fun onChair() {
        super.onChair()
        // On top of the base chair layout, a seated manager sees how many are queued, or nothing
        // when the queue is empty.
        if (presenter.rankingSize > 0) {
            presenter.setOwnerRankVisibility(View.VISIBLE)
            presenter.setOwnerRankText("${presenter.rankingSize}")
        } else {
            presenter.setOwnerRankVisibility(View.GONE)
        }
    }

    override fun updateBottomsUiOfOffOnlyRank() {
        if (presenter.isOnChair) {
            onChair()
        } else {
            presenter.setMikeIconVisibility(View.GONE)
            if (presenter.isNeedRank()) {
                noChair()
            } else {
                // When no ranking is needed, this variant shows the placeholder and tip and hides
                // all rank widgets.
                presenter.setMicPlaceHolderVisibility(View.VISIBLE)
                presenter.setUpMicTipVisibility(View.VISIBLE)
                presenter.setRankIconVisibility(View.GONE)
                presenter.setOwnerRankVisibility(View.GONE)
            }
        }
        // These run after every branch, so managers always see these controls.
        presenter.setMicManageBtnVisibility(true)
        presenter.setPlayTypeVisibility(true)
    }

    override fun updateBottomsUiOfOnOnlyRank() {
        if (presenter.isOnChair) {
            onChair()
        } else {
            presenter.setMikeIconVisibility(View.GONE)
            if (presenter.isNeedRank()) {
                noChair()
            } else {
                // Unlike the Off variant, this one still shows queue state when isNeedRank is
                // false.
                if (presenter.getSelfRankIndex() > -1) {
                    presenter.setUpMicTipVisibility(View.VISIBLE)
                    presenter.setOwnerRankVisibility(View.VISIBLE)
                    presenter.setOwnerRankText("${presenter.getSelfRankIndex() + 1}/${presenter.rankingSize}")
                    presenter.setRankIconVisibility(View.GONE)
                    presenter.setMicPlaceHolderVisibility(View.GONE)
                } else {
                    if (presenter.rankingSize > 0) {
                        // Unlike noChair, this case keeps the mic placeholder visible next to the
                        // queue count.
                        presenter.setMicPlaceHolderVisibility(View.VISIBLE)
                        presenter.setRankIconVisibility(View.GONE)
                        presenter.setOwnerRankVisibility(View.VISIBLE)
                        presenter.setUpMicTipVisibility(View.VISIBLE)
                        presenter.setOwnerRankText(presenter.rankingSize.toString())
                    }else{
                        presenter.setUpMicTipVisibility(View.VISIBLE)
                        presenter.setOwnerRankVisibility(View.GONE)
                        presenter.setMicPlaceHolderVisibility(View.VISIBLE)
                        presenter.setRankIconVisibility(View.VISIBLE)
                    }
                }
            }
        }
        presenter.setMicManageBtnVisibility(true)
        presenter.setPlayTypeVisibility(true)
    }
}
