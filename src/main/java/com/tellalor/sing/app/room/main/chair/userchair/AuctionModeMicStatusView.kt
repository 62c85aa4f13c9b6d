/*
 * Reuses all of MicStatusView's behaviour and only changes which layout is inflated, to the
 * auction-mode mic status layout.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import com.dravivo.common.R

class AuctionModeMicStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MicStatusView(context, attrs, defStyleAttr) {
    override fun getLayoutResId() = R.layout.layout_mic_status_auction_mode
}
