/*
 * Presenter with no members of its own; all of its behavior comes from BasePresenter.
 */
package com.tellalor.sing.app.room.main.theme;

import mvp.BasePresenter;

public final class JTRoomPreviewPresenter extends BasePresenter<Object> {


}
