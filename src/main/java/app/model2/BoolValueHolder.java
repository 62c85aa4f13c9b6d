/*
 * Holds one boolean, set at construction and read through getEnabled.
 */
package app.model2;

public class BoolValueHolder {
    public boolean enabled;

    public BoolValueHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
