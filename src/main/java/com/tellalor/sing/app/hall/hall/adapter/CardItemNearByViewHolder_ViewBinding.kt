/*
 * Connects the nearby card view holder to its layout through ButterKnife: the constructor looks up
 * twelve child views of the item view by id and stores them in the holder's fields, and unbind
 * sets those same fields and its own target back to null. ButterKnife.bind finds this class by the
 * holder's binary name plus _ViewBinding, so its name and package have to stay in step with the
 * holder class.
 */
package com.tellalor.sing.app.hall.hall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.dravivo.common.R

class `JACardItemNearbyListAdapter$CardItemNearByViewHolder_ViewBinding` : Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind call
     * is detected and rejected.
     */
    @JvmField
    var target: JACardItemNearbyListAdapter.CardItemNearByViewHolder?

    @UiThread
    constructor(target: JACardItemNearbyListAdapter.CardItemNearByViewHolder, view: View) {
        this.target = target
        // Each lookup throws if the id is absent from the given view tree or the found view has a
        // different type; the quoted text names the field in that error message.
        target.mUserRl = Utils.findRequiredViewAsType(view, R.id.hall_card_user_rl, "field 'mUserRl'", RelativeLayout::class.java)
        target.mUserIconRl = Utils.findRequiredViewAsType(view, R.id.head_rl, "field 'mUserIconRl'", RelativeLayout::class.java)
        target.mUserHeadIv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_iv, "field 'mUserHeadIv'", ImageView::class.java)
        target.mUserNameTv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_name_tv, "field 'mUserNameTv'", TextView::class.java)
        target.mUserGenderIv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_gender_iv, "field 'mUserGenderIv'", ImageView::class.java)
        target.mUserSignatureTv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_signature_tv, "field 'mUserSignatureTv'", TextView::class.java)
        target.mUserPositionTv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_position_tv, "field 'mUserPositionTv'", TextView::class.java)
        target.mUserDistanceTv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_distance_tv, "field 'mUserDistanceTv'", TextView::class.java)
        target.mUserEnterRoomLayout = Utils.findRequiredViewAsType(view, R.id.hall_card_user_enter_room_layout, "field 'mUserEnterRoomLayout'", RelativeLayout::class.java)
        target.mUserEnterRoomIv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_enter_room_iv, "field 'mUserEnterRoomIv'", ImageView::class.java)
        target.mUserQualityIv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_quality_iv, "field 'mUserQualityIv'", ImageView::class.java)
        target.mUserSingerIv = Utils.findRequiredViewAsType(view, R.id.hall_card_user_singer_iv, "field 'mUserSingerIv'", ImageView::class.java)
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // After these assignments every getter on the holder throws until a new binding fills the
        // fields again.
        target.mUserRl = null
        target.mUserIconRl = null
        target.mUserHeadIv = null
        target.mUserNameTv = null
        target.mUserGenderIv = null
        target.mUserSignatureTv = null
        target.mUserPositionTv = null
        target.mUserDistanceTv = null
        target.mUserEnterRoomLayout = null
        target.mUserEnterRoomIv = null
        target.mUserQualityIv = null
        target.mUserSingerIv = null
    }
}
