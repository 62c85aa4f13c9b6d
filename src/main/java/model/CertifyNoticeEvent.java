package model;

/**
 * The server's notice that the user must certify (verify) the account: the text to show, the
 * buttons to offer and the notice type.
 */
public class CertifyNoticeEvent {

    private final String msg;
    /** The button kinds to show, as the server lists them. */
    private final int[] buttonStyle;
    private int noticeType;

    public CertifyNoticeEvent(String msg, int[] buttonStyle) {
        this.msg = msg;
        this.buttonStyle = buttonStyle;
    }

    public String getMsg() {
        return msg;
    }

    public int[] getButtonStyle() {
        return buttonStyle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }
}
