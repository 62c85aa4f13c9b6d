/*
 * Empty presenter with an Object view type; the detail activity creates it but gives it no
 * behavior.
 */
package com.tellalor.sing.app.user.ui.mewo.bestFriendHistory;

import mvp.BasePresenter;

public class BestFriendDetailPresenter extends BasePresenter<Object> {

}
