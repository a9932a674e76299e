/*
 * Reply for a phone's access screen: the full account list and, separately, the sids already
 * authorised. Marking each account therefore means checking its sid against authAccountIdList.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

/**
 * The team's accounts together with the sids of those already given access to one phone.
 */
public class ContainerAccountListBean implements Serializable {

    private List<AccountListBean> accountList;
    /**
     * Sids (AccountListBean.sid) of the accounts that have access.
     */
    private List<String> authAccountIdList;

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    public List<String> getAuthAccountIdList() {
        return authAccountIdList;
    }
}
