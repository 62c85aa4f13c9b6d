/*
 * Skips every cache path and hands each request, with the caller's listener, straight to the base
 * request method.
 */
package strategy;

import protocol.RequestParams;
import network.ResponseBytes;

import app.request.BaseRequest;
import app.request.ResponseListener;

public class NetworkOnlyStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {
    @Override
    public void execute(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request,
                        ResponseListener<Rsp> listener) {
        request(request, listener);
    }
}
