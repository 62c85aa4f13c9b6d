/*
 * Shows a card list of AnchorInfo entries using the hall_card_list_item_3 layout on top of
 * JYCommonBaseCardAdapter. The base adapter asks getViewHolder for a holder, initView binds the
 * holder's view fields through ButterKnife, and bindData then fills them from the entry at the
 * given position. The holder's get accessors throw while a field is null, so bindData depends on
 * initView having run first. Taps post a TimedEntry on the event bus, open the user's profile
 * through the router, or call enterRoom. Distance text comes from formatDistance, and two icons
 * follow flag bits tested through the current user session.
 */
package com.tellalor.sing.app.hall.hall.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.avatar.AvatarLoader
import event.EventBus
import butterknife.BindView
import butterknife.ButterKnife
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.proto.AnchorInfo
import app.room.TimedEntry
import router.Router
import app.service.ServiceLocator
import java.math.BigDecimal

class JACardItemNearbyListAdapter constructor(context: Context) : JYCommonBaseCardAdapter<JMBaseCardItemViewHolder<*>, AnchorInfo>(context, R.layout.hall_card_list_item_3) {
    /**
     * Each call wraps the adapter's itemView in a fresh holder; the base adapter decides when this
     * is called.
     */
    override fun getViewHolder(): JMBaseCardItemViewHolder<*> {
        return CardItemNearByViewHolder(itemView)
    }

