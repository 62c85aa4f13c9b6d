/*
 * Gives both picker callbacks empty bodies, so subclasses override only one.
 */
package com.tellalor.sing.util.picker

abstract class DefaultPickImageCallback : IOnPickImageCallback {

    override fun onPermissionRejected(permission: String) {
    }

    override fun onImagePicked(filePath: String?) {
    }
}
