package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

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
}
