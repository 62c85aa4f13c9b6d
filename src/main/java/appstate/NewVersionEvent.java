/*
 * Holds the new-version content message exactly as passed in, unchecked and not copied; getContent
 * returns that same reference.
 */
package appstate;

import pb.nano.JmUserExt;

/**
 * A new app version is available.
 */
public class NewVersionEvent {
    private final JmUserExt.JmNewVersionContent content;

    public NewVersionEvent(JmUserExt.JmNewVersionContent content) {
        this.content = content;
    }

    public JmUserExt.JmNewVersionContent getContent() {
        return content;
    }
}
