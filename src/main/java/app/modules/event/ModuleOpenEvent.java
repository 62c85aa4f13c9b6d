package app.modules.event;

/**
 * A hall module was switched on.
 */
public class ModuleOpenEvent {
}
