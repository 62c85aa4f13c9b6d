/*
 * Encodes a nano protobuf login request to bytes, parses it back and checks that the key, device
 * id and device type survive unchanged.
 */
package pb.nano;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import org.junit.Test;

public class JmUserStatusExtTest {
    @Test
    public void loginRequestSurvivesTheWire() throws Exception {
        JmUserStatusExt.JmLoginReq req = new JmUserStatusExt.JmLoginReq();
        req.key = "token-1";
        req.deviceId = "device-7";
        req.deviceType = 20;
        JmUserStatusExt.JmLoginReq back = JmUserStatusExt.JmLoginReq.parseFrom(MessageNano.toByteArray(req));
        assertEquals("token-1", back.key);
        assertEquals("device-7", back.deviceId);
        assertEquals(20, back.deviceType);
    }
}
