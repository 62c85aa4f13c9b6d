/*
 * Tracks the device's music and voice-call stream volumes and passes each change to one listener.
 * A lazily created shared instance keeps the application context and the AudioManager.
 * registerReceiver must be called before any callback can arrive, and unregisterReceiver undoes it
 * and also drops the listener. The receiver holds the manager only weakly, picks a branch from the
 * stream type in each volume broadcast, and reads fresh volumes through getMusicVolume or
 * getCallVolume before calling the listener.
 */
package audio.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import java.lang.ref.WeakReference;

import app.log.Logger;

public class VolumeManager {

    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile VolumeManager instance;

    /**
     * Creates the instance on the first call only; later calls ignore their context argument.
     */
    public static VolumeManager getInstance(Context context)
    {
        if(instance==null)
        {
            synchronized (VolumeManager.class)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if(instance==null)
                {
                    instance = new VolumeManager(context);
                }
            }
        }
        return instance;
    }

    public VolumeManager(Context context)
    {
        // Only the application context is kept, so an Activity passed in is not held by the shared
        // instance.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) context.getApplicationContext().getSystemService((Context.AUDIO_SERVICE));

    }

    /**
     * Static, so every construction overwrites it; both volume getters return -1 while it is null.
     */
    public static AudioManager audioManager;

    public Context context;

    /**
     * Stops a second registration and stops unregistering a receiver that was never registered,
     * which Android rejects with an exception.
     */
    public boolean mRegistered = false;

    public VolumeReceiver receiver;
    public VolumeChangeListener volumeChangeListener;


    public void registerReceiver()
    {
        Logger.infoFormatted("VolumeManager", "registerReceiver mRegistered: %b", mRegistered);
        if(!mRegistered)
        {
            receiver = new VolumeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            filter.addAction("android.media.EXTRA_VOLUME_STREAM_TYPE");
            if(Build.VERSION.SDK_INT> Build.VERSION_CODES.TIRAMISU)
            {
                context.registerReceiver(receiver, filter,Context.RECEIVER_NOT_EXPORTED);
            }else
            {

                context.registerReceiver(receiver, filter);
            }


            // Set only after registration returns, so if registerReceiver throws, the flag stays
            // false.
            mRegistered = true;
        }
    }

    public void unregisterReceiver()
    {
        Logger.infoFormatted("VolumeManager", "unregisterReceiver mRegistered: %b", mRegistered);
        if(mRegistered)
        {
            // If unregistering throws, the receiver, the listener and the flag keep their values,
            // so a later call tries again.
            try{
                context.unregisterReceiver(receiver);
                // The listener is cleared here, so callers must set it again after the next
                // registerReceiver.
                volumeChangeListener = null;
                receiver = null;
                mRegistered = false;
            }catch (Exception e)
            {
                e.printStackTrace();
                Logger.errorFormatted("VolumeManager", "unregisterReceiver exception %s", e.getMessage());
            }
        }
    }
    public static class VolumeReceiver extends BroadcastReceiver{

        /**
         * A weak reference, so the receiver does not keep the manager alive; once the manager is
         * collected, onReceive does nothing.
         */
        public WeakReference<VolumeManager> managerRef;
        public VolumeReceiver(VolumeManager manager)
        {
            managerRef = new WeakReference<>(manager);
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("VolumeManager","onReceive: action = "+intent.getAction());
             // The stream type defaults to -1, so a broadcast without it matches no branch; for
             // example, an extra equal to STREAM_MUSIC leads to
             // onMusicVolumeChanged(getMusicVolume()).
             if("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())&&
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE",-1)
                            ==AudioManager.STREAM_MUSIC)
            {
                VolumeManager manager = managerRef.get();
                if (manager!=null)
                {
                    VolumeChangeListener volumeChangeListener = manager.getVolumeChangeListener();
                    if(volumeChangeListener!=null)
                    {
                        volumeChangeListener.onMusicVolumeChanged(manager.getMusicVolume());
                    }
                }
             }else if("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())&&
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE",-1)
                            ==AudioManager.STREAM_VOICE_CALL)
            {
                VolumeManager manager = managerRef.get();
                if (manager!=null)
                {
                    VolumeChangeListener volumeChangeListener = manager.getVolumeChangeListener();
                    if(volumeChangeListener!=null)
                    {
                        volumeChangeListener.onCallVolumeChanged(manager.getCallVolume());
                    }
                }

            }else if("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())&&
                    intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE",-1)
                            ==AudioManager.STREAM_DTMF)
            {
                // A change on the DTMF stream reports the call and music volumes together.
                VolumeManager manager = managerRef.get();
                if (manager!=null)
                {
                    VolumeChangeListener volumeChangeListener = manager.getVolumeChangeListener();
                    if(volumeChangeListener!=null)
                    {
                        volumeChangeListener.onBothVolumesChanged(manager.getCallVolume(), manager.getMusicVolume());
                    }
                }
            }
        }
    }

    /**
     * Gives the current voice-call stream index, or -1 when there is no AudioManager.
     */
    public int getCallVolume()
    {
        if(audioManager!=null)
        {
            return audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }else
            return -1;
    }

    public int getMusicVolume()
    {
        if(audioManager!=null)
        {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }else
            return -1;
    }


    /**
     * Holds one listener only; setting a new one replaces the old.
     */
    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener)
    {
        this.volumeChangeListener = volumeChangeListener;
    }

    public VolumeChangeListener getVolumeChangeListener()
    {
        return volumeChangeListener;
    }


    public interface VolumeChangeListener {
        public void onMusicVolumeChanged(int volume);
        public void onCallVolumeChanged(int volume);

        public void onBothVolumesChanged(int callVolume,int musicVolume);

    }

}
