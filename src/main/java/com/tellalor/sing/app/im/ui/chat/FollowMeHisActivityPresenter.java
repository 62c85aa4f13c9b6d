/*
 * Empty presenter typed on Object; it adds nothing to BasePresenter.
 */
package com.tellalor.sing.app.im.ui.chat;

import mvp.BasePresenter;

public final class FollowMeHisActivityPresenter extends BasePresenter<Object> {
}
