/*
 * Shows a chat partner's profile card: their avatar, the logged-in user's avatar, age and sex,
 * signature, name, country flag, an intimacy bar and a horizontal strip of zone cover photos that
 * can expand or collapse. setFriend stores the friend and, unless the friend is the logged-in
 * user, loads their avatar and fetches cover photos in a coroutine on the hosting fragment's
 * lifecycle scope. The coroutine hands the photos to setZoneCover, which refills imgList and
 * expands the card. imgList is shared by setZoneCover, PhotoAdapter and the image pager.
 * mMoreInfoShowing is shared by the toggle button and setZoneCover. setView creates the adapter,
 * so photos that arrive before it runs fill imgList but trigger no refresh.
 */
package com.tellalor.sing.app.me.personal

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.IUserProfile
import app.avatar.AvatarLoader
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator
import app.util.DateUtils
import com.dalsarel.image.glide.GlideLoader
import com.ruffian.library.widget.RTextView
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.tellalor.base.kt.findFragmentOfGivenView
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.widgets.IMChatUserSexLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.ClipProgressImageView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import router.Router
import kotlinx.coroutines.launch
import java.util.ArrayList

class JMChatPersonalCardView(context: Context, attrs: AttributeSet? = null) :
    MVPBaseFrameLayout<IJMChatPersonalCardView, JMChatPersonalCardPresenter>(context, attrs),
    IJMChatPersonalCardView {
    companion object {
        const val TAG = "ChatPersonalCardView"
    }

    /**
     * Every view reference stays null until findView runs, and each use is a safe call, so a
     * layout without one of these ids just leaves that part of the card untouched.
     */
    private var chat_personal_info_card_banner_list: RecyclerView? = null
    private var cardExpandStatusToggleBtn: View? = null
    private var moreInfoGroup: Group? = null
    private var cardExpandStatusIV: ImageView? = null
    private var cardContainer: ConstraintLayout? = null
    private var tvChatPmsTips: RTextView? = null
    private var chat_personal_info_card_icon_iv: ImageView? = null
    private var meAvatarIV: ImageView? = null
    private var chat_personal_info_card_sex_layout: IMChatUserSexLayout? = null
    private var chat_personal_info_card_sign_tv: TextView? = null
    private var userNameTV: TextView? = null
    private var countryContainer: LinearLayout? = null
    private var nationalFlagIV: ImageView? = null
    private var countryNameTV: TextView? = null
    private var intimacyProgressIV: ClipProgressImageView? = null

    /**
     * Expanded state of the card: the toggle button flips it, and setZoneCover forces it to true
     * when photos arrive, so the next tap collapses the card.
     */
    private var mMoreInfoShowing: Boolean = false

    private var adapter: PhotoAdapter? = null
    /**
     * The adapter's backing list, changed in place with clear and addAll so the adapter and the
     * image pager always read the same instance.
     */
    private val imgList = ArrayList<JMImageBean>()
    /**
     * Computed once at construction, in pixels, and used as the corner radius for every photo.
     */
    private val photoRadius = DensityUtil.dpToPx(7f)

    /**
     * Read by the card's click handler, which falls back to id 0 while no friend has been set.
     */
    private var mFriendBean: JMFriendBean? = null
    override fun createPresenter(): JMChatPersonalCardPresenter {
        return JMChatPersonalCardPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.chat_personal_info_card_layout
    }

    override fun findView() {
        Logger.debug(TAG, "findView")
        chat_personal_info_card_banner_list =
            findViewById(R.id.chat_personal_info_card_banner_list)
        cardExpandStatusToggleBtn =
            findViewById(R.id.cardExpandStatusToggleBtn)
        moreInfoGroup =
            findViewById(R.id.moreInfoGroup)
        cardExpandStatusIV =
            findViewById(R.id.cardExpandStatusIV)
        cardContainer =
            findViewById(R.id.cardContainer)
        tvChatPmsTips = findViewById(R.id.tvChatPmsTips)
        chat_personal_info_card_icon_iv =
            findViewById(R.id.chat_personal_info_card_icon_iv)
        meAvatarIV =
            findViewById(R.id.meAvatarIV)
        chat_personal_info_card_sex_layout =
            findViewById(R.id.chat_personal_info_card_sex_layout)
        chat_personal_info_card_sign_tv =
            findViewById(R.id.chat_personal_info_card_sign_tv)
        userNameTV = findViewById(R.id.userNameTV)
        countryContainer = findViewById(R.id.countryContainer)
        nationalFlagIV = findViewById(R.id.nationalFlagIV)
        countryNameTV = findViewById(R.id.countryNameTV)
        intimacyProgressIV = findViewById(R.id.intimacyProgressIV)
    }

    /**
     * A null or empty icon returns early and keeps whatever image is already shown.
     */
    fun loadIcon(icon: String?) {
        if (TextUtils.isEmpty(icon)) {
            return
        }
        AvatarLoader.loadCircleAvatarDefault(context, icon, this.chat_personal_info_card_icon_iv, true)
    }

    fun setChatPmsTips(tips: String) {
        tvChatPmsTips?.visibility = View.VISIBLE
        tvChatPmsTips?.text = tips
    }

    fun hideChatTips() {
        tvChatPmsTips?.visibility = View.GONE
    }

    fun setFriend(friendBean: JMFriendBean) {
        mFriendBean = friendBean
        Logger.debug(TAG, "setFriend--->" + friendBean.id)
        var isSelfFriend = false
        // If there is no session or master profile, the friend is treated as someone else, so
        // their avatar and photos still load.
        ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.let {
            if (friendBean.id == it.id) {
                isSelfFriend = true
            }
        }
        if (!isSelfFriend) {
            //显示用户头像
            AvatarLoader.loadCircleAvatarDefault(
                context,
                friendBean.iconPath,
                this.chat_personal_info_card_icon_iv,
                true
            )
            // When the view is not inside a fragment, the safe-call chain skips the fetch
            // entirely; otherwise the coroutine is cancelled when that lifecycle is destroyed.
            findFragmentOfGivenView()?.lifecycleScope?.launch {
                val result =
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.requestQueryZoneCoverKT(
                        friendBean.id
                    )
                // A failed or null result changes nothing, so old photos stay. A success always
                // calls setZoneCover, even with null pics, which clears the strip without
                // collapsing the card. Each URL is rewritten through getOssCdnUrl.
                result?.getOrNull()?.let {
                    ArrayList<JMImageBean>().apply {
                        it.pics?.let { pics ->
                            for (pic in pics) {
                                val mImageBean = JMImageBean(pic)
                                mImageBean.imageUrl = JMPathData.getOssCdnUrl(mImageBean.imageUrl)
                                this.add(mImageBean)
                            }
                        }
                        setZoneCover(this)
                    }
                }
            }
        }
        // The logged-in user's avatar loads even when the friend is that same user; setUserInfo
        // loads it again.
        AvatarLoader.loadCircleAvatarDefault(
            context,
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.icon,
            this.meAvatarIV,
            true
        )
    }

    /**
     * Does not touch mMoreInfoShowing, so each caller has to keep that flag in step.
     */
    private fun showMoreInfo() {
        this.cardExpandStatusIV?.setImageResource(R.mipmap.ic_im_chat_card_expand)
        this.cardContainer?.setBackgroundResource(R.mipmap.img_chat_personal_info_card_bg_expand)
        this.moreInfoGroup?.visibility = View.VISIBLE
    }

    override fun setUserInfo(userBean: IUserProfile) {
        Logger.debug(TAG, "setUserInfo")
        // Age is derived from the birthday, and the sex layout receives true only when sex equals
        // 2.
        this.chat_personal_info_card_sex_layout?.setAge(DateUtils.getAge(userBean.birthday))
        this.chat_personal_info_card_sex_layout?.setSex(userBean.sex == 2)
        var signature = userBean.signature
        // Newlines become two spaces, so the signature shows without line breaks; a null signature
        // clears the text.
        if (!TextUtils.isEmpty(signature)) {
            signature = signature?.replace("\n", "  ")
        }
        this.chat_personal_info_card_sign_tv?.text = signature
        val name = userBean.name ?: ""
        // Only the first privilege with type code "20" counts; its config id looks up tag strings
        // that color the name.
        val colorIntList = userBean.userPrivilege?.firstOrNull {
            it.privilegeTypeCode == "20"
        }?.let { privilege ->
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(
                privilege.userPrivilegeConfId
            )
        }
        // Each string is trimmed and given a leading "#" if it lacks one, so " FF0000 " becomes
        // "#FF0000" before Color.parseColor. A missing privilege or an empty list falls back to
        // plain text.
        if ((colorIntList?.size ?: 0) > 0) {
            colorIntList?.map { colorString ->
                if (colorString.trim().startsWith("#")) Color.parseColor(colorString.trim()) else Color.parseColor("#" + colorString.trim())
            }?.toIntArray()?.let {
                this.userNameTV?.setColorfulName(it, name, 15)
            }
        } else {
            this.userNameTV?.text = name
        }
        // A null zoneCountry leaves the country views as they were; an empty countryEn hides them.
        // The flag comes from countryEn and the label from countryName.
        userBean.zoneCountry?.let {
            if (!TextUtils.isEmpty(it.countryEn)) {
                countryContainer?.visibility = View.VISIBLE
                nationalFlagIV?.visibility = View.VISIBLE
                GlideLoader.loadRoundImage(
                    nationalFlagIV,
                    JMPathData.getAreaIcon(it.countryEn),
                    DensityUtil.dpToPx(3f)
                )
                countryNameTV?.text = it.countryName
            } else {
                countryContainer?.visibility = View.GONE
                nationalFlagIV?.visibility = View.GONE
            }
        }
        // The progress is a fixed value here and does not come from userBean.
        intimacyProgressIV?.setProgressDrawable(R.drawable.shape_im_chat_intimacy_progress)
        intimacyProgressIV?.setProgress(30)
        AvatarLoader.loadCircleAvatarDefault(
            context,
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.icon,
            this.meAvatarIV,
            true
        )
    }

    override fun setListener() {
    }

    override fun setView() {
        // Photos scroll horizontally, and the empty ItemDecoration adds no offsets between them.
        this.chat_personal_info_card_banner_list?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        this.chat_personal_info_card_banner_list?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        this.adapter = PhotoAdapter()
        this.chat_personal_info_card_banner_list?.adapter = adapter
        // Tapping anywhere on the card opens the user page route with the friend's id, room id 0
        // and room type 0.
        this.setOnClickListener {
            Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong(
                    "playerid",
                    mFriendBean?.id ?: 0L
                )
                .withLong("room_id", 0L)
                .withInt("room_type", 0).navigation()
        }
        // singleClick with 500 wraps the toggle. Collapsing restores the collapsed icon and
        // background, and the flag flips after either branch.
        this.cardExpandStatusToggleBtn?.singleClick(500) {
            if (mMoreInfoShowing) {
                this.moreInfoGroup?.visibility = View.GONE
                this.cardExpandStatusIV?.setImageResource(R.mipmap.ic_im_chat_card_collapsed)
                this.cardContainer?.setBackgroundResource(R.mipmap.img_chat_personal_info_card_bg_collapse)
            } else {
                this.showMoreInfo()
            }
            mMoreInfoShowing = !mMoreInfoShowing
        }
    }

    /**
     * Reads only the single character after the last underscore as the duration, so "a_5.amr"
     * gives 5 and "a_12" gives 1. With no underscore, or one at index 0, the result is 0. A
     * non-digit in that spot makes parseInt throw.
     */
    private fun getVoiceTime(voicePath: String): Int {
        val index2 = voicePath.lastIndexOf("_")
        var voiceTime = 0
        if (index2 > 0) {
            val temp1 = voicePath.substring(index2 + 1, index2 + 2)
            voiceTime = Integer.parseInt(temp1)
        }
        return voiceTime
    }

    /**
     * clear runs first, so passing imgList itself would leave it empty. An empty list leaves the
     * expand state unchanged, while a non-empty one always expands the card.
     */
    override fun setZoneCover(list: ArrayList<JMImageBean>) {
        // 添加调试信息
        Logger.debug(TAG, "setZoneCover")

        // 清空旧数据，然后添加新数据
        this.imgList.clear()
        this.imgList.addAll(list)

        // 如果有图片数据，自动展开显示
        if (this.imgList.size > 0) {
            mMoreInfoShowing = true
            showMoreInfo()
        }

        // A full refresh, because the list was replaced wholesale; it does nothing while the
        // adapter is still null before setView.
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * Reads the outer view's imgList directly instead of holding its own copy.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_personal_photo_view, parent, false)
            return PhotoViewHolder(view)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            GlideLoader.loadRoundImage(
                holder.photoView,
                imgList[position].imageUrl,
                photoRadius
            )
            holder.photoView.setOnClickListener {
                // The pager gets the whole shared list and the tapped position, so it opens on the
                // photo that was clicked.
                JMImagePagerActivity.startImagePagerActivity(
                    getActivity(),
                    imgList,
                    position,
                    0L
                )
            }
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var photoView: ImageView = itemView.findViewById(R.id.trend_photo)
        }
    }
}
