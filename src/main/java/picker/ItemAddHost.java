/*
 * Contract for a component that accepts one OnItemAddListener through a setter.
 */
package picker;

import listener.OnItemAddListener;

public interface ItemAddHost {

    void setOnItemAddListener(OnItemAddListener listener);
}
