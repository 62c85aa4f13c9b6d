/*
 * Wraps one JmIndexExt.JmYoungModel value, set at construction and returned unchanged by
 * getYoungModel.
 */
package app.model2;

import pb.nano.JmIndexExt;

public class YoungModelHolder {
    public JmIndexExt.JmYoungModel youngModel;

    public YoungModelHolder(JmIndexExt.JmYoungModel youngModel) {
        this.youngModel = youngModel;
    }

    public JmIndexExt.JmYoungModel getYoungModel() {
        return youngModel;
    }
}
