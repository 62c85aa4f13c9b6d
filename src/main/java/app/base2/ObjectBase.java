/*
 * Presenter base parameterised with Object, adding no members of its own.
 */
package app.base2;

import mvp.BasePresenter;

public class ObjectBase extends BasePresenter<Object> {
}
