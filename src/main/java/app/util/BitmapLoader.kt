package app.util

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Crops the loaded head image to a circle, as the round default head is drawn.
 */
class BitmapLoader : CircleCrop()
