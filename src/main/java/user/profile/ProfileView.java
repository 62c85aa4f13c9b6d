/*
 * Callbacks the profile presenter uses to refresh the name and the audit state.
 */
package user.profile;

public interface ProfileView {

    void modifyName();

    void setUserAudit();
}
