/*
 * Warns that cloud-drive capacity expansions are close to expiry and offers a renewal path.
 * onCreate builds one HTML string from the CloudDriveBean's expansion list and renders it with
 * Html.fromHtml. The string has an opening word, one red size-and-remaining-time piece for each
 * expansion that ends within seven days, and a closing sentence with the summed size and a red
 * renew word. Close and cancel only dismiss; renew opens a routed screen through ARouter and then
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.List;

/**
 * @desc 云盘扩容到期提示弹窗
 */
public class CloudDriveExpiredDialog extends Dialog {

    public Context context;
    /**
     * Set only by the first constructor; the other two leave it null, and onCreate then leaves
     * tvContent with the layout's own text.
     */
    public CloudDriveBean cloudDrive;

    public CloudDriveExpiredDialog(@NonNull Context context, CloudDriveBean cloudDrive) {
        super(context);
        this.context = context;
        this.cloudDrive = cloudDrive;
    }

    public CloudDriveExpiredDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CloudDriveExpiredDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_cloud_drive_expired);
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(this::onCloseClick));
        findViewById(R.id.tv_cancel).setOnClickListener(new ThrottleClickListener(this::onCancelClick));
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(this::onRenewClick));
        TextView tvContent = findViewById(R.id.tvContent);
        if (cloudDrive != null) {
            List<CloudDiskExpandItem> cloudDiskExpandList = cloudDrive.getCloudDiskExpandList();
            // Read once, so every item's remaining time is measured against the same instant.
            long timeNow = System.currentTimeMillis();
            String content1 = "<font color='#3D3D3D'>" + context.getString(R.string.your) + "</font>";
            String content2 = "";
            //需要用到总扩容的大小
            long totalGb = 0;
            for (int i = 0; i < cloudDiskExpandList.size(); i++) {
                CloudDiskExpandItem item = cloudDiskExpandList.get(i);
                //小于7天，这种情况下才进行提醒
                if (item.getExpirationTime() - timeNow < 7L * 24 * 60 * 60 * 1000) {
                    // Only qualifying items add to the total, so the closing sentence shows the
                    // sum of the expansions listed before it, or zero when none qualify.
                    totalGb += item.getChangeAmount();
                    String content2Item = String.format(getContext().getString(R.string.expires_in_time),
                            CommonUtils.formatDuration(context, item.getExpirationTime() - timeNow));
                    // Each piece is a red size-plus-capacity label followed by the grey formatted
                    // remaining time and a comma.
                    content2 += "<font color='#CA1F1F'>" +
                            CommonUtils.formatFileSize(item.getChangeAmount()) +//这是已经添加的扩容的大小
                            context.getString(R.string.capacity) + "</font>"
                            + "<font color='#3D3D3D'>" + content2Item + ",</font>";
                }
            }
            // The closing part is appended even when no item qualified, so the message can read
            // with no per-item pieces between the opening word and this sentence.
            String content3 = "<font color='#3D3D3D'>" + context.getString(R.string.expires_in_txt1) + "</font>"
                    + "<font color='#CA1F1F'>" + CommonUtils.formatFileSize(totalGb) + "</font>"
                    + "<font color='#3D3D3D'>" + context.getString(R.string.expires_in_txt2) + "</font>"
                    + "<font color='#CA1F1F'>" + context.getString(R.string.renew) + "</font>";
            // Html.fromHtml turns the font color tags into colored spans, so the grey and red
            // pieces show together in one TextView.
            tvContent.setText(Html.fromHtml(content1 + content2 + content3));
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onRenewClick(View view) {
        // Opens the route "/activity/WaitDeleteFileActivity" through ARouter before dismissing;
        // the string must match the target's registered ARouter path.
        ARouter.getInstance().build("/activity/WaitDeleteFileActivity").navigation();
        dismiss();
    }
}
