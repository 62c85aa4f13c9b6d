package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.policy.DeviceReport;
import app.policy.EmptyMessage;

/**
 * Requests of the upgrade servant (upgrade.UpGradeExtObj) made by the update checker, over the
 * short link.
 */
public abstract class UpgradeServant<Req extends MessageNano, Rsp extends MessageNano> extends UpGradeRequest<Req, Rsp> {

    public UpgradeServant(Req req) {
        super(req);
    }

    /**
     * Reports what the device did with an update policy (shown, clicked, installed).
     */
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
