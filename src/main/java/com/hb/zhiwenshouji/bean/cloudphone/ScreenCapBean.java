/*
 * Wraps a list of screen capture results, one ScreenCapResultBean per entry; the list stays null
 * until setResult is called.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class ScreenCapBean implements Serializable {

    /**
     * result : [{"ctr_id":"...","screen":"..."}]
     */

    private List<ScreenCapResultBean> result;

    public List<ScreenCapResultBean> getResult() {
        return result;
    }

    public void setResult(List<ScreenCapResultBean> result) {
        this.result = result;
    }
}
