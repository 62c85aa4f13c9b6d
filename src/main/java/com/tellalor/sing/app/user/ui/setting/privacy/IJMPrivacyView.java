/*
 * Privacy-screen view contract: change failure, message-switch visibility, full refresh from
 * GetPrivacyEvent, and per-type status updates.
 */
package com.tellalor.sing.app.user.ui.setting.privacy;

import model.GetPrivacyEvent;

import org.jetbrains.annotations.NotNull;

public interface IJMPrivacyView {

    void changeFailure();

    void setCommunityMessageSwitchVisible(boolean visible);

    void updateView(@NotNull GetPrivacyEvent data);

    void updateViewByStatusChange(int type, int status);
}
