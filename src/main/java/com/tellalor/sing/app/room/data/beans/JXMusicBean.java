/*
 * Describes one song entry by path, name and resource string, plus a selection flag for list UIs.
 * The strings start as null and the flag starts as false until setChecked changes it.
 */
package com.tellalor.sing.app.room.data.beans;

public class JXMusicBean {
    private String songPath;
    private String songName;
    private String songResource;
    /**
     * Named isChecked, so its accessors are isChecked and setChecked.
     */
    private boolean isChecked;//是否选中

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongResource() {
        return songResource;
    }

    public void setSongResource(String songResource) {
        this.songResource = songResource;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
