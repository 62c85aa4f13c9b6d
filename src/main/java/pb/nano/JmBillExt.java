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

public interface JmBillExt {
    // 账单状态箭头类型
    public static final int BAT_NULL = 0x0;
    public static final int BAT_Purple_Right_Arrow = 0x1; // 紫色右箭头
    public static final int BAT_Gray_Right_Arrow = 0x2; // 灰色右箭头
    public static final int BAT_Red_Right_Arrow = 0x3; // 红色右箭头

    public static final int BCS_None = 0x0;
    public static final int BCS_Progressing = 0x1;
    public static final int BCS_Agree = 0x2;
    public static final int BCS_Refuse = 0x3;
    public static final int BCS_Cancel = 0x4;

    public static final int BCT_None = 0x0;
    public static final int BCT_Complaint = 0x1;
    public static final int BCT_Cancel = 0x2;

    public static final int BHT_ZERO = 0x0;
    public static final int BHT_All = 0x1;
    public static final int BHT_ThisMonth = 0x2;
    public static final int BHT_LastMonth = 0x3;
    public static final int BHT_ThisWeek = 0x4;
    public static final int BHT_Today = 0x5;

    public static final int BH_ZERO = 0x0;
    public static final int BH_Accept = 0x1;
    public static final int BH_Order = 0x2;
    public static final int BH_All = 0x3;
    public static final int BH_IM = 0x4;
    public static final int BH_Accept_msg = 0x5;
    public static final int BH_Order_msg = 0x6;

    public static final int BICSTATUS_None = 0x0;
    public static final int BICSTATUS_Checking = 0x1;
    public static final int BICSTATUS_CheckedPass = 0x2;

    public static final int BNPT_NONE = 0x0;
    public static final int BNPT_NEW_PLAYER = 0x1;

    public static final int BOInt_ZERO = 0x0;
    public static final int BOInt_SysRefuse = 0x1;
    public static final int BOInt_SysSettlement = 0x2;
    public static final int BOInt_SysRefund = 0x3;
    public static final int BOInt_DelOrderId = 0x4;
    public static final int BOInt_Boss_Complaint = 0x5;
    public static final int BOInt_SysUnlock = 0x6;
    public static final int BOInt_SysNotApplyBegin = 0x7;
    public static final int BOInt_SysAutoBegin = 0x8;

    public static final int BOStatus_ZERO = 0x0;
    public static final int BOStatus_Order = 0x1;
    public static final int BOStatus_Accept = 0x2;
    public static final int BOStatus_Deliver = 0x3;
    public static final int BOStatus_ConfirmDeliver = 0x4;
    public static final int BOStatus_Refuse = 0x5;
    public static final int BOStatus_Sys_Refuse = 0x6;
    public static final int BOStatus_Settlement = 0x7;
    public static final int BOStatus_Refund = 0x8;
    public static final int BOStatus_Cancel = 0x9;
    public static final int BOStatus_Complaint_Refund = 0xA;
    public static final int BOStatus_Order_Unlock = 0xB;
    public static final int BOStatus_Apply_Service = 0xC;
    public static final int BOStatus_Apply_Service_Timeout = 0xD;
    public static final int BOStatus_Confirm_Begin = 0xE;
    public static final int BOStatus_Confirm_Begin_Timeout = 0xF;
    public static final int BOStatus_New_Order = 0x15;
    public static final int BOStatus_New_BossApplyStart = 0x16;
    public static final int BOStatus_New_PPApplyStart = 0x17;
    public static final int BOStatus_New_RefuseStart = 0x18;
    public static final int BOStatus_New_PPAgreeServicing = 0x19;
    public static final int BOStatus_New_EndAdvance = 0x1A;
    public static final int BOStatus_New_EndTimeout = 0x1B;
    public static final int BOStatus_New_EndComplaint = 0x1C;
    public static final int BOStatus_New_Cancel = 0x1D;
    public static final int BOStatus_New_CancelTimeout = 0x1E;
    public static final int BOStatus_New_Complaint_Refund = 0x1F;
    public static final int BOStatus_New_Settlement = 0x20;
    public static final int BOStatus_New_Complaint = 0x21;
    public static final int BOStatus_New_BossRefuseStart = 0x22;
    public static final int BOStatus_New_Cancel_Complaint = 0x23;
    public static final int BOStatus_New_Complaint_Refuse = 0x24;
    public static final int BOStatus_New_BossAgreeServicing = 0x25;
    public static final int BOStatus_New_Admin_Refund = 0x26;

    public static final int BOT_NORMAL = 0x0;
    public static final int BOT_NEW_PLAYER = 0x1;

    public static final int BO_ZERO = 0x0;
    public static final int BO_Accept = 0x2;
    public static final int BO_Deliver = 0x3;
    public static final int BO_ConfirmDeliver = 0x4;
    public static final int BO_Refuse = 0x5;
    public static final int BO_BOSS_CANCEL = 0x6;
    public static final int BO_Apply = 0x7;
    public static final int BO_ConfirmBegin = 0x8;

    public static final int BPC_None = 0x0;
    public static final int BPC_CHECKING = 0x1;
    public static final int BPC_CHECKED_SUCC = 0x2;
    public static final int BPC_CHECKED_FAIL = 0x3;
    public static final int BPC_RE_CHECKING = 0x4;
    public static final int BPC_RE_CHECKED_FAIL = 0x5;

    public static final int BPSS_None = 0x0;
    public static final int BPSS_Normal = 0x1;
    public static final int BPSS_Closed = 0x2;

    public static final int BP_NONE = 0x0;
    public static final int BP_OPEN = 0x1;
    public static final int BP_CLOSE = 0x2;
    public static final int BP_FREEZE = 0x3;

    public static final int BSCS_None = 0x0;
    public static final int BSCS_Checking = 0x1;
    public static final int BSCS_CheckedPass = 0x2;
    public static final int BSCS_CheckedNoPass = 0x3;

    public static final int BSIS_None = 0x0;
    public static final int BSIS_ALL = 0x1;
    public static final int BSIS_Level = 0x2;
    public static final int BSIS_IntroText = 0x3;
    public static final int BSIS_IntroVoice = 0x4;
    public static final int BSIS_IntroPictures = 0x5;
    public static final int BSIS_Icon = 0x6;

    public static final int BSKPT_None = 0x0;
    public static final int BSKPT_Original = 0x1;
    public static final int BSKPT_NewPlayer = 0x2;

    public static final int BSPT_NONE = 0x0;
    public static final int BSPT_WaitAccept = 0x1;
    public static final int BSPT_WaitService = 0x2;
    public static final int BSPT_Servicing = 0x3;
    public static final int BSPT_Completion = 0x4;

    public static final int BSSO_None = 0x0;
    public static final int BSSO_SkillStatus = 0x1;
    public static final int BSSO_NewPlayerBill = 0x2;

    public static final int BST_NONE = 0x0;
    public static final int BST_FIRST = 0x1;
    public static final int BST_SECOND = 0x2;

    public static final int BSkill_Status_Normal = 0x0;
    public static final int BSkill_Status_Closed = 0x1;

    public static final int BillNone1 = 0x0;
    public static final int BillOrderMsgCmdId = 0x61B4E;
    public static final int BillOrderRedCmdId = 0x61B4F;
    public static final int SendOrderMsgNumberCmdId = 0x61B50;
    public static final int VisitBillPlayerCmdId = 0x61B51;
    public static final int DispatchWindowPushCmdId = 0x61B52;
    public static final int VisitLogV2RedCmdId = 0x61B53;

    public static final int FT_Picture = 0x0;
    public static final int FT_Voice = 0x1;

    public static final int OOEDT_NULL = 0x0;
    public static final int OOEDT_REFUSE = 0x1;

    public static final int ORDER_BUTTION_NONE = 0x0;
    public static final int ORDER_BUTTION_NORMAL = 0x1;
    public static final int ORDER_BUTTION_CANCEL = 0x2;
    public static final int ORDER_BUTTION_ROUTER = 0x4;

    public static final int ORDER_G_MSG_NONE = 0x0;
    public static final int ORDER_G_MSG_BILL = 0x1;
    public static final int ORDER_G_MSG_NEW_ORDER = 0x2;

    public static final int ORDER_MSG_STYLE_NONE = 0x0;
    public static final int ORDER_MSG_STYLE_NORMAL = 0x1;
    public static final int ORDER_MSG_STYLE_TEXT = 0x2;
    public static final int ORDER_MSG_STYLE_2 = 0x3;
    public static final int ORDER_MSG_STYLE_3 = 0x4;
    public static final int ORDER_MSG_STYLE_NEW_NORMAL = 0x5;

    public static final int OR_ZERO = 0x0;
    public static final int OR_SERVER = 0x1;
    public static final int OR_BOSS = 0x2;

    public static final int OrderBtnStyle_NONE = 0x0;
    public static final int OrderBtnStyle_Normal = 0x1;
    public static final int OrderBtnStyle_Cancel = 0x2;
    public static final int OrderBtnStyle_Again = 0x3;
    public static final int OrderBtnStyle_Complaint = 0x4;

    public static final int SOT_ZERO = 0x0;
    public static final int SOT_QUERY = 0x1;
    public static final int SOT_SEND_ORDER = 0x2;
    public static final int SOT_AGAIN = 0x3;
    public static final int SOT_FINISH = 0x4;

    public static final int SysSOType_None = 0x0;
    public static final int SysSOType_Timeout = 0x1;
    public static final int SysSOType_FirstPush = 0x2;
    public static final int SysSOType_SysPush = 0x3;

    public static final int VLC_None = 0x0;
    public static final int VLC_IM = 0x1;
    public static final int VLC_BillPlayerSkill = 0x2;


    /////////////////////////////////////

    public final static class JmBillStatusIconReq extends MessageNano {

        private static volatile JmBillStatusIconReq[] _emptyArray;

        public static JmBillStatusIconReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillStatusIconReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillStatusIconReq() {
            clear();
        }

        public JmBillStatusIconReq clear() {

            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillStatusIconReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmBillStatusIconReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillStatusIconReq(), data);
        }

        public static JmBillStatusIconReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillStatusIconReq().mergeFrom(input);
        }
    }

    public final static class JmBillStatusIconRes extends MessageNano {

        private static volatile JmBillStatusIconRes[] _emptyArray;

        public static JmBillStatusIconRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillStatusIconRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String icon;
        public int status; // 箭头类型，只接受 0、1、2

        public JmBillStatusIconRes() {
            clear();
        }

        public JmBillStatusIconRes clear() {
            icon = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, icon);
            }

            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {

            if (!icon.equals("")) {
                output.writeString(1, icon);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillStatusIconRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        int value = input.readInt32();
                        switch (value) {
                            case BAT_NULL:
                            case BAT_Purple_Right_Arrow:
                            case BAT_Gray_Right_Arrow: {
                                this.status = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        public static JmBillStatusIconRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillStatusIconRes(), data);
        }

        public static JmBillStatusIconRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillStatusIconRes().mergeFrom(input);
        }
    }


    public final static class JmOrderInt extends MessageNano {

        private static volatile JmOrderInt[] _emptyArray;

        public static JmOrderInt[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderInt[0];
                    }
                }
            }
            return _emptyArray;
        }

        //订单id
        public String orderId;
        //老板id
        public long bossId;
        //陪玩id
        public long servantId;
        //陪玩技能
        public int skillId; //技能id
        //订单数量
        public int num;
        //礼物id
        public long giftId;
        //礼物总数量
        public int giftTotalNum;
        //礼物花费数量
        public int giftCostNum;
        //总费用
        public int goldTotal;
        //实际花费
        public int goldCost;
        //订单状态
        public int status;
        //券
        public long ticket;
        //费用备注
        public String goldRemark;
        //券备注
        public String ticketRemark;
        //房间id
        public long roomId;
        //房间金币数量
        public long roomGold;
        //下单时间
        public long orderAt;
        //最后订单更新时间
        public long updateAt;
        //备注
        public String remark;
        //服务超时时间
        public long serviceTimeout;

        //订单类型，0普通，1新人上桌
        public int type;
        //日志时间
        public String logTime;

        public JmOrderInt() {
            clear();
        }

        public JmOrderInt clear() {
            orderId = "";
            bossId = 0L;
            servantId = 0L;
            skillId = 0;
            num = 0;
            giftId = 0L;
            giftTotalNum = 0;
            giftCostNum = 0;
            goldTotal = 0;
            goldCost = 0;
            status = 0;
            ticket = 0L;
            goldRemark = "";
            ticketRemark = "";
            roomId = 0L;
            roomGold = 0L;
            orderAt = 0L;
            updateAt = 0L;
            remark = "";
            serviceTimeout = 0L;
            type = 0;
            logTime = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            if (this.bossId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.bossId);
            }
            if (this.servantId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.servantId);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.skillId);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.num);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.giftId);
            }
            if (this.giftTotalNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.giftTotalNum);
            }
            if (this.giftCostNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.giftCostNum);
            }
            if (this.goldTotal != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.goldTotal);
            }
            if (this.goldCost != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.goldCost);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.status);
            }
            if (this.ticket != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.ticket);
            }
            if (!this.goldRemark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.goldRemark);
            }
            if (!this.ticketRemark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.ticketRemark);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.roomId);
            }
            if (this.roomGold != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, this.roomGold);
            }
            if (this.orderAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.orderAt);
            }
            if (this.updateAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, this.updateAt);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.remark);
            }
            if (this.serviceTimeout != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(20, this.serviceTimeout);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.type);
            }
            if (!this.logTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.logTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            if (this.bossId != 0) {
                output.writeInt64(2, this.bossId);
            }
            if (this.servantId != 0) {
                output.writeInt64(3, this.servantId);
            }
            if (this.skillId != 0) {
                output.writeInt32(4, this.skillId);
            }
            if (this.num != 0) {
                output.writeInt32(5, this.num);
            }
            if (this.giftId != 0) {
                output.writeInt64(6, this.giftId);
            }
            if (this.giftTotalNum != 0) {
                output.writeInt32(7, this.giftTotalNum);
            }
            if (this.giftCostNum != 0) {
                output.writeInt32(8, this.giftCostNum);
            }
            if (this.goldTotal != 0) {
                output.writeInt32(9, this.goldTotal);
            }
            if (this.goldCost != 0) {
                output.writeInt32(10, this.goldCost);
            }
            if (this.status != 0) {
                output.writeInt32(11, this.status);
            }
            if (this.ticket != 0) {
                output.writeInt64(12, this.ticket);
            }
            if (!this.goldRemark.equals("")) {
                output.writeString(13, this.goldRemark);
            }
            if (!this.ticketRemark.equals("")) {
                output.writeString(14, this.ticketRemark);
            }
            if (this.roomId != 0) {
                output.writeInt64(15, this.roomId);
            }
            if (this.roomGold != 0) {
                output.writeInt64(16, this.roomGold);
            }
            if (this.orderAt != 0) {
                output.writeInt64(17, this.orderAt);
            }
            if (this.updateAt != 0) {
                output.writeInt64(18, this.updateAt);
            }
            if (!this.remark.equals("")) {
                output.writeString(19, this.remark);
            }
            if (this.serviceTimeout != 0) {
                output.writeInt64(20, this.serviceTimeout);
            }
            if (this.type != 0) {
                output.writeInt32(21, this.type);
            }
            if (!this.logTime.equals("")) {
                output.writeString(22, this.logTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderInt mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.orderId = input.readString();
                        break;
                    }
                    case 16: {
                        this.bossId = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.servantId = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.skillId = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.num = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.giftId = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.giftTotalNum = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.giftCostNum = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.goldTotal = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.goldCost = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.ticket = input.readInt64();
                        break;
                    }
                    case 106: {
                        this.goldRemark = input.readString();
                        break;
                    }
                    case 114: {
                        this.ticketRemark = input.readString();
                        break;
                    }
                    case 120: {
                        this.roomId = input.readInt64();
                        break;
                    }
                    case 128: {
                        this.roomGold = input.readInt64();
                        break;
                    }
                    case 136: {
                        this.orderAt = input.readInt64();
                        break;
                    }
                    case 144: {
                        this.updateAt = input.readInt64();
                        break;
                    }
                    case 154: {
                        this.remark = input.readString();
                        break;
                    }
                    case 160: {
                        this.serviceTimeout = input.readInt64();
                        break;
                    }
                    case 168: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 178: {
                        this.logTime = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmOrderInt parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderInt(), data);
        }

        public static JmOrderInt parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderInt().mergeFrom(input);
        }
    }

/**
 * Classes nested in an interface are implicitly public and static, so they are used as
 * JmBillExt.JmOrderRes and so on.
 */
    /**
     * Response holding one JmBillNewOrder in field 1. Its layout is the same as JmOrderRes.
     */
    final class JmOrderServicingRes extends MessageNano {
        private static volatile JmOrderServicingRes[] _emptyArray;
        public JmBillNewOrder order;

        public JmOrderServicingRes() {
            this.clear();
        }

        public static JmOrderServicingRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                // Double-checked locking on the shared nano lock. The volatile field makes the
                // array visible to other threads once set. All callers get one shared zero-length
                // array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderServicingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderServicingRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // This form reports malformed bytes as InvalidProtocolBufferNanoException; the stream
            // form below lets IOException through.
            return MessageNano.mergeFrom(new JmOrderServicingRes(), data);
        }

        public static JmOrderServicingRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Builds a fresh message, so nothing is merged from earlier state.
            return new JmOrderServicingRes().mergeFrom(input);
        }

        @Override
        public JmOrderServicingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // readTag returns 0 at the end of input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        // Reuses an existing order, so a second field-1 entry merges into it
                        // rather than replacing it.
                        if (this.order == null) {
                            this.order = new JmBillNewOrder();
                        }
                        input.readMessage(this.order);
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and dropped, since this class keeps no store
                        // for them. False means an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmOrderServicingRes clear() {
            this.order = null;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null order takes no bytes and reads back as null.
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must use the same field and condition as computeSerializedSize, or the written
            // length will not match the cached size.
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request with no fields. Any incoming fields are read past and dropped.
     */
    final class JmOrderServicingReq extends MessageNano {
        private static volatile JmOrderServicingReq[] _emptyArray;

        public JmOrderServicingReq() {
            this.clear();
        }

        public static JmOrderServicingReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderServicingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderServicingReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderServicingReq(), data);
        }

        public static JmOrderServicingReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderServicingReq().mergeFrom(input);
        }

        @Override
        public JmOrderServicingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // No fields are declared, so every tag is skipped. Without a writeTo override the
                // message encodes as zero bytes.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public JmOrderServicingReq clear() {
            this.cachedSize = -1;
            return this;
        }
    }


    final class JmBillSkillSortRes extends MessageNano {
        private static volatile JmBillSkillSortRes[] _emptyArray;

        public JmBillSkillSortRes() {
            this.clear();
        }

        public static JmBillSkillSortRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSortRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillSortRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSortRes(), data);
        }

        public static JmBillSkillSortRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillSortRes().mergeFrom(input);
        }

        @Override
        public JmBillSkillSortRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public JmBillSkillSortRes clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Request holding a repeated list of JmBillSkillSortItem in field 1, in the order they appear
     * on the wire.
     */
    final class JmBillSkillSortReq extends MessageNano {
        private static volatile JmBillSkillSortReq[] _emptyArray;
        public JmBillSkillSortItem[] skills;

        public JmBillSkillSortReq() {
            this.clear();
        }

        public static JmBillSkillSortReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSortReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillSortReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSortReq(), data);
        }

        public static JmBillSkillSortReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillSortReq().mergeFrom(input);
        }

        @Override
        public JmBillSkillSortReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Counts the field-1 entries that sit back to back, starting with the one
                        // whose tag was just read, then rewinds the input. The result is therefore
                        // at least 1. Example: three skills in a row give 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i;
                        if (this.skills == null) {
                            i = 0;
                        } else {
                            i = this.skills.length;
                        }
                        // Merging appends rather than replaces. With 2 skills already held and 3
                        // new entries, the new array has 5 slots and the first 2 are copied over.
                        JmBillSkillSortItem[] newArray =
                                new JmBillSkillSortItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by reading the next tag, which the
                        // count above shows is 10 again. The last entry is read without taking the
                        // following tag, so the outer loop's readTag still sees it.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmBillSkillSortItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Stays in bounds because arrayLength is at least 1, so i here is the
                        // final slot.
                        newArray[i] = new JmBillSkillSortItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after every entry has parsed. If readMessage throws,
                        // skills keeps its previous array.
                        this.skills = newArray;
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
            return this;
        }

        public JmBillSkillSortReq clear() {
            // Uses the shared zero-length array instead of null, so skills.length can be read
            // after clear. The null checks in size and write still cover a caller assigning null.
            this.skills = JmBillSkillSortItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike. Both loops must keep the same
            // conditions, or the cached size would not match the bytes written.
            if (this.skills != null && this.skills.length > 0) {
                for (int j = 0; j < this.skills.length; ++j) {
                    JmBillSkillSortItem element = this.skills[j];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skills != null && this.skills.length > 0) {
                for (int j = 0; j < this.skills.length; ++j) {
                    JmBillSkillSortItem element = this.skills[j];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * One entry with skillId in field 1 and sort in field 2, both int32.
     */
    final class JmBillSkillSortItem extends MessageNano {
        private static volatile JmBillSkillSortItem[] _emptyArray;
        public int skillId;
        public int sort;

        public JmBillSkillSortItem() {
            this.clear();
        }

        public static JmBillSkillSortItem[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSortItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillSortItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSortItem(), data);
        }

        public static JmBillSkillSortItem parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillSortItem().mergeFrom(input);
        }

        @Override
        public JmBillSkillSortItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        this.skillId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.sort = input.readInt32();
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
            return this;
        }

        public JmBillSkillSortItem clear() {
            this.skillId = 0;
            this.sort = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.sort);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.sort != 0) {
                output.writeInt32(2, this.sort);
            }
            super.writeTo(output);
        }
    }

    //下单

    final class JmOrderRes extends MessageNano {
        /**
         * Response holding one JmBillNewOrder in field 1; null when absent.
         */
        private static volatile JmOrderRes[] _emptyArray;
        public JmBillNewOrder order;

        public JmOrderRes() {
            this.clear();
        }

        public static JmOrderRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderRes(), data);
        }

        public static JmOrderRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderRes().mergeFrom(input);
        }

        @Override
        public JmOrderRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        if (this.order == null) {
                            this.order = new JmBillNewOrder();
                        }
                        input.readMessage(this.order);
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
            return this;
        }

        public JmOrderRes clear() {
            this.order = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }
    }

    final class JmOrderReq extends MessageNano {
        private static volatile JmOrderReq[] _emptyArray;
        /**
         * Fields 1 to 5 in declaration order. price is an embedded message and stays null unless
         * set or read.
         */
        public long toPlayerId;
        public int skillId;
        public int num;
        public String remark;
        public JmBillSkillPrice price;

        public JmOrderReq() {
            this.clear();
        }

        public static JmOrderReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderReq(), data);
        }

        public static JmOrderReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderReq().mergeFrom(input);
        }

        @Override
        public JmOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tags are (field << 3) | wire type. 8, 16 and 24 are fields 1 to 3 as
                    // varints; 34 and 42 are fields 4 and 5, length-delimited.
                    case 8: {
                        // When a scalar tag repeats, the last value read wins.
                        this.toPlayerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.skillId = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.num = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.remark = input.readString();
                        break;
                    }
                    case 42: {
                        if (this.price == null) {
                            this.price = new JmBillSkillPrice();
                        }
                        input.readMessage(this.price);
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
            return this;
        }

        public JmOrderReq clear() {
            this.toPlayerId = 0L;
            this.skillId = 0;
            this.num = 0;
            // remark must stay non-null: computeSerializedSize and writeTo call equals on it.
            this.remark = "";
            this.price = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero and empty values are not written, so on the wire they look the same as unset
            // and read back as the same defaults.
            if (this.toPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.toPlayerId);
            }
            if (this.skillId != 0) {
                // Example: skillId 5 costs 2 bytes, 1 for the tag and 1 for the value. A negative
                // int32 is sign-extended to 10 value bytes, 11 in all.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
            }
            // Checks the same condition as writeTo, so an empty remark adds no bytes to either.
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.remark);
            }
            if (this.price != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.price);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toPlayerId != 0L) {
                output.writeInt64(1, this.toPlayerId);
            }
            if (this.skillId != 0) {
                output.writeInt32(2, this.skillId);
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            if (!this.remark.equals("")) {
                output.writeString(4, this.remark);
            }
            if (this.price != null) {
                output.writeMessage(5, this.price);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with unreadNum in field 1 and unreadDesc in field 2.
     */
    final class JmVisitLogV2RedRes extends MessageNano {
        private static volatile JmVisitLogV2RedRes[] _emptyArray;
        public int unreadNum;
        public String unreadDesc;

        public JmVisitLogV2RedRes() {
            this.clear();
        }

        public static JmVisitLogV2RedRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2RedRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmVisitLogV2RedRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2RedRes(), data);
        }

        public static JmVisitLogV2RedRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmVisitLogV2RedRes().mergeFrom(input);
        }

        @Override
        public JmVisitLogV2RedRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        this.unreadNum = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                    case 18: {
                        this.unreadDesc = input.readString();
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
            return this;
        }

        public JmVisitLogV2RedRes clear() {
            this.unreadNum = 0;
            // unreadDesc must stay non-null, because size and write call equals on it.
            this.unreadDesc = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.unreadNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.unreadNum);
            }
            if (!this.unreadDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.unreadDesc);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.unreadNum != 0) {
                output.writeInt32(1, this.unreadNum);
            }
            if (!this.unreadDesc.equals("")) {
                output.writeString(2, this.unreadDesc);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request with no fields. It behaves like JmOrderServicingReq.
     */
    final class JmVisitLogV2RedReq extends MessageNano {
        private static volatile JmVisitLogV2RedReq[] _emptyArray;

        public JmVisitLogV2RedReq() {
            this.clear();
        }

        public static JmVisitLogV2RedReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2RedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmVisitLogV2RedReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2RedReq(), data);
        }

        public static JmVisitLogV2RedReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmVisitLogV2RedReq().mergeFrom(input);
        }

        @Override
        public JmVisitLogV2RedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public JmVisitLogV2RedReq clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    // 访客查看记录
    final class JmVisitLogV2Req extends MessageNano {
        private static volatile JmVisitLogV2Req[] _emptyArray;

        /**
         * This is lazy initialisation with a double check. volatile makes the array visible to
         * other threads once assigned, and every caller shares the same zero-length array, which
         * has no slots to modify.
         */
        public static JmVisitLogV2Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 下标, 分页加载
         */
        public int index;

        public JmVisitLogV2Req() {
            clear();
        }

        public JmVisitLogV2Req clear() {
            index = 0;
            // -1 marks the serialized size as unknown, so it is recomputed rather than taken from
            // before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Zero is the default and is never written, so a receiver cannot tell index 0 from a
            // missing index. A negative index is written as a ten-byte varint.
            if (index != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, index);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitLogV2Req mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by three, ORed with the wire type. So
                // 8 is field 1 as a varint and 10 is field 1 length-delimited (1 << 3 | 2). A tag
                // of 0 means the input is exhausted.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so writing the message again
                        // drops them. A false return, which comes from an end-group tag, ends this
                        // message.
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

        /**
         * The byte array must hold exactly one encoded message. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException on malformed or truncated data.
         */
        public static JmVisitLogV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2Req(), data);
        }

        public static JmVisitLogV2Req parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // This form reads until the input yields tag 0, so the input must end, or be limited,
            // exactly where this message ends.
            return new JmVisitLogV2Req().mergeFrom(input);
        }
    }

    final class JmVisitLogV2Res extends MessageNano {
        private static volatile JmVisitLogV2Res[] _emptyArray;

        public static JmVisitLogV2Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 下次加载的下标
         */
        public int nextIndex;
        /**
         * The elements are written in array order as separate field-1 entries, and the receiver
         * appends them in that order.
         */
        public JmVisitPlayerInfoV2[] list;

        public JmVisitLogV2Res() {
            clear();
        }

        public JmVisitLogV2Res clear() {
            // list starts as the shared empty array rather than null, so readers can use
            // list.length directly. The size and write loops still tolerate a null list.
            list = JmVisitPlayerInfoV2.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Null entries are skipped both here and in writeTo, so they vanish on the wire. Both
            // loops must skip exactly the same entries, or the cached size will not match the
            // bytes written.
            if (null != list && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmVisitPlayerInfoV2 element = list[i];
                    if (null != element) {
                        computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // nextIndex 0 is not written and reads back as 0, so the caller cannot tell it apart
            // from an omitted value.
            if (nextIndex != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, nextIndex);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (null != list && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmVisitPlayerInfoV2 element = list[i];
                    if (null != element) {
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
        public JmVisitLogV2Res mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        // getRepeatedFieldArrayLength counts how many field-1 entries follow back
                        // to back, each starting with tag 10, then rewinds the input. A whole run
                        // is then read with one array allocation instead of growing the array per
                        // element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // New entries are appended to whatever list already holds, so calling
                        // mergeFrom twice on one instance concatenates the two lists. Call clear()
                        // first to replace them instead.
                        int i = null == list ? 0 : list.length;
                        // For example, 2 existing elements and a run of 3 entries give an array of
                        // 5, filled at indices 2, 3 and 4.
                        JmVisitPlayerInfoV2[] newArray = new JmVisitPlayerInfoV2[i + arrayLength];
                        if (0 != i) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading and dropping its tag
                        // 10, which the count has already shown to be there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmVisitPlayerInfoV2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmVisitPlayerInfoV2();
                        input.readMessage(newArray[i]);
                        // list is only replaced after every element in the run has parsed. If
                        // readMessage throws, the previous array stays in place.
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

        public static JmVisitLogV2Res parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2Res(), data);
        }

        public static JmVisitLogV2Res parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitLogV2Res().mergeFrom(input);
        }
    }

    /**
     * The numeric fields here use zigzag sint encoding, which keeps small negative values short.
     * For example, -1 encodes as 1 and takes one byte, where int64 would take ten. The sender and
     * receiver must agree on these types, since int64 and sint64 bytes decode to different
     * numbers.
     */
    final class JmVisitPlayerInfoV2 extends MessageNano {
        private static volatile JmVisitPlayerInfoV2[] _emptyArray;

        public static JmVisitPlayerInfoV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitPlayerInfoV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;      // 用户的id
        public long id2;     // 用户的id
        public int sex;      // 性别
        public String name;  // 用户的姓名
        public String icon;  // 用户的头像

        public long lastVisitTime;  // 最后的访问时间
        public int visitCount;      // 访问的次数
        public String visitDesc;    // 访问的描述

        public JmVisitPlayerInfoV2() {
            clear();
        }

        public JmVisitPlayerInfoV2 clear() {
            id = 0L;
            id2 = 0L;
            sex = 0;
            // String fields start as "" and must not be set to null, because computeSerializedSize
            // and writeTo call equals on them.
            name = "";
            icon = "";
            lastVisitTime = 0L;
            visitCount = 0;
            visitDesc = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // computeSerializedSize and writeTo must test the same conditions with the same
            // encodings. Otherwise the size computed here disagrees with the bytes writeTo
            // produces.
            if (id != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, id);
            }
            if (id2 != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(2, id2);
            }
            if (sex != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(3, sex);
            }
            if (!name.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, name);
            }
            if (!icon.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, icon);
            }

            if (lastVisitTime != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(6, lastVisitTime);
            }

            if (visitCount != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(7, visitCount);
            }

            if (!visitDesc.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, visitDesc);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0L) {
                output.writeSInt64(1, id);
            }
            if (id2 != 0L) {
                output.writeSInt64(2, id2);
            }
            if (sex != 0) {
                output.writeSInt32(3, sex);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (!icon.equals("")) {
                output.writeString(5, icon);
            }
            if (lastVisitTime != 0L) {
                output.writeSInt64(6, lastVisitTime);
            }
            if (visitCount != 0) {
                output.writeSInt32(7, visitCount);
            }
            if (!visitDesc.equals("")) {
                output.writeString(8, visitDesc);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitPlayerInfoV2 mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Field 2 is tag 16 and field 3 is tag 24, both varints. Field 4 is tag 34 (4 << 3
                // | 2) and field 8 is tag 66, both length-delimited.
                int tag = input.readTag();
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
                        id = input.readSInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readSInt64();
                        break;
                    }
                    case 24: {
                        sex = input.readSInt32();
                        break;
                    }
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    case 42: {
                        icon = input.readString();
                        break;
                    }
                    case 48: {
                        lastVisitTime = input.readSInt64();
                        break;
                    }
                    case 56: {
                        visitCount = input.readSInt32();
                        break;
                    }
                    case 66: {
                        visitDesc = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmVisitPlayerInfoV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitPlayerInfoV2(), data);
        }

        public static JmVisitPlayerInfoV2 parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitPlayerInfoV2().mergeFrom(input);
        }
    }

    final class JmVisitBillPlayerV2Req extends MessageNano {
        private static volatile JmVisitBillPlayerV2Req[] _emptyArray;

        public static JmVisitBillPlayerV2Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int src;
        public int skillId;

        public JmVisitBillPlayerV2Req() {
            clear();
        }

        public JmVisitBillPlayerV2Req clear() {
            playerId = 0L;
            src = 0;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // playerId is plain int64, unlike the sint64 ids in JmVisitPlayerInfoV2, so a negative
            // id costs ten bytes on the wire.
            if (playerId != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, playerId);
            }
            if (src != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, src);
            }
            if (skillId != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, skillId);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (src != 0) {
                output.writeInt32(2, src);
            }
            if (skillId != 0) {
                output.writeInt32(3, skillId);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitBillPlayerV2Req mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        // A src value outside 0 to 2 is read and thrown away. src keeps what it
                        // held before, which is 0 on a fresh message, and the value is not kept as
                        // an unknown field. A new enum value needs a case here before it can be
                        // received.
                        int value = input.readInt32();
                        // Only known enum values are accepted
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                src = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        skillId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmVisitBillPlayerV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerV2Req(), data);
        }

        public static JmVisitBillPlayerV2Req parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerV2Req().mergeFrom(input);
        }
    }

    final class JmVisitBillPlayerV2Res extends MessageNano {
        private static volatile JmVisitBillPlayerV2Res[] _emptyArray;

        public static JmVisitBillPlayerV2Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerV2Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long skillDescTime;
        public int descSkillId;
        public boolean skillListVisible;
        public String skillDesc;

        public JmVisitBillPlayerV2Res() {
            clear();
        }

        public JmVisitBillPlayerV2Res clear() {
            skillDescTime = 0L;
            descSkillId = 0;
            skillListVisible = false;
            skillDesc = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (skillDescTime != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, skillDescTime);
            }
            if (descSkillId != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, descSkillId);
            }
            // false is the default and is never written. Only true reaches the wire, as a one-byte
            // varint.
            if (skillListVisible) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, skillListVisible);
            }
            if (!skillDesc.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, skillDesc);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (skillDescTime != 0L) {
                output.writeInt64(1, skillDescTime);
            }
            if (descSkillId != 0) {
                output.writeInt32(2, descSkillId);
            }
            if (skillListVisible) {
                output.writeBool(3, skillListVisible);
            }
            if (!skillDesc.equals("")) {
                output.writeString(4, skillDesc);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitBillPlayerV2Res mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        skillDescTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        descSkillId = input.readInt32();
                        break;
                    }
                    case 24: {
                        skillListVisible = input.readBool();
                        break;
                    }
                    case 34: {
                        skillDesc = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmVisitBillPlayerV2Res parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerV2Res(), data);
        }

        public static JmVisitBillPlayerV2Res parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerV2Res().mergeFrom(input);
        }
    }

    final class JmOrderDetailReq extends MessageNano {
        private static volatile JmOrderDetailReq[] _emptyArray;

        public static JmOrderDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 订单号
        public String id;

        public JmOrderDetailReq() {
            clear();
        }

        public JmOrderDetailReq clear() {
            id = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // An empty id is not sent and reads back the same as a missing one.
            if (!this.id.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.id);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderDetailReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.id = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmOrderDetailReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderDetailReq(), data);
        }

        public static JmOrderDetailReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmOrderDetailReq().mergeFrom(input);
        }
    }

    final class JmOrderDetailRes extends MessageNano {
        private static volatile JmOrderDetailRes[] _emptyArray;

        public static JmOrderDetailRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderDetailRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillNewOrder order;

        public JmOrderDetailRes() {
            clear();
        }

        public JmOrderDetailRes clear() {
            // clear drops the reference instead of clearing the old order, so an order object
            // obtained earlier is left untouched.
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // A null order is simply omitted. A non-null but empty order is still written, as a
            // tag and a zero length.
            if (this.order != null) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.order);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderDetailRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        // If tag 10 appears more than once, later occurrences merge into the same
                        // order object instead of replacing it. Scalar fields of the later
                        // occurrence win, and repeated fields append.
                        if (this.order == null) {
                            this.order = new JmBillNewOrder();
                        }
                        input.readMessage(this.order);
                        break;
                    }
                }
            }
        }

        public static JmOrderDetailRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderDetailRes(), data);
        }

        public static JmOrderDetailRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmOrderDetailRes().mergeFrom(input);
        }
    }

