/*
 * Base for protobuf-nano remote calls. getBody wraps the subclass's encoded request in a
 * ServantPacket naming target object, function and headers. onReadResponse unwraps a
 * ServantResponse, gives its opt map to onReadContext, turns a nonzero ret into MarsError and lets
 * the subclass decode the inner bytes. The host is one static value shared by every instance
 * unless getServiceHost is overridden.
 */
package servant;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.VolleyError;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.data.exception.MarsError;
import com.tencent.mars.xlog.Log;

import app.log.Logger;
import event.EventBus;
import network.NetworkRequest;
import network.ResponseBytes;
import request.Cancellable;
import request2.CachedRequest;
import task.PrioritizedTask;

import java.util.Map;

/**
 * 基础数据请求
 * Request 写为抽象类
 */
public abstract class ServantRequest<Req extends MessageNano, Rsp extends MessageNano> extends Cancellable<Rsp> implements NetworkRequest {

    private static final String PROTOCOL_CONTENT_TYPE = "application/protobuf/base64";

    private Req mReq;
    /**
     * 响应体proto实例
     */
    private Rsp mRspProxy;

    /**
     * Read when the body is built, so setServantHost also affects requests created earlier but not
     * yet sent.
     */
    private static String sServantHost = "";


    /**
     * Defaults to short link only; preferChannel always leaves exactly one of the two flags true.
     */
    private boolean mShortLinkSupport = true;
    private boolean mLongLinkSupport = false;


    private long mContext;

    public ServantRequest(Req req) {
        // getRspProxy runs before the subclass's constructor body and field initializers, so its
        // override must not rely on subclass instance fields.
        mRspProxy = getRspProxy();
        mReq = req;
    }

    public static String getServantHost() {
        return sServantHost;
    }

    public static void setServantHost(String servantHost) {
        ServantRequest.sServantHost = servantHost;
    }

    /**
     * 设置请求可通过长连道发生和接受
     * 默认情况下，短连
     */
    public ServantRequest preferChannel(boolean flag) {
        mShortLinkSupport = !flag;
        mLongLinkSupport = flag;
        return this;
    }

    @Override
    public boolean shortLinkSupport() {
        return mShortLinkSupport;
    }

    @Override
    public boolean longLinkSupport() {
        return mLongLinkSupport;
    }

    public ServantRequest setContext(long context) {
        Logger.infoFormatted(this, "setContext %d", context);
        mContext = context;
        return this;
    }

    @Override
    public void onError(DataException exception, PrioritizedTask<?, ?> task) {
        // A Volley-caused failure still carrying code 0 is given -1 before delivery.
        if (exception.getCause() instanceof VolleyError && exception.getErrorCode() == 0) {
            exception.setErrorCode(-1);
        }
        // The flag passed on is false only when the failing task is a CachedRequest.
        doDeliverError(exception, !(task instanceof CachedRequest));
    }

    /**
     * 编码请求体，以二进制数组返回
     */
    public abstract byte[] encodeBody() throws Exception;

    @Override
    public String getCacheKey() {
        // Keyed by function name alone, so instances with the same getFuncName but different
        // requests share one cache key.
        return getFuncName();
    }

