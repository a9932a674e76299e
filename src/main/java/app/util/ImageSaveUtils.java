/*
 * Saves images into the shared Pictures collection through MediaStore. saveImageFromUrl loads a
 * URL into a full-size bitmap with Glide and hands it to saveBitmapToGallery. That method inserts
 * a row, streams a JPEG into it and reports the outcome with toasts. On Android 10 and later the
 * row is inserted as pending and released after the write, so other apps do not see a half-written
 * file.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hb.zhiwenshouji.R;

import java.io.IOException;
import java.io.OutputStream;

import log.Logger;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageSaveUtils {
    /**
     * 将Bitmap保存到相册
     *
     * @param context 上下文
     * @param bitmap  要保存的Bitmap
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // A null bitmap is rejected before any MediaStore row is created.
        if (bitmap == null) {
            Toast.makeText(context, context.getResources().getString(R.string.cphone_image_save_faile), Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name is the current epoch milliseconds plus .jpg.
        String name = System.currentTimeMillis() + "";

        // 1. 准备ContentValues配置
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // Android 10 (API 29) 以上需要设置RELATIVE_PATH
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the location is given relative to shared storage, and IS_PENDING 1 hides
            // the item until step 4 clears it; older versions write the absolute file path into
            // DATA instead.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/YourAppName");
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            values.put(MediaStore.Images.Media.DATA,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + "/" + name + ".jpg");
        }

        // 2. 插入到MediaStore
        ContentResolver resolver = context.getContentResolver();
        // A null Uri means the insert created nothing, so the method stops before writing.
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (insertUri == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 3. 写入数据流
        try (OutputStream outputStream = resolver.openOutputStream(insertUri)) {
            if (outputStream != null) {
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // 4. Android 10+ 需要标记为非 pending 状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Clearing values first makes the update send only IS_PENDING, not the name and path
            // again; this step runs after the write attempt, whether or not the write succeeded.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(insertUri, values, null, null);
        }
    }


    public static void saveImageFromUrl(Context context, String imageUrl) {
        Logger.log("cccccc", "saveImageUrl--------------->" + imageUrl);
        // Glide.with ties the request to the context's lifecycle, and the no-argument CustomTarget
        // requests the original image size.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    // Nothing from onResourceReady is kept, so there is nothing to release when
                    // the load is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Glide delivers this callback on the main thread, so the JPEG encoding
                        // and the MediaStore write run there.
                        Logger.log("cccccc", "saveImageUrl-onResourceReady-------------->" + resource);
                        saveBitmapToGallery(context, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Logger.log("cccccc", "saveImageUrl-onLoadFailed-------------->");
                        Toast.makeText(context, context.getResources().getString(R.string.cphone_image_save_faile), Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
