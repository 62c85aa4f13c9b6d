/*
 * Binds privilege items into square RecyclerView cells, choosing which preview views to show from
 * each item's type code, and tracks one selected position. setSelectedItem stores the new index
 * and notifies the old and new positions with the SELECTED_STATE payload. The payload overload of
 * convert then only repaints the cell background, and without a payload it runs the full bind. The
 * full bind hides every optional view, shows and loads the ones for the item's type, then sets the
 * lock cover, background, wearing label and term text. SVGA animations decode asynchronously, and
 * a view tag keeps a late result from landing on a recycled cell.
 */
package com.tellalor.sing.app.room.privilege

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.common.PrivilegeConstants
import app.log.Logger
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.privilege.bean.PrivilegeItemInfo
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.tellalor.sing.widget.privilege.PrettyIDView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import java.net.URL

class PrivilegeAdapter(layoutResId: Int) : BaseQuickAdapter<PrivilegeItemInfo, BaseViewHolder>(layoutResId) {
    /**
     * Position of the selected item, or -1 when nothing is selected. Both convert overloads read
     * it to pick the selected background.
     */
    private var mSelectedIndex: Int = -1
    companion object {
        /**
         * Payload marker that convert matches by toString to do the background-only rebind.
         */
        const val SELECTED_STATE = "SELECTED_STATE"
        const val TAG = "PrivilegeAdapter"
    }

    fun getSelectedItem(): PrivilegeItemInfo? {
        // With the initial -1 this returns null, so callers must handle having no selection.
        if (mSelectedIndex >= 0) {
            return getItem(mSelectedIndex)
        }
        return null
    }

    /**
     * Not range-checked. Selecting 3 after 1 notifies positions 1 and 3, so only those two
     * backgrounds are redrawn. If index equals the current selection, the same position is
     * notified twice.
     */
    fun setSelectedItem(index: Int) {
        val curIndex = index
        val lastIndex = mSelectedIndex
        mSelectedIndex = curIndex
        // Skipped on the first selection, when the previous index is still -1.
        if (lastIndex >= 0) {
            notifyItemChanged(lastIndex, SELECTED_STATE)
        }
        notifyItemChanged(index, SELECTED_STATE)
    }



