package app.callback;

/**
 * Reports the outcome of the user-group dialogs as an action code and up to two texts (for
 * example the new name and remark); unused texts are "".
 */
public interface ResultCallback {

    void onResult(int action, String name, String remark);
}
