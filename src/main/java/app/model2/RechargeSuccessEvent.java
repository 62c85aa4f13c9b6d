package app.model2;

/**
 * Posted when a recharge succeeded, with the type of the dialog it was made from.
 */
public class RechargeSuccessEvent {

    private final int dialogType;

    public RechargeSuccessEvent(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getDialogType() {
        return dialogType;
    }
}
