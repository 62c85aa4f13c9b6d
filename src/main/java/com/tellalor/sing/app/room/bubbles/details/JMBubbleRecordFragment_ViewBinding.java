/*
 * Binds the fragment's record RecyclerView and SmartRefreshLayout from its root view by id, and
 * fails if either view is missing or has another type. Unbind releases both references.
 */
package com.tellalor.sing.app.room.bubbles.details;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JMBubbleRecordFragment_ViewBinding implements Unbinder {
    public JMBubbleRecordFragment target;

    @UiThread
    public JMBubbleRecordFragment_ViewBinding(JMBubbleRecordFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bubble_record_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        JMBubbleRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw instead of touching a
        // fragment that was already released.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
