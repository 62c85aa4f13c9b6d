/*
 * Task variant whose encoded bytes are the request body unchanged and whose short-link support
 * comes from the request; the request passed to the constructor has to be a ShortLinkRequest.
 */
package com.dalvenix.core.connect;

import org.jetbrains.annotations.NotNull;

import protocol.RawResponse;
import protocol.ShortLinkRequest;
import protocol.TransmitRequest;
import task.TaskCallback;

public class ShortLinkTask extends TaskImpl {
    public ShortLinkTask(@NotNull TransmitRequest request, TaskCallback<RawResponse> taskCallback) {
        super(request, taskCallback);
    }

    private ShortLinkRequest getShortLinkTask() {
        // The cast throws ClassCastException if a different TransmitRequest type was passed in.
        return (ShortLinkRequest) request;
    }

    @Override
    public byte[] encode() {
        return request.getBody();
    }

    @Override
    public boolean shortLinkSupport() {
        return getShortLinkTask().shortLinkSupport();
    }
}
