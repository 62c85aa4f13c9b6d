/*
 * Single callback through which a wallet screen receives fetched assets and money data.
 */
package com.tellalor.sing.mine.wallet;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmAssetsExt;

public interface IBaseWalletView {
    void onGetWalletInfoSuccess(
            @NotNull
                    JmAssetsExt.JmAssetsMoney assetsMoney
    );
}
