/*
 * Shows a centered confirmation for ending a stream, with its message filled in from the video's
 * name. Confirm calls the optional StopPushListener and closes, while cancel and the close icon
 * only close. Only the two-argument constructor sets the video; the other constructors leave it
 * null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GetPushingVideoBean;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class StopPushDialog extends Dialog {

    public Context context;

    /**
     * Source of the name put into the message; only onCreate reads it.
     */
    public GetPushingVideoBean video;

    public StopPushDialog(@NonNull Context context, GetPushingVideoBean video) {
        super(context);
        this.context = context;
        this.video = video;
    }

    public StopPushListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(params);
        setCancelable(true);
        setContentView(R.layout.dialog_live_stream_stop_push);
        TextView tvContent = findViewById(R.id.tvContent);
        // The resource string is used as a String.format pattern, so it needs a placeholder for
        // the name, and video.getName() is its single argument.
        String contentText = context.getString(R.string.are_you_sure_to_end_the_streaming_of);
        // With no video, setText is skipped and the text view keeps what the layout gives it.
        if (video != null) tvContent.setText(String.format(contentText, video.getName()));
        // Handlers are method references to the public final methods below, each wrapped in
        // ThrottleClickListener.
        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(this::onCloseClick));
        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(this::onCancelClick));
        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(this::onConfirmClick));
    }

    public StopPushDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public StopPushDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // The callback runs before dismiss and carries no video data, so the receiver must already
        // know which stream to stop.
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    public void setListener(StopPushListener listener) {
        this.listener = listener;
    }

    public interface StopPushListener {
        void onConfirm();
    }
}
