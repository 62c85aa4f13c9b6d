/*
 * Shows a single tappable view that opens a route taken from the first entry of a hall module's
 * list. bindContentData reads that entry as a HomeCard and attaches a click listener. The click
 * passes the entry's router string to openRouter, which trims and parses it and hands it to the
 * router helper.
 */
package app.hall.card;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import app.proto.HomeCard;
import app.router.RouterHelper;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.dravivo.common.R;

import java.util.List;

import app.hall.card2.HallMoreCardFactory;

public class RouterSearchCard extends HallMoreCardFactory {

    public FrameLayout routerSmallView;

    public HomeCard routerItem;

    @Override
    public int getContentLayoutRes() {
        return R.layout.hall_card_router_search;
    }

    @Override
    public void initContentView(final View contentView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {

        routerSmallView = contentView.findViewById(R.id.ivRouterSmall);
    }

    @Override
    public void bindContentData(final JMHallModBean hallModBean, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {

        List<Object> list = hallModBean.getList();
        if (list.size() > 0) {

            // The first list element must be a HomeCard, or this cast throws; with an empty list
            // no listener is attached.
            routerItem = (HomeCard) list.get(0);

            routerSmallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so a later bind with a new first entry
                    // changes where an existing listener goes.
                    openRouter(routerItem.router);
                }
            });
        }
    }

    public final void openRouter(String url) {
        // A null or empty URL does nothing; parse or navigation failures are logged rather than
        // thrown, and the arrival callback is left empty.
        if (!TextUtils.isEmpty(url)) {
            try {
                RouterHelper.openUriWithoutTitle(Uri.parse(url.trim()), mContext, new com.alibaba.android.arouter.facade.callback.NavCallback() {
                    @Override
                    public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }


    @Override
    public void onViewVisible() {
        super.onViewVisible();
    }

    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
    }
}
