/*
 * Holds three values, object, func and request, each reachable under several names. Two setters
 * write object, three write func and five write request. The getters come in pairs:
 * getObject/getServiceName, getFunc/getFunctionName and getRequest/getData. Because the aliases
 * share one field, whichever setter runs last wins.
 */
package oss;

import java.util.HashMap;
import java.util.Map;

/**
 * What the server runs once an OSS upload is done: the servant object, its function, the
 * serialized request, and extra options sent along with the callback.
 */
public class OssUploadParams {

    private String object;
    private String func;
    private byte[] request;
    /**
     * Public and starts as an empty HashMap. getOptions returns this same map, so an entry put
     * through either path lands in one place.
     */
    public Map<String, Object> extraOpt = new HashMap<>();

    public String getObject() {
        return object;
    }

    public String getFunc() {
        return func;
    }

    public byte[] getRequest() {
        return request;
    }

    public String getServiceName() {
        return object;
    }

    public String getFunctionName() {
        return func;
    }

    public byte[] getData() {
        return request;
    }

    public Map<String, Object> getOptions() {
        return extraOpt;
    }

    public void setServantName(String object) {
        this.object = object;
    }

    public void setServiceName(String object) {
        this.object = object;
    }

    public void setFuncName(String func) {
        this.func = func;
    }

    public void setFunctionName(String func) {
        this.func = func;
    }

    public void setCallbackName(String func) {
        this.func = func;
    }

    public void setBody(byte[] request) {
        this.request = request;
    }

    public void setReqBody(byte[] request) {
        this.request = request;
    }

    public void setPayload(byte[] request) {
        this.request = request;
    }

    public void setReqData(byte[] request) {
        this.request = request;
    }

    public void setData(byte[] request) {
        this.request = request;
    }
}
