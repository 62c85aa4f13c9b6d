package app.event;

/**
 * Clears the kept ban notice. Carries no data.
 */
public class ClearBanTipEvent {
}
