/*
 * Immutable value holder; only trendId and photoUrl accept null.
 */
package com.tellalor.sing.service.im.imElem

data class JMShareCommunityBean(
    val type:Int,
    val groupId:Long,
    val trendId:Long?,
    val content:String,
    val photoUrl:String?
)
