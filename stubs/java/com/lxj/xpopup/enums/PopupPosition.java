// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this app calls. Side of the anchor view a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * XPopup's enum also has Left, Right and Top.
     */
    Bottom
}
