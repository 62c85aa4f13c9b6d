/*
 * Contract with three hooks for high, medium and low priority work.
 */
package com.renvovia.app.initial.future;

public interface IFutureTaskPriority {
    void highPriority();
    void mediumPriority();
    void lowPriority();
}
