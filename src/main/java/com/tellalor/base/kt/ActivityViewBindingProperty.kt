/*
 * Supplies a view-binding property delegate that takes its lifecycle from the activity itself.
 */
package com.tellalor.base.kt

import androidx.activity.ComponentActivity
import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(viewBinder: (A) -> V) : LifecycleViewBindingProperty<A, V>(viewBinder) {
    /**
     * The activity is its own lifecycle owner, so the binding follows the activity's lifecycle.
     */
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}
