/*
 * Keeps the latest bind-phone item list and force flag from a server response, replacing whatever
 * an earlier update stored.
 */
package app.gift;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pb.nano.JmUserExt;

public class BindPhoneListStore implements BindPhoneListUpdater {
    public List<JmUserExt.JmBindPhoneItem> bindPhoneItems;
    public boolean isForce;

    @Override
    public void updateBindPhoneItems(JmUserExt.JmGetBindPhoneItemRes res) {
        // A null response leaves both the list and the flag as they were.
        if (res == null) {
            return;
        }

        isForce = res.isForce;
        if (this.bindPhoneItems == null) {
            this.bindPhoneItems = new ArrayList<>();
        }
        // Clearing before copying makes each update a full replacement, so an empty res.list
        // leaves an empty list rather than the old items.
        this.bindPhoneItems.clear();
        if (res.list.length > 0) {
            this.bindPhoneItems.addAll(
                    new ArrayList<>(Arrays.asList(res.list)));
        }
    }
}
