/*
 * Contract for per-user display effects: look them up by uid or as a map, query them, pick an
 * effect config by type, and load an SVGA entity by URL.
 */
package player.effect;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;
import java.util.Map;

import pb.nano.JmCommonExt;

public interface PlayerEffectProvider {
    SVGAVideoEntity getDynamicTailVideoEntity(String url);

    JmCommonExt.JmEffectConfig getEffect(List<JmCommonExt.JmEffect> list, int effectType);

    List<JmCommonExt.JmEffect> getPlayerEffects(long uid);

    Map<Long, List<JmCommonExt.JmEffect>> getPlayerEffectsMap();

    void queryPlayerEffect(long uid);
}
