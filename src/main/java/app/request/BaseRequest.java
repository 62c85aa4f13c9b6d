package app.request;

/**
 * A request a RequestStrategy runs: the params it sends (P), the raw answer it gets (R) and the
 * answer decoded from it (Rsp).
 */
public abstract class BaseRequest<P, R, Rsp> {

    public abstract P getRequestParams();

    public abstract Rsp decodeResponse(R response) throws Exception;

    /**
     * Throws to reject a decoded answer; every answer is accepted here.
     */
    public void validateResponse(Rsp response) throws Exception {
    }
}
