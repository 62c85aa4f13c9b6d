/*
 * Keeps the RTC engine's speakerphone setting in step with the device's audio output each time an
 * activity resumes during a joined channel. The constructor registers activity lifecycle callbacks
 * on the application and subscribes to the event bus. Channel join and leave events flip the
 * volatile inChannel flag that gates routing, and onActivityResumed calls updateAudioRoute.
 * release undoes both registrations. Without it the callbacks keep reaching this object and its
 * engine.
 */
package live.rtc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.CoreValue;

import event.EventBus;

import org.greenrobot.eventbus.Subscribe;

import io.agora.rtc2.RtcEngine;

import liveevent.JoinChannelEvent;
import liveevent.LeaveChannelEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.log.Logger;

public class AudioRouteManager {

    public RtcEngine rtcEngine;

    public AudioRouteManager(RtcEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
        BaseApplication.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        EventBus.register(this);
    }

    /**
     * Returns null when CoreValue.application has not been set, and updateAudioRoute treats that
     * as nothing to do.
     */
    public final AudioManager getAudioManager() {
        Context app = CoreValue.application;
        if (app == null) {
            return null;
        }

        return (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Runs only while in a channel. The order of checks decides the route: Bluetooth first,
     * then wired headset, then speakerphone. Only the two headset cases turn the speakerphone off.
     * With nothing attached, audio goes to the speaker, not the earpiece.
     */
    public final void updateAudioRoute() {
        if (inChannel == false) return;

        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return;
        }

        // Starts false. The Bluetooth and wired branches leave it unchanged, which is how they
        // turn the speakerphone off.
        boolean route_speaker = false;
        if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
            // bluetooth headset mode
            Logger.info("AudioRouteUtils", "AUDIO_ROUTE_HEADSETBLUETOOTH");
        } else if (audioManager.isWiredHeadsetOn()) {
            // wired headset mode
            Logger.info("AudioRouteUtils", "AUDIO_ROUTE_HEADSET");
        } else if (audioManager.isSpeakerphoneOn()) {
            // speaker mode
            route_speaker = true;
            Logger.info("AudioRouteUtils", "AUDIO_ROUTE_SPEAKERPHONE");
        } else {
            // earpiece mode
            route_speaker = true;
            Logger.info("AudioRouteUtils", "AUDIO_ROUTE_EARPIECE");
        }

        if (route_speaker) {
            rtcEngine.setEnableSpeakerphone(true);
        } else {
            rtcEngine.setEnableSpeakerphone(false);
        }
    }

    public void release() {
        EventBus.unregister(this);
        BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The event bus writes this from a background thread, and onActivityResumed reads it on the
     * main thread. volatile makes the latest join or leave visible there without locking.
     */
    public volatile boolean inChannel = false;

    /**
     * BACKGROUND mode delivers off the main thread. Only the flag is set here, so the route is not
     * updated until the next activity resume.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onJoinChannel(JoinChannelEvent event) {
        inChannel = true;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLeaveChannel(LeaveChannelEvent event) {
        inChannel = false;
    }

    /**
     * Only onActivityResumed does work. The other methods are empty because the interface requires
     * them.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {
            AudioRouteManager.this.updateAudioRoute();
        }

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    };
}
