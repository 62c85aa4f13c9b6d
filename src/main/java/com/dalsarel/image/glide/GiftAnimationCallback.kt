package com.dalsarel.image.glide

/**
 * Told when a gift (SVGA) animation loaded by GlideLoader has finished playing.
 */
interface GiftAnimationCallback {
    fun onAnimationEnd()
}