    /**
     * Declared inner so bindData can reach the adapter's mContext for avatar loading. Every view
     * field starts null and is read only through the throwing getters further down.
     */
    inner class CardItemNearByViewHolder(itemView: View) : JMBaseCardItemViewHolder<AnchorInfo>(itemView) {
        /**
         * The fields are plain JVM fields with BindView ids so the binding class can assign them
         * directly; each id matches a lookup in that class's constructor.
         */
        @JvmField
        @BindView(R.id.head_rl)
        var mUserIconRl: RelativeLayout? = null

        @JvmField
        @BindView(R.id.hall_card_user_rl)
        var mUserRl: RelativeLayout? = null

        @JvmField
        @BindView(R.id.hall_card_user_iv)
        var mUserHeadIv: ImageView? = null

        @JvmField
        @BindView(R.id.hall_card_user_name_tv)
        var mUserNameTv: TextView? = null

        @JvmField
        @BindView(R.id.hall_card_user_gender_iv)
        var mUserGenderIv: ImageView? = null

        @JvmField
        @BindView(R.id.hall_card_user_signature_tv)
        var mUserSignatureTv: TextView? = null

        @JvmField
        @BindView(R.id.hall_card_user_position_tv)
        var mUserPositionTv: TextView? = null

        @JvmField
        @BindView(R.id.hall_card_user_distance_tv)
        var mUserDistanceTv: TextView? = null

        @JvmField
        @BindView(R.id.hall_card_user_enter_room_layout)
        var mUserEnterRoomLayout: RelativeLayout? = null

        @JvmField
        @BindView(R.id.hall_card_user_enter_room_iv)
        var mUserEnterRoomIv: ImageView? = null

        @JvmField
        @BindView(R.id.hall_card_user_quality_iv)
        var mUserQualityIv: ImageView? = null

        @JvmField
        @BindView(R.id.hall_card_user_singer_iv)
        var mUserSingerIv: ImageView? = null

        /**
         * Fills all twelve fields; if bindData ran before this, its first getter call would throw.
         */
        override fun initView(itemView: View) {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The list must not be null because of the !! check, and i must be a valid index; an empty
         * list returns right after the base call and leaves every view as it was.
         */
        override fun bindData(list: MutableList<AnchorInfo>?, i: Int) {
            super.bindData(list, i)
            if (list!!.isEmpty()) {
                return
            }
            val anchorInfo = list[i]
            // Listeners are replaced on each bind and capture this call's anchorInfo, so a reused
            // holder always acts on its current entry.
            getMUserIconRl().setOnClickListener { (EventBus.post(TimedEntry(anchorInfo.id, false))) }
            // The profile route always receives room_id 0 and room_type 0 alongside the anchor's
            // id as playerid.
            getMUserRl().setOnClickListener { Router.getInstance().build("/user/zone/MyUserinfoActivity").withLong("playerid", anchorInfo.id).withLong("room_id", 0L).withInt("room_type", 0).navigation() }
            AvatarLoader.loadCircleAvatarDefault(this@JACardItemNearbyListAdapter.mContext, anchorInfo.icon, getMUserHeadIv(), true)
            getMUserNameTv().setText(anchorInfo.name)
            // Only sex 1 gets the boy icon; every other value, including 0, shows the girl icon.
            if (anchorInfo.sex == 1) {
                getMUserGenderIv().setImageResource(R.drawable.skin_ic_dark_boy)
            } else {
                getMUserGenderIv().setImageResource(R.drawable.skin_ic_dark_girl)
            }
            getMUserSignatureTv().setText(anchorInfo.signature)
            getMUserPositionTv().setText(anchorInfo.municipality)
            getMUserDistanceTv().setText(formatDistance(anchorInfo.distances))
            getMUserEnterRoomLayout().setOnClickListener { enterRoom(anchorInfo.id, anchorInfo.roomId, anchorInfo.name, 2) }
            // A roomId of zero or less hides both the enter-room layout and its icon; the listener
            // stays attached but a gone view receives no taps.
            if (anchorInfo.roomId <= 0) {
                getMUserEnterRoomLayout().setVisibility(View.GONE)
                getMUserEnterRoomIv().setVisibility(View.GONE)
            } else {
                getMUserEnterRoomLayout().setVisibility(View.VISIBLE)
                getMUserEnterRoomIv().setVisibility(View.VISIBLE)
            }
            // Flag bits 35 and 36 of the player toggle the quality and singer icons
            if (ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getFlags()?.hasBit(anchorInfo.flag, 35L)==true) {
                // Shown only when hasBit returns true; a null session or null flags makes the
                // comparison false, so the else branch hides the icon.
                getMUserQualityIv().setVisibility(View.VISIBLE)
            } else {
                getMUserQualityIv().setVisibility(View.GONE)
            }
            // The session is looked up again for the second bit and follows the same null rule.
            if (ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getFlags()?.hasBit(anchorInfo.flag, 36L)==true) {
                getMUserSingerIv().setVisibility(View.VISIBLE)
            } else {
                getMUserSingerIv().setVisibility(View.GONE)
            }
        }

        /**
         * Negative input yields an empty string and values under 1000 are printed as whole metres,
         * so 500 gives "≤500m". From 1000 up the value is shown as kilometres with one decimal:
         * 1234 gives 1.234, which rounds to "≤1.2km", and 1000 gives "≤1.0km".
         */
        private fun formatDistance(distance: Int): String {
            if (distance < 0) {
                return ""
            }
            return if (distance < 1000) {
                "≤" + distance + "m"
            } else {
                // The division happens in float before rounding, so 1050 becomes 1.0499999 rather
                // than 1.05 and prints as "≤1.0km", while 1250 is exact and rounds up to "≤1.3km".
                val disFloat = distance / 1000.0f
                val bg = BigDecimal(disFloat.toDouble())
                "≤" + bg.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat() + "km"
            }
        }

        /**
         * Each getter returns its field or throws UninitializedPropertyAccessException while the
         * field is null, which is the case before initView and after unbind.
         */
        fun getMUserDistanceTv(): TextView = mUserDistanceTv ?: throw UninitializedPropertyAccessException("lateinit property mUserDistanceTv has not been initialized")

        fun getMUserEnterRoomIv(): ImageView = mUserEnterRoomIv ?: throw UninitializedPropertyAccessException("lateinit property mUserEnterRoomIv has not been initialized")

        fun getMUserEnterRoomLayout(): RelativeLayout = mUserEnterRoomLayout ?: throw UninitializedPropertyAccessException("lateinit property mUserEnterRoomLayout has not been initialized")

        fun getMUserGenderIv(): ImageView = mUserGenderIv ?: throw UninitializedPropertyAccessException("lateinit property mUserGenderIv has not been initialized")

        fun getMUserHeadIv(): ImageView = mUserHeadIv ?: throw UninitializedPropertyAccessException("lateinit property mUserHeadIv has not been initialized")

        fun getMUserIconRl(): RelativeLayout = mUserIconRl ?: throw UninitializedPropertyAccessException("lateinit property mUserIconRl has not been initialized")

        fun getMUserNameTv(): TextView = mUserNameTv ?: throw UninitializedPropertyAccessException("lateinit property mUserNameTv has not been initialized")

        fun getMUserPositionTv(): TextView = mUserPositionTv ?: throw UninitializedPropertyAccessException("lateinit property mUserPositionTv has not been initialized")

        fun getMUserQualityIv(): ImageView = mUserQualityIv ?: throw UninitializedPropertyAccessException("lateinit property mUserQualityIv has not been initialized")

        fun getMUserRl(): RelativeLayout = mUserRl ?: throw UninitializedPropertyAccessException("lateinit property mUserRl has not been initialized")

        fun getMUserSignatureTv(): TextView = mUserSignatureTv ?: throw UninitializedPropertyAccessException("lateinit property mUserSignatureTv has not been initialized")

        fun getMUserSingerIv(): ImageView = mUserSingerIv ?: throw UninitializedPropertyAccessException("lateinit property mUserSingerIv has not been initialized")

        /**
         * Each setter accepts only a non-null view; the binding class assigns the fields directly
         * instead of calling these setters.
         */
        fun setMUserDistanceTv(mUserDistanceTv: TextView) {
            this.mUserDistanceTv = mUserDistanceTv
        }

        fun setMUserEnterRoomIv(mUserEnterRoomIv: ImageView) {
            this.mUserEnterRoomIv = mUserEnterRoomIv
        }

        fun setMUserEnterRoomLayout(mUserEnterRoomLayout: RelativeLayout) {
            this.mUserEnterRoomLayout = mUserEnterRoomLayout
        }

        fun setMUserGenderIv(mUserGenderIv: ImageView) {
            this.mUserGenderIv = mUserGenderIv
        }

        fun setMUserHeadIv(mUserHeadIv: ImageView) {
            this.mUserHeadIv = mUserHeadIv
        }

        fun setMUserIconRl(mUserIconRl: RelativeLayout) {
            this.mUserIconRl = mUserIconRl
        }

        fun setMUserNameTv(mUserNameTv: TextView) {
            this.mUserNameTv = mUserNameTv
        }

        fun setMUserPositionTv(mUserPositionTv: TextView) {
            this.mUserPositionTv = mUserPositionTv
        }

        fun setMUserQualityIv(mUserQualityIv: ImageView) {
            this.mUserQualityIv = mUserQualityIv
        }

        fun setMUserRl(mUserRl: RelativeLayout) {
            this.mUserRl = mUserRl
        }

        fun setMUserSignatureTv(mUserSignatureTv: TextView) {
            this.mUserSignatureTv = mUserSignatureTv
        }

        fun setMUserSingerIv(mUserSingerIv: ImageView) {
            this.mUserSingerIv = mUserSingerIv
        }
    }
}
