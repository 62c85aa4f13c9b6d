/*
 * A Toolbar that manages its own title, subtitle and navigation button views and replaces the
 * superclass layout with one that centers the title. The setters create these views on first use
 * and attach them through addCenteredView or addStartButton. They detach the views when the text
 * or icon is cleared, and keep the texts in fields that getTitle reads. onLayout places the
 * navigation and start buttons at the start edge, applies content insets, places the logo, then
 * stacks the title over the subtitle. It then lays out every child with centered horizontal
 * gravity as one row, centered in the padded width and kept inside the space that is left. Layout
 * passes share the childMargins carry array and the centerViews scratch list, and both are reset
 * on each pass.
 */
package com.tellalor.sing.app.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

public class JMCenterToolbar extends Toolbar {
    /**
     * Text last passed to setTitle, returned by getTitle instead of the superclass value; it is
     * kept even when empty text detaches the title view.
     */
    public CharSequence titleText;
    /**
     * Text last passed to setSubtitle, kept even when empty text removes the subtitle view.
     */
    public CharSequence subtitleText;

    public JMCenterToolbar(Context context) {
        super(context);
        initAttributes(context, null, R.attr.toolbarStyle);
    }

    public JMCenterToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, R.attr.toolbarStyle);
    }

    public JMCenterToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Returns the locally stored text rather than the superclass's, so callers see exactly what
     * setTitle last received, including null or empty.
     */
    @Override
    public CharSequence getTitle() {
        return titleText;
    }

    /**
     * Scratch list that addCustomViewsWithGravity fills during onLayout and that is cleared at the
     * end of each pass, so it holds no views between passes.
     */
    public final ArrayList<View> centerViews = new ArrayList<>();
    /**
     * Only its vertical bits are read, when ensureNavButtonView builds the navigation button's
     * params; the horizontal side is always start.
     */
    public int navGravity = Gravity.TOP;

    /**
     * Resolves the resource through ContextCompat and delegates to the Drawable overload, which
     * decides whether the button is added or removed.
     */
    @Override
    public void setNavigationIcon(int resId) {
        setNavigationIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * ensureNavButtonView only creates the button and does not attach it. A listener set before
     * any icon is kept, and it takes effect once setNavigationIcon attaches the button with a
     * non-null drawable.
     */
    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        ensureNavButtonView();
        navButton.setOnClickListener(listener);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Non-empty text makes sure a single-line, end-ellipsized view exists and is attached with
        // centered gravity. Empty or null text detaches it but keeps the instance for reuse.
        if (!TextUtils.isEmpty(subtitle)) {
            if (subtitleView == null) {
                final Context context = getContext();
                subtitleView = new TextView(context);
                subtitleView.setSingleLine();
                subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            }

            if (subtitleView.getParent() == null) {
                addCenteredView(subtitleView);
            }
        } else {
            if (subtitleView != null && subtitleView.getParent() != null) {
                removeView(subtitleView);
            }
        }

        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }

        subtitleText = subtitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Same lifecycle as setSubtitle, except that a newly created title view also receives the
        // stored text appearance and color. Values set before the first title therefore still
        // apply, and a stored 0 counts as not set.
        if (!TextUtils.isEmpty(title)) {
            if (titleView == null) {
                final Context context = getContext();

                titleView = new TextView(context);
                titleView.setSingleLine();
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                if (titleTextAppearance != 0) {
                    titleView.setTextAppearance(context, titleTextAppearance);
                }
                if (titleTextColor != 0) {
                    titleView.setTextColor(titleTextColor);
                }
            }
            // The view is only added when this toolbar is not already its parent.
            if (titleView.getParent() != this) {
                addCenteredView(titleView);
            }
        } else {
            if (titleView != null && titleView.getParent() == this) {
                removeView(titleView);
            }
        }

        if (titleView != null) {
            titleView.setText(title);
        }
        titleText = title;
    }

    /**
     * Stores the style for a title view created later and applies it at once to an existing one.
     */
    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        titleTextAppearance = resId;
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        }
    }

    /**
     * The stored color is reused when setTitle creates the view; a value of 0 there means no color
     * is applied.
     */
    @Override
    public void setTitleTextColor(@ColorInt int color) {
        titleTextColor = color;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }


    /**
     * Incremented for each TextView-named child seen by the left-to-right scan in
     * addCustomViewsWithGravity, once per layout pass; nothing shown resets it.
     */
    public int textViewCount = 0;

    /**
     * Style resource for the title view; 0 means none, as checked in setTitle.
     */
    public int titleTextAppearance;

    /**
     * Text color of the toolbar's title view (if present).
     */
    public int titleTextColor;

    /**
     * Extra room around the title block in onLayout: the bottom value is used for BOTTOM and
     * centered placement, the top value for TOP and centered placement.
     */
    public int titleMarginBottom;
    public int titleMarginTop;

    /**
     * The logo and start button are laid out only once something has made them children of this
     * toolbar, since shouldLayout checks the parent.
     */
    public View logoView;
    public ImageButton startButton;
    public TextView subtitleView;
    public TextView titleView;
    public ImageButton navButton;

    /**
     * Children added without params get wrap-content sizes; addCenteredView and addStartButton
     * then set the gravity themselves.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        if (icon != null) {
            ensureNavButtonView();
            if (navButton.getParent() == null) {
                addStartButton(navButton);
                showView(navButton);
            }
        } else {
            if (navButton != null && navButton.getParent() != null) {
                removeView(navButton);
            }
        }
        if (navButton != null) {
            navButton.setImageDrawable(icon);
        }
    }

    /**
     * Every child inflated from XML gets CENTER gravity, overwriting any gravity attribute. Its
     * horizontal gravity therefore resolves to CENTER_HORIZONTAL, and onLayout places it in the
     * centered row.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = new LayoutParams(getContext(), attrs);
        lp.gravity = Gravity.CENTER;
        return lp;
    }


    /**
     * Converts foreign params by their most specific type, so margins and gravity from Toolbar,
     * ActionBar or margin params survive. Plain params keep only width and height.
     */
    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) params);
        } else if (params instanceof ActionBar.LayoutParams) {
            return new LayoutParams((ActionBar.LayoutParams) params);
        } else if (params instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) params);
        } else {
            return new LayoutParams(params);
        }
    }

    /**
     * Gap placed before the title block, reduced by any margin carried over from the previous
     * start-side view.
     */
    public int centerSpacing;
    /**
     * Gap added after the title and subtitle; it moves the point where the centered row may start
     * past them.
     */
    public int itemSpacing;

    /**
     * Called from each constructor after the superclass constructor and the field initializers
     * have run. It reads the title text appearance for the given default style and passes it to
     * setTitleTextAppearance, which stores it for a title view created later.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        Context mContext = getContext();
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(mContext, attrs,
                R.styleable.Toolbar, defStyleAttr, 0);

        final int titleTextAppearance = a.getResourceId(
                R.styleable.Toolbar_titleTextAppearance, 0);
        if (titleTextAppearance != 0) {
            setTitleTextAppearance(mContext, titleTextAppearance);
        }

        final int titleTextColor = this.titleTextColor;
        if (titleTextColor != 0) {
            setTitleTextColor(titleTextColor);
        }
        a.recycle();

        //设置标题居中
        final Toolbar toolbar = this;
        // Posted because the toolbar's own layout params come from its parent once it is added.
        // When they are Toolbar params, setting CENTER makes an enclosing toolbar treat this one
        // as a centered child.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                if (getLayoutParams() instanceof LayoutParams) {
                    LayoutParams lp = ((LayoutParams) getLayoutParams());
                    lp.gravity = Gravity.CENTER;
                }
            }

        });
    }

    /**
     * Reuses the button's params when they are already toolbar params; otherwise it converts them
     * or creates new ones. Example: params with gravity CENTER keep CENTER_VERTICAL and end up as
     * START plus CENTER_VERTICAL.
     */
    public final void addStartButton(ImageButton v) {
        final ViewGroup.LayoutParams vlp = v.getLayoutParams();
        final LayoutParams lp;
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        // The horizontal side is always start; vertical bits already set on the params are kept.
        lp.gravity = Gravity.START | (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        addView(v, lp);
    }

    /**
     * shouldLayout skips GONE children, so making the view VISIBLE lets onLayout place it.
     */
    public final void showView(View v) {
        v.setVisibility(View.VISIBLE);

    }


    /**
     * Same params handling as addStartButton, but the gravity becomes CENTER on both axes, so the
     * view resolves to CENTER_HORIZONTAL when onLayout collects children.
     */
    public final void addCenteredView(View view) {
        final ViewGroup.LayoutParams vlp = view.getLayoutParams();
        final LayoutParams lp;
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
    }

    /**
     * Creates the button once, styled by toolbarNavigationButtonStyle, with start gravity plus
     * navGravity's vertical bits; it is not added as a child here.
     */
    public final void ensureNavButtonView() {
        if (navButton == null) {
            navButton = new ImageButton(getContext(), null, R.attr.toolbarNavigationButtonStyle);
            final LayoutParams lp = generateDefaultLayoutParams();
            lp.gravity = Gravity.START | (navGravity & Gravity.VERTICAL_GRAVITY_MASK);
            navButton.setLayoutParams(lp);
        }
    }

    /**
     * Two-slot margin carry, with index 0 for the left edge and 1 for the right. It is reset at
     * the start of each onLayout and passed through the layoutChild helpers.
     */
    public final int[] childMargins = new int[2];

    /**
     * Only direct, non-GONE children take part; null fields and views whose parent is another
     * group are skipped.
     */
    public final boolean shouldLayout(View view) {
        return view != null && view.getParent() == this && view.getVisibility() != GONE;
    }

    /**
     * START and END are resolved against the layout direction first, so START yields LEFT in
     * left-to-right layouts and RIGHT in right-to-left ones. A gravity with no horizontal bits
     * falls back to the start side.
     */
    public final int getChildHorizontalGravity(int gravity) {
        final int ld = ViewCompat.getLayoutDirection(this);
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, ld);
        final int hGrav = absGrav & Gravity.HORIZONTAL_GRAVITY_MASK;

        switch (hGrav) {
            case Gravity.LEFT:
                return Gravity.LEFT;
            case Gravity.RIGHT:
                return Gravity.RIGHT;
            case Gravity.CENTER_HORIZONTAL:
                return Gravity.CENTER_HORIZONTAL;
        }
        return ld == View.LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final boolean rtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
        final int width = getWidth();
        final int height = getHeight();
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        int left = paddingLeft;
        int right = width - paddingRight;
        int[] mTempMargins = childMargins;
        mTempMargins[0] = mTempMargins[1] = 0;

        final int minHeight = ViewCompat.getMinimumHeight(this);
        // In right-to-left layouts, start-side views are laid against the right edge. The tag set
        // afterwards makes layoutChildLeft size the button by its minimum width, but the first
        // pass runs before the tag exists.
        if (shouldLayout(navButton)) {
            if (rtl) {
                right = layoutChildRight(navButton, right, mTempMargins, minHeight);
            } else {
                left = layoutChildLeft(navButton, left, mTempMargins, minHeight);
            }
            navButton.setTag("nav_button");
        }


        if (shouldLayout(startButton)) {
            if (rtl) {
                right = layoutChildRight(startButton, right, mTempMargins, minHeight);
            } else {
                left = layoutChildLeft(startButton, left, mTempMargins, minHeight);
            }
        }

        // Example: an inset of 16 with no buttons and zero padding leaves left at 0, so the carry
        // becomes 16 and left moves to 16. A following view's left margin of up to 16 is then
        // absorbed. If a button had already pushed left to 72, the carry is 0 and left stays 72.
        mTempMargins[0] = Math.max(0, getContentInsetLeft() - left);
        mTempMargins[1] = Math.max(0, getContentInsetRight() - (width - paddingRight - right));
        left = Math.max(left, getContentInsetLeft());
        right = Math.min(right, width - paddingRight - getContentInsetRight());

        if (shouldLayout(logoView)) {
            if (rtl) {
                right = layoutChildRight(logoView, right, mTempMargins, minHeight);
            } else {
                left = layoutChildLeft(logoView, left, mTempMargins, minHeight);
            }
        }


        // The block height sums the margins and measured heights of whichever of title and
        // subtitle are attached and not GONE.
        final boolean layoutTitle = shouldLayout(titleView);
        final boolean layoutSubtitle = shouldLayout(subtitleView);
        int titleHeight = 0;
        if (layoutTitle) {
            final LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
            titleHeight += lp.topMargin + titleView.getMeasuredHeight() + lp.bottomMargin + 0;
        }
        if (layoutSubtitle) {
            final LayoutParams lp = (LayoutParams) subtitleView.getLayoutParams();
            titleHeight += lp.topMargin + subtitleView.getMeasuredHeight() + lp.bottomMargin;
        }

        if (layoutTitle || layoutSubtitle) {
            int titleTop;
            // When only one of them is shown, it acts as both the top and the bottom child for
            // margin lookups.
            final View topChild = layoutTitle ? titleView : subtitleView;
            final View bottomChild = layoutSubtitle ? subtitleView : titleView;
            final LayoutParams toplp = (LayoutParams) topChild.getLayoutParams();
            final LayoutParams bottomlp = (LayoutParams) bottomChild.getLayoutParams();
            // If both measure zero width, centerSpacing is skipped and the edge is not advanced
            // past them.
            final boolean titleHasWidth = layoutTitle && titleView.getMeasuredWidth() > 0
                    || layoutSubtitle && subtitleView.getMeasuredWidth() > 0;


            // Example for centered placement: height 56, no padding and a block of 20 give
            // spaceAbove 18 and spaceBelow 18, so titleTop is 18. Any vertical gravity other than
            // TOP or BOTTOM centers the block.
            switch (titleGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    titleTop = getPaddingTop() + toplp.topMargin + titleMarginTop;
                    break;
                default:
                case Gravity.CENTER_VERTICAL:
                    final int space = height - paddingTop - paddingBottom;
                    int spaceAbove = (space - titleHeight) / 2;
                    if (spaceAbove < toplp.topMargin + titleMarginTop) {
                        spaceAbove = toplp.topMargin + titleMarginTop;
                    } else {
                        final int spaceBelow = height - paddingBottom - titleHeight
                                - spaceAbove - paddingTop;
                        if (spaceBelow < toplp.bottomMargin + titleMarginBottom) {
                            spaceAbove = Math.max(0, spaceAbove -
                                    (bottomlp.bottomMargin + titleMarginBottom - spaceBelow));
                        }
                    }
                    titleTop = paddingTop + spaceAbove;
                    break;
                case Gravity.BOTTOM:
                    titleTop = height - paddingBottom - bottomlp.bottomMargin - titleMarginBottom
                            - titleHeight;
                    break;
            }

            if (rtl) {
                // The spacing is reduced by the carried margin. Example: spacing 8 with a carry of
                // 16 gives rd -8, so the edge stays put and the carry becomes 8.
                int rd = (titleHasWidth ? centerSpacing : 0) - mTempMargins[1];
                right -= Math.max(0, rd);
                mTempMargins[1] = Math.max(0, -rd);

                // Right-to-left places both views flush against the same right edge instead of
                // centering them.
                int titleRight = right;
                int subtitleRight = right;

                if (layoutTitle) {
                    final LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
                    final int titleLeft = right - titleView.getMeasuredWidth();
                    final int bottom = titleTop + titleView.getMeasuredHeight();
                    titleView.layout(titleLeft, titleTop, right, bottom);
                    titleRight = titleLeft - itemSpacing;
                    titleTop = bottom + lp.bottomMargin;
                }

                if (layoutSubtitle) {
                    final LayoutParams lp = (LayoutParams) subtitleView.getLayoutParams();
                    final int subtitleTopMargin = titleTop + lp.topMargin;
                    final int subtitleLeft = right - subtitleView.getMeasuredWidth();
                    final int bottom = subtitleTopMargin + subtitleView.getMeasuredHeight();
                    subtitleView.layout(subtitleLeft, subtitleTopMargin, right, bottom);
                    subtitleRight = right - itemSpacing;
                }

                // The right edge moves only when the block has width, taking the smaller of the
                // two edges computed above.
                if (titleHasWidth) {
                    right = Math.min(titleRight, subtitleRight);
                }

            } else {
                int rd = (titleHasWidth ? centerSpacing : 0) - mTempMargins[0];
                left += Math.max(0, rd);
                mTempMargins[0] = Math.max(0, -rd);

                int titleLeft = left;
                int subtitleLeft = left;
                if (layoutTitle) {
                    final LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
                    // Each view is centered over the full toolbar width, ignoring padding, then
                    // pushed right so it never starts before left. Example: width 360 and title
                    // 100 give 130; if left is 150, the title starts at 150.
                    titleLeft = (width - titleView.getMeasuredWidth()) / 2;
                    titleLeft = Math.max(titleLeft, left);
                    final int titleRight = titleLeft + titleView.getMeasuredWidth();
                    final int bottom = titleTop + titleView.getMeasuredHeight();
                    titleView.layout(titleLeft, titleTop, titleRight, bottom);
                    titleLeft = titleRight + itemSpacing;
                    titleTop = bottom + lp.bottomMargin;
                }

                if (layoutSubtitle) {
                    final LayoutParams lp = (LayoutParams) subtitleView.getLayoutParams();
                    subtitleLeft = (width - subtitleView.getMeasuredWidth()) / 2;
                    subtitleLeft = Math.max(subtitleLeft, left);
                    final int subtitleRight = subtitleLeft + subtitleView.getMeasuredWidth();
                    final int bottom = titleTop + lp.topMargin + subtitleView.getMeasuredHeight();
                    subtitleView.layout(subtitleLeft, titleTop + lp.topMargin, subtitleRight,
                            bottom);
                    subtitleLeft = subtitleRight + itemSpacing;
                }


                if (titleHasWidth) {
                    // A view that is absent leaves its value at left, so the larger end position
                    // plus itemSpacing wins.
                    left = Math.max(titleLeft, subtitleLeft);
                }
            }

            // The "title" tag marks where the left-to-right scan in addCustomViewsWithGravity
            // stops; it is set on existing views even when detached.
            if (titleView != null) {
                titleView.setTag("title");
            }
            if (subtitleView != null) {
                subtitleView.setTag("title");
            }
        }

        //居中
        addCustomViewsWithGravity(centerViews, Gravity.CENTER_HORIZONTAL );
        // The width includes margins collapsed against the current carry without changing it.
        // Example: zero padding, width 360 and a row of 120 give 120 to 240. If left is 250, the
        // row starts at 250; if right is 200, it shifts left by 40 to start at 80.
        final int viewListMeasuredWidth = getViewListMeasuredWidth(centerViews, mTempMargins);
        int middleLeft = paddingLeft + ((width - paddingLeft - paddingRight) / 2 -
                viewListMeasuredWidth / 2);
        final int middleRight = middleLeft + viewListMeasuredWidth;
        if (middleLeft < left) {
            middleLeft = left;
        } else if (middleRight > right) {
            middleLeft -= middleRight - right;
        }
        //重新赋值
        left = middleLeft;
        // Centered views are placed from left to right in both directions; in right-to-left the
        // list holds them in reverse child order.
        for (int i = 0, count = centerViews.size(); i < count; i++) {
            View view = centerViews.get(i);
            left = layoutChildLeft(view, left, mTempMargins, minHeight);
        }
        centerViews.clear();
    }


    /**
     * cHeight is the toolbar's minimum height from onLayout. For TOP and BOTTOM, the child is
     * offset so it sits centered in a band of that height: with min 56 and child 40, alignHeight
     * is -8, so TOP returns paddingTop + 8. A cHeight of 0 gives no offset, and centered gravity
     * ignores cHeight.
     */
    public final int getChildTop(View child, int cHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int childHeight = child.getMeasuredHeight();
        final int alignHeight = cHeight > 0 ? (childHeight - cHeight) / 2 : 0;

        switch (getChildVerticalGravity(lp.gravity)) {
            case Gravity.CENTER_VERTICAL:
            default:
                final int paddingTop = getPaddingTop();
                final int paddingBottom = getPaddingBottom();
                final int height = getHeight();
                final int space = height - paddingTop - paddingBottom;
                int spaceAbove = (space - childHeight) / 2;
                if (spaceAbove < lp.topMargin) {
                    spaceAbove = lp.topMargin;
                } else {
                    final int spaceBelow = height - paddingBottom - childHeight - spaceAbove -
                            paddingTop;
                    if (spaceBelow < lp.bottomMargin) {
                        spaceAbove = Math.max(0, spaceAbove - (lp.bottomMargin - spaceBelow));
                    }
                }
                return paddingTop + spaceAbove;
            case Gravity.BOTTOM:
                return getHeight() - getPaddingBottom() - childHeight
                        - lp.bottomMargin - alignHeight;
            case Gravity.TOP:
                return getPaddingTop() - alignHeight;
        }
    }

    /**
     * Falls back to the title's vertical gravity for any other vertical gravity.
     */
    public final int getChildVerticalGravity(int gravity) {
        // The masked value holds only vertical bits, so it can match TOP or BOTTOM but never
        // CENTER. CENTER_VERTICAL, for example from gravity CENTER, takes the fallback, which with
        // the default titleGravity also gives CENTER_VERTICAL.
        final int vGrav = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (vGrav) {
            case Gravity.TOP:
            case Gravity.BOTTOM:
            case Gravity.CENTER:
                return vGrav;
        }
        return titleGravity & Gravity.VERTICAL_GRAVITY_MASK;
    }


    /**
     * Only its vertical bits are read, for the title block and as the fallback in
     * getChildVerticalGravity.
     */
    public int titleGravity = Gravity.CENTER;

    /**
     * Total width of the views including their collapsed margins; the passed margins are not changed.
     */
    public final int getViewListMeasuredWidth(List<View> views, int[] margins) {
        // A carried margin absorbs part of the next view's margin. Example: carry 8 against a left
        // margin of 4 counts 0 and passes 4 on. Right margins collapse against a separate carry
        // that starts from margins[1].
        int collapsingMarginLeft = margins[0];
        int collapsingMarginRight = margins[1];
        int viewListMeasuredWidth = 0;
        final int count = views.size();
        for (int i = 0; i < count; i++) {
            final View v = views.get(i);
            final LayoutParams lp = (LayoutParams) v.getLayoutParams();
            final int lMargin = lp.leftMargin - collapsingMarginLeft;
            final int rMargin = lp.rightMargin - collapsingMarginRight;
            final int leftMargin = Math.max(0, lMargin);
            final int rightMargin = Math.max(0, rMargin);
            collapsingMarginLeft = Math.max(0, -lMargin);
            collapsingMarginRight = Math.max(0, -rMargin);
            viewListMeasuredWidth += leftMargin + v.getMeasuredWidth() + rightMargin;
        }
        return viewListMeasuredWidth;
    }

    /**
     * Consumes the left carry against the child's left margin, places the child at getChildTop,
     * and returns the position after its width and right margin. Example: margin 4 with carry 10
     * gives no shift and a carry of 6.
     */
    public final int layoutChildLeft(View child, int left, int[] mTempMargins, int cHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int l = lp.leftMargin - mTempMargins[0];
        left += Math.max(0, l);
        mTempMargins[0] = Math.max(0, -l);
        final int top = getChildTop(child, cHeight);
        int childWidth = child.getMeasuredWidth();
        // A child whose tag text contains "nav_button" is sized by its minimum width instead of
        // its measured width.
        if (child.getTag() != null && child.getTag().toString().contains("nav_button")) {
            childWidth = child.getMinimumWidth();
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth + lp.rightMargin;
        } else {
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth + lp.rightMargin;
        }
        return left;
    }


    /**
     * Mirror of layoutChildLeft for the right edge: the child ends at right and the returned edge
     * lies beyond its left margin. The nav-button width rule is not applied here.
     */
    public final int layoutChildRight(View child, int right, int[] mTempMargins, int cHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int r = lp.rightMargin - mTempMargins[1];
        right -= Math.max(0, r);
        mTempMargins[1] = Math.max(0, -r);
        final int top = getChildTop(child, cHeight);
        final int childWidth = child.getMeasuredWidth();
        child.layout(right - childWidth, top, right, top + child.getMeasuredHeight());
        right -= childWidth + lp.leftMargin;
        return right;
    }

    /**
     * Clears views and collects attached, non-GONE children whose resolved horizontal gravity
     * equals the absolute form of gravity. For CENTER_HORIZONTAL, the layout direction does not
     * change that value.
     */
    public final void addCustomViewsWithGravity(List<View> views, int gravity) {
        final boolean isRtl = ViewCompat.getLayoutDirection(this) ==
                ViewCompat.LAYOUT_DIRECTION_RTL;
        final int childCount = getChildCount();
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity,
                ViewCompat.getLayoutDirection(this));
        views.clear();

        // Right-to-left scans from the last child to the first and excludes the title and subtitle
        // views by identity.
        if (isRtl) {
            for (int i = childCount - 1; i >= 0; i--) {
                final View child = getChildAt(i);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (shouldLayout(child) && child != titleView && child != subtitleView
                        && getChildHorizontalGravity(lp.gravity) == absGrav) {
                    views.add(child);
                }
            }
        } else {
            // Left-to-right scans in child order and stops at the first child tagged "title", so
            // only children before it are collected. The tag is checked before shouldLayout, so a
            // GONE title view still ends the scan.
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                String className = child.getClass().getName();
                int id = child.getId();
                String tag = child.getTag() == null ? "" : child.getTag().toString();
                if (className.contains("TextView")) {
                    textViewCount++;
                }
                if (tag.equals("title") ) {
                    break;
                }
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (shouldLayout(child) && getChildHorizontalGravity(lp.gravity) == absGrav) {
                    views.add(child);
                }
            }
        }
    }


}
