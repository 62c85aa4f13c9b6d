/*
 * Wraps one Model reference, set at construction and never checked for null.
 */
package app.model;

import data.Model;

public class ModelHolder {

    public Model model;

    public ModelHolder(Model m) {
        model = m;
    }

    public Model getModel() {
        return model;
    }
}
