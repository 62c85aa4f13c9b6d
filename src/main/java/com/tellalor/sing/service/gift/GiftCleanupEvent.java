package com.tellalor.sing.service.gift;

/**
 * The bag has no gifts left; the bag page shows its empty state.
 */
public class GiftCleanupEvent {
}
