package app.model2;

/**
 * A recharge made from a recharge dialog succeeded; dialogType is the type the dialog was opened
 * with.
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
