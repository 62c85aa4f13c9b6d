package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.policy.DeviceReport;
import app.policy.EmptyMessage;
import servant.ServantRequest;

/**
 * Base for the upgrade servant tasks. Each nested task binds one app.policy request and response
 * pair and names its function after the task.
 */
public abstract class UpgradeServant<Req extends MessageNano, Rsp extends MessageNano> extends ServantRequest<Req, Rsp> {

    public UpgradeServant(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "upgrade.UpGradeExtObj";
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

    public static class GetReportPolicyTask extends UpgradeServant<DeviceReport, EmptyMessage> {

        public GetReportPolicyTask(DeviceReport req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetReportPolicy";
        }

        @Override
        public EmptyMessage getRspProxy() {
            return new EmptyMessage();
        }
    }
}
