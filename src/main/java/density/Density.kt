package density

import app.display2.DensityUtil

/** This many dp in px at the screen's density, rounded: 4f.dp2px() is 12 at density 3. */
fun Float.dp2px(): Int = DensityUtil.dp2px(this)

/** This many dp in px at the screen's density. */
fun Int.dp2px(): Int = DensityUtil.dp2px(this.toFloat())
