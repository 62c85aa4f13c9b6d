/*
 * Read-only holder of a payment order result: every field is a private String that can only be
 * read through its getter, and toString prints all sixteen fields. Nothing here parses or checks
 * the codes, so comparing them with success values, or reading the error fields, is left to the
 * caller.
 */
package com.tellalor.sing.core.pay.api.bean;

public class PayOrder {
    /**
     * Request-level status and message, kept separately from ResultCode and the ErrCode pair
     * below.
     */
    private String ReturnCode;
    private String ReturnMsg; // 请求错误信息

    private String AppId;
    private String MCHId;
    private String DeviceInfo;
    private String NonceStr;
    private String Sign;
    /**
     * Result-level status; ErrCode and ErrCodeDes sit beside it as raw text.
     */
    private String ResultCode;
    private String ErrCode;
    private String ErrCodeDes;
    private String PrepayId;
    private String TradeType;
    /**
     * Both URL fields are plain strings with no validation; either may be null if the source did
     * not supply it.
     */
    private String CodeURL;
    private String MWebURL;
    private String PackageValue;
    /**
     * Kept as text rather than a number, so callers that need arithmetic must parse it themselves.
     */
    private String TimeStamp;

    public String getAppId() {
        return AppId;
    }

    public String getCodeURL() {
        return CodeURL;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrCodeDes() {
        return ErrCodeDes;
    }

    public String getMCHId() {
        return MCHId;
    }

    public String getMWebURL() {
        return MWebURL;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getPackageValue() {
        return PackageValue;
    }

    public String getPrepayId() {
        return PrepayId;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public String getSign() {
        return Sign;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public String getTradeType() {
        return TradeType;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order. Null fields print as the word null, and
        // Sign and NonceStr are printed as they are, so anything logging this object writes them
        // out too.
        return "PayOrder{" +
                "ReturnCode='" + ReturnCode + '\'' +
                ", ReturnMsg='" + ReturnMsg + '\'' +
                ", AppId='" + AppId + '\'' +
                ", MCHId='" + MCHId + '\'' +
                ", DeviceInfo='" + DeviceInfo + '\'' +
                ", NonceStr='" + NonceStr + '\'' +
                ", Sign='" + Sign + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", ErrCode='" + ErrCode + '\'' +
                ", ErrCodeDes='" + ErrCodeDes + '\'' +
                ", PrepayId='" + PrepayId + '\'' +
                ", TradeType='" + TradeType + '\'' +
                ", CodeURL='" + CodeURL + '\'' +
                ", MWebURL='" + MWebURL + '\'' +
                ", PackageValue='" + PackageValue + '\'' +
                ", TimeStamp='" + TimeStamp + '\'' +
                '}';
    }
}
