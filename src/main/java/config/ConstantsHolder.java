/*
 * Holds two shared mutable static strings that start out empty.
 */
package config;

public class ConstantsHolder {
    public static String primary = "";
    public static String secondary = "";
}
