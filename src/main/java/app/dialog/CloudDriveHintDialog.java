package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;

/**
 * Notice that the cloud drive can't be used yet (the user has no cloud phone), shown by
 * DialogManager.showEmptyDialog. Its button only dismisses it.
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
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.9), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setContentView(R.layout.dialog_cannot_use_cloud_drive_hint);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
