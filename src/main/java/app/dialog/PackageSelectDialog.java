/*
 * Shows a bottom-sheet grid of packages, lets the user pick one and returns it through
 * PackageSelectListener on confirm. onCreate lays out the window, sets the grid adapter's data
 * from the packages list and preselects the package flagged as default. Item taps replace
 * selectedPackage. The confirm button either reports the selection and dismisses, or shows a toast
 * and stays open. selectedPackage is the only state shared between the grid and the confirm
 * button.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneVipAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hjq.toast.Toaster;

import java.util.List;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PackageSelectDialog extends Dialog {
    public Context context;
    public List<ContainerPackageVoItem> packages;
    /**
     * Null until onCreate finds a default package or the user taps an item; confirm refuses to
     * proceed while it is null.
     */
    public ContainerPackageVoItem selectedPackage;
    public PackageSelectListener listener;

    public PackageSelectDialog(@NonNull Context context, List<ContainerPackageVoItem> packages, PackageSelectListener listener) {
        super(context);
        this.context = context;
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_select_package);

        TextView tvConfirm = findViewById(R.id.tv_confirm);

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection, the dialog stays open and only shows a toast. With a
                // selection, the listener, if any, runs before dismiss.
                if (selectedPackage != null) {
                    if (listener != null) {
                        listener.onPackageSelected(selectedPackage);
                    }
                    dismiss();
                } else {
                    Toaster.show(context.getResources().getString(R.string.please_choose_a_package));
                }
            }
        }));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        PhoneVipAdapter adapter = new PhoneVipAdapter();
        // Three columns: seven packages fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Highlights the tapped cell through the adapter, then reads the package back from
                // the adapter's data at the same position.
                adapter.setDefaultItem(position);
                selectedPackage = (ContainerPackageVoItem) adapter.getData().get(position);
            }
        });
        adapter.setList(packages);
        // packages must be non-null here because it is iterated directly. If several items carry
        // the default flag, the last one wins, since each match overwrites selectedPackage. If
        // none do, selectedPackage stays null until a tap.
        for (ContainerPackageVoItem packageVoItem : packages) {
            if (packageVoItem.isDefaultFlag()) {
                selectedPackage = packageVoItem;
            }
        }
    }

    public interface PackageSelectListener {
        void onPackageSelected(ContainerPackageVoItem vipInfo);
    }
}
