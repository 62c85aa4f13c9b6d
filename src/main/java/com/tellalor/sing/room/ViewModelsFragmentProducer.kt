/*
 * Returns the fragment it was built with on every call.
 */
package com.tellalor.sing.room

import androidx.fragment.app.Fragment

private class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
