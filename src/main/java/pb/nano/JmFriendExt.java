package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Wire messages for the friend, fan, greeting and intimate-friend calls and pushes. Zero numbers, false
 * and empty strings are never written.
 */
public interface JmFriendExt {

    public static final class AddGroupMemberReq extends MessageNano {
        private static volatile AddGroupMemberReq[] _emptyArray;

        public static AddGroupMemberReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddGroupMemberReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long groupId;
        public long playerId;

        public AddGroupMemberReq() {
            clear();
        }

        public AddGroupMemberReq clear() {
            groupId = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (groupId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupId != 0L) {
                output.writeInt64(1, groupId);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public AddGroupMemberReq mergeFrom(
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
                        groupId = input.readInt64();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static AddGroupMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddGroupMemberReq(), data);
        }

        public static AddGroupMemberReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AddGroupMemberReq().mergeFrom(input);
        }
    }

    public static final class AddGroupMemberRes extends MessageNano {
        private static volatile AddGroupMemberRes[] _emptyArray;

        public static AddGroupMemberRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddGroupMemberRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddGroupMemberRes() {
            clear();
        }

        public AddGroupMemberRes clear() {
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
        public AddGroupMemberRes mergeFrom(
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

        public static AddGroupMemberRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddGroupMemberRes(), data);
        }

