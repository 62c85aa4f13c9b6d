package recharge;

/**
 * The first-recharge-of-the-day tip changed; it carries nothing.
 */
public class TodayFirstRechargeTipsEvent {
}
