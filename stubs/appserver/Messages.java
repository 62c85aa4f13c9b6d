// Stand-in of the app's server (a host that can't be had): the app's messages looked up by name. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Field;

/**
 * The app's pb.nano messages of one outer class (e.g. "pb.nano.JmRoomExt"), found by name so that
 * the stand-in builds before they do; a call that needs a missing one is refused.
 */
class Messages {
    static final int RET_NO_MESSAGES = 2003;

    private final String outer;

    Messages(String outer) {
        this.outer = outer;
    }

    MessageNano create(String name) throws ServantError {
        try {
            return (MessageNano) Class.forName(outer + "$" + name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServantError(RET_NO_MESSAGES, "no message class " + outer + "." + name);
        }
    }

    MessageNano parse(String name, byte[] bytes) throws ServantError, InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(create(name), bytes);
    }

    static Object get(MessageNano message, String field) throws ServantError {
        try {
            return message.getClass().getField(field).get(message);
        } catch (ReflectiveOperationException e) {
            throw new ServantError(RET_NO_MESSAGES, message.getClass().getSimpleName() + " has no " + field);
        }
    }

    /**
     * Sets the field where the message has it.
     */
    static void set(MessageNano message, String field, Object value) {
        try {
            Field f = message.getClass().getField(field);
            f.set(message, value);
        } catch (ReflectiveOperationException | IllegalArgumentException ignored) {
            // this message carries no such field
        }
    }
}
