/*
 * Receives a list of VoteRecordOwnItemBean vote records, or a signal that loading them failed.
 */
package com.tellalor.sing.app.room.plugin.vote;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IVoteRecordOwn {
    void setUserVoteRecord(@NotNull List<? extends VoteRecordOwnItemBean> userVoteRecord);

    void setUserVoteRecordError();
}
