/*
 * Mutable settings read by Logger: the log directory, the file name prefix, the debug flag, and
 * retention and size limits. The three values Logger reads have fluent setters that return this.
 */
package app.log;

public class LogConfig {
    public String savePath;
    public String namePrefix;
    public String pubKey;
    public boolean isDebugable;
    public int cacheDays;
    public long maxFileSize;
    public long maxAliveTime;

    public LogConfig() {
        // Empty until set. Logger.init passes it to Xlog.open as both of its directory arguments.
        this.savePath = "";
        this.namePrefix = "xlog";
        this.pubKey = "";
        this.isDebugable = false;
        this.cacheDays = 7;
        // 10485760 bytes is 10 × 1024 × 1024, that is 10 MiB.
        this.maxFileSize = 10485760;
        // 7 × 24 × 60 × 60 = 604800, the number of seconds in seven days, which matches cacheDays.
        this.maxAliveTime = 7 * 24 * 60 * 60;
    }

    public String getNamePrefix() {
        return this.namePrefix;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public boolean isDebuggable() {
        return this.isDebugable;
    }

    public LogConfig setDebuggable(boolean debuggable) {
        this.isDebugable = debuggable;
        return this;
    }


    public LogConfig setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
        return this;
    }

    public LogConfig setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public String toString() {
        return "LogConfig{savePath='" + this.savePath + '\'' + ", namePrefix='" + this.namePrefix + '\'' + ", pubKey='" + this.pubKey + '\'' + ", isDebugable=" + this.isDebugable + ", cacheDays=" + this.cacheDays + ", maxFileSize=" + this.maxFileSize + ", maxAliveTime=" + this.maxAliveTime + '}';
    }
}
