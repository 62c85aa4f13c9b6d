/*
 * Banner card that uses its own banner layout and, once the banner is laid out, sets the banner's
 * height to 0.4973 of its measured width.
 */
package app.hall.card;

import android.view.View;
import android.view.ViewGroup;

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.dravivo.common.R;

/**
 * 金刚banner卡片
 */
public class Banner02Card extends BannerCard {
    @Override
    public void initContentView(View rootView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        banner = rootView.findViewById(R.id.banner);
        bannerViewPager = rootView.findViewById(R.id.bannerViewPager);

        //固定banner的高度
        banner.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = banner.getLayoutParams();
                lp.height = (int) (banner.getMeasuredWidth() * 0.4973f);
                banner.setLayoutParams(lp);
            }
        });
    }

    @Override
    public int getBannerLayoutRes() {
        return R.layout.hall_card_banner02;
    }
}
