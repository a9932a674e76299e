// Stand-in for the Toaster library (com.hjq.toast), which no registry here serves: only the
// members this app calls. A toast style builds the toast's view.
package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

/**
 * Only createView exists here, with no gravity or offsets, and Toaster always centres.
 */
public interface IToastStyle {

    /** Returns a TextView, or a view holding a TextView with the id android.R.id.message. */
    View createView(Context context);
}
