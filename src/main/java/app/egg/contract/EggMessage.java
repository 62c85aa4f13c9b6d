/*
 * Pairs an int code with a text message, both set by the constructor and kept in public fields.
 */
package app.egg.contract;

public class EggMessage {
    public int code;
    public String message;

    public EggMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
