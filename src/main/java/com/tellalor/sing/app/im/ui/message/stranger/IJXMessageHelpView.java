/*
 * Callbacks a help screen implements to show a conversation list, update one conversation, signal
 * no more data or redraw.
 */
package com.tellalor.sing.app.im.ui.message.stranger;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IJXMessageHelpView {
    void updateMessage(@NotNull IMConversation conversation);
    void noMoreData();
    void showData(@NotNull List< IMConversation> list);
    void updateView();
}
