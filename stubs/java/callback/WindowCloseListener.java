// Stand-in for the customer-chat SDK's window callback (callback.WindowCloseListener), which can't
// be had here: told when the chat window has closed.
package callback;

public interface WindowCloseListener {
    void onClose();
}
