package tail;

import android.graphics.Bitmap;

import data.Model;

/**
 * One tail drawn after a chat line. Type 4 is a dynamic tail found by its key; the others show
 * their icon. Tapping a tail opens its jump URL, or without one shows its activity tail.
 */
public class TailInfo implements Model {
    public int tailType;
    public String dynamicKey;
    public Bitmap icon;
    public String iconPath;
    public String jumpUrl;
    public String activityTail;

    public int getTailType() {
        return tailType;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public String getActivityTail() {
        return activityTail;
    }
}
