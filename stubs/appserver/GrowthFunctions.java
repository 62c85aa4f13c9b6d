// Stand-in of the app's server (a host that can't be had): the user-growth servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.checkin.ActionRequest;
import app.checkin.EmptyResponse2;
import servant.ServantPacket;

/**
 * usergrowth.GrowthExtObj: the task records each user has on the server (action 1 the daily
 * check-in, 2 the device's daily-task reward, 3 the Ramadan check-in), as recorded (record), and
 * cleared by the test lab (ClearTaskData).
 */
public class GrowthFunctions {
    static final String SERVANT = "usergrowth.GrowthExtObj";

    private final Map<Long, Set<Integer>> records = new ConcurrentHashMap<>();

    GrowthFunctions(AppServer server) {
        server.register(SERVANT, "ClearTaskData", this::clearTaskData);
    }

    public void record(long uid, int action) {
        records.computeIfAbsent(uid, id -> ConcurrentHashMap.newKeySet()).add(action);
    }

    public boolean hasRecord(long uid, int action) {
        Set<Integer> actions = records.get(uid);
        return actions != null && actions.contains(action);
    }

    private EmptyResponse2 clearTaskData(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        ActionRequest req = MessageNano.mergeFrom(new ActionRequest(), packet.req);
        Set<Integer> actions = records.get(req.playerId);
        if (actions != null) {
            actions.remove(req.action);
        }
        return new EmptyResponse2();
    }
}
