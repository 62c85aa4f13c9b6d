/*
 * Builds a row of equal-width text tabs, each a RelativeLayout holding a centred title and a
 * hidden underline, and tracks which one is highlighted. addTab appends a tab whose tag is its
 * position, so a tap reports that position to the registered listener through notifySelect. A tap
 * does not restyle anything by itself. The highlight moves only when selectTab is called, which
 * restyles the previous and the new tab and records the new index.
 */
package com.tellalor.sing.app.user.ui.mewo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.core.SysEnv;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   Title:   微窝tabview
 */
public class BestFriendTabView extends LinearLayout implements View.OnClickListener {
    /**
     * Tabs in insertion order. A position here matches the tag set on the tab and the value passed
     * to the listener.
     */
    public List<RelativeLayout> tabLayouts = new ArrayList<>();
    /**
     * Starts at 0, so the first selectTab call resets tab 0 to the unselected style before
     * highlighting the requested tab.
     */
    public int selectedIndex;

    public BestFriendTabView(Context context) {
        super(context);
    }

    public BestFriendTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BestFriendTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTab(String title) {
        RelativeLayout itemLayout = createTabLayout(title);
        itemLayout.setOnClickListener(this);
        // The tag is the list size before adding, which is the new tab's position: the third tab
        // added gets tag 2.
        itemLayout.setTag(tabLayouts.size());
        tabLayouts.add(itemLayout);
        addView(itemLayout);
    }

    public OnSelectTabListener onSelectTabListener;

    public void setOnSelectTabListener(OnSelectTabListener listener) {
        onSelectTabListener = listener;
    }

    public final void notifySelect(int index) {
        // With no listener registered, taps are ignored.
        if (onSelectTabListener != null) {
            onSelectTabListener.onTabSelected(index);
        }
    }

    public final RelativeLayout createTabLayout(String title) {

        RelativeLayout tabLayout = new RelativeLayout(getContext());
        // Zero width with weight 1 shares the row equally: with three tabs, each takes a third of
        // the width.
        LayoutParams rootLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        rootLayoutParams.weight = 1;
        TextView titleTextView = new TextView(getContext());
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTextView.setText(title);
        titleTextView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        titleTextView.setTextSize(15);
        titleTextView.setLayoutParams(titleParams);
        // The title must be child 0 and the underline child 1, because updateTabStyle finds them
        // by position.
        tabLayout.addView(titleTextView);
        View bottom_line = new View(getContext());
        bottom_line.setBackgroundColor(getContext().getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams bottomLineParams = new RelativeLayout.LayoutParams(SysEnv.dip2px(10), ResourceTool.dp2px( 2));
        bottomLineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottom_line.setLayoutParams(bottomLineParams);
        // Every tab starts in the unselected look (15sp grey text, underline hidden), which
        // matches the false branch of updateTabStyle.
        bottom_line.setVisibility(INVISIBLE);
        tabLayout.addView(bottom_line);
        tabLayout.setLayoutParams(rootLayoutParams);
        return tabLayout;
    }

    public void selectTab(int index) {
        // Rejects positions outside the list before touching any tab, so selectedIndex only ever
        // holds a valid position.
        if (index >= tabLayouts.size() || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        updateTabStyle(false, selectedIndex);
        updateTabStyle(true, index);
        selectedIndex = index;
    }

    public void updateTabStyle(boolean isSelected, int index) {
        RelativeLayout tabLayout = tabLayouts.get(index);
        TextView titleTextView = (TextView) tabLayout.getChildAt(0);
        View bottom_line = tabLayout.getChildAt(1);
        if (isSelected) {
            titleTextView.setTextSize(18);
            titleTextView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bottom_line.setVisibility(VISIBLE);
        } else {
            titleTextView.setTextSize(15);
            titleTextView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            bottom_line.setVisibility(INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // addTab stored the tag as an Integer, so the cast unboxes it to the tab's position.
        int index = (int) v.getTag();
        notifySelect(index);
    }

    public interface OnSelectTabListener {
        void onTabSelected(int index);
    }
}
