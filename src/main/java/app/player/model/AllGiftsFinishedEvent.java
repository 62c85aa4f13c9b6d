package app.player.model;

/**
 * Posted when the big-gift queue runs empty, so the effect managers know no gift animation is
 * playing any more.
 */
public class AllGiftsFinishedEvent {
}
