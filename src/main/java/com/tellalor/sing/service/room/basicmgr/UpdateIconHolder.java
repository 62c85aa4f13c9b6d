/*
 * Wraps one JmBraodUpdateIcon message, exposed through a public field and getUpdateIcon.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmUserExt;

public class UpdateIconHolder {
    public JmUserExt.JmBraodUpdateIcon updateIcon;

    public UpdateIconHolder(JmUserExt.JmBraodUpdateIcon updateIcon) {
        this.updateIcon = updateIcon;
    }

    public JmUserExt.JmBraodUpdateIcon getUpdateIcon() { return updateIcon; }
}
