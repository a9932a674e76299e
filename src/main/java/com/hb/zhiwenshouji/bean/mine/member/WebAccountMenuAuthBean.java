/*
 * Recursive tree node: children holds nested nodes of the same type, so walking the tree needs
 * recursion or a stack, and a leaf may have null or empty children.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the function (menu) permission tree: a permission key (for example
 * "zw:container:connect") or a parent that groups such keys. checked says whether the account or
 * user group asked about holds it.
 */
public class WebAccountMenuAuthBean implements Serializable {

    private String id;
    private String name;
    private boolean checked;
    private List<WebAccountMenuAuthBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter: checked is the one field a caller can change once the node is populated.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<WebAccountMenuAuthBean> getChildren() {
        return children;
    }
}
