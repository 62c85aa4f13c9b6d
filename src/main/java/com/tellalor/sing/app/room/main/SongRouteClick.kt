/*
 * Click handler that ignores its view and navigates the router to /music/song.
 */
package com.tellalor.sing.app.room.main

import android.view.View

import router.Router

private val SongRouteClick: (View?) -> Unit = {
    Router.getInstance().build("/music/song").navigation()
}
