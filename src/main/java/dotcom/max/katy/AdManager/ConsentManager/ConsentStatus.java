/*
 * Callback pair through which ConsentManager reports a status label or an error message.
 */
package dotcom.max.katy.AdManager.ConsentManager;

public interface ConsentStatus {

    void ConsentSuccessfully(String status);
    void ConsentError(String message);

}
