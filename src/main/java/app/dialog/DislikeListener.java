package app.dialog;

/**
 * This interface is responsible for handling user interaction with the dislike dialog
 */
public interface DislikeListener {

    /**
     * This method is triggered and provides the identifier of the dislike reason and additional information when the user selects a dislike reason
     */
    void onDislikeSelected(int id, String content);

    /**
     * This method is triggered when the dislike reason selection dialog box is displayed to the user
     */
    void onDislikeShow();

    /**
     * This method is triggered when it is detected that the user has dismissed the dialog box
     */
    void onDislikeDismiss();
}
