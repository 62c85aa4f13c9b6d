package app.model2;

/**
 * Result of changing the player's sex: success, the new sex (-1 on failure) and the error message.
 */
public class ModifySexResponse {
    private final boolean success;
    private final int sex;
    private final String message;

    public ModifySexResponse(boolean success, int sex, String message) {
        this.success = success;
        this.sex = sex;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getSex() {
        return sex;
    }

    public String getMessage() {
        return message;
    }
}
