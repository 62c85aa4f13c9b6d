/*
 * Extends MutableLiveData so that every observer is wrapped in a try/catch wrapper before it is
 * registered. Removal finds that wrapper by its raw observer in the reflected observer map. Values
 * set off the main thread are posted to mainHandler, each as its own setValue. Subclasses change
 * the wrapper through getObserverWrapper.
 */
package com.tellalor.viewmodel

import android.annotation.SuppressLint
import android.os.Looper
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.log.Logger
import com.tellalor.base.kt.checkInMainThreadErrorLog
import com.tellalor.base.kt.mainHandler
import com.tellalor.sing.util.ReflectionHelper

open class SafeLiveData<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SafeLiveData"
    }

    // LiveData's private observer map, read by reflection
    val mObserversMap = ReflectionHelper.getFieldValue(this, "mObservers") as SafeIterableMap<*, *>

    // Finds the wrapper registered for the given raw observer
    internal fun findExistObserver(observer: Observer<in T>): ObserverTryCatchWrapper<in T>? {
        // The map's keys are the observers passed to super, which here are wrappers; the first
        // wrapper whose raw observer equals the argument is returned.
        mObserversMap.forEach {
            if (it.key is ObserverTryCatchWrapper<*>) {
                val wrapper = it.key as ObserverTryCatchWrapper<T>
                if (wrapper.rawObserver == observer) {
                    return wrapper
                }
            }
        }
        return null
    }

    /**
     * On the main looper the value is set at once; on any other thread it goes through the
     * postValue override below.
     */
    fun onMain(value: T?) = if (Looper.myLooper() == Looper.getMainLooper())
        setValue(value) else
        postValue(value)

    override fun postValue(value: T?) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            setValue(value)
        } else {
            // Each call schedules its own setValue, so values posted in a row are each delivered
            // rather than only the last one.
            mainHandler.post { setValue(value) }
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        val existObserver = findExistObserver(observer)
        // LiveData only knows the wrapper, so the raw observer is removed through it; when no
        // wrapper holds it, the argument is passed on as is.
        if (existObserver != null) {
            super.removeObserver(existObserver)
            Logger.debug(TAG, "remove success $observer")
        } else {
            super.removeObserver(observer)
        }
    }

    open fun getObserverWrapper(observer: Observer<in T>): ObserverTryCatchWrapper<in T> =
        ObserverTryCatchWrapper(observer)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
        checkInMainThreadErrorLog(observer) {
            super.observe(owner, getObserverWrapper(observer))
        }

    @SuppressLint("RestrictedApi")
    fun observeBeforeDestroy(owner: LifecycleOwner, observer: Observer<T>) = checkInMainThreadErrorLog(observer) {
        try {
            // The lifecycle observer ends the forever subscription at ON_DESTROY and then
            // unregisters itself from the owner.
            owner.lifecycle.addObserver(object : GenericLifecycleObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        Logger.info(TAG, "remove observeBeforeDestroy observer ")
                        removeObserver(observer)
                        owner.lifecycle.removeObserver(this)
                    }
                }

            })
            observeForever(observer)
        } catch (e: Exception) {
            Logger.errorWithException(TAG, "SafeLiveData observeForever error ", e)
        }
    }

    override fun observeForever(observer: Observer<in T>) =
        checkInMainThreadErrorLog(observer) {
            super.observeForever(getObserverWrapper(observer))
        }

    open class ObserverTryCatchWrapper<T>(var rawObserver: Observer<in T>?) : Observer<T> {

        override fun onChanged(t: T) {
            try {
                // A null raw observer drops the value; an exception thrown by it is logged and not
                // passed on to the dispatch loop.
                rawObserver?.onChanged(t)
            } catch (e: Exception) {
                Logger.errorWithException(TAG, "catch error", e)
            }
        }

    }

}
