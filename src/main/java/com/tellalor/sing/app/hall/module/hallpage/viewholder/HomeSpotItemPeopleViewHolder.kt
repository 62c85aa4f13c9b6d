/*
 * Binds discovery-feed entries of itemType 1 into a person card showing avatar, name, intro,
 * distance, online badge, an optional voice clip and a horizontal strip of background images.
 * Voice playback goes through the shared MediaPlayerManager singleton. While a clip plays, a
 * CountDownRunnable posted on mainHandler lowers the seconds label once a second, and the holder
 * keeps it in countDown so detach can remove it and re-attach can post it again. Each bind asks
 * the player whether this item's URL is playing to restore that state, and player callbacks
 * compare boundItemId so a recycled row is never updated for an item it no longer shows.
 */
package com.tellalor.sing.app.hall.module.hallpage.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.proto.DiscoveryItem

import com.bumptech.glide.Glide
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.spot.HomeMainSpotFragment
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.util.Throttle
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import router.Router

import app.display2.DensityUtil

import app.log.Logger

import app.dialog.common.MediaPlayerManager

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * The activity inflates the picture rows, and the fragment is told which clip and adapter position
 * were last started.
 */
class HomeSpotItemPeopleViewHolder(
    val activity: Activity,
    val fragment: HomeMainSpotFragment
) :
    ItemViewBinder<DiscoveryItem, HomeSpotItemPeopleViewHolder.ViewHolder>() {

    /**
     * One instance serves every row this binder creates, so the isThrottled check in the voice
     * click handler applies across rows, not per row.
     */
    private val coldTimer = Throttle(1000)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(
            inflate(
                parent,
                ITEM_ID
            )
        )
        // Registered once per holder at creation, not on each bind. On attach, any queued copy of
        // the runnable is removed before posting again, so the label never gets two ticks per
        // second.
        holder.itemView.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                holder.countDown?.let {
                    mainHandler.removeCallbacks(it)
                    mainHandler.postDelayed(it, 1000)
                }
            }

            // Removes the queued tick but leaves countDown set, which is what lets the attach
            // listener resume it.
            override fun onViewDetachedFromWindow(v: View) {
                stopCountDown(holder)
                holder.recordSvga.pauseAnimation()
            }
        })
        return holder
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Only items whose itemType is 1 go to this binder. The cast throws if the adapter passes
        // anything other than DiscoveryItem.
        return (anyData as DiscoveryItem).itemType == 1
    }

    override fun areItemsTheSame(oldItem: DiscoveryItem, newItem: DiscoveryItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only dequeues the runnable. Callers that want playback state gone also set countDown to null
     * themselves.
     */
    fun stopCountDown(holder: ViewHolder) {
        holder.countDown?.let { mainHandler.removeCallbacks(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: DiscoveryItem, position: Int) {
        GlideLoader.loadCircleAvatar(holder.header, JMPathData.getHeadImgUrl(data.icon))
        // Set before anything else so that player callbacks from an earlier bind of this holder
        // see a different id and return.
        holder.boundItemId = data.id
        holder.name.text = data.name
        holder.content.text = data.introduction
        // Zero or negative distance hides the label. A distance of 3 shows "3km".
        if (data.distance > 0){
            holder.location.visable()
            holder.location.text = "${data.distance}km"
        }else{
            holder.location.gone()
        }
        // An empty voiceUrl hides the whole record group and leaves the click listener from a
        // previous bind on a hidden view.
        if (data.voiceUrl.isNotEmpty()){
            holder.recordGroup.visable()
            holder.recordPlayingStatus.setImageResource(R.drawable.home_spot_item_record_icon)
            holder.recordTime.text = "${data.voiceTime}''"
            // Happens when a row returns to view while its clip is still playing. With voiceTime
            // 15 and current second 4, the label shows "11''" and then "10''" after one second.
            if (MediaPlayerManager.getInstance().isPlaying(data.voiceUrl)){
                // Any runnable from the previous bind is dequeued before being replaced, so it
                // cannot keep writing to the same TextView.
                stopCountDown(holder)
                holder.recordSvga.startAnimation()
                holder.recordPlayingStatus.setImageResource(R.drawable.home_spot_item_playing_record_icon)
                val countDown = data.voiceTime - MediaPlayerManager.getInstance().getCurrentSecond(data.voiceUrl)
                holder.recordTime.text = "${countDown}''"
                holder.countDown = CountDownRunnable(countDown, holder.recordTime)
                mainHandler.postDelayed(holder.countDown!!, 1000)
                Logger.debug(TAG, "continue play sound===$holder ${holder.recordTime.text}")
            }else{
                Logger.debug(TAG, "stop sound====$holder")
                stopCountDown(holder)
                // Clearing it also stops the attach listener from resuming a countdown for a clip
                // that is not playing.
                holder.countDown = null
                holder.recordSvga.pauseAnimation()
            }
            holder.recordBlock.setOnClickListener {
                if (coldTimer.isThrottled) {
                    return@setOnClickListener
                }
                if(MediaPlayerManager.getInstance().isPlaying(data.voiceUrl)) {
                    Logger.info(TAG, "stop play sound===$holder")
                    MediaPlayerManager.getInstance().stop(data.voiceUrl)
                    stopCountDown(holder)
                    holder.countDown = null
                    holder.recordPlayingStatus.setImageResource(R.drawable.home_spot_item_record_icon)
                    holder.recordSvga.pauseAnimation()
                }else {
                    Logger.info(TAG, "start play sound===$holder")
                    // Every clip is stopped first so only one plays at a time.
                    MediaPlayerManager.getInstance().stopAll()
                    stopCountDown(holder)
                    fragment.curPlaySoundUrl = data.voiceUrl
                    fragment.curPlaySoundPos = holder.bindingAdapterPosition
                    MediaPlayerManager.getInstance()
                        .play(data.voiceUrl, false, object : MediaPlayerManager.PlayerListener {
                            override fun onPrepared() {
                                // The holder may have been rebound to another item while the clip
                                // was preparing.
                                if (holder.boundItemId != data.id) return
                                holder.recordSvga.startAnimation()
                                holder.recordPlayingStatus.setImageResource(R.drawable.home_spot_item_playing_record_icon)
                                Logger.info(TAG, "onPrepared play sound===$holder")
                                // Counts from the full length. With voiceTime 15, the first tick
                                // shows "14''".
                                holder.countDown = CountDownRunnable(data.voiceTime, holder.recordTime)
                                mainHandler.postDelayed(holder.countDown!!, 1000)
                            }

                            // Restores the idle icon, stops the animation and shows the full
                            // duration again.
                            override fun onError() {
                                if (holder.boundItemId != data.id) return
                                Logger.info(TAG, "onError play sound===$holder")
                                stopCountDown(holder)
                                holder.countDown = null

                                holder.recordPlayingStatus.setImageResource(R.drawable.home_spot_item_record_icon)

                                holder.recordSvga.pauseAnimation()

                                holder.recordTime.text = "${data.voiceTime}''"
                            }

                            // Same reset as onError, so the row returns to its idle look once the
                            // clip ends.
                            override fun onComplete() {
                                if (holder.boundItemId != data.id) return
                                stopCountDown(holder)
                                holder.countDown = null
                                holder.recordPlayingStatus.setImageResource(R.drawable.home_spot_item_record_icon)
                                holder.recordSvga.pauseAnimation()
                                holder.recordTime.text = "${data.voiceTime}''"
                                Logger.info(TAG, "onComplete play sound===$holder")
                            }
                        })
                }
            }
            // With a voice block on the row, the name is allowed 6 ems instead of 5.
            holder.name.maxEms = 6
        }else{
            holder.name.maxEms = 5
            holder.recordGroup.gone()
        }
        if (data.backgroundImg.isNotEmpty()){
            holder.picList.visable()
            // A new layout manager and adapter are set on every bind, and the adapter captures
            // this bind's data for both item count and image URLs.
            holder.picList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            holder.picList.adapter = object : RecyclerView.Adapter<PeopleSpaceImage>(){
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleSpaceImage {
                    val view = LayoutInflater.from(activity).inflate(R.layout.home_spot_item_people_space_bg_img, parent, false)
                    return PeopleSpaceImage(view)
                }

                override fun onBindViewHolder(holder: PeopleSpaceImage, position: Int) {
                    // The image is center-cropped first, then all four corners are rounded by 8dp.
                    Glide.with(holder.spaceImg)
                        .load(JMPathData.getHeadImgUrl(data.backgroundImg[position]))
                        .transform(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                DensityUtil.dp2px(8f),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        .into( holder.spaceImg)
                    // Opens the same profile as tapping the row, with room id 0 and room type 0,
                    // and tracks the same analytics event.
                    holder.spaceImg.setOnClickListener {
                        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                            .withLong("playerid", data.id)
                            .withLong("room_id", 0L)
                            .withInt("room_type", 0)
                            .navigation()
                        AnalyticsHelper.trackDiscoverAnchorClickOther(data.id)
                    }
                }

                override fun getItemCount(): Int {
                    return data.backgroundImg.size
                }
            }

        }else{
            holder.picList.gone()
        }
        holder.sayHi.setOnClickListener {
            // The bean is built from the item's id and name, and both greeting flags are set
            // before it is passed to the chat screen.
            val bean = JMFriendBean.createSimpleBean(data.id, "", data.name)
            bean.isNeedGreet = true
            bean.isNeedHello = true
            Router.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", bean)
                .navigation();
            AnalyticsHelper.trackDiscoverAnchorClickHi(data.id)
        }
        // A tap anywhere on the card that no child handles opens the user's profile page.
        holder.itemView.setOnClickListener {
            Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", data.id)
                .withLong("room_id", 0L)
                .withInt("room_type", 0)
                .navigation()
            AnalyticsHelper.trackDiscoverAnchorClickOther(data.id)
        }
        if (data.online) {
            holder.online.visable()
        } else {
            holder.online.gone()
        }
    }

    /**
     * Looks up every child view once, so binds reuse the references.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<DiscoveryItem>(itemView) {
        val context = itemView.context
        val header: ImageView = itemView.findViewById(R.id.header)
        val online: ImageView = itemView.findViewById(R.id.online)
        val name: TextView = itemView.findViewById(R.id.name)
        val sayHi: ImageView = itemView.findViewById(R.id.say_hi)
        val content: TextView = itemView.findViewById(R.id.content)
        val picList: RecyclerView = itemView.findViewById(R.id.pic_list)

        val recordGroup: Group = itemView.findViewById(R.id.record_group)
        val recordTime: TextView = itemView.findViewById(R.id.record_time)
        val recordPlayingStatus: ImageView = itemView.findViewById(R.id.record_icon)
        val recordBlock: View = itemView.findViewById(R.id.record_block)
        val recordSvga: SVGAImageView = itemView.findViewById(R.id.record_sound_svga)
        val recordIcon: ImageView = itemView.findViewById(R.id.record_sound_icon)
        val location: TextView = itemView.findViewById(R.id.location)
        /**
         * Null unless this holder's clip is playing. It is kept while the row is detached so the
         * attach listener can resume it.
         */
        var countDown: CountDownRunnable? = null
        /**
         * Null until the first bind, then the id of the item currently shown.
         */
        var boundItemId: Long? = null
    }

    /**
     * Each run lowers the count by one, writes it as seconds, and posts itself again one second
     * later. It keeps running until removed with mainHandler.removeCallbacks, as stopCountDown and
     * the detach listener do.
     */
    class CountDownRunnable(
        private var countDown: Int,
        val textView: TextView
    ): Runnable{
        override fun run() {
            countDown--
            textView.text = "${countDown}''"
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Casts the inflated root directly, so the picture layout's root view must be an ImageView or
     * creation throws ClassCastException.
     */
    class PeopleSpaceImage(itemView: View) : RecyclerView.ViewHolder(itemView){
        val spaceImg: ImageView = itemView as ImageView
    }

    companion object{
        /**
         * The layout inflated for every card in onCreateViewHolder.
         */
        val ITEM_ID = R.layout.home_spot_item_people_layout
        const val TAG = "HomeSpotItemPeopleViewHolder"
    }
}
