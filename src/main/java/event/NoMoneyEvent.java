package event;

/**
 * Not enough money to send the gift. Carries no data.
 */
public class NoMoneyEvent {
}
