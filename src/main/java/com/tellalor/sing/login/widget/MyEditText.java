/*
 * Edit box that swallows Enter and D-pad centre key events and redirects a context-menu paste to
 * pasteListener, passing it the clipboard text.
 */
package com.tellalor.sing.login.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义输入框，屏蔽确认键，并处理粘贴
 */

public class MyEditText extends AppCompatEditText {

    public PasteListener pasteListener;
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Keys other than these two go through normal dispatch. Returning true for these two marks
        // the event handled, so it goes no further.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
            return super.dispatchKeyEvent(event);
        }

        return true;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Super is never called and false is returned, so paste and the other menu actions skip
        // default handling. pasteListener must be set before a paste.
        if (id == android.R.id.paste) {
            //粘贴
            ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            pasteListener.onPaste(id, myClipboard.getText().toString());
        }
        return false;
    }

    public void setZTListener(PasteListener paste) {
        pasteListener = paste;
    }

    public interface PasteListener {
        boolean onPaste(int id, String message);
    }
}
