/*
 * Inflates a two-line broadcast layout into this LinearLayout, exposes both lines as TextViews,
 * and sends a tap on either line to one shared OnTextClickListener. Text reaches the lines through
 * setTvBroadcast1 and setTvBroadcast2, which both go through setColoredText, so any prefix before
 * the first colon is shown in black. The listener can be set at any time after construction, and
 * taps before it is set do nothing.
 */
package com.tellalor.sing.app.hall.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

/**
 * Function: 多个广播的滚动展示的view
 */
public class JKBroadcastScrollview extends LinearLayout {
    public TextView broadcastDesc1;
    public TextView broadcastDesc2;
    /**
     * Both click handlers read this at tap time, so a later setOnTextClickListener call applies to
     * all following taps; it stays null until that call.
     */
    public OnTextClickListener listener;

    public JKBroadcastScrollview(Context context) {
        this(context,null);
    }

    public JKBroadcastScrollview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JKBroadcastScrollview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the inflated views to this layout is what lets the findViewById calls below
        // find the two lines, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.hall_broadcast_scroll,this,true);
        broadcastDesc1= (TextView) findViewById(R.id.tv_broadcast_desc1);
        broadcastDesc2= (TextView) findViewById(R.id.tv_broadcast_desc2);
        broadcastDesc2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener){
                    listener.onTextClick();
                }
            }
        });
        broadcastDesc1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener){
                    listener.onTextClick();
                }
            }
        });
    }

    public void setOnTextClickListener(OnTextClickListener listener){
        this.listener=listener;
    }

    public void setTvBroadcast1(String content){
        setColoredText(broadcastDesc1,content);
    }

    public void setTvBroadcast2(String content){
        setColoredText(broadcastDesc2,content);
    }

    /**
     * Labels that are null, empty or at most two characters long are cleared rather than shown.
     * Otherwise the text before the first colon gets a black span; for "Tom:hi" the colon is at
     * index 3 and the span covers "Tom". A colon at index 0, or no colon at all, leaves the label
     * uncoloured.
     */
    public final void setColoredText(TextView textView, String label) {
        // 检查 label 是否为空
        if (TextUtils.isEmpty(label) || label.length() <= 2) {
            // 如果 label 为空，则直接将 textView 的文本设置为空
            textView.setText("");
            return;
        }

        // 查找第一个冒号的位置
        String colon = ":";
        int colonIndex = label.indexOf(colon);

        // 创建 SpannableStringBuilder
        SpannableStringBuilder spannableText = new SpannableStringBuilder(label);

        // 设置冒号前面的字体颜色为黑色
        if (colonIndex > 0) {
            ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.BLACK);
            spannableText.setSpan(blackColorSpan, 0, colonIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 将 SpannableStringBuilder 设置给 TextView
        textView.setText(spannableText);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    public interface OnTextClickListener{
        void onTextClick();
    }

}
