/*
 * Holds a token, a nickname and an image path as one immutable value.
 */
package com.tellalor.login

data class Profile(val token:String,val nickName:String, val imagePath :String)
