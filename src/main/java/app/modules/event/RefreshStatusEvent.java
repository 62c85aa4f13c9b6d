package app.modules.event;

/**
 * The status of the hall modules changed; the modules view redraws it.
 */
public class RefreshStatusEvent {
}
