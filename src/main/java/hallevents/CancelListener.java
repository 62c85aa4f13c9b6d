package hallevents;

/**
 * Posted by the hall when the network is connected again.
 */
public class CancelListener {
}
