/*
 * Receives vote record groups, each a VoteExpandlistGroupBean, or a signal that loading them
 * failed.
 */
package com.tellalor.sing.app.room.plugin.vote;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IVoteRecordRoom {
    void setRoomVoteRecord(@NotNull List<? extends VoteExpandlistGroupBean> voteRecordRoom);

    void setRoomVoteRecordError();
}
