/*
 * Empty presenter bound to a plain Object view, with no behavior of its own.
 */
package com.tellalor.sing.app.room.main.toolboxpopup.function;

import mvp.BasePresenter;

public final class JTRoomFuctionPresenter extends BasePresenter<Object> {
}
