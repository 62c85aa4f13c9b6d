/*
 * Builds a search bar from an inflated layout that holds an input field and back, delete, search
 * and cancel controls. Typing switches which controls are shown and cuts input that is too wide.
 * Submitting strips spaces and passes a non-empty keyword to the search listener, while cancel and
 * back both call the cancel listener. The host sets both listeners, and each callback is skipped
 * while its listener is null.
 */
package com.tellalor.sing.app.im.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

import java.util.regex.Pattern;

public class JGSearchView extends LinearLayout implements View.OnClickListener {
    public ImageView backButton;
    public TextView cancelButton;
    /**
     * Stays null until the host sets it, and until then clicks on cancel or back do nothing.
     */
    public CancelListener cancelListener;
    public ImageView deleteButton;
    /**
     * Stays null until the host sets it, and until then submitting does nothing.
     */
    public SearchListener searchListener;
    public EditText searchInput;
    public TextView searchButton;

    public interface CancelListener {
        void onCancel();
    }

    public interface SearchListener {
        void onSearch(String keyword);
    }

    // Returns the index at which the text exceeds 16 width units (CJK characters count as two),
    // or the full length if it fits.
    public final int measureLength(String text) {
        int length = text.length();
        // The pattern matches a single character in the common CJK unified ideograph range, and it
        // is compiled again on every call.
        Pattern cjkPattern = Pattern.compile("[\u4e00-\u9fa5]");
        int width = 0;
        for (int index = 0; index < length; index++) {
            if (cjkPattern.matcher(String.valueOf(text.charAt(index))).matches()) {
                width += 2;
            } else {
                width++;
            }
            // For example, 17 ASCII characters reach width 17 at index 16, so 16 is returned.
            // Eight CJK characters reach exactly 16 and fit, while a ninth one returns index 8.
            if (width > 8 * 2) {
                return index;
            }
        }
        return length;
    }

    /**
     * Does nothing when the input is empty or holds only spaces, or when no search listener is
     * set.
     */
    public final void submitSearch() {
        if (this.searchInput.getText() != null) {
            // Every space is removed, inner ones included, so "a b" is sent as "ab". Only the
            // space character is stripped, not tabs or other whitespace.
            String keyword = this.searchInput.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            SearchListener listener = this.searchListener;
            if (listener != null) {
                listener.onSearch(keyword);
            }
        }
    }

    public final void bindListeners() {
        this.searchButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Delete and search appear only when there is text, and cancel takes their place
                // otherwise.
                if (editable != null && !editable.toString().equals("")) {
                    deleteButton.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    searchButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Truncation starts only past 8 characters, because 8 characters can never exceed
                // 16 units. Since the text is trimmed first, a cut also drops leading and trailing
                // whitespace.
                if (!TextUtils.isEmpty(searchInput.getText())) {
                    String text = searchInput.getText().toString().trim();
                    if (text.length() > 8) {
                        int end = measureLength(text);
                        if (end != text.length()) {
                            String truncated = text.substring(0, end);
                            // setText calls this watcher again, but the shortened text then
                            // measures as fitting, so the re-entry stops after one round.
                            searchInput.setText(truncated);
                            // Leaves the cursor at the end of the shortened text.
                            searchInput.setSelection(end);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Editor actions that come without a KeyEvent return false and do not submit.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        submitSearch();
                    }
                    // Enter is consumed on both its down and up events, but only the down event
                    // submits, so one press searches once.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing the text fires the watcher, which hides delete and search and shows cancel.
        if (id == R.id.search_delete) {
            if (this.searchInput.getText() != null) {
                this.searchInput.setText("");
            }
        } else if (id == R.id.search_text) {
            submitSearch();
        } else if (id == R.id.cancel_text) {
            CancelListener listener = this.cancelListener;
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.search_back) {
            CancelListener listener = this.cancelListener;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void setBackBtnVisibility(boolean visible) {
        // GONE frees the button's space in the row, where INVISIBLE would keep it.
        this.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnCancelClickListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnSearchClickListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public void setSearchText(String text) {
        this.searchInput.setText(text);
    }

    public JGSearchView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
        this.searchInput = (EditText) root.findViewById(R.id.search_content);
        this.searchButton = (TextView) root.findViewById(R.id.search_text);
        this.cancelButton = (TextView) root.findViewById(R.id.cancel_text);
        this.deleteButton = (ImageView) root.findViewById(R.id.search_delete);
        this.backButton = (ImageView) root.findViewById(R.id.search_back);
        // Listeners are attached only after every child has been looked up, because bindListeners
        // uses each of those fields.
        bindListeners();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public JGSearchView(Context context) {
        this(context, null);
    }

    public JGSearchView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
