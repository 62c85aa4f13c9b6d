/*
 * Presenter for no particular view type that adds nothing to BasePresenter.
 */
package app.base;

import mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {}
