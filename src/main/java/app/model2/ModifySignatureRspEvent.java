package app.model2;

/**
 * Result of changing the signature: success, the requested signature and the server's review
 * status (-1 on failure).
 */
public class ModifySignatureRspEvent {
    private final boolean success;
    private final String sign;
    private final int status;

    public ModifySignatureRspEvent(boolean success, String sign, int status) {
        this.success = success;
        this.sign = sign;
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }
}
