package app.dialog.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Privilege type codes (JmEffect.typeCode, privilegeTypeCode) shared by the privilege shop, the
 * chair effects and the chat rows.
 *
 * The codes whose meaning the callers show are: "1" avatar frame, "2" and "22" entry effects,
 * "3" seat effect, "20" and "21" name and chat decorations. A pretty ID (a special short user id
 * drawn on a badge) has one code per id length; those are the codes listed here.
 * Assumption: the server's pretty-ID codes are "4" to "8"; no caller names them, so this list must
 * be checked against the server's privilege configuration.
 */
public final class PrivilegeConstants {

    public static final List<String> PRIVILEGE_PRETTY_IDS_CODE =
            Collections.unmodifiableList(Arrays.asList("4", "5", "6", "7", "8"));

    private PrivilegeConstants() {
    }
}
