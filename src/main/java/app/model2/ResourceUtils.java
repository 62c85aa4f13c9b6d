package app.model2;

import java.util.List;

import pb.nano.JmCommonExt;

/**
 * Posted with a loaded page of visitors and the long value that goes with it to the visitor view.
 */
public class ResourceUtils {

    private final List<JmCommonExt.JmVisitorInfo> list;
    private final long timeout;

    public ResourceUtils(List<JmCommonExt.JmVisitorInfo> list, long timeout) {
        this.list = list;
        this.timeout = timeout;
    }

    public List<JmCommonExt.JmVisitorInfo> getList() {
        return list;
    }

    public long getTimeout() {
        return timeout;
    }
}
