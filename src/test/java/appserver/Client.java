package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import servant.ServantPacket;
import servant.ServantResponse;

/** Another user's client of the server stand-in: its requests, as its app would send them. */
public final class Client {
    private final AppServer server;
    private final Session session;
    public final Accounts.User user;

    public Client(AppServer server, String phone, String nickname) throws IOException {
        this.server = server;
        Accounts.User known = server.accounts.byPhone(Accounts.phoneKey(966, phone));
        this.user = known != null ? known : server.accounts.create(Accounts.phoneKey(966, phone));
        user.nickname = nickname;
        session = new Session(null);
        session.uid = user.id;
    }

    /** Sends servant.func with req; the answer merged into rsp (an error answer throws). */
    public <T extends MessageNano> T call(String servant, String func, MessageNano req, T rsp) throws InvalidProtocolBufferNanoException {
        ServantPacket packet = new ServantPacket();
        packet.obj = "appservant." + servant;
        packet.func = func;
        packet.req = MessageNano.toByteArray(req);
        ServantResponse answer = MessageNano.mergeFrom(new ServantResponse(), server.answer(MessageNano.toByteArray(packet), session));
        if (answer.ret != 0) {
            throw new AssertionError(func + ": " + answer.ret + " " + answer.desc);
        }
        return MessageNano.mergeFrom(rsp, answer.rsp);
    }

    /** The room servant's call. */
    public <T extends MessageNano> T room(String func, MessageNano req, T rsp) throws InvalidProtocolBufferNanoException {
        return call("room.RoomExtObj", func, req, rsp);
    }
}
