package app.egg.contract;

/**
 * The user has no hammers left; the egg views refresh their hit button and entrance.
 */
public class HammerUsedOutEvent {
}
