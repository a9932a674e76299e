/*
 * Presents a bottom-anchored, full-width sheet that lists SKU options in a RecyclerView so one can
 * be picked for an upgrade. onCreate does all the setup, but only when a window exists. It
 * configures the window, inflates the layout, wires the close and confirm buttons, attaches the
 * adapter and then loads skuList into it. Tapping any row except the first marks it selected in
 * the adapter and stores it in selectedSku. Both buttons pass the current selectedSku to the
 * listener and then dismiss, so closing reports the selection exactly as confirming does.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.SelectUpgradeAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

//升级页面
public class SelectUpgradeDialog extends Dialog {

    public Context context;
    public List<SkuResourceListBean> skuList;
    public OnSkuSelectListener listener;
    /**
     * This stays null until a row at position 1 or later is tapped. Both button handlers pass it
     * on as is, so the listener can receive null.
     */
    public SkuResourceListBean selectedSku;

    public SelectUpgradeDialog(@NonNull Context context, List<SkuResourceListBean> skuList, OnSkuSelectListener onSkuSelectListener) {
        super(context);
        this.context = context;
        this.skuList = skuList;
        this.listener = onSkuSelectListener;
    }

    public interface OnSkuSelectListener {
        void onSkuSelected(SkuResourceListBean sku);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All inflation and wiring sit inside this check. Without a window, the dialog gets no
        // content and no click handlers.
        if (window != null) {
            int flag = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
            window.setSoftInputMode(flag);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full screen width combined with bottom gravity makes the dialog span the screen edge
            // to edge along the bottom.
            layoutParams.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(layoutParams);
            setCancelable(true);
            setContentView(R.layout.dialog_select_upgrade);

            TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
            ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

            // The close icon does not signal a cancellation. It reports the same selectedSku that
            // the confirm button would.
            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSkuSelected(selectedSku);
                    }
                    dismiss();
                }
            }));

            tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSkuSelected(selectedSku);
                    }
                    dismiss();
                }
            }));

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            SelectUpgradeAdapter skuAdapter = new SelectUpgradeAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(skuAdapter);

            skuAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Position 0 is ignored, so it never changes the highlight or selectedSku.
                    // Tapping position 2, for example, sets the adapter selection to 2 and
                    // selectedSku to the adapter's item at index 2.
                    if(position!=0){
                        skuAdapter.setSelectedPosition(position);
                        selectedSku = skuAdapter.getData().get(position);
                    }
                }
            });

            // The data is loaded last, after the adapter and its click listener are in place. The
            // positions in the click handler index into this list through getData.
            skuAdapter.setList(skuList);
        }
    }
}
