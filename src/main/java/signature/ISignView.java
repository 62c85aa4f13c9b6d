package signature;

import app.model2.ModifySignatureRspEvent;

/**
 * The signature editor as SignPresenter sees it.
 */
public interface ISignView {

    /**
     * The review state of the signature changed; the screen reads it again from the presenter.
     */
    void setUserAudit();

    /**
     * The signature was saved; the event carries the text that was sent.
     */
    void modifySignature(ModifySignatureRspEvent res);
}
