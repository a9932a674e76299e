// Stand-in for the customer-chat SDK (chat.ContactOpener, also called as contact.ContactOpener),
// which can't be had here: only the members this app calls. The chat window is a WebView on the
// online customer-service address the app passes (loaded as given) with a close button; it opens
// in the container the host sets, then reports onOpen, and closes on close() or its button,
// reporting onClose. startSession only records the visitor it is given.
package chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import callback.WindowCloseListener;
import callback.WindowOpenListener;

public final class ContactOpener {

    /** The visitor of the last startSession call. */
    public static final class Session {
        public final String userId, name, language, phone, email, title;
        public final String[] tags;

        Session(String userId, String name, String language, String phone, String email, String title, String[] tags) {
            this.userId = userId;
            this.name = name;
            this.language = language;
            this.phone = phone;
            this.email = email;
            this.title = title;
            this.tags = tags;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String url;
    private static Activity activity;
    private static ViewGroup container;
    private static View window;
    private static WindowOpenListener openListener;
    private static WindowCloseListener closeListener;
    private static Session session;

    private ContactOpener() {
    }

    /** Sets the chat address (the site's online customer-service value). */
    public static void init(Context context, String chatUrl) {
        url = chatUrl;
    }

    /** Sets the chat address for the window that opens next. */
    public static void open(Context context, String chatUrl) {
        url = chatUrl;
    }

    /** Binds the SDK to the activity that hosts the window. */
    public static void attach(Activity host) {
        closeWindow(false);
        activity = host;
        session = null;
    }

    /** The window opens in this view group once the calls in progress have returned. */
    public static void setContainer(View view) {
        container = (ViewGroup) view;
        MAIN.post(ContactOpener::openWindow);
    }

    public static void setOnOpenListener(WindowOpenListener listener) {
        openListener = listener;
    }

    public static void setOnCloseListener(WindowCloseListener listener) {
        closeListener = listener;
    }

    public static void startSession(String userId, String name, String language, String phone, String email,
                                    String title, String[] tags) {
        session = new Session(userId, name, language, phone, email, title, tags);
    }

    /** Nothing to do: the chat window starts no activity whose result it waits for. */
    public static void handleActivityResult(int requestCode, Intent data) {
    }

    /** Closes the window as its close button does. */
    public static void close() {
        closeWindow(true);
    }

    public static boolean isOpen() {
        return window != null;
    }

    public static Session getSession() {
        return session;
    }

    private static void openWindow() {
        if (activity == null || container == null || window != null || activity.isFinishing()) return;
        Context ctx = container.getContext();
        FrameLayout frame = new FrameLayout(ctx);
        WebView web = new WebView(ctx);
        if (url != null && !url.isEmpty()) web.loadUrl(url);
        frame.addView(web, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView closeButton = new TextView(ctx);
        closeButton.setText("\u2715");
        closeButton.setTextColor(Color.DKGRAY);
        closeButton.setTextSize(20);
        closeButton.setPadding(24, 24, 24, 24);
        closeButton.setContentDescription("close");
        closeButton.setOnClickListener(v -> close());
        frame.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        window = frame;
        if (openListener != null) openListener.onOpen();
    }

    private static void closeWindow(boolean report) {
        View w = window;
        window = null;
        if (w != null && w.getParent() instanceof ViewGroup) ((ViewGroup) w.getParent()).removeView(w);
        WindowCloseListener l = closeListener;
        if (report) {
            container = null;
            activity = null;
            openListener = null;
            closeListener = null;
        }
        if (report && w != null && l != null) l.onClose();
    }
}
