/*
 * Sorts AddFileBean items newest first by creation time; SelectPhotoActivity uses it to order the
 * merged image and video list.
 */
package com.hb.zhiwenshouji.activity;

import com.hb.select_file.bean.AddFileBean;

import java.util.Comparator;

public class CreateTimeComparator implements Comparator<AddFileBean> {
    public final SelectPhotoActivity activity; // Outer class reference

    public CreateTimeComparator(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(AddFileBean o1, AddFileBean o2) {
        long time1 = o1.getCreateTime();
        long time2 = o2.getCreateTime();
        // The arguments are swapped so larger times come first: for times 200 and 100,
        // Long.compare(100, 200) is negative and the 200 item is placed ahead.
        return Long.compare(time2, time1);
    }
}
