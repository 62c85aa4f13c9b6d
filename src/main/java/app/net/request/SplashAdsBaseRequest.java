/*
 * Defines GetFutureSplashAds, a call to the phome.PHomeExtObj servant. It is sent over the short
 * link only, extends AppConfig directly and sets its own timeout.
 */
package app.net.request;

import app.proto.AppConfigResponse;
import app.proto.PlayerIdMessage;

import com.google.protobuf.nano.MessageNano;

import servant.AppConfig;

public abstract class SplashAdsBaseRequest<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    /**
     * Written as 5 * 1000, giving 5000 in the units getTimeout uses. Only
     * GetFutureSplashAdsRequest returns it; nested calls that do not override getTimeout keep the
     * inherited value.
     */
    private static final int SPLASH_ADS_TIMEOUT = 5 * 1000;
    public SplashAdsBaseRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * Sends a PlayerIdMessage and reads an AppConfigResponse.
     */
    public static class GetFutureSplashAdsRequest extends SplashAdsBaseRequest<PlayerIdMessage, AppConfigResponse> {

        @Override
        public AppConfigResponse getRspProxy() {
            return new AppConfigResponse();
        }

        @Override
        public int getTimeout() {
            return SPLASH_ADS_TIMEOUT;
        }

        public GetFutureSplashAdsRequest(PlayerIdMessage req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetFutureSplashAds";
        }

    }
}
