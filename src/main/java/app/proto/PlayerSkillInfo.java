package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each scalar field is skipped on output when it holds its default, and repeated price entries are
 * appended on input rather than replaced.
 */
public final  class PlayerSkillInfo extends MessageNano {

        public int skillId;// 技能ID
        /**
         * Written as field 2, and only when true.
         */
        public boolean isHighQuality;
        public String introText;// 介绍文本
        public int orderNum;// 排序
        public String introVoiceUrl;// 介绍语音URL
        public int introVoiceSec;// 介绍语音时长
        public String skillName;// 技能名称
        public SkillPrice[] pHomeSkillPrice;// 技能价格数组
        public float skillScore;  // 技能评分
        public int skillLevelId;  // 技能等级ID
        public int timbreId;// 音色ID
        public String playerSkillIconUrl;// 技能图标URL

        /**
         * Strings start as "" and the price array starts as a shared empty array. The size and
         * write methods call equals("") on every string, so the strings must stay non-null.
         */
        public PlayerSkillInfo() {
            this.skillId = 0;
            this.isHighQuality = false;
            this.introText = "";
            this.orderNum = 0;
            this.introVoiceUrl = "";
            this.introVoiceSec = 0;
            this.skillName = "";
            this.pHomeSkillPrice = SkillPrice.getEmptyArray();
            this.skillScore = 0f;
            this.skillLevelId = 0;
            this.timbreId = 0;
            this.playerSkillIconUrl = "";
            this.cachedSize = -1;
        }

        /**
         * Puts every field back to the constructor's defaults, so the instance can be reused for
         * another parse.
         */
        public PlayerSkillInfo reset() {
            this.skillId = 0;
            this.isHighQuality = false;
            this.introText = "";
            this.orderNum = 0;
            this.introVoiceUrl = "";
            this.introVoiceSec = 0;
            this.skillName = "";
            this.pHomeSkillPrice = SkillPrice.getEmptyArray();
            this.skillScore = 0f;
            this.skillLevelId = 0;
            this.timbreId = 0;
            this.playerSkillIconUrl = "";

            this.cachedSize = -1;
            return this;
        }

