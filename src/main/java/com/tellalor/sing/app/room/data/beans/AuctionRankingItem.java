/*
 * Holds one auction ranking entry as a wrapped protobuf rank item that may be null, both at
 * construction and after a setter call, so readers must null-check getPpRankItem.
 */
package com.tellalor.sing.app.room.data.beans;

import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;

/**
 * 房间竞拍排行榜单项对应数据model
 */
public final class AuctionRankingItem {

    @Nullable
    private JmRoomExt.PPRankItem ppRankItem;

    public AuctionRankingItem(@Nullable JmRoomExt.PPRankItem ppRankItem) {
        this.ppRankItem = ppRankItem;
    }

    @Nullable
    public final JmRoomExt.PPRankItem getPpRankItem() {
        return ppRankItem;
    }

    public final void setPpRankItem(@Nullable JmRoomExt.PPRankItem ppRankItem) {
        this.ppRankItem = ppRankItem;
    }

}
