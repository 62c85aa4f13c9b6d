package protocol;

import com.android.volley.Request.Priority;

import app.policy.IAuthedPolicy;
import raw.RawRequest;

/**
 * A request that TransmitCenter sends over Mars: its body, address and send options.
 */
public interface TransmitRequest extends RawRequest, IAuthedPolicy {

    Priority getPriority();

    /**
     * Milliseconds.
     */
    int getTimeout();

    int getMaxRetryTimes();

    int getBackoffMultiplier();

    byte[] getBody();

    /**
     * -1 lets Mars keep its own command id.
     */
    int getCmdId();

    String getServiceHost();

    String getCGIPath();

    boolean shortLinkSupport();

    boolean longLinkSupport();
}
