/*
 * Shows a full-width bottom dialog with two grids of two columns each. The payment-type grid uses
 * an adapter built locally in onCreate; the country grid uses the adapter field, which setData
 * fills. Tapping a country marks it and reports the first selected country to AreaSelectListener.
 * Confirm reports that country, or null, to AreaConfirmListener, and cancel reports null. The
 * close icon dismisses without any callback. Only the country grid's selection is ever read back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PayTypeFilterAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PayTypeFilterDialog extends Dialog {

    public Context context;
    public AreaSelectListener selectListener;
    /**
     * Set only through setConfirmListener; neither constructor takes it.
     */
    public AreaConfirmListener confirmListener;
    /**
     * Created in the constructor rather than onCreate, so setData can fill it before the dialog is
     * first shown.
     */
    public PayTypeFilterAdapter adapter;
    /**
     * Leaves selectListener null; it can be given later through setSelectListener.
     */
    public PayTypeFilterDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        adapter = new PayTypeFilterAdapter();
    }
    /**
     * Also creates the country adapter; selectListener hears each country tapped.
     */
    public PayTypeFilterDialog(@NonNull Context context,AreaSelectListener selectListener) {
        super(context);
        this.context = context;
        this.selectListener = selectListener;
        adapter = new PayTypeFilterAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // BOTTOM gravity together with the full screen width from ScreenUtils lays the dialog
            // across the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_pay_type_filter);
            ImageView ivClose = findViewById(R.id.iv_close);
            TextView tvCancel = findViewById(R.id.tv_cancel);
            TextView tvConfirm = findViewById(R.id.tv_confirm);

            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            tvCancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(confirmListener != null) {
                        // Cancel passes null, the same value confirm passes when nothing is
                        // selected, so a listener cannot tell the two apart by the argument alone.
                        confirmListener.onAreaConfirmed(null); // 点击取消时进行回调
                    }
                    dismiss();
                }
            }));

            tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Null when no country is selected.
                    AreaBean selectArea = findSelectedArea(); // 获取选择的地区
                    if (confirmListener != null) {
                        confirmListener.onAreaConfirmed(selectArea); // 回调传递选择的地区
                    }
                    dismiss();
                }
            }));

            RecyclerView recyclerViewPay = findViewById(R.id.recycler_view_pay);
            // Local to onCreate; its selection is set by taps here and is not read by
            // findSelectedArea.
            PayTypeFilterAdapter adapterPay = new PayTypeFilterAdapter();
            recyclerViewPay.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerViewPay.setAdapter(adapterPay);
            adapterPay.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    adapterPay.setSelectPosition(position);
                }
            });

            RecyclerView recyclerViewCountry = findViewById(R.id.recycler_view_country);
            recyclerViewCountry.setLayoutManager(new GridLayoutManager(context, 2));
            // Both constructors create the adapter field.
            if(adapter != null) {
                recyclerViewCountry.setAdapter(adapter);
            }

            if(adapter != null) {
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The lambda's parameter named adapter shadows the field, so the field is
                        // reached through PayTypeFilterDialog.this. findSelectedArea then runs
                        // after setSelectPosition, so the listener gets whichever item now reports
                        // isSelect().
                        PayTypeFilterDialog.this.adapter.setSelectPosition(position);
                        if (selectListener != null) {
                            selectListener.onAreaSelected(findSelectedArea());
                        }
                    }
                });
            }
        }
    }
    // 获取选择的地区
    public final AreaBean findSelectedArea() {
        // Scans the country data in order and returns the first item whose isSelect() is true. It
        // returns null when the adapter is null, the list is empty or no item is selected.
        if(adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if(adapter.getData().get(i).isSelect()) {
                    return  adapter.getData().get(i);
                }
            }
        }
        return null;
    }

    /**
     * Clears getData() before passing the new list to addData(). Nothing happens when adapter is null.
     */
    public void setData(List<AreaBean> countryDataList) {
        // Logs, at error level, whether the adapter exists on each call.
        Log.e("setData",(adapter != null)+"");
        if(adapter != null) {
            // Clearing first makes setData replace the country list instead of appending to it;
            // notifyDataSetChanged then redraws the whole grid.
            adapter.getData().clear();
            adapter.addData(countryDataList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectListener(AreaSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    public interface AreaSelectListener {
        void onAreaSelected(AreaBean selectArea);

    }

    public void setConfirmListener(AreaConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface AreaConfirmListener {
        void onAreaConfirmed(AreaBean selectArea);
    }
}
