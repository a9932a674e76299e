package callback;

/**
 * Reports a choice made in a dialog to its host as an action code and a text argument. What the
 * text holds depends on the code: a name, an id, JSON or "".
 */
public interface ActionCallback {

    void onAction(int action, String data);

    /**
     * One-click new phone from OneClickPurchaseDialog: status 1, the chosen model id and the
     * dialog's option flag. Hosts that never open that dialog need not override it.
     */
    default void onQuickNew(int status, String model, boolean option) {
    }
}
