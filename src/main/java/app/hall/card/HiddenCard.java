/*
 * Keeps a card slot in the hall list but hides it. The base factory creates the view, which is
 * then set GONE so it takes no space, and no layout, adapter or content binding is set up.
 */
package app.hall.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.hall.card2.HallMoreCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;

public class HiddenCard extends HallMoreCardFactory {

    @Override
    @NonNull
    public RecyclerView.ViewHolder create(@NonNull ViewGroup viewGroup) {
        RecyclerView.ViewHolder holder = super.create(viewGroup);
        // GONE rather than INVISIBLE, so the row has no height in the list.
        holder.itemView.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        //留空  不添加
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    /**
     * Skips the base binding entirely, so no item data reaches the hidden view.
     */
    @Override
    public void bindContentData(JMHallModBean item, JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder) {
        //不处理  不初始化内容
    }


}
