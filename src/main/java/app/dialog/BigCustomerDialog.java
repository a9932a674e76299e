/*
 * Shows a bottom-anchored contact card built from a ContactConfigBean. onCreate lays out the
 * window and inflates the card, then fills the name, description and image from the bean. It also
 * wires a button that saves the image from its URL. Each field is applied only when its string is
 * non-empty, so missing data leaves the layout's own content in place. The bean is read during
 * onCreate and again when save is clicked.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.ContactConfigBean;

import app.util.ImageSaveUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class BigCustomerDialog extends Dialog {

    public Context context;

    /**
     * Must be non-null by onCreate, because every getter call below dereferences it without a
     * check.
     */
    public ContactConfigBean contactConfig;

    public BigCustomerDialog(@NonNull Context context, ContactConfigBean contactConfig) {
        super(context);
        this.context = context;
        this.contactConfig = contactConfig;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // With no window nothing is inflated, so none of the views below are looked up or filled.
        if (window == null) return;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom edge instead of the center, but still 90% of the screen width.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_big_customer);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvDes = findViewById(R.id.tv_des);
        ImageView ivImage = findViewById(R.id.iv_image);
        TextView tvSave = findViewById(R.id.tv_save);

        ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        tvSave.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecks the URL at click time and saves from the same URL the image was loaded
                // from. With no URL, the button does nothing.
                if (!TextUtils.isEmpty(contactConfig.getImageUrl())) {
                    ImageSaveUtils.saveImageFromUrl(context, contactConfig.getImageUrl());
                }
            }
        }));

        if (!TextUtils.isEmpty(contactConfig.getUsername())) {
            tvName.setText(contactConfig.getUsername());
        }

        // The description view is made VISIBLE only here, so with no text it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(contactConfig.getDes())) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(contactConfig.getDes());
        }

        if (!TextUtils.isEmpty(contactConfig.getImageUrl())) {
            // Glide is bound to the dialog's own context and loads the image into the ImageView.
            Glide.with(getContext()).load(contactConfig.getImageUrl()).into(ivImage);
        }
    }
}
