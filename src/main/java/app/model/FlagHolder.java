/*
 * Holds one boolean flag, set at construction and readable through isEnabled or the public field.
 */
package app.model;

import androidx.annotation.Nullable;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(@Nullable boolean valueEnabled) {
        this.enabled = valueEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
