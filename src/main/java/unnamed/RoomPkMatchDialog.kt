/*
 * A bottom dialog for room PK matching. It shows the user's own room cover, a flipping set of
 * match icons fetched from the server, a random-match button with an SVGA animation, and a list of
 * recommended rooms, each with an invite or cancel button. initViewAndData binds the views, gets
 * the activity-level match view model, wires the clicks and observes four LiveData streams. Every
 * match-related change is drawn by switchMatchUIStatus, which reads matchViewModel.isMatching. The
 * dialog dismisses itself when an invite status of true arrives or when the settings dialog is
 * opened.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renvovia.base.BottomDialog
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.base.kt.singleClick
import com.tellalor.roompk.R
import com.tellalor.roompk.ui.RoomPkSettingDialog
import com.tellalor.roompk.viewmodel.RoomPkMatchViewModel
import com.tellalor.sing.app.hall.module.game.PlayerAvatarsFlippingView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.viewmodel.RoomViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper

import app.display2.DensityUtil

import app.log.Logger

import app.net.request.RoomRequest

import pb.nano.JmRoomExt

class RoomPkMatchDialog : BottomDialog() {
    private lateinit var setting: ImageView
    internal lateinit var match_room_cover: PlayerAvatarsFlippingView
    private lateinit var my_room_cover: ImageView
    private lateinit var match_btn: TextView
    private lateinit var item_list: RecyclerView
    private lateinit var match_anim: SVGAImageView

    /**
     * Set in initViewAndData through ViewModelHelper.getActivityModel and null before that, so
     * members use safe calls; only the adapter setup forces it non-null.
     */
    private var matchViewModel: RoomPkMatchViewModel? = null
    /**
     * Scoped to this dialog fragment by viewModels(), separate from the activity-level match view
     * model; used here only to load the own room cover.
     */
    private val roomViewModel by viewModels<RoomViewModel>()

    private var roomListAdapter: MultipleViewTypeAdapter? = null

    /**
     * Sends the icon query and posts the response to the main handler before any view is touched.
     */
    private fun getMatchIcon() {
        val request = JmRoomExt.QueryRoomBattleMatchIconReq()
        object : RoomRequest.QueryRoomBattleMatchIconRequest(request) {
            override fun onResponse(result: JmRoomExt.QueryRoomBattleMatchIconRes?, isCache: Boolean) {
                Logger.info(RoomPkMatchViewModel.TAG, "getMatchIcon response $result")
                getMainHandler().post {
                    // A null result or no icons leaves the cover unchanged and not flipping.
                    result?.icons?.takeIf { it.isNotEmpty() }?.let {
                        match_room_cover.updateLoopAvatars(it)
                        match_room_cover.startFlipping()
                    }
                }
            }

            // Errors are only logged; the cover keeps its current state.
            override fun onError(result: DataException?, isCache: Boolean) {
                Logger.errorWithException(RoomPkMatchViewModel.TAG, "getMatchIcon error", result)
            }
        }.execute()
    }

    /**
     * Decodes pk_anim.svga from assets again on every call, then stepToFrame(0, true) starts
     * playback from the first frame.
     */
    private fun playMatchAnim() {
        val svgaParser: SVGAParser = SVGAParser.shareParser()
        svgaParser.decodeFromAssets("pk_anim.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                match_anim.setVideoItem(videoItem)
                match_anim.stepToFrame(0, true)
            }

            // A parse failure is only logged, so match_anim keeps whatever it showed before.
            override fun onError() {
                Logger.error("RoomPkMatchDialog", "svga onError: ")
            }
        }, null)
    }

    /**
     * Draws the button and animation from the current isMatching value; a null view model counts
     * as not matching and gets the idle look.
     */
    private fun switchMatchUIStatus() {
        if (matchViewModel?.isMatching == true) {
            match_btn.setBackgroundResource(R.drawable.matching_btn_bg)
            match_btn.text = getString(R.string.random_matching)
            playMatchAnim()
        } else {
            // The animation is stopped before the static match image is set, so the idle image
            // takes its place.
            match_anim.stopAnimation()
            match_btn.setBackgroundResource(R.drawable.match_btn_bg)
            match_btn.text = getString(R.string.random_match)
            match_anim.setImageResource(R.drawable.match_img)
        }
    }

    override fun getLayout(): Int {
        return R.layout.room_pk_match_dialog_layout
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg
    }

    override fun getHeightWidthRatio(): Float {
        return 0.6f
    }

    override fun initViewAndData() {
        setting = rootView.findViewById(R.id.setting)
        my_room_cover = rootView.findViewById(R.id.my_room_cover)
        match_btn = rootView.findViewById(R.id.match_btn)
        match_room_cover = rootView.findViewById(R.id.match_room_cover)
        item_list = rootView.findViewById(R.id.item_list)
        match_anim = rootView.findViewById(R.id.match_anim)

        matchViewModel = ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java)

        // Opens RoomPkSettingDialog on the activity's fragment manager and then closes this
        // dialog; the state-loss variants let both calls run after state has been saved.
        setting.singleClick {
            val roomPkSettingDialog = RoomPkSettingDialog()
            roomPkSettingDialog.showAllowingStateLoss(requireActivity().supportFragmentManager, "RoomPkSettingDialog")
            dismissAllowingStateLoss()
        }

        // The UI is redrawn from isMatching as it is before start or stop is called; the
        // matchStatusLiveData observer below also redraws whenever it emits.
        match_btn.singleClick {
            switchMatchUIStatus()
            if (matchViewModel?.isMatching == true) {
                matchViewModel?.stopMatch()
            } else {
                matchViewModel?.startMatch()
            }
        }

        match_room_cover.isNeedOutterLine = true
        // 45 dp is converted to pixels for the current screen density.
        match_room_cover.mAvatarSize = DensityUtil.dp2px(45f)
        getMatchIcon()

        GlideLoader.loadCircleAvatar(
            my_room_cover,
            JMPathData.getHeadImgUrl(roomViewModel?.getRoomCover())
        )

        // The adapter has a single binder; the !! throws if getActivityModel returned null.
        roomListAdapter = MultipleViewTypeAdapter.Builder()
            .ofFragment(this)
            .addItemViewBinder(RoomItemBinder(matchViewModel!!))
            .build()
        item_list.layoutManager = LinearLayoutManagerWrapper(requireContext())
        item_list.adapter = roomListAdapter

        // The query result arrives through roomListLiveData. The observer copies rooms into a
        // list, drops null entries and submits it; a null response or null rooms leaves the list
        // unchanged.
        matchViewModel?.queryRecommendRoom()
        matchViewModel?.roomListLiveData?.observe(viewLifecycleOwner, Observer {
            it?.rooms?.toList()?.let { it1 ->
                roomListAdapter?.submitList(it1.filterNotNull())
            }
        })

        // Only stage 1 triggers a redraw; other stages and null are ignored.
        matchViewModel?.roomBattleInfoLiveData?.observe(viewLifecycleOwner, Observer {
            if (it?.stage == 1) {
                switchMatchUIStatus()
            }
        })

        matchViewModel?.matchStatusLiveData?.observe(viewLifecycleOwner, Observer {
            switchMatchUIStatus()
        })

        // True closes the dialog; false does nothing.
        matchViewModel?.inviteStatusLiveData?.observe(viewLifecycleOwner, Observer {
            if (it) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Renders one recommended room and forwards invite taps to the shared match view model.
     */
    class RoomItemBinder(matchViewModel: RoomPkMatchViewModel) :
        ItemViewBinder<JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom, RoomItemHolder>() {
        private val matchViewModel = matchViewModel

        /**
         * Compares inviteId and id only, so a row is rebound when its invite state changes. For
         * example, the same id with inviteId going from empty to non-empty gives false, and the
         * row redraws as inviting; a change to nickname, title or icon alone does not.
         */
        override fun areContentsTheSame(
            oldItem: JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom,
            newItem: JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom
        ): Boolean {
            return oldItem.inviteId == newItem.inviteId && oldItem.id == newItem.id
        }

        /**
         * Rows are matched by room id.
         */
        override fun areItemsTheSame(
            oldItem: JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom,
            newItem: JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun onBindViewHolder(
            holder: RoomItemHolder,
            data: JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom,
            position: Int
        ) {
            GlideLoader.loadCircleAvatar(holder.header, JMPathData.getOssCdnUrl(data.icon))
            holder.name.text = data.nickname
            holder.roomIntro.text = data.title

            // A non-empty inviteId means an invite is pending, so a tap cancels that invite;
            // otherwise a tap sends an invite to data.id with 1 as the second argument. Both
            // branches set the background, text and listener because holders are recycled and must
            // not keep the previous row's state.
            if (data.inviteId.isNotEmpty()) {
                holder.inviteBtn.setBackgroundResource(R.drawable.inviteing_btn_bg)
                holder.inviteBtn.text = holder.context.getString(R.string.inviteing_pk)
                holder.inviteBtn.setOnClickListener {
                    matchViewModel.cancelPKInvite(data.inviteId)
                }
            } else {
                holder.inviteBtn.setBackgroundResource(R.drawable.invite_btn_bg)
                holder.inviteBtn.text = holder.context.getString(R.string.invite_pk)
                holder.inviteBtn.setOnClickListener {
                    matchViewModel.sendPKInvite(data.id, 1)
                }
            }

        }

        /**
         * Each holder is built from the ITEM_ID layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RoomItemHolder {
            return RoomItemHolder(inflate(parent, ITEM_ID))
        }

        /**
         * The adapter hands this binder only RecommendRoom items.
         */
        override fun dataCouldBind(anyData: Any): Boolean {
            return anyData is JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom
        }

        companion object {
            val ITEM_ID = R.layout.roompk_invite_item_layout
        }
    }

    /**
     * Looks up the row's views once at creation; onBindViewHolder reuses them for every item bound
     * to this holder.
     */
    class RoomItemHolder(itemView: View) :
        ItemViewHolder<JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom>(itemView) {
        val context = itemView.context
        val header = itemView.findViewById<ImageView>(R.id.header)
        val name = itemView.findViewById<TextView>(R.id.name)
        val roomIntro = itemView.findViewById<TextView>(R.id.room_info)
        val inviteBtn = itemView.findViewById<TextView>(R.id.invite_btn)
    }
}
