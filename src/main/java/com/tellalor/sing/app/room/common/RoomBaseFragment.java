/*
 * Abstract MVP fragment base, typed by a UI interface and a RoomBasePresenter.
 */
package com.tellalor.sing.app.room.common;

import com.dalvenix.core.ui.mvp.MVPBaseFragment;

public abstract class RoomBaseFragment<UIInterface, Presenter extends RoomBasePresenter<UIInterface>> extends MVPBaseFragment {
}
