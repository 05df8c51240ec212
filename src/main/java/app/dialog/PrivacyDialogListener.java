package app.dialog;

/**
 * This interface helps to listen to dialog events
 */
public interface PrivacyDialogListener {

    /**
     * This method provides information about the dismissal of the dialog box
     */
    void onPrivacyDialogDismiss();

    /**
     * This method is called when the dialog box is shown
     */
    void onPrivacyDialogShow();
}
