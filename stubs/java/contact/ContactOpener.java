// Stand-in for the customer-chat SDK (contact.ContactOpener), outside code that can't be had here:
// only open(), the member ConnectPhoneDialog calls. It keeps the chat address it was asked to open,
// which KefuActivity then shows; it opens no window itself.
package contact;

import android.content.Context;

public final class ContactOpener {

    /** The chat address of the last open() call, or null. */
    public static volatile String openedUrl;

    private ContactOpener() {
    }

    public static void open(Context context, String chatUrl) {
        openedUrl = chatUrl;
    }
}
