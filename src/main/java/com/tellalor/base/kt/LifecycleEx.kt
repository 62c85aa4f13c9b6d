/*
 * Ties Cancelable objects and coroutines to Android lifecycles, and finds the lifecycle owner that
 * hosts a view. The binding helpers all end in CancelableLifecycle().observe with an owner, the
 * Cancelable and the event to cancel on, and they do nothing when the owner is null. The launch
 * helpers build one context from a dispatcher, the shared logExceptionHandler and a CoroutineName
 * made from the tag; they differ only in scope and dispatcher. View lookups try the hosting
 * fragment first, then walk the context chain to a FragmentActivity.
 */
package com.tellalor.base.kt

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 在 lifecycleOwner 发生 cancelWhenEvent 事件时取消 block 返回的 Cancelable
 */
fun LifecycleOwner.bindCancelable(
    cancelWhenEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: () -> Cancelable
): LifecycleObserver? =
    bindCancelableBlockWithLifecycle(this, cancelWhenEvent, block)

/**
 * Because of the let, block runs only when the owner is non-null, so a null owner creates nothing
 * and returns null.
 */
fun bindCancelableBlockWithLifecycle(
    lifecycleOwner: LifecycleOwner?,
    cancelWhenEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: () -> Cancelable
): LifecycleObserver? = lifecycleOwner?.let {
    CancelableLifecycle().observe(it, block(), cancelWhenEvent)
}

/**
 * Here the Cancelable already exists, so a null owner just leaves it unbound, and the observer is
 * discarded.
 */
fun bindCancelableWithLifecycle(
    lifecycleOwner: LifecycleOwner?,
    cancelWhenEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    cancelable: Cancelable
) {
    lifecycleOwner?.let {
        CancelableLifecycle().observe(it, cancelable, cancelWhenEvent)
    }
}


/**
 * Returns the receiver, so creation and binding can chain in one expression.
 */
fun <T : Cancelable> T.bindWithLifecycle(
    lifecycleOwner: LifecycleOwner?,
    cancelWhenEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): T = apply {
    bindCancelableBlockWithLifecycle(lifecycleOwner, cancelWhenEvent) { this }
}

/**
 * 倒计时：从 total 递减到 downToValue，每个数字回调一次 onTick
 *
 * @param total       起始数字
 * @param downToValue 倒数结束的数字
 * @param delay       每次回调之间的间隔（毫秒）
 */
fun countDownCoroutines(
    total: Int,
    downToValue: Int = 0,
    delay: Long = 1000,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    // With total 3 and downToValue 0 this emits 3, 2, 1, 0 and waits after each value, so onFinish
    // comes one delay after the last tick. If total is below downToValue, the range is empty:
    // there are no ticks, but onStart and onFinish still run.
    return flow {
        for (i in total downTo downToValue) {
            emit(i)
            delay(delay)
        }
    }
        .flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick.invoke(it) }
        .launchIn(scope)
}


/**
 * When findFragment throws, fragment stays null and null is returned.
 */
fun View.findFragmentOfGivenView(): Fragment? {
    var fragment: Fragment? = null
    // 视图不属于任何 Fragment 时 findFragment 会抛异常，这里忽略
    tryCatch({ }) {
        fragment = FragmentManager.findFragment<Fragment>(this)
    }
    return fragment
}

fun View.getFragmentActivity(): FragmentActivity? {
    var context: Context? = this.context
    // A FragmentActivity is itself a ContextWrapper, so it is found inside the loop. The walk ends
    // at the first context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context.getFragmentActivity(): FragmentActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Declared var, so it can be swapped at runtime; every launch helper here reads it when it
 * launches.
 */
var logExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->
    Logger.errorWithException(
        "CoroutineException",
        "Coroutine exception occurred. $context",
        exception
    )
}

/**
 * 请求IO
 */
public inline fun LifecycleCoroutineScope.requestByIO(
    tag: String? = "",
    noinline block: suspend CoroutineScope.() -> Unit,
): Job = launch(
    context = Dispatchers.IO + logExceptionHandler + CoroutineName(tag.toString())
) { block() }

/**
 * A null tag becomes the name "null" through toString.
 */
public inline fun LifecycleCoroutineScope.requestByMain(
    tag: String? = "",
    noinline block: suspend CoroutineScope.() -> Unit,
): Job = launch(
    context = Dispatchers.Main + logExceptionHandler + CoroutineName(tag.toString())
) { block() }

/**
 * viewModelScope is cancelled when the ViewModel is cleared, and so is this job.
 */
public inline fun ViewModel.requestByIO(
    tag: String? = "",
    noinline block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(
    context = Dispatchers.IO + logExceptionHandler + CoroutineName(tag.toString())
) { block() }

public inline fun ViewModel.requestByMain(
    tag: String? = "",
    noinline block: suspend CoroutineScope.() -> Unit
): Job =
    viewModelScope.launch(
        context = Dispatchers.Main + logExceptionHandler + CoroutineName(tag.toString())
    ) { block() }


/**
 * Lifecycle.addObserver must run on the main thread. Off-main callers get the registration posted
 * through mainHandler, so it happens later, not before this returns.
 */
fun Lifecycle.addObserverInMain(observer: LifecycleObserver) {
    tryCatch {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post {
                addObserver(observer)
            }
        } else {
            addObserver(observer)
        }
    }
}

/**
 * Uses the same context as the lifecycle helpers, but launches in appScope rather than an owner's
 * scope.
 */
fun appScopeRequestIO(
    tag: String? = "",
    block: suspend CoroutineScope.() -> Unit
): Job = appScope.launch(
    context = Dispatchers.IO + logExceptionHandler + CoroutineName(tag.toString())
) { block() }

/**
 * A fragment is preferred, so a view inside a fragment gets that fragment's lifecycle rather than
 * its activity's.
 */
fun View.getCurrentLifeCyclerOwner(): LifecycleOwner? =
    findFragmentOfGivenView() ?: getFragmentActivity()

// The same three, called with the view as argument.
@JvmName("findFragmentOfView")
fun findFragmentOfGivenView(view: View): Fragment? = view.findFragmentOfGivenView()

/**
 * Each extension compiles to a static method that takes a View, just as these wrappers do. The
 * distinct JVM names keep the signatures from clashing.
 */
@JvmName("getFragmentActivityOfView")
fun getFragmentActivity(view: View): FragmentActivity? = view.getFragmentActivity()

@JvmName("getLifeCyclerOwnerOfView")
fun getCurrentLifeCyclerOwner(view: View): LifecycleOwner? = view.getCurrentLifeCyclerOwner()
