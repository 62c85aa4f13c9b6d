package com.tellalor.sing.app.gift.gifteffect

import androidx.lifecycle.MutableLiveData
import com.tellalor.viewmodel.BaseViewModel

/**
 * App-wide state of the gift effect layer: the type of the gift animation playing now, -1 when
 * none plays. The marquee and the effect managers observe it.
 */
class JQGiftAnimViewModel : BaseViewModel() {

    val currTypeLiveData = MutableLiveData<Int>(-1)

    override fun onCreate() {}
}
