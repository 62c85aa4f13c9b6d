package com.tellalor.sing.app.im.service;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.tellalor.sing.app.im.ui.message.GreetDialogManager;

import app.service.BaseService;
import greet.IMessageGreetSvr;

/**
 * The greeting service: opens the greeting settings (JXMessageGreetFragment, through
 * GreetDialogManager) over the activity on top.
 */
public class JTIMMessageGreetSvr extends BaseService implements IMessageGreetSvr {
    @Override
    public void openGreetFragment() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            return;
        }
        new GreetDialogManager(top).showGreet();
    }
}
