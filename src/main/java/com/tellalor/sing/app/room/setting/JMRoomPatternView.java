/*
 * Compound view for one room pattern option: it inflates its layout into itself, caches the child
 * views, and exposes setters for the name, description, validity text and resource-based styling.
 * It implements Checkable, so being selected shows the status icon. It also reports state_checked
 * in its drawable state, which lets selector backgrounds react to selection.
 */
package com.tellalor.sing.app.room.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravivo.common.R;

public class JMRoomPatternView extends ConstraintLayout implements Checkable {
    public ViewGroup patternItemView;
    public ImageView iconView;
    public TextView nameView;
    public TextView descView;
    public TextView validityView;
    public ImageView selectedStatusView;
    /**
     * Backing flag for isChecked. It starts false, so the status icon keeps its layout visibility
     * until the first setChecked(true).
     */
    public boolean checked;

    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public JMRoomPatternView(Context context) {
        this(context, null);
    }

    public JMRoomPatternView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMRoomPatternView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching with true makes this view the parent of the inflated layout, so init can find
        // the children by id directly on it.
        LayoutInflater.from(context).inflate(R.layout.room_pattern_view, this, true);
        init();
    }

    public final void init() {
        patternItemView = (ViewGroup) findViewById(R.id.room_pattern_item);
        iconView = (ImageView) findViewById(R.id.iv_room_pattern_icon);
        nameView = (TextView) findViewById(R.id.room_pattern_name);
        descView = (TextView) findViewById(R.id.room_pattern_desc);
        validityView = (TextView) findViewById(R.id.termOfValidityTV);
        selectedStatusView = (ImageView) findViewById(R.id.selectedStatusIV);
    }

    public void setNameAndDesc(String name, String desc) {
        nameView.setText(name);
        descView.setText(desc);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room to append state_checked
        // without overflowing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only an actual change touches the status icon's visibility; repeated calls with the same
        // value do nothing.
        if (this.checked != checked) {
            this.checked = checked;
            selectedStatusView.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {

    }

    public void setValidityTime(String validityTime) {
        // Null or empty text hides the validity line entirely instead of showing a blank row.
        if (!TextUtils.isEmpty(validityTime)) {
            validityView.setText(validityTime);
            validityView.setVisibility(VISIBLE);
        }else {
            validityView.setVisibility(View.GONE);
        }
    }

    public void setDescStyle(int textColor) {
        // textColor is a color resource id resolved to a ColorStateList, so a selector resource
        // can vary the color by state.
        descView.setTextColor(getContext().getResources().getColorStateList(textColor));
    }

    public void setIconStyle(int icon) {
        iconView.setImageResource(icon);
    }

    public void setNameStyle(int textColor) {
        nameView.setTextColor(getContext().getResources().getColorStateList(textColor));
    }

    public ImageView getIconImageView() {
        return iconView;
    }
}
