/*
 * Shows a hall card as a vertical list with inset dividers and lets the card be emptied in place.
 * doClearFootPrint wipes both the raw bytes and the item list held by the shared mHallModBean. It
 * then rebinds the empty view and refreshes the adapter, so the card shows its empty state without
 * a reload.
 */
package app.hall.card;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display2.DensityUtil;
import app.flag.FlagHolder;
import app.hall.card2.HallMoreCardFactory;
import com.tellalor.sing.app.hall.RecycleViewDivider;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemListMyFootPrintAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;
import toast.ToastUtil;

import java.util.List;

public class FootPrintListCard extends HallMoreCardFactory {

    @Override
    public void doClearFootPrint(FlagHolder flag) {
        //标记未启用时不清空
        if(!flag.getEnabled()){
            return;
        }
        mHallModBean.setDataByte(new byte[0]);//置空内容
        List<Object> list = mHallModBean.getList();
        // The list is cleared in place before the empty view is bound, so that bind sees zero
        // items.
        list.clear();
        mHallCardEmptyView.bind(mHallModBean, mViewHolder);
        // The adapter may not exist yet, in which case only the empty view is reset.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        
        ToastUtil.show(ResourceUtils.getAppString(R.string.footprint_clearing_successed));
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, mContext.getResources().getColor(R.color.COLOR_L1));
        // The divider starts 78dp from the left edge, so it does not run under the leading part of
        // each row.
        divider.setPaddingLeft(DensityUtil.dp2px(78.0F));
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemListMyFootPrintAdapter(mContext);
    }

}