    /**
     * 不需要
     */
    @Override
    public int getCmdId() {
        return -1;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /**
     * 生成一个proto原型
     *
     * @return 生成一个原型
     */
    public abstract Rsp getRspProxy();

    /**
     * 返回响应体类型
     *
     * @return 返回响应体的类
     */
    @Override
    public Class<? extends Rsp> getResponseType() {
        if (mRspProxy == null) {
            return null;
        }
        // Uses the prototype's runtime class, or null when getRspProxy returned null.
        return (Class<? extends Rsp>) mRspProxy.getClass();
    }

    public Req getRequest() {
        return mReq;
    }

    /**
     * Overriding this changes the obj prefix in getBody and toString for one request type.
     */
    public String getServiceHost() {
        return getServantHost();
    }

    /**
     * 对应服务器端的远程接口名称
     *
     * @return 远程接口名
     */
    public abstract String getServantName();

    /**
     * 远程函数名
     */
    public abstract String getFuncName();

    /**
     * 如果每个请求中的函数名都有固定的头结构，可以定义为常量。
     */
    public String getFuncHost() {
        return "";
    }

    /**
     * 解析响应包，ret非0时抛出MarsError
     */
    @Override
    public Rsp onReadResponse(ResponseBytes response) throws DataException {
        try {
            Logger.debug(this, "onReadResponse");
            // A null response or null body data fails with -1.
            if (response == null || response.body.data == null) {
                Logger.error(this, "rsp data is null");
                throw new MarsError(-1, "请求异常(-1)");
            }
            // The envelope is decoded first; its rsp field holds the inner bytes for
            // readResponseFromUniPacket.
            ServantResponse rsp = MessageNano.mergeFrom(new ServantResponse(), response.body.data);
            Map<String, String> opt = rsp.opt;
            if (opt != null) {
                // opt is handled before ret is checked, so onReadContext also sees options from
                // error responses.
                onReadContext(opt);
            }
            if (rsp.ret != 0) {
                //返回自定义错误信息
                throw new MarsError(rsp.ret, rsp.desc);
            }
            // This inner decode sits inside the try, so its InvalidProtocolBufferNanoException
            // also becomes MarsError -1.
            return readResponseFromUniPacket(rsp.rsp);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.errorFormatted(this, "decode error:%s", e.getMessage());
            throw new MarsError(-1, "请求异常(-1)");
        }
    }

    public void onReadContext(Map<String, String> opt) {

    }

    public abstract Rsp readResponseFromUniPacket(byte[] uniPacket) throws InvalidProtocolBufferNanoException;

    @Override
    public byte[] getBody() {
        byte[] res = null;
        try {
            ServantPacket packet = new ServantPacket();
            // obj stays unset when the servant name is empty; otherwise host svc and servant User
            // give svc.User.
            if (!TextUtils.isEmpty(getServantName())) {
                packet.obj = String.format("%s.%s", getServiceHost(), getServantName());
            }
            // funcHost is joined with no separator, so the default empty prefix and getInfo give
            // getInfo.
            packet.func = String.format("%s%s", getFuncHost(), getFuncName());
            packet.req = encodeBody();
            // A null encoding is sent as an empty request instead of failing.
            if (packet.req == null) {
                packet.req = new byte[0];
            }
            packet.opt = getHeaders();
            // The array is sized to the exact serialized length, so writeTo fills it completely.
            int size = packet.getSerializedSize();
            byte[] packetResult = new byte[size];
            CodedOutputByteBufferNano stream = CodedOutputByteBufferNano.newInstance(packetResult);
            packet.writeTo(stream);
            res = packetResult;

        } catch (Exception e) {
            // Any failure, including from encodeBody, is logged and posted to EventBus, and the
            // request body becomes an empty array instead of an exception.
            e.printStackTrace();
            Log.e("request.log", e.getMessage());
            EventBus.postError(e, "send request fail: getBody error");
            res = new byte[]{};
        }
        return res;
    }

    public String requestToString(Req req) {
        return String.valueOf(req);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Host and a dot are printed before the servant name even when that name is empty.
        builder.append("url = ")
                .append(getUrl())
                .append(", servantName = ")
                .append(getServiceHost() + ".").append(getServantName())
                .append(", funcHost = ")
                .append(getFuncHost())
                .append(", funcName = ")
                .append(getFuncName())
                .append(", long = ")
                .append(longLinkSupport());
        Req request = getRequest();
        if (null != request) {
            builder.append("\nrequest --- ")
                    .append(requestToString(request));
        }
        builder.append("\n[addr:").append(super.toString()).append("]");
        return builder.toString();
    }
}
