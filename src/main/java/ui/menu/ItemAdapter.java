/*
 * Adapter base in which every item counts as enabled unless a subclass overrides isItemEnabled.
 */
package ui.menu;

import android.widget.BaseAdapter;

public abstract class ItemAdapter extends BaseAdapter {
    public boolean isItemEnabled(int position) {
        return true;
    }
}
