/*
 * Shows a hall module's entries as an auto-playing image banner instead of an item list.
 * initContentView finds the Banner and its pager and sizes the banner once it has been measured.
 * bindContentData then converts the module's list into ad beans, configures and starts the banner,
 * and clears the margins around it. A tap on a slide looks up the same adList by position and
 * routes to that entry's target URL. getAdapter returns null and onRecyvlerAttach does nothing,
 * because the content is the banner rather than a RecyclerView list.
 */
package app.hall.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.view.JKGlideImageLoader;
import com.tellalor.sing.serviceapi.hall.bean.JMAdPrctrueBean;
import com.tellalor.sing.util.RouteHelper;
import com.dravivo.common.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.List;

import app.hall.card2.HallMoreCardFactory;

public class BannerCard extends HallMoreCardFactory {

    public Banner banner;
    public BannerViewPager bannerViewPager;
    public List<JMAdPrctrueBean> adList;

    @Override
    public int getContentLayoutRes() {

        return getBannerLayoutRes();
    }

    @Override
    public void initContentView(View contentView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        banner = (Banner) contentView.findViewById(R.id.banner);
        bannerViewPager = contentView.findViewById(R.id.bannerViewPager);

        // Posted so it runs after layout; before then getMeasuredWidth is 0 and the height would
        // be 0. The height is a fixed fraction of the width, e.g. a 1080 px wide banner gets
        // (int)(1080 * 0.2535f) = 273 px.
        banner.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams vgl=banner.getLayoutParams();
                vgl.height=(int)(banner.getMeasuredWidth()*0.2535f);
                banner.setLayoutParams(vgl);
            }
        });
    }

    /**
     * Not final, so a subclass can supply a different layout as long as that layout still holds
     * the banner and bannerViewPager ids.
     */
    public int getBannerLayoutRes() {
        return R.layout.hall_card_banner;
    }

    @Override
    public void bindContentData(JMHallModBean hallModBean, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {

        setupBanner(hallModBean);

        {
            // The cast requires the card's content layout to sit in a LinearLayout; any other
            // parent throws ClassCastException here.
            LinearLayout.LayoutParams llpBanner = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            llpBanner.topMargin = 0;
            llpBanner.setMarginEnd(0);
            llpBanner.setMarginStart(0);
            holder.contentLayout.setLayoutParams(llpBanner);
        }

        {
            ViewGroup.MarginLayoutParams llpBanner = (ViewGroup.MarginLayoutParams) bannerViewPager.getLayoutParams();
            llpBanner.topMargin = 0;
            llpBanner.setMarginEnd(0);
            llpBanner.setMarginStart(0);
            bannerViewPager.setLayoutParams(llpBanner);
        }

    }

    public final void setupBanner(JMHallModBean hallModBean) {
        // adList is kept in the field because onBannerClick indexes it with the clicked slide
        // position; the delay below is 5000 ms per slide.
        adList = JMAdPrctrueBean.toBannerList(hallModBean.getList());
        banner.setBannerStyle(1);
        banner.setImageLoader(new JKGlideImageLoader());
        banner.setImages(adList);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onBannerClick(position);
            }
        });
        banner.setIndicatorGravity(6);


        ViewGroup.MarginLayoutParams llpBanner = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        llpBanner.topMargin = 0;
        llpBanner.setMarginEnd(0);
        llpBanner.setMarginStart(0);
        banner.setLayoutParams(llpBanner);

        banner.start();
    }

    /**
     * Returns quietly on a missing or empty list, a null context or an empty target URL; routing
     * failures are logged rather than thrown.
     */
    public void onBannerClick(int position) {
        if (adList == null || adList.size() == 0 || mContext == null) {
            return;
        }

        JMAdPrctrueBean bannerBean = adList.get(position);
        if (!TextUtils.isEmpty(bannerBean.getTranUrl())) {
            try {
                RouteHelper.go(bannerBean.getTranUrl());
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
}
