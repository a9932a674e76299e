// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this app calls. The options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean hasShadowBg = true;
    public View atView;
}
