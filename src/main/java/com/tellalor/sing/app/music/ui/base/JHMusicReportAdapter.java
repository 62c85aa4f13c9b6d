/*
 * Shows report reasons as a single-choice list. Tapping a row selects it and tapping the selected
 * row clears the choice. Each change rebinds all rows so the chosen one gets the highlight color
 * and check icon, and getSelectedContent hands the chosen text to the caller.
 */
package com.tellalor.sing.app.music.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.dravivo.common.R;

/**
 * 举报内容适配器
 */
public class JHMusicReportAdapter extends JMBaseRecyclerAdapter<String, JHMusicReportAdapter.ReportContentHolder> {
    /**
     * -1 means nothing is chosen; any other value is an index into mDataList.
     */
    public int selectedIndex = -1;

    public JHMusicReportAdapter(Context context) {
        super(context);
    }

    @Override
    public ReportContentHolder customViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.music_report_item, null, false);
        return new ReportContentHolder(view);
    }


    /**
     * Throws IllegalAccessException when no row is chosen or the list is null, and otherwise
     * returns the chosen text. The index is checked first, so a missing choice is reported even
     * when the list is also null.
     */
    public String getSelectedContent() throws Exception {
        if (selectedIndex == -1) {
            throw new IllegalAccessException("请先选中举报内容");
        }
        if (mDataList == null) {
            throw new IllegalAccessException("举报内容列表为空");
        }
        return mDataList.get(selectedIndex);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportContentHolder holder, int position) {
        String content = mDataList.get(position);
        holder.contentView.setText(content);
        if (selectedIndex == position) {
            holder.contentView.setTextColor(ContextCompat.getColor(BaseApplication.getApplication(),
                    R.color.COLOR_T9));
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setTextColor(ContextCompat.getColor(BaseApplication.getApplication(),
                    R.color.COLOR_T6));
            holder.selectIcon.setVisibility(View.GONE);
        }


        // The listener is set again on every bind. Clicking the chosen row sets -1, clicking any
        // other row takes its position, and the whole list is rebound to move the highlight.
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(Object data, int position, View view) {
                if (selectedIndex == position) {
                    selectedIndex = -1;
                } else {
                    selectedIndex = position;
                }
                notifyDataSetChanged();
            }
        });

    }

    public static class ReportContentHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public ImageView selectIcon;

        public ReportContentHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.tv_music_report_content);
            selectIcon = (ImageView) view.findViewById(R.id.img_music_report_select);
        }
    }

}
