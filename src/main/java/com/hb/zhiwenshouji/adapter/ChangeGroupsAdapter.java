/*
 * Reuses PhoneAllAdapter's binding unchanged and only supplies the item_change_groups row layout.
 */
package com.hb.zhiwenshouji.adapter;

import com.hb.zhiwenshouji.R;

/**
 * ClassName: ChangeGroupsAdapter.
 * Description: 可移入的分组: the rows of PhoneAllAdapter in item_change_groups.
 */
public class ChangeGroupsAdapter extends PhoneAllAdapter {

    public ChangeGroupsAdapter() {
        super(R.layout.item_change_groups);
    }
}