/**
 * Groups the order-operation and complaint messages. Classes nested in an interface are implicitly
 * public and static.
 */
    /**
     * Request with four fields: status (1), id (2), dataType (3) and datas (4).
     */
    final class JmOrderOperationReq extends MessageNano {

        public int status;
        public String id;

        public int dataType;

        public byte[] datas;

        private static volatile JmOrderOperationReq[] _emptyArray;

        /**
         * Lazily creates one shared zero-length array using double-checked locking. The volatile
         * field makes the published array visible to other threads. Every class here repeats this
         * pattern.
         */
        public static JmOrderOperationReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderOperationReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderOperationReq() {
            clear();
        }

        /**
         * Resets every field to its wire default. cachedSize -1 marks the cached serialized size
         * as stale, so it will be recomputed.
         */
        public JmOrderOperationReq clear() {
            status = 0;
            id = "";
            dataType = 0;
            datas = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields equal to their default (0, "" or an empty array) are not written, so a reader
            // gets the same defaults back. Field order and conditions must match
            // computeSerializedSize exactly, or the cached size will disagree with the bytes
            // written.
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            // id must not be null; equals is called on it unguarded. The same holds for every
            // String field compared with "" in these classes.
            if (!this.id.equals("")) {
                output.writeString(2, this.id);
            }

            if (this.dataType != 0) {
                output.writeInt32(3, this.dataType);
            }

            // An empty datas array is treated as absent and not written.
            if (!Arrays.equals(this.datas, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.datas);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: status 5 costs 1 tag byte + 1 value byte = 2. A negative int32 is
            // sign-extended to a 10-byte varint, so -1 would cost 11. On read, negatives are then
            // rejected by the whitelist.
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
            }

            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.dataType);
            }

            if (!Arrays.equals(this.datas, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.datas);
            }
            return size;
        }

        @Override
        public JmOrderOperationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags are (field number << 3) | wire type. 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint, 34 is field 4 length-delimited. A tag of 0
            // means the input is exhausted.
            int readTag = 0, readInt32;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 8) {
                    readInt32 = input.readInt32();
                    // Only these status values are accepted; 16 to 20, negatives and anything
                    // above 38 are dropped silently. A dropped value leaves status as it was
                    // before, not reset to 0. The same list is used in JmOrderOperationRes and
                    // should stay in step with it.
                    if (readInt32 == 0
                            || readInt32 == 1
                            || readInt32 == 2
                            || readInt32 == 3
                            || readInt32 == 4
                            || readInt32 == 5
                            || readInt32 == 6
                            || readInt32 == 7
                            || readInt32 == 8
                            || readInt32 == 9
                            || readInt32 == 10
                            || readInt32 == 11
                            || readInt32 == 12
                            || readInt32 == 13
                            || readInt32 == 14
                            || readInt32 == 15
                            || readInt32 == 21
                            || readInt32 == 22
                            || readInt32 == 23
                            || readInt32 == 24
                            || readInt32 == 25
                            || readInt32 == 26
                            || readInt32 == 27
                            || readInt32 == 28
                            || readInt32 == 29
                            || readInt32 == 30
                            || readInt32 == 31
                            || readInt32 == 32
                            || readInt32 == 33
                            || readInt32 == 34
                            || readInt32 == 35
                            || readInt32 == 36
                            || readInt32 == 37
                            || readInt32 == 38
                            ) {
                        this.status = readInt32;
                    }
                } else if (readTag == 18) {
                    this.id = input.readString();
                } else if (readTag == 24) {
                    readInt32 = input.readInt32();
                    // dataType accepts only 0 or 1; any other value is ignored and the previous
                    // value stays.
                    if (readInt32 == 0 || readInt32 == 1 ) {
                        this.dataType = readInt32;
                    }
                } else if (readTag == 34) {
                    this.datas = input.readBytes();
                }

                else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Parses a complete buffer into a fresh instance; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static JmOrderOperationReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderOperationReq(), data);
        }
        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static JmOrderOperationReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderOperationReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying an optional order (field 2) and a status (field 1). The status uses the
     * same accepted values as the request.
     */
    final class JmOrderOperationRes extends MessageNano {

        public JmBillNewOrder order;
        public int status;

        private static volatile JmOrderOperationRes[] _emptyArray;

        public static JmOrderOperationRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderOperationRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderOperationRes() {
            clear();
        }

        public JmOrderOperationRes clear() {
            status = 0;
            // A null order means field 2 is absent and is not written.
            order = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.status != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.status != 0){
                output.writeInt32(1, this.status);
            }
            if (this.order != null) {
                output.writeMessage(2, this.order);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderOperationRes mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0, readInt32;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 8) {
                    readInt32 = input.readInt32();
                    // The status whitelist here matches JmOrderOperationReq's. An unlisted value
                    // keeps the previous status.
                    if (readInt32 == 0
                            || readInt32 == 1
                            || readInt32 == 2
                            || readInt32 == 3
                            || readInt32 == 4
                            || readInt32 == 5
                            || readInt32 == 6
                            || readInt32 == 7
                            || readInt32 == 8
                            || readInt32 == 9
                            || readInt32 == 10
                            || readInt32 == 11
                            || readInt32 == 12
                            || readInt32 == 13
                            || readInt32 == 14
                            || readInt32 == 15
                            || readInt32 == 21
                            || readInt32 == 22
                            || readInt32 == 23
                            || readInt32 == 24
                            || readInt32 == 25
                            || readInt32 == 26
                            || readInt32 == 27
                            || readInt32 == 28
                            || readInt32 == 29
                            || readInt32 == 30
                            || readInt32 == 31
                            || readInt32 == 32
                            || readInt32 == 33
                            || readInt32 == 34
                            || readInt32 == 35
                            || readInt32 == 36
                            || readInt32 == 37
                            || readInt32 == 38
                            ) {
                        this.status = readInt32;
                    }
                } else if (readTag == 18) {
                    // A repeated order field is merged into the existing instance rather than
                    // replacing it.
                    if (this.order == null) {
                        this.order = new JmBillNewOrder();
                    }
                    input.readMessage(this.order);
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderOperationRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderOperationRes(), data);
        }
        public static JmOrderOperationRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderOperationRes().mergeFrom(input);
        }
    }

    /**
     * Single-string message; an empty msg encodes to zero bytes.
     */
    final class JmRefuseMsg extends MessageNano {

        public String msg;

        private static volatile JmRefuseMsg[] _emptyArray;

        public static JmRefuseMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRefuseMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmRefuseMsg() {
            clear();
        }

        public JmRefuseMsg clear() {
            msg = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.msg.equals("")) {
                output.writeString(1, this.msg);
            }
            super.writeTo(output);
        }

        @Override
        public JmRefuseMsg mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 10) {
                    // Repeated occurrences overwrite, so the last msg read wins.
                    msg = input.readString();
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmRefuseMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRefuseMsg(), data);
        }
        public static JmRefuseMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRefuseMsg().mergeFrom(input);
        }
    }

    /**
     * 获取投诉,申诉进度请求数据
     */
    final class JmOrderComplaintResultReq extends MessageNano {

        // 订单ID
        public String orderId;

        private static volatile JmOrderComplaintResultReq[] _emptyArray;

        public static JmOrderComplaintResultReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintResultReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderComplaintResultReq() {
            clear();
        }

        public JmOrderComplaintResultReq clear() {
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderComplaintResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 10) {
                    orderId = input.readString();
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderComplaintResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintResultReq(), data);
        }
        public static JmOrderComplaintResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderComplaintResultReq().mergeFrom(input);
        }
    }

    /**
     * 获取投诉,申诉进度返回数据
     */
    final class JmOrderComplaintResultRes extends MessageNano {

        public JmBillNewOrder order;
        // 投诉,申诉内容
        public JmComplaintResult[] results;

        private static volatile JmOrderComplaintResultRes[] _emptyArray;

        public static JmOrderComplaintResultRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintResultRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderComplaintResultRes() {
            clear();
        }

        public JmOrderComplaintResultRes clear() {
            order = null;
            results = JmComplaintResult.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null ) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }

            // Null elements of results are skipped. Both this method and writeTo must skip the
            // same ones.
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    JmComplaintResult c = this.results[i];
                    if (c != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(2, c);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null ) {
                output.writeMessage(1, this.order);
            }
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    JmComplaintResult c = this.results[i];
                    if (c != null)
                        output.writeMessage(2, c);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderComplaintResultRes mergeFrom(CodedInputByteBufferNano input) throws IOException{
            int readTag = 0, i;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 10) {
                    // As with field 2 of JmOrderOperationRes, a second order occurrence merges
                    // into the first.
                    if (this.order == null) {
                        this.order = new JmBillNewOrder();
                    }
                    input.readMessage(this.order);
                } else if (readTag == 18) {
                    // Counts the run of consecutive tag-18 entries starting at the current one
                    // without consuming them. The count includes the entry whose tag was just
                    // read, so it is at least 1.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Merging appends to any entries already held: with 2 results present and 3
                    // consecutive tag-18 entries ahead, arr has length 5, the old 2 are copied,
                    // and slots 2 to 4 are read. Call clear() first to replace the list instead.
                    JmComplaintResult[] arr = new JmComplaintResult[i + (this.results == null ? 0 : this.results.length)];
                    if (this.results != null) {
                        System.arraycopy(this.results, 0, arr, 0, this.results.length);
                    }
                    i = (this.results == null ? 0 : this.results.length);
                    // Every entry but the last consumes the tag of the next entry right after it.
                    // The run was counted as consecutive, so that tag is known to be 18.
                    for (; i < arr.length - 1; i++) {
                        arr[i] = new JmComplaintResult();
                        input.readMessage(arr[i]);
                        input.readTag();
                    }
                    // The last entry leaves the following tag unread, because the outer loop's
                    // readTag() reads it next.
                    arr[i] = new JmComplaintResult();
                    input.readMessage(arr[i]);
                    this.results = arr;
                }  else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderComplaintResultRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintResultRes(), data);
        }
        public static JmOrderComplaintResultRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderComplaintResultRes().mergeFrom(input);
        }
    }

    /**
     * A complaint entry: num (1), content (2), pictures (3, repeated), updateTime (4, int64),
     * status (5) and replay (6).
     */
    final class JmComplaintResult extends MessageNano {

        public int num;

        public String content;

        public String[] picture;

        // 最后更新时间
        public long updateTime;

        public  int status;

        public String replay;

        private static volatile JmComplaintResult[] _emptyArray;

        public static JmComplaintResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmComplaintResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmComplaintResult() {
            clear();
        }

        public JmComplaintResult clear() {
            num = 0;
            content = "";
            // picture starts as the shared empty array, not null. Writers still tolerate null, but
            // mergeFrom would append to it either way.
            picture = WireFormatNano.EMPTY_STRING_ARRAY;
            updateTime = 0;
            status = 0;
            replay = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }

            if (this.picture != null && this.picture.length > 0) {
                int i = 0;
                int size2 = 0;
                for (String str : this.picture) {
                    if (str != null) {
                        size2++;
                        i += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                    }
                }
                size += i;
                // one tag byte per non-null element
                size = size + size2 * 1;
            }
            if (this.updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.updateTime);
            }

            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
            }
            if (!this.replay.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.replay);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }

            if (this.picture != null && this.picture.length > 0) {
                // Each non-null picture is written as its own tag-26 string, not packed. Null
                // entries are dropped, so a reader can see fewer elements than were set.
                for (int i = 0; i < this.picture.length; i++) {
                    String str = this.picture[i];
                    if (str != null) {
                        output.writeString(3, str);
                    }
                }
            }
            if (this.updateTime != 0) {
                output.writeInt64(4, this.updateTime);
            }

            if (this.status != 0) {
                output.writeInt32(5, this.status);
            }

            if (!this.replay.equals("")) {
                output.writeString(6, this.replay);
            }
            super.writeTo(output);
        }

        @Override
        public JmComplaintResult mergeFrom(CodedInputByteBufferNano input) throws IOException{
            // Tags: 8 is field 1 varint, 18 is field 2 string, 26 is field 3 repeated string, 32
            // is field 4 int64, 40 is field 5 varint, 50 is field 6 string.
            int readTag = 0, readInt32, i;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                } else if (readTag == 8) {
                    this.num = input.readInt32();
                } else if (readTag == 18) {
                    this.content = input.readString();
                }
                else if (readTag == 26) {
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Same append scheme as the results list: with 1 existing picture and 2
                    // consecutive tag-26 strings, ustr has length 3 and slots 1 and 2 are filled.
                    // Only the last string leaves the following tag for the outer loop.
                    String ustr[] = new String[i + (this.picture == null ? 0 : this.picture.length)];
                    if (this.picture != null) {
                        System.arraycopy(this.picture, 0, ustr, 0, this.picture.length);
                    }
                    i = (this.picture == null ? 0 : this.picture.length);
                    for (; i < ustr.length - 1; i++) {
                        ustr[i] = input.readString();
                        input.readTag();
                    }
                    ustr[i] = input.readString();
                    this.picture = ustr;
                }
                else if (readTag == 32) {
                    this.updateTime = input.readInt64();
                }
                else if (readTag == 40) {
                    readInt32 = input.readInt32();
                    // Complaint status accepts only 0 to 4; other values leave status unchanged.
                    if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 ==3 || readInt32 == 4) {
                        this.status = readInt32;
                    }
                }
                else if (readTag == 50) {
                    this.replay = input.readString();
                }
                else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmComplaintResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmComplaintResult(), data);
        }
        public static JmComplaintResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmComplaintResult().mergeFrom(input);
        }
    }

    /**
     * 投诉返回数据
     */
    final class JmOrderComplaintRes extends MessageNano {

        private static volatile JmOrderComplaintRes[] _emptyArray;

        public static JmOrderComplaintRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderComplaintRes() {
            super();
            clear();
        }

        public JmOrderComplaintRes clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards all fields up to the end of input or an end-group tag.
         */
        @Override
        public JmOrderComplaintRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int readTag = 0;
            while (true) {
                readTag = input.readTag();
                if (readTag == 0) {
                    break;
                }
                else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    break;
                }
            }
            return this;
        }

        public static JmOrderComplaintRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintRes(), data);
        }
        public static JmOrderComplaintRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderComplaintRes().mergeFrom(input);
        }
    }

/**
 * Holds bill-related request and response messages. Each nested class encodes and decodes itself
 * in the protobuf nano wire format.
 */
    /**
     * Complaint request. orderId (1) and content (2) are strings, and picture (3) is a repeated
     * string. complaintType (4) and status (5) are int32 values that parsing limits to fixed sets.
     */
    final class JmOrderComplaintReq extends MessageNano {
        private static volatile JmOrderComplaintReq[] _emptyArray;
        public String orderId;
        public String content;
        public int complaintType;
        public String[] picture;
        public int status;

        public JmOrderComplaintReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array. The volatile field plus the second null check
         * under the lock mean only one instance is created and every thread sees it fully built.
         */
        public static JmOrderComplaintReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderComplaintReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to its default. A cachedSize of -1 marks the size as not yet
         * computed, so a reused instance is measured again before its next write.
         */
        public JmOrderComplaintReq clear() {
            orderId = "";
            content = "";
            // A shared empty array instead of null lets callers iterate without a null check.
            // mergeFrom copies this array and appends to it.
            picture = WireFormatNano.EMPTY_STRING_ARRAY;
            complaintType = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Empty strings are not written. An empty orderId and an absent one therefore encode
            // identically.
            if (!orderId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, orderId);
            }
            if (!content.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, content);
            }
            // Null entries are skipped here and in writeTo alike. The two must stay in step, or
            // the written length disagrees with the computed size.
            String[] picture = this.picture;
            if (picture != null && picture.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.picture.length; i++) {
                    String pic = this.picture[i];
                    if (pic != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(pic);
                    }
                }
                computeSerializedSize += dataSize;
                // Every picture element carries its own tag. Tag 26 (field 3, wire type 2) fits in
                // one byte, so this adds one byte per non-null entry. For example, pictures "a"
                // and "bc" give 2 + 3 = 5 data bytes plus 2 tag bytes, 7 in total.
                computeSerializedSize += dataCount * 1;
            }
            int complaintType = this.complaintType;
            if (complaintType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, complaintType);
            }
            int status = this.status;
            // status is the last field. A value of 0 adds nothing, matching writeTo.
            return status != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, status) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending number order 1 to 5. Every skip condition here
            // mirrors one in computeSerializedSize, so the bytes written equal the computed size.
            if (!orderId.equals("")) {
                output.writeString(1, orderId);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            String[] picture = this.picture;
            if (picture != null && picture.length > 0) {
                for (int i = 0; i < this.picture.length; i++) {
                    String pic = this.picture[i];
                    if (pic != null) {
                        output.writeString(3, pic);
                    }
                }
            }
            int complaintType = this.complaintType;
            if (complaintType != 0) {
                output.writeInt32(4, complaintType);
            }
            int status = this.status;
            if (status != 0) {
                output.writeInt32(5, status);
            }
            // Runs after the numbered fields, so any base-class output comes last.
            super.writeTo(output);
        }

        @Override
        public JmOrderComplaintReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until end of input (tag 0), or until parseUnknownField refuses a tag,
            // such as an end-group tag. Each scalar field overwrites its earlier value; picture
            // appends.
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // A tag is (field number << 3) | wire type. 10, 18 and 26 are fields 1–3 as
                    // length-delimited; 32 and 40 are fields 4 and 5 as varints. A known field
                    // number arriving with a different wire type falls through to
                    // parseUnknownField and is skipped.
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 26) {
                                if (readTag != 32) {
                                    if (readTag != 40) {
                                        if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                            return this;
                                        }
                                    } else {
                                        // Only 0–15 and 21–38 are kept. Any other value, including
                                        // 16–20 and negatives, is read and then dropped, and
                                        // status keeps whatever it held before.
                                        int type = input.readInt32();
                                        switch (type) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                            case 10:
                                            case 11:
                                            case 12:
                                            case 13:
                                            case 14:
                                            case 15:
                                            case 21:
                                            case 22:
                                            case 23:
                                            case 24:
                                            case 25:
                                            case 26:
                                            case 27:
                                            case 28:
                                            case 29:
                                            case 30:
                                            case 31:
                                            case 32:
                                            case 33:
                                            case 34:
                                            case 35:
                                            case 36:
                                            case 37:
                                            case 38:
                                                this.status = type;
                                                break;
                                        }
                                    }
                                } else {
                                    // Only 0, 1 and 2 are kept. Any other value is consumed and
                                    // discarded, and complaintType keeps its previous value.
                                    int type2 = input.readInt32();
                                    switch (type2) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            this.complaintType = type2;
                                            break;
                                    }
                                }
                            } else {
                                // getRepeatedFieldArrayLength counts how many consecutive tag-26
                                // entries start at this point, including the current one, without
                                // consuming them. The new array holds the old entries plus the new
                                // ones, so a second merge appends instead of replacing. For
                                // example, 2 existing pictures and 3 incoming ones give an array
                                // of length 5, with the old two first.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                                String[] oldPictures = this.picture;
                                int length = oldPictures == null ? 0 : oldPictures.length;
                                int newLength = arrayLength + length;
                                String[] tempArray = new String[newLength];
                                if (length != 0) {
                                    System.arraycopy(oldPictures, 0, tempArray, 0, length);
                                }
                                // The readTag between elements consumes the tag-26 prefix of the
                                // next element. The last element is read without it, so the outer
                                // loop reads the tag that follows the run itself.
                                while (length < newLength - 1) {
                                    tempArray[length] = input.readString();
                                    input.readTag();
                                    length++;
                                }
                                tempArray[length] = input.readString();
                                this.picture = tempArray;
                            }
                        } else {
                            this.content = input.readString();
                        }
                    } else {
                        this.orderId = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Starts from a freshly cleared instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static JmOrderComplaintReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderComplaintReq(), data);
        }

        public static JmOrderComplaintReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the end of the given input, so the caller bounds the message.
            return new JmOrderComplaintReq().mergeFrom(input);
        }
    }

    /**
     * Profit response with five int64 fields numbered 1 to 5, all varint encoded. A zero value is
     * never written, and a negative one takes ten bytes.
     */
    final class JmOrderProfitRes extends MessageNano {
        private static volatile JmOrderProfitRes[] _emptyArray;
        public long tick;
        public long finishTick;
        public long progressTick;
        public long totalTick;
        public long refundTick;

        public JmOrderProfitRes() {
            clear();
        }

        public static JmOrderProfitRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderProfitRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All five counters return to 0, which is also what an empty message decodes to.
         */
        public JmOrderProfitRes clear() {
            tick = 0L;
            finishTick = 0L;
            progressTick = 0L;
            totalTick = 0L;
            refundTick = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long tick = this.tick;
            if (tick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, tick);
            }
            long finishTick = this.finishTick;
            if (finishTick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, finishTick);
            }
            long progressTick = this.progressTick;
            if (progressTick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, progressTick);
            }
            long totalTick = this.totalTick;
            if (totalTick != 0L) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, totalTick);
            }
            long refundTick = this.refundTick;
            return refundTick != 0L ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(5, refundTick) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long tick = this.tick;
            if (tick != 0L) {
                output.writeInt64(1, tick);
            }
            long finishTick = this.finishTick;
            if (finishTick != 0L) {
                output.writeInt64(2, finishTick);
            }
            long progressTick = this.progressTick;
            if (progressTick != 0L) {
                output.writeInt64(3, progressTick);
            }
            long totalTick = this.totalTick;
            if (totalTick != 0L) {
                output.writeInt64(4, totalTick);
            }
            long refundTick = this.refundTick;
            if (refundTick != 0L) {
                output.writeInt64(5, refundTick);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderProfitRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with wire type 0. A repeated
                    // occurrence overwrites the earlier value.
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (readTag != 24) {
                                if (readTag != 32) {
                                    if (readTag != 40) {
                                        if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                            return this;
                                        }
                                    } else {
                                        this.refundTick = input.readInt64();
                                    }
                                } else {
                                    this.totalTick = input.readInt64();
                                }
                            } else {
                                this.progressTick = input.readInt64();
                            }
                        } else {
                            this.finishTick = input.readInt64();
                        }
                    } else {
                        this.tick = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderProfitRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderProfitRes(), data);
        }

        public static JmOrderProfitRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderProfitRes().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. It relies on the base class for its size and output, so it encodes
     * to an empty message.
     */
    final class JmOrderProfitReq extends MessageNano {
        private static volatile JmOrderProfitReq[] _emptyArray;

        public JmOrderProfitReq() {
            clear();
        }

        public static JmOrderProfitReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderProfitReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderProfitReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field it meets, so any well-formed input leaves the instance unchanged.
         */
        @Override
        public JmOrderProfitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderProfitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderProfitReq(), data);
        }

        public static JmOrderProfitReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderProfitReq().mergeFrom(input);
        }
    }

    /**
     * Logs response: type (1), progressList (2), finishList (3) and nextIndex (4). Both lists hold
     * nested JmBillNewOrder messages.
     */
    final class JmOrderLogsRes extends MessageNano {
        private static volatile JmOrderLogsRes[] _emptyArray;
        public JmBillNewOrder[] finishList;
        public JmBillNewOrder[] progressList;
        public int type;
        public int nextIndex;

        public JmOrderLogsRes() {
            clear();
        }

        public static JmOrderLogsRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderLogsRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both lists start as the shared empty JmBillNewOrder array, so merging appends to zero
         * entries.
         */
        public JmOrderLogsRes clear() {
            type = 0;
            progressList = JmBillNewOrder.emptyArray();
            finishList = JmBillNewOrder.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            // Null entries are skipped here and in writeTo alike. Each non-null entry adds its
            // tag, a length prefix and the nested message size.
            JmBillNewOrder[] progressList = this.progressList;
            // finishIndex is declared here but used only by the finishList loop below.
            int finishIndex = 0;
            if (progressList != null && progressList.length > 0) {
                int progressIndex = 0;
                while (true) {
                    JmBillNewOrder[] progressOrders = this.progressList;
                    if (progressIndex >= progressOrders.length) {
                        break;
                    }
                    JmBillNewOrder progressOrder = progressOrders[progressIndex];
                    if (progressOrder != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, progressOrder);
                    }
                    progressIndex++;
                }
            }
            JmBillNewOrder[] finishList = this.finishList;
            if (finishList != null && finishList.length > 0) {
                while (true) {
                    JmBillNewOrder[] finishOrders = this.finishList;
                    if (finishIndex >= finishOrders.length) {
                        break;
                    }
                    JmBillNewOrder finishOrder = finishOrders[finishIndex];
                    if (finishOrder != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, finishOrder);
                    }
                    finishIndex++;
                }
            }
            int nextIndex = this.nextIndex;
            // nextIndex of 0 is omitted, so a zero and an unset value read back the same.
            return nextIndex != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, nextIndex) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            // Fields are written in number order: type, progressList, finishList, nextIndex. Each
            // condition must match the one in computeSerializedSize.
            JmBillNewOrder[] progressList = this.progressList;
            int finishIndex = 0;
            if (progressList != null && progressList.length > 0) {
                int progressIndex = 0;
                while (true) {
                    JmBillNewOrder[] progressOrders = this.progressList;
                    if (progressIndex >= progressOrders.length) {
                        break;
                    }
                    JmBillNewOrder progressOrder = progressOrders[progressIndex];
                    if (progressOrder != null) {
                        output.writeMessage(2, progressOrder);
                    }
                    progressIndex++;
                }
            }
            JmBillNewOrder[] finishList = this.finishList;
            if (finishList != null && finishList.length > 0) {
                while (true) {
                    JmBillNewOrder[] finishOrders = this.finishList;
                    if (finishIndex >= finishOrders.length) {
                        break;
                    }
                    JmBillNewOrder finishOrder = finishOrders[finishIndex];
                    if (finishOrder != null) {
                        output.writeMessage(3, finishOrder);
                    }
                    finishIndex++;
                }
            }
            int nextIndex = this.nextIndex;
            if (nextIndex != 0) {
                output.writeInt32(4, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderLogsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tag 8 is type, 18 is progressList, 26 is finishList and 32 is nextIndex. Any
                    // other tag is skipped.
                    if (readTag != 8) {
                        if (readTag != 18) {
                            if (readTag != 26) {
                                if (readTag != 32) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.nextIndex = input.readInt32();
                                }
                            } else {
                                // Uses the same append scheme as picture. Each element is a fresh
                                // JmBillNewOrder filled by readMessage, and the readTag between
                                // elements consumes the next tag-26 prefix.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                                JmBillNewOrder[] oldFinishList = this.finishList;
                                int length = oldFinishList == null ? 0 : oldFinishList.length;
                                int newLength = arrayLength + length;
                                JmBillNewOrder[] tempArray = new JmBillNewOrder[newLength];
                                if (length != 0) {
                                    System.arraycopy(oldFinishList, 0, tempArray, 0, length);
                                }
                                while (length < newLength - 1) {
                                    tempArray[length] = new JmBillNewOrder();
                                    input.readMessage(tempArray[length]);
                                    input.readTag();
                                    length++;
                                }
                                tempArray[length] = new JmBillNewOrder();
                                input.readMessage(tempArray[length]);
                                this.finishList = tempArray;
                            }
                        } else {
                            // Same append scheme for progressList under tag 18. Entries already
                            // present stay at the front.
                            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            JmBillNewOrder[] oldProgressList = this.progressList;
                            int length2 = oldProgressList == null ? 0 : oldProgressList.length;
                            int newLength2 = arrayLength2 + length2;
                            JmBillNewOrder[] tempArray2 = new JmBillNewOrder[newLength2];
                            if (length2 != 0) {
                                System.arraycopy(oldProgressList, 0, tempArray2, 0, length2);
                            }
                            while (length2 < newLength2 - 1) {
                                tempArray2[length2] = new JmBillNewOrder();
                                input.readMessage(tempArray2[length2]);
                                input.readTag();
                                length2++;
                            }
                            tempArray2[length2] = new JmBillNewOrder();
                            input.readMessage(tempArray2[length2]);
                            this.progressList = tempArray2;
                        }
                    } else {
                        // Only 0–6 are kept. Other values are consumed and dropped, leaving type
                        // unchanged.
                        int type = input.readInt32();
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.type = type;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderLogsRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderLogsRes(), data);
        }

        public static JmOrderLogsRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderLogsRes().mergeFrom(input);
        }
    }

    /**
     * Logs request: type (1, limited to 0–6 when parsed), nextIndex (2) and targetId (3, int64).
     */
    final class JmOrderLogsReq extends MessageNano {
        private static volatile JmOrderLogsReq[] _emptyArray;
        public int type;
        public int nextIndex;
        public long targetId;

        public JmOrderLogsReq() {
            clear();
        }

        public static JmOrderLogsReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderLogsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderLogsReq clear() {
            type = 0;
            nextIndex = 0;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            int nextIndex = this.nextIndex;
            if (nextIndex != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            long targetId = this.targetId;
            // targetId of 0 adds nothing, matching the skip in writeTo.
            return targetId != 0L ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, targetId) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            int nextIndex = this.nextIndex;
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            long targetId = this.targetId;
            if (targetId != 0L) {
                output.writeInt64(3, targetId);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderLogsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints. Each later occurrence
                    // overwrites the earlier one.
                    if (readTag != 8) {
                        if (readTag != 16) {
                            if (readTag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                    return this;
                                }
                            } else {
                                this.targetId = input.readInt64();
                            }
                        } else {
                            this.nextIndex = input.readInt32();
                        }
                    } else {
                        // Same 0–6 restriction as the response type. Out-of-range values leave
                        // type as it was.
                        int type = input.readInt32();
                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.type = type;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        public static JmOrderLogsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderLogsReq(), data);
        }

        public static JmOrderLogsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderLogsReq().mergeFrom(input);
        }
    }

