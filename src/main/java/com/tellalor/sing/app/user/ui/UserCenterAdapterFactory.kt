/*
 * Function object that builds a new UserCenterAdapter on every call.
 */
package com.tellalor.sing.app.user.ui

private object UserCenterAdapterFactory : () -> UserCenterAdapter {
    override fun invoke(): UserCenterAdapter {
        return UserCenterAdapter()
    }
}
