/*
 * Turns sex-selection input into bus events. setSelected posts whether a choice is made, and
 * sendSexType posts the chosen type. Both go through EventBus for any subscriber to act on.
 */
package com.tellalor.sing.app.user.login.login.view;

import com.tellalor.sing.app.user.login.login.event.JMLoginEvent;

import event.EventBus;

import mvp.BasePresenter;

import selectsex.SelectSexInfoView;

public final class JMSelectSexInfoPresenter extends BasePresenter<SelectSexInfoView> {

    public final void setSelected(boolean select) {
        SelectSexInfoView view = getView();
        EventBus.post(new JMLoginEvent.SelectSexInfoEvent(select));
    }

    public final void sendSexType(int type) {
        SelectSexInfoView view = getView();
        EventBus.post(new JMLoginEvent.SendSexTypeEvent(type));
    }
}
