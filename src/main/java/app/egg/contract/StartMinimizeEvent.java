package app.egg.contract;

/**
 * The egg panel was minimized while hitting goes on; the room entrance shows the minimized egg.
 */
public class StartMinimizeEvent {
}
