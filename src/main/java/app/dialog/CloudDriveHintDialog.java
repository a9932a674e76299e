package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

/**
 * Told to a user whose team has no cloud phone: the cloud drive serves phones, so it can't be used
 * yet. The part of the hint naming what to do is coloured; the button only closes.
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
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        window.setAttributes(lp);
        setCancelable(true);
        setContentView(R.layout.dialog_cannot_use_cloud_drive_hint);

        TextView tvContent = findViewById(R.id.tvContent);
        String hint = context.getString(R.string.cannot_use_cloud_drive_hint);
        String coloured = context.getString(R.string.cannot_use_cloud_drive_hint_color_txt);
        SpannableString text = new SpannableString(hint);
        int start = hint.indexOf(coloured);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)),
                    start, start + coloured.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(text);
        findViewById(R.id.tv_confirm).setOnClickListener(new ThrottleClickListener(v -> dismiss()));
    }
}
