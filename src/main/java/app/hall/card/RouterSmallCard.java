/*
 * Shows one image shortcut card bound to the first HomeCard in the module list, and opens that
 * card's router string when the image is tapped. Binding stores the card in cardData and only logs
 * its background URL and router; no picture is loaded into the image view here. The click listener
 * is replaced on every bind and reads cardData when tapped.
 */
package app.hall.card;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.HomeCard;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.List;

import app.hall.card2.HallMoreCardFactory;
import app.log.Logger;
import app.report.ErrorReporter;
import app.router.RouterHelper;

/**
 * 快捷路由 - 纯图
 */
public class RouterSmallCard extends HallMoreCardFactory {

    public ImageView routerIcon;

    /**
     * Kept across binds; null until the first bind with a non-empty list.
     */
    public HomeCard cardData;

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.hall_card_router_small;
    }

    @Override
    public void bindContentData(JMHallModBean data, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        List<Object> list = data.getList();
        if (list.size() > 0) {
            cardData = (HomeCard) list.get(0);

            // The background URL is logged only when the path ends in .png or .jpg.
            if (isImageUrl(cardData.backgroundImg)) {
                Logger.debug("BaseHallCardFactory", "bindContentData url: " + JMPathData.getOssCdnUrl(cardData.backgroundImg));
            }
        }

        // This sits outside the list check. With an empty list it reads cardData left by an
        // earlier bind, if there was one.
        if (cardData != null) {
            Logger.debug("BaseHallCardFactory", "router: " + cardData.router);
        }

        // The listener reads cardData at tap time, so a tap before any data has been bound does
        // nothing.
        routerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardData != null) {
                    openRoute(cardData.router);
                }
            }
        });
    }

    /**
     * Null or empty routes are ignored. A parse or navigation exception is caught and only its
     * message is reported, so a bad route does not escape the click.
     */
    public final void openRoute(String route) {
        if (!TextUtils.isEmpty(route)) {
            try {
                Uri uri = Uri.parse(route.trim());
                RouterHelper.openUriWithoutTitle(uri, mContext, new com.alibaba.android.arouter.facade.callback.NavCallback() {
                    @Override
                    public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {

                    }
                });
            } catch (Exception e) {
                ErrorReporter.report(e.getMessage());
            }
        }
    }

    /**
     * The suffix check is case-sensitive, so "x.JPG" does not count as an image.
     */
    public final boolean isImageUrl(String url) {
        return url.endsWith(".png") || url.endsWith(".jpg");
    }

    @Override
    public void initContentView(View rootView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        routerIcon = rootView.findViewById(R.id.ivRouterSmall);
    }

    /**
     * Both visibility hooks only call the base class; this card has no animation of its own to
     * pause or resume.
     */
    @Override
    public void onViewInVisible() {
        super.onViewInVisible();
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
    }
}
