/*
 * Pairs a player id with that player's effect list; the list is kept as the same reference the
 * caller passed in.
 */
package player.effect;

import java.util.List;

import pb.nano.JmCommonExt;

public class PlayerEffects {
    public List<JmCommonExt.JmEffect> effects;
    public Long playerId;

    public PlayerEffects(Long uid, List<JmCommonExt.JmEffect> list) {
        this.playerId = uid;
        this.effects = list;
    }

    public List<JmCommonExt.JmEffect> getEffects() {
        return this.effects;
    }

    public Long getPlayerId() {
        return this.playerId;
    }
}
