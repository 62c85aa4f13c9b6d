/*
 * Presenter with no members of its own; it only fixes BasePresenter's view type to Object.
 */
package com.tellalor.sing.app.user.ui;

import mvp.BasePresenter;

public final class FollowFansPresenter extends BasePresenter<Object> {

}
