/*
 * Room chat input bar: a text field with send and mode-switch buttons, driven by
 * TalkInputPresenter through the MVP base layout. sendText trims and filters the text, applies two
 * throttles and passes it to the presenter, with any mentioned user in a Bundle. A TextWatcher
 * keeps the "@nick" prefix colored and removes the whole prefix when a deletion breaks it.
 * showInput and hideInput, called from presenter events, write and clear that prefix, and
 * inputMode toggles between 0 and 1 and is reported to an InputModeListener.
 */
package com.tellalor.sing.app.room.main.talk.talkinput;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.init.AppEnv;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;
import com.tellalor.sing.app.common.uitls.StringWidthUtil;
import com.tellalor.sing.service.room.bean.AtTalkUser;
import com.tellalor.sing.util.ClickLimiter;
import com.dravivo.common.R;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class JXRoomTalkTextInputView extends MVPBaseRelativeLayout<TalkInputView, TalkInputPresenter> implements TalkInputView {
    // 禁止连续点击发送
    public ClickLimiter sendThrottle;
    // 禁止连续点击发送,也不能连续多次发送信息。
    public ClickLimiter activityThrottle;
    public EditText inputField;
    public TextView enterButton;
    public ImageView sendButton;
    public ImageView switchButton;
    public ImageView photoButton;
    public InputModeListener inputModeListener;
    /**
     * Holds "@" plus the mentioned user's nick, or is empty when nobody is mentioned; setAtUser
     * sets it and hideInput clears it.
     */
    public String atPrefix = "";
    /**
     * 0 shows the emoji icon on the switch button; any other value shows the keyboard icon.
     */
    public int inputMode = 0;

    public void clearInput() {
        inputField.setText("");
    }

    @Override
    public void findView() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.room_chat_input;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputField);
    }

    /**
     * Each constructor calls this after super. setListener and the photo-button setter dereference
     * these views, so they must be found first.
     */
    public final void initViews() {
        inputField = this.findViewById(R.id.message);
        enterButton = this.findViewById(R.id.enter);
        sendButton = this.findViewById(R.id.sendBtnIV);
        switchButton = this.findViewById(R.id.inputSwitchBtn);
        photoButton = this.findViewById(R.id.ivSendPhoto);
        setPhotoButtonVisible(true);
    }

    /**
     * The argument is ignored: the button is set to GONE for true and false alike.
     */
    public final void setPhotoButtonVisible(boolean visible) {
        // 发送图片按钮始终隐藏
        photoButton.setVisibility(View.GONE);
    }

    public final void updateSwitchIcon() {
        if (this.switchButton == null) {
            this.switchButton = this.findViewById(R.id.inputSwitchBtn);
        }

        this.switchButton.setImageResource(
                this.inputMode == 0 ? R.mipmap.ic_room_emoji_black : R.mipmap.ic_room_input_keyboard_black);
    }

    public void hideInputView() {
        hideKeyboard();
        this.setVisibility(GONE);
    }

    public final void sendText() {
        String message = inputField.getText().toString().trim();
        // Whitespace-only input is cleared from the field and rejected with a prompt.
        if (TextUtils.isEmpty(message)) {
            this.inputField.setText("");
            Prompt.showDefault(getContext().getString(R.string.invalid_content));
            return;
        }
        // A true result from the limiter within 500 ms for this field drops the send.
        if (sendThrottle.checkThrottle(inputField.getId(), 500)) {
            return;
        }

        boolean isConstraint = false;
        // This applies only in activity rooms and uses the presenter's interval. A throttled
        // message is still passed on but flagged, and the presenter then adds it to the local chat
        // instead of sending it to the server.
        if (mPresenter.isActivityRoom() && activityThrottle.checkThrottle(inputField.getId(), mPresenter.getActivityRoomTalkInterval())) {
            isConstraint = true;
        }

        // Runs of three or more whitespace characters collapse to three spaces, so "a" followed by
        // five newlines and then "b" becomes "a   b".
        message = message.replaceAll("\\s{3,}","   ");
        Bundle bundle = new Bundle();
        // The key is written even when no one is mentioned; a null value fails the presenter's
        // instanceof check and counts as no mention.
        bundle.putSerializable("atTalkUser", atTalkUser);
        mPresenter.sendChatMessage(message, isConstraint, bundle);
        // Clearing fires the TextWatcher with empty text, which restores the unsent button style;
        // the @ target stays set until hideInput runs.
        clearInput();
    }

    /**
     * Touching the field in any mode other than 0 returns to mode 0 and notifies the listener;
     * returning false leaves the touch to the EditText for focus and cursor handling.
     */
    private boolean onInputTouched(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.inputMode != 0) {
            resetInputMode();
        }
        return false;
    }

    /**
     * A null argument keeps the previous target but still shows the input; showInput then writes
     * the prefix into the field.
     */
    public void setAtUser(AtTalkUser atTalkUser) {

        try {
            if (atTalkUser != null) {
                this.atTalkUser = atTalkUser;
                this.atPrefix = "@" + atTalkUser.getNick();
            }
            showInput();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public AtTalkUser atTalkUser;

    /**
     * Unlike setInputMode, this always notifies the listener.
     */
    public final void resetInputMode() {
        this.inputMode = 0;
        this.updateSwitchIcon();
        if (this.inputModeListener != null) {
            this.inputModeListener.onInputModeChanged(this.inputMode);
        }

    }

    @Override
    public void setListener() {
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed by returning true, but only the Done action
                // sends.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    sendText();
                }
                return true;
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        // previousLength and previousText hold the state after the last handled change; the
        // watcher compares against them to detect deletions and repeats.
        inputField.addTextChangedListener(new TextWatcher() {
            //上次输入的长度记录
            private int previousLength;
            //string变量的初值默认是""
            private String previousText = "";

            @Override//文本变化的时候调用
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //新文本的内容获取
                String str = s.toString();
                /**
                 * 当上次输入框中的总长度要是大于当前输入框的长度的时候，说明是删除操作
                 * 比如当前输入框的内容是123456，下次需要删除5的时候（即光标停留在5后面），那么当前的记录的长度previousLength=6;
                 * 点击删除后，content=12346，记录的长的变为previousLength=5，就会走到这个判断里面了
                 */
                // 先假设为不是删除
                boolean isDeleted = false;
                // A text shorter than last time counts as a deletion, for example "123456"
                // becoming "12346".
                if (previousLength > s.length()) {
                    isDeleted = true;
                }
                // The length is stored before the checks so the next call compares against it.
                // Text equal to previousText is skipped, which also swallows the callback fired by
                // this watcher's own setText calls. Text wider than 120 display units is skipped
                // without being recorded.
                previousLength = s.length();// 记录当前字符串的长度，这便是变化前的记录长度
                // 判断规则是如果当前输入内容和上次相同就不做处理，取消本次监听系列操作
                if (str.equals(previousText)) {
                } else if (StringWidthUtil.getDisplayLength(str) > 120) {
                } else if (StringUtils.isEmpty(str)) {
                    previousText = str;
                    setPhotoButtonVisible(true);
                    enterButton.setBackgroundResource(R.drawable.room_talk_text_unsend_shape);
                } else {
                    // The empty case was handled above, so s is non-empty here and the send style
                    // is always chosen.
                    if (!TextUtils.isEmpty(s)) {
                        setPhotoButtonVisible(false);
                        enterButton.setBackgroundResource(R.drawable.room_talk_text_send_shape);
                    } else {
                        setPhotoButtonVisible(true);
                        enterButton.setBackgroundResource(R.drawable.room_talk_text_unsend_shape);
                    }
                    //判断用户输入的文本是否包含@前缀
                    if (!str.contains(atPrefix)) {

                        // 看之前的上次中是否有这标记
                        if (!previousText.contains(atPrefix)) {
                            // Neither the old nor the new text holds the prefix, so the new text
                            // is simply recorded.
                            previousText = str;
                            // 以上一次的内容为基础， 如果触发删除，就把@前缀去掉
                        } else if (isDeleted) {

                            // A deletion that cut into the prefix removes the whole prefix from
                            // the previous text. With prefix "@abc", deleting "c" from "@abc hi"
                            // leaves " hi", with the cursor at index 3.
                            previousText = previousText.replace(atPrefix, "");
                            int lastIndex = previousText.length();
                            inputField.setText(previousText);
                            inputField.setSelection(lastIndex);
                            // 如果不是删除就用上本次的内容
                        } else {
                            // The prefix was lost without a deletion, for example by typing inside
                            // it. The text is set again as plain text to drop the old color span,
                            // and the cursor stays where it was.
                            previousText = str;

                            int selectIndex = inputField.getSelectionStart();
                            inputField.setText(previousText);
                            inputField.setSelection(selectIndex);
                        }
                        //包含@前缀之后，要把@前缀用不同颜色显示
                    } else {
                        // The text is rebuilt so that only the prefix is colored. With no @
                        // target, atPrefix is empty and every string contains it, so this branch
                        // runs with atStart and end both 0 and the whole text is set again
                        // uncolored.
                        previousText = str;
                        int selectIndex = inputField.getSelectionStart();
                        int atStart = str.indexOf(atPrefix);
                        int end = atStart + atPrefix.length();
                        try {
                            SpanUtils spanBuilder = SpanUtils.with(inputField);
                            // atStart is never negative here, so this is the prefix-at-start case:
                            // for "@abc hi", characters 0 to 4 are colored and " hi" is appended
                            // plain below.
                            if (atStart <= 0) {
                                spanBuilder.append(str.substring(0, end))
                                        .setForegroundColor(Color.parseColor("#FFAE13"));
                            } else {
                                // setForegroundColor applies only to the preceding append, so for
                                // "hi @abc" the text "hi " stays plain and "@abc" is colored.
                                spanBuilder.append(str.substring(0, atStart))
                                        .append(str.substring(atStart, end))
                                        .setForegroundColor(Color.parseColor("#FFAE13"));
                            }
                            if (end < str.length()) {
                                spanBuilder.append(str.substring(end));
                            }
                            // create writes the spanned text into inputField, which fires this
                            // watcher again; the equality check above ends that call.
                            spanBuilder.create();
                            inputField.setSelection(selectIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputField.setOnTouchListener((v, event) ->
                onInputTouched(v, event));
        photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The picker result comes back through the presenter's onActivityResult to
                // handleImagePicked.
                mPresenter.openImagePicker(getActivity());
            }
        });
        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles between modes 0 and 1; focusing the switch button in mode 1 takes focus
                // away from the text field.
                if (inputMode == 0) {
                    inputMode = 1;
                    switchButton.requestFocus();
                } else {
                    inputMode = 0;
                }
                updateSwitchIcon();
                if (inputModeListener != null) {
                    inputModeListener.onInputModeChanged(inputMode);
                }

            }
        });
    }

    @Override
    public void setView() {
        // sendText dereferences both limiters, so setView must run before any send.
        sendThrottle = new ClickLimiter();
        activityThrottle = new ClickLimiter();
    }

    @NonNull
    @Override
    public TalkInputPresenter createPresenter() {
        return new TalkInputPresenter();
    }

    public JXRoomTalkTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();

    }

    public JXRoomTalkTextInputView(final Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        initViews();

    }

    public JXRoomTalkTextInputView(final Context context) {
        super(context);

        initViews();

    }

    @Override
    public void handleImagePicked(Intent data) {
        // Only the first picked path is used. Android 13 and later need READ_MEDIA_IMAGES, Android
        // 6 to 12 need read and write storage, and older versions check nothing. When permission
        // is missing, it is requested with the presenter's permissionRequestCode and this call
        // ends without uploading.
        if (data != null) {
            List<String> result = Matisse.obtainPathResult(data);
            if (result != null && result.size() > 0) {
                String path = result.get(0);
                if (!TextUtils.isEmpty(path)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String[] perms = {Manifest.permission.READ_MEDIA_IMAGES};
                        if (EasyPermissions.hasPermissions(getContext(), perms)) {
                            mPresenter.onImageSelected(path);
                        } else {
                            EasyPermissions.requestPermissions(getActivity(), AppEnv.getString(R.string.Need_SD_Permission), mPresenter.permissionRequestCode, perms);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(getContext(), perms)) {
                            mPresenter.onImageSelected(path);
                        } else {
                            EasyPermissions.requestPermissions(getActivity(), AppEnv.getString(R.string.Need_SD_Permission), mPresenter.permissionRequestCode, perms);
                        }
                    } else {
                        mPresenter.onImageSelected(path);
                    }
                }
            }
        }
    }

    @Override
    public void showInput() {
        setVisibility(View.VISIBLE);
        // A pending mention replaces the field's text with the prefix and puts the cursor after
        // it.
        if (!StringUtils.isEmpty(atPrefix)) {
            inputField.setText(atPrefix);
            inputField.setSelection(atPrefix.length());
        }

        // Focus and keyboard are posted so they run after the visibility change has been handled.
        inputField.post(new Runnable() {
            @Override
            public void run() {
                inputField.requestFocus();
                KeyboardUtils.showSoftInput(inputField);
            }
        });
    }

    @Override
    public void hideInput() {
        // Clearing the target means the next showInput starts without a prefix; the typed text
        // stays in the field.
        atTalkUser = null;
        atPrefix = "";
        hideInputView();
    }

    @Override
    public void onStop() {
        super.onStop();
        setVisibility(View.GONE);
    }

    public void setOnChangeInputModeListener(InputModeListener listener) {
        this.inputModeListener = listener;
    }

    /**
     * Updates the icon without notifying the listener, unlike the switch click and resetInputMode.
     */
    public void setInputMode(int mode) {
        if (this.inputMode != mode) {
            this.inputMode = mode;
            updateSwitchIcon();
        }
    }

    public interface InputModeListener {
        void onInputModeChanged(int mode);
    }
}
