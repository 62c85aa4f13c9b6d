/*
 * Immutable name and url pair with data-class equality and copy.
 */
package com.tellalor.sing.app.user.login.bean

data class JMH5Info (val name :String, val url : String)
