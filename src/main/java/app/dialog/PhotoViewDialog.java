/*
 * Shows a full-screen dialog that loads one image URL into a PhotoView with Glide and closes when
 * the photo is tapped or Back is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.hb.zhiwenshouji.R;

import app.util.ScreenUtils;

public class PhotoViewDialog extends Dialog {

    public Context context;
    /**
     * Only the URL constructor sets it; with the other two it stays null and nothing is loaded.
     */
    public String imageUrl;

    public PhotoViewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PhotoViewDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PhotoViewDialog(@NonNull Context context, String imageUrl) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER); // 居中显示
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are both set to the screen size, so the dialog covers the whole screen.
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lp);
        setCancelable(true); //点击返回键响应取消
        setContentView(R.layout.dialog_photo_view); //设置布局

        PhotoView photoView = findViewById(R.id.photoView);
        // A null or empty URL skips loading and leaves the PhotoView blank.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide.with(context) ties the load to that context's lifecycle.
            Glide.with(context).load(imageUrl).into(photoView);
        }

        // A tap on the photo closes the dialog.
        photoView.setOnClickListener(this::onPhotoClick);
    }

    public final void onPhotoClick(View view) {
        dismiss();
    }
}
