/*
 * Carries a QR bitmap through a storage permission request. When the permission is granted, it
 * saves the bitmap to the gallery using the owning ShareQrDialog's context.
 */
package app.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.util.ImageSaveUtils;

import java.util.List;

/**
 * 保存二维码图片的权限回调
 */
public class QrSavePermissionCallback implements com.hjq.permissions.OnPermissionCallback {

    public final ShareQrDialog dialog;
    public final Bitmap bitmap;

    public QrSavePermissionCallback(ShareQrDialog dialog, Bitmap bitmap) {
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // 保存二维码图片
        ImageSaveUtils.saveBitmapToGallery(dialog.context, bitmap);
    }
}
