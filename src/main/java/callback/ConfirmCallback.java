package callback;

/**
 * Called when the user confirms a dialog. Cancelling does not call it.
 */
public interface ConfirmCallback {

    void onConfirm();
}
