/*
 * Wraps one HomePageConfig for a module's extra data, copying its type, route, route type, max
 * index and raw bytes into read-only fields at construction, keyed by nav, sub-nav and module id.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean

import app.proto.HomePageConfig

/**
 * 模块更多数据 bean
 */
class JMHallModMoreDataBean(
    val navId: Int,
    val subNavId: Int,
    val modId: Int,
    val data: HomePageConfig
) {
    val dataType = data.dataType
    val route = data.route
    val routeType = data.routeType
    val maxIndex: Int = data.maxIndex
    val dataByte: ByteArray = data.dataByte


}
