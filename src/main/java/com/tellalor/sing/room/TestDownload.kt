/*
 * Starts a download of the given URL and ignores the result.
 */
package com.tellalor.sing.room

import com.tellalor.sing.app.user.ui.mewo.zone.JMMyZonePresenter

internal suspend fun testDownload(url: String) {
    val presenter = JMMyZonePresenter()
    presenter.downloadAnimationRes(url)
}
