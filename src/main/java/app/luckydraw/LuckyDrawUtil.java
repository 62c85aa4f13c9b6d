/*
 * Declares a lucky-draw helper class with no fields or methods.
 */
package app.luckydraw;

public class LuckyDrawUtil {
}
