/*
 * Lets the user change the handset model of a cloud phone, showing its free and paid change counts
 * and its current model. onCreate sizes the window, inflates the layout, wires the clickable
 * views, fills in the counts and preselects the first entry of models. Picking a model goes
 * through ModelPickerClick, which opens ChooseModelDialog. Through ModelPickerCallback, the pick
 * then overwrites the public selectedModel field and the tvModel label. Confirm sends
 * selectedModel's id to the ActionCallback with action code 14, but only while the container has a
 * free or paid change left.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.ActionCallback;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 *    Description : 更换机型对话框
 */
public class ChangeModelDialog extends Dialog {
    public Context context;
    public ContainerBean container;//云手机详情
    public List<ModelBean> models;//机型集合
    public ActionCallback listener;//更换机型回调


    /**
     * Starts null and is set to the first element of models in onCreate when the list is
     * non-empty. ModelPickerCallback replaces it when the user picks a model, and confirm reads
     * it.
     */
    public ModelBean selectedModel;//新机型

    public ChangeModelDialog(@NonNull Context context, ContainerBean container, List<ModelBean> models , ActionCallback listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            attributes = window.getAttributes();

            int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);

            attributes.width = width;
            window.setAttributes(attributes);
            setCancelable(true);
            setContentView(R.layout.dialog_change_model);

            //初始化
            ImageView iv_close = findViewById(R.id.iv_close);
            LinearLayout llFree = findViewById(R.id.llFree);
            TextView tvFreeNum = findViewById(R.id.tvFreeNum);
            TextView tvPayNum = findViewById(R.id.tvPayNum);
            TextView tvBuy = findViewById(R.id.tvBuy);
            TextView tv_model = findViewById(R.id.tv_model);
            FrameLayout flChooseModel = findViewById(R.id.flChooseModel);
            TextView tvModel = findViewById(R.id.tvModel);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);

            //点击关闭按钮
            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChangeModelDialog.this.dismiss();
                }
            }));

            //点击免费次数
            llFree.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Formats the limit message with the container's monthly gift count as its
                    // argument.
                    Toaster.show(context.getResources().getString(R.string.cphone_phone_limited_ten_times, container.getMonthlyGiftCount()));
                }
            }));

            //点击购买按钮
            boolean hasPermission = UserInfoManager.getInstance().hasPermission(PermissionType.container_quick_new.getPermission());
            tvBuy.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPermission) {
                        // Passes the whole container to the purchase screen as a Serializable
                        // extra; the dialog closes only on this path.
                        ARouter.getInstance().build("/activity/BuyOneClickDeviceActivity")
                                .withSerializable("buy_oneclick_device", container)
                                .navigation();
                        ChangeModelDialog.this.dismiss();
                    } else {
                        Toaster.show(context.getString(R.string.no_container_buy_one_click_purchase_permission));
                    }
                }
            }));

            //选择机型
            flChooseModel.setOnClickListener(new ThrottleClickListener(new ModelPickerClick(this, tvModel)));

            //点击取消按钮
            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChangeModelDialog.this.dismiss();
                }
            }));

            //点击确定按钮
            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sum decides: 0 free plus 2 paid gives 2, which passes. 0 plus 0 shows
                    // the buy-time toast and keeps the dialog open.
                    if (container.getRefreshCount() + container.getPayRefreshCount() > 0) {
                        //调用更换机型
                        if (listener != null && selectedModel != null) {
                            listener.onAction(14, selectedModel.getId());
                        }
                        ChangeModelDialog.this.dismiss();
                    }else {
                        Toaster.show(context.getResources().getString(R.string.cphone_please_buy_time));
                    }
                }
            }));

            /**
             * 初始化数据
             */
            //更换设备机型次数
            tvFreeNum.setText("" + container.getRefreshCount());

            tvPayNum.setText(""+container.getPayRefreshCount());
            //机型名称
            tv_model.setText(container.getCtrMobileModel());
            //选中的机型默认为列表中的第一个机型
            if (models!=null&&models.size()>0) {
                selectedModel = models.get(0);
            }

        }
    }

}
