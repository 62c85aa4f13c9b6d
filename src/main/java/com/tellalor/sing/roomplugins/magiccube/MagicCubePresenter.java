/*
 * Empty presenter; everything it does comes from BasePresenter typed with Object.
 */
package com.tellalor.sing.roomplugins.magiccube;

import mvp.BasePresenter;

public final class MagicCubePresenter extends BasePresenter<Object> {
}
