/*
 * Downloads the entry animation from the address getOssCdnPrivilegeUrl builds and, if a result
 * comes back, plays it with the user's icon and name, using empty strings for missing ones.
 */
package com.tellalor.sing.room

import com.tellalor.sing.app.user.ui.mewo.zone.JMMyZonePresenter
import com.tellalor.sing.service.app.JMPathData

internal suspend fun UserInfoCardDialogFragment.playEntryAnimation(entryAnimUri: String) {
    val presenter = JMMyZonePresenter()
    val apply = presenter.downloadAnimationRes(JMPathData.getOssCdnPrivilegeUrl(entryAnimUri))
    apply?.getOrNull()?.let {
        val icon = userBean.icon ?: ""
        val name = userBean.name ?: ""
        playAnimation(entryAnimUri, it, icon, name)
    }
}
