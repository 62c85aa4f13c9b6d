// Stand-in for Tencent VAP (io.github.tencent:vap, not on Maven Central): the app's supplier of the
// images and texts mixed into an animation.
package com.tencent.qgame.animplayer.inter

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)
    fun fetchText(resource: Resource, result: (String?) -> Unit)
    fun releaseResource(resources: List<Resource>)
}
