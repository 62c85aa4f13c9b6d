/*
 * Wraps a single boolean; the public field stays writable after construction.
 */
package app.player.model;

/**
 * 包含一个boolean值
 */
public class BooleanFlagHolder {
    public boolean enabled;

    public BooleanFlagHolder(boolean enabled_) {
        enabled = enabled_;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
