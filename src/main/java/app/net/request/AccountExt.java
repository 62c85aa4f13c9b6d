package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.account2.EmptyNotice;
import app.account2.PlayerReport;
import servant.AppConfig;

/**
 * Base for the account tasks of the auth servant that report on a player. Each nested task binds one
 * app.account2 request and response pair and names its function after the task.
 */
public abstract class AccountExt<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    public AccountExt(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "uauth.AuthExtObj";
    }

    /**
     * The request message goes out as its own wire bytes, wrapped by ServantRequest.getBody.
     */
    @Override
    public byte[] encodeBody() throws Exception {
        return MessageNano.toByteArray(getRequest());
    }

    /**
     * Parses the inner reply bytes into a fresh response from getRspProxy.
     */
    @Override
    public Rsp readResponseFromUniPacket(byte[] uniPacket) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(getRspProxy(), uniPacket);
    }

    public static class AuthReportTask extends AccountExt<PlayerReport, EmptyNotice> {

        public AuthReportTask(PlayerReport req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Report";
        }

        @Override
        public EmptyNotice getRspProxy() {
            return new EmptyNotice();
        }
    }
}
