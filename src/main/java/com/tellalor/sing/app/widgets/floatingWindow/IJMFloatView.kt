package com.tellalor.sing.app.widgets.floatingWindow

/**
 * The view a JMFloatWindowManager shows: initData shows it again, stop hides it.
 */
interface IJMFloatView {

    fun initData()

    fun stop()
}
