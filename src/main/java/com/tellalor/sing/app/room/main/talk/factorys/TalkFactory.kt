/*
 * Builds the RecyclerView rows that show room talk messages, with the sender's avatar, name line,
 * badges and message text. create inflates the row layout and returns a TalkViewHolder, whose init
 * looks up the row's views once so that every later bind reuses them. bind reads the sender data
 * from a JMTalkMessage and sets the message text through BizHelper. It then matches the sender's
 * effects against the privilege configuration held by the user service to choose between a
 * privilege head frame and a plain round avatar. Last, it rebuilds a flow layout of name and
 * badges, where each clickable part opens the sender's profile from the id and icon cached during
 * bind.
 */
package com.tellalor.sing.app.room.main.talk.factorys

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.gift.chat.BaseChatViewFactory
import app.init.AppEnv
import app.dialog.common.PrivilegeConstants
import app.service.ServiceLocator
import app.text.span.CenteredDrawableSpan
import app.util.BitmapUtil
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.widget.RoomChatUnionInfoView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.RoomChatPrettyIDView
import com.dravivo.common.R
import java.util.regex.Matcher
import player.effect.PlayerEffectProvider
import pb.nano.JmCommonExt
import pb.nano.JmUserExt

/**
 * Factory for the talk-message row type, and the holders it creates are inner classes so they can
 * read mContext.
 */
class TalkFactory : BaseChatViewFactory() {
    /**
     * Assigned from the parent view on every create call, so it stays null until the first holder
     * is made.
     */
    private var mContext: Context? = null
    private var mEffectService: PlayerEffectProvider? = null

