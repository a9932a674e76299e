package app.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * Tells the user the cloud drive can't be used now; its only button closes it.
 */
public class CloudDriveHintDialog extends Dialog {
    public Context context;

    public CloudDriveHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_cannot_use_cloud_drive_hint);
        // The part of the hint that tells what to do is shown in blue.
        String hint = context.getString(R.string.cannot_use_cloud_drive_hint);
        String colorTxt = context.getString(R.string.cannot_use_cloud_drive_hint_color_txt);
        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(Html.fromHtml(hint.replace(colorTxt, "<font color='#377EF7'>" + colorTxt + "</font>")));
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }
}
