/*
 * Wraps one JmAssetsExt.JmAssetsMoney value, set at construction and returned by getMoney.
 */
package app.model2;

import pb.nano.JmAssetsExt;

public class AssetsMoneyHolder {
    public JmAssetsExt.JmAssetsMoney money;

    public AssetsMoneyHolder(JmAssetsExt.JmAssetsMoney money) {
        this.money = money;
    }

    public JmAssetsExt.JmAssetsMoney getMoney() {
        return money;
    }
}
