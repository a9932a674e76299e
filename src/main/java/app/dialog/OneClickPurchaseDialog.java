/*
 * Collects the choices for quickly creating a new device in a container and reports them through
 * ActionCallback.onQuickNew. The dialog shows the container's free and paid refresh counts, an
 * optional proxy toggle and a model choice. onCreate reads the container, the models and a
 * permission flag once, wires each control, and defaults the selected model to the first in the
 * list. The model picker is a static nested listener that opens ChooseModelDialog; its nested
 * callback writes the choice back into selectedModel and the model text view. A separate buy
 * button routes to a purchase screen only when the user holds the matching permission.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;
import callback.ActionCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class OneClickPurchaseDialog extends Dialog {

    public Context context;
    /**
     * Must be non-null, because onCreate and the click handlers read its counts and proxy host
     * without checks.
     */
    public ContainerBean container;

    public OneClickPurchaseDialog(@NonNull Context context, ContainerBean container, List<ModelBean> models, ActionCallback actionListener) {
        super(context);
        this.context = context;
        this.container = container;
        this.models = models;
        this.actionListener = actionListener;
    }

    public List<ModelBean> models;
    public ActionCallback actionListener;
    /**
     * Set to the first model in onCreate and replaced by picks from ChooseModelDialog. It stays
     * null when models is null or empty.
     */
    public ModelBean selectedModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // With no window there is no layout, so none of the listeners below are attached.
        if (window == null) return;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_one_click_purchase);

        ImageView ivClose = findViewById(R.id.iv_close);
        LinearLayout llFree = findViewById(R.id.llFree);
        TextView tvFreeNum = findViewById(R.id.tvFreeNum);
        TextView tvPayNum = findViewById(R.id.tvPayNum);
        TextView tvBuy = findViewById(R.id.tvBuy);
        LinearLayout llProxy = findViewById(R.id.llProxy);
        RadioButton rbYes = findViewById(R.id.rbYes);
        FrameLayout flChooseModel = findViewById(R.id.flChooseModel);
        TextView tvModel = findViewById(R.id.tvModel);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        llFree.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast text is formatted with the container's monthly gift count, read at
                // click time.
                Toaster.show(context.getResources().getString(R.string.cphone_phone_limited_ten_times, container.getMonthlyGiftCount()));
            }
        }));

        // Evaluated once when the dialog is created, so the buy button does not see a permission
        // change made while the dialog is open.
        boolean hasBuyOneNewPermission = UserInfoManager.getInstance().hasPermission(PermissionType.container_quick_new.getPermission());

        tvBuy.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasBuyOneNewPermission) {
                    // The dialog closes only after navigating. Without the permission it stays
                    // open and shows a toast.
                    ARouter.getInstance().build("/activity/BuyOneClickDeviceActivity").navigation();
                    dismiss();
                } else {
                    Toaster.show(context.getString(R.string.no_container_buy_one_click_purchase_permission));
                }
            }
        }));

        // The nested listener keeps references to this dialog and tvModel, so the picked model's
        // name appears in this view.
        flChooseModel.setOnClickListener(new ThrottleClickListener(new ModelChooserClickListener(this,tvModel)));

        tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        // Confirming needs at least one free or paid refresh left
        tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free and paid refreshes are pooled. For example, 0 free plus 2 paid gives 2,
                // which passes; 0 plus 0 shows the buy-time toast and keeps the dialog open.
                int count = container.getRefreshCount() + container.getPayRefreshCount();
                if (count > 0) {
                    // With no listener or no selected model, the dialog still closes but nothing
                    // is reported. The first argument is the fixed value 1, and the proxy flag is
                    // read from rbYes at this moment.
                    if (actionListener != null && selectedModel != null) {
                        actionListener.onQuickNew(1, selectedModel.getId(), rbYes.isChecked());
                    }
                    dismiss();
                } else {
                    Toaster.show(context.getResources().getString(R.string.cphone_please_buy_time));
                }
            }
        }));

        // The counts are shown once at creation, while the confirm check rereads them from the
        // container on each click.
        tvFreeNum.setText("" + container.getRefreshCount());
        tvPayNum.setText("" + container.getPayRefreshCount());

        // With no proxy host the proxy row is hidden. With a host the row is shown and yes is
        // preselected, so proxy use starts opted in.
        if (TextUtils.isEmpty(container.getCphoneProxyHost())) {
            llProxy.setVisibility(View.GONE);
        } else {
            llProxy.setVisibility(View.VISIBLE);
            rbYes.setChecked(true);
        }

        if (models != null && models.size() > 0) {
            // tvModel is not updated here, so its text comes from the layout until a model is
            // picked.
            selectedModel = models.get(0);
        }
    }

    private static class ModelChooserClickListener implements View.OnClickListener {
        private final OneClickPurchaseDialog dialog;
        private final TextView modelNameView;

        private ModelChooserClickListener(OneClickPurchaseDialog dialog, TextView modelNameView) {
            this.dialog = dialog;
            this.modelNameView = modelNameView;
        }

        @Override
        public void onClick(View v) {
            // Opens a new picker on each click, over the same models list the dialog was given.
            new ChooseModelDialog(dialog.context, dialog.models, new ModelChooserCallback(this)).show();
        }

        private static class ModelChooserCallback implements ChooseModelDialog.ModelSelectListener {
            private final ModelChooserClickListener clickListener;

            private ModelChooserCallback(ModelChooserClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onModelSelected(ModelBean model) {
                // Writes directly into the outer dialog's field, which the confirm handler reads
                // later.
                clickListener.dialog.selectedModel = model;
                clickListener.modelNameView.setText(model.getModelName());
            }
        }
    }
}