// region JmBillNewOrder
    /**
     * Field numbers in use are 1 to 12, 14 to 18 and 21 to 27. 13, 19 and 20 are unused, so new
     * fields must not take those numbers without agreement with the other side of the wire.
     */
    final class JmBillNewOrder extends MessageNano {
        private static volatile JmBillNewOrder[] _emptyArray;
        /**
         * One shared zero-length array, created lazily under the library's lock. volatile makes
         * the double-checked read see a fully built array. Callers must never write into it,
         * though a zero-length array has nothing to write.
         */
        public static JmBillNewOrder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillNewOrder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public JmBillSimplePlayer player;
        public JmBillClanInfo clan;
        public JmBillSkillConf skillInfo;
        public int num;
        public int status;
        public JmBillSkillPrice prices;
        public JmBillSkillPriceItem priceItem;
        public int gold;
        public int tick;
        public int role;
        public int type;
        public int progress;
        public JmBillOrderHistory[] history;
        public long orderTime;
        public long updateTime;
        public long counterDown;
        public long roomId;
        public JmOrderDetailInfo detailInfo;
        public JmOrderDetailInfo recordInfo;
        public JmOrderDetailInfo imRecordText;
        public JmOrderDetailInfo msgInfo;
        public JmOrderDetailInfo imMsg;
        public JmOrderDetailInfo popMsg;

        public JmBillNewOrder() {
            clear();
        }
        /**
         * Resets every field to its wire default. history becomes the shared empty array rather
         * than null, and nested messages become null, so later merges allocate fresh ones.
         */
        public JmBillNewOrder clear() {
            id = "";
            player = null;
            clan = null;
            skillInfo = null;
            num = 0;
            status = 0;
            prices = null;
            priceItem = null;
            gold = 0;
            tick = 0;
            role = 0;
            type = 0;
            progress = 0;
            history = JmBillOrderHistory.emptyArray();
            orderTime = 0L;
            updateTime = 0L;
            counterDown = 0L;
            roomId = 0L;
            detailInfo = null;
            recordInfo = null;
            imRecordText = null;
            msgInfo = null;
            imMsg = null;
            popMsg = null;
            // -1 marks the cached size as stale, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // id must never be null when serializing, or equals throws. clear sets it to "".
            // Fields holding their default ("", 0 or null) are not written at all, so a reader
            // cannot tell an explicit zero from an unset field.
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
            }
            if (this.clan != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.clan);
            }
            if (this.skillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.skillInfo);
            }
            // A negative int32 is sign-extended to a 10-byte varint, so negative values cost far
            // more than small positive ones.
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.num);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            if (this.prices != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.prices);
            }
            if (this.priceItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.priceItem);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.gold);
            }
            if (this.tick != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.tick);
            }
            if (this.role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.role);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.type);
            }
            if (this.progress != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.progress);
            }
            // Null entries in history are skipped, so the encoded count can be lower than
            // history.length. writeTo applies the same skip.
            if (this.history != null && this.history.length > 0) {
                for (int i = 0; i < this.history.length; i++) {
                    JmBillOrderHistory element = this.history[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
                    }
                }
            }
            if (this.orderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, this.orderTime);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.updateTime);
            }
            if (this.counterDown != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, this.counterDown);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, this.roomId);
            }
            if (this.detailInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.detailInfo);
            }
            if (this.recordInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.recordInfo);
            }
            if (this.imRecordText != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.imRecordText);
            }
            if (this.msgInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.msgInfo);
            }
            if (this.imMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.imMsg);
            }
            if (this.popMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, this.popMsg);
            }
            return size;
        }

        /**
         * Must test exactly the same conditions as computeSerializedSize. The output buffer is
         * sized from that count, so any field written here but not counted there, or the reverse,
         * breaks serialization. Fields go out in ascending field number.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.player != null) {
                output.writeMessage(2, this.player);
            }
            if (this.clan != null) {
                output.writeMessage(3, this.clan);
            }
            if (this.skillInfo != null) {
                output.writeMessage(4, this.skillInfo);
            }
            if (this.num != 0) {
                output.writeInt32(5, this.num);
            }
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            if (this.prices != null) {
                output.writeMessage(7, this.prices);
            }
            if (this.priceItem != null) {
                output.writeMessage(8, this.priceItem);
            }
            if (this.gold != 0) {
                output.writeInt32(9, this.gold);
            }
            if (this.tick != 0) {
                output.writeInt32(10, this.tick);
            }
            if (this.role != 0) {
                output.writeInt32(11, this.role);
            }
            if (this.type != 0) {
                output.writeInt32(12, this.type);
            }
            if (this.progress != 0) {
                output.writeInt32(14, this.progress);
            }
            // Same null skip as in computeSerializedSize, so the written bytes match the computed
            // size.
            if (this.history != null && this.history.length > 0) {
                for (int i = 0; i < this.history.length; i++) {
                    JmBillOrderHistory element = this.history[i];
                    if (element != null) {
                        output.writeMessage(15, element);
                    }
                }
            }
            if (this.orderTime != 0L) {
                output.writeInt64(16, this.orderTime);
            }
            if (this.updateTime != 0L) {
                output.writeInt64(17, this.updateTime);
            }
            if (this.counterDown != 0L) {
                output.writeInt64(18, this.counterDown);
            }
            if (this.roomId != 0L) {
                output.writeInt64(21, this.roomId);
            }
            if (this.detailInfo != null) {
                output.writeMessage(22, this.detailInfo);
            }
            if (this.recordInfo != null) {
                output.writeMessage(23, this.recordInfo);
            }
            if (this.imRecordText != null) {
                output.writeMessage(24, this.imRecordText);
            }
            if (this.msgInfo != null) {
                output.writeMessage(25, this.msgInfo);
            }
            if (this.imMsg != null) {
                output.writeMessage(26, this.imMsg);
            }
            if (this.popMsg != null) {
                output.writeMessage(27, this.popMsg);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until end of input. Scalars and strings overwrite the current value. Nested
         * messages merge into an existing instance, and history is appended to.
         */
        @Override
        public JmBillNewOrder mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    // Unknown tags are skipped and not stored on this object, so they are lost if
                    // the message is written back out. parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is field number << 3 | wire type. For example, 10 = 1 << 3 | 2 is
                    // field 1 as a length-delimited string.
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    // Field 2 (2 << 3 | 2 = 18). If player is already set, the incoming bytes are
                    // merged into it rather than replacing it.
                    case 18: {
                        if (this.player == null) {
                            this.player = new JmBillSimplePlayer();
                        }
                        input.readMessage(this.player);
                        break;
                    }
                    case 26: {
                        if (this.clan == null) {
                            this.clan = new JmBillClanInfo();
                        }
                        input.readMessage(this.clan);
                        break;
                    }
                    case 34: {
                        if (this.skillInfo == null) {
                            this.skillInfo = new JmBillSkillConf();
                        }
                        input.readMessage(this.skillInfo);
                        break;
                    }
                    case 40: {
                        this.num = input.readInt32();
                        break;
                    }
                    // Only status values 0 to 15 and 21 to 38 are accepted. Any other value is
                    // read and dropped, and status keeps its previous value rather than being
                    // reset to 0.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                this.status = value;
                                break;
                        }
                        break;
                    }
                    case 58: {
                        if (this.prices == null) {
                            this.prices = new JmBillSkillPrice();
                        }
                        input.readMessage(this.prices);
                        break;
                    }
                    case 66: {
                        if (this.priceItem == null) {
                            this.priceItem = new JmBillSkillPriceItem();
                        }
                        input.readMessage(this.priceItem);
                        break;
                    }
                    case 72: {
                        this.gold = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.tick = input.readInt32();
                        break;
                    }
                    // role accepts only 0, 1 or 2. Other values are consumed and ignored.
                    case 88: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.role = value;
                                break;
                        }
                        break;
                    }
                    // type accepts only 0 or 1. Other values are consumed and ignored.
                    case 96: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // progress (field 14, tag 14 << 3 = 112) accepts only 0 to 4. Other values are
                    // consumed and ignored.
                    case 112: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.progress = value;
                                break;
                        }
                        break;
                    }
                    // Repeated field 15 (tag 122 = 15 << 3 | 2). getRepeatedFieldArrayLength
                    // counts how many tag-122 records follow back to back, then rewinds, so the
                    // array is grown once for the whole run. New elements are appended after any
                    // already present, so merging twice accumulates history instead of replacing
                    // it.
                    case 122: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = this.history == null ? 0 : this.history.length;
                        JmBillOrderHistory[] newArray = new JmBillOrderHistory[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.history, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which steps over the
                        // next tag 122 of the run. The count came from consecutive tags, so that
                        // tag is known to be 122.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillOrderHistory();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows the run. arrayLength is at least 1 because
                        // tag 122 was just read, so index i is always in range here.
                        newArray[i] = new JmBillOrderHistory();
                        input.readMessage(newArray[i]);
                        this.history = newArray;
                        break;
                    }
                    case 128: {
                        this.orderTime = input.readInt64();
                        break;
                    }
                    case 136: {
                        this.updateTime = input.readInt64();
                        break;
                    }
                    case 144: {
                        this.counterDown = input.readInt64();
                        break;
                    }
                    // Field 21 as a varint: 21 << 3 | 0 = 168.
                    case 168: {
                        this.roomId = input.readInt64();
                        break;
                    }
                    // Field 22 as a message: 22 << 3 | 2 = 178. The six JmOrderDetailInfo fields
                    // occupy 22 to 27 (tags 178 to 218, in steps of 8).
                    case 178: {
                        if (this.detailInfo == null) {
                            this.detailInfo = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.detailInfo);
                        break;
                    }
                    case 186: {
                        if (this.recordInfo == null) {
                            this.recordInfo = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.recordInfo);
                        break;
                    }
                    case 194: {
                        if (this.imRecordText == null) {
                            this.imRecordText = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.imRecordText);
                        break;
                    }
                    case 202: {
                        if (this.msgInfo == null) {
                            this.msgInfo = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.msgInfo);
                        break;
                    }
                    case 210: {
                        if (this.imMsg == null) {
                            this.imMsg = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.imMsg);
                        break;
                    }
                    case 218: {
                        if (this.popMsg == null) {
                            this.popMsg = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.popMsg);
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes. Parsing always starts from
         * a cleared instance.
         */
        public static JmBillNewOrder parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillNewOrder(), data);
        }

        /**
         * Reads from the stream's current position up to a 0 tag or an end-group tag.
         */
        public static JmBillNewOrder parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmBillNewOrder().mergeFrom(input);
        }
    }
    // endregion

    // region JmBillClanInfo
    final class JmBillClanInfo extends MessageNano {
        /**
         * Shared zero-length array built the same way as in JmBillNewOrder.
         */
        private static volatile JmBillClanInfo[] _emptyArray;
        public static JmBillClanInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillClanInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field numbers are 1 to 4 and 6. Number 5 is unused, and level is encoded as field 6.
         */
        public long id;
        public String iconWord;
        public String levelName;
        public String name;
        public long level;

        public JmBillClanInfo() {
            clear();
        }
        /**
         * Strings reset to "", not null, because computeSerializedSize and writeTo call equals on
         * them.
         */
        public JmBillClanInfo clear() {
            id = 0L;
            iconWord = "";
            levelName = "";
            name = "";
            level = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            // iconWord, levelName and name must be non-null here. Empty strings are not written.
            if (!this.iconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.iconWord);
            }
            if (!this.levelName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.levelName);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            // level uses field 6, so its tag is 6 << 3 | 0 = 48.
            if (this.level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.level);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.iconWord.equals("")) {
                output.writeString(2, this.iconWord);
            }
            if (!this.levelName.equals("")) {
                output.writeString(3, this.levelName);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.level != 0L) {
                output.writeInt64(6, this.level);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillClanInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1 as a varint: 1 << 3 | 0 = 8.
                    case 8: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.iconWord = input.readString();
                        break;
                    }
                    case 26: {
                        this.levelName = input.readString();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 (level). Field 5 is never read and would be skipped as
                    // unknown.
                    case 48: {
                        this.level = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmBillClanInfo parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillClanInfo(), data);
        }

        public static JmBillClanInfo parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmBillClanInfo().mergeFrom(input);
        }
    }
    // endregion

    /**
     * Fields are title (1), tips (2), repeated buttons (3) and arrow (4). Each is written only
     * when it differs from the value clear sets.
     */
    public final static class JmOrderDetailInfo extends MessageNano {
        private static volatile JmOrderDetailInfo[] _emptyArray;
        public int arrow;
        public JmOrderButton[] buttons;
        public String tips;
        public String title;

        /**
         * Returns one shared zero-length array, created once under the library's lazy-init lock.
         * The volatile field makes the double check hold across threads. Sharing is possible
         * because a zero-length array cannot be changed.
         */
        public static JmOrderDetailInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderDetailInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderDetailInfo() {
            clear();
        }

        public JmOrderDetailInfo clear() {
            this.title = "";
            this.tips = "";
            this.buttons = JmOrderButton.emptyArray();
            this.arrow = 0;
            // -1 marks the cached serialized size as stale so it is recomputed on next use.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo. The result becomes the length
            // prefix when the message is nested, so any mismatch corrupts the enclosing message.
            int size = super.computeSerializedSize();
            // Empty strings are not written, so "" and an absent field read back the same. title
            // and tips must be non-null because equals is called on them. A title "ab" costs 4
            // bytes: 1 tag byte, 1 length byte and 2 data bytes.
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.tips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.tips);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    // Null slots in buttons are skipped here and in writeTo, so they disappear
                    // after a round trip.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            int arrow = this.arrow;
            // A zero arrow is omitted. Values 1 to 3 cost 2 bytes: one for the tag and one for the
            // varint.
            return arrow != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, arrow) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.tips.equals("")) {
                output.writeString(2, this.tips);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            int arrow = this.arrow;
            if (arrow != 0) {
                output.writeInt32(4, arrow);
            }
            super.writeTo(output);
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding of
         * this message.
         */
        public static JmOrderDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderDetailInfo(), data);
        }

        public static JmOrderDetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderDetailInfo().mergeFrom(input);
        }

        @Override
        public JmOrderDetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3 plus the wire type: 10, 18 and 26
                // are fields 1 to 3 length-delimited, and 32 is field 4 as a varint.
                if (tag == 10) {
                    // A later occurrence overwrites an earlier one, so a singular field keeps the
                    // last value on the wire.
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.tips = input.readString();
                } else if (tag == 26) {
                    // Tag 26 is field 3 with wire type 2, that is (3 << 3) | 2. The helper counts
                    // how many back-to-back entries carry this same tag, starting with the one
                    // just read, then rewinds the input so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    JmOrderButton[] oldArray = this.buttons;
                    int length = oldArray == null ? 0 : oldArray.length;
                    // New entries are appended after any already held, so merging twice
                    // concatenates the lists. With 2 existing buttons and 3 on the wire the array
                    // has 5 slots: the loop fills indices 2 and 3, and the final read fills index
                    // 4.
                    JmOrderButton[] newArray = new JmOrderButton[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, length);
                    }
                    while (true) {
                        int next = length + 1;
                        if (next >= newArray.length) {
                            break;
                        }
                        newArray[length] = new JmOrderButton();
                        input.readMessage(newArray[length]);
                        // Consumes the tag in front of the next entry; the count above guarantees
                        // it is another 26.
                        input.readTag();
                        length = next;
                    }
                    // The last entry is read without consuming the tag that follows, so the outer
                    // readTag sees whatever field comes next.
                    newArray[length] = new JmOrderButton();
                    input.readMessage(newArray[length]);
                    this.buttons = newArray;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // Only 0 to 3 are accepted. Any other number is dropped, not kept as an
                    // unknown field, and arrow keeps its previous value.
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.arrow = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are numbered 1 to 6 in declaration order of clear. Zero numbers and empty strings are
     * never written.
     */
    public final static class JmBillSimplePlayer extends MessageNano {
        private static volatile JmBillSimplePlayer[] _emptyArray;
        public String billIcon;
        public String playerIcon;
        public long playerId;
        public long playerId2;
        public String playerName;
        public int sex;

        public static JmBillSimplePlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSimplePlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSimplePlayer() {
            clear();
        }

        public JmBillSimplePlayer clear() {
            this.playerId = 0;
            this.playerName = "";
            this.playerIcon = "";
            this.playerId2 = 0;
            this.sex = 0;
            this.billIcon = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerId = this.playerId;
            // A negative id is written as a 10-byte varint plus 1 tag byte; zero is omitted
            // entirely.
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, playerId2);
            }
            int sex = this.sex;
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
            }
            return !this.billIcon.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.billIcon) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(1, playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(2, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                output.writeString(3, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                output.writeInt64(4, playerId2);
            }
            int sex = this.sex;
            if (sex != 0) {
                output.writeInt32(5, sex);
            }
            if (!this.billIcon.equals("")) {
                output.writeString(6, this.billIcon);
            }
            super.writeTo(output);
        }

        public static JmBillSimplePlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSimplePlayer(), data);
        }

        public static JmBillSimplePlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSimplePlayer().mergeFrom(input);
        }

        @Override
        public JmBillSimplePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 length-delimited; 32 and
                // 40 are fields 4 and 5 as varints; 50 is field 6 length-delimited.
                if (tag == 8) {
                    this.playerId = input.readInt64();
                } else if (tag == 18) {
                    this.playerName = input.readString();
                } else if (tag == 26) {
                    this.playerIcon = input.readString();
                } else if (tag == 32) {
                    this.playerId2 = input.readInt64();
                } else if (tag == 40) {
                    // sex takes any int32, with no range check.
                    this.sex = input.readInt32();
                } else if (tag == 50) {
                    this.billIcon = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are priceId (1), repeated items (2) and unitName (3).
     */
    public final static class JmBillSkillPrice extends MessageNano {
        private static volatile JmBillSkillPrice[] _emptyArray;
        public JmBillSkillPriceItem[] items;
        public int priceId;
        public String unitName;

        public static JmBillSkillPrice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillPrice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillPrice() {
            clear();
        }

        public JmBillSkillPrice clear() {
            this.priceId = 0;
            this.items = JmBillSkillPriceItem.emptyArray();
            this.unitName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int priceId = this.priceId;
            if (priceId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, priceId);
            }
            // Null elements of items are skipped here and in writeTo.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmBillSkillPriceItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return !this.unitName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.unitName) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int priceId = this.priceId;
            if (priceId != 0) {
                output.writeInt32(1, priceId);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmBillSkillPriceItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.unitName.equals("")) {
                output.writeString(3, this.unitName);
            }
            super.writeTo(output);
        }

        public static JmBillSkillPrice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillPrice(), data);
        }

        public static JmBillSkillPrice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillPrice().mergeFrom(input);
        }

        @Override
        public JmBillSkillPrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.priceId = input.readInt32();
                } else if (tag == 18) {
                    // Tag 18 is field 2 length-delimited. Items are appended to those already
                    // held, in the same way as buttons in JmOrderDetailInfo.mergeFrom.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    JmBillSkillPriceItem[] oldArray = this.items;
                    int length = oldArray == null ? 0 : oldArray.length;
                    JmBillSkillPriceItem[] newArray = new JmBillSkillPriceItem[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, length);
                    }
                    while (true) {
                        int next = length + 1;
                        if (next >= newArray.length) {
                            break;
                        }
                        newArray[length] = new JmBillSkillPriceItem();
                        input.readMessage(newArray[length]);
                        // Consumes the tag of the next item, which the count above guarantees is
                        // 18.
                        input.readTag();
                        length = next;
                    }
                    // The last item leaves the following tag unread for the outer loop.
                    newArray[length] = new JmBillSkillPriceItem();
                    input.readMessage(newArray[length]);
                    this.items = newArray;
                } else if (tag == 26) {
                    this.unitName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are priceType (1) and gold (2), both varints, omitted when zero.
     */
    public final static class JmBillSkillPriceItem extends MessageNano {
        private static volatile JmBillSkillPriceItem[] _emptyArray;
        public int gold;
        public int priceType;

        public static JmBillSkillPriceItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillPriceItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillPriceItem() {
            clear();
        }

        public JmBillSkillPriceItem clear() {
            this.priceType = 0;
            this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int priceType = this.priceType;
            if (priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, priceType);
            }
            int gold = this.gold;
            return gold != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, gold) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int priceType = this.priceType;
            if (priceType != 0) {
                output.writeInt32(1, priceType);
            }
            int gold = this.gold;
            if (gold != 0) {
                output.writeInt32(2, gold);
            }
            super.writeTo(output);
        }

        public static JmBillSkillPriceItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillPriceItem(), data);
        }

        public static JmBillSkillPriceItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillPriceItem().mergeFrom(input);
        }

        @Override
        public JmBillSkillPriceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 and 16 is field 2, both varints.
                if (tag == 8) {
                    int value = input.readInt32();
                    // priceType accepts only 0, 1 or 2. Other numbers are dropped and the previous
                    // value stays.
                    if (value == 0 || value == 1 || value == 2) {
                        this.priceType = value;
                    }
                } else if (tag == 16) {
                    // gold takes any int32; a negative value costs 10 bytes plus the tag.
                    this.gold = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are id (1), name (2), textColor (3) and borderColor (4). The strings must be
     * non-null, since equals is called on them.
     */
    public final static class JmBillSkillLevel extends MessageNano {
        private static volatile JmBillSkillLevel[] _emptyArray;
        public String borderColor;
        public int id;
        public String name;
        public String textColor;

        public static JmBillSkillLevel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillLevel() {
            clear();
        }

        public JmBillSkillLevel clear() {
            this.id = 0;
            this.name = "";
            this.textColor = "";
            this.borderColor = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.textColor);
            }
            return !this.borderColor.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.borderColor) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int id = this.id;
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.textColor.equals("")) {
                output.writeString(3, this.textColor);
            }
            if (!this.borderColor.equals("")) {
                output.writeString(4, this.borderColor);
            }
            super.writeTo(output);
        }

        public static JmBillSkillLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillLevel(), data);
        }

        public static JmBillSkillLevel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillLevel().mergeFrom(input);
        }

        @Override
        public JmBillSkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 as a varint; 18, 26 and 34 are fields 2 to 4 length-delimited.
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (tag == 26) {
                    this.textColor = input.readString();
                } else if (tag == 34) {
                    this.borderColor = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * This is a request carrying a player id (int64, field 1) and a skill id (int32, field 2).
     */
    final class JmBillPlayerSkillReq extends MessageNano {
        private static volatile JmBillPlayerSkillReq[] _emptyArray;

        /**
         * This uses double-checked locking on the shared nano lock. The field is volatile so other
         * threads never see a partially published array. All callers share the same zero-length
         * instance.
         */
        public static JmBillPlayerSkillReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkillReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int skillId;

        public JmBillPlayerSkillReq() {
            clear();
        }

        public JmBillPlayerSkillReq clear() {
            playerId = 0L;
            skillId = 0;
            // -1 marks the cached serialized size as stale. Every mutation path that resets fields
            // must keep this line.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields that writeTo emits, under the same conditions.
            // Otherwise length prefixes computed from it will be wrong.
            int size = super.computeSerializedSize();
            // Fields equal to their default are never written, so a receiver cannot tell 0 from an
            // unset value. For example, playerId 300 costs 1 tag byte plus 2 varint bytes, 3 bytes
            // in total.
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            // A negative int32 is sign-extended on the wire and always takes 10 bytes plus the
            // tag.
            if (skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, skillId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, the same order computeSerializedSize
            // counts them.
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (skillId != 0) {
                output.writeInt32(2, skillId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkillReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom does not clear first. Scalars are overwritten by later occurrences and
            // repeated fields are appended to.
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // A tag packs the field number and wire type as (field << 3) | type. 8 is
                    // field 1 as a varint, and 16 is field 2 as a varint.
                    case 8:
                        playerId = input.readInt64();
                        break;
                    case 16:
                        skillId = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped. A false result marks an end-group tag, so
                        // parsing stops and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * This always parses into a fresh instance, so no earlier state leaks into the result.
         */
        public static JmBillPlayerSkillReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkillReq(), data);
        }

        public static JmBillPlayerSkillReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkillReq().mergeFrom(input);
        }
    }

    /**
     * Fields 1 to 7 are laid out here. abilityPicUrls is the only repeated field, as field 6.
     */
    final class JmBillPlayerSkill extends MessageNano {
        private static volatile JmBillPlayerSkill[] _emptyArray;

        public static JmBillPlayerSkill[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkill[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int levelId;
        public String introText;
        public String introVoiceUrl;
        public int introVoiceSec;
        public String homepagePicUrl;
        public String[] abilityPicUrls;
        public int orderNum;

        public JmBillPlayerSkill() {
            clear();
        }

        public JmBillPlayerSkill clear() {
            levelId = 0;
            // Strings start as "" and never as null, because the serializers call equals on them.
            introText = "";
            introVoiceUrl = "";
            introVoiceSec = 0;
            homepagePicUrl = "";
            // A shared empty array is used. Replace it rather than writing into it.
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            orderNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, levelId);
            }
            // Empty strings are not written. This relies on string fields never being null, which
            // clear() ensures; assigning null would throw here.
            if (!introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, introText);
            }
            if (!introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    // Null entries are skipped both here and in writeTo. The two must agree, or
                    // the cached size will not match the bytes written.
                    if (url != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                    }
                }
                // Each element costs one tag byte plus its length-prefixed body. The single byte
                // holds because tag 50 is below 128 and fits in one varint byte. A field number of
                // 16 or more would need two tag bytes and break this sum.
                size += dataSize + 1 * count;
            }
            if (orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, orderNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (levelId != 0) {
                output.writeInt32(1, levelId);
            }
            if (!introText.equals("")) {
                output.writeString(2, introText);
            }
            if (!introVoiceUrl.equals("")) {
                output.writeString(3, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                output.writeInt32(4, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                output.writeString(5, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    if (url != null) {
                        output.writeString(6, url);
                    }
                }
            }
            if (orderNum != 0) {
                output.writeInt32(7, orderNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8:
                        levelId = input.readInt32();
                        break;
                    case 18:
                        introText = input.readString();
                        break;
                    case 26:
                        introVoiceUrl = input.readString();
                        break;
                    case 32:
                        introVoiceSec = input.readInt32();
                        break;
                    case 42:
                        homepagePicUrl = input.readString();
                        break;
                    case 50: {
                        // This counts how many back-to-back occurrences of tag 50 start at the
                        // current position. The count includes the one whose tag was just read, so
                        // it is at least 1 and the array below is never empty.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        String[] current = abilityPicUrls;
                        int currentSize = current == null ? 0 : current.length;
                        // Elements are appended after any already present, so merging twice
                        // concatenates the lists rather than replacing them.
                        String[] urls = new String[currentSize + arrayLength];
                        if (currentSize != 0) {
                            System.arraycopy(current, 0, urls, 0, currentSize);
                        }
                        int i = currentSize;
                        // Each pass reads one element and then consumes the tag of the next one.
                        // The length counted above guarantees that tag repeats this field, so it
                        // is not re-checked here.
                        while (i < urls.length - 1) {
                            urls[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next.
                        urls[i] = input.readString();
                        abilityPicUrls = urls;
                        break;
                    }
                    case 56:
                        orderNum = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static JmBillPlayerSkill parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkill(), data);
        }

        public static JmBillPlayerSkill parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkill().mergeFrom(input);
        }
    }

    final class JmBillPlayerSkillCheck extends MessageNano {
        private static volatile JmBillPlayerSkillCheck[] _emptyArray;

        public static JmBillPlayerSkillCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkillCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int levelId;
        public String levelPicUrl;
        public String introText;
        public String introVoiceUrl;
        public int introVoiceSec;
        public String homepagePicUrl;
        public String[] abilityPicUrls;
        /**
         * Elements may be null, and null elements are skipped when sizing and writing.
         */
        public JmSkillCheckSegmentStatus[] statusList;
        public int status;
        public boolean newPlayerBillVisible;
        public boolean newPlayerBill;
        public String iconUrl;

        public JmBillPlayerSkillCheck() {
            clear();
        }

        public JmBillPlayerSkillCheck clear() {
            levelId = 0;
            levelPicUrl = "";
            introText = "";
            introVoiceUrl = "";
            introVoiceSec = 0;
            homepagePicUrl = "";
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            statusList = JmSkillCheckSegmentStatus.emptyArray();
            status = 0;
            newPlayerBillVisible = false;
            newPlayerBill = false;
            iconUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, levelId);
            }
            if (!levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, levelPicUrl);
            }
            if (!introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, introText);
            }
            if (!introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    if (url != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                    }
                }
                // One tag byte per element holds because tag 58 is below 128. For two URLs of 10
                // characters each, this adds 2 × (1 + 10) + 2 = 24 bytes.
                size += dataSize + 1 * count;
            }
            if (statusList != null && statusList.length > 0) {
                for (int i = 0; i < statusList.length; i++) {
                    JmSkillCheckSegmentStatus item = statusList[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, item);
                    }
                }
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            // Booleans are written only when true, so false and absent look the same on the wire.
            if (newPlayerBillVisible) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, newPlayerBillVisible);
            }
            if (newPlayerBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, newPlayerBill);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, iconUrl);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (levelId != 0) {
                output.writeInt32(1, levelId);
            }
            if (!levelPicUrl.equals("")) {
                output.writeString(2, levelPicUrl);
            }
            if (!introText.equals("")) {
                output.writeString(3, introText);
            }
            if (!introVoiceUrl.equals("")) {
                output.writeString(4, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                output.writeInt32(5, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                output.writeString(6, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    if (url != null) {
                        output.writeString(7, url);
                    }
                }
            }
            if (statusList != null && statusList.length > 0) {
                for (int i = 0; i < statusList.length; i++) {
                    JmSkillCheckSegmentStatus item = statusList[i];
                    if (item != null) {
                        output.writeMessage(8, item);
                    }
                }
            }
            if (status != 0) {
                output.writeInt32(9, status);
            }
            if (newPlayerBillVisible) {
                output.writeBool(10, newPlayerBillVisible);
            }
            if (newPlayerBill) {
                output.writeBool(11, newPlayerBill);
            }
            if (!iconUrl.equals("")) {
                output.writeString(12, iconUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkillCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8:
                        levelId = input.readInt32();
                        break;
                    case 18:
                        levelPicUrl = input.readString();
                        break;
                    case 26:
                        introText = input.readString();
                        break;
                    case 34:
                        introVoiceUrl = input.readString();
                        break;
                    case 40:
                        introVoiceSec = input.readInt32();
                        break;
                    case 50:
                        homepagePicUrl = input.readString();
                        break;
                    case 58: {
                        // Tag 58 is field 7 with the length-delimited wire type. The read loop
                        // below follows the same pattern as the repeated string in
                        // JmBillPlayerSkill.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        String[] current = abilityPicUrls;
                        int currentSize = current == null ? 0 : current.length;
                        String[] urls = new String[currentSize + arrayLength];
                        if (currentSize != 0) {
                            System.arraycopy(current, 0, urls, 0, currentSize);
                        }
                        int i = currentSize;
                        while (i < urls.length - 1) {
                            urls[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        urls[i] = input.readString();
                        abilityPicUrls = urls;
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8 with the length-delimited wire type. Each element gets
                        // a fresh instance, filled from its own length-prefixed slice.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        JmSkillCheckSegmentStatus[] current = statusList;
                        int currentSize = current == null ? 0 : current.length;
                        JmSkillCheckSegmentStatus[] items = new JmSkillCheckSegmentStatus[currentSize + arrayLength];
                        if (currentSize != 0) {
                            System.arraycopy(current, 0, items, 0, currentSize);
                        }
                        int i = currentSize;
                        // The next tag is consumed only between elements. The final readMessage
                        // below leaves the following tag for the outer loop.
                        while (i < items.length - 1) {
                            items[i] = new JmSkillCheckSegmentStatus();
                            input.readMessage(items[i]);
                            input.readTag();
                            i++;
                        }
                        items[i] = new JmSkillCheckSegmentStatus();
                        input.readMessage(items[i]);
                        statusList = items;
                        break;
                    }
                    case 72: {
                        // The value is read whatever it is, so the stream stays aligned. A
                        // rejected value keeps the previous status rather than resetting it to 0.
                        int value = input.readInt32();
                        // 只接受已知的状态值 0、1、2，其余忽略
                        if (value == 0 || value == 1 || value == 2) {
                            status = value;
                        }
                        break;
                    }
                    case 80:
                        newPlayerBillVisible = input.readBool();
                        break;
                    case 88:
                        newPlayerBill = input.readBool();
                        break;
                    case 98:
                        iconUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static JmBillPlayerSkillCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkillCheck(), data);
        }

        public static JmBillPlayerSkillCheck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkillCheck().mergeFrom(input);
        }
    }

    /**
     * Both sub-messages are optional. A null reference means the field is omitted on write.
     */
    final class JmBillPlayerSkillRes extends MessageNano {
        private static volatile JmBillPlayerSkillRes[] _emptyArray;

        public static JmBillPlayerSkillRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkillRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayerSkill skill;
        public JmBillPlayerSkillCheck skillCheck;

        public JmBillPlayerSkillRes() {
            clear();
        }

        public JmBillPlayerSkillRes clear() {
            skill = null;
            skillCheck = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (skill != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, skill);
            }
            if (skillCheck != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, skillCheck);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (skill != null) {
                output.writeMessage(1, skill);
            }
            if (skillCheck != null) {
                output.writeMessage(2, skillCheck);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkillRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10:
                        // A repeated occurrence of field 1 merges into the existing instance
                        // instead of replacing it.
                        if (skill == null) {
                            skill = new JmBillPlayerSkill();
                        }
                        input.readMessage(skill);
                        break;
                    case 18:
                        if (skillCheck == null) {
                            skillCheck = new JmBillPlayerSkillCheck();
                        }
                        input.readMessage(skillCheck);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static JmBillPlayerSkillRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkillRes(), data);
        }

        public static JmBillPlayerSkillRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkillRes().mergeFrom(input);
        }
    }

    /**
     * 空 body
     */
    final class JmBillSkillCheckRes extends MessageNano {
        /**
         * This message declares no fields, so it always serializes to zero bytes beyond what the
         * base class adds.
         */
        private static volatile JmBillSkillCheckRes[] _emptyArray;

        public static JmBillSkillCheckRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillCheckRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillCheckRes() {
            clear();
        }

        public JmBillSkillCheckRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillSkillCheckRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Every tag is unknown here and skipped, so any incoming body parses to an empty
                // message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public static JmBillSkillCheckRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillCheckRes(), data);
        }

        public static JmBillSkillCheckRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillCheckRes().mergeFrom(input);
        }
    }

