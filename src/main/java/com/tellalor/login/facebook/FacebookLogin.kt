/*
 * Holds only a log tag constant and has no other members.
 */
package com.tellalor.login.facebook

class FacebookLogin {
    companion object {
        const val TAG = "FacebookLogin"
    }
}
