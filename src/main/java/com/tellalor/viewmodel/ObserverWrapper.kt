/*
 * Passes a value on only when the data's version has moved past the last one seen: subscribing at
 * version 2 skips the replayed current value, and the next set (version 3) gets through.
 */
package com.tellalor.viewmodel

import androidx.lifecycle.Observer
import app.log.Logger

internal class ObserverWrapper<T>(rawObserver: Observer<in T>, val liveData: NoStickySafeLiveData<in T>) :
    SafeLiveData.ObserverTryCatchWrapper<T>(rawObserver) {

    private var mLastVersion: Int = liveData.mVersion.get()

    override fun onChanged(t: T) {
        if (mLastVersion >= liveData.mVersion.get()) {
            Logger.debug("SafeLiveData", "old data===")
            return
        }
        mLastVersion = liveData.mVersion.get()
        super.onChanged(t)
    }
}
