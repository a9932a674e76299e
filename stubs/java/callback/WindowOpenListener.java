// Stand-in for the customer-chat SDK's window callback (callback.WindowOpenListener), which can't
// be had here: told when the chat window has opened in its container.
package callback;

public interface WindowOpenListener {
    void onOpen();
}
