package app.player.model;

/**
 * One gift animation finished playing.
 */
public class GiftAnimationFinishEvent {
}
