/*
 * Declares a presenter typed on Object that adds no members of its own.
 */
package com.tellalor.sing.app.music.ui;

import mvp.BasePresenter;

public class MusicPresenter extends BasePresenter<Object> {
}
