/*
 * Carries one activity's code, route, banner position, icon and gift list for display.
 */
package com.tellalor.sing.app.activitys.viewmodel

import pb.nano.JmActivityExt

class ActivityBean(
    var acCode: Int = -1,
    var routeUrl: String? = null,
    var showPos: Int = 0,
    var icon: String? = null,
    var giftList: ArrayList<JmActivityExt.MyAcGift>? = null
)
