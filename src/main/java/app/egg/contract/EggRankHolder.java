/*
 * Keeps one rank response object in a public field, and the getter returns that same reference
 * rather than a copy.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps the rank response.
public class EggRankHolder {
    public JmCrackEggExt.JmCrackEggRankRes rankRes;

    public EggRankHolder(JmCrackEggExt.JmCrackEggRankRes rankRes) {
        this.rankRes = rankRes;
    }

    public JmCrackEggExt.JmCrackEggRankRes getRankRes() {
        return rankRes;
    }
}
