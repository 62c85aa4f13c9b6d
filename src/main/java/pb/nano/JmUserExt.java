package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Wire messages for the user calls and pushes: profile, privacy, visitors, mail, privileges, phone binding,
 * videos and the user broadcasts. Zero numbers, false and empty strings are never written.
 */
public interface JmUserExt {

    public static final class BroadcastImPaymentNotice extends MessageNano {
        private static volatile BroadcastImPaymentNotice[] _emptyArray;

        public static BroadcastImPaymentNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastImPaymentNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BroadcastImPaymentNotice() {
            clear();
        }

        public BroadcastImPaymentNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public BroadcastImPaymentNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static BroadcastImPaymentNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastImPaymentNotice(), data);
        }

        public static BroadcastImPaymentNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastImPaymentNotice().mergeFrom(input);
        }
    }

    public static final class BroadcastImPaymentRel extends MessageNano {
        private static volatile BroadcastImPaymentRel[] _emptyArray;

        public static BroadcastImPaymentRel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastImPaymentRel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public BroadcastImPaymentRel() {
            clear();
        }

        public BroadcastImPaymentRel clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastImPaymentRel mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BroadcastImPaymentRel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastImPaymentRel(), data);
        }

        public static BroadcastImPaymentRel parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastImPaymentRel().mergeFrom(input);
        }
    }

    public static final class BroadcastPlayerRatingsNotice extends MessageNano {
        private static volatile BroadcastPlayerRatingsNotice[] _emptyArray;

        public static BroadcastPlayerRatingsNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastPlayerRatingsNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;

        public BroadcastPlayerRatingsNotice() {
            clear();
        }

        public BroadcastPlayerRatingsNotice clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastPlayerRatingsNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BroadcastPlayerRatingsNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastPlayerRatingsNotice(), data);
        }

        public static BroadcastPlayerRatingsNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastPlayerRatingsNotice().mergeFrom(input);
        }
    }

    public static final class BroadcastUpdateUserPrivilege extends MessageNano {
        private static volatile BroadcastUpdateUserPrivilege[] _emptyArray;

        public static BroadcastUpdateUserPrivilege[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastUpdateUserPrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public boolean ifOn;
        public long userPrivilegeConfId;

        public BroadcastUpdateUserPrivilege() {
            clear();
        }

        public BroadcastUpdateUserPrivilege clear() {
            id = 0L;
            ifOn = false;
            userPrivilegeConfId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (ifOn) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, ifOn);
            }
            if (userPrivilegeConfId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, userPrivilegeConfId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (ifOn) {
                output.writeBool(2, ifOn);
            }
            if (userPrivilegeConfId != 0L) {
                output.writeInt64(3, userPrivilegeConfId);
            }
            super.writeTo(output);
        }

        @Override
        public BroadcastUpdateUserPrivilege mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        ifOn = input.readBool();
                        break;
                    }
                    case 24: {
                        userPrivilegeConfId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BroadcastUpdateUserPrivilege parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastUpdateUserPrivilege(), data);
        }

        public static BroadcastUpdateUserPrivilege parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BroadcastUpdateUserPrivilege().mergeFrom(input);
        }
    }

    public static final class CurrentGameUnionReq extends MessageNano {
        private static volatile CurrentGameUnionReq[] _emptyArray;

        public static CurrentGameUnionReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CurrentGameUnionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CurrentGameUnionReq() {
            clear();
        }

        public CurrentGameUnionReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public CurrentGameUnionReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CurrentGameUnionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CurrentGameUnionReq(), data);
        }

        public static CurrentGameUnionReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CurrentGameUnionReq().mergeFrom(input);
        }
    }

    public static final class CurrentGameUnionRes extends MessageNano {
        private static volatile CurrentGameUnionRes[] _emptyArray;

        public static CurrentGameUnionRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CurrentGameUnionRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CurrentGameUnionRes() {
            clear();
        }

        public CurrentGameUnionRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public CurrentGameUnionRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static CurrentGameUnionRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CurrentGameUnionRes(), data);
        }

        public static CurrentGameUnionRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CurrentGameUnionRes().mergeFrom(input);
        }
    }

    public static final class DelMyVideoReq extends MessageNano {
        private static volatile DelMyVideoReq[] _emptyArray;

        public static DelMyVideoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DelMyVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long videoClipId;
        public String vodFileId;

        public DelMyVideoReq() {
            clear();
        }

        public DelMyVideoReq clear() {
            videoClipId = 0L;
            vodFileId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (videoClipId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, videoClipId);
            }
            if (!vodFileId.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, vodFileId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (videoClipId != 0L) {
                output.writeInt64(1, videoClipId);
            }
            if (!vodFileId.equals("")) {
                output.writeString(2, vodFileId);
            }
            super.writeTo(output);
        }

        @Override
        public DelMyVideoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        videoClipId = input.readInt64();
                        break;
                    }
                    case 18: {
                        vodFileId = input.readString();
                        break;
                    }
                }
            }
        }

        public static DelMyVideoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DelMyVideoReq(), data);
        }

        public static DelMyVideoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DelMyVideoReq().mergeFrom(input);
        }
    }

    public static final class DelMyVideoRes extends MessageNano {
        private static volatile DelMyVideoRes[] _emptyArray;

        public static DelMyVideoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DelMyVideoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DelMyVideoRes() {
            clear();
        }

        public DelMyVideoRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public DelMyVideoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static DelMyVideoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DelMyVideoRes(), data);
        }

        public static DelMyVideoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new DelMyVideoRes().mergeFrom(input);
        }
    }

    public static final class GetPrivilegeConfReq extends MessageNano {
        private static volatile GetPrivilegeConfReq[] _emptyArray;

        public static GetPrivilegeConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPrivilegeConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPrivilegeConfReq() {
            clear();
        }

        public GetPrivilegeConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public GetPrivilegeConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static GetPrivilegeConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPrivilegeConfReq(), data);
        }

        public static GetPrivilegeConfReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetPrivilegeConfReq().mergeFrom(input);
        }
    }

    public static final class GetPrivilegeConfRes extends MessageNano {
        private static volatile GetPrivilegeConfRes[] _emptyArray;

        public static GetPrivilegeConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPrivilegeConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivilegeConf[] privilegeConf;

        public GetPrivilegeConfRes() {
            clear();
        }

        public GetPrivilegeConfRes clear() {
            privilegeConf = PrivilegeConf.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (privilegeConf != null && privilegeConf.length > 0) {
                for (int i = 0; i < privilegeConf.length; i++) {
                    PrivilegeConf element = privilegeConf[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (privilegeConf != null && privilegeConf.length > 0) {
                for (int i = 0; i < privilegeConf.length; i++) {
                    PrivilegeConf element = privilegeConf[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GetPrivilegeConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = privilegeConf == null ? 0 : privilegeConf.length;
                        PrivilegeConf[] newArray = new PrivilegeConf[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(privilegeConf, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivilegeConf();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivilegeConf();
                        input.readMessage(newArray[i]);
                        privilegeConf = newArray;
                        break;
                    }
                }
            }
        }

        public static GetPrivilegeConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPrivilegeConfRes(), data);
        }

        public static GetPrivilegeConfRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetPrivilegeConfRes().mergeFrom(input);
        }
    }

    public static final class GetSelfRoomInfoReq extends MessageNano {
        private static volatile GetSelfRoomInfoReq[] _emptyArray;

        public static GetSelfRoomInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSelfRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int playerId;

        public GetSelfRoomInfoReq() {
            clear();
        }

        public GetSelfRoomInfoReq clear() {
            playerId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0) {
                output.writeInt32(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public GetSelfRoomInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static GetSelfRoomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSelfRoomInfoReq(), data);
        }

        public static GetSelfRoomInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetSelfRoomInfoReq().mergeFrom(input);
        }
    }

    public static final class GetSelfRoomInfoRes extends MessageNano {
        private static volatile GetSelfRoomInfoRes[] _emptyArray;

        public static GetSelfRoomInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSelfRoomInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String roomName;
        public int onlinePlayer;

        public GetSelfRoomInfoRes() {
            clear();
        }

        public GetSelfRoomInfoRes clear() {
            roomName = "";
            onlinePlayer = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!roomName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, roomName);
            }
            if (onlinePlayer != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, onlinePlayer);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!roomName.equals("")) {
                output.writeString(1, roomName);
            }
            if (onlinePlayer != 0) {
                output.writeInt32(2, onlinePlayer);
            }
            super.writeTo(output);
        }

        @Override
        public GetSelfRoomInfoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        roomName = input.readString();
                        break;
                    }
                    case 16: {
                        onlinePlayer = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static GetSelfRoomInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSelfRoomInfoRes(), data);
        }

        public static GetSelfRoomInfoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetSelfRoomInfoRes().mergeFrom(input);
        }
    }

    public static final class GetUserPrivilegesReq extends MessageNano {
        private static volatile GetUserPrivilegesReq[] _emptyArray;

        public static GetUserPrivilegesReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserPrivilegesReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean ifWithUnvalid;
        public long playerId;

        public GetUserPrivilegesReq() {
            clear();
        }

        public GetUserPrivilegesReq clear() {
            ifWithUnvalid = false;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ifWithUnvalid) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, ifWithUnvalid);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ifWithUnvalid) {
                output.writeBool(1, ifWithUnvalid);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public GetUserPrivilegesReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        ifWithUnvalid = input.readBool();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetUserPrivilegesReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserPrivilegesReq(), data);
        }

        public static GetUserPrivilegesReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetUserPrivilegesReq().mergeFrom(input);
        }
    }

    public static final class GetUserPrivilegesRes extends MessageNano {
        private static volatile GetUserPrivilegesRes[] _emptyArray;

        public static GetUserPrivilegesRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserPrivilegesRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.UserPrivilege[] userPrivilege;

        public GetUserPrivilegesRes() {
            clear();
        }

        public GetUserPrivilegesRes clear() {
            userPrivilege = JmCommonExt.UserPrivilege.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (userPrivilege != null && userPrivilege.length > 0) {
                for (int i = 0; i < userPrivilege.length; i++) {
                    JmCommonExt.UserPrivilege element = userPrivilege[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userPrivilege != null && userPrivilege.length > 0) {
                for (int i = 0; i < userPrivilege.length; i++) {
                    JmCommonExt.UserPrivilege element = userPrivilege[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GetUserPrivilegesRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = userPrivilege == null ? 0 : userPrivilege.length;
                        JmCommonExt.UserPrivilege[] newArray = new JmCommonExt.UserPrivilege[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userPrivilege, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.UserPrivilege();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.UserPrivilege();
                        input.readMessage(newArray[i]);
                        userPrivilege = newArray;
                        break;
                    }
                }
            }
        }

        public static GetUserPrivilegesRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserPrivilegesRes(), data);
        }

        public static GetUserPrivilegesRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetUserPrivilegesRes().mergeFrom(input);
        }
    }

    public static final class InfoListReq extends MessageNano {
        private static volatile InfoListReq[] _emptyArray;

        public static InfoListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long ownerId;
        public long[] roomIdList;

        public InfoListReq() {
            clear();
        }

        public InfoListReq clear() {
            ownerId = 0L;
            roomIdList = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ownerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, ownerId);
            }
            if (roomIdList != null && roomIdList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < roomIdList.length; i++) {
                    long element = roomIdList[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * roomIdList.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ownerId != 0L) {
                output.writeInt64(1, ownerId);
            }
            if (roomIdList != null && roomIdList.length > 0) {
                for (int i = 0; i < roomIdList.length; i++) {
                    long element = roomIdList[i];
                    output.writeInt64(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public InfoListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        ownerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = roomIdList == null ? 0 : roomIdList.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomIdList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        roomIdList = newArray;
                        break;
                    }
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = roomIdList == null ? 0 : roomIdList.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomIdList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        roomIdList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static InfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InfoListReq(), data);
        }

        public static InfoListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new InfoListReq().mergeFrom(input);
        }
    }

    public static final class InfoListResp extends MessageNano {
        private static volatile InfoListResp[] _emptyArray;

        public static InfoListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InfoListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InfoListResp() {
            clear();
        }

        public InfoListResp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public InfoListResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static InfoListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InfoListResp(), data);
        }

        public static InfoListResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new InfoListResp().mergeFrom(input);
        }
    }

    public static final class JmBindPhoneItem extends MessageNano {
        private static volatile JmBindPhoneItem[] _emptyArray;

        public static JmBindPhoneItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBindPhoneItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBindPhoneItem() {
            clear();
        }

        public JmBindPhoneItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmBindPhoneItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmBindPhoneItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBindPhoneItem(), data);
        }

        public static JmBindPhoneItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBindPhoneItem().mergeFrom(input);
        }
    }

    public static final class JmBindPhonePlayer extends MessageNano {
        private static volatile JmBindPhonePlayer[] _emptyArray;

        public static JmBindPhonePlayer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBindPhonePlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public String name;
        public long id2;
        public String icon;

        public JmBindPhonePlayer() {
            clear();
        }

        public JmBindPhonePlayer clear() {
            id = 0L;
            name = "";
            id2 = 0L;
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (id2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, id2);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (id2 != 0L) {
                output.writeInt64(3, id2);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            super.writeTo(output);
        }

        @Override
        public JmBindPhonePlayer mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBindPhonePlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBindPhonePlayer(), data);
        }

        public static JmBindPhonePlayer parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBindPhonePlayer().mergeFrom(input);
        }
    }

    public static final class JmBindPhoneReq extends MessageNano {
        private static volatile JmBindPhoneReq[] _emptyArray;

        public static JmBindPhoneReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBindPhoneReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String phoneAreaCode;
        public String phone;
        public String code;
        public int opType;

        public JmBindPhoneReq() {
            clear();
        }

        public JmBindPhoneReq clear() {
            phoneAreaCode = "";
            phone = "";
            code = "";
            opType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!phoneAreaCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, phoneAreaCode);
            }
            if (!phone.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (!code.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, code);
            }
            if (opType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, opType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!phoneAreaCode.equals("")) {
                output.writeString(1, phoneAreaCode);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            if (!code.equals("")) {
                output.writeString(3, code);
            }
            if (opType != 0) {
                output.writeInt32(4, opType);
            }
            super.writeTo(output);
        }

        @Override
        public JmBindPhoneReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        phoneAreaCode = input.readString();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        code = input.readString();
                        break;
                    }
                    case 32: {
                        opType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBindPhoneReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBindPhoneReq(), data);
        }

        public static JmBindPhoneReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBindPhoneReq().mergeFrom(input);
        }
    }

    public static final class JmBindPhoneRes extends MessageNano {
        private static volatile JmBindPhoneRes[] _emptyArray;

        public static JmBindPhoneRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBindPhoneRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String phone;
        public boolean isSucc;

        public JmBindPhoneRes() {
            clear();
        }

        public JmBindPhoneRes clear() {
            phone = "";
            isSucc = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!phone.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, phone);
            }
            if (isSucc) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, isSucc);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!phone.equals("")) {
                output.writeString(1, phone);
            }
            if (isSucc) {
                output.writeBool(2, isSucc);
            }
            super.writeTo(output);
        }

        @Override
        public JmBindPhoneRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        phone = input.readString();
                        break;
                    }
                    case 16: {
                        isSucc = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmBindPhoneRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBindPhoneRes(), data);
        }

        public static JmBindPhoneRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBindPhoneRes().mergeFrom(input);
        }
    }

    public static final class JmBraodUpdateIcon extends MessageNano {
        private static volatile JmBraodUpdateIcon[] _emptyArray;

        public static JmBraodUpdateIcon[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBraodUpdateIcon[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public String icon;

        public JmBraodUpdateIcon() {
            clear();
        }

        public JmBraodUpdateIcon clear() {
            playerId = 0L;
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            super.writeTo(output);
        }

        @Override
        public JmBraodUpdateIcon mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 18: {
                        icon = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBraodUpdateIcon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBraodUpdateIcon(), data);
        }

        public static JmBraodUpdateIcon parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBraodUpdateIcon().mergeFrom(input);
        }
    }

    public static final class JmBraodUpdatePlayerFlags extends MessageNano {
        private static volatile JmBraodUpdatePlayerFlags[] _emptyArray;

        public static JmBraodUpdatePlayerFlags[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBraodUpdatePlayerFlags[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int flagType;
        public int flagVal;

        public JmBraodUpdatePlayerFlags() {
            clear();
        }

        public JmBraodUpdatePlayerFlags clear() {
            flagType = 0;
            flagVal = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (flagType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, flagType);
            }
            if (flagVal != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, flagVal);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (flagType != 0) {
                output.writeInt32(1, flagType);
            }
            if (flagVal != 0) {
                output.writeInt32(2, flagVal);
            }
            super.writeTo(output);
        }

        @Override
        public JmBraodUpdatePlayerFlags mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        flagType = input.readInt32();
                        break;
                    }
                    case 16: {
                        flagVal = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBraodUpdatePlayerFlags parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBraodUpdatePlayerFlags(), data);
        }

        public static JmBraodUpdatePlayerFlags parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBraodUpdatePlayerFlags().mergeFrom(input);
        }
    }

    public static final class JmBroadcastBan extends MessageNano {
        private static volatile JmBroadcastBan[] _emptyArray;

        public static JmBroadcastBan[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastBan[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int banType;
        public String remark;
        public int status;
        public int time;

        public JmBroadcastBan() {
            clear();
        }

        public JmBroadcastBan clear() {
            banType = 0;
            remark = "";
            status = 0;
            time = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (banType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, banType);
            }
            if (!remark.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, remark);
            }
            if (status != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            if (time != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, time);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (banType != 0) {
                output.writeInt32(1, banType);
            }
            if (!remark.equals("")) {
                output.writeString(2, remark);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            if (time != 0) {
                output.writeInt32(4, time);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastBan mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        banType = input.readInt32();
                        break;
                    }
                    case 18: {
                        remark = input.readString();
                        break;
                    }
                    case 24: {
                        status = input.readInt32();
                        break;
                    }
                    case 32: {
                        time = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastBan parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastBan(), data);
        }

        public static JmBroadcastBan parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastBan().mergeFrom(input);
        }
    }

    public static final class JmBroadcastCharmLevel extends MessageNano {
        private static volatile JmBroadcastCharmLevel[] _emptyArray;

        public static JmBroadcastCharmLevel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastCharmLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public long charm;
        public int charmLevel;
        public String name;

        public JmBroadcastCharmLevel() {
            clear();
        }

        public JmBroadcastCharmLevel clear() {
            id = 0L;
            charm = 0L;
            charmLevel = 0;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (charm != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, charm);
            }
            if (charmLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, charmLevel);
            }
            if (!this.name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (charm != 0L) {
                output.writeInt64(2, charm);
            }
            if (charmLevel != 0) {
                output.writeInt32(3, charmLevel);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastCharmLevel mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        charm = input.readInt64();
                        break;
                    }
                    case 24: {
                        charmLevel = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastCharmLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastCharmLevel(), data);
        }

        public static JmBroadcastCharmLevel parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastCharmLevel().mergeFrom(input);
        }
    }

    public static final class JmBroadcastShortId extends MessageNano {
        private static volatile JmBroadcastShortId[] _emptyArray;

        public static JmBroadcastShortId[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastShortId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int shortId;

        public JmBroadcastShortId() {
            clear();
        }

        public JmBroadcastShortId clear() {
            playerId = 0L;
            shortId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (shortId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, shortId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (shortId != 0) {
                output.writeInt32(2, shortId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastShortId mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        shortId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastShortId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastShortId(), data);
        }

        public static JmBroadcastShortId parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastShortId().mergeFrom(input);
        }
    }

    public static final class JmBroadcastUpdateFlagsKV extends MessageNano {
        private static volatile JmBroadcastUpdateFlagsKV[] _emptyArray;

        public static JmBroadcastUpdateFlagsKV[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastUpdateFlagsKV[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int flagKey;
        public int flagVal;

        public JmBroadcastUpdateFlagsKV() {
            clear();
        }

        public JmBroadcastUpdateFlagsKV clear() {
            playerId = 0L;
            flagKey = 0;
            flagVal = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (flagKey != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, flagKey);
            }
            if (flagVal != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, flagVal);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (flagKey != 0) {
                output.writeInt32(2, flagKey);
            }
            if (flagVal != 0) {
                output.writeInt32(3, flagVal);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastUpdateFlagsKV mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        flagKey = input.readInt32();
                        break;
                    }
                    case 24: {
                        flagVal = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastUpdateFlagsKV parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastUpdateFlagsKV(), data);
        }

        public static JmBroadcastUpdateFlagsKV parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastUpdateFlagsKV().mergeFrom(input);
        }
    }

    public static final class JmBroadcastUpdateOnOff extends MessageNano {
        private static volatile JmBroadcastUpdateOnOff[] _emptyArray;

        public static JmBroadcastUpdateOnOff[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastUpdateOnOff[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOnOff onOff;

        public JmBroadcastUpdateOnOff() {
            clear();
        }

        public JmBroadcastUpdateOnOff clear() {
            onOff = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (onOff != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, onOff);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onOff != null) {
                output.writeMessage(1, onOff);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastUpdateOnOff mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (onOff == null) {
                            onOff = new JmOnOff();
                        }
                        input.readMessage(onOff);
                        break;
                    }
                }
            }
        }

        public static JmBroadcastUpdateOnOff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastUpdateOnOff(), data);
        }

        public static JmBroadcastUpdateOnOff parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastUpdateOnOff().mergeFrom(input);
        }
    }

    public static final class JmBroadcastUpdatePlayerName extends MessageNano {
        private static volatile JmBroadcastUpdatePlayerName[] _emptyArray;

        public static JmBroadcastUpdatePlayerName[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastUpdatePlayerName[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public String name;

        public JmBroadcastUpdatePlayerName() {
            clear();
        }

        public JmBroadcastUpdatePlayerName clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastUpdatePlayerName mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastUpdatePlayerName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastUpdatePlayerName(), data);
        }

        public static JmBroadcastUpdatePlayerName parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastUpdatePlayerName().mergeFrom(input);
        }
    }

    public static final class JmBroadcastWealthLevel extends MessageNano {
        private static volatile JmBroadcastWealthLevel[] _emptyArray;

        public static JmBroadcastWealthLevel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastWealthLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public long wealth;
        public int wealthLevel;
        public String name;

        public JmBroadcastWealthLevel() {
            clear();
        }

        public JmBroadcastWealthLevel clear() {
            id = 0L;
            wealth = 0L;
            wealthLevel = 0;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (wealth != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, wealth);
            }
            if (wealthLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, wealthLevel);
            }
            if (!this.name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (wealth != 0L) {
                output.writeInt64(2, wealth);
            }
            if (wealthLevel != 0) {
                output.writeInt32(3, wealthLevel);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastWealthLevel mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        wealth = input.readInt64();
                        break;
                    }
                    case 24: {
                        wealthLevel = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastWealthLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastWealthLevel(), data);
        }

        public static JmBroadcastWealthLevel parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastWealthLevel().mergeFrom(input);
        }
    }

    public static final class JmChangePasswdReq extends MessageNano {
        private static volatile JmChangePasswdReq[] _emptyArray;

        public static JmChangePasswdReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChangePasswdReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String value;

        public JmChangePasswdReq() {
            clear();
        }

        public JmChangePasswdReq clear() {
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!value.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, value);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!value.equals("")) {
                output.writeString(1, value);
            }
            super.writeTo(output);
        }

        @Override
        public JmChangePasswdReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmChangePasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChangePasswdReq(), data);
        }

        public static JmChangePasswdReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChangePasswdReq().mergeFrom(input);
        }
    }

    public static final class JmChangePasswdRes extends MessageNano {
        private static volatile JmChangePasswdRes[] _emptyArray;

        public static JmChangePasswdRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChangePasswdRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmChangePasswdRes() {
            clear();
        }

        public JmChangePasswdRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmChangePasswdRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmChangePasswdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChangePasswdRes(), data);
        }

        public static JmChangePasswdRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChangePasswdRes().mergeFrom(input);
        }
    }

    public static final class JmChangePrivacyReq extends MessageNano {
        private static volatile JmChangePrivacyReq[] _emptyArray;

        public static JmChangePrivacyReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChangePrivacyReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPrivacyTypeVal onOff;

        public JmChangePrivacyReq() {
            clear();
        }

        public JmChangePrivacyReq clear() {
            onOff = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (onOff != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, onOff);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onOff != null) {
                output.writeMessage(1, onOff);
            }
            super.writeTo(output);
        }

        @Override
        public JmChangePrivacyReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (onOff == null) {
                            onOff = new JmPrivacyTypeVal();
                        }
                        input.readMessage(onOff);
                        break;
                    }
                }
            }
        }

        public static JmChangePrivacyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChangePrivacyReq(), data);
        }

        public static JmChangePrivacyReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChangePrivacyReq().mergeFrom(input);
        }
    }

    public static final class JmChangePrivacyRes extends MessageNano {
        private static volatile JmChangePrivacyRes[] _emptyArray;

        public static JmChangePrivacyRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChangePrivacyRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPrivacyTypeVal onOff;

        public JmChangePrivacyRes() {
            clear();
        }

        public JmChangePrivacyRes clear() {
            onOff = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (onOff != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, onOff);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onOff != null) {
                output.writeMessage(1, onOff);
            }
            super.writeTo(output);
        }

        @Override
        public JmChangePrivacyRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (onOff == null) {
                            onOff = new JmPrivacyTypeVal();
                        }
                        input.readMessage(onOff);
                        break;
                    }
                }
            }
        }

        public static JmChangePrivacyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChangePrivacyRes(), data);
        }

        public static JmChangePrivacyRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChangePrivacyRes().mergeFrom(input);
        }
    }

    public static final class JmChinaMobileQuickLoginReq extends MessageNano {
        private static volatile JmChinaMobileQuickLoginReq[] _emptyArray;

        public static JmChinaMobileQuickLoginReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChinaMobileQuickLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String appId;
        public String token;
        public int channel;
        public String deviceId;
        public int deviceType;

        public JmChinaMobileQuickLoginReq() {
            clear();
        }

        public JmChinaMobileQuickLoginReq clear() {
            appId = "";
            token = "";
            channel = 0;
            deviceId = "";
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!appId.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, appId);
            }
            if (!token.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, token);
            }
            if (channel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, channel);
            }
            if (!deviceId.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
            }
            if (deviceType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, deviceType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!appId.equals("")) {
                output.writeString(1, appId);
            }
            if (!token.equals("")) {
                output.writeString(2, token);
            }
            if (channel != 0) {
                output.writeInt32(3, channel);
            }
            if (!deviceId.equals("")) {
                output.writeString(4, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(5, deviceType);
            }
            super.writeTo(output);
        }

        @Override
        public JmChinaMobileQuickLoginReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        appId = input.readString();
                        break;
                    }
                    case 18: {
                        token = input.readString();
                        break;
                    }
                    case 24: {
                        channel = input.readInt32();
                        break;
                    }
                    case 34: {
                        deviceId = input.readString();
                        break;
                    }
                    case 40: {
                        deviceType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmChinaMobileQuickLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChinaMobileQuickLoginReq(), data);
        }

        public static JmChinaMobileQuickLoginReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChinaMobileQuickLoginReq().mergeFrom(input);
        }
    }

    public static final class JmChinaMobileQuickLoginRes extends MessageNano {
        private static volatile JmChinaMobileQuickLoginRes[] _emptyArray;

        public static JmChinaMobileQuickLoginRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChinaMobileQuickLoginRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String loginToken;
        public boolean isNew;

        public JmChinaMobileQuickLoginRes() {
            clear();
        }

        public JmChinaMobileQuickLoginRes clear() {
            loginToken = "";
            isNew = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!loginToken.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, loginToken);
            }
            if (isNew) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, isNew);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!loginToken.equals("")) {
                output.writeString(1, loginToken);
            }
            if (isNew) {
                output.writeBool(2, isNew);
            }
            super.writeTo(output);
        }

        @Override
        public JmChinaMobileQuickLoginRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        loginToken = input.readString();
                        break;
                    }
                    case 16: {
                        isNew = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmChinaMobileQuickLoginRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChinaMobileQuickLoginRes(), data);
        }

        public static JmChinaMobileQuickLoginRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChinaMobileQuickLoginRes().mergeFrom(input);
        }
    }

    public static final class JmChinaTelecomAuthReq extends MessageNano {
        private static volatile JmChinaTelecomAuthReq[] _emptyArray;

        public static JmChinaTelecomAuthReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChinaTelecomAuthReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String accessToken;
        public int channel;
        public String deviceId;
        public int deviceType;

        public JmChinaTelecomAuthReq() {
            clear();
        }

        public JmChinaTelecomAuthReq clear() {
            accessToken = "";
            channel = 0;
            deviceId = "";
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!accessToken.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, accessToken);
            }
            if (channel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, channel);
            }
            if (!deviceId.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, deviceId);
            }
            if (deviceType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, deviceType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!accessToken.equals("")) {
                output.writeString(1, accessToken);
            }
            if (channel != 0) {
                output.writeInt32(2, channel);
            }
            if (!deviceId.equals("")) {
                output.writeString(3, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(4, deviceType);
            }
            super.writeTo(output);
        }

        @Override
        public JmChinaTelecomAuthReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        accessToken = input.readString();
                        break;
                    }
                    case 16: {
                        channel = input.readInt32();
                        break;
                    }
                    case 26: {
                        deviceId = input.readString();
                        break;
                    }
                    case 32: {
                        deviceType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmChinaTelecomAuthReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChinaTelecomAuthReq(), data);
        }

        public static JmChinaTelecomAuthReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChinaTelecomAuthReq().mergeFrom(input);
        }
    }

    public static final class JmChinaTelecomAuthRes extends MessageNano {
        private static volatile JmChinaTelecomAuthRes[] _emptyArray;

        public static JmChinaTelecomAuthRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmChinaTelecomAuthRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String loginToken;
        public boolean isNew;

        public JmChinaTelecomAuthRes() {
            clear();
        }

        public JmChinaTelecomAuthRes clear() {
            loginToken = "";
            isNew = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!loginToken.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, loginToken);
            }
            if (isNew) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, isNew);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!loginToken.equals("")) {
                output.writeString(1, loginToken);
            }
            if (isNew) {
                output.writeBool(2, isNew);
            }
            super.writeTo(output);
        }

        @Override
        public JmChinaTelecomAuthRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        loginToken = input.readString();
                        break;
                    }
                    case 16: {
                        isNew = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmChinaTelecomAuthRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmChinaTelecomAuthRes(), data);
        }

        public static JmChinaTelecomAuthRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmChinaTelecomAuthRes().mergeFrom(input);
        }
    }

    public static final class JmClearMsgRedReq extends MessageNano {
        private static volatile JmClearMsgRedReq[] _emptyArray;

        public static JmClearMsgRedReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClearMsgRedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmClearMsgRedReq() {
            clear();
        }

        public JmClearMsgRedReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmClearMsgRedReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmClearMsgRedReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClearMsgRedReq(), data);
        }

        public static JmClearMsgRedReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmClearMsgRedReq().mergeFrom(input);
        }
    }

    public static final class JmClearMsgRedRes extends MessageNano {
        private static volatile JmClearMsgRedRes[] _emptyArray;

        public static JmClearMsgRedRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClearMsgRedRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmClearMsgRedRes() {
            clear();
        }

        public JmClearMsgRedRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmClearMsgRedRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmClearMsgRedRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClearMsgRedRes(), data);
        }

        public static JmClearMsgRedRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmClearMsgRedRes().mergeFrom(input);
        }
    }

    public static final class JmCountdownStart extends MessageNano {
        private static volatile JmCountdownStart[] _emptyArray;

        public static JmCountdownStart[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCountdownStart[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCountdownStart() {
            clear();
        }

        public JmCountdownStart clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmCountdownStart mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmCountdownStart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCountdownStart(), data);
        }

        public static JmCountdownStart parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCountdownStart().mergeFrom(input);
        }
    }

    public static final class JmCreateNewTokenReq extends MessageNano {
        private static volatile JmCreateNewTokenReq[] _emptyArray;

        public static JmCreateNewTokenReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCreateNewTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;

        public JmCreateNewTokenReq() {
            clear();
        }

        public JmCreateNewTokenReq clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public JmCreateNewTokenReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmCreateNewTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCreateNewTokenReq(), data);
        }

        public static JmCreateNewTokenReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCreateNewTokenReq().mergeFrom(input);
        }
    }

    public static final class JmCreateNewTokenRes extends MessageNano {
        private static volatile JmCreateNewTokenRes[] _emptyArray;

        public static JmCreateNewTokenRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCreateNewTokenRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;

        public JmCreateNewTokenRes() {
            clear();
        }

        public JmCreateNewTokenRes clear() {
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!key.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            super.writeTo(output);
        }

        @Override
        public JmCreateNewTokenRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        key = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmCreateNewTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCreateNewTokenRes(), data);
        }

        public static JmCreateNewTokenRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCreateNewTokenRes().mergeFrom(input);
        }
    }

    public static final class JmDeleteOssImageListReq extends MessageNano {
        private static volatile JmDeleteOssImageListReq[] _emptyArray;

        public static JmDeleteOssImageListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDeleteOssImageListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public int type;
        public String url;

        public JmDeleteOssImageListReq() {
            clear();
        }

        public JmDeleteOssImageListReq clear() {
            id = 0L;
            type = 0;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            super.writeTo(output);
        }

        @Override
        public JmDeleteOssImageListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmDeleteOssImageListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDeleteOssImageListReq(), data);
        }

        public static JmDeleteOssImageListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDeleteOssImageListReq().mergeFrom(input);
        }
    }

    public static final class JmDeleteOssImageListRes extends MessageNano {
        private static volatile JmDeleteOssImageListRes[] _emptyArray;

        public static JmDeleteOssImageListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDeleteOssImageListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDeleteOssImageListRes() {
            clear();
        }

        public JmDeleteOssImageListRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmDeleteOssImageListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmDeleteOssImageListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDeleteOssImageListRes(), data);
        }

        public static JmDeleteOssImageListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDeleteOssImageListRes().mergeFrom(input);
        }
    }

    public static final class JmDialogCallbackReq extends MessageNano {
        private static volatile JmDialogCallbackReq[] _emptyArray;

        public static JmDialogCallbackReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDialogCallbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public byte[] callbackData;
        public int type;

        public JmDialogCallbackReq() {
            clear();
        }

        public JmDialogCallbackReq clear() {
            callbackData = WireFormatNano.EMPTY_BYTES;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!Arrays.equals(callbackData, WireFormatNano.EMPTY_BYTES)) {
                _size += CodedOutputByteBufferNano.computeBytesSize(1, callbackData);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(callbackData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, callbackData);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmDialogCallbackReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        callbackData = input.readBytes();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmDialogCallbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDialogCallbackReq(), data);
        }

        public static JmDialogCallbackReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDialogCallbackReq().mergeFrom(input);
        }
    }

    public static final class JmDialogCallbackRes extends MessageNano {
        private static volatile JmDialogCallbackRes[] _emptyArray;

        public static JmDialogCallbackRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDialogCallbackRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDialogCallbackRes() {
            clear();
        }

        public JmDialogCallbackRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmDialogCallbackRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmDialogCallbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDialogCallbackRes(), data);
        }

        public static JmDialogCallbackRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDialogCallbackRes().mergeFrom(input);
        }
    }

    public static final class JmDiamondChangCoinReq extends MessageNano {
        private static volatile JmDiamondChangCoinReq[] _emptyArray;

        public static JmDiamondChangCoinReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDiamondChangCoinReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int diamond;
        public String passwd;

        public JmDiamondChangCoinReq() {
            clear();
        }

        public JmDiamondChangCoinReq clear() {
            diamond = 0;
            passwd = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (diamond != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, diamond);
            }
            if (!passwd.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, passwd);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (diamond != 0) {
                output.writeInt32(1, diamond);
            }
            if (!passwd.equals("")) {
                output.writeString(2, passwd);
            }
            super.writeTo(output);
        }

        @Override
        public JmDiamondChangCoinReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        diamond = input.readInt32();
                        break;
                    }
                    case 18: {
                        passwd = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmDiamondChangCoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDiamondChangCoinReq(), data);
        }

        public static JmDiamondChangCoinReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDiamondChangCoinReq().mergeFrom(input);
        }
    }

    public static final class JmDiamondChangCoinRes extends MessageNano {
        private static volatile JmDiamondChangCoinRes[] _emptyArray;

        public static JmDiamondChangCoinRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDiamondChangCoinRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDiamondChangCoinRes() {
            clear();
        }

        public JmDiamondChangCoinRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmDiamondChangCoinRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmDiamondChangCoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDiamondChangCoinRes(), data);
        }

        public static JmDiamondChangCoinRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDiamondChangCoinRes().mergeFrom(input);
        }
    }

    public static final class JmGetBindPhoneItemReq extends MessageNano {
        private static volatile JmGetBindPhoneItemReq[] _emptyArray;

        public static JmGetBindPhoneItemReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBindPhoneItemReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBindPhoneItemReq() {
            clear();
        }

        public JmGetBindPhoneItemReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmGetBindPhoneItemReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmGetBindPhoneItemReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBindPhoneItemReq(), data);
        }

        public static JmGetBindPhoneItemReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetBindPhoneItemReq().mergeFrom(input);
        }
    }

    public static final class JmGetBindPhoneItemRes extends MessageNano {
        private static volatile JmGetBindPhoneItemRes[] _emptyArray;

        public static JmGetBindPhoneItemRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBindPhoneItemRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean isForce;
        public JmBindPhoneItem[] list;

        public JmGetBindPhoneItemRes() {
            clear();
        }

        public JmGetBindPhoneItemRes clear() {
            isForce = false;
            list = JmBindPhoneItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (isForce) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, isForce);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmBindPhoneItem element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isForce) {
                output.writeBool(1, isForce);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmBindPhoneItem element = list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetBindPhoneItemRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        isForce = input.readBool();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = list == null ? 0 : list.length;
                        JmBindPhoneItem[] newArray = new JmBindPhoneItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBindPhoneItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmBindPhoneItem();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGetBindPhoneItemRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBindPhoneItemRes(), data);
        }

        public static JmGetBindPhoneItemRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetBindPhoneItemRes().mergeFrom(input);
        }
    }

    public static final class JmGetDynConfReq extends MessageNano {
        private static volatile JmGetDynConfReq[] _emptyArray;

        public static JmGetDynConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetDynConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetDynConfReq() {
            clear();
        }

        public JmGetDynConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmGetDynConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmGetDynConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetDynConfReq(), data);
        }

        public static JmGetDynConfReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetDynConfReq().mergeFrom(input);
        }
    }

    public static final class JmGetDynConfRes extends MessageNano {
        private static volatile JmGetDynConfRes[] _emptyArray;

        public static JmGetDynConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetDynConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String group;
        public Map<String, Boolean> mapBools;
        public Map<String, Long> mapNumbers;
        public Map<String, String> mapStrings;

        public JmGetDynConfRes() {
            clear();
        }

        public JmGetDynConfRes clear() {
            group = "";
            mapBools = null;
            mapNumbers = null;
            mapStrings = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!group.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, group);
            }
            if (mapBools != null) {
                _size += InternalNano.computeMapFieldSize(mapBools, 2, 9, 8);
            }
            if (mapNumbers != null) {
                _size += InternalNano.computeMapFieldSize(mapNumbers, 3, 9, 3);
            }
            if (mapStrings != null) {
                _size += InternalNano.computeMapFieldSize(mapStrings, 4, 9, 9);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!group.equals("")) {
                output.writeString(1, group);
            }
            if (mapBools != null) {
                InternalNano.serializeMapField(output, mapBools, 2, 9, 8);
            }
            if (mapNumbers != null) {
                InternalNano.serializeMapField(output, mapNumbers, 3, 9, 3);
            }
            if (mapStrings != null) {
                InternalNano.serializeMapField(output, mapStrings, 4, 9, 9);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetDynConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        group = input.readString();
                        break;
                    }
                    case 18: {
                        mapBools = InternalNano.mergeMapEntry(input, mapBools, mapFactory, 9, 8, null, 10, 16);
                        break;
                    }
                    case 26: {
                        mapNumbers = InternalNano.mergeMapEntry(input, mapNumbers, mapFactory, 9, 3, null, 10, 16);
                        break;
                    }
                    case 34: {
                        mapStrings = InternalNano.mergeMapEntry(input, mapStrings, mapFactory, 9, 9, null, 10, 18);
                        break;
                    }
                }
            }
        }

        public static JmGetDynConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetDynConfRes(), data);
        }

        public static JmGetDynConfRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetDynConfRes().mergeFrom(input);
        }
    }

    public static final class JmGetNoAuthBeforeLoginReq extends MessageNano {
        private static volatile JmGetNoAuthBeforeLoginReq[] _emptyArray;

        public static JmGetNoAuthBeforeLoginReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetNoAuthBeforeLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int device;
        public String version;

        public JmGetNoAuthBeforeLoginReq() {
            clear();
        }

        public JmGetNoAuthBeforeLoginReq clear() {
            device = 0;
            version = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (device != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, device);
            }
            if (!version.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, version);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (device != 0) {
                output.writeInt32(1, device);
            }
            if (!version.equals("")) {
                output.writeString(2, version);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetNoAuthBeforeLoginReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        device = input.readInt32();
                        break;
                    }
                    case 18: {
                        version = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmGetNoAuthBeforeLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetNoAuthBeforeLoginReq(), data);
        }

        public static JmGetNoAuthBeforeLoginReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetNoAuthBeforeLoginReq().mergeFrom(input);
        }
    }

    public static final class JmGetOnOffListReq extends MessageNano {
        private static volatile JmGetOnOffListReq[] _emptyArray;

        public static JmGetOnOffListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetOnOffListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public JmGetOnOffListReq() {
            clear();
        }

        public JmGetOnOffListReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetOnOffListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmGetOnOffListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetOnOffListReq(), data);
        }

        public static JmGetOnOffListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetOnOffListReq().mergeFrom(input);
        }
    }

    public static final class JmGetOnOffListRes extends MessageNano {
        private static volatile JmGetOnOffListRes[] _emptyArray;

        public static JmGetOnOffListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetOnOffListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOnOff[] statusList;

        public JmGetOnOffListRes() {
            clear();
        }

        public JmGetOnOffListRes clear() {
            statusList = JmOnOff.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (statusList != null && statusList.length > 0) {
                for (int i = 0; i < statusList.length; i++) {
                    JmOnOff element = statusList[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (statusList != null && statusList.length > 0) {
                for (int i = 0; i < statusList.length; i++) {
                    JmOnOff element = statusList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetOnOffListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = statusList == null ? 0 : statusList.length;
                        JmOnOff[] newArray = new JmOnOff[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(statusList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmOnOff();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmOnOff();
                        input.readMessage(newArray[i]);
                        statusList = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGetOnOffListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetOnOffListRes(), data);
        }

        public static JmGetOnOffListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetOnOffListRes().mergeFrom(input);
        }
    }

    public static final class JmGetPhoneUsedReq extends MessageNano {
        private static volatile JmGetPhoneUsedReq[] _emptyArray;

        public static JmGetPhoneUsedReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetPhoneUsedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String countryCode;
        public String phoneNo;

        public JmGetPhoneUsedReq() {
            clear();
        }

        public JmGetPhoneUsedReq clear() {
            countryCode = "";
            phoneNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!countryCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, countryCode);
            }
            if (!phoneNo.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, phoneNo);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!countryCode.equals("")) {
                output.writeString(1, countryCode);
            }
            if (!phoneNo.equals("")) {
                output.writeString(2, phoneNo);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetPhoneUsedReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        countryCode = input.readString();
                        break;
                    }
                    case 18: {
                        phoneNo = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmGetPhoneUsedReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetPhoneUsedReq(), data);
        }

        public static JmGetPhoneUsedReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetPhoneUsedReq().mergeFrom(input);
        }
    }

    public static final class JmGetPhoneUsedRes extends MessageNano {
        private static volatile JmGetPhoneUsedRes[] _emptyArray;

        public static JmGetPhoneUsedRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetPhoneUsedRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean isUsed;

        public JmGetPhoneUsedRes() {
            clear();
        }

        public JmGetPhoneUsedRes clear() {
            isUsed = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (isUsed) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, isUsed);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isUsed) {
                output.writeBool(1, isUsed);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetPhoneUsedRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        isUsed = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmGetPhoneUsedRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetPhoneUsedRes(), data);
        }

        public static JmGetPhoneUsedRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetPhoneUsedRes().mergeFrom(input);
        }
    }

    public static final class JmImageInfo extends MessageNano {
        private static volatile JmImageInfo[] _emptyArray;

        public static JmImageInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmImageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public int width;
        public int height;
        public boolean isVideo;
        public String url;
        public int status;

        public JmImageInfo() {
            clear();
        }

        public JmImageInfo clear() {
            id = 0L;
            width = 0;
            height = 0;
            isVideo = false;
            url = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (width != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, width);
            }
            if (height != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, height);
            }
            if (isVideo) {
                _size += CodedOutputByteBufferNano.computeBoolSize(4, isVideo);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, url);
            }
            if (status != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, status);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (width != 0) {
                output.writeInt32(2, width);
            }
            if (height != 0) {
                output.writeInt32(3, height);
            }
            if (isVideo) {
                output.writeBool(4, isVideo);
            }
            if (!url.equals("")) {
                output.writeString(5, url);
            }
            if (status != 0) {
                output.writeInt32(6, status);
            }
            super.writeTo(output);
        }

        @Override
        public JmImageInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        width = input.readInt32();
                        break;
                    }
                    case 24: {
                        height = input.readInt32();
                        break;
                    }
                    case 32: {
                        isVideo = input.readBool();
                        break;
                    }
                    case 42: {
                        url = input.readString();
                        break;
                    }
                    case 48: {
                        status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmImageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmImageInfo(), data);
        }

        public static JmImageInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmImageInfo().mergeFrom(input);
        }
    }

    public static final class JmImageInfoList extends MessageNano {
        private static volatile JmImageInfoList[] _emptyArray;

        public static JmImageInfoList[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmImageInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmImageInfo[] pics;

        public JmImageInfoList() {
            clear();
        }

        public JmImageInfoList clear() {
            pics = JmImageInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (pics != null && pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    JmImageInfo element = pics[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pics != null && pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    JmImageInfo element = pics[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmImageInfoList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = pics == null ? 0 : pics.length;
                        JmImageInfo[] newArray = new JmImageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pics, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmImageInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmImageInfo();
                        input.readMessage(newArray[i]);
                        pics = newArray;
                        break;
                    }
                }
            }
        }

        public static JmImageInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmImageInfoList(), data);
        }

        public static JmImageInfoList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmImageInfoList().mergeFrom(input);
        }
    }

    public static final class JmImageInfoListReq extends MessageNano {
        private static volatile JmImageInfoListReq[] _emptyArray;

        public static JmImageInfoListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmImageInfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public JmImageInfoListReq() {
            clear();
        }

        public JmImageInfoListReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmImageInfoListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmImageInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmImageInfoListReq(), data);
        }

        public static JmImageInfoListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmImageInfoListReq().mergeFrom(input);
        }
    }

    public static final class JmImageInfoListRes extends MessageNano {
        private static volatile JmImageInfoListRes[] _emptyArray;

        public static JmImageInfoListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmImageInfoListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmImageInfoList imageInfoList;

        public JmImageInfoListRes() {
            clear();
        }

        public JmImageInfoListRes clear() {
            imageInfoList = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (imageInfoList != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, imageInfoList);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (imageInfoList != null) {
                output.writeMessage(1, imageInfoList);
            }
            super.writeTo(output);
        }

        @Override
        public JmImageInfoListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (imageInfoList == null) {
                            imageInfoList = new JmImageInfoList();
                        }
                        input.readMessage(imageInfoList);
                        break;
                    }
                }
            }
        }

        public static JmImageInfoListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmImageInfoListRes(), data);
        }

        public static JmImageInfoListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmImageInfoListRes().mergeFrom(input);
        }
    }

    public static final class JmIsChargeToday extends MessageNano {
        private static volatile JmIsChargeToday[] _emptyArray;

        public static JmIsChargeToday[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIsChargeToday[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int giftIcon;

        public JmIsChargeToday() {
            clear();
        }

        public JmIsChargeToday clear() {
            giftIcon = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (giftIcon != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, giftIcon);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftIcon != 0) {
                output.writeInt32(1, giftIcon);
            }
            super.writeTo(output);
        }

        @Override
        public JmIsChargeToday mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        giftIcon = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmIsChargeToday parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIsChargeToday(), data);
        }

        public static JmIsChargeToday parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIsChargeToday().mergeFrom(input);
        }
    }

    public static final class JmLastMailReq extends MessageNano {
        private static volatile JmLastMailReq[] _emptyArray;

        public static JmLastMailReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLastMailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long lastReadTime;

        public JmLastMailReq() {
            clear();
        }

        public JmLastMailReq clear() {
            lastReadTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (lastReadTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, lastReadTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (lastReadTime != 0L) {
                output.writeInt64(1, lastReadTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmLastMailReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        lastReadTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmLastMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLastMailReq(), data);
        }

        public static JmLastMailReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLastMailReq().mergeFrom(input);
        }
    }

    public static final class JmLastMailRes extends MessageNano {
        private static volatile JmLastMailRes[] _emptyArray;

        public static JmLastMailRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLastMailRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLastMailRes() {
            clear();
        }

        public JmLastMailRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmLastMailRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmLastMailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLastMailRes(), data);
        }

        public static JmLastMailRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLastMailRes().mergeFrom(input);
        }
    }

    public static final class JmLevelReq extends MessageNano {
        private static volatile JmLevelReq[] _emptyArray;

        public static JmLevelReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLevelReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLevelReq() {
            clear();
        }

        public JmLevelReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmLevelReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmLevelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLevelReq(), data);
        }

        public static JmLevelReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLevelReq().mergeFrom(input);
        }
    }

    public static final class JmLevelRes extends MessageNano {
        private static volatile JmLevelRes[] _emptyArray;

        public static JmLevelRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLevelRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int wealthRank;
        public long wealth;
        public int charmRank;
        public long charm;
        public int expRank;
        public int exp;
        public long billTick;
        public int billLevel;
        public int billRank;
        public int vipLevel;

        public JmLevelRes() {
            clear();
        }

        public JmLevelRes clear() {
            wealthRank = 0;
            wealth = 0L;
            charmRank = 0;
            charm = 0L;
            expRank = 0;
            exp = 0;
            billTick = 0L;
            billLevel = 0;
            billRank = 0;
            vipLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (wealthRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, wealthRank);
            }
            if (wealth != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, wealth);
            }
            if (charmRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, charmRank);
            }
            if (charm != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, charm);
            }
            if (expRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, expRank);
            }
            if (exp != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, exp);
            }
            if (billTick != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, billTick);
            }
            if (billLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, billLevel);
            }
            if (billRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, billRank);
            }
            if (vipLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(10, vipLevel);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (wealthRank != 0) {
                output.writeInt32(1, wealthRank);
            }
            if (wealth != 0L) {
                output.writeInt64(2, wealth);
            }
            if (charmRank != 0) {
                output.writeInt32(3, charmRank);
            }
            if (charm != 0L) {
                output.writeInt64(4, charm);
            }
            if (expRank != 0) {
                output.writeInt32(5, expRank);
            }
            if (exp != 0) {
                output.writeInt32(6, exp);
            }
            if (billTick != 0L) {
                output.writeInt64(7, billTick);
            }
            if (billLevel != 0) {
                output.writeInt32(8, billLevel);
            }
            if (billRank != 0) {
                output.writeInt32(9, billRank);
            }
            if (vipLevel != 0) {
                output.writeInt32(10, vipLevel);
            }
            super.writeTo(output);
        }

        @Override
        public JmLevelRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        wealthRank = input.readInt32();
                        break;
                    }
                    case 16: {
                        wealth = input.readInt64();
                        break;
                    }
                    case 24: {
                        charmRank = input.readInt32();
                        break;
                    }
                    case 32: {
                        charm = input.readInt64();
                        break;
                    }
                    case 40: {
                        expRank = input.readInt32();
                        break;
                    }
                    case 48: {
                        exp = input.readInt32();
                        break;
                    }
                    case 56: {
                        billTick = input.readInt64();
                        break;
                    }
                    case 64: {
                        billLevel = input.readInt32();
                        break;
                    }
                    case 72: {
                        billRank = input.readInt32();
                        break;
                    }
                    case 80: {
                        vipLevel = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmLevelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLevelRes(), data);
        }

        public static JmLevelRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLevelRes().mergeFrom(input);
        }
    }

    public static final class JmLoginWithPhonePasswordReq extends MessageNano {
        private static volatile JmLoginWithPhonePasswordReq[] _emptyArray;

        public static JmLoginWithPhonePasswordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLoginWithPhonePasswordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String phoneNo;
        public String password;
        public int channel;

        public JmLoginWithPhonePasswordReq() {
            clear();
        }

        public JmLoginWithPhonePasswordReq clear() {
            phoneNo = "";
            password = "";
            channel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!phoneNo.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, phoneNo);
            }
            if (!password.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, password);
            }
            if (channel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, channel);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!phoneNo.equals("")) {
                output.writeString(1, phoneNo);
            }
            if (!password.equals("")) {
                output.writeString(2, password);
            }
            if (channel != 0) {
                output.writeInt32(3, channel);
            }
            super.writeTo(output);
        }

        @Override
        public JmLoginWithPhonePasswordReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        phoneNo = input.readString();
                        break;
                    }
                    case 18: {
                        password = input.readString();
                        break;
                    }
                    case 24: {
                        channel = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmLoginWithPhonePasswordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLoginWithPhonePasswordReq(), data);
        }

        public static JmLoginWithPhonePasswordReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLoginWithPhonePasswordReq().mergeFrom(input);
        }
    }

    public static final class JmLoginWithPhonePasswordRes extends MessageNano {
        private static volatile JmLoginWithPhonePasswordRes[] _emptyArray;

        public static JmLoginWithPhonePasswordRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLoginWithPhonePasswordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String loginToken;

        public JmLoginWithPhonePasswordRes() {
            clear();
        }

        public JmLoginWithPhonePasswordRes clear() {
            loginToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!loginToken.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, loginToken);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!loginToken.equals("")) {
                output.writeString(1, loginToken);
            }
            super.writeTo(output);
        }

        @Override
        public JmLoginWithPhonePasswordRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        loginToken = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmLoginWithPhonePasswordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLoginWithPhonePasswordRes(), data);
        }

        public static JmLoginWithPhonePasswordRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLoginWithPhonePasswordRes().mergeFrom(input);
        }
    }

    public static final class JmMailMsg extends MessageNano {
        private static volatile JmMailMsg[] _emptyArray;

        public static JmMailMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMailMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int createAt;
        public int cmdId;
        public byte[] data;

        public JmMailMsg() {
            clear();
        }

        public JmMailMsg clear() {
            createAt = 0;
            cmdId = 0;
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (createAt != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, createAt);
            }
            if (cmdId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, cmdId);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                _size += CodedOutputByteBufferNano.computeBytesSize(3, data);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (createAt != 0) {
                output.writeInt32(1, createAt);
            }
            if (cmdId != 0) {
                output.writeInt32(2, cmdId);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, data);
            }
            super.writeTo(output);
        }

        @Override
        public JmMailMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        createAt = input.readInt32();
                        break;
                    }
                    case 16: {
                        cmdId = input.readInt32();
                        break;
                    }
                    case 26: {
                        data = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static JmMailMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMailMsg(), data);
        }

        public static JmMailMsg parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmMailMsg().mergeFrom(input);
        }
    }

    public static final class JmMyVisitListReq extends MessageNano {
        private static volatile JmMyVisitListReq[] _emptyArray;

        public static JmMyVisitListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMyVisitListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int page;

        public JmMyVisitListReq() {
            clear();
        }

        public JmMyVisitListReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) {
                output.writeInt32(1, page);
            }
            super.writeTo(output);
        }

        @Override
        public JmMyVisitListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        page = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmMyVisitListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMyVisitListReq(), data);
        }

        public static JmMyVisitListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmMyVisitListReq().mergeFrom(input);
        }
    }

    public static final class JmMyVisitListRes extends MessageNano {
        private static volatile JmMyVisitListRes[] _emptyArray;

        public static JmMyVisitListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMyVisitListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.JmVisitorInfo[] visitorInfo;

        public JmMyVisitListRes() {
            clear();
        }

        public JmMyVisitListRes clear() {
            visitorInfo = JmCommonExt.JmVisitorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (visitorInfo != null && visitorInfo.length > 0) {
                for (int i = 0; i < visitorInfo.length; i++) {
                    JmCommonExt.JmVisitorInfo element = visitorInfo[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (visitorInfo != null && visitorInfo.length > 0) {
                for (int i = 0; i < visitorInfo.length; i++) {
                    JmCommonExt.JmVisitorInfo element = visitorInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmMyVisitListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = visitorInfo == null ? 0 : visitorInfo.length;
                        JmCommonExt.JmVisitorInfo[] newArray = new JmCommonExt.JmVisitorInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(visitorInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmVisitorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmVisitorInfo();
                        input.readMessage(newArray[i]);
                        visitorInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static JmMyVisitListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMyVisitListRes(), data);
        }

        public static JmMyVisitListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmMyVisitListRes().mergeFrom(input);
        }
    }

    public static final class JmNewVersionContent extends MessageNano {
        private static volatile JmNewVersionContent[] _emptyArray;

        public static JmNewVersionContent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewVersionContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String[] contents;
        public String title;

        public JmNewVersionContent() {
            clear();
        }

        public JmNewVersionContent clear() {
            contents = WireFormatNano.EMPTY_STRING_ARRAY;
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (contents != null && contents.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < contents.length; i++) {
                    String element = contents[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                _size += dataSize;
                _size += 1 * dataCount;
            }
            if (!title.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (contents != null && contents.length > 0) {
                for (int i = 0; i < contents.length; i++) {
                    String element = contents[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            super.writeTo(output);
        }

        @Override
        public JmNewVersionContent mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = contents == null ? 0 : contents.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(contents, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        contents = newArray;
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmNewVersionContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewVersionContent(), data);
        }

        public static JmNewVersionContent parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmNewVersionContent().mergeFrom(input);
        }
    }

    public static final class JmPlayerInfoListReq extends MessageNano {
        private static volatile JmPlayerInfoListReq[] _emptyArray;

        public static JmPlayerInfoListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerInfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long[] ids;

        public JmPlayerInfoListReq() {
            clear();
        }

        public JmPlayerInfoListReq clear() {
            ids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    long element = ids[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * ids.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    long element = ids[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayerInfoListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = ids == null ? 0 : ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        ids = newArray;
                        break;
                    }
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = ids == null ? 0 : ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        ids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static JmPlayerInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerInfoListReq(), data);
        }

        public static JmPlayerInfoListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerInfoListReq().mergeFrom(input);
        }
    }

    public static final class JmPlayerInfoListRes extends MessageNano {
        private static volatile JmPlayerInfoListRes[] _emptyArray;

        public static JmPlayerInfoListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerInfoListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.JmPlayerInfo[] infos;
        public int list;

        public JmPlayerInfoListRes() {
            clear();
        }

        public JmPlayerInfoListRes clear() {
            infos = JmCommonExt.JmPlayerInfo.emptyArray();
            list = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    JmCommonExt.JmPlayerInfo element = infos[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (list != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, list);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    JmCommonExt.JmPlayerInfo element = infos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (list != 0) {
                output.writeInt32(2, list);
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayerInfoListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = infos == null ? 0 : infos.length;
                        JmCommonExt.JmPlayerInfo[] newArray = new JmCommonExt.JmPlayerInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmPlayerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmPlayerInfo();
                        input.readMessage(newArray[i]);
                        infos = newArray;
                        break;
                    }
                    case 16: {
                        list = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmPlayerInfoListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerInfoListRes(), data);
        }

        public static JmPlayerInfoListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerInfoListRes().mergeFrom(input);
        }
    }

    public static final class JmPlayerReq extends MessageNano {
        private static volatile JmPlayerReq[] _emptyArray;

        public static JmPlayerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;

        public JmPlayerReq() {
            clear();
        }

        public JmPlayerReq clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayerReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerReq(), data);
        }

        public static JmPlayerReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerReq().mergeFrom(input);
        }
    }

    public static final class JmPlayerRes extends MessageNano {
        private static volatile JmPlayerRes[] _emptyArray;

        public static JmPlayerRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.JmPlayer player;
        public boolean displayDiscovery;
        public JmCommonExt.JmEffect[] effect;
        public JmCommonExt.JmClanInfo clan;
        public long gameUnionId;
        public int charmWeekRank;
        public int wealthWeekRank;
        public JmBindPhoneInfo bindPhoneInfo;
        public long accountFlags;
        public JmBillExt.JmBillPlayerCard billPlayer;
        public JmCommonExt.JmUserInfo userInfo;
        public int ability;
        public int one2OneGuildId;
        public JmCommonExt.GuildNameplate guildNameplate;
        public String subGuildMedal;
        public int voiceGuildId;
        public boolean inRoomAnon;
        public boolean sortAnon;
        public boolean onlineNoticeAnon;
        public JmCommonExt.UserPrivilege[] userPrivilege;
        public JmCommonExt.ZoneCountry zoneCountry;

        public JmPlayerRes() {
            clear();
        }

        public JmPlayerRes clear() {
            player = null;
            displayDiscovery = false;
            effect = JmCommonExt.JmEffect.emptyArray();
            clan = null;
            gameUnionId = 0L;
            charmWeekRank = 0;
            wealthWeekRank = 0;
            bindPhoneInfo = null;
            accountFlags = 0L;
            billPlayer = null;
            userInfo = null;
            ability = 0;
            one2OneGuildId = 0;
            guildNameplate = null;
            subGuildMedal = "";
            voiceGuildId = 0;
            inRoomAnon = false;
            sortAnon = false;
            onlineNoticeAnon = false;
            userPrivilege = JmCommonExt.UserPrivilege.emptyArray();
            zoneCountry = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (player != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, player);
            }
            if (displayDiscovery) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, displayDiscovery);
            }
            if (effect != null && effect.length > 0) {
                for (int i = 0; i < effect.length; i++) {
                    JmCommonExt.JmEffect element = effect[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (clan != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(4, clan);
            }
            if (gameUnionId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, gameUnionId);
            }
            if (charmWeekRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, charmWeekRank);
            }
            if (wealthWeekRank != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, wealthWeekRank);
            }
            if (bindPhoneInfo != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(8, bindPhoneInfo);
            }
            if (accountFlags != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(9, accountFlags);
            }
            if (billPlayer != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(10, billPlayer);
            }
            if (userInfo != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(11, userInfo);
            }
            if (ability != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(12, ability);
            }
            if (one2OneGuildId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(13, one2OneGuildId);
            }
            if (guildNameplate != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(14, guildNameplate);
            }
            if (!subGuildMedal.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(15, subGuildMedal);
            }
            if (voiceGuildId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(16, voiceGuildId);
            }
            if (inRoomAnon) {
                _size += CodedOutputByteBufferNano.computeBoolSize(17, inRoomAnon);
            }
            if (sortAnon) {
                _size += CodedOutputByteBufferNano.computeBoolSize(18, sortAnon);
            }
            if (onlineNoticeAnon) {
                _size += CodedOutputByteBufferNano.computeBoolSize(19, onlineNoticeAnon);
            }
            if (userPrivilege != null && userPrivilege.length > 0) {
                for (int i = 0; i < userPrivilege.length; i++) {
                    JmCommonExt.UserPrivilege element = userPrivilege[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }
            if (zoneCountry != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(21, zoneCountry);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (player != null) {
                output.writeMessage(1, player);
            }
            if (displayDiscovery) {
                output.writeBool(2, displayDiscovery);
            }
            if (effect != null && effect.length > 0) {
                for (int i = 0; i < effect.length; i++) {
                    JmCommonExt.JmEffect element = effect[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (clan != null) {
                output.writeMessage(4, clan);
            }
            if (gameUnionId != 0L) {
                output.writeInt64(5, gameUnionId);
            }
            if (charmWeekRank != 0) {
                output.writeInt32(6, charmWeekRank);
            }
            if (wealthWeekRank != 0) {
                output.writeInt32(7, wealthWeekRank);
            }
            if (bindPhoneInfo != null) {
                output.writeMessage(8, bindPhoneInfo);
            }
            if (accountFlags != 0L) {
                output.writeInt64(9, accountFlags);
            }
            if (billPlayer != null) {
                output.writeMessage(10, billPlayer);
            }
            if (userInfo != null) {
                output.writeMessage(11, userInfo);
            }
            if (ability != 0) {
                output.writeInt32(12, ability);
            }
            if (one2OneGuildId != 0) {
                output.writeInt32(13, one2OneGuildId);
            }
            if (guildNameplate != null) {
                output.writeMessage(14, guildNameplate);
            }
            if (!subGuildMedal.equals("")) {
                output.writeString(15, subGuildMedal);
            }
            if (voiceGuildId != 0) {
                output.writeInt32(16, voiceGuildId);
            }
            if (inRoomAnon) {
                output.writeBool(17, inRoomAnon);
            }
            if (sortAnon) {
                output.writeBool(18, sortAnon);
            }
            if (onlineNoticeAnon) {
                output.writeBool(19, onlineNoticeAnon);
            }
            if (userPrivilege != null && userPrivilege.length > 0) {
                for (int i = 0; i < userPrivilege.length; i++) {
                    JmCommonExt.UserPrivilege element = userPrivilege[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (zoneCountry != null) {
                output.writeMessage(21, zoneCountry);
            }
            super.writeTo(output);
        }

        @Override
        public JmPlayerRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (player == null) {
                            player = new JmCommonExt.JmPlayer();
                        }
                        input.readMessage(player);
                        break;
                    }
                    case 16: {
                        displayDiscovery = input.readBool();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = effect == null ? 0 : effect.length;
                        JmCommonExt.JmEffect[] newArray = new JmCommonExt.JmEffect[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmEffect();
                        input.readMessage(newArray[i]);
                        effect = newArray;
                        break;
                    }
                    case 34: {
                        if (clan == null) {
                            clan = new JmCommonExt.JmClanInfo();
                        }
                        input.readMessage(clan);
                        break;
                    }
                    case 40: {
                        gameUnionId = input.readInt64();
                        break;
                    }
                    case 48: {
                        charmWeekRank = input.readInt32();
                        break;
                    }
                    case 56: {
                        wealthWeekRank = input.readInt32();
                        break;
                    }
                    case 66: {
                        if (bindPhoneInfo == null) {
                            bindPhoneInfo = new JmBindPhoneInfo();
                        }
                        input.readMessage(bindPhoneInfo);
                        break;
                    }
                    case 72: {
                        accountFlags = input.readInt64();
                        break;
                    }
                    case 82: {
                        if (billPlayer == null) {
                            billPlayer = new JmBillExt.JmBillPlayerCard();
                        }
                        input.readMessage(billPlayer);
                        break;
                    }
                    case 90: {
                        if (userInfo == null) {
                            userInfo = new JmCommonExt.JmUserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    case 96: {
                        ability = input.readInt32();
                        break;
                    }
                    case 104: {
                        one2OneGuildId = input.readInt32();
                        break;
                    }
                    case 114: {
                        if (guildNameplate == null) {
                            guildNameplate = new JmCommonExt.GuildNameplate();
                        }
                        input.readMessage(guildNameplate);
                        break;
                    }
                    case 122: {
                        subGuildMedal = input.readString();
                        break;
                    }
                    case 128: {
                        voiceGuildId = input.readInt32();
                        break;
                    }
                    case 136: {
                        inRoomAnon = input.readBool();
                        break;
                    }
                    case 144: {
                        sortAnon = input.readBool();
                        break;
                    }
                    case 152: {
                        onlineNoticeAnon = input.readBool();
                        break;
                    }
                    case 162: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int i = userPrivilege == null ? 0 : userPrivilege.length;
                        JmCommonExt.UserPrivilege[] newArray = new JmCommonExt.UserPrivilege[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userPrivilege, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.UserPrivilege();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.UserPrivilege();
                        input.readMessage(newArray[i]);
                        userPrivilege = newArray;
                        break;
                    }
                    case 170: {
                        if (zoneCountry == null) {
                            zoneCountry = new JmCommonExt.ZoneCountry();
                        }
                        input.readMessage(zoneCountry);
                        break;
                    }
                }
            }
        }

        public static JmPlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerRes(), data);
        }

        public static JmPlayerRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerRes().mergeFrom(input);
        }
    }

    public static final class JmPrivacySettingReq extends MessageNano {
        private static volatile JmPrivacySettingReq[] _emptyArray;

        public static JmPrivacySettingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPrivacySettingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPrivacySettingReq() {
            clear();
        }

        public JmPrivacySettingReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmPrivacySettingReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmPrivacySettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPrivacySettingReq(), data);
        }

        public static JmPrivacySettingReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPrivacySettingReq().mergeFrom(input);
        }
    }

    public static final class JmPrivacySettingRes extends MessageNano {
        private static volatile JmPrivacySettingRes[] _emptyArray;

        public static JmPrivacySettingRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPrivacySettingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPrivacyTypeVal[] onOffList;
        public String incognitoDescribe;

        public JmPrivacySettingRes() {
            clear();
        }

        public JmPrivacySettingRes clear() {
            onOffList = JmPrivacyTypeVal.emptyArray();
            incognitoDescribe = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (onOffList != null && onOffList.length > 0) {
                for (int i = 0; i < onOffList.length; i++) {
                    JmPrivacyTypeVal element = onOffList[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!incognitoDescribe.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, incognitoDescribe);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onOffList != null && onOffList.length > 0) {
                for (int i = 0; i < onOffList.length; i++) {
                    JmPrivacyTypeVal element = onOffList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!incognitoDescribe.equals("")) {
                output.writeString(2, incognitoDescribe);
            }
            super.writeTo(output);
        }

        @Override
        public JmPrivacySettingRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = onOffList == null ? 0 : onOffList.length;
                        JmPrivacyTypeVal[] newArray = new JmPrivacyTypeVal[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(onOffList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmPrivacyTypeVal();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmPrivacyTypeVal();
                        input.readMessage(newArray[i]);
                        onOffList = newArray;
                        break;
                    }
                    case 18: {
                        incognitoDescribe = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmPrivacySettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPrivacySettingRes(), data);
        }

        public static JmPrivacySettingRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPrivacySettingRes().mergeFrom(input);
        }
    }

    public static final class JmPrivacyTypeVal extends MessageNano {
        private static volatile JmPrivacyTypeVal[] _emptyArray;

        public static JmPrivacyTypeVal[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPrivacyTypeVal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int onOffType;
        public int onOffVal;

        public JmPrivacyTypeVal() {
            clear();
        }

        public JmPrivacyTypeVal clear() {
            onOffType = 0;
            onOffVal = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (onOffType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, onOffType);
            }
            if (onOffVal != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, onOffVal);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (onOffType != 0) {
                output.writeInt32(1, onOffType);
            }
            if (onOffVal != 0) {
                output.writeInt32(2, onOffVal);
            }
            super.writeTo(output);
        }

        @Override
        public JmPrivacyTypeVal mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        onOffType = input.readInt32();
                        break;
                    }
                    case 16: {
                        onOffVal = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmPrivacyTypeVal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPrivacyTypeVal(), data);
        }

        public static JmPrivacyTypeVal parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmPrivacyTypeVal().mergeFrom(input);
        }
    }

    public static final class JmReadMailReq extends MessageNano {
        private static volatile JmReadMailReq[] _emptyArray;

        public static JmReadMailReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReadMailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int lastReadTime;

        public JmReadMailReq() {
            clear();
        }

        public JmReadMailReq clear() {
            lastReadTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (lastReadTime != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, lastReadTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (lastReadTime != 0) {
                output.writeInt32(1, lastReadTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmReadMailReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        lastReadTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmReadMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmReadMailReq(), data);
        }

        public static JmReadMailReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReadMailReq().mergeFrom(input);
        }
    }

    public static final class JmReadMailRes extends MessageNano {
        private static volatile JmReadMailRes[] _emptyArray;

        public static JmReadMailRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReadMailRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmMailMsg[] list;

        public JmReadMailRes() {
            clear();
        }

        public JmReadMailRes clear() {
            list = JmMailMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmMailMsg element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmMailMsg element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmReadMailRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        JmMailMsg[] newArray = new JmMailMsg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmMailMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmMailMsg();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmReadMailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmReadMailRes(), data);
        }

        public static JmReadMailRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReadMailRes().mergeFrom(input);
        }
    }

    public static final class JmSaveOssImageListReq extends MessageNano {
        private static volatile JmSaveOssImageListReq[] _emptyArray;

        public static JmSaveOssImageListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSaveOssImageListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        public String[] url;

        public JmSaveOssImageListReq() {
            clear();
        }

        public JmSaveOssImageListReq clear() {
            type = 0;
            url = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (url != null && url.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < url.length; i++) {
                    String element = url[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                _size += dataSize;
                _size += 1 * dataCount;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (url != null && url.length > 0) {
                for (int i = 0; i < url.length; i++) {
                    String element = url[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSaveOssImageListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = url == null ? 0 : url.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(url, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        url = newArray;
                        break;
                    }
                }
            }
        }

        public static JmSaveOssImageListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSaveOssImageListReq(), data);
        }

        public static JmSaveOssImageListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSaveOssImageListReq().mergeFrom(input);
        }
    }

    public static final class JmSaveOssImageListRes extends MessageNano {
        private static volatile JmSaveOssImageListRes[] _emptyArray;

        public static JmSaveOssImageListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSaveOssImageListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSaveOssImageListRes() {
            clear();
        }

        public JmSaveOssImageListRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmSaveOssImageListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSaveOssImageListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSaveOssImageListRes(), data);
        }

        public static JmSaveOssImageListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSaveOssImageListRes().mergeFrom(input);
        }
    }

    public static final class JmSaveRoomCreateAdditionalReq extends MessageNano {
        private static volatile JmSaveRoomCreateAdditionalReq[] _emptyArray;

        public static JmSaveRoomCreateAdditionalReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSaveRoomCreateAdditionalReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String iconUrl;
        public String roomName;

        public JmSaveRoomCreateAdditionalReq() {
            clear();
        }

        public JmSaveRoomCreateAdditionalReq clear() {
            iconUrl = "";
            roomName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!iconUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, iconUrl);
            }
            if (!roomName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, roomName);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!iconUrl.equals("")) {
                output.writeString(1, iconUrl);
            }
            if (!roomName.equals("")) {
                output.writeString(2, roomName);
            }
            super.writeTo(output);
        }

        @Override
        public JmSaveRoomCreateAdditionalReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 18: {
                        roomName = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSaveRoomCreateAdditionalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSaveRoomCreateAdditionalReq(), data);
        }

        public static JmSaveRoomCreateAdditionalReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSaveRoomCreateAdditionalReq().mergeFrom(input);
        }
    }

    public static final class JmSaveRoomCreateAdditionalRes extends MessageNano {
        private static volatile JmSaveRoomCreateAdditionalRes[] _emptyArray;

        public static JmSaveRoomCreateAdditionalRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSaveRoomCreateAdditionalRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSaveRoomCreateAdditionalRes() {
            clear();
        }

        public JmSaveRoomCreateAdditionalRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmSaveRoomCreateAdditionalRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSaveRoomCreateAdditionalRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSaveRoomCreateAdditionalRes(), data);
        }

        public static JmSaveRoomCreateAdditionalRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSaveRoomCreateAdditionalRes().mergeFrom(input);
        }
    }

    public static final class JmSearchPlayers extends MessageNano {
        private static volatile JmSearchPlayers[] _emptyArray;

        public static JmSearchPlayers[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchPlayers[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.JmSearchPlayerEntry[] list;
        public int page;
        public String keyWord;

        public JmSearchPlayers() {
            clear();
        }

        public JmSearchPlayers clear() {
            list = JmCommonExt.JmSearchPlayerEntry.emptyArray();
            page = 0;
            keyWord = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCommonExt.JmSearchPlayerEntry element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            }
            if (!keyWord.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, keyWord);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCommonExt.JmSearchPlayerEntry element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (page != 0) {
                output.writeInt32(2, page);
            }
            if (!keyWord.equals("")) {
                output.writeString(3, keyWord);
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchPlayers mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        JmCommonExt.JmSearchPlayerEntry[] newArray = new JmCommonExt.JmSearchPlayerEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmSearchPlayerEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmSearchPlayerEntry();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 26: {
                        keyWord = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSearchPlayers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchPlayers(), data);
        }

        public static JmSearchPlayers parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchPlayers().mergeFrom(input);
        }
    }

    public static final class JmSearchPlayersReq extends MessageNano {
        private static volatile JmSearchPlayersReq[] _emptyArray;

        public static JmSearchPlayersReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchPlayersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int page;
        public int pageSize;
        public String keyWord;

        public JmSearchPlayersReq() {
            clear();
        }

        public JmSearchPlayersReq clear() {
            page = 0;
            pageSize = 0;
            keyWord = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            }
            if (pageSize != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, pageSize);
            }
            if (!keyWord.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, keyWord);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) {
                output.writeInt32(1, page);
            }
            if (pageSize != 0) {
                output.writeInt32(2, pageSize);
            }
            if (!keyWord.equals("")) {
                output.writeString(3, keyWord);
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchPlayersReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        page = input.readInt32();
                        break;
                    }
                    case 16: {
                        pageSize = input.readInt32();
                        break;
                    }
                    case 26: {
                        keyWord = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSearchPlayersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchPlayersReq(), data);
        }

        public static JmSearchPlayersReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchPlayersReq().mergeFrom(input);
        }
    }

    public static final class JmSearchPlayersRes extends MessageNano {
        private static volatile JmSearchPlayersRes[] _emptyArray;

        public static JmSearchPlayersRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchPlayersRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.JmSearchPlayerEntry[] list;

        public JmSearchPlayersRes() {
            clear();
        }

        public JmSearchPlayersRes clear() {
            list = JmCommonExt.JmSearchPlayerEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCommonExt.JmSearchPlayerEntry element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCommonExt.JmSearchPlayerEntry element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchPlayersRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        JmCommonExt.JmSearchPlayerEntry[] newArray = new JmCommonExt.JmSearchPlayerEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmSearchPlayerEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmSearchPlayerEntry();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmSearchPlayersRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchPlayersRes(), data);
        }

        public static JmSearchPlayersRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchPlayersRes().mergeFrom(input);
        }
    }

    public static final class JmShowBindPhoneIdsReq extends MessageNano {
        private static volatile JmShowBindPhoneIdsReq[] _emptyArray;

        public static JmShowBindPhoneIdsReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmShowBindPhoneIdsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmShowBindPhoneIdsReq() {
            clear();
        }

        public JmShowBindPhoneIdsReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmShowBindPhoneIdsReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmShowBindPhoneIdsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmShowBindPhoneIdsReq(), data);
        }

        public static JmShowBindPhoneIdsReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmShowBindPhoneIdsReq().mergeFrom(input);
        }
    }

    public static final class JmShowBindPhoneIdsRes extends MessageNano {
        private static volatile JmShowBindPhoneIdsRes[] _emptyArray;

        public static JmShowBindPhoneIdsRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmShowBindPhoneIdsRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean isOpen;
        public JmBindPhonePlayer[] list;
        public boolean isBindPhone;
        public boolean changePower;

        public JmShowBindPhoneIdsRes() {
            clear();
        }

        public JmShowBindPhoneIdsRes clear() {
            isOpen = false;
            list = JmBindPhonePlayer.emptyArray();
            isBindPhone = false;
            changePower = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (isOpen) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, isOpen);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmBindPhonePlayer element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (isBindPhone) {
                _size += CodedOutputByteBufferNano.computeBoolSize(3, isBindPhone);
            }
            if (changePower) {
                _size += CodedOutputByteBufferNano.computeBoolSize(4, changePower);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isOpen) {
                output.writeBool(1, isOpen);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmBindPhonePlayer element = list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (isBindPhone) {
                output.writeBool(3, isBindPhone);
            }
            if (changePower) {
                output.writeBool(4, changePower);
            }
            super.writeTo(output);
        }

        @Override
        public JmShowBindPhoneIdsRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        isOpen = input.readBool();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = list == null ? 0 : list.length;
                        JmBindPhonePlayer[] newArray = new JmBindPhonePlayer[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBindPhonePlayer();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmBindPhonePlayer();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 24: {
                        isBindPhone = input.readBool();
                        break;
                    }
                    case 32: {
                        changePower = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmShowBindPhoneIdsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmShowBindPhoneIdsRes(), data);
        }

        public static JmShowBindPhoneIdsRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmShowBindPhoneIdsRes().mergeFrom(input);
        }
    }

    public static final class JmSuperManagerReq extends MessageNano {
        private static volatile JmSuperManagerReq[] _emptyArray;

        public static JmSuperManagerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSuperManagerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int banType;
        public int time;
        public int opType;

        public JmSuperManagerReq() {
            clear();
        }

        public JmSuperManagerReq clear() {
            playerId = 0L;
            banType = 0;
            time = 0;
            opType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (banType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, banType);
            }
            if (time != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, time);
            }
            if (opType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, opType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (banType != 0) {
                output.writeInt32(2, banType);
            }
            if (time != 0) {
                output.writeInt32(3, time);
            }
            if (opType != 0) {
                output.writeInt32(4, opType);
            }
            super.writeTo(output);
        }

        @Override
        public JmSuperManagerReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        banType = input.readInt32();
                        break;
                    }
                    case 24: {
                        time = input.readInt32();
                        break;
                    }
                    case 32: {
                        opType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSuperManagerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSuperManagerReq(), data);
        }

        public static JmSuperManagerReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSuperManagerReq().mergeFrom(input);
        }
    }

    public static final class JmSuperManagerRes extends MessageNano {
        private static volatile JmSuperManagerRes[] _emptyArray;

        public static JmSuperManagerRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSuperManagerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSuperManagerRes() {
            clear();
        }

        public JmSuperManagerRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmSuperManagerRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSuperManagerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSuperManagerRes(), data);
        }

        public static JmSuperManagerRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSuperManagerRes().mergeFrom(input);
        }
    }

    public static final class JmTypeImageListReq extends MessageNano {
        private static volatile JmTypeImageListReq[] _emptyArray;

        public static JmTypeImageListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTypeImageListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int type;

        public JmTypeImageListReq() {
            clear();
        }

        public JmTypeImageListReq clear() {
            playerId = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmTypeImageListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmTypeImageListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmTypeImageListReq(), data);
        }

        public static JmTypeImageListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmTypeImageListReq().mergeFrom(input);
        }
    }

    public static final class JmTypeImageListRes extends MessageNano {
        private static volatile JmTypeImageListRes[] _emptyArray;

        public static JmTypeImageListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTypeImageListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmImageInfo[] pics;
        public int type;

        public JmTypeImageListRes() {
            clear();
        }

        public JmTypeImageListRes clear() {
            pics = JmImageInfo.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (pics != null && pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    JmImageInfo element = pics[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pics != null && pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    JmImageInfo element = pics[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmTypeImageListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = pics == null ? 0 : pics.length;
                        JmImageInfo[] newArray = new JmImageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pics, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmImageInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmImageInfo();
                        input.readMessage(newArray[i]);
                        pics = newArray;
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmTypeImageListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmTypeImageListRes(), data);
        }

        public static JmTypeImageListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmTypeImageListRes().mergeFrom(input);
        }
    }

    public static final class JmUpdatePasswdReq extends MessageNano {
        private static volatile JmUpdatePasswdReq[] _emptyArray;

        public static JmUpdatePasswdReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdatePasswdReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String oldPasswd;
        public String newPasswd1;
        public String newPasswd2;

        public JmUpdatePasswdReq() {
            clear();
        }

        public JmUpdatePasswdReq clear() {
            oldPasswd = "";
            newPasswd1 = "";
            newPasswd2 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!oldPasswd.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, oldPasswd);
            }
            if (!newPasswd1.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, newPasswd1);
            }
            if (!newPasswd2.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, newPasswd2);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!oldPasswd.equals("")) {
                output.writeString(1, oldPasswd);
            }
            if (!newPasswd1.equals("")) {
                output.writeString(2, newPasswd1);
            }
            if (!newPasswd2.equals("")) {
                output.writeString(3, newPasswd2);
            }
            super.writeTo(output);
        }

        @Override
        public JmUpdatePasswdReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        oldPasswd = input.readString();
                        break;
                    }
                    case 18: {
                        newPasswd1 = input.readString();
                        break;
                    }
                    case 26: {
                        newPasswd2 = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmUpdatePasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdatePasswdReq(), data);
        }

        public static JmUpdatePasswdReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUpdatePasswdReq().mergeFrom(input);
        }
    }

    public static final class JmUpdatePasswdRes extends MessageNano {
        private static volatile JmUpdatePasswdRes[] _emptyArray;

        public static JmUpdatePasswdRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdatePasswdRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmUpdatePasswdRes() {
            clear();
        }

        public JmUpdatePasswdRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmUpdatePasswdRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmUpdatePasswdRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdatePasswdRes(), data);
        }

        public static JmUpdatePasswdRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUpdatePasswdRes().mergeFrom(input);
        }
    }

    public static final class JmUresOssCallbackReq extends MessageNano {
        private static volatile JmUresOssCallbackReq[] _emptyArray;

        public static JmUresOssCallbackReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUresOssCallbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public JmUresOssCallbackReq() {
            clear();
        }

        public JmUresOssCallbackReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmUresOssCallbackReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmUresOssCallbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUresOssCallbackReq(), data);
        }

        public static JmUresOssCallbackReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUresOssCallbackReq().mergeFrom(input);
        }
    }

    public static final class JmUserAuditDetailReq extends MessageNano {
        private static volatile JmUserAuditDetailReq[] _emptyArray;

        public static JmUserAuditDetailReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserAuditDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmUserAuditDetailReq() {
            clear();
        }

        public JmUserAuditDetailReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmUserAuditDetailReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmUserAuditDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserAuditDetailReq(), data);
        }

        public static JmUserAuditDetailReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserAuditDetailReq().mergeFrom(input);
        }
    }

    public static final class JmUserAuditDetailRes extends MessageNano {
        private static volatile JmUserAuditDetailRes[] _emptyArray;

        public static JmUserAuditDetailRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserAuditDetailRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int nickNameStatus;
        public String nickName;
        public int iconStatus;
        public String icon;
        public int signStatus;
        public String sign;
        public int mindStatus;
        public String mind;

        public JmUserAuditDetailRes() {
            clear();
        }

        public JmUserAuditDetailRes clear() {
            nickNameStatus = 0;
            nickName = "";
            iconStatus = 0;
            icon = "";
            signStatus = 0;
            sign = "";
            mindStatus = 0;
            mind = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (nickNameStatus != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, nickNameStatus);
            }
            if (!nickName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, nickName);
            }
            if (iconStatus != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, iconStatus);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            if (signStatus != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, signStatus);
            }
            if (!sign.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, sign);
            }
            if (mindStatus != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, mindStatus);
            }
            if (!mind.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, mind);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (nickNameStatus != 0) {
                output.writeInt32(1, nickNameStatus);
            }
            if (!nickName.equals("")) {
                output.writeString(2, nickName);
            }
            if (iconStatus != 0) {
                output.writeInt32(3, iconStatus);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            if (signStatus != 0) {
                output.writeInt32(5, signStatus);
            }
            if (!sign.equals("")) {
                output.writeString(6, sign);
            }
            if (mindStatus != 0) {
                output.writeInt32(7, mindStatus);
            }
            if (!mind.equals("")) {
                output.writeString(8, mind);
            }
            super.writeTo(output);
        }

        @Override
        public JmUserAuditDetailRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        nickNameStatus = input.readInt32();
                        break;
                    }
                    case 18: {
                        nickName = input.readString();
                        break;
                    }
                    case 24: {
                        iconStatus = input.readInt32();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    case 40: {
                        signStatus = input.readInt32();
                        break;
                    }
                    case 50: {
                        sign = input.readString();
                        break;
                    }
                    case 56: {
                        mindStatus = input.readInt32();
                        break;
                    }
                    case 66: {
                        mind = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmUserAuditDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserAuditDetailRes(), data);
        }

        public static JmUserAuditDetailRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserAuditDetailRes().mergeFrom(input);
        }
    }

    public static final class JmUserInfoReq extends MessageNano {
        private static volatile JmUserInfoReq[] _emptyArray;

        public static JmUserInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String birthday;
        public String city;
        public String countryCode;
        public String mind;
        public String nickname;
        public int sex;
        public String signature;
        public int type;
        public int voiceTime;
        public String voiceUrl;

        public JmUserInfoReq() {
            clear();
        }

        public JmUserInfoReq clear() {
            birthday = "";
            city = "";
            countryCode = "";
            mind = "";
            nickname = "";
            sex = 0;
            signature = "";
            type = 0;
            voiceTime = 0;
            voiceUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!birthday.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, birthday);
            }
            if (!city.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, city);
            }
            if (!countryCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, countryCode);
            }
            if (!mind.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, mind);
            }
            if (!nickname.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, nickname);
            }
            if (sex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, sex);
            }
            if (!signature.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, signature);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, type);
            }
            if (voiceTime != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, voiceTime);
            }
            if (!voiceUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, voiceUrl);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!birthday.equals("")) {
                output.writeString(1, birthday);
            }
            if (!city.equals("")) {
                output.writeString(2, city);
            }
            if (!countryCode.equals("")) {
                output.writeString(3, countryCode);
            }
            if (!mind.equals("")) {
                output.writeString(4, mind);
            }
            if (!nickname.equals("")) {
                output.writeString(5, nickname);
            }
            if (sex != 0) {
                output.writeInt32(6, sex);
            }
            if (!signature.equals("")) {
                output.writeString(7, signature);
            }
            if (type != 0) {
                output.writeInt32(8, type);
            }
            if (voiceTime != 0) {
                output.writeInt32(9, voiceTime);
            }
            if (!voiceUrl.equals("")) {
                output.writeString(10, voiceUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmUserInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        birthday = input.readString();
                        break;
                    }
                    case 18: {
                        city = input.readString();
                        break;
                    }
                    case 26: {
                        countryCode = input.readString();
                        break;
                    }
                    case 34: {
                        mind = input.readString();
                        break;
                    }
                    case 42: {
                        nickname = input.readString();
                        break;
                    }
                    case 48: {
                        sex = input.readInt32();
                        break;
                    }
                    case 58: {
                        signature = input.readString();
                        break;
                    }
                    case 64: {
                        type = input.readInt32();
                        break;
                    }
                    case 72: {
                        voiceTime = input.readInt32();
                        break;
                    }
                    case 82: {
                        voiceUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserInfoReq(), data);
        }

        public static JmUserInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserInfoReq().mergeFrom(input);
        }
    }

    public static final class JmUserInfoRes extends MessageNano {
        private static volatile JmUserInfoRes[] _emptyArray;

        public static JmUserInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String newValue;
        public String oldValue;
        public int status;

        public JmUserInfoRes() {
            clear();
        }

        public JmUserInfoRes clear() {
            newValue = "";
            oldValue = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!newValue.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, newValue);
            }
            if (!oldValue.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, oldValue);
            }
            if (status != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!newValue.equals("")) {
                output.writeString(1, newValue);
            }
            if (!oldValue.equals("")) {
                output.writeString(2, oldValue);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            super.writeTo(output);
        }

        @Override
        public JmUserInfoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        newValue = input.readString();
                        break;
                    }
                    case 18: {
                        oldValue = input.readString();
                        break;
                    }
                    case 24: {
                        status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmUserInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserInfoRes(), data);
        }

        public static JmUserInfoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserInfoRes().mergeFrom(input);
        }
    }

    public static final class JmUserOneClickReq extends MessageNano {
        private static volatile JmUserOneClickReq[] _emptyArray;

        public static JmUserOneClickReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserOneClickReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmUserOneClickReq() {
            clear();
        }

        public JmUserOneClickReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmUserOneClickReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmUserOneClickReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserOneClickReq(), data);
        }

        public static JmUserOneClickReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserOneClickReq().mergeFrom(input);
        }
    }

    public static final class JmUserOneClickRes extends MessageNano {
        private static volatile JmUserOneClickRes[] _emptyArray;

        public static JmUserOneClickRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserOneClickRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean ifSexSelected;
        public boolean ifCountrySelected;
        public boolean ifHomeCreated;

        public JmUserOneClickRes() {
            clear();
        }

        public JmUserOneClickRes clear() {
            ifSexSelected = false;
            ifCountrySelected = false;
            ifHomeCreated = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ifSexSelected) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, ifSexSelected);
            }
            if (ifCountrySelected) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, ifCountrySelected);
            }
            if (ifHomeCreated) {
                _size += CodedOutputByteBufferNano.computeBoolSize(3, ifHomeCreated);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ifSexSelected) {
                output.writeBool(1, ifSexSelected);
            }
            if (ifCountrySelected) {
                output.writeBool(2, ifCountrySelected);
            }
            if (ifHomeCreated) {
                output.writeBool(3, ifHomeCreated);
            }
            super.writeTo(output);
        }

        @Override
        public JmUserOneClickRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        ifSexSelected = input.readBool();
                        break;
                    }
                    case 16: {
                        ifCountrySelected = input.readBool();
                        break;
                    }
                    case 24: {
                        ifHomeCreated = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmUserOneClickRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserOneClickRes(), data);
        }

        public static JmUserOneClickRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserOneClickRes().mergeFrom(input);
        }
    }

    public static final class JmVisitNumReq extends MessageNano {
        private static volatile JmVisitNumReq[] _emptyArray;

        public static JmVisitNumReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitNumReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long ownerId;

        public JmVisitNumReq() {
            clear();
        }

        public JmVisitNumReq clear() {
            ownerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ownerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, ownerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ownerId != 0L) {
                output.writeInt64(1, ownerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitNumReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        ownerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmVisitNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitNumReq(), data);
        }

        public static JmVisitNumReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitNumReq().mergeFrom(input);
        }
    }

    public static final class JmVisitNumRes extends MessageNano {
        private static volatile JmVisitNumRes[] _emptyArray;

        public static JmVisitNumRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitNumRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitNumRes() {
            clear();
        }

        public JmVisitNumRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmVisitNumRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmVisitNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitNumRes(), data);
        }

        public static JmVisitNumRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitNumRes().mergeFrom(input);
        }
    }

    public static final class JmVisitorListReq extends MessageNano {
        private static volatile JmVisitorListReq[] _emptyArray;

        public static JmVisitorListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long ownerId;
        public int page;

        public JmVisitorListReq() {
            clear();
        }

        public JmVisitorListReq clear() {
            ownerId = 0L;
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ownerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, ownerId);
            }
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ownerId != 0L) {
                output.writeInt64(1, ownerId);
            }
            if (page != 0) {
                output.writeInt32(2, page);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        ownerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmVisitorListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorListReq(), data);
        }

        public static JmVisitorListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorListReq().mergeFrom(input);
        }
    }

    public static final class JmVisitorListRes extends MessageNano {
        private static volatile JmVisitorListRes[] _emptyArray;

        public static JmVisitorListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.JmVisitorInfo[] visitorInfo;

        public JmVisitorListRes() {
            clear();
        }

        public JmVisitorListRes clear() {
            visitorInfo = JmCommonExt.JmVisitorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (visitorInfo != null && visitorInfo.length > 0) {
                for (int i = 0; i < visitorInfo.length; i++) {
                    JmCommonExt.JmVisitorInfo element = visitorInfo[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (visitorInfo != null && visitorInfo.length > 0) {
                for (int i = 0; i < visitorInfo.length; i++) {
                    JmCommonExt.JmVisitorInfo element = visitorInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = visitorInfo == null ? 0 : visitorInfo.length;
                        JmCommonExt.JmVisitorInfo[] newArray = new JmCommonExt.JmVisitorInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(visitorInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmVisitorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmVisitorInfo();
                        input.readMessage(newArray[i]);
                        visitorInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static JmVisitorListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorListRes(), data);
        }

        public static JmVisitorListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorListRes().mergeFrom(input);
        }
    }

    public static final class JmVisitorOptLimitReq extends MessageNano {
        private static volatile JmVisitorOptLimitReq[] _emptyArray;

        public static JmVisitorOptLimitReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorOptLimitReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitorOptLimitReq() {
            clear();
        }

        public JmVisitorOptLimitReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmVisitorOptLimitReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmVisitorOptLimitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorOptLimitReq(), data);
        }

        public static JmVisitorOptLimitReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorOptLimitReq().mergeFrom(input);
        }
    }

    public static final class JmVisitorOptLimitRes extends MessageNano {
        private static volatile JmVisitorOptLimitRes[] _emptyArray;

        public static JmVisitorOptLimitRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorOptLimitRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int hideLimitType;
        public int hideLimitLv;
        public String hideDescribe;
        public int invisible;
        public int invisibleLimitLv;
        public String invisibleDescribe;

        public JmVisitorOptLimitRes() {
            clear();
        }

        public JmVisitorOptLimitRes clear() {
            hideLimitType = 0;
            hideLimitLv = 0;
            hideDescribe = "";
            invisible = 0;
            invisibleLimitLv = 0;
            invisibleDescribe = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (hideLimitType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, hideLimitType);
            }
            if (hideLimitLv != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, hideLimitLv);
            }
            if (!hideDescribe.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, hideDescribe);
            }
            if (invisible != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, invisible);
            }
            if (invisibleLimitLv != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, invisibleLimitLv);
            }
            if (!invisibleDescribe.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, invisibleDescribe);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (hideLimitType != 0) {
                output.writeInt32(1, hideLimitType);
            }
            if (hideLimitLv != 0) {
                output.writeInt32(2, hideLimitLv);
            }
            if (!hideDescribe.equals("")) {
                output.writeString(3, hideDescribe);
            }
            if (invisible != 0) {
                output.writeInt32(4, invisible);
            }
            if (invisibleLimitLv != 0) {
                output.writeInt32(5, invisibleLimitLv);
            }
            if (!invisibleDescribe.equals("")) {
                output.writeString(6, invisibleDescribe);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorOptLimitRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        hideLimitType = input.readInt32();
                        break;
                    }
                    case 16: {
                        hideLimitLv = input.readInt32();
                        break;
                    }
                    case 26: {
                        hideDescribe = input.readString();
                        break;
                    }
                    case 32: {
                        invisible = input.readInt32();
                        break;
                    }
                    case 40: {
                        invisibleLimitLv = input.readInt32();
                        break;
                    }
                    case 50: {
                        invisibleDescribe = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmVisitorOptLimitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorOptLimitRes(), data);
        }

        public static JmVisitorOptLimitRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorOptLimitRes().mergeFrom(input);
        }
    }

    public static final class JmVisitorOptReq extends MessageNano {
        private static volatile JmVisitorOptReq[] _emptyArray;

        public static JmVisitorOptReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorOptReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public int optType;
        public long ownId;
        public int page;
        public long visitorId;

        public JmVisitorOptReq() {
            clear();
        }

        public JmVisitorOptReq clear() {
            id = 0L;
            optType = 0;
            ownId = 0L;
            page = 0;
            visitorId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (optType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, optType);
            }
            if (ownId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, ownId);
            }
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, page);
            }
            if (visitorId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, visitorId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (optType != 0) {
                output.writeInt32(2, optType);
            }
            if (ownId != 0L) {
                output.writeInt64(3, ownId);
            }
            if (page != 0) {
                output.writeInt32(4, page);
            }
            if (visitorId != 0L) {
                output.writeInt64(5, visitorId);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorOptReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        optType = input.readInt32();
                        break;
                    }
                    case 24: {
                        ownId = input.readInt64();
                        break;
                    }
                    case 32: {
                        page = input.readInt32();
                        break;
                    }
                    case 40: {
                        visitorId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmVisitorOptReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorOptReq(), data);
        }

        public static JmVisitorOptReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorOptReq().mergeFrom(input);
        }
    }

    public static final class JmVisitorOptRes extends MessageNano {
        private static volatile JmVisitorOptRes[] _emptyArray;
        public int code;

        public static JmVisitorOptRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorOptRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitorOptRes() {
            clear();
        }

        public JmVisitorOptRes clear() {
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (code != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorOptRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmVisitorOptRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorOptRes(), data);
        }

        public static JmVisitorOptRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorOptRes().mergeFrom(input);
        }
    }

    public static final class JmVisitorStatReq extends MessageNano {
        private static volatile JmVisitorStatReq[] _emptyArray;

        public static JmVisitorStatReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorStatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitorStatReq() {
            clear();
        }

        public JmVisitorStatReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public JmVisitorStatReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmVisitorStatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorStatReq(), data);
        }

        public static JmVisitorStatReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorStatReq().mergeFrom(input);
        }
    }

    public static final class JmVisitorStatRes extends MessageNano {
        private static volatile JmVisitorStatRes[] _emptyArray;

        public static JmVisitorStatRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitorStatRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int addNum;
        public int todayVisitNum;
        public int todayVisitor;
        public long totalVisitNum;

        public JmVisitorStatRes() {
            clear();
        }

        public JmVisitorStatRes clear() {
            addNum = 0;
            todayVisitNum = 0;
            todayVisitor = 0;
            totalVisitNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (addNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, addNum);
            }
            if (todayVisitNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, todayVisitNum);
            }
            if (todayVisitor != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, todayVisitor);
            }
            if (totalVisitNum != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, totalVisitNum);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (addNum != 0) {
                output.writeInt32(1, addNum);
            }
            if (todayVisitNum != 0) {
                output.writeInt32(2, todayVisitNum);
            }
            if (todayVisitor != 0) {
                output.writeInt32(3, todayVisitor);
            }
            if (totalVisitNum != 0L) {
                output.writeInt64(4, totalVisitNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitorStatRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        addNum = input.readInt32();
                        break;
                    }
                    case 16: {
                        todayVisitNum = input.readInt32();
                        break;
                    }
                    case 24: {
                        todayVisitor = input.readInt32();
                        break;
                    }
                    case 32: {
                        totalVisitNum = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmVisitorStatRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitorStatRes(), data);
        }

        public static JmVisitorStatRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmVisitorStatRes().mergeFrom(input);
        }
    }

    public static final class ListMyVideoReq extends MessageNano {
        private static volatile ListMyVideoReq[] _emptyArray;

        public static ListMyVideoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListMyVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public ListMyVideoReq() {
            clear();
        }

        public ListMyVideoReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public ListMyVideoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ListMyVideoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ListMyVideoReq(), data);
        }

        public static ListMyVideoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ListMyVideoReq().mergeFrom(input);
        }
    }

    public static final class ListMyVideoRes extends MessageNano {
        private static volatile ListMyVideoRes[] _emptyArray;

        public static ListMyVideoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListMyVideoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoClip[] list;
        public VideoClip[] videoClip;

        public ListMyVideoRes() {
            clear();
        }

        public ListMyVideoRes clear() {
            list = VideoClip.emptyArray();
            videoClip = VideoClip.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    VideoClip element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (videoClip != null && videoClip.length > 0) {
                for (int i = 0; i < videoClip.length; i++) {
                    VideoClip element = videoClip[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    VideoClip element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (videoClip != null && videoClip.length > 0) {
                for (int i = 0; i < videoClip.length; i++) {
                    VideoClip element = videoClip[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ListMyVideoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        VideoClip[] newArray = new VideoClip[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VideoClip();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new VideoClip();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = videoClip == null ? 0 : videoClip.length;
                        VideoClip[] newArray = new VideoClip[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(videoClip, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VideoClip();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new VideoClip();
                        input.readMessage(newArray[i]);
                        videoClip = newArray;
                        break;
                    }
                }
            }
        }

        public static ListMyVideoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ListMyVideoRes(), data);
        }

        public static ListMyVideoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ListMyVideoRes().mergeFrom(input);
        }
    }

    public static final class NewAuthTokenReq extends MessageNano {
        private static volatile NewAuthTokenReq[] _emptyArray;

        public static NewAuthTokenReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewAuthTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewAuthTokenReq() {
            clear();
        }

        public NewAuthTokenReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public NewAuthTokenReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static NewAuthTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewAuthTokenReq(), data);
        }

        public static NewAuthTokenReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewAuthTokenReq().mergeFrom(input);
        }
    }

    public static final class NewAuthTokenRes extends MessageNano {
        private static volatile NewAuthTokenRes[] _emptyArray;

        public static NewAuthTokenRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewAuthTokenRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String authReqToken;
        public String url;

        public NewAuthTokenRes() {
            clear();
        }

        public NewAuthTokenRes clear() {
            authReqToken = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!authReqToken.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, authReqToken);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, url);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!authReqToken.equals("")) {
                output.writeString(1, authReqToken);
            }
            if (!url.equals("")) {
                output.writeString(2, url);
            }
            super.writeTo(output);
        }

        @Override
        public NewAuthTokenRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        authReqToken = input.readString();
                        break;
                    }
                    case 18: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }

        public static NewAuthTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewAuthTokenRes(), data);
        }

        public static NewAuthTokenRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewAuthTokenRes().mergeFrom(input);
        }
    }

    public static final class NewVerdictEvent extends MessageNano {
        private static volatile NewVerdictEvent[] _emptyArray;

        public static NewVerdictEvent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewVerdictEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewVerdictEvent() {
            clear();
        }

        public NewVerdictEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public NewVerdictEvent mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static NewVerdictEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewVerdictEvent(), data);
        }

        public static NewVerdictEvent parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewVerdictEvent().mergeFrom(input);
        }
    }

    public static final class NextRecommendVideoReq extends MessageNano {
        private static volatile NextRecommendVideoReq[] _emptyArray;

        public static NextRecommendVideoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextRecommendVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NextRecommendVideoReq() {
            clear();
        }

        public NextRecommendVideoReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public NextRecommendVideoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static NextRecommendVideoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextRecommendVideoReq(), data);
        }

        public static NextRecommendVideoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NextRecommendVideoReq().mergeFrom(input);
        }
    }

    public static final class NextRecommendVideoRes extends MessageNano {
        private static volatile NextRecommendVideoRes[] _emptyArray;

        public static NextRecommendVideoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextRecommendVideoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecommendVideo[] recommendVideo;

        public NextRecommendVideoRes() {
            clear();
        }

        public NextRecommendVideoRes clear() {
            recommendVideo = RecommendVideo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (recommendVideo != null && recommendVideo.length > 0) {
                for (int i = 0; i < recommendVideo.length; i++) {
                    RecommendVideo element = recommendVideo[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (recommendVideo != null && recommendVideo.length > 0) {
                for (int i = 0; i < recommendVideo.length; i++) {
                    RecommendVideo element = recommendVideo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public NextRecommendVideoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = recommendVideo == null ? 0 : recommendVideo.length;
                        RecommendVideo[] newArray = new RecommendVideo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(recommendVideo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RecommendVideo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RecommendVideo();
                        input.readMessage(newArray[i]);
                        recommendVideo = newArray;
                        break;
                    }
                }
            }
        }

        public static NextRecommendVideoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextRecommendVideoRes(), data);
        }

        public static NextRecommendVideoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NextRecommendVideoRes().mergeFrom(input);
        }
    }

    public static final class OperatorByAbilityReq extends MessageNano {
        private static volatile OperatorByAbilityReq[] _emptyArray;

        public static OperatorByAbilityReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperatorByAbilityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int inValue;
        public int op;
        public String strValue;
        public long targetId;

        public OperatorByAbilityReq() {
            clear();
        }

        public OperatorByAbilityReq clear() {
            inValue = 0;
            op = 0;
            strValue = "";
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (inValue != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, inValue);
            }
            if (op != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, op);
            }
            if (!strValue.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, strValue);
            }
            if (targetId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, targetId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inValue != 0) {
                output.writeInt32(1, inValue);
            }
            if (op != 0) {
                output.writeInt32(2, op);
            }
            if (!strValue.equals("")) {
                output.writeString(3, strValue);
            }
            if (targetId != 0L) {
                output.writeInt64(4, targetId);
            }
            super.writeTo(output);
        }

        @Override
        public OperatorByAbilityReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        inValue = input.readInt32();
                        break;
                    }
                    case 16: {
                        op = input.readInt32();
                        break;
                    }
                    case 26: {
                        strValue = input.readString();
                        break;
                    }
                    case 32: {
                        targetId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static OperatorByAbilityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperatorByAbilityReq(), data);
        }

        public static OperatorByAbilityReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new OperatorByAbilityReq().mergeFrom(input);
        }
    }

    public static final class OperatorByAbilityRes extends MessageNano {
        private static volatile OperatorByAbilityRes[] _emptyArray;

        public static OperatorByAbilityRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperatorByAbilityRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OperatorByAbilityRes() {
            clear();
        }

        public OperatorByAbilityRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public OperatorByAbilityRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static OperatorByAbilityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperatorByAbilityRes(), data);
        }

        public static OperatorByAbilityRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new OperatorByAbilityRes().mergeFrom(input);
        }
    }

    public static final class PLimitInfo extends MessageNano {
        private static volatile PLimitInfo[] _emptyArray;

        public static PLimitInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PLimitInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // Field numbers: imType 1 (1 images, 2 voice), minWealthLevel 2, toastArLang 3, toastEnLang 4
        // (the notice shown below that level, in Arabic and in English).
        public int imType;
        public int minWealthLevel;
        public String toastArLang;
        public String toastEnLang;

        public PLimitInfo() {
            clear();
        }

        public PLimitInfo clear() {
            imType = 0;
            minWealthLevel = 0;
            toastArLang = "";
            toastEnLang = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (imType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, imType);
            }
            if (minWealthLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, minWealthLevel);
            }
            if (!toastArLang.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, toastArLang);
            }
            if (!toastEnLang.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, toastEnLang);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (imType != 0) {
                output.writeInt32(1, imType);
            }
            if (minWealthLevel != 0) {
                output.writeInt32(2, minWealthLevel);
            }
            if (!toastArLang.equals("")) {
                output.writeString(3, toastArLang);
            }
            if (!toastEnLang.equals("")) {
                output.writeString(4, toastEnLang);
            }
            super.writeTo(output);
        }

        @Override
        public PLimitInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        imType = input.readInt32();
                        break;
                    }
                    case 16: {
                        minWealthLevel = input.readInt32();
                        break;
                    }
                    case 26: {
                        toastArLang = input.readString();
                        break;
                    }
                    case 34: {
                        toastEnLang = input.readString();
                        break;
                    }
                }
            }
        }

        public static PLimitInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PLimitInfo(), data);
        }

        public static PLimitInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PLimitInfo().mergeFrom(input);
        }
    }

    public static final class PUserProperty extends MessageNano {
        private static volatile PUserProperty[] _emptyArray;

        public static PUserProperty[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PUserProperty[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int inValue;
        public int key;
        public String strValue;

        public PUserProperty() {
            clear();
        }

        public PUserProperty clear() {
            inValue = 0;
            key = 0;
            strValue = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (inValue != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, inValue);
            }
            if (key != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, key);
            }
            if (!strValue.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, strValue);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inValue != 0) {
                output.writeInt32(1, inValue);
            }
            if (key != 0) {
                output.writeInt32(2, key);
            }
            if (!strValue.equals("")) {
                output.writeString(3, strValue);
            }
            super.writeTo(output);
        }

        @Override
        public PUserProperty mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        inValue = input.readInt32();
                        break;
                    }
                    case 16: {
                        key = input.readInt32();
                        break;
                    }
                    case 26: {
                        strValue = input.readString();
                        break;
                    }
                }
            }
        }

        public static PUserProperty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PUserProperty(), data);
        }

        public static PUserProperty parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PUserProperty().mergeFrom(input);
        }
    }

    public static final class PlayerHaveRatedReq extends MessageNano {
        private static volatile PlayerHaveRatedReq[] _emptyArray;

        public static PlayerHaveRatedReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerHaveRatedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;

        public PlayerHaveRatedReq() {
            clear();
        }

        public PlayerHaveRatedReq clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public PlayerHaveRatedReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static PlayerHaveRatedReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerHaveRatedReq(), data);
        }

        public static PlayerHaveRatedReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PlayerHaveRatedReq().mergeFrom(input);
        }
    }

    public static final class PlayerHaveRatedRes extends MessageNano {
        private static volatile PlayerHaveRatedRes[] _emptyArray;

        public static PlayerHaveRatedRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerHaveRatedRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerHaveRatedRes() {
            clear();
        }

        public PlayerHaveRatedRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public PlayerHaveRatedRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PlayerHaveRatedRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerHaveRatedRes(), data);
        }

        public static PlayerHaveRatedRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PlayerHaveRatedRes().mergeFrom(input);
        }
    }

    public static final class PrivilegeConf extends MessageNano {
        private static volatile PrivilegeConf[] _emptyArray;

        public static PrivilegeConf[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivilegeConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String privilegePict;
        public long userPrivilegeConfId;
        public String privilegeTypeCode;
        public String[] nicknameColors;
        public String bubbleAndroid;
        public String privilegeAnimation;
        public String privilegeConfData;
        public String privilegeNm;
        public int vipLevel;
        public String mic;
        public String bubbleIos;

        public PrivilegeConf() {
            clear();
        }

        public PrivilegeConf clear() {
            privilegePict = "";
            userPrivilegeConfId = 0L;
            privilegeTypeCode = "";
            nicknameColors = WireFormatNano.EMPTY_STRING_ARRAY;
            bubbleAndroid = "";
            privilegeAnimation = "";
            privilegeConfData = "";
            privilegeNm = "";
            vipLevel = 0;
            mic = "";
            bubbleIos = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!privilegePict.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, privilegePict);
            }
            if (userPrivilegeConfId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, userPrivilegeConfId);
            }
            if (!privilegeTypeCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, privilegeTypeCode);
            }
            if (nicknameColors != null && nicknameColors.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < nicknameColors.length; i++) {
                    String element = nicknameColors[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                _size += dataSize;
                _size += 1 * dataCount;
            }
            if (!bubbleAndroid.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, bubbleAndroid);
            }
            if (!privilegeAnimation.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, privilegeAnimation);
            }
            if (!privilegeConfData.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, privilegeConfData);
            }
            if (!privilegeNm.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, privilegeNm);
            }
            if (this.vipLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, this.vipLevel);
            }
            if (!this.mic.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, this.mic);
            }
            if (!this.bubbleIos.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(11, this.bubbleIos);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!privilegePict.equals("")) {
                output.writeString(1, privilegePict);
            }
            if (userPrivilegeConfId != 0L) {
                output.writeInt64(2, userPrivilegeConfId);
            }
            if (!privilegeTypeCode.equals("")) {
                output.writeString(3, privilegeTypeCode);
            }
            if (nicknameColors != null && nicknameColors.length > 0) {
                for (int i = 0; i < nicknameColors.length; i++) {
                    String element = nicknameColors[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (!bubbleAndroid.equals("")) {
                output.writeString(5, bubbleAndroid);
            }
            if (!privilegeAnimation.equals("")) {
                output.writeString(6, privilegeAnimation);
            }
            if (!privilegeConfData.equals("")) {
                output.writeString(7, privilegeConfData);
            }
            if (!privilegeNm.equals("")) {
                output.writeString(8, privilegeNm);
            }
            if (this.vipLevel != 0) {
                output.writeInt32(9, this.vipLevel);
            }
            if (!this.mic.equals("")) {
                output.writeString(10, this.mic);
            }
            if (!this.bubbleIos.equals("")) {
                output.writeString(11, this.bubbleIos);
            }
            super.writeTo(output);
        }

        @Override
        public PrivilegeConf mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        privilegePict = input.readString();
                        break;
                    }
                    case 16: {
                        userPrivilegeConfId = input.readInt64();
                        break;
                    }
                    case 26: {
                        privilegeTypeCode = input.readString();
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = nicknameColors == null ? 0 : nicknameColors.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(nicknameColors, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        nicknameColors = newArray;
                        break;
                    }
                    case 42: {
                        bubbleAndroid = input.readString();
                        break;
                    }
                    case 50: {
                        privilegeAnimation = input.readString();
                        break;
                    }
                    case 58: {
                        privilegeConfData = input.readString();
                        break;
                    }
                    case 66: {
                        privilegeNm = input.readString();
                        break;
                    }
                    case 72: {
                        this.vipLevel = input.readInt32();
                        break;
                    }
                    case 82: {
                        this.mic = input.readString();
                        break;
                    }
                    case 90: {
                        this.bubbleIos = input.readString();
                        break;
                    }
                }
            }
        }

        public static PrivilegeConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivilegeConf(), data);
        }

        public static PrivilegeConf parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PrivilegeConf().mergeFrom(input);
        }
    }

    public static final class QueryPPRelListReq extends MessageNano {
        private static volatile QueryPPRelListReq[] _emptyArray;

        public static QueryPPRelListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPPRelListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public QueryPPRelListReq() {
            clear();
        }

        public QueryPPRelListReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public QueryPPRelListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static QueryPPRelListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPPRelListReq(), data);
        }

        public static QueryPPRelListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryPPRelListReq().mergeFrom(input);
        }
    }

    public static final class QueryPPRelListRes extends MessageNano {
        private static volatile QueryPPRelListRes[] _emptyArray;

        public static QueryPPRelListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPPRelListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.UserPPRel[] list;

        public QueryPPRelListRes() {
            clear();
        }

        public QueryPPRelListRes clear() {
            list = JmCommonExt.UserPPRel.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCommonExt.UserPPRel element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCommonExt.UserPPRel element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public QueryPPRelListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        JmCommonExt.UserPPRel[] newArray = new JmCommonExt.UserPPRel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.UserPPRel();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.UserPPRel();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        public static QueryPPRelListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPPRelListRes(), data);
        }

        public static QueryPPRelListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryPPRelListRes().mergeFrom(input);
        }
    }

    public static final class RecommendVideo extends MessageNano {
        private static volatile RecommendVideo[] _emptyArray;

        public static RecommendVideo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecommendVideo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RecommendVideo() {
            clear();
        }

        public RecommendVideo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public RecommendVideo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RecommendVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendVideo(), data);
        }

        public static RecommendVideo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RecommendVideo().mergeFrom(input);
        }
    }

    public static final class ReportPlayerBehaviorReq extends MessageNano {
        private static volatile ReportPlayerBehaviorReq[] _emptyArray;

        public static ReportPlayerBehaviorReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportPlayerBehaviorReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int eventType;
        public String value;

        public ReportPlayerBehaviorReq() {
            clear();
        }

        public ReportPlayerBehaviorReq clear() {
            eventType = 0;
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (eventType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, eventType);
            }
            if (!value.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eventType != 0) {
                output.writeInt32(1, eventType);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        public ReportPlayerBehaviorReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        eventType = input.readInt32();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        public static ReportPlayerBehaviorReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportPlayerBehaviorReq(), data);
        }

        public static ReportPlayerBehaviorReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ReportPlayerBehaviorReq().mergeFrom(input);
        }
    }

    public static final class ReportPlayerBehaviorRes extends MessageNano {
        private static volatile ReportPlayerBehaviorRes[] _emptyArray;

        public static ReportPlayerBehaviorRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportPlayerBehaviorRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportPlayerBehaviorRes() {
            clear();
        }

        public ReportPlayerBehaviorRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public ReportPlayerBehaviorRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportPlayerBehaviorRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportPlayerBehaviorRes(), data);
        }

        public static ReportPlayerBehaviorRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ReportPlayerBehaviorRes().mergeFrom(input);
        }
    }

    public static final class ReportViolationsReq extends MessageNano {
        private static volatile ReportViolationsReq[] _emptyArray;

        public static ReportViolationsReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportViolationsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String desc;
        public String[] imageFile;
        public long playerId;
        public String violationsType;

        public ReportViolationsReq() {
            clear();
        }

        public ReportViolationsReq clear() {
            desc = "";
            imageFile = WireFormatNano.EMPTY_STRING_ARRAY;
            playerId = 0L;
            violationsType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!desc.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, desc);
            }
            if (imageFile != null && imageFile.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < imageFile.length; i++) {
                    String element = imageFile[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                _size += dataSize;
                _size += 1 * dataCount;
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            if (!violationsType.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, violationsType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!desc.equals("")) {
                output.writeString(1, desc);
            }
            if (imageFile != null && imageFile.length > 0) {
                for (int i = 0; i < imageFile.length; i++) {
                    String element = imageFile[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            if (!violationsType.equals("")) {
                output.writeString(4, violationsType);
            }
            super.writeTo(output);
        }

        @Override
        public ReportViolationsReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        desc = input.readString();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = imageFile == null ? 0 : imageFile.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(imageFile, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        imageFile = newArray;
                        break;
                    }
                    case 24: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 34: {
                        violationsType = input.readString();
                        break;
                    }
                }
            }
        }

        public static ReportViolationsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportViolationsReq(), data);
        }

        public static ReportViolationsReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ReportViolationsReq().mergeFrom(input);
        }
    }

    public static final class ReportViolationsRes extends MessageNano {
        private static volatile ReportViolationsRes[] _emptyArray;

        public static ReportViolationsRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportViolationsRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportViolationsRes() {
            clear();
        }

        public ReportViolationsRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public ReportViolationsRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ReportViolationsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportViolationsRes(), data);
        }

        public static ReportViolationsRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ReportViolationsRes().mergeFrom(input);
        }
    }

    public static final class SubEventNotice extends MessageNano {
        private static volatile SubEventNotice[] _emptyArray;

        public static SubEventNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubEventNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int evType;
        public int[] evArgs;

        public SubEventNotice() {
            clear();
        }

        public SubEventNotice clear() {
            playerId = 0L;
            evType = 0;
            evArgs = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (evType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, evType);
            }
            if (evArgs != null && evArgs.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < evArgs.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(evArgs[i]);
                }
                _size += dataSize;
                _size += 1 * evArgs.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (evType != 0) {
                output.writeInt32(2, evType);
            }
            if (evArgs != null && evArgs.length > 0) {
                for (int i = 0; i < evArgs.length; i++) {
                    output.writeInt32(3, evArgs[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public SubEventNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        evType = input.readInt32();
                        break;
                    }
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = evArgs == null ? 0 : evArgs.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(evArgs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        evArgs = newArray;
                        break;
                    }
                    case 26: {
                        // Packed form: one length, then the values.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = evArgs == null ? 0 : evArgs.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(evArgs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        evArgs = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static SubEventNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubEventNotice(), data);
        }

        public static SubEventNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SubEventNotice().mergeFrom(input);
        }
    }

    public static final class SubscribePlayerReq extends MessageNano {
        private static volatile SubscribePlayerReq[] _emptyArray;

        public static SubscribePlayerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubscribePlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int eventType;
        public int op;
        public long[] playerIds;

        public SubscribePlayerReq() {
            clear();
        }

        public SubscribePlayerReq clear() {
            eventType = 0;
            op = 0;
            playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (eventType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, eventType);
            }
            if (op != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, op);
            }
            if (playerIds != null && playerIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < playerIds.length; i++) {
                    long element = playerIds[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * playerIds.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (eventType != 0) {
                output.writeInt32(1, eventType);
            }
            if (op != 0) {
                output.writeInt32(2, op);
            }
            if (playerIds != null && playerIds.length > 0) {
                for (int i = 0; i < playerIds.length; i++) {
                    long element = playerIds[i];
                    output.writeInt64(3, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public SubscribePlayerReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        eventType = input.readInt32();
                        break;
                    }
                    case 16: {
                        op = input.readInt32();
                        break;
                    }
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = playerIds == null ? 0 : playerIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(playerIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        playerIds = newArray;
                        break;
                    }
                    case 26: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = playerIds == null ? 0 : playerIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(playerIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        playerIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static SubscribePlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubscribePlayerReq(), data);
        }

        public static SubscribePlayerReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SubscribePlayerReq().mergeFrom(input);
        }
    }

    public static final class SubscribePlayerRes extends MessageNano {
        private static volatile SubscribePlayerRes[] _emptyArray;

        public static SubscribePlayerRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubscribePlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubscribePlayerRes() {
            clear();
        }

        public SubscribePlayerRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public SubscribePlayerRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SubscribePlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubscribePlayerRes(), data);
        }

        public static SubscribePlayerRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SubscribePlayerRes().mergeFrom(input);
        }
    }

    public static final class SwitchUserPrivilegeReq extends MessageNano {
        private static volatile SwitchUserPrivilegeReq[] _emptyArray;

        public static SwitchUserPrivilegeReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchUserPrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean ifOn;
        public long userPrivilegeId;

        public SwitchUserPrivilegeReq() {
            clear();
        }

        public SwitchUserPrivilegeReq clear() {
            ifOn = false;
            userPrivilegeId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ifOn) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, ifOn);
            }
            if (userPrivilegeId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, userPrivilegeId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (ifOn) {
                output.writeBool(1, ifOn);
            }
            if (userPrivilegeId != 0L) {
                output.writeInt64(2, userPrivilegeId);
            }
            super.writeTo(output);
        }

        @Override
        public SwitchUserPrivilegeReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        ifOn = input.readBool();
                        break;
                    }
                    case 16: {
                        userPrivilegeId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static SwitchUserPrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchUserPrivilegeReq(), data);
        }

        public static SwitchUserPrivilegeReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SwitchUserPrivilegeReq().mergeFrom(input);
        }
    }

    public static final class SwitchUserPrivilegeRes extends MessageNano {
        private static volatile SwitchUserPrivilegeRes[] _emptyArray;

        public static SwitchUserPrivilegeRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchUserPrivilegeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long offPrivilegeId;

        public SwitchUserPrivilegeRes() {
            clear();
        }

        public SwitchUserPrivilegeRes clear() {
            offPrivilegeId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (offPrivilegeId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, offPrivilegeId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (offPrivilegeId != 0L) {
                output.writeInt64(1, offPrivilegeId);
            }
            super.writeTo(output);
        }

        @Override
        public SwitchUserPrivilegeRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        offPrivilegeId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static SwitchUserPrivilegeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchUserPrivilegeRes(), data);
        }

        public static SwitchUserPrivilegeRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SwitchUserPrivilegeRes().mergeFrom(input);
        }
    }

    public static final class UnReadMailReq extends MessageNano {
        private static volatile UnReadMailReq[] _emptyArray;

        public static UnReadMailReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnReadMailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnReadMailReq() {
            clear();
        }

        public UnReadMailReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UnReadMailReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UnReadMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnReadMailReq(), data);
        }

        public static UnReadMailReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UnReadMailReq().mergeFrom(input);
        }
    }

    public static final class UnReadMailRes extends MessageNano {
        private static volatile UnReadMailRes[] _emptyArray;

        public static UnReadMailRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnReadMailRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String lastMailText;
        public int unreadCount;
        public long lastSendTime;

        public UnReadMailRes() {
            clear();
        }

        public UnReadMailRes clear() {
            lastMailText = "";
            unreadCount = 0;
            lastSendTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!lastMailText.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, lastMailText);
            }
            if (unreadCount != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, unreadCount);
            }
            if (lastSendTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, lastSendTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!lastMailText.equals("")) {
                output.writeString(1, lastMailText);
            }
            if (unreadCount != 0) {
                output.writeInt32(2, unreadCount);
            }
            if (lastSendTime != 0L) {
                output.writeInt64(3, lastSendTime);
            }
            super.writeTo(output);
        }

        @Override
        public UnReadMailRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        lastMailText = input.readString();
                        break;
                    }
                    case 16: {
                        unreadCount = input.readInt32();
                        break;
                    }
                    case 24: {
                        lastSendTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UnReadMailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnReadMailRes(), data);
        }

        public static UnReadMailRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UnReadMailRes().mergeFrom(input);
        }
    }

    public static final class UserAllMedalReq extends MessageNano {
        private static volatile UserAllMedalReq[] _emptyArray;

        public static UserAllMedalReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAllMedalReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long userId;

        public UserAllMedalReq() {
            clear();
        }

        public UserAllMedalReq clear() {
            userId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (userId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId != 0L) {
                output.writeInt64(1, userId);
            }
            super.writeTo(output);
        }

        @Override
        public UserAllMedalReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        userId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UserAllMedalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAllMedalReq(), data);
        }

        public static UserAllMedalReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserAllMedalReq().mergeFrom(input);
        }
    }

    public static final class UserAllMedalRes extends MessageNano {
        private static volatile UserAllMedalRes[] _emptyArray;

        public static UserAllMedalRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAllMedalRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCommonExt.UserPrivilege[] userMedal;

        public UserAllMedalRes() {
            clear();
        }

        public UserAllMedalRes clear() {
            userMedal = JmCommonExt.UserPrivilege.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (userMedal != null && userMedal.length > 0) {
                for (int i = 0; i < userMedal.length; i++) {
                    JmCommonExt.UserPrivilege element = userMedal[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userMedal != null && userMedal.length > 0) {
                for (int i = 0; i < userMedal.length; i++) {
                    JmCommonExt.UserPrivilege element = userMedal[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserAllMedalRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = userMedal == null ? 0 : userMedal.length;
                        JmCommonExt.UserPrivilege[] newArray = new JmCommonExt.UserPrivilege[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userMedal, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.UserPrivilege();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.UserPrivilege();
                        input.readMessage(newArray[i]);
                        userMedal = newArray;
                        break;
                    }
                }
            }
        }

        public static UserAllMedalRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAllMedalRes(), data);
        }

        public static UserAllMedalRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserAllMedalRes().mergeFrom(input);
        }
    }

    public static final class UserAnonSettingReq extends MessageNano {
        private static volatile UserAnonSettingReq[] _emptyArray;

        public static UserAnonSettingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAnonSettingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int setting;
        public boolean stat;

        public UserAnonSettingReq() {
            clear();
        }

        public UserAnonSettingReq clear() {
            setting = 0;
            stat = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (setting != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, setting);
            }
            if (stat) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, stat);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (setting != 0) {
                output.writeInt32(1, setting);
            }
            if (stat) {
                output.writeBool(2, stat);
            }
            super.writeTo(output);
        }

        @Override
        public UserAnonSettingReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        setting = input.readInt32();
                        break;
                    }
                    case 16: {
                        stat = input.readBool();
                        break;
                    }
                }
            }
        }

        public static UserAnonSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAnonSettingReq(), data);
        }

        public static UserAnonSettingReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserAnonSettingReq().mergeFrom(input);
        }
    }

    public static final class UserAnonSettingRes extends MessageNano {
        private static volatile UserAnonSettingRes[] _emptyArray;

        public static UserAnonSettingRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAnonSettingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserAnonSettingRes() {
            clear();
        }

        public UserAnonSettingRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserAnonSettingRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserAnonSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAnonSettingRes(), data);
        }

        public static UserAnonSettingRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserAnonSettingRes().mergeFrom(input);
        }
    }

    public static final class UserCallAndImPriceSettingInfoReq extends MessageNano {
        private static volatile UserCallAndImPriceSettingInfoReq[] _emptyArray;

        public static UserCallAndImPriceSettingInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImPriceSettingInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImPriceSettingInfoReq() {
            clear();
        }

        public UserCallAndImPriceSettingInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserCallAndImPriceSettingInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserCallAndImPriceSettingInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImPriceSettingInfoReq(), data);
        }

        public static UserCallAndImPriceSettingInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImPriceSettingInfoReq().mergeFrom(input);
        }
    }

    public static final class UserCallAndImPriceSettingInfoRes extends MessageNano {
        private static volatile UserCallAndImPriceSettingInfoRes[] _emptyArray;

        public static UserCallAndImPriceSettingInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImPriceSettingInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImSettingPriceBaseInfo[] item;
        public int type;

        public UserCallAndImPriceSettingInfoRes() {
            clear();
        }

        public UserCallAndImPriceSettingInfoRes clear() {
            item = UserCallAndImSettingPriceBaseInfo.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingPriceBaseInfo element = item[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingPriceBaseInfo element = item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImPriceSettingInfoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = item == null ? 0 : item.length;
                        UserCallAndImSettingPriceBaseInfo[] newArray = new UserCallAndImSettingPriceBaseInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserCallAndImSettingPriceBaseInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserCallAndImSettingPriceBaseInfo();
                        input.readMessage(newArray[i]);
                        item = newArray;
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserCallAndImPriceSettingInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImPriceSettingInfoRes(), data);
        }

        public static UserCallAndImPriceSettingInfoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImPriceSettingInfoRes().mergeFrom(input);
        }
    }

    public static final class UserCallAndImPriceSettingReq extends MessageNano {
        private static volatile UserCallAndImPriceSettingReq[] _emptyArray;

        public static UserCallAndImPriceSettingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImPriceSettingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImSettingPriceItem[] item;

        public UserCallAndImPriceSettingReq() {
            clear();
        }

        public UserCallAndImPriceSettingReq clear() {
            item = UserCallAndImSettingPriceItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingPriceItem element = item[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingPriceItem element = item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImPriceSettingReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = item == null ? 0 : item.length;
                        UserCallAndImSettingPriceItem[] newArray = new UserCallAndImSettingPriceItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserCallAndImSettingPriceItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserCallAndImSettingPriceItem();
                        input.readMessage(newArray[i]);
                        item = newArray;
                        break;
                    }
                }
            }
        }

        public static UserCallAndImPriceSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImPriceSettingReq(), data);
        }

        public static UserCallAndImPriceSettingReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImPriceSettingReq().mergeFrom(input);
        }
    }

    public static final class UserCallAndImPriceSettingRes extends MessageNano {
        private static volatile UserCallAndImPriceSettingRes[] _emptyArray;

        public static UserCallAndImPriceSettingRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImPriceSettingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImPriceSettingRes() {
            clear();
        }

        public UserCallAndImPriceSettingRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserCallAndImPriceSettingRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserCallAndImPriceSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImPriceSettingRes(), data);
        }

        public static UserCallAndImPriceSettingRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImPriceSettingRes().mergeFrom(input);
        }
    }

    public static final class UserCallAndImSettingInfoReq extends MessageNano {
        private static volatile UserCallAndImSettingInfoReq[] _emptyArray;

        public static UserCallAndImSettingInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long targetId;

        public UserCallAndImSettingInfoReq() {
            clear();
        }

        public UserCallAndImSettingInfoReq clear() {
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (targetId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, targetId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (targetId != 0L) {
                output.writeInt64(1, targetId);
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        targetId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingInfoReq(), data);
        }

        public static UserCallAndImSettingInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingInfoReq().mergeFrom(input);
        }
    }

    public static final class UserCallAndImSettingInfoRes extends MessageNano {
        private static volatile UserCallAndImSettingInfoRes[] _emptyArray;

        public static UserCallAndImSettingInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImSettingItem[] item;

        public UserCallAndImSettingInfoRes() {
            clear();
        }

        public UserCallAndImSettingInfoRes clear() {
            item = UserCallAndImSettingItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingItem element = item[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingItem element = item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingInfoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = item == null ? 0 : item.length;
                        UserCallAndImSettingItem[] newArray = new UserCallAndImSettingItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserCallAndImSettingItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserCallAndImSettingItem();
                        input.readMessage(newArray[i]);
                        item = newArray;
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingInfoRes(), data);
        }

        public static UserCallAndImSettingInfoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingInfoRes().mergeFrom(input);
        }
    }

    public static final class UserCallAndImSettingItem extends MessageNano {
        private static volatile UserCallAndImSettingItem[] _emptyArray;

        public static UserCallAndImSettingItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int stat;
        public int type;

        public UserCallAndImSettingItem() {
            clear();
        }

        public UserCallAndImSettingItem clear() {
            stat = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (stat != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, stat);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (stat != 0) {
                output.writeInt32(1, stat);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        stat = input.readInt32();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingItem(), data);
        }

        public static UserCallAndImSettingItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingItem().mergeFrom(input);
        }
    }

    public static final class UserCallAndImSettingPriceBaseInfo extends MessageNano {
        private static volatile UserCallAndImSettingPriceBaseInfo[] _emptyArray;

        public static UserCallAndImSettingPriceBaseInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingPriceBaseInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImSettingPriceBaseInfo.PriceItem[] basePriceItem;
        public int price;
        public int type;

        public UserCallAndImSettingPriceBaseInfo() {
            clear();
        }

        public UserCallAndImSettingPriceBaseInfo clear() {
            basePriceItem = UserCallAndImSettingPriceBaseInfo.PriceItem.emptyArray();
            price = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (basePriceItem != null && basePriceItem.length > 0) {
                for (int i = 0; i < basePriceItem.length; i++) {
                    UserCallAndImSettingPriceBaseInfo.PriceItem element = basePriceItem[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (price != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, price);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (basePriceItem != null && basePriceItem.length > 0) {
                for (int i = 0; i < basePriceItem.length; i++) {
                    UserCallAndImSettingPriceBaseInfo.PriceItem element = basePriceItem[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (price != 0) {
                output.writeInt32(2, price);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingPriceBaseInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = basePriceItem == null ? 0 : basePriceItem.length;
                        UserCallAndImSettingPriceBaseInfo.PriceItem[] newArray = new UserCallAndImSettingPriceBaseInfo.PriceItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(basePriceItem, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserCallAndImSettingPriceBaseInfo.PriceItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserCallAndImSettingPriceBaseInfo.PriceItem();
                        input.readMessage(newArray[i]);
                        basePriceItem = newArray;
                        break;
                    }
                    case 16: {
                        price = input.readInt32();
                        break;
                    }
                    case 24: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingPriceBaseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingPriceBaseInfo(), data);
        }

        public static UserCallAndImSettingPriceBaseInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingPriceBaseInfo().mergeFrom(input);
        }

        public static final class PriceItem extends MessageNano {
            private static volatile PriceItem[] _emptyArray;

            public static PriceItem[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PriceItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String desc;
            public int price;
            public String title;
            public boolean unlocked;
            public String url;

            public PriceItem() {
                clear();
            }

            public PriceItem clear() {
                desc = "";
                price = 0;
                title = "";
                unlocked = false;
                url = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int _size = super.computeSerializedSize();
                if (!desc.equals("")) {
                    _size += CodedOutputByteBufferNano.computeStringSize(1, desc);
                }
                if (price != 0) {
                    _size += CodedOutputByteBufferNano.computeInt32Size(2, price);
                }
                if (!title.equals("")) {
                    _size += CodedOutputByteBufferNano.computeStringSize(3, title);
                }
                if (unlocked) {
                    _size += CodedOutputByteBufferNano.computeBoolSize(4, unlocked);
                }
                if (!url.equals("")) {
                    _size += CodedOutputByteBufferNano.computeStringSize(5, url);
                }
                return _size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!desc.equals("")) {
                    output.writeString(1, desc);
                }
                if (price != 0) {
                    output.writeInt32(2, price);
                }
                if (!title.equals("")) {
                    output.writeString(3, title);
                }
                if (unlocked) {
                    output.writeBool(4, unlocked);
                }
                if (!url.equals("")) {
                    output.writeString(5, url);
                }
                super.writeTo(output);
            }

            @Override
            public PriceItem mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            desc = input.readString();
                            break;
                        }
                        case 16: {
                            price = input.readInt32();
                            break;
                        }
                        case 26: {
                            title = input.readString();
                            break;
                        }
                        case 32: {
                            unlocked = input.readBool();
                            break;
                        }
                        case 42: {
                            url = input.readString();
                            break;
                        }
                    }
                }
            }

            public static PriceItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PriceItem(), data);
            }

            public static PriceItem parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new PriceItem().mergeFrom(input);
            }
        }
    }

    public static final class UserCallAndImSettingPriceItem extends MessageNano {
        private static volatile UserCallAndImSettingPriceItem[] _emptyArray;

        public static UserCallAndImSettingPriceItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingPriceItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int price;
        public int type;

        public UserCallAndImSettingPriceItem() {
            clear();
        }

        public UserCallAndImSettingPriceItem clear() {
            price = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (price != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, price);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (price != 0) {
                output.writeInt32(1, price);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingPriceItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        price = input.readInt32();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingPriceItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingPriceItem(), data);
        }

        public static UserCallAndImSettingPriceItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingPriceItem().mergeFrom(input);
        }
    }

    public static final class UserCallAndImSettingReq extends MessageNano {
        private static volatile UserCallAndImSettingReq[] _emptyArray;

        public static UserCallAndImSettingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImSettingItem[] item;

        public UserCallAndImSettingReq() {
            clear();
        }

        public UserCallAndImSettingReq clear() {
            item = UserCallAndImSettingItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingItem element = item[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    UserCallAndImSettingItem element = item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = item == null ? 0 : item.length;
                        UserCallAndImSettingItem[] newArray = new UserCallAndImSettingItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserCallAndImSettingItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserCallAndImSettingItem();
                        input.readMessage(newArray[i]);
                        item = newArray;
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingReq(), data);
        }

        public static UserCallAndImSettingReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingReq().mergeFrom(input);
        }
    }

    public static final class UserCallAndImSettingRes extends MessageNano {
        private static volatile UserCallAndImSettingRes[] _emptyArray;

        public static UserCallAndImSettingRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCallAndImSettingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCallAndImSettingRes() {
            clear();
        }

        public UserCallAndImSettingRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserCallAndImSettingRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserCallAndImSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCallAndImSettingRes(), data);
        }

        public static UserCallAndImSettingRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCallAndImSettingRes().mergeFrom(input);
        }
    }

    public static final class UserCenterExtraListReq extends MessageNano {
        private static volatile UserCenterExtraListReq[] _emptyArray;

        public static UserCenterExtraListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCenterExtraListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserCenterExtraListReq() {
            clear();
        }

        public UserCenterExtraListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserCenterExtraListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserCenterExtraListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCenterExtraListReq(), data);
        }

        public static UserCenterExtraListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCenterExtraListReq().mergeFrom(input);
        }
    }

    public static final class UserCenterExtraListRes extends MessageNano {
        private static volatile UserCenterExtraListRes[] _emptyArray;

        public static UserCenterExtraListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCenterExtraListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The rows of the user center (the me tab), in display order.
         */
        public UserCenterRow[] rows;

        public UserCenterExtraListRes() {
            clear();
        }

        public UserCenterExtraListRes clear() {
            rows = UserCenterRow.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (rows != null) {
                for (UserCenterRow row : rows) {
                    if (row != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, row);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rows != null) {
                for (UserCenterRow row : rows) {
                    if (row != null) {
                        output.writeMessage(1, row);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserCenterExtraListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = rows == null ? 0 : rows.length;
                        UserCenterRow[] newArray = new UserCenterRow[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rows, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserCenterRow();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new UserCenterRow();
                        input.readMessage(newArray[i]);
                        rows = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserCenterExtraListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCenterExtraListRes(), data);
        }

        public static UserCenterExtraListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCenterExtraListRes().mergeFrom(input);
        }
    }

    /**
     * Extra data of a user-center row: for the daily-task row, the seconds left on its countdown.
     */
    public static final class UserCenterRowExt extends MessageNano {

        public long dailyTaskRemainingSeconds;

        public UserCenterRowExt() {
            clear();
        }

        public UserCenterRowExt clear() {
            dailyTaskRemainingSeconds = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (dailyTaskRemainingSeconds != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, dailyTaskRemainingSeconds);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (dailyTaskRemainingSeconds != 0L) {
                output.writeInt64(1, dailyTaskRemainingSeconds);
            }
            super.writeTo(output);
        }

        @Override
        public UserCenterRowExt mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        dailyTaskRemainingSeconds = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    public static final class UserCenterRow extends MessageNano {
        private static volatile UserCenterRow[] _emptyArray;

        public static UserCenterRow[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserCenterRow[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;
        public String route;
        public UserCenterRowExt ext;
        public String icon;
        public String title;

        public UserCenterRow() {
            clear();
        }

        public UserCenterRow clear() {
            key = "";
            route = "";
            ext = null;
            icon = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!key.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!route.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, route);
            }
            if (ext != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(3, ext);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            if (!title.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, title);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!route.equals("")) {
                output.writeString(2, route);
            }
            if (ext != null) {
                output.writeMessage(3, ext);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            if (!title.equals("")) {
                output.writeString(5, title);
            }
            super.writeTo(output);
        }

        @Override
        public UserCenterRow mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        route = input.readString();
                        break;
                    }
                    case 26: {
                        if (ext == null) {
                            ext = new UserCenterRowExt();
                        }
                        input.readMessage(ext);
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    case 42: {
                        title = input.readString();
                        break;
                    }
                }
            }
        }

        public static UserCenterRow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserCenterRow(), data);
        }

        public static UserCenterRow parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserCenterRow().mergeFrom(input);
        }
    }

    public static final class UserInfoV2Req extends MessageNano {
        private static volatile UserInfoV2Req[] _emptyArray;

        public static UserInfoV2Req[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfoV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PUserProperty[] data;

        public UserInfoV2Req() {
            clear();
        }

        public UserInfoV2Req clear() {
            data = PUserProperty.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    PUserProperty element = data[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    PUserProperty element = data[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public UserInfoV2Req mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = data == null ? 0 : data.length;
                        PUserProperty[] newArray = new PUserProperty[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PUserProperty();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PUserProperty();
                        input.readMessage(newArray[i]);
                        data = newArray;
                        break;
                    }
                }
            }
        }

        public static UserInfoV2Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfoV2Req(), data);
        }

        public static UserInfoV2Req parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserInfoV2Req().mergeFrom(input);
        }
    }

    public static final class UserInfoV2Res extends MessageNano {
        private static volatile UserInfoV2Res[] _emptyArray;

        public static UserInfoV2Res[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfoV2Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserInfoV2Res() {
            clear();
        }

        public UserInfoV2Res clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserInfoV2Res mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserInfoV2Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfoV2Res(), data);
        }

        public static UserInfoV2Res parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserInfoV2Res().mergeFrom(input);
        }
    }

    public static final class UserQuickMsg extends MessageNano {
        private static volatile UserQuickMsg[] _emptyArray;

        public static UserQuickMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserQuickMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String content;
        public long id;

        public UserQuickMsg() {
            clear();
        }

        public UserQuickMsg clear() {
            content = "";
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!content.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) {
                output.writeString(1, content);
            }
            if (id != 0L) {
                output.writeInt64(2, id);
            }
            super.writeTo(output);
        }

        @Override
        public UserQuickMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        content = input.readString();
                        break;
                    }
                    case 16: {
                        id = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UserQuickMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserQuickMsg(), data);
        }

        public static UserQuickMsg parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserQuickMsg().mergeFrom(input);
        }
    }

    public static final class UserQuickMsgListReq extends MessageNano {
        private static volatile UserQuickMsgListReq[] _emptyArray;

        public static UserQuickMsgListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserQuickMsgListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String md5;
        public int userType;

        public UserQuickMsgListReq() {
            clear();
        }

        public UserQuickMsgListReq clear() {
            md5 = "";
            userType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!md5.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, md5);
            }
            if (userType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, userType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!md5.equals("")) {
                output.writeString(1, md5);
            }
            if (userType != 0) {
                output.writeInt32(2, userType);
            }
            super.writeTo(output);
        }

        @Override
        public UserQuickMsgListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        md5 = input.readString();
                        break;
                    }
                    case 16: {
                        userType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserQuickMsgListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserQuickMsgListReq(), data);
        }

        public static UserQuickMsgListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserQuickMsgListReq().mergeFrom(input);
        }
    }

    public static final class UserQuickMsgListRes extends MessageNano {
        private static volatile UserQuickMsgListRes[] _emptyArray;

        public static UserQuickMsgListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserQuickMsgListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserQuickMsgListRes.UserQuickMsgListConf conf;
        public String md5;
        public int status;

        public UserQuickMsgListRes() {
            clear();
        }

        public UserQuickMsgListRes clear() {
            conf = null;
            md5 = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (conf != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, conf);
            }
            if (!md5.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, md5);
            }
            if (status != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (conf != null) {
                output.writeMessage(1, conf);
            }
            if (!md5.equals("")) {
                output.writeString(2, md5);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            super.writeTo(output);
        }

        @Override
        public UserQuickMsgListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (conf == null) {
                            conf = new UserQuickMsgListRes.UserQuickMsgListConf();
                        }
                        input.readMessage(conf);
                        break;
                    }
                    case 18: {
                        md5 = input.readString();
                        break;
                    }
                    case 24: {
                        status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UserQuickMsgListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserQuickMsgListRes(), data);
        }

        public static UserQuickMsgListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserQuickMsgListRes().mergeFrom(input);
        }

        public static final class UserQuickMsgListConf extends MessageNano {
            private static volatile UserQuickMsgListConf[] _emptyArray;

            public static UserQuickMsgListConf[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UserQuickMsgListConf[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UserQuickMsg[] privateQuickMsg;
            public UserQuickMsg[] roomQuickMsg;

            public UserQuickMsgListConf() {
                clear();
            }

            public UserQuickMsgListConf clear() {
                privateQuickMsg = UserQuickMsg.emptyArray();
                roomQuickMsg = UserQuickMsg.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int _size = super.computeSerializedSize();
                if (privateQuickMsg != null && privateQuickMsg.length > 0) {
                    for (int i = 0; i < privateQuickMsg.length; i++) {
                        UserQuickMsg element = privateQuickMsg[i];
                        if (element != null) {
                            _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (roomQuickMsg != null && roomQuickMsg.length > 0) {
                    for (int i = 0; i < roomQuickMsg.length; i++) {
                        UserQuickMsg element = roomQuickMsg[i];
                        if (element != null) {
                            _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return _size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (privateQuickMsg != null && privateQuickMsg.length > 0) {
                    for (int i = 0; i < privateQuickMsg.length; i++) {
                        UserQuickMsg element = privateQuickMsg[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (roomQuickMsg != null && roomQuickMsg.length > 0) {
                    for (int i = 0; i < roomQuickMsg.length; i++) {
                        UserQuickMsg element = roomQuickMsg[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public UserQuickMsgListConf mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = privateQuickMsg == null ? 0 : privateQuickMsg.length;
                            UserQuickMsg[] newArray = new UserQuickMsg[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(privateQuickMsg, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new UserQuickMsg();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new UserQuickMsg();
                            input.readMessage(newArray[i]);
                            privateQuickMsg = newArray;
                            break;
                        }
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = roomQuickMsg == null ? 0 : roomQuickMsg.length;
                            UserQuickMsg[] newArray = new UserQuickMsg[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(roomQuickMsg, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new UserQuickMsg();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new UserQuickMsg();
                            input.readMessage(newArray[i]);
                            roomQuickMsg = newArray;
                            break;
                        }
                    }
                }
            }

            public static UserQuickMsgListConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UserQuickMsgListConf(), data);
            }

            public static UserQuickMsgListConf parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new UserQuickMsgListConf().mergeFrom(input);
            }
        }
    }

    public static final class UserRoomRecommendConfReq extends MessageNano {
        private static volatile UserRoomRecommendConfReq[] _emptyArray;

        public static UserRoomRecommendConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRoomRecommendConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserRoomRecommendConfReq() {
            clear();
        }

        public UserRoomRecommendConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public UserRoomRecommendConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UserRoomRecommendConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRoomRecommendConfReq(), data);
        }

        public static UserRoomRecommendConfReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserRoomRecommendConfReq().mergeFrom(input);
        }
    }

    public static final class UserRoomRecommendConfRes extends MessageNano {
        private static volatile UserRoomRecommendConfRes[] _emptyArray;

        public static UserRoomRecommendConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRoomRecommendConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int dayLimit;
        public long stayTime;

        public UserRoomRecommendConfRes() {
            clear();
        }

        public UserRoomRecommendConfRes clear() {
            dayLimit = 0;
            stayTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (dayLimit != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, dayLimit);
            }
            if (stayTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, stayTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (dayLimit != 0) {
                output.writeInt32(1, dayLimit);
            }
            if (stayTime != 0L) {
                output.writeInt64(2, stayTime);
            }
            super.writeTo(output);
        }

        @Override
        public UserRoomRecommendConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        dayLimit = input.readInt32();
                        break;
                    }
                    case 16: {
                        stayTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UserRoomRecommendConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRoomRecommendConfRes(), data);
        }

        public static UserRoomRecommendConfRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserRoomRecommendConfRes().mergeFrom(input);
        }
    }

    public static final class VerdictPlayerInfoReq extends MessageNano {
        private static volatile VerdictPlayerInfoReq[] _emptyArray;

        public static VerdictPlayerInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VerdictPlayerInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VerdictPlayerInfoReq() {
            clear();
        }

        public VerdictPlayerInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public VerdictPlayerInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static VerdictPlayerInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerdictPlayerInfoReq(), data);
        }

        public static VerdictPlayerInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VerdictPlayerInfoReq().mergeFrom(input);
        }
    }

    public static final class VerdictPlayerInfoRes extends MessageNano {
        private static volatile VerdictPlayerInfoRes[] _emptyArray;

        public static VerdictPlayerInfoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VerdictPlayerInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String[] violationsType;

        public VerdictPlayerInfoRes() {
            clear();
        }

        public VerdictPlayerInfoRes clear() {
            violationsType = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (violationsType != null && violationsType.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < violationsType.length; i++) {
                    String element = violationsType[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                _size += dataSize;
                _size += 1 * dataCount;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (violationsType != null && violationsType.length > 0) {
                for (int i = 0; i < violationsType.length; i++) {
                    String element = violationsType[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public VerdictPlayerInfoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = violationsType == null ? 0 : violationsType.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(violationsType, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        violationsType = newArray;
                        break;
                    }
                }
            }
        }

        public static VerdictPlayerInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerdictPlayerInfoRes(), data);
        }

        public static VerdictPlayerInfoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VerdictPlayerInfoRes().mergeFrom(input);
        }
    }

    public static final class VerdictStatusReq extends MessageNano {
        private static volatile VerdictStatusReq[] _emptyArray;

        public static VerdictStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VerdictStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VerdictStatusReq() {
            clear();
        }

        public VerdictStatusReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public VerdictStatusReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static VerdictStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerdictStatusReq(), data);
        }

        public static VerdictStatusReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VerdictStatusReq().mergeFrom(input);
        }
    }

    public static final class VerdictStatusRes extends MessageNano {
        private static volatile VerdictStatusRes[] _emptyArray;

        public static VerdictStatusRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VerdictStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String route;
        public int count;

        public VerdictStatusRes() {
            clear();
        }

        public VerdictStatusRes clear() {
            route = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!route.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, route);
            }
            if (count != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!route.equals("")) {
                output.writeString(1, route);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            super.writeTo(output);
        }

        @Override
        public VerdictStatusRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        route = input.readString();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static VerdictStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VerdictStatusRes(), data);
        }

        public static VerdictStatusRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VerdictStatusRes().mergeFrom(input);
        }
    }

    public static final class VideoClip extends MessageNano {
        private static volatile VideoClip[] _emptyArray;

        public static VideoClip[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoClip[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int mediaHeight;
        public int mediaRotate;
        public int mediaTimeSec;
        public String mediaUrl;
        public int mediaWidth;
        public long videoClipId;
        public String videoCover;
        public String videoDescr;
        public String vodApproveStatCode;

        public VideoClip() {
            clear();
        }

        public VideoClip clear() {
            mediaHeight = 0;
            mediaRotate = 0;
            mediaTimeSec = 0;
            mediaUrl = "";
            mediaWidth = 0;
            videoClipId = 0L;
            videoCover = "";
            videoDescr = "";
            vodApproveStatCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (mediaHeight != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, mediaHeight);
            }
            if (mediaRotate != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, mediaRotate);
            }
            if (mediaTimeSec != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, mediaTimeSec);
            }
            if (!mediaUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, mediaUrl);
            }
            if (mediaWidth != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, mediaWidth);
            }
            if (videoClipId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, videoClipId);
            }
            if (!videoCover.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, videoCover);
            }
            if (!videoDescr.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, videoDescr);
            }
            if (!vodApproveStatCode.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(9, vodApproveStatCode);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (mediaHeight != 0) {
                output.writeInt32(1, mediaHeight);
            }
            if (mediaRotate != 0) {
                output.writeInt32(2, mediaRotate);
            }
            if (mediaTimeSec != 0) {
                output.writeInt32(3, mediaTimeSec);
            }
            if (!mediaUrl.equals("")) {
                output.writeString(4, mediaUrl);
            }
            if (mediaWidth != 0) {
                output.writeInt32(5, mediaWidth);
            }
            if (videoClipId != 0L) {
                output.writeInt64(6, videoClipId);
            }
            if (!videoCover.equals("")) {
                output.writeString(7, videoCover);
            }
            if (!videoDescr.equals("")) {
                output.writeString(8, videoDescr);
            }
            if (!vodApproveStatCode.equals("")) {
                output.writeString(9, vodApproveStatCode);
            }
            super.writeTo(output);
        }

        @Override
        public VideoClip mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        mediaHeight = input.readInt32();
                        break;
                    }
                    case 16: {
                        mediaRotate = input.readInt32();
                        break;
                    }
                    case 24: {
                        mediaTimeSec = input.readInt32();
                        break;
                    }
                    case 34: {
                        mediaUrl = input.readString();
                        break;
                    }
                    case 40: {
                        mediaWidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        videoClipId = input.readInt64();
                        break;
                    }
                    case 58: {
                        videoCover = input.readString();
                        break;
                    }
                    case 66: {
                        videoDescr = input.readString();
                        break;
                    }
                    case 74: {
                        vodApproveStatCode = input.readString();
                        break;
                    }
                }
            }
        }

        public static VideoClip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoClip(), data);
        }

        public static VideoClip parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new VideoClip().mergeFrom(input);
        }
    }

    public static final class ViewVideoReq extends MessageNano {
        private static volatile ViewVideoReq[] _emptyArray;

        public static ViewVideoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ViewVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long videoClipId;

        public ViewVideoReq() {
            clear();
        }

        public ViewVideoReq clear() {
            videoClipId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (videoClipId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, videoClipId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (videoClipId != 0L) {
                output.writeInt64(1, videoClipId);
            }
            super.writeTo(output);
        }

        @Override
        public ViewVideoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        videoClipId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static ViewVideoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ViewVideoReq(), data);
        }

        public static ViewVideoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ViewVideoReq().mergeFrom(input);
        }
    }

    public static final class ViewVideoRes extends MessageNano {
        private static volatile ViewVideoRes[] _emptyArray;

        public static ViewVideoRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ViewVideoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ViewVideoRes() {
            clear();
        }

        public ViewVideoRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public ViewVideoRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ViewVideoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ViewVideoRes(), data);
        }

        public static ViewVideoRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ViewVideoRes().mergeFrom(input);
        }
    }

    public static final class JmBindPhoneInfo extends MessageNano {
        private static volatile JmBindPhoneInfo[] _emptyArray;

        public static JmBindPhoneInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBindPhoneInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean isDraw;
        public String phone;
        public int type;

        public JmBindPhoneInfo() {
            clear();
        }

        public JmBindPhoneInfo clear() {
            isDraw = false;
            phone = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (isDraw) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, isDraw);
            }
            if (!phone.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isDraw) {
                output.writeBool(1, isDraw);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmBindPhoneInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        isDraw = input.readBool();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 24: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBindPhoneInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBindPhoneInfo(), data);
        }

        public static JmBindPhoneInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBindPhoneInfo().mergeFrom(input);
        }
    }

    public static final class JmOnOff extends MessageNano {
        private static volatile JmOnOff[] _emptyArray;

        public static JmOnOff[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOnOff[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        public int status;

        public JmOnOff() {
            clear();
        }

        public JmOnOff clear() {
            type = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (status != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            super.writeTo(output);
        }

        @Override
        public JmOnOff mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 16: {
                        status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmOnOff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOnOff(), data);
        }

        public static JmOnOff parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmOnOff().mergeFrom(input);
        }
    }
}
