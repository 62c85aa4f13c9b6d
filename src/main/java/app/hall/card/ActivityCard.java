/*
 * Shows one announcement card. initContentView finds the switcher, icon and title views, starts
 * the switcher on built-in fallback lines every 3000 ms, and makes the whole card clickable.
 * bindContentData replaces those lines, the interval, the title and the icon with the first
 * ActivityBanner in the module list, and keeps that banner in activityData. A click sends the
 * banner's router string through openRoute. Before any bind with data, activityData is null and
 * clicks do nothing.
 */
package app.hall.card;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.proto.ActivityBanner;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.viewpool.widget.JWAutoTexSwitcher;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.List;

import app.hall.card2.HallMoreCardFactory;
import app.report.ErrorReporter;
import app.router.RouterHelper;

/**
 * 公告
 */
public class ActivityCard extends HallMoreCardFactory {

    public JWAutoTexSwitcher textSwitcher;
    public ImageView activityIcon;
    public TextView activityName;

    /**
     * Lines the switcher rotates: the fallback array from initContentView, replaced by the
     * banner's text on each bind that has data.
     */
    public String[] activityTexts;

    /**
     * Last bound banner, read by the click listener; a later bind with an empty list leaves the
     * previous banner in place.
     */
    public ActivityBanner activityData;

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return null;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.hall_card_activity;
    }

    @Override
    public void bindContentData(JMHallModBean data, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {

        List<Object> list = data.getList();
        // An empty list skips every update, so the views keep what the previous bind or the
        // defaults showed.
        if (list.size() > 0) {
            activityData = (ActivityBanner) list.get(0);

            activityTexts = activityData.activityText;
            // The banner interval is in seconds and the switcher is given milliseconds, e.g. 5
            // becomes 5000.
            textSwitcher.setInterval(activityData.interval * 1000);
            textSwitcher.setTextList(activityTexts);
            textSwitcher.setCurrentText(activityTexts[0]);
            textSwitcher.startSwitching();

            activityName.setText(activityData.title);
            GlideLoader.loadImage(activityIcon, JMPathData.getOssCdnUrl(activityData.activityIcon));
        }
    }

    /**
     * Null or empty routes are ignored. A parse or navigation exception is caught and only its
     * message is reported, so a bad route does not escape the click handler.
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

    @Override
    public void initContentView(View rootView, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        textSwitcher = rootView.findViewById(R.id.hall_card_textswitcher);
        textSwitcher.setFactory(textSwitcher.viewFactory);
        activityIcon = rootView.findViewById(R.id.hall_card_actvity_icon);
        activityName = rootView.findViewById(R.id.hall_card_activity_name);

        //启动动画
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.visiting_push_in_anim);
        textSwitcher.setInAnimation(anim);
        textSwitcher.startSwitching();

        //默认轮播文案
        activityTexts = new String[]{"新春特别活动，楚舆狂歌套限时出售！",
                "三周年红发效果图放出！",
                "冬至趣味活动开启，一起来吃冬至宴席。"};
        textSwitcher.setTextList(activityTexts);
        textSwitcher.setInterval(3000);
        textSwitcher.startSwitching();

        // The listener reads activityData when tapped, not when it is set up, so it follows the
        // latest bind.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityData != null) {
                    openRoute(activityData.router);
                }
            }
        });
    }
}
