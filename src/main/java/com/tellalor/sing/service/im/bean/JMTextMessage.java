/*
 * Wraps an IM message for a chat screen. It can be built from an existing IMMessage, from a plain
 * string, or from an edit field's text with its ImageSpan ranges skipped. It gives a one-line
 * summary and renders the message into a chat bubble. showMessage resets the holder, stops early
 * for revoked messages, and adds a TextView filled by getString. It then picks a bubble
 * background: the default drawable, or a nine-patch loaded by URL when the message's privilege
 * conf IDs match a type "22" entry in the profile manager's privilege config. For received
 * messages it also colours the nickname from a matching type "20" entry.
 */
package com.tellalor.sing.service.im.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.core.SysEnv;
import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sdk.im.interfaces.beans.IMFaceElement;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sdk.im.interfaces.beans.IMTextElement;
import com.tellalor.sing.app.im.bean.TIMCloudCustomData;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.widget.privilege.LinearGradientFontSpanKt;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pb.nano.JmUserExt;

import app.log.Logger;

import app.service.ServiceLocator;

public class JMTextMessage extends JMTMessage {
    @Override
    public void save() {

    }

    /**
     * Keeps the given message by reference; nothing is rebuilt.
     */
    public JMTextMessage(IMMessage message) {
        this.message = message;
    }

