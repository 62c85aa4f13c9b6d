package app.model;

/**
 * Posted when the room tools ask for the gift bill.
 */
public class DialogViewHolder {
}
