/*
 * Mutable holder for a single name string, read back through getName().
 */
package player.effect;

public class NameHolder {
  public String name;

  public NameHolder(String str) {
    this.name = str;
  }
  public String getName() {
    return this.name;
  }
}
