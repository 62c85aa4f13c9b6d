/*
 * Defines three calls to the ures.UresExtObj servant, sent over the long link only, with a base
 * that extends AppConfig directly. The two token calls use upload.UploadRequest2 as both request
 * and response type, so getRspProxy builds a new, empty UploadRequest2 for the reply. VodGetSign
 * sends a VideoInfo and reads a SignResult.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import servant.AppConfig;

public abstract class UresExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    public UresExtRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getServantName() {
        return "ures.UresExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * GetUploadToken and StsGetToken below have identical message types and transport. They differ
     * only in the function name they return.
     */
    public static class GetUploadTokenRequest extends UresExtRequest<upload.UploadRequest2, upload.UploadRequest2> {

        public GetUploadTokenRequest(upload.UploadRequest2 req) {
            super(req);
        }

        @Override
        public upload.UploadRequest2 getRspProxy() {
            return new upload.UploadRequest2();
        }

        @Override
        public String getFuncName() {
            return "GetUploadToken";
        }

    }

    public static class StsGetTokenRequest extends UresExtRequest<upload.UploadRequest2, upload.UploadRequest2> {

        public StsGetTokenRequest(upload.UploadRequest2 req) {
            super(req);
        }

        @Override
        public upload.UploadRequest2 getRspProxy() {
            return new upload.UploadRequest2();
        }

        @Override
        public String getFuncName() {
            return "StsGetToken";
        }

    }

    /**
     * This is the only call in this file whose request and response types differ.
     */
    public static class VodGetSignRequest extends UresExtRequest<upload.VideoInfo, upload.SignResult> {

        public VodGetSignRequest(upload.VideoInfo req) {
            super(req);
        }

        @Override
        public upload.SignResult getRspProxy() {
            return new upload.SignResult();
        }

        @Override
        public String getFuncName() {
            return "VodGetSign";
        }

    }

}
