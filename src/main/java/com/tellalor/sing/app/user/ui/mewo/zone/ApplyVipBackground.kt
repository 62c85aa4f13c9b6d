/*
 * Applies VIP styling to the user info screen: the bitmap becomes the small card's background, the
 * theme's card top image loads from its CDN address, then the banner indicator is repositioned.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.checkin.CardTheme
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData

internal fun JMMyUserinfoActivity.applyVipBackground(bitmap: Bitmap, conf: CardTheme) {
    small_card_block.background = BitmapDrawable(resources, bitmap)
    GlideLoader.loadImage(person_card_top_bg, JMPathData.getOssCdnPrivilegeUrl(conf.cardTop))
    adjustBannerIndicatorPosForVip()
}
