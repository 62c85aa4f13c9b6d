package roomevent;

/**
 * Shows the week star entry. Carries no data.
 */
public class ShowWeekStarEvent {
}