    public override fun convert(holder: BaseViewHolder, item: PrivilegeItemInfo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val convertView = holder.getView<ConstraintLayout>(R.id.itemContainer)
        // Compares the stored index with the position found for this item in the adapter data, not
        // with the holder's own position.
        val isSelected = mSelectedIndex == getItemPosition(item)
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. Any other payload leaves the cell unchanged.
            if ((SELECTED_STATE == payloads[0].toString())) {
                // Priority is selected, then in use (ifValid), then unselected, the same order the
                // full bind uses further down.
                if (isSelected) {
                    convertView.setBackgroundResource(R.drawable.shape_privilege_item_selected_bg)
                } else {
                    if (item.ifValid) {
                        convertView.setBackgroundResource(R.drawable.shape_privilege_item_in_using_bg)
                    } else {
                        convertView.setBackgroundResource(R.drawable.shape_privilege_item_unselected_bg)
                    }
                }
            }
        } else {
            // An empty payload list means a full rebind.
            convert(holder, item)
        }
    }

    public override fun convert(holder: BaseViewHolder, item: PrivilegeItemInfo) {
        val itemContainer = holder.getView<ConstraintLayout>(R.id.itemContainer)
        // Make the item square once its width is known
        itemContainer.post {
            itemContainer.layoutParams.apply {
                height = itemContainer.measuredWidth
                itemContainer.layoutParams = this
            }
        }
        val isSelected = mSelectedIndex == getItemPosition(item)
        var userHeadImageView = holder.getView<ImageView>(R.id.userHeadImageView)
        var svgaImageView = holder.getView<CHSVGAImageView>(R.id.svgaImageView)
        var wearingLabelTV = holder.getView<TextView>(R.id.wearingLabelTV)
        var termOfValidityTV = holder.getView<TextView>(R.id.termOfValidityTV)
        var prettyIDView = holder.getView<PrettyIDView>(R.id.prettyIdView)

        val lock_cover = holder.getView<View>(R.id.lock_cover)
        val lock_icon = holder.getView<ImageView>(R.id.lock_icon)

        val big_header = holder.getView<ImageView>(R.id.big_header)
        val mic_style_icon  = holder.getView<ImageView>(R.id.mic_style_icon)
        val small_header = holder.getView<ImageView>(R.id.small_header)
        val my_name_text = holder.getView<TextView>(R.id.my_name_text)
        val vip_level_icon = holder.getView<ImageView>(R.id.vip_level_icon)

        // Holders are recycled, so everything a previous item's type may have shown is hidden
        // before the current type shows its own views.
        userHeadImageView.visibility = View.GONE
        svgaImageView.visibility = View.GONE
        prettyIDView.visibility = View.GONE
        lock_cover.gone()
        lock_icon.gone()

        big_header.gone()
        mic_style_icon.gone()
        small_header.gone()
        my_name_text.gone()
        vip_level_icon.gone()
        // Clearing the tag makes onComplete in loadAnimation discard a parse still pending for the
        // item this holder showed before.
        svgaImageView.setTag(R.id.svgaImageView, null)

        // Type "1" shows the corner mark and the svga view. The user's head is added only while
        // the item is selected or in use.
        if (item.privilegeTypeCode == "1") {
            svgaImageView.visibility = View.VISIBLE
            vip_level_icon.visable()
            GlideLoader.loadImage(
                vip_level_icon,
                JMPathData.getOssCdnPrivilegeUrl(
                    item.cornerMark
                )
            )
            userHeadImageView.visibility = if (isSelected || item.ifValid) View.VISIBLE else View.GONE
            // If there is an animation, it plays and the head loads separately. If there is only a
            // picture, it is drawn as a circle beside the head. If there is neither, the user's
            // head is drawn into the svga view itself.
            if (!TextUtils.isEmpty(item.privilegeAnimation)) {
                loadAnimation(svgaImageView, item.privilegeAnimation, item.privilegePict)
                GlideLoader.loadCircleAvatar(userHeadImageView,  JMPathData.getHeadImgUrl(
                    ServiceLocator.getService(IJMUserService::class.java)
                        .userSession?.masterProfile?.icon), R.mipmap.skin_ic_default_round_dark_head)
            } else if (!TextUtils.isEmpty(item.privilegePict)) {
                GlideLoader.loadCircleAvatar(svgaImageView,  JMPathData.getOssCdnPrivilegeUrl(item.privilegePict),R.mipmap.skin_ic_default_round_dark_head)
                GlideLoader.loadCircleAvatar(userHeadImageView,  JMPathData.getHeadImgUrl(
                    ServiceLocator.getService(IJMUserService::class.java)
                        .userSession?.masterProfile?.icon), R.mipmap.skin_ic_default_round_dark_head)
            } else {
                GlideLoader.loadCircleAvatar(svgaImageView,  JMPathData.getHeadImgUrl(
                    ServiceLocator.getService(IJMUserService::class.java)
                        .userSession?.masterProfile?.icon), R.mipmap.skin_ic_default_round_dark_head)
            }
        } else if (PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(item.privilegeTypeCode)) {
            userHeadImageView.visibility = View.GONE
            svgaImageView.visibility = View.GONE
            prettyIDView.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(item.privilegePict)) {
                prettyIDView.setPrettyIdBg(JMPathData.getOssCdnPrivilegeUrl(item.privilegePict), item.privilegeData ?: "")
            } else {
                if (!TextUtils.isEmpty(item.privilegeData)) {
                    prettyIDView.setPrettyIdText(item.privilegeData ?: "")
                }
            }
        } else if("20" == item.privilegeTypeCode){
            // Type "20" previews the small head with the name drawn in the item's colours. The
            // colours are applied only when nameColors is non-null.
            small_header.visable()
            vip_level_icon.visable()
            my_name_text.visable()
            val mUserProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()
            GlideLoader.loadImage(vip_level_icon, JMPathData.getOssCdnPrivilegeUrl(item.cornerMark))
            val nameColors = item.nameColors
            if (nameColors != null) {
                my_name_text.setColorfulName(nameColors, mUserProfile?.name.toString())
            }
            GlideLoader.loadCircleAvatar(small_header,  JMPathData.getHeadImgUrl(mUserProfile?.icon), R.mipmap.skin_ic_default_round_dark_head);

        } else if("21" == item.privilegeTypeCode){
            // Type "21" previews the big head together with the mic style picture.
            big_header.visable()
            mic_style_icon.visable()
            vip_level_icon.visable()
            val mUserProfile = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()
            GlideLoader.loadImage(vip_level_icon, JMPathData.getOssCdnPrivilegeUrl(item.cornerMark))
            GlideLoader.loadCircleAvatar(big_header,  JMPathData.getHeadImgUrl(mUserProfile?.icon), R.mipmap.skin_ic_default_round_dark_head);
            GlideLoader.loadImage(mic_style_icon, JMPathData.getOssCdnPrivilegeUrl(item.privilegePict));
        } else {
            // Among the remaining codes, only "2", "22" and "3" get the corner mark. All of them
            // use the svga view for the animation or the picture.
            if ("2" == item.privilegeTypeCode
                || "22" == item.privilegeTypeCode
                || "3" == item.privilegeTypeCode
            ) {
                vip_level_icon.visable()
                GlideLoader.loadImage(vip_level_icon, JMPathData.getOssCdnPrivilegeUrl(item.cornerMark))
            }
            userHeadImageView.visibility = View.GONE
            svgaImageView.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(item.privilegeAnimation)) {
                loadAnimation(svgaImageView, item.privilegeAnimation, item.privilegePict)
            } else {
                GlideLoader.loadImage(svgaImageView, JMPathData.getOssCdnPrivilegeUrl(item.privilegePict))
            }
        }
        Logger.debug(TAG, "item.remainSec=${item.remainSec}")
        // Only a positive remainSec unlocks the cell. Zero or a negative value shows both the lock
        // cover and the lock icon.
        if (item.remainSec > 0) {
            lock_cover.gone()
            lock_icon.gone()
        } else {
            lock_cover.visable()
            lock_icon.visable()
        }

        if (isSelected) {
            itemContainer.setBackgroundResource(R.drawable.shape_privilege_item_selected_bg)
        } else {
            if (item.ifValid) {
                itemContainer.setBackgroundResource(R.drawable.shape_privilege_item_in_using_bg)
            } else {
                itemContainer.setBackgroundResource(R.drawable.shape_privilege_item_unselected_bg)
            }
        }
        wearingLabelTV.visibility = if (item.ifValid) View.VISIBLE else View.GONE
        // Types "20" and "21" never show the term text, even when time remains.
        if (item.remainSec > 0
            && "20" != item.privilegeTypeCode
            && "21" != item.privilegeTypeCode) {
            termOfValidityTV.visable()
            termOfValidityTV.text = MyPrivilegeDialog.getTermOfValidityStr(item.remainSec)
        } else {
            termOfValidityTV.gone()
        }
        // Runs after the block above and overrides it. For example, type "1" with remainSec 3600
        // and needVipLevel 2 ends with the term text hidden.
        if (("2" == item.privilegeTypeCode
                    || "1" == item.privilegeTypeCode
                    || "22" == item.privilegeTypeCode) && item.needVipLevel > 0
        ) {
            termOfValidityTV.gone()
        }
    }

    /**
     * Only a name containing "svga" is decoded as SVGA. Anything else loads the static
     * privilegePict URL instead, not the animation string.
     */
    private fun loadAnimation(
        svgaImageView: SVGAImageView,
        privilegeAnimation: String?,
        privilegePict: String?
    ) {
        if (!TextUtils.isEmpty(privilegeAnimation) && privilegeAnimation?.contains("svga") == true) {
            val parser = SVGAParser(context)
            // Decodes frames at 200 by 200.
            parser.setFrameSize(200, 200)
            // The tag is set before the asynchronous decode so the callback can tell whether this
            // view still belongs to the same animation.
            svgaImageView.setTag(R.id.svgaImageView, privilegeAnimation)
            parser.decodeFromURL(
                URL(
                    JMPathData.getOssCdnPrivilegeUrl(
                        privilegeAnimation
                    )
                ),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // If the holder was rebound meanwhile, its tag was cleared or replaced, so
                        // the result is dropped. This prevents another item's animation from
                        // playing in the cell.
                        if (svgaImageView.getTag(R.id.svgaImageView) != privilegeAnimation) {
                            return
                        }
                        svgaImageView.setVideoItem(videoItem)
                        // Shows the first frame and starts playback.
                        svgaImageView.stepToFrame(0, true)
                    }

                    // Decode failures are ignored, so the view stays as the reset left it, with no
                    // image loaded.
                    override fun onError() {}
                },
                null
            )
        } else {
            GlideLoader.loadImage(svgaImageView, JMPathData.getOssCdnPrivilegeUrl(privilegePict))
        }
    }
}
