package network;

/**
 * Posted by the room when the network is connected again.
 */
public class CancelListener {
}
