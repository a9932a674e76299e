// Stand-in for the customer-chat SDK under its other name (contact.ContactOpener), which can't be
// had here: the members HomeFragment and ConnectPhoneDialog call, passed to chat.ContactOpener so
// that both names share one chat window.
package contact;

import android.content.Context;

public final class ContactOpener {

    private ContactOpener() {
    }

    public static void init(Context context, String chatUrl) {
        chat.ContactOpener.init(context, chatUrl);
    }

    public static void open(Context context, String chatUrl) {
        chat.ContactOpener.open(context, chatUrl);
    }
}
