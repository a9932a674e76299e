/*
 * Pairs one url with a list of ContainerBean items, so a single url value can be grouped with
 * several containers; both fields stay null until their setters run.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class ScreenCapUrlMapBean implements Serializable {

    /**
     * url : screenshot image url
     * list : List<ContainerBean>
     */

    private String url;
    private List<ContainerBean> list;

    public List<ContainerBean> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }

    public void setList(List<ContainerBean> list) {
        this.list = list;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
