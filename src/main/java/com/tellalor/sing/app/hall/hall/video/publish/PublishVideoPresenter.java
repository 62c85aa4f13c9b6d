/*
 * Declares no members of its own, so all of its behaviour comes from BasePresenter.
 */
package com.tellalor.sing.app.hall.hall.video.publish;

import mvp.BasePresenter;

public final class PublishVideoPresenter extends BasePresenter<Object> {
}
