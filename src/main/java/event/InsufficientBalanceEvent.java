package event;

/**
 * The balance is too low for the gift. Carries no data.
 */
public class InsufficientBalanceEvent {
}
