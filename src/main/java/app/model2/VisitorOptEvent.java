package app.model2;

import pb.nano.JmUserExt;

/**
 * Result of an operation on a visitor entry: the server's answer, the operation type and the
 * position of the entry in the list it was started from.
 */
public class VisitorOptEvent {
    private final JmUserExt.JmVisitorOptRes result;
    private final int opt;
    private final int source;

    public VisitorOptEvent(JmUserExt.JmVisitorOptRes result, int opt, int source) {
        this.result = result;
        this.opt = opt;
        this.source = source;
    }

    public JmUserExt.JmVisitorOptRes getResult() {
        return result;
    }

    public int getOpt() {
        return opt;
    }

    public int getSource() {
        return source;
    }
}
