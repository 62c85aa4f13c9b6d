package com.tellalor.sing.app.widgets.progressbar;

import mvp.BasePresenter;

/**
 * The progress bar view draws everything itself; its presenter adds nothing to BasePresenter.
 */
public final class JMRectangleTextProgressPresenter extends BasePresenter<Object> {
}
