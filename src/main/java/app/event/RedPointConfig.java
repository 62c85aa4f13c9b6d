/*
 * Holds one public, non-final static string, so any caller can reassign it.
 */
package app.event;

public class RedPointConfig {

    public static String redPointTag = "RED_POINT_TAG"; //小红点的tag
}
