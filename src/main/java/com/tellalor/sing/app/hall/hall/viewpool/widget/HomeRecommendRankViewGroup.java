/*
 * Shows the avatars of the top three entries of a gift rank list in three fixed circular image
 * views from the hall_card_rank_viewgroup_new layout. findView binds the three views.
 * setRankItemList stores the list and immediately calls setView, which loads each avatar URL
 * through GlideLoader with a round default head image as placeholder. No presenter or listeners
 * are used.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.proto.GiftRankItem;

import mvp.BasePresenter;

import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;
import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.List;

public class HomeRecommendRankViewGroup  extends MVPBaseRelativeLayout{

    public List<GiftRankItem> rankItems;
    public JMCircleImageView firstImage;
    public JMCircleImageView secondImage;
    public JMCircleImageView thirdImage;


    public HomeRecommendRankViewGroup(Context context) {
        super(context);
    }

    public HomeRecommendRankViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendRankViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_card_rank_viewgroup_new;
    }

    @Override
    public void findView() {
        firstImage = findViewById(R.id.ivOnlineFirst);
        secondImage = findViewById(R.id.ivOnlineSecond);
        thirdImage = findViewById(R.id.ivOnlineThird);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        // findView must have run first, because until then the image fields are null and setView
        // does nothing. A list set before that is drawn only on a later setView call.
        if (firstImage == null) return;
        System.out.println("VISIBLE:"+(getVisibility() == View.VISIBLE));
        // Loads one image per available entry, in rank order. With two items, the first and second
        // views load and thirdImage keeps whatever it showed before. A null or empty list changes
        // nothing.
        if (rankItems != null && rankItems.size() > 0) {
            GlideLoader.loadCircleImage(firstImage, JMPathData.getHeadImgUrl(rankItems.get(0).icon), R.mipmap.skin_ic_default_round_dark_head);
            if (rankItems.size() > 1) {
                GlideLoader.loadCircleImage(secondImage, JMPathData.getHeadImgUrl(rankItems.get(1).icon), R.mipmap.skin_ic_default_round_dark_head);
                if (rankItems.size() > 2) {
                    GlideLoader.loadCircleImage(thirdImage, JMPathData.getHeadImgUrl(rankItems.get(2).icon), R.mipmap.skin_ic_default_round_dark_head);
                }
            }
        }
    }



    public void setRankItemList(List<GiftRankItem> rankItems) {
        this.rankItems=rankItems;
        setView();
    }

}
