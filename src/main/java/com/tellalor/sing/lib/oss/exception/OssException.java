package com.tellalor.sing.lib.oss.exception;

/**
 * A failed OSS upload: while getting the upload token, preparing the task or sending the file.
 * reasonCode says where it failed (769 for token and client errors, otherwise the HTTP status of
 * the OSS answer); the message is the server's or the client's text.
 */
public class OssException extends Exception {

    private final int reasonCode;

    public OssException(int reasonCode, String message) {
        super(message);
        this.reasonCode = reasonCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    @Override
    public String toString() {
        return "OssException{reasonCode=" + reasonCode + ", message=" + getMessage() + "}";
    }
}