/**
 * Message classes for the JmBill calls. Each class keeps its size, write and merge methods in the
 * same field order and under the same skip conditions, so that the cached size matches the bytes
 * written.
 */
    public static final class JmBillSkillCheck extends MessageNano {
        /**
         * Volatile, so the double-checked lazy init in emptyArray() publishes a fully built array
         * to other threads.
         */
        private static volatile JmBillSkillCheck[] _emptyArray;
        public int skillId;
        public int status;

        /**
         * Returns one shared zero-length array per class, built on first use under the
         * library-wide lazy-init lock. Callers can use it as a default for repeated fields without
         * allocating.
         */
        public static JmBillSkillCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillCheck() {
            clear();
        }

        /**
         * Resets every field to its proto default and sets cachedSize to -1. The next size query
         * then recomputes rather than reusing a size from before the reset.
         */
        public JmBillSkillCheck clear() {
            this.skillId = 0;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is never put on the wire, so a zero skillId and an absent
            // one read back the same. A positive value below 128 costs 2 bytes: 1 for tag 8 and 1
            // for the varint.
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.status != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The skip conditions here must stay identical to those in computeSerializedSize. An
            // enclosing message writes this one's length from that computed size.
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        public static JmBillSkillCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillCheck(), data);
        }

        public static JmBillSkillCheck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillCheck().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input or of the enclosing length-limited
                // message. That is the only normal exit besides an unknown-field stop.
                int tag = input.readTag();
                if (tag != 0) {
                    // A tag is (field number << 3) | wire type. 8 is field 1 as a varint, 16 is
                    // field 2 as a varint.
                    if (tag == 8) {
                        this.skillId = input.readInt32();
                    } else if (tag != 16) {
                        // parseUnknownField skips a field this class does not know. When it
                        // returns false, as for a group-end tag, merging stops and the fields read
                        // so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        int value = input.readInt32();
                        // Only status values 0 to 3 are accepted. Any other value is read and
                        // dropped, and status keeps what it held before. It is not kept as an
                        // unknown field, so it is lost on re-serialization.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillClanComplaintRes extends MessageNano {
        private static volatile JmBillClanComplaintRes[] _emptyArray;
        public String icon;
        public long id;
        public boolean isChat;
        public String name;

        public static JmBillClanComplaintRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillClanComplaintRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillClanComplaintRes() {
            clear();
        }

        public JmBillClanComplaintRes clear() {
            this.isChat = false;
            this.id = 0;
            // name and icon start as "" and must stay non-null, because size and write call equals
            // on them directly.
            this.name = "";
            this.icon = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isChat) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isChat);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.icon.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isChat) {
                output.writeBool(1, this.isChat);
            }
            if (this.id != 0) {
                output.writeInt64(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            super.writeTo(output);
        }

        public static JmBillClanComplaintRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillClanComplaintRes(), data);
        }

        public static JmBillClanComplaintRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillClanComplaintRes().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillClanComplaintRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tags 8, 16, 26 and 34 are fields 1 to 4. 26 and 34 have wire type 2, the
                    // length-delimited form used for strings.
                    if (tag == 8) {
                        this.isChat = input.readBool();
                    } else if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.icon = input.readString();
                            }
                        } else {
                            this.name = input.readString();
                        }
                    } else {
                        // id is int64, so values above the int range and negative values
                        // round-trip. A negative id costs the full 10-byte varint.
                        this.id = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillSkillSetItem extends MessageNano {
        private static volatile JmBillSkillSetItem[] _emptyArray;
        public int option;
        public int value;

        public static JmBillSkillSetItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSetItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillSetItem() {
            clear();
        }

        public JmBillSkillSetItem clear() {
            this.option = 0;
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.option != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.option);
            }
            if (this.value != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.option != 0) {
                output.writeInt32(1, this.option);
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            super.writeTo(output);
        }

        public static JmBillSkillSetItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSetItem(), data);
        }

        public static JmBillSkillSetItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillSetItem().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillSetItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int value = input.readInt32();
                        // option accepts only 0, 1 or 2. Other values are consumed and ignored,
                        // leaving option unchanged. value, field 2, is taken as is.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.option = value;
                                break;
                        }
                    } else if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.value = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillSkillOptionSetReq extends MessageNano {
        private static volatile JmBillSkillOptionSetReq[] _emptyArray;
        public JmBillSkillSetItem item;
        public int skillId;

        public static JmBillSkillOptionSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillOptionSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillOptionSetReq() {
            clear();
        }

        public JmBillSkillOptionSetReq clear() {
            this.skillId = 0;
            // item defaults to null, not an empty message. A null item is left off the wire
            // entirely, while a non-null but empty item is still written as a zero-length field 2.
            this.item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            // computeMessageSize includes the tag, the length prefix and the nested message's own
            // size.
            return this.item != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, this.item) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.item != null) {
                output.writeMessage(2, this.item);
            }
            super.writeTo(output);
        }

        public static JmBillSkillOptionSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillOptionSetReq(), data);
        }

        public static JmBillSkillOptionSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillOptionSetReq().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillOptionSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.skillId = input.readInt32();
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing item is merged into, not replaced. Fields missing from the
                        // incoming bytes keep their current values.
                        if (this.item == null) {
                            this.item = new JmBillSkillSetItem();
                        }
                        input.readMessage(this.item);
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields, so it serializes to nothing beyond what the base class writes.
     */
    public static final class JmBillSkillOptionSetRes extends MessageNano {
        private static volatile JmBillSkillOptionSetRes[] _emptyArray;

        public static JmBillSkillOptionSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillOptionSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillOptionSetRes() {
            clear();
        }

        public JmBillSkillOptionSetRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public static JmBillSkillOptionSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillOptionSetRes(), data);
        }

        public static JmBillSkillOptionSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillOptionSetRes().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillOptionSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Skips every field until end of input or until parseUnknownField returns false.
            // Nothing read here is kept.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    public static final class JmSkillCheckSegmentStatus extends MessageNano {
        private static volatile JmSkillCheckSegmentStatus[] _emptyArray;
        public long checkAt;
        public String checkTips;
        public int segment;
        public int status;

        public static JmSkillCheckSegmentStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSkillCheckSegmentStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSkillCheckSegmentStatus() {
            clear();
        }

        public JmSkillCheckSegmentStatus clear() {
            this.segment = 0;
            this.status = 0;
            this.checkTips = "";
            this.checkAt = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.segment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.segment);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (!this.checkTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.checkTips);
            }
            if (this.checkAt != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.checkAt);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.segment != 0) {
                output.writeInt32(1, this.segment);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (!this.checkTips.equals("")) {
                output.writeString(3, this.checkTips);
            }
            if (this.checkAt != 0) {
                output.writeInt64(4, this.checkAt);
            }
            super.writeTo(output);
        }

        public static JmSkillCheckSegmentStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSkillCheckSegmentStatus(), data);
        }

        public static JmSkillCheckSegmentStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSkillCheckSegmentStatus().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmSkillCheckSegmentStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // segment accepts 0 to 6 and status accepts 0 to 3. An out-of-range value is
                    // consumed and discarded, and the field keeps its earlier value.
                    if (tag == 8) {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.segment = value;
                                break;
                        }
                    } else if (tag == 16) {
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value2;
                                break;
                        }
                    } else if (tag == 26) {
                        this.checkTips = input.readString();
                    } else if (tag != 32) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 32 is field 4, varint, read into the 64-bit checkAt.
                        this.checkAt = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillSkillCheckReq extends MessageNano {
        private static volatile JmBillSkillCheckReq[] _emptyArray;
        public String[] abilityPicUrls;
        public String homepagePicUrl;
        public String iconUrl;
        public String introText;
        public int introVoiceSec;
        public String introVoiceUrl;
        public int levelId;
        public String levelPicUrl;
        public int segment;
        public int skillId;

        public static JmBillSkillCheckReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillCheckReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillCheckReq() {
            clear();
        }

        public JmBillSkillCheckReq clear() {
            this.skillId = 0;
            this.segment = 0;
            this.iconUrl = "";
            this.levelId = 0;
            this.levelPicUrl = "";
            this.introText = "";
            this.introVoiceUrl = "";
            this.introVoiceSec = 0;
            this.homepagePicUrl = "";
            // The shared empty array rather than null. The size and write methods still tolerate
            // null here, unlike the single string fields, which must be non-null.
            this.abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.segment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.segment);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            if (this.levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.levelPicUrl);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.introText);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.introVoiceUrl);
            }
            if (this.introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.introVoiceSec);
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.homepagePicUrl);
            }
            // A null or empty list adds nothing, and no tag is written for it.
            if (this.abilityPicUrls == null || this.abilityPicUrls.length <= 0) {
                return size;
            }
            // Null entries are skipped both here and in writeTo, so they are neither counted nor
            // written.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.abilityPicUrls.length; i++) {
                String element = this.abilityPicUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each written element costs one tag byte plus its length-prefixed string. Tag 82 is
            // (10 << 3) | 2 and fits in one byte. Example: elements "ab" and "cde" give 1+1+2 plus
            // 1+1+3, so 9 bytes.
            return size + dataSize + (dataCount * 1);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.segment != 0) {
                output.writeInt32(2, this.segment);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            if (this.levelId != 0) {
                output.writeInt32(4, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                output.writeString(5, this.levelPicUrl);
            }
            if (!this.introText.equals("")) {
                output.writeString(6, this.introText);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(7, this.introVoiceUrl);
            }
            if (this.introVoiceSec != 0) {
                output.writeInt32(8, this.introVoiceSec);
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(9, this.homepagePicUrl);
            }
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        // One field-10 entry per non-null element, in array order, which is the
                        // order a reader rebuilds.
                        output.writeString(10, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmBillSkillCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillCheckReq(), data);
        }

        public static JmBillSkillCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillCheckReq().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.skillId = input.readInt32();
                    } else if (tag == 16) {
                        // segment takes only 0 to 6. Other values are read and dropped, leaving
                        // the previous segment in place.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.segment = value;
                                break;
                        }
                    } else if (tag == 26) {
                        this.iconUrl = input.readString();
                    } else if (tag == 32) {
                        this.levelId = input.readInt32();
                    } else if (tag == 42) {
                        this.levelPicUrl = input.readString();
                    } else if (tag == 50) {
                        this.introText = input.readString();
                    } else if (tag == 58) {
                        this.introVoiceUrl = input.readString();
                    } else if (tag == 64) {
                        this.introVoiceSec = input.readInt32();
                    } else if (tag == 74) {
                        this.homepagePicUrl = input.readString();
                    } else if (tag == 82) {
                        // Counts how many field-10 entries follow in a row, starting with the
                        // current one, then rewinds the input. The count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        // i starts after any elements already present, so merging appends to
                        // abilityPicUrls instead of replacing it. Example: 2 existing elements and
                        // 3 incoming ones give an array of 5, with the new ones at 2, 3 and 4.
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a tag that the count already
                        // confirmed to be 82, so that tag is read here and discarded.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming the tag after it. The outer
                        // loop's readTag then sees that tag and handles it normally.
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    final class JmBillOrderMsgNotifyIntReq extends MessageNano {
        private static volatile JmBillOrderMsgNotifyIntReq[] _emptyArray;
        public String orderId;
        public long playerId;
        public long toPlayerId;

        /**
         * The constructor calls clear() so that orderId starts as "" and never null, which the
         * equals checks in writeTo and computeSerializedSize depend on.
         */
        public JmBillOrderMsgNotifyIntReq() {
            clear();
        }

        public static JmBillOrderMsgNotifyIntReq[] emptyArray() {
            // This is double-checked locking. The field is volatile, so a thread that sees it
            // non-null also sees the fully built array. All instances share one zero-length array,
            // which can be used as an empty repeated-field value.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderMsgNotifyIntReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * This throws InvalidProtocolBufferNanoException on truncated or malformed bytes. An empty
         * array yields a message with all fields at their defaults.
         */
        public static JmBillOrderMsgNotifyIntReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillOrderMsgNotifyIntReq) MessageNano.mergeFrom(new JmBillOrderMsgNotifyIntReq(), data);
        }

        public static JmBillOrderMsgNotifyIntReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillOrderMsgNotifyIntReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillOrderMsgNotifyIntReq clear() {
            this.orderId = "";
            this.playerId = 0L;
            this.toPlayerId = 0L;
            // Setting -1 drops the cached size, so the next getSerializedSize call recomputes it.
            // Any code that changes a field after the size was read must not rely on the old
            // cached value, because writeMessage in an enclosing message uses it as the length
            // prefix.
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must count exactly the bytes writeTo emits, with the same default-skipping tests.
         * For example, orderId "ab" and playerId 300 give 1+1+2 for the string plus 1+2 for the
         * varint, 7 bytes in all.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            long toPlayerId = this.toPlayerId;
            // A negative toPlayerId is not skipped and costs 1 tag byte plus 10 varint bytes,
            // because int64 varints sign-extend to 64 bits.
            return toPlayerId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, toPlayerId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Empty strings and zero numbers are never written, so a receiver cannot tell 0 or ""
            // from an absent field. A null orderId throws a NullPointerException here and in
            // computeSerializedSize; clear() sets "" rather than null.
            if (!this.orderId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.orderId);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                codedOutputByteBufferNano.writeInt64(2, playerId);
            }
            long toPlayerId = this.toPlayerId;
            if (toPlayerId != 0) {
                codedOutputByteBufferNano.writeInt64(3, toPlayerId);
            }
            // The base class contribution is written last, after the known fields in field-number
            // order, matching the order counted in computeSerializedSize.
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * This does not clear first. Fields absent from the input keep their current values, and a
         * field seen twice takes its last value. parseFrom avoids carry-over by starting from a
         * fresh instance.
         */
        public JmBillOrderMsgNotifyIntReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at the end of the input or of the current length limit, which
                // ends a normal parse.
                if (readTag == 0) {
                    return this;
                }
                // Tags are (field number << 3) | wire type. Here 10 is field 1 as a
                // length-delimited string, 16 is field 2 as a varint and 24 is field 3 as a
                // varint. A field with the right number but the wrong wire type, such as tag 8 or
                // 18, falls through to the unknown-field branch and is skipped.
                if (readTag == 10) {
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    this.playerId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 24) {
                    this.toPlayerId = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillOrderMsgNotifyIntRes extends MessageNano {
        private static volatile JmBillOrderMsgNotifyIntRes[] _emptyArray;

        public JmBillOrderMsgNotifyIntRes() {
            clear();
        }

        public static JmBillOrderMsgNotifyIntRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderMsgNotifyIntRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderMsgNotifyIntRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillOrderMsgNotifyIntRes) MessageNano.mergeFrom(new JmBillOrderMsgNotifyIntRes(), data);
        }

        public static JmBillOrderMsgNotifyIntRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillOrderMsgNotifyIntRes().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * This message has no fields, so only the cached size is reset. Its serialized form is
         * empty, and any input fields are skipped.
         */
        public JmBillOrderMsgNotifyIntRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown here, so each field in the input is skipped until the end or an
         * end-group tag.
         */
        public JmBillOrderMsgNotifyIntRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmDispatchWindowEnterReq extends MessageNano {
        private static volatile JmDispatchWindowEnterReq[] _emptyArray;
        public int dispatchType;

        public JmDispatchWindowEnterReq() {
            clear();
        }

        public static JmDispatchWindowEnterReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowEnterReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmDispatchWindowEnterReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmDispatchWindowEnterReq) MessageNano.mergeFrom(new JmDispatchWindowEnterReq(), data);
        }

        public static JmDispatchWindowEnterReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmDispatchWindowEnterReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmDispatchWindowEnterReq clear() {
            this.dispatchType = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int dispatchType = this.dispatchType;
            // dispatchType is int32, but a negative value is still encoded as a 10-byte
            // sign-extended varint, plus 1 tag byte, 11 bytes in all.
            return dispatchType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, dispatchType) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int dispatchType = this.dispatchType;
            if (dispatchType != 0) {
                codedOutputByteBufferNano.writeInt32(1, dispatchType);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmDispatchWindowEnterReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. readInt32 keeps only the low 32 bits of the
                // decoded value.
                if (readTag == 8) {
                    this.dispatchType = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmDispatchWindowPush extends MessageNano {
        private static volatile JmDispatchWindowPush[] _emptyArray;

        public JmDispatchWindowPush() {
            clear();
        }

        public static JmDispatchWindowPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmDispatchWindowPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmDispatchWindowPush) MessageNano.mergeFrom(new JmDispatchWindowPush(), data);
        }

        public static JmDispatchWindowPush parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmDispatchWindowPush().mergeFrom(codedInputByteBufferNano);
        }

        public JmDispatchWindowPush clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmDispatchWindowPush mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmIfDispatchWindowReq extends MessageNano {
        private static volatile JmIfDispatchWindowReq[] _emptyArray;

        public JmIfDispatchWindowReq() {
            clear();
        }

        public static JmIfDispatchWindowReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIfDispatchWindowReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIfDispatchWindowReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmIfDispatchWindowReq) MessageNano.mergeFrom(new JmIfDispatchWindowReq(), data);
        }

        public static JmIfDispatchWindowReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIfDispatchWindowReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmIfDispatchWindowReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmIfDispatchWindowReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmIfDispatchWindowRes extends MessageNano {
        private static volatile JmIfDispatchWindowRes[] _emptyArray;
        public int nextUnix;

        public JmIfDispatchWindowRes() {
            clear();
        }

        public static JmIfDispatchWindowRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIfDispatchWindowRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIfDispatchWindowRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmIfDispatchWindowRes) MessageNano.mergeFrom(new JmIfDispatchWindowRes(), data);
        }

        public static JmIfDispatchWindowRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIfDispatchWindowRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmIfDispatchWindowRes clear() {
            this.nextUnix = 0;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int nextUnix = this.nextUnix;
            // A zero nextUnix is not sent and reads back as 0. A value that does not fit in 32
            // bits cannot be held in this field.
            return nextUnix != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, nextUnix) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int nextUnix = this.nextUnix;
            if (nextUnix != 0) {
                codedOutputByteBufferNano.writeInt32(1, nextUnix);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmIfDispatchWindowRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.nextUnix = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillInfoReq extends MessageNano {
        private static volatile JmBillInfoReq[] _emptyArray;
        public String orderId;

        /**
         * clear() sets orderId to "", so writeTo can call equals on it without a null check.
         */
        public JmBillInfoReq() {
            clear();
        }

        public static JmBillInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillInfoReq) MessageNano.mergeFrom(new JmBillInfoReq(), data);
        }

        public static JmBillInfoReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillInfoReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillInfoReq clear() {
            this.orderId = "";
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            return !this.orderId.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.orderId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.orderId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.orderId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmBillInfoReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // A repeated field 1 in the input overwrites orderId, so the last occurrence
                    // wins.
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillInfoRes extends MessageNano {
        private static volatile JmBillInfoRes[] _emptyArray;
        public JmBillOrder order;

        public JmBillInfoRes() {
            clear();
        }

        public static JmBillInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillInfoRes) MessageNano.mergeFrom(new JmBillInfoRes(), data);
        }

        public static JmBillInfoRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillInfoRes().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * A null order means field 1 is absent. writeTo and computeSerializedSize both skip it on
         * null.
         */
        public JmBillInfoRes clear() {
            this.order = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmBillOrder jmBillOrder = this.order;
            // A null order writes nothing. An order whose own fields are all defaults still costs
            // 2 bytes, the tag and a zero length, and parses back as a non-null empty JmBillOrder.
            return jmBillOrder != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, jmBillOrder) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmBillOrder jmBillOrder = this.order;
            if (jmBillOrder != null) {
                codedOutputByteBufferNano.writeMessage(1, jmBillOrder);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmBillInfoRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // An existing order is reused, so a second field-1 entry in the input merges
                    // into the same JmBillOrder instead of replacing it. Call clear() first for a
                    // full replacement.
                    if (this.order == null) {
                        this.order = new JmBillOrder();
                    }
                    // readMessage reads a length prefix and limits parsing of the nested message
                    // to that many bytes, so a short or malformed nested message raises an
                    // IOException instead of consuming the outer fields.
                    codedInputByteBufferNano.readMessage(this.order);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmBillClanComplaintReq extends MessageNano {
        private static volatile JmBillClanComplaintReq[] _emptyArray;
        public String orderId;
        public long servantId;

        public JmBillClanComplaintReq() {
            clear();
        }

        public static JmBillClanComplaintReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillClanComplaintReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillClanComplaintReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillClanComplaintReq) MessageNano.mergeFrom(new JmBillClanComplaintReq(), data);
        }

        public static JmBillClanComplaintReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillClanComplaintReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillClanComplaintReq clear() {
            this.orderId = "";
            this.servantId = 0L;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            long servantId = this.servantId;
            // servantId is written only when non-zero. Values 1 to 127 cost 2 bytes with the tag,
            // and negative values cost 11 bytes.
            return servantId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, servantId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.orderId.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.orderId);
            }
            long servantId = this.servantId;
            if (servantId != 0) {
                codedOutputByteBufferNano.writeInt64(2, servantId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmBillClanComplaintReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.orderId = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    this.servantId = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }
    final class JmDispatchWindowEnterRes extends MessageNano {
        private static volatile JmDispatchWindowEnterRes[] _emptyArray;
        public long roomId;

        public JmDispatchWindowEnterRes() {
            clear();
        }

        public static JmDispatchWindowEnterRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowEnterRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmDispatchWindowEnterRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmDispatchWindowEnterRes) MessageNano.mergeFrom(new JmDispatchWindowEnterRes(), data);
        }

        public static JmDispatchWindowEnterRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmDispatchWindowEnterRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmDispatchWindowEnterRes clear() {
            this.roomId = 0L;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long roomId = this.roomId;
            return roomId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, roomId) : computeSerializedSize;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long roomId = this.roomId;
            if (roomId != 0) {
                codedOutputByteBufferNano.writeInt64(1, roomId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public JmDispatchWindowEnterRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, read as a full 64-bit value.
                if (readTag == 8) {
                    this.roomId = codedInputByteBufferNano.readInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Response message with a repeated int32 field 1 (positions) and an int32 field 2
     * (exposureTime). Zero and empty values are not written, so an all-default message serializes
     * to zero bytes.
     */
    final class JmDispatchWindowConfRes extends MessageNano {
        private static volatile JmDispatchWindowConfRes[] _emptyArray;
        public int[] positions;
        public int exposureTime;

        /**
         * Returns one shared zero-length array. Sharing is harmless because a zero-length array
         * has no elements to change.
         */
        public static JmDispatchWindowConfRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                // The field is volatile and is checked again under the lock, so only one array is
                // ever published even when several threads call this at once.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDispatchWindowConfRes() {
            clear();
        }

        public JmDispatchWindowConfRes clear() {
            positions = WireFormatNano.EMPTY_INT_ARRAY;
            exposureTime = 0;
            // -1 marks the cached size as not yet computed, so a cleared message never reports a
            // stale size.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This must test exactly the same conditions as writeTo, or the size computed here
            // will not match the bytes written.
            if (positions != null && positions.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < positions.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(positions[i]);
                }
                size += dataSize;
                // Each element is written with its own one-byte tag (8), so the tags add one byte
                // per element. Example: positions {3, 300} gives 1 + 2 data bytes plus 2 tag
                // bytes, 5 in all. A negative element takes 10 data bytes, since int32 is
                // sign-extended to 64 bits on the wire.
                size += 1 * positions.length;
            }
            if (exposureTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, exposureTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Writes the unpacked form. mergeFrom also accepts the packed form under tag 10.
            if (positions != null && positions.length > 0) {
                for (int i = 0; i < positions.length; i++) {
                    output.writeInt32(1, positions[i]);
                }
            }
            if (exposureTime != 0) {
                output.writeInt32(2, exposureTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmDispatchWindowConfRes mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Repeats until end of input (tag 0) or until parseUnknownField refuses a tag. A
            // scalar field seen twice keeps the last value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0), one unpacked element.
                    // The tag is already consumed, so the count covers this element and any that
                    // directly follow with the same tag, and it is at least 1.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        // New elements are appended to what is already there, so merging twice
                        // concatenates rather than replaces.
                        int i = positions == null ? 0 : positions.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(positions, 0, newArray, 0, i);
                        }
                        // Reads every element but the last and consumes the tag before the next
                        // one. The counted run guarantees that tag is 8.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // The last element is read without taking the following tag, so the outer
                        // loop sees it.
                        newArray[i] = input.readInt32();
                        positions = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2): a packed run
                    // of varints whose byte length comes first.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts the varints up to the limit to size the
                        // array. It then rewinds to read them into it.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = positions == null ? 0 : positions.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(positions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        positions = newArray;
                        // Restores the enclosing limit. This must come after all packed values are
                        // read.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16: {
                        this.exposureTime = input.readInt32();
                        break;
                    }
                    // Unknown fields are skipped, so input carrying extra fields still parses.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmDispatchWindowConfRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDispatchWindowConfRes(), data);
        }

        /**
         * Reads until the input ends and merges the fields into a new instance.
         */
        public static JmDispatchWindowConfRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDispatchWindowConfRes().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. Parsing skips every field, and serializing writes only what the base
     * class writes.
     */
    final class JmDispatchWindowConfReq extends MessageNano {
        private static volatile JmDispatchWindowConfReq[] _emptyArray;


        public static JmDispatchWindowConfReq[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDispatchWindowConfReq() {
            clear();
        }

        public JmDispatchWindowConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmDispatchWindowConfReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmDispatchWindowConfReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDispatchWindowConfReq(), data);
        }

        public static JmDispatchWindowConfReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDispatchWindowConfReq().mergeFrom(input);
        }
    }

    /**
     * Most numeric fields use sint32/sint64 (zigzag), so small negative values stay short: -1
     * encodes as 1, 1 as 2, -2 as 3. Field number 7 is not used here, so if it arrives it is
     * skipped as unknown.
     */
    final class JmVisitPlayerInfo extends MessageNano {
        private static volatile JmVisitPlayerInfo[] _emptyArray;
        public long id;
        public long id2;
        public int sex;
        public String name;
        public int charmLevel;
        public int wealthLevel;
        public long visitTime;
        public String visitMsg;
        public boolean isOnline;
        public long roomId;
        public String icon;

        public static JmVisitPlayerInfo[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitPlayerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitPlayerInfo() {
            clear();
        }

        /**
         * Strings start as "" rather than null. The size and write code call equals on them, so a
         * string set to null makes both throw NullPointerException.
         */
        public JmVisitPlayerInfo clear() {
            this.id = 0L;
            this.id2 = 0L;
            this.sex = 0;
            this.name = "";
            this.charmLevel = 0;
            this.wealthLevel = 0;
            this.visitTime = 0L;
            this.visitMsg = "";
            this.isOnline = false;
            this.roomId = 0L;
            this.icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The checks here and in writeTo must stay in step field by field, or the cached size
            // disagrees with the output.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.id2);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(3, this.sex);
            }
            // An empty string counts as unset and is not written.
            if (!this.name.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(5, this.charmLevel);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(6, this.wealthLevel);
            }
            // Zigzag doubles non-negative values: visitTime 1000 becomes 2000 on the wire, which
            // is two varint bytes.
            if (this.visitTime != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.visitTime);
            }
            if (!this.visitMsg.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.visitMsg);
            }
            // Only true is written, since false is the default.
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.isOnline);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(11, this.roomId);
            }
            if (!this.icon.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (this.id2 != 0) {
                output.writeSInt64(2, this.id2);
            }
            if (this.sex != 0) {
                output.writeSInt32(3, this.sex);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.charmLevel != 0) {
                output.writeSInt32(5, this.charmLevel);
            }
            if (this.wealthLevel != 0) {
                output.writeSInt32(6, this.wealthLevel);
            }
            if (this.visitTime != 0) {
                output.writeSInt64(8, this.visitTime);
            }
            if (!this.visitMsg.equals("")) {
                output.writeString(9, this.visitMsg);
            }
            if (this.isOnline) {
                output.writeBool(10, this.isOnline);
            }
            if (this.roomId != 0) {
                output.writeSInt64(11, this.roomId);
            }
            if (!this.icon.equals("")) {
                output.writeString(12, this.icon);
            }
            super.writeTo(output);
        }

        /**
         * Tags are field << 3 | wire type: 34 is field 4 length-delimited, 64 is field 8 varint,
         * 98 is field 12 length-delimited.
         */
        @Override
        public JmVisitPlayerInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.id2 = input.readSInt64();
                        break;
                    }
                    case 24: {
                        this.sex = input.readSInt32();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                    case 40: {
                        this.charmLevel = input.readSInt32();
                        break;
                    }
                    case 48: {
                        this.wealthLevel = input.readSInt32();
                        break;
                    }
                    case 64: {
                        this.visitTime = input.readSInt64();
                        break;
                    }
                    case 74: {
                        this.visitMsg = input.readString();
                        break;
                    }
                    case 80: {
                        this.isOnline = input.readBool();
                        break;
                    }
                    case 88: {
                        this.roomId = input.readSInt64();
                        break;
                    }
                    case 98: {
                        this.icon = input.readString();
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

        public static JmVisitPlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitPlayerInfo(), data);
        }

        public static JmVisitPlayerInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitPlayerInfo().mergeFrom(input);
        }
    }

    /**
     * Repeated message field 1. Null entries in list are skipped both when sizing and when
     * writing, so they vanish on a round trip.
     */
    final class JmVisitLogRes extends MessageNano {
        private static volatile JmVisitLogRes[] _emptyArray;
        public JmVisitPlayerInfo[] list;

        public static JmVisitLogRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitLogRes() {
            clear();
        }

        public JmVisitLogRes clear() {
            // Starts from the shared empty array, so list is never null after clear.
            list = JmVisitPlayerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmVisitPlayerInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmVisitPlayerInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitLogRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Each element arrives as its own tagged, length-delimited message. A fresh
                    // JmVisitPlayerInfo is made for each, so earlier entries are never merged
                    // into.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        JmVisitPlayerInfo[] newArray = new JmVisitPlayerInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Same pattern as the repeated int field: the next tag is consumed between
                        // elements and left for the outer loop after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmVisitPlayerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmVisitPlayerInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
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

        public static JmVisitLogRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogRes(), data);
        }

        public static JmVisitLogRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitLogRes().mergeFrom(input);
        }
    }

    final class JmVisitLogReq extends MessageNano {
        private static volatile JmVisitLogReq[] _emptyArray;


        public static JmVisitLogReq[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitLogReq() {
            clear();
        }

        public JmVisitLogReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmVisitLogReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmVisitLogReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogReq(), data);
        }

        public static JmVisitLogReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitLogReq().mergeFrom(input);
        }
    }

    final class JmVisitBillPlayerRes extends MessageNano {
        private static volatile JmVisitBillPlayerRes[] _emptyArray;

        public static JmVisitBillPlayerRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitBillPlayerRes() {
            clear();
        }

        public JmVisitBillPlayerRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmVisitBillPlayerRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmVisitBillPlayerRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerRes(), data);
        }

        public static JmVisitBillPlayerRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying one int64 field 1.
     */
    final class JmVisitBillPlayerReq extends MessageNano {
        private static volatile JmVisitBillPlayerReq[] _emptyArray;
        public long playerId;

        public static JmVisitBillPlayerReq[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitBillPlayerReq() {
            clear();
        }

        public JmVisitBillPlayerReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // playerId uses int64, not zigzag, so a negative id takes 10 bytes on the wire. Zero
            // is not written and reads back as zero.
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitBillPlayerReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.playerId = input.readInt64();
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

        public static JmVisitBillPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerReq(), data);
        }

        public static JmVisitBillPlayerReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerReq().mergeFrom(input);
        }
    }


    /**
     * Response with no fields. Anything received is skipped as unknown.
     */
    final class JmLastReadBillMsgTimeRes extends MessageNano {
        private static volatile JmLastReadBillMsgTimeRes[] _emptyArray;

        public static JmLastReadBillMsgTimeRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLastReadBillMsgTimeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLastReadBillMsgTimeRes() {
            clear();
        }

        public JmLastReadBillMsgTimeRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmLastReadBillMsgTimeRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmLastReadBillMsgTimeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLastReadBillMsgTimeRes(), data);
        }

        public static JmLastReadBillMsgTimeRes parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmLastReadBillMsgTimeRes().mergeFrom(input);
        }
    }

    /**
     * One int64 field, lastReadTime, as field 1; 0 is the default and is not sent.
     */
    public static final class JmLastReadBillMsgTimeReq extends MessageNano {

        private static volatile JmLastReadBillMsgTimeReq[] _emptyArray;
        public long lastReadTime;

        public static JmLastReadBillMsgTimeReq[] emptyArray() {
            // Double-checked lazy init. The volatile field makes a non-null value seen by a reader
            // refer to a fully built array. A single zero-length array has no elements to change,
            // so one instance is shared by every caller.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLastReadBillMsgTimeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLastReadBillMsgTimeReq() {
            // Calling clear() here sets every field to its default, so string fields start as ""
            // rather than null.
            clear();
        }

        public JmLastReadBillMsgTimeReq clear() {
            lastReadTime = 0L;
            // -1 marks the serialized size as not yet computed, so a size cached before clear() is
            // never reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is not written, so a zero value and an absent field read
            // back the same. Example: lastReadTime 300 costs 1 tag byte plus 2 varint bytes, 3 in
            // all.
            if (this.lastReadTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(1, this.lastReadTime);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Conditions and encodings must match computeSerializedSize exactly. The computed size
            // becomes the length prefix when this message is nested, and any mismatch corrupts the
            // enclosing message.
            if (this.lastReadTime != 0L) {
                output.writeInt64(1, this.lastReadTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmLastReadBillMsgTimeReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so they are not written back
                        // if the message is serialized again. A false return stops parsing at that
                        // point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by 3 plus the wire type, so 8 is
                    // field 1 as a varint (1<<3|0). Field 1 arriving with another wire type does
                    // not match and is skipped as unknown.
                    case 8: {
                        this.lastReadTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Merges into a fresh instance, so no earlier state carries over. Malformed bytes surface
         * as InvalidProtocolBufferNanoException.
         */
        public static JmLastReadBillMsgTimeReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLastReadBillMsgTimeReq(), data);
        }

        public static JmLastReadBillMsgTimeReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the current position of the stream until readTag returns 0 or an unknown
            // field stops the merge.
            return new JmLastReadBillMsgTimeReq().mergeFrom(input);
        }
    }

    /**
     * Declares no fields, so parsing skips every field in the input. Size and writing come from
     * MessageNano.
     */
    public static final class JmSysSendBillRes extends MessageNano {

        private static volatile JmSysSendBillRes[] _emptyArray;

        public static JmSysSendBillRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSysSendBillRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSysSendBillRes() {
            clear();
        }

        public JmSysSendBillRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSysSendBillRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmSysSendBillRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSysSendBillRes(), data);
        }

        public static JmSysSendBillRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSysSendBillRes().mergeFrom(input);
        }
    }

    /**
     * Three fields: sendOrderId as a string (1), roomId as sint64 (2) and opType as int32 (3),
     * limited to 0 to 3 on parse.
     */
    public static final class JmSysSendBillReq extends MessageNano {

        private static volatile JmSysSendBillReq[] _emptyArray;
        public String sendOrderId;
        public long roomId;
        public int opType;

        public static JmSysSendBillReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSysSendBillReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSysSendBillReq() {
            clear();
        }

        public JmSysSendBillReq clear() {
            sendOrderId = "";
            roomId = 0L;
            opType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // String fields must not be null: equals is called on them here and in writeTo, so
            // null throws NullPointerException. Empty strings are omitted. Example: "abc" as field
            // 1 costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            if (!this.sendOrderId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.sendOrderId);
            }
            // Zigzag keeps small negatives short. Example: -1 maps to 1, so the field costs 1 tag
            // byte plus 1 value byte, where int64 -1 would need 10 value bytes.
            if (this.roomId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeSInt64Size(2, this.roomId);
            }
            // int32 values are written as sign-extended varints, so a negative opType would take
            // 10 value bytes plus the tag. Parsing only accepts 0 to 3.
            if (this.opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, this.opType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.sendOrderId.equals("")) {
                output.writeString(1, this.sendOrderId);
            }
            if (this.roomId != 0L) {
                output.writeSInt64(2, this.roomId);
            }
            if (this.opType != 0) {
                output.writeInt32(3, this.opType);
            }
            super.writeTo(output);
        }

        @Override
        public JmSysSendBillReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 length-delimited (1<<3|2), 16 is field 2 as a varint and 24 is
                    // field 3 as a varint.
                    case 10: {
                        this.sendOrderId = input.readString();
                        break;
                    }
                    case 16: {
                        // roomId here uses the zigzag sint64 encoding, while JmDisBillInfo.roomId
                        // uses plain int64. Each field must be read and written with the same
                        // encoding on both sides.
                        this.roomId = input.readSInt64();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // values outside the known enum range are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // An out-of-range value leaves opType as it was: 0 after clear(),
                                // or the earlier value when merging into a filled message.
                                this.opType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSysSendBillReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSysSendBillReq(), data);
        }

        public static JmSysSendBillReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSysSendBillReq().mergeFrom(input);
        }
    }

    /**
     * One int32 field, msgNum, as field 1.
     */
    public static final class JmSendOrderMsgNumber extends MessageNano {

        private static volatile JmSendOrderMsgNumber[] _emptyArray;
        public int msgNum;

        public static JmSendOrderMsgNumber[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderMsgNumber[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderMsgNumber() {
            clear();
        }

        public JmSendOrderMsgNumber clear() {
            msgNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: msgNum 5 costs 1 tag byte and 1 value byte; 0 is omitted and reads back as
            // 0.
            if (this.msgNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.msgNum);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.msgNum != 0) {
                output.writeInt32(1, this.msgNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmSendOrderMsgNumber mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.msgNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSendOrderMsgNumber parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderMsgNumber(), data);
        }

        public static JmSendOrderMsgNumber parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSendOrderMsgNumber().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; every input field is skipped and nothing of its own is written.
     */
    public static final class JmSendOrderAcceptRes extends MessageNano {

        private static volatile JmSendOrderAcceptRes[] _emptyArray;

        public static JmSendOrderAcceptRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderAcceptRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderAcceptRes() {
            clear();
        }

        public JmSendOrderAcceptRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSendOrderAcceptRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmSendOrderAcceptRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderAcceptRes(), data);
        }

        public static JmSendOrderAcceptRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSendOrderAcceptRes().mergeFrom(input);
        }
    }

    /**
     * One string field, sendOrderId, as field 1; an empty string is not sent.
     */
    public static final class JmSendOrderAcceptReq extends MessageNano {

        private static volatile JmSendOrderAcceptReq[] _emptyArray;
        public String sendOrderId;

        public static JmSendOrderAcceptReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderAcceptReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderAcceptReq() {
            clear();
        }

        public JmSendOrderAcceptReq clear() {
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sendOrderId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.sendOrderId);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.sendOrderId.equals("")) {
                output.writeString(1, this.sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmSendOrderAcceptReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.sendOrderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSendOrderAcceptReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderAcceptReq(), data);
        }

        public static JmSendOrderAcceptReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSendOrderAcceptReq().mergeFrom(input);
        }
    }

    /**
     * disBill is never null after clear(), which sets it to the shared empty array; it holds field
     * 1 as repeated nested messages.
     */
    public static final class JmDisBillListRes extends MessageNano {

        private static volatile JmDisBillListRes[] _emptyArray;
        public JmDisBillInfo disBill[];

        public static JmDisBillListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisBillListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisBillListRes() {
            clear();
        }

        public JmDisBillListRes clear() {
            // Reuses the shared zero-length array, so clearing allocates nothing. Parsing replaces
            // it with a new array and never writes into the shared one.
            disBill = JmDisBillInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries are skipped both here and in writeTo, so size and output stay in step.
            // A null element is neither counted nor written, so it does not come back on a round
            // trip.
            if (this.disBill != null && this.disBill.length > 0) {
                for (int i = 0; i < this.disBill.length; i++) {
                    JmDisBillInfo element = this.disBill[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.disBill != null && this.disBill.length > 0) {
                for (int i = 0; i < this.disBill.length; i++) {
                    JmDisBillInfo element = this.disBill[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmDisBillListRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Counts the consecutive tag-10 entries at this point of the input,
                        // including the one whose tag was just read, so the array grows once per
                        // run rather than once per element. The count is always at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already held, so merging into a
                        // message that has entries keeps them. Only parseFrom starts from an empty
                        // array.
                        int i = this.disBill == null ? 0 : this.disBill.length;
                        // The sum of held and new lengths sizes the array exactly, so it never
                        // needs to grow again within this run.
                        JmDisBillInfo newArray[] = new JmDisBillInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.disBill, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which
                        // inside the counted run is always 10 again. Example: one held entry and a
                        // run of three gives a length-4 array; indices 1 and 2 are read here and
                        // index 3 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmDisBillInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag, so the
                        // outer loop's readTag sees whatever field comes after the run.
                        newArray[i] = new JmDisBillInfo();
                        input.readMessage(newArray[i]);
                        this.disBill = newArray;
                        break;
                    }
                }
            }
        }

        public static JmDisBillListRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisBillListRes(), data);
        }

        public static JmDisBillListRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDisBillListRes().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; every input field is skipped and nothing of its own is written.
     */
    public static final class JmDisBillListReq extends MessageNano {

        private static volatile JmDisBillListReq[] _emptyArray;

        public static JmDisBillListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisBillListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisBillListReq() {
            clear();
        }

        public JmDisBillListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmDisBillListReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmDisBillListReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisBillListReq(), data);
        }

        public static JmDisBillListReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDisBillListReq().mergeFrom(input);
        }
    }

    /**
     * Twelve fields, numbers 1 to 12. The int64 and int32 fields use plain varints, so a negative
     * value takes 10 value bytes.
     */
    public static final class JmDisBillInfo extends MessageNano {

        private static volatile JmDisBillInfo[] _emptyArray;
        public String sendOrderId;
        public long sendOrderTime;
        public String hostName;
        public String hostIcon;
        public long hostId;
        public long hostId2;
        public long roomId;
        public int skillId;
        public int orderNum;
        public String anchorCondition;
        public int hostSex;
        public String roomName;

        public static JmDisBillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisBillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisBillInfo() {
            clear();
        }

        /**
         * Resets all twelve fields to zero or "". Strings must stay non-null for
         * computeSerializedSize and writeTo.
         */
        public JmDisBillInfo clear() {
            sendOrderId = "";
            sendOrderTime = 0L;
            hostName = "";
            hostIcon = "";
            hostId = 0L;
            hostId2 = 0L;
            roomId = 0L;
            skillId = 0;
            orderNum = 0;
            anchorCondition = "";
            hostSex = 0;
            roomName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sendOrderId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.sendOrderId);
            }
            if (this.sendOrderTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, this.sendOrderTime);
            }
            if (!this.hostName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.hostName);
            }
            if (!this.hostIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, this.hostIcon);
            }
            if (this.hostId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(5, this.hostId);
            }
            if (this.hostId2 != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(6, this.hostId2);
            }
            if (this.roomId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(7, this.roomId);
            }
            if (this.skillId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(8, this.skillId);
            }
            if (this.orderNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(9, this.orderNum);
            }
            if (!this.anchorCondition.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(10, this.anchorCondition);
            }
            if (this.hostSex != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(11, this.hostSex);
            }
            if (!this.roomName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(12, this.roomName);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.sendOrderId.equals("")) {
                output.writeString(1, this.sendOrderId);
            }
            if (this.sendOrderTime != 0L) {
                output.writeInt64(2, this.sendOrderTime);
            }
            if (!this.hostName.equals("")) {
                output.writeString(3, this.hostName);
            }
            if (!this.hostIcon.equals("")) {
                output.writeString(4, this.hostIcon);
            }
            if (this.hostId != 0L) {
                output.writeInt64(5, this.hostId);
            }
            if (this.hostId2 != 0L) {
                output.writeInt64(6, this.hostId2);
            }
            if (this.roomId != 0L) {
                output.writeInt64(7, this.roomId);
            }
            if (this.skillId != 0) {
                output.writeInt32(8, this.skillId);
            }
            if (this.orderNum != 0) {
                output.writeInt32(9, this.orderNum);
            }
            if (!this.anchorCondition.equals("")) {
                output.writeString(10, this.anchorCondition);
            }
            if (this.hostSex != 0) {
                output.writeInt32(11, this.hostSex);
            }
            if (!this.roomName.equals("")) {
                output.writeString(12, this.roomName);
            }
            super.writeTo(output);
        }

        @Override
        public JmDisBillInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 26, 34, 82 and 98 are length-delimited strings for fields 1, 3, 4,
                    // 10 and 12; the rest are varints. Example: 88 is 11<<3|0, field 11.
                    case 10:
                        this.sendOrderId = input.readString();
                        continue;
                    case 16:
                        this.sendOrderTime = input.readInt64();
                        continue;
                    case 26:
                        this.hostName = input.readString();
                        continue;
                    case 34:
                        this.hostIcon = input.readString();
                        continue;
                    case 40:
                        this.hostId = input.readInt64();
                        continue;
                    case 48:
                        this.hostId2 = input.readInt64();
                        continue;
                    case 56:
                        this.roomId = input.readInt64();
                        continue;
                    case 64:
                        this.skillId = input.readInt32();
                        continue;
                    case 72:
                        this.orderNum = input.readInt32();
                        continue;
                    case 82:
                        this.anchorCondition = input.readString();
                        continue;
                    case 88:
                        this.hostSex = input.readInt32();
                        continue;
                    case 98:
                        this.roomName = input.readString();
                        continue;
                    default:
                        break;
                }
                // Any tag not matched above is skipped here, including a known field number with
                // an unexpected wire type.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmDisBillInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisBillInfo(), data);
        }

        public static JmDisBillInfo parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDisBillInfo().mergeFrom(input);
        }
    }

