/*
 * Shows a cancelable, centred dialog that lists CheckCreateCdkeyBean items in a vertical
 * RecyclerView, with a close icon and a confirm button. The items are given at construction and
 * added to a DialogCheckCdkeyAdapter during onCreate, while the listener is attached separately.
 * Closing only dismisses. Confirming calls onCdkeyConfirmed() on a non-null listener and then
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.DialogCheckCdkeyAdapter;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

public class CheckCdkeyDialog extends Dialog {
    public Context context;
    public CdkeyConfirmListener listener;

    /**
     * Items passed to the adapter in onCreate; the two-argument constructor stores the caller's
     * list as given.
     */
    public List<CheckCreateCdkeyBean> cdkeys;

    /**
     * This is the only constructor that takes items; the other two start empty, so their dialog
     * shows an empty list.
     */
    public CheckCdkeyDialog(@NonNull Context context, List<CheckCreateCdkeyBean> cdkeys) {
        super(context);
        this.context = context;
        this.cdkeys = cdkeys;
    }

    /**
     * These two constructors set context and start with an empty cdkeys list, since onCreate reads both.
     */
    public CheckCdkeyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.cdkeys = new ArrayList<>();
    }

    public CheckCdkeyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cdkeys = new ArrayList<>();
    }


    public final void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The listener is notified before dismiss is called, so it runs while the dialog is still
     * showing.
     */
    public final void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onCdkeyConfirmed();
        }
        dismiss();

    }

    /**
     * No constructor takes a listener, so this is the only way confirm reaches onCdkeyConfirmed();
     * with a null listener, confirm just dismisses.
     */
    public void setListener(CdkeyConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //设置窗口的正常弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        // Back or an outside tap closes the dialog without reaching the listener.
        setCancelable(true);
        setContentView(R.layout.dialog_check_cdkey);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView confirmView = findViewById(R.id.tv_confirm);

        BaseQuickAdapter<CheckCreateCdkeyBean, BaseViewHolder> mAdapter =  new DialogCheckCdkeyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        Log.e("CheckCdkeyDialog",""+cdkeys.size());

        // Items are added after the adapter is attached, so the list renders every bean from
        // cdkeys in the list's order.
        mAdapter.addData(cdkeys);

        findViewById(R.id.iv_close).setOnClickListener(new ThrottleClickListener(v -> {
            onCloseClicked(v);
        }));
        // Both click handlers delegate to the public methods above, so the same actions can be
        // triggered from code.
        confirmView.setOnClickListener(new ThrottleClickListener(v -> {
            onConfirmClicked(v);
        }));

    }

    public interface CdkeyConfirmListener{
        void onCdkeyConfirmed();
    }
}
