package app.model2;

/**
 * Result of changing the birthday: success and the new birthday ("" on failure).
 */
public class ModifyBirthdayResponse {
    private final boolean success;
    private final String birthday;

    public ModifyBirthdayResponse(boolean success, String birthday) {
        this.success = success;
        this.birthday = birthday;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBirthday() {
        return birthday;
    }
}
