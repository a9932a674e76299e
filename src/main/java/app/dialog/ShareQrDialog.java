/*
 * Shows a QR code for a shared cloud phone and offers to save it. onCreate sizes the window to 80%
 * of the screen width, encodes qrText into a square bitmap with createQrBitmap and loads it into
 * the image view through Glide. The save area captures that same bitmap. When the bitmap is
 * non-null, a save starts a storage permission request with a QrSavePermissionCallback, which
 * writes the image to the gallery once granted; the dialog dismisses either way. The second and
 * third constructors leave qrText null, so no code is drawn and save only closes the dialog.
 */
package app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.hb.zhiwenshouji.R;

import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 *    Description : 分享设备二维码对话框
 */
public class ShareQrDialog extends Dialog {
    public Context context;
    /**
     * Null unless the two-argument constructor set it.
     */
    public String qrText;

    public ShareQrDialog(@NonNull Context context, String qrText) {
        super(context);
        this.context = context;
        this.qrText = qrText;
    }

    /**
     * Returns null when ZXing throws WriterException, for example for text too long for a QR code;
     * both callers check for null.
     */
    public final Bitmap createQrBitmap(String qrText) {
        final Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        // The UTF-8 hint lets non-ASCII characters be encoded as intended.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8"); //设置字符集编码类型
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        // Both sides use the same dp value, so the bitmap is square and the matrix is requested at
        // that exact pixel size.
        int width = CommonUtils.dpToPx(context, 167.0F); // 二维码图片宽度
        int height = CommonUtils.dpToPx(context, 167.0F); // 二维码图片高度
        try {
            com.google.zxing.common.BitMatrix bitMatrix = qrCodeWriter.encode(qrText, BarcodeFormat.QR_CODE, width, height, hints); // 生成BitMatrix
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565); // 生成bitmap
            // Visits every pixel, painting black where the matrix bit is set and white elsewhere;
            // a side of N px costs N×N setPixel calls.
            for (int i= 0;i < width;i++) {
                for (int j = 0; j < height;j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i,j) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // 生成失败时返回 null
        }
        return null;
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * The bitmap comes from onCreate's lambda, so it is the same one on screen, not a fresh
     * encoding.
     */
    public final void onSaveClick(Bitmap bitmap, View view) {
        if (bitmap!=null) {
            // 请求存储权限
            com.hjq.permissions.XXPermissions.with(context).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new QrSavePermissionCallback(this, bitmap));
        }
        // Runs right after the request is started, so the dialog closes before the permission
        // result arrives.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 0.8f of a 1080 px screen gives 864 px after the cast.
        attributes.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(attributes);
        setCancelable(true);
        setContentView(R.layout.dialog_share_cloud_phone_qr_code);

        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(this::onCloseClick)); //关闭点击

        ImageView ivQrCode = findViewById(R.id.ivQrcode);
        // A null qrText skips encoding and leaves the image view empty.
        Bitmap bitmap = qrText != null ? createQrBitmap(qrText) : null;
        if (bitmap!=null) {
            Glide.with(context).load(bitmap).into(ivQrCode);
        }

        findViewById(R.id.downloadLayout).setOnClickListener(new ThrottleClickListener(view -> onSaveClick(bitmap, view))); //保存点击
    }

    public ShareQrDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ShareQrDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
}
