// Stand-in for the Toaster library (com.hjq.toast), which no registry here serves: only the
// members this app calls. Shows a plain android.widget.Toast on the main thread (a styled one
// centred); a new toast replaces the one still on screen.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.IToastStyle;

public final class Toaster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application application;
    private static IToastStyle style;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(int resId) {
        checkInit();
        CharSequence text;
        try {
            text = application.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(resId);
        }
        show(text);
    }

    public static void show(CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Context context = application;
        Toast toast = null;
        if (style != null) {
            View view = style.createView(context);
            TextView message = view instanceof TextView
                    ? (TextView) view : view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(text);
                toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
        }
        // Without setStyle this stub shows a plain system toast. The library's init instead
        // installs its black style when none is given, so its toasts are styled from the start.
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        }
        current = toast;
        toast.show();
    }
}
