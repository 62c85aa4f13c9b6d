/*
 * Holds one sound effect's settings as plain bean state: a name, an int soundType and a String
 * type, a double pitch, int reverb and band values, and a checked flag. Each is read and written
 * through its own getter and setter with no validation or conversion. The nested ReverbSetting and
 * EqualizerBand classes declare no members.
 */
package com.tellalor.sing.lib.liveapi.agora.sound;

public class SoundEffect {
    private String name;
    private int soundType;
    private String type;
    private double pitch;
    private boolean isChecked;
    private int reverb;
    private int band;

    public static class ReverbSetting {

    }

    public static class EqualizerBand {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPitch() {
        return pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public int getReverb() {
        return reverb;
    }

    public void setReverb(int reverb) {
        this.reverb = reverb;
    }

    public int getBand() {
        return band;
    }

    public void setBand(int band) {
        this.band = band;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSoundType() {
        return soundType;
    }

    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }
}
