/*
 * Defines room PK wire data: int code tables for errors, states, actions and results, and protobuf
 * nano messages for invitations and answers, the per-room PK switch, configuration, current and
 * recent results, room lists and a finish push. Each message holds public fields, resets them in
 * clear(), reads tags in mergeFrom() until the input ends, and writes only non-default values in
 * field-number order. Nested messages such as RoomPkInfo, OpRoomPkInfo and TopUserInfo are filled
 * by merging into an existing instance, and repeated fields grow by appending. A size from
 * computeSerializedSize() becomes the length prefix when a message is nested, so it must skip
 * exactly the fields writeTo() skips.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the code tables as interface constants, which Java makes public static final, so they are
 * compile-time ints usable in switch labels. The nested message classes store such codes in plain
 * int fields; only RecentPKInfo, RoomPkPageInfo and RoomPkFinishPush check incoming values against
 * a range while parsing, and everything else is copied through unchecked.
 */
public interface RoomPkExt {
    /**
     * The error codes form the block 42201 to 42208 and are declared alphabetically rather than in
     * numeric order. ErrCodeSuccess is 0, the same value an unset int field decodes to, so an
     * absent code and success cannot be told apart on the wire.
     */
    static final int ErrCodeBanAcceptPk = 42208;//该房间禁止接受Pk邀请
    static final int ErrCodeBanInvitePk = 42206;//该房间禁止发送Pk邀请
    static final int ErrCodeGetInviteHistoryFailed = 42202;//获取邀请历史信息失败
    static final int ErrCodeInviteHasAccepted = 42204;//邀请已经被同意
    static final int ErrCodeInviteIdNotMatch = 42203;//邀请ID不匹配
    static final int ErrCodeNotFindInviteHistory = 42201;//未找到历史邀请记录
    static final int ErrCodePkNotOpen = 42207;//房间未开启Pk功能
    static final int ErrCodePkOnGoing = 42205;//当前已有PK进行中
    static final int ErrCodeSuccess = 0;
    /**
     * IToU_Ok is 2, while the two waiting states are 0 and 1. An int field carrying these codes
     * that is left at its default therefore reads as IToU_WaitingForUnfreeze, not as Ok, and a 0
     * is never written because the writers skip zero ints.
     */
    static final int IToU_Ok = 2;
    static final int IToU_WaitingForAnswer = 1;//等待InviteTo房间操作
    static final int IToU_WaitingForUnfreeze = 0;//等待解冻
    /**
     * The command codes 700001 to 700003 are six-digit values, so as int32 varints each takes
     * three bytes. RPKC_Zero is 0 and is the only one equal to the int default.
     */
    static final int PKKC_RoomPkFinishPush = 700003;//pk结束业务通知
    /**
     * PkActionType_Reject is 0. RespondToInvitedPkReq.writeTo skips an action of 0, so a reject is
     * sent as an absent field and decodes back to 0 on the other side.
     */
    static final int PkActionType_Agree = 1;//接受PK邀请
    static final int PkActionType_Cancel = 2;//取消PK邀请
    static final int PkActionType_Reject = 0;//拒绝PK邀请
    /**
     * The result values run from 0 to 3. This is exactly the range that RoomPkFinishPush.mergeFrom
     * accepts for result and that RecentPKInfo.mergeFrom keeps for status; any other number read
     * there is dropped.
     */
    static final int PkResultType_Draw = 3;//平
    static final int PkResultType_Lose = 2;//败
    static final int PkResultType_Pking = 0;//没有PK或在pking
    static final int PkResultType_Win = 1;//胜
    /**
     * The status values run from 0 to 5. That range is exactly what RoomPkPageInfo.mergeFrom
     * accepts for status, and RoomPkInfo.status takes any int with no check.
     */
    static final int PkStatusType_AutoReject = 3;//自动拒绝邀请
    static final int PkStatusType_Canceled = 5;//取消邀请
    static final int PkStatusType_End = 4;//结束PK
    static final int PkStatusType_PKing = 1;//开启PK
    static final int PkStatusType_Rejected = 2;//拒绝邀请
    static final int PkStatusType_WaitingForAnswer = 0;//等待邀请结果
    static final int RPKC_RoomPkInfo = 700001;//	PK邀请管理
    static final int RPKC_RoomPkSwitchInfo = 700002;//	PK开关管理
    static final int RPKC_Zero = 0;
    /**
     * The enter-state values also span 0 to 5 but are declared out of numeric order. Close is 0,
     * which means a field holding these codes that is never set reads as Close.
     */
    static final int RoomPkEnterStateType_Close = 0;//未开启
    static final int RoomPkEnterStateType_ForbidOpen = 4;//不允许开启
    static final int RoomPkEnterStateType_LockOrHideRoom = 5;//房间上锁或隐藏
    static final int RoomPkEnterStateType_Open = 1;//已开启
    static final int RoomPkEnterStateType_Pking = 2;//pk中
    static final int RoomPkEnterStateType_Waiting = 3;//已发起邀请等待响应

    /**
     * Request that asks a target room to PK. roomId and targetRoomId are sint64 fields 1 and 2,
     * and duration is an int32 field 3.
     */
    public final static class InviteRoomToPkReq extends MessageNano {
        /**
         * Volatile so that the array published by emptyArray() is seen fully built by other
         * threads under the double-checked lock.
         */
        private static volatile InviteRoomToPkReq[] _emptyArray;
        public int duration;
        /**
         * Zigzag-encoded on the wire, so small negative ids stay short: -1 becomes 1 and 1 becomes
         * 2, one varint byte each.
         */
        public long roomId;
        public long targetRoomId;

        /**
         * Calling clear() puts every field at its protobuf default and marks the cached size as
         * unknown, so a new instance serializes to nothing until fields are set.
         */
        public InviteRoomToPkReq() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array. The first null check skips the lock once
         * the array exists, and the second check inside InternalNano.LAZY_INIT_LOCK stops two
         * racing threads from each storing a different array. A zero-length array has no elements
         * to change, so one instance can be shared by every caller.
         */
        public static InviteRoomToPkReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteRoomToPkReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Merges the bytes into a fresh instance through the library's static helper. Malformed
         * input raises InvalidProtocolBufferNanoException, and an empty array yields an instance
         * with all defaults.
         */
        public static InviteRoomToPkReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (InviteRoomToPkReq) MessageNano.mergeFrom(new InviteRoomToPkReq(), data);
        }

