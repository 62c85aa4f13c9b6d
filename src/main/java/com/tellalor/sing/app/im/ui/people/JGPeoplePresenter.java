/*
 * Empty presenter typed on Object; it adds nothing to BasePresenter.
 */
package com.tellalor.sing.app.im.ui.people;

import mvp.BasePresenter;

public final class JGPeoplePresenter extends BasePresenter<Object> {
}
