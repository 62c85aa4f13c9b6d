/*
 * Helpers that derive one LiveData from another, observe one or two LiveData sources until a
 * Boolean-returning callback says stop, and post a value only when it differs from the current
 * one. Each observe helper wraps the caller's lambda in an Observer that removes itself, and for
 * two sources its partner too, once the lambda returns true. Owner-bound variants use observe, so
 * the lifecycle also removes them on destroy, while the rest use observeForever.
 */
package com.tellalor.base.kt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

private const val TAG = "LiveDataKt"

/**
 * 变换LiveData里面的数据
 */
inline fun <reified T, R> LiveData<T>.map(crossinline block: (t: T) -> R): LiveData<R> {
    // The mediator listens to the source only while it has active observers of its own, and
    // results go through postValue, so quick successive posts may merge into the last.
    val retLD = MediatorLiveData<R>()
    val observer: (t: T?) -> Unit = observer@{
        // Null source values are dropped, so block never sees null and the mapped value stays as
        // it was.
        val t = it ?: return@observer
        val result = block(t)
        retLD.postValue(result)
    }
    retLD.addSource(this) { t -> observer(t) }
    return retLD
}


/**
 * 观察数据，并在[observer]返回true时移除观察者
 */
inline fun <reified T> LiveData<T>?.observeAndRemove(
    owner: LifecycleOwner,
    crossinline observer: (t: T) -> Boolean
) {
    this?.observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (observer(value)) {
                removeObserver(this)
            }
        }
    })
}
/**
 * 观察数据，并在[observer]返回true以及宿主被销毁时移除观察者
 */
inline fun <reified T> LiveData<T>?.observeAndRemoveDestory(
    owner: LifecycleOwner,
    crossinline observer: (t: T) -> Boolean

) {
    this ?: return
    // lateinit lets the destroy callback refer to the Observer built after it, and both exist
    // before registration, since observeForever delivers any current value at once.
    lateinit var observerRef: Observer<T>
    val onDestory = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun callWhenOnDestory() {
            owner.lifecycle.removeObserver(this)
            removeObserver(observerRef)
        }
    }
    observerRef = Observer { t->
        if (observer(t)) {
            owner.lifecycle.removeObserver(onDestory)
            removeObserver(observerRef)
        }
    }

    owner.lifecycle.addObserver(onDestory)
    // observeForever keeps firing while the owner is stopped, and it stops only after a true
    // return or ON_DESTROY.
    observeForever(observerRef)

}


/**
 * 观察两个LiveData，任一改动时以两者当前的值回调[observer]，返回true时移除两个观察者
 */
inline fun <reified T1, reified T2> observerAll(
    owner: LifecycleOwner,
    ld1: LiveData<T1>,
    ld2: LiveData<T2>,
    crossinline observer: (t1: T1?, t2: T2?) -> Boolean
) {
    // Nullable vars let each observer remove the other, and obs2 is set before either observer is
    // registered.
    var obs2: Observer<T2>? = null
    var obs1: Observer<T1>? = null
    obs1 = object : Observer<T1> {
        override fun onChanged(value: T1) {
            // The other source may have no value yet: if ld1 emits 5 before ld2 is set, the call
            // is observer(5, null).
            val t2: T2? = ld2.value
            if (observer(value, t2)) {
                ld1.removeObserver(this)
                obs2?.let { ld2.removeObserver(it) }
            }
        }
    }

    obs2 = object : Observer<T2> {
        override fun onChanged(value: T2) {
            val t1: T1? = ld1.value
            if (observer(t1, value)) {
                obs1?.let { ld1.removeObserver(it) }
                ld2.removeObserver(this)
            }
        }
    }
    ld1.observe(owner, obs1)
    ld2.observe(owner, obs2)
}

/**
 * 观察两个LiveData，任一改动且两个[LiveData.value]都不为null时回调[observer]，
 * 返回true时移除两个观察者
 */
inline fun <reified T1, reified T2> observerAllNotNull(
    owner: LifecycleOwner,
    ld1: LiveData<T1>,
    ld2: LiveData<T2>,
    crossinline observer: (t1: T1, t2: T2) -> Boolean
) {
    var obs2: Observer<T2>? = null
    var obs1: Observer<T1>? = null
    obs1 = object : Observer<T1> {
        override fun onChanged(value: T1) {
            if (value == null) return
            // A missing side skips the call: ld1 emitting 5 while ld2 is unset does nothing, and a
            // later ld2 emission reads 5 and fires.
            val t2: T2 = ld2.value ?: return
            if (observer(value, t2)) {
                ld1.removeObserver(this)
                obs2?.let { ld2.removeObserver(it) }
            }
        }
    }

    obs2 = object : Observer<T2> {
        override fun onChanged(value: T2) {
            val t1: T1 = ld1.value ?: return
            if (value == null) return
            if (observer(t1, value)) {
                obs1?.let { ld1.removeObserver(it) }
                ld2.removeObserver(this)
            }
        }
    }
    ld1.observe(owner, obs1)
    ld2.observe(owner, obs2)
}

/**
 * 通[equals]检查，不相同才更新
 */
fun <T> MutableLiveData<T>.postValueNoEquals(value: T?):Boolean{
    // This compares against the value already set, so a post not yet dispatched is not seen, and
    // the result is true only when a post was made.
    if (this.value != value){
        postValue(value)
        return true
    }
    return false
}

/**
 * 普通的监听
 */
inline fun <reified T> LiveData<T>?.observeAndRemove(crossinline observer: (t: T) -> Boolean) {
    // With no owner, this stays registered until observer returns true.
    this?.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (observer(value)) {
                removeObserver(this)
            }
        }

    })
}
