/*
 * Single-method contract that answers a yes-or-no condition when asked.
 */
package util.condition;

public interface ConditionChecker {
  boolean check();
}
