/*
 * Data class wrapping one mutable UnionBean, so equality and copy depend only on it.
 */
package com.tellalor.sing.app.room.data.beans

import com.tellalor.sing.service.im.imElem.UnionBean

data class InviteJoinGuildInfoBean(
    var union: UnionBean
)
