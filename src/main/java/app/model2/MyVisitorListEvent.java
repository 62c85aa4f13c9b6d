package app.model2;

import java.util.List;

import pb.nano.JmCommonExt;

/**
 * The pages the user visited, as loaded from the server.
 */
public class MyVisitorListEvent {
    private final List<JmCommonExt.JmVisitorInfo> list;

    public MyVisitorListEvent(List<JmCommonExt.JmVisitorInfo> list) {
        this.list = list;
    }

    public List<JmCommonExt.JmVisitorInfo> getList() {
        return list;
    }
}
