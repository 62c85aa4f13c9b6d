/*
 * Feeds a ListView-style widget with room ranking rows built from JmRank entries. The adapter
 * keeps its own copy of the list, and replaceData swaps the contents and triggers a redraw.
 * getView inflates or recycles a row and fills it with position, name, sex icon and avatar. The
 * caller-set rankPeriod decides whether the row shows a gap-to-previous-rank label or a plain
 * formatted value, and rankType picks the colour, level badge and background. Tapping the avatar
 * posts a TimedEntry event with the ranked user's id on the EventBus.
 */
package com.tellalor.sing.app.room.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import event.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import app.init.AppEnv;

import app.room.TimedEntry;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmCommonExt.JmRank;

public class JKRoomRankAdapter extends BaseAdapter {
    /**
     * Owned copy of the data; the constructor and replaceData copy into it rather than keeping the
     * caller's list, so later changes to that list are not seen.
     */
    public List<JmRank> ranks = new ArrayList<>();
    public NumberFormat numberFormat;
    public Context context;
    // 默认榜单类别
    public int rankType = 1;
    /**
     * A value of 3 switches rows to the gap display; any other value shows the plain value.
     */
    public int rankPeriod = 1;

    public JKRoomRankAdapter(List<JmRank> ranks, Context context) {
        this.ranks.clear();
        // Throws if the passed list is null, since addAll needs a collection.
        this.ranks.addAll(ranks);
        this.context = context;
        numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        // With grouping off, a value of 1234567 is shown as "1234567" rather than with thousands
        // separators, and whole numbers get no trailing fraction digits.
        numberFormat.setMinimumFractionDigits(0);
    }

    @Override
    public int getCount() {
        return ranks != null ? ranks.size() : 0;
    }

    @Override
    public JmRank getItem(int i) {
        // Index is passed straight to List.get, so an out-of-range position throws instead of
        // returning null.
        return ranks != null ? ranks.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across replaceData.
        return i;
    }

    public void replaceData(List<JmRank> datas) {
        ranks.clear();
        ranks.addAll(datas);
        // Clears before adding so rows are replaced, not appended; notifyDataSetChanged then makes
        // the widget call getView again.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled row already carries its ViewHolder in its tag, avoiding repeated inflation
        // and view lookup.
        if (view == null) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_rank_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        JmRank JmRank = ranks.get(i);
        // The font is loaded from assets on every getView call, not cached between rows.
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/din-bold.otf");
        viewHolder.mRankTV.setTypeface(fontFace);
        // Rank shown is position plus one, so the first item displays "1".
        viewHolder.mRankTV.setText(String.valueOf(i + 1));
        viewHolder.mRankName.setText(JmRank.name);
        // Sex 1 uses the boy icon; every other value, including 0, falls back to the girl icon.
        viewHolder.mRankSex.setBackgroundResource(JmRank.sex == 1 ? R.drawable.skin_ic_dark_boy : R.drawable.skin_ic_dark_girl);
        if (rankPeriod == 3) {
            //显示上期排名
            viewHolder.mRankDes.setVisibility(View.VISIBLE);
            viewHolder.mRankGoldNum.setVisibility(View.VISIBLE);
            viewHolder.rankNumberValue.setVisibility(View.GONE);
            viewHolder.rankNumberBg.setVisibility(View.GONE);
            // A gap of 0 shows a fixed "current ranking" label with "1", otherwise the gap to the
            // previous rank is formatted.
            if (JmRank.gapVal == 0) {
                viewHolder.mRankDes.setText("当前排名");
                viewHolder.mRankGoldNum.setText("1");
            } else {
                viewHolder.mRankDes.setText(AppEnv.getString(R.string.gap_to_previous_ranking));
                viewHolder.mRankGoldNum.setText(numberFormat.format(JmRank.gapVal));
            }
        } else {
            //不显示上期排名
            viewHolder.mRankDes.setVisibility(View.GONE);
            viewHolder.mRankGoldNum.setVisibility(View.GONE);
            viewHolder.rankNumberValue.setVisibility(View.VISIBLE);
            viewHolder.rankNumberBg.setVisibility(View.VISIBLE);

            //不显示标签，直接格式化value
            viewHolder.rankNumberValue.setText(numberFormat.format(JmRank.value));
        }

        // Only types 1 and 2 are styled; for any other type the badge, colours and background keep
        // whatever a recycled row last had.
        if (rankType == 1) {
            //设置富豪的配置
            viewHolder.mRankGoldNum.setTextColor(Color.parseColor("#FDAD47"));
            if (JmRank.level > 0) {
                viewHolder.mRankGrade.setVisibility(View.VISIBLE);
                GlideLoader.loadImage(viewHolder.mRankGrade, JMPathData.getWealthLevel(JmRank.level));
            } else {
                viewHolder.mRankGrade.setVisibility(View.GONE);
            }
            viewHolder.rankNumberBg.setBackgroundResource(R.drawable.rank_view_welth);
            viewHolder.rankNumberValue.setTextColor(Color.parseColor("#FDAD47"));
        } else if (rankType == 2) {
            //设置魅力配置
            viewHolder.mRankGoldNum.setTextColor(Color.parseColor("#A776FB"));
            if (JmRank.level > 0) {
                viewHolder.mRankGrade.setVisibility(View.VISIBLE);
                GlideLoader.loadImage(viewHolder.mRankGrade,
                        JMPathData.getCharmLevel(JmRank.level));
            } else {
                viewHolder.mRankGrade.setVisibility(View.GONE);
            }
            viewHolder.rankNumberBg.setBackgroundResource(R.drawable.rank_view_star);
            viewHolder.rankNumberValue.setTextColor(Color.parseColor("#A776FB"));
        }

        // The lambda captures this row's item, so a recycled row's listener is replaced on each
        // bind.
        viewHolder.mRankPhoto.setOnClickListener(v -> showUserCard(JmRank, v));

        GlideLoader.loadCircleImage(viewHolder.mRankPhoto, JMPathData.getHeadImgUrl(JmRank.icon), R.mipmap.skin_ic_default_round_dark_head);
        return view;

    }

    public static void showUserCard(JmCommonExt.JmRank userInfo, View anchorView) {
        // Only the user id is sent; the anchor view is not used.
        EventBus.post(new TimedEntry(userInfo.id,true));
    }

    public void setRankPeriod(int rankPeriod) {
        this.rankPeriod = rankPeriod;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Holds the row's child views; ButterKnife fills the annotated fields from the row view when
     * the holder is constructed.
     */
    public static class ViewHolder {
        @BindView(R.id.rank_TV)
        public TextView mRankTV;
        @BindView(R.id.rank_photo)
        public ImageView mRankPhoto;
        @BindView(R.id.rank_name)
        public TextView mRankName;
        @BindView(R.id.rank_gold_number)
        public TextView mRankGoldNum;
        @BindView(R.id.rank_grade)
        public ImageView mRankGrade;
        @BindView(R.id.rank_sex)
        public ImageView mRankSex;
        @BindView(R.id.rank_text)
        public TextView mRankDes;
        @BindView(R.id.rank_gold_number_value)
        public TextView rankNumberValue;
        @BindView(R.id.rank_gold_number_bg)
        public ImageView rankNumberBg;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
