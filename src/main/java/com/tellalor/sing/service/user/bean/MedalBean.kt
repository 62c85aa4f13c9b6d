/*
 * Holds one medal's name, icon and time, plus an animation URL that defaults to null.
 */
package com.tellalor.sing.service.user.bean

import java.io.Serializable

data class MedalBean(
    val name: String,
    val icon: String,
    val time: String,
    //当前勋章的动画地址
    val animUrl: String? = null
) : Serializable
