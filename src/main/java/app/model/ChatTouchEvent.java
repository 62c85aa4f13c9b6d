package app.model;

/**
 * The chat list was touched. Carries no data.
 */
public class ChatTouchEvent {
}
