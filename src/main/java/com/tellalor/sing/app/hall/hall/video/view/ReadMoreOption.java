package com.tellalor.sing.app.hall.hall.video.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Shortens a long text to its first lines with a tappable "more" after it; tapping shows the whole
 * text followed by "less", which shortens it again. Build one with Builder and reuse it for every
 * TextView of a list.
 */
public class ReadMoreOption {

    private final int textLength;
    private final String moreLabel;
    private final String lessLabel;
    private final int labelColor;
    private final boolean labelUnderLine;

    private ReadMoreOption(Builder builder) {
        this.textLength = builder.textLength;
        this.moreLabel = builder.moreLabel;
        this.lessLabel = builder.lessLabel;
        this.labelColor = builder.labelColor;
        this.labelUnderLine = builder.labelUnderLine;
    }

    /**
     * Shows text in textView, shortened to textLength lines with "more" when it needs more lines
     * than that. The line count is known only after layout, so the shortening happens on the view's
     * next frame.
     */
    public void addReadMoreTo(final TextView textView, final CharSequence text) {
        textView.setText(text);
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLayout() == null || textView.getLineCount() <= textLength) {
                    return;
                }
                showShort(textView, text);
            }
        });
    }

    private void showShort(final TextView textView, final CharSequence text) {
        int end = textView.getLayout().getLineEnd(textLength - 1);
        // Room for "... more" at the end of the last shown line.
        int cut = Math.max(0, end - moreLabel.length() - 4);
        SpannableStringBuilder shown = new SpannableStringBuilder(text.subSequence(0, cut))
                .append("... ");
        appendLabel(shown, moreLabel, new Runnable() {
            @Override
            public void run() {
                showFull(textView, text);
            }
        });
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showFull(final TextView textView, final CharSequence text) {
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setSingleLine(false);
        SpannableStringBuilder shown = new SpannableStringBuilder(text).append(" ");
        appendLabel(shown, lessLabel, new Runnable() {
            @Override
            public void run() {
                addReadMoreTo(textView, text);
            }
        });
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(labelColor);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private final Context context;
        private int textLength = 2;
        private String moreLabel = "more";
        private String lessLabel = "less";
        private int labelColor = Color.WHITE;
        private boolean labelUnderLine = false;

        public Builder(Context context) {
            this.context = context;
        }

        /** How many lines show before "more"; at least 1. */
        public Builder textLength(int lines) {
            this.textLength = Math.max(1, lines);
            return this;
        }

        public Builder moreLabel(String moreLabel) {
            this.moreLabel = moreLabel;
            return this;
        }

        public Builder lessLabel(String lessLabel) {
            this.lessLabel = lessLabel;
            return this;
        }

        public Builder labelColor(int labelColor) {
            this.labelColor = labelColor;
            return this;
        }

        public Builder labelUnderLine(boolean labelUnderLine) {
            this.labelUnderLine = labelUnderLine;
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