        /**
         * Each tag is field number << 3 | wire type. Unknown tags are skipped, and the method
         * returns on tag 0 or when a skip fails. Scalar fields keep the last value read.
         */
        @Override
        public PlayerSkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int i = input.readTag();
                switch (i) {
                    default:
                        if (!(WireFormatNano.parseUnknownField(input, i))) {
                            return this;
                        }
                        continue;
                    case 0:
                        return this;
                    case 8:
                        this.skillId = input.readInt32();
                        break;
                    case 16:
                        this.isHighQuality = input.readBool();
                        break;
                    // 26 = 3 << 3 | 2, which is field 3 with a length-delimited wire type; tags
                    // 42, 58 and 98 decode the same way for fields 5, 7 and 12.
                    case 26:
                        this.introText = input.readString();
                        break;
                    case 32:
                        this.orderNum = input.readInt32();
                        break;
                    case 42:
                        this.introVoiceUrl = input.readString();
                        break;
                    case 48:
                        this.introVoiceSec = input.readInt32();
                        break;
                    case 58:
                        this.skillName = input.readString();
                        break;
                    case 66: // pHomeSkillPrice字段为repeated
                        // Counts this entry plus the field-8 entries that follow it directly; the
                        // library call leaves the input where it was, so the loop below reads them
                        // again in order.
                        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int k;
                        if (this.pHomeSkillPrice == null)
                            k = 0;
                        else
                            k = this.pHomeSkillPrice.length;
                        // New entries are appended after any already present, so parsing twice
                        // into one object adds to the array. For example, with 2 existing prices
                        // and 3 incoming: j=3, k=2, and a 5-slot array takes the copies at 0-1 and
                        // new items at 2-4.
                        SkillPrice[] newArray = new SkillPrice[j + k];
                        if (k != 0)
                            System.arraycopy(this.pHomeSkillPrice, 0, newArray, 0, k);
                        // Each item except the last is followed by readTag, which consumes the
                        // repeated field-8 tag that comes before the next item. After the last
                        // item no tag is read, so the outer loop's readTag gets the next field.
                        for (; k < -1 + newArray.length; k++) {
                            newArray[k] = new SkillPrice();
                            input.readMessage(newArray[k]);
                            input.readTag();
                        }
                        newArray[k] = new SkillPrice();
                        input.readMessage(newArray[k]);
                        this.pHomeSkillPrice = newArray;
                        break;
                    // skillScore字段（float类型）
                    case 77:  // 9 << 3 | 5 (WIRETYPE_FIXED32)
                        this.skillScore = input.readFloat();
                        break;
                    // skillLevelId字段（int32类型）
                    case 80:  // 10 << 3 | 0 (WIRETYPE_VARINT)
                        this.skillLevelId = input.readInt32();
                        break;
                    // 88 = 11 << 3 | 0, a varint for field 11.
                    case 88:
                        this.timbreId = input.readInt32();
                        break;
                    case 98:
                        this.playerSkillIconUrl = input.readString();
                        break;
                }
            }
        }

        /**
         * Adds the encoded size of every field that would be written. The conditions mirror
         * writeTo one for one, so the result equals the byte count writeTo produces.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();


            if (this.skillId != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            if (this.isHighQuality)
                i += CodedOutputByteBufferNano.computeBoolSize(2, this.isHighQuality);
            if (!(this.introText.equals("")))
                i += CodedOutputByteBufferNano.computeStringSize(3, this.introText);
            if (this.orderNum != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(4, this.orderNum);
            if (!(this.introVoiceUrl.equals("")))
                i += CodedOutputByteBufferNano.computeStringSize(5, this.introVoiceUrl);
            if (this.introVoiceSec != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(6, this.introVoiceSec);
            if (!(this.skillName.equals("")))
                i += CodedOutputByteBufferNano.computeStringSize(7, this.skillName);
            // Each non-null price counts as its own field-8 entry with a tag, a length and a body;
            // null slots add nothing.
            if ((this.pHomeSkillPrice != null) && (this.pHomeSkillPrice.length > 0)) {
                int k = 0;
                while (k < this.pHomeSkillPrice.length) {
                    SkillPrice skillPrice = this.pHomeSkillPrice[k];
                    if (skillPrice != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(8, skillPrice);
                    k++;
                }
            }
            // 序列化skillScore（仅当不为0时写入）
            if (Float.floatToIntBits(this.skillScore) != Float.floatToIntBits(0f)) {
                i += CodedOutputByteBufferNano.computeFloatSize(9, this.skillScore);
            }

            // 序列化skillLevelId（仅当不为0时写入）
            if (this.skillLevelId != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(10, this.skillLevelId);
            }

            if (timbreId != 0) i += CodedOutputByteBufferNano.computeInt32Size(11, timbreId);
            if (!playerSkillIconUrl.equals("")) i += CodedOutputByteBufferNano.computeStringSize(12, playerSkillIconUrl);
            return i;
        }

        /**
         * Writes the fields in ascending field order 1 to 12, each only under the same condition
         * used for sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0)
                output.writeInt32(1, this.skillId);
            if (this.isHighQuality)
                output.writeBool(2, this.isHighQuality);
            if (!(this.introText.equals("")))
                output.writeString(3, this.introText);
            if (this.orderNum != 0)
                output.writeInt32(4, this.orderNum);
            if (!(this.introVoiceUrl.equals("")))
                output.writeString(5, this.introVoiceUrl);
            if (this.introVoiceSec != 0)
                output.writeInt32(6, this.introVoiceSec);
            if (!(this.skillName.equals("")))
                output.writeString(7, this.skillName);
            // Each non-null price is written as a separate field-8 message, which is the layout
            // the tag-66 branch of mergeFrom reads back.
            if ((this.pHomeSkillPrice != null) && (this.pHomeSkillPrice.length > 0)) {
                int j = 0;
                while (j < this.pHomeSkillPrice.length) {
                    SkillPrice skillPrice = this.pHomeSkillPrice[j];
                    if (skillPrice != null)
                        output.writeMessage(8, skillPrice);
                    j++;
                }
            }
            // 序列化skillScore（仅当不为0时写入）
            if (Float.floatToIntBits(this.skillScore) != Float.floatToIntBits(0f)) {
                output.writeFloat(9, this.skillScore);
            }

            // 序列化skillLevelId（仅当不为0时写入）
            if (this.skillLevelId != 0) {
                output.writeInt32(10, this.skillLevelId);
            }

            // 音色与图标
            if (timbreId != 0) output.writeInt32(11, timbreId);
            if (!playerSkillIconUrl.equals("")) output.writeString(12, playerSkillIconUrl);

            super.writeTo(output);
        }

    }
