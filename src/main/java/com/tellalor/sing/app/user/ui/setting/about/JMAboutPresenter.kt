package com.tellalor.sing.app.user.ui.setting.about

import mvp.BasePresenter

/**
 * Presenter of the about page; the page shows its version and links itself.
 */
class JMAboutPresenter : BasePresenter<Any?>()
