/*
 * Builds the rows of the capacity breakdown from one CloudDriveBean and hands them to
 * CloudDriveCapacityAdapter. The bean is kept from construction until onCreate, which runs when
 * the popup is first built; only then are the recycler and adapter wired and the list filled. The
 * row order is fixed: one made-up row for the free capacity, then the bean's expansion items in
 * the order the bean holds them.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CloudDriveCapacityAdapter;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bubble under the drive's total capacity that breaks it down: the free capacity first, then
 * each expansion with its size and expiry date.
 */
public class CloudDriveCapacityPopup extends BubbleAttachPopupView {
    public Context context;
    public CloudDriveBean cloudDriveBean;
    public RecyclerView recyclerView;
    public CloudDriveCapacityAdapter adapter;

    public CloudDriveCapacityPopup(@NonNull Context context, CloudDriveBean cloudDriveBean) {
        super(context);
        this.context = context;
        this.cloudDriveBean = cloudDriveBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_cloud_drive_capacity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adapter = new CloudDriveCapacityAdapter();
        recyclerView = findViewById(R.id.capacityRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The free capacity is a row of its own with no expiry (expirationTime 0).
        List<CloudDiskExpandItem> rows = new ArrayList<>();
        // Only changeAmount is filled; every other field stays at the bean's default, and that is
        // what sets this row apart from the expansion rows.
        CloudDiskExpandItem free = new CloudDiskExpandItem();
        free.setChangeAmount(cloudDriveBean.getCloudDiskFree());
        rows.add(free);
        // A null expansion list leaves a single row, the free capacity; an empty list gives the
        // same result.
        if (cloudDriveBean.getCloudDiskExpandList() != null) {
            rows.addAll(cloudDriveBean.getCloudDiskExpandList());
        }
        // The list is set after the adapter is attached, so the recycler lays out the rows as soon
        // as it has them.
        adapter.setList(rows);
    }
}
