/*
 * Module lifecycle hook whose only active step is registerServices, which registers
 * VideoGameLogicImpl's class name with ServiceCenter as the implementation of
 * IVideoGameLogicInterface; every other hook is empty.
 */
package com.tellalor.videogame.impl;

import com.tellalor.sing.app.room.videogame.IVideoGameLogicInterface;

import app.module.ModuleLifecycle;

import app.service.ServiceCenter;

/**
 * <pre>
 *      desc   : 语音房里面的视频游戏的初始化
 * </pre>
 */
public final class VideoGameInit implements ModuleLifecycle {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(IVideoGameLogicInterface.class, VideoGameLogicImpl.class.getName());
    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void registerARouter() {

    }
}
