/*
 * Final presenter that adds nothing to BasePresenter, for any view type W.
 */
package com.dalvenix.core.ui.mvp;

import mvp.BasePresenter;

public final class EmptyPresenter<W> extends BasePresenter<W> {
}