/**
 * Member classes of an interface are implicitly public and static, so each message here is a
 * top-level-like type reached as JmBillExt.Name with no outer instance.
 */
    /**
     * Response carrying one int32 code in field 1. A code of 0 is never written, so a zero code
     * and an absent code decode the same way.
     */
    final class JmDelDisBillRes extends MessageNano {

        /**
         * Volatile is required for the double-checked locking in emptyArray: without it another
         * thread could see the reference before the array is fully published.
         */
        private static volatile JmDelDisBillRes[] _emptyArray;

        public static JmDelDisBillRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is shared by every nano message class. The second null check below
                // covers a thread that waited here while another thread created the array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelDisBillRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 code = 1;
        public int code;

        public JmDelDisBillRes() {
            // clear() sets every field to its default, so strings start as "" rather than null,
            // which the equals("") checks in serialization depend on.
            clear();
        }

        public JmDelDisBillRes clear() {
            code = 0;
            // A cachedSize of -1 marks the cached length as stale, so the next size query
            // recomputes it instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: code = 1 costs 2 bytes (tag 0x08, value 0x01). A negative int32 is
            // sign-extended to a 10-byte varint, so code = -1 costs 11 bytes.
            if (code != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // This condition must match the one in computeSerializedSize, or a length prefix
            // written from the computed size would not match the bytes actually emitted.
            if (code != 0) {
              output.writeInt32(1, code);
            }
            super.writeTo(output);
        }

        @Override
        public JmDelDisBillRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which is the normal way out of
                // this loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped rather than rejected. parseUnknownField returns
                        // false only for an end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // The tag is (field number << 3) | wire type, so 8 is field 1 as a varint
                    // (wire type 0).
                    case 8: {
                        // mergeFrom overwrites rather than resets: a repeated field 1 leaves the
                        // last value, and fields absent from the input keep whatever this object
                        // already held.
                        code = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmDelDisBillRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
            // returning a partial message.
            return MessageNano.mergeFrom(new JmDelDisBillRes(), data);
        }

        public static JmDelDisBillRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // A fresh instance means no earlier values can leak into the result, unlike calling
            // mergeFrom on a reused object.
            return new JmDelDisBillRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying one sendOrderId string in field 1.
     */
    final class JmDelDisBillReq extends MessageNano {

        private static volatile JmDelDisBillReq[] _emptyArray;

        public static JmDelDisBillReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelDisBillReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string sendOrderId = 1;
        public String sendOrderId;

        public JmDelDisBillReq() {
            clear();
        }

        public JmDelDisBillReq clear() {
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sendOrderId must not be null here because equals is called on it. Example: "abc"
            // costs 5 bytes (tag 1, length 1, three UTF-8 bytes). An empty string is not written
            // at all.
            if (!sendOrderId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, sendOrderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!sendOrderId.equals("")) {
              output.writeString(1, sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmDelDisBillReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is (1 << 3) | 2: field 1 with the length-delimited wire type used for
                    // strings.
                    case 10: {
                        sendOrderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmDelDisBillReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDelDisBillReq(), data);
        }

        public static JmDelDisBillReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmDelDisBillReq().mergeFrom(input);
        }
    }

    /**
     * Response with no fields. It does not override computeSerializedSize or writeTo, so it
     * encodes to zero bytes, and parsing only skips whatever tags arrive.
     */
    final class JmSendOrderReceiveMsgSetRes extends MessageNano {

        private static volatile JmSendOrderReceiveMsgSetRes[] _emptyArray;

        public static JmSendOrderReceiveMsgSetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderReceiveMsgSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderReceiveMsgSetRes() {
            clear();
        }

        public JmSendOrderReceiveMsgSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSendOrderReceiveMsgSetRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Every nonzero tag lands here, because this message declares no fields of
                        // its own.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSendOrderReceiveMsgSetRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderReceiveMsgSetRes(), data);
        }

        public static JmSendOrderReceiveMsgSetRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmSendOrderReceiveMsgSetRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying a single on/off flag in field 1.
     */
    final class JmSendOrderReceiveMsgSetReq extends MessageNano {

        private static volatile JmSendOrderReceiveMsgSetReq[] _emptyArray;

        public static JmSendOrderReceiveMsgSetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderReceiveMsgSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // bool onOff = 1;
        public boolean onOff;

        public JmSendOrderReceiveMsgSetReq() {
            clear();
        }

        public JmSendOrderReceiveMsgSetReq clear() {
            onOff = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // false is the default and is not written. true costs 2 bytes (tag 0x08, value 0x01).
            if (onOff != false) {
              size += CodedOutputByteBufferNano.computeBoolSize(1, onOff);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (onOff != false) {
              output.writeBool(1, onOff);
            }
            super.writeTo(output);
        }

        @Override
        public JmSendOrderReceiveMsgSetReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Any nonzero varint decodes as true.
                        onOff = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmSendOrderReceiveMsgSetReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderReceiveMsgSetReq(), data);
        }

        public static JmSendOrderReceiveMsgSetReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmSendOrderReceiveMsgSetReq().mergeFrom(input);
        }
    }

    /**
     * Response with eleven fields. Its field numbers differ from JmBillSendOptReq: sendOrderId is
     * field 9 here but field 8 there, so the two classes cannot read each other's bytes.
     */
    final class JmBillSendOptRes extends MessageNano {

        private static volatile JmBillSendOptRes[] _emptyArray;

        public static JmBillSendOptRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSendOptRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int64 bossId = 1;
        public long bossId;

        // int64 bossId2 = 2;
        public long bossId2;

        // string bossName = 3;
        public String bossName;

        // int32 skillId = 4;
        public int skillId;

        // int32 sex = 5;
        public int sex;

        // int32 minLevel = 6;
        public int minLevel;

        // int32 orderNum = 7;
        public int orderNum;

        // string anchorCondition = 8;
        public String anchorCondition;

        // string sendOrderId = 9;
        public String sendOrderId;

        // int64 sendOrderTime = 10;
        public long sendOrderTime;

        // int32 sendTime = 11;
        public int sendTime;

        public JmBillSendOptRes() {
            clear();
        }

        public JmBillSendOptRes clear() {
            bossId = 0L;
            bossId2 = 0L;
            bossName = "";
            skillId = 0;
            sex = 0;
            minLevel = 0;
            orderNum = 0;
            anchorCondition = "";
            sendOrderId = "";
            sendOrderTime = 0;
            sendTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative int64 always takes a 10-byte varint, so a negative id costs 11 bytes with
            // its tag.
            if (bossId != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, bossId);
            }
            if (bossId2 != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, bossId2);
            }
            if (!bossName.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, bossName);
            }
            if (skillId != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(4, skillId);
            }
            if (sex != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
            }
            if (minLevel != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(6, minLevel);
            }
            if (orderNum != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(7, orderNum);
            }
            if (!anchorCondition.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(9, sendOrderId);
            }
            // The long is compared with the int literal 0 after widening, so this behaves the same
            // as the 0L checks above.
            if (sendOrderTime != 0) {
              size += CodedOutputByteBufferNano.computeInt64Size(10, sendOrderTime);
            }
            if (sendTime != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(11, sendTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (bossId != 0L) {
              output.writeInt64(1, bossId);
            }
            if (bossId2 != 0L) {
              output.writeInt64(2, bossId2);
            }
            if (!bossName.equals("")) {
              output.writeString(3, bossName);
            }
            if (skillId != 0) {
              output.writeInt32(4, skillId);
            }
            if (sex != 0) {
              output.writeInt32(5, sex);
            }
            if (minLevel != 0) {
              output.writeInt32(6, minLevel);
            }
            if (orderNum != 0) {
              output.writeInt32(7, orderNum);
            }
            if (!anchorCondition.equals("")) {
              output.writeString(8, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              output.writeString(9, sendOrderId);
            }
            if (sendOrderTime != 0) {
              output.writeInt64(10, sendOrderTime);
            }
            if (sendTime != 0) {
              output.writeInt32(11, sendTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSendOptRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are field << 3 plus the wire type. Numeric fields use wire type 0 (8,
                    // 16, 32 to 56, 80, 88), and strings use wire type 2 (26, 66, 74).
                    case 8: {
                        bossId = input.readInt64();
                        break;
                    }
                    case 16: {
                        bossId2 = input.readInt64();
                        break;
                    }
                    case 26: {
                        bossName = input.readString();
                        break;
                    }
                    case 32: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 40: {
                        sex = input.readInt32();
                        break;
                    }
                    case 48: {
                        minLevel = input.readInt32();
                        break;
                    }
                    case 56: {
                        orderNum = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, anchorCondition, in this class. In JmBillSendOptReq the
                    // same tag carries sendOrderId.
                    case 66: {
                        anchorCondition = input.readString();
                        break;
                    }
                    case 74: {
                        sendOrderId = input.readString();
                        break;
                    }
                    case 80: {
                        sendOrderTime = input.readInt64();
                        break;
                    }
                    // 88 is (11 << 3) | 0. Adding a field above 15 would need a two-byte tag,
                    // since a one-byte tag holds field numbers 1 to 15 only.
                    case 88: {
                        sendTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBillSendOptRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSendOptRes(), data);
        }

        public static JmBillSendOptRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSendOptRes().mergeFrom(input);
        }
    }

    /**
     * Request with eight fields. optType is an enum whose accepted wire values are 0 to 4.
     */
    final class JmBillSendOptReq extends MessageNano {

        private static volatile JmBillSendOptReq[] _emptyArray;

        public static JmBillSendOptReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSendOptReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // enum optType = 1; values 0..4
        public int optType;

        // int64 bossId = 2;
        public long bossId;

        // int32 skillId = 3;
        public int skillId;

        // int32 sex = 4;
        public int sex;

        // int32 minLevel = 5;
        public int minLevel;

        // int32 orderNum = 6;
        public int orderNum;

        // string anchorCondition = 7;
        public String anchorCondition;

        // string sendOrderId = 8;
        public String sendOrderId;

        public JmBillSendOptReq() {
            clear();
        }

        public JmBillSendOptReq clear() {
            optType = 0;
            bossId = 0L;
            skillId = 0;
            sex = 0;
            minLevel = 0;
            orderNum = 0;
            anchorCondition = "";
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // writeTo sends any int in optType, while mergeFrom accepts only 0 to 4. A value
            // outside that range is written, but it does not survive being read back by this
            // class.
            if (optType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, optType);
            }
            if (bossId != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, bossId);
            }
            if (skillId != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, skillId);
            }
            if (sex != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(4, sex);
            }
            if (minLevel != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, minLevel);
            }
            if (orderNum != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(6, orderNum);
            }
            if (!anchorCondition.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(7, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, sendOrderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (optType != 0) {
              // optType is written as a plain int32 varint. The enum check exists only on the
              // reading side.
              output.writeInt32(1, optType);
            }
            if (bossId != 0L) {
              output.writeInt64(2, bossId);
            }
            if (skillId != 0) {
              output.writeInt32(3, skillId);
            }
            if (sex != 0) {
              output.writeInt32(4, sex);
            }
            if (minLevel != 0) {
              output.writeInt32(5, minLevel);
            }
            if (orderNum != 0) {
              output.writeInt32(6, orderNum);
            }
            if (!anchorCondition.equals("")) {
              output.writeString(7, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              output.writeString(8, sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSendOptReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        // The varint is consumed even when its value is rejected. A value outside
                        // 0 to 4 is dropped without error, optType keeps its previous value, and
                        // the value is not kept as an unknown field.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.optType = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        bossId = input.readInt64();
                        break;
                    }
                    case 24: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 32: {
                        sex = input.readInt32();
                        break;
                    }
                    case 40: {
                        minLevel = input.readInt32();
                        break;
                    }
                    case 48: {
                        orderNum = input.readInt32();
                        break;
                    }
                    case 58: {
                        anchorCondition = input.readString();
                        break;
                    }
                    // 66 is (8 << 3) | 2, field 8 as a string.
                    case 66: {
                        sendOrderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBillSendOptReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSendOptReq(), data);
        }

        public static JmBillSendOptReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSendOptReq().mergeFrom(input);
        }
    }

    /**
     * Price entry with a type enum (accepted wire values 0 and 1), a gift id and a gift count.
     */
    final class JmBillSkillNewPrice extends MessageNano {

        private static volatile JmBillSkillNewPrice[] _emptyArray;

        public static JmBillSkillNewPrice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillNewPrice[0];
                    }
                }
            }
            return _emptyArray;
        }

        // enum type = 1; values 0..1
        public int type;

        // int32 giftIdNew = 2;
        public int giftIdNew;

        // int32 giftNumNew = 3;
        public int giftNumNew;

        public JmBillSkillNewPrice() {
            clear();
        }

        public JmBillSkillNewPrice clear() {
            type = 0;
            giftIdNew = 0;
            giftNumNew = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // As with the other fields, type 0 is the default and is not written, so a decoder
            // cannot tell it from an absent type.
            if (type != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (giftIdNew != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, giftIdNew);
            }
            if (giftNumNew != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, giftNumNew);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
              output.writeInt32(1, type);
            }
            if (giftIdNew != 0) {
              output.writeInt32(2, giftIdNew);
            }
            if (giftNumNew != 0) {
              output.writeInt32(3, giftNumNew);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkillNewPrice mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Only 0 and 1 are accepted. Any other value is read and discarded, and
                        // type keeps whatever it held before this tag.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        giftIdNew = input.readInt32();
                        break;
                    }
                    // 24 is (3 << 3) | 0. A later occurrence of field 3 replaces an earlier one.
                    case 24: {
                        giftNumNew = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBillSkillNewPrice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillNewPrice(), data);
        }

        public static JmBillSkillNewPrice parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillNewPrice().mergeFrom(input);
        }
    }

    /**
     * Response message with one optional nested JmBillBoss in field 1. A null boss means the field
     * is absent and nothing is written.
     */
    final class JmGetBillBossRes extends MessageNano {
        /**
         * volatile lets the unsynchronized first null check see the fully built array that another
         * thread published under the lock.
         */
        private static volatile JmGetBillBossRes[] _emptyArray;
        public JmBillBoss boss;

        public static JmGetBillBossRes[] emptyArray() {
            // Double-checked lazy creation: after the first call, every caller shares one
            // zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillBossRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillBossRes() {
            clear();
        }

        public JmGetBillBossRes clear() {
            boss = null;
            // -1 marks the cached serialized size as not yet computed, so it is recomputed after
            // the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (boss != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, boss);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (boss != null) {
                output.writeMessage(1, boss);
            }
            // Fields are written in ascending field-number order before the base class output.
            super.writeTo(output);
        }

        @Override
        public JmGetBillBossRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    // The tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2
                    // is field 1 as a length-delimited message.
                    case 10: {
                        // An existing boss is reused, so a second occurrence of field 1 merges
                        // into the same object rather than replacing it.
                        if (boss == null) {
                            boss = new JmBillBoss();
                        }
                        input.readMessage(boss);
                        break;
                    }
                    default: {
                        // Unrecognized fields are skipped, not stored. parseUnknownField returns
                        // false on an end-group tag, which also stops this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so no state carries over from any earlier message.
         */
        public static JmGetBillBossRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillBossRes(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, not up to a length prefix. A
         * message embedded in a larger stream must be read through readMessage instead.
         */
        public static JmGetBillBossRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetBillBossRes().mergeFrom(input);
        }
    }

    /**
     * Request message carrying a single int64 playerId in field 1.
     */
    final class JmGetBillBossReq extends MessageNano {
        private static volatile JmGetBillBossReq[] _emptyArray;
        public long playerId;

        public static JmGetBillBossReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillBossReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillBossReq() {
            clear();
        }

        public JmGetBillBossReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is never written, so a reader cannot tell an explicit 0 from
            // an absent field.
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (playerId != 0L) {
                // The int64 encoding takes 10 bytes for a negative playerId because the varint is
                // sign-extended.
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetBillBossReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        playerId = input.readInt64();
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

        public static JmGetBillBossReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillBossReq(), data);
        }

        public static JmGetBillBossReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetBillBossReq().mergeFrom(input);
        }
    }

    /**
     * Message with fields 1 to 4. Every field equal to zero is omitted from the output.
     */
    final class JmBillBoss extends MessageNano {
        private static volatile JmBillBoss[] _emptyArray;
        public long playerId;
        public int orderNum;
        public int orderNumNew;
        public int goldTotal;

        public static JmBillBoss[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillBoss[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillBoss() {
            clear();
        }

        public JmBillBoss clear() {
            playerId = 0L;
            orderNum = 0;
            orderNumNew = 0;
            goldTotal = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must test the same conditions and use the same encodings as writeTo. Nested
            // messages are written with a length prefix taken from this size.
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, orderNum);
            }
            if (orderNumNew != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, orderNumNew);
            }
            if (goldTotal != 0) {
                // Unlike the other counts, goldTotal uses the uint32 encoding. The size
                // computation, writeTo and mergeFrom must all use that same type, or the cached
                // size will not match the bytes written.
                size += CodedOutputByteBufferNano.computeUInt32Size(4, goldTotal);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (orderNum != 0) {
                output.writeInt32(2, orderNum);
            }
            if (orderNumNew != 0) {
                output.writeInt32(3, orderNumNew);
            }
            if (goldTotal != 0) {
                output.writeUInt32(4, goldTotal);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillBoss mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        orderNum = input.readInt32();
                        break;
                    }
                    case 24: {
                        orderNumNew = input.readInt32();
                        break;
                    }
                    case 32: {
                        goldTotal = input.readUInt32();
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

        public static JmBillBoss parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillBoss(), data);
        }

        public static JmBillBoss parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillBoss().mergeFrom(input);
        }
    }

    /**
     * One price entry. Field numbers run 1 to 7 in declaration order, and fields still at their
     * defaults are not written.
     */
    final class JmBillSkillPrices extends MessageNano {
        private static volatile JmBillSkillPrices[] _emptyArray;
        public int id;
        // 技能ID
        public int skillId;
        // 金币值
        public int gold;
        // 新玩家金币值
        public int newPlayerGold;
        // 单位名
        public String unitName;
        // 服务时长
        public int serviceTime;
        // 排序
        public int sort;

        public static JmBillSkillPrices[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillPrices[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillPrices() {
            clear();
        }

        public JmBillSkillPrices clear() {
            id = 0;
            skillId = 0;
            gold = 0;
            newPlayerGold = 0;
            unitName = "";
            serviceTime = 0;
            sort = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, skillId);
            }
            if (gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gold);
            }
            if (newPlayerGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, newPlayerGold);
            }
            // unitName must never be null here: equals is called on it directly, and clear resets
            // it to the empty string for that reason.
            if (!unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, unitName);
            }
            if (serviceTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, serviceTime);
            }
            if (sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, sort);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (skillId != 0) {
                output.writeInt32(2, skillId);
            }
            if (gold != 0) {
                output.writeInt32(3, gold);
            }
            if (newPlayerGold != 0) {
                output.writeInt32(4, newPlayerGold);
            }
            if (!unitName.equals("")) {
                output.writeString(5, unitName);
            }
            if (serviceTime != 0) {
                output.writeInt32(6, serviceTime);
            }
            if (sort != 0) {
                output.writeInt32(7, sort);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkillPrices mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 24: {
                        gold = input.readInt32();
                        break;
                    }
                    case 32: {
                        newPlayerGold = input.readInt32();
                        break;
                    }
                    // Tag 42 = (5 << 3) | 2, the length-delimited string in field 5.
                    case 42: {
                        unitName = input.readString();
                        break;
                    }
                    case 48: {
                        serviceTime = input.readInt32();
                        break;
                    }
                    case 56: {
                        sort = input.readInt32();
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

        public static JmBillSkillPrices parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillPrices(), data);
        }

        public static JmBillSkillPrices parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillPrices().mergeFrom(input);
        }
    }

    // 技能信息
    final class JmBillSkillInfo extends MessageNano {
        private static volatile JmBillSkillInfo[] _emptyArray;
        // 技能ID
        public int skillId;
        // 技能级别
        public int levelId;
        // 订单数量
        public int orderNum;
        // 只接受 0、1、2
        public int priceType;
        // 只接受 0、1、2
        public int status;
        public int sort;
        public JmBillSkillPrices[] billSkillPrice;

        public static JmBillSkillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillInfo() {
            clear();
        }

        public JmBillSkillInfo clear() {
            skillId = 0;
            levelId = 0;
            orderNum = 0;
            priceType = 0;
            status = 0;
            sort = 0;
            // The default is the shared empty array rather than null, so callers can read length
            // without a null check.
            billSkillPrice = JmBillSkillPrices.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, skillId);
            }
            if (levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, levelId);
            }
            if (orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, orderNum);
            }
            if (priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, priceType);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            }
            if (sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, sort);
            }
            // A null array or null elements are allowed; null elements are silently left out of
            // the output.
            if (billSkillPrice != null && billSkillPrice.length > 0) {
                for (int i = 0; i < billSkillPrice.length; i++) {
                    JmBillSkillPrices element = billSkillPrice[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (skillId != 0) {
                output.writeInt32(1, skillId);
            }
            if (levelId != 0) {
                output.writeInt32(2, levelId);
            }
            if (orderNum != 0) {
                output.writeInt32(3, orderNum);
            }
            if (priceType != 0) {
                output.writeInt32(4, priceType);
            }
            if (status != 0) {
                output.writeInt32(5, status);
            }
            if (sort != 0) {
                output.writeInt32(6, sort);
            }
            // Elements are written in array order, one field-7 entry each. This must skip exactly
            // the elements that computeSerializedSize skipped.
            if (billSkillPrice != null && billSkillPrice.length > 0) {
                for (int i = 0; i < billSkillPrice.length; i++) {
                    JmBillSkillPrices element = billSkillPrice[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            // Field 7 entries come after the scalar fields, in field-number order.
            super.writeTo(output);
        }

        @Override
        public JmBillSkillInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 16: {
                        levelId = input.readInt32();
                        break;
                    }
                    case 24: {
                        orderNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                priceType = value;
                                break;
                            default:
                                // This `continue` restarts the outer while loop, not the inner
                                // switch. The value has already been consumed and is dropped, and
                                // priceType keeps its previous value. The value is not kept as an
                                // unknown field either, so re-serializing loses it.
                                continue;
                        }
                        break;
                    }
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                status = value;
                                break;
                            default:
                                // Same rule as priceType: any value outside 0, 1 and 2 is consumed
                                // and dropped, and status stays as it was.
                                continue;
                        }
                        break;
                    }
                    case 48: {
                        sort = input.readInt32();
                        break;
                    }
                    // Tag 58 = (7 << 3) | 2, one length-delimited JmBillSkillPrices entry of the
                    // repeated field 7.
                    case 58: {
                        // Counts how many field-7 entries follow back to back, without consuming
                        // them. For example, with 2 elements already held and 3 consecutive
                        // entries on the wire, arrayLength is 3 and the new array holds 5.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // The new entries are appended to the existing ones, so merging twice
                        // concatenates both lists instead of replacing the first.
                        int i = billSkillPrice == null ? 0 : billSkillPrice.length;
                        JmBillSkillPrices[] newArray =
                            new JmBillSkillPrices[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(billSkillPrice, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // next field-7 tag. The count above guarantees that tag is 58.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillSkillPrices();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever field comes next.
                        newArray[i] = new JmBillSkillPrices();
                        input.readMessage(newArray[i]);
                        billSkillPrice = newArray;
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

        public static JmBillSkillInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillInfo(), data);
        }

        public static JmBillSkillInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillInfo().mergeFrom(input);
        }
    }

    /**
     * Message whose type field is restricted to 0, 1 or 2 when decoded.
     */
    final class JmBillSkill extends MessageNano {
        private static volatile JmBillSkill[] _emptyArray;
        public int type;
        public int skill;

        public static JmBillSkill[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkill[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkill() {
            clear();
        }

        public JmBillSkill clear() {
            type = 0;
            skill = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (skill != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, skill);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (skill != 0) {
                output.writeInt32(2, skill);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkill mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Only 0, 1 or 2 is stored in type. Any other value is read, skipped by
                        // the `continue` below, and leaves type unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                type = value;
                                break;
                            default:
                                continue;
                        }
                        break;
                    }
                    case 16: {
                        skill = input.readInt32();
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

        public static JmBillSkill parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkill(), data);
        }

        public static JmBillSkill parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkill().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. Parsing consumes and discards every field in the input.
     */
    final class JmBillOrderAcceptNewSetRes extends MessageNano {
        private static volatile JmBillOrderAcceptNewSetRes[] _emptyArray;

        public static JmBillOrderAcceptNewSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderAcceptNewSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderAcceptNewSetRes() {
            clear();
        }

        public JmBillOrderAcceptNewSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillOrderAcceptNewSetRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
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

        public static JmBillOrderAcceptNewSetRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderAcceptNewSetRes(), data);
        }

        public static JmBillOrderAcceptNewSetRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderAcceptNewSetRes().mergeFrom(input);
        }
    }

    /**
     * Message with a single int64 field, number 1. It is emitted only when non-zero.
     */
    public static final class JmBillOrderRedMsg extends MessageNano {
        private static volatile JmBillOrderRedMsg[] _emptyArray;
        public long unreadedNums;

        public static JmBillOrderRedMsg[] emptyArray() {
            // Double-checked locking. The field is volatile, so a thread that sees it non-null
            // also sees the finished zero-length array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderRedMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the whole array into a fresh instance. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static JmBillOrderRedMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderRedMsg(), data);
        }

        public JmBillOrderRedMsg() {
            clear();
        }

        public JmBillOrderRedMsg clear() {
            this.unreadedNums = 0L;
            // -1 marks the cached size as stale, so the next size request recomputes it after the
            // fields change.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long unreadedNums = this.unreadedNums;
            // Zero is the default and is not written, so a reader sees 0 either way.
            if (unreadedNums != 0) {
                output.writeInt64(1, unreadedNums);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long unreadedNums = this.unreadedNums;
            if (unreadedNums != 0) {
                // Negative values are encoded as ten-byte varints. computeInt64Size(1, -1) is 11,
                // while a value of 300 costs 3: one tag byte and two value bytes.
                return size + CodedOutputByteBufferNano.computeInt64Size(1, unreadedNums);
            }
            return size;
        }

        public JmBillOrderRedMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is used up, so parsing stops with every field read so far
                // kept.
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. A later occurrence
                // overwrites an earlier one.
                if (tag != 8) {
                    // parseUnknownField skips a field with no known number. It returns false on an
                    // end-group tag, and that ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.unreadedNums = input.readInt64();
                }
            }
        }

        public static JmBillOrderRedMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillOrderRedMsg().mergeFrom(input);
        }
    }

    /**
     * Message with a single bool field, number 1. It is emitted only when true.
     */
    public static final class JmBillOrderAcceptNewSetReq extends MessageNano {
        private static volatile JmBillOrderAcceptNewSetReq[] _emptyArray;
        public boolean onOff;

        public static JmBillOrderAcceptNewSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderAcceptNewSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderAcceptNewSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderAcceptNewSetReq(), data);
        }

        public JmBillOrderAcceptNewSetReq() {
            clear();
        }

        public JmBillOrderAcceptNewSetReq clear() {
            this.onOff = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            boolean onOff = this.onOff;
            if (onOff) {
                output.writeBool(1, onOff);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            boolean onOff = this.onOff;
            if (onOff) {
                // A true bool costs 2 bytes: one tag byte and one value byte.
                return size + CodedOutputByteBufferNano.computeBoolSize(1, onOff);
            }
            return size;
        }

        public JmBillOrderAcceptNewSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.onOff = input.readBool();
                }
            }
        }

        public static JmBillOrderAcceptNewSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillOrderAcceptNewSetReq().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 playerId as field 1 and an embedded JmBillPlayerCard as field 2. The
     * card is omitted when null.
     */
    public static final class JmBroadcastBillCheckStatus extends MessageNano {
        private static volatile JmBroadcastBillCheckStatus[] _emptyArray;
        public JmBillPlayerCard card;
        public long playerId;

        public static JmBroadcastBillCheckStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastBillCheckStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBroadcastBillCheckStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastBillCheckStatus(), data);
        }

        public JmBroadcastBillCheckStatus() {
            clear();
        }

        public JmBroadcastBillCheckStatus clear() {
            this.playerId = 0L;
            this.card = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(1, playerId);
            }
            // The card is written whole, prefixed with its own length. A null card writes nothing.
            JmBillPlayerCard card = this.card;
            if (card != null) {
                output.writeMessage(2, card);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerId = this.playerId;
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            JmBillPlayerCard card = this.card;
            if (card != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, card);
            }
            return size;
        }

        public JmBroadcastBillCheckStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    // Tag 18 is field 2 with length-delimited wire type, (2 << 3) | 2, which is
                    // the form an embedded message takes.
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A card already present is reused, so a second field-2 occurrence merges
                        // into the same instance. It does not replace it.
                        if (this.card == null) {
                            this.card = new JmBillPlayerCard();
                        }
                        input.readMessage(this.card);
                    }
                } else {
                    this.playerId = input.readInt64();
                }
            }
        }

        public static JmBroadcastBillCheckStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastBillCheckStatus().mergeFrom(input);
        }
    }

    /**
     * Message with a single string field, number 1. An empty string is not written.
     */
    public static final class JmBillPictureReq extends MessageNano {
        private static volatile JmBillPictureReq[] _emptyArray;
        public String url;

        public static JmBillPictureReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPictureReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillPictureReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPictureReq(), data);
        }

        public JmBillPictureReq() {
            clear();
        }

        public JmBillPictureReq clear() {
            this.url = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // url must be non-null when writing, since equals is called on it. clear sets it to an
            // empty string, never null.
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.url.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            return size;
        }

        public JmBillPictureReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.url = input.readString();
                }
            }
        }

        public static JmBillPictureReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPictureReq().mergeFrom(input);
        }
    }

    /**
     * Message with no known fields. Parsing reads and discards every field until the input ends or
     * an end-group tag appears.
     */
    public static final class JmBillPictureRes extends MessageNano {
        private static volatile JmBillPictureRes[] _emptyArray;

        public static JmBillPictureRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPictureRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillPictureRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPictureRes(), data);
        }

        public JmBillPictureRes() {
            clear();
        }

        public JmBillPictureRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag is passed to parseUnknownField. The loop ends on tag 0 or when that call
         * returns false.
         */
        public JmBillPictureRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillPictureRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPictureRes().mergeFrom(input);
        }
    }

    public static final class JmBillVoiceRes extends MessageNano {
        private static volatile JmBillVoiceRes[] _emptyArray;

        public static JmBillVoiceRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillVoiceRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillVoiceRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillVoiceRes(), data);
        }

        public JmBillVoiceRes() {
            clear();
        }

        public JmBillVoiceRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmBillVoiceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillVoiceRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillVoiceRes().mergeFrom(input);
        }
    }

    /**
     * Message with a single string field, number 1. It is laid out the same way as
     * JmBillPictureReq.
     */
    public static final class JmBillVoiceReq extends MessageNano {
        private static volatile JmBillVoiceReq[] _emptyArray;
        public String url;

        public static JmBillVoiceReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillVoiceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillVoiceReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillVoiceReq(), data);
        }

        public JmBillVoiceReq() {
            clear();
        }

        public JmBillVoiceReq clear() {
            this.url = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // url must be non-null here, as in JmBillPictureReq.
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.url.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            return size;
        }

        public JmBillVoiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.url = input.readString();
                }
            }
        }

        public static JmBillVoiceReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillVoiceReq().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 id (field 1), a string content (field 2) and a repeated string imgsUrl
     * (field 3). Each URL is written as its own tag-26 field.
     */
    public static final class JmBillFeedbackReq extends MessageNano {
        private static volatile JmBillFeedbackReq[] _emptyArray;
        public String content;
        public long id;
        public String[] imgsUrl;

        public static JmBillFeedbackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillFeedbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillFeedbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillFeedbackReq(), data);
        }

        public JmBillFeedbackReq() {
            clear();
        }

        public JmBillFeedbackReq clear() {
            this.id = 0L;
            this.content = "";
            // The shared empty array stands for "no URLs". writeTo and computeSerializedSize also
            // accept null.
            this.imgsUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long id = this.id;
            if (id != 0) {
                output.writeInt64(1, id);
            }
            // content must be non-null when writing.
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            String[] urls = this.imgsUrl;
            if (urls != null && urls.length > 0) {
                int i = 0;
                while (true) {
                    String[] currentUrls = this.imgsUrl;
                    if (i >= currentUrls.length) {
                        break;
                    }
                    String element = currentUrls[i];
                    // Null elements are skipped here and in computeSerializedSize alike. Both
                    // methods must skip the same elements, or the size written for an enclosing
                    // message would not match its bytes.
                    if (element != null) {
                        output.writeString(3, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            String[] urls = this.imgsUrl;
            if (urls == null || urls.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                String[] currentUrls = this.imgsUrl;
                if (i >= currentUrls.length) {
                    // Each non-null element costs one tag byte, because tag 26 fits in a single
                    // varint byte. Two URLs "a" and "bc" give dataSize 2 + 3 = 5 (length prefix
                    // plus bytes) and dataCount 2, so the field adds 7.
                    return size + dataSize + (dataCount * 1);
                }
                String element = currentUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
        }

        public JmBillFeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        // Tag 26 is field 3 with length-delimited wire type, (3 << 3) | 2.
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // getRepeatedFieldArrayLength counts how many tag-26 fields follow
                            // back to back, starting with the current one, and leaves the input
                            // where it was. Three URLs in a row give 3 here, so all three land in
                            // one array grown once.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            String[] urls = this.imgsUrl;
                            // Merging appends and never replaces. With 2 URLs already held and 3
                            // read, the new array has 5 slots, and slots 0 and 1 keep the old
                            // strings.
                            int i = urls == null ? 0 : urls.length;
                            String[] newArray = new String[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.imgsUrl, 0, newArray, 0, i);
                            }
                            // Append the new elements after the existing ones.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                // This consumes the tag of the next element. The count above
                                // promised that this tag is 26, so it needs no check.
                                input.readTag();
                            }
                            // The last element is read outside the loop, with no readTag after it.
                            // The outer loop's readTag must be the one to see the tag that follows
                            // the run of URLs, or that tag would be lost.
                            newArray[i] = input.readString();
                            this.imgsUrl = newArray;
                        }
                    } else {
                        this.content = input.readString();
                    }
                } else {
                    this.id = input.readInt64();
                }
            }
        }

        public static JmBillFeedbackReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillFeedbackReq().mergeFrom(input);
        }
    }

    /**
     * Message with no known fields. Every field is skipped on parse.
     */
    public static final class JmBillFeedbackRes extends MessageNano {
        private static volatile JmBillFeedbackRes[] _emptyArray;

        public static JmBillFeedbackRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillFeedbackRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillFeedbackRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillFeedbackRes(), data);
        }

        public JmBillFeedbackRes() {
            clear();
        }

        public JmBillFeedbackRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmBillFeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillFeedbackRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillFeedbackRes().mergeFrom(input);
        }
    }

    /**
     * Message with no known fields. Every field is skipped on parse.
     */
    public static final class JmBillDelFileRes extends MessageNano {
        private static volatile JmBillDelFileRes[] _emptyArray;

        public static JmBillDelFileRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDelFileRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillDelFileRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDelFileRes(), data);
        }

        public JmBillDelFileRes() {
            clear();
        }

        public JmBillDelFileRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public JmBillDelFileRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static JmBillDelFileRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillDelFileRes().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 id as field 1 and an int32 fileType as field 2. Parsing accepts only 0
     * and 1 for fileType.
     */
    public static final class JmBillDelFileReq extends MessageNano {
        private static volatile JmBillDelFileReq[] _emptyArray;
        public int fileType;
        public long id;

        public static JmBillDelFileReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDelFileReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillDelFileReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDelFileReq(), data);
        }

        public JmBillDelFileReq() {
            clear();
        }

        public JmBillDelFileReq clear() {
            this.id = 0L;
            this.fileType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long id = this.id;
            if (id != 0) {
                output.writeInt64(1, id);
            }
            int fileType = this.fileType;
            // 0 is the default and is not written, so only a fileType of 1 reaches the output from
            // parsed input.
            if (fileType != 0) {
                output.writeInt32(2, fileType);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            int fileType = this.fileType;
            if (fileType != 0) {
                // computeInt32Size follows the same rule as writeTo: a zero fileType adds nothing.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, fileType);
            }
            return size;
        }

        public JmBillDelFileReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Only the known enum values are accepted.
                        int value = input.readInt32();
                        // Any other number leaves fileType as it was. A 2 on the wire is read and
                        // dropped, and an earlier 1 stays in place.
                        if (value == 0 || value == 1) {
                            this.fileType = value;
                        }
                    }
                } else {
                    this.id = input.readInt64();
                }
            }
        }

        public static JmBillDelFileReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillDelFileReq().mergeFrom(input);
        }
    }

