/*
 * Callbacks through which a view is given visit entries, either replacing its data or adding more,
 * with a flag for whether more remain, or is told that loading failed.
 */
package com.tellalor.sing.app.im.ui.visit;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmBillExt;

public interface IJGVisitRecordView {
    void loadMoreData(@NotNull List<JmBillExt.JmVisitPlayerInfoV2> visitList, boolean hasMoreData);

    void setData(@NotNull List<JmBillExt.JmVisitPlayerInfoV2> visitList, boolean hasMoreData);

    void showVisitRecordsFailed();
}
