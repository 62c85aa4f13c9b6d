package net.zendezo.task;

import java.io.File;

import data.source.FileSource;

/**
 * One file to download: its id (the source it comes from), the directory it goes into (rootDir),
 * the file it is stored as (cacheDir) and the name it was given (task.tag).
 */
public class SourceInfo extends FileSource {

    /** The name the file was given; null until it is known. */
    public static class FileName {
        public String tag;
    }

    public final String id;
    public final File rootDir;
    public final File cacheDir;
    public final FileName task = new FileName();
    public final int type;

    public SourceInfo(String id, File rootDir, File cacheDir, int type) {
        this.id = id;
        this.rootDir = rootDir;
        this.cacheDir = cacheDir;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public File getRootDir() {
        return rootDir;
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public String getTag() {
        return task.tag;
    }

    @Override
    public int getType() {
        return type;
    }
}