/**
 * Groups the message classes of this file. Each field is written under the number passed to the
 * output calls, and mergeFrom matches tags of the form (number << 3) | wire type.
 */
    // order message
    final class JmOrderMsg extends MessageNano {
        private static volatile JmOrderMsg[] _emptyArray;
        public String title;
        public String msg;
        public int generationType;
        public byte[] generationData;
        public long orderTime;
        public JmOrderButton[] buttons;
        public int type;
        public boolean isPopup;

        /**
         * Double-checked lazy init. The field is volatile so no thread sees a partly built array.
         * One shared zero-length array serves every empty repeated field of this type.
         */
        public static JmOrderMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderMsg() {
            clear();
        }

        /**
         * Resets every field to the value that is never written. A parsed message that lacked a
         * field therefore reads back this same default. Setting cachedSize to -1 marks any stored
         * size as stale.
         */
        public JmOrderMsg clear() {
            title = "";
            msg = "";
            generationType = 0;
            generationData = WireFormatNano.EMPTY_BYTES;
            orderTime = 0L;
            buttons = JmOrderButton.emptyArray();
            type = 0;
            isPopup = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field equal to its cleared default is left out, here and in writeTo. Both methods
            // must test the same conditions, or the cached size will not match the bytes written.
            // These checks call methods on the fields, so they rely on clear() having made every
            // field non-null.
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.msg);
            }
            if (this.generationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.generationType);
            }
            // Byte arrays are compared by content, so any zero-length array counts as the default
            // and is not written.
            if (!Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.generationData);
            }
            if (this.orderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.orderTime);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    // Null elements are skipped both here and in writeTo, so they are counted and
                    // written alike.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
            }
            if (this.isPopup) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isPopup);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in field-number order with the same conditions used in
            // computeSerializedSize.
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.msg.equals("")) {
                output.writeString(3, this.msg);
            }
            if (this.generationType != 0) {
                output.writeInt32(4, this.generationType);
            }
            if (!Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.generationData);
            }
            if (this.orderTime != 0L) {
                output.writeInt64(6, this.orderTime);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.type != 0) {
                output.writeInt32(8, this.type);
            }
            if (this.isPopup) {
                output.writeBool(9, this.isPopup);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderMsg mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input or of the enclosing limit.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized tags are skipped. A false result, as on an end-group tag,
                        // ends parsing of this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, a length-prefixed string; the other
                    // cases follow the same (number << 3) | wire type rule.
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.msg = input.readString();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are stored. Any other value is read and dropped, leaving
                        // generationType as it was (0 after clear).
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.generationType = value;
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.generationData = input.readBytes();
                        break;
                    }
                    case 48: {
                        this.orderTime = input.readInt64();
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7 with wire type 2 ((7 << 3) | 2). The helper counts how
                        // many records in a row carry this same tag, so one array is grown for the
                        // whole run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.buttons == null ? 0 : this.buttons.length;
                        // Buttons are appended to any already held, so merging twice into one
                        // object keeps both sets rather than replacing the first.
                        JmOrderButton[] newArray = new JmOrderButton[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.buttons, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by another tag 58 that the count
                        // already saw, and reading it here moves past it. The tag after the last
                        // element belongs to the outer loop, so reading it here would lose the
                        // next field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmOrderButton();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmOrderButton();
                        // With a run of one element the loop above never runs and only this read
                        // happens.
                        input.readMessage(newArray[i]);
                        this.buttons = newArray;
                        break;
                    }
                    case 64: {
                        int value = input.readInt32();
                        // Values outside 0 to 5 are consumed and ignored, so type keeps its
                        // earlier value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 72: {
                        this.isPopup = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmOrderMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new message. Malformed input surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmOrderMsg(), data);
        }

        public static JmOrderMsg parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads into a new message until tag 0 or until an unknown-field skip returns false.
            return new JmOrderMsg().mergeFrom(input);
        }
    }

    // order button
    final class JmOrderButton extends MessageNano {
        private static volatile JmOrderButton[] _emptyArray;
        public boolean isPressed;
        public String text;
        public byte[] callbackData;
        public int type;
        public String routerUrl;
        public int styleType;
        public boolean isSecondPopup;
        public String secondPopupMsg;
        public long endTime;

        public static JmOrderButton[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderButton() {
            clear();
        }

        public JmOrderButton clear() {
            isPressed = false;
            text = "";
            callbackData = WireFormatNano.EMPTY_BYTES;
            type = 0;
            routerUrl = "";
            styleType = 0;
            isSecondPopup = false;
            secondPopupMsg = "";
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isPressed) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPressed);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            if (!Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.callbackData);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            if (!this.routerUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.routerUrl);
            }
            if (this.styleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.styleType);
            }
            if (this.isSecondPopup) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.isSecondPopup);
            }
            if (!this.secondPopupMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.secondPopupMsg);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.endTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.isPressed) {
                output.writeBool(1, this.isPressed);
            }
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            if (!Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.callbackData);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            if (!this.routerUrl.equals("")) {
                output.writeString(5, this.routerUrl);
            }
            if (this.styleType != 0) {
                output.writeInt32(6, this.styleType);
            }
            if (this.isSecondPopup) {
                output.writeBool(7, this.isSecondPopup);
            }
            if (!this.secondPopupMsg.equals("")) {
                output.writeString(8, this.secondPopupMsg);
            }
            if (this.endTime != 0L) {
                output.writeInt64(9, this.endTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderButton mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // The same tag rule applies here: 8 is field 1 as a varint, 18 is field 2
                    // length-prefixed, up to 72 for field 9 as a varint.
                    case 8: {
                        this.isPressed = input.readBool();
                        break;
                    }
                    case 18: {
                        this.text = input.readString();
                        break;
                    }
                    case 26: {
                        this.callbackData = input.readBytes();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        // 3 is not in the accepted set. Only 0, 1, 2 and 4 are stored; everything
                        // else is read and dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.routerUrl = input.readString();
                        break;
                    }
                    case 48: {
                        int value = input.readInt32();
                        // Accepts 0 to 4. Other values are read and discarded, so styleType keeps
                        // its earlier value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.styleType = value;
                                break;
                        }
                        break;
                    }
                    case 56: {
                        this.isSecondPopup = input.readBool();
                        break;
                    }
                    case 66: {
                        this.secondPopupMsg = input.readString();
                        break;
                    }
                    case 72: {
                        this.endTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmOrderButton parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderButton(), data);
        }

        public static JmOrderButton parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderButton().mergeFrom(input);
        }
    }

    // bill order skill set sep res
    final class JmBillOrderSkillsSetSepRes extends MessageNano {
        private static volatile JmBillOrderSkillsSetSepRes[] _emptyArray;

        public static JmBillOrderSkillsSetSepRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetSepRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetSepRes() {
            clear();
        }

        public JmBillOrderSkillsSetSepRes clear() {
            // With no fields, clearing only invalidates the cached size.
            cachedSize = -1;
            return this;
        }

        /**
         * This message declares no fields, so every tag is skipped. Only tag 0 or a false result
         * from the skip stops the loop.
         */
        @Override
        public JmBillOrderSkillsSetSepRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static JmBillOrderSkillsSetSepRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetSepRes(), data);
        }

        public static JmBillOrderSkillsSetSepRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetSepRes().mergeFrom(input);
        }
    }

    // bill order skill set sep req
    final class JmBillOrderSkillsSetSepReq extends MessageNano {
        private static volatile JmBillOrderSkillsSetSepReq[] _emptyArray;
        public JmBillSkill[] billSkills;

        public static JmBillOrderSkillsSetSepReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetSepReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetSepReq() {
            clear();
        }

        public JmBillOrderSkillsSetSepReq clear() {
            billSkills = JmBillSkill.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i = 0; i < this.billSkills.length; i++) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i = 0; i < this.billSkills.length; i++) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderSkillsSetSepReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Same append pattern as the order buttons. Tag 10 is field 1 with wire
                        // type 2, and each run of consecutive tags is read into one enlarged
                        // array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.billSkills == null ? 0 : this.billSkills.length;
                        JmBillSkill[] newArray = new JmBillSkill[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.billSkills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillSkill();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmBillSkill();
                        input.readMessage(newArray[i]);
                        this.billSkills = newArray;
                        break;
                    }
                }
            }
        }

        public static JmBillOrderSkillsSetSepReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetSepReq(), data);
        }

        public static JmBillOrderSkillsSetSepReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetSepReq().mergeFrom(input);
        }
    }

    // bill order skill set res
    final class JmBillOrderSkillsSetRes extends MessageNano {
        private static volatile JmBillOrderSkillsSetRes[] _emptyArray;

        public static JmBillOrderSkillsSetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetRes() {
            clear();
        }

        public JmBillOrderSkillsSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillOrderSkillsSetRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static JmBillOrderSkillsSetRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetRes(), data);
        }

        public static JmBillOrderSkillsSetRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetRes().mergeFrom(input);
        }
    }

    // bill order skill set req
    final class JmBillOrderSkillsSetReq extends MessageNano {
        private static volatile JmBillOrderSkillsSetReq[] _emptyArray;
        public int[] skills;

        public static JmBillOrderSkillsSetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSkillsSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSkillsSetReq() {
            clear();
        }

        public JmBillOrderSkillsSetReq clear() {
            // Starts from the shared empty int array, which mergeFrom replaces rather than writes
            // into.
            skills = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skills != null && this.skills.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.skills.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.skills[i]);
                }
                size += dataSize;
                // Each element is written unpacked with its own tag, and tag 8 fits in one byte,
                // so there is one tag byte per element. For {1, 300}: 1 + 2 data bytes plus 2 tag
                // bytes gives 5. This must stay in step with writeTo.
                size += 1 * this.skills.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.skills != null && this.skills.length > 0) {
                for (int i = 0; i < this.skills.length; i++) {
                    // Written unpacked, one tag per value, even though mergeFrom also accepts the
                    // packed form. This matches the size computeSerializedSize counts.
                    output.writeInt32(1, this.skills[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderSkillsSetReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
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
                        // Tag 8 is field 1 as a plain varint, the unpacked form. Values append to
                        // any read earlier, including those from a packed record with tag 10, so
                        // mixed input merges into one array in arrival order.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.skills = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 packed: a length prefix, then varints with no tags
                        // between them. The pushed limit stops reads at the end of that record.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // Varints have no fixed width, so counting needs a first pass. The reader
                        // then rewinds and reads the values into an array of the right size. For
                        // example, bytes 01 AC 02 hold two values, 1 and 300.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.skills = newArray;
                        // Restores the outer limit so the loop goes on with the rest of the
                        // message.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static JmBillOrderSkillsSetReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSkillsSetReq(), data);
        }

        public static JmBillOrderSkillsSetReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderSkillsSetReq().mergeFrom(input);
        }
    }

/**
 * Holds the message classes for this file. Each one is a protobuf nano message whose fields are
 * public and read and written directly.
 */
    /**
     * Wire fields: 1 playerId (int64), 2 isBill, 3 isMustReturn, 4 allCheckedSkill (bools). A
     * field holding its default value (0 or false) is never written, so a reader cannot tell it
     * from an absent field.
     */
    final class JmGetBillPlayerReq extends MessageNano {
        /**
         * Volatile, so the double-checked lazy init in emptyArray() publishes the array to other
         * threads fully built.
         */
        private static volatile JmGetBillPlayerReq[] _emptyArray;
        public long playerId;
        public boolean isBill;
        public boolean isMustReturn;
        public boolean allCheckedSkill;

        public JmGetBillPlayerReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array for use as an empty repeated-field value. Callers
         * must not expect a new instance.
         */
        public static JmGetBillPlayerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillPlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillPlayerReq clear() {
            playerId = 0L;
            isBill = false;
            isMustReturn = false;
            allCheckedSkill = false;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The checks here must match writeTo field for field. Otherwise the computed size
            // disagrees with the bytes written and the length prefixes of enclosing messages
            // break.
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.isBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isBill);
            }
            if (this.isMustReturn) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isMustReturn);
            }
            if (this.allCheckedSkill) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.allCheckedSkill);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.isBill) {
                output.writeBool(2, this.isBill);
            }
            if (this.isMustReturn) {
                output.writeBool(3, this.isMustReturn);
            }
            if (this.allCheckedSkill) {
                output.writeBool(4, this.allCheckedSkill);
            }
            // Anything the base class contributes is written after the declared fields, in the
            // same place computeSerializedSize counts it.
            super.writeTo(output);
        }

        @Override
        public JmGetBillPlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input or of the current length limit, so parsing
                    // stops there.
                    case 0:
                        return this;
                    // A tag is (field number << 3) | wire type. 8 = field 1 varint; 16, 24 and 32
                    // are fields 2 to 4 as varints.
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.isBill = input.readBool();
                        break;
                    case 24:
                        this.isMustReturn = input.readBool();
                        break;
                    case 32:
                        this.allCheckedSkill = input.readBool();
                        break;
                    default:
                        // False means an end-group tag was read. The message stops there and hands
                        // control back to the caller.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmGetBillPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillPlayerReq(), data);
        }

        public static JmGetBillPlayerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetBillPlayerReq()).mergeFrom(input);
        }
    }

    /**
     * Wire fields: 1 player and 2 check (nested messages), 3 skillCheckList (repeated messages).
     * Null or empty fields are not written.
     */
    final class JmGetBillPlayerRes extends MessageNano {
        private static volatile JmGetBillPlayerRes[] _emptyArray;
        public JmBillPlayer player;
        public JmBillPlayerCheck check;
        public JmBillSkillCheck[] skillCheckList;

        public JmGetBillPlayerRes() {
            clear();
        }

        public static JmGetBillPlayerRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillPlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillPlayerRes clear() {
            player = null;
            check = null;
            // Cleared to the shared empty array rather than null, so length checks work right
            // after construction.
            skillCheckList = JmBillSkillCheck.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            if (this.check != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.check);
            }
            // Null elements are skipped both here and in writeTo, so they leave no trace on the
            // wire.
            if (this.skillCheckList != null && this.skillCheckList.length > 0) {
                for (int i = 0; i < this.skillCheckList.length; ++i) {
                    JmBillSkillCheck element = this.skillCheckList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            if (this.check != null) {
                output.writeMessage(2, this.check);
            }
            if (this.skillCheckList != null && this.skillCheckList.length > 0) {
                for (int i = 0; i < this.skillCheckList.length; ++i) {
                    JmBillSkillCheck element = this.skillCheckList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetBillPlayerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1, length-delimited. A repeated occurrence merges into the
                    // existing instance instead of replacing it.
                    case 10:
                        if (this.player == null) {
                            this.player = new JmBillPlayer();
                        }
                        input.readMessage(this.player);
                        break;
                    case 18:
                        if (this.check == null) {
                            this.check = new JmBillPlayerCheck();
                        }
                        input.readMessage(this.check);
                        break;
                    case 26:
                        // Counts how many consecutive field-3 entries follow, then rewinds to the
                        // first one. This lets the array be sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int newLength = this.skillCheckList == null ? 0 : this.skillCheckList.length;
                        int total = newLength + arrayLength;
                        // New entries are appended after any already parsed. For example, 2
                        // existing and 3 incoming give a 5-slot array, filled at indices 2 to 4.
                        JmBillSkillCheck[] newArray = new JmBillSkillCheck[total];
                        if (newLength != 0) {
                            System.arraycopy(this.skillCheckList, 0, newArray, 0, newLength);
                        }

                        int i = newLength;
                        while (true) {
                            // The last element is read without consuming a following tag, so the
                            // outer loop reads the next tag itself.
                            if (i >= total - 1) {
                                newArray[i] = new JmBillSkillCheck();
                                input.readMessage(newArray[i]);
                                this.skillCheckList = newArray;
                                break;
                            }

                            newArray[i] = new JmBillSkillCheck();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag that sits between elements. The count
                            // above guarantees it is the same tag 26.
                            input.readTag();
                            ++i;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmGetBillPlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillPlayerRes(), data);
        }

        public static JmGetBillPlayerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetBillPlayerRes()).mergeFrom(input);
        }
    }

    /**
     * Wire fields: 2 skills (int32, repeated), 3 signature, 4 pics (repeated strings), 5 voice, 6
     * voiceSec, 7 billSkills (repeated messages). Field 1 is never read or written here.
     */
    final class JmBillOrderSetReq extends MessageNano {
        private static volatile JmBillOrderSetReq[] _emptyArray;
        public int[] skills;
        public String signature;
        public String[] pics;
        public String voice;
        public int voiceSec;
        public JmBillSkill[] billSkills;

        public JmBillOrderSetReq() {
            clear();
        }

        public static JmBillOrderSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSetReq clear() {
            skills = WireFormatNano.EMPTY_INT_ARRAY;
            signature = "";
            pics = WireFormatNano.EMPTY_STRING_ARRAY;
            voice = "";
            voiceSec = 0;
            billSkills = JmBillSkill.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            if (this.skills != null && this.skills.length > 0) {
                int dataSize = 0;

                for (i = 0; i < this.skills.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skills[i]);
                }

                size += dataSize;
                // Each skills element carries its own one-byte tag, since tag 16 fits in one
                // varint byte. For [1, 300, 5] that is 1+2+1 data bytes plus 3 tag bytes, 7 in
                // all. A negative value takes 10 data bytes.
                size += 1 * this.skills.length;
            }

            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.signature);
            }

            if (this.pics != null && this.pics.length > 0) {
                int dataSize = 0;
                // Only non-null strings are counted, so the tag-byte total matches the strings
                // writeTo actually emits.
                int imgCount = 0;

                for (i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        ++imgCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // One tag byte per written string, since tag 34 fits in one byte.
                size += 1 * imgCount;
            }

            if (!this.voice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.voice);
            }

            if (this.voiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.voiceSec);
            }

            if (this.billSkills != null && this.billSkills.length > 0) {
                for (i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            // skills is always written unpacked, one tag per value. mergeFrom also accepts the
            // packed form under tag 18.
            if (this.skills != null && this.skills.length > 0) {
                for (i = 0; i < this.skills.length; ++i) {
                    output.writeInt32(2, this.skills[i]);
                }
            }

            if (!this.signature.equals("")) {
                output.writeString(3, this.signature);
            }

            if (this.pics != null && this.pics.length > 0) {
                for (i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }

            if (!this.voice.equals("")) {
                output.writeString(5, this.voice);
            }

            if (this.voiceSec != 0) {
                output.writeInt32(6, this.voiceSec);
            }

            if (this.billSkills != null && this.billSkills.length > 0) {
                for (i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public JmBillOrderSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 18: {
                        // packed encoding: count the values first, then read them
                        int length = input.pushLimit(input.readRawVarint32());
                        // The start is remembered so that, once the values have been counted, they
                        // can be read again into an array of exact size.
                        int startPos = input.getPosition();

                        int arrayLength;
                        for (arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                            input.readInt32();
                        }

                        // Rewinds to the first packed value. The count above consumed the whole
                        // limited region.
                        input.rewindToPosition(startPos);
                        int i = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }

                        this.skills = newArray;
                        // Restores the outer limit so that parsing continues after the packed
                        // block.
                        input.popLimit(length);
                        break;
                    }
                    // 16 = field 2 as a single varint, the unpacked form. Consecutive occurrences
                    // are appended in one pass, as for the message lists.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int length = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[length + arrayLength];
                        if (length != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, length);
                        }

                        int i = length;
                        while (true) {
                            // The final value is read without consuming a trailing tag, so the
                            // outer switch sees the next field's tag.
                            if (i >= newArray.length - 1) {
                                newArray[i] = input.readInt32();
                                this.skills = newArray;
                                break;
                            }

                            newArray[i] = input.readInt32();
                            // Skips the tag 16 that precedes the next counted value.
                            input.readTag();
                            ++i;
                        }
                        break;
                    }
                    case 26:
                        this.signature = input.readString();
                        break;
                    // 34 = field 4, length-delimited. Strings are appended after any pics already
                    // present.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.pics == null ? 0 : this.pics.length;
                        String[] newArray = new String[length + arrayLength];
                        if (length != 0) {
                            System.arraycopy(this.pics, 0, newArray, 0, length);
                        }

                        int i = length;
                        while (true) {
                            if (i >= newArray.length - 1) {
                                newArray[i] = input.readString();
                                this.pics = newArray;
                                break;
                            }

                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }
                        break;
                    }
                    case 42:
                        this.voice = input.readString();
                        break;
                    case 48:
                        this.voiceSec = input.readInt32();
                        break;
                    // 58 = field 7, length-delimited. Each element gets a fresh JmBillSkill before
                    // readMessage fills it.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int length = this.billSkills == null ? 0 : this.billSkills.length;
                        int total = length + arrayLength;
                        JmBillSkill[] newArray = new JmBillSkill[total];
                        if (length != 0) {
                            System.arraycopy(this.billSkills, 0, newArray, 0, length);
                        }

                        int i = length;
                        while (true) {
                            if (i >= total - 1) {
                                newArray[i] = new JmBillSkill();
                                input.readMessage(newArray[i]);
                                this.billSkills = newArray;
                                break;
                            }

                            newArray[i] = new JmBillSkill();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmBillOrderSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSetReq(), data);
        }

        public static JmBillOrderSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderSetReq()).mergeFrom(input);
        }
    }

    /**
     * Wire fields: 1 player and 2 check, both nested messages that are written only when non-null.
     */
    final class JmBillOrderSetRes extends MessageNano {
        private static volatile JmBillOrderSetRes[] _emptyArray;
        public JmBillPlayer player;
        public JmBillPlayerCheck check;

        public JmBillOrderSetRes() {
            clear();
        }

        public static JmBillOrderSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSetRes clear() {
            player = null;
            check = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            if (this.check != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.check);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            if (this.check != null) {
                output.writeMessage(2, this.check);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.player == null) {
                            this.player = new JmBillPlayer();
                        }
                        input.readMessage(this.player);
                        break;
                    case 18:
                        if (this.check == null) {
                            this.check = new JmBillPlayerCheck();
                        }
                        input.readMessage(this.check);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmBillOrderSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSetRes(), data);
        }

        public static JmBillOrderSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderSetRes()).mergeFrom(input);
        }
    }

    /**
     * Wire field 1 status, an int32 enum whose accepted values are 0 to 3. Zero is not written.
     */
    final class JmBillOrderStatusSetReq extends MessageNano {
        private static volatile JmBillOrderStatusSetReq[] _emptyArray;
        public int status;

        public JmBillOrderStatusSetReq() {
            clear();
        }

        public static JmBillOrderStatusSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderStatusSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderStatusSetReq clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderStatusSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8: {
                        int status = input.readInt32();
                        // unknown enum values are ignored
                        switch (status) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Falls through into default, which only breaks, so no break is
                                // needed here. A value outside 0 to 3 leaves the previous status
                                // in place.
                                this.status = status;
                            default:
                                break;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmBillOrderStatusSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderStatusSetReq(), data);
        }

        public static JmBillOrderStatusSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderStatusSetReq()).mergeFrom(input);
        }
    }

    /**
     * Has no fields of its own. It serializes to nothing beyond what the base class adds.
     */
    final class JmBillOrderStatusSetRes extends MessageNano {
        private static volatile JmBillOrderStatusSetRes[] _emptyArray;

        public JmBillOrderStatusSetRes() {
            clear();
        }

        public static JmBillOrderStatusSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderStatusSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderStatusSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillOrderStatusSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Skips every field until the end of input or an end-group tag. Nothing is stored.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));

            return this;
        }

        public static JmBillOrderStatusSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderStatusSetRes(), data);
        }

        public static JmBillOrderStatusSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderStatusSetRes()).mergeFrom(input);
        }
    }

    /**
     * Message with seven fields numbered 1 to 7. Tags in mergeFrom are field number times 8 plus
     * wire type, so 16 and 18 are both field 2 (varint and packed), and 48 and 50 are both field
     * 6.
     */
    final class JmBillPlayerCard extends MessageNano {
        private static volatile JmBillPlayerCard[] _emptyArray;
        public int[] skills;
        public int status;
        public int level;
        public int checkStatus;
        public JmBillSkill[] billSkills;
        public int[] skillIds;
        public long tick;

        /**
         * Double-checked lazy creation of one shared zero-length array. The field is volatile so
         * that other threads see the published reference.
         */
        public static JmBillPlayerCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayerCard() {
            super();
            // clear() sets every field to its default, so the arrays are non-null right after
            // construction.
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.level != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            }
            if (this.skills != null && this.skills.length > 0) {
                int i = 0;
                for (int i2 = 0; i2 < this.skills.length; i2++) {
                    i += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skills[i2]);
                }
                // Unpacked repeated field: each element costs one tag byte, since tag 16 fits in a
                // single varint byte. For skills {1, 300} that is 1 + 2 payload bytes plus 2 tag
                // bytes, 5 in all. This must stay in step with the per-element writeInt32 in
                // writeTo.
                computeSerializedSize = (computeSerializedSize + i) + (this.skills.length * 1);
            }
            if (this.status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.checkStatus != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.checkStatus);
            }
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i3 = 0; i3 < this.billSkills.length; i3++) {
                    JmBillSkill jmBillSkill = this.billSkills[i3];
                    if (jmBillSkill != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, jmBillSkill);
                    }
                }
            }
            if (this.skillIds != null && this.skillIds.length > 0) {
                int i4 = 0;
                for (int i5 = 0; i5 < this.skillIds.length; i5++) {
                    i4 += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skillIds[i5]);
                }
                // Same rule as skills: tag 48 takes one byte per element. writeTo emits skillIds
                // unpacked, while mergeFrom accepts both packed and unpacked forms.
                computeSerializedSize = (computeSerializedSize + i4) + (this.skillIds.length * 1);
            }
            // tick is written only when nonzero, so 0 and an absent field decode to the same
            // value.
            return this.tick != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(7, this.tick) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.level != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.level);
            }
            if (this.skills != null && this.skills.length > 0) {
                for (int i = 0; i < this.skills.length; i++) {
                    codedOutputByteBufferNano.writeInt32(2, this.skills[i]);
                }
            }
            if (this.status != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.status);
            }
            if (this.checkStatus != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.checkStatus);
            }
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i2 = 0; i2 < this.billSkills.length; i2++) {
                    JmBillSkill jmBillSkill = this.billSkills[i2];
                    if (jmBillSkill != null) {
                        codedOutputByteBufferNano.writeMessage(5, jmBillSkill);
                    }
                }
            }
            if (this.skillIds != null && this.skillIds.length > 0) {
                for (int i3 = 0; i3 < this.skillIds.length; i3++) {
                    codedOutputByteBufferNano.writeInt32(6, this.skillIds[i3]);
                }
            }
            // Field order here matches the sizes summed in computeSerializedSize. A field added to
            // one method must be added to the other.
            if (this.tick != 0) {
                codedOutputByteBufferNano.writeInt64(7, this.tick);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmBillPlayerCard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    // Tag 0 means the input, or the limit pushed for a nested message, is
                    // exhausted.
                    case 0:
                        return this;
                    case 8:
                        this.level = codedInputByteBufferNano.readInt32();
                        break;
                    case 16: {
                        // Counts how many field-2 entries sit back to back from here, so one array
                        // can hold them all. Each loop pass reads a value and then consumes the
                        // next tag, which is known to be 16 again. The last value is read without
                        // consuming a tag, so the outer readTag picks up whatever follows. New
                        // values go after any already held, so merging twice concatenates.
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                        int index = this.skills == null ? 0 : this.skills.length;
                        int[] iArr = new int[(readTag + index)];
                        if (index != 0) {
                            System.arraycopy(this.skills, 0, iArr, 0, index);
                        }
                        while (index < iArr.length - 1) {
                            iArr[index] = codedInputByteBufferNano.readInt32();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        iArr[index] = codedInputByteBufferNano.readInt32();
                        this.skills = iArr;
                        break;
                    }
                    case 18: {
                        // packed encoding: count the values first, then read them
                        readTag = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        int position = codedInputByteBufferNano.getPosition();
                        int i = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readInt32();
                            i++;
                        }
                        codedInputByteBufferNano.rewindToPosition(position);
                        int offset = this.skills == null ? 0 : this.skills.length;
                        int[] iArr2 = new int[(i + offset)];
                        if (offset != 0) {
                            System.arraycopy(this.skills, 0, iArr2, 0, offset);
                        }
                        for (int i2 = offset; i2 < iArr2.length; i2++) {
                            iArr2[i2] = codedInputByteBufferNano.readInt32();
                        }
                        this.skills = iArr2;
                        codedInputByteBufferNano.popLimit(readTag);
                        break;
                    }
                    case 24:
                        // Only 0 to 3 are kept. Any other number is read and dropped without
                        // error, and status keeps its previous value.
                        readTag = codedInputByteBufferNano.readInt32();
                        switch (readTag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = readTag;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 32:
                        // Only 0 to 5 are kept for checkStatus. Other values are read and dropped,
                        // and the field keeps its previous value.
                        readTag = codedInputByteBufferNano.readInt32();
                        switch (readTag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.checkStatus = readTag;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 42: {
                        // Same batching as skills, but each element is a fresh JmBillSkill.
                        // readMessage reads its length prefix and parses the nested message only
                        // within that length.
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                        int index = this.billSkills == null ? 0 : this.billSkills.length;
                        JmBillSkill[] jmBillSkillArr = new JmBillSkill[(readTag + index)];
                        if (index != 0) {
                            System.arraycopy(this.billSkills, 0, jmBillSkillArr, 0, index);
                        }
                        while (index < jmBillSkillArr.length - 1) {
                            jmBillSkillArr[index] = new JmBillSkill();
                            codedInputByteBufferNano.readMessage(jmBillSkillArr[index]);
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        // The last element is read without consuming the tag after it, so the
                        // outer loop sees that tag.
                        jmBillSkillArr[index] = new JmBillSkill();
                        codedInputByteBufferNano.readMessage(jmBillSkillArr[index]);
                        this.billSkills = jmBillSkillArr;
                        break;
                    }
                    case 48: {
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 48);
                        int index = this.skillIds == null ? 0 : this.skillIds.length;
                        int[] iArr3 = new int[(readTag + index)];
                        if (index != 0) {
                            System.arraycopy(this.skillIds, 0, iArr3, 0, index);
                        }
                        while (index < iArr3.length - 1) {
                            iArr3[index] = codedInputByteBufferNano.readInt32();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        iArr3[index] = codedInputByteBufferNano.readInt32();
                        this.skillIds = iArr3;
                        break;
                    }
                    case 50: {
                        // packed encoding: count the values first, then read them
                        readTag = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        int position = codedInputByteBufferNano.getPosition();
                        int count = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readInt32();
                            count++;
                        }
                        codedInputByteBufferNano.rewindToPosition(position);
                        int index = this.skillIds == null ? 0 : this.skillIds.length;
                        int[] iArr4 = new int[(count + index)];
                        if (index != 0) {
                            System.arraycopy(this.skillIds, 0, iArr4, 0, index);
                        }
                        while (index < iArr4.length) {
                            iArr4[index] = codedInputByteBufferNano.readInt32();
                            index++;
                        }
                        this.skillIds = iArr4;
                        codedInputByteBufferNano.popLimit(readTag);
                        break;
                    }
                    case 56:
                        this.tick = codedInputByteBufferNano.readInt64();
                        break;
                    default:
                        // Unknown tags are skipped. A false return ends this message with the
                        // fields read so far.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JmBillPlayerCard parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a new instance. Parse failures surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmBillPlayerCard(), bArr);
        }

        public static JmBillPlayerCard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            // Reads until tag 0, that is end of input or the stream's current limit.
            return new JmBillPlayerCard().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillPlayerCard clear() {
            this.level = 0;
            this.skills = WireFormatNano.EMPTY_INT_ARRAY;
            this.status = 0;
            this.checkStatus = 0;
            this.billSkills = JmBillSkill.emptyArray();
            this.skillIds = WireFormatNano.EMPTY_INT_ARRAY;
            this.tick = 0;
            // -1 marks the cached serialized size as stale so it is computed again when next
            // needed.
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Message with five fields. pics is repeated and written unpacked, one tag 26 (field 3,
     * length-delimited) per string.
     */
    final class JmBillPlayerCheck extends MessageNano {
        private static volatile JmBillPlayerCheck[] _emptyArray;
        public int status;
        public String signature;
        public String[] pics;
        public String voice;
        public int voiceSec;

        public static JmBillPlayerCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayerCheck() {
            super();
            // Starts from defaults so that mergeFrom only overwrites the fields present on the
            // wire.
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!this.signature.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.signature);
            }
            if (this.pics != null && this.pics.length > 0) {
                int i = 0;
                int i2 = 0;
                for (int i3 = 0; i3 < this.pics.length; i3++) {
                    String str = this.pics[i3];
                    if (str != null) {
                        i2++;
                        i += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                    }
                }
                // Only non-null entries are counted, matching writeTo, which skips nulls. Tag 26
                // is one byte, so each string costs its length-prefixed size plus one.
                computeSerializedSize = (computeSerializedSize + i) + (i2 * 1);
            }
            if (!this.voice.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.voice);
            }
            // voiceSec is written only when nonzero, so 0 and absent decode alike.
            return this.voiceSec != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, this.voiceSec) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.status != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.status);
            }
            if (!this.signature.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.signature);
            }
            if (this.pics != null && this.pics.length > 0) {
                for (int i = 0; i < this.pics.length; i++) {
                    String str = this.pics[i];
                    if (str != null) {
                        codedOutputByteBufferNano.writeString(3, str);
                    }
                }
            }
            if (!this.voice.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.voice);
            }
            if (this.voiceSec != 0) {
                codedOutputByteBufferNano.writeInt32(5, this.voiceSec);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmBillPlayerCheck mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        // Values outside 0 to 5 are discarded, and status keeps what it held
                        // before.
                        readTag = codedInputByteBufferNano.readInt32();
                        switch (readTag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.status = readTag;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.signature = codedInputByteBufferNano.readString();
                        break;
                    case 26: {
                        // Same batching as the other repeated fields. Strings are appended after
                        // any pics already held.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                        int index = this.pics == null ? 0 : this.pics.length;
                        String[] strArr = new String[(repeatedFieldArrayLength + index)];
                        if (index != 0) {
                            System.arraycopy(this.pics, 0, strArr, 0, index);
                        }
                        while (index < strArr.length - 1) {
                            strArr[index] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        strArr[index] = codedInputByteBufferNano.readString();
                        this.pics = strArr;
                        break;
                    }
                    case 34:
                        this.voice = codedInputByteBufferNano.readString();
                        break;
                    case 40:
                        this.voiceSec = codedInputByteBufferNano.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JmBillPlayerCheck parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerCheck(), bArr);
        }

        public static JmBillPlayerCheck parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillPlayerCheck().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Resets to the same defaults the field checks in computeSerializedSize and writeTo
         * compare against.
         */
        public JmBillPlayerCheck clear() {
            this.status = 0;
            this.signature = "";
            this.pics = WireFormatNano.EMPTY_STRING_ARRAY;
            this.voice = "";
            this.voiceSec = 0;
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Generated nano message for a bill player. Field numbers on the wire are fixed by the tags in
     * mergeFrom, so renaming a Java field is harmless but changing a number or wire type breaks
     * existing data.
     */
    final class JmBillPlayer extends MessageNano {
        private static volatile JmBillPlayer[] _emptyArray;
        public long playerId;
        public String name;
        public int sex;
        public int level;
        public int orderNum;
        public String voice;
        public int[] skills;
        public String[] pics;
        public long roomId;
        public String signature;
        public int status;
        public String icon;
        public long clanId;
        public String clanName;
        public String clanIconWord;
        public long clanLevel;
        public boolean isOnline;
        public int voiceSec;
        public boolean acceptNew;
        public int newPriceType;
        public JmBillSkill[] billSkills;
        public boolean receiveSendOrderMsg;
        public String roomName;
        public String roomIcon;
        public JmBillSkillInfo[] skillInfos;
        public boolean inService;

        /**
         * Lazily creates one shared zero-length array, using double-checked locking on the
         * volatile field so every caller gets the same instance.
         */
        public static JmBillPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayer() {
            this.clear();
        }

        /**
         * Resets every field to its proto default so an instance can be reused. Arrays get shared
         * empty instances, never null.
         */
        public JmBillPlayer clear() {
            this.playerId = 0L;
            this.name = "";
            this.sex = 0;
            this.level = 0;
            this.orderNum = 0;
            this.voice = "";
            this.skills = WireFormatNano.EMPTY_INT_ARRAY;
            this.pics = WireFormatNano.EMPTY_STRING_ARRAY;
            this.roomId = 0L;
            this.signature = "";
            this.status = 0;
            this.icon = "";
            this.clanId = 0L;
            this.clanName = "";
            this.clanIconWord = "";
            this.clanLevel = 0L;
            this.isOnline = false;
            this.voiceSec = 0;
            this.acceptNew = false;
            this.newPriceType = 0;
            this.billSkills = JmBillSkill.emptyArray();
            this.receiveSendOrderMsg = false;
            this.roomName = "";
            this.roomIcon = "";
            this.skillInfos = JmBillSkillInfo.emptyArray();
            this.inService = false;
            // -1 marks the cached size as stale, so getSerializedSize recomputes it after the
            // reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly the fields writeTo writes, under the same conditions. A mismatch
         * makes the cached size disagree with the bytes actually produced.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            // String fields are dereferenced without a null check, so they must hold "" rather
            // than null or this throws NullPointerException. Empty strings, zeros and false are
            // never sent, so a reader cannot tell them from unset.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.orderNum);
            }
            if (!this.voice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.voice);
            }
            int dataSize;
            int i;
            // Null or empty arrays add nothing. Each int32 value costs its varint length, and a
            // negative value always takes 10 bytes.
            if (this.skills != null && this.skills.length > 0) {
                dataSize = 0;

                for(i = 0; i < this.skills.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skills[i]);
                }

                size += dataSize;
                // Field 7 has tag byte 56, which fits in one byte, so each element adds exactly
                // one tag byte. For skills {1, 300}: data 1 + 2 = 3, plus 2 tag bytes, giving 5.
                size += 1 * this.skills.length;
            }

            if (this.pics != null && this.pics.length > 0) {
                dataSize = 0;
                int dataCount = 0;

                for(i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Only non-null entries count, matching writeTo, which skips null pics. The field
                // 8 tag (66) is also one byte per element.
                size += 1 * dataCount;
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.roomId);
            }

            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.signature);
            }

            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.status);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
            }

            if (this.clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, this.clanId);
            }

            if (!this.clanName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.clanName);
            }

            if (this.isOnline) {
                // Field numbers 16 and above need a two-byte tag; computeXxxSize accounts for that
                // from the field number.
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.isOnline);
            }

            if (this.voiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.voiceSec);
            }

            if (this.clanLevel != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.clanLevel);
            }

            if (!this.clanIconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.clanIconWord);
            }

            if (this.acceptNew) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, this.acceptNew);
            }

            if (this.newPriceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.newPriceType);
            }

            // Null elements are skipped here and in writeTo alike. Each message adds its tag, its
            // length prefix and its own size.
            if (this.billSkills != null && this.billSkills.length > 0) {
                for(i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(21, element);
                    }
                }
            }

            if (this.receiveSendOrderMsg) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, this.receiveSendOrderMsg);
            }

            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.roomName);
            }

            if (!this.roomIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.roomIcon);
            }

            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for(i = 0; i < this.skillInfos.length; ++i) {
                    JmBillSkillInfo element = this.skillInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(25, element);
                    }
                }
            }

            if (this.inService) {
                size += CodedOutputByteBufferNano.computeBoolSize(26, this.inService);
            }

            return size;
        }

        /**
         * Writes fields in ascending field-number order, omitting default values, and finishes
         * with any unknown fields the base class holds.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano input) throws IOException {
            int i;
            if (this.playerId != 0L) {
                input.writeInt64(1, this.playerId);
            }

            if (!this.name.equals("")) {
                input.writeString(2, this.name);
            }

            if (this.sex != 0) {
                input.writeInt32(3, this.sex);
            }

            if (this.level != 0) {
                input.writeInt32(4, this.level);
            }

            if (this.orderNum != 0) {
                input.writeInt32(5, this.orderNum);
            }

            if (!this.voice.equals("")) {
                input.writeString(6, this.voice);
            }

            // Skills are written unpacked, one tag 56 per value, although mergeFrom also accepts
            // the packed form (tag 58).
            if (this.skills != null && this.skills.length > 0) {
                for(i = 0; i < this.skills.length; ++i) {
                    input.writeInt32(7, this.skills[i]);
                }
            }

            if (this.pics != null && this.pics.length > 0) {
                for(i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        input.writeString(8, element);
                    }
                }
            }

            if (this.roomId != 0L) {
                input.writeInt64(9, this.roomId);
            }

            if (!this.signature.equals("")) {
                input.writeString(10, this.signature);
            }

            if (this.status != 0) {
                input.writeInt32(11, this.status);
            }

            if (!this.icon.equals("")) {
                input.writeString(12, this.icon);
            }

            if (this.clanId != 0L) {
                input.writeInt64(13, this.clanId);
            }

            if (!this.clanName.equals("")) {
                input.writeString(14, this.clanName);
            }

            if (this.isOnline) {
                input.writeBool(15, this.isOnline);
            }

            if (this.voiceSec != 0) {
                input.writeInt32(16, this.voiceSec);
            }

            if (this.clanLevel != 0L) {
                input.writeInt64(17, this.clanLevel);
            }

            if (!this.clanIconWord.equals("")) {
                input.writeString(18, this.clanIconWord);
            }

            if (this.acceptNew) {
                input.writeBool(19, this.acceptNew);
            }

            if (this.newPriceType != 0) {
                input.writeInt32(20, this.newPriceType);
            }

            if (this.billSkills != null && this.billSkills.length > 0) {
                for(i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        input.writeMessage(21, element);
                    }
                }
            }

            if (this.receiveSendOrderMsg) {
                input.writeBool(22, this.receiveSendOrderMsg);
            }

            if (!this.roomName.equals("")) {
                input.writeString(23, this.roomName);
            }

            if (!this.roomIcon.equals("")) {
                input.writeString(24, this.roomIcon);
            }

            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for(i = 0; i < this.skillInfos.length; ++i) {
                    JmBillSkillInfo element = this.skillInfos[i];
                    if (element != null) {
                        input.writeMessage(25, element);
                    }
                }
            }

            if (this.inService) {
                input.writeBool(26, this.inService);
            }

            super.writeTo(input);
        }

        public static JmBillPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillPlayer()).mergeFrom(input);
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes instead of returning a
         * partial message.
         */
        public static JmBillPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillPlayer) MessageNano.mergeFrom(new JmBillPlayer(), data);
        }

        /**
         * Merges into this instance. Scalars are overwritten by the last value read, while
         * repeated fields are appended to the existing arrays, not replaced. Each tag is (field <<
         * 3) | wire type, e.g. 56 = field 7 varint and 58 = field 7 length-delimited.
         */
        @Override
        public JmBillPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int repeatedCount;
                int length;
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.sex = input.readInt32();
                        break;
                    case 32:
                        this.level = input.readInt32();
                        break;
                    case 40:
                        this.orderNum = input.readInt32();
                        break;
                    case 50:
                        this.voice = input.readString();
                        break;
                    case 56: {
                        // Counts how many consecutive tag-56 entries follow, including the current
                        // one, so the array is grown once for the whole run.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        length = this.skills == null ? 0 : this.skills.length;
                        int[] newSkills = new int[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.skills, 0, newSkills, 0, length);
                        }

                        // Every value but the last is followed by its repeated tag, which readTag
                        // consumes. The last value is read after the loop without consuming a tag,
                        // because the outer while reads the next one.
                        for(; length < newSkills.length - 1; ++length) {
                            newSkills[length] = input.readInt32();
                            input.readTag();
                        }

                        newSkills[length] = input.readInt32();
                        this.skills = newSkills;
                        break;
                    }
                    case 58: {
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        repeatedCount = 0;

                        int startPosition = input.getPosition();
                        for(; input.getBytesUntilLimit() > 0; ++repeatedCount) {
                            input.readInt32();
                        }

                        // The counting pass consumed the values, so the position goes back to
                        // re-read them into the sized array. An empty payload leaves repeatedCount
                        // at 0 and the array unchanged.
                        input.rewindToPosition(startPosition);
                        length = this.skills == null ? 0 : this.skills.length;
                        int[] newSkills = new int[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.skills, 0, newSkills, 0, length);
                        }

                        for(; length < newSkills.length; ++length) {
                            newSkills[length] = input.readInt32();
                        }

                        this.skills = newSkills;
                        // Must run after the values are read, or reads past the payload would see
                        // the wrong limit.
                        input.popLimit(limit);
                        break;
                    }
                    case 66: {
                        // Same run-counting scheme as tag 56. A null pics array is treated as
                        // length 0.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        length = this.pics == null ? 0 : this.pics.length;
                        String[] newPics = new String[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.pics, 0, newPics, 0, length);
                        }

                        for(; length < newPics.length - 1; ++length) {
                            newPics[length] = input.readString();
                            input.readTag();
                        }

                        newPics[length] = input.readString();
                        this.pics = newPics;
                        break;
                    }
                    case 72:
                        this.roomId = input.readInt64();
                        break;
                    case 82:
                        this.signature = input.readString();
                        break;
                    case 88: {
                        // Only 0 to 3 are accepted. Any other value is dropped and status keeps
                        // its previous value, rather than being stored as an unknown enum value.
                        int value = input.readInt32();
                        switch(value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value;
                        }
                        break;
                    }
                    case 98:
                        this.icon = input.readString();
                        break;
                    case 104:
                        this.clanId = input.readInt64();
                        break;
                    case 114:
                        this.clanName = input.readString();
                        break;
                    case 120:
                        this.isOnline = input.readBool();
                        break;
                    case 128:
                        this.voiceSec = input.readInt32();
                        break;
                    case 136:
                        this.clanLevel = input.readInt64();
                        break;
                    case 146:
                        this.clanIconWord = input.readString();
                        break;
                    case 152:
                        this.acceptNew = input.readBool();
                        break;
                    case 160: {
                        // Only 0 and 1 are accepted. Other values leave newPriceType unchanged.
                        int value = input.readInt32();
                        switch(value) {
                            case 0:
                            case 1:
                                this.newPriceType = value;
                            default:
                                break;
                        }
                        break;
                    }
                    case 170: {
                        // Each element is a fresh JmBillSkill read through its length prefix. As
                        // with the scalar runs, only the last one skips the trailing readTag.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                        length = this.billSkills == null ? 0 : this.billSkills.length;
                        JmBillSkill[] newBillSkills = new JmBillSkill[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.billSkills, 0, newBillSkills, 0, length);
                        }

                        for(; length < newBillSkills.length - 1; ++length) {
                            newBillSkills[length] = new JmBillSkill();
                            input.readMessage(newBillSkills[length]);
                            input.readTag();
                        }

                        newBillSkills[length] = new JmBillSkill();
                        input.readMessage(newBillSkills[length]);
                        this.billSkills = newBillSkills;
                        break;
                    }
                    case 176:
                        this.receiveSendOrderMsg = input.readBool();
                        break;
                    case 186:
                        this.roomName = input.readString();
                        break;
                    case 194:
                        this.roomIcon = input.readString();
                        break;
                    case 202: {
                        // Same pattern as tag 170, with JmBillSkillInfo elements under field 25.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        length = this.skillInfos == null ? 0 : this.skillInfos.length;
                        JmBillSkillInfo[] newSkillInfos = new JmBillSkillInfo[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.skillInfos, 0, newSkillInfos, 0, length);
                        }

                        for(; length < newSkillInfos.length - 1; ++length) {
                            newSkillInfos[length] = new JmBillSkillInfo();
                            input.readMessage(newSkillInfos[length]);
                            input.readTag();
                        }

                        newSkillInfos[length] = new JmBillSkillInfo();
                        input.readMessage(newSkillInfos[length]);
                        this.skillInfos = newSkillInfos;
                        break;
                    }
                    case 208:
                        this.inService = input.readBool();
                        break;
                    // Unrecognised tags are kept as unknown fields so writeTo re-emits them. A
                    // false return (such as an end-group tag) ends this message's parse.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Response holding two int-keyed maps of configuration messages plus limits and flags, fields
     * 1 to 7. Parsing merges into existing values: map entries are added, scalars take the last
     * value read.
     */
    final class JmBillConfRes extends MessageNano {
        private static volatile JmBillConfRes[] _emptyArray;
        public Map<Integer, JmBillSkillConf> skills;
        public Map<Integer, JmBillLevelConf> levels;
        public int maxSkillNum;
        public int maxSummaryNum;
        public int bannerModId;
        public boolean skillCertify;
        public boolean skillBindPhone;

        public JmBillConfRes() {
            clear();
        }

        public static JmBillConfRes[] emptyArray() {
            // Double-checked lazy initialisation; the volatile field makes the array visible to
            // other threads once assigned. Every caller receives the same zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillConfRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException if data is truncated or malformed.
            return MessageNano.mergeFrom(new JmBillConfRes(), data);
        }

        public static JmBillConfRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillConfRes().mergeFrom(input);
        }

        public JmBillConfRes clear() {
            skills = null;
            levels = null;
            maxSkillNum = 0;
            maxSummaryNum = 0;
            bannerModId = 0;
            skillCertify = false;
            skillBindPhone = false;
            // -1 marks the size as not yet computed, so the next size request recomputes it
            // instead of using a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The conditions below must match writeTo exactly, or the length prefix written for an
            // enclosing message will disagree with the bytes that follow.
            int size = super.computeSerializedSize();
            if (this.skills != null) {
                size += InternalNano.computeMapFieldSize(this.skills, 1, 5, 11);
            }
            if (this.levels != null) {
                size += InternalNano.computeMapFieldSize(this.levels, 2, 5, 11);
            }
            // Zero, false and null are defaults and are never written, so after a round trip a
            // field set to 0 cannot be told apart from one never set.
            if (this.maxSkillNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxSkillNum);
            }
            if (this.maxSummaryNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxSummaryNum);
            }
            if (this.bannerModId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.bannerModId);
            }
            if (this.skillCertify != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.skillCertify);
            }
            if (this.skillBindPhone != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.skillBindPhone);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.skills != null) {
                InternalNano.serializeMapField(output, this.skills, 1, 5, 11);
            }
            if (this.levels != null) {
                InternalNano.serializeMapField(output, this.levels, 2, 5, 11);
            }
            if (this.maxSkillNum != 0) {
                output.writeInt32(3, this.maxSkillNum);
            }
            if (this.maxSummaryNum != 0) {
                output.writeInt32(4, this.maxSummaryNum);
            }
            if (this.bannerModId != 0) {
                output.writeInt32(5, this.bannerModId);
            }
            if (this.skillCertify != false) {
                output.writeBool(6, this.skillCertify);
            }
            if (this.skillBindPhone != false) {
                output.writeBool(7, this.skillBindPhone);
            }
            // Written last; every field above is emitted in field-number order before it.
            super.writeTo(output);
        }

        @Override
        public JmBillConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The factory decides which Map implementation is created the first time a map field
            // is seen; skills and levels stay null until then.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted. Each tag is field number times 8 plus
                    // wire type: 56 is field 7 as a varint, 10 is field 1 length-delimited.
                    case 0:
                        return this;
                    case 10: {
                        // Each tag-10 record is one map entry: the key in entry field 1 (tag 8,
                        // int32, type code 5) and the value in entry field 2 (tag 18, embedded
                        // message, type code 11). A fresh value object is passed on every entry so
                        // parsed values are never shared between keys.
                        this.skills = InternalNano.mergeMapEntry(input, this.skills, mapFactory, 5, 11, new JmBillSkillConf(), 8, 18);
                        break;
                    }
                    case 18: {
                        this.levels = InternalNano.mergeMapEntry(input, this.levels, mapFactory, 5, 11, new JmBillLevelConf(), 8, 18);
                        break;
                    }
                    case 24: {
                        this.maxSkillNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxSummaryNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.bannerModId = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.skillCertify = input.readBool();
                        break;
                    }
                    case 56: {
                        this.skillBindPhone = input.readBool();
                        break;
                    }
                    default: {
                        // Skips a field this class does not declare; it returns false only for an
                        // end-group tag, which ends this message. Skipped fields are not kept, so
                        // writing the message again drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Declares no fields; any bytes received are read and discarded.
     */
    final class JmBillConfReq extends MessageNano {
        private static volatile JmBillConfReq[] _emptyArray;

        public JmBillConfReq() {
            clear();
        }

        public static JmBillConfReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillConfReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillConfReq(), data);
        }

        public static JmBillConfReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillConfReq().mergeFrom(input);
        }

        @Override
        public JmBillConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Nothing is declared in this message, so every field is skipped until end of
                // input (tag 0) or an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public JmBillConfReq clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * One list of orders (repeated field 1) plus three counters. Parsing appends to list rather
     * than replacing it.
     */
    final class JmBillOrderListRes extends MessageNano {
        private static volatile JmBillOrderListRes[] _emptyArray;
        public JmBillOrder[] list;
        public int countNum;
        public int countTick;
        public int processingNum;

        public JmBillOrderListRes() {
            clear();
        }

        public static JmBillOrderListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderListRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderListRes(), data);
        }

        public JmBillOrderListRes clear() {
            // Cleared to the shared zero-length array rather than null, so readers can use
            // list.length directly; a caller may still assign null, which size and write both
            // tolerate.
            list = JmBillOrder.emptyArray();
            countNum = 0;
            countTick = 0;
            processingNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so they vanish on a round trip
            // and the parsed array can be shorter than the one written.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmBillOrder element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.countNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.countNum);
            }
            if (this.countTick != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.countTick);
            }
            if (this.processingNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.processingNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmBillOrder element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.countNum != 0) {
                output.writeInt32(2, this.countNum);
            }
            if (this.countTick != 0) {
                output.writeInt32(3, this.countTick);
            }
            if (this.processingNum != 0) {
                output.writeInt32(4, this.processingNum);
            }
            super.writeTo(output);
        }

        public static JmBillOrderListRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderListRes().mergeFrom(input);
        }

        @Override
        public JmBillOrderListRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many tag-10 records follow back to back, starting with the
                        // one whose tag was just read, and leaves the input where it was, so the
                        // whole run fits one array of the right size.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Parsed orders are appended after any already in list rather than
                        // replacing them, so merging two messages concatenates their lists.
                        int i = this.list == null ? 0 : this.list.length;
                        JmBillOrder[] newArray =
                                new JmBillOrder[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which
                        // the count above guarantees is another 10. The last one is not, so the
                        // outer loop reads the tag after the run itself. Example: three
                        // consecutive orders on an empty list give arrayLength 3; this loop fills
                        // indexes 0 and 1 and index 2 is filled below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillOrder();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmBillOrder();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                    case 16: {
                        this.countNum = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.countTick = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.processingNum = input.readInt32();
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
    }

    /**
     * Request whose opType and timeType accept only fixed sets of values when read; out-of-range
     * numbers received are dropped.
     */
    final class JmBillOrderListReq extends MessageNano {
        private static volatile JmBillOrderListReq[] _emptyArray;
        public int opType;
        public int timeType;
        public int page;

        public JmBillOrderListReq() {
            clear();
        }

        public static JmBillOrderListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderListReq(), data);
        }

        public JmBillOrderListReq clear() {
            opType = 0;
            timeType = 0;
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            if (this.timeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.timeType);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (this.timeType != 0) {
                output.writeInt32(2, this.timeType);
            }
            if (this.page != 0) {
                output.writeInt32(3, this.page);
            }
            super.writeTo(output);
        }

        public static JmBillOrderListReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderListReq().mergeFrom(input);
        }

        @Override
        public JmBillOrderListReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 6 are accepted. Any other number is read and dropped, leaving
                        // opType at whatever it held before, so an unlisted value never reaches
                        // the field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.opType = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only 0 to 5 are kept for timeType; other values are consumed and ignored
                        // without error.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.timeType = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        this.page = input.readInt32();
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
    }

    /**
     * Declares no fields; any bytes received are read and discarded.
     */
    final class JmBillOrderIntOperRes extends MessageNano {
        private static volatile JmBillOrderIntOperRes[] _emptyArray;

        public JmBillOrderIntOperRes() {
            clear();
        }

        public static JmBillOrderIntOperRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderIntOperRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderIntOperRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderIntOperRes(), data);
        }

        public static JmBillOrderIntOperRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderIntOperRes().mergeFrom(input);
        }

        @Override
        public JmBillOrderIntOperRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public JmBillOrderIntOperRes clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Request naming an order by string id and a player by int64, with opType and nextStatus
     * limited to fixed sets on read.
     */
    final class JmBillOrderIntOperReq extends MessageNano {
        private static volatile JmBillOrderIntOperReq[] _emptyArray;
        public int opType;
        public String orderId;
        public int nextStatus;
        public long playerId;

        public JmBillOrderIntOperReq() {
            clear();
        }

        public static JmBillOrderIntOperReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderIntOperReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderIntOperReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderIntOperReq(), data);
        }

        public JmBillOrderIntOperReq clear() {
            opType = 0;
            orderId = "";
            nextStatus = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            // orderId must not be null, since equals is called on it; clear sets it to "". An
            // empty id is not written and reads back as "".
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.orderId);
            }
            if (this.nextStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.nextStatus);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (!this.orderId.equals("")) {
                output.writeString(2, this.orderId);
            }
            if (this.nextStatus != 0) {
                output.writeInt32(3, this.nextStatus);
            }
            if (this.playerId != 0L) {
                output.writeInt64(4, this.playerId);
            }
            super.writeTo(output);
        }

        public static JmBillOrderIntOperReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderIntOperReq().mergeFrom(input);
        }

        @Override
        public JmBillOrderIntOperReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Accepted opType values here are 0 to 8; anything else is skipped without
                        // error.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.opType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.orderId = input.readString();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // The accepted set has a gap: 0 to 15 and 21 to 38 are kept, while 16 to
                        // 20 and anything above 38 are consumed and dropped, so nextStatus keeps
                        // its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                this.nextStatus = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        this.playerId = input.readInt64();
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
    }

    /**
     * Response pairing an opType with one embedded order; order stays null until field 2 is read.
     */
    final class JmBillOrderOperRes extends MessageNano {
        private static volatile JmBillOrderOperRes[] _emptyArray;
        public int opType;
        public JmBillOrder order;

        public JmBillOrderOperRes() {
            clear();
        }

        public static JmBillOrderOperRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderOperRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillOrderOperRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderOperRes(), data);
        }

        public JmBillOrderOperRes clear() {
            opType = 0;
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (this.order != null) {
                output.writeMessage(2, this.order);
            }
            super.writeTo(output);
        }

        public static JmBillOrderOperRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderOperRes().mergeFrom(input);
        }

        @Override
        public JmBillOrderOperRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Unlike the request types, 1 is not accepted here; only 0 and 2 to 8 are
                        // kept.
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.opType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // A second order record merges into the existing order instead of
                        // replacing it, so fields set by an earlier record survive unless the
                        // later one overwrites them.
                        if (this.order == null) {
                            this.order = new JmBillOrder();
                        }
                        input.readMessage(this.order);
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
    }

  /**
   * Request carrying an operation type (field 1, restricted to the values accepted in mergeFrom)
   * and an order id (field 2).
   */
  final class JmBillOrderOperReq extends MessageNano {

    private static volatile JmBillOrderOperReq[] _emptyArray;

    public int opType;

    public String orderId;

    public JmBillOrderOperReq() {
      // clear() sets every string to "", which the equals checks in serialization rely on.
      clear();
    }

    /**
     * Double-checked locking over a volatile field: one zero-length array is built once and shared
     * by every caller, including clear() in messages that hold this type in arrays.
     */
    public static JmBillOrderOperReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderOperReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderOperReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
      // message.
      return MessageNano.mergeFrom(new JmBillOrderOperReq(), data);
    }

    public static JmBillOrderOperReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderOperReq().mergeFrom(input);
    }

    public JmBillOrderOperReq clear() {
      opType = 0;
      orderId = "";
      // -1 marks the size as not yet computed, so a size cached before the reset is not reused for
      // the new contents.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero and empty values are never written, so a reader sees 0 or "" for both "unset" and
      // "set to default". These conditions must match writeTo exactly, or the computed size
      // disagrees with the bytes written.
      if (opType != 0) {
        // int32 is sign-extended, so a negative opType costs ten bytes, not five.
        size += CodedOutputByteBufferNano.computeInt32Size(1, opType);
      }
      // orderId has no null check here or in writeTo. Assigning null to any string field makes
      // serialization throw NullPointerException.
      if (!orderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, orderId);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (opType != 0) {
        output.writeInt32(1, opType);
      }
      if (!orderId.equals("")) {
        output.writeString(2, orderId);
      }
      // Own fields go out in ascending field number before the base class output. The parser
      // accepts fields in any order.
      super.writeTo(output);
    }

    @Override
    public JmBillOrderOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, so the message is complete.
          case 0:
            return this;
          // Field 1 as a varint: (1 << 3) | 0 = 8.
          case 8: {
            int value = input.readInt32();
            // values outside the known enum range are ignored
            switch (value) {
              case 0:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8: {
                this.opType = value;
                break;
              }
              default: {
                // continue jumps past the outer break to the next tag, so an unrecognised value
                // leaves opType unchanged instead of zeroing it. Accepted values are 0 and 2 to 8;
                // 1 is dropped like any unknown value.
                continue;
              }
            }
            break;
          }
          // Field 2, length-delimited: (2 << 3) | 2 = 18.
          case 18: {
            orderId = input.readString();
            break;
          }
          default: {
            // Unknown tags are skipped and discarded. A false result means the tag closed a group,
            // which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Response holding one JmBillOrder at field 2. Null means absent, and nothing is written for it.
   */
  final class JmBillOrderRes extends MessageNano {

    private static volatile JmBillOrderRes[] _emptyArray;

    public JmBillOrder order;

    public JmBillOrderRes() {
      clear();
    }

    public static JmBillOrderRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrderRes(), data);
    }

    public static JmBillOrderRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderRes().mergeFrom(input);
    }

    public JmBillOrderRes clear() {
      order = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.order != null) {
        output.writeMessage(2, this.order);
      }
      super.writeTo(output);
    }

    @Override
    public JmBillOrderRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A repeated field 2 merges into the existing order instead of replacing it, so later
          // occurrences overwrite or extend the earlier one's fields.
          case 18: {
            if (this.order == null) {
              this.order = new JmBillOrder();
            }
            input.readMessage(this.order);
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
  }

  /**
   * Request with a target player id, skill id, count, remark and price type. newPriceType accepts
   * only 0 or 1 when parsed.
   */
  final class JmBillOrderReq extends MessageNano {

    private static volatile JmBillOrderReq[] _emptyArray;

    public long toPlayerId;

    public int skillId;

    public int num;

    public String remark;

    public int newPriceType;

    public JmBillOrderReq() {
      clear();
    }

    public static JmBillOrderReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrderReq(), data);
    }

    public static JmBillOrderReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderReq().mergeFrom(input);
    }

    public JmBillOrderReq clear() {
      toPlayerId = 0L;
      skillId = 0;
      num = 0;
      remark = "";
      newPriceType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (toPlayerId != 0L) {
        // A negative toPlayerId is encoded in ten bytes; 1 takes one byte.
        size += CodedOutputByteBufferNano.computeInt64Size(1, toPlayerId);
      }
      if (skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, skillId);
      }
      if (num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, num);
      }
      if (!remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, remark);
      }
      if (newPriceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, newPriceType);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (toPlayerId != 0L) {
        output.writeInt64(1, toPlayerId);
      }
      if (skillId != 0) {
        output.writeInt32(2, skillId);
      }
      if (num != 0) {
        output.writeInt32(3, num);
      }
      if (!remark.equals("")) {
        output.writeString(4, remark);
      }
      if (newPriceType != 0) {
        output.writeInt32(5, newPriceType);
      }
      super.writeTo(output);
    }

    @Override
    public JmBillOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16 and 24 are fields 1 to 3 as varints: (n << 3) | 0.
          case 8: {
            toPlayerId = input.readInt64();
            break;
          }
          case 16: {
            skillId = input.readInt32();
            break;
          }
          case 24: {
            num = input.readInt32();
            break;
          }
          // Field 4, length-delimited: (4 << 3) | 2 = 34.
          case 34: {
            remark = input.readString();
            break;
          }
          // Field 5 as a varint: (5 << 3) | 0 = 40.
          case 40: {
            int value = input.readInt32();
            // values outside the known enum range are ignored
            switch (value) {
              case 0:
              case 1: {
                this.newPriceType = value;
                break;
              }
              default: {
                // This skips to the next tag, so only 0 and 1 are stored; any other value keeps
                // the previous newPriceType.
                continue;
              }
            }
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
  }

  /**
   * Notice text with router and colour strings. The last two use field numbers 24 and 25, so their
   * tags are two bytes long.
   */
  final class JmNoticeMsg extends MessageNano {

    private static volatile JmNoticeMsg[] _emptyArray;

    public String noticeTips;

    public String noticeRouter;

    public String noticeColor;

    public JmNoticeMsg() {
      clear();
    }

    public static JmNoticeMsg[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmNoticeMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmNoticeMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmNoticeMsg(), data);
    }

    public static JmNoticeMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmNoticeMsg().mergeFrom(input);
    }

    public JmNoticeMsg clear() {
      noticeTips = "";
      noticeRouter = "";
      noticeColor = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!noticeTips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, noticeTips);
      }
      if (!noticeRouter.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, noticeRouter);
      }
      if (!noticeColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, noticeColor);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!noticeTips.equals("")) {
        output.writeString(1, noticeTips);
      }
      if (!noticeRouter.equals("")) {
        output.writeString(24, noticeRouter);
      }
      if (!noticeColor.equals("")) {
        output.writeString(25, noticeColor);
      }
      super.writeTo(output);
    }

    @Override
    public JmNoticeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            noticeTips = input.readString();
            break;
          }
          // Field 24, length-delimited: (24 << 3) | 2 = 194. Tags of 128 or more take two varint
          // bytes on the wire.
          case 194: {
            noticeRouter = input.readString();
            break;
          }
          // Field 25, length-delimited: (25 << 3) | 2 = 202.
          case 202: {
            noticeColor = input.readString();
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
  }

  /**
   * Pair of display strings at fields 1 and 2. Empty strings are omitted on the wire.
   */
  final class JmBillOrderHistory extends MessageNano {

    private static volatile JmBillOrderHistory[] _emptyArray;

    public String dateStr;

    public String statusStr;

    public JmBillOrderHistory() {
      clear();
    }

    public static JmBillOrderHistory[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrderHistory[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrderHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrderHistory(), data);
    }

    public static JmBillOrderHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmBillOrderHistory().mergeFrom(input);
    }

    public JmBillOrderHistory clear() {
      dateStr = "";
      statusStr = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!dateStr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, dateStr);
      }
      if (!statusStr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, statusStr);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!dateStr.equals("")) {
        output.writeString(1, dateStr);
      }
      if (!statusStr.equals("")) {
        output.writeString(2, statusStr);
      }
      super.writeTo(output);
    }

    @Override
    public JmBillOrderHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            dateStr = input.readString();
            break;
          }
          case 18: {
            statusStr = input.readString();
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
  }

  /**
   * clear() gives every field its default: strings "", numbers 0, isProgressing false, skillInfo
   * null, and arrays the shared empty instances.
   *
   * A nano protobuf message with 39 fields. Scalar, bool and string fields at their default are
   * omitted on write, so after a round trip a 0, false or empty value cannot be told apart from
   * an absent field.
   */
  final class JmBillOrder extends MessageNano {

    private static volatile JmBillOrder[] _emptyArray;

    public String id;

    public long playerId;

    public long orderTime;

    public String playerName;

    public String playerIcon;

    public long playerId2;

    public int tick;

    public JmBillSkillConf skillInfo;

    public int num;

    public int status;

    public JmOrderButton[] buttons;

    public String statusTips;

    public String noticeTips;

    public String roleTips;

    public long clanId;

    public String clanIconWord;

    public String clanLevelName;

    public String clanName;

    public long clanLevel;

    public String shortStatusTips;

    public String shortStatusColor;

    public long servantRoomId;

    public String noticeRouter;

    public String noticeColor;

    public long counterDown;

    public int gold;

    public long updateTime;

    public int role;

    public int type;

    public String shortStatusTipsV2;

    public String shortStatusColorV2;

    public JmNoticeMsg[] notices;

    public int progress;

    public JmNoticeMsg[] detailContent;

    public int sex;

    public boolean isProgressing;

    public int orderCost;

    public JmBillOrderHistory[] history;

    public String billIcon;

    public JmBillOrder() {
      clear();
    }

    public static JmBillOrder[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmBillOrder[0];
          }
        }
      }
      return _emptyArray;
    }

    public static JmBillOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmBillOrder(), data);
    }

    public JmBillOrder clear() {
      id = "";
      playerId = 0L;
      playerName = "";
      playerIcon = "";
      playerId2 = 0L;
      tick = 0;
      // Null marks skillInfo as absent; it is not an empty instance.
      skillInfo = null;
      num = 0;
      status = 0;
      orderTime = 0L;
      updateTime = 0L;
      // Array fields are reset to shared zero-length arrays, never null, so callers can iterate
      // them without a null check.
      buttons = JmOrderButton.emptyArray();
      statusTips = "";
      noticeTips = "";
      roleTips = "";
      clanId = 0L;
      clanIconWord = "";
      clanLevelName = "";
      clanName = "";
      clanLevel = 0L;
      shortStatusTips = "";
      shortStatusColor = "";
      servantRoomId = 0L;
      noticeRouter = "";
      noticeColor = "";
      counterDown = 0L;
      gold = 0;
      role = 0;
      type = 0;
      shortStatusTipsV2 = "";
      shortStatusColorV2 = "";
      notices = JmNoticeMsg.emptyArray();
      progress = 0;
      detailContent = JmNoticeMsg.emptyArray();
      sex = 0;
      isProgressing = false;
      orderCost = 0;
      history = JmBillOrderHistory.emptyArray();
      billIcon = "";
      cachedSize = -1;
      return this;
    }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // Starts from the base-class size so the total stays in step with super.writeTo at the
            // end of writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            // Every String field is dereferenced through equals, so none may be null when the size
            // is computed or the message is written. A null one throws NullPointerException.
            if (!this.id.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (!this.playerName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, playerId2);
            }
            int tick = this.tick;
            // A negative int32 is sign-extended to 64 bits on the wire and sized at ten bytes plus
            // its tag. The same holds for num, status, gold and the other int32 fields.
            if (tick != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, tick);
            }
            JmBillSkillConf skillInfo = this.skillInfo;
            if (skillInfo != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, skillInfo);
            }
            int num = this.num;
            if (num != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, num);
            }
            int status = this.status;
            if (status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            long orderTime = this.orderTime;
            if (orderTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(10, orderTime);
            }
            long updateTime = this.updateTime;
            if (updateTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(11, updateTime);
            }
            JmOrderButton[] buttons = this.buttons;
            // This is declared here but first read by the history loop near the end. It must still
            // be 0 when that loop starts, so nothing in between may reuse it.
            int historyIndex = 0;
            // Null elements are skipped, so an array with nulls serializes as if those slots were
            // absent. The same holds for notices, detailContent and history.
            if (buttons != null && buttons.length > 0) {
                int buttonIndex = 0;
                while (true) {
                    JmOrderButton[] buttonArray = this.buttons;
                    if (buttonIndex >= buttonArray.length) {
                        break;
                    }
                    JmOrderButton button = buttonArray[buttonIndex];
                    if (button != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, button);
                    }
                    buttonIndex++;
                }
            }
            if (!this.statusTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, this.statusTips);
            }
            if (!this.noticeTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.noticeTips);
            }
            if (!this.roleTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.roleTips);
            }
            long clanId = this.clanId;
            if (clanId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(16, clanId);
            }
            if (!this.clanIconWord.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(17, this.clanIconWord);
            }
            if (!this.clanLevelName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(18, this.clanLevelName);
            }
            if (!this.clanName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(19, this.clanName);
            }
            long clanLevel = this.clanLevel;
            if (clanLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(20, clanLevel);
            }
            if (!this.shortStatusTips.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(21, this.shortStatusTips);
            }
            if (!this.shortStatusColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(22, this.shortStatusColor);
            }
            long servantRoomId = this.servantRoomId;
            if (servantRoomId != 0) {
                // This must use the same encoding as writeSInt64 in writeTo, or the declared
                // length will not match the bytes written.
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(23, servantRoomId);
            }
            if (!this.noticeRouter.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(24, this.noticeRouter);
            }
            if (!this.noticeColor.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(25, this.noticeColor);
            }
            long counterDown = this.counterDown;
            if (counterDown != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(26, counterDown);
            }
            int gold = this.gold;
            if (gold != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(27, gold);
            }
            int role = this.role;
            if (role != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(28, role);
            }
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(29, type);
            }
            if (!this.shortStatusTipsV2.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(30, this.shortStatusTipsV2);
            }
            if (!this.shortStatusColorV2.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(31, this.shortStatusColorV2);
            }
            JmNoticeMsg[] notices = this.notices;
            if (notices != null && notices.length > 0) {
                int noticeIndex = 0;
                while (true) {
                    JmNoticeMsg[] noticeArray = this.notices;
                    if (noticeIndex >= noticeArray.length) {
                        break;
                    }
                    JmNoticeMsg notice = noticeArray[noticeIndex];
                    if (notice != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(32, notice);
                    }
                    noticeIndex++;
                }
            }
            int progress = this.progress;
            if (progress != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(33, progress);
            }
            JmNoticeMsg[] detailContent = this.detailContent;
            if (detailContent != null && detailContent.length > 0) {
                int detailIndex = 0;
                while (true) {
                    JmNoticeMsg[] detailArray = this.detailContent;
                    if (detailIndex >= detailArray.length) {
                        break;
                    }
                    JmNoticeMsg detail = detailArray[detailIndex];
                    if (detail != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(34, detail);
                    }
                    detailIndex++;
                }
            }
            int sex = this.sex;
            if (sex != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(35, sex);
            }
            boolean isProgressing = this.isProgressing;
            // This is sized only when true. Field 36 has the two-byte tag 288, so the field costs
            // 3 bytes.
            if (isProgressing) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(36, isProgressing);
            }
            int orderCost = this.orderCost;
            if (orderCost != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(37, orderCost);
            }
            JmBillOrderHistory[] history = this.history;
            if (history != null && history.length > 0) {
                while (true) {
                    JmBillOrderHistory[] historyArray = this.history;
                    if (historyIndex >= historyArray.length) {
                        break;
                    }
                    JmBillOrderHistory historyEntry = historyArray[historyIndex];
                    if (historyEntry != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(38, historyEntry);
                    }
                    historyIndex++;
                }
            }
            // billIcon is field 39, the last field counted here and the last one written in
            // writeTo.
            return !this.billIcon.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(39, this.billIcon) : computeSerializedSize;
        }

        /**
         * Parses a complete message by merging into a new instance, so fields absent from the
         * input keep their initial values.
         */
        public static JmBillOrder parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillOrder().mergeFrom(codedInputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillOrder mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            while (true) {
                readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    // Tag 0 means the input or the current length limit is exhausted.
                    case 0:
                        return this;
                    case 10:
                        this.id = codedInputByteBufferNano.readString();
                        break;
                    case 16:
                        this.playerId = codedInputByteBufferNano.readInt64();
                        break;
                    case 26:
                        this.playerName = codedInputByteBufferNano.readString();
                        break;
                    case 34:
                        this.playerIcon = codedInputByteBufferNano.readString();
                        break;
                    case 40:
                        this.playerId2 = codedInputByteBufferNano.readInt64();
                        break;
                    case 48:
                        this.tick = codedInputByteBufferNano.readInt32();
                        break;
                    case 58:
                        // A repeated occurrence of field 7 merges into the existing skillInfo
                        // instead of replacing it.
                        if (this.skillInfo == null) {
                            this.skillInfo = new JmBillSkillConf();
                        }
                        codedInputByteBufferNano.readMessage(this.skillInfo);
                        break;
                    case 64:
                        this.num = codedInputByteBufferNano.readInt32();
                        break;
                    case 72:
                        // Only known status values are accepted; others are skipped.
                        int statusValue = codedInputByteBufferNano.readInt32();
                        // Accepted values are 0 through 15 and 21 through 38. Values 16 through
                        // 20, and anything else, are read and dropped, so status keeps whatever it
                        // held before and is not reset to 0. The continue statements resume the
                        // tag loop, just as break would.
                        switch (statusValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                this.status = statusValue;
                                break;
                            default:
                                switch (statusValue) {
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 24:
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                    case 31:
                                    case 32:
                                    case 33:
                                    case 34:
                                    case 35:
                                    case 36:
                                    case 37:
                                    case 38:
                                        this.status = statusValue;
                                        continue;
                                    default:
                                        continue;
                                }
                        }
                        break;
                    case 80:
                        this.orderTime = codedInputByteBufferNano.readInt64();
                        break;
                    case 88:
                        this.updateTime = codedInputByteBufferNano.readInt64();
                        break;
                    case 98:
                        // The count comes from scanning ahead over consecutive tag-98 entries
                        // without consuming them, and the loop below reads exactly that many
                        // messages. For example, with 2 buttons already held and 3 consecutive
                        // entries, the new array has length 5, the old entries fill indices 0 to
                        // 1, and indices 2 to 4 are read here.
                        int buttonCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 98);
                        JmOrderButton[] oldButtons = this.buttons;
                        int buttonIndex = oldButtons == null ? 0 : oldButtons.length;
                        JmOrderButton[] newButtons = new JmOrderButton[buttonIndex + buttonCount];
                        if (buttonIndex != 0) {
                            System.arraycopy(oldButtons, 0, newButtons, 0, buttonIndex);
                        }
                        // Every element but the last is followed by readTag, which consumes the
                        // next tag 98. The last element skips that call, so the tag after the run
                        // is left for the outer loop's readTag. A readTag in the last branch would
                        // swallow the next field's tag.
                        while (true) {
                            int nextButton = buttonIndex + 1;
                            if (nextButton >= newButtons.length) {
                                newButtons[buttonIndex] = new JmOrderButton();
                                codedInputByteBufferNano.readMessage(newButtons[buttonIndex]);
                                // The field is replaced only after the whole run is read, and
                                // existing entries are kept. Merging therefore appends to the
                                // array instead of overwriting it.
                                this.buttons = newButtons;
                                break;
                            } else {
                                newButtons[buttonIndex] = new JmOrderButton();
                                codedInputByteBufferNano.readMessage(newButtons[buttonIndex]);
                                codedInputByteBufferNano.readTag();
                                buttonIndex = nextButton;
                            }
                        }
                        break;
                    case 106:
                        this.statusTips = codedInputByteBufferNano.readString();
                        break;
                    case 114:
                        this.noticeTips = codedInputByteBufferNano.readString();
                        break;
                    case 122:
                        this.roleTips = codedInputByteBufferNano.readString();
                        break;
                    case 128:
                        this.clanId = codedInputByteBufferNano.readInt64();
                        break;
                    case 138:
                        this.clanIconWord = codedInputByteBufferNano.readString();
                        break;
                    case 146:
                        this.clanLevelName = codedInputByteBufferNano.readString();
                        break;
                    case 154:
                        this.clanName = codedInputByteBufferNano.readString();
                        break;
                    case 160:
                        this.clanLevel = codedInputByteBufferNano.readInt64();
                        break;
                    case 170:
                        this.shortStatusTips = codedInputByteBufferNano.readString();
                        break;
                    case 178:
                        this.shortStatusColor = codedInputByteBufferNano.readString();
                        break;
                    case 184:
                        // Field 23 uses zigzag sint64, so this read, computeSInt64Size and
                        // writeSInt64 must change together. Reading it as int64 would misdecode
                        // every value. For example, -1 zigzags to 1 and takes one byte, where
                        // int64 would take ten.
                        this.servantRoomId = codedInputByteBufferNano.readSInt64();
                        break;
                    case 194:
                        this.noticeRouter = codedInputByteBufferNano.readString();
                        break;
                    case 202:
                        this.noticeColor = codedInputByteBufferNano.readString();
                        break;
                    case 208:
                        this.counterDown = codedInputByteBufferNano.readInt64();
                        break;
                    case 216:
                        this.gold = codedInputByteBufferNano.readInt32();
                        break;
                    case 224:
                        // Only 0, 1 and 2 are stored. Any other value is consumed and dropped
                        // without touching role. It is not kept as an unknown field, so
                        // re-serializing the message loses it.
                        int roleValue = codedInputByteBufferNano.readInt32();
                        if (roleValue != 0 && roleValue != 1 && roleValue != 2) {
                            break;
                        } else {
                            this.role = roleValue;
                            break;
                        }
                    case 232:
                        // Only 0 and 1 are stored; any other value is consumed and leaves type
                        // unchanged.
                        int typeValue = codedInputByteBufferNano.readInt32();
                        if (typeValue != 0 && typeValue != 1) {
                            break;
                        } else {
                            this.type = typeValue;
                            break;
                        }
                    case 242:
                        this.shortStatusTipsV2 = codedInputByteBufferNano.readString();
                        break;
                    case 250:
                        this.shortStatusColorV2 = codedInputByteBufferNano.readString();
                        break;
                    case 258:
                        // This uses the same append pattern as buttons, for tag 258 (field 32,
                        // length-delimited).
                        int noticeCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 258);
                        JmNoticeMsg[] oldNotices = this.notices;
                        int noticeIndex = oldNotices == null ? 0 : oldNotices.length;
                        JmNoticeMsg[] newNotices = new JmNoticeMsg[noticeIndex + noticeCount];
                        if (noticeIndex != 0) {
                            System.arraycopy(oldNotices, 0, newNotices, 0, noticeIndex);
                        }
                        while (true) {
                            int nextNotice = noticeIndex + 1;
                            if (nextNotice >= newNotices.length) {
                                newNotices[noticeIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newNotices[noticeIndex]);
                                this.notices = newNotices;
                                break;
                            } else {
                                newNotices[noticeIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newNotices[noticeIndex]);
                                codedInputByteBufferNano.readTag();
                                noticeIndex = nextNotice;
                            }
                        }
                        break;
                    case 264:
                        // Only 0 through 4 are stored; any other value is consumed and leaves
                        // progress unchanged.
                        int progressValue = codedInputByteBufferNano.readInt32();
                        if (progressValue != 0 && progressValue != 1 && progressValue != 2 && progressValue != 3 && progressValue != 4) {
                            break;
                        } else {
                            this.progress = progressValue;
                            break;
                        }
                    case 274:
                        // This uses the same append pattern as buttons, for tag 274 (field 34,
                        // length-delimited).
                        int detailCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 274);
                        JmNoticeMsg[] oldDetails = this.detailContent;
                        int detailIndex = oldDetails == null ? 0 : oldDetails.length;
                        JmNoticeMsg[] newDetails = new JmNoticeMsg[detailIndex + detailCount];
                        if (detailIndex != 0) {
                            System.arraycopy(oldDetails, 0, newDetails, 0, detailIndex);
                        }
                        while (true) {
                            int nextDetail = detailIndex + 1;
                            if (nextDetail >= newDetails.length) {
                                newDetails[detailIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newDetails[detailIndex]);
                                this.detailContent = newDetails;
                                break;
                            } else {
                                newDetails[detailIndex] = new JmNoticeMsg();
                                codedInputByteBufferNano.readMessage(newDetails[detailIndex]);
                                codedInputByteBufferNano.readTag();
                                detailIndex = nextDetail;
                            }
                        }
                        break;
                    case 280:
                        // Unlike status, role, type and progress, sex is stored with no range
                        // check.
                        this.sex = codedInputByteBufferNano.readInt32();
                        break;
                    case 288:
                        this.isProgressing = codedInputByteBufferNano.readBool();
                        break;
                    case 296:
                        this.orderCost = codedInputByteBufferNano.readInt32();
                        break;
                    case 306:
                        // This uses the same append pattern as buttons, for tag 306 (field 38,
                        // length-delimited).
                        int historyCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 306);
                        JmBillOrderHistory[] oldHistory = this.history;
                        int historyIndex = oldHistory == null ? 0 : oldHistory.length;
                        JmBillOrderHistory[] newHistory = new JmBillOrderHistory[historyIndex + historyCount];
                        if (historyIndex != 0) {
                            System.arraycopy(oldHistory, 0, newHistory, 0, historyIndex);
                        }
                        while (true) {
                            int nextHistory = historyIndex + 1;
                            if (nextHistory >= newHistory.length) {
                                newHistory[historyIndex] = new JmBillOrderHistory();
                                codedInputByteBufferNano.readMessage(newHistory[historyIndex]);
                                this.history = newHistory;
                                break;
                            } else {
                                newHistory[historyIndex] = new JmBillOrderHistory();
                                codedInputByteBufferNano.readMessage(newHistory[historyIndex]);
                                codedInputByteBufferNano.readTag();
                                historyIndex = nextHistory;
                            }
                        }
                        break;
                    case 314:
                        this.billIcon = codedInputByteBufferNano.readString();
                        break;
                    default:
                        // Unrecognized tags are skipped without being stored. parseUnknownField
                        // returns false on an end-group tag, which ends this message.
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.id.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.id);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                codedOutputByteBufferNano.writeInt64(2, playerId);
            }
            if (!this.playerName.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                codedOutputByteBufferNano.writeInt64(5, playerId2);
            }
            int tick = this.tick;
            if (tick != 0) {
                codedOutputByteBufferNano.writeInt32(6, tick);
            }
            JmBillSkillConf skillInfo = this.skillInfo;
            if (skillInfo != null) {
                codedOutputByteBufferNano.writeMessage(7, skillInfo);
            }
            int num = this.num;
            if (num != 0) {
                codedOutputByteBufferNano.writeInt32(8, num);
            }
            int status = this.status;
            if (status != 0) {
                codedOutputByteBufferNano.writeInt32(9, status);
            }
            long orderTime = this.orderTime;
            if (orderTime != 0) {
                codedOutputByteBufferNano.writeInt64(10, orderTime);
            }
            long updateTime = this.updateTime;
            if (updateTime != 0) {
                codedOutputByteBufferNano.writeInt64(11, updateTime);
            }
            JmOrderButton[] buttons = this.buttons;
            // This must still be 0 when the history loop runs; reusing it earlier would skip
            // history entries.
            int historyIndex = 0;
            if (buttons != null && buttons.length > 0) {
                int buttonIndex = 0;
                while (true) {
                    JmOrderButton[] buttonArray = this.buttons;
                    if (buttonIndex >= buttonArray.length) {
                        break;
                    }
                    JmOrderButton button = buttonArray[buttonIndex];
                    if (button != null) {
                        codedOutputByteBufferNano.writeMessage(12, button);
                    }
                    buttonIndex++;
                }
            }
            if (!this.statusTips.equals("")) {
                codedOutputByteBufferNano.writeString(13, this.statusTips);
            }
            if (!this.noticeTips.equals("")) {
                codedOutputByteBufferNano.writeString(14, this.noticeTips);
            }
            if (!this.roleTips.equals("")) {
                codedOutputByteBufferNano.writeString(15, this.roleTips);
            }
            long clanId = this.clanId;
            if (clanId != 0) {
                codedOutputByteBufferNano.writeInt64(16, clanId);
            }
            if (!this.clanIconWord.equals("")) {
                codedOutputByteBufferNano.writeString(17, this.clanIconWord);
            }
            if (!this.clanLevelName.equals("")) {
                codedOutputByteBufferNano.writeString(18, this.clanLevelName);
            }
            if (!this.clanName.equals("")) {
                codedOutputByteBufferNano.writeString(19, this.clanName);
            }
            long clanLevel = this.clanLevel;
            if (clanLevel != 0) {
                codedOutputByteBufferNano.writeInt64(20, clanLevel);
            }
            if (!this.shortStatusTips.equals("")) {
                codedOutputByteBufferNano.writeString(21, this.shortStatusTips);
            }
            if (!this.shortStatusColor.equals("")) {
                codedOutputByteBufferNano.writeString(22, this.shortStatusColor);
            }
            long servantRoomId = this.servantRoomId;
            if (servantRoomId != 0) {
                codedOutputByteBufferNano.writeSInt64(23, servantRoomId);
            }
            if (!this.noticeRouter.equals("")) {
                codedOutputByteBufferNano.writeString(24, this.noticeRouter);
            }
            if (!this.noticeColor.equals("")) {
                codedOutputByteBufferNano.writeString(25, this.noticeColor);
            }
            long counterDown = this.counterDown;
            if (counterDown != 0) {
                codedOutputByteBufferNano.writeInt64(26, counterDown);
            }
            int gold = this.gold;
            if (gold != 0) {
                codedOutputByteBufferNano.writeInt32(27, gold);
            }
            int role = this.role;
            if (role != 0) {
                codedOutputByteBufferNano.writeInt32(28, role);
            }
            int type = this.type;
            if (type != 0) {
                codedOutputByteBufferNano.writeInt32(29, type);
            }
            if (!this.shortStatusTipsV2.equals("")) {
                codedOutputByteBufferNano.writeString(30, this.shortStatusTipsV2);
            }
            if (!this.shortStatusColorV2.equals("")) {
                codedOutputByteBufferNano.writeString(31, this.shortStatusColorV2);
            }
            JmNoticeMsg[] notices = this.notices;
            if (notices != null && notices.length > 0) {
                int noticeIndex = 0;
                while (true) {
                    JmNoticeMsg[] noticeArray = this.notices;
                    if (noticeIndex >= noticeArray.length) {
                        break;
                    }
                    JmNoticeMsg notice = noticeArray[noticeIndex];
                    if (notice != null) {
                        codedOutputByteBufferNano.writeMessage(32, notice);
                    }
                    noticeIndex++;
                }
            }
            int progress = this.progress;
            if (progress != 0) {
                codedOutputByteBufferNano.writeInt32(33, progress);
            }
            JmNoticeMsg[] detailContent = this.detailContent;
            if (detailContent != null && detailContent.length > 0) {
                int detailIndex = 0;
                while (true) {
                    JmNoticeMsg[] detailArray = this.detailContent;
                    if (detailIndex >= detailArray.length) {
                        break;
                    }
                    JmNoticeMsg detail = detailArray[detailIndex];
                    if (detail != null) {
                        codedOutputByteBufferNano.writeMessage(34, detail);
                    }
                    detailIndex++;
                }
            }
            int sex = this.sex;
            if (sex != 0) {
                codedOutputByteBufferNano.writeInt32(35, sex);
            }
            boolean isProgressing = this.isProgressing;
            if (isProgressing) {
                codedOutputByteBufferNano.writeBool(36, isProgressing);
            }
            int orderCost = this.orderCost;
            if (orderCost != 0) {
                codedOutputByteBufferNano.writeInt32(37, orderCost);
            }
            JmBillOrderHistory[] history = this.history;
            if (history != null && history.length > 0) {
                while (true) {
                    JmBillOrderHistory[] historyArray = this.history;
                    if (historyIndex >= historyArray.length) {
                        break;
                    }
                    JmBillOrderHistory historyEntry = historyArray[historyIndex];
                    if (historyEntry != null) {
                        codedOutputByteBufferNano.writeMessage(38, historyEntry);
                    }
                    historyIndex++;
                }
            }
            if (!this.billIcon.equals("")) {
                codedOutputByteBufferNano.writeString(39, this.billIcon);
            }
            // Called last, so any base-class output follows the known fields, matching the
            // super.computeSerializedSize term in the size.
            super.writeTo(codedOutputByteBufferNano);
        }
  }

