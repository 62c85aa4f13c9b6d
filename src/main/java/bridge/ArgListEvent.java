package bridge;

import com.lansabex.bridge.ArgList;

/**
 * A bridge call's arguments, posted on the event bus for the web screen's presenter.
 */
public class ArgListEvent {
    private final ArgList argList;

    public ArgListEvent(ArgList argList) {
        this.argList = argList;
    }

    public ArgList getArgList() {
        return argList;
    }
}
