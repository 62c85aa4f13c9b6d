package app.modules.event;

/**
 * A hall module was switched off.
 */
public class ModuleOffEvent {
}
