package model;

/**
 * Result handed back to the game SDK as JSON: code 0 with a message on success, -1 on failure.
 */
public class SudJSONBaseNode {
    public int code;
    public String message;
}
