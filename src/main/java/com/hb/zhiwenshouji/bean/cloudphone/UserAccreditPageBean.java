/*
 * Holds a total count and a list of UserAccreditBean items. total is stored on its own and is
 * never derived from the list size, so the two values can differ.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class UserAccreditPageBean implements Serializable {

    /**
     * total : 1
     * list : [{"name":"...","userId":"1554956591457"}]
     */

    private int total;
    private List<UserAccreditBean> list;

    public int getTotal() {
        return total;
    }

    public List<UserAccreditBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<UserAccreditBean> list) {
        this.list = list;
    }
}
