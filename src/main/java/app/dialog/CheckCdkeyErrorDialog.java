/*
 * Lists cdkey error entries in a centered, cancelable dialog 90% of the screen wide. onCreate
 * places a DialogCheckCdkeyErrorAdapter on a vertical LinearLayoutManager and hands it errorList
 * once; the confirm label and the close icon each just dismiss the dialog through their handler
 * methods. The adapter receives errorList only at creation, so later changes to the field are not
 * passed to it by this class.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.DialogCheckCdkeyErrorAdapter;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;

import java.util.ArrayList;
import java.util.List;

public class CheckCdkeyErrorDialog extends Dialog {

    public Context context;
    /**
     * Filled by the first constructor; the theme and cancel-listener constructors set an empty
     * list, which shows no rows.
     */
    public List<CheckCreateCdkeyErrorBean> errorList;

    /**
     * Expects a non-null errorList; the other constructors start with an empty errorList.
     */
    public CheckCdkeyErrorDialog(@NonNull Context context, List<CheckCreateCdkeyErrorBean> errorList) {
        super(context);
        this.context = context;
        this.errorList = errorList;
    }

    public CheckCdkeyErrorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.errorList = new ArrayList<>();
    }

    /**
     * The cancelable flag given here is replaced by setCancelable(true) in onCreate, so this
     * dialog always ends up cancelable.
     */
    public CheckCdkeyErrorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.errorList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen, truncated; a 720 px screen gives 648.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(params);
        setCancelable(true);
        // The layout must be set before the findViewById calls below, since those views exist only
        // after it is inflated.
        setContentView(R.layout.dialog_check_cdkey_error);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        BaseQuickAdapter<CheckCreateCdkeyErrorBean, BaseViewHolder> adapter = new DialogCheckCdkeyErrorAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // addData runs after setAdapter and adds the whole list to the adapter's data in one call.
        adapter.addData(errorList);

        tvConfirm.setOnClickListener(this::onConfirmClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        dismiss();
    }
}
