package browser;

import com.lansabex.bridge.ArgList;

/**
 * A web page's request to open a link in the browser, with the bridge call's arguments.
 */
public class OpenBrowserEvent {

    private ArgList aArgList;

    public OpenBrowserEvent(ArgList arglist) {
        aArgList = arglist;
    }

    public ArgList getaArgList() {
        return aArgList;
    }
}
