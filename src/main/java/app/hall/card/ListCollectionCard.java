/*
 * Reuses the room list's vertical layout and dividers, and swaps in only the collection item
 * adapter.
 */
package app.hall.card;

import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemListMyCoolletionAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;

public class ListCollectionCard extends RoomListCard {
    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemListMyCoolletionAdapter(mContext);
    }
}
