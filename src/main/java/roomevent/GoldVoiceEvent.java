package roomevent;

/**
 * Posted to show the gold voice notice in the room chat.
 */
public class GoldVoiceEvent {
}
