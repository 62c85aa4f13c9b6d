package bag;

/**
 * Posted by the bag service each time its items are replaced from the server, so the gift panels
 * and the egg panel read the bag again. It carries nothing: the new items are in BagService.getBag().
 */
public class BagChangeEvent {
}
