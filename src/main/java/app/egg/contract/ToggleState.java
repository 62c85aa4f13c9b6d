/*
 * Holds one enabled flag in a public field with a getter.
 */
package app.egg.contract;

public class ToggleState {
    public boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
