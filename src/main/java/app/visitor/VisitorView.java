/*
 * Callbacks a visitor screen implements to show visitor stats, both visitor lists and the result
 * code of a visitor action.
 */
package app.visitor;

import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;

public interface VisitorView {
    void setVisitorStat(JmUserExt.JmVisitorStatRes stat);
    void setVisitorOptResult(int code, int opt, int source);
    void setVisitorList(List<JmCommonExt.JmVisitorInfo> data, long timeout);
    void setMyVisitorList(List<JmCommonExt.JmVisitorInfo> data);
}
