/*
 * Single-method contract that implementers use to report content scrollability.
 */
package refresh;

public interface ScrollChecker {

    /**
     * 是否可以滚动（不是在顶部）
     */
    boolean isScrollable();
}
