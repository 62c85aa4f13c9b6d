/*
 * Declares the single callback through which a view receives a non-null list of friend search
 * results to show.
 */
package com.tellalor.sing.app.im.ui.search;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmFriendExt;

public interface IJGSearchResultView {
    void showSearchResult(@NotNull List<JmFriendExt.JmSearchFriendResult> list);
}
