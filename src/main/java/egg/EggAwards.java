/*
 * Pairs a level with a list of award messages; getAwards returns the same list reference the
 * constructor stored.
 */
package egg;

import java.util.List;

import pb.nano.JmCrackEggExt;

public class EggAwards {
    public int level;
    public List<JmCrackEggExt.JmAward> awards;

    public EggAwards(int level, List<JmCrackEggExt.JmAward> awards) {
        this.level = level;
        this.awards = awards;
    }

    public List<JmCrackEggExt.JmAward> getAwards() {
        return awards;
    }
}