/**
 * Each nested class is one message type; classes declared in an interface are implicitly public
 * and static. A field holding its default value (0, "", false, null or empty) is left off the
 * wire, so after a round trip an explicit zero looks the same as an unset field.
 */
    /**
     * Message with five scalar fields numbered 1 to 5. The setter fields must stay in step across
     * clear, computeSerializedSize, writeTo and mergeFrom.
     */
    final class JmBillLevelConf extends MessageNano {
        private static volatile JmBillLevelConf[] _emptyArray;
        public int level;
        public String iconUrl;
        public int nextNum;
        public String zoneIconUrl;
        public int iconUrlNum;

        public JmBillLevelConf() {
            clear();
        }

        /**
         * Returns one shared zero-length array. Sharing works because an empty array has no
         * elements to change.
         */
        public static JmBillLevelConf[] emptyArray() {
            // 懒汉式单例
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so two threads racing past the first check
                    // still create only one array. The volatile field makes the finished array
                    // visible to other threads.
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillLevelConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete buffer. MessageNano.mergeFrom rejects input that stops on an end-group
         * tag instead of the end of data.
         */
        public static JmBillLevelConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillLevelConf(), data);
        }

        public static JmBillLevelConf parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream ends or an end-group tag arrives, so it can also be used on a
            // nested or group-delimited stream.
            return new JmBillLevelConf().mergeFrom(input);
        }

        /**
         * Resets every field to its wire default. String fields become "" rather than null,
         * because computeSerializedSize and writeTo call equals on them and would throw on null.
         */
        public JmBillLevelConf clear() {
            level = 0;
            iconUrl = "";
            nextNum = 0;
            zoneIconUrl = "";
            iconUrlNum = 0;
            // Marks the cached size as stale, so the next getSerializedSize recomputes it instead
            // of reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.level != 0) {
                // A negative int32 is sign-extended to a 10-byte varint. For example, level = -1
                // costs 1 tag byte plus 10 bytes, while level = 5 costs 2 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
            }
            if (this.nextNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.nextNum);
            }
            if (!this.zoneIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.zoneIconUrl);
            }
            if (this.iconUrlNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.iconUrlNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.level != 0) {
                output.writeInt32(1, this.level);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(2, this.iconUrl);
            }
            if (this.nextNum != 0) {
                output.writeInt32(3, this.nextNum);
            }
            if (!this.zoneIconUrl.equals("")) {
                output.writeString(4, this.zoneIconUrl);
            }
            if (this.iconUrlNum != 0) {
                output.writeInt32(5, this.iconUrlNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillLevelConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges into the current values rather than resetting them. Scalars present in the
            // input overwrite; absent ones keep whatever was there before.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so re-serializing drops them.
                        // A false return means an end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Each tag is (field number << 3) | wire type. For example, 8 = field 1
                    // varint, 18 = field 2 length-delimited, and 40 = field 5 varint.
                    case 8: {
                        this.level = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.iconUrl = input.readString();
                        break;
                    }
                    case 24: {
                        this.nextNum = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.zoneIconUrl = input.readString();
                        break;
                    }
                    case 40: {
                        this.iconUrlNum = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with 23 fields: scalars, strings, an int-keyed map (15) and two repeated message
     * fields (17, 19). Every string field must be non-null before size or write is called.
     */
    final class JmBillSkillConf extends MessageNano {
        private static volatile JmBillSkillConf[] _emptyArray;
        public String unitName;
        public int id;
        public String name;
        public String linearStartColor;
        public String linearEndColor;
        public int giftId;
        public int giftNum;
        public int maxNum;
        public int serviceTime;
        public int status;
        public String textUncheckColor;
        public String textCheckedColor;
        public String borderUncheckColor;
        public String borderCheckedColor;
        public Map<Integer, JmBillSkillNewPrice> newPrice;
        public String iconUrl;
        public JmBillSkillLevel[] levels;
        public boolean needLevelCheck;
        public JmBillSkillPrice[] prices;
        public boolean newPlayerBill;
        public int sort;
        public String closedIconUrl;
        public String cardBackgroundUrl;

        public JmBillSkillConf() {
            clear();
        }

        public static JmBillSkillConf[] emptyArray() {
            // 懒汉式单例
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillConf(), data);
        }

        public static JmBillSkillConf parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillConf().mergeFrom(input);
        }

        public JmBillSkillConf clear() {
            id = 0;
            name = "";
            linearStartColor = "";
            linearEndColor = "";
            giftId = 0;
            giftNum = 0;
            maxNum = 0;
            serviceTime = 0;
            unitName = "";
            status = 0;
            textUncheckColor = "";
            textCheckedColor = "";
            borderUncheckColor = "";
            borderCheckedColor = "";
            // The map stays null until the first entry is parsed. A null map writes nothing.
            newPrice = null;
            iconUrl = "";
            // Starts from the shared empty array, so no element array is allocated per instance
            // until data arrives.
            levels = JmBillSkillLevel.emptyArray();
            needLevelCheck = false;
            prices = JmBillSkillPrice.emptyArray();
            newPlayerBill = false;
            sort = 0;
            closedIconUrl = "";
            cardBackgroundUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!linearStartColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, linearStartColor);
            }
            if (!linearEndColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, linearEndColor);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, giftId);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, giftNum);
            }
            if (maxNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, maxNum);
            }
            if (serviceTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, serviceTime);
            }
            if (!unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, unitName);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, status);
            }
            if (!textUncheckColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, textUncheckColor);
            }
            if (!textCheckedColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, textCheckedColor);
            }
            if (!borderUncheckColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, borderUncheckColor);
            }
            if (!borderCheckedColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, borderCheckedColor);
            }

            if (this.newPrice != null) {
                // The arguments are field 15, key type int32 and value type message, using
                // InternalNano's type codes 5 and 11. Each entry is sized as its own nested
                // message.
                size += InternalNano.computeMapFieldSize(this.newPrice, 15, 5, 11);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, iconUrl);
            }
            // A null array is tolerated here, and null elements are skipped, both in sizing and in
            // writeTo.
            if (levels != null && levels.length > 0) {
                for (int i = 0; i < levels.length; i++) {
                    JmBillSkillLevel element = levels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(17, element);
                    }
                }
            }
            if (needLevelCheck) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, needLevelCheck);
            }
            if (this.prices != null && this.prices.length > 0) {
                for (int i = 0; i < this.prices.length; i++) {
                    JmBillSkillPrice element = this.prices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (newPlayerBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, newPlayerBill);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.sort);
            }
            if (!this.closedIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.closedIconUrl);
            }
            if (!this.cardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.cardBackgroundUrl);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!linearStartColor.equals("")) {
                output.writeString(3, linearStartColor);
            }
            if (!linearEndColor.equals("")) {
                output.writeString(4, linearEndColor);
            }
            if (giftId != 0) {
                output.writeInt32(5, giftId);
            }
            if (giftNum != 0) {
                output.writeInt32(6, giftNum);
            }
            if (maxNum != 0) {
                output.writeInt32(7, maxNum);
            }
            if (serviceTime != 0) {
                output.writeInt32(8, serviceTime);
            }
            if (!unitName.equals("")) {
                output.writeString(9, unitName);
            }
            if (status != 0) {
                output.writeInt32(10, status);
            }
            if (!textUncheckColor.equals("")) {
                output.writeString(11, textUncheckColor);
            }
            if (!textCheckedColor.equals("")) {
                output.writeString(12, textCheckedColor);
            }
            if (!borderUncheckColor.equals("")) {
                output.writeString(13, borderUncheckColor);
            }
            if (!borderCheckedColor.equals("")) {
                output.writeString(14, borderCheckedColor);
            }

            // Must pass the same field number and types as computeMapFieldSize, or the computed
            // size will not match the bytes written.
            if (this.newPrice != null) {
                InternalNano.serializeMapField(output, this.newPrice, 15, 5, 11);
            }
            if (!iconUrl.equals("")) {
                output.writeString(16, iconUrl);
            }
            if (levels != null && levels.length > 0) {
                for (int i = 0; i < levels.length; i++) {
                    JmBillSkillLevel element = levels[i];
                    if (element != null) {
                        output.writeMessage(17, element);
                    }
                }
            }
            if (needLevelCheck) {
                output.writeBool(18, needLevelCheck);
            }
            if (this.prices != null && this.prices.length > 0) {
                for (int i = 0; i < this.prices.length; i++) {
                    JmBillSkillPrice element = this.prices[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (newPlayerBill) {
                output.writeBool(20, newPlayerBill);
            }
            if (this.sort != 0) {
                output.writeInt32(21, this.sort);
            }
            if (!this.closedIconUrl.equals("")) {
                output.writeString(22, this.closedIconUrl);
            }
            if (!this.cardBackgroundUrl.equals("")) {
                output.writeString(23, this.cardBackgroundUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkillConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Fetched once per merge and used to create the map when the first entry is read into
            // a null newPrice.
            MapFactories.MapFactory p_mapFactory = MapFactories.getMapFactory();

            while (true) {
                int tag = input.readTag();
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
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        linearStartColor = input.readString();
                        break;
                    }
                    case 34: {
                        linearEndColor = input.readString();
                        break;
                    }
                    case 40: {
                        giftId = input.readInt32();
                        break;
                    }
                    case 48: {
                        giftNum = input.readInt32();
                        break;
                    }
                    case 56: {
                        maxNum = input.readInt32();
                        break;
                    }
                    case 64: {
                        serviceTime = input.readInt32();
                        break;
                    }
                    case 74: {
                        unitName = input.readString();
                        break;
                    }
                    case 80: {
                        // only the known enum values 0 and 1 are accepted
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1: {
                                status = value;
                                break;
                            }
                            // Any other value is read and dropped. Status keeps its previous
                            // value, and the number is not kept as an unknown field.
                            default:
                                break;
                        }
                        break;
                    }
                    case 90: {
                        textUncheckColor = input.readString();
                        break;
                    }
                    case 98: {
                        textCheckedColor = input.readString();
                        break;
                    }
                    case 106: {
                        borderUncheckColor = input.readString();
                        break;
                    }
                    case 114: {
                        borderCheckedColor = input.readString();
                        break;
                    }

                    // 122 = (15 << 3) | 2, one length-delimited map entry. A map with several
                    // entries arrives as several such tags.
                    case 122:
                        // Inside each entry, the key uses tag 8 (field 1 varint) and the value
                        // uses tag 18 (field 2 length-delimited). When a key repeats, the later
                        // entry replaces the earlier one.
                        this.newPrice = InternalNano.mergeMapEntry(input, this.newPrice, p_mapFactory, 5, 11, new JmBillSkillNewPrice(), 8, 18);
                        break;
                    case 130: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 138: {
                        // Counts how many consecutive tag-138 entries follow, then rewinds so they
                        // can be read in the loop below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        // Appends rather than replaces. For example, 2 existing levels plus 3 on
                        // the wire give a new array of 5, with indices 2 to 4 filled.
                        int i = this.levels == null ? 0 : this.levels.length;
                        JmBillSkillLevel[] newArray = new JmBillSkillLevel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.levels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmBillSkillLevel();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next element, which the count above
                            // guarantees is another 138.
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever field follows.
                        newArray[i] = new JmBillSkillLevel();
                        input.readMessage(newArray[i]);
                        this.levels = newArray;
                        break;
                    }
                    case 144: {
                        needLevelCheck = input.readBool();
                        break;
                    }
                    case 154: {
                        // Same append-and-count scheme as levels, for field 19 (tag 154 = (19 <<
                        // 3) | 2).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.prices == null ? 0 : this.prices.length;
                        JmBillSkillPrice[] newArray = new JmBillSkillPrice[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmBillSkillPrice();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmBillSkillPrice();
                        input.readMessage(newArray[i]);
                        this.prices = newArray;
                        break;
                    }
                    case 160: {
                        newPlayerBill = input.readBool();
                        break;
                    }
                    case 168: {
                        this.sort = input.readInt32();
                        break;
                    }
                    case 178: {
                        this.closedIconUrl = input.readString();
                        break;
                    }
                    case 186: {
                        this.cardBackgroundUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }
}
