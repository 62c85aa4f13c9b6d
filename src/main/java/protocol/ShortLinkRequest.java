package protocol;

/**
 * A TransmitRequest that ShortLinkTask sends; shortLinkSupport tells whether it may go over the
 * short link.
 */
public interface ShortLinkRequest extends TransmitRequest {
}
