package giftservice;

/**
 * The gift panel was hidden; it carries nothing.
 */
public class GiftPanelHideEvent {
}
