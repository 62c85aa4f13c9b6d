/*
 * Defines the upgrade servant's requests with GetDeviceReport as the only call. It sends a
 * DeviceInfo and expects an UpgradeInfo. Its base is the only request base in these files that
 * turns short-link support on, and it turns long-link support off.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.policy.DeviceInfo;
import app.policy.UpgradeInfo;

public abstract class UpGradeRequest<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {
    

    public UpGradeRequest(Req req) {
        super(req);
    }
    
    @Override
    public String getServantName() {
        return "upgrade.UpGradeExtObj";
    }
    
    /**
     * The reverse of the call servant's flags: short link on, long link off.
     */
    @Override
    public boolean shortLinkSupport() {
        return true;
    }
    
    @Override
    public boolean longLinkSupport() {
        return false;
    }


    public static class GetDeviceReportRequest extends UpGradeRequest<DeviceInfo, UpgradeInfo> {

        @Override
        public UpgradeInfo getRspProxy() {
            return new UpgradeInfo();
        }


        public GetDeviceReportRequest(DeviceInfo req) {
            super(req);
        }




        @Override
        public String getFuncName() {
            return "GetDeviceReport";
        }



    }
}
