// Stand-in for the pre-AndroidX support library's Fragment, which arouter-api and arouter-compiler
// look up by name; the app's fragments are androidx ones, so no route ever makes one.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    /**
     * Drops its arguments, unlike the support library's Fragment, which keeps them for
     * getArguments().
     */
    public void setArguments(Bundle args) {
    }
}
