/*
 * Runs the music module as a service that depends on LiveService. On start it keeps the live
 * service and a handler and subscribes to the event bus, and on stop it unsubscribes. Each call to
 * createMusicView builds a new room player view.
 */
package com.tellalor.sing.app.music.service;

import live.LiveService;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.service.BaseService;
import app.service.DependsOn;
import app.service.IService;

import com.tellalor.sing.app.music.player.JWMusicRoomPlayer;

import event.EventBus;

import musicmodule.IMusicModuleService;

@DependsOn(depend = {
        LiveService.class
})
public class JWMusicModuleService extends BaseService implements IMusicModuleService {
    private LiveService mLiveService;
    private Handler mHandler;

    @Override
    public void onStart(IService... services) {
        super.onStart(services);
        // The first service passed in is cast to LiveService, so an empty array or a different
        // first service makes this line throw.
        mLiveService = (LiveService) services[0];
        mHandler = getHandler();
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregister(this);
    }

    @Override
    public View createMusicView(Context context) {
        return new JWMusicRoomPlayer(context);
    }
}
