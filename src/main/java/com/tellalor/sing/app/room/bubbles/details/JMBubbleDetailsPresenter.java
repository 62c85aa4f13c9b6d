/*
 * Presenter with no members of its own; all behaviour comes from BasePresenter.
 */
package com.tellalor.sing.app.room.bubbles.details;

import mvp.BasePresenter;

public final class JMBubbleDetailsPresenter extends BasePresenter<Object> {
}
