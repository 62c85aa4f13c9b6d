/*
 * Headless fragment that asks for runtime permissions and hands each result to callback lambdas.
 * Each requestEach call answers permissions that are already granted at once. For every other
 * permission it queues the callback in mSubjects under the permission name and passes the name to
 * requestPermissions with one shared request code. onRequestPermissionsResult then builds a
 * Permission for each returned name, runs every callback queued under it and clears that entry.
 * The fragment must be attached to an activity before requestEach runs, because isGranted throws
 * otherwise.
 */
package com.tellalor.base.com.whale.base.permission

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment

class NewPermissionsFragment : Fragment() {
    /**
     * Only results carrying this code are handled; onRequestPermissionsResult returns early for
     * any other code.
     */
    private val PERMISSIONS_REQUEST_CODE = 42

    // Pending callbacks per permission, kept until onRequestPermissionsResult delivers the result.
    private val mSubjects = HashMap<String, MutableList<(Permission)->Unit>>()

    @TargetApi(Build.VERSION_CODES.M)
    private fun isGranted(permission: String): Boolean {
        // Below API 23 this returns true without checking, since runtime permissions do not apply
        // there. A detached fragment throws instead of answering.
        return getActivity()?.run {
            !isMarshmallow() || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } ?: throw IllegalStateException("This fragment must be attached to an activity.");
    }

    private fun isMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the instance, and so the pending callbacks in mSubjects, across activity
        // recreation while the system dialog is open.
        retainInstance = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_REQUEST_CODE) return

        val shouldShowRequestPermissionRationale = BooleanArray(permissions.size)

        for (i in permissions.indices) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]!!)
        }

        permissions.forEachIndexed { index, permission ->
            if (permission == null) return@forEachIndexed
            // This is read after the dialog closes, so it reflects the user's latest answer for
            // this permission.
            val showRationale = shouldShowRequestPermissionRationale(permission)
            val granted = grantResults[index] == PackageManager.PERMISSION_GRANTED
            mSubjects[permission]?.let { list ->
                list.toMutableList().forEach {
                    it(Permission(permission, granted, showRationale))
                    list.remove(it)
                }
            }
            // Drops the key so a later request for the same permission starts with a fresh list.
            mSubjects.remove(permission);
        }
    }

    /**
     * For example, requestEach(A, B) with only A granted calls back for A at once with granted
     * true and rationale false. It queues the callback for B and requests only B. If every
     * permission is already granted, no system request is made. The callback fires once per
     * permission.
     */
    fun requestEach(vararg permissions: String, callback: (Permission) -> Unit) {
        val unrequestedPermissions = ArrayList<String>()
        for (permission in permissions) {
            if (isGranted(permission)) {
                callback(Permission(permission, true, false))
            } else {
                unrequestedPermissions.add(permission)
                // If a request for this permission is still pending, the callback is appended, so
                // one result notifies every waiting caller.
                mSubjects[permission]?.apply {
                    this.add { callback(it) }
                } ?: let {
                    mSubjects[permission] = mutableListOf<(Permission) -> Unit>(
                        {
                            callback(it);
                        }
                    );
                };
            }
        }
        if (!unrequestedPermissions.isEmpty()) {
            requestPermissions(unrequestedPermissions.toTypedArray(), PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Unlike the vararg version, this calls requestPermissions even when callbacks for this
     * permission are already queued.
     */
    fun requestEach(permission: String, callback: (Permission) -> Unit) {
        if (isGranted(permission)) {
            callback(Permission(permission, true, false))
            return;
        }
        mSubjects[permission]?.apply {
            this.add { callback(it) }
        } ?: let {
            mSubjects[permission] = mutableListOf<(Permission) -> Unit>(
                {
                    callback(it);
                }
            );
        };
        requestPermissions(arrayOf(permission), PERMISSIONS_REQUEST_CODE)
    }

}
