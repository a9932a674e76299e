/*
 * Shows a centered, cancelable dialog that lists the given packages in a vertical RecyclerView,
 * with a close icon that dismisses it. The constructor stores the list and only onCreate reads it,
 * so replacing packages after the dialog has been created does not change the rows on screen.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.BuyOneClickDeviceDialogAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PackageVOListBean;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.List;

public class BuyDeviceDialog extends Dialog {

    public Context context;

    /**
     * Read once in onCreate and passed to the adapter as the same reference; the dialog itself
     * does no null or empty check on it.
     */
    public List<PackageVOListBean> packages;

    public BuyDeviceDialog(@NonNull Context context, List<PackageVOListBean> packages) {
        super(context);
        this.context = context;
        this.packages = packages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // All view setup sits inside this check, so with no window no content is set and no
        // listeners are attached.
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // A ColorDrawable of color 0 is fully transparent, so the layout's own background
            // shows instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 90% of the value from ScreenUtils.getScreenWidth, truncated by the int
            // cast: a 1080-pixel screen gives 972.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            // A cancelable dialog also closes on the back key, not only through the close icon.
            setCancelable(true);
            // The content view has to be set before the findViewById calls below, because they
            // search this layout.
            setContentView(R.layout.dialog_buy_one_click_device);
            ImageView ivClose = findViewById(R.id.iv_close);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);

            // Closing only dismisses; no callback reports it to the caller.
            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            // The layout manager and adapter are attached to the RecyclerView before packages is
            // handed to the adapter through setList.
            BuyOneClickDeviceDialogAdapter deviceDialogAdapter = new BuyOneClickDeviceDialogAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(deviceDialogAdapter);
            deviceDialogAdapter.setList(packages);
        }
    }
}
