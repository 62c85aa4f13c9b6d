/*
 * Keeps one reusable Path that a pluggable factory redraws for a given size.
 */
package app.ui.clip;

import android.graphics.Path;

public class PathHolder {
    public interface PathFactory {
        Path createPath(int width, int height);
    }

    public PathFactory callback;
    public final Path path = new Path();

    // region Constructor

    public PathHolder() {
        callback = null;
    }
    // endregion

    public void rebuild(int width, int height) {
        // Reset first, so with no factory, or a factory returning null, the path ends empty; a
        // returned path is copied in, not kept.
        path.reset();

        Path srcPath = null;
        if (callback != null) {
            srcPath = callback.createPath(width, height);
        }

        if (srcPath != null) {
            path.set(srcPath);
        }
    }

    public Path getPath() {
        return path;
    }

    public void setCallback(PathFactory callback) {
        this.callback = callback;
    }
}
