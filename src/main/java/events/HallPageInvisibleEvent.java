package events;

/**
 * The hall page went out of sight. Carries no data.
 */
public class HallPageInvisibleEvent {
}
