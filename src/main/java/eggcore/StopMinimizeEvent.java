package eggcore;

/**
 * The minimized egg panel was closed; it carries nothing.
 */
public class StopMinimizeEvent {
}
