/*
 * Callback for a credentials request: account and token on success, message otherwise.
 */
package app.ignite.callbacks;

public interface CredentialsRequestListener {

    void onCredentialsRequestSuccess(String account, String token);

    void onCredentialsRequestFailed(String message);
}