    /**
     * Holds one talk row, and because RecyclerView recycles rows, bind has to reset every view it
     * touches instead of relying on their earlier state.
     */
    inner class TalkViewHolder(itemView: View) : JMBaseViewHolder<JMTalkMessage?>(itemView) {
        /**
         * Copied from message.id on each bind, and the default of 0 makes showUserProfile do
         * nothing for a row that has never been bound.
         */
        private  var playerId: Long = 0
        private var userInfoTV: TextView? = null
        /**
         * Sender icon cached with playerId so that click handlers made during bind can pass both
         * to the profile call.
         */
        private var avatar: String = ""
        private var privilegeHeadView: PrivilegeHeadView? = null
        private var avatarIV: ImageView? = null
        private var messageContentTV: TextView? = null
        private var flowLayout: JMFlowLayout? = null
        /**
         * Spacing values set in init to 5dp and 2dp; every child added to the flow layout uses
         * them as its end margin, and most children also use the top one.
         */
        private var mMarginEnd = 0
        private var mMarginTop = 0
        private fun setBuilder(
            wealthLevel3: Int,
            levelMatcher: Matcher,
            newMatcher: Matcher,
            builder: SpannableStringBuilder,
            userName: String,
            content: String,
            textView: TextView
        ) {
            if (newMatcher.find()) { //有新标签
                GlideLoader.loadBitmap(R.mipmap.ic_new_label) { bitmap: Bitmap? ->
                    val bitmap1: Bitmap = BitmapUtil.resize(
                        bitmap,
                        DensityUtils.dp2px(32f),
                        DensityUtils.dp2px(15f)
                    )
                    builder.setSpan(
                        CenteredDrawableSpan(
                            mContext,
                            bitmap1
                        ),
                        newMatcher.start(),
                        newMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.post(Runnable {
                        textView.text = builder
                        textView.movementMethod =
                            LinkMovementMethod.getInstance()
                    })
                }
            }
            if (wealthLevel3 > 0 && levelMatcher.find()) {
                val path = JMPathData.getWealthLevel(wealthLevel3)
                GlideLoader.loadBitmap(
                    path
                ) { bitmap: Bitmap? ->
                    val bitmap1: Bitmap = BitmapUtil.resize(
                        bitmap,
                        DensityUtils.dp2px(38f),
                        DensityUtils.dp2px(15f)
                    )
                    builder.setSpan(
                        CenteredDrawableSpan(
                            mContext,
                            bitmap1
                        ),
                        levelMatcher.start(),
                        levelMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.post(Runnable {
                        textView.text = builder
                        textView.movementMethod =
                            LinkMovementMethod.getInstance()
                    })
                }
            }
            val first = content.indexOf(userName)
            val styleSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = BaseApplication.getApplication().resources.getColor(R.color.white_half)
                }

                override fun onClick(widget: View) {
                    showUserProfile()
                }
            }
            builder.setSpan(styleSpan, first, first + userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = builder
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Opens the profile only for a positive player id and passes the cached avatar, so the
         * avatar, head view, name and pretty-ID clicks all act the same way.
         */
        fun showUserProfile() {
            if (playerId > 0) {
                showUserProfile(playerId, avatar)
            }
        }

        /**
         * If the message is null, bind returns after super.bind and the views keep whatever an
         * earlier bind put in them.
         */
        override fun bind(message: JMTalkMessage?) {
            super.bind(message)
            if (message == null) {
                return
            }
            val data = message.data
            playerId = message.id
            avatar = message.icon
            BizHelper.setTalkMsg(messageContentTV, message)
            // These defaults apply when data is null: an empty name, levels of 0 and no new-user
            // flag, so the flow layout then gets only an empty name label.
            var userName = ""
            var wealthLevel3 = 0
            var charmLevel3 = 0
            var regEvent = false
            if (data != null) {
                userName = data.name
                data.isFirstCharge
                wealthLevel3 = data.wealthLevel
                charmLevel3 = data.charmLevel
                data.freeFlag
                regEvent = data.isNewUser
            }
            val onClickListener = View.OnClickListener { showUserProfile() }
            // Each step of the chain is null-safe, so a missing user service, profile manager or
            // config result leaves privilegeConfs null, and the code below then shows the plain
            // avatar.
            val userMgr =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
            val profileMgr = userMgr?.profileManager
            val privilegeConfRes = profileMgr?.privilegeConfRes
            val privilegeConfs = privilegeConfRes?.privilegeConf
            var matched: JmUserExt.PrivilegeConf? = null
            var ids: JmCommonExt.JmEffect? = null
            var effectList: List<JmCommonExt.JmEffect>? = null
            // The plain avatar shows in three cases: data is null, the config list is null, or the
            // effects are null. The head frame can only appear when data, effects and configs are
            // all present.
            if (data != null) {
                if (privilegeConfs != null && data.effects != null) {
                    // The outer loop walks the effects in order, and the inner loop looks for a
                    // config with the same id and type code "1". The first match ends both loops.
                    // Example: with effects confId 5 then 7, where config 5 has type "2" and
                    // config 7 has type "1", effect 5 finds nothing and effect 7 selects config 7.
                    for (effect in data.effects) {
                        for (conf in privilegeConfs) {
                            if (effect.confId == conf.userPrivilegeConfId &&
                                conf.privilegeTypeCode == "1"
                            ) {
                                matched = conf
                                break
                            }
                        }
                        if (matched != null) {
                            break
                        }
                    }
                    // The avatar is made INVISIBLE, not GONE, so it keeps its layout space while
                    // the head view draws the icon with the matched picture and animation.
                    if (matched != null) {
                        if (privilegeHeadView != null) {
                            privilegeHeadView!!.setVisibility(View.VISIBLE)
                        }
                        if (avatarIV != null) {
                            avatarIV!!.setVisibility(View.INVISIBLE)
                        }
                        if (privilegeHeadView != null) {
                            privilegeHeadView!!.setPrivilegeHead(
                                message.icon,
                                matched.privilegePict,
                                matched.privilegeAnimation
                            )
                        }
                    } else {
                        // With no matching config, the head view is hidden with GONE and the icon
                        // loads into the round avatar, using the default head image as the
                        // placeholder.
                        if (privilegeHeadView != null) {
                            privilegeHeadView!!.visibility = View.GONE
                        }
                        if (avatarIV != null) {
                            avatarIV!!.visibility = View.VISIBLE
                        }
                        GlideLoader.loadCircleAvatar(
                            avatarIV,
                            JMPathData.getHeadImgUrl(message.icon),
                            R.mipmap.skin_ic_default_round_dark_head
                        )
                    }
                    // Effects with type code "3" are collected in their original order. Each one
                    // can later become a small privilege tag in the flow layout.
                    effectList = data.effects
                        .filter { effect -> effect.typeCode == "3" }
                    // The first effect whose type code is in the pretty-ID code set is kept. If
                    // none is found, ids stays null and no pretty-ID view is added below.
                    for (effectEntity in data.effects) {
                        if (PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(effectEntity.typeCode)) {
                            ids = effectEntity
                            break
                        }
                    }
                } else {
                    if (privilegeHeadView != null) {
                        privilegeHeadView!!.visibility = View.GONE
                    }
                    if (avatarIV != null) {
                        avatarIV!!.visibility = View.VISIBLE
                    }
                    GlideLoader.loadCircleAvatar(
                        avatarIV,
                        JMPathData.getHeadImgUrl(message.icon),
                        R.mipmap.skin_ic_default_round_dark_head
                    )
                }
            } else {
                // With no data, the plain avatar is shown.
                if (privilegeHeadView != null) {
                    privilegeHeadView!!.visibility = View.GONE
                }
                if (avatarIV != null) {
                    avatarIV!!.visibility = View.VISIBLE
                }
                GlideLoader.loadCircleAvatar(
                    avatarIV,
                    JMPathData.getHeadImgUrl(message.icon),
                    R.mipmap.skin_ic_default_round_dark_head
                )
            }
            // The flow layout is cleared and refilled on each bind, so a recycled row does not
            // pile the new badges on top of the old ones. The order of the addView calls below is
            // the order in which the badges appear.
            if (flowLayout != null) {
                if (flowLayout!!.getChildCount() > 0) {
                    flowLayout!!.removeAllViews()
                }
                // The name label is built in code at 13sp. A tap opens the profile, and a long
                // press goes to BizHelper.longClickAtUser with the sender id and name.
                val tv = TextView(flowLayout!!.getContext())
                val marginLayoutParams = MarginLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT
                )
                marginLayoutParams.marginEnd = mMarginEnd
                tv.layoutParams = marginLayoutParams
                tv.textSize = 13f
                tv.setTextColor(AppEnv.getColor(R.color.white50))
                tv.text = userName
                tv.setOnClickListener(onClickListener)
                BizHelper.longClickAtUser(tv, message.id, userName)
                flowLayout!!.addView(tv)
                // The new-user label is a fixed 32x15dp image and is added only when data marks
                // the sender as a new user.
                if (regEvent) {
                    val newUserEnterIV2 = ImageView(flowLayout!!.getContext())
                    val marginLayoutParams2 = MarginLayoutParams(
                        DensityUtils.dp2px(32f),
                        DensityUtils.dp2px(15f)
                    )
                    marginLayoutParams2.marginEnd = mMarginEnd
                    marginLayoutParams2.topMargin = mMarginTop
                    newUserEnterIV2.layoutParams = marginLayoutParams2
                    newUserEnterIV2.setImageResource(R.mipmap.ic_new_label)
                    flowLayout!!.addView(newUserEnterIV2)
                }
                // A guild nameplate exists only when data is not null. An empty url gives the view
                // an empty icon path instead of a CDN url built from it.
                val guildNameplate = data?.guildNameplate
                if (guildNameplate != null) {
                    val unionInfoView = RoomChatUnionInfoView(flowLayout!!.getContext())
                    val marginLayoutParams2 = MarginLayoutParams(
                        MarginLayoutParams.WRAP_CONTENT,
                        MarginLayoutParams.WRAP_CONTENT
                    )
                    marginLayoutParams2.marginEnd = mMarginEnd
                    marginLayoutParams2.topMargin = mMarginTop
                    unionInfoView.layoutParams = marginLayoutParams2
                    unionInfoView.setIconAndText(
                        if (TextUtils.isEmpty(guildNameplate.url)) "" else JMPathData.getOssCdnAlphaUrl(
                            guildNameplate.url
                        ),
                        guildNameplate.name,
                        guildNameplate.bgColor
                    )
                    flowLayout!!.addView(unionInfoView)
                }
                // The pretty-ID view needs both a positive id2 on the message and a pretty-ID
                // effect. Its config is found by id alone, with no type-code check, and the id2
                // number is drawn as text over the config picture.
                if (message.id2 > 0 && ids != null) {
                    val msgEffect = ids
                    val userService =
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                    val userBasicMgr = userService?.profileManager
                    val getPrivilegeConfRes =
                        userBasicMgr?.privilegeConfRes
                    val privilegeConfList =
                        getPrivilegeConfRes?.privilegeConf
                    if (privilegeConfList != null) {
                        var privilegeConfId: JmUserExt.PrivilegeConf? = null
                        for (conf in privilegeConfList) {
                            if (conf.userPrivilegeConfId == msgEffect.confId) {
                                privilegeConfId = conf
                                break
                            }
                        }
                        // If no config has the effect's id, no pretty-ID view is added and the
                        // rest of the badges are still built.
                        if (privilegeConfId != null) {
                            val prettyIDView = RoomChatPrettyIDView(flowLayout!!.getContext())
                            prettyIDView.setPrettyIdBg(
                                JMPathData.getOssCdnPrivilegeUrl(privilegeConfId.privilegePict),
                                "${message.id2}"
                            )
                            flowLayout!!.addView(prettyIDView)
                            // The layout params are read only after addView, once the flow layout
                            // has given the view its params. The cast needs them to be
                            // MarginLayoutParams, and setLayoutParams applies the edited margins
                            // again.
                            val prettyIDlp = prettyIDView.getLayoutParams() as MarginLayoutParams
                            prettyIDlp.marginEnd = mMarginEnd
                            prettyIDlp.topMargin = mMarginTop
                            prettyIDView.setLayoutParams(prettyIDlp)
                            BizHelper.longClickAtUser(prettyIDView, message.id, userName)
                            prettyIDView.setOnClickListener(onClickListener)
                        }
                    }
                }
                // Wealth and charm badges are 38x15dp images whose path comes from the level. A
                // level of 0 or below adds no badge.
                if (wealthLevel3 > 0) {
                    val wealthView = ImageView(flowLayout!!.context)
                    val wealthLayoutParams =
                        MarginLayoutParams(
                            DensityUtils.dp2px(38f),
                            DensityUtils.dp2px(15f)
                        )
                    wealthLayoutParams.marginEnd = mMarginEnd
                    wealthLayoutParams.topMargin = mMarginTop
                    wealthView.layoutParams = wealthLayoutParams
                    GlideLoader.loadImage(
                        wealthView,
                        JMPathData.getWealthLevel(wealthLevel3)
                    )
                    flowLayout!!.addView(wealthView)
                }
                if (charmLevel3 > 0) {
                    val charmView = ImageView(flowLayout!!.context)
                    val charmLayoutParams =
                        MarginLayoutParams(
                            DensityUtils.dp2px(38f),
                            DensityUtils.dp2px(15f)
                        )
                    charmLayoutParams.marginEnd = mMarginEnd
                    charmLayoutParams.topMargin = mMarginTop
                    charmView.layoutParams = charmLayoutParams
                    GlideLoader.loadImage(
                        charmView,
                        JMPathData.getCharmLevel(charmLevel3)
                    )
                    flowLayout!!.addView(charmView)
                }
                // The config list is fetched again for each type "3" effect. Any null link skips
                // only that effect through continue, so the remaining effects still get tags.
                if (effectList != null && !effectList.isEmpty()) {
                    for (msgEffect in effectList) {
                        val userService2 =
                            ServiceLocator.getService(
                                IJMUserService::class.java
                            ).userBasicMgr
                        if (userService2 == null) continue
                        val userMgr2 = userService2.profileManager ?: continue
                        val getPrivilegeConfRes2 =
                            userMgr2.privilegeConfRes
                        if (getPrivilegeConfRes2 == null) continue
                        val confList = getPrivilegeConfRes2.privilegeConf ?: continue
                        // Only effects whose confId matches a config add a tag. Example: for two
                        // type "3" effects where only one confId is in the list, exactly one 15dp
                        // tag is added.
                        var confEntity: JmUserExt.PrivilegeConf? = null
                        for (conf in confList) {
                            if (conf.userPrivilegeConfId == msgEffect.confId) {
                                confEntity = conf
                                break
                            }
                        }
                        if (confEntity != null) {
                            val privilegeTag = ImageView(flowLayout!!.context)
                            // LinearLayout.LayoutParams extends MarginLayoutParams, so the end and
                            // top margins set here take effect like those on the other badges.
                            val privilegeLayoutParams =
                                LinearLayout.LayoutParams(
                                    DensityUtil.dp2px(15f),
                                    DensityUtil.dp2px(15f)
                                )
                            privilegeLayoutParams.marginEnd = mMarginEnd
                            privilegeLayoutParams.topMargin = mMarginTop
                            privilegeTag.layoutParams = privilegeLayoutParams
                            GlideLoader.loadImage(
                                privilegeTag,
                                JMPathData.getOssCdnPrivilegeUrl(confEntity.privilegePict)
                            )
                            flowLayout!!.addView(privilegeTag)
                        }
                    }
                }
            }
            // Click and long-press handlers go on both the avatar and the head view whatever their
            // visibility, so whichever one is shown responds the same way.
            BizHelper.longClickAtUser(avatarIV, message.id, userName)
            BizHelper.longClickAtUser(privilegeHeadView, message.id, userName)
            if (avatarIV != null) {
                avatarIV!!.setOnClickListener(onClickListener)
            }
            if (privilegeHeadView != null) {
                privilegeHeadView!!.setOnClickListener(onClickListener)
            }
        }

        /**
         * Runs when the holder is constructed, after the property initializers, and converts the
         * dp margins to pixels once for every bind.
         */
        init {
            privilegeHeadView = itemView.findViewById(R.id.privilege_head_view)
            avatarIV = itemView.findViewById(R.id.user_avatar_iv)
            messageContentTV = itemView.findViewById(R.id.message_content_tv)
            flowLayout = itemView.findViewById(R.id.flowlayout)
            mMarginEnd = DensityUtil.dp2px(5f)
            mMarginTop = DensityUtil.dp2px(2f)
        }
    }

    /**
     * Each call replaces mContext with the new parent's context. The row is inflated with
     * attachToRoot false because RecyclerView attaches the holder's view itself.
     */
    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.room_chat_item_new, parent, false)
        mEffectService = ServiceLocator.getService(PlayerEffectProvider::class.java)
        return TalkViewHolder(itemView)
    }
}
