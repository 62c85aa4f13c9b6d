package app.modules.event;

/**
 * The hall module list changed; the modules view reloads it.
 */
public class RefreshModulesEvent {
}
