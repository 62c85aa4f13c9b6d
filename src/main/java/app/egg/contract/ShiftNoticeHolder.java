/*
 * Holds one shift notice in a public field. There is no getter, so callers read the field.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a shift notice.
public class ShiftNoticeHolder {
    public JmCrackEggExt.JmCrackEggShiftNotice notice;

    public ShiftNoticeHolder(JmCrackEggExt.JmCrackEggShiftNotice notice) {
        this.notice = notice;
    }
}
