package app.modules.event;

/**
 * The hot status of the hall modules changed.
 */
public class HotStatusEvent {
}
