/*
 * View contract with a single finish call, used after a successful login.
 */
package password;

public interface PasswordResetView {
    void finish();
}
