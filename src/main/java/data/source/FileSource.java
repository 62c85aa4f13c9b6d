/*
 * Declares the identity of a file source (id, root and cache directories, tag and type) and
 * decides whether another source refers to the same files.
 */
package data.source;

import java.io.File;

import net.zendezo.task.SourceInfo;

public abstract class FileSource {
    public final static File emptyFile = new File("");

    public abstract String getId();
    public abstract File  getRootDir();
    public abstract File getCacheDir();
    public abstract String getTag();
    public abstract int getType();

    // Check whether two object are from the same source; the other one must be a SourceInfo
    public boolean isSameSource(FileSource other) {
        String id = getId();
        // The argument must really be a SourceInfo, or this cast throws ClassCastException.
        SourceInfo info = (SourceInfo) other;
        if (!id.equals(info.id)) {
            return false;
        }
        // A blank id or an empty root path never matches, even when both sides share it.
        if (getId().equals("") || getRootDir().equals(emptyFile)) {
            return false;
        }
        // Equal cache directories settle the match before the root and tag are compared.
        if (getCacheDir().equals(info.cacheDir)) {
            return true;
        }
        if (!getRootDir().equals(info.rootDir)) {
            return false;
        }
        String tag = getTag();
        String otherTag = info.task.tag;
        // Both tags must be non-null, so two null tags do not match.
        return otherTag != null && tag != null && otherTag.equals(tag);
    }

}
