package refresh;

/**
 * Utility class to keep track of the current position of a view.
 */
public class OffsetTracker {

  public int offset = 0;

  public boolean isAboveStart() {
    return offset < 0;
  }

  public boolean isBelowStart() {
    return offset > 0;
  }

  /**
   * True only past -refreshTrigger, e.g. trigger 80 needs offset -81 or lower.
   */
  public boolean isBeyond(int refreshTrigger) {
    return offset < -refreshTrigger;
  }

  public void addOffset(int delta) {
    offset += delta;
  }

}
