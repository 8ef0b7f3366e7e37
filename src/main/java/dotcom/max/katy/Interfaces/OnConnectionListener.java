/*
 * Receives a connection attempt's outcome, either a boolean flag or an error message.
 */
package dotcom.max.katy.Interfaces;

public interface OnConnectionListener {
    void onConnectionSuccessful(boolean connected);

    void onConnectionFailed(String errorMessage);
}
