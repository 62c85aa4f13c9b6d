/*
 * Records mono AAC audio from the microphone into one cache file per instance, named by the
 * construction time. startRecording builds a fresh MediaRecorder and stopRecording stops and
 * releases it. recording, startTime and recordedDuration feed the elapsed-time getters, and
 * getAmplitude reads the live level. Every start on the same instance writes the same path.
 */
package com.tellalor.sing.util;

import android.media.MediaRecorder;

import com.dalvenix.core.file.FileStorage;

import event.EventBus;

import app.log.Logger;

public class VoiceRecorder {
    public String filePath = null;
    public MediaRecorder recorder = null;
    public boolean recording;
    public long startTime;
    public long recordedDuration;


    public VoiceRecorder() {
        // 录音文件格式: aac
        filePath = FileStorage.getInstance().getDir(FileStorage.Location.Cache) + "/" + System.currentTimeMillis()
                + ".aac";
    }

    public int getAmplitude() {
        if (recorder != null) {
            try {
                // getMaxAmplitude gives the peak since the previous call, converted here to
                // 20·log10. An amplitude of 1000 gives 60, and values of 1 or less give 0.
                double amp = recorder.getMaxAmplitude();
                if (amp > 1) {
                    return (int) (20 * Math.log10(amp));

                }
                return 0;
            } catch (Exception e) {

            }
        }
        return 0;
    }

    public long getElapsedSeconds() {
        if (recording) {
            // While recording, time is measured live from startTime; after a stop it is the saved
            // recordedDuration.
            return (System.currentTimeMillis() - startTime) / 1000;
        }
        return recordedDuration / 1000;
    }

    public long getElapsedMillis() {
        if (recording) {
            return System.currentTimeMillis() - startTime;
        }

        return recordedDuration;
    }

    public void startRecording() {
        Logger.info("VoiceRecorderUtil", "startRecording");
        if (null == filePath) {
            return;
        }
        // 判断是否存在录音
        if (recording) {
            recorder.release();
            recorder = null;
        }

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(64000);
        recorder.setAudioChannels(1);
        // startTime is set before prepare, so it moves even when the start fails. recording
        // becomes true only after start() returns.
        startTime = System.currentTimeMillis();
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (Exception e) {
            EventBus.logError(e, "startRecording fail");
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        Logger.info("VoiceRecorderUtil", "stopRecording");
        if (null == filePath) {
            return;
        }
        recordedDuration = (System.currentTimeMillis() - startTime);

        try {
            // Recordings of one second or less are released without calling stop().
            if (recordedDuration > 1000) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    EventBus.logError(e, "stop() failed");
                }
            }

            // If stop() throws, the recorder is still released and recording is reset.
            recorder.release();
            recorder = null;
            recording = false;
        } catch (Exception e) {
            EventBus.logError(e, "release() failed");
        }
    }

    public String getFilePath() {
        return filePath;
    }


}
