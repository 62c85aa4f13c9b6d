/*
 * Shows the ranking for one gift: a list of ranked users plus a panel for a single rank entry. The
 * gift id arrives as a string and is parsed into the RankPresenter. The activity implements
 * RankView, whose showRankItem fills the list adapter and whose showRank fills the panel. findView
 * must run before setListener and setView, and setView before showRankItem, because each uses
 * fields the earlier step assigns.
 */
package com.tellalor.sing.app.hall.rank.gift.secondLevel;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.init.AppEnv;

import app.avatar.AvatarLoader;

import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.hall.RecycleViewDivider;
import com.tellalor.sing.app.hall.rank.adapter.JRGiftSecondLevelAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import event.EventBus;

import app.gift.GiftManager;

import java.util.List;

import app.log.Logger;

import app.rank.RankPresenter;
import app.rank.RankView;

import app.service.ServiceLocator;

import app.room.TimedEntry;

public class JKRankGiftSecondLevelActivity extends MVPBaseActivity<RankView, RankPresenter> implements RankView {

    /**
     * Set from intent extras before use; createPresenter parses giftId, and findView puts giftName
     * into the title.
     */
    public String giftId,giftName;

    public TextView titleText,gapValText,nameText,msgText;
    public ImageView backButton,headImage,sexImage,wealthLevelImage,giftImage;
    public RecyclerView recyclerView;

    public TextView  giftNumText;

    public JRGiftSecondLevelAdapter adapter;
    public JMGiftsBean giftBean;

    @NonNull
    @Override
    public RankPresenter createPresenter() {
        // A missing or non-numeric giftId makes parseInt throw NumberFormatException, leaving gid
        // at 0.
        int gid = 0;
        try {
            gid = Integer.parseInt(giftId);
        } catch (NumberFormatException e) {
        }
        return new RankPresenter(gid);
    }
    @Override
    public void showRankItem(JMRankItemBean rankItemBean) {
        Logger.log("hall_log","RankGiftSecondLevelActivity initGiftData ");
        // The whole adapter list is replaced by the ranks of the received item.
        List<JMRankBean> datas = rankItemBean.getRanks();
        adapter.setItems(datas);
    }

    @Override
    public void findView() {

        StatusBarHelper.setTransparentStatusBar(this);
        titleText = findViewById(R.id.txtTitle);
        titleText.setText(giftName + "榜");
        backButton = findViewById(R.id.btnBack);
        giftNumText = findViewById(R.id.rank_second_gift_num);
        giftImage = findViewById(R.id.rank_second_gift_imageview);
        recyclerView = findViewById(R.id.rlv_recyclerview);
        nameText=findViewById(R.id.tvRankName);
        gapValText=findViewById(R.id.rank_gapval);
        msgText=findViewById(R.id.rankMsg);
        headImage=findViewById(R.id.ivRankImgHead);
        sexImage=findViewById(R.id.ivRankSex);
        wealthLevelImage=findViewById(R.id.imgWealthLevel);


    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.unregister(JKRankGiftSecondLevelActivity.this);
        this.finish();
    }

    @Override
    public void setListener() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JKRankGiftSecondLevelActivity.this.finish();
            }
        });

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel avatar posts the signed-in user's id and icon from the
                // session, not the id of the shown rank entry.
                EventBus.post(new TimedEntry(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId(), false, ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getIcon()));

            }
        });

    }

    @Override
    public void setView() {
        adapter = new JRGiftSecondLevelAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a vertical divider drawn with the hall_rank_gift_bg drawable.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                JKRankGiftSecondLevelActivity.this, LinearLayoutManager.VERTICAL, R.drawable.hall_rank_gift_bg));
        recyclerView.setAdapter(adapter);

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showRank(JMRankBean rankBean) {
        Logger.log("hall_log","RankGiftSecondLevelActivity PlayRankCallBack ");
        // A null entry leaves the panel as it was.
        if (rankBean == null) {
            return;
        }
        nameText.setText(rankBean.getName());
        // The gift id is narrowed to int; when no gift matches, the gift image keeps what it
        // showed before.
        giftBean = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) rankBean.getGiftId());
        if (giftBean !=null) {
            String imgUrl = giftBean.getGiftIcon();
            GlideLoader.loadImage(giftImage, imgUrl);
        }
        // The count is prefixed with "x ", so 5 gifts read "x 5".
        giftNumText.setText (String.valueOf("x " + rankBean.getGiftNum()));

        AvatarLoader.loadCircleAvatarDefault(AppEnv.getContext(), rankBean.getIcon(), headImage, true);


        // Sex values other than 1 and 2 leave the previous sex icon in place.
        if (rankBean.getSex() == 1) {
            sexImage.setImageResource(R.drawable.skin_ic_dark_boy);
        } else if (rankBean.getSex() == 2) {
            sexImage.setImageResource(R.drawable.skin_ic_dark_girl);
        }
        GlideLoader.loadImage(wealthLevelImage, JMPathData.getCharmLevel(rankBean.getLevel()));

        // Ranking 0 or above 50 reads as "50+"; ranking 12 shows the label, a space, then 12.
        if(rankBean.getRanking() ==0 || rankBean.getRanking()>50){
            msgText.setText(AppEnv.getString(R.string.star_myrank)+ "50+");
        }else{
            msgText.setText(AppEnv.getString(R.string.star_myrank)+ " " + rankBean.getRanking());
        }

        // The gap value shows only for ranks 2 to 50; first place and entries that are unranked or
        // beyond 50 hide it.
        if(rankBean.getRanking() <=1 || rankBean.getRanking()>50){
            gapValText.setVisibility(View.GONE);
        }else {
            gapValText.setVisibility(View.VISIBLE);
            gapValText.setText(AppEnv.getString(R.string.star_vaule) + " " + rankBean.getGapVal());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_activity_gift_secondlevel;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }
}