        /**
         * Returns this so calls can chain. Setting cachedSize to -1 makes the base class recompute
         * the size the next time it is asked, which is needed after any field change.
         */
        public InviteRoomToPkReq clear() {
            this.roomId = 0;
            this.targetRoomId = 0;
            this.duration = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Starts from the base size, then adds one tag byte plus the value bytes for each
         * non-default field. Example: roomId 5 zigzags to 10, one byte, so it costs 2 bytes;
         * roomId -3 zigzags to 5, also 2 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.targetRoomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.targetRoomId);
            }
            // duration is a plain int32, so a negative value is sign-extended and costs 10 value
            // bytes plus 1 tag byte, 11 in all, while 30 costs 2.
            if (this.duration != 0) {
                // Returning here gives the same total as adding to size and falling through, since
                // no field comes after duration.
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
            }
            return size;
        }

        /**
         * Writes fields in ascending field number and skips the same zero values that
         * computeSerializedSize() skips; if the two ever differ, a nested length prefix would
         * disagree with the bytes that follow it. super.writeTo(output) runs last.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            if (this.targetRoomId != 0) {
                output.writeSInt64(2, this.targetRoomId);
            }
            if (this.duration != 0) {
                output.writeInt32(3, this.duration);
            }
            super.writeTo(output);
        }

        /**
         * Reads from an already positioned stream, consuming tags until the end of input or the
         * current limit.
         */
        public static InviteRoomToPkReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteRoomToPkReq().mergeFrom(input);
        }

        /**
         * Each tag is field number shifted left by three, ORed with the wire type: 8 is field 1
         * varint, 16 field 2, 24 field 3. A tag of 0 means the input or limit is exhausted. If a
         * known field appears twice, the later value overwrites the earlier one.
         */
        public InviteRoomToPkReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // readSInt64 undoes the zigzag mapping that writeSInt64 applied. Reading the
                    // same bytes with readInt64 would turn a written -1, stored as 1, into +1.
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    this.targetRoomId = input.readSInt64();
                } else if (tag == 24) {
                    this.duration = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response carrying the inviteId of a new invitation as an unsigned 32-bit field 1.
     */
    public final static class InviteRoomToPkRsp extends MessageNano {
        private static volatile InviteRoomToPkRsp[] _emptyArray;
        /**
         * Held in a Java int, so ids above 2147483647 appear negative here while their unsigned
         * bit pattern is kept on the wire.
         */
        public int inviteId;

        public InviteRoomToPkRsp() {
            clear();
        }

        public static InviteRoomToPkRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteRoomToPkRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static InviteRoomToPkRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (InviteRoomToPkRsp) MessageNano.mergeFrom(new InviteRoomToPkRsp(), data);
        }

        public InviteRoomToPkRsp clear() {
            this.inviteId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // As uint32 the value is sized on its 32 bits without sign extension: inviteId -1 is
            // 0xFFFFFFFF, 5 value bytes plus 1 tag byte, 6 in all, compared with 11 if it were
            // written as int32.
            if (this.inviteId != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.inviteId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteId != 0) {
                output.writeUInt32(1, this.inviteId);
            }
            super.writeTo(output);
        }

        public static InviteRoomToPkRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InviteRoomToPkRsp().mergeFrom(input);
        }

        public InviteRoomToPkRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // readUInt32 returns the raw 32 bits as an int, which reverses writeUInt32
                    // exactly, sign bit included.
                    this.inviteId = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request answering an invitation: inviteId uint32 field 1, roomId sint64 field 2, action
     * int32 field 3.
     */
    public final static class RespondToInvitedPkReq extends MessageNano {
        private static volatile RespondToInvitedPkReq[] _emptyArray;
        /**
         * Unchecked here, so any int is written and read back unchanged; only a value of 0 is left
         * off the wire.
         */
        public int action;
        public int inviteId;
        public long roomId;

        public RespondToInvitedPkReq() {
            clear();
        }

        public static RespondToInvitedPkReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RespondToInvitedPkReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RespondToInvitedPkReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RespondToInvitedPkReq) MessageNano.mergeFrom(new RespondToInvitedPkReq(), data);
        }

        public RespondToInvitedPkReq clear() {
            this.inviteId = 0;
            this.roomId = 0;
            this.action = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Same pattern as the other requests: field 1 is unsigned, field 2 zigzag and field 3
         * sign-extended, so only a negative action costs 11 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.inviteId);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.roomId);
            }
            if (this.action != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.action);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteId != 0) {
                output.writeUInt32(1, this.inviteId);
            }
            if (this.roomId != 0) {
                output.writeSInt64(2, this.roomId);
            }
            if (this.action != 0) {
                output.writeInt32(3, this.action);
            }
            super.writeTo(output);
        }

        public static RespondToInvitedPkReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RespondToInvitedPkReq().mergeFrom(input);
        }

        public RespondToInvitedPkReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 reads field 1 as uint32, 16 reads field 2 as sint64 and 24 reads field 3
                // as int32; the readers must match the writers above, or values come back changed.
                if (tag == 8) {
                    this.inviteId = input.readUInt32();
                } else if (tag == 16) {
                    this.roomId = input.readSInt64();
                } else if (tag == 24) {
                    this.action = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response to an invite answer. Its only content is an optional RoomPkInfo in field 1, which
     * is null when absent.
     */
    public final static class RespondToInvitedPkRsp extends MessageNano {
        private static volatile RespondToInvitedPkRsp[] _emptyArray;
        public RoomPkInfo currentPkInfo;

        public RespondToInvitedPkRsp() {
            clear();
        }

        public static RespondToInvitedPkRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RespondToInvitedPkRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RespondToInvitedPkRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RespondToInvitedPkRsp) MessageNano.mergeFrom(new RespondToInvitedPkRsp(), data);
        }

        public RespondToInvitedPkRsp clear() {
            this.currentPkInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize adds the tag, a varint length, and the nested message's own size,
            // so the nested size must be current when this runs.
            if (this.currentPkInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.currentPkInfo);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.currentPkInfo != null) {
                // writeMessage writes the tag, the nested size as the length prefix, and then the
                // nested fields; a null field produces no bytes at all.
                output.writeMessage(1, this.currentPkInfo);
            }
            super.writeTo(output);
        }

        public static RespondToInvitedPkRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RespondToInvitedPkRsp().mergeFrom(input);
        }

        public RespondToInvitedPkRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2, length-delimited. An existing instance is
                // reused so a second occurrence merges into the first instead of replacing it;
                // readMessage bounds reading to the length prefix and restores the outer limit
                // afterwards.
                if (tag == 10) {
                    if (this.currentPkInfo == null) {
                        this.currentPkInfo = new RoomPkInfo();
                    }
                    input.readMessage(this.currentPkInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request setting a room's PK switch: close is a bool in field 1 and roomId a sint64 in field
     * 2. It has the same field numbers and types as RoomPkSwitchInfo, so the bytes of one parse as
     * the other.
     */
    public final static class SetRoomPkSwitchReq extends MessageNano {
        private static volatile SetRoomPkSwitchReq[] _emptyArray;
        /**
         * false is the default and is never written, so a request with close false sends only the
         * roomId, or nothing at all when roomId is also 0.
         */
        public boolean close;
        public long roomId;

        public SetRoomPkSwitchReq() {
            clear();
        }

        public static SetRoomPkSwitchReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetRoomPkSwitchReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SetRoomPkSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (SetRoomPkSwitchReq) MessageNano.mergeFrom(new SetRoomPkSwitchReq(), data);
        }

        public SetRoomPkSwitchReq clear() {
            this.close = false;
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.close) {
                // A true bool costs 2 bytes, one tag byte and one value byte.
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.close);
            }
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(2, this.roomId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.close) {
                output.writeBool(1, this.close);
            }
            if (this.roomId != 0) {
                output.writeSInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        public static SetRoomPkSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetRoomPkSwitchReq().mergeFrom(input);
        }

        public SetRoomPkSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // readBool treats any non-zero varint as true.
                    this.close = input.readBool();
                } else if (tag == 16) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response with no fields. It overrides neither computeSerializedSize() nor writeTo(), so its
     * size and output come from MessageNano.
     */
    public final static class SetRoomPkSwitchRsp extends MessageNano {
        private static volatile SetRoomPkSwitchRsp[] _emptyArray;

        public SetRoomPkSwitchRsp() {
            clear();
        }

        public static SetRoomPkSwitchRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetRoomPkSwitchRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SetRoomPkSwitchRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (SetRoomPkSwitchRsp) MessageNano.mergeFrom(new SetRoomPkSwitchRsp(), data);
        }

        public SetRoomPkSwitchRsp clear() {
            this.cachedSize = -1;
            return this;
        }

        public static SetRoomPkSwitchRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetRoomPkSwitchRsp().mergeFrom(input);
        }

        /**
         * With no known fields, every tag goes to parseUnknownField and is skipped, so data sent
         * by a peer is read past and dropped.
         */
        public SetRoomPkSwitchRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Switch state of one room: isClosed bool field 1 and roomId sint64 field 2. The default,
     * isClosed false, is what a reader sees when the field is absent.
     */
    public final static class RoomPkSwitchInfo extends MessageNano {
        private static volatile RoomPkSwitchInfo[] _emptyArray;
        public boolean isClosed;
        public long roomId;

        public RoomPkSwitchInfo() {
            clear();
        }

        public static RoomPkSwitchInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPkSwitchInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RoomPkSwitchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RoomPkSwitchInfo) MessageNano.mergeFrom(new RoomPkSwitchInfo(), data);
        }

        public RoomPkSwitchInfo clear() {
            this.isClosed = false;
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isClosed) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isClosed);
            }
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(2, this.roomId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isClosed) {
                output.writeBool(1, this.isClosed);
            }
            if (this.roomId != 0) {
                output.writeSInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        public static RoomPkSwitchInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomPkSwitchInfo().mergeFrom(input);
        }

        /**
         * Tag 8 reads the bool and 16 the zigzag room id; a repeated tag overwrites the earlier
         * value.
         */
        public RoomPkSwitchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.isClosed = input.readBool();
                } else if (tag == 16) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request holding only a roomId as sint64 field 1. GetPkConfigInfoReq,
     * GetRoomCurrencyPkInfoReq and GetEnablePkListReq use the same layout, so their bytes are
     * interchangeable.
     */
    public final static class GetRoomPkSwitchReq extends MessageNano {
        private static volatile GetRoomPkSwitchReq[] _emptyArray;
        public long roomId;

        public GetRoomPkSwitchReq() {
            clear();
        }

        public static GetRoomPkSwitchReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomPkSwitchReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomPkSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRoomPkSwitchReq) MessageNano.mergeFrom(new GetRoomPkSwitchReq(), data);
        }

        public GetRoomPkSwitchReq clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A roomId of 0 makes the message serialize to zero bytes, which parses back to roomId
            // 0.
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        public static GetRoomPkSwitchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomPkSwitchReq().mergeFrom(input);
        }

        public GetRoomPkSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response wrapping a RoomPkSwitchInfo in field 1; null means the switch info is absent.
     */
    public final static class GetRoomPkSwitchRsp extends MessageNano {
        private static volatile GetRoomPkSwitchRsp[] _emptyArray;
        public RoomPkSwitchInfo switchInfo;

        public GetRoomPkSwitchRsp() {
            clear();
        }

        public static GetRoomPkSwitchRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomPkSwitchRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomPkSwitchRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRoomPkSwitchRsp) MessageNano.mergeFrom(new GetRoomPkSwitchRsp(), data);
        }

        public GetRoomPkSwitchRsp clear() {
            this.switchInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.switchInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.switchInfo);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.switchInfo != null) {
                output.writeMessage(1, this.switchInfo);
            }
            super.writeTo(output);
        }

        public static GetRoomPkSwitchRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomPkSwitchRsp().mergeFrom(input);
        }

        public GetRoomPkSwitchRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10, field 1 length-delimited; reusing switchInfo merges repeated occurrences
                // field by field.
                if (tag == 10) {
                    if (this.switchInfo == null) {
                        this.switchInfo = new RoomPkSwitchInfo();
                    }
                    input.readMessage(this.switchInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Core PK record shared by three responses. Field numbers are 1 to 10: inviteId uint32, status
     * int32, four int64 times in fields 3 to 6, the inviter and target OpRoomPkInfo in fields 7
     * and 8, duration int32 in field 9 and serverTime int64 in field 10.
     */
    public final static class RoomPkInfo extends MessageNano {
        private static volatile RoomPkInfo[] _emptyArray;
        public int duration;
        /**
         * The times are plain int64, not zigzag, so a negative time costs 10 value bytes, while a
         * positive value under 2^35 fits in 5.
         */
        public long inviteEndTime;
        public int inviteId;
        public OpRoomPkInfo targetRoomInfo;
        public OpRoomPkInfo inviterRoomInfo;
        public long inviteStartTime;
        public long pkEndTime;
        public long pkStartTime;
        public long serverTime;
        /**
         * Stored without any range check, unlike RoomPkPageInfo.status, which accepts only 0 to 5
         * while parsing.
         */
        public int status;

        public RoomPkInfo() {
            clear();
        }

        public static RoomPkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RoomPkInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RoomPkInfo) MessageNano.mergeFrom(new RoomPkInfo(), data);
        }

        /**
         * Nested room records become null rather than empty instances, so readers must null-check
         * inviterRoomInfo and targetRoomInfo after parsing.
         */
        public RoomPkInfo clear() {
            this.inviteId = 0;
            this.status = 0;
            this.inviteStartTime = 0;
            this.inviteEndTime = 0;
            this.pkStartTime = 0;
            this.pkEndTime = 0;
            this.inviterRoomInfo = null;
            this.targetRoomInfo = null;
            this.duration = 0;
            this.serverTime = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.inviteId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (this.inviteStartTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.inviteStartTime);
            }
            if (this.inviteEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.inviteEndTime);
            }
            if (this.pkStartTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.pkStartTime);
            }
            if (this.pkEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.pkEndTime);
            }
            // Field numbers up to 15 keep a one-byte tag, so each nested room record costs one tag
            // byte, its length varint, and its own size.
            if (this.inviterRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.inviterRoomInfo);
            }
            if (this.targetRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.targetRoomInfo);
            }
            if (this.duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.duration);
            }
            if (this.serverTime != 0) {
                // serverTime is field 10, tag 80, still a single byte because field numbers up to
                // 15 encode in one byte.
                return size + CodedOutputByteBufferNano.computeInt64Size(10, this.serverTime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteId != 0) {
                output.writeUInt32(1, this.inviteId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (this.inviteStartTime != 0) {
                output.writeInt64(3, this.inviteStartTime);
            }
            if (this.inviteEndTime != 0) {
                output.writeInt64(4, this.inviteEndTime);
            }
            if (this.pkStartTime != 0) {
                output.writeInt64(5, this.pkStartTime);
            }
            if (this.pkEndTime != 0) {
                output.writeInt64(6, this.pkEndTime);
            }
            if (this.inviterRoomInfo != null) {
                output.writeMessage(7, this.inviterRoomInfo);
            }
            if (this.targetRoomInfo != null) {
                output.writeMessage(8, this.targetRoomInfo);
            }
            if (this.duration != 0) {
                output.writeInt32(9, this.duration);
            }
            if (this.serverTime != 0) {
                output.writeInt64(10, this.serverTime);
            }
            super.writeTo(output);
        }

        public static RoomPkInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomPkInfo().mergeFrom(input);
        }

        /**
         * Uses a switch over the full tag instead of an if-chain, with the same effect: 8, 16, 24,
         * 32, 40, 48, 72 and 80 are fields 1 to 6, 9 and 10 as varints, and 58 and 66 are fields 7
         * and 8 as length-delimited messages.
         */
        public RoomPkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.inviteId = input.readUInt32();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 24:
                        this.inviteStartTime = input.readInt64();
                        break;
                    case 32:
                        this.inviteEndTime = input.readInt64();
                        break;
                    case 40:
                        this.pkStartTime = input.readInt64();
                        break;
                    case 48:
                        this.pkEndTime = input.readInt64();
                        break;
                    // 58 is 7 shifted left by three, ORed with wire type 2. The inviter record is
                    // created only when absent, so later occurrences merge into it.
                    case 58:
                        if (this.inviterRoomInfo == null) {
                            this.inviterRoomInfo = new OpRoomPkInfo();
                        }
                        input.readMessage(this.inviterRoomInfo);
                        break;
                    case 66:
                        if (this.targetRoomInfo == null) {
                            this.targetRoomInfo = new OpRoomPkInfo();
                        }
                        input.readMessage(this.targetRoomInfo);
                        break;
                    case 72:
                        this.duration = input.readInt32();
                        break;
                    case 80:
                        this.serverTime = input.readInt64();
                        break;
                    default:
                        // A true result means the unknown field was skipped and parsing goes on;
                        // false leaves the loop at once with the fields read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * One side's PK data: pkNum uint32 field 1, room info message field 2, opUserId sint64 field
     * 3, two repeated TopUserInfo lists in fields 5 and 6, and lastSendGiftTime int64 field 7.
     * Field 4 is not defined, so tags 32 and 34 are skipped as unknown.
     */
    public final static class OpRoomPkInfo extends MessageNano {
        private static volatile OpRoomPkInfo[] _emptyArray;
        public long lastSendGiftTime;
        public long opUserId;
        public int pkNum;
        public JmRoomExt.JmRoomInfoExt roomInfoExt;
        public TopUserInfo[] topAccept;
        public TopUserInfo[] topConsume;

        public OpRoomPkInfo() {
            clear();
        }

        public static OpRoomPkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpRoomPkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OpRoomPkInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (OpRoomPkInfo) MessageNano.mergeFrom(new OpRoomPkInfo(), data);
        }

        public OpRoomPkInfo clear() {
            this.pkNum = 0;
            this.roomInfoExt = null;
            this.opUserId = 0;
            // The lists start as the shared empty array, not null, so their length checks see 0.
            // The null guards in the size and write paths still let a caller assign null to mean
            // empty.
            this.topConsume = TopUserInfo.emptyArray();
            this.topAccept = TopUserInfo.emptyArray();
            this.lastSendGiftTime = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pkNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.pkNum);
            }
            if (this.roomInfoExt != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.roomInfoExt);
            }
            if (this.opUserId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.opUserId);
            }
            // Each non-null element is sized as its own tag-5 length-delimited entry, so a list of
            // three costs three tags, three lengths and three bodies. Null elements are skipped
            // here and in writeTo() alike, which keeps the size and the output in agreement.
            if (this.topConsume != null && this.topConsume.length > 0) {
                for (TopUserInfo element : this.topConsume) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.topAccept != null && this.topAccept.length > 0) {
                for (TopUserInfo element2 : this.topAccept) {
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element2);
                    }
                }
            }
            if (this.lastSendGiftTime != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(7, this.lastSendGiftTime);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pkNum != 0) {
                output.writeUInt32(1, this.pkNum);
            }
            if (this.roomInfoExt != null) {
                output.writeMessage(2, this.roomInfoExt);
            }
            if (this.opUserId != 0) {
                output.writeSInt64(3, this.opUserId);
            }
            if (this.topConsume != null && this.topConsume.length > 0) {
                // Writes one field-5 entry per element, in array order, and that order is what a
                // reader's appended array will show.
                for (TopUserInfo element : this.topConsume) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.topAccept != null && this.topAccept.length > 0) {
                for (TopUserInfo element2 : this.topAccept) {
                    if (element2 != null) {
                        output.writeMessage(6, element2);
                    }
                }
            }
            if (this.lastSendGiftTime != 0) {
                output.writeInt64(7, this.lastSendGiftTime);
            }
            super.writeTo(output);
        }

        public static OpRoomPkInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpRoomPkInfo().mergeFrom(input);
        }

        public OpRoomPkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.pkNum = input.readUInt32();
                } else if (tag == 18) {
                    if (this.roomInfoExt == null) {
                        this.roomInfoExt = new JmRoomExt.JmRoomInfoExt();
                    }
                    input.readMessage(this.roomInfoExt);
                } else if (tag == 24) {
                    this.opUserId = input.readSInt64();
                } else if (tag == 42) {
                    // getRepeatedFieldArrayLength counts how many tag-42 entries follow back to
                    // back, the current one included, then rewinds. Example: topConsume holds 2
                    // and the wire has 3 in a row, so newArray has length 5, the first 2 are
                    // copied, and the loop fills indices 2 and 3. The last read fills index 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.topConsume == null ? 0 : this.topConsume.length;
                    TopUserInfo[] newArray = new TopUserInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.topConsume, 0, newArray, 0, i);
                    }
                    // Between elements, readTag consumes the next tag-42 header, which the count
                    // has already shown is there. The last element is read after the loop without
                    // a tag read, so the outer loop's readTag sees whatever field follows.
                    while (i < newArray.length - 1) {
                        newArray[i] = new TopUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new TopUserInfo();
                    input.readMessage(newArray[i]);
                    // Runs of tag-42 entries split by other fields are each appended in turn, so
                    // the final order matches the wire order.
                    this.topConsume = newArray;
                } else if (tag == 50) {
                    // Same append scheme for field 6, tag 50, into topAccept. Example: empty
                    // topAccept and 1 entry on the wire give a new array of length 1, filled by
                    // the read after the loop with no pass through the loop.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i2 = this.topAccept == null ? 0 : this.topAccept.length;
                    TopUserInfo[] newArray2 = new TopUserInfo[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.topAccept, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new TopUserInfo();
                        input.readMessage(newArray2[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray2[i2] = new TopUserInfo();
                    input.readMessage(newArray2[i2]);
                    this.topAccept = newArray2;
                } else if (tag == 56) {
                    // Tag 56 is field 7 varint, read as signed int64 without zigzag.
                    this.lastSendGiftTime = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * One ranked user: uid sint64 field 1, val int64 field 2, nickName string field 3 and icon
     * string field 4.
     */
    public final static class TopUserInfo extends MessageNano {
        private static volatile TopUserInfo[] _emptyArray;
        public String icon;
        public String nickName;
        public long uid;
        public long val;

        public TopUserInfo() {
            clear();
        }

        public static TopUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TopUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (TopUserInfo) MessageNano.mergeFrom(new TopUserInfo(), data);
        }

        /**
         * The strings reset to empty rather than null; the size and write paths call equals on
         * them, so they are expected to stay non-null.
         */
        public TopUserInfo clear() {
            this.uid = 0;
            this.val = 0;
            this.nickName = "";
            this.icon = "";
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.uid);
            }
            if (this.val != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.val);
            }
            // computeStringSize counts UTF-8 bytes, a length varint and a tag. Example: "ab" costs
            // 2 + 1 + 1 = 4 bytes, while a character outside ASCII adds 2 to 4 bytes.
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            if (!this.icon.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0) {
                output.writeSInt64(1, this.uid);
            }
            if (this.val != 0) {
                output.writeInt64(2, this.val);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            super.writeTo(output);
        }

        public static TopUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopUserInfo().mergeFrom(input);
        }

        /**
         * Tags 26 and 34 are fields 3 and 4 with wire type 2; readString decodes the
         * length-prefixed UTF-8 bytes.
         */
        public TopUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.uid = input.readSInt64();
                } else if (tag == 16) {
                    this.val = input.readInt64();
                } else if (tag == 26) {
                    this.nickName = input.readString();
                } else if (tag == 34) {
                    this.icon = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request holding one roomId, zigzag-encoded in field 1.
     */
    public final static class GetPkConfigInfoReq extends MessageNano {
        private static volatile GetPkConfigInfoReq[] _emptyArray;
        public long roomId;

        public GetPkConfigInfoReq() {
            clear();
        }

        public static GetPkConfigInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPkConfigInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetPkConfigInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetPkConfigInfoReq) MessageNano.mergeFrom(new GetPkConfigInfoReq(), data);
        }

        public GetPkConfigInfoReq clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        public static GetPkConfigInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPkConfigInfoReq().mergeFrom(input);
        }

        public GetPkConfigInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Configuration response: state int32 field 1, a repeated int32 timeRange in field 2, a
     * RoomPkInfo in field 3 and isClosed in field 4.
     */
    public final static class GetPkConfigInfoRsp extends MessageNano {
        private static volatile GetPkConfigInfoRsp[] _emptyArray;
        public RoomPkInfo currentPkInfo;
        public boolean isClosed;
        public int state;
        public int[] timeRange;

        public GetPkConfigInfoRsp() {
            clear();
        }

        public static GetPkConfigInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPkConfigInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetPkConfigInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetPkConfigInfoRsp) MessageNano.mergeFrom(new GetPkConfigInfoRsp(), data);
        }

        public GetPkConfigInfoRsp clear() {
            this.state = 0;
            this.isClosed = false;
            // Defaults to the library's shared empty int array, so an empty list is the same array
            // instance and no allocation is made.
            this.timeRange = WireFormatNano.EMPTY_INT_ARRAY;
            this.currentPkInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
            }
            // timeRange is written unpacked, so each element carries its own one-byte tag, hence
            // the length times 1. Example: {5, 300} gives value bytes 1 + 2 = 3, plus 2 tags, 5 in
            // all.
            if (this.timeRange != null && this.timeRange.length > 0) {
                int dataSize = 0;
                for (int element : this.timeRange) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size = size + dataSize + (this.timeRange.length * 1);
            }
            if (this.currentPkInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.currentPkInfo);
            }
            if (this.isClosed) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.isClosed);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.state != 0) {
                output.writeInt32(1, this.state);
            }
            if (this.timeRange != null && this.timeRange.length > 0) {
                for (int i = 0; i < this.timeRange.length; i++) {
                    // Each element goes out as its own field-2 varint, which the tag-16 branch of
                    // mergeFrom reads back.
                    output.writeInt32(2, this.timeRange[i]);
                }
            }
            if (this.currentPkInfo != null) {
                output.writeMessage(3, this.currentPkInfo);
            }
            if (this.isClosed) {
                output.writeBool(4, this.isClosed);
            }
            super.writeTo(output);
        }

        public static GetPkConfigInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPkConfigInfoRsp().mergeFrom(input);
        }

        public GetPkConfigInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.state = input.readInt32();
                } else if (tag == 16) {
                    // Unpacked form, tag 16: counts consecutive tag-16 entries, grows the array by
                    // that many after the existing values, and reads each with a tag read between
                    // them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.timeRange == null ? 0 : this.timeRange.length;
                    int[] newArray = new int[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.timeRange, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.timeRange = newArray;
                } else if (tag == 18) {
                    // Packed form, tag 18: one length prefix covers every value. pushLimit caps
                    // reading at that length and returns the old limit. The values are first read
                    // only to count them, then the position is rewound and they are read again
                    // into the grown array. Example: two existing values and packed {1, 200}, 3
                    // bytes, give an array of 4.
                    int length = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength2++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.timeRange == null ? 0 : this.timeRange.length;
                    int[] newArray2 = new int[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.timeRange, 0, newArray2, 0, i2);
                    }
                    // The second pass is bounded by the count from the first pass, which used the
                    // same limit, so it reads exactly the values counted.
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readInt32();
                        i2++;
                    }
                    this.timeRange = newArray2;
                    // Restores the outer limit; this has to come after the last packed value, or
                    // later fields of this message would be cut off.
                    input.popLimit(length);
                } else if (tag == 26) {
                    if (this.currentPkInfo == null) {
                        this.currentPkInfo = new RoomPkInfo();
                    }
                    input.readMessage(this.currentPkInfo);
                } else if (tag == 32) {
                    this.isClosed = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request naming a room by its zigzag roomId in field 1 only.
     */
    public final static class GetRoomCurrencyPkInfoReq extends MessageNano {
        private static volatile GetRoomCurrencyPkInfoReq[] _emptyArray;
        public long roomId;

        public GetRoomCurrencyPkInfoReq() {
            clear();
        }

        public static GetRoomCurrencyPkInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomCurrencyPkInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomCurrencyPkInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRoomCurrencyPkInfoReq) MessageNano.mergeFrom(new GetRoomCurrencyPkInfoReq(), data);
        }

        public GetRoomCurrencyPkInfoReq clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        public static GetRoomCurrencyPkInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomCurrencyPkInfoReq().mergeFrom(input);
        }

        public GetRoomCurrencyPkInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response that carries at most one RoomPkInfo in field 1.
     */
    public final static class GetRoomCurrencyPkInfoRsp extends MessageNano {
        private static volatile GetRoomCurrencyPkInfoRsp[] _emptyArray;
        public RoomPkInfo currentPkInfo;

        public GetRoomCurrencyPkInfoRsp() {
            clear();
        }

        public static GetRoomCurrencyPkInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomCurrencyPkInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomCurrencyPkInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRoomCurrencyPkInfoRsp) MessageNano.mergeFrom(new GetRoomCurrencyPkInfoRsp(), data);
        }

        public GetRoomCurrencyPkInfoRsp clear() {
            this.currentPkInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.currentPkInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.currentPkInfo);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.currentPkInfo != null) {
                output.writeMessage(1, this.currentPkInfo);
            }
            super.writeTo(output);
        }

        public static GetRoomCurrencyPkInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomCurrencyPkInfoRsp().mergeFrom(input);
        }

        public GetRoomCurrencyPkInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Merges into the existing currentPkInfo, so parsing twice into one instance
                // combines both records rather than keeping only the second.
                if (tag == 10) {
                    if (this.currentPkInfo == null) {
                        this.currentPkInfo = new RoomPkInfo();
                    }
                    input.readMessage(this.currentPkInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Single-field request: roomId as sint64 in field 1.
     */
    public final static class GetEnablePkListReq extends MessageNano {
        private static volatile GetEnablePkListReq[] _emptyArray;
        public long roomId;

        public GetEnablePkListReq() {
            clear();
        }

        public static GetEnablePkListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetEnablePkListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetEnablePkListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetEnablePkListReq) MessageNano.mergeFrom(new GetEnablePkListReq(), data);
        }

        public GetEnablePkListReq clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        public static GetEnablePkListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetEnablePkListReq().mergeFrom(input);
        }

        public GetEnablePkListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response listing PkRoomItem entries as repeated field 1, tag 10. Here tag 10 is a list of
     * messages, unlike GetRecentlyPkResultReq, where tag 10 is packed sint64 values.
     */
    public final static class GetEnablePkListRsp extends MessageNano {
        private static volatile GetEnablePkListRsp[] _emptyArray;
        public PkRoomItem[] roomList;

        public GetEnablePkListRsp() {
            clear();
        }

        public static GetEnablePkListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetEnablePkListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetEnablePkListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetEnablePkListRsp) MessageNano.mergeFrom(new GetEnablePkListRsp(), data);
        }

        public GetEnablePkListRsp clear() {
            this.roomList = PkRoomItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null item costs a tag, a length varint and its body; a null item adds
            // nothing.
            if (this.roomList != null && this.roomList.length > 0) {
                for (PkRoomItem element : this.roomList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomList != null && this.roomList.length > 0) {
                for (PkRoomItem element : this.roomList) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static GetEnablePkListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetEnablePkListRsp().mergeFrom(input);
        }

        public GetEnablePkListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Appends a run of consecutive tag-10 items to roomList. Example: an empty
                    // list and 4 entries on the wire give an array of 4, filled 3 times in the
                    // loop and once after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.roomList == null ? 0 : this.roomList.length;
                    PkRoomItem[] newArray = new PkRoomItem[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.roomList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new PkRoomItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PkRoomItem();
                    input.readMessage(newArray[i]);
                    this.roomList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A room shown as a PK candidate: roomId sint64 field 1, canISendNewPkInviteToYou int32 field
     * 2, latelyMatchResult repeated int32 field 3 and room info message field 4.
     */
    public final static class PkRoomItem extends MessageNano {
        private static volatile PkRoomItem[] _emptyArray;
        public int canISendNewPkInviteToYou;
        /**
         * Taken unchecked from the wire, unlike RecentPKInfo.status, which drops values outside 0
         * to 3.
         */
        public int[] latelyMatchResult;
        public long roomId;
        public JmRoomExt.JmRoomInfoExt roomInfoExt;

        public PkRoomItem() {
            clear();
        }

        public static PkRoomItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkRoomItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PkRoomItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PkRoomItem) MessageNano.mergeFrom(new PkRoomItem(), data);
        }

        public PkRoomItem clear() {
            this.roomId = 0;
            this.canISendNewPkInviteToYou = 0;
            this.latelyMatchResult = WireFormatNano.EMPTY_INT_ARRAY;
            this.roomInfoExt = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.canISendNewPkInviteToYou != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.canISendNewPkInviteToYou);
            }
            // Unpacked sizing: every value adds one tag byte. A negative value costs 10 value
            // bytes, so {-1} totals 11.
            if (this.latelyMatchResult != null && this.latelyMatchResult.length > 0) {
                int dataSize = 0;
                for (int element : this.latelyMatchResult) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size = size + dataSize + (this.latelyMatchResult.length * 1);
            }
            if (this.roomInfoExt != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.roomInfoExt);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            if (this.canISendNewPkInviteToYou != 0) {
                output.writeInt32(2, this.canISendNewPkInviteToYou);
            }
            if (this.latelyMatchResult != null && this.latelyMatchResult.length > 0) {
                for (int i = 0; i < this.latelyMatchResult.length; i++) {
                    output.writeInt32(3, this.latelyMatchResult[i]);
                }
            }
            if (this.roomInfoExt != null) {
                output.writeMessage(4, this.roomInfoExt);
            }
            super.writeTo(output);
        }

        public static PkRoomItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PkRoomItem().mergeFrom(input);
        }

        public PkRoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    this.canISendNewPkInviteToYou = input.readInt32();
                } else if (tag == 24) {
                    // Tag 24 is the unpacked form of field 3 and tag 26 the packed form; both
                    // append after any existing values, so a sender may use either.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = this.latelyMatchResult == null ? 0 : this.latelyMatchResult.length;
                    int[] newArray = new int[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.latelyMatchResult, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.latelyMatchResult = newArray;
                } else if (tag == 26) {
                    // Packed branch: counting by reading, rewinding and reading again works
                    // because the limit from pushLimit stops both passes at the same byte.
                    int length = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength2++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.latelyMatchResult == null ? 0 : this.latelyMatchResult.length;
                    int[] newArray2 = new int[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.latelyMatchResult, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readInt32();
                        i2++;
                    }
                    this.latelyMatchResult = newArray2;
                    input.popLimit(length);
                } else if (tag == 34) {
                    if (this.roomInfoExt == null) {
                        this.roomInfoExt = new JmRoomExt.JmRoomInfoExt();
                    }
                    input.readMessage(this.roomInfoExt);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request with a repeated sint64 roomIds in field 1, written unpacked. GetRoomPkListReq has
     * the same layout.
     */
    public final static class GetRecentlyPkResultReq extends MessageNano {
        private static volatile GetRecentlyPkResultReq[] _emptyArray;
        public long[] roomIds;

        public GetRecentlyPkResultReq() {
            clear();
        }

        public static GetRecentlyPkResultReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRecentlyPkResultReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRecentlyPkResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRecentlyPkResultReq) MessageNano.mergeFrom(new GetRecentlyPkResultReq(), data);
        }

        public GetRecentlyPkResultReq clear() {
            this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zigzag sizing without tags, plus one tag byte per element. Example: {1, -1} zigzag
            // to 2 and 1, one byte each, so 2 + 2 tags = 4 bytes.
            if (this.roomIds != null && this.roomIds.length > 0) {
                int dataSize = 0;
                for (long element : this.roomIds) {
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(element);
                }
                return size + dataSize + (this.roomIds.length * 1);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomIds != null && this.roomIds.length > 0) {
                for (int i = 0; i < this.roomIds.length; i++) {
                    output.writeSInt64(1, this.roomIds[i]);
                }
            }
            super.writeTo(output);
        }

        public static GetRecentlyPkResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRecentlyPkResultReq().mergeFrom(input);
        }

        public GetRecentlyPkResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Tag 8 is the unpacked form: one varint per tag, appended as a consecutive
                    // run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.roomIds == null ? 0 : this.roomIds.length;
                    long[] newArray = new long[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.roomIds, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readSInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readSInt64();
                    this.roomIds = newArray;
                } else if (tag == 10) {
                    // Tag 10 is the packed form of the same field: counts values up to the limit,
                    // rewinds, then reads them into the grown array.
                    int length = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readSInt64();
                        arrayLength2++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.roomIds == null ? 0 : this.roomIds.length;
                    long[] newArray2 = new long[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.roomIds, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readSInt64();
                        i2++;
                    }
                    this.roomIds = newArray2;
                    input.popLimit(length);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response listing RecentPKInfo entries as repeated field 1.
     */
    public final static class GetRecentlyPkResultRsp extends MessageNano {
        private static volatile GetRecentlyPkResultRsp[] _emptyArray;
        public RecentPKInfo[] infoList;

        public GetRecentlyPkResultRsp() {
            clear();
        }

        public static GetRecentlyPkResultRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRecentlyPkResultRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRecentlyPkResultRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRecentlyPkResultRsp) MessageNano.mergeFrom(new GetRecentlyPkResultRsp(), data);
        }

        public GetRecentlyPkResultRsp clear() {
            this.infoList = RecentPKInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.infoList != null && this.infoList.length > 0) {
                for (RecentPKInfo element : this.infoList) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.infoList != null && this.infoList.length > 0) {
                for (RecentPKInfo element : this.infoList) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static GetRecentlyPkResultRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRecentlyPkResultRsp().mergeFrom(input);
        }

        public GetRecentlyPkResultRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Same append-by-run scheme as the other message lists; existing infoList
                    // entries stay at the front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.infoList == null ? 0 : this.infoList.length;
                    RecentPKInfo[] newArray = new RecentPKInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.infoList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new RecentPKInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RecentPKInfo();
                    input.readMessage(newArray[i]);
                    this.infoList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Recent results of one room: roomId sint64 field 1, status repeated int32 field 2, and
     * winRate as a 32-bit float in field 3.
     */
    public final static class RecentPKInfo extends MessageNano {
        private static volatile RecentPKInfo[] _emptyArray;
        public long roomId;
        public int[] status;
        public float winRate;

        public RecentPKInfo() {
            clear();
        }

        public static RecentPKInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecentPKInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RecentPKInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RecentPKInfo) MessageNano.mergeFrom(new RecentPKInfo(), data);
        }

        public RecentPKInfo clear() {
            this.roomId = 0;
            this.status = WireFormatNano.EMPTY_INT_ARRAY;
            this.winRate = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.status != null && this.status.length > 0) {
                int dataSize = 0;
                for (int element : this.status) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size = size + dataSize + (this.status.length * 1);
            }
            // Comparing raw bits instead of using != means -0.0f counts as set and is written,
            // while +0.0f is not; NaN is written too. A float always costs 4 value bytes plus 1
            // tag byte.
            if (Float.floatToIntBits(this.winRate) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(3, this.winRate);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            if (this.status != null && this.status.length > 0) {
                for (int i = 0; i < this.status.length; i++) {
                    output.writeInt32(2, this.status[i]);
                }
            }
            if (Float.floatToIntBits(this.winRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.winRate);
            }
            super.writeTo(output);
        }

        public static RecentPKInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecentPKInfo().mergeFrom(input);
        }

        public RecentPKInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag != 16) {
                    if (tag == 18) {
                        // Packed status: the first pass counts only values 0 to 3, so packed {1,
                        // 7, 3} gives arrayLength 2 and the 7 is dropped.
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    arrayLength++;
                                    break;
                            }
                        }
                        // When no value is in range, the counting pass has already reached the
                        // limit, so skipping the rewind leaves nothing unread and status unchanged
                        // before popLimit.
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int i = this.status == null ? 0 : this.status.length;
                            int[] newArray = new int[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.status, 0, newArray, 0, i);
                            }
                            // The fill pass runs until the limit rather than by count, placing
                            // only accepted values; the array was sized from the in-range count,
                            // so it ends full.
                            while (input.getBytesUntilLimit() > 0) {
                                int value2 = input.readInt32();
                                switch (value2) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        int i2 = i + 1;
                                        newArray[i] = value2;
                                        i = i2;
                                        break;
                                }
                            }
                            this.status = newArray;
                        }
                        input.popLimit(length);
                    } else if (tag == 29) {
                        // Tag 29 is field 3 with wire type 5, a fixed 32-bit little-endian value.
                        this.winRate = input.readFloat();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Unpacked status: reads the counted run of tag-16 values into a temporary
                    // array, keeping only 0 to 3. Example: entries 2, 9, 0 give tmpIntValues
                    // starting {2, 0} with tmpCountInt 2.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] tmpIntValues = new int[arrayLength2];
                    int tmpCountInt = 0;
                    for (int i3 = 0; i3 < arrayLength2; i3++) {
                        // The first tag of the run was already read by the outer loop, so a tag is
                        // read only before the second and later values.
                        if (i3 != 0) {
                            input.readTag();
                        }
                        int value3 = input.readInt32();
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                int tmpCountInt2 = tmpCountInt + 1;
                                tmpIntValues[tmpCountInt] = value3;
                                tmpCountInt = tmpCountInt2;
                                break;
                        }
                    }
                    if (tmpCountInt != 0) {
                        int i4 = this.status == null ? 0 : this.status.length;
                        // The temporary array is used as is only when status was empty and nothing
                        // was dropped; otherwise it has unused trailing slots, so a right-sized
                        // array is built and the kept values are copied after the old ones.
                        if (i4 == 0 && tmpCountInt == arrayLength2) {
                            this.status = tmpIntValues;
                        } else {
                            int[] newArray2 = new int[(i4 + tmpCountInt)];
                            if (i4 != 0) {
                                System.arraycopy(this.status, 0, newArray2, 0, i4);
                            }
                            System.arraycopy(tmpIntValues, 0, newArray2, i4, tmpCountInt);
                            this.status = newArray2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Request with repeated sint64 roomIds in field 1; it is read from either the unpacked tag 8
     * or the packed tag 10.
     */
    public final static class GetRoomPkListReq extends MessageNano {
        private static volatile GetRoomPkListReq[] _emptyArray;
        public long[] roomIds;

        public GetRoomPkListReq() {
            clear();
        }

        public static GetRoomPkListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomPkListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomPkListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRoomPkListReq) MessageNano.mergeFrom(new GetRoomPkListReq(), data);
        }

        public GetRoomPkListReq clear() {
            this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomIds != null && this.roomIds.length > 0) {
                int dataSize = 0;
                for (long element : this.roomIds) {
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(element);
                }
                // Returns early since roomIds is the only field; each id pays one tag byte because
                // writeTo emits them unpacked.
                return size + dataSize + (this.roomIds.length * 1);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomIds != null && this.roomIds.length > 0) {
                for (int i = 0; i < this.roomIds.length; i++) {
                    output.writeSInt64(1, this.roomIds[i]);
                }
            }
            super.writeTo(output);
        }

        public static GetRoomPkListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomPkListReq().mergeFrom(input);
        }

        public GetRoomPkListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.roomIds == null ? 0 : this.roomIds.length;
                    long[] newArray = new long[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.roomIds, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readSInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readSInt64();
                    this.roomIds = newArray;
                } else if (tag == 10) {
                    // Packed ids: the length prefix bounds both the counting pass and the reading
                    // pass, and popLimit then restores the enclosing limit.
                    int length = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readSInt64();
                        arrayLength2++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.roomIds == null ? 0 : this.roomIds.length;
                    long[] newArray2 = new long[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.roomIds, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readSInt64();
                        i2++;
                    }
                    this.roomIds = newArray2;
                    input.popLimit(length);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response listing RoomPkPageInfo entries as repeated field 1, in wire order.
     */
    public final static class GetRoomPkListRsp extends MessageNano {
        private static volatile GetRoomPkListRsp[] _emptyArray;
        public RoomPkPageInfo[] roomInfo;

        public GetRoomPkListRsp() {
            clear();
        }

        public static GetRoomPkListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomPkListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomPkListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetRoomPkListRsp) MessageNano.mergeFrom(new GetRoomPkListRsp(), data);
        }

        public GetRoomPkListRsp clear() {
            this.roomInfo = RoomPkPageInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomInfo != null && this.roomInfo.length > 0) {
                for (RoomPkPageInfo element : this.roomInfo) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomInfo != null && this.roomInfo.length > 0) {
                for (RoomPkPageInfo element : this.roomInfo) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static GetRoomPkListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomPkListRsp().mergeFrom(input);
        }

        public GetRoomPkListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Appends each back-to-back run of tag-10 entries; entries from an earlier
                    // merge into the same instance are kept in front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.roomInfo == null ? 0 : this.roomInfo.length;
                    RoomPkPageInfo[] newArray = new RoomPkPageInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.roomInfo, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new RoomPkPageInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RoomPkPageInfo();
                    input.readMessage(newArray[i]);
                    this.roomInfo = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Short status record per room: roomId sint64 field 1 and status int32 field 2.
     */
    public final static class RoomPkPageInfo extends MessageNano {
        private static volatile RoomPkPageInfo[] _emptyArray;
        public long roomId;
        public int status;

        public RoomPkPageInfo() {
            clear();
        }

        public static RoomPkPageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPkPageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RoomPkPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RoomPkPageInfo) MessageNano.mergeFrom(new RoomPkPageInfo(), data);
        }

        public RoomPkPageInfo clear() {
            this.roomId = 0;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.status != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        public static RoomPkPageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomPkPageInfo().mergeFrom(input);
        }

        public RoomPkPageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    // Only 0 to 5 are stored. Any other value is consumed and ignored, so status
                    // keeps its earlier value, 0 on a fresh instance. Example: reading 9 then 2
                    // leaves status 2.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.status = value;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Push sent when a PK ends: result int32 field 1, then winner and loser room info messages in
     * fields 2 and 3.
     */
    public final static class RoomPkFinishPush extends MessageNano {
        private static volatile RoomPkFinishPush[] _emptyArray;
        public JmRoomExt.JmRoomInfoExt loser;
        public int result;
        public JmRoomExt.JmRoomInfoExt winner;

        public RoomPkFinishPush() {
            clear();
        }

        public static RoomPkFinishPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPkFinishPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RoomPkFinishPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (RoomPkFinishPush) MessageNano.mergeFrom(new RoomPkFinishPush(), data);
        }

        public RoomPkFinishPush clear() {
            this.result = 0;
            this.winner = null;
            this.loser = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A result of 0 is not written, so a reader sees 0 both when 0 was sent and when the
            // field was absent.
            if (this.result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
            }
            if (this.winner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.winner);
            }
            if (this.loser != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.loser);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.result != 0) {
                output.writeInt32(1, this.result);
            }
            if (this.winner != null) {
                output.writeMessage(2, this.winner);
            }
            if (this.loser != null) {
                output.writeMessage(3, this.loser);
            }
            super.writeTo(output);
        }

        public static RoomPkFinishPush parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomPkFinishPush().mergeFrom(input);
        }

        public RoomPkFinishPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Accepts only 0 to 3; a value such as 5 is read and dropped, and result keeps
                    // its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.result = value;
                            break;
                    }
                } else if (tag == 18) {
                    // Tags 18 and 26 are fields 2 and 3, length-delimited. Each side's room info
                    // is created on first sight and merged into on repeats, and it stays null when
                    // absent.
                    if (this.winner == null) {
                        this.winner = new JmRoomExt.JmRoomInfoExt();
                    }
                    input.readMessage(this.winner);
                } else if (tag == 26) {
                    if (this.loser == null) {
                        this.loser = new JmRoomExt.JmRoomInfoExt();
                    }
                    input.readMessage(this.loser);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
