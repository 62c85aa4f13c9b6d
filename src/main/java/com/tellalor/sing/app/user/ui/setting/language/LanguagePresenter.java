/*
 * Presenter with no members of its own, relying entirely on BasePresenter with Object as its view
 * type.
 */
package com.tellalor.sing.app.user.ui.setting.language;

import mvp.BasePresenter;

public final class LanguagePresenter extends BasePresenter<Object> {
}
