/*
 * Runnable base whose subclasses share a public cancelled flag, initially false.
 */
package refresh;

public abstract class AutoScrollTask implements Runnable{

  public boolean cancelled = false;
}
