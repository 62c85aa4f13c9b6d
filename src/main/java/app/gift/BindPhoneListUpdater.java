package app.gift;

import pb.nano.JmUserExt;

/**
 * Takes the bind-phone gift items the server returns.
 */
public interface BindPhoneListUpdater {
    void updateBindPhoneItems(JmUserExt.JmGetBindPhoneItemRes res);
}