        public static AddGroupMemberRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AddGroupMemberRes().mergeFrom(input);
        }
    }

    public static final class AnchorDailyRewardReq extends MessageNano {
        private static volatile AnchorDailyRewardReq[] _emptyArray;

        public static AnchorDailyRewardReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorDailyRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnchorDailyRewardReq() {
            clear();
        }

        public AnchorDailyRewardReq clear() {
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
        public AnchorDailyRewardReq mergeFrom(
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

        public static AnchorDailyRewardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorDailyRewardReq(), data);
        }

        public static AnchorDailyRewardReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AnchorDailyRewardReq().mergeFrom(input);
        }
    }

    public static final class AnchorDailyRewardRes extends MessageNano {
        private static volatile AnchorDailyRewardRes[] _emptyArray;

        public static AnchorDailyRewardRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AnchorDailyRewardRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int num;

        public AnchorDailyRewardRes() {
            clear();
        }

        public AnchorDailyRewardRes clear() {
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (num != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, num);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (num != 0) {
                output.writeInt32(1, num);
            }
            super.writeTo(output);
        }

        @Override
        public AnchorDailyRewardRes mergeFrom(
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
                        num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static AnchorDailyRewardRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AnchorDailyRewardRes(), data);
        }

        public static AnchorDailyRewardRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new AnchorDailyRewardRes().mergeFrom(input);
        }
    }

    public static final class BatchQueryPayingFriendsReq extends MessageNano {
        private static volatile BatchQueryPayingFriendsReq[] _emptyArray;

        public static BatchQueryPayingFriendsReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchQueryPayingFriendsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchQueryPayingFriendsReq() {
            clear();
        }

        public BatchQueryPayingFriendsReq clear() {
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
        public BatchQueryPayingFriendsReq mergeFrom(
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

        public static BatchQueryPayingFriendsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchQueryPayingFriendsReq(), data);
        }

        public static BatchQueryPayingFriendsReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BatchQueryPayingFriendsReq().mergeFrom(input);
        }
    }

    public static final class BatchQueryPayingFriendsRes extends MessageNano {
        private static volatile BatchQueryPayingFriendsRes[] _emptyArray;

        public static BatchQueryPayingFriendsRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchQueryPayingFriendsRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchQueryPayingFriendsRes() {
            clear();
        }

        public BatchQueryPayingFriendsRes clear() {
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
        public BatchQueryPayingFriendsRes mergeFrom(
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

        public static BatchQueryPayingFriendsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchQueryPayingFriendsRes(), data);
        }

        public static BatchQueryPayingFriendsRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BatchQueryPayingFriendsRes().mergeFrom(input);
        }
    }

    public static final class BatchQueryPendingReplyReq extends MessageNano {
        private static volatile BatchQueryPendingReplyReq[] _emptyArray;

        public static BatchQueryPendingReplyReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchQueryPendingReplyReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String[] ids;

        public BatchQueryPendingReplyReq() {
            clear();
        }

        public BatchQueryPendingReplyReq clear() {
            ids = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ids != null && ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    String element = ids[i];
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
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    String element = ids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public BatchQueryPendingReplyReq mergeFrom(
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
                        int i = ids == null ? 0 : ids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        ids = newArray;
                        break;
                    }
                }
            }
        }

        public static BatchQueryPendingReplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchQueryPendingReplyReq(), data);
        }

        public static BatchQueryPendingReplyReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BatchQueryPendingReplyReq().mergeFrom(input);
        }
    }

    public static final class BatchQueryPendingReplyRes extends MessageNano {
        private static volatile BatchQueryPendingReplyRes[] _emptyArray;

        public static BatchQueryPendingReplyRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchQueryPendingReplyRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String[] ids;

        public BatchQueryPendingReplyRes() {
            clear();
        }

        public BatchQueryPendingReplyRes clear() {
            ids = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (ids != null && ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    String element = ids[i];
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
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    String element = ids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public BatchQueryPendingReplyRes mergeFrom(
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
                        int i = ids == null ? 0 : ids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        ids = newArray;
                        break;
                    }
                }
            }
        }

        public static BatchQueryPendingReplyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchQueryPendingReplyRes(), data);
        }

        public static BatchQueryPendingReplyRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BatchQueryPendingReplyRes().mergeFrom(input);
        }
    }

    public static final class Carousel extends MessageNano {
        private static volatile Carousel[] _emptyArray;

        public static Carousel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Carousel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SamplePlayer[] items;

        public Carousel() {
            clear();
        }

        public Carousel clear() {
            items = SamplePlayer.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    SamplePlayer element = items[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    SamplePlayer element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public Carousel mergeFrom(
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
                        int i = items == null ? 0 : items.length;
                        SamplePlayer[] newArray = new SamplePlayer[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SamplePlayer();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SamplePlayer();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }

        public static Carousel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Carousel(), data);
        }

        public static Carousel parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Carousel().mergeFrom(input);
        }
    }

    public static final class GetOnlinePlayerReq extends MessageNano {
        private static volatile GetOnlinePlayerReq[] _emptyArray;

        public static GetOnlinePlayerReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOnlinePlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int op;

        public GetOnlinePlayerReq() {
            clear();
        }

        public GetOnlinePlayerReq clear() {
            op = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (op != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, op);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (op != 0) {
                output.writeInt32(1, op);
            }
            super.writeTo(output);
        }

        @Override
        public GetOnlinePlayerReq mergeFrom(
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
                        op = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static GetOnlinePlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOnlinePlayerReq(), data);
        }

        public static GetOnlinePlayerReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetOnlinePlayerReq().mergeFrom(input);
        }
    }

    public static final class GetOnlinePlayerRes extends MessageNano {
        private static volatile GetOnlinePlayerRes[] _emptyArray;

        public static GetOnlinePlayerRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOnlinePlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int op;
        public int totalOnline;
        public SamplePlayer[] players;

        public GetOnlinePlayerRes() {
            clear();
        }

        public GetOnlinePlayerRes clear() {
            op = 0;
            totalOnline = 0;
            players = SamplePlayer.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (op != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, op);
            }
            if (totalOnline != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, totalOnline);
            }
            if (players != null && players.length > 0) {
                for (int i = 0; i < players.length; i++) {
                    SamplePlayer element = players[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (op != 0) {
                output.writeInt32(1, op);
            }
            if (totalOnline != 0) {
                output.writeInt32(2, totalOnline);
            }
            if (players != null && players.length > 0) {
                for (int i = 0; i < players.length; i++) {
                    SamplePlayer element = players[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GetOnlinePlayerRes mergeFrom(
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
                        op = input.readInt32();
                        break;
                    }
                    case 16: {
                        totalOnline = input.readInt32();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = players == null ? 0 : players.length;
                        SamplePlayer[] newArray = new SamplePlayer[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(players, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SamplePlayer();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SamplePlayer();
                        input.readMessage(newArray[i]);
                        players = newArray;
                        break;
                    }
                }
            }
        }

        public static GetOnlinePlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOnlinePlayerRes(), data);
        }

        public static GetOnlinePlayerRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetOnlinePlayerRes().mergeFrom(input);
        }
    }

    public static final class GreetVirtualVideoCall extends MessageNano {
        private static volatile GreetVirtualVideoCall[] _emptyArray;

        public static GreetVirtualVideoCall[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GreetVirtualVideoCall[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long agoAppID;
        public long callId;
        public long callTimeout;
        public String failMsg;
        public String headerIcon;
        public boolean isVoice;
        public String mediaUrl;
        public String nickName;
        public long playerId;
        public String successMsg;

        public GreetVirtualVideoCall() {
            clear();
        }

        public GreetVirtualVideoCall clear() {
            agoAppID = 0L;
            callId = 0L;
            callTimeout = 0L;
            failMsg = "";
            headerIcon = "";
            isVoice = false;
            mediaUrl = "";
            nickName = "";
            playerId = 0L;
            successMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (agoAppID != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, agoAppID);
            }
            if (callId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, callId);
            }
            if (callTimeout != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, callTimeout);
            }
            if (!failMsg.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, failMsg);
            }
            if (!headerIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, headerIcon);
            }
            if (isVoice) {
                _size += CodedOutputByteBufferNano.computeBoolSize(6, isVoice);
            }
            if (!mediaUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, mediaUrl);
            }
            if (!nickName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, nickName);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(9, playerId);
            }
            if (!successMsg.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, successMsg);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (agoAppID != 0L) {
                output.writeInt64(1, agoAppID);
            }
            if (callId != 0L) {
                output.writeInt64(2, callId);
            }
            if (callTimeout != 0L) {
                output.writeInt64(3, callTimeout);
            }
            if (!failMsg.equals("")) {
                output.writeString(4, failMsg);
            }
            if (!headerIcon.equals("")) {
                output.writeString(5, headerIcon);
            }
            if (isVoice) {
                output.writeBool(6, isVoice);
            }
            if (!mediaUrl.equals("")) {
                output.writeString(7, mediaUrl);
            }
            if (!nickName.equals("")) {
                output.writeString(8, nickName);
            }
            if (playerId != 0L) {
                output.writeInt64(9, playerId);
            }
            if (!successMsg.equals("")) {
                output.writeString(10, successMsg);
            }
            super.writeTo(output);
        }

        @Override
        public GreetVirtualVideoCall mergeFrom(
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
                        agoAppID = input.readInt64();
                        break;
                    }
                    case 16: {
                        callId = input.readInt64();
                        break;
                    }
                    case 24: {
                        callTimeout = input.readInt64();
                        break;
                    }
                    case 34: {
                        failMsg = input.readString();
                        break;
                    }
                    case 42: {
                        headerIcon = input.readString();
                        break;
                    }
                    case 48: {
                        isVoice = input.readBool();
                        break;
                    }
                    case 58: {
                        mediaUrl = input.readString();
                        break;
                    }
                    case 66: {
                        nickName = input.readString();
                        break;
                    }
                    case 72: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 82: {
                        successMsg = input.readString();
                        break;
                    }
                }
            }
        }

        public static GreetVirtualVideoCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GreetVirtualVideoCall(), data);
        }

        public static GreetVirtualVideoCall parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GreetVirtualVideoCall().mergeFrom(input);
        }
    }

    public static final class GroupChatStatusReq extends MessageNano {
        private static volatile GroupChatStatusReq[] _emptyArray;

        public static GroupChatStatusReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupChatStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long groupId;

        public GroupChatStatusReq() {
            clear();
        }

        public GroupChatStatusReq clear() {
            groupId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (groupId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupId != 0L) {
                output.writeInt64(1, groupId);
            }
            super.writeTo(output);
        }

        @Override
        public GroupChatStatusReq mergeFrom(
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
                        groupId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GroupChatStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupChatStatusReq(), data);
        }

        public static GroupChatStatusReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GroupChatStatusReq().mergeFrom(input);
        }
    }

    public static final class GroupChatStatusRes extends MessageNano {
        private static volatile GroupChatStatusRes[] _emptyArray;

        public static GroupChatStatusRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupChatStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupChatStatusRes() {
            clear();
        }

        public GroupChatStatusRes clear() {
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
        public GroupChatStatusRes mergeFrom(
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

        public static GroupChatStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupChatStatusRes(), data);
        }

        public static GroupChatStatusRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GroupChatStatusRes().mergeFrom(input);
        }
    }

    public static final class InviteCandidate extends MessageNano {
        private static volatile InviteCandidate[] _emptyArray;

        public static InviteCandidate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteCandidate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String icon;
        public boolean isInroom;
        public boolean isOnline;
        public String nickname;
        public long playerId;

        public InviteCandidate() {
            clear();
        }

        public InviteCandidate clear() {
            icon = "";
            isInroom = false;
            isOnline = false;
            nickname = "";
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, icon);
            }
            if (isInroom) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, isInroom);
            }
            if (isOnline) {
                _size += CodedOutputByteBufferNano.computeBoolSize(3, isOnline);
            }
            if (!nickname.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, nickname);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!icon.equals("")) {
                output.writeString(1, icon);
            }
            if (isInroom) {
                output.writeBool(2, isInroom);
            }
            if (isOnline) {
                output.writeBool(3, isOnline);
            }
            if (!nickname.equals("")) {
                output.writeString(4, nickname);
            }
            if (playerId != 0L) {
                output.writeInt64(5, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public InviteCandidate mergeFrom(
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
                        icon = input.readString();
                        break;
                    }
                    case 16: {
                        isInroom = input.readBool();
                        break;
                    }
                    case 24: {
                        isOnline = input.readBool();
                        break;
                    }
                    case 34: {
                        nickname = input.readString();
                        break;
                    }
                    case 40: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static InviteCandidate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteCandidate(), data);
        }

        public static InviteCandidate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new InviteCandidate().mergeFrom(input);
        }
    }

    public static final class JmAcceptGreetReq extends MessageNano {
        private static volatile JmAcceptGreetReq[] _emptyArray;

        public static JmAcceptGreetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAcceptGreetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String content;

        public JmAcceptGreetReq() {
            clear();
        }

        public JmAcceptGreetReq clear() {
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!content.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) {
                output.writeString(1, content);
            }
            super.writeTo(output);
        }

        @Override
        public JmAcceptGreetReq mergeFrom(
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
                }
            }
        }

        public static JmAcceptGreetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAcceptGreetReq(), data);
        }

        public static JmAcceptGreetReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAcceptGreetReq().mergeFrom(input);
        }
    }

    public static final class JmAcceptGreetRes extends MessageNano {
        private static volatile JmAcceptGreetRes[] _emptyArray;

        public static JmAcceptGreetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAcceptGreetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmAcceptGreetRes() {
            clear();
        }

        public JmAcceptGreetRes clear() {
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
        public JmAcceptGreetRes mergeFrom(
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

        public static JmAcceptGreetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAcceptGreetRes(), data);
        }

        public static JmAcceptGreetRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAcceptGreetRes().mergeFrom(input);
        }
    }

    public static final class JmAddGreetContentReq extends MessageNano {
        private static volatile JmAddGreetContentReq[] _emptyArray;

        public static JmAddGreetContentReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAddGreetContentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;
        public String content;

        public JmAddGreetContentReq() {
            clear();
        }

        public JmAddGreetContentReq clear() {
            id = 0;
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!content.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, content);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            super.writeTo(output);
        }

        @Override
        public JmAddGreetContentReq mergeFrom(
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
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmAddGreetContentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAddGreetContentReq(), data);
        }

        public static JmAddGreetContentReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAddGreetContentReq().mergeFrom(input);
        }
    }

    public static final class JmAddGreetContentRes extends MessageNano {
        private static volatile JmAddGreetContentRes[] _emptyArray;

        public static JmAddGreetContentRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAddGreetContentRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;

        public JmAddGreetContentRes() {
            clear();
        }

        public JmAddGreetContentRes clear() {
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
        public JmAddGreetContentRes mergeFrom(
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

        public static JmAddGreetContentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAddGreetContentRes(), data);
        }

        public static JmAddGreetContentRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAddGreetContentRes().mergeFrom(input);
        }
    }

    public static final class JmAddIntimateSlotReq extends MessageNano {
        private static volatile JmAddIntimateSlotReq[] _emptyArray;

        public static JmAddIntimateSlotReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAddIntimateSlotReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmAddIntimateSlotReq() {
            clear();
        }

        public JmAddIntimateSlotReq clear() {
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
        public JmAddIntimateSlotReq mergeFrom(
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

        public static JmAddIntimateSlotReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAddIntimateSlotReq(), data);
        }

        public static JmAddIntimateSlotReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAddIntimateSlotReq().mergeFrom(input);
        }
    }

    public static final class JmAddIntimateSlotRes extends MessageNano {
        private static volatile JmAddIntimateSlotRes[] _emptyArray;

        public static JmAddIntimateSlotRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAddIntimateSlotRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmAddIntimateSlotRes() {
            clear();
        }

        public JmAddIntimateSlotRes clear() {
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
        public JmAddIntimateSlotRes mergeFrom(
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

        public static JmAddIntimateSlotRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAddIntimateSlotRes(), data);
        }

        public static JmAddIntimateSlotRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAddIntimateSlotRes().mergeFrom(input);
        }
    }

    public static final class JmApplyIntimateReq extends MessageNano {
        private static volatile JmApplyIntimateReq[] _emptyArray;

        public static JmApplyIntimateReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmApplyIntimateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int type;
        public int type2;

        public JmApplyIntimateReq() {
            clear();
        }

        public JmApplyIntimateReq clear() {
            playerId = 0L;
            type = 0;
            type2 = 0;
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
            if (type2 != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, type2);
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
            if (type2 != 0) {
                output.writeInt32(3, type2);
            }
            super.writeTo(output);
        }

        @Override
        public JmApplyIntimateReq mergeFrom(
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
                    case 24: {
                        type2 = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmApplyIntimateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmApplyIntimateReq(), data);
        }

        public static JmApplyIntimateReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmApplyIntimateReq().mergeFrom(input);
        }
    }

    public static final class JmApplyIntimateRes extends MessageNano {
        private static volatile JmApplyIntimateRes[] _emptyArray;

        public static JmApplyIntimateRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmApplyIntimateRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmApplyIntimateRes() {
            clear();
        }

        public JmApplyIntimateRes clear() {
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
        public JmApplyIntimateRes mergeFrom(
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

        public static JmApplyIntimateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmApplyIntimateRes(), data);
        }

        public static JmApplyIntimateRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmApplyIntimateRes().mergeFrom(input);
        }
    }

    public static final class JmBroadcastGreet extends MessageNano {
        private static volatile JmBroadcastGreet[] _emptyArray;

        public static JmBroadcastGreet[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastGreet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String content;
        public long roomId;
        public long playerId;

        public JmBroadcastGreet() {
            clear();
        }

        public JmBroadcastGreet clear() {
            content = "";
            roomId = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!content.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, roomId);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) {
                output.writeString(1, content);
            }
            if (roomId != 0L) {
                output.writeInt64(2, roomId);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastGreet mergeFrom(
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
                        roomId = input.readInt64();
                        break;
                    }
                    case 24: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastGreet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastGreet(), data);
        }

        public static JmBroadcastGreet parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastGreet().mergeFrom(input);
        }
    }

    public static final class JmBroadcastIntimateLevel extends MessageNano {
        private static volatile JmBroadcastIntimateLevel[] _emptyArray;

        public static JmBroadcastIntimateLevel[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastIntimateLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long friendId;
        public String friendName;
        public String playerName;
        public int expLevel;
        public long playerId;

        public JmBroadcastIntimateLevel() {
            clear();
        }

        public JmBroadcastIntimateLevel clear() {
            friendId = 0L;
            friendName = "";
            playerName = "";
            expLevel = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friendId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, friendId);
            }
            if (!friendName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, friendName);
            }
            if (!playerName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, playerName);
            }
            if (expLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, expLevel);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friendId != 0L) {
                output.writeInt64(1, friendId);
            }
            if (!friendName.equals("")) {
                output.writeString(2, friendName);
            }
            if (!playerName.equals("")) {
                output.writeString(3, playerName);
            }
            if (expLevel != 0) {
                output.writeInt32(4, expLevel);
            }
            if (playerId != 0L) {
                output.writeInt64(5, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastIntimateLevel mergeFrom(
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
                        friendId = input.readInt64();
                        break;
                    }
                    case 18: {
                        friendName = input.readString();
                        break;
                    }
                    case 26: {
                        playerName = input.readString();
                        break;
                    }
                    case 32: {
                        expLevel = input.readInt32();
                        break;
                    }
                    case 40: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastIntimateLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastIntimateLevel(), data);
        }

        public static JmBroadcastIntimateLevel parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastIntimateLevel().mergeFrom(input);
        }
    }

    public static final class JmBroadcastIntimateVal extends MessageNano {
        private static volatile JmBroadcastIntimateVal[] _emptyArray;

        public static JmBroadcastIntimateVal[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastIntimateVal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String content;

        public JmBroadcastIntimateVal() {
            clear();
        }

        public JmBroadcastIntimateVal clear() {
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!content.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.equals("")) {
                output.writeString(1, content);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastIntimateVal mergeFrom(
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
                }
            }
        }

        public static JmBroadcastIntimateVal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastIntimateVal(), data);
        }

        public static JmBroadcastIntimateVal parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastIntimateVal().mergeFrom(input);
        }
    }

    public static final class JmBroadcastNovice extends MessageNano {
        private static volatile JmBroadcastNovice[] _emptyArray;

        public static JmBroadcastNovice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastNovice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNovice[] list;
        public int expireTime;

        public JmBroadcastNovice() {
            clear();
        }

        public JmBroadcastNovice clear() {
            list = JmNovice.emptyArray();
            expireTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmNovice element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (expireTime != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, expireTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmNovice element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (expireTime != 0) {
                output.writeInt32(2, expireTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastNovice mergeFrom(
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
                        JmNovice[] newArray = new JmNovice[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNovice();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmNovice();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 16: {
                        expireTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastNovice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastNovice(), data);
        }

        public static JmBroadcastNovice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastNovice().mergeFrom(input);
        }
    }

    public static final class JmBuyIntimateGoodsReq extends MessageNano {
        private static volatile JmBuyIntimateGoodsReq[] _emptyArray;

        public static JmBuyIntimateGoodsReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyIntimateGoodsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public long intimateId;
        public long goodsId;
        public long goodsBuyId;
        public int expPrice;
        public int goldPrice;

        public JmBuyIntimateGoodsReq() {
            clear();
        }

        public JmBuyIntimateGoodsReq clear() {
            playerId = 0L;
            intimateId = 0L;
            goodsId = 0L;
            goodsBuyId = 0L;
            expPrice = 0;
            goldPrice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (intimateId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, intimateId);
            }
            if (goodsId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, goodsId);
            }
            if (goodsBuyId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, goodsBuyId);
            }
            if (expPrice != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, expPrice);
            }
            if (goldPrice != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, goldPrice);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (intimateId != 0L) {
                output.writeInt64(2, intimateId);
            }
            if (goodsId != 0L) {
                output.writeInt64(3, goodsId);
            }
            if (goodsBuyId != 0L) {
                output.writeInt64(4, goodsBuyId);
            }
            if (expPrice != 0) {
                output.writeInt32(5, expPrice);
            }
            if (goldPrice != 0) {
                output.writeInt32(6, goldPrice);
            }
            super.writeTo(output);
        }

        @Override
        public JmBuyIntimateGoodsReq mergeFrom(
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
                        intimateId = input.readInt64();
                        break;
                    }
                    case 24: {
                        goodsId = input.readInt64();
                        break;
                    }
                    case 32: {
                        goodsBuyId = input.readInt64();
                        break;
                    }
                    case 40: {
                        expPrice = input.readInt32();
                        break;
                    }
                    case 48: {
                        goldPrice = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBuyIntimateGoodsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyIntimateGoodsReq(), data);
        }

        public static JmBuyIntimateGoodsReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyIntimateGoodsReq().mergeFrom(input);
        }
    }

    public static final class JmBuyIntimateGoodsRes extends MessageNano {
        private static volatile JmBuyIntimateGoodsRes[] _emptyArray;

        public static JmBuyIntimateGoodsRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyIntimateGoodsRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBuyIntimateGoodsRes() {
            clear();
        }

        public JmBuyIntimateGoodsRes clear() {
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
        public JmBuyIntimateGoodsRes mergeFrom(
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

        public static JmBuyIntimateGoodsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyIntimateGoodsRes(), data);
        }

        public static JmBuyIntimateGoodsRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyIntimateGoodsRes().mergeFrom(input);
        }
    }

    public static final class JmCancelGreetReq extends MessageNano {
        private static volatile JmCancelGreetReq[] _emptyArray;

        public static JmCancelGreetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCancelGreetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCancelGreetReq() {
            clear();
        }

        public JmCancelGreetReq clear() {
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
        public JmCancelGreetReq mergeFrom(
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

        public static JmCancelGreetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCancelGreetReq(), data);
        }

        public static JmCancelGreetReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCancelGreetReq().mergeFrom(input);
        }
    }

    public static final class JmCancelGreetRes extends MessageNano {
        private static volatile JmCancelGreetRes[] _emptyArray;

        public static JmCancelGreetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCancelGreetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCancelGreetRes() {
            clear();
        }

        public JmCancelGreetRes clear() {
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
        public JmCancelGreetRes mergeFrom(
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

        public static JmCancelGreetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCancelGreetRes(), data);
        }

        public static JmCancelGreetRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCancelGreetRes().mergeFrom(input);
        }
    }

    public static final class JmCheckFReq extends MessageNano {
        private static volatile JmCheckFReq[] _emptyArray;

        public static JmCheckFReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCheckFReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCheckFReq() {
            clear();
        }

        public JmCheckFReq clear() {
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
        public JmCheckFReq mergeFrom(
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

        public static JmCheckFReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCheckFReq(), data);
        }

        public static JmCheckFReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCheckFReq().mergeFrom(input);
        }
    }

    public static final class JmCheckFRes extends MessageNano {
        private static volatile JmCheckFRes[] _emptyArray;

        public static JmCheckFRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCheckFRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IdType[] idType;

        public JmCheckFRes() {
            clear();
        }

        public JmCheckFRes clear() {
            idType = IdType.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (idType != null && idType.length > 0) {
                for (IdType element : idType) {
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (idType != null && idType.length > 0) {
                for (IdType element : idType) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmCheckFRes mergeFrom(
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
                        int i = idType == null ? 0 : idType.length;
                        IdType[] newArray = new IdType[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(idType, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new IdType();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new IdType();
                        input.readMessage(newArray[i]);
                        idType = newArray;
                        break;
                    }
                }
            }
        }

        public static JmCheckFRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCheckFRes(), data);
        }

        public static JmCheckFRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmCheckFRes().mergeFrom(input);
        }

        /**
         * One checked friend and its relation type. Field numbers: friendId 1, type 2.
         */
        public static final class IdType extends MessageNano {
            private static volatile IdType[] _emptyArray;
            public long friendId;
            public int type;

            public static IdType[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IdType[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IdType() {
                clear();
            }

            public IdType clear() {
                friendId = 0L;
                type = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int _size = super.computeSerializedSize();
                if (friendId != 0L) {
                    _size += CodedOutputByteBufferNano.computeInt64Size(1, friendId);
                }
                if (type != 0) {
                    _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
                }
                return _size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (friendId != 0L) {
                    output.writeInt64(1, friendId);
                }
                if (type != 0) {
                    output.writeInt32(2, type);
                }
                super.writeTo(output);
            }

            @Override
            public IdType mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            friendId = input.readInt64();
                            break;
                        }
                        case 16: {
                            type = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }
    }

    public static final class JmDelGreetContentReq extends MessageNano {
        private static volatile JmDelGreetContentReq[] _emptyArray;

        public static JmDelGreetContentReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelGreetContentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;

        public JmDelGreetContentReq() {
            clear();
        }

        public JmDelGreetContentReq clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public JmDelGreetContentReq mergeFrom(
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
                        id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmDelGreetContentReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDelGreetContentReq(), data);
        }

        public static JmDelGreetContentReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDelGreetContentReq().mergeFrom(input);
        }
    }

    public static final class JmDelGreetContentRes extends MessageNano {
        private static volatile JmDelGreetContentRes[] _emptyArray;

        public static JmDelGreetContentRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelGreetContentRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDelGreetContentRes() {
            clear();
        }

        public JmDelGreetContentRes clear() {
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
        public JmDelGreetContentRes mergeFrom(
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

        public static JmDelGreetContentRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDelGreetContentRes(), data);
        }

        public static JmDelGreetContentRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDelGreetContentRes().mergeFrom(input);
        }
    }

    public static final class JmDismissIntimateReq extends MessageNano {
        private static volatile JmDismissIntimateReq[] _emptyArray;

        public static JmDismissIntimateReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDismissIntimateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public JmDismissIntimateReq() {
            clear();
        }

        public JmDismissIntimateReq clear() {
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
        public JmDismissIntimateReq mergeFrom(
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

        public static JmDismissIntimateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDismissIntimateReq(), data);
        }

        public static JmDismissIntimateReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDismissIntimateReq().mergeFrom(input);
        }
    }

    public static final class JmDismissIntimateRes extends MessageNano {
        private static volatile JmDismissIntimateRes[] _emptyArray;

        public static JmDismissIntimateRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDismissIntimateRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDismissIntimateRes() {
            clear();
        }

        public JmDismissIntimateRes clear() {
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
        public JmDismissIntimateRes mergeFrom(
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

        public static JmDismissIntimateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDismissIntimateRes(), data);
        }

        public static JmDismissIntimateRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDismissIntimateRes().mergeFrom(input);
        }
    }

    public static final class JmFansListReq extends MessageNano {
        private static volatile JmFansListReq[] _emptyArray;

        public static JmFansListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFansListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int index;

        public JmFansListReq() {
            clear();
        }

        public JmFansListReq clear() {
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (index != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }

        @Override
        public JmFansListReq mergeFrom(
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
                        index = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmFansListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFansListReq(), data);
        }

        public static JmFansListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFansListReq().mergeFrom(input);
        }
    }

    public static final class JmFansListRes extends MessageNano {
        private static volatile JmFansListRes[] _emptyArray;

        public static JmFansListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFansListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // Field numbers: list 1, nextIndex 2 (the next page's start, negative when no page is left).
        public JmFriender[] list;
        public int nextIndex;

        public JmFansListRes() {
            clear();
        }

        public JmFansListRes clear() {
            list = JmFriender.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmFriender element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmFriender element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        public JmFansListRes mergeFrom(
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
                        JmFriender[] newArray = new JmFriender[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmFriender();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmFriender();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 16: {
                        nextIndex = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmFansListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFansListRes(), data);
        }

        public static JmFansListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFansListRes().mergeFrom(input);
        }
    }

    public static final class JmFansNumReq extends MessageNano {
        private static volatile JmFansNumReq[] _emptyArray;

        public static JmFansNumReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFansNumReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFansNumReq() {
            clear();
        }

        public JmFansNumReq clear() {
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
        public JmFansNumReq mergeFrom(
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

        public static JmFansNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFansNumReq(), data);
        }

        public static JmFansNumReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFansNumReq().mergeFrom(input);
        }
    }

    public static final class JmFansNumRes extends MessageNano {
        private static volatile JmFansNumRes[] _emptyArray;

        public static JmFansNumRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFansNumRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int fansNum;

        public JmFansNumRes() {
            clear();
        }

        public JmFansNumRes clear() {
            fansNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (fansNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, fansNum);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (fansNum != 0) {
                output.writeInt32(1, fansNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmFansNumRes mergeFrom(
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
                        fansNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmFansNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFansNumRes(), data);
        }

        public static JmFansNumRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFansNumRes().mergeFrom(input);
        }
    }

    public static final class JmFollowImMessage extends MessageNano {
        private static volatile JmFollowImMessage[] _emptyArray;

        public static JmFollowImMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFollowImMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String msg;
        public int toPlayerId;

        public JmFollowImMessage() {
            clear();
        }

        public JmFollowImMessage clear() {
            msg = "";
            toPlayerId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!msg.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, msg);
            }
            if (toPlayerId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, toPlayerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!msg.equals("")) {
                output.writeString(1, msg);
            }
            if (toPlayerId != 0) {
                output.writeInt32(2, toPlayerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmFollowImMessage mergeFrom(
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
                        msg = input.readString();
                        break;
                    }
                    case 16: {
                        toPlayerId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmFollowImMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFollowImMessage(), data);
        }

        public static JmFollowImMessage parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFollowImMessage().mergeFrom(input);
        }
    }

    public static final class JmFriendAliasReq extends MessageNano {
        private static volatile JmFriendAliasReq[] _emptyArray;

        public static JmFriendAliasReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendAliasReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public String name;

        public JmFriendAliasReq() {
            clear();
        }

        public JmFriendAliasReq clear() {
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
        public JmFriendAliasReq mergeFrom(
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

        public static JmFriendAliasReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendAliasReq(), data);
        }

        public static JmFriendAliasReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendAliasReq().mergeFrom(input);
        }
    }

    public static final class JmFriendBatchOperReq extends MessageNano {
        private static volatile JmFriendBatchOperReq[] _emptyArray;

        public static JmFriendBatchOperReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendBatchOperReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int oper;
        public long[] playerId;

        public JmFriendBatchOperReq() {
            clear();
        }

        public JmFriendBatchOperReq clear() {
            oper = 0;
            playerId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (oper != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, oper);
            }
            if (playerId != null && playerId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < playerId.length; i++) {
                    long element = playerId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * playerId.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (oper != 0) {
                output.writeInt32(1, oper);
            }
            if (playerId != null && playerId.length > 0) {
                for (int i = 0; i < playerId.length; i++) {
                    long element = playerId[i];
                    output.writeInt64(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmFriendBatchOperReq mergeFrom(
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
                        oper = input.readInt32();
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = playerId == null ? 0 : playerId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(playerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        playerId = newArray;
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
                        int i = playerId == null ? 0 : playerId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(playerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        playerId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static JmFriendBatchOperReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendBatchOperReq(), data);
        }

        public static JmFriendBatchOperReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendBatchOperReq().mergeFrom(input);
        }
    }

    public static final class JmFriendBatchOperRes extends MessageNano {
        private static volatile JmFriendBatchOperRes[] _emptyArray;

        public static JmFriendBatchOperRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendBatchOperRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFriender[] friend;

        public JmFriendBatchOperRes() {
            clear();
        }

        public JmFriendBatchOperRes clear() {
            friend = JmFriender.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friend != null && friend.length > 0) {
                for (int i = 0; i < friend.length; i++) {
                    JmFriender element = friend[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friend != null && friend.length > 0) {
                for (int i = 0; i < friend.length; i++) {
                    JmFriender element = friend[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmFriendBatchOperRes mergeFrom(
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
                        int i = friend == null ? 0 : friend.length;
                        JmFriender[] newArray = new JmFriender[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(friend, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmFriender();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmFriender();
                        input.readMessage(newArray[i]);
                        friend = newArray;
                        break;
                    }
                }
            }
        }

        public static JmFriendBatchOperRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendBatchOperRes(), data);
        }

        public static JmFriendBatchOperRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendBatchOperRes().mergeFrom(input);
        }
    }

    public static final class JmFriendCommonRes extends MessageNano {
        private static volatile JmFriendCommonRes[] _emptyArray;

        public static JmFriendCommonRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendCommonRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFriendCommonRes() {
            clear();
        }

        public JmFriendCommonRes clear() {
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
        public JmFriendCommonRes mergeFrom(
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

        public static JmFriendCommonRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendCommonRes(), data);
        }

        public static JmFriendCommonRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendCommonRes().mergeFrom(input);
        }
    }

    public static final class JmFriendListReq extends MessageNano {
        private static volatile JmFriendListReq[] _emptyArray;

        public static JmFriendListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public JmFriendListReq() {
            clear();
        }

        public JmFriendListReq clear() {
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
        public JmFriendListReq mergeFrom(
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

        public static JmFriendListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendListReq(), data);
        }

        public static JmFriendListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendListReq().mergeFrom(input);
        }
    }

    public static final class JmFriendListRes extends MessageNano {
        private static volatile JmFriendListRes[] _emptyArray;

        public static JmFriendListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFriender[] list;

        public JmFriendListRes() {
            clear();
        }

        public JmFriendListRes clear() {
            list = JmFriender.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmFriender element = list[i];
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
                    JmFriender element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmFriendListRes mergeFrom(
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
                        JmFriender[] newArray = new JmFriender[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmFriender();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmFriender();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmFriendListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendListRes(), data);
        }

        public static JmFriendListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendListRes().mergeFrom(input);
        }
    }

    public static final class JmFriendOperReq extends MessageNano {
        private static volatile JmFriendOperReq[] _emptyArray;

        public static JmFriendOperReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendOperReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public int oper;

        public JmFriendOperReq() {
            clear();
        }

        public JmFriendOperReq clear() {
            id = 0L;
            oper = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (oper != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, oper);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (oper != 0) {
                output.writeInt32(2, oper);
            }
            super.writeTo(output);
        }

        @Override
        public JmFriendOperReq mergeFrom(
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
                        oper = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmFriendOperReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendOperReq(), data);
        }

        public static JmFriendOperReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendOperReq().mergeFrom(input);
        }
    }

    public static final class JmFriendOperRes extends MessageNano {
        private static volatile JmFriendOperRes[] _emptyArray;

        public static JmFriendOperRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendOperRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFriender friend;

        public JmFriendOperRes() {
            clear();
        }

        public JmFriendOperRes clear() {
            friend = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friend != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, friend);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friend != null) {
                output.writeMessage(1, friend);
            }
            super.writeTo(output);
        }

        @Override
        public JmFriendOperRes mergeFrom(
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
                        if (friend == null) {
                            friend = new JmFriender();
                        }
                        input.readMessage(friend);
                        break;
                    }
                }
            }
        }

        public static JmFriendOperRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendOperRes(), data);
        }

        public static JmFriendOperRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendOperRes().mergeFrom(input);
        }
    }

    public static final class JmFriender extends MessageNano {
        private static volatile JmFriender[] _emptyArray;

        public static JmFriender[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriender[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public int type;
        public String alias;
        public int sex;
        public String icon;
        public int created;
        public boolean online;
        public long roomId;
        public String signature;
        public String name;
        public long[] usersPrivilegeId;
        public int operType;

        public JmFriender() {
            clear();
        }

        public JmFriender clear() {
            id = 0L;
            type = 0;
            alias = "";
            sex = 0;
            icon = "";
            created = 0;
            online = false;
            roomId = 0L;
            signature = "";
            name = "";
            usersPrivilegeId = WireFormatNano.EMPTY_LONG_ARRAY;
            operType = 0;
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
            if (!alias.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, alias);
            }
            if (sex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, sex);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, icon);
            }
            if (created != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, created);
            }
            if (online) {
                _size += CodedOutputByteBufferNano.computeBoolSize(7, online);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(8, roomId);
            }
            if (!signature.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(9, signature);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, name);
            }
            if (usersPrivilegeId != null && usersPrivilegeId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < usersPrivilegeId.length; i++) {
                    long element = usersPrivilegeId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * usersPrivilegeId.length;
            }
            if (operType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(12, operType);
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
            if (!alias.equals("")) {
                output.writeString(3, alias);
            }
            if (sex != 0) {
                output.writeInt32(4, sex);
            }
            if (!icon.equals("")) {
                output.writeString(5, icon);
            }
            if (created != 0) {
                output.writeInt32(6, created);
            }
            if (online) {
                output.writeBool(7, online);
            }
            if (roomId != 0L) {
                output.writeInt64(8, roomId);
            }
            if (!signature.equals("")) {
                output.writeString(9, signature);
            }
            if (!name.equals("")) {
                output.writeString(10, name);
            }
            if (usersPrivilegeId != null && usersPrivilegeId.length > 0) {
                for (int i = 0; i < usersPrivilegeId.length; i++) {
                    long element = usersPrivilegeId[i];
                    output.writeInt64(11, element);
                }
            }
            if (operType != 0) {
                output.writeInt32(12, operType);
            }
            super.writeTo(output);
        }

        @Override
        public JmFriender mergeFrom(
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
                        alias = input.readString();
                        break;
                    }
                    case 32: {
                        sex = input.readInt32();
                        break;
                    }
                    case 42: {
                        icon = input.readString();
                        break;
                    }
                    case 48: {
                        created = input.readInt32();
                        break;
                    }
                    case 56: {
                        online = input.readBool();
                        break;
                    }
                    case 64: {
                        roomId = input.readInt64();
                        break;
                    }
                    case 74: {
                        signature = input.readString();
                        break;
                    }
                    case 82: {
                        name = input.readString();
                        break;
                    }
                    case 88: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                        int i = usersPrivilegeId == null ? 0 : usersPrivilegeId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(usersPrivilegeId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        usersPrivilegeId = newArray;
                        break;
                    }
                    case 90: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = usersPrivilegeId == null ? 0 : usersPrivilegeId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(usersPrivilegeId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        usersPrivilegeId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 96: {
                        operType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmFriender parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriender(), data);
        }

        public static JmFriender parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriender().mergeFrom(input);
        }
    }

    public static final class JmFriendsUnFollowReq extends MessageNano {
        private static volatile JmFriendsUnFollowReq[] _emptyArray;

        public static JmFriendsUnFollowReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendsUnFollowReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long[] id;

        public JmFriendsUnFollowReq() {
            clear();
        }

        public JmFriendsUnFollowReq clear() {
            id = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != null && id.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < id.length; i++) {
                    long element = id[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * id.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != null && id.length > 0) {
                for (int i = 0; i < id.length; i++) {
                    long element = id[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmFriendsUnFollowReq mergeFrom(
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
                        int i = id == null ? 0 : id.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(id, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        id = newArray;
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
                        int i = id == null ? 0 : id.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(id, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        id = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static JmFriendsUnFollowReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendsUnFollowReq(), data);
        }

        public static JmFriendsUnFollowReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendsUnFollowReq().mergeFrom(input);
        }
    }

    public static final class JmFriendsUnFollowRes extends MessageNano {
        private static volatile JmFriendsUnFollowRes[] _emptyArray;

        public static JmFriendsUnFollowRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFriendsUnFollowRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFriendsUnFollowRes() {
            clear();
        }

        public JmFriendsUnFollowRes clear() {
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
        public JmFriendsUnFollowRes mergeFrom(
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

        public static JmFriendsUnFollowRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFriendsUnFollowRes(), data);
        }

        public static JmFriendsUnFollowRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmFriendsUnFollowRes().mergeFrom(input);
        }
    }

    public static final class JmGetFriendRelReq extends MessageNano {
        private static volatile JmGetFriendRelReq[] _emptyArray;

        public static JmGetFriendRelReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetFriendRelReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public long targetId;

        public JmGetFriendRelReq() {
            clear();
        }

        public JmGetFriendRelReq clear() {
            playerId = 0L;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (targetId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, targetId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (targetId != 0L) {
                output.writeInt64(2, targetId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetFriendRelReq mergeFrom(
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
                        targetId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmGetFriendRelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetFriendRelReq(), data);
        }

        public static JmGetFriendRelReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetFriendRelReq().mergeFrom(input);
        }
    }

    public static final class JmGetFriendRelRes extends MessageNano {
        private static volatile JmGetFriendRelRes[] _emptyArray;

        public static JmGetFriendRelRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetFriendRelRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int friendType;

        public JmGetFriendRelRes() {
            clear();
        }

        public JmGetFriendRelRes clear() {
            friendType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friendType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, friendType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friendType != 0) {
                output.writeInt32(1, friendType);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetFriendRelRes mergeFrom(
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
                        friendType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGetFriendRelRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetFriendRelRes(), data);
        }

        public static JmGetFriendRelRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetFriendRelRes().mergeFrom(input);
        }
    }

    public static final class JmGetIntimateRecordReq extends MessageNano {
        private static volatile JmGetIntimateRecordReq[] _emptyArray;

        public static JmGetIntimateRecordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetIntimateRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int page;
        public int pageSize;

        public JmGetIntimateRecordReq() {
            clear();
        }

        public JmGetIntimateRecordReq clear() {
            page = 0;
            pageSize = 0;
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
            super.writeTo(output);
        }

        @Override
        public JmGetIntimateRecordReq mergeFrom(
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
                }
            }
        }

        public static JmGetIntimateRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetIntimateRecordReq(), data);
        }

        public static JmGetIntimateRecordReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetIntimateRecordReq().mergeFrom(input);
        }
    }

    public static final class JmGetIntimateRecordRes extends MessageNano {
        private static volatile JmGetIntimateRecordRes[] _emptyArray;

        public static JmGetIntimateRecordRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetIntimateRecordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmIntimateLog[] list;

        public JmGetIntimateRecordRes() {
            clear();
        }

        public JmGetIntimateRecordRes clear() {
            list = JmIntimateLog.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmIntimateLog element = list[i];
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
                    JmIntimateLog element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetIntimateRecordRes mergeFrom(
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
                        JmIntimateLog[] newArray = new JmIntimateLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmIntimateLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmIntimateLog();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGetIntimateRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetIntimateRecordRes(), data);
        }

        public static JmGetIntimateRecordRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetIntimateRecordRes().mergeFrom(input);
        }
    }

    public static final class JmGoods extends MessageNano {
        private static volatile JmGoods[] _emptyArray;

        public static JmGoods[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGoods[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGoods() {
            clear();
        }

        public JmGoods clear() {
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
        public JmGoods mergeFrom(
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

        public static JmGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGoods(), data);
        }

        public static JmGoods parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGoods().mergeFrom(input);
        }
    }

    public static final class JmGreetContentListReq extends MessageNano {
        private static volatile JmGreetContentListReq[] _emptyArray;

        public static JmGreetContentListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGreetContentListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGreetContentListReq() {
            clear();
        }

        public JmGreetContentListReq clear() {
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
        public JmGreetContentListReq mergeFrom(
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

        public static JmGreetContentListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGreetContentListReq(), data);
        }

        public static JmGreetContentListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGreetContentListReq().mergeFrom(input);
        }
    }

    public static final class JmGreetContentListRes extends MessageNano {
        private static volatile JmGreetContentListRes[] _emptyArray;

        public static JmGreetContentListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGreetContentListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int customSize;
        public Map<Integer, String> list;
        public String[] systemContent;

        public JmGreetContentListRes() {
            clear();
        }

        public JmGreetContentListRes clear() {
            customSize = 0;
            list = null;
            systemContent = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (customSize != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, customSize);
            }
            if (list != null) {
                _size += InternalNano.computeMapFieldSize(list, 2, 5, 9);
            }
            if (systemContent != null && systemContent.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < systemContent.length; i++) {
                    String element = systemContent[i];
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
            if (customSize != 0) {
                output.writeInt32(1, customSize);
            }
            if (list != null) {
                InternalNano.serializeMapField(output, list, 2, 5, 9);
            }
            if (systemContent != null && systemContent.length > 0) {
                for (int i = 0; i < systemContent.length; i++) {
                    String element = systemContent[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGreetContentListRes mergeFrom(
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
                    case 8: {
                        customSize = input.readInt32();
                        break;
                    }
                    case 18: {
                        list = InternalNano.mergeMapEntry(input, list, mapFactory, 5, 9, null, 8, 18);
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = systemContent == null ? 0 : systemContent.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(systemContent, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        systemContent = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGreetContentListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGreetContentListRes(), data);
        }

        public static JmGreetContentListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGreetContentListRes().mergeFrom(input);
        }
    }

    public static final class JmIntimateApplyNotice extends MessageNano {
        private static volatile JmIntimateApplyNotice[] _emptyArray;

        public static JmIntimateApplyNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateApplyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean agree;

        public JmIntimateApplyNotice() {
            clear();
        }

        public JmIntimateApplyNotice clear() {
            agree = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (agree) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, agree);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (agree) {
                output.writeBool(1, agree);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateApplyNotice mergeFrom(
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
                        agree = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmIntimateApplyNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateApplyNotice(), data);
        }

        public static JmIntimateApplyNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateApplyNotice().mergeFrom(input);
        }
    }

    public static final class JmIntimateConfExt extends MessageNano {
        private static volatile JmIntimateConfExt[] _emptyArray;

        public static JmIntimateConfExt[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateConfExt[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String listTitleTextColor;
        public String listHeadImageFrameUrl;
        public String listThemeColor;
        public String name;
        public String listValuesTextColor;
        public String listProgressLightColor;
        public String listBackImageUrl;
        public String animationSourceUrl;
        public boolean titleCanChange;
        public String everBackImageUrl;

        public JmIntimateConfExt() {
            clear();
        }

        public JmIntimateConfExt clear() {
            listTitleTextColor = "";
            listHeadImageFrameUrl = "";
            listThemeColor = "";
            name = "";
            listValuesTextColor = "";
            listProgressLightColor = "";
            listBackImageUrl = "";
            animationSourceUrl = "";
            titleCanChange = false;
            everBackImageUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!listTitleTextColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, listTitleTextColor);
            }
            if (!listHeadImageFrameUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, listHeadImageFrameUrl);
            }
            if (!listThemeColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, listThemeColor);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (!listValuesTextColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, listValuesTextColor);
            }
            if (!listProgressLightColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, listProgressLightColor);
            }
            if (!listBackImageUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, listBackImageUrl);
            }
            if (!animationSourceUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, animationSourceUrl);
            }
            if (titleCanChange) {
                _size += CodedOutputByteBufferNano.computeBoolSize(9, titleCanChange);
            }
            if (!everBackImageUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, everBackImageUrl);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!listTitleTextColor.equals("")) {
                output.writeString(1, listTitleTextColor);
            }
            if (!listHeadImageFrameUrl.equals("")) {
                output.writeString(2, listHeadImageFrameUrl);
            }
            if (!listThemeColor.equals("")) {
                output.writeString(3, listThemeColor);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (!listValuesTextColor.equals("")) {
                output.writeString(5, listValuesTextColor);
            }
            if (!listProgressLightColor.equals("")) {
                output.writeString(6, listProgressLightColor);
            }
            if (!listBackImageUrl.equals("")) {
                output.writeString(7, listBackImageUrl);
            }
            if (!animationSourceUrl.equals("")) {
                output.writeString(8, animationSourceUrl);
            }
            if (titleCanChange) {
                output.writeBool(9, titleCanChange);
            }
            if (!everBackImageUrl.equals("")) {
                output.writeString(10, everBackImageUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateConfExt mergeFrom(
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
                        listTitleTextColor = input.readString();
                        break;
                    }
                    case 18: {
                        listHeadImageFrameUrl = input.readString();
                        break;
                    }
                    case 26: {
                        listThemeColor = input.readString();
                        break;
                    }
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    case 42: {
                        listValuesTextColor = input.readString();
                        break;
                    }
                    case 50: {
                        listProgressLightColor = input.readString();
                        break;
                    }
                    case 58: {
                        listBackImageUrl = input.readString();
                        break;
                    }
                    case 66: {
                        animationSourceUrl = input.readString();
                        break;
                    }
                    case 72: {
                        titleCanChange = input.readBool();
                        break;
                    }
                    case 82: {
                        everBackImageUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmIntimateConfExt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateConfExt(), data);
        }

        public static JmIntimateConfExt parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateConfExt().mergeFrom(input);
        }
    }

    public static final class JmIntimateFriend extends MessageNano {
        private static volatile JmIntimateFriend[] _emptyArray;

        public static JmIntimateFriend[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateFriend[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long friendId;
        public int type;
        public String friendName;
        public int type2;
        public String intimateTitle;
        public int expLevel;
        public int nextLevelExp;
        public long exp;
        public long roomTime;
        public long intimateVal;
        public String friendIcon;

        public JmIntimateFriend() {
            clear();
        }

        public JmIntimateFriend clear() {
            friendId = 0L;
            type = 0;
            friendName = "";
            type2 = 0;
            intimateTitle = "";
            expLevel = 0;
            nextLevelExp = 0;
            exp = 0L;
            roomTime = 0L;
            intimateVal = 0L;
            friendIcon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friendId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, friendId);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!friendName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, friendName);
            }
            if (type2 != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, type2);
            }
            if (!intimateTitle.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, intimateTitle);
            }
            if (expLevel != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, expLevel);
            }
            if (nextLevelExp != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, nextLevelExp);
            }
            if (exp != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(8, exp);
            }
            if (roomTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(9, roomTime);
            }
            if (intimateVal != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(10, intimateVal);
            }
            if (!friendIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(11, friendIcon);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friendId != 0L) {
                output.writeInt64(1, friendId);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (!friendName.equals("")) {
                output.writeString(3, friendName);
            }
            if (type2 != 0) {
                output.writeInt32(4, type2);
            }
            if (!intimateTitle.equals("")) {
                output.writeString(5, intimateTitle);
            }
            if (expLevel != 0) {
                output.writeInt32(6, expLevel);
            }
            if (nextLevelExp != 0) {
                output.writeInt32(7, nextLevelExp);
            }
            if (exp != 0L) {
                output.writeInt64(8, exp);
            }
            if (roomTime != 0L) {
                output.writeInt64(9, roomTime);
            }
            if (intimateVal != 0L) {
                output.writeInt64(10, intimateVal);
            }
            if (!friendIcon.equals("")) {
                output.writeString(11, friendIcon);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateFriend mergeFrom(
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
                        friendId = input.readInt64();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                    case 26: {
                        friendName = input.readString();
                        break;
                    }
                    case 32: {
                        type2 = input.readInt32();
                        break;
                    }
                    case 42: {
                        intimateTitle = input.readString();
                        break;
                    }
                    case 48: {
                        expLevel = input.readInt32();
                        break;
                    }
                    case 56: {
                        nextLevelExp = input.readInt32();
                        break;
                    }
                    case 64: {
                        exp = input.readInt64();
                        break;
                    }
                    case 72: {
                        roomTime = input.readInt64();
                        break;
                    }
                    case 80: {
                        intimateVal = input.readInt64();
                        break;
                    }
                    case 90: {
                        friendIcon = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmIntimateFriend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateFriend(), data);
        }

        public static JmIntimateFriend parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateFriend().mergeFrom(input);
        }
    }

    public static final class JmIntimateFriendBC extends MessageNano {
        private static volatile JmIntimateFriendBC[] _emptyArray;

        public static JmIntimateFriendBC[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateFriendBC[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmIntimateMsg msg;

        public JmIntimateFriendBC() {
            clear();
        }

        public JmIntimateFriendBC clear() {
            msg = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (msg != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msg != null) {
                output.writeMessage(1, msg);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateFriendBC mergeFrom(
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
                        if (msg == null) {
                            msg = new JmIntimateMsg();
                        }
                        input.readMessage(msg);
                        break;
                    }
                }
            }
        }

        public static JmIntimateFriendBC parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateFriendBC(), data);
        }

        public static JmIntimateFriendBC parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateFriendBC().mergeFrom(input);
        }
    }

    public static final class JmIntimateListReq extends MessageNano {
        private static volatile JmIntimateListReq[] _emptyArray;

        public static JmIntimateListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public JmIntimateListReq() {
            clear();
        }

        public JmIntimateListReq clear() {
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
        public JmIntimateListReq mergeFrom(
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

        public static JmIntimateListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateListReq(), data);
        }

        public static JmIntimateListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateListReq().mergeFrom(input);
        }
    }

    public static final class JmIntimateLog extends MessageNano {
        private static volatile JmIntimateLog[] _emptyArray;

        public static JmIntimateLog[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long friendId;
        public int type;
        public String friendIcon;
        public String friendName;
        public long applyAt;
        public long dismissAt;
        public long roomTime;

        public JmIntimateLog() {
            clear();
        }

        public JmIntimateLog clear() {
            friendId = 0L;
            type = 0;
            friendIcon = "";
            friendName = "";
            applyAt = 0L;
            dismissAt = 0L;
            roomTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friendId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, friendId);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!friendIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, friendIcon);
            }
            if (!friendName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, friendName);
            }
            if (applyAt != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, applyAt);
            }
            if (dismissAt != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, dismissAt);
            }
            if (roomTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, roomTime);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friendId != 0L) {
                output.writeInt64(1, friendId);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (!friendIcon.equals("")) {
                output.writeString(3, friendIcon);
            }
            if (!friendName.equals("")) {
                output.writeString(4, friendName);
            }
            if (applyAt != 0L) {
                output.writeInt64(5, applyAt);
            }
            if (dismissAt != 0L) {
                output.writeInt64(6, dismissAt);
            }
            if (roomTime != 0L) {
                output.writeInt64(7, roomTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateLog mergeFrom(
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
                        friendId = input.readInt64();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                    case 26: {
                        friendIcon = input.readString();
                        break;
                    }
                    case 34: {
                        friendName = input.readString();
                        break;
                    }
                    case 40: {
                        applyAt = input.readInt64();
                        break;
                    }
                    case 48: {
                        dismissAt = input.readInt64();
                        break;
                    }
                    case 56: {
                        roomTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmIntimateLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateLog(), data);
        }

        public static JmIntimateLog parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateLog().mergeFrom(input);
        }
    }

    public static final class JmIntimateMsg extends MessageNano {
        private static volatile JmIntimateMsg[] _emptyArray;

        public static JmIntimateMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public long friendId;
        public String playerName;
        public String friendName;
        public int type2;
        public String publicText;
        public String intimateText;

        public JmIntimateMsg() {
            clear();
        }

        public JmIntimateMsg clear() {
            playerId = 0L;
            friendId = 0L;
            playerName = "";
            friendName = "";
            type2 = 0;
            publicText = "";
            intimateText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (friendId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, friendId);
            }
            if (!playerName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, playerName);
            }
            if (!friendName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, friendName);
            }
            if (type2 != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(5, type2);
            }
            if (!publicText.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, publicText);
            }
            if (!intimateText.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, intimateText);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (friendId != 0L) {
                output.writeInt64(2, friendId);
            }
            if (!playerName.equals("")) {
                output.writeString(3, playerName);
            }
            if (!friendName.equals("")) {
                output.writeString(4, friendName);
            }
            if (type2 != 0) {
                output.writeInt32(5, type2);
            }
            if (!publicText.equals("")) {
                output.writeString(6, publicText);
            }
            if (!intimateText.equals("")) {
                output.writeString(7, intimateText);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateMsg mergeFrom(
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
                        friendId = input.readInt64();
                        break;
                    }
                    case 26: {
                        playerName = input.readString();
                        break;
                    }
                    case 34: {
                        friendName = input.readString();
                        break;
                    }
                    case 40: {
                        type2 = input.readInt32();
                        break;
                    }
                    case 50: {
                        publicText = input.readString();
                        break;
                    }
                    case 58: {
                        intimateText = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmIntimateMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateMsg(), data);
        }

        public static JmIntimateMsg parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateMsg().mergeFrom(input);
        }
    }

    public static final class JmIntimateStoreGoods extends MessageNano {
        private static volatile JmIntimateStoreGoods[] _emptyArray;

        public static JmIntimateStoreGoods[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateStoreGoods[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGoods[] goods;
        public long goodsId;

        public JmIntimateStoreGoods() {
            clear();
        }

        public JmIntimateStoreGoods clear() {
            goods = JmGoods.emptyArray();
            goodsId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (goods != null && goods.length > 0) {
                for (int i = 0; i < goods.length; i++) {
                    JmGoods element = goods[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (goodsId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, goodsId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (goods != null && goods.length > 0) {
                for (int i = 0; i < goods.length; i++) {
                    JmGoods element = goods[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (goodsId != 0L) {
                output.writeInt64(2, goodsId);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateStoreGoods mergeFrom(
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
                        int i = goods == null ? 0 : goods.length;
                        JmGoods[] newArray = new JmGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(goods, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmGoods();
                        input.readMessage(newArray[i]);
                        goods = newArray;
                        break;
                    }
                    case 16: {
                        goodsId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmIntimateStoreGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateStoreGoods(), data);
        }

        public static JmIntimateStoreGoods parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateStoreGoods().mergeFrom(input);
        }
    }

    public static final class JmIntimateStoreReq extends MessageNano {
        private static volatile JmIntimateStoreReq[] _emptyArray;

        public static JmIntimateStoreReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateStoreReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public long intimateId;

        public JmIntimateStoreReq() {
            clear();
        }

        public JmIntimateStoreReq clear() {
            playerId = 0L;
            intimateId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (intimateId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, intimateId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (intimateId != 0L) {
                output.writeInt64(2, intimateId);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateStoreReq mergeFrom(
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
                        intimateId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmIntimateStoreReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateStoreReq(), data);
        }

        public static JmIntimateStoreReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateStoreReq().mergeFrom(input);
        }
    }

    public static final class JmIntimateStoreRes extends MessageNano {
        private static volatile JmIntimateStoreRes[] _emptyArray;

        public static JmIntimateStoreRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateStoreRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long intimateId;
        public JmIntimateStoreGoods[] background;

        public JmIntimateStoreRes() {
            clear();
        }

        public JmIntimateStoreRes clear() {
            intimateId = 0L;
            background = JmIntimateStoreGoods.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (intimateId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, intimateId);
            }
            if (background != null && background.length > 0) {
                for (int i = 0; i < background.length; i++) {
                    JmIntimateStoreGoods element = background[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (intimateId != 0L) {
                output.writeInt64(1, intimateId);
            }
            if (background != null && background.length > 0) {
                for (int i = 0; i < background.length; i++) {
                    JmIntimateStoreGoods element = background[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateStoreRes mergeFrom(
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
                        intimateId = input.readInt64();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = background == null ? 0 : background.length;
                        JmIntimateStoreGoods[] newArray = new JmIntimateStoreGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(background, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmIntimateStoreGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmIntimateStoreGoods();
                        input.readMessage(newArray[i]);
                        background = newArray;
                        break;
                    }
                }
            }
        }

        public static JmIntimateStoreRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateStoreRes(), data);
        }

        public static JmIntimateStoreRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateStoreRes().mergeFrom(input);
        }
    }

    public static final class JmIntimateTitleReq extends MessageNano {
        private static volatile JmIntimateTitleReq[] _emptyArray;

        public static JmIntimateTitleReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateTitleReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public long friendId;
        public String title;

        public JmIntimateTitleReq() {
            clear();
        }

        public JmIntimateTitleReq clear() {
            playerId = 0L;
            friendId = 0L;
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (friendId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, friendId);
            }
            if (!title.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (friendId != 0L) {
                output.writeInt64(2, friendId);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateTitleReq mergeFrom(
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
                        friendId = input.readInt64();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmIntimateTitleReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateTitleReq(), data);
        }

        public static JmIntimateTitleReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateTitleReq().mergeFrom(input);
        }
    }

    public static final class JmIntimateTitleRes extends MessageNano {
        private static volatile JmIntimateTitleRes[] _emptyArray;

        public static JmIntimateTitleRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIntimateTitleRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmIntimateTitleRes() {
            clear();
        }

        public JmIntimateTitleRes clear() {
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
        public JmIntimateTitleRes mergeFrom(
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

        public static JmIntimateTitleRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIntimateTitleRes(), data);
        }

        public static JmIntimateTitleRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmIntimateTitleRes().mergeFrom(input);
        }
    }

    public static final class JmNovice extends MessageNano {
        private static volatile JmNovice[] _emptyArray;

        public static JmNovice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNovice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String playerName;
        public int sex;
        public String icon;
        public int playerId;

        public JmNovice() {
            clear();
        }

        public JmNovice clear() {
            playerName = "";
            sex = 0;
            icon = "";
            playerId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!playerName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, playerName);
            }
            if (sex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, sex);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, icon);
            }
            if (playerId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!playerName.equals("")) {
                output.writeString(1, playerName);
            }
            if (sex != 0) {
                output.writeInt32(2, sex);
            }
            if (!icon.equals("")) {
                output.writeString(3, icon);
            }
            if (playerId != 0) {
                output.writeInt32(4, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmNovice mergeFrom(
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
                        playerName = input.readString();
                        break;
                    }
                    case 16: {
                        sex = input.readInt32();
                        break;
                    }
                    case 26: {
                        icon = input.readString();
                        break;
                    }
                    case 32: {
                        playerId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmNovice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNovice(), data);
        }

        public static JmNovice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmNovice().mergeFrom(input);
        }
    }

    public static final class JmReplyGreetReq extends MessageNano {
        private static volatile JmReplyGreetReq[] _emptyArray;

        public static JmReplyGreetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReplyGreetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;

        public JmReplyGreetReq() {
            clear();
        }

        public JmReplyGreetReq clear() {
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
        public JmReplyGreetReq mergeFrom(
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

        public static JmReplyGreetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmReplyGreetReq(), data);
        }

        public static JmReplyGreetReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReplyGreetReq().mergeFrom(input);
        }
    }

    public static final class JmReplyGreetRes extends MessageNano {
        private static volatile JmReplyGreetRes[] _emptyArray;

        public static JmReplyGreetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReplyGreetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmReplyGreetRes() {
            clear();
        }

        public JmReplyGreetRes clear() {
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
        public JmReplyGreetRes mergeFrom(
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

        public static JmReplyGreetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmReplyGreetRes(), data);
        }

        public static JmReplyGreetRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReplyGreetRes().mergeFrom(input);
        }
    }

    public static final class JmReplyIntimateReq extends MessageNano {
        private static volatile JmReplyIntimateReq[] _emptyArray;

        public static JmReplyIntimateReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReplyIntimateReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public boolean agree;

        public JmReplyIntimateReq() {
            clear();
        }

        public JmReplyIntimateReq clear() {
            playerId = 0L;
            agree = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (agree) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, agree);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (agree) {
                output.writeBool(2, agree);
            }
            super.writeTo(output);
        }

        @Override
        public JmReplyIntimateReq mergeFrom(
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
                        agree = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmReplyIntimateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmReplyIntimateReq(), data);
        }

        public static JmReplyIntimateReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReplyIntimateReq().mergeFrom(input);
        }
    }

    public static final class JmReplyIntimateRes extends MessageNano {
        private static volatile JmReplyIntimateRes[] _emptyArray;

        public static JmReplyIntimateRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReplyIntimateRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmReplyIntimateRes() {
            clear();
        }

        public JmReplyIntimateRes clear() {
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
        public JmReplyIntimateRes mergeFrom(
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

        public static JmReplyIntimateRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmReplyIntimateRes(), data);
        }

        public static JmReplyIntimateRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReplyIntimateRes().mergeFrom(input);
        }
    }

    public static final class JmRoomNotice extends MessageNano {
        private static volatile JmRoomNotice[] _emptyArray;

        public static JmRoomNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public long roomId;

        public JmRoomNotice() {
            clear();
        }

        public JmRoomNotice clear() {
            playerId = 0L;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (roomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, roomId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (roomId != 0L) {
                output.writeInt64(2, roomId);
            }
            super.writeTo(output);
        }

        @Override
        public JmRoomNotice mergeFrom(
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
                        roomId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmRoomNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomNotice(), data);
        }

        public static JmRoomNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmRoomNotice().mergeFrom(input);
        }
    }

    public static final class JmSearchFriendReq extends MessageNano {
        private static volatile JmSearchFriendReq[] _emptyArray;

        public static JmSearchFriendReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchFriendReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int searchType;
        public int option;
        public String keyword;

        public JmSearchFriendReq() {
            clear();
        }

        public JmSearchFriendReq clear() {
            searchType = 0;
            option = 0;
            keyword = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (searchType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, searchType);
            }
            if (option != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, option);
            }
            if (!keyword.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, keyword);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (searchType != 0) {
                output.writeInt32(1, searchType);
            }
            if (option != 0) {
                output.writeInt32(2, option);
            }
            if (!keyword.equals("")) {
                output.writeString(3, keyword);
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchFriendReq mergeFrom(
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
                        searchType = input.readInt32();
                        break;
                    }
                    case 16: {
                        option = input.readInt32();
                        break;
                    }
                    case 26: {
                        keyword = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSearchFriendReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchFriendReq(), data);
        }

        public static JmSearchFriendReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchFriendReq().mergeFrom(input);
        }
    }

    public static final class JmSearchFriendRes extends MessageNano {
        private static volatile JmSearchFriendRes[] _emptyArray;

        public static JmSearchFriendRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchFriendRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSearchFriendResult[] list;
        public int searchType;

        public JmSearchFriendRes() {
            clear();
        }

        public JmSearchFriendRes clear() {
            list = JmSearchFriendResult.emptyArray();
            searchType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmSearchFriendResult element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (searchType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, searchType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmSearchFriendResult element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (searchType != 0) {
                output.writeInt32(2, searchType);
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchFriendRes mergeFrom(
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
                        JmSearchFriendResult[] newArray = new JmSearchFriendResult[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmSearchFriendResult();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmSearchFriendResult();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 16: {
                        searchType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSearchFriendRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchFriendRes(), data);
        }

        public static JmSearchFriendRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchFriendRes().mergeFrom(input);
        }
    }

    public static final class JmSearchFriendResult extends MessageNano {
        private static volatile JmSearchFriendResult[] _emptyArray;

        public static JmSearchFriendResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchFriendResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFriender[] friendList;
        public boolean hasMore;
        public int searchType;

        public JmSearchFriendResult() {
            clear();
        }

        public JmSearchFriendResult clear() {
            friendList = JmFriender.emptyArray();
            hasMore = false;
            searchType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (friendList != null && friendList.length > 0) {
                for (int i = 0; i < friendList.length; i++) {
                    JmFriender element = friendList[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (hasMore) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, hasMore);
            }
            if (searchType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, searchType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friendList != null && friendList.length > 0) {
                for (int i = 0; i < friendList.length; i++) {
                    JmFriender element = friendList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (hasMore) {
                output.writeBool(2, hasMore);
            }
            if (searchType != 0) {
                output.writeInt32(3, searchType);
            }
            super.writeTo(output);
        }

        @Override
        public JmSearchFriendResult mergeFrom(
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
                        int i = friendList == null ? 0 : friendList.length;
                        JmFriender[] newArray = new JmFriender[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(friendList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmFriender();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmFriender();
                        input.readMessage(newArray[i]);
                        friendList = newArray;
                        break;
                    }
                    case 16: {
                        hasMore = input.readBool();
                        break;
                    }
                    case 24: {
                        searchType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSearchFriendResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchFriendResult(), data);
        }

        public static JmSearchFriendResult parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSearchFriendResult().mergeFrom(input);
        }
    }

    public static final class JmUserSigReq extends MessageNano {
        private static volatile JmUserSigReq[] _emptyArray;

        public static JmUserSigReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserSigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmUserSigReq() {
            clear();
        }

        public JmUserSigReq clear() {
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
        public JmUserSigReq mergeFrom(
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

        public static JmUserSigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserSigReq(), data);
        }

        public static JmUserSigReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserSigReq().mergeFrom(input);
        }
    }

    public static final class JmUserSigRes extends MessageNano {
        private static volatile JmUserSigRes[] _emptyArray;

        public static JmUserSigRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUserSigRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String sig;

        public JmUserSigRes() {
            clear();
        }

        public JmUserSigRes clear() {
            sig = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!sig.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, sig);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sig.equals("")) {
                output.writeString(1, sig);
            }
            super.writeTo(output);
        }

        @Override
        public JmUserSigRes mergeFrom(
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
                        sig = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmUserSigRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUserSigRes(), data);
        }

        public static JmUserSigRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmUserSigRes().mergeFrom(input);
        }
    }

    public static final class NewGreetTaskReq extends MessageNano {
        private static volatile NewGreetTaskReq[] _emptyArray;

        public static NewGreetTaskReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewGreetTaskReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long anchorId;

        public NewGreetTaskReq() {
            clear();
        }

        public NewGreetTaskReq clear() {
            anchorId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (anchorId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, anchorId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (anchorId != 0L) {
                output.writeInt64(1, anchorId);
            }
            super.writeTo(output);
        }

        @Override
        public NewGreetTaskReq mergeFrom(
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
                        anchorId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static NewGreetTaskReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewGreetTaskReq(), data);
        }

        public static NewGreetTaskReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewGreetTaskReq().mergeFrom(input);
        }
    }

    public static final class NewGreetTaskRes extends MessageNano {
        private static volatile NewGreetTaskRes[] _emptyArray;

        public static NewGreetTaskRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewGreetTaskRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewGreetTaskRes() {
            clear();
        }

        public NewGreetTaskRes clear() {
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
        public NewGreetTaskRes mergeFrom(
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

        public static NewGreetTaskRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewGreetTaskRes(), data);
        }

        public static NewGreetTaskRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new NewGreetTaskRes().mergeFrom(input);
        }
    }

    public static final class PaymentLimitGiftListReq extends MessageNano {
        private static volatile PaymentLimitGiftListReq[] _emptyArray;

        public static PaymentLimitGiftListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentLimitGiftListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PaymentLimitGiftListReq() {
            clear();
        }

        public PaymentLimitGiftListReq clear() {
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
        public PaymentLimitGiftListReq mergeFrom(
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

        public static PaymentLimitGiftListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentLimitGiftListReq(), data);
        }

        public static PaymentLimitGiftListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PaymentLimitGiftListReq().mergeFrom(input);
        }
    }

    public static final class PaymentLimitGiftListRes extends MessageNano {
        private static volatile PaymentLimitGiftListRes[] _emptyArray;

        public static PaymentLimitGiftListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaymentLimitGiftListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int[] giftIds;

        public PaymentLimitGiftListRes() {
            clear();
        }

        public PaymentLimitGiftListRes clear() {
            giftIds = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (giftIds != null && giftIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftIds.length; i++) {
                    int element = giftIds[i];
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                _size += dataSize;
                _size += 1 * giftIds.length;
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftIds != null && giftIds.length > 0) {
                for (int i = 0; i < giftIds.length; i++) {
                    int element = giftIds[i];
                    output.writeInt32(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public PaymentLimitGiftListRes mergeFrom(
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
                        int i = giftIds == null ? 0 : giftIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        giftIds = newArray;
                        break;
                    }
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = giftIds == null ? 0 : giftIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        giftIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static PaymentLimitGiftListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaymentLimitGiftListRes(), data);
        }

        public static PaymentLimitGiftListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PaymentLimitGiftListRes().mergeFrom(input);
        }
    }

    public static final class QueryCarouselListReq extends MessageNano {
        private static volatile QueryCarouselListReq[] _emptyArray;

        public static QueryCarouselListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryCarouselListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long pairPlayer;

        public QueryCarouselListReq() {
            clear();
        }

        public QueryCarouselListReq clear() {
            pairPlayer = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (pairPlayer != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, pairPlayer);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (pairPlayer != 0L) {
                output.writeInt64(1, pairPlayer);
            }
            super.writeTo(output);
        }

        @Override
        public QueryCarouselListReq mergeFrom(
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
                        pairPlayer = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static QueryCarouselListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryCarouselListReq(), data);
        }

        public static QueryCarouselListReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryCarouselListReq().mergeFrom(input);
        }
    }

    public static final class QueryCarouselListRes extends MessageNano {
        private static volatile QueryCarouselListRes[] _emptyArray;

        public static QueryCarouselListRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryCarouselListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Carousel[] carousels;

        public QueryCarouselListRes() {
            clear();
        }

        public QueryCarouselListRes clear() {
            carousels = Carousel.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (carousels != null && carousels.length > 0) {
                for (int i = 0; i < carousels.length; i++) {
                    Carousel element = carousels[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (carousels != null && carousels.length > 0) {
                for (int i = 0; i < carousels.length; i++) {
                    Carousel element = carousels[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public QueryCarouselListRes mergeFrom(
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
                        int i = carousels == null ? 0 : carousels.length;
                        Carousel[] newArray = new Carousel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(carousels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Carousel();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Carousel();
                        input.readMessage(newArray[i]);
                        carousels = newArray;
                        break;
                    }
                }
            }
        }

        public static QueryCarouselListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryCarouselListRes(), data);
        }

        public static QueryCarouselListRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryCarouselListRes().mergeFrom(input);
        }
    }

    public static final class QueryInviteCandidatesReq extends MessageNano {
        private static volatile QueryInviteCandidatesReq[] _emptyArray;

        public static QueryInviteCandidatesReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryInviteCandidatesReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int page;
        public int scene;

        public QueryInviteCandidatesReq() {
            clear();
        }

        public QueryInviteCandidatesReq clear() {
            page = 0;
            scene = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            }
            if (scene != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, scene);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) {
                output.writeInt32(1, page);
            }
            if (scene != 0) {
                output.writeInt32(2, scene);
            }
            super.writeTo(output);
        }

        @Override
        public QueryInviteCandidatesReq mergeFrom(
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
                        scene = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static QueryInviteCandidatesReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryInviteCandidatesReq(), data);
        }

        public static QueryInviteCandidatesReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryInviteCandidatesReq().mergeFrom(input);
        }
    }

    public static final class QueryInviteCandidatesRes extends MessageNano {
        private static volatile QueryInviteCandidatesRes[] _emptyArray;

        public static QueryInviteCandidatesRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryInviteCandidatesRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InviteCandidate[] candidates;
        public boolean hasNext;

        public QueryInviteCandidatesRes() {
            clear();
        }

        public QueryInviteCandidatesRes clear() {
            candidates = InviteCandidate.emptyArray();
            hasNext = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (candidates != null && candidates.length > 0) {
                for (int i = 0; i < candidates.length; i++) {
                    InviteCandidate element = candidates[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (hasNext) {
                _size += CodedOutputByteBufferNano.computeBoolSize(2, hasNext);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (candidates != null && candidates.length > 0) {
                for (int i = 0; i < candidates.length; i++) {
                    InviteCandidate element = candidates[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (hasNext) {
                output.writeBool(2, hasNext);
            }
            super.writeTo(output);
        }

        @Override
        public QueryInviteCandidatesRes mergeFrom(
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
                        int i = candidates == null ? 0 : candidates.length;
                        InviteCandidate[] newArray = new InviteCandidate[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(candidates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new InviteCandidate();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new InviteCandidate();
                        input.readMessage(newArray[i]);
                        candidates = newArray;
                        break;
                    }
                    case 16: {
                        hasNext = input.readBool();
                        break;
                    }
                }
            }
        }

        public static QueryInviteCandidatesRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryInviteCandidatesRes(), data);
        }

        public static QueryInviteCandidatesRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryInviteCandidatesRes().mergeFrom(input);
        }
    }

    public static final class QueryPrivateSettingReq extends MessageNano {
        private static volatile QueryPrivateSettingReq[] _emptyArray;

        public static QueryPrivateSettingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPrivateSettingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long targetPlayerId;

        public QueryPrivateSettingReq() {
            clear();
        }

        public QueryPrivateSettingReq clear() {
            targetPlayerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (targetPlayerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, targetPlayerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (targetPlayerId != 0L) {
                output.writeInt64(1, targetPlayerId);
            }
            super.writeTo(output);
        }

        @Override
        public QueryPrivateSettingReq mergeFrom(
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
                        targetPlayerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static QueryPrivateSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPrivateSettingReq(), data);
        }

        public static QueryPrivateSettingReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryPrivateSettingReq().mergeFrom(input);
        }
    }

    public static final class QueryPrivateSettingRes extends MessageNano {
        private static volatile QueryPrivateSettingRes[] _emptyArray;

        public static QueryPrivateSettingRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPrivateSettingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int myOptions;
        public int privateOptions;

        public QueryPrivateSettingRes() {
            clear();
        }

        public QueryPrivateSettingRes clear() {
            myOptions = 0;
            privateOptions = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (myOptions != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, myOptions);
            }
            if (privateOptions != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, privateOptions);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (myOptions != 0) {
                output.writeInt32(1, myOptions);
            }
            if (privateOptions != 0) {
                output.writeInt32(2, privateOptions);
            }
            super.writeTo(output);
        }

        @Override
        public QueryPrivateSettingRes mergeFrom(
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
                        myOptions = input.readInt32();
                        break;
                    }
                    case 16: {
                        privateOptions = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static QueryPrivateSettingRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPrivateSettingRes(), data);
        }

        public static QueryPrivateSettingRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryPrivateSettingRes().mergeFrom(input);
        }
    }

    public static final class SamplePlayer extends MessageNano {
        private static volatile SamplePlayer[] _emptyArray;

        public static SamplePlayer[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SamplePlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean hadGreet;
        public String headerIcon;
        public String icon;
        public String nickName;
        public long playerId;
        public String url;

        public SamplePlayer() {
            clear();
        }

        public SamplePlayer clear() {
            hadGreet = false;
            headerIcon = "";
            icon = "";
            nickName = "";
            playerId = 0L;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (hadGreet) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, hadGreet);
            }
            if (!headerIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, headerIcon);
            }
            if (!icon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, icon);
            }
            if (!nickName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, nickName);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, playerId);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, url);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (hadGreet) {
                output.writeBool(1, hadGreet);
            }
            if (!headerIcon.equals("")) {
                output.writeString(2, headerIcon);
            }
            if (!icon.equals("")) {
                output.writeString(3, icon);
            }
            if (!nickName.equals("")) {
                output.writeString(4, nickName);
            }
            if (playerId != 0L) {
                output.writeInt64(5, playerId);
            }
            if (!url.equals("")) {
                output.writeString(6, url);
            }
            super.writeTo(output);
        }

        @Override
        public SamplePlayer mergeFrom(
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
                        hadGreet = input.readBool();
                        break;
                    }
                    case 18: {
                        headerIcon = input.readString();
                        break;
                    }
                    case 26: {
                        icon = input.readString();
                        break;
                    }
                    case 34: {
                        nickName = input.readString();
                        break;
                    }
                    case 40: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 50: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }

        public static SamplePlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SamplePlayer(), data);
        }

        public static SamplePlayer parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SamplePlayer().mergeFrom(input);
        }
    }

    public static final class SocialHistoryReq extends MessageNano {
        private static volatile SocialHistoryReq[] _emptyArray;

        public static SocialHistoryReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SocialHistoryReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String dateKey;
        public int index;

        public SocialHistoryReq() {
            clear();
        }

        public SocialHistoryReq clear() {
            dateKey = "";
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!dateKey.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, dateKey);
            }
            if (index != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, index);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!dateKey.equals("")) {
                output.writeString(1, dateKey);
            }
            if (index != 0) {
                output.writeInt32(2, index);
            }
            super.writeTo(output);
        }

        @Override
        public SocialHistoryReq mergeFrom(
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
                        dateKey = input.readString();
                        break;
                    }
                    case 16: {
                        index = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static SocialHistoryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SocialHistoryReq(), data);
        }

        public static SocialHistoryReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SocialHistoryReq().mergeFrom(input);
        }
    }

    public static final class SocialHistoryRes extends MessageNano {
        private static volatile SocialHistoryRes[] _emptyArray;

        public static SocialHistoryRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SocialHistoryRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String dateKey;
        public int nextIndex;
        public SocialRole[] roles;

        public SocialHistoryRes() {
            clear();
        }

        public SocialHistoryRes clear() {
            dateKey = "";
            nextIndex = 0;
            roles = SocialRole.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!dateKey.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, dateKey);
            }
            if (nextIndex != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            if (roles != null && roles.length > 0) {
                for (int i = 0; i < roles.length; i++) {
                    SocialRole element = roles[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!dateKey.equals("")) {
                output.writeString(1, dateKey);
            }
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            if (roles != null && roles.length > 0) {
                for (int i = 0; i < roles.length; i++) {
                    SocialRole element = roles[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public SocialHistoryRes mergeFrom(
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
                        dateKey = input.readString();
                        break;
                    }
                    case 16: {
                        nextIndex = input.readInt32();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = roles == null ? 0 : roles.length;
                        SocialRole[] newArray = new SocialRole[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roles, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SocialRole();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new SocialRole();
                        input.readMessage(newArray[i]);
                        roles = newArray;
                        break;
                    }
                }
            }
        }

        public static SocialHistoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SocialHistoryRes(), data);
        }

        public static SocialHistoryRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SocialHistoryRes().mergeFrom(input);
        }
    }

    public static final class SocialRole extends MessageNano {
        private static volatile SocialRole[] _emptyArray;

        public static SocialRole[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SocialRole[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long atRoomId;
        public String headerIcon;
        public boolean isNew;
        public boolean isOnline;
        public String nickName;
        public long playerId;
        public String sociTime;
        public int withType;

        public SocialRole() {
            clear();
        }

        public SocialRole clear() {
            atRoomId = 0L;
            headerIcon = "";
            isNew = false;
            isOnline = false;
            nickName = "";
            playerId = 0L;
            sociTime = "";
            withType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (atRoomId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, atRoomId);
            }
            if (!headerIcon.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, headerIcon);
            }
            if (isNew) {
                _size += CodedOutputByteBufferNano.computeBoolSize(3, isNew);
            }
            if (isOnline) {
                _size += CodedOutputByteBufferNano.computeBoolSize(4, isOnline);
            }
            if (!nickName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, nickName);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, playerId);
            }
            if (!sociTime.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, sociTime);
            }
            if (withType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, withType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (atRoomId != 0L) {
                output.writeInt64(1, atRoomId);
            }
            if (!headerIcon.equals("")) {
                output.writeString(2, headerIcon);
            }
            if (isNew) {
                output.writeBool(3, isNew);
            }
            if (isOnline) {
                output.writeBool(4, isOnline);
            }
            if (!nickName.equals("")) {
                output.writeString(5, nickName);
            }
            if (playerId != 0L) {
                output.writeInt64(6, playerId);
            }
            if (!sociTime.equals("")) {
                output.writeString(7, sociTime);
            }
            if (withType != 0) {
                output.writeInt32(8, withType);
            }
            super.writeTo(output);
        }

        @Override
        public SocialRole mergeFrom(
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
                        atRoomId = input.readInt64();
                        break;
                    }
                    case 18: {
                        headerIcon = input.readString();
                        break;
                    }
                    case 24: {
                        isNew = input.readBool();
                        break;
                    }
                    case 32: {
                        isOnline = input.readBool();
                        break;
                    }
                    case 42: {
                        nickName = input.readString();
                        break;
                    }
                    case 48: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 58: {
                        sociTime = input.readString();
                        break;
                    }
                    case 64: {
                        withType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static SocialRole parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SocialRole(), data);
        }

        public static SocialRole parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SocialRole().mergeFrom(input);
        }
    }

    public static final class SocialUnReadReq extends MessageNano {
        private static volatile SocialUnReadReq[] _emptyArray;

        public static SocialUnReadReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SocialUnReadReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SocialUnReadReq() {
            clear();
        }

        public SocialUnReadReq clear() {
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
        public SocialUnReadReq mergeFrom(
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

        public static SocialUnReadReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SocialUnReadReq(), data);
        }

        public static SocialUnReadReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SocialUnReadReq().mergeFrom(input);
        }
    }

    public static final class SocialUnReadRes extends MessageNano {
        private static volatile SocialUnReadRes[] _emptyArray;

        public static SocialUnReadRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SocialUnReadRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long count;
        public String lastUpTime;
        public String nickName;

        public SocialUnReadRes() {
            clear();
        }

        public SocialUnReadRes clear() {
            count = 0L;
            lastUpTime = "";
            nickName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (count != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, count);
            }
            if (!lastUpTime.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, lastUpTime);
            }
            if (!nickName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, nickName);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0L) {
                output.writeInt64(1, count);
            }
            if (!lastUpTime.equals("")) {
                output.writeString(2, lastUpTime);
            }
            if (!nickName.equals("")) {
                output.writeString(3, nickName);
            }
            super.writeTo(output);
        }

        @Override
        public SocialUnReadRes mergeFrom(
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
                        count = input.readInt64();
                        break;
                    }
                    case 18: {
                        lastUpTime = input.readString();
                        break;
                    }
                    case 26: {
                        nickName = input.readString();
                        break;
                    }
                }
            }
        }

        public static SocialUnReadRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SocialUnReadRes(), data);
        }

        public static SocialUnReadRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SocialUnReadRes().mergeFrom(input);
        }
    }

    public static final class UnlockPaidMediaReq extends MessageNano {
        private static volatile UnlockPaidMediaReq[] _emptyArray;

        public static UnlockPaidMediaReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnlockPaidMediaReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String msgKey;
        public int paidMediaType;
        public long toId;

        public UnlockPaidMediaReq() {
            clear();
        }

        public UnlockPaidMediaReq clear() {
            msgKey = "";
            paidMediaType = 0;
            toId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!msgKey.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, msgKey);
            }
            if (paidMediaType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, paidMediaType);
            }
            if (toId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, toId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!msgKey.equals("")) {
                output.writeString(1, msgKey);
            }
            if (paidMediaType != 0) {
                output.writeInt32(2, paidMediaType);
            }
            if (toId != 0L) {
                output.writeInt64(3, toId);
            }
            super.writeTo(output);
        }

        @Override
        public UnlockPaidMediaReq mergeFrom(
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
                        msgKey = input.readString();
                        break;
                    }
                    case 16: {
                        paidMediaType = input.readInt32();
                        break;
                    }
                    case 24: {
                        toId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UnlockPaidMediaReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnlockPaidMediaReq(), data);
        }

        public static UnlockPaidMediaReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UnlockPaidMediaReq().mergeFrom(input);
        }
    }

    public static final class UnlockPaidMediaRes extends MessageNano {
        private static volatile UnlockPaidMediaRes[] _emptyArray;

        public static UnlockPaidMediaRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnlockPaidMediaRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnlockPaidMediaRes() {
            clear();
        }

        public UnlockPaidMediaRes clear() {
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
        public UnlockPaidMediaRes mergeFrom(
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

        public static UnlockPaidMediaRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnlockPaidMediaRes(), data);
        }

        public static UnlockPaidMediaRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UnlockPaidMediaRes().mergeFrom(input);
        }
    }

    /**
     * The answer of IntimateList: a player's intimate friends and his slots (all he has, and those
     * still empty).
     */
    public static final class JmIntimateListRes extends MessageNano {
        public JmIntimateFriend[] list;
        public int emptySlot;
        public int allSlot;

        public JmIntimateListRes() {
            clear();
        }

        public JmIntimateListRes clear() {
            list = JmIntimateFriend.emptyArray();
            emptySlot = 0;
            allSlot = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            for (JmIntimateFriend friend : list) {
                _size += CodedOutputByteBufferNano.computeMessageSize(1, friend);
            }
            if (emptySlot != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, emptySlot);
            }
            if (allSlot != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, allSlot);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (JmIntimateFriend friend : list) {
                output.writeMessage(1, friend);
            }
            if (emptySlot != 0) {
                output.writeInt32(2, emptySlot);
            }
            if (allSlot != 0) {
                output.writeInt32(3, allSlot);
            }
            super.writeTo(output);
        }

        @Override
        public JmIntimateListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        JmIntimateFriend[] longer = java.util.Arrays.copyOf(list, list.length + 1);
                        longer[list.length] = new JmIntimateFriend();
                        input.readMessage(longer[list.length]);
                        list = longer;
                        break;
                    }
                    case 16:
                        emptySlot = input.readInt32();
                        break;
                    case 24:
                        allSlot = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /** GetIntimateConfig's request: it names nothing. */
    public static final class JmGetIntimateConfigReq extends MessageNano {
        @Override
        public JmGetIntimateConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The answer of GetIntimateConfig: each intimate type's looks and rules, by type. */
    public static final class JmGetIntimateConfigRes extends MessageNano {
        public Map<Integer, JmIntimateConfExt> conf;

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (conf != null) {
                _size += InternalNano.computeMapFieldSize(conf, 1, 5, 11);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (conf != null) {
                InternalNano.serializeMapField(output, conf, 1, 5, 11);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetIntimateConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        conf = InternalNano.mergeMapEntry(input, conf, mapFactory, 5, 11, new JmIntimateConfExt(), 8, 18);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
