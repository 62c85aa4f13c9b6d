/*
 * Bottom dialog that lists the occupied seats so a user can start an auction invite. onUpdate
 * binds the views, attaches the presenter (which then receives chair events), makes the blank area
 * dismiss the dialog, and fills the list. Tapping a row's invite button either opens
 * AuctionRelationDialog, when the seated player is the current user, or sends an invite through
 * the presenter. The dialog closes after any item click. Chair changes reported by the presenter
 * reload the list. When the dialog leaves the window, the presenter is detached and destroyed.
 */
package com.tellalor.sing.app.room.main.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.room.main.operation.rankmic.OnJQItemChildClickListener
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.service.room.bean.JMChairBean
import com.dravivo.common.R

class AuctionInviteDialog(context: Context) : HelperBottomDialog(context),
        IAuctionInviteView {


    companion object {
        @JvmStatic
        fun newInstance(context: Context): AuctionInviteDialog {
            return AuctionInviteDialog(context)
        }
    }

    /**
     * Created on first use, in initRecyclerView.
     */
    private val mAdapter: AuctionInviteListAdapter by lazy {
        AuctionInviteListAdapter(R.layout.item_auction_invite_list)
    }

    /**
     * Attached in onUpdate and detached in onDetachedFromWindow, so it receives seat events only
     * while the dialog is shown.
     */
    private val mPresenter by lazy {
        AuctionInvitePresenter()
    }

    private var mBlankViewAI: View? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * Detaching first unregisters the presenter from EventBus, so no further seat callbacks reach
     * this dialog once it is off screen.
     */
    override fun onDetachedFromWindow() {
        mPresenter.detachView()
        mPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun onUpdate(holder: ViewHelper?) {
        holder ?: return
        mBlankViewAI = holder.getView(R.id.mBlankViewAI)
        mRecyclerView = holder.getView(R.id.mRecyclerView)
        mPresenter.attachView(this)
        mBlankViewAI?.singleClick { dismiss() }
        initRecyclerView()
        loadMicSeatData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_auction_invite_dialog
    }

    private fun initRecyclerView() {
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = mAdapter
        mAdapter.setOnJQItemChildClickListener(object : OnJQItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                handleMicSeatListItemChildClick(view, position)
            }
        })
    }

    private fun loadMicSeatData() {
        // Keeps only chairs that have a player. For example, 8 chairs with 3 seated give 3 rows,
        // and seats with no player never appear.
        val chairList = mPresenter.getOnlyChairList()
        val listTemp = arrayListOf<JMChairBean>()
        chairList.forEach {
            if (it.chair.player != null) {
                listTemp.add(it)
            }
        }
        // Replaces the whole adapter data set with the filtered list.
        mAdapter.setNewInstance(listTemp)
    }

    private fun handleMicSeatListItemChildClick(view: View, position: Int) {
        Logger.infoMessage("WOOHOO_Auction---onItemChildClick, position=$position")
        // position comes from the holder's layoutPosition, which is read at click time in the
        // adapter.
        val chairBean = mAdapter.getItem(position)
        val jmChair = chairBean.chair
        jmChair?.let {
            val player = jmChair.player
            Logger.infoMessage("WOOHOO_Auction---onItemChildClick, player is null:${player == null}")
            // The adapter wires only this button, but the id is still checked before acting.
            if (view.id == R.id.inviteAuctionBtn) {
                player?.let {
                    // Tapping your own seat opens the relation picker with your own id instead of
                    // sending an invite.
                    if (mPresenter.isMe(it.id)) {
                        showSelectAuctionRelation(it.id)
                    } else {
                        mPresenter.inviteAuction(it.id)
                    }
                }
            }
        }
        // Runs on every item click, including when the chair or player is null.
        dismiss()
    }

    private fun showSelectAuctionRelation(targetId: Long) {
        AuctionRelationDialog.newInstance(mContext, targetId).show()
    }

    /**
     * The invite result changes nothing in this dialog.
     */
    override fun onAuctionInviteFailed() {
    }

    override fun onAuctionInviteSuccess() {
    }

    /**
     * Reached from any of the presenter's three chair-change events; it rebuilds the list from the
     * current chairs.
     */
    override fun onChairSeatChanged() {
        loadMicSeatData()
    }

}
