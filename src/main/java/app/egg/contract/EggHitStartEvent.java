package app.egg.contract;

/**
 * Posted as a hit on the egg is sent, before the result comes back; the egg views start their
 * hit animation on it.
 */
public class EggHitStartEvent {
}
