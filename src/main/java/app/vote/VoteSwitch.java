/*
 * Carries one on/off flag for voting, set when it is built.
 */
package app.vote;

public class VoteSwitch {
    public boolean enabled;

    public VoteSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
