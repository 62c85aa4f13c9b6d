/*
 * Binds ActivityBanner items to activity rows through the card adapter base. The constructor gives
 * the base the row layout and the click listener. getViewHolder wraps the base's item view in an
 * ActivityHolder, which finds its two views once in initView and fills them for each position in
 * bindData.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.ActivityBanner;
import app.router.RouterHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.List;

/**
 * Row of the activity list: the activity's icon and title. A tap opens the activity's route.
 */
public class JSCardItemActivityAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemActivityAdapter(Context context) {
        super(context, R.layout.hall_card_item_activity);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<ActivityBanner>() {
            @Override
            public void onItemClick(ActivityBanner activity) {
                // A tap on a banner with a null or empty router does nothing. The route is
                // trimmed, so spaces around it do not end up in the Uri.
                if (!TextUtils.isEmpty(activity.router)) {
                    // The callback's onArrival is empty, so nothing else happens once navigation
                    // succeeds.
                    RouterHelper.openUriWithoutTitle(Uri.parse(activity.router.trim()), mContext, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        // Each call builds a new holder around the base's getItemView().
        return new ActivityHolder(getItemView());
    }

    public class ActivityHolder extends JMBaseCardItemViewHolder<ActivityBanner> {
        public ImageView iconView;
        public TextView titleView;

        public ActivityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            iconView = itemView.findViewById(R.id.hall_card_actvity_icon);
            titleView = itemView.findViewById(R.id.hall_card_activity_name);
        }

        @Override
        public void bindData(List<ActivityBanner> list, int pos) {
            ActivityBanner activity = list.get(pos);
            // JMPathData turns the activityIcon field into a full CDN address before Glide loads
            // it.
            GlideLoader.loadImage(iconView, JMPathData.getOssCdnUrl(activity.activityIcon));
            titleView.setText(activity.title);
        }
    }
}
