/*
 * Runnable that must supply a tag for the executor's logs and reports, plus a long-running flag
 * that defaults to false.
 */
package app.executor;

import androidx.annotation.NonNull;

public abstract class Task implements  Runnable {

    @NonNull
    public abstract String getTag();

    public boolean isKeep() {return false;}

}