    public JMTextMessage(String content) {
        this.message = IMMessage.createText(content);
    }
    /**
     * Builds a square emoji span whose side is size minus 10dp in pixels. With showMessage's
     * dp2px(33), the side is about 23dp. The last argument goes to ImageSpan as its vertical
     * alignment, so showMessage's 0 means ALIGN_BOTTOM.
     */
    @NonNull
    public static ImageSpan getImageSpan(int size, Bitmap bitmap,int padding) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(BaseApplication.getApplication().getResources(), bitmap);
        int emojiSize = size - ResourceTool.dp2px(10);//图片高度改小点
        mBitmapDrawable.setBounds(0, 0, emojiSize, emojiSize);
        return new ImageSpan(mBitmapDrawable, padding);
    }

    public JMTextMessage(Editable editInput) {
        this.message = new IMMessage();
        // pos is the offset just past the last span handled; text from pos up to the next span
        // start becomes one text element.
        int pos = 0;

        int end = editInput.length();
        ImageSpan[] spans = editInput.getSpans(0, end, ImageSpan.class);
        // getSpans makes no promise about order, so the spans are sorted by start offset before
        // walking them left to right.
        List<ImageSpan> sortSpans = sortByIndex(editInput, spans);
        for (ImageSpan what : sortSpans) {
            int spanStart = editInput.getSpanStart(what);
            int spanEnd = editInput.getSpanEnd(what);
            // Adjacent spans, or a span at offset 0, leave no gap, so no empty text element is
            // made.
            if (pos < spanStart) {
                IMTextElement element1 = new IMTextElement();
                element1.setText(editInput.subSequence(pos, spanStart).toString());
                this.message.setElement(element1);
            }
            // Jumping to the span's end drops the span's placeholder characters. For "ab" + image
            // over 2..5 + "cd", this gives "ab", then pos becomes 5.
            pos = spanEnd;
        }
        // Takes the text after the last span ("cd" in the example). An empty editable has no spans
        // and length 0, so no element is set at all.
        if (pos < editInput.length()) {
            IMTextElement element1 = new IMTextElement();
            element1.setText(editInput.subSequence(pos, editInput.length()).toString());
            this.message.setElement(element1);
        }
    }

    /**
     * Sorts ascending by start offset. The subtraction cannot overflow because both starts lie
     * within the text length. Collections.sort is stable, so spans with the same start keep their
     * getSpans order.
     */
    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] spans) {
        List<ImageSpan> list = new ArrayList<>();
        for (ImageSpan span : spans) {
            list.add(span);
        }
        Collections.sort(list, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan span1, ImageSpan span2) {
                return editInput.getSpanStart(span1) - editInput.getSpanStart(span2);
            }
        });
        return list;
    }

    @Override
    public String getSummary() {
        // 如果此条消息是被撤回的消息
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }

        // Type 1 yields the element's text, and type 8 yields its face data decoded as UTF-8. Null
        // face data, or any other type, yields an empty string.
        StringBuilder builder = new StringBuilder();
        switch (this.message.getElement().getType()) {
            case 1:
                IMTextElement textElement = (IMTextElement) this.message.getElement();
                builder.append(textElement.getText());
                break;
            case 8:
                IMFaceElement faceElement = (IMFaceElement) this.message.getElement();
                byte[] faceBytes = faceElement.getFaceData();
                if (faceBytes != null) {
                    String str = new String(faceBytes, Charset.forName("UTF-8"));
                    builder.append(str);
                }
                break;
        }
        return builder.toString();
    }

    @Override
    public void showMessage(JMChatAdapterViewHolder _viewHolder, Context context) {
        Logger.debug("TMessage", "showMessage()");
        // Clears the holder first so that views from an earlier bind of this holder do not stay on
        // screen.
        clearView(_viewHolder);
        // When checkRevoke reports true, nothing more is drawn here.
        if (checkRevoke(_viewHolder)) return;
        TextView textView = new TextView(BaseApplication.getApplication());
        textView.setMaxWidth(SysEnv.dip2px(220));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Sent messages use white text and received ones use the darker colour; a privilege bubble
        // below may turn received text white.
        textView.setTextColor(BaseApplication.getApplication().getResources().getColor(isSelf() ? R.color.white : R.color.color_333333));

        int element = this.message.getElement().getType();
        boolean isTextElement = false;
        if (element == 1) {
            isTextElement=true;
        }

        // The 33dp size becomes the emoji span size through getImageSpan, and 0 selects bottom
        // alignment.
        SpannableStringBuilder stringBuilder = getString(this.message, context,ResourceTool.dp2px(33),0);
        if(!isTextElement){
            // Non-text content gets a leading space. SpannableStringBuilder moves the existing
            // image span along with the inserted character, so the emoji stays attached to its
            // digits.
            stringBuilder.insert(0, " ");
        }
        textView.setText(stringBuilder);
        getBubbleView(_viewHolder).addView(textView);
        showStatus(_viewHolder);

        /**
         * 设置自己和对方聊天气泡背景色
         */
        LinearLayout mBubbleLayout = getBubbleView(_viewHolder);
        // Each branch first restores the default padding and drawable and dismisses any
        // nine-patch, so a bubble from an earlier bind does not persist. It then looks for a
        // privilege bubble.
        if (isSelf()) {
            if (this.mTimCloudCustomData != null && this.mTimCloudCustomData.getUserPrivilegeConfID() != null &&
                    this.mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                JmUserExt.GetPrivilegeConfRes res = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                JmUserExt.PrivilegeConf[] list = null;
                if (res != null) list = res.privilegeConf;
                GlideLoader.INSTANCE.dismissDotNineBg(mBubbleLayout);
                mBubbleLayout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7), DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                textView.setPadding(0, 0, 0, 0);
                mBubbleLayout.setBackgroundResource(R.drawable.im_chat_msg_to_bg);
                if (list != null && list.length > 0) {
                    // break only leaves the inner loop. If several conf IDs match type "22"
                    // entries, each one calls setDotNineBg, and the last match is the one applied
                    // last.
                    for (int id : this.mTimCloudCustomData.getUserPrivilegeConfID()) {
                        for (JmUserExt.PrivilegeConf item : list) {
                            if ("22".equals(item.privilegeTypeCode) && item.userPrivilegeConfId == id) {
                                textView.setPadding(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(15), DensityUtil.dp2px(3));
                                GlideLoader.INSTANCE.setDotNineBg(mBubbleLayout, JMPathData.getOssCdnPrivilegeUrl(item.bubbleAndroid));
                                break;
                            }
                        }
                    }
                }
            } else {
                GlideLoader.INSTANCE.dismissDotNineBg(mBubbleLayout);
                mBubbleLayout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7), DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                textView.setPadding(0, 0, 0, 0);
                mBubbleLayout.setBackgroundResource(R.drawable.im_chat_msg_to_bg);
            }
        } else {
            // Same steps as the sent branch, but with the received drawable. A matched bubble also
            // switches the text to white.
            if (this.mTimCloudCustomData != null && this.mTimCloudCustomData.getUserPrivilegeConfID() != null &&
                    this.mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                JmUserExt.GetPrivilegeConfRes res = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                JmUserExt.PrivilegeConf[] list = null;
                if (res != null) list = res.privilegeConf;
                GlideLoader.INSTANCE.dismissDotNineBg(mBubbleLayout);
                mBubbleLayout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7), DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                textView.setPadding(0, 0, 0, 0);
                mBubbleLayout.setBackgroundResource(R.drawable.im_chat_msg_from_bg);
                if (list != null && list.length > 0) {
                    for (int id : this.mTimCloudCustomData.getUserPrivilegeConfID()) {
                        for (JmUserExt.PrivilegeConf item : list) {
                            if ("22".equals(item.privilegeTypeCode) && item.userPrivilegeConfId == id) {
                                textView.setPadding(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(15), DensityUtil.dp2px(3));
                                textView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                                GlideLoader.INSTANCE.setDotNineBg(mBubbleLayout, JMPathData.getOssCdnPrivilegeUrl(item.bubbleAndroid));
                                break;
                            }
                        }
                    }
                }
            } else {
                GlideLoader.INSTANCE.dismissDotNineBg(mBubbleLayout);
                mBubbleLayout.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(7), DensityUtil.dp2px(15), DensityUtil.dp2px(7));
                textView.setPadding(0, 0, 0, 0);
                mBubbleLayout.setBackgroundResource(R.drawable.im_chat_msg_from_bg);
            }
        }

        /**
         * 设置对方昵称（特权昵称显示渐变色）
         */
        if (!isSelf()) {
            if (_viewHolder.leftNickNameTV != null) {
                // Uses extraInfo as the nickname and falls back to getSummaryText when it is
                // empty.
                String nickname = this.message.getExtraInfo();
                if (TextUtils.isEmpty(nickname)) {
                    nickname = this.message.getSummaryText();
                }
                if (this.mTimCloudCustomData != null && this.mTimCloudCustomData.getUserPrivilegeConfID() != null &&
                        this.mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                    JmUserExt.GetPrivilegeConfRes res = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                    JmUserExt.PrivilegeConf[] list = null;
                    if (res != null) list = res.privilegeConf;
                    JmUserExt.PrivilegeConf userNick = null;
                    if (list != null && list.length > 0) {
                        for (int id : this.mTimCloudCustomData.getUserPrivilegeConfID()) {
                            for (JmUserExt.PrivilegeConf item : list) {
                                // As with the bubble, break leaves only the inner loop, so a later
                                // conf ID with a type "20" match overwrites userNick.
                                if ("20".equals(item.privilegeTypeCode) && item.userPrivilegeConfId == id) {
                                    userNick = item;
                                    break;
                                }
                            }
                        }
                    }
                    // The plain nickname is set first. If colour parsing fails, or the colour
                    // array is empty, this plain text is what stays.
                    _viewHolder.leftNickNameTV.setText(nickname);
                    if (userNick != null) {
                        if (userNick.nicknameColors != null) {
                            try {
                                if (userNick.nicknameColors.length > 0) {
                                    int[] colors = new int[userNick.nicknameColors.length];
                                    for (int i = 0; i < userNick.nicknameColors.length; i++) {
                                        // Accepts colours with or without a leading '#';
                                        // surrounding spaces are trimmed first.
                                        if (userNick.nicknameColors[i].trim().startsWith("#")) {
                                            colors[i] = Color.parseColor(userNick.nicknameColors[i].trim());
                                        } else {
                                            colors[i] = Color.parseColor("#" + userNick.nicknameColors[i].trim());
                                        }
                                    }
                                    LinearGradientFontSpanKt.setColorfulName(_viewHolder.leftNickNameTV, colors, nickname, Color.WHITE);
                                }
                            } catch (Exception e) {
                                Logger.error("TMessage", e.getMessage());
                            }
                        }
                    } else {
                        _viewHolder.leftNickNameTV.setText(nickname);
                    }
                } else {
                    _viewHolder.leftNickNameTV.setText(nickname);
                }
            }
        }
        setupImFeeTips4Sender(_viewHolder);
    }

    /**
     * Wraps content in a builder with no spans.
     */
    public static SpannableStringBuilder getString(String content, Context context, int size, int padding) {
        return new SpannableStringBuilder(content);
    }

    public static SpannableStringBuilder getString(IMMessage message, Context context, int size, int padding) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        switch (message.getElement().getType()) {
            case 1:
                IMTextElement textElement = (IMTextElement) message.getElement();
                stringBuilder.append(textElement.getText());
                break;
            case 8:
                IMFaceElement faceElement = (IMFaceElement) message.getElement();
                // The builder is still empty here, so index is always 0.
                int index = stringBuilder.length();
                try {
                    // Opens the asset named after the face sub-type; for example, sub-type 12
                    // opens "emoticon/12.gif".
                    InputStream is = context.getAssets().open(String.format("emoticon/%d.gif", Integer.valueOf(faceElement.getSubType())));
                    if (is == null)
                        return stringBuilder;
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    ImageSpan span = getImageSpan(size, bitmap,padding);
                    // Appends the sub-type's decimal digits and covers exactly those characters
                    // with the span. For 12 the span covers offsets 0 to 2, and copying the text
                    // as plain characters gives "12".
                    stringBuilder.append(String.valueOf(faceElement.getSubType()));
                    stringBuilder.setSpan(span, index, index + getNumLength(faceElement.getSubType()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return stringBuilder;
    }

    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

}
