/*
 * Counts every setValue in an atomic version that starts at -1, and gives observers a
 * version-checking wrapper so they skip values that were set before they subscribed.
 */
package com.tellalor.viewmodel

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

class NoStickySafeLiveData<T> : SafeLiveData<T>() {

    companion object {
        const val START_VERSION = -1
    }

    var mVersion = AtomicInteger(START_VERSION)

    override fun setValue(value: T?) {
        mVersion.incrementAndGet();
        super.setValue(value)
    }

    override fun getObserverWrapper(observer: Observer<in T>): ObserverTryCatchWrapper<in T> =
        ObserverWrapper(observer, this)

}
