/*
 * Lets an activity or fragment request permissions with lambdas instead of handling results
 * itself. Each call looks up the helper NewPermissionsFragment under TAG in the chosen
 * FragmentManager, adds it if it is absent, and forwards to its requestEach. The request variants
 * fold the per-permission results into one Boolean, and the requestEach variants pass each
 * Permission through unchanged. hasPermission is a separate static check against the application
 * context.
 */
package com.tellalor.base.com.whale.base.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.renvovia.app.BaseApplication

class PermissionsHelp {
    val TAG: String = "PermissionsHelp";
    /**
     * This is the activity's support manager or the fragment's child manager, so the helper
     * fragment belongs to that host.
     */
    private var fragmentManager: FragmentManager

    constructor(activity: FragmentActivity) {
        fragmentManager = activity.supportFragmentManager
    }

    constructor(fragment: Fragment) {
        fragmentManager = fragment.childFragmentManager
    }

    private fun getRxPermissionsFragment(fragmentManager: FragmentManager): NewPermissionsFragment? {
        var rxPermissionsFragment = findRxPermissionsFragment(fragmentManager)
        val isNewInstance = rxPermissionsFragment == null
        if (isNewInstance) {
            rxPermissionsFragment = NewPermissionsFragment()
            // commitNow adds the fragment synchronously, so it is attached before the caller's
            // requestEach runs; allowing state loss lets this proceed after state has been saved.
            fragmentManager
                .beginTransaction()
                .add(rxPermissionsFragment, TAG)
                .commitNowAllowingStateLoss()
        }
        return rxPermissionsFragment
    }

    fun request(permissions: Array<String>, onRequestListener: (Boolean) -> Unit) {
        val mRxPermissionsFragment = getRxPermissionsFragment(fragmentManager)
        var accept = true;
        var index = 0;
        // Callbacks arrive once per permission, at once for granted ones and later for the rest.
        // With three permissions and one denied, accept turns false and the listener gets false
        // after the third callback. An empty array produces no callbacks, so the listener is never
        // invoked.
        mRxPermissionsFragment?.requestEach(*permissions) {
            if (!it.granted) {
                accept = false;
            }
            if (++index == permissions.size) {
                onRequestListener.invoke(accept);
            }
        };
    }

    fun requestEach(permissions: Array<String>, onRequestListener: (Permission) -> Unit) {
        val mRxPermissionsFragment = getRxPermissionsFragment(fragmentManager)
        mRxPermissionsFragment?.requestEach(*permissions, callback = onRequestListener)
    }

    fun requestEach(permission: String, onRequestListener: (Permission) -> Unit) {
        val mRxPermissionsFragment = getRxPermissionsFragment(fragmentManager)
        mRxPermissionsFragment?.requestEach(permission, onRequestListener)
    }

    fun request(permission: String, onRequestListener: (Boolean) -> Unit) {
        val mRxPermissionsFragment = getRxPermissionsFragment(fragmentManager)
        // Reduces the single Permission result to its granted flag.
        mRxPermissionsFragment?.requestEach(permission, {
            onRequestListener.invoke(it.granted)
        })
    }


    private fun findRxPermissionsFragment(fragmentManager: FragmentManager): NewPermissionsFragment? {
        return fragmentManager.findFragmentByTag(TAG) as NewPermissionsFragment?
    }

    companion object {
        fun hasPermission(permission: String?): Boolean {
            // Reports true only when both the ContextCompat check and the PermissionChecker check
            // return granted; a null argument throws at the !!.
            return ContextCompat.checkSelfPermission(BaseApplication.application, permission!!) == PackageManager.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(BaseApplication.application, permission) == PermissionChecker.PERMISSION_GRANTED
        }
    }
}
