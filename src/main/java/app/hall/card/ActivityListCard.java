/*
 * Lays out a hall card's items as a vertical, non-reversed list: onRecyvlerAttach installs a
 * WrapContentLinearLayoutManager bound to the inherited context, and getAdapter supplies the
 * activity item adapter.
 */
package app.hall.card;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemActivityAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager;

import app.hall.card2.HallMoreCardFactory;

public class ActivityListCard extends HallMoreCardFactory {

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        // Each call builds a new adapter bound to mContext; nothing is cached here.
        return new JSCardItemActivityAdapter(mContext);
    }
}
