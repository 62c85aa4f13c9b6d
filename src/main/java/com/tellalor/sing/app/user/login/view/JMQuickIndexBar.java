/*
 * Draws a vertical strip of "#" plus A to Z, one row per letter, and turns touches on that strip
 * into letter selections. onMeasure must run first, since it sets the row height that onDraw uses
 * to place each letter and onTouchEvent uses to map a finger's y position back to a row. A press,
 * or a drag onto a new row, notifies the listener set through setOnLetterSelectedListener and
 * shows the letter in the TextView given to setTextView. Lifting the finger hides that TextView.
 * selectedIndex is shared by the down and move branches, so a drag reports each row once.
 */
package com.tellalor.sing.app.user.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.init.AppEnv;

import com.dalsarel.core.ResourceTool;
import com.dravivo.common.R;

/**
 * 右侧的字母索引
 */
public class JMQuickIndexBar extends View {

    /**
     * Evaluated once at class initialization, so every instance shares this color.
     */
    public static final int indexTextColor = AppEnv.getColor(R.color.COLOR_T4);
    // "#" 与 26 个字母
    public static final String[] LETTERS = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public int viewWidth, viewHeight;
    /**
     * Measured height divided by the 27 entries of LETTERS; zero until onMeasure runs.
     */
    public float itemHeight;
    public Paint paint;

    public JMQuickIndexBar(Context context) {
        this(context, null);
    }

    public JMQuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    /**
     * 获取文字的高度
     */
    public int getTextHeight(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 获取文字的宽度
     */
    public int getTextWidth(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setTextSize(ResourceTool.dp2px(14f));
        paint.setColor(indexTextColor);
        paint.setAntiAlias(true);// 抗锯齿
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];

            // 绘制文本的x与y坐标(左下角)
            int x = viewWidth / 2 - getTextWidth(letter) / 2;
            // y is the text baseline: the row's middle, pushed down by half the glyph height, plus
            // i full rows. With itemHeight 20, a glyph 10 px tall and i = 1, y = 10 + 5 + 20 = 35.
            float y = itemHeight / 2 + getTextHeight(letter) / 2 + itemHeight * i;

            canvas.drawText(letter, x, y, paint);
        }
    }

    /**
     * 测量尺寸
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // view的宽度与高度
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // 每个item的高度
        itemHeight = viewHeight * 1.0f / LETTERS.length;
    }

    public int selectedIndex;// 选中的字母

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;

        switch (event.getAction()) {
            // 手指按下和移动都需要触发点击操作
            case MotionEvent.ACTION_DOWN:
                // Truncating y / itemHeight gives the row: with itemHeight 20, y = 45 maps to row
                // 2, which is "B". Touches past the last row give 27 or more and fail the range
                // check below.
                index = (int) (event.getY() / itemHeight);// 计算当前第几个按钮
                // Stored before the range check, so an out-of-range row is also remembered.
                selectedIndex = index;// 记录下来

                if (index >= 0 && index < LETTERS.length) {// 安全校验
                    String letter = LETTERS[index];

                    if (letterListener != null) {
                        letterListener.onLetterSelected(letter);
                    }

                    indexHintView.setVisibility(VISIBLE);
                    indexHintView.setText(letter);
                }

                // Returning true claims the gesture, so the later move and up events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                index = (int) (event.getY() / itemHeight);// 计算当前第几个按钮

                // Firing only on a change of row keeps a drag within one letter from repeating the
                // callback.
                if (index >= 0 && index < LETTERS.length && index != selectedIndex) {
                    String letter = LETTERS[index];

                    if (letterListener != null) {
                        letterListener.onLetterSelected(letter);
                    }

                    indexHintView.setVisibility(VISIBLE);
                    indexHintView.setText(letter);

                    selectedIndex = index;
                }

                break;
            case MotionEvent.ACTION_UP:
                indexHintView.setVisibility(GONE);
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 字母选中的监听器
     */
    public interface OnLetterSelectedListener {
        void onLetterSelected(String s);
    }

    public OnLetterSelectedListener letterListener;

    /**
     * 设置字母选中的监听器
     */
    public void setOnLetterSelectedListener(OnLetterSelectedListener letterListener) {
        this.letterListener = letterListener;
    }

    // 显示字母提示的 TextView
    public TextView indexHintView;

    /**
     * 给QuickIndexBar设置显示字母的TextView
     */
    public void setTextView(TextView textView) {
        this.indexHintView = textView;
    }
}
